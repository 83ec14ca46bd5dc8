/*
 * Mutable state for one peripheral's BLE firmware upgrade: device and GATT handles, step flags,
 * retry counters and progress, plus tunable slicing, pacing and timeout settings. It has no logic
 * of its own, so callers must keep the flags, counters and states consistent with one another.
 */
package com.valvolia.systemk9.ota.model

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.clj.fastble.data.BleDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device

class PhyOtaBean {
    var currentTime = 0L
    var isRun = false // 超时检测是否在运行
    var step = 0 //  发送、 校验、 发送完整包校验 切换包
    var bootloaderTryCounts = 0 // 进入bootloader
    var crcVerifyCounts = 0 // 发送包的校验
    var fileCompleteCrcTryCounts = 0
    var fileTotalSize = 0 // 文件总长度

    var connectBleDevice: BleDevice? = null
    var firmwarePath:String? = null // 升级文件地址
    var macAddress:String? = null // 外设地址
    var saraSystemBaseK9Device: SaraSystemBaseK9Device? = null

    var progress = 0 // 进度
    var isBootLoader = false // 是否为bootloader包
    var needUpdateTerminal = false

    var isFileCrcCheck = false //是否正在处理分包的校验
    var reConnectCount = 0
    var startVerifyStep = 0
    var startVerifyBeforeStep = 0

    //-------------标志位--------------
    // 外设连接的状态
    var connectState = ConnectState.UNCONNECT

    // 包的校验结果 pass为成功 fail为失败重发
    var ret = -1

    // 固件包发送是否完成
    var isFileCompleteSend = false

    // 固件包完整校验发送是否完成
    var isFileCompleteCrc = false

    var upgradeState = UpgradeState.NO_START

    //-------------BLE参数--------------
    var gatt: BluetoothGatt? = null
    /**
     * Both characteristics stay null until assigned, so any reader must handle the missing case.
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    var notifyCount = 0 // 获取notify 类型的server

    // -------------参数配置----------------
    var isCrcFailDataReSend = true // 分包校验失败是否重发数据
    var isCrcVerify = true // 是否需要分包数据校验
    /**
     * With the defaults, 50 slices of 235 bytes mean 11,750 bytes go out between slice checks.
     */
    var crcVerifyNum = 50 // 多少个包校验一次
    /**
     * Starts as an empty array rather than null, so it can be read before any CRC is set.
     */
    var mCrcCode = ByteArray(0)
    var sliceFileByteNum = 235 // 每个分包长度
    var sleepTimeMillis = 40L // 每个包发送后sleep阻塞时间
    var crcVerifyTimeMillis = 80L // 校验前sleep阻塞时间
    /**
     * 5 * 1000L is 5,000 ms, and the bootloader and whole-file timeouts below use the same value.
     */
    var crcVerifyTimeOutMillis = 5 * 1000L // 校验超时时间
    var isCrcVerifyTimeOutCheck = true // 是否需要分包校验超时时间检查
    var bootloaderTimeOutMillis = 5 * 1000L // bootloader 超时时间
    var fileCompleteCrcTimeOutMillis = 5 * 1000L // 固件包完整性校验 超时时间

    // 蓝牙连接状态
    enum class ConnectState {
        CONNECT,
        UNCONNECT,
        DISCONNECT,
        CHARACTERISTIC_HAVE_NULL,
        CONNECT_FAIL,
        NOTIFY_FAIL
    }

    // 外设升级状态
    enum class UpgradeState {
        NO_START,
        START,
        PROCESS,
        COMPLETE_SUCCESS,
        COMPLETE_FAIL
    }
}
