/*
 * Waits two seconds and then asks the fragment to connect to the given BLE device. Because invoke
 * suspends, it must be called from a coroutine.
 */
package com.garneren.eco.fragment

import com.clj.fastble.data.BleDevice
import kotlinx.coroutines.delay

internal class ConnectBleTask(private val fragment : CallControlFragment, private val bleDevice: BleDevice) {
    suspend fun invoke() {
        delay(2000)
        fragment.connectBleDevice(bleDevice)
    }
}
