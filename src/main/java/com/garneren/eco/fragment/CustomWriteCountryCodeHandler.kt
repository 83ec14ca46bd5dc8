/*
 * A lookup callback that sends a frequency request, using the country code it was built with or,
 * when that is empty, the first string it receives.
 */
package com.garneren.eco.fragment

import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean

class CustomWriteCountryCodeHandler(
    private val fragment: CallControlFragment,
    private val countryCode: String,
    private val device: WiTalk9BaseCompactAttributesBean
) : (Array<String>) -> Unit {
    override fun invoke(it: Array<String>) {
        // With countryCode "" and it = ["X"], code becomes "X"; an empty array gives "".
        val code = countryCode.ifEmpty { it.firstOrNull().orEmpty() }
        fragment.frequencyReq(fragment.requireActivity(), code, device.mDectRfFrequency.toInt().toString(), device)
    }
}
