/*
 * Turns asynchronous BLE connection events into progress on a shared CountDownLatch, so code
 * blocked on that latch resumes once enough events arrive; success, failure and disconnect are all
 * handled alike as one finished attempt.
 */
package com.valvolia.systemk9.ui.fragment

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.manager.BleConnectManager
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch

/**
 * Counts [countDownLatch] down on every connect result or scanner finish; connect results also dismiss the loading dialog.
 */
class GridAllDeviceConnectCallback(
    private val fragment: GridAllDeviceFragment,
    private val countDownLatch: CountDownLatch,
) : BleConnectManager.BleConnectCallBack {
    override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        fragment.dismissBaseLoadingDialog()
        // Extra calls after the latch reaches zero have no effect, so surplus events are harmless.
        countDownLatch.countDown()
        LogUtil.d(fragment.TAG, "tvReconnect onConnectSuccess：$status")
    }

    override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
        fragment.dismissBaseLoadingDialog()
        countDownLatch.countDown()
        LogUtil.d(fragment.TAG, "tvReconnect onConnectFailed")
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int,
    ) {
        fragment.dismissBaseLoadingDialog()
        // A disconnect also counts down, so a dropped link ends the wait just as a failure would.
        countDownLatch.countDown()
        LogUtil.d(fragment.TAG, "tvReconnect onDisConnected")
    }

    override fun onConnectScannerFinish(status: Int) {
        // The loading dialog is left showing here; only the three connect results dismiss it.
        countDownLatch.countDown()
        LogUtil.d(fragment.TAG, "tvReconnect onConnectScannerFinish：$status")
    }
}
