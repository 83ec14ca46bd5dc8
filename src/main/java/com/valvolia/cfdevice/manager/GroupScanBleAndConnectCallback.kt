/*
 * Handles a group scan for a provisioned TX or RX device and triggers the connection once a
 * candidate is chosen. Scan results that match the stored connected-device list update that
 * entry's RSSI and the database. They also fill scanBleCache and the shared TX and RX holders. The
 * latch, the state holder and the device holders are shared with a TxRxScanTimeoutTask launched at
 * scan start, which waits on the same latch. The scan-finished callback starts a new group scan
 * whenever nothing is connected or connecting.
 */
package com.valvolia.cfdevice.manager

import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are mutable boxes, so the timeout task and these callbacks see each other's
 * writes to the chosen devices and the state.
 */
class GroupScanBleAndConnectCallback(
    private val countDownScan2 :CountDownLatch,
    private val isCountDownScan2State : Ref.IntRef,
    private val txDeviceIfExit :Ref.ObjectRef<ExtendedBleDevice?>,
    private val rxDeviceIfExit :Ref.ObjectRef<ExtendedBleDevice?>,
    private val bleList:List<BleConnectedBean>,
    private val connectCallback: BleConnectManager.BleConnectCallBack?,
    private val macList: List<String>?
):BleConnectManager.BleManagerScanCallback {

    override fun onScanStart(success: Boolean) {
        // The wait for the scan runs on the IO dispatcher, so this callback returns at once.
        BleConnectManager.launch(Dispatchers.IO) {
            TxRxScanTimeoutTask(
                countDownScan2,
                isCountDownScan2State,
                txDeviceIfExit,
                rxDeviceIfExit,
                bleList,
                connectCallback,
                macList
            ).execute()
        }
    }

    override fun onScanSuccess(bleDevice: ExtendedBleDevice) {
        // Devices from a different network, judged by provisionedUniCode, are ignored before any
        // list matching.
        if ((bleDevice?.provisionedUniCode != SystemK9Setting.bleNetUnique)) {
            return
        }
        for (bleConnectedBean in bleList) {
            // Scanned MACs contain colons, and stored bleMAC values are compared after the colons
            // are stripped. Unprovisioned devices never match.
            if (bleDevice == null || !bleDevice.isProvisioned
                || bleDevice.deviceMac.replace(":", "") != bleConnectedBean.bleMAC
            ) {
                continue
            }
            bleConnectedBean.rssi = bleDevice.rssi
            BLEConnectedDBUtils.insertBleConnectedBean(bleConnectedBean)
            BleConnectManager.scanBleCache[bleConnectedBean.bleMAC] = bleDevice
            // A K9_TX or K9_TC device fills the TX slot. Each new match is merged with the current
            // holder through getHighRssiDevice, so the slot is rewritten on every hit.
            if (bleDevice.deviceIdType == BleConnectManager.K9_TX || bleDevice.deviceIdType == BleConnectManager.K9_TC) {
                // A non-empty macList limits the candidates to listed MACs, while a null or empty
                // list accepts every matching device.
                if (!macList.isNullOrEmpty()) {
                    if (macList.contains(bleDevice.deviceMac.replace(":", ""))) {
                        txDeviceIfExit.element = BleConnectManager.getHighRssiDevice(
                            txDeviceIfExit.element,
                            bleDevice
                        )
                    }
                } else {
                    txDeviceIfExit.element = BleConnectManager.getHighRssiDevice(
                        txDeviceIfExit.element,
                        bleDevice
                    )
                }
                LogUtil.d(BleConnectManager.TAG, "txDeviceIfExit  deviceMac=" + txDeviceIfExit.element?.deviceMac + ",rssi=" + txDeviceIfExit.element?.rssi)
            }
            // RX devices follow the same MAC filter but fill the separate RX slot.
            if (bleDevice.deviceIdType == BleConnectManager.K9_RX) {
                if (!macList.isNullOrEmpty()) {
                    if (macList.contains(bleDevice.deviceMac.replace(":", ""))) {
                        rxDeviceIfExit.element = BleConnectManager.getHighRssiDevice(
                            rxDeviceIfExit.element,
                            bleDevice
                        )
                    }
                } else {
                    rxDeviceIfExit.element = BleConnectManager.getHighRssiDevice(
                        rxDeviceIfExit.element,
                        bleDevice
                    )
                }
                LogUtil.d(BleConnectManager.TAG, "rxDeviceIfExit deviceMac=" + rxDeviceIfExit.element?.deviceMac + ",rssi=" + rxDeviceIfExit.element?.rssi)
            }
        }
        LogUtil.d(
            BleConnectManager.TAG, "connectDevice size1 :" + bleList .size+",tx=null?:"+(txDeviceIfExit.element==null)
                    +", rx=null?:"+(rxDeviceIfExit.element==null)+",count:"+countDownScan2.count)
        // Finding TX releases the latch only while its count is nonzero. The RX branch runs only
        // without a macList, so a MAC-restricted scan never releases on RX alone. Counting down a
        // latch that is already at zero has no effect.
        if (txDeviceIfExit.element != null && countDownScan2.count.toInt() != 0) {
            LogUtil.d(
                BleConnectManager.TAG,
                "搜索到tx ，开始连接 TX name=" + txDeviceIfExit.element?.deviceName + ",mac="+ txDeviceIfExit.element?.deviceMac
            )
            countDownScan2.countDown()
        } else if (macList.isNullOrEmpty() && rxDeviceIfExit.element != null) {
            LogUtil.d(
                BleConnectManager.TAG,
                "搜索到rx ，开始连接 RX name=" + rxDeviceIfExit.element?.deviceName + ",mac="+ rxDeviceIfExit.element?.deviceMac
            )
            countDownScan2.countDown()
        }
        // With state 2, TX wins over RX. A new connection starts only if no connection is in
        // progress and no device is connected.
        if ( isCountDownScan2State .element == 2) {
            val device =
                if (txDeviceIfExit.element == null) rxDeviceIfExit.element else txDeviceIfExit.element
            if (device != null && !BleConnectManager.isConnecting && BleConnectManager.connectDevice == null
            ) {
                BleConnectManager.groupScanAndConnectNext(
                    device,
                    BleConnectManager.RETRY_NUM,
                    connectCallback,
                    macList
                )
            }
        }
    }

    /**
     * Reports the finish to the callback. If nothing connected, it immediately restarts the group
     * scan with the same callback and MAC filter, so scanning repeats until a connection exists.
     */
    override fun onScanFinished(scanResultList: Int) {
        LogUtil.d("Rowan", "onScanFinished:$scanResultList")
        connectCallback?.onConnectScannerFinish(scanResultList)
        if (!BleConnectManager.isConnecting && BleConnectManager.connectDevice == null) {
            LogUtil.d("Rowan", "scanBleAndConnectTxDeviceIfExit2")
            BleConnectManager.groupScanBleAndConnectTxDeviceIfExit( connectCallback,  macList)
        }
    }
}
