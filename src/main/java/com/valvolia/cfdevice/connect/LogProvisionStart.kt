/*
 * Logs the current provisionIndex and starts provisioning only while it is below
 * provisionTotalNum.
 */
package com.valvolia.cfdevice.connect

import android.util.Log

/**
 * 打印配网启动日志，并在索引未越界时启动当前设备配网
 */
internal fun BleDeviceProvisioningActivity.logProvisionStart() {
    Log.d(TAG, "start provisionDevice provisionIndex=$provisionIndex")
    if (provisionIndex < provisionTotalNum) {
        startProvisioning()
    }
}
