/*
 * Forwards a connection failure to the given callback, and does nothing when that callback is
 * null.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

internal fun notifyConnectFailed(
    connectCallback: BleConnectManager.BleConnectCallBack?,
    bleDevice: BleDevice,
    exception: BleException
) {
    connectCallback?.onConnectFailed(bleDevice, exception)
}
