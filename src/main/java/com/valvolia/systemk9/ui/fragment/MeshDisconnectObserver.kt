/*
 * Resets BLE state on each event, whatever its payload: it stops the timeout check and scanning,
 * disconnects all devices, nulls both characteristics, and clears the connecting and provisioning
 * flags.
 */
package com.valvolia.systemk9.ui.fragment

import androidx.lifecycle.Observer
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager

internal object MeshDisconnectObserver : Observer<String> {
    override fun onChanged(t: String) {
        SaraSystemK9DeviceManager.stopCheckTimeOut()
        BleConnectManager.stopScan()
        BleConnectManager.disconnectAllDevice()
        BleConnectManager.writeCharacteristic = null
        BleConnectManager.readCharacteristic = null
        BleConnectManager.isConnecting = false
        BleConnectManager.isProvisioning = false
    }
}
