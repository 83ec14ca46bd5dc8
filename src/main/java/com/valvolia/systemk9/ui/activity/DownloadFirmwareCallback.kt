/*
 * After a successful firmware download, it starts connect-and-update for the same MAC, passing 3.
 */
package com.valvolia.systemk9.ui.activity

class DownloadFirmwareCallback(
    private val activity: SystemDeviceUpgradeActivity,
    private val mac: String,
) : SystemDeviceUpgradeActivity.OnDownloadFirmwareCallBack {
    override fun onDownloadSuccess() {
        activity.startConnectAndUpdate(mac, 3)
    }

    override fun onDownloadFailed() {
    }
}
