/*
 * Finishes a new connection by setting up connection attributes, MTU, notifications and balanced
 * priority in order, with fixed pauses, then reports success on the main thread.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.connectSuccessAfterDelay(
    device: BleDevice,
    back: BleConnectManager.BleConnectCallBack?,
    bleDevice: BleDevice?,
    gatt: BluetoothGatt?,
    status: Int
) {
    BleConnectManager.initConnectAttrs(device)
    delay(BleConnectManager.delayToInitAttrs)
    BleConnectManager.initMtu()
    BleConnectManager.initNotifyReceive()
    BleConnectManager.setBalancedPriority()
    delay(1500)
    // Only the success callback is posted to Dispatchers.Main, and it is skipped when back is
    // null.
    launch(Dispatchers.Main) {
        back?.onConnectSuccess(bleDevice, gatt, status)
    }
}
