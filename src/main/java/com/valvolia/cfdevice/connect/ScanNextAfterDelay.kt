/*
 * Waits one second, then posts the decremented retry count across processes on BLE_SCAN_NEXT; for
 * example, retryNum 3 posts 2.
 */
package com.valvolia.cfdevice.connect

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 * 延迟后继续下一次扫描检测，通过事件通知组件
 */
internal suspend fun scanNextAfterDelay(retryNum: Int) {
    delay(1000)
    LiveEventBus.get<Any>("BLE_SCAN_NEXT").postAcrossProcess(retryNum - 1)
}
