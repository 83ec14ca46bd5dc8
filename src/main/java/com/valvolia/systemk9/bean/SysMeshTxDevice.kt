/*
 * Models a mesh transmitter device on top of the timecode device base, adding audio, recording, RF
 * and file-list state. parseTxDeviceString turns a JSON status string into a throwaway instance,
 * then copies chosen fields onto an existing device, so live objects stay in place while their
 * values refresh. getFrameByIndex turns a frame-rate index into display text from a fixed table.
 */
package com.valvolia.systemk9.bean

import com.valvolia.utilskit.util.GsonUtils

class SysMeshTxDevice: BaseTimeCodeDevice() {
    var mute = 0
    var gain = 0
    var recordState = 0
    var listenerVol = 0
    var rfPower = 0
    var realTimeVolNum = 0
    /**
     * Starts at -1 rather than 0, and parseTxDeviceString never copies it.
     */
    var realTimeVolDelayTime = -1
    var realTimeVol:ByteArray? = null
    var lowCut = 0
    var inputModel = 0
    var recordModel = 0
    var memoryRemain = 0
    var activateDefaultFrequency:Int = 0
    var frequency:Float = 0f


    /**
     * Valid indices are 0 to 11, and several share a label: 3, 4, 9 and 10 all give "29.97".
     */
    private val arrayTxFrame = arrayOf(
        "23.98","24","25","29.97","29.97","30","25","30","25","29.97","29.97","30"
    )

    /**
     * Index -1 yields "0", and any other index outside 0..11 throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getFrameByIndex(index: Int): String {
        return if(index == -1) "0" else arrayTxFrame[index]
    }

    var recordFileTotal = 0
    var sysMeshTxUploadFile: SysMeshTxUploadFile? = null
    var sysMeshTxUploadFileList: MutableList<SysMeshTxUploadFile> = mutableListOf()
    var colorBg = 0
    var mAmplitudeLimiterState = 0//削峰
    var currFilePlayState = 0
    var currFileSerial = 0
    var mHighCutState = 0 //高切

    /**
     * Ignores this and fills the passed device. Fields left off the copy list keep their current
     * values on the target, such as the real-time volume data, the upload file list, the limiter,
     * the high-cut and the playback state.
     */
    fun parseTxDeviceString(device: SysMeshTxDevice?, infoString: String){
        if (device == null)
            return
        if (infoString.isEmpty())
            return

        val other = GsonUtils.fromJson(infoString, SysMeshTxDevice::class.java)

        device.deviceSerial = other.deviceSerial
        device.deviceSn = other.deviceSn
        device.deviceName = other.deviceName
        device.deviceAliasName = other.deviceAliasName
        device.battery = other.battery
        device.charge = other.charge
        device.mac = other.mac
        device.sleep = other.sleep

        device.batteryType = other.batteryType
        device.firmwareVersion = other.firmwareVersion
        device.standbyTime = other.standbyTime
        device.deviceLanguage = other.deviceLanguage
        device.versionRk = other.versionRk
        device.version2_4 = other.version2_4
        device.versionMesh = other.versionMesh
        device.versionKT = other.versionKT

        device.lastOnLineTime = other.lastOnLineTime
        device.rssi = other.rssi
        // Reset to 0 rather than taking the parsed value.
        device.frequency = 0f
        device.mute = other.mute
        device.gain = other.gain
        device.recordState = other.recordState
        device.deviceDateStr = other.deviceDateStr
        device.deviceTime = other.deviceTime
        device.listenerVol = other.listenerVol
        device.lowCut = other.lowCut
        device.inputModel = other.inputModel
        device.recordModel = other.recordModel
        device.memoryRemain = other.memoryRemain
        device.rfPower = other.rfPower
        device.sysMeshTxUploadFile = other.sysMeshTxUploadFile
        device.recordFileTotal = other.recordFileTotal
        device.colorBg = other.colorBg

        device.frameRateIndex = other.frameRateIndex
        device.timeCodeModel = other.timeCodeModel
    }
}
