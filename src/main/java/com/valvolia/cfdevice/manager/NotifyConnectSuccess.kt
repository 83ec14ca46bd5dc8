/*
 * Passes a successful connection on to the caller's callback, and does nothing when the callback
 * is null.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice

internal fun notifyConnectSuccess(
    connectCallback: BleConnectManager.BleConnectCallBack?,
    it: BleDevice, gatt: BluetoothGatt, status: Int,
) {
    connectCallback?.onConnectSuccess(it, gatt, status)
}
