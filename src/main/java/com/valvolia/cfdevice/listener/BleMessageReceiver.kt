package com.valvolia.cfdevice.listener

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * A single abstract method lets callers pass a Kotlin lambda as the receiver. The link events
 * BleConnectManager also hands every receiver have empty defaults.
 */
fun interface BleMessageReceiver {
    /**
     * @param deviceSerial   设备序号
     * @param dataType       消息类型
     * @param serialNum      消息序号
     * @param array          消息参数
     * @param originArray    原始完整数组
     */
    fun onBleDataReceive(deviceSerial: Int, dataType: Int, serialNum: Int, array: ByteArray, originArray :ByteArray)

    fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {}

    fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {}

    fun onConnectDisconnected(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {}

    fun onSetMTUSuccess() {}
}
