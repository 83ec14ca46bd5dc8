/*
 * Adapts the general BLE callback for scanning. The three scan events go to abstract methods that
 * a subclass must implement. Every other event keeps the parent's empty default hooks.
 */
package com.valvolia.systemwitalk9base.callback

import com.clj.fastble.data.BleDevice

abstract class AddDeviceSoakBleCallback : SoakBleCallbackImpl() {

    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        onScanBleDeviceFinished(scanResultList)
    }

    override fun doScanningBle(bleDevice: BleDevice?) {
        onScanningBleDevice(bleDevice)
    }

    override fun onScanStarted(success: Boolean) {
        onScanBleDeviceStarted(success)
    }

    abstract fun onScanningBleDevice(bleDevice: BleDevice?)

    abstract fun onScanBleDeviceStarted(success: Boolean)

    abstract fun onScanBleDeviceFinished(scanResultList: MutableList<BleDevice>?)
}
