/*
 * Marks provisioning as timed out, stops scanning and disconnects every device, then after one
 * second clears the progress flag and the provisioning state, releases the single-device timer,
 * broadcasts MESH_BLE_ADD_DEVICE_TIMEOUT, shows a toast and finishes one second later.
 */
package com.valvolia.cfdevice.connect

import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager
import com.mitedex.commonres.R
import kotlinx.coroutines.delay

/**
 * 配网超时处理：清理配网状态，停止扫描与断连，提示超时并关闭页面
 */
internal suspend fun BleDeviceProvisioningActivity.provisionTimeout() {
    mIsProvisioningTimeOut = true
    BleConnectManager.stopScan()
    BleConnectManager.disconnectAllDevice()
    delay(1000)
    mSystemBleConnectVM.stateAddBleProgress.postValue(false)
    BleConnectManager.isProvisioning = false
    // Counts down only while the count is nonzero, which releases anything waiting on the
    // per-device timer.
    if (singleProvisionTimer.count.toInt() != 0) {
        singleProvisionTimer.countDown()
    }
    LiveEventBus.get<Any>("MESH_BLE_ADD_DEVICE_TIMEOUT").postAcrossProcess("")
    Toast.makeText(this, getString(R.string.add_device_timeout), Toast.LENGTH_SHORT).show()
    delay(1000)
    finish()
}
