/*
 * Waits half a second, then turns on notifications for the stored read characteristic on the
 * connected device. It does nothing if either the characteristic or the device is null, and it
 * must run inside a coroutine.
 */
package com.valvolia.cfdevice.manager

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 初始化通知接收者
 */
internal suspend fun initNotifyReceive(){
    delay(500L)
    BleConnectManager.readCharacteristic?.run {
        Log.d(BleConnectManager.TAG, "readCharacteristic service.uuid:" + service.uuid.toString() + ",uuid:" + uuid.toString())
        BleConnectManager.connectDevice?.let {
            BleConnectManager.notifyReceiveData(it, service.uuid.toString(), uuid.toString())
        }
    }
}
