/*
 * Maps numeric attribute ids reported for an MM1AiDevice onto that device's fields.
 * combineBoyaMagicDeviceAttribute checks the device type, then walks one else-if chain over the
 * mutable id vars. On a match it stores the first value byte, either as an Int or as a raw Byte,
 * or it stores the whole array. Unmatched ids and other device types leave everything unchanged.
 */
package com.valvolia.device

import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.MM1AiDevice

object MM1AiAttrId {

    /**
     * Ids run from 1 to 16 with 5 absent, so a report with id 5 is ignored.
     */
    var MM1_STA = 1
    var MM1_CHARGING = 2
    var MM1_HP_GAIN = 3
    var MM1_NOISE_REDUCTION = 4

    var MM1_OUTPUT_TYPE = 6
    var MM1_AUTO_GAIN = 7
    var MM1_AUTO_SHUTDOWN = 8
    var MM1_RX_SOUND_MODE = 9
    var MM1_SOUND_EQ = 10

    var MM1_SPEAKER = 11
    var MM1_MUTE = 12
    var MM1_SYNC_CAMERA_SWITCH = 13
    var MM1_RESET = 14
    var MM1_VERSION = 15
    var MM1_CAMERA_PRESETS = 16

    /**
     * Scalar branches read values[0] and throw on an empty array. toInt keeps the sign, so byte
     * 0xFF becomes -1.
     */
    fun combineBoyaMagicDeviceAttribute(attrId: Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {

        if (cfdLinkDevice is MM1AiDevice) {

            if (attrId == MM1_STA) {
                cfdLinkDevice.MM1_STA = values[0].toInt()
            } else if (attrId == MM1_CHARGING) {
                cfdLinkDevice.MM1_CHARGING = values[0].toInt()
            } else if (attrId == MM1_HP_GAIN) {
                cfdLinkDevice.MM1_HP_GAIN = values[0].toInt()
            } else if (attrId == MM1_NOISE_REDUCTION) {
                // This field is the only one given the raw Byte without toInt, so it keeps its
                // signed byte range of -128 to 127.
                cfdLinkDevice.MM1_NOISE_REDUCTION = values[0]
            } else if (attrId == MM1_OUTPUT_TYPE) {
                cfdLinkDevice.MM1_OUTPUT_TYPE = values[0].toInt()
            } else if (attrId == MM1_AUTO_GAIN) {
                cfdLinkDevice.MM1_AUTO_GAIN = values[0].toInt()
            } else if (attrId == MM1_AUTO_SHUTDOWN) {
                cfdLinkDevice.MM1_AUTO_SHUTDOWN = values[0].toInt()
            } else if (attrId == MM1_RX_SOUND_MODE) {
                cfdLinkDevice.MM1_RX_SOUND_MODE = values[0].toInt()
            } else if (attrId == MM1_SOUND_EQ) {
                // This branch and the version and camera preset branches store the caller's array
                // by reference instead of just its first byte.
                cfdLinkDevice.MM1_SOUND_EQ = values
            } else if (attrId == MM1_SPEAKER) {
                cfdLinkDevice.MM1_SPEAKER = values[0].toInt()
            } else if (attrId == MM1_MUTE) {
                cfdLinkDevice.MM1_MUTE = values[0].toInt()
            } else if (attrId == MM1_SYNC_CAMERA_SWITCH) {
                cfdLinkDevice.MM1_SYNC_CAMERA_SWITCH = values[0].toInt()
            } else if (attrId == MM1_RESET) {
                cfdLinkDevice.MM1_RESET = values[0].toInt()
            } else if (attrId == MM1_VERSION) {
                cfdLinkDevice.MM1_VERSION = values
            } else if (attrId == MM1_CAMERA_PRESETS) {
                cfdLinkDevice.MM1_CAMERA_PRESETS = values
            }
        }
    }

}
