/*
 * Wraps finishCurrentActivity as a () -> Unit, so it can be passed wherever a function value is
 * expected.
 */
package com.valvolia.systemk9.ui.activity

class FinishCurrentActivityAction(
    private val activity: SystemDeviceUpgradeActivity,
) : () -> Unit {
    override fun invoke() = activity.finishCurrentActivity()
}
