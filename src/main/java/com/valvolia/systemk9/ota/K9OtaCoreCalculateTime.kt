/*
 * Watches one OTA stage for a timeout. When it fires, it either retries that stage or reports
 * failure to the progress callbacks. calculateTime marks the bean running and stamps currentTime.
 * It then polls every 500 ms until the elapsed time passes interVal, or stops quietly if isRun is
 * cleared elsewhere. Moving currentTime forward pushes the deadline back. On timeout,
 * upgradeTimeOutStyle picks which counter rises and which send is repeated: the bootloader send,
 * the slice CRC verify or the complete-file send. After three retries it disconnects and reports
 * failure instead.
 */
package com.valvolia.systemk9.ota

import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import com.valvolia.systemk9.ota.model.UpgradeTimeOutStyle
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.delay

internal suspend fun calculateTime(
    phyOtaBean: PhyOtaBean,
    upgradeTimeOutStyle: UpgradeTimeOutStyle,
    interVal: Long,
    bootloaderArr: ByteArray,
    source: Array<ByteArray>
) {
    phyOtaBean.isRun = true
    phyOtaBean.currentTime = System.currentTimeMillis()
    LogUtil.d(
        K9OtaCore.TAG,
        "=====calculateTime====== enum: " + upgradeTimeOutStyle.name + ",size:" + K9OtaCore.mProgressCallBacks.size + ", isRun =" + phyOtaBean.isRun + ",mac = " + phyOtaBean.saraSystemBaseK9Device?.mac
    )
    if (!phyOtaBean.isRun) return
    // The first check happens only after 500 ms.
    delay(500)
    while (true) {
        // The time is re-read on every pass. For example, with interVal 3000 the checks run at
        // about 500, 1000 and so on up to 3000 ms, and the one near 3500 ms is the first strictly
        // past the limit.
        val diffTime = System.currentTimeMillis() - phyOtaBean.currentTime
        LogUtil.d(K9OtaCore.TAG, "diffTime : $diffTime,interVal:$interVal")
        if (diffTime > interVal) {
            if (K9OtaCore.mProgressCallBacks.size > 0) {
                for (progress in K9OtaCore.mProgressCallBacks) {
                    // A bean with no device mac skips this callback entirely, so no counter moves
                    // and nothing is retried for it.
                    val mac = phyOtaBean.saraSystemBaseK9Device?.mac ?: continue
                    if (upgradeTimeOutStyle == UpgradeTimeOutStyle.BOOTLOADER_TIMEOUT) {
                        // The counter rises once per registered callback, so two callbacks add 2
                        // per timeout and may retry twice.
                        phyOtaBean.bootloaderTryCounts++
                        LogUtil.d(
                            K9OtaCore.TAG,
                            "=====Bootloader校验超时====== crcVerifyCounts: " + phyOtaBean.bootloaderTryCounts
                        ) // 超过3次则回调失败
                        // Counts 1 to 3 retry, and the fourth timeout (count 4) fails.
                        if (phyOtaBean.bootloaderTryCounts > 3) {
                            phyOtaBean.isBootLoader = true
                            if (phyOtaBean.connectBleDevice != null) {
                                LogUtil.e("UpgradeDevice", "disconnectAllDevice 9")
                                BleConnectManager.disconnectAllDevice()
                            }
                            progress.onDeviceUpdateFail(
                                mac,
                                UpgradeResultMessage.BOOTLOADER_NO_ACK_FAIL,
                                true
                            )
                        } else {
                            K9OtaCore.firmwareUpgradeBootloader(phyOtaBean, bootloaderArr)
                        }
                        // Skips the other style checks for this callback.
                        continue
                    }
                    if (upgradeTimeOutStyle == UpgradeTimeOutStyle.CRC_VERIFY_TIMEOUT) {
                        phyOtaBean.crcVerifyCounts++
                        LogUtil.d(
                            K9OtaCore.TAG,
                            "=====分包crc校验超时====== crcVerifyCounts: " + phyOtaBean.crcVerifyCounts
                        ) // 超过3次则回调失败
                        // As with the bootloader case, a count of 4 or more reports
                        // SPLIT_CRC_NO_ACK_FAIL after any connected device is disconnected.
                        if (phyOtaBean.crcVerifyCounts > 3) {
                            phyOtaBean.needUpdateTerminal = true
                            if (phyOtaBean.connectBleDevice != null) {
                                LogUtil.e("UpgradeDevice", "disconnectAllDevice 10")
                                BleConnectManager.disconnectAllDevice()
                            }
                            progress.onDeviceUpdateFail(
                                mac,
                                UpgradeResultMessage.SPLIT_CRC_NO_ACK_FAIL,
                                true
                            )
                        } else {
                            K9OtaCore.processCrcVerify(phyOtaBean, source)
                        }
                        continue
                    }
                    if (upgradeTimeOutStyle == UpgradeTimeOutStyle.COMPLETE_VERIFY_TIMEOUT) {
                        phyOtaBean.fileCompleteCrcTryCounts++
                        LogUtil.d(
                            K9OtaCore.TAG,
                            "=====固件完整包校验超时====== crcVerifyCounts: " + phyOtaBean.fileCompleteCrcTryCounts
                        ) // 超过3次则回调失败
                        // Past three tries, this sets isFileCompleteCrc and reports
                        // FIRMWARE_CRC_ACK_FAIL.
                        if (phyOtaBean.fileCompleteCrcTryCounts > 3) {
                            phyOtaBean.isFileCompleteCrc = true
                            if (phyOtaBean.connectBleDevice != null) {
                                BleConnectManager.disconnectAllDevice()
                            }
                            progress.onDeviceUpdateFail(
                                mac,
                                UpgradeResultMessage.FIRMWARE_CRC_ACK_FAIL,
                                true
                            )
                        } else {
                            K9OtaCore.fileCompleteSend(phyOtaBean)
                        }
                    }
                }
            }
            // Runs after both a retry and a failure, and also when no callbacks are registered, in
            // which case nothing was retried or reported.
            phyOtaBean.isRun = false
            break
        } else {
            // Stops without reporting anything once another caller has cleared isRun before the
            // deadline.
            if (!phyOtaBean.isRun) break
            delay(500)
        }
    }
}
