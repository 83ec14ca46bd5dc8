/*
 * Toggles mute on a mesh transmitter once the dialog is confirmed. It sends the new value to the
 * device over the mesh, then stores it on the device object that is kept in the shared list.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class MuteConfirmEvent(
    private val dialog: CommonSimpleDialog,
    private val device: SaraSystemBaseK9Device?,
    private val fragment: GridAllDeviceFragment
): CommonSimpleDialog.Event {
    override fun onConfirm() {
        dialog.dismiss()
        // The device must be a non-null SysMeshTxDevice, or the cast throws. A mute of 1 becomes
        // 0, and any other value becomes 1.
        val isOpenMute = if ((device as SysMeshTxDevice).mute == 1) 0 else 1
        Log.d(fragment.TAG, "isOpenMute:${(device as SysMeshTxDevice).mute},switch=$isOpenMute")
        val currTxDevice = (device as SysMeshTxDevice)
        // XTX devices get their own mute command, and all other types use txSetMute. In both cases
        // the payload is the single new mute byte.
        if (currTxDevice.deviceType == SysContant.TYPE_XTX) {
            BleMessageManager2.sendMessageToMesh(currTxDevice.address, TxMeshCommand.XTX_SET_MUTE, byteArrayOf(isOpenMute.toByte()))
        }else {
            BleMessageManager2.sendMessageToMesh(currTxDevice.address, TxMeshCommand.txSetMute, byteArrayOf(isOpenMute.toByte()))
        }
        currTxDevice.mute = isOpenMute
        if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)) {
            Log.d(fragment.TAG, "contains currTxDevice")
            // Looks the device up by equality and writes it back at the first matching index.
            val indexOf = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
            SaraSystemK9DeviceManager.systemDeviceList[indexOf] = currTxDevice
        }
    }

    /**
     * Cancel only closes the dialog and leaves mute unchanged.
     */
    override fun onCancel() {
        dialog.dismiss()
    }
}
