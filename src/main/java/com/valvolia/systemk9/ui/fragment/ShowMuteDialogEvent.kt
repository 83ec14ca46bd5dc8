/*
 * Handles the buttons of the mute confirmation dialog. Confirm toggles the fragment's mute flag
 * and button background, sends the matching mute command to the current device, and stores the new
 * mute value in the shared device list. Cancel only closes the dialog.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class ShowMuteDialogEvent(private val mCommonSimpleDialog: CommonSimpleDialog,
                          private val fragment: SystemTXDetailFragment
) : CommonSimpleDialog.Event {

    override fun onConfirm() {
        mCommonSimpleDialog.dismiss()
        // The flag and background change before the device check, so they toggle even when no
        // device is selected.
        fragment.isOpenMute = !fragment.isOpenMute
        fragment.setMuteBg(fragment.isOpenMute)

        val muteSwitch = if (fragment.isOpenMute) 0x01 else 0x00
        Log.d(fragment.TAG, "isOpenMute:" + fragment.isOpenMute + ",switch=" + muteSwitch)
        val currTxDevice = fragment.currTxDevice
        if (null != currTxDevice) {
            // TX is the default, and only XTX devices switch to the XTX command and type. The
            // payload is 1 to mute and 0 to unmute.
            var command = TxMeshCommand.txSetMute
            var deviceType = SysContant.TYPE_TX
            if (currTxDevice.deviceType == SysContant.TYPE_XTX) {
                command = TxMeshCommand.XTX_SET_MUTE
                deviceType = SysContant.TYPE_XTX
            }
            BleMessageManager2.sendSingleMeshMessageReTry(currTxDevice.deviceSerial, command,
                byteArrayOf(muteSwitch.toByte()),
                null)
            // The local mute value is set right after the send, without waiting for a reply.
            // RunVolCoroutine reads it to show zero volume.
            currTxDevice.mute = muteSwitch
            // The device list is updated only when it already holds this device.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)) {
                Log.d(fragment.TAG, "contains currTxDevice")
                val posi = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
                SaraSystemK9DeviceManager.systemDeviceList[posi] = currTxDevice
                SaraSystemK9DeviceManager.updateSingleDevice(currTxDevice, deviceType,
                    command, ByteArray(0))
            }
        }
    }

    override fun onCancel() {
        mCommonSimpleDialog.dismiss()
    }
}
