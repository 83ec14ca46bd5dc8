/*
 * Dialog handler that sets a timecode device's time to zero on confirm. Cancel only dismisses the
 * dialog. Confirm shows progress for 1000 ms and dismisses the dialog. For a SysMeshTcDevice it
 * then zeroes the stored time fields and the list row's text, and updates the manager's copy if
 * that device is listed. If that device is the connected one, it also zeroes the header clock and
 * the timecode utility. Last, it sends the all-zero set-time command over the mesh. Any other
 * device type gets the progress and dismissal but no reset and no command.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import okhttp3.internal.toHexString

class RefreshDeviceConfirmListener(
    private val dialog: CommonSimpleDialog,
    private val fragment: GridAllDeviceFragment,
    private val device: SaraSystemBaseK9Device
) : CommonSimpleDialog.Event {
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onConfirm() {
        fragment.showBaseProgressAndHide(1000)
        dialog.dismiss()
        if (device is SysMeshTcDevice) {
            val targetDevice = device
            val case = TcMeshCommand.tcSetTimeCode
            val times = byteArrayOf(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
            targetDevice.timeCode = byteArrayOf(0x00, 0x00, 0x00, 0x00)
            targetDevice.originalTimeCode = byteArrayOf(0x00, 0x00, 0x00, 0x00)
            targetDevice.originalPhoneTime = System.currentTimeMillis()
            Log.d(fragment.TAG, "ResetTcTimeCode commandId=${case.toHexString()},timeBytes:${MeshParserUtils.bytesToHex(times, false)}")
            fragment.setViewHolderTv(targetDevice, "00:00:00:00")
            // This guard keeps a device that is absent from the manager's list from reaching
            // updateSingleDevice; the UI changes and the mesh command below still go ahead either
            // way.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(targetDevice)) {
                SaraSystemK9DeviceManager.updateSingleDevice(targetDevice, SysContant.TYPE_TC, case, times)
            }
            val connectDevice = BleConnectManager.connectDevice
            if (connectDevice != null) {
                // Colons are stripped before comparing, so this match expects targetDevice.mac in
                // colon-free form, e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                val mac = connectDevice.mac.replace(":", "")
                if (mac == targetDevice.mac) {
                    (fragment.binding as FragmentAllDeviceBinding).tvTime.text = "00:00:00:00"
                    SaraSystemK9DeviceManager.timeCoderUtils.setTimes(
                        mutableListOf(
                            0,
                            0,
                            0,
                            0
                        )
                    )
                }
            }
            BleMessageManager2.sendMessageToMeshByMsgType(
                targetDevice.deviceSerial, TcMeshCommand.tcSetTimeCode, times, 4
            )
        }
    }
}
