/*
 * Marks the activity as applying, sends the command and preset lists to the current device's
 * address, waits two seconds, then dismisses the loading dialog on the main thread.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SysMeshTcDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.sendMultiMessageThenDismiss(
    activity: SystemDefaultTcDeviceDefaultActivity,
    currentDevice: SysMeshTcDevice,
    listCommand: ArrayList<Int>,
    presetList: ArrayList<ByteArray>
) {
    activity.setApply(true)
    BleMessageManager2.sendMultiMessage(
        currentDevice.address,
        null,
        null,
        listCommand,
        presetList
    )
    // This suspends the caller, so the dialog stays up for these 2000 ms.
    delay(2000)
    launch(Dispatchers.Main) {
        activity.dismissBaseLoadingDialog()
    }
}
