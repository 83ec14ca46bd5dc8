/*
 * Refreshes a batch provisioning screen after a device step by deriving a capped percentage and an
 * "index / total" label from the activity's counters. Reaching the total releases the overall
 * countdown latch, shows the finished text and broadcasts the device MAC. Otherwise, while the
 * latch is still open, it starts a new single-device timer and signals that provisioning can
 * continue.
 */
package com.valvolia.cfdevice.connect

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitedex.commonres.R

internal fun updateProvisionProgress(activity: BleDeviceProvisioningActivity) {
    Log.d(
        activity.TAG,
        "provisionDevice await currDeviceIndex=${activity.singleProvisionTimer.currDeviceIndex},provisionIndex=${activity.provisionIndex},provisionTotalNum=${activity.provisionTotalNum}"
    )
    // The index is capped at the total here, so progress never exceeds 100; 3 of 4
    // gives 75.0.
    activity.provisionProgress =
        activity.provisionIndex.coerceAtMost(activity.provisionTotalNum) * 100.0f / activity.provisionTotalNum
    activity.binding.viewAddProgress.circleProgress.setProgress(activity.provisionProgress)

    // The stored index is clamped only after the percentage is computed, so the label and the
    // completion check below see at most the total.
    if (activity.provisionIndex > activity.provisionTotalNum) {
        activity.provisionIndex = activity.provisionTotalNum
    }
    activity.binding.viewAddProgress.tvAddProgress.text =
        "${activity.provisionIndex} / ${activity.provisionTotalNum}"

    Log.d(
        activity.TAG,
        "provisionDevice provisionIndex=${activity.provisionIndex},provisionTotalNum=${activity.provisionTotalNum},provisionFailedCount=${activity.provisionFailedCount}"
    )
    // Because of the clamp above, an index past the total, such as 5 of 4, is also treated as
    // finished.
    if (activity.provisionIndex == activity.provisionTotalNum) {
        // 添加设备完成
        activity.mProvisionTotalCountDownLatch.countDown()
        activity.binding.viewAddProgress.tvAddResult.text =
            activity.getString(R.string.common_add_device_end)
        // Colons are removed and whitespace is trimmed, so 11:22:33 is posted as 112233.
        LiveEventBus.get<String>("CF_DEVICE_PROVISION_COMPLETE")
            .postAcrossProcess(
                activity.provisioningDevice!!.deviceMac.replace(":", "")
                    .trim()
            )
    } else if (activity.mProvisionTotalCountDownLatch.count.toInt() != 0) {
        // 添加设备未完成
        activity.singleProvisionTimer = BleDeviceProvisioningActivity.SingleCountDown(1)
        LiveEventBus
            .get<String>("MESH_PROVISIONING_BY_INDEX_COMPLETE")
            .postAcrossProcess(
                ""
            )
    }
}
