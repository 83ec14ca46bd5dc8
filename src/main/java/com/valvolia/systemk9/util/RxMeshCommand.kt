/*
 * Decodes messages reported by an RX receiver into a SysMeshRxDevice and persists the result. A
 * caller passes the message code and raw frame to updateRxAttributes, which routes it to one
 * parser per code. Each parser checks the frame length, reads fixed byte offsets (payload from
 * index 3, two-byte values with the higher index as the high byte), and writes fields onto the
 * device. The whole device is then serialized to JSON and stored against its MAC. parseRxMeshData
 * handles the full info frame and can also create the device, while the numeric codes for both
 * directions and their label maps are kept alongside.
 */
package com.valvolia.systemk9.util

import android.text.TextUtils
import android.util.Log
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * 处理rx 指令类
 */
object RxMeshCommand {
    val TAG = "RxMeshCommand"

    //reciver转app的指令
    val rxInfo = 0x1001
    val rxUpdateBattery = 0x1002
    val rxUpdateCharge = 0x1003
    val rxUpdateFrequencyTx1 = 0x1004
    val rxUpdateFrequencyTx2 = 0x1005
    val rxUpdateAlias = 0x1006
    val rxUpdateSleepTime = 0x1007
    val rxUpdateChannel1Output = 0x1008
    val rxUpdateChannel1Gain = 0x1009
    val rxUpdateChannel2Switch = 0x100A
    val rxUpdateChannel2Output = 0x100B
    val rxUpdateChannel2Gain = 0x100C
    val rxUpdateChannel2ListenerVol = 0x100D
    val rxUpdateBatteryType = 0x100E
    val rxUpdateStandByTime = 0x100F
    val rxUpdateLnaguage = 0x1010
    val rxUpdateTx1Info = 0x1011
    val rxUpdateTx2Info = 0x1012

    /**
     * Codes 0x1013 to 0x1017 have no constant here, so a report with one of them reaches no parser
     * in updateRxAttributes and the device is only saved unchanged.
     */
    val rxUpdateFre = 0x1018
    val rxUpdateTx1Mac = 0x1019
    val rxUpdateTx2Mac = 0x101A
    val rxUpdateActiva = 0x101B

    val rxUpdateFrequencyIndex = 0x101C
    val RX_REPORT_SPECIAL_COUNTRY_VERSION = 0x101D
    val RX_REPORT_USB_C_MODE = 0x101E

    //app转reciver的指令
    val rxChannel1Fre = 0x2001
    val rxChannel2Fre = 0x2002
    val rxDeviceAliasName = 0x2003
    val rxSleepTime = 0x2004
    val channel1OutModel = 0x2005
    val channel1Gain = 0x2006
    val channel1Switch = 0x2007
    val channel2OutModel = 0x2008
    val channel2Gain = 0x2009
    val batteryType = 0x200A
    val standByTime = 0x200B
    val language = 0x200C
    val colorType = 0x200D
    val rxShutDown = 0x200E
    val rxAutoFre = 0x200F

    /**
     * 0x2010 and 0x2016 are skipped. getTx1Mac, getTx2Mac and rxSetCountryFrequency are app-side
     * codes, yet updateRxAttributes also accepts them as incoming codes and parses the reply frame
     * under the same value.
     */
    val getTx1Mac = 0x2011
    val getTx2Mac = 0x2012
    val rxChannel2ListenerVol = 0x2013
    val rxPreset = 0x2014
    val rxChannel_1_2_Gain = 0x2015
    val rxSetCountryFrequency = 0x2017
    val RX_SET_SCAN_BAND = 0x2018
    val RX_SET_USB_C_MODE = 0x2019

