/*
 * Handles FastBle connection events for one group connection attempt and keeps BleConnectManager's
 * shared state in step with them: isConnecting, connectDevice, the cached characteristics and
 * scanBleCache. A failed attempt clears that state and drops all connections. It then either calls
 * groupConnectBle again with one fewer retry or, once retries are spent, reports the failure on
 * the main dispatcher. Success records the device, broadcasts its MAC across processes, stops
 * scanning and hands follow-up work to the IO dispatcher. Disconnects are forwarded on the main
 * dispatcher.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 组连接的蓝牙连接回调
 */
class GroupConnectBleCallback(
    private val connectBleDevice: ExtendedBleDevice,
    private val retryConn: Int,
    private val connectCallback: BleConnectManager.BleConnectCallBack?,
) : BleGattCallback() {

    override fun onStartConnect() {
        BleConnectManager.isConnecting = true
        LogUtil.d(
            "DevTag",
            "groupConnectBle onStartConnect name=${connectBleDevice.deviceName},mac=${connectBleDevice.deviceMac}"
        )
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        BleConnectManager.isConnecting = false
        BleConnectManager.writeCharacteristic = null
        BleConnectManager.readCharacteristic = null
        // The cache is keyed by the MAC with its colons stripped; a null device or MAC skips the
        // removal.
        bleDevice?.mac?.replace(":", "")?.let {
            if (BleConnectManager.scanBleCache.containsKey(it)) {
                BleConnectManager.scanBleCache.remove(it)
            }
        }
        BleConnectManager.disconnectAllDevice()
        // The count drops by one per call: from 2 this calls with 1, and only when it is 0 does
        // the caller get onConnectFailed.
        if (retryConn > 0) {
            BleConnectManager.groupConnectBle(connectBleDevice, connectCallback, retryConn - 1)
        } else {
            BleConnectManager.launch(Dispatchers.Main) {
                connectCallback?.onConnectFailed(bleDevice, exception)
            }
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        BleConnectManager.connectDevice = bleDevice
        BleConnectManager.isConnecting = false

        // 发送通知-连接成功
        LiveEventBus.get<String>("MESH_BLE_CONNECTED").postAcrossProcess(bleDevice?.mac ?: "")
        BleConnectManager.stopScan()
        // Follow-up work runs only when the wrapped device holds a BleDevice; otherwise
        // connectCallback gets no success call from this method.
        connectBleDevice.bledevice?.let { connectBle ->
            // 连接成功后的处理放在IO线程
            BleConnectManager.launch(Dispatchers.IO) {
                connectSuccessAfterDelay(connectBle, connectCallback, bleDevice, gatt, status)
            }
        }
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        BleConnectManager.isConnecting = false
        BleConnectManager.connectDevice = null
        BleConnectManager.launch(Dispatchers.Main) {
            connectCallback?.onDisConnected(isActiveDisConnected, device, gatt, status)
        }
    }
}
