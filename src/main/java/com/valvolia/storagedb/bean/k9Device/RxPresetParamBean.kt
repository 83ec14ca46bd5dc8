/*
 * Adds nullable input model and gain for tx1 and tx2 to the base preset parameters.
 */
package com.valvolia.storagedb.bean.k9Device

class RxPresetParamBean: BasePresetParamBean() {
    var tx1InputModel: Int? = null
    var tx1InputGain: Int? = null
    var tx2InputModel: Int? = null
    var tx2InputGain: Int? = null
}
