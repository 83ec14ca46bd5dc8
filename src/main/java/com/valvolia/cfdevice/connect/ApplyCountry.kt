/*
 * Saves a picked country by writing its code and name into a shared holder array and into both
 * BleDeviceSetting and SystemSetting, then waits half a second and restarts the BLE search on the
 * main thread.
 */
package com.valvolia.cfdevice.connect

import com.valvolia.storagedb.config.BleDeviceSetting
import com.valvolia.storagedb.config.SystemSetting
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.applyCountry(
    countryArrays: Ref.ObjectRef<Array<String>>,
    countryInfo: Array<String>,
    activity: BleDeviceProvisioningActivity
) {
    // Index 0 is the code and index 1 the name, so countryInfo needs at least two entries or this
    // throws.
    countryArrays.element[0] = countryInfo[0]
    countryArrays.element[1] = countryInfo[1]
    BleDeviceSetting.countryCode = countryArrays.element[0] ?: ""
    BleDeviceSetting.countryName = countryArrays.element[1] ?: ""
    SystemSetting.countryCode = countryArrays.element[0] ?: ""
    SystemSetting.countryName = countryArrays.element[1] ?: ""
    delay(500)
    launch(Dispatchers.Main) { restartBleSearchAfterCountry(activity) }
}
