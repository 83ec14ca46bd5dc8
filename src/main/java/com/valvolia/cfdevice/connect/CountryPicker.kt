/*
 * Function object given a country pair: each call runs applyCountry on the IO dispatcher in the
 * stored scope, and every call writes into the same holder array.
 */
package com.valvolia.cfdevice.connect

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CountryPicker(
    private val scope: CoroutineScope,
    private val countryArrays: Ref.ObjectRef<Array<String>>,
    private val activity: BleDeviceProvisioningActivity
) : (Array<String>) -> Unit {

    override fun invoke(countryInfo: Array<String>) {
        scope.launch(Dispatchers.IO) {
            applyCountry(countryArrays, countryInfo, activity)
        }
    }
}
