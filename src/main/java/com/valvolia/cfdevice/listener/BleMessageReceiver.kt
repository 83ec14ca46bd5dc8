package com.valvolia.cfdevice.listener

/**
 * A single abstract method lets callers pass a Kotlin lambda as the receiver.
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
}
