/*
 * Turns raw mesh packets reported by TX and XTX transmitters into field values on a
 * SysMeshTxDevice, and builds recorded-file entries from file-list replies. updateTxAttributes
 * routes each report code to a small parser, and both transmitter families share the same parser.
 * It then stores the whole device as JSON in the connected-device table. The info packet fills
 * most fields at once, and each field is guarded by the packet length. It sets the frame-rate
 * index before it decodes the embedded time code, so the time-code correction uses that packet's
 * own frame rate. Time-code parsing keeps a 3-second throttle in device.originalPhoneTime and
 * drives the shared timeCoderUtils in SaraSystemK9DeviceManager, but only for the main node.
 */
package com.valvolia.systemk9.util

import android.text.TextUtils
import android.util.Log

import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.bean.SysMeshTxUploadFile
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.TimeUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.MeshParserUtils.byteArray32ToIntBest
import com.mitedex.commonres.utils.MeshParserUtils.bytesToHex
import com.mitedex.commonres.utils.MeshParserUtils.bytesToInt
import com.mitedex.commonres.utils.MeshParserUtils.hexToString

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

/**
 * The object keeps no mutable state of its own. Every parser writes into the SysMeshTxDevice it is
 * given. The time-code parsers also touch SaraSystemK9DeviceManager.timeCoderUtils.
 */
object TxMeshCommand {
    val TAG = "TxMeshCommand"
    /**
     * TX report codes use the 0x30xx range. updateTxAttributes compares the incoming command
     * against these together with their 0x80xx XTX counterparts.
     */
    val txInfo = 0x3001
    val txUpdateBattery = 0x3002
    val txUpdateCharge = 0x3003
    val txUpdateFrequency = 0x3004
    val txUpdateAlias = 0x3005
    val txUpdateMute = 0x3006
    val txUpdateGain = 0x3007
    val txUpdateSleep = 0x3008//设备休眠时间
    val txUpdateRecordState = 0x3009
    val txUpdateTime = 0x300A
    val txUpdateLanguage = 0x300B
    val txUpdateStandbyTime = 0x300C//待机时间
    val txUpdateListenerGain = 0x300D
    val txUpdateLowCut = 0x300E
    val txUpdateInputModel = 0x300F
    val txUpdateRecordModel = 0x3010
    val txUpdateLastCapacity = 0x3011//SD卡的剩余容量
    val txUpdateRfPower = 0x3012
    val txUpdateBatteryType = 0x3013
    val txUpdateFileInfo = 0x3014
    val txUpdateVolWave = 0x3015
    val txUpdateTimeCode = 0x3016
    val txUpdateTimeCodeFrame = 0x3017
    val txUpdateBgColor = 0x3019
    val txUpdatePlayState = 0x301A
    val txUpdateTimeCodeModel = 0x301B
    val txUpdateUbCode = 0x301C
    val txUpdateFrequencyIndex = 0x301D
    val txUpdateActiva = 0x301E
    val TX_FORMAT = 0x301F
    val TX_REPORT_SPECIAL_COUNTRY_VERSION = 0x3020//上报特殊国家版本
    val TX_REPORT_HIGH_CUT_STATE = 0x3021//上报高切状态
    val TX_REPORT_AMPULITUDE_LIMITER_STATE = 0x3022//上报限幅器状态

    /**
     * Command codes in the 0x40xx range go to a TX. Only txSetCountryFrequency from this range is
     * routed by updateTxAttributes.
     */
    val txSetFrequency = 0x4001
    val txSetDeviceAliasName = 0x4002
    val txSetMute = 0x4003
    val txSetGain = 0x4004
    val txSetsleepTime = 0x4005
    val txSetRecordSwitch = 0x4006
    val txSetTime = 0x4007
    val txSetLanguage = 0x4008
    val txSetStandbyTime = 0x4009//待机时间
    val txSetListenerVol = 0x400A
    val txSetLowCut = 0x400B
    val txSetInputModel = 0x400C
    val txSetRecordModel = 0x400D
    val txSetRfPower = 0x400E
    val txSetBatteryType = 0x400F
    val txGetAudioFile = 0x4010
    val txSetTimeCode = 0x4011
    val txSetTimeCodeFrame = 0x4012
    val txSetRecordFormat = 0x4013
    val txSetPlayState = 0x4014
    val txSetShutDown = 0x4015
    val txDeleteRecordFile = 0x4017
    val txSetUbCode = 0x4018
    val txPreset = 0x4019
    val txTimeCodeModel = 0x401A
    val txAskVolWave = 0x401B//获取volWave
    val txSetGroupNum = 0x401D
    val txSyncTimeCode = 0x401E
    val txSyncSignalTc = 0x401F

    val txSetCountryFrequency = 0x4021 //设置频段列表
    val txAskSignalVolWave = 0x4022 //向发射端获取实时音浪信号
    val txGetAudioFileNew = 0x4023
    val TX_SET_SCAN_BAND = 0X4024
    val TX_SET_HIGH_CUT_STATE = 0x4025 //设置高切状态
    val TX_SET_AMPLITUDE_LIMITER_STATE = 0x4026//设置限幅器状态
    /**
     * XTX report codes mirror the TX report codes one for one, with 0x80 in place of 0x30 in the
     * high byte. For example, 0x3004 pairs with 0x8004.
     */
    val XTX_INFO = 0x8001
    val XTX_UPDATE_BATTERY = 0x8002
    val XTX_UPDATE_CHARGE = 0x8003
    val XTX_UPDATE_FREQUENCY = 0x8004
    val XTX_UPDATE_ALIAS = 0x8005
    val XTX_UPDATE_MUTE = 0x8006
    val XTX_UPDATE_GAIN = 0x8007
    val XTX_UPDATE_SLEEP = 0x8008//设备休眠时间
    val XTX_UPDATE_RECORD_STATE = 0x8009
    val XTX_UPDATE_TIME = 0x800A
    val XTX_UPDATE_LANGUAGE = 0x800B
    val XTX_UPDATE_STAND_BY_TIME = 0x800C//待机时间
    val XTX_UPDATE_LISTENER_GAIN = 0x800D
    val XTX_UPDATE_LOW_CUT = 0x800E
    val XTX_UPDATE_INPUT_MODEL = 0x800F
    val XTX_UPDATE_RECORD_MODEL = 0x8010
    val XTX_UPDATE_LAST_CAPACITY = 0x8011//SD卡的剩余容量
    val XTX_UPDATE_RF_POWER = 0x8012
    val XTX_UPDATE_BATTERY_TYPE = 0x8013
    val XTX_UPDATE_FILE_INFO = 0x8014
    val XTX_UPDATE_VOL_WAVE = 0x8015
    val XTX_UPDATE_TIME_CODE = 0x8016
    val XTX_UPDATE_TIME_CODE_FRAME = 0x8017
    val XTX_UPDATE_BG_COLOR = 0x8019
    val XTX_UPDATE_PLAY_STATE = 0x801A
    val XTX_UPDATE_TIME_CODE_MODEL = 0x801B
    val XTX_UPDATE_UB_CODE = 0x801C
    val XTX_UPDATE_FREQUENCY_INDEX = 0x801D
    val XTX_UPDATE_ACTIVATE = 0x801E
    val XTX_FORMAT = 0x801F
    val XTX_REPORT_SPECIAL_COUNTRY_VERSION = 0x8020//上报特殊国家版本
    val XTX_REPORT_HIGH_CUT_STATE = 0x8021//上报高切状态
    val XTX_REPORT_AMPULITUDE_LIMITER_STATE = 0x8022//上报限幅器状态

    /**
     * XTX command codes mostly mirror the TX 0x40xx codes with 0x90 in the high byte.
     * XTX_SET_COUNTRY_FREQENCY is the only one of them that updateTxAttributes routes.
     */
    const val XTX_SET_FREQUENCY = 0x9001
    val XTX_SET_DEVICE_ALIAS_NAME = 0x9002
    val XTX_SET_MUTE = 0x9003
    val XTX_SET_GAIN = 0x9004
    val XTX_SET_SLEEP_TIME = 0x9005
    val XTX_SET_RECORD_SWITCH = 0x9006
    val XTX_SET_TIME = 0x9007
    val XTX_SET_LANGUAGE = 0x9008
    val XTX_SET_STAND_BY_TIME = 0x9009//待机时间
    val XTX_SET_LISTENER_VOL = 0x900A
    val XTX_SET_LOW_CUT = 0x900B
    val XTX_SET_INPUT_MODEL = 0x900C
    val XTX_SET_RECORD_MODEL = 0x900D
    val XTX_SET_RF_POWER = 0x900E
    val XTX_SET_BATTERY_TYPE = 0x900F
    val XTX_GET_AUDIO_FILE = 0x9010
    val XTX_SET_TIME_CODE = 0x9011
    val XTX_SET_TIME_CODE_FRAME = 0x9012
    val XTX_SET_RECORD_FORMAT = 0x9013
    val XTX_SET_PLAY_STATE = 0x9014
    val XTX_SET_SHUTDOWN = 0x9015
    val XTX_DELETE_RECORD_FILE = 0x9017
    val XTX_SET_UB_CODE = 0x9018
    val XTX_PRESET = 0x9019
    val XTX_TIME_CODE_MODEL = 0x901A
    val XTX_ASK_VOL_WAVE = 0x901B//获取volWave
    val XTX_SET_GROUP_NUM = 0x901D
    val XTX_SYNC_TIME_CODE = 0x401E
    val XTX_SYNC_SIGNAL_TC = 0x401F
    val XTX_SET_COUNTRY_FREQENCY = 0x9021//设置频段列表
    val XTX_ASK_SIGNAL_VOL_WAVE = 0x9022//向发射端获取实时音浪信号
    val XTX_GET_AUDTO_FILE_NEW = 0x9023//文件列表
    val XTX_SET_SCAN_BAND = 0x9024// 扫频设置
    val XTX_SET_HIGH_CUT_STATE = 0x9025 //设置高切状态
    val XTX_SET_AMPLITUDE_LIMITER_STATE = 0x9026//设置限幅器状态

