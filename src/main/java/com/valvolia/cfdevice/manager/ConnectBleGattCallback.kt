/*
 * Reacts to connection events from the fastble library by updating shared state in
 * BleConnectManager and forwarding each event to an optional BleConnectManager.BleConnectCallBack
 * on the main dispatcher. The shared state is isConnecting, connectDevice, the two characteristics
 * and scanBleCache. When a connection fails, it removes the device from scanBleCache, disconnects
 * everything, and calls connectBle again with one fewer retry until retryConn reaches zero. When a
 * connection succeeds, it stops scanning and, on IO, runs in order the attribute, MTU, notify and
 * priority setup before it reports success.
 */
package com.valvolia.cfdevice.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * retryConn is the number of retries left: with 2, a failure calls connectBle with 1, then with 0,
 * and only a failure at 0 reaches onConnectFailed.
 */
class ConnectBleGattCallback(
    private val connectBleDevice: ExtendedBleDevice,
    private val retryConn: Int,
    private val connectCallback: BleConnectManager.BleConnectCallBack?
) : BleGattCallback() {
    @SuppressLint("MissingPermission")
    override fun onStartConnect() {
        // This flag is cleared again on failure, on success and on disconnect.
        BleConnectManager.isConnecting = true
        LogUtil.d("Nickel", "connectBle onStartConnect name=${connectBleDevice.deviceName},mac=${connectBleDevice.deviceMac}")
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        LogUtil.d("Nickel", "connectBle onConnectFail name=${bleDevice?.name},mac=${bleDevice?.mac},scanBleCache:${BleConnectManager.scanBleCache.size},exception=$exception")
        BleConnectManager.isConnecting = false
        BleConnectManager.writeCharacteristic = null
        BleConnectManager.readCharacteristic = null
        bleDevice?.let{
            // scanBleCache keys are MACs without colons, so "11:22:33" is looked up as "112233".
            val bleMacFailed = it.mac.replace(":","")
            if(BleConnectManager.scanBleCache.containsKey(bleMacFailed)){
                BleConnectManager.scanBleCache.remove(bleMacFailed)
                LogUtil.d(BleConnectManager.TAG, "remove bleMacFailed:${bleMacFailed}")
            }
        }
        LogUtil.e("UpgradeDevice", "disconnectAllDevice 4")
        // Everything is disconnected before the retry or the final report, so the next attempt
        // starts with no live connection.
        BleConnectManager.disconnectAllDevice()
        LogUtil.d(BleConnectManager.TAG, "onConnectFail scanBleCache:${BleConnectManager.scanBleCache.size} , retryConn = $retryConn")
        if(retryConn>0){
            BleConnectManager.connectBle(connectBleDevice,connectCallback,retryConn - 1)
        }else{
            // Only the last failure reaches the caller, and it is posted to the main thread.
            BleConnectManager.launch(Dispatchers.Main) {
                connectCallback?.onConnectFailed(bleDevice,exception)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        LogUtil.d("Nickel", "connectBle onConnectSuccess name=${bleDevice?.name},mac=${bleDevice?.mac}")
        BleConnectManager.connectDevice = bleDevice
        BleConnectManager.isConnecting = false
        // When the MAC is null, an empty string is broadcast instead.
        LiveEventBus.get<Any>("MESH_BLE_CONNECTED").postAcrossProcess(bleDevice?.mac ?: "")
        //连接上了就不需要扫描了
        BleConnectManager.stopScan()

        // Setup uses connectBleDevice's own bledevice, not the bleDevice parameter; if it is null,
        // no setup runs and onConnectSuccess is never delivered.
        connectBleDevice.bledevice?.also {
            val connectCall  = connectCallback
            BleConnectManager.launch(Dispatchers.IO) {
                BleConnectManager.initConnectAttrs(it)
                // The order matters: attributes first, then a wait, then MTU, notify and priority;
                // the final 1500 ms wait lets notifications settle before the caller is told.
                delay(BleConnectManager.delayToInitAttrs)
                BleConnectManager.initMtu()
                BleConnectManager.initNotifyReceive()
                BleConnectManager.setBalancedPriority()
                //初始化通知后延时再回调连接成功
                delay(1500)
                // This is a child of the IO coroutine, so the success callback runs on the main
                // thread only after all the setup steps above.
                launch(Dispatchers.Main) {
                    connectCall?.onConnectSuccess(bleDevice,gatt, status)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        LogUtil.d("Nickel", "onDisConnected name=${device?.name},mac=${device?.mac},isActiveDisConnected=$isActiveDisConnected")
        BleConnectManager.isConnecting = false
        // connectDevice is cleared before any callback runs, so listeners see no current device.
        BleConnectManager.connectDevice = null
        // 发送给ui层
        BleConnectManager.launch(Dispatchers.Main) {
            // The caller is always notified, even during provisioning or an upgrade.
            connectCallback?.onDisConnected(isActiveDisConnected,device,gatt, status)
            LogUtil.d("Nickel", "onDisConnected MESH_BLE_DISCONNECT")
            // 如果在升级或者配网的过程中，不去通知UI
            if(!BleConnectManager.isProvisioning&&!BleConnectManager.isUpdating){
                // The MAC is broadcast without colons and may be null when the device is null.
                val deviceMac = device?.mac?.replace(":", "")
                BleConnectManager.disconnectAllDevice()
                LiveEventBus.get<Any>("MESH_BLE_DISCONNECT").postAcrossProcess(deviceMac)
            }
        }
    }
}
