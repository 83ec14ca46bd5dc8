/*
 * A mutable holder for one transmitter preset: an id, the device's mac and ubCode identifiers, a
 * name, and nullable audio and timecode settings such as power, gain, TC mode and frame-rate
 * index.
 */
package com.valvolia.storagedb.bean.k9Device

class TxTcPresetParamBean {

    /**
     * Defaults to 0, while every other field starts null.
     */
    var id: Int = 0

    var txType: Int? = null

    var mac: String? = null

    var ubCode: String? = null

    var ubCodeWithDot: String? = null

    var name: String? = null

    /**
     * 发射功率
     */
    var rfPower: Int? = null

    /**
     * 低切
     */
    var lowCut: Int? = null

    /**
     * 增益
     */
    var gain: Int? = null

    /**
     * 录音方式
     */
    var recordModel: Int? = null

    /**
     * 输入模式
     */
    var inputModel: Int? = null

    /**
     * 监听音量
     */
    var listenerVol: Int? = null

    /**
     * TC 模式
     */
    var txTCMode: Int? = null

    /**
     * 帧率
     */
    var txFrameRateIndex: Int? = null
}
