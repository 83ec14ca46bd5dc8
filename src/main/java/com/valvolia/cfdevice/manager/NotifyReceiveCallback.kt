/*
 * Logs the result of the notification subscription. Each non-empty characteristic change goes to
 * parseDeviceMessage.
 */
package com.valvolia.cfdevice.manager

import android.util.Log
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException

class NotifyReceiveCallback :
    BleNotifyCallback() {
    override fun onNotifySuccess() {
        Log.d(BleConnectManager.TAG, "onNotify Success ")
    }

    override fun onNotifyFailure(exception: BleException) {
        Log.d(BleConnectManager.TAG, "onNotify Failure :$exception")
    }

    override fun onCharacteristicChanged(data: ByteArray?) {
        // Null or empty packets are logged and dropped, so the parser only ever receives at least
        // one byte.
        if (data != null && data.isNotEmpty()) {
            BleConnectManager.parseDeviceMessage(data)
        } else {
            Log.d(BleConnectManager.TAG,"isEmpty : "+data?.size)
        }
    }
}
