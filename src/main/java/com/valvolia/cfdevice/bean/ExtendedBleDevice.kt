/*
 * Turns a BLE scan result into a device record: advertising bytes are parsed first, then name,
 * colon-free MAC and RSSI come from the scanned BleDevice. Parsing expects a 3-byte flags record
 * at offset 0, then a manufacturer specific record holding the provisioning flag, a 4-byte
 * provisioned code and a mode byte. A 5-byte service data record follows, whose id sets
 * deviceIdType and isK9Device.
 */
package com.valvolia.cfdevice.bean

import android.util.Log
import com.clj.fastble.data.BleDevice
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import okhttp3.internal.toHexString

class ExtendedBleDevice(scanRecord: ByteArray?, bledevice: BleDevice?) {
    val TAG = "ExtendedBleDevice"
    var bledevice: BleDevice? = null
    var deviceName = ""
    var deviceMac = ""
    var rssi = 0
    var deviceIdType = 0
    var isProvisioned = false
    var isK9Device = false
    var isSelected: Boolean = false

    var modeStatus: Int = 0

    var provisionedUniCode = ""

    /**
     * Any of TX, RX, TC or XTX as deviceIdType marks the device as K9.
     */
    var TX = 0x01
    var RX = 0x02
    var TC = 0x03
    var XTX = 0x04
    var CF01 = 0x4b39
    var TYPE_16 = 0x16
    var LENGTH_HEADER_FF = 0x0d
    var onlineState = -1 //-1 离线 0 空闲 1  升级中

    companion object {
        var MODE_USER = 0//用户模式
        var MODE_UPDATE = 1//升级模式
    }

    init {
        parseScanRecord(scanRecord, bledevice)
    }

    fun parseScanRecord(scanRecord: ByteArray?, scanBledevice: BleDevice?) {
        if (scanRecord != null) {
            parseScanRecodeData(scanRecord, scanBledevice)
        }
        // Runs after the advertising data, so these values win; a null device leaves them at their
        // defaults.
        if (scanBledevice != null) {
            bledevice = scanBledevice
            deviceName = scanBledevice.name ?: ""
            deviceMac = scanBledevice.mac.replace(":", "")
            rssi = scanBledevice.rssi
        }
    }

    /**
     * 扫描广播解析
     * Reads the flags record, the manufacturer specific record (provisioning state,
     * provisioned unicode, mode status) and the 16-bit service data record (device id type).
     */
    fun parseScanRecodeData(advData: ByteArray?, scanBledevice: BleDevice?) {
        // 19 bytes covers the flags record plus the manufacturer fields up to modeStatus at offset
        // 17.
        if (advData == null || advData.size < 19) {
            return
        }
        val recordData = advData
        val len = recordData[0]
        if (len != 0x02.toByte()) {
            return
        }
        // skip the flags record
        var index = len + 1
        val type = recordData[index]
        // index is 3, so type holds the next record's length byte and index + 1 its AD type.
        if (recordData[index + 1].toInt().and(0xff) == 0xff) {  //首字节判断
            // Offset 12, seven bytes after the provisioning flag at offset 5.
            val provisionIndex = index + 2 + 7
            // Length 13 needs more than 17 bytes, length 14 more than 18, before bytes 12 to 15
            // are copied as hex.
            if (type.toInt() == LENGTH_HEADER_FF) {
                if (recordData.size > provisionIndex + 4 + 1) {
                    provisionedUniCode = MeshParserUtils.bytesToHex(recordData.copyOfRange(provisionIndex, provisionIndex + 4), false)
                }
            } else if (type.toInt() == LENGTH_HEADER_FF + 1) {
                if (recordData.size > provisionIndex + 4 + 2) {
                    provisionedUniCode = MeshParserUtils.bytesToHex(recordData.copyOfRange(provisionIndex, provisionIndex + 4), false)
                }
            }
            isProvisioned = recordData[index + 2] == 0x01.toByte()

            // Offset 17, read whatever the record length.
            modeStatus = recordData[provisionIndex + 4 + 1].toInt()

            Log.d(TAG, "parseScanRecodeData mac= ${scanBledevice?.mac} , modeStatus = ${modeStatus},isProvisioned = ${isProvisioned}" +
                    ",provisionedUniCode = ${provisionedUniCode}" + " ,data=${MeshParserUtils.bytesToHex(recordData, false)}")
        }
        // start of the record following the manufacturer specific record
        val nex = index + (type + 1)
        // With length 13 the next record starts at 3 + 14 = 17; a negative length byte can push it
        // below zero.
        if (nex >= 0 && nex + 5 < recordData.size && recordData[nex] == 0x05.toByte()) {
            index = nex
            index++
            val adType = recordData[index]
            val cfByte = recordData[index + 2]
            index++
            val cfType = MeshParserUtils.bytesToInt(cfByte, recordData[index])
            if (adType.toInt() == TYPE_16 && cfType == CF01) {
                index++
                index++
                deviceIdType = MeshParserUtils.bytesToInt(recordData[index + 1], recordData[index])
                Log.d(TAG, "deviceIdType=" + deviceIdType + ",index=" + index)

                when (deviceIdType) {
                    TX, RX, TC, XTX -> {
                        isK9Device = true
                    }
                }
            } else {
                LogUtil.d(TAG, "return@let cfType=${cfType.toHexString()}")
            }

        }

    }

    override fun toString(): String {
        return "ExtendedBleDevice(bledevice=${bledevice?.getName()}, " +
                "deviceName='$deviceName', deviceMac='$deviceMac', rssi=$rssi, deviceIdType=$deviceIdType, " +
                "isProvisioned=$isProvisioned, isK9Device=$isK9Device)"
    }


}
