package com.valvolia.device

import com.valvolia.device.bean.BoYaMicDevice
import com.valvolia.device.bean.CFDLinkDevice

/**
 * Attribute ids for BoYaMicDevice fields; each value is carried in one byte.
 */
object BoYaAttrId {
    const val openSpeaker = 0x01 //发射端是否 开启扬声器
    const val channelMode = 0x02 //频道
    const val rxGain = 0x03 //接收的增益档位 (1 增益为高， 2 增益为低，3 增益为自动)
    /**
     * The value is stored as a signed Byte, so seconds above 127 read back negative, e.g. 200
     * becomes -56.
     */
    const val backlightTime = 0x04 //锁屏背光亮屏时间  (1~255 秒) 250 时长永亮
    const val rxSta = 0x05 //接收  状态，需要定时 询问
    const val rxCharging = 0x06 //充电 状态
    /**
     * No branch in combineBoYaMicDeviceAttribute handles this id, so a report with it is ignored.
     */
    const val rxResetDefault = 0x07 //恢复 出厂设置 0x31

    const val openTXMutes = 0x08 //TX动作
    // TX1 的设置 18 个字节，111 FF 固件版本号(2byte) 222，
    const val tx1MuteMode = 0x0D // MUTE 状态 （0 静音，1 关闭静音模式，2 开启静音模式)
    const val tx1Gain = 0x0E // 增益 (1 增益为高， 2 增益为低)
    const val tx1NoiseReduction = 0x0F // 降噪 (1 关闭降噪， 2 打开降噪)
    const val tx1Sta = 0x10 //接收  状态，需要定时 询问
    const val tx1Charging = 0x11 //充电 状态

    // TX2 的设置 18 个字节，111 FF 固件版本号(2byte) 222，
    const val tx2MuteMode = 0x19 // MUTE 状态 （0 静音，1 关闭静音模式，2 开启静音模式)
    /**
     * Each TX2 id is the matching TX1 id plus 0x0C, e.g. tx1Gain 0x0E gives tx2Gain 0x1A.
     */
    const val tx2Gain = 0x1A // 增益 (1 增益为高， 2 增益为低)
    const val tx2NoiseReduction = 0x1B // 降噪 (1 关闭降噪， 2 打开降噪)
    const val tx2Sta = 0x1C //接收  状态，需要定时 询问
    const val tx2Charging = 0x1D //充电 状态



    // 将byte 数据 合并到对应的对象中
    fun combineBoYaMicDeviceAttribute(attrId:Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {
        // For any matched id, cfdLinkDevice must be a BoYaMicDevice or a ClassCastException is
        // thrown. values must be non-empty, and only values[0] is used. Unknown ids fall to else
        // and change nothing.
        when (attrId) {
            // 发射端是否 开启扬声器
            BoYaAttrId.openSpeaker -> (cfdLinkDevice as BoYaMicDevice).openSpeaker = values[0]
            // 频道
            BoYaAttrId.channelMode -> (cfdLinkDevice as BoYaMicDevice).channelMode = values[0]
            // 接收 信号增益档位
            BoYaAttrId.rxGain -> (cfdLinkDevice as BoYaMicDevice).rxGain = values[0]
            // 锁屏背光亮屏时间  (1~255 秒) 250 时长永亮
            BoYaAttrId.backlightTime -> (cfdLinkDevice as BoYaMicDevice).backlightTime = values[0]
            // 接收  状态，需要定时 询问
            BoYaAttrId.rxSta ->  (cfdLinkDevice as BoYaMicDevice).rxSta = values[0]
            BoYaAttrId.rxCharging ->  (cfdLinkDevice as BoYaMicDevice).rxCharging = values[0]
            // TX动作
            BoYaAttrId.openTXMutes -> (cfdLinkDevice as BoYaMicDevice).openTXMutes= values[0]

            // TX1 的设置 18 个字节，111 FF 固件版本号(2byte) 222，
            // MUTE 状态 （0 静音，1 关闭静音模式，2 开启静音模式)
            BoYaAttrId.tx1MuteMode -> (cfdLinkDevice as BoYaMicDevice).tx1MuteMode = values[0]
            // 增益 (1 增益为高， 2 增益为低)
            BoYaAttrId.tx1Gain -> (cfdLinkDevice as BoYaMicDevice).tx1Gain = values[0]
            // 降噪 (1 关闭降噪， 2 打开降噪)
            BoYaAttrId.tx1NoiseReduction -> (cfdLinkDevice as BoYaMicDevice).tx1NoiseReduction = values[0]
            // 接收  状态，需要定时 询问
            BoYaAttrId.tx1Sta->  (cfdLinkDevice as BoYaMicDevice).tx1Sta = values[0]
            BoYaAttrId.tx1Charging->  (cfdLinkDevice as BoYaMicDevice).tx1Charging = values[0]
            // TX2 的设置 18 个字节，111 FF 固件版本号(2byte) 222，
            //MUTE 状态 （0 静音，1 关闭静音模式，2 开启静音模式)
            BoYaAttrId.tx2MuteMode -> (cfdLinkDevice as BoYaMicDevice).tx2MuteMode = values[0]
            // 增益 (1 增益为高， 2 增益为低)
            BoYaAttrId.tx2Gain -> (cfdLinkDevice as BoYaMicDevice).tx2Gain = values[0]
            // 降噪 (1 关闭降噪， 2 打开降噪)
            BoYaAttrId.tx2NoiseReduction -> (cfdLinkDevice as BoYaMicDevice).tx2NoiseReduction = values[0]
            // 接收  状态，需要定时 询问
            BoYaAttrId.tx2Sta->  (cfdLinkDevice as BoYaMicDevice).tx2Sta = values[0]
            BoYaAttrId.tx2Charging->  (cfdLinkDevice as BoYaMicDevice).tx2Charging = values[0]

            else -> {}
        }
    }

}
