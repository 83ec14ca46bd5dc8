/*
 * Applies one attribute report to a BoYaMiniXDevice: combineBoyaMiniXDeviceAttribute matches the
 * numeric id against the id fields of BoYaMiniXAttrId and writes the payload into the device
 * property of the same name. Devices of any other type are left untouched. Most ids take the first
 * payload byte as a signed Int, while the sound field and camera preset ids keep the whole byte
 * array. Ids with no matching branch are ignored.
 */
package com.valvolia.device.attrid

import com.valvolia.device.bean.BoYaMiniXDevice
import com.valvolia.device.bean.CFDLinkDevice

/**
 * The ids are var, so the when below compares attrId with whatever values these fields hold at
 * call time rather than with fixed constants.
 */
object BoYaMiniXAttrId {
    var BMG_TX1_STA = 0x1//发射机 1 电量下行
    var BMG_TX1_CHARGING = 0x2//发射机 1 充电状态下行
    var BMG_TX1_SIGNAL = 0x4//发射机 1 接收信号强度下行,上行
    var BMG_TX1_VOICE = 0x7//发射机 1 音量下行,上行
    var BMG_TX1_MUTE = 0x8//发射机 1 静音上行 ,下行

    //发射机 2
    var BMG_TX2_STA = 0x15//发射机 2 电量下行
    var BMG_TX2_CHARGING = 0x16//发射机 2 充电状态下行
    var BMG_TX2_SIGNAL = 0x18//发射机 2 接收信号强度下行,上行
    var BMG_TX2_VOICE = 0x1B//发射机 2 音量下
    var BMG_TX2_MUTE = 0x1C //发射机 2 静音 上行, 下行

    //发射机公共属性
    var BMG_TX_VOL_MODEL = 0x29//发射机 音量 模式(手动模式, 自动调节模式)下行
    var BMG_TX_SOUND_MODEL_DEF = 0x2A // 音场模式 下行

    //0:弱模式, 1: 标准模式, 2:强模式
    var BMG_TX_LED_MODEL = 0x2C // 指示灯模式

    // 发射机
    //0 关闭 1：开启
    var BMG_TX_AUTO_CLOSE_MODEL = 0x2D // 不使用自动休眠 下行
    var BMG_TX_AUTO_GAIN_MODEL = 0x2E // 自动增益模式
    var BMG_TX_NOISE_REDUCE_LEVEL = 0x2F // 降噪等级
    var BMG_TX_MUTE_MODEL = 0x30 // 静音模式
    /**
     * Receiver ids run from 0x3D upward, after the shared transmitter settings at 0x29 to 0x30.
     */
    var BMG_RX_STA = 0x3D // 接收机 电池电量 下行
    var BMG_RX_CHARGING = 0x3E // 接收机充电状态 下行
    var BMG_RX_TX1_ONLINE_STATUS = 0x3F // 接收机 发射机 1 在线状态 下行
    var BMG_RX_TX2_ONLINE_STATUS = 0x40 // 接收机 发射机 2 在线状态  下行

