package com.valvolia.systemk9.ota.utils

import com.mitedex.commonres.utils.logtool.LogUtil
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager

/**
 * Firmware upgrade control words (the first two bytes of every upgrade frame and of its reply)
 * and small helpers of the K9 OTA.
 */
object OtaUtils {
    const val appUpgradeFileBootloader = 0xF001
    const val appUpgradeFileSendAck = 0xF002
    const val appUpgradeFileNoAck = 0xF003
    const val appUpgradeFileVerification = 0xF004
    const val appUpgradeFileSendComplete = 0xF005
    const val appUpgradeXTXFileSendAck = 0xF012
    const val appUpgradeXTXFileNoAck = 0xF013
    const val appUpgradeRXFileSendAck = 0xF022
    const val appUpgradeRXFileNoAck = 0xF023
    const val appUpgradeTCFileSendAck = 0xF032
    const val appUpgradeTCFileNoAck = 0xF033

    fun printLogInfo(tag: String, msg: String) {
        LogUtil.d(tag, msg)
    }

    fun gainDeviceFromMac(mac: String?): SaraSystemBaseK9Device? {
        val key = mac?.replace(":", "") ?: return null
        return SaraSystemK9DeviceManager.systemDeviceList.firstOrNull { it.mac?.replace(":", "") == key }
    }
}
