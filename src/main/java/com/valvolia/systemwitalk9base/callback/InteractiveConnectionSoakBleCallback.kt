/*
 * Turns scan and connection events into abstract methods that a subclass must implement: scan
 * start, each scanned device, scan end, connect success and connect failure. Every other event,
 * including disconnection, falls through to the parent's empty hooks.
 */
package com.valvolia.systemwitalk9base.callback

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException

abstract class InteractiveConnectionSoakBleCallback : SoakBleCallbackImpl() {
    /**
     * This overrides the interface method itself, so the parent's doOnScanFinished hook is never
     * reached through this path.
     */
    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        onScanBleDeviceFinished(scanResultList)
    }

    override fun doScanningBle(bleDevice: BleDevice?) {
        onScanningBleDevice(bleDevice)
    }

    override fun onScanStarted(success: Boolean) {
        onScanBleDeviceStarted(success)
    }

    override fun doConnectSuccessful(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        onConnectDeviceSuccessful(bleDevice,gatt,status)
    }

    override fun doOnConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        onConnectDeviceFail(bleDevice,exception)
    }

    abstract fun onScanningBleDevice(bleDevice: BleDevice?)

    abstract fun onScanBleDeviceStarted(success: Boolean)

    abstract fun onScanBleDeviceFinished(scanResultList: MutableList<BleDevice>?)

    abstract fun onConnectDeviceSuccessful(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int)

    abstract fun onConnectDeviceFail(bleDevice: BleDevice?, exception: BleException?)
}
