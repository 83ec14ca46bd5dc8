/*
 * Pairs an earphone's attribute bean with a display name, both defaulting to empty.
 */
package com.garneren.eco.bean

import com.valvolia.device.bean.WiTalk9BaseEarphoneAttributesBean

data class WiTalk9BaseEarphoneInfoBean(
    var mInfo: WiTalk9BaseEarphoneAttributesBean = WiTalk9BaseEarphoneAttributesBean(),
    var mName: String = ""
)
