/*
 * Holds the state of a mesh time-code device and refreshes an existing instance from JSON.
 * parseTcDeviceString decodes infoString with GsonUtils into a temporary object and copies
 * identity, version and a few time-code settings onto the target. getFrameByIndex maps a
 * frame-rate index to its display text.
 */
package com.valvolia.systemk9.bean

import com.valvolia.utilskit.util.GsonUtils

class SysMeshTcDevice : BaseTimeCodeDevice() {
    var lockState = 0
    var mAutoSyncInterval = 0
    var mAutoSyncRemainingTime = 0
    var mTcAutoSyncState = 0
    var remainingTime = 0
    var tcHomeStyle = 0
    var tcLineInput = 0
    var tcLockScreenTime = 0
    var tcOutputModel = 0
    /**
     * parseTcDeviceString leaves these labels and the lock, auto-sync, remaining-time, line-input
     * and channel fields unchanged.
     */
    var timeCodeType1: String = "free Run"
    var timeCodeType2: String = "LTC"
    var remainingTimeStr = ""
    var tcChannel = ""
    var versionST = "0.0"

    override fun getFrameByIndex(index: Int): String {
        // -1 gives "0". Any other index must lie in 0..11, or the lookup throws
        // ArrayIndexOutOfBoundsException. For example, index 3 gives "29.97".
        return if (index == -1) "0" else arrayTcFrame[index]
    }

    /**
     * The last six entries repeat the first six, so index i and index i + 6 give the same rate, as
     * 3 and 9 do.
     */
    private val arrayTcFrame = arrayOf(
        "23.98", "24", "25", "29.97", "29.97",
        "30", "23.98", "24", "25", "29.97", "29.97", "30"
    )

    /**
     * Null device or empty infoString makes this a no-op.
     */
    fun parseTcDeviceString(device: SysMeshTcDevice?, infoString: String) {
        if (device != null && infoString.isNotEmpty()) {
            val tcDevice = GsonUtils.fromJson(infoString, SysMeshTcDevice::class.java)
            device.apply {
                deviceSerial = tcDevice.deviceSerial
                deviceSn = tcDevice.deviceSn
                deviceName = tcDevice.deviceName
                deviceAliasName = tcDevice.deviceAliasName
                battery = tcDevice.battery
                charge = tcDevice.charge
                mac = tcDevice.mac
                sleep = tcDevice.sleep
                batteryType = tcDevice.batteryType
                firmwareVersion = tcDevice.firmwareVersion
                standbyTime = tcDevice.standbyTime
                deviceLanguage = tcDevice.deviceLanguage
                versionRk = tcDevice.versionRk
                version2_4 = tcDevice.version2_4
                versionMesh = tcDevice.versionMesh
                versionKT = tcDevice.versionKT
                versionST = tcDevice.versionST
                lastOnLineTime = tcDevice.lastOnLineTime
                rssi = tcDevice.rssi
                timeCodeModel = tcDevice.timeCodeModel
                tcOutputModel = tcDevice.tcOutputModel
                tcLockScreenTime = tcDevice.tcLockScreenTime
                tcHomeStyle = tcDevice.tcHomeStyle
            }
        }
    }
}
