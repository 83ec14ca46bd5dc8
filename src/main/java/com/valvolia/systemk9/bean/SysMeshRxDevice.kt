/*
 * Holds the state of a mesh receiver and its two transmitter slots (tx1, tx2), and refreshes an
 * existing instance from a JSON string. parseRxDeviceString decodes the JSON with GsonUtils into a
 * temporary SysMeshRxDevice and copies a chosen set of fields onto the target object. The target
 * keeps its identity, and every field outside that set keeps its current value.
 */
package com.valvolia.systemk9.bean

import com.valvolia.utilskit.util.GsonUtils

class SysMeshRxDevice : SaraSystemBaseK9Device() {
    /**
     * Like the all*, scanFrequency* and tx*Mac fields and mUsbCMode below, these two are never
     * written by parseRxDeviceString, so they survive a refresh unchanged.
     */
    var activateTx1DefaultFrequency = 0
    var activateTx2DefaultFrequency = 0
    var allFrameRate: ByteArray? = null
    var allSyncState = 0
    var allTxTime: ByteArray? = null
    var allUbCode: ByteArray? = null
    var auFrequencyArr: ByteArray? = null
    var channel1Gain = 0
    var channel1OutModel = 0
    var channel2Gain = 0
    var channel2ListenerVol = 0
    var channel2OutModel = 0
    var channel2Switch = 0
    var scanFrequencyTx1Device: SysMeshTxDevice? = null
    var scanFrequencyTx2Device: SysMeshTxDevice? = null
    var soundWaves: ByteArray? = null
    var tx1Battery = 0
    var tx1Color = 0
    var tx1Frequency = 0f
    var tx1Info: ByteArray? = null
    var tx1OutPower = 0
    var tx1RecordState = 0
    var tx1Signal = 0
    var tx2Battery = 0
    var tx2Color = 0
    var tx2Frequency = 0f
    var tx2Info: ByteArray? = null
    var tx2OutPower = 0
    var tx2RecordState = 0
    var tx2Signal = 0
    var txColor: ByteArray? = null
    var tx1Mac = ""
    var tx2Mac = ""
    /**
     * Starts at -1, unlike the other Int fields, which start at 0.
     */
    var mUsbCMode = -1


    /**
     * Works on the device argument, not on this, so any instance can refresh any other. Nothing
     * happens when device is null or infoString is empty.
     */
    fun parseRxDeviceString(device: SysMeshRxDevice?, infoString: String) {
        if (device != null && infoString.isNotEmpty()) {
            val rxDevice = GsonUtils.fromJson(infoString, SysMeshRxDevice::class.java)
            device.apply {
                deviceSerial = rxDevice.deviceSerial
                deviceSn = rxDevice.deviceSn
                deviceName = rxDevice.deviceName
                deviceAliasName = rxDevice.deviceAliasName
                battery = rxDevice.battery
                charge = rxDevice.charge
                mac = rxDevice.mac
                sleep = rxDevice.sleep
                batteryType = rxDevice.batteryType
                firmwareVersion = rxDevice.firmwareVersion
                standbyTime = rxDevice.standbyTime
                deviceLanguage = rxDevice.deviceLanguage
                versionRk  = rxDevice.versionRk
                version2_4  = rxDevice.version2_4
                versionMesh  = rxDevice.versionMesh
                versionKT  = rxDevice.versionKT
                lastOnLineTime  = rxDevice.lastOnLineTime
                rssi = rxDevice.rssi
                // Both transmitter frequencies are cleared to 0f instead of being copied, even
                // when the JSON carries values for them.
                tx1Frequency = 0f
                tx2Frequency = 0f
                channel1OutModel = rxDevice.channel1OutModel
                channel1Gain = rxDevice.channel1Gain
                channel2Switch = rxDevice.channel2Switch
                channel2OutModel  = rxDevice.channel2OutModel
                channel2Gain  = rxDevice.channel2Gain
                channel2ListenerVol  = rxDevice.channel2ListenerVol
                // Arrays are assigned by reference from the temporary parsed object, not copied
                // element by element.
                auFrequencyArr  = rxDevice.auFrequencyArr
                soundWaves  = rxDevice.soundWaves
                txColor  = rxDevice.txColor
                tx1Info  = rxDevice.tx1Info
                tx2Info  = rxDevice.tx2Info
                tx1Color  = rxDevice.tx1Color
                tx2Color  = rxDevice.tx2Color
                tx1Battery  = rxDevice.tx1Battery
                tx2Battery  = rxDevice.tx2Battery
                tx1Signal  = rxDevice.tx1Signal
                tx2Signal  = rxDevice.tx2Signal
                tx1OutPower  = rxDevice.tx1OutPower
                tx2OutPower  = rxDevice.tx2OutPower
                tx1RecordState  = rxDevice.tx1RecordState
                tx2RecordState  = rxDevice.tx2RecordState
                activationState  = rxDevice.activationState
                countryIndex  = rxDevice.countryIndex
            }
        }
    }

}
