/*
 * Copies one attribute report, an id plus its raw payload, onto the matching property of an
 * OMic2Device. The ids fall into four blocks: first transmitter (0x01–0x07), second transmitter
 * (0x15–0x1b), shared transmitter settings (0x29–0x2f) and receiver (0x3d–0x4a). Single-value
 * attributes keep only the first payload byte as an Int. Serial numbers, versions, the sound model
 * default and camera presets keep the whole byte array. A device of any other type, or an id with
 * no branch, leaves everything unchanged.
 */
package com.valvolia.device

import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.OMic2Device

object OMic2AttrId {

    /**
     * The first transmitter's seven ids. The second transmitter uses the same order shifted by
     * 0x14, so OM2_TX1_MUTE 0x03 + 0x14 = 0x17 = OM2_TX2_MUTE.
     */
    var OM2_TX1_STA = 0x01
    var OM2_TX1_CHARGING = 0x02
    var OM2_TX1_MUTE = 0x03
    var OM2_TX1_SIGNAL = 0x04
    var OM2_TX1_SN = 0x05
    var OM2_TX1_VERSION = 0x06
    var OM2_TX1_VOICE = 0x07

    var OM2_TX2_STA = 0x15
    var OM2_TX2_CHARGING = 0x16
    var OM2_TX2_MUTE = 0x17
    var OM2_TX2_SIGNAL = 0x18
    var OM2_TX2_SN = 0x19
    var OM2_TX2_VERSION = 0x1a
    var OM2_TX2_VOICE = 0x1b


    /**
     * These settings have one id each, with no separate first and second transmitter entries.
     */
    var OM2_TX_VOL_MODEL = 0x29 // 音量大小设置
    var OM2_TX_SOUND_MODEL_DEF = 0x2a
    var OM2_TX_LOW_CUT_MODEL = 0x2b
    var OM2_TX_LED_MODEL = 0x2c
    var OM2_TX_AUTO_CLOSE_MODEL = 0x2d
    var OM2_TX_AUTO_GAIN_MODEL = 0x2e
    var OM2_TX_NOISE_REDUCE_LEVEL = 0x2f

    /**
     * The receiver block runs without gaps from 0x3d to 0x4a, 14 ids in all.
     */
    var OM2_RX_STA = 0x3d
    var OM2_RX_CHARGING = 0x3e
    var OM2_RX_TX1_ONLINE_STATUS = 0x3f
    var OM2_RX_TX2_ONLINE_STATUS = 0x40
    var OM2_RX_HP_GAIN = 0x41 // 耳机增益
    var OM2_RX_OUTPUT_TYPE = 0x42 // 输出通道
    var OM2_RX_AUTO_CLOSE_MODEL = 0x43
    var OM2_RX_CHANNEL_MODE = 0x44 // 立体声单双声道模式
    var OM2_RX_SPEAKER = 0x45
    var OM2_RX_PAIR_EN = 0x46
    var OM2_RX_RESET = 0x47
    var OM2_RX_SN = 0x48
    var OM2_RX_VERSION = 0x49
    var OM2_RX_CAMERA_PRESETS = 0x4a




