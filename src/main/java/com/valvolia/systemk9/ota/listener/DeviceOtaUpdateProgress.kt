/*
 * Callback contract through which an implementer receives a peripheral's upgrade progress and its
 * failure reason, both keyed by MAC address.
 */
package com.valvolia.systemk9.ota.listener

import com.valvolia.systemk9.ota.model.UpgradeResultMessage

interface DeviceOtaUpdateProgress {
    fun onDeviceUpdateProgress(
        deviceMac: String,
        currentIndex: Int,
        totalIndexSize: Int,
        progress: Float
    ) // 外设升级进度
    fun onDeviceUpdateFail(
        deviceMac: String,
        upgradeResultMessage: UpgradeResultMessage,
        isFreshUi: Boolean
    ) // 外设升级失败
}
