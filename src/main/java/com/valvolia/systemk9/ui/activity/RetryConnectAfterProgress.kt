/*
 * Pauses for two seconds, then calls connectNextAndUpdate for the given MAC.
 */
package com.valvolia.systemk9.ui.activity

import kotlinx.coroutines.delay

internal suspend fun SystemDeviceUpgradeActivity.retryConnectAfterProgress(deviceMac: String) {
    delay(2000)
    connectNextAndUpdate(deviceMac)
}
