/*
 * Receives the fetched country pair, copies code and name into the shared countryArrays buffer,
 * saves them to both BleDeviceSetting and SystemSetting, then passes the buffer to
 * runCountryCodeEndAction on the UI thread.
 */
package com.valvolia.cfdevice.connect

import com.valvolia.storagedb.config.BleDeviceSetting
import com.valvolia.storagedb.config.SystemSetting

/**
 * 获取国家信息后的回调：写入缓存并切回主线程继续流程
 */
internal class CountryArraysCallback(
    private val countryArrays: Array<String>,
    private val activity: BleDeviceProvisioningActivity,
) : (Array<String>) -> Unit {
    override fun invoke(countries: Array<String>) {
        var i = 0
        // The post-increment copies index 0 first and leaves i at 1 for the next line, so
        // countries must hold at least two entries.
        countryArrays[i] = countries[i++]
        countryArrays[i] = countries[i]
        BleDeviceSetting.countryCode = countryArrays[0]
        BleDeviceSetting.countryName = countryArrays[1]
        SystemSetting.countryCode = countryArrays[0]
        SystemSetting.countryName = countryArrays[1]
        activity.runOnUiThread {
            activity.runCountryCodeEndAction(countryArrays)
        }
    }
}
