/*
 * Logs that the upgrade is done and closes the upgrade activity.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.utils.logtool.LogUtil

class SystemDeviceUpgradeFinishTask(
    private val activity: SystemDeviceUpgradeActivity
) {
    fun run() {
        LogUtil.d(activity.TAG, "升级完成 finish")
        activity.finishCurrentActivity()
    }
}
