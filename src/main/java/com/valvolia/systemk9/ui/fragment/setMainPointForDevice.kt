/*
 * Forwards the device's MAC to BleConnectManager.setMainPointIfAllDevice and does no other work.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device

internal fun setMainPointForDevice(systemDevice: SaraSystemBaseK9Device) {
    BleConnectManager.setMainPointIfAllDevice(systemDevice.mac)
}