    /**
     * This map gives a readable label for each TX code. It holds every 0x30xx report code, plus
     * several 0x40xx codes such as txPreset, txSetShutDown and txSetCountryFrequency. It is a
     * mutable HashMap, so a key that repeats keeps only the last label.
     */
    val mapTXUpdateCommand = hashMapOf(
        Pair(txInfo, "TX 返回info"),
        Pair(txUpdateBattery, "TX电池状态改变"),
        Pair(txUpdateCharge, "TX充电状态改变"),
        Pair(txUpdateFrequency, "TX频段值改变"),
        Pair(txUpdateAlias, "TX设备别名改变"),
        Pair(txUpdateMute, "TX静音上报"),
        Pair(txUpdateGain, "TX增益"),
        Pair(txUpdateSleep, "TX休眠时间改变"),
        Pair(txUpdateRecordState, "TX录制状态改变"),
        Pair(txUpdateTime, "TX时间改变"),
        Pair(txUpdateLanguage, "TX语言改变"),
        Pair(txUpdateStandbyTime, "TX待机时长"),
        Pair(txUpdateListenerGain, "TX监听音量"),
        Pair(txUpdateLowCut, "TX低切"),
        Pair(txUpdateInputModel, "TX输入模式"),
        Pair(txUpdateRecordModel, "TX录音模式"),
        Pair(txUpdateLastCapacity, "TX板载容量"),
        Pair(txUpdateRfPower, "TX射频功率"),
        Pair(txUpdateBatteryType, "TX电池类型"),
        Pair(txUpdateFileInfo, "TX 文件信息上传"),
        Pair(txUpdateVolWave, "TX 音浪"),
        Pair(txUpdateTimeCode, "TX 时间码"),
        Pair(txUpdateTimeCodeFrame, "TX 时间码帧率"),
        Pair(txUpdateBgColor, "TX 颜色改变上传"),
        Pair(txUpdatePlayState, "TX 播放状态更新"),
        Pair(txUpdateTimeCodeModel, "TX 时间码模式更新"),
        Pair(txPreset, "TX 预设参数设置结果状态"),
        Pair(txSetShutDown, "TX 关机"),
        Pair(txUpdateUbCode, "TX Ub码改变上报"),
        Pair(txUpdateFrequencyIndex, "TX 频段列表改变"),
        Pair(txUpdateActiva, "TX 上报激活请求"),
        Pair(txSetCountryFrequency, "TX 设置tx频段列表返回"),
        Pair(txSetTimeCodeFrame, "TX 时间码帧率设置"),
        Pair(txTimeCodeModel, "TX 时间码帧率模式设置"),
        Pair(TX_SET_SCAN_BAND,"TX扫频频段列表设置"),
        Pair(TX_FORMAT, "TX SD卡格式化"),
        Pair(TX_REPORT_SPECIAL_COUNTRY_VERSION, "TX 上报特殊国家版本"),
        Pair(TX_REPORT_HIGH_CUT_STATE,"TX 上报高且状态"),
        Pair(TX_REPORT_AMPULITUDE_LIMITER_STATE,"TX 上报限幅器状态")
    )
    /**
     * This is the XTX counterpart of mapTXUpdateCommand, keyed by the 0x80xx report codes and
     * several 0x90xx codes.
     */
    val mapXTXUpdateCommand = hashMapOf(
        Pair(XTX_INFO, "XTX 返回info"),
        Pair(XTX_UPDATE_BATTERY, "XTX电池状态改变"),
        Pair(XTX_UPDATE_CHARGE, "XTX充电状态改变"),
        Pair(XTX_UPDATE_FREQUENCY, "XTX频段值改变"),
        Pair(XTX_UPDATE_ALIAS, "XTX设备别名改变"),
        Pair(XTX_UPDATE_MUTE, "XTX静音上报"),
        Pair(XTX_UPDATE_GAIN, "XTX增益"),
        Pair(XTX_UPDATE_SLEEP, "XTX休眠时间改变"),
        Pair(XTX_UPDATE_RECORD_STATE, "XTX录制状态改变"),
        Pair(XTX_UPDATE_TIME, "XTX时间改变"),
        Pair(XTX_UPDATE_LANGUAGE, "XTX语言改变"),
        Pair(XTX_UPDATE_STAND_BY_TIME, "XTX待机时长"),
        Pair(XTX_UPDATE_LISTENER_GAIN, "XTX监听音量"),
        Pair(XTX_UPDATE_LOW_CUT, "XTX低切"),
        Pair(XTX_UPDATE_INPUT_MODEL, "XTX输入模式"),
        Pair(XTX_UPDATE_RECORD_MODEL, "XTX录音模式"),
        Pair(XTX_UPDATE_LAST_CAPACITY, "XTX板载容量"),
        Pair(XTX_UPDATE_RF_POWER, "XTX射频功率"),
        Pair(XTX_UPDATE_BATTERY_TYPE, "XTX电池类型"),
        Pair(XTX_UPDATE_FILE_INFO, "XTX 文件信息上传"),
        Pair(XTX_UPDATE_VOL_WAVE, "XTX 音浪"),
        Pair(XTX_UPDATE_TIME_CODE, "XTX 时间码"),
        Pair(XTX_UPDATE_TIME_CODE_FRAME, "XTX 时间码帧率"),
        Pair(XTX_UPDATE_BG_COLOR, "XTX 颜色改变上传"),
        Pair(XTX_UPDATE_PLAY_STATE, "XTX 播放状态更新"),
        Pair(XTX_UPDATE_TIME_CODE_MODEL, "XTX 时间码模式更新"),
        Pair(XTX_PRESET, "XTX 预设参数设置结果状态"),
        Pair(XTX_SET_SHUTDOWN, "XTX 关机"),
        Pair(XTX_UPDATE_UB_CODE, "XTX Ub码改变上报"),
        Pair(XTX_UPDATE_FREQUENCY_INDEX, "XTX 频段列表改变"),
        Pair(XTX_UPDATE_ACTIVATE, "XTX 上报激活请求"),
        Pair(XTX_SET_COUNTRY_FREQENCY, "XTX 设置tx频段列表返回"),
        Pair(XTX_SET_TIME_CODE_FRAME, "XTX 时间码帧率设置"),
        Pair(XTX_TIME_CODE_MODEL, "XTX 时间码帧率模式设置"),
        Pair(XTX_SET_SCAN_BAND,"XTX扫频频段列表设置"),
        Pair(XTX_FORMAT, "XTX SD卡格式化"),
        Pair(XTX_REPORT_SPECIAL_COUNTRY_VERSION, "XTX 上报特殊国家版本"),
        Pair(XTX_REPORT_HIGH_CUT_STATE,"XTX 上报高切状态"),
        Pair(XTX_REPORT_AMPULITUDE_LIMITER_STATE,"XTX 上报限幅器状态")
    )

    /**
     * In a file-list reply to parseRecordFileList, this many bytes come before the first file
     * record. Byte 3 is the status and bytes 4..5 are the total file count.
     */
    val GET_FILE_INFO_RECV_OTHER_DATA_LENGTH = 6
    /**
     * This is the stride between file records in parseRecordFileList. Record n starts at byte 6 +
     * 23 × n.
     */
    val SINGLE_FILE_INFO_BYTE_COUNT = 23//单个文件数据长度

