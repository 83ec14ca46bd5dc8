/*
 * Receives the result of writing provisioning data to a BLE device. On success it records the
 * device with BleConnectManager and advances provisionIndex. On failure it hands off to
 * sendFailedDelayed on IO, which later ends this device on the main thread.
 */
package com.valvolia.cfdevice.connect

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.manager.BleConnectManager
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProvisionSendCallback internal constructor(
    private val bleDevice: BleDevice,
    private val activity: BleDeviceProvisioningActivity
) : BleConnectManager.BleMessageCallBack {

    override fun onSendSuccess(justWrite: ByteArray) {
        LogUtil.d("Nickel", "onWriteSuccess")
        // provisioningDevice must be set before this callback fires, or the !! throws.
        BleConnectManager.saveBleBean(bleDevice, activity.provisioningDevice!!.deviceIdType, false)
        BleConnectManager.connectDevice = activity.provisioningDevice!!.bledevice
        activity.provisionIndex++
    }

    override fun onSendFailed(exception: BleException?) {
        LogUtil.d("Nickel", "onSendFailed :$exception")
        activity.launch(Dispatchers.IO) {
            sendFailedDelayed(activity)
        }
    }
}
