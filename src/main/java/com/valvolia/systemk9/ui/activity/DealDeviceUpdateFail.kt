/*
 * Shows the failure toast first. When isFreshUi is true, it marks the failed device's row with
 * status 2 and refreshes the adapter. It then either drops the device from K9OtaCore's queue and
 * retries after a delay, or finishes the batch when the queue is empty.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.bean.K9UpgradeBean
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles device ota update failed.
 */
internal fun CoroutineScope.dealDeviceUpdateFail(
    activity: SystemDeviceUpgradeActivity,
    upgradeResultMessage: UpgradeResultMessage,
    isFreshUi: Boolean,
    deviceMac: String,
) {
    activity.dealUpgradeToast(upgradeResultMessage)
    // When isFreshUi is false, the toast is the only effect.
    if (isFreshUi) {
        if (activity.mNewestFollowList.size > 0) {
            var isHaveMac = false
            // Row MACs are stored without colons, so "AA:BB" must become "AABB" to match.
            val mac = deviceMac.replace(":", "").trim()
            for (i in activity.mNewestFollowList.indices) {
                val device = (activity.mNewestFollowList[i] as K9UpgradeBean).deviceMsgBean
                val cfDevice = device?.cfDevice
                if (cfDevice != null) {
                    if (cfDevice.mac == mac) {
                        (activity.mNewestFollowList[i] as K9UpgradeBean).currentStatus = 2
                        isHaveMac = true
                    }
                }
                // The check sits inside the loop, so it stops at the first matching row and
                // refreshes the adapter only once.
                if (isHaveMac) {
                    activity.mNewestAdapter.notifyDataSetChanged()
                    break
                }
            }
        }

        LogUtil.d(activity.TAG, "onDeviceUpdateFail mOtaDevices.size =" + K9OtaCore.mOtaDevices.size)
        if (K9OtaCore.mOtaDevices.size > 0) {
            K9OtaCore.removeOtaDeviceByMac(deviceMac)
            // The retry runs in this receiver scope, so cancelling the scope drops the pending
            // retry.
            launch { activity.retryConnectAfterDelay(deviceMac) }
        } else {
            activity.dealUpdateComplete()
        }
    }
}
