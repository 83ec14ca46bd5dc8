/*
 * A callback that ignores the array it receives and asks the fragment for a frequency, using the
 * stored country code and the device's current DECT RF frequency.
 */
package com.garneren.eco.fragment

import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean

class CountryCodeResultHandler(
    private val fragment: CallControlFragment,
    private val countryCode: String,
    private val device: WiTalk9BaseCompactAttributesBean
) : (Array<String>) -> Unit {
    override fun invoke(it: Array<String>) {
        fragment.frequencyReq(fragment.requireActivity(), countryCode, device.mDectRfFrequency.toInt().toString(), device)
    }
}
