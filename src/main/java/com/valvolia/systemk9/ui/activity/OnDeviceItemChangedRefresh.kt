/*
 * Refreshes the device UI only for a known TX or XTX update command about the currently selected
 * device.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TxMeshCommand

private fun SystemTXSettingActivity.refreshDeviceUiIfCodeMatches(
    ownerBase: SaraSystemBaseK9Device,
    ownerCode: Int
) {
    val deviceMessage = SaraSystemK9DeviceManager.currentDevice
    // A null current device, a serial mismatch, or a code missing from both maps each skip the
    // refresh.
    if (deviceMessage == null
        || ownerBase.deviceSerial != deviceMessage.deviceSerial
        || (!TxMeshCommand.mapTXUpdateCommand.containsKey(ownerCode)
                && !TxMeshCommand.mapXTXUpdateCommand.containsKey(ownerCode))
    ) {
        // not the current device, or not an update command
        return
    } else {
        initDeviceUi()
    }
}
