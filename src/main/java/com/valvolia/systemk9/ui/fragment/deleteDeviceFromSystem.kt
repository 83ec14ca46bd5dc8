/*
 * Removes a device after a one-second wait: it stops the timeout check, deletes the device's BLE
 * connection record and group entry by MAC, drops it from the manager's list and updates the
 * provisioning database.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun GridAllDeviceFragment.deleteDeviceFromSystem(
    systemDevice: SaraSystemBaseK9Device,
    scope: CoroutineScope
) {
    delay(1000)
    SaraSystemK9DeviceManager.stopCheckTimeOut()
    BLEConnectedDBUtils.deleteBleConnectedBeanByMAC(systemDevice.mac)
    doGroupDeleteDevice(systemDevice.mac)
    /**從設備列表移除*/
    SaraSystemK9DeviceManager.systemDeviceList.remove(systemDevice)
    DeviceGetAttrsUtils.updateProvisionDb(null)

    SaraSystemK9DeviceManager.setMainNodeMac("")

    // This launch comes after the device has left systemDeviceList, so the empty-list check in
    // clearBleStateThenRefresh sees the shortened list.
    scope.launch(Dispatchers.Main) {
        clearBleStateThenRefresh(this)
    }
}
