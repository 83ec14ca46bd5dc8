/*
 * Collects saved, provisioned devices from one scan and picks one to connect to, preferring a
 * TX-type device over an RX one. onScanStart starts a coroutine that waits up to 6000 ms on the
 * shared latch. onScanSuccess fills the shared tx and rx references and counts the latch down when
 * a suitable device appears, and the waiting coroutine then connects to it. After a timeout,
 * onScanSuccess connects on its own. A scan that ends with nothing connecting or connected starts
 * a new round.
 */
package com.valvolia.cfdevice.manager

import android.util.Log
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Ref parameters are shared with whoever builds this callback: isCountDownScan2State becomes 1
 * when the latch opened in time and 2 after a timeout, and the two device refs hold the best
 * candidates so far.
 */
class ScanBleAndConnectTxDeviceCallback(
    private val countDownScan2: CountDownLatch,
    private val isCountDownScan2State: Ref.IntRef,
    private val txDeviceIfExit: Ref.ObjectRef<ExtendedBleDevice?>,
    private val rxDeviceIfExit: Ref.ObjectRef<ExtendedBleDevice?>,
    private val bleList: List<BleConnectedBean>,
    private val connectCallback: BleConnectManager.BleConnectCallBack?,
    private val connectMacList: List<String>?
) : BleConnectManager.BleManagerScanCallback {
    override fun onScanStart(success: Boolean) {
        LogUtil.d(BleConnectManager.TAG, "scanBleDevice onScanStart countDownScan2:$countDownScan2")
        BleConnectManager.launch(Dispatchers.IO) {
            // await blocks this IO thread until the latch reaches zero (true) or 6000 ms pass
            // (false), while the scan callback itself returns at once.
            val awaitResult = countDownScan2.await(6000, TimeUnit.MILLISECONDS)
            // After this write, onScanSuccess sees 2 following a timeout and connects by itself.
            isCountDownScan2State.element = if (awaitResult) 1 else 2
            val isExist = (txDeviceIfExit.element != null || rxDeviceIfExit.element!= null)
            LogUtil.d(
                "Nickel",
                "onScanStart timeover: bleList.size = ${bleList.size} and txDeviceIfExit = ${txDeviceIfExit.element.toString()} and rxDeviceIfExit = ${rxDeviceIfExit.element.toString()}"
            )
            // Returns without connecting when there are no saved devices or neither a TX nor an RX
            // candidate was recorded.
            if (bleList.size == 0 || !isExist) {
                return@launch
            }
            // TX wins over RX. For example, with a non-empty connectMacList and only a listed RX
            // found, the latch is not counted down, so the wait runs the full 6000 ms and the RX
            // device is connected here.
            val connectDevice = txDeviceIfExit.element ?: rxDeviceIfExit.element
            LogUtil.d(
                BleConnectManager.TAG,
                "connectDevice name:${connectDevice?.deviceName}, mac :${connectDevice?.deviceMac}, scanBleCache :${BleConnectManager.scanBleCache}"
            )
            // 用指定的tx设备或者建立mac连接
            BleConnectManager.scanAndConnectNext(connectDevice!!, BleConnectManager.RETRY_NUM, connectCallback)
        }
    }

    override fun onScanSuccess(bleDevice: ExtendedBleDevice) {
        Log.d(
            BleConnectManager.TAG,
            "onScanSuccess provisionedUniCode = ${bleDevice?.provisionedUniCode},getBleNetUnique=${
                SystemK9Setting.bleNetUnique
            }"
        )
        // Devices whose provisionedUniCode differs from bleNetUnique are ignored entirely: no
        // database update, no cache entry and no latch change.
        if (bleDevice?.provisionedUniCode != SystemK9Setting.bleNetUnique) return
        LogUtil.d(
            "Nickel",
            "onScanSuccess bleDevice=${bleDevice?.deviceMac},rssi=${bleDevice?.rssi},deviceIdType=${bleDevice?.deviceIdType},isProvisioned=${bleDevice?.isProvisioned},connectMacList=${connectMacList}"
        )
        // Each saved bean is matched by MAC with colons stripped, so AA:BB:CC:DD:EE:FF compares as
        // AABBCCDDEEFF against bleMAC. Unprovisioned devices never match.
        for (bleConnectedBean in bleList) {
            if (bleDevice != null && bleDevice.isProvisioned && bleDevice.deviceMac.replace(
                    ":",
                    ""
                ) == bleConnectedBean.bleMAC
            ) {
                // A match refreshes the saved RSSI, writes the bean back to the database and
                // caches the scanned device under the colon-free MAC.
                bleConnectedBean.rssi = bleDevice.rssi
                BLEConnectedDBUtils.insertBleConnectedBean(bleConnectedBean)
                BleConnectManager.scanBleCache.put(bleConnectedBean.bleMAC, bleDevice)
                // TX, XTX and TC types all count as TX candidates.
                if (bleDevice.deviceIdType == BleConnectManager.K9_TX || bleDevice.deviceIdType == BleConnectManager.K9_XTX || bleDevice.deviceIdType == BleConnectManager.K9_TC) {
                    // A non-empty connectMacList limits candidates to listed MACs, while a null or
                    // empty list accepts any matching device. getHighRssiDevice decides whether
                    // the current candidate or the new one is kept.
                    if (connectMacList != null && connectMacList.isNotEmpty()) {
                        if ((connectMacList as List<String>).contains(
                                bleDevice.deviceMac.replace(
                                    ":",
                                    ""
                                )
                            )
                        ) {
                            txDeviceIfExit.element =
                                BleConnectManager.getHighRssiDevice(txDeviceIfExit.element, bleDevice)
                        }
                    } else {
                        txDeviceIfExit.element =
                            BleConnectManager.getHighRssiDevice(txDeviceIfExit.element, bleDevice)
                    }
                    LogUtil.d(
                        BleConnectManager.TAG,
                        "txDeviceIfExit  deviceMac=${txDeviceIfExit.element?.deviceMac},rssi=${txDeviceIfExit.element?.rssi}"
                    )
                }
                if (bleDevice.deviceIdType == BleConnectManager.K9_RX) {
                    if (connectMacList != null && connectMacList.isNotEmpty()) {
                        if ((connectMacList as List<String>).contains(
                                bleDevice.deviceMac.replace(
                                    ":",
                                    ""
                                )
                            )
                        ) {
                            rxDeviceIfExit.element =
                                BleConnectManager.getHighRssiDevice(rxDeviceIfExit.element, bleDevice)
                        }
                    } else {
                        rxDeviceIfExit.element =
                            BleConnectManager.getHighRssiDevice(rxDeviceIfExit.element, bleDevice)
                    }
                    LogUtil.d(
                        BleConnectManager.TAG,
                        "rxDeviceIfExit deviceMac=${rxDeviceIfExit.element?.deviceMac},rssi=${rxDeviceIfExit.element?.rssi}"
                    )
                }
            }
        }
        LogUtil.d(
            BleConnectManager.TAG,
            "connectDevice size1 :" + bleList.size + ",tx=null?:" + (txDeviceIfExit.element == null) + ", rx=null?:" + (rxDeviceIfExit.element == null) + ",count:" + countDownScan2.getCount()
        )
        // A TX candidate counts the latch down while its count is above zero, and the coroutine in
        // onScanStart stops waiting once the count hits zero.
        if (txDeviceIfExit.element != null && countDownScan2.getCount()
                .toInt() != 0
        ) {
            LogUtil.d(
                BleConnectManager.TAG,
                "搜索到tx ，开始连接 TX name=" + txDeviceIfExit.element?.deviceName + ",mac=" + txDeviceIfExit.element?.deviceMac
            )
            countDownScan2.countDown()
        } else {
            // An RX candidate counts the latch down only when no connectMacList restricts the
            // choice. With a list, RX devices wait out the timeout.
            if (connectMacList == null || connectMacList.isEmpty()) {
                if (rxDeviceIfExit.element != null) {
                    LogUtil.d(
                        BleConnectManager.TAG,
                        "搜索到rx ，开始连接 RX name=" + rxDeviceIfExit.element?.deviceName + ",mac=" + rxDeviceIfExit.element?.deviceMac
                    )
                    countDownScan2.countDown()
                }
            }
        }
        if (isCountDownScan2State.element == 2) {
            // The wait already timed out, so connect directly when nothing is connected yet
            val connectDevice = txDeviceIfExit.element ?: rxDeviceIfExit.element;
            if (connectDevice != null) {
                // Skipped while a connection is in progress or a device is already connected, so
                // later results after a timeout do not start a second connection.
                if (!BleConnectManager.isConnecting && BleConnectManager.connectDevice == null) {
                    BleConnectManager.scanAndConnectNext(connectDevice, BleConnectManager.RETRY_NUM, connectCallback)
                }
            }
        }
    }

    override fun onScanFinished(bleNum: Int) {
        LogUtil.d("Nickel", "onScanFinished:$bleNum")
        connectCallback?.onConnectScannerFinish(bleNum)
        // If no connection is under way or established, the same callback and MAC list start
        // another scan-and-connect round, so scanning repeats until a connection begins.
        if (BleConnectManager.isConnecting || BleConnectManager.connectDevice != null) {
            return
        }
        LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit2")
        BleConnectManager.scanBleAndConnectTxDeviceIfExit(
            connectCallback,
            connectMacList
        )
    }


}
