/*
 * After suspending 1200 ms, this launches a main-dispatcher coroutine in the receiver scope that
 * posts an empty payload to MESH_BLE_CONNECT_SEND_MAC_FAILED across processes.
 */
package com.valvolia.systemk9.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.scheduleMacSendFailedEvent() {
    delay(1200)
    launch(Dispatchers.Main) {
        LiveEventBus.get<Any>("MESH_BLE_CONNECT_SEND_MAC_FAILED").postAcrossProcess("")
    }
}
