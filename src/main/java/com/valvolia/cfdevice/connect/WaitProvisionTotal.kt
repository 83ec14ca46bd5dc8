/*
 * Blocks the calling thread for up to timeoutTime seconds on mProvisionTotalCountDownLatch, then
 * triggers the timeout cleanup on the main dispatcher if provisioning is unfinished.
 */
package com.valvolia.cfdevice.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 等待整轮配网完成（或超时），未完成则在主线程触发超时清理
 */
internal fun BleDeviceProvisioningActivity.waitProvisionTotal(
    scope: CoroutineScope,
    timeoutTime: Long,
) {
    mProvisionTotalCountDownLatch.await(timeoutTime, TimeUnit.SECONDS)
    // For example, a latch count of 1 with provisionIndex 2 of 3 triggers the timeout, while index
    // 3 of 3 does not.
    if (mProvisionTotalCountDownLatch.count.toInt() != 0 && provisionIndex < provisionTotalNum) {
        scope.launch(Dispatchers.Main) {
            provisionTimeout()
        }
    }
}
