/*
 * Maps numeric attribute ids reported for a BoYaMiniProDevice onto that device's fields.
 * combineBoyaMiniProDeviceAttribute takes an id, the target device and the raw value bytes. It
 * looks the id up in a single else-if chain and writes either the first byte, as an Int, or the
 * whole array into the matching field. The id table is made of mutable vars, so the chain compares
 * against whatever values they hold at call time.
 */
package com.valvolia.device

import com.valvolia.device.bean.BoYaMiniProDevice
import com.valvolia.device.bean.CFDLinkDevice

/**
 * The ids are vars on a singleton, so any reassignment changes dispatch for every caller of the
 * combine method.
 */
object BoYaMiniProAttrId {

    /**
     * The TX1 ids are 1, 2, 4 and 7, and the TX2 ids below reuse the same offsets plus 20; for
     * example, signal 4 becomes 24.
     */
    var BMG_TX1_STA = 1
    var BMG_TX1_CHARGING = 2
    var BMG_TX1_SIGNAL = 4
    var BMG_TX1_VOICE = 7


    var BMG_TX2_STA = 21
    var BMG_TX2_CHARGING = 22
    var BMG_TX2_SIGNAL = 24
    var BMG_TX2_VOICE = 27

    /**
     * Ids 41 to 48 are TX settings that are not split per transmitter; no id 43 is listed, so a
     * report with 43 changes nothing.
     */
    var BMG_TX_VOL_MODEL = 41
    var BMG_TX_SOUND_MODEL_DEF = 42
    var BMG_TX_LED_MODEL = 44
    var BMG_TX_AUTO_CLOSE_MODEL = 45
    var BMG_TX_AUTO_GAIN_MODEL = 46
    var BMG_TX_NOISE_REDUCE_LEVEL = 47
    var BMG_TX_MUTE_MODEL = 48

    /**
     * Receiver ids run from 61 to 74 with gaps at 66, 70, 72 and 73, and ids in those gaps fall
     * through the chain untouched.
     */
    var BMG_RX_STA = 61
    var BMG_RX_CHARGING = 62
    var BMG_RX_TX1_ONLINE_STATUS = 63
    var BMG_RX_TX2_ONLINE_STATUS = 64
    var BMG_RX_HP_GAIN = 65
    var BMG_RX_AUTO_CLOSE_MODEL = 67
    var BMG_RX_CHANNEL_MODE = 68
    var BMG_RX_SPEAKER = 69
    var BMG_RX_RESET = 71
    var BMG_RX_CAMERA_PRESETS = 74

    /**
     * Does nothing for other device types or unknown ids. If two ids are set equal, the earlier
     * branch wins. Every scalar branch reads values[0], so an empty array throws
     * ArrayIndexOutOfBoundsException. toInt sign-extends, so byte 0xC8 is stored as -56, not 200.
     */
    fun combineBoyaMiniProDeviceAttribute(attrId: Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {
        // The smart cast here is what lets the branches below assign the BoYa-specific fields
        // directly.
        if (cfdLinkDevice is BoYaMiniProDevice) {

            if (attrId == BMG_TX1_STA) {
                cfdLinkDevice.BMG_TX1_STA = values[0].toInt()
            } else if (attrId == BMG_TX1_CHARGING) {
                cfdLinkDevice.BMG_TX1_CHARGING = values[0].toInt()
            } else if (attrId == BMG_TX1_SIGNAL) {
                cfdLinkDevice.BMG_TX1_SIGNAL = values[0].toInt()
            } else if (attrId == BMG_TX1_VOICE) {
                cfdLinkDevice.BMG_TX1_VOICE = values[0].toInt()
            }
            else if (attrId == BMG_TX2_STA) {
                cfdLinkDevice.BMG_TX2_STA = values[0].toInt()
            } else if (attrId == BMG_TX2_CHARGING) {
                cfdLinkDevice.BMG_TX2_CHARGING = values[0].toInt()
            } else if (attrId == BMG_TX2_SIGNAL) {
                cfdLinkDevice.BMG_TX2_SIGNAL = values[0].toInt()
            } else if (attrId == BMG_TX2_VOICE) {
                cfdLinkDevice.BMG_TX2_VOICE = values[0].toInt()
            }
            else if (attrId == BMG_TX_VOL_MODEL) {
                cfdLinkDevice.BMG_TX_VOL_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_SOUND_MODEL_DEF) {
                // The array reference itself is stored, so later writes by the caller to values
                // also show up in this field.
                cfdLinkDevice.BMG_TX_SOUND_MODEL_DEF = values
            } else if (attrId == BMG_TX_LED_MODEL) {
                cfdLinkDevice.BMG_TX_LED_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_AUTO_CLOSE_MODEL) {
                cfdLinkDevice.BMG_TX_AUTO_CLOSE_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_AUTO_GAIN_MODEL) {
                cfdLinkDevice.BMG_TX_AUTO_GAIN_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_NOISE_REDUCE_LEVEL) {
                cfdLinkDevice.BMG_TX_NOISE_REDUCE_LEVEL = values[0].toInt()
            } else if (attrId == BMG_TX_MUTE_MODEL) {
                cfdLinkDevice.BMG_TX_MUTE_MODEL = values[0].toInt()
            }

            else if (attrId == BMG_RX_STA) {
                cfdLinkDevice.BMG_RX_STA = values[0].toInt()
            } else if (attrId == BMG_RX_CHARGING) {
                cfdLinkDevice.BMG_RX_CHARGING = values[0].toInt()
            } else if (attrId == BMG_RX_TX1_ONLINE_STATUS) {
                cfdLinkDevice.BMG_RX_TX1_ONLINE_STATUS = values[0].toInt()
            } else if (attrId == BMG_RX_TX2_ONLINE_STATUS) {
                cfdLinkDevice.BMG_RX_TX2_ONLINE_STATUS = values[0].toInt()
            } else if (attrId == BMG_RX_HP_GAIN) {
                cfdLinkDevice.BMG_RX_HP_GAIN = values[0].toInt()
            } else if (attrId == BMG_RX_AUTO_CLOSE_MODEL) {
                cfdLinkDevice.BMG_RX_AUTO_CLOSE_MODEL = values[0].toInt()
            } else if (attrId == BMG_RX_CHANNEL_MODE) {
                cfdLinkDevice.BMG_RX_CHANNEL_MODE = values[0].toInt()
            } else if (attrId == BMG_RX_SPEAKER) {
                cfdLinkDevice.BMG_RX_SPEAKER = values[0].toInt()
            } else if (attrId == BMG_RX_RESET) {
                cfdLinkDevice.BMG_RX_RESET = values[0].toInt()
            }
            else if (attrId == BMG_RX_CAMERA_PRESETS) {
                // Like the sound model default, this keeps the caller's array rather than a copy
                // of it.
                cfdLinkDevice.BMG_RX_CAMERA_PRESETS = values
            }
        }
    }
}