    val appSendOpCode: Int = 0xe2
    /**
     * Maps codes to log labels. Every 0x10xx report constant is present, plus the app-side preset,
     * shutdown, both MAC requests, country frequency and scan band codes, whose labels describe
     * them as receiver replies.
     */
    val mapUpdateCommand: HashMap<Int, String> = HashMap<Int, String>().apply {
        put(rxInfo, "RX 返回Info")
        put(rxUpdateBattery, "RX 电量改变")
        put(rxUpdateCharge, "RX 充电状态改变")
        put(rxUpdateFrequencyTx1, "RX tx1频段改变")
        put(rxUpdateFrequencyTx2, "RX tx2频段改变")
        put(rxUpdateAlias, "RX 设备别名改变")
        put(rxUpdateSleepTime, "RX 休眠时间改变")
        put(rxUpdateChannel1Output, "RX 通道1输出模式改变")
        put(rxUpdateChannel1Gain, "RX 通道1输出增益改变")
        put(rxUpdateChannel2Switch, "RX 通道2开关状态改变")
        put(rxUpdateChannel2Output, "RX 通道2输出模式改变")
        put(rxUpdateChannel2Gain, "RX 通道2具体增益改变")
        put(rxUpdateChannel2ListenerVol, "RX 通道2监听音量改变")
        put(rxUpdateBatteryType, "RX 电池类型改变")
        put(rxUpdateStandByTime, "RX 待机时长改变")
        put(rxUpdateLnaguage, "RX 设备语言改变")
        put(rxUpdateTx1Info, "RX 连接的TX1信息改变")
        put(rxUpdateTx2Info, "RX 连接的TX2信息改变")
        put(rxUpdateTx1Mac, "RX TX1 MAC地址上传")
        put(rxUpdateTx2Mac, "RX TX2 MAC地址上传")
        put(rxPreset, "RX 预设参数设置结果状态")
        put(rxUpdateFre, "RX 上报自动扫频结果")
        put(rxShutDown, "RX 关机")
        put(getTx1Mac, "RX 获取TX1 MAC地址")
        put(getTx2Mac, "RX 获取TX2 MAC地址")
        put(rxUpdateFrequencyIndex, "RX 上报频段列表改变")
        put(rxUpdateActiva, "RX 上报激活请求")
        put(rxSetCountryFrequency, "RX 设置rx频段列表返回")
        put(RX_SET_SCAN_BAND,"RX扫频频段列表设置返回")
        put(RX_REPORT_SPECIAL_COUNTRY_VERSION,"RX 上报特殊国家版本")
        put(RX_REPORT_USB_C_MODE,"RX 上报USB-C模式")
    }
    /**
     * Holds only the two MAC request codes, with the same labels they have in mapUpdateCommand.
     */
    val mapGetAttributeCommand: HashMap<Int, String> = HashMap<Int, String>().apply {
        put(getTx1Mac, "RX 获取TX1 MAC地址")
        put(getTx2Mac, "RX 获取TX2 MAC地址")
    }

    /**
     * Picks the display name by precedence: a non-empty alias, then a non-empty device name, then
     * a fixed default. TextUtils.isEmpty treats both null and "" as empty, so the default appears
     * only when alias and name are both empty, e.g. for a device object not yet passed through
     * parseRxMeshData.
     */
    fun gainMeshRxDeviceAliasName(device: SysMeshRxDevice): String {
        val audioConfig: String
        if (TextUtils.isEmpty(device.deviceAliasName)) {
            if (TextUtils.isEmpty(device.deviceName)) {
                audioConfig = "K9D-RX"
            } else {
                audioConfig = device.deviceName
            }
        } else {
            audioConfig = device.deviceAliasName
        }
        return audioConfig
    }

    /**
     * Single-byte report: bytes 0 and 1 hold the message code (as dealRxActivationState reads
     * them), byte 2 is not read by any parser here, and byte 3 is the value. Frames under 4 bytes
     * are ignored and the old value stays. toInt() sign-extends, so a byte 0xC8 is stored as -56.
     */
    fun parseRxBattery(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        val battery = array[3]
        device.battery = battery.toInt()
    }


    /**
     * Same layout as parseRxBattery; the charge state comes from byte 3.
     */
    fun parseRxCharge(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        val charge = array[3]
        device.charge = charge.toInt()
        Log.d(TAG, "charge=${device.charge}")
    }


