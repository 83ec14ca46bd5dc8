package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.databinding.FragmentSystemTxDetailBinding
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.ui.view.PickerSleepTimeDialog
import com.mitedex.commonres.utils.MeshParserUtils

class SleepTimeSelectListener(
    private val pickerSleepTimeDialog: PickerSleepTimeDialog,
    private val fragment: SystemTXDetailFragment,
    private val sleepTimeArray: List<String>
) : PickerSleepTimeDialog.Event {
    /**
     * position must be a valid index into sleepTimeArray, whose entries are hours with an optional
     * "h" suffix.
     */
    override fun onSelectResult(position: Int) {
        pickerSleepTimeDialog.dismiss()
        fragment.showBaseProgressAndHide(1000L)
        // For example, "1.5h" gives 1.5 * 60 = 90 minutes. toInt drops any fraction of a minute,
        // and a non-numeric entry throws NumberFormatException.
        val time = sleepTimeArray[position].replace("h", "").toFloat() * 60
        fragment.sleepTime = time.toInt()
        (fragment.binding as FragmentSystemTxDetailBinding).tvRemainTime.setText(fragment.sleepTime.toString() + "min")
        var b = MeshParserUtils.intToTwoBytes(fragment.sleepTime)
        // !! throws if intToTwoBytes returns null; the payload is its two bytes in reverse order.
        b = b!!.reversedArray() // 翻转
        val currDevice = fragment.currTxDevice
        if (currDevice != null) {
            currDevice.sleep = fragment.sleepTime
            var cmd = TxMeshCommand.txSetsleepTime
            var deviceType: Int = SysContant.TYPE_TX
            if (currDevice.deviceType == SysContant.TYPE_XTX) {
                cmd = TxMeshCommand.XTX_SET_SLEEP_TIME
                deviceType = SysContant.TYPE_XTX
            }
            BleMessageManager2.sendSingleMeshMessageReTry(currDevice.deviceSerial, cmd, b, null)
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currDevice)) {
                // 更新设备
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currDevice)
                SaraSystemK9DeviceManager.systemDeviceList[index] = currDevice
                SaraSystemK9DeviceManager.updateSingleDevice(currDevice, deviceType, cmd, ByteArray(0))
            }
        }
    }
}
