/*
 * Stops any running scan, then connects to the given device with a ScanAndConnectCallback that
 * carries the caller's callback, scope and reconnect count.
 */
package com.valvolia.cfdevice.manager

import com.valvolia.cfdevice.bean.ExtendedBleDevice
import kotlinx.coroutines.CoroutineScope

fun connectNextDevice(
    scope: CoroutineScope,
    connectDevice: ExtendedBleDevice,
    connectCallback: BleConnectManager.BleConnectCallBack?,
    reconnectNum: Int
) {
    BleConnectManager.stopScan()
    // connectBle always gets the fixed RETRY_NUM, and reconnectNum only travels inside the
    // callback.
    BleConnectManager.connectBle(connectDevice, ScanAndConnectCallback(
        connectDevice,
        connectCallback,
        reconnectNum,
        scope
    ),BleConnectManager.RETRY_NUM)
}
