/*
 * Finishes the activity; finishAfterDelay calls this on the main dispatcher.
 */
package com.valvolia.cfdevice.connect

/**
 * 关闭页面
 */
internal fun BleDeviceProvisioningActivity.finishOnLiveEvent() {
    finish()
}