    /**
     * Byte 4 is placed before byte 3, so byte 4 is the high byte of the pair; the hex string is
     * then parsed in base 16. Example: array[3]=0x2C and array[4]=0x12 give "122C", which is 4652.
     */
    fun parseFrequencyTx1(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 5) {
            return
        }
        val tx1Frequency = MeshParserUtils.bytesToHex(
            byteArrayOf(
                array[4],
                array[3]
            ), false
        ).toInt(16)
        // A point is inserted after the third digit: 4652 becomes "465.2" and 65535 becomes
        // "655.35". Values below 100 have fewer than three digits and are stored unchanged, so 0
        // becomes 0.0.
        val sb1 = StringBuilder()
        sb1.append(tx1Frequency)
        if (sb1.length >= 3) sb1.insert(3, ".")
        device.tx1Frequency = sb1.toString().toFloat()
    }


    /**
     * Same decoding as parseFrequencyTx1, written to tx2Frequency.
     */
    fun parseFrequencyTx2(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 5) {
            return
        }
        val tx2Frequency = MeshParserUtils.bytesToHex(
            byteArrayOf(
                array[4],
                array[3]
            ), false
        ).toInt(16)
        val sb2 = StringBuilder()
        sb2.append(tx2Frequency)
        if (sb2.length >= 3) sb2.insert(3, ".")
        device.tx2Frequency = sb2.toString().toFloat()
    }

    /**
     * The alias is a fixed five bytes at indexes 3 to 7, so at least 8 bytes are required. The
     * bytes go to hex and back to text through MeshParserUtils, so this frame cannot carry a name
     * longer than five bytes.
     */
    fun parseAliaName(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 8) {
            return
        }
        val nameBytes = byteArrayOf(
            array[3],
            array[4],
            array[5],
            array[6],
            array[7]
        )
        device.deviceAliasName =
            MeshParserUtils.hexToString(MeshParserUtils.bytesToHex(nameBytes, false))
        Log.d(TAG, "deviceAliasName=${device.deviceAliasName}")
    }

    /**
     * Uses the same two-byte order as the frequency parsers but keeps the plain integer: 0x2C at
     * index 3 and 0x01 at index 4 give "012C", which is 300.
     */
    fun parseSleepTime(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 5) {
            return
        }
        device.sleep = MeshParserUtils.bytesToHex(
            byteArrayOf(
                array[4],
                array[3]
            ), false
        ).toInt(16)
        Log.d(TAG, "sleepTime=${device.sleep}")
    }

    /**
     * Every parser from here to parseDeviceLanguage shares the layout of parseRxBattery: a single
     * signed byte at index 3, ignored when the frame has fewer than 4 bytes.
     */
    fun parseChannel1OutModel(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.channel1OutModel = array[3].toInt()
        Log.d(TAG, "channel1OutModel=${device.channel1OutModel}")
    }

    fun parseChannel1Gain(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.channel1Gain = array[3].toInt()
        Log.d(TAG, "channel1Gain=${device.channel1Gain}")
    }


    fun parseChannel2Switch(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.channel2Switch = array[3].toInt()
        Log.d(TAG, "channel2Switch=${device.channel2Switch}")
    }

    fun parseChannel2OutModel(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.channel2OutModel = array[3].toInt()
        Log.d(TAG, "channel2OutModel=${device.channel2OutModel}")
    }

    fun parseChannel2Gain(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.channel2Gain = array[3].toInt()
        Log.d(TAG, "channel2Gain=${device.channel2Gain}")
    }

    fun parseChannel2ListenerVol(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.channel2ListenerVol = array[3].toInt()
        Log.d(TAG, "channel2ListenerVol=${device.channel2ListenerVol}")
    }


    fun parseBatteryType(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.batteryType = array[3].toInt()
        Log.d(TAG, "batteryType=${device.batteryType}")
    }

    /**
     * In the full info frame standbyTime is also one byte (index 35), while sleep takes two.
     */
    fun parseStandbyTime(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.standbyTime = array[3].toInt()
        Log.d(TAG, "rx standbyTime=${device.standbyTime}")
    }

    fun parseDeviceLanguage(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        device.deviceLanguage = array[3].toInt()
        Log.d(TAG, "deviceLanguage=${device.deviceLanguage}")
    }

    /**
     * Keeps the raw five bytes from index 3 to 7 and also takes the first of them as tx1Signal. In
     * parseRxMeshData the TX1 block likewise starts with the signal byte at index 39, followed by
     * battery, output power and record state.
     */
    fun parseTx1Info(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 8) {
            return
        }
        device.tx1Info = byteArrayOf(
            array[3],
            array[4],
            array[5],
            array[6],
            array[7]
        )
        device.tx1Signal = array[3].toInt()
        Log.d("RxDetailTx", "tx1Info=${MeshParserUtils.bytesToHex(device.tx1Info, false)}")
    }

    /**
     * Mirror of parseTx1Info for the second transmitter, with the same 8-byte minimum.
     */
    fun parseTx2Info(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 8) {
            return
        }
        device.tx2Info = byteArrayOf(
            array[3],
            array[4],
            array[5],
            array[6],
            array[7]
        )
        device.tx2Signal = array[3].toInt()
        Log.d("RxDetailTx", "tx2Info=${MeshParserUtils.bytesToHex(device.tx2Info, false)}")
    }


    /**
     * 自动扫频结果，从第4个字节起为频段数据
     */
    private fun parseAutoFreInfo(array: ByteArray, device: SysMeshRxDevice) {
        // At least one byte from index 4 onward is required. copyOfRange(4, size) returns a new
        // array holding everything from index 4 to the end, so a 9-byte frame yields 5 bytes; byte
        // 3 is not stored.
        if (array.size < 5) {
            return
        }
        LogUtil.e(
            "ScanFrequency",
            "parseAutoFreInfo array = ${MeshParserUtils.bytesToHex(array, false)}"
        )
        device.auFrequencyArr = array.copyOfRange(4, array.size)
    }

    /**
     * The MAC is the six bytes at indexes 3 to 8, rendered as hex in frame order, so 9 bytes is
     * the minimum. Both the TX1 report code and the TX1 request code land here, so their replies
     * must share this layout.
     */
    private fun parseTx1Mac(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 9) {
            return
        }
        device.tx1Mac = MeshParserUtils.bytesToHex(
            byteArrayOf(
                array[3],
                array[4],
                array[5],
                array[6],
                array[7],
                array[8]
            ), false
        )
        Log.d(TAG, "parseTx1Mac=${device.tx1Mac}")
    }

    private fun parseTx2Mac(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 9) {
            return
        }
        Log.d(TAG, "parseTx2Mac")
        // The sleep blocks whichever thread delivered the frame for 50 ms on every TX2 MAC
        // message. updateRxAttributes saves to the database only after this returns.
        Thread.sleep(50)
        device.tx2Mac = MeshParserUtils.bytesToHex(
            byteArrayOf(
                array[3],
                array[4],
                array[5],
                array[6],
                array[7],
                array[8]
            ), false
        )
        Log.d(TAG, "parseTx2Mac=${device.tx2Mac}")
    }


    /**
     * Rebuilds the code from bytes 1 and 0 of the frame and compares it with rxUpdateActiva before
     * marking the device not activated. Any other value leaves activationState as it was. Only 3
     * bytes are required because no payload byte is read.
     */
    private fun dealRxActivationState(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 3) {
            return
        }
        val callback = MeshParserUtils.bytesToInt(array[1], array[0])
        if (callback == rxUpdateActiva) {
            //0代表未激活
            device.activationState = 0
            Log.d(
                TAG, "dealRxActivationState 收到 rx mac = ${device.mac} 未激活"
            )
        }
    }

    private fun parseRxFrequencyListBack(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        // Byte 3 is a status. Zero sets activationState to 1 and stores the position of the
        // current country setting in CommonUtils.countryCodeArray; indexOf gives -1 when the code
        // is absent. A nonzero status changes nothing.
        val callback = array[3]
        if (callback == 0.toByte()) {
            //0代表激活成功
            device.activationState = 1
            val countryCode = SystemSetting.countryCode
            device.countryIndex = CommonUtils.countryCodeArray.indexOf(countryCode)
            Log.d(
                TAG,
                "parseRxFrequencyListBack 收到 rx列表设置返回 mac = ${device.mac} 激活成功: code=${countryCode},indexCountry=${device.countryIndex}"
            )
        }
    }

    //上报 USB-C 模式
    private fun parseRxUsbCMode(array: ByteArray, device: SysMeshRxDevice) {
        // This log runs before the length check, so frames too short to parse are still recorded.
        LogUtil.d("Nickel",
            "parseRxUsbCMode array = ${MeshParserUtils.bytesToHex(array, false)} deviceMac = ${device.mac}")
        if (array.size < 4) {
            return
        }
        device.mUsbCMode = array[3].toInt()
        LogUtil.d("Nickel",
            "parseRxUsbCMode it.mUsbCMode = ${device.mUsbCMode}")
    }

    /**
     * Byte 3 becomes frequencyBrandIndex, the same field the full info frame fills from index 67.
     */
    private fun parseUpdateRxFrequencyIndex(array: ByteArray, device: SysMeshRxDevice) {
        if (array.size < 4) {
            return
        }
        val frequencyBrandIndex = array[3]
        device.frequencyBrandIndex = frequencyBrandIndex.toInt()
    }

    /**
     * Byte 3 becomes mSpecialCountryVersion. parseRxMeshData does not read this field, so within
     * this file only this report sets it.
     */
    private fun parseRxSpecialCountryVersionFromMeshData(
        array: ByteArray,
        device: SysMeshRxDevice
    ) {
        if (array.size < 4) {
            return
        }
        device.mSpecialCountryVersion = array[3].toInt()
    }

    /**
     * Entry point for each incoming receiver frame. mesCmd selects one parser, which mutates
     * device in place, and the device is saved afterwards. All codes are distinct, so the branch
     * order does not matter. For rxInfo the return value of parseRxMeshData is dropped; because
     * device is non-null, that call fills the same object.
     */
    fun updateRxAttributes(
        mesCmd: Int,
        array: ByteArray,
        device: SysMeshRxDevice
    ) {
        if (mesCmd == rxInfo) {
            parseRxMeshData(array, device)
        } else if (mesCmd == rxUpdateBattery) {
            parseRxBattery(array, device)
        } else if (mesCmd == rxUpdateCharge) {
            parseRxCharge(array, device)
        } else if (mesCmd == rxUpdateFrequencyTx1) {
            parseFrequencyTx1(array, device)
        } else if (mesCmd == rxUpdateFrequencyTx2) {
            parseFrequencyTx2(array, device)
        } else if (mesCmd == rxUpdateAlias) {
            parseAliaName(array, device)
        } else if (mesCmd == rxUpdateSleepTime) {
            parseSleepTime(array, device)
        } else if (mesCmd == rxUpdateChannel1Output) {
            parseChannel1OutModel(array, device)
        } else if (mesCmd == rxUpdateChannel1Gain) {
            parseChannel1Gain(array, device)
        } else if (mesCmd == rxUpdateChannel2Switch) {
            parseChannel2Switch(array, device)
        } else if (mesCmd == rxUpdateChannel2Output) {
            parseChannel2OutModel(array, device)
        } else if (mesCmd == rxUpdateChannel2Gain) {
            parseChannel2Gain(array, device)
        } else if (mesCmd == rxUpdateChannel2ListenerVol) {
            parseChannel2ListenerVol(array, device)
        } else if (mesCmd == rxUpdateBatteryType) {
            parseBatteryType(array, device)
        } else if (mesCmd == rxUpdateStandByTime) {
            parseStandbyTime(array, device)
        } else if (mesCmd == rxUpdateLnaguage) {
            parseDeviceLanguage(array, device)
        } else if (mesCmd == rxUpdateTx1Info) {
            parseTx1Info(array, device)
        } else if (mesCmd == rxUpdateTx2Info) {
            parseTx2Info(array, device)
        } else if (mesCmd == rxUpdateFre) {
            parseAutoFreInfo(array, device)
        } else if (mesCmd == rxUpdateTx1Mac) {
            parseTx1Mac(array, device)
        } else if (mesCmd == rxUpdateTx2Mac) {
            parseTx2Mac(array, device)
        } else if (mesCmd == getTx1Mac) {
            // The TX1 and TX2 request replies reuse the report parsers, so a request reply and a
            // report must have identical byte layouts.
            parseTx1Mac(array, device)
        } else if (mesCmd == getTx2Mac) {
            parseTx2Mac(array, device)
        } else if (mesCmd == rxUpdateActiva) {
            //rx设备激活
            dealRxActivationState(array, device)
        } else if (mesCmd == rxUpdateFrequencyIndex) {
            //rx设备上报频段列表
            parseUpdateRxFrequencyIndex(array, device)
        } else if (mesCmd == RX_REPORT_SPECIAL_COUNTRY_VERSION) {
            //rx设备上报特殊国家版本
            parseRxSpecialCountryVersionFromMeshData(array, device)
        } else if (mesCmd == rxSetCountryFrequency) {
            //rx 返回设置频段列表
            parseRxFrequencyListBack(array, device)
        } else if (mesCmd == RX_REPORT_USB_C_MODE) {
            //rx 返回USB-C模式
            parseRxUsbCMode(array, device)
        }
        // Runs after every branch, so an unknown code or a frame too short to parse still rewrites
        // the stored JSON with the device's current state.
        saveDeviceStringToDB(device)
    }


    /**
     * 根据mac更新DB里的Device
     */
    private fun saveDeviceStringToDB(deviceRx: SysMeshRxDevice?) {
        // Nothing is stored when the device is null or its MAC is empty. Otherwise the record for
        // that MAC is fetched, its bleDeviceString is replaced with a Gson JSON of the whole
        // device, and the record is written back through insertBleConnectedBean.
        if (deviceRx != null && deviceRx.mac.isNotEmpty()) {
            val saveBean = BLEConnectedDBUtils.queryBleConnectedBeanByMac(deviceRx.mac)
            saveBean.bleDeviceString = GsonUtils.toJson(deviceRx).toString()
            Log.d(TAG, "saveRXDeviceStringToDB bleDeviceString=${saveBean.bleDeviceString}")
            BLEConnectedDBUtils.insertBleConnectedBean(saveBean)
        }
    }


    /**
     * 解析MESH数据 rx首次接入的GATT
     */
    fun parseRxMeshData(array: ByteArray, meshRxDevice: SysMeshRxDevice?): SysMeshRxDevice? {
        // Returns null without touching meshRxDevice when fewer than 2 bytes arrive. Otherwise it
        // fills meshRxDevice, or a new SysMeshRxDevice when that is null, and returns it. Each
        // field below is guarded by a size check on its highest index, so a short frame fills only
        // a prefix and leaves later fields as they were.
        LogUtil.e("RxDetailTx", "parseRxMeshData device.mac = ${meshRxDevice?.mac}")

        // device 为空 表示首次上传数据
        if (array.size < 2) {
            return null
        }
        // Fixed values are written before parsing. The vid and pid defaults are overwritten by
        // indexes 60 to 63 when those are present; attribute, channel id, type and name stay
        // fixed. An existing device's name is replaced here too.
        val device: SysMeshRxDevice = meshRxDevice ?: SysMeshRxDevice()
        device.deviceAttribute = 0
        device.activationState = 1
        device.vid = 0x0001
        device.pid = 0x005b
        device.ch_id = 1
        device.deviceType = SysContant.TYPE_RX
        device.deviceName = "K9_RX"

        Log.d(TAG, "deviceSerial=${device.deviceSerial}")

        // In this frame battery and charge sit at indexes 3 and 4, unlike the single-field
        // reports, where each value is at index 3.
        if (array.size > 3) {
            val battery = array[3]
            device.battery = battery.toInt()
            Log.d(TAG, "battery=${device.battery}")
        }

        if (array.size > 4) {
            val charge = array[4]
            device.charge = charge.toInt()
            Log.d(TAG, "charge=${device.charge}")
        }

        // Frequencies use the byte order of parseFrequencyTx1 (indexes 6 and 5 for TX1, 8 and 7
        // for TX2). Zero is kept as 0.0f; any other value gets a point after its third digit, so
        // 0x1D4C, which is 7500, becomes 750.0.
        if (array.size > 6) {
            val tx1Frequency =
                MeshParserUtils.bytesToHex(byteArrayOf(array[6], array[5]), false)
                    .toInt(16)
            if (tx1Frequency == 0) {
                device.tx1Frequency = 0.0f
            } else {
                val sb1 = StringBuilder()
                sb1.append(tx1Frequency)
                Log.d(TAG, "tx1Frequency sb1=${sb1}")
                sb1.insert(3, ".")
                device.tx1Frequency = sb1.toString().toFloat()
            }
            Log.d(TAG, "tx1Frequency=${device.tx1Frequency}")
        }

        if (array.size > 8) {
            val tx2Frequency =
                MeshParserUtils.bytesToHex(byteArrayOf(array[8], array[7]), false)
                    .toInt(16)
            if (tx2Frequency == 0) {
                device.tx2Frequency = 0.0f
            } else {
                val sb2 = StringBuilder()
                sb2.append(tx2Frequency)
                Log.d(TAG, "tx2Frequency sb2=${sb2}")
                sb2.insert(3, ".")
                device.tx2Frequency = sb2.toString().toFloat()
            }

            Log.d(TAG, "tx2Frequency=${device.tx2Frequency}")
        }

        // Indexes 9 to 14 are not read. The alias is the five bytes at 15 to 19, decoded the same
        // way as in parseAliaName.
        if (array.size > 19) {
            val nameBytes = byteArrayOf(
                array[15],
                array[16],
                array[17],
                array[18],
                array[19]
            )
            device.deviceAliasName =
                MeshParserUtils.hexToString(MeshParserUtils.bytesToHex(nameBytes, false))
            Log.d(TAG, "deviceAliasName=${device.deviceAliasName}")
        }

        if (array.size > 21) {
            // The two-byte sleep value goes through bytesToInt with the higher index as the first
            // argument. The same argument order is used for pid, vid and the code check in
            // dealRxActivationState.
            device.sleep = MeshParserUtils.bytesToInt(array[21], array[20])
            Log.d(TAG, "sleep=${device.sleep}")
        }

        // Indexes 22 to 28 are single signed bytes in the same order as the 0x1008 to 0x100E
        // reports: channel 1 output and gain, channel 2 switch, output, gain and listener volume,
        // then battery type.
        if (array.size > 22) {
            device.channel1OutModel = array[22].toInt()
            Log.d(TAG, "channel1OutModel=${device.channel1OutModel}")
        }

        if (array.size > 23) {
            device.channel1Gain = array[23].toInt()
            Log.d(TAG, "channel1Gain=${device.channel1Gain}")
        }

        if (array.size > 24) {
            device.channel2Switch = array[24].toInt()
            Log.d(TAG, "channel2Switch=${device.channel2Switch}")
        }

        if (array.size > 25) {
            device.channel2OutModel = array[25].toInt()
            Log.d(TAG, "channel2OutModel=${device.channel2OutModel}")
        }

        if (array.size > 26) {
            device.channel2Gain = array[26].toInt()
            Log.d(TAG, "channel2Gain=${device.channel2Gain}")
        }

        if (array.size > 27) {
            device.channel2ListenerVol = array[27].toInt()
            Log.d(TAG, "channel2ListenerVol=${device.channel2ListenerVol}")
        }

        if (array.size > 28) {
            device.batteryType = array[28].toInt()
            Log.d(TAG, "batteryType=${device.batteryType}")
        }

        //rk版本号
        if (array.size > 30) {
            // Each version pair is printed as two signed decimals joined by a dot. Bytes 1 and 12
            // give "1.12", and a byte above 0x7F would print as a negative number.
            device.versionRk = "${array[29].toInt()}.${array[30].toInt()}"
            Log.d(TAG, "RX versionRk=${device.versionRk}")
        }
        //2.4版本号
        if (array.size > 32) {
            device.version2_4 = "${array[31].toInt()}.${array[32].toInt()}"
            Log.d(TAG, "RX version2_4=${device.version2_4}")
        }
        // mesh
        if (array.size > 34) {
            device.versionMesh = "${array[33].toInt()}.${array[34].toInt()}"
            Log.d(TAG, "RX versionMesh=${device.versionMesh}")
        }

        // Indexes 35 and 36 repeat the standby and language reports; 37 and 38 hold a colour value
        // for each transmitter.
        if (array.size > 35) {
            device.standbyTime = array[35].toInt()
            Log.d(TAG, "standbyTime=${device.standbyTime}")
        }

        if (array.size > 36) {
            device.deviceLanguage = array[36].toInt()
            Log.d(TAG, "deviceLanguage=${device.deviceLanguage}")
        }

        if (array.size > 37) {
            device.tx1Color = array[37].toInt()
            Log.d(TAG, "tx1Color=${device.tx1Color}")
        }

        if (array.size > 38) {
            device.tx2Color = array[38].toInt()
            Log.d(TAG, "tx2Color=${device.tx2Color}")
        }

        //信号强度
        if (array.size > 39) {
            // Indexes 39 to 42 form the TX1 block and 43 to 46 the TX2 block. Each block is
            // ordered signal, battery, output power, record state.
            device.tx1Signal = array[39].toInt()
            LogUtil.e("RxDetailTx", "tx1Signal=${device.tx1Signal}")
        }

        if (array.size > 40) {
            device.tx1Battery = array[40].toInt()
            Log.d(TAG, "tx1Battery=${device.tx1Battery}")
        }

        if (array.size > 41) {
            device.tx1OutPower = array[41].toInt()
            Log.d(TAG, "tx1OutPower=${device.tx1OutPower}")
        }

        if (array.size > 42) {
            device.tx1RecordState = array[42].toInt()
            Log.d(TAG, "tx1RecordState=${device.tx1RecordState}")
        }

        if (array.size > 43) {
            device.tx2Signal = array[43].toInt()
            LogUtil.e("RxDetailTx", "tx2Signal=${device.tx2Signal}")
        }

        if (array.size > 44) {
            device.tx2Battery = array[44].toInt()
            Log.d(TAG, "tx2Battery=${device.tx2Battery}")
        }

        if (array.size > 45) {
            device.tx2OutPower = array[45].toInt()
            Log.d(TAG, "tx2OutPower=${device.tx2OutPower}")
        }

        if (array.size > 46) {
            device.tx2RecordState = array[46].toInt()
            Log.d(TAG, "tx2RecordState=${device.tx2RecordState}")
        }

        // The serial number is the 13 bytes at 47 to 59, so this part needs a frame of at least 60
        // bytes.
        if (array.size > 59) {
            val snBytes = byteArrayOf(
                array[47],
                array[48],
                array[49],
                array[50],
                array[51],
                array[52],
                array[53],
                array[54],
                array[55],
                array[56],
                array[57],
                array[58],
                array[59]
            )
            val snHexStr = MeshParserUtils.bytesToHex(snBytes, false)
            //含连续的0 时显示默认SN K9RX20250212J
            if (snHexStr.isNotEmpty() && snHexStr.contains("0000000000")) {
                device.deviceSn = "K9RX20250212J"
            } else {
                device.deviceSn =
                    MeshParserUtils.hexToString(MeshParserUtils.bytesToHex(snBytes, false))
            }
            Log.d(TAG, "deviceSn=${device.deviceSn},snHexStr=${snHexStr}")
        }

        // vid pid 这里插入
        if (array.size > 61) {
            // pid comes from indexes 60 and 61 and vid from 62 and 63; they replace the defaults
            // set above when the frame is long enough.
            device.pid = MeshParserUtils.bytesToInt(array[61], array[60])
            Log.d(TAG, "pid=${device.pid}")
        }

        if (array.size > 63) {
            device.vid = MeshParserUtils.bytesToInt(array[63], array[62])
            Log.d(TAG, "vid=${device.vid}")
        }

        if (array.size > 65) {
            // Same version formatting as versionRk.
            device.versionKT = "${array[64].toInt()}.${array[65].toInt()}"
            Log.d(TAG, "RX versionKT=${device.versionKT}")
        }


        if (array.size > 66) {
            // Only the country index is masked with 0xFF, so it ranges from 0 to 255 instead of
            // going negative; a byte 0xC8 gives 200. parseRxFrequencyListBack sets this same field
            // from the local country setting.
            device.countryIndex = (array[66].toInt() and 0xFF)
            Log.d(
                TAG,
                "RX countryIndex=${device.countryIndex} ,array[66]=${array[66].toInt()}"
            )
        }

        if (array.size > 67) {
            device.frequencyBrandIndex = array[67].toInt()
            Log.d(
                TAG,
                "RX frequencyBrandIndex=${device.frequencyBrandIndex}"
            )
        }

        if (array.size > 68) {
            // Index 68 is the last byte read. A frame of 69 bytes or more fills every field, and
            // anything beyond that is ignored.
            device.mUsbCMode = array[68].toInt()
            Log.d(
                TAG,
                "RX mUsbCMode=${device.mUsbCMode}"
            )
        }

        device.activationState = 1

        // isHasInfo becomes true for any frame of at least 2 bytes, even one too short to carry
        // any of the fields above.
        device.isHasInfo = true

        Log.d(TAG, "RX isHasInfo=${device.isHasInfo}")

        return device
    }
}
