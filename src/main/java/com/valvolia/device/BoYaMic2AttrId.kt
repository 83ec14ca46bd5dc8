/*
 * Maps incoming numeric attribute IDs onto the matching fields of a BoYaMic2Device. The object
 * holds the ID table as mutable Int properties, grouped into a first transmitter block, a second
 * transmitter block, shared transmitter settings and a receiver block.
 * combineBoYaMic2DeviceAttribute compares an incoming ID against that table and writes the payload
 * into the one field it names. Most attributes keep only the first payload byte as a signed Int,
 * while serial numbers, versions, times, presets and the time setting keep the whole byte array.
 * The caller supplies the device on each call, and the object keeps no per-device state, only the
 * ID table.
 */
package com.valvolia.device

import com.valvolia.device.bean.BoYaMic2Device
import com.valvolia.device.bean.CFDLinkDevice

/**
 * The IDs are declared with var, so the dispatch below matches against whatever value each
 * property holds at call time. Reassigning one changes which incoming ID reaches that field.
 */
object BoYaMic2AttrId {
    /**
     * First transmitter block runs from 0x01 through 0x08, then 0x0F, then 0x11 through 0x14. IDs
     * 0x09 to 0x0E and 0x10 have no entry, so they fall through the dispatch without effect.
     */
    var BM2_TX1_STA: Int = 0x01 //tx
    var BM2_TX1_CHARGING: Int = 0x02 //tx
    var BM2_TX1_MUTE: Int = 0x03 //tx
    var BM2_TX1_SIGNAL: Int = 0x04//tx
    /**
     * SN and VERSION, like MAX_TIME and REC_TIME below, keep the full payload array, while the
     * other IDs in this block keep one byte.
     */
    var BM2_TX1_SN: Int = 0x05 //tx
    var BM2_TX1_VERSION: Int = 0x06 //tx
    var BM2_TX1_VOICE: Int = 0x07 //tx
    var BM2_TX1_USB: Int = 0x08 //tx
    var BM2_TX1_GAIN: Int = 0x0F //tx
    var BM2_TX1_MAX_TIME: Int = 0x11 //tx
    var BM2_TX1_REC_TIME: Int = 0x12 //tx
    var BM2_TX1_FORMAT_FLAG: Int = 0x13 //tx
    var BM2_TX1_RECORDING: Int = 0x14 //tx

    /**
     * Second transmitter block mirrors the first at an offset of 0x14. For example, TX1 GAIN 0x0F
     * plus 0x14 gives TX2 GAIN 0x23, and TX1 RECORDING 0x14 plus 0x14 gives TX2 RECORDING 0x28.
     * The gaps shift too, so 0x1D to 0x22 and 0x24 are unassigned.
     */
    var BM2_TX2_STA: Int = 0x15 //tx
    var BM2_TX2_CHARGING: Int = 0x16 //tx
    var BM2_TX2_MUTE: Int = 0x17 //tx
    var BM2_TX2_SIGNAL: Int = 0x18 //tx
    var BM2_TX2_SN: Int = 0x19 //tx
    var BM2_TX2_VERSION: Int = 0x1A //tx
    var BM2_TX2_VOICE: Int = 0x1B //tx
    var BM2_TX2_USB: Int = 0x1C //tx
    var BM2_TX2_GAIN: Int = 0x23 //tx
    var BM2_TX2_MAX_TIME: Int = 0x25 //tx
    var BM2_TX2_REC_TIME: Int = 0x26 //tx
    var BM2_TX2_FORMAT_FLAG: Int = 0x27 //tx
    var BM2_TX2_RECORDING: Int = 0x28 //tx

    /**
     * Settings not split by transmitter run contiguously from 0x29 to 0x2F, then from 0x3A to
     * 0x3C. IDs 0x30 to 0x39 are unassigned.
     */
    var BM2_TX_VOL_MODEL: Int = 0x29 //tx
    /**
     * SOUND_MODEL_DEF is the only shared transmitter setting stored as a whole array rather than a
     * first byte.
     */
    var BM2_TX_SOUND_MODEL_DEF: Int = 0x2A //tx
    var BM2_TX_LOW_CUT_MODEL: Int = 0x2B //tx
    var BM2_TX_LED_MODEL: Int = 0x2C //tx
    var BM2_TX_AUTO_CLOSE_MODEL: Int = 0x2D //tx
    var BM2_TX_AUTO_GAIN_MODEL: Int = 0x2E //tx
    var BM2_TX_NOISE_REDUCE_LEVEL: Int = 0x2F
    var BM2_TX_AUTO_REC_MODEL: Int = 0x3A //tx
    var BM2_TX_ANTI_ACCIDENTAL_TOUCH_PROTECTION: Int = 0x3B //tx
    var BM2_TX_REC_32_BIT_MODEL: Int = 0x3C //tx

