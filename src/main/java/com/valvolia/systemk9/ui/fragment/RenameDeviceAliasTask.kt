/*
 * Applies a name typed into the rename dialog to the fragment's current TX device: run closes the
 * dialogs and keyboard, sends the alias over mesh, stores it on the device, broadcasts it and
 * refreshes the shared device list. Nothing is sent when currTxDevice is null.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog

import kotlin.jvm.internal.Ref

/**
 * 任务类：重命名设备逻辑
 */
class RenameDeviceAliasTask(
    private val fragment: SystemTXDetailFragment,
    private val text: String,
    private val dialog: Ref.ObjectRef<SysDeviceRenameDialog>
) {
    fun run() {
        fragment.dismissBaseLoadingDialog()
        Log.d(fragment.TAG, "onComplete2 text=$text")
        dialog.element.dismiss()
        fragment.hideSoftKeyBoard()
        val currDevice = fragment.currTxDevice
        currDevice?.let {
            val newName = text
            val currDevice = it
            // Defaults to the TX command and type, and an XTX device switches both together, so
            // the command and type later passed to updateSingleDevice always match.
            var cmd = TxMeshCommand.txSetDeviceAliasName
            var deviceType: Int = SysContant.TYPE_TX
            if (currDevice.deviceType == SysContant.TYPE_XTX) {
                cmd = TxMeshCommand.XTX_SET_DEVICE_ALIAS_NAME
                deviceType = SysContant.TYPE_XTX
            }
            BleMessageManager2.sendSingleMeshMessageReTry(currDevice.deviceSerial, cmd, newName.toByteArray(), null)
            currDevice.deviceAliasName = newName

            LiveEventBus.get<String>("DEVICE_UPDATE_ALIAS_NAME").postAcrossProcess(newName)
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currDevice)) {
                Log.d(fragment.TAG, "contains currTxDevice")
                // indexOf matches by equals, so the slot may hold a different but equal object,
                // and writing currDevice back puts the renamed instance there.
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currDevice)
                SaraSystemK9DeviceManager.systemDeviceList[index] = currDevice
                SaraSystemK9DeviceManager.updateSingleDevice(currDevice, deviceType, cmd, ByteArray(0))
            }
        }
    }
}
