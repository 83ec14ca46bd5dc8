/*
 * Starts a frequency request for a device, using the stored country code when one is set and
 * otherwise looking up the phone's country code first through a handler.
 */
package com.garneren.eco.fragment

import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.storagedb.config.SystemSetting
import com.mitedex.commonres.utils.CommonUtils

suspend fun customWriteBoyaCountryCheck(fragment: CallControlFragment, device: WiTalk9BaseCompactAttributesBean, copy: WiTalk9BaseCompactAttributesBean){
    val countryCode = SystemSetting.countryCode
    if (countryCode.isNotEmpty()) {
        fragment.frequencyReq(fragment.requireActivity(), countryCode, device.mDectRfFrequency.toInt().toString(), device)
    } else {
        //先获取当前手机的国家码
        CommonUtils.getCountryCode(fragment.requireActivity(), SystemSetting.language, CustomWriteCountryCodeHandler(fragment, countryCode, copy))
    }
}