    /**
     * The when has no else branch, so an unknown attrId returns silently. Scalar branches read
     * values[0], so an empty payload throws ArrayIndexOutOfBoundsException for them, while array
     * branches accept it. Byte.toInt() sign-extends, so a byte 0xFF is stored as -1 and 0x80 as
     * -128.
     */
    fun combineOMic2DeviceAttribute(
        attrId: Int,
        cfdLinkDevice: CFDLinkDevice,
        values: ByteArray
    ) {

        // The is check smart-casts the device, so the OMic2Device properties below can be assigned
        // without an explicit cast.
        if(cfdLinkDevice is OMic2Device) {
            when (attrId) {

                // Bytes after the first are ignored for every single-value id.
                OM2_TX1_STA -> cfdLinkDevice.OM2_TX1_STA = values[0].toInt()

                OM2_TX1_CHARGING -> {
                    cfdLinkDevice.OM2_TX1_CHARGING = values[0].toInt()
                }

                OM2_TX1_MUTE -> {
                    cfdLinkDevice.OM2_TX1_MUTE = values[0].toInt()

                }

                OM2_TX1_SIGNAL -> {
                    cfdLinkDevice.OM2_TX1_SIGNAL = values[0].toInt()

                }

                // The serial is stored as raw bytes and not parsed here, so its length is whatever
                // the payload carried.
                OM2_TX1_SN -> {
                    cfdLinkDevice.OM2_TX1_SN = values


                }

                OM2_TX1_VERSION -> {
                    cfdLinkDevice.OM2_TX1_VERSION = values

                }

                OM2_TX1_VOICE -> {
                    cfdLinkDevice.OM2_TX1_VOICE = values[0].toInt()

                }

                // The second transmitter's branches mirror the first's, with the same choice
                // between a single byte and the whole array for each attribute.
                OM2_TX2_STA -> cfdLinkDevice.OM2_TX2_STA = values[0].toInt()


                OM2_TX2_CHARGING -> {
                    cfdLinkDevice.OM2_TX2_CHARGING = values[0].toInt()
                }

                OM2_TX2_MUTE -> {
                    cfdLinkDevice.OM2_TX2_MUTE = values[0].toInt()

                }

                OM2_TX2_SIGNAL -> {
                    cfdLinkDevice.OM2_TX2_SIGNAL = values[0].toInt()

                }

                OM2_TX2_SN -> {
                    cfdLinkDevice.OM2_TX2_SN = values


                }

                OM2_TX2_VERSION -> {
                    cfdLinkDevice.OM2_TX2_VERSION = values

                }

                OM2_TX2_VOICE -> {
                    cfdLinkDevice.OM2_TX2_VOICE = values[0].toInt()

                }

                OM2_TX_VOL_MODEL -> {
                    cfdLinkDevice.OM2_TX_VOL_MODEL = values[0].toInt()
                }

                // Unlike its neighbours in this block, the sound model default keeps the whole
                // payload rather than one byte.
                OM2_TX_SOUND_MODEL_DEF -> {
                    cfdLinkDevice.OM2_TX_SOUND_MODEL_DEF = values
                }
                OM2_TX_LOW_CUT_MODEL -> {
                    cfdLinkDevice.OM2_TX_LOW_CUT_MODEL = values[0].toInt()
                }
                OM2_TX_LED_MODEL -> {
                    cfdLinkDevice.OM2_TX_LED_MODEL = values[0].toInt()
                }
                OM2_TX_AUTO_CLOSE_MODEL -> {
                    cfdLinkDevice.OM2_TX_AUTO_CLOSE_MODEL = values[0].toInt()
                }
                OM2_TX_AUTO_GAIN_MODEL -> {
                    cfdLinkDevice.OM2_TX_AUTO_GAIN_MODEL = values[0].toInt()
                }
                OM2_TX_NOISE_REDUCE_LEVEL -> {
                    cfdLinkDevice.OM2_TX_NOISE_REDUCE_LEVEL = values[0].toInt()
                }

                OM2_RX_STA -> {
                    cfdLinkDevice.OM2_RX_STA = values[0].toInt()
                }
                OM2_RX_CHARGING -> {
                    cfdLinkDevice.OM2_RX_CHARGING = values[0].toInt()
                }
                OM2_RX_TX1_ONLINE_STATUS -> {
                    cfdLinkDevice.OM2_RX_TX1_ONLINE_STATUS = values[0].toInt()
                }
                OM2_RX_TX2_ONLINE_STATUS -> {
                    cfdLinkDevice.OM2_RX_TX2_ONLINE_STATUS = values[0].toInt()
                }
                OM2_RX_HP_GAIN -> {
                    cfdLinkDevice.OM2_RX_HP_GAIN = values[0].toInt()
                }
                OM2_RX_OUTPUT_TYPE -> {
                    cfdLinkDevice.OM2_RX_OUTPUT_TYPE = values[0].toInt()
                }
                OM2_RX_AUTO_CLOSE_MODEL -> {
                    cfdLinkDevice.OM2_RX_AUTO_CLOSE_MODEL = values[0].toInt()
                }
                OM2_RX_CHANNEL_MODE -> {
                    cfdLinkDevice.OM2_RX_CHANNEL_MODE = values[0].toInt()
                }
                OM2_RX_SPEAKER -> {
                    cfdLinkDevice.OM2_RX_SPEAKER = values[0].toInt()
                }

                OM2_RX_PAIR_EN -> {
                    cfdLinkDevice.OM2_RX_PAIR_EN = values[0].toInt()
                }
                OM2_RX_RESET -> {
                    cfdLinkDevice.OM2_RX_RESET = values[0].toInt()
                }
                OM2_RX_SN -> {
                    cfdLinkDevice.OM2_RX_SN = values
                }
                OM2_RX_VERSION -> {
                    cfdLinkDevice.OM2_RX_VERSION = values
                }
                // Camera presets are kept as raw bytes, like the serial and version.
                OM2_RX_CAMERA_PRESETS -> {
                    cfdLinkDevice.OM2_RX_CAMERA_PRESETS = values
                }

            }
        }


    }

}
