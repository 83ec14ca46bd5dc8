/*
 * Waits one second, then launches finishOnLiveEvent on Dispatchers.Main in the given scope to
 * close the activity.
 */
package com.valvolia.cfdevice.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟后在主线程通知页面关闭，通过协程处理
 */
internal suspend fun BleDeviceProvisioningActivity.finishAfterDelay(scope: CoroutineScope) {
    delay(1000)
    scope.launch(Dispatchers.Main) {
        finishOnLiveEvent()
    }
}
