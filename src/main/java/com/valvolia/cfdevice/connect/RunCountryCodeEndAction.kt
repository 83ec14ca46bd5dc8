/*
 * Passes the fetched country array unchanged to doGetCountryCodeEndAction.
 */
package com.valvolia.cfdevice.connect

/**
 * 国家信息获取完成后继续后续初始化
 */
internal fun BleDeviceProvisioningActivity.runCountryCodeEndAction(countryArrays: Array<String>) {
    doGetCountryCodeEndAction(countryArrays)
}
