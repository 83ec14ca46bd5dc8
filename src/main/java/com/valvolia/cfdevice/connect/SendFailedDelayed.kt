/*
 * Suspends two seconds, then launches sendFailedTimeout on the main dispatcher as a child of the
 * receiving scope.
 */
package com.valvolia.cfdevice.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.sendFailedDelayed(activity: BleDeviceProvisioningActivity) {
    delay(2000L)
    launch(Dispatchers.Main) { sendFailedTimeout(activity) }
}
