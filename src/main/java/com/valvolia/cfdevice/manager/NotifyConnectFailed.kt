package com.valvolia.cfdevice.manager

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

/**
 * Does nothing when back is null. Despite suspend, it never suspends.
 */
internal suspend fun notifyConnectFailed(
    back: BleConnectManager.BleConnectCallBack?,
    bleDevice: BleDevice,
    exception: BleException
) {
    back?.onConnectFailed(bleDevice, exception)
}
