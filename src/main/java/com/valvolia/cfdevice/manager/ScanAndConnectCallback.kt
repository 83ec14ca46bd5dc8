/*
 * Wraps a caller's connect callback for a scan-then-connect attempt and adds a bounded retry. Each
 * event resets BleConnectManager.isConnecting around forwarding to the caller. A failure
 * disconnects every device and, while reconnectNum is above zero, schedules another
 * scanAndConnectNext with one fewer retry. Only when retries run out does the caller hear of the
 * failure and a DO_NOT_CONNECTED_DEVICE event go out.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.manager.BleConnectManager.BleConnectCallBack
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * reconnectNum counts the remaining retries; scope owns the delayed retry coroutine, so cancelling
 * it drops a pending retry.
 */
internal class ScanAndConnectCallback
    (
    private val connectDevice: ExtendedBleDevice,
    private val connectCallback: BleConnectCallBack?,
    private val reconnectNum: Int,
    private val scope: CoroutineScope
) : BleConnectCallBack {
    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        LogUtil.d("Nickel", "scanAndConnectNext connectBle connectDevice.deviceMac = ${connectDevice.deviceMac}")
        // The connected MAC is passed to setMainPointIfAllDevice before the caller is notified.
        BleConnectManager.setMainPointIfAllDevice(connectDevice.deviceMac)
        BleConnectManager.isConnecting = false
        connectCallback?.onConnectSuccess(bleDevice, gatt, status)
    }

    override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
        BleConnectManager.isConnecting = false
        LogUtil.e("UpgradeDevice", "disconnectAllDevice 2")
        BleConnectManager.disconnectAllDevice()
        LogUtil.d(BleConnectManager.TAG, "scanBleAndConnectTxDevice onConnectFailed reconnectNum:${reconnectNum},connectCallback:$connectCallback")
        if (reconnectNum > 0) {
            LogUtil.d(BleConnectManager.TAG, "scanBleAndConnectTxDevice scanAndConnectNext")
            // Starting at 2, failures retry with 1 and then 0, and the third failure reaches the
            // caller; the 300 ms pause runs on IO and the retry itself on Main.
            scope.launch(Dispatchers.IO) {
                delay(300)
                launch(Dispatchers.Main) {
                    BleConnectManager.scanAndConnectNext(connectDevice, reconnectNum - 1, connectCallback)
                }
            }
        } else {
            // Intermediate failures never reach the caller; only this final one does.
            connectCallback?.onConnectFailed(bleDevice, exception)
            Log.e("Nickel", "onConnectFailed INIT_DO_NOT_CONNECTED_DEVICE")
            LogUtil.e("Nickel", "send INIT_DO_NOT_CONNECTED_DEVICE 3")
            LiveEventBus.get<String>("DO_NOT_CONNECTED_DEVICE").postAcrossProcess("")
        }
    }

    override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        LogUtil.e("Nickel", "scanBleAndConnectTxDevice onDisConnected, isActiveDis=$isActiveDisConnected,mac=${device?.mac}")
        BleConnectManager.connectDevice = null
        BleConnectManager.isConnecting = false
        connectCallback?.onDisConnected(isActiveDisConnected, device, gatt, status)
    }

    override fun onConnectScannerFinish(bleNum: Int) {
        LogUtil.d(BleConnectManager.TAG, "scanBleAndConnectTxDevice onConnectScannerFinish:$bleNum")
        connectCallback?.onConnectScannerFinish(bleNum)
        BleConnectManager.isConnecting = false
    }

}
