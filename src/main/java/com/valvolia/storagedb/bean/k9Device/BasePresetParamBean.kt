package com.valvolia.storagedb.bean.k9Device

/**
 * What every preset table row has: its key, the preset name, the MAC of the device it was taken
 * from and its serial among the presets of its kind.
 */
open class BasePresetParamBean {
    var id: Int = 0
    var name: String? = null
    var mac: String? = null
    var serialTxTc: Int = 0
}