    /**
     * Picks a parser by command code. A TX code and its XTX twin always go to the same parser, and
     * isXTX only reaches the info parser. An unknown code matches no branch, but the device is
     * still persisted afterwards. So every call ends in saveDeviceStringToDB, whether or not a
     * field changed. Parsers that find the packet too short just return, which leaves the device
     * unchanged.
     */
    fun updateTxAttributes(
        command: Int,
        bs: ByteArray,
        device: SysMeshTxDevice,
        isXTX: Boolean = false
    ) {
        // Only the info parser needs isXTX. It uses it to choose the default vid, pid and device
        // name before the packet bytes override them.
        if (command == txInfo || command == XTX_INFO) {
            parseTxAttributeFromMeshData(bs, device, isXTX)
        } else if (command == txUpdateBattery || command == XTX_UPDATE_BATTERY) {
            parseTxBatteryFromMeshData(bs, device)
        } else if (command == txUpdateCharge || command == XTX_UPDATE_CHARGE) {
            parseTxChargeFromMeshData(bs, device)
        } else if (command == txUpdateFrequency || command == XTX_UPDATE_FREQUENCY) {
            parseTxFrequencyFromMeshData(bs, device)
        } else if (command == txUpdateAlias || command == XTX_UPDATE_ALIAS) {
            parseTxAliasNameFromMeshData(bs, device)
        } else if (command == txUpdateMute || command == XTX_UPDATE_MUTE) {
            parseTxMuteFromMeshData(bs, device)
        } else if (command == txUpdateGain || command == XTX_UPDATE_GAIN) {
            parseTxGainFromMeshData(bs, device)
        } else if (command == txUpdateSleep || command == XTX_UPDATE_SLEEP) {
            parseTxSleepFromMeshData(bs, device)
        } else if (command == txUpdateRecordState || command == XTX_UPDATE_RECORD_STATE) {
            parseTxRecordStateFromMeshData(bs, device)
        } else if (command == txUpdateTime || command == XTX_UPDATE_TIME) {
            parseTxTimeStateFromMeshData(bs, device)
        } else if (command == txUpdateLanguage || command == XTX_UPDATE_LANGUAGE) {
            parseTxLanguageFromMeshData(bs, device)
        } else if (command == txUpdateStandbyTime || command == XTX_UPDATE_STAND_BY_TIME) {
            parseTxStandbyTimeFromMeshData(bs, device)
        } else if (command == txUpdateListenerGain || command == XTX_UPDATE_LISTENER_GAIN) {
            parseTxlistenerVolFromMeshData(bs, device)
        } else if (command == txUpdateLowCut || command == XTX_UPDATE_LOW_CUT) {
            parseTxLowCutFromMeshData(bs, device)
        } else if (command == txUpdateInputModel || command == XTX_UPDATE_INPUT_MODEL) {
            parseTxInputModelFromMeshData(bs, device)
        } else if (command == txUpdateRecordModel || command == XTX_UPDATE_RECORD_MODEL) {
            parseTxRecordModelFromMeshData(bs, device)
        } else if (command == txUpdateLastCapacity || command == XTX_UPDATE_LAST_CAPACITY) {
            parseTxMemoryRemainFromMeshData(bs, device)
        } else if (command == txUpdateRfPower || command == XTX_UPDATE_RF_POWER) {
            parseTxRfPowerFromMeshData(bs, device)
        } else if (command == txUpdateBatteryType || command == XTX_UPDATE_BATTERY_TYPE) {
            parseTxBatteryTypeFromMeshData(bs, device)
        } else if (command == txUpdateFileInfo || command == XTX_UPDATE_FILE_INFO) {
            parseTxFileInfoFromMeshData(bs, device)
        } else if (command == txUpdateVolWave || command == XTX_UPDATE_VOL_WAVE) {
            parseTxVolWaveFromMeshData(bs, device)
        } else if (command == txUpdateTimeCode || command == XTX_UPDATE_TIME_CODE) {
            parseTxTimeCodeFromMeshData(bs, device)
        } else if (command == txUpdateTimeCodeFrame || command == XTX_UPDATE_TIME_CODE_FRAME) {
            parseTxTimeCodeFrameFromMeshData(bs, device)
        } else if (command == txUpdateBgColor || command == XTX_UPDATE_BG_COLOR) {
            parseTxColorFromMeshData(bs, device)
        } else if (command == txUpdatePlayState || command == XTX_UPDATE_PLAY_STATE) {
            parseTxPlayStateFromMeshData(bs, device)
        } else if (command == txUpdateTimeCodeModel || command == XTX_UPDATE_TIME_CODE_MODEL) {
            parseTxTimeCodeModel(bs, device)
        } else if (command == txUpdateUbCode || command == XTX_UPDATE_UB_CODE) {
            parseTxUbCode(bs, device)
        } else if (command == txUpdateFrequencyIndex || command == XTX_UPDATE_FREQUENCY_INDEX) {
            parseTxFrequencyIndex(bs, device)
        } else if (command == txUpdateActiva || command == XTX_UPDATE_ACTIVATE) {
            // The activation parser checks the command code again from bytes 0..1 of the packet.
            // It does not trust the command argument given here.
            dealTxActivationState(bs, device)
        } else if (command == txSetCountryFrequency || command == XTX_SET_COUNTRY_FREQENCY) {
            parseTxFrequencyListBack(bs, device)
        } else if (command == TX_FORMAT || command == XTX_FORMAT) {
            parseTxSdFormatFromMeshData(bs, device)
        } else if (command == TX_REPORT_SPECIAL_COUNTRY_VERSION || command == XTX_REPORT_SPECIAL_COUNTRY_VERSION) {
            parseTxSpecialCountryVersionFromMeshData(bs,device)
        } else if (command == TX_REPORT_HIGH_CUT_STATE || command == XTX_REPORT_HIGH_CUT_STATE) {
            parseTxHighCutFromMeshData(bs,device)
        } else if (command == TX_REPORT_AMPULITUDE_LIMITER_STATE || command == XTX_REPORT_AMPULITUDE_LIMITER_STATE) {
            parseTxAmplitudeLimiterFromMeshData(bs,device)
        }

        //发射端有数据变化就需要更新保存对应的数据到数据库
        saveDeviceStringToDB(device)
    }

    /**
     * Returns the alias if one is set, otherwise deviceName, otherwise a fixed fallback chosen by
     * pid. TextUtils.isEmpty treats both null and "" as empty, so neither case reaches the
     * fallback with an empty string.
     */
    fun gainMeshTxDeviceAliasName(device: SysMeshTxDevice): String {
        return if (TextUtils.isEmpty(device.deviceAliasName)) {
            if (TextUtils.isEmpty(device.deviceName)) {
                // pid 90 is 0x5A, the pid the info parser assigns to a non-XTX device. Any other
                // pid gets the XTX fallback name.
                if (device.pid == 90) "K9-TX" else "K9-xTX"
            } else device.deviceName
        } else device.deviceAliasName
    }

