/*
 * Handles the result of sending the MAC list after a device connects for an update. The caller's
 * BleGattCallback only hears onConnectSuccess once that list has been sent. After a failed send it
 * waits 3 s and resends, with retryNum one lower. Once retryNum is used up, it disconnects all
 * devices, waits 3 s and reports onConnectFail.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.manager.BleConnectManager.BleMessageCallBack
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendUpdateMacListCallback(
    val callback: BleGattCallback,
    val gatt: BluetoothGatt,
    val status: Int,
    val retryNum: Int,
    val byteMac: ByteArray
) : BleMessageCallBack {
    override fun onSendSuccess(justWrite: ByteArray) {
        LogUtil.d("UpgradeDevice", "connectUpdateDevice sendMessageMacList onSendSuccess")
        // The stored gatt and status are replayed here, so the caller sees the same values as the
        // original connection event.
        callback.onConnectSuccess(
            BleConnectManager.connectDevice,
            gatt,
            status
        )
    }

    override fun onSendFailed(exception: BleException?) {
        LogUtil.d(
            "UpgradeDevice",
            "升级设备发送mac列表失败 onSendFailed retryNum=$retryNum,exception=$exception"
        )
        if (retryNum > 0) {
            BleConnectManager.launch {
                delay(3000)
                BleConnectManager.sendUpdateMacList(byteMac, retryNum - 1, gatt, status, callback)
            }
        } else {
            // The order matters: the disconnect comes first, and the 3 s wait comes before the
            // failure is reported to the callback.
            BleConnectManager.launch {
                LogUtil.e("UpgradeDevice", "disconnectAllDevice 7")
                BleConnectManager.disconnectAllDevice()
                delay(3000)
                LogUtil.d("UpgradeDevice", "disconnectAllDevice, 重连")
                // The exception is passed on as received and may be null.
                callback.onConnectFail(BleConnectManager.connectDevice, exception)
            }
        }
    }
}
