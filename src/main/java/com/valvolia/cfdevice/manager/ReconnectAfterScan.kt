/*
 * Waits five seconds, then calls connectUpdateDevice again with the same MAC and callback and one
 * fewer retry.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.callback.BleGattCallback
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.delay

/**
 * 重试 固件升级中
 */
suspend fun reconnectAfterScan(
    macHasDot: String,
    reTryNum: Int,      // 尝试次数
    callback: BleGattCallback,
) {

    delay(5 * 1000L)
    //到时了，尝试直接连接设备
    LogUtil.d("UpgradeDevice", "connectUpdateDevice reConnect scanner")
    // For example, a reTryNum of 3 is passed on as 2.
    BleConnectManager.connectUpdateDevice(macHasDot, reTryNum - 1, callback)
}
