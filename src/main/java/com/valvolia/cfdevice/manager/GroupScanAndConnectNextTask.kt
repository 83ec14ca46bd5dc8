/*
 * Connects a group to one chosen device and, once connected, makes it the group's main point for
 * the MACs in macList. execute stops scanning and calls groupConnectBle with RETRY_NUM and a
 * wrapping callback. That callback updates BleConnectManager's shared isConnecting and
 * connectDevice, then forwards each event to the caller's callback. Failures that reach the
 * wrapper get a second, separate retry budget, reconnectNum, which is spent by calling
 * groupScanAndConnectNext again after a short pause.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 组扫描连接-连接设备
 */
class GroupScanAndConnectNextTask(
    private val connectDevice: ExtendedBleDevice,
    private val macList: List<String>,
    private val connectCallback: BleConnectManager.BleConnectCallBack?,
    private val reconnectNum: Int
) {
    /**
     * scope owns the delayed retry coroutine, so cancelling it drops a pending retry.
     */
    fun execute(scope: CoroutineScope) {
        BleConnectManager.stopScan()
        BleConnectManager.groupConnectBle(
            connectDevice,
            object : BleConnectManager.BleConnectCallBack {
                override fun onConnectSuccess(
                    bleDevice: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    // 主集中点操作
                    LogUtil.d(
                        "DevTag",
                        "groupScanAndConnectNext connectBle connectDevice.deviceMac = ${connectDevice.deviceMac}"
                    )
                    // The caller's onConnectSuccess runs only after groupSetMainPoint has been
                    // called for this device and macList.
                    BleConnectManager.groupSetMainPoint(connectDevice.deviceMac, macList)
                    BleConnectManager.isConnecting = false
                    connectCallback?.onConnectSuccess(bleDevice, gatt, status)
                }

                override fun onConnectFailed(
                    bleDevice: BleDevice?,
                    exception: BleException?
                ) {
                    BleConnectManager.isConnecting = false
                    // Connections are dropped before any retry, so the next attempt starts with
                    // none open.
                    BleConnectManager.disconnectAllDevice()
                    // reconnectNum counts down once per round: with 1 the retry passes 0, and a
                    // failure at 0 goes straight to connectCallback.
                    if (reconnectNum > 0) {
                        scope.launch(Dispatchers.IO) {
                            // Waits 300 ms off the main thread, then moves to Main for the retry
                            // call; the inner launch is a child of this coroutine, so cancelling
                            // scope cancels both.
                            delay(300)
                            launch(Dispatchers.Main) {
                                BleConnectManager.groupScanAndConnectNext(
                                    connectDevice,
                                    reconnectNum - 1,
                                    connectCallback,
                                    macList,
                                )
                            }

                        }
                    } else {
                        connectCallback?.onConnectFailed(bleDevice, exception)
                    }

                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    BleConnectManager.connectDevice = null
                    BleConnectManager.isConnecting = false
                    connectCallback?.onDisConnected(isActiveDisConnected, device, gatt, status)
                }

                // Forwards the scanner's device count before clearing isConnecting.
                override fun onConnectScannerFinish(bleNum: Int) {
                    connectCallback?.onConnectScannerFinish(bleNum)
                    BleConnectManager.isConnecting = false
                }
            },
            BleConnectManager.RETRY_NUM,
        )
    }
}