    /**
     * Receiver block is contiguous from 0x3D to 0x52, 22 IDs with no gaps, and ends the table, so
     * any ID above 0x52 matches nothing.
     */
    var BM2_RX_STA: Int = 0x3D //rx
    var BM2_RX_CHARGING: Int = 0x3E //rx
    var BM2_RX_TX1_ONLINE_STATUS: Int = 0x3F //rx
    var BM2_RX_TX2_ONLINE_STATUS: Int = 0x40 //rx
    var BM2_RX_HP_GAIN: Int = 0x41 //rx
    var BM2_RX_OUTPUT_TYPE: Int = 0x42 //rx
    var BM2_RX_AUTO_CLOSE_MODEL: Int = 0x43 //rx
    var BM2_RX_CHANNEL_MODE: Int = 0x44 //rx
    var BM2_RX_SPEAKER: Int = 0x45 //rx
    var BM2_RX_PAIR_EN: Int = 0x46 //rx
    var BM2_RX_RESET: Int = 0x47 //rx
    /**
     * SN, VERSION, CAMERA_PRESETS and TIME_SETTING are the receiver attributes stored as whole
     * arrays, while every other receiver ID keeps one byte.
     */
    var BM2_RX_SN: Int = 0x48 //rx
    var BM2_RX_VERSION: Int = 0x49 //rx
    var BM2_RX_CAMERA_PRESETS: Int = 0x4A //rx
    var BM2_RX_SINGLE_REC: Int = 0x4B //rx
    var BM2_RX_BACKGROUND_TIME: Int = 0x4C //rx
    var BM2_RX_SCREEN_LIGHT: Int = 0x4D //rx
    var BM2_RX_TIME_SETTING: Int = 0x4E //rx
    var BM2_RX_HP_INPUT: Int = 0x4F //rx
    var BM2_RX_SINGLE_LOCK: Int = 0x50 //rx
    var BM2_RX_LANGUAGE: Int = 0x51 //rx
    var BM2_RX_UPDATE_STATE: Int = 0x52 //rx

