/*
 * Sends a batch of preset commands to one mesh receiver through the BLE message manager. Two
 * seconds later it closes the activity's loading dialog on the main thread.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SysMeshRxDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 发送预置消息
 */
class SendPresetMessagesTask(
    private val activity: SystemDefaultRxDeviceActivity,
    private val device: SysMeshRxDevice,
    private val listCommand: ArrayList<Int>,
    private val rxPresetBytes: ArrayList<ByteArray>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The activity is flagged as applying before the send, and this task never clears that
        // flag.
        activity.isApply = true
        BleMessageManager2.sendMultiMessage(
            device.address, null, null,
            listCommand,
            rxPresetBytes,
        )
        // This suspends only this coroutine, so the loading dialog stays up a fixed two seconds
        // after the send call returns.
        delay(2000)
        // The dismissal is launched as a separate job, so invoke returns without waiting for it.
        scope.launch(Dispatchers.Main) {
            activity.dismissBaseLoadingDialog()
        }
    }
}
