/*
 * Waits two seconds, sends deviceEnterUpdate, then waits five seconds more before downloading
 * firmware. The download uses the colon-stripped MAC, and the callback keeps the original MAC.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.delay

suspend fun SystemDeviceUpgradeActivity.connectNextSecondStep(mac: String) {
    LogUtil.d("UpgradeDevice", "connectNextAndUpdate launch")
    delay(2000)
    LogUtil.d("UpgradeDevice", "connectNextAndUpdate deviceEnterUpdate")
    BleMessageManager2.deviceEnterUpdate(0, null)
    delay(5000)
    downloadFirmware(mac.replace(":", ""), DownloadFirmwareCallback(this, mac))
    LogUtil.d("UpgradeDevice", "connectNextAndUpdate end")
}
