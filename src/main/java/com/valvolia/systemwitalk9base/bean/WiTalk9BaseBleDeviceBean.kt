package com.valvolia.systemwitalk9base.bean

import com.clj.fastble.data.BleDevice

/**
 *@名称:WiTalk9BaseBleDeviceBean
 *@功能:BleDevice类型的数据加信号强度
 */
class WiTalk9BaseBleDeviceBean(bleDevice: BleDevice) {

    companion object {
        const val TAG = "WiTalk9BaseBleDeviceBean"
    }

    var mBledevice: BleDevice? = bleDevice
    var deviceName = ""
    var deviceMac = ""
    var rssi = 0
    var isSelected = false//false 待选 true 不可选
    var onlineState: Int =
        -1// -1 不用唤醒 0 唤醒中 1 唤醒完成  2 唤醒失败  3 等待状态协议上报  4 切换到上网模式

    init {
        // Name and MAC are copied once here and are not refreshed if mBledevice is later replaced.
        deviceName = bleDevice.name ?: ""
        deviceMac = bleDevice.mac
    }

}
