/*
 * Finishes renaming the current RX device. After a 500 ms pause, it closes the loading and rename
 * dialogs and the keyboard on the main thread, then sends, stores and broadcasts the new alias and
 * updates the shared list. Because coroutineScope waits for the launched child, the call returns
 * only once that work has ended.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SystemRXDetailFragment.completeRename(
    text: String,
    dialog: Ref.ObjectRef<SysDeviceRenameDialog>
): Unit = coroutineScope {
    delay(500)
    launch(Dispatchers.Main) {
        this@completeRename.dismissBaseLoadingDialog()
        Log.d(TAG, "onComplete2 text=$text")
        // The dialog is read from the reference only at this point, so the reference must hold it
        // by the time the delay is over.
        dialog.element.dismiss()
        this@completeRename.hideSoftKeyBoard()
        // If there is no current device, the dialogs still close, but no message, event or list
        // update follows.
        currRxDevice?.let {
            sendMessageWithRetry(
                arrayOf(
                    BleMessageManager2.createUserMessage(
                        it.address,
                        RxMeshCommand.rxDeviceAliasName,
                        null,
                        nameHexToByte(text),
                    ),
                )
            )
            it.deviceAliasName = text
            //发送设备名称改变事件
            LiveEventBus.get<Any>("DEVICE_UPDATE_ALIAS_NAME")
                .postAcrossProcess(text)
            // Replaces the equal entry in the shared list with this instance, then calls
            // updateSingleDevice with an empty payload.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                Log.d(TAG, "contains currRxDevice")
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                SaraSystemK9DeviceManager.systemDeviceList[index] = it
                SaraSystemK9DeviceManager.updateSingleDevice(
                    it,
                    SysContant.TYPE_RX,
                    RxMeshCommand.rxDeviceAliasName,
                    byteArrayOf()
                )
            }
        }


    }
}
