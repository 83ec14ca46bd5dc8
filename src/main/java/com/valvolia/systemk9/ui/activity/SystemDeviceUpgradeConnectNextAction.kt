/*
 * Wraps the activity's second connection step for one MAC as a no-argument function.
 */
package com.valvolia.systemk9.ui.activity

class SystemDeviceUpgradeConnectNextAction(
    private val activity: SystemDeviceUpgradeActivity,
    private val mac: String
) : () -> Unit {
    override fun invoke() {
        activity.connectNextSecondStep(mac)
    }
}
