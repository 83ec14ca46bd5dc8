/*
 * Adds nullable audio, RF, frequency and time-code settings to the base preset parameters; every
 * field starts as null, so an unset value can be told apart from zero.
 */
package com.valvolia.storagedb.bean.k9Device

class TxPresetParamBean: BasePresetParamBean() {
    var gain: Int? = null
    var listenerVol: Int? = null
    var lowCut: Int? = null                             //低切
    var inputModel: Int? = null                         //输入模式 单声道双声道左右声道独立 ?
    var recordModel: Int? = null                        //录音模式 双通道模式独立增益？
    var rfPower: Int? = null                            // RF 功率
    var ubCode: String? = null                          //频率
    var ubTypeInt: Int? = null                          //K9频段地区码
    /**
     * Stored apart from ubCode; this class does not derive one from the other.
     */
    var ubCodeWithDot: String? = null                   // 频率码（xyz.1）
    var txFrameRateIndex: Int? = null                   // 帧率索引
    var txTCMode: Int? = null                           // TC码输出模式
    var txType: Int? = null                             // 0-接收机；1-发射机
}
