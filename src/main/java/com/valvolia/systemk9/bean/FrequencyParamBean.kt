/*
 * Links a mesh tx or rx device to a FrequencyDataBean and band index; type fields default to -1
 * and the band index to 0.
 */
package com.valvolia.systemk9.bean

data class FrequencyParamBean(
        var deviceType: Int = -1,
        var txType: Int = -1,
        var colorType: Int = -1,
        var txDevice: SysMeshTxDevice? = null,
        var rxDevice: SysMeshRxDevice? = null,
        var frequencyParamBean: FrequencyDataBean? = null,
        var frequencyBandIndex: Int = 0)
