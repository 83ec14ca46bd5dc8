/*
 * Fills the fragment's location badge from a country code and name. When both are non-empty, they
 * are shown at once in the orange style. Otherwise CommonUtils.getCountryCode looks the country up
 * by the stored language. Its callback either saves and shows the result, or switches the badge to
 * the red no-GPS style. Every view change checks isAdded, and the callback checks it again, so
 * binding and resources are used only while the fragment is attached.
 */
package com.valvolia.systemk9.ui.fragment

import android.view.View
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.databinding.FragmentWirelessDeviceListBinding
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * Shows the stored country name, or looks the country up and shows it
 * (or the missing-GPS state) when no country is stored yet.
 */
internal fun WirelessDeviceListFragment.updateLocationCountry(
    countryCode: String,
    countryName: String
) {
    LogUtil.e(
        "Marlow",
        "initUi getLocationCountry countryArrays1 code=:$countryCode countName = $countryName"
    )
    // If either the code or the name is empty, the call falls through to a fresh lookup.
    if (countryCode.isNotEmpty() && countryName.isNotEmpty()) {
        if (isAdded) {
            binding.tvDeviceNum.visibility = View.VISIBLE
            binding.tvLocation.text = countryName
            binding.llLocation.background =
                resources.getDrawable(R.drawable.common_bg_orange_a_19_3)
            binding.tvLocation.setTextColor(resources.getColor(R.color.orange_6b))
            binding.ivLocation.visibility = View.GONE
        }
    } else {
        if (isAdded) {
            CommonUtils.getCountryCode(requireActivity(), SystemSetting.language) { countryArrays ->
                if (isAdded) {
                    // Element 0 is taken as the code and element 1 as the name. Saving both into
                    // SystemSetting means later calls can pass them in and take the first branch.
                    if (countryArrays[0].isNotEmpty() && countryArrays[1].isNotEmpty()) {
                        SystemSetting.countryCode = countryArrays[0]
                        SystemSetting.countryName = countryArrays[1]
                        binding.tvDeviceNum.visibility = View.VISIBLE
                        binding.tvLocation.text = countryArrays[1]
                        binding.llLocation.background =
                            resources.getDrawable(R.drawable.common_bg_orange_a_19_3)
                        binding.tvLocation.setTextColor(resources.getColor(R.color.orange_6b))
                        binding.ivLocation.visibility = View.GONE
                    } else {
                        // On an empty result the device count is hidden and the location icon is
                        // shown, the opposite of the success branch.
                        binding.tvDeviceNum.visibility = View.GONE
                        binding.llLocation.background =
                            resources.getDrawable(R.drawable.common_bg_red_a_33_3)
                        binding.tvLocation.setTextColor(resources.getColor(R.color.red))
                        binding.tvLocation.text = resources.getString(R.string.common_no_gps)
                        binding.ivLocation.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
