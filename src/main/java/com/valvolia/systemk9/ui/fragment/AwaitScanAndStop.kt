package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleConnectManager
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Blocks up to 30 s for [countDownLatch], then stops the BLE scanner and clears the perform-click flag.
 */
internal suspend fun GridAllDeviceFragment.awaitScanAndStop(countDownLatch: CountDownLatch) {
    LogUtil.d(TAG, "scan await")
    // Blocks the thread, not just the coroutine; on timeout the scan is still stopped.
    countDownLatch.await(30000, TimeUnit.MILLISECONDS)
    BleConnectManager.stopScan()
    isPerformClick = false
    LogUtil.d(TAG, "scan over isScannAndConnect ,isPerformClick=$isPerformClick")
}
