/*
 * Requests frequency data for the current country code: one call runs immediately and a second
 * runs 500 ms later.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.frequencySelectorLoad() {
    // Does nothing while the country code is empty. The delayed call runs in a launched coroutine,
    // so the caller is not blocked.
    if (SystemSetting.countryCode.isNotEmpty()) {
        DeviceGetAttrsUtils.getFrequencyByCountryCode()
        launch {
            delay(500)
            DeviceGetAttrsUtils.getFrequencyListByCountryCode("2")
        }
    }
}
