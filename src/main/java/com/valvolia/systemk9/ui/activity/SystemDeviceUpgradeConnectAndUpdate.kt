/*
 * Waits two seconds, then starts an upgrade connection to one device. The call passes a callback
 * that retries or reports failure, and an action that moves the activity to its next connection
 * step.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.ota.K9OtaCore
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.delay

class SystemDeviceUpgradeConnectAndUpdate(
    private val mac: String,
    private val activity: SystemDeviceUpgradeActivity,
    private val retryNum: Int
) {
    suspend fun run() {
        // The type lookup and failure reports use the MAC without colons, so AA:BB:CC becomes
        // AABBCC. The connect call keeps the original form.
        val macNoDot = mac.replace(":", "")
        val type = K9OtaCore.getDeviceTypeByMac(macNoDot)
        delay(2000)
        LogUtil.d(
            activity.TAG,
            "wait connectNext mac=${mac},isDownloadSuccess = ${activity.isDownloadSuccess},deviceName = ${(BleConnectManager.scanBleCache[mac] as ExtendedBleDevice?)?.deviceName},type=${type},mFileCode.size=${K9OtaCore.mFileCode.size}"
        )
        activity.connectUpdateCount = 0
        BleConnectManager.connectUpdateDevice(
            mac,
            3,
            SystemDeviceUpgradeBleConnectCallback(
                activity, retryNum, mac, macNoDot, type
            ),
            SystemDeviceUpgradeConnectNextAction(activity, mac)
        )
    }
}
