package com.valvolia.cfdevice.connect

import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R

internal fun connectFailedRetry(activity: BleDeviceProvisioningActivity) {
    // Once provisioning has timed out, nothing is retried and the device index stays where it is.
    if (activity.mIsProvisioningTimeOut) return
    // Retry the connection until two attempts have been made, then move on to the next device
    if (activity.mConnectCount < 2) {
        activity.connectDevice()
        return
    }
    activity.singleProvisionTimer.countDown()
    // The guard keeps provisionIndex from going past provisionTotalNum.
    if (activity.provisionIndex < activity.provisionTotalNum) {
        activity.provisionIndex++
        activity.singleProvisionTimer.currDeviceIndex = activity.provisionIndex
    }
    ToastUtil.showToast(activity.getString(R.string.common_provision_timeout))
}
