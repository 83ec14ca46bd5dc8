/*
 * Callbacks for switching recording on for one device or for all devices.
 */
package com.valvolia.systemk9.listener

interface RecordDeviceAdapterClick {
    fun onSingleRecord(); //单个设备的录制功能开关回调

    fun onAllDeviceRecord(); //全部设备的录制开关
}
