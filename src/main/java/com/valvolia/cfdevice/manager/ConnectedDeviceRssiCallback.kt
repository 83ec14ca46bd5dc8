/*
 * Receives RSSI read results for a connected BLE device and stores each successful reading on that
 * device; failures are ignored and leave the previous value.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.callback.BleRssiCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.mitedex.commonres.utils.logtool.LogUtil

internal class ConnectedDeviceRssiCallback(private val device: BleDevice):BleRssiCallback() {
    override fun onRssiFailure(exception: BleException?) {

    }

    override fun onRssiSuccess(rssi: Int) {
        LogUtil.d("GetConnectBleRssi", "onRssiSuccess rssi = $rssi")
        device.rssi = rssi
    }
}
