package com.valvolia.cfdevice.connect

/**
 * Called by applyCountry on the main thread to rerun onSearchBle.
 */
internal fun restartBleSearchAfterCountry(activity: BleDeviceProvisioningActivity) {
    activity.onSearchBle()
}
