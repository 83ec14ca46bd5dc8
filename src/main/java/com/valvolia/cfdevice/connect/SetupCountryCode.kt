/*
 * Makes sure a country code and name are set before the BLE search restarts. With no complete
 * cached pair, CommonUtils.getCountryCode runs with a CountryPicker that holds the buffer through
 * a Ref.ObjectRef. Otherwise the cached pair is copied into the buffer and both settings, and
 * restartBleSearch runs on the main dispatcher after 500 ms.
 */
package com.valvolia.cfdevice.connect

import com.valvolia.storagedb.config.BleDeviceSetting
import com.valvolia.storagedb.config.SystemSetting
import com.mitedex.commonres.utils.CommonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 配置国家码：若已缓存则写入设置并延迟后在主线程继续流程，否则通过 CommonUtils 获取
 */
internal suspend fun BleDeviceProvisioningActivity.setupCountryCode(scope: CoroutineScope) {
    val countryArrays = arrayOf("", "")
    // If either value is empty, a fresh lookup runs, so a cached code with an empty name is
    // fetched again.
    if (SystemSetting.countryCode.isEmpty() || SystemSetting.countryName.isEmpty()) {
        CommonUtils.getCountryCode(this, SystemSetting.language, CountryPicker(scope, Ref.ObjectRef<Array<String>>().also { it.element = countryArrays }, this))
    } else {
        countryArrays[0] = SystemSetting.countryCode
        countryArrays[1] = SystemSetting.countryName
        BleDeviceSetting.countryCode = countryArrays[0]
        BleDeviceSetting.countryName = countryArrays[1]
        SystemSetting.countryCode = countryArrays[0]
        SystemSetting.countryName = countryArrays[1]
        delay(500)
        scope.launch(Dispatchers.Main) {
            restartBleSearch(this@setupCountryCode)
        }
    }
}
