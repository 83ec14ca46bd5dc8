/*
 * Holds one named device preset as nullable text fields: the product's identifiers, the preset's
 * name and its parameters as a string.
 */
package com.valvolia.storagedb.bean.k9Device

class DevicePresetBean {
    var consumerName: String? = null
    var productName: String? = null
    var productPid: String? = null
    var productVid: String? = null
    var productSn: String? = null
    var productMac: String? = null
    var productType: String? = null
    var presetParam: String? = null
    var presetName: String? = null
}