    /**
     * For every single-value report, byte 3 carries the value. Bytes 0..1 hold the command, as
     * dealTxActivationState reads them, so any packet shorter than 4 bytes is ignored.
     */
    fun parseTxBatteryFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }
        // Byte.toInt() keeps the sign, so raw bytes 0x80..0xFF are stored as -128..-1. The same
        // holds for the other single-byte fields in this file that are not masked with 0xff.
        device.battery = bs[3].toInt()
        Log.d(TAG, "battery=" + device.battery)
    }

    fun parseTxChargeFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }
        device.charge = bs[3].toInt()
        Log.d(TAG, "charge=" + device.charge)
    }

    fun parseTxFrequencyFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 5) {
            return
        }

        // Bytes 3..4 are little-endian. The decimal digits get a point after the third digit.
        // Example: 0x8C, 0xA0 gives 0xA08C = 41100, which becomes "411.00" and then 411.0. A value
        // below 100 has fewer than three digits and gets no point.
        val frequencyBytes = byteArrayOf(bs[4], bs[3])
        var frequencyString = bytesToHex(frequencyBytes, false)
        val frequencyInt = frequencyString.toInt(16)

        val stringBuilder = StringBuilder()
        stringBuilder.append(frequencyInt)
        if (stringBuilder.length >= 3) stringBuilder.insert(3, ".")
        frequencyString = stringBuilder.toString()

        // A value of 100..999 ends up with a trailing point. For example, 411 becomes "411.",
        // which toFloat reads as 411.0.
        device.frequency = frequencyString.toFloat()

        Log.d(TAG, "frequency = " + device.frequency)
    }

    /**
     * The alias is five bytes, 3..7, so the packet needs at least 8 bytes. The bytes are rendered
     * as hex text, and hexToString turns that text into the alias string.
     */
    fun parseTxAliasNameFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 8) {
            return
        }

        val aliasNameBytes = byteArrayOf(
            bs[3],
            bs[4],
            bs[5],
            bs[6],
            bs[7]
        )

        val aliasNameStringTmp = bytesToHex(aliasNameBytes, false)
        val aliasNameString = hexToString(aliasNameStringTmp)
        device.deviceAliasName = aliasNameString
    }

    fun parseTxMuteFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.mute = bs[3].toInt()
    }

    fun parseTxGainFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        Log.d(TAG, "parseTxGainFromMeshData device gain=" + device.gain)
        if (bs.size < 4) {
            return
        }

        device.gain = bs[3].toInt()

        Log.d(TAG, "parseTxGainFromMeshData tx gain=" + device.gain)

    }

    /**
     * The sleep time is a little-endian 16-bit value in bytes 3..4.
     */
    fun parseTxSleepFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 5) {
            return
        }

        // Byte 4 is placed first, so the hex string is high byte first. For example, 0x2C, 0x01
        // gives "012C", which is 300. Parsing hex avoids sign problems, so the result always lies
        // in 0..65535.
        var sleepTmp = bytesToHex(byteArrayOf(bs[4], bs[3]), false)
        device.sleep = sleepTmp.toInt(16)

        Log.d(TAG, "parseTxSleepFromMeshData sleep = " + device.sleep)
    }

    fun parseTxRecordStateFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.recordState = bs[3].toInt()

        Log.d(TAG, "parseTxRecordStateFromMeshData recordState=" + device.recordState)

    }

    /**
     * The device clock takes six bytes, 3..8, in the order year, month, day, hour, minute, second.
     * The result is stored as a "yyyy/MM/dd HH:mm:ss"-style string.
     */
    fun parseTxTimeStateFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 9) {
            return
        }

        var year = bs[3].toInt()
        var yearStr = ""
        // A year byte in 0..99 is added to 2000. Bytes are signed, so anything else is either
        // negative or 100..127, and in that case the phone's current year is used.
        if (year >= 0 && year < 100) {
            yearStr = (year + 2000).toString()
        } else {
            yearStr = Calendar.getInstance().get(Calendar.YEAR).toString()
        }

        val month = bs[4]
        val day = bs[5]
        val hour = bs[6]
        val minute = bs[7]
        val second = bs[8]

        // Values below 10 get a leading zero, so a month byte of 5 gives "05". The test is a
        // signed comparison, so a negative byte also gets the "0" prefix.
        var monthStr = if (month < 10) "0$month" else month.toString()
        var dayStr = if (day < 10) "0$day" else day.toString()
        var hourStr = if (hour < 10) "0$hour" else hour.toString()
        var minuteStr = if (minute < 10) "0$minute" else minute.toString()
        var secondStr = if (second < 10) "0$second" else second.toString()

        device.deviceDateStr =
            "$yearStr/$monthStr/$dayStr $hourStr:$minuteStr:$secondStr"

        Log.d(TAG, "parseTxTime dateStr = " + device.deviceDateStr)
    }

    fun parseTxLanguageFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.deviceLanguage = bs[3].toInt()
    }

    fun parseTxStandbyTimeFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }
        device.standbyTime = bs[3].toInt()

        Log.d(TAG, "tx standbyTime=" + device.standbyTime)
    }

    fun parseTxlistenerVolFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.listenerVol = bs[3].toInt()
    }

    fun parseTxLowCutFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.lowCut = bs[3].toInt()
    }

    fun parseTxInputModelFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.inputModel = bs[3].toInt()
    }

    fun parseTxRecordModelFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.recordModel = bs[3].toInt()
    }

    /**
     * Bytes 3..6 hold the remaining capacity, so the packet needs at least 7 bytes.
     */
    fun parseTxMemoryRemainFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 7) {
            return
        }

        device.memoryRemain = (bs[3] * 255 * 255 * 255) +
                ((bs[4].toInt() and 0xff) * 255 * 255) +
                ((bs[5].toInt() and 0xff) * 255) +
                (bs[6].toInt() and 0xFF)
    }

    fun parseTxRfPowerFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.rfPower = bs[3].toInt()
    }

    fun parseTxBatteryTypeFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.batteryType = bs[3].toInt()
    }

    /**
     * The packet describes a single file. It replaces any earlier device.sysMeshTxUploadFile
     * rather than adding to a list.
     */
    fun parseTxFileInfoFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        // Bytes 3..11 are the name and 12..13 the length. Bytes 14..15 are the duration, each
        // read as unsigned big-endian. Bytes 16..21 are the date.
        if (bs.size < 22) {
            return
        }
        val file = SysMeshTxUploadFile()
        val nameArray = byteArrayOf(
            bs[3],
            bs[4],
            bs[5],
            bs[6],
            bs[7],
            bs[8],
            bs[9],
            bs[10],
            bs[11]
        )
        val nameTmp = bytesToHex(nameArray, false)
        val fileName = hexToString(nameTmp)
        file.fileName = fileName

        // For example, 0x01, 0x2C in bytes 12..13 gives 1 × 256 + 44 = 300. Masking with 0xff
        // keeps each byte in 0..255 before it is weighted.
        val fileLength = (bs[12].toLong() and 0xff) * 256 + (bs[13].toLong() and 0xff)
        file.fileLength = fileLength
        val totalTime = (bs[14].toLong() and 0xff) * 256 + (bs[15].toLong() and 0xff)
        file.totalTime = totalTime

        // The date here follows the same rule as parseTxTimeStateFromMeshData: the year is 2000 +
        // byte when 0..99, otherwise the current year, and the other parts are padded to two
        // digits.
        var year = bs[16].toInt()
        var yearStr = ""
        if (year >= 0 && year < 100) {
            yearStr = (year + 2000).toString()
        } else {
            yearStr = Calendar.getInstance().get(Calendar.YEAR).toString()
        }

        val month = bs[17]
        val day = bs[18]
        val hour = bs[19]
        val minute = bs[20]
        val second = bs[21]

        var monthStr = if (month < 10) "0$month" else month.toString()
        var dayStr = if (day < 10) "0$day" else day.toString()
        var hourStr = if (hour < 10) "0$hour" else hour.toString()
        var minuteStr = if (minute < 10) "0$minute" else minute.toString()
        var secondStr = if (second < 10) "0$second" else second.toString()

        val createTime =
            "$yearStr/$monthStr/$dayStr $hourStr:$minuteStr:$secondStr"

        file.createTime = createTime

        device.sysMeshTxUploadFile = file
    }

    /**
     * Byte 3 is the sample count, read unsigned so 0xFF means 255. Byte 4 is the delay. Then come
     * 2 bytes per sample starting at byte 5.
     */
    fun parseTxVolWaveFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 5) {
            return
        }
        val num = bs[3]
        val and = num.toInt() and 0xff
        Log.d(TAG, "num=" + num + ", and=" + and)

        // The count and delay are stored before the length check below. So a packet too short for
        // its samples still updates them, while realTimeVol keeps its previous content.
        device.realTimeVolNum = and
        device.realTimeVolDelayTime = bs[4].toInt()

        // For example, a count of 4 needs at least 5 + 8 = 13 bytes, and then bytes 5..12 are
        // copied.
        if (bs.size < 5 + 2 * and) {
            return
        }

        device.realTimeVol = bs.copyOfRange(5, 5 + 2 * and)

    }

    /**
     * 解析时间码
     * 结合设备端上报的时间差对时间码进行矫正，3秒内只处理一次数据包
     *
     * @param bs
     * @param device
     */
    fun parseTxTimeCodeFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        // The length must be exactly 11: bytes 3..6 hold the time code and bytes 7..10 the
        // device-reported delay. The info parser pads its 8 embedded bytes with three leading
        // zeros so that this check and these offsets still match.
        if (bs.size != 11) {
            return
        }

        //3秒内只处理一次
        if (System.currentTimeMillis() - device.originalPhoneTime < 3000) {
            Log.d(TAG, "parseTxTimeCodeFromMeshData return")
            return
        }

        // Time-code slot 0 is hours, 1 is minutes, 2 is seconds and 3 is frames, as the carry
        // logic below shows.
        val tmpArray =
            byteArrayOf(bs[3], bs[4], bs[5], bs[6])
        val timeCode = byteArrayOf(bs[3], tmpArray[1], tmpArray[2], tmpArray[3])

        // The in-place corrections below change this same array, which is now referenced from
        // device.timeCode.
        device.timeCode = timeCode

        //记录接收时间码的手机时间，作为时间码补偿的原始参考
        device.originalPhoneTime = System.currentTimeMillis()

        // 解析设备端的时间差异毫秒值
        val diffBytes = byteArrayOf(
            bs[10],
            bs[9],
            bs[8],
            bs[7]
        )
        // After the reversal, the array is back in packet order, bytes 7, 8, 9, 10, before
        // byteArray32ToIntBest reads it.
        diffBytes.reverse()
        var diffMilliseconds = byteArray32ToIntBest(diffBytes)

        Log.d(
            TAG,
            "parseTxTimeCodeFromMeshData device.mac=" + device.mac +
                    ", mainDeviceMac= " + SaraSystemK9DeviceManager.getMainNodeDeviceMac() +
                    ",diffMilliseconds=" + diffMilliseconds +
                    " ,diffArray=" + bytesToHex(diffBytes, false) +
                    ",phoneTime=" + TimeUtils.millis2String(device.originalPhoneTime, "yyyy/MM/dd HH:mm:ss")
        )

        // The frame-rate string array is indexed by device.frameRateIndex. If that index is out of
        // range, the time code stays uncorrected: originalTimeCode is not refreshed and
        // timeCoderUtils is neither started nor updated.
        val frequencyArray = Application.context.resources.getStringArray(R.array.frame_rate)
        val frequencyCount = frequencyArray.size
        if (device.frameRateIndex >= 0 && device.frameRateIndex < frequencyCount) {
            Log.d(TAG, "parseTxTimeCodeFromMeshData2 frameRateIndex=" + device.frameRateIndex)
            var frame = frequencyArray[device.frameRateIndex]
            //细节需注意FrameRate有一个29.97DF，这样在做算法计算时需要特殊处理下
            if (frame.contains("DF")) {
                frame = frame.replace("DF", "")
            }

            /*
            1秒=1000毫秒，先将时间码设备端差异的毫秒值转换成秒，然后时间码的秒加上这个差值，然后再依次将时间码的秒和分都进行一个差值判断处理
             */
            if (diffMilliseconds > 1000) {
                // Only delays above 1000 ms are split into seconds, so exactly 1000 ms stays as
                // milliseconds. For example, 2500 ms gives diffSeconds = 2 and leaves 500 ms for
                // the frame step.
                val diffSeconds = diffMilliseconds / 1000
                diffMilliseconds = diffMilliseconds - diffSeconds * 1000
                Log.d(
                    TAG,
                    "parseTxTimeCodeFromMeshData2 diffSeconds=" + diffSeconds + " ,millsTime=" + diffMilliseconds
                )
                device.timeCode[2] = (device.timeCode[2] + diffSeconds).toByte()
                // Each carry runs at most once. Seconds of 58 plus 2 gives 60, which becomes 0
                // with a carry of one minute. A delay large enough to push seconds past 119 would
                // not be fully normalised by this single step.
                if (device.timeCode[2] > 59) {
                    //将秒的大小再还原原始值
                    device.timeCode[2] = (device.timeCode[2] - 60).toByte()
                    //分需要加1
                    device.timeCode[1] = (device.timeCode[1] + 1).toByte()
                }

                if (device.timeCode[1] > 59) {
                    device.timeCode[1] = (device.timeCode[1] - 60).toByte()
                    //时加一
                    device.timeCode[0] = (device.timeCode[0] + 1).toByte()
                }

                // Hours do not carry into anything. Past 23 they reset to 0.
                if (device.timeCode[0] > 23) {
                    device.timeCode[0] = 0
                }
            }

            Log.d(
                TAG,
                "parseTxTimeCodeFromMeshData2 Main 222 frame=" + frame + "，" + device.timeCode[0] + "：" + device.timeCode[1] + "：" + device.timeCode[2] + "：" + device.timeCode[3]
            )

            //计算每帧有多少毫秒，先格式化再转换，避免帧率为小数时数值不准
            val gi: Float = 1000 / frame.toFloat()
            // The frame duration is rounded to at most two decimals before use. At 25 fps that is
            // 1000 / 25 = "40"; at 29.97 fps it is 33.3667 → "33.37".
            val df = DecimalFormat("#.##")
            val formattedNumber = df.format(gi)

            //部分语言环境下小数点是逗号，这里统一转换
            var milliPerFrameFloat = 0f
            milliPerFrameFloat = if (formattedNumber.contains(",")) {
                formattedNumber.replace(",", ".").toFloat()
            } else {
                formattedNumber.toFloat()
            }


            //计算毫秒差有多少帧
            val diffFrameCount = diffMilliseconds / milliPerFrameFloat
            //四舍五入
            val diffFrameDouble = diffFrameCount.toDouble()
            // For example, 500 ms at 40 ms per frame is 12.5 frames, which HALF_UP rounds to 13.
            // If diffMilliseconds is 1000 or less, the whole delay is converted to frames here.
            val diffRoundedNumber =
                BigDecimal(diffFrameDouble).setScale(0, RoundingMode.HALF_UP).toInt()

            Log.d(
                TAG,
                "parseTxTimeCodeFromMeshData2 millsTime=$diffMilliseconds ,milliPerFrame=$gi,formattedNumber=$formattedNumber,milliPerFrameFloat=$milliPerFrameFloat,diffFrameCount=$diffFrameCount,diffFrameDouble=$diffFrameDouble,diffRoundedNumber=$diffRoundedNumber"
            )

            //计算帧时，分情况考虑
            if (device.timeCode[3] + diffRoundedNumber >= frame.toFloat()) {
                // If the adjusted frame reaches the frame rate, it wraps. At 25 fps, frame 20 plus
                // 13 is 33, so the frame becomes 8 and a second is carried. The seconds, minutes
                // and hours then go through the same single-step carries as above.
                device.timeCode[3] =
                    (device.timeCode[3] + diffRoundedNumber - frame.toFloat()).toInt()
                        .toByte()
                //秒需要加1
                device.timeCode[2] = (device.timeCode[2] + 1).toByte()
                if (device.timeCode[2] > 59) {
                    //将秒的大小再还原原始值
                    device.timeCode[2] = (device.timeCode[2] - 60).toByte()
                    //分需要加1
                    device.timeCode[1] = (device.timeCode[1] + 1).toByte()
                }

                if (device.timeCode[1] > 59) {
                    device.timeCode[1] = (device.timeCode[1] - 60).toByte()
                    //时加一
                    device.timeCode[0] = (device.timeCode[0] + 1).toByte()
                }

                if (device.timeCode[0] > 23) {
                    device.timeCode[0] = 0
                }

                Log.d(
                    TAG,
                    "parseTxTimeCodeFromMeshData2 1 ,[帧]=" + device.timeCode[3] + "，[秒]=" + device.timeCode[2] + "，[分]=" + device.timeCode[1]
                )
            } else {
                device.timeCode[3] = (device.timeCode[3] + diffRoundedNumber).toByte()
                Log.d(
                    TAG,
                    "parseTxTimeCodeFromMeshData2 2 ,[帧]=" + device.timeCode[3] + "，[秒]=" + device.timeCode[2] + "，[分]=" + device.timeCode[1]
                )
            }
            // This is a separate four-byte copy of the corrected time code. Later edits to
            // device.timeCode do not change it.
            device.originalTimeCode =
                byteArrayOf(device.timeCode[0], device.timeCode[1], device.timeCode[2], device.timeCode[3])

            //首次收到时间码时开启时间码轮询补偿
            if (!SaraSystemK9DeviceManager.timeCoderUtils.isRun) {
                // The shared time-code task starts only once, on the first corrected time code
                // from any device. The phone time is set just before startTask, so the task has a
                // reference point.
                SaraSystemK9DeviceManager.timeCoderUtils.originalPhoneTime =
                    System.currentTimeMillis()
                SaraSystemK9DeviceManager.timeCoderUtils.startTask()
                Log.d(TAG, "parseTxTimeCodeFromMeshData2 timeCoderUtils.startTask")
            }

            // Only the main node feeds the shared time coder, and only when its time-code mode is
            // not 0. Mode 0 means the time code was zeroed by parseTxTimeCodeModel.
            if (device.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac() && device.timeCodeModel.toInt() != 0) {
                SaraSystemK9DeviceManager.timeCoderUtils.setTimes(mutableListOf(device.timeCode[0].toInt(), device.timeCode[1].toInt(), device.timeCode[2].toInt(), device.timeCode[3].toInt()))
            }
        }

        Log.d(
            TAG, "parseTxTimeCodeFromMeshData before timeCode:" + timeCode[0] +
                    "：" + timeCode[1] +
                    "：" + timeCode[2] +
                    "：" + timeCode[3] +
                    " , after timeCode=" + device.timeCode[0] +
                    "：" + device.timeCode[1] +
                    "：" + device.timeCode[2] +
                    "：" + device.timeCode[3]
        )
    }

    /**
     * Stores the frame-rate index reported in byte 3. The time-code correction reads this index
     * later.
     */
    fun parseTxTimeCodeFrameFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        val frequencyArray = Application.context.resources.getStringArray(R.array.frame_rate)
        val frequencyCount = frequencyArray.size
        // A Byte is compared with an Int range here. Negative bytes and indexes at or beyond the
        // array size are ignored, so device.frameRateIndex keeps its previous value.
        if (bs[3] in 0 until frequencyCount) {
            device.frameRateIndex = bs[3].toInt()
            Log.d(TAG, "parseTxFrame frameRateIndex=" + device.frameRateIndex)
            if (device.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                var frame = frequencyArray[device.frameRateIndex]
                //细节需注意FrameRate有一个29.97DF，这样在做算法计算时需要特殊处理下
                if (frame.contains("DF")) {
                    frame = frame.replace("DF", "")
                }
                Log.d(TAG, "parseTxFrame Main frame=$frame")
                // As in the time-code parser, the "DF" suffix is removed first so that the rate
                // string parses as a plain float, such as 29.97.
                SaraSystemK9DeviceManager.timeCoderUtils.setFrequency(frame.toFloat())
            }
        }
    }

    fun parseTxColorFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }
        device.colorBg = bs[3].toInt()
    }

    /**
     * The packet needs at least 7 bytes, though only bytes 3..4 (the current file serial) and byte
     * 5 (the play state) are read. The serial is passed to bytesToInt with the higher-index byte
     * first.
     */
    fun parseTxPlayStateFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 7) {
            return
        }

        device.currFileSerial = bytesToInt(bs[4], bs[3])
        device.currFilePlayState = bs[5].toInt()
        Log.d(
            TAG,
            "currFileSerial=" + device.currFileSerial + ",currFilePlayState=" + device.currFilePlayState
        )
    }

    /**
     * 时间码模式
     * 0: 发射端无时间码，时间码置00:00:00:00
     */
    fun parseTxTimeCodeModel(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        // Stores byte 3 as the time-code mode. When the mode is 0, a fresh all-zero time code
        // replaces the current array.
        device.timeCodeModel = bs[3].toInt()
        Log.d(TAG, "tx时间码模式 timeCodeModel=" + device.timeCodeModel)

        if (device.timeCodeModel.toInt() == 0) {
            device.timeCode = byteArrayOf(0, 0, 0, 0)
        }
    }

    /**
     * 解析UB码
     */
    fun parseTxUbCode(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 12) {
            return
        }

        // Bytes 3..10 are taken one character per byte, so the UB code is eight characters. They
        // are then grouped as "ab:cd:ef:gh" for display.
        val buffer: StringBuffer = StringBuffer()
        buffer.append(bs[3].toInt().toChar())
        buffer.append(bs[4].toInt().toChar())
        buffer.append(bs[5].toInt().toChar())
        buffer.append(bs[6].toInt().toChar())
        buffer.append(bs[7].toInt().toChar())
        buffer.append(bs[8].toInt().toChar())
        buffer.append(bs[9].toInt().toChar())
        buffer.append(bs[10].toInt().toChar())
        val ubCode = buffer.toString()


        // Byte 11 gives the UB code type. It is stored whether or not the text passes the length
        // check below.
        device.ubCodeType = bs[11].toInt()
        Log.d(TAG, "TX parseTxUbCode = $ubCode ,ubCodeType=" + device.ubCodeType)
        if (ubCode.length == 8) {
            device.ubCodeString = ubCode
            val firstPart = ubCode.substring(0, 2)
            val secondPart = ubCode.substring(2, 4)
            val thirdPart = ubCode.substring(4, 6)
            val fourthPart = ubCode.substring(6, 8)
            device.ubCodeWithDot = "$firstPart:$secondPart:$thirdPart:$fourthPart"
        }
        Log.d(
            TAG,
            "TX parseTxUbCode ubCodeString = " + device.ubCodeString + ",ubCodeWithDot = " + device.ubCodeWithDot
        )
    }

    /**
     * Byte 3 of a frequency-index report becomes frequencyBrandIndex. The info packet carries the
     * same value at byte 84.
     */
    private fun parseTxFrequencyIndex(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }

        device.frequencyBrandIndex = bs[3].toInt()
        Log.d(TAG, "TX frequencyBrandIndex = " + device.frequencyBrandIndex)
    }

    /**
     * 处理发射端上报的激活请求，收到该指令说明发射端未激活
     * @param signal
     */
    fun dealTxActivationState(signal: ByteArray, device: SysMeshTxDevice) {
        // The command is rebuilt from bytes 0..1, and only an activation code for either family
        // marks the device as not activated (0). A packet with 3 or more bytes carrying any other
        // code changes nothing.
        if (signal.size < 3) return
        val command = bytesToInt(signal[1], signal[0])
        if (command == txUpdateActiva || command == XTX_UPDATE_ACTIVATE) {
            device.activationState = 0
            Log.d(
                TAG,
                "dealTxActivationState 收到 tx mac = ${device.mac} 未激活"
            )
        }
    }

    /**
     * 设置频段列表的结果返回，成功时更新激活状态和国家索引
     */
    fun parseTxFrequencyListBack(signal: ByteArray, device: SysMeshTxDevice) {
        // A status byte of 0 at index 3 marks the frequency-list change as successful. The device
        // then counts as activated, and its country index follows the app's current country
        // setting. Any other status leaves both fields unchanged.
        if (signal.size < 4) return
        if (signal[3].toInt() == 0) {
            //success 设置频段列表
            device.activationState = 1
            // indexOf returns -1 when the configured country code is not in countryCodeArray, so
            // countryIndex can become -1.
            val countryCode = SystemSetting.countryCode
            device.countryIndex =
                CommonUtils.countryCodeArray.indexOf(countryCode)
        }
    }

    /**
     * The SD-format reply carries the remaining capacity in bytes 3..6. It is decoded the same way
     * as parseTxMemoryRemainFromMeshData.
     */
    private fun parseTxSdFormatFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 7) {
            return
        }

        device.memoryRemain = (bs[3] * 255 * 255 * 255) +
                ((bs[4].toInt() and 0xff) * 255 * 255) +
                ((bs[5].toInt() and 0xff) * 255) +
                (bs[6].toInt() and 0xFF)
    }

    /**
     * Splits a "major.minor" string and returns true only for versions above 0.0 and below 1.6.
     * For example, "1.5" and "0.9" give true, while "1.6", "2.0" and "0.0" give false. Missing or
     * non-numeric parts, or a negative part, give false.
     */
    fun isRkVersionBeforeTextUb(version: String): Boolean {
        val parts = version.split(".")
        val major = parts.getOrNull(0)?.toIntOrNull() ?: return false
        val minor = parts.getOrNull(1)?.toIntOrNull() ?: return false
        if (major < 0 || minor < 0) return false
        // The left clause excludes 0.0. The right clause accepts any 0.x, or 1.x with x below 6.
        return (major > 0 || minor > 0) && (major < 1 || (major == 1 && minor < 6))
    }

    /**
     * 处理发射端上报的特殊国家版本
     */
    private fun parseTxSpecialCountryVersionFromMeshData(bs: ByteArray, device: SysMeshTxDevice){
        if (bs.size < 4) return
        device.mSpecialCountryVersion = bs[3].toInt()
    }

    /**
     * Fills the device from a full info packet. Under 2 bytes it returns null. At exactly 2 bytes
     * it returns the device untouched, and isHasInfo is not set. Longer packets are read field by
     * field, and each field is applied only when the packet reaches its last byte, so a short
     * packet sets a prefix of the fields.
     */
    private fun parseTxAttributeFromMeshData(
        array: ByteArray,
        device: SysMeshTxDevice,
        isXTX: Boolean = false
    ): SysMeshTxDevice? {
        Log.d(
            "MeshDebug",
            "parseTxAttributeFromMeshData device.mac = ${device.mac} isXTX = $isXTX array = ${bytesToHex(array, false)}"
        )
        if (array.size < 2) {
            return null
        } else if (array.size > 2) {
            //设备有特征数据包，说明是有服务的
            device.deviceAttribute = 1
            //默认是已经激活的
            device.activationState = 1
            // These defaults apply first. Bytes 62..65 of a long enough packet later replace pid
            // and vid.
            if (isXTX) {
                device.vid = 0x01
                device.pid = 0x64
                device.deviceName = "K9_XTX"
            } else {
                device.vid = 0x01
                device.pid = 0x5A
                device.deviceName = "K9_TX"
            }
            device.ch_id = 1
            if (array.size > 3) {
                device.battery = array[3].toInt()
            }
            if (array.size > 4) {
                device.charge = array[4].toInt()
            }

            if (array.size > 6) {
                // Frequency bytes 5..6 are decoded exactly as in parseTxFrequencyFromMeshData:
                // little-endian, shown in decimal, with a point after the third digit.
                var frequencyString = bytesToHex(byteArrayOf(array[6], array[5]), false)
                val frequencyInt = frequencyString.toInt(16)

                val stringBuilder = StringBuilder()
                stringBuilder.append(frequencyInt)
                if (stringBuilder.length >= 3) stringBuilder.insert(3, ".")
                frequencyString = stringBuilder.toString()

                device.frequency = frequencyString.toFloat()
            }

            // The alias sits at bytes 7..11. Bytes 12..17 are not read by this parser.
            if (array.size > 11) {
                val aliasNameBytes = byteArrayOf(
                    array[7],
                    array[8],
                    array[9],
                    array[10],
                    array[11]
                )

                val aliasNameStringTmp = bytesToHex(aliasNameBytes, false)
                val aliasNameString = hexToString(aliasNameStringTmp)
                device.deviceAliasName = aliasNameString
            }
            val length = array.size
            if (array.size > 18) {
                device.mute = array[18].toInt()
            }

            if (array.size > 19) {
                device.gain = array[19].toInt()
            }

            // Bytes 20..21 go into rangSleepTime. The sleep field itself comes from bytes 71..72
            // further down.
            if (array.size > 21) {
                device.rangSleepTime = bytesToInt(array[21], array[20])
            }

            if (array.size > 23) {
                // Each version is built from two signed bytes as "major.minor". Bytes 1 and 5 give
                // "1.5", and that string is what isRkVersionBeforeTextUb checks below.
                device.versionRk = ("${array[22].toInt()}.${array[23]}")
            }

            if (array.size > 25) {
                device.version2_4 = ("${array[24].toInt()}.${array[25]}")
            }

            if (array.size > 27) {
                device.versionMesh = ("${array[26].toInt()}.${array[27]}")
            }

            if (array.size > 28) {
                device.recordState = array[28].toInt()
            }

            // Bytes 29..34 are kept raw in deviceTime and also formatted with the same year and
            // padding rules as parseTxTimeStateFromMeshData.
            if (array.size > 34) {
                device.deviceTime =
                    byteArrayOf(array[29], array[30], array[31], array[32], array[33], array[34])
                var year = array[29].toInt()
                var yearStr = ""
                if (year >= 0 && year < 100) {
                    yearStr = (year + 2000).toString()
                } else {
                    yearStr = Calendar.getInstance().get(Calendar.YEAR).toString()
                }

                val month = array[30]
                val day = array[31]
                val hour = array[32]
                val minute = array[33]
                val second = array[34]

                var monthStr = if (month < 10) "0$month" else month.toString()
                var dayStr = if (day < 10) "0$day" else day.toString()
                var hourStr = if (hour < 10) "0$hour" else hour.toString()
                var minuteStr = if (minute < 10) "0$minute" else minute.toString()
                var secondStr = if (second < 10) "0$second" else second.toString()

                device.deviceDateStr =
                    "$yearStr/$monthStr/$dayStr $hourStr:$minuteStr:$secondStr"
            }

            if (array.size > 35) {
                device.deviceLanguage = array[35].toInt()
            }

            if (array.size > 36) {
                device.standbyTime = array[36].toInt()
            }

            if (array.size > 37) {
                device.listenerVol = array[37].toInt()
            }

            if (array.size > 38) {
                device.lowCut = array[38].toInt()
            }

            if (array.size > 39) {
                device.inputModel = array[39].toInt()
            }

            if (array.size > 40) {
                device.recordModel = array[40].toInt()
            }

            if (array.size > 44) {
                val memoryRemainArray = byteArrayOf(array[44], array[43], array[42], array[41])
                val memoryRemainTmp = bytesToHex(memoryRemainArray, false)
                device.memoryRemain = (array[44] * 255 * 255 * 255) +
                        ((array[43].toInt() and 0xff) * 255 * 255) +
                        ((array[42].toInt() and 0xff) * 255) +
                        (array[41].toInt() and 0xFF)
            }

            if (array.size > 45) {
                device.rfPower = array[45].toInt()
            }

            if (array.size > 46) {
                device.batteryType = array[46].toInt()
            }

            if (array.size > 47) {
                device.colorBg = array[47].toInt()
            }

            // The frame-rate index at byte 48 is set before the embedded time code at bytes 86..93
            // is parsed. That order lets the correction use this packet's frame rate.
            if (array.size > 48) {
                device.frameRateIndex = array[48].toInt()
                val frameFloat =
                    SystemUtils.getTxFrameRateFloat(device.frameRateIndex)
                if (device.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                    SaraSystemK9DeviceManager.timeCoderUtils.setFrequency(frameFloat)
                }
            }

            // The serial number is 13 bytes, 49..61, rendered as hex.
            if (array.size > 66) {
                val deviceSnArray =
                    byteArrayOf(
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
                        array[59],
                        array[60],
                        array[61]
                    )
                val deviceSnStringTmp = bytesToHex(deviceSnArray, false)
                // The check looks for ten consecutive '0' hex digits anywhere in that text, which
                // can span parts of several bytes. When found, a fixed serial string is stored
                // instead of decoding the bytes.
                if (deviceSnStringTmp.isNotEmpty() && deviceSnStringTmp.contains("0000000000")) {
                    //序列号为空的发射端使用固定序列号
                    device.deviceSn =
                        "K9TX20250212J"
                } else {
                    val deviceSnString = hexToString(deviceSnStringTmp)
                    device.deviceSn = deviceSnString
                }
            }

            // The pid and vid from the packet replace the defaults set at the top of this branch.
            if (array.size > 63) {
                device.pid = bytesToInt(array[63], array[62])
            }

            if (array.size > 65) {
                device.vid = bytesToInt(array[65], array[64])
            }

            // Bytes 66..69 are shown as hex digits. When the string has 8 characters, "12345678"
            // becomes "12:34:56:78".
            if (array.size > 69) {
                var ubCodeString = bytesToHex(
                    byteArrayOf(
                        array[66],
                        array[67],
                        array[68],
                        array[69]
                    ), false
                )

                // The hex-digit UB code at 66..69 is used only for versionRk strictly between 0
                // and 1.6, or for a packet of exactly 75 bytes. versionRk is built as
                // "major.minor", and major and minor are compared as whole numbers.
                var staticVersion = isRkVersionBeforeTextUb(device.versionRk) || array.size == 75
                // A packet of exactly 75 bytes never reaches the text UB block at bytes 75..82, so
                // this is then the only UB source. For longer packets, the text block below runs
                // later and can overwrite what this block set.
                if (staticVersion) {
                    //解析当前设备的ub码
                    if (ubCodeString.length == 8) {
                        device.ubCodeString = ubCodeString
                        val firstPart = ubCodeString.substring(0, 2)
                        val secondPart = ubCodeString.substring(2, 4)
                        val thirdPart = ubCodeString.substring(4, 6)
                        val fourthPart = ubCodeString.substring(6, 8)
                        device.ubCodeWithDot =
                            "$firstPart:$secondPart:$thirdPart:$fourthPart"
                    }
                }
            }

            if (array.size > 70) {
                device.timeCodeModel = array[70].toInt()
            }

            if (array.size > 72) {
                device.sleep = bytesToInt(array[72], array[71])
            }

            if (array.size > 74) {
                device.versionKT = ("${array[73].toInt()}.${array[74]}")
            }

            // The text UB code at bytes 75..82 is accepted only when the first and last bytes are
            // both non-zero.
            if (array.size > 82) {
                val buffer: StringBuffer = StringBuffer()
                buffer.append(array[75].toInt().toChar())
                buffer.append(array[76].toInt().toChar())
                buffer.append(array[77].toInt().toChar())
                buffer.append(array[78].toInt().toChar())
                buffer.append(array[79].toInt().toChar())
                buffer.append(array[80].toInt().toChar())
                buffer.append(array[81].toInt().toChar())
                buffer.append(array[82].toInt().toChar())
                val ubCodeString = buffer.toString()
                if (ubCodeString.length == 8 && array[75] != 0.toByte() && array[82] != 0.toByte()) {
                    device.ubCodeString = ubCodeString
                    val firstPart = ubCodeString.substring(0, 2)
                    val secondPart = ubCodeString.substring(2, 4)
                    val thirdPart = ubCodeString.substring(4, 6)
                    val fourthPart = ubCodeString.substring(6, 8)
                    device.ubCodeWithDot =
                        "$firstPart:$secondPart:$thirdPart:$fourthPart"
                } else if (array[75] == 0.toByte() && array[82] == 0.toByte()) {
                    device.ubCodeString = "00000000"
                    device.ubCodeWithDot =
                        "00:00:00:00"
                }
            }


            if (array.size > 83) {
                device.ubCodeType = array[83].toInt()
            }

            if (array.size > 84) {
                device.frequencyBrandIndex = array[84].toInt()
            }

            // Byte 85 is masked, so the country index is 0..255 here, never negative.
            if (array.size > 85) {
                device.countryIndex = (array[85].toInt() and 0xff)
                Log.d(
                    TAG,
                    "TX countryIndex  = " + device.countryIndex + " ,array[85]=" + array[85].toInt()
                )
            }

            //时间码:补齐成时间码数据包的格式后解析
            if (array.size > 93) {
                // Three zero bytes in front of the 8 time-code bytes give an 11-byte array. Its
                // bytes 3..10 line up with the layout that parseTxTimeCodeFromMeshData expects.
                val timeCodeArray = byteArrayOf(0, 0, 0) + array.copyOfRange(86, 94)
                Log.d(
                    TAG,
                    "TX infoTimeCode timeCodeArray=" + bytesToHex(
                        timeCodeArray, false
                    )
                )
                // The 3-second throttle applies here too. An info packet arriving soon after a
                // time-code report does not update the time code.
                parseTxTimeCodeFromMeshData(timeCodeArray, device)
            }
            if (array.size > 94) {
                // The high-cut and limiter states are masked to 0..255 in the info packet.
                device.mHighCutState = array[94].toInt() and 0xFF
            }
            if (array.size > 95) {
                device.mAmplitudeLimiterState = array[95].toInt() and 0xFF
            }

            //已经收到info指令了
            device.isHasInfo = true
            // isHasInfo is set only on the branch for packets longer than 2 bytes.
            Log.d(TAG, "TX isHasInfo=" + device.isHasInfo)
        }

        // Any packet of 2 bytes or more returns the same device object it was given.
        return device
    }


    /**
     * Handles a reply that carries at most one recorded file. The type, ids and serial are set
     * whenever the device is not null and the packet has at least 4 bytes, even if the file data
     * is then rejected.
     */
    fun parseRecordFile(
        deviceSerial: Int,
        array: ByteArray,
        device: SysMeshTxDevice?,
        isXTX: Boolean = false
    ) {
        if (array.size < 4) {
            return
        }

        if (device != null) {
            if (isXTX) {
                device.vid = 0x01.toInt()
                device.pid = 0x64
                device.ch_id = 0x01
                device.deviceType = SysContant.TYPE_XTX
            } else {
                device.vid = 0x01.toInt()
                device.pid = 0x5A
                device.ch_id = 0x01
                device.deviceType = SysContant.TYPE_TX
            }
            device.deviceSerial = deviceSerial

            // Byte 3 is a status. 0 means a file record follows. Any other value sets the file
            // total to 0 and leaves sysMeshTxUploadFile unchanged.
            if (array[3].toInt() == 0) {
                if (array.size < 28) {
                    return
                }
                // Bytes 4..5 give the total file count. The record follows at bytes 6..27, so a
                // reply needs at least 28 bytes.
                val fileTotal = bytesToInt(array[5], array[4])
                device.recordFileTotal = fileTotal

                val file = SysMeshTxUploadFile()
                val serialNum = bytesToInt(array[7], array[6])
                file.serialNumber = serialNum

                val nameArray = byteArrayOf(
                    array[8],
                    array[9],
                    array[10],
                    array[11],
                    array[12],
                    array[13],
                    array[14],
                    array[15],
                    array[16]
                )
                // The nine name bytes are rendered as hex, decoded with hexToString, and given a
                // ".wav" suffix.
                val nameTmp = bytesToHex(nameArray, false)
                val fileName = hexToString(nameTmp)
                file.fileName = (fileName + ".wav")


                // The size is four bytes, 17..20, assembled highest index first and shown in MiB
                // with two decimals. For example, bytes 0x00, 0x00, 0x50, 0x00 give 0x500000 =
                // 5242880, which is "5.00". The default locale decides the decimal separator.
                val fileSizeStr =
                    bytesToHex(byteArrayOf(array[20], array[19], array[18], array[17]), false)
                file.fileSize =
                    "%.2f".format(
                        fileSizeStr.toLong(16) / 1024.toDouble() / 1024.toDouble()
                    )
                val totalTime = bytesToInt(array[22], array[21])
                file.totalTime = totalTime.toLong()

                // The year byte counts from 1980, so 0 gives 1980. Seconds are not sent, so
                // createTime has the form "yyyy-MM-dd HH:mm" with dashes.
                val year = array[23] + 1980
                val month =
                    String.format("%02d", array[24])
                val day =
                    String.format("%02d", array[25])
                val hour =
                    String.format("%02d", array[26])
                val minute =
                    String.format("%02d", array[27])

                val createTime =
                    "$year-$month-$day $hour:$minute"

                file.createTime = createTime

                device.sysMeshTxUploadFile = file
            } else {
                device.recordFileTotal = 0
            }
        }
    }


    /**
     * Handles a reply carrying several 23-byte file records after the 6-byte header. The field
     * layout inside each record is the same as the single-file reply, shifted by the record
     * offset.
     */
    fun parseRecordFileList(
        deviceSerial: Int,
        array: ByteArray,
        device: SysMeshTxDevice?,
        isXTX: Boolean = false
    ) {
        if (array.size < 4) {
            return
        }

        if (device != null) {
            if (isXTX) {
                device.vid = 0x01
                device.pid = 0x64
                device.ch_id = 0x01
                device.deviceType = SysContant.TYPE_XTX
            } else {
                device.vid = 0x01
                device.pid = 0x5A
                device.ch_id = 0x01
                device.deviceType = SysContant.TYPE_TX
            }
            device.deviceSerial = deviceSerial

            if (array[3].toInt() == 0) {
                if (array.size < GET_FILE_INFO_RECV_OTHER_DATA_LENGTH) {
                    return
                }
                val fileTotal = bytesToInt(array[5], array[4])
                device.recordFileTotal = fileTotal

                // Integer division drops any partial trailing record. For example, a 52-byte
                // packet gives (52 − 6) / 23 = 2 records, starting at bytes 6 and 29.
                val fileCount =
                    (array.size - GET_FILE_INFO_RECV_OTHER_DATA_LENGTH) / SINGLE_FILE_INFO_BYTE_COUNT
                for (index in 0 until fileCount) {
                    val file = SysMeshTxUploadFile()
                    // Within a record: serial at +0..+1, name at +2..+10, size at +11..+14,
                    // duration at +15..+16, and date at +17..+21. Byte +22 is not read.
                    val shift = GET_FILE_INFO_RECV_OTHER_DATA_LENGTH + index * SINGLE_FILE_INFO_BYTE_COUNT
                    val serialNum = bytesToInt(array[1 + shift], array[shift])
                    file.serialNumber = serialNum

                    val nameArray = byteArrayOf(
                        array[2 + shift],
                        array[3 + shift],
                        array[4 + shift],
                        array[5 + shift],
                        array[6 + shift],
                        array[7 + shift],
                        array[8 + shift],
                        array[9 + shift],
                        array[10 + shift]
                    )
                    val nameTmp = bytesToHex(nameArray, false)
                    val fileName = hexToString(nameTmp)
                    file.fileName = (fileName + ".wav")

                    val fileSizeStr =
                        bytesToHex(byteArrayOf(array[14 + shift], array[13 + shift], array[12 + shift], array[11 + shift]), false)
                    file.fileSize =
                        "%.2f".format(
                            fileSizeStr.toLong(16) / 1024.toDouble() / 1024.toDouble()
                        )

                    val totalTime = bytesToInt(array[16 + shift], array[15 + shift])
                    file.totalTime = totalTime.toLong()

                    val year = array[17 + shift] + 1980
                    val month =
                        String.format("%02d", array[18 + shift])
                    val day =
                        String.format("%02d", array[19 + shift])
                    val hour =
                        String.format("%02d", array[20 + shift])
                    val minute =
                        String.format("%02d", array[21 + shift])

                    val createTime =
                        "$year-$month-$day $hour:$minute"

                    file.createTime = createTime
                    // Entries are appended and this method never clears the list. So repeated
                    // replies add to the entries already collected.
                    device.sysMeshTxUploadFileList.add(file)
                }
            } else {
                // A non-zero status resets the total to 0 but leaves sysMeshTxUploadFileList as it
                // was.
                device.recordFileTotal = 0
            }
        }
    }


    /**
     * 上报高切状态
     * @param bs 原始数据
     * @param device 设备信息
     */
    private fun parseTxHighCutFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }
        // This stores the signed byte, so 0xFF is -1 here.
        device.mHighCutState =  bs[3].toInt()
    }

    /**
     * 上报限幅器状态
     * @param bs 原始数据
     * @param device 设备信息
     */
    fun parseTxAmplitudeLimiterFromMeshData(bs: ByteArray, device: SysMeshTxDevice) {
        if (bs.size < 4) {
            return
        }
        device.mAmplitudeLimiterState =  bs[3].toInt()
    }


    /**
     * 解析Mesh数据包后及时存数据库给其他地方调用
     * 调用此方法需保证device的mac不为空、正常的
     *
     * @param device
     */
    private fun saveDeviceStringToDB(device: SysMeshTxDevice?) {
        // An existing row for the device's mac is updated with the whole device serialized by
        // Gson. A mac with no stored row is skipped, so this never creates a new entry.
        if (device != null && device.mac.isNotEmpty()) {
            val bean: BleConnectedBean? =
                BLEConnectedDBUtils.queryBleConnectedBeanByMac(
                    device.mac
                )
            if (bean != null) {
                bean.bleDeviceString = GsonUtils.toJson(device)
                BLEConnectedDBUtils.insertBleConnectedBean(bean)
            }
        }
    }
}
