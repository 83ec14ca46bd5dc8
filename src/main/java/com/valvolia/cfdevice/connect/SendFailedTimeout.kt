/*
 * Ends a failed send by counting down the per-device timer, advancing provisionIndex and syncing
 * it to the timer only while it is below provisionTotalNum, then showing a timeout toast.
 */
package com.valvolia.cfdevice.connect

import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R

internal fun sendFailedTimeout(activity: BleDeviceProvisioningActivity) {
    activity.singleProvisionTimer.countDown()
    if (activity.provisionIndex < activity.provisionTotalNum) {
        activity.provisionIndex++
        activity.singleProvisionTimer.currDeviceIndex = activity.provisionIndex
    }
    ToastUtil.showToast(activity.getString(R.string.common_provision_timeout))
}
