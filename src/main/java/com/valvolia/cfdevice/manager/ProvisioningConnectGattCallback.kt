/*
 * Handles the connection lifecycle of a device being provisioned and mirrors each event into
 * shared state on BleConnectManager: isConnecting, connectDevice, the characteristics and
 * scanBleCache. On success it stops scanning, then on an IO coroutine sets up connection
 * attributes, MTU, notifications and priority in that order before reporting success to the caller
 * on the main thread. On failure it clears the characteristics, drops the device from the scan
 * cache and disconnects everything before reporting. On disconnect it reports first, then, unless
 * provisioning or updating is in progress, tears down scanning and connections and broadcasts a
 * disconnect event.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProvisioningConnectGattCallback(
    private val connectBleDevice: ExtendedBleDevice,
    private val connectCallback: BleConnectManager.BleConnectCallBack?
) : BleGattCallback() {
    override fun onStartConnect() {
        BleConnectManager.isConnecting = true
        LogUtil.d(
            "Nickel",
            "provisioningConnectBle onStartConnect name=${connectBleDevice.deviceName},mac=${connectBleDevice.deviceMac}"
        )
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {

        LogUtil.d(
            "Nickel",
            "provisioningConnectBle onConnectFail name=${bleDevice?.name},mac=${bleDevice?.mac},scanBleCache:${BleConnectManager.scanBleCache.size},exception=$exception"
        )
        // Clears the state tied to this attempt so nothing from the failed connection is left
        // looking usable.
        BleConnectManager.isConnecting = false
        BleConnectManager.writeCharacteristic = null
        BleConnectManager.readCharacteristic = null
        // scanBleCache is looked up by the MAC without colons, so AA:BB:CC:DD:EE:FF becomes
        // AABBCCDDEEFF before the entry is removed.
        bleDevice?.let { it.mac.replace(":", "") }?.apply {
            if (BleConnectManager.scanBleCache.containsKey(this)) {
                BleConnectManager.scanBleCache.remove(this)
            }
        }
        LogUtil.e("UpgradeDevice", "disconnectAllDevice 100")
        BleConnectManager.disconnectAllDevice()

        // The caller's callback runs on the main thread, after the teardown above.
        BleConnectManager.launch(Dispatchers.Main) {
            connectCallback?.onConnectFailed(bleDevice, exception)
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        LogUtil.d("Nickel", "connectBle onConnectSuccess name=${bleDevice?.name},mac=${bleDevice?.mac}")
        BleConnectManager.connectDevice = bleDevice
        BleConnectManager.isConnecting = false
        // Sent across processes; a null MAC goes out as an empty string.
        LiveEventBus.get<String>("MESH_BLE_CONNECTED").postAcrossProcess(bleDevice?.mac ?: "")
        BleConnectManager.stopScan()
        // Setup uses the device wrapped in connectBleDevice, not the bleDevice argument; if that
        // is null, no setup runs and the caller is never told of success.
        connectBleDevice.bledevice?.apply {
            val back = connectCallback
            BleConnectManager.launch(Dispatchers.IO) {
                BleConnectManager.initConnectAttrs(this@apply)
                // The steps run one after another in this coroutine: attributes, a configured
                // pause, then MTU, notifications and priority, then a fixed 1500 ms pause before
                // success is reported.
                delay(BleConnectManager.delayToInitAttrs)
                BleConnectManager.initMtu()
                BleConnectManager.initNotifyReceive()
                BleConnectManager.setBalancedPriority()
                delay(1500)
                launch(Dispatchers.Main) {
                    back?.onConnectSuccess(bleDevice, gatt, status)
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
            "Nickel",
            "onDisConnected name=${device?.name},mac=${device?.mac},isActiveDisConnected=$isActiveDisConnected"
        )
        BleConnectManager.isConnecting = false
        BleConnectManager.connectDevice = null
        BleConnectManager.launch(Dispatchers.Main) {
            connectCallback?.onDisConnected(isActiveDisConnected, device, gatt, status)
            LogUtil.d("Nickel", "onDisConnected MESH_BLE_DISCONNECT")
            // While provisioning or updating, the drop is only reported to the caller; scanning,
            // other connections and the broadcast are left alone.
            if (!BleConnectManager.isProvisioning && !BleConnectManager.isUpdating) {
                // A null device gives a null MAC in the broadcast.
                val mac = device?.mac?.replace(":", "")
                BleConnectManager.stopScan()
                BleConnectManager.disconnectAllDevice()
                LiveEventBus.get<String>("MESH_BLE_DISCONNECT").postAcrossProcess(mac)
            }
        }
    }
}