    /**
     * Writes one attribute payload into cfdLinkDevice. The device is cast to BoYaMic2Device only
     * inside a matching branch, so an unmatched ID returns without touching the device, while a
     * match on a device of another type throws ClassCastException. Single-byte branches read
     * values[0], so an empty array throws ArrayIndexOutOfBoundsException and bytes after the first
     * are ignored. Byte.toInt sign-extends, so 0x80 becomes -128 and 0xFF becomes -1. Array
     * branches assign values as given, with no length check.
     */
    fun combineBoYaMic2DeviceAttribute(attrId: Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {
        // All 58 declared IDs have exactly one branch and their values are distinct, so the order
        // of checks does not change which field is written. That order does not follow ID order:
        // NOISE_REDUCE_LEVEL 0x2F sits among the first transmitter checks, and
        // ANTI_ACCIDENTAL_TOUCH_PROTECTION 0x3B is near the end. If two properties were ever set
        // to the same value, the earlier branch would win and the later field would never be
        // written.
        if (attrId == BM2_TX1_STA) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_STA = values[0].toInt();
        } else if (attrId == BM2_TX1_CHARGING) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_CHARGING = values[0].toInt();
        } else if (attrId == BM2_TX1_MUTE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_MUTE = values[0].toInt();
        } else if (attrId == BM2_TX1_SIGNAL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_SIGNAL = values[0].toInt();
        } else if (attrId == BM2_TX1_SN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_SN = values;
        } else if (attrId == BM2_TX1_VERSION) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_VERSION = values;
        } else if (attrId == BM2_TX_NOISE_REDUCE_LEVEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_NOISE_REDUCE_LEVEL = values[0].toInt();
        } else if (attrId == BM2_TX1_VOICE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_VOICE = values[0].toInt();
        } else if (attrId == BM2_TX1_USB) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_USB = values[0].toInt();
        } else if (attrId == BM2_TX1_GAIN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_GAIN = values[0].toInt();
        } else if (attrId == BM2_TX1_MAX_TIME) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_MAX_TIME = values;
        } else if (attrId == BM2_TX1_REC_TIME) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_REC_TIME = values;
        } else if (attrId == BM2_TX1_FORMAT_FLAG) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_FORMAT_FLAG = values[0].toInt();
        } else if (attrId == BM2_TX1_RECORDING) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX1_RECORDING = values[0].toInt();
        } else if (attrId == BM2_TX2_STA) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_STA = values[0].toInt();
        } else if (attrId == BM2_TX2_CHARGING) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_CHARGING = values[0].toInt();
        } else if (attrId == BM2_TX2_MUTE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_MUTE = values[0].toInt();
        } else if (attrId == BM2_TX2_SIGNAL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_SIGNAL = values[0].toInt();
        } else if (attrId == BM2_TX2_SN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_SN = values;
        } else if (attrId == BM2_TX2_VERSION) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_VERSION = values;
        } else if (attrId == BM2_TX2_VOICE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_VOICE = values[0].toInt();
        } else if (attrId == BM2_TX2_USB) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_USB = values[0].toInt();
        } else if (attrId == BM2_TX2_GAIN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_GAIN = values[0].toInt();
        } else if (attrId == BM2_TX2_MAX_TIME) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_MAX_TIME = values;
        } else if (attrId == BM2_TX2_REC_TIME) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_REC_TIME = values;
        } else if (attrId == BM2_TX2_FORMAT_FLAG) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_FORMAT_FLAG = values[0].toInt();
        } else if (attrId == BM2_TX2_RECORDING) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX2_RECORDING = values[0].toInt();
        } else if (attrId == BM2_TX_VOL_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_VOL_MODEL = values[0].toInt();
        } else if (attrId == BM2_TX_SOUND_MODEL_DEF) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_SOUND_MODEL_DEF = values;
        } else if (attrId == BM2_TX_LOW_CUT_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_LOW_CUT_MODEL = values[0].toInt();
        } else if (attrId == BM2_TX_LED_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_LED_MODEL = values[0].toInt();
        } else if (attrId == BM2_TX_AUTO_CLOSE_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_AUTO_CLOSE_MODEL = values[0].toInt();
        } else if (attrId == BM2_TX_AUTO_GAIN_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_AUTO_GAIN_MODEL = values[0].toInt();
        } else if (attrId == BM2_TX_REC_32_BIT_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_REC_32_BIT_MODEL = values[0].toInt();
        } else if (attrId == BM2_TX_AUTO_REC_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_AUTO_REC_MODEL = values[0].toInt();
        } else if (attrId == BM2_RX_STA) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_STA = values[0].toInt();
        } else if (attrId == BM2_RX_CHARGING) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_CHARGING = values[0].toInt();
        } else if (attrId == BM2_RX_TX1_ONLINE_STATUS) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_TX1_ONLINE_STATUS = values[0].toInt();
        } else if (attrId == BM2_RX_TX2_ONLINE_STATUS) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_TX2_ONLINE_STATUS = values[0].toInt();
        } else if (attrId == BM2_RX_HP_GAIN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_HP_GAIN = values[0].toInt();
        } else if (attrId == BM2_RX_AUTO_CLOSE_MODEL) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_AUTO_CLOSE_MODEL = values[0].toInt();
        } else if (attrId == BM2_RX_CHANNEL_MODE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_CHANNEL_MODE = values[0].toInt();
        } else if (attrId == BM2_RX_SPEAKER) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_SPEAKER = values[0].toInt();
        } else if (attrId == BM2_RX_PAIR_EN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_PAIR_EN = values[0].toInt();
        } else if (attrId == BM2_RX_RESET) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_RESET = values[0].toInt();
        } else if (attrId == BM2_RX_SN) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_SN = values;
        } else if (attrId == BM2_RX_VERSION) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_VERSION = values;
        } else if (attrId == BM2_RX_CAMERA_PRESETS) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_CAMERA_PRESETS = values;
        } else if (attrId == BM2_RX_SINGLE_REC) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_SINGLE_REC = values[0].toInt();
        } else if (attrId == BM2_RX_BACKGROUND_TIME) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_BACKGROUND_TIME = values[0].toInt();
        } else if (attrId == BM2_RX_SCREEN_LIGHT) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_SCREEN_LIGHT = values[0].toInt();
        } else if (attrId == BM2_RX_TIME_SETTING) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_TIME_SETTING = values;
        } else if (attrId == BM2_RX_HP_INPUT) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_HP_INPUT = values[0].toInt();
        } else if (attrId == BM2_RX_SINGLE_LOCK) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_SINGLE_LOCK = values[0].toInt();
        } else if (attrId == BM2_RX_LANGUAGE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_LANGUAGE = values[0].toInt();
        } else if (attrId == BM2_TX_ANTI_ACCIDENTAL_TOUCH_PROTECTION) {
            (cfdLinkDevice as BoYaMic2Device).BM2_TX_ANTI_ACCIDENTAL_TOUCH_PROTECTION = values[0].toInt();
        }  else if (attrId == BM2_RX_OUTPUT_TYPE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_OUTPUT_TYPE = values[0].toInt();
        } else if (attrId == BM2_RX_UPDATE_STATE) {
            (cfdLinkDevice as BoYaMic2Device).BM2_RX_UPDATE_STATE = values[0].toInt();
        }
    }

}
