/*
 * Waits on the calling thread for a TX/RX scan to finish, or for 6 seconds to pass, then connects
 * to the device it found. The latch and the Ref holders are shared with the scanning code. That
 * code fills txDeviceIfExit or rxDeviceIfExit and counts down, while this task writes back how the
 * wait ended. A TX device is preferred over an RX one, and the connection goes through
 * groupScanAndConnectNext with RETRY_NUM.
 */
package com.valvolia.cfdevice.manager

import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * @Description: 扫描超时后的重连耗时任务放在子线程
 */
class TxRxScanTimeoutTask(
    private val countDownScan2: CountDownLatch,
    private val isCountDownScan2State: Ref.IntRef,
    private val txDeviceIfExit: Ref.ObjectRef<ExtendedBleDevice?>,
    private val rxDeviceIfExit: Ref.ObjectRef<ExtendedBleDevice?>,
    private val bleList: List<BleConnectedBean>,
    private val connectCallback: BleConnectManager.BleConnectCallBack?,
    private val macList: List<String>?,
) {
    fun execute() {
        // await blocks, so execute must not run on the main thread; it returns true when the count
        // reached zero and false on timeout.
        val timoutBoolean = countDownScan2.await(6000, TimeUnit.MILLISECONDS)
        if (timoutBoolean) {
            // 1 marks a finished scan and 2 a timeout, so the scanning side can tell which
            // happened.
            isCountDownScan2State.element = 1
        } else {
            isCountDownScan2State.element = 2
        }
        val scanSuccessBoolean = txDeviceIfExit.element != null || rxDeviceIfExit.element != null

        LogUtil.d(
            "DevTag",
            "groupScanBleAndConnectTxDeviceIfExit onScanStart timeover: bleList.size = ${bleList.size} and txDeviceIfExit = ${txDeviceIfExit.element} and rxDeviceIfExit = ${rxDeviceIfExit.element}"
        )
        // Either case returns without calling connectCallback, so the caller receives no failure
        // event.
        if (bleList.isEmpty() || !scanSuccessBoolean) {
            //扫描不到Tx或者Rx,
            return
        } else {
            val tmpConnectDevice: ExtendedBleDevice =
                if (txDeviceIfExit.element != null) txDeviceIfExit.element!!
                else rxDeviceIfExit.element!!

            //如果存在Tx,连接Tx,否则连接Rx
            BleConnectManager.groupScanAndConnectNext(
                tmpConnectDevice,
                BleConnectManager.RETRY_NUM,
                connectCallback,
                macList,
            )
        }
    }
}
