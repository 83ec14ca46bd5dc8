/*
 * Routes an attribute id and raw payload onto a device object through two dispatchers that share
 * one id table, one for WiTalkNeoFpDevice and one for WiTalkNeoPPDevice. FP-side ids run from 0x01
 * to 0x14 and PP-only ids from 0x1E to 0x27. The PP dispatcher also accepts four FP-numbered ids
 * and writes them into PP fields, so the same id lands in different fields depending on which
 * method is called. Each method first checks the device type and does nothing when it does not
 * match. Single values take the first byte as an Int, and status, control and version attributes
 * keep the whole array.
 */
package com.valvolia.device

import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.WiTalkNeoFpDevice
import com.valvolia.device.bean.WiTalkNeoPPDevice

object WiTalkNightNeoAttrId {

    const val fpSta = 0x01
    const val fpCharging = 0x02
    /**
     * Despite the pp prefix, 0x03 and 0x04 sit in the FP block and are handled only by the FP
     * dispatcher.
     */
    const val ppMaxNum = 0x03

    const val ppPairNum = 0x04
    const val ppNetWorkStatus = 0x05
    const val fpMute = 0x06
    const val fpCodeMatching = 0x07
    const val fpCodeClearing = 0x08
    const val DECTFrequencyBand = 0x09
    const val fpConferenceMuteControl = 0x0A
    const val fpBroadcast = 0x0B
    const val fpMCUVersion = 0x0C
    const val fpAvdOrTeLinkVersion = 0x0D
    const val fpVoicePackVersion = 0x0E
    const val fpReset = 0x0F

    const val fpVoiceAB2026A3Version = 0x10
    const val fpToSlaveUpgrade = 0x11

    const val ppMicMuteControl = 0x12

    const val fpUpgradeProgress = 0x13

    const val fpVoiceWS300Version = 0x14




    /**
     * The PP block starts at 0x1E, and no id here uses 0x15 to 0x1D.
     */
    const val ppSta = 0x1E
    const val ppCharging = 0x1F
    const val ppMCUVersion = 0x20
    const val ppAvdOrTeLinkVersion = 0x21
    const val ppVoicePackVersion = 0x22
    const val ppUpgradeProgress = 0x23
    const val ppFinder = 0x24
    const val ppSingleNetWorkStatus = 0x25
    const val ppAB2026A3Version = 0x26
    const val ppWS300Version = 0x27




    /**
     * An id with no branch, including any PP-only id from 0x1E up, leaves the device untouched.
     * Scalar branches read values[0], so an empty payload throws for them, and bytes above 0x7F
     * become negative after toInt().
     */
    fun fpTalk9NeoDeviceAttribute(attrId: Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {

        if(cfdLinkDevice is WiTalkNeoFpDevice) {


            when (attrId) {
                fpSta -> cfdLinkDevice.fpSta = values[0].toInt()
                fpCharging -> cfdLinkDevice.fpCharging = values[0].toInt()
                ppMaxNum -> cfdLinkDevice.ppMaxNum = values[0].toInt()
                ppPairNum -> cfdLinkDevice.ppPairNum = values[0].toInt()
                // Network status keeps the whole payload, unlike the single-byte counts above it.
                ppNetWorkStatus -> cfdLinkDevice.ppNetWorkStatus = values
                fpMute -> cfdLinkDevice.fpMute = values[0].toInt()
                fpCodeMatching -> cfdLinkDevice.fpCodeMatching = values[0].toInt()
                fpCodeClearing -> cfdLinkDevice.fpCodeClearing = values[0].toInt()
                DECTFrequencyBand -> cfdLinkDevice.fpDECTFrequencyBand = values[0].toInt()
                fpConferenceMuteControl -> cfdLinkDevice.fpConferenceMuteControl = values
                fpBroadcast -> cfdLinkDevice.fpBroadcast = values[0].toInt()
                fpMCUVersion -> cfdLinkDevice.fpMCUVersion = values
                fpAvdOrTeLinkVersion -> cfdLinkDevice.fpAvdOrTeLinkVersion = values
                fpVoicePackVersion -> cfdLinkDevice.fpVoicePackVersion = values
                fpReset -> cfdLinkDevice.fpReset = values[0].toInt()
                fpVoiceAB2026A3Version -> cfdLinkDevice.fpVoiceAB2026A3Version = values
                // Id 0x11 writes the property named FpToSlaveUpgradeStatus, not a property named
                // after the id.
                fpToSlaveUpgrade -> cfdLinkDevice.FpToSlaveUpgradeStatus = values[0].toInt()
                ppMicMuteControl -> cfdLinkDevice.ppMicMuteControl = values
                fpUpgradeProgress -> cfdLinkDevice.fpUpgradeProgress = values[0].toInt()
                fpVoiceWS300Version -> cfdLinkDevice.fpVoiceWS300Version = values
            }
        }
    }


    /**
     * FP-only ids such as fpSta 0x01 or fpCharging 0x02 have no branch here and are ignored.
     */
    fun ppTalk9NeoDeviceAttribute(attrId: Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {

        if(cfdLinkDevice is WiTalkNeoPPDevice) {


            // mute, code matching, frequency band and reset share their ids with the FP side
            when (attrId) {
                // For example, an attrId of 0x06 passed to this method sets ppMute, and the FP
                // device's fpMute is left alone.
                fpMute -> cfdLinkDevice.ppMute = values[0].toInt()
                fpCodeMatching -> cfdLinkDevice.ppCodeMatching = values[0].toInt()
                fpReset -> cfdLinkDevice.ppReset = values[0].toInt()
                DECTFrequencyBand -> cfdLinkDevice.ppDECTFrequencyBand = values[0].toInt()

                ppSta -> cfdLinkDevice.ppSta = values[0].toInt()
                ppCharging -> cfdLinkDevice.ppCharging = values[0].toInt()
                ppMCUVersion -> cfdLinkDevice.ppMCUVersion = values
                ppAvdOrTeLinkVersion -> cfdLinkDevice.ppAvdOrTeLinkVersion = values
                ppVoicePackVersion -> cfdLinkDevice.ppVoicePackVersion = values
                ppUpgradeProgress -> cfdLinkDevice.ppUpgradeProgress = values[0].toInt()
                ppFinder ->  cfdLinkDevice.ppFinder = values[0].toInt()
                // Id 0x25 writes the PP device's ppNetWorkStatus, which is a field of this PP
                // object and not the FP-side id 0x05.
                ppSingleNetWorkStatus -> cfdLinkDevice.ppNetWorkStatus = values
                ppAB2026A3Version -> cfdLinkDevice.ppAB2026A3Version = values
                ppWS300Version -> cfdLinkDevice.ppWS300Version = values
            }
        }
    }

}
