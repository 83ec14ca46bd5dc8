/*
 * Tears down BLE state after a device is deleted, clears the stored network identifier when no
 * devices remain, then schedules a delayed group list refresh on an IO coroutine.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun GridAllDeviceFragment.clearBleStateThenRefresh(scope: CoroutineScope) {
    BleConnectManager.disconnectAllDevice()
    BleConnectManager.readCharacteristic = null
    BleConnectManager.writeCharacteristic = null
    SaraSystemK9DeviceManager.allDeviceDeleteStatus = true
    // The identifier is cleared only when both the manager's system device list and the adapter's
    // data list are empty.
    if (SaraSystemK9DeviceManager.systemDeviceList.isEmpty()) {
        if (allDeviceAdapter.dataList.isEmpty()) {
            SystemK9Setting.bleNetUnique = ""
            LogUtil.d(TAG, "无设备，清除网络标识")
        }
    }
    scope.launch(Dispatchers.IO) {
        delayThenPostGroupListUpdate(this)
    }
}
