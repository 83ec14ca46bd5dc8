/*
 * Sends the given command list and preset byte payloads to the device over BLE in one
 * multi-message call, then closes the loading dialog on the main thread after two seconds.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SysMeshTxDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SendPresetBlock(
    private val activity: SystemDefaultTxDeviceDefaultActivity,
    private val device: SysMeshTxDevice,
    private val listCommand: ArrayList<Int>,
    private val txPresetList: ArrayList<ByteArray>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The apply flag is set before sending and is not cleared here.
        activity.isApply = true
        BleMessageManager2.sendMultiMessage(
            device.address,
            null,
            null,
            listCommand,
            txPresetList
        )
        delay(2000)
        scope.launch(Dispatchers.Main) {
            activity.dismissBaseLoadingDialog()
        }
    }
}
