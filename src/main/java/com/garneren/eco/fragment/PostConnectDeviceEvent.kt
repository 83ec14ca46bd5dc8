/*
 * Waits half a second, then posts an empty string under the WITALK_9_BASE_CONNECT_DEVICE key
 * across processes.
 */
package com.garneren.eco.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

suspend fun postConnectDeviceEvent() {
    //需要一些时间
    delay(500)
    LiveEventBus.get<String>("WITALK_9_BASE_CONNECT_DEVICE").postAcrossProcess("")
}
