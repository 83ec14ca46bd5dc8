/*
 * Waits ten seconds, then calls connectUpdateDevice again with the same MAC and callback and one
 * fewer retry.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.callback.BleGattCallback
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.delay

/**
 * 重试 固件升级中
 */
suspend fun reconnectAfterTenSeconds(
    macHasDot: String,
    reTryNum: Int,      // 尝试次数
    callback: BleGattCallback,
) {
    // delay suspends without blocking a thread, so cancelling the calling coroutine during the
    // wait skips the reconnect.
    delay(10 * 1000L)
    //10s到了，尝试直接连接设备
    LogUtil.d("UpgradeDevice", "connectUpdateDevice reConnect after 10s")
    BleConnectManager.connectUpdateDevice(macHasDot, reTryNum - 1, callback)
}
