/*
 * Connection callback for the first step of moving to the next device in a batch upgrade. A failed
 * connection asks the activity to try again with one fewer retry, and reports BLE_CONNECT_FAIL
 * once no retries remain. A successful connection sets the activity's connect counter, advances
 * K9OtaCore to the current OTA entry and posts the MAC on the UPDATE_NEXT_DEVICE event bus.
 */
package com.valvolia.systemk9.ui.activity

import android.bluetooth.BluetoothGatt

import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import com.mitedex.commonres.utils.logtool.LogUtil

class ConnectNextFirstStepCallback(
    private val retryNum: Int,
    private val activity: SystemDeviceUpgradeActivity,
    private val mac: String,
) : BleGattCallback() {
    override fun onStartConnect() {
        LogUtil.d("UpgradeDevice", "connectNextFirstStep onStartConnect")
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        LogUtil.d("UpgradeDevice", "connectNextFirstStep onConnectFail")
        // Each failure calls connectNextFirstStep with retryNum - 1. Starting from 2, this tries
        // with 1 and then with 0, and the failure is reported only when the callback holding 0
        // fails.
        if (retryNum > 0) {
            activity.connectNextFirstStep(mac, retryNum - 1)
        } else
            activity.onDeviceUpdateProgressCallBack.onDeviceUpdateFail(mac.replace(":", ""), UpgradeResultMessage.BLE_CONNECT_FAIL, true)
    }

    override fun onConnectSuccess(
        bleDevice: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int,
    ) {
        LogUtil.d("UpgradeDevice", "connectNextFirstStep onConnectSuccess,go on update")
        // The counter is set before the bus event is posted, so whatever handles
        // UPDATE_NEXT_DEVICE already sees CONNECT_FIRST_ENTER_UPDATE.
        activity.connectUpdateCount = activity.CONNECT_FIRST_ENTER_UPDATE
        K9OtaCore.updateCurrentOta()
        // The MAC is posted with its colons, while the failure path strips them.
        LiveEventBus.get<Any>("UPDATE_NEXT_DEVICE").postAcrossProcess(mac)
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int,
    ) {
        LogUtil.d("UpgradeDevice", "connectNextFirstStep onDisConnected mac:${device?.mac},isActiveDisConnected=$isActiveDisConnected")
    }
}
