/*
 * Handles the result of a BLE connection made for an upgrade. A failed connection is retried
 * through the activity with one fewer retry each time, and the failure is reported once none are
 * left. A successful connection resets the activity's connect counter and sets pacing on every
 * queued OTA entry by device type. Start and disconnect events are only logged.
 */
package com.valvolia.systemk9.ui.activity

import android.bluetooth.BluetoothGatt

import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import com.valvolia.systemk9.util.SysContant
import com.mitedex.commonres.utils.logtool.LogUtil

class SystemDeviceUpgradeBleConnectCallback(
    private val activity: SystemDeviceUpgradeActivity,
    private val retryNum: Int,
    private val mac: String,
    private val macNoDot: String,
    private val type: Int
) : BleGattCallback() {

    override fun onStartConnect() {
        LogUtil.d(activity.TAG, "EnterUpdate onStartConnect")
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        LogUtil.d(
            activity.TAG,
            "EnterUpdate onConnectFail bleDevice=${bleDevice?.mac},exception=${exception}"
        )
        val retry = retryNum
        // Each retry calls startConnectAndUpdate with retryNum minus one. A start value of 2 gives
        // two more attempts before the failure report, and 0 reports the failure at once.
        if (retry > 0) {
            activity.startConnectAndUpdate(mac, retry - 1)
        } else {
            LogUtil.d(
                activity.TAG,
                "EnterUpdate retryOnConnectFail 重连3次，失败。bleDevice=${bleDevice?.mac}"
            )
            activity.onDeviceUpdateProgressCallBack.onDeviceUpdateFail(
                macNoDot,
                UpgradeResultMessage.BLE_CONNECT_FAIL,
                true
            )
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        LogUtil.d(activity.TAG, "EnterUpdate onConnectSuccess mac=${bleDevice?.mac}")
        // The activity reads connectUpdateCount again when a disconnect is logged.
        activity.connectUpdateCount = activity.CONNECT_SECOND_ENTER_UPDATE
        // When no OTA entries are queued, isAllNeedUpdateTerminal and all pacing values are left
        // unchanged.
        if (K9OtaCore.mOtaDevices.size > 0) {
            K9OtaCore.isAllNeedUpdateTerminal = false
            for (otaBean in K9OtaCore.mOtaDevices) {
                // TYPE_RX entries get the longer sleep and a CRC verify count. Every other type
                // gets only the shorter sleep and keeps its crcVerifyNum.
                if (type == SysContant.TYPE_RX) {
                    otaBean.sleepTimeMillis = 130L
                    otaBean.crcVerifyNum = 25
                } else {
                    otaBean.sleepTimeMillis = 50L
                }
            }
        }

    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        LogUtil.d(
            activity.TAG,
            "EnterUpdate onDisConnected isActiveDisConnected = $isActiveDisConnected ，connectUpdateCount=${activity.connectUpdateCount}"
        )
    }
}