    //接收机
    var BMG_RX_HP_GAIN = 0x41 //耳机增益 下
    var BMG_RX_AUTO_CLOSE_MODEL = 0x43 //不使用自动休眠下
    var BMG_RX_CHANNEL_MODE = 0x44 //频道模式 下行 上行
    var BMG_RX_SPEAKER = 0x45 // 扬声器设置 下行 1:关闭内置喇叭,0:开启内置喇叭
    var BMG_RX_RESET = 0x47 //恢复出厂设置 上行
    var BMG_RX_CAMERA_PRESETS = 0x4A // 摄像机预置点 上行
    fun combineBoyaMiniXDeviceAttribute(
        attrId: Int,
        cfdLinkDevice: CFDLinkDevice,
        values: ByteArray
    ) {
        // The smart cast here lets every branch write BoYaMiniXDevice properties; a CFDLinkDevice
        // of another kind returns with nothing changed.
        if(cfdLinkDevice !is BoYaMiniXDevice){
            return
        }
        // Branches are tried in order using equality on the current id values; if two ids ever
        // held the same number, only the first branch would run.
        when (attrId) {
            // values[0].toInt() sign-extends, so a byte 0x64 gives 100 but 0xFF gives -1; an empty
            // payload throws on values[0].
            BMG_TX1_STA -> {
                cfdLinkDevice.BMG_TX1_STA = values[0].toInt()
            }

            BMG_TX1_CHARGING -> {
                cfdLinkDevice.BMG_TX1_CHARGING = values[0].toInt()
            }

            BMG_TX1_MUTE -> {
                cfdLinkDevice.BMG_TX1_MUTE = values[0].toInt()
            }

            BMG_TX1_SIGNAL -> {
                cfdLinkDevice.BMG_TX1_SIGNAL = values[0].toInt()
            }

            BMG_TX1_VOICE -> {
                cfdLinkDevice.BMG_TX1_VOICE = values[0].toInt()
            }

            BMG_TX2_STA -> {
                cfdLinkDevice.BMG_TX2_STA = values[0].toInt()
            }

            BMG_TX2_CHARGING -> {
                cfdLinkDevice.BMG_TX2_CHARGING = values[0].toInt()
            }

            BMG_TX2_MUTE -> {
                cfdLinkDevice.BMG_TX2_MUTE = values[0].toInt()
            }

            BMG_TX2_SIGNAL -> {
                cfdLinkDevice.BMG_TX2_SIGNAL = values[0].toInt()
            }

            BMG_TX2_VOICE -> {
                cfdLinkDevice.BMG_TX2_VOICE = values[0].toInt()
            }


            BMG_TX_VOL_MODEL -> {
                cfdLinkDevice.BMG_TX_VOL_MODEL = values[0].toInt()
            }

            // Unlike the single-byte ids, the sound field mode keeps the full payload array.
            BMG_TX_SOUND_MODEL_DEF -> {
                cfdLinkDevice.BMG_TX_SOUND_MODEL_DEF = values
            }

            BMG_TX_LED_MODEL -> {
                cfdLinkDevice.BMG_TX_LED_MODEL = values[0].toInt()
            }

            BMG_TX_AUTO_CLOSE_MODEL -> {
                cfdLinkDevice.BMG_TX_AUTO_CLOSE_MODEL = values[0].toInt()
            }

            BMG_TX_AUTO_GAIN_MODEL -> {
                cfdLinkDevice.BMG_TX_AUTO_GAIN_MODEL = values[0].toInt()
            }

            BMG_TX_NOISE_REDUCE_LEVEL -> {
                cfdLinkDevice.BMG_TX_NOISE_REDUCE_LEVEL = values[0].toInt()
            }

            BMG_TX_MUTE_MODEL -> {
                cfdLinkDevice.BMG_TX_MUTE_MODEL = values[0].toInt()
            }

            // Receiver battery uses the same first-byte rule as the transmitter battery ids.
            BMG_RX_STA -> {
                cfdLinkDevice.BMG_RX_STA = values[0].toInt()
            }

            BMG_RX_CHARGING -> {
                cfdLinkDevice.BMG_RX_CHARGING = values[0].toInt()
            }

            BMG_RX_TX1_ONLINE_STATUS -> {
                cfdLinkDevice.BMG_RX_TX1_ONLINE_STATUS = values[0].toInt()
            }

            BMG_RX_TX2_ONLINE_STATUS -> {
                cfdLinkDevice.BMG_RX_TX2_ONLINE_STATUS = values[0].toInt()
            }


            BMG_RX_HP_GAIN -> {
                cfdLinkDevice.BMG_RX_HP_GAIN = values[0].toInt()
            }

            BMG_RX_AUTO_CLOSE_MODEL -> {
                cfdLinkDevice.BMG_RX_AUTO_CLOSE_MODEL = values[0].toInt()
            }

            BMG_RX_CHANNEL_MODE -> {
                cfdLinkDevice.BMG_RX_CHANNEL_MODE = values[0].toInt()
            }

            BMG_RX_SPEAKER -> {
                cfdLinkDevice.BMG_RX_SPEAKER = values[0].toInt()
            }

            BMG_RX_RESET -> {
                cfdLinkDevice.BMG_RX_RESET = values[0].toInt()
            }

            // Camera presets likewise take the whole payload, so any length is accepted here,
            // including empty.
            BMG_RX_CAMERA_PRESETS -> {
                cfdLinkDevice.BMG_RX_CAMERA_PRESETS = values
            }
        }
    }
}
