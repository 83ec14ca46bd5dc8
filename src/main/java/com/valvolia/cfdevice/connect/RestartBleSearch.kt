/*
 * Restarts BLE scanning by calling the activity's onSearchBle and does nothing else.
 */
package com.valvolia.cfdevice.connect

internal fun restartBleSearch(activity: BleDeviceProvisioningActivity) {
    activity.onSearchBle()
}
