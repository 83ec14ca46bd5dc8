/*
 * Reacts to scan results for one device address. If that device's scan record does not report user
 * mode, it stops the scan and connects, passing start, failure and disconnect events on to the
 * caller's BleGattCallback. On a successful connection it records the device in BleConnectManager,
 * sets up attributes, MTU and notifications, waits, and then hands the address bytes and the
 * caller's callback to sendUpdateMacList. A finished scan without the target, or a failed
 * connection, disconnects all devices and schedules a retry on BleConnectManager's scope while
 * retryNum is above zero. BleConnectManager.connectDevice and isConnecting are shared state: this
 * class writes them and reads connectDevice when a scan ends.
 */
package com.valvolia.cfdevice.manager

import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * macHasDot must equal BleDevice.mac exactly, colons included, because every comparison is plain
 * string equality. retryNum and callback are passed unchanged to the retry helpers.
 */
class UpdateDeviceScanCallback(
    private val macHasDot: String,
    private val notUpgradeModeCallback: (() -> Unit)?,
    private val callback: BleGattCallback,
    private val retryNum: Int,
    ) : BleScanCallback() {

    companion object {
        private const val UPGRADE_DEVICE = "UpgradeDevice"
    }

    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        // The target counts as found if it is already connected or showed up in this scan
        var hasThisBle = BleConnectManager.connectDevice != null &&
                BleConnectManager.connectDevice?.mac == macHasDot
        scanResultList?.forEach {
            if (it.mac == macHasDot) {
                hasThisBle = true
            }
        }
        LogUtil.d(
            UPGRADE_DEVICE,
            "connectUpdateDevice onScanFinished size:${scanResultList?.size},hasThisBle=$hasThisBle ," +
                    "macHasDot=$macHasDot ," +
                    "${BleConnectManager.connectDevice?.mac}"
        )
        // A retry is scheduled only while retryNum > 0. With no retries left and no target, a
        // cross-process event with an empty payload is posted instead. If the target was found,
        // nothing is done here.
        if (!hasThisBle && retryNum > 0) {
            BleConnectManager.stopScan()
            LogUtil.e(
                UPGRADE_DEVICE, "disconnectAllDevice 6")
            BleConnectManager.disconnectAllDevice()
            LogUtil.d(
                UPGRADE_DEVICE,
                "connectUpdateDevice onScanFinished 没扫描到指定设备，尝试重新扫描"
            )
            // The retry runs as a coroutine in BleConnectManager's scope rather than inside this
            // callback.
            BleConnectManager.launch {
                reconnectAfterScan(macHasDot, retryNum, callback)
            }
        } else if (!hasThisBle) {
            LiveEventBus.get<String>("UPDATE_SCANNING_NO_TARGET").postAcrossProcess("")
        }
    }

    override fun onScanStarted(success: Boolean) {
        LogUtil.d(UPGRADE_DEVICE, "connectUpdateDevice onScanStarted")
    }

    override fun onScanning(bleDevice: BleDevice?) {
        LogUtil.d(
            UPGRADE_DEVICE,
            "connectUpdateDevice onScanning:${bleDevice?.mac},name:${bleDevice?.name}," +
                    "macHasDot=$macHasDot scanRecord = ${MeshParserUtils.bytesToHex(bleDevice?.scanRecord, false)}"
        )
        // Devices with no name, or with any other address, are ignored, and the scan keeps
        // running.
        if (bleDevice?.name == null || bleDevice.mac != macHasDot) {
            return
        }
        if (bleDevice.name != null) {
            val extendedBleDevice =
                ExtendedBleDevice(bleDevice.scanRecord, bleDevice)
            LogUtil.d(
                UPGRADE_DEVICE,
                "connectUpdateDevice modeStatus:${extendedBleDevice.modeStatus}"
            )
            // A device whose scan record reports MODE_USER is not connected. The scan stops, and
            // notUpgradeModeCallback, if set, is invoked instead.
            if (extendedBleDevice.modeStatus == ExtendedBleDevice.MODE_USER) {
                BleConnectManager.stopScan()
                notUpgradeModeCallback?.invoke()
                return
            }
            BleConnectManager.stopScan()
            // A separate BleGattCallback is used here so that BleConnectManager state can be
            // updated and retries driven before events reach callback.
            BleManager.getInstance().connect(
                bleDevice,
                object : BleGattCallback() {
                    override fun onStartConnect() {
                        LogUtil.d(
                            UPGRADE_DEVICE,
                            "connectUpdateDevice onStartConnect"
                        )
                        callback.onStartConnect()
                    }

                    override fun onConnectFail(
                        bleDevice: BleDevice?,
                        exception: BleException?
                    ) {
                        LogUtil.d(
                            UPGRADE_DEVICE,
                            "connectUpdateDevice onConnectFail,bleDevice:${bleDevice?.mac},reTryNum=${retryNum},exception=$exception"
                        )
                        // The caller hears of the failure first. Then all devices are disconnected
                        // and, while retryNum > 0, a delayed reconnect is launched.
                        callback.onConnectFail(bleDevice, exception)
                        LogUtil.e(
                                UPGRADE_DEVICE, "disconnectAllDevice 5")
                        BleConnectManager.disconnectAllDevice()
                        if (retryNum > 0) {
                            LogUtil.d(
                                UPGRADE_DEVICE,
                                "connectUpdateDevice reConnect"
                            )
                            BleConnectManager.launch {
                                reconnectAfterTenSeconds(macHasDot, retryNum, callback)
                            }
                        }
                    }

                    override fun onConnectSuccess(
                        bleDevice: BleDevice?,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        LogUtil.d(
                            UPGRADE_DEVICE,
                            "connectUpdateDevice onConnectSuccess bleDevice=${bleDevice?.mac}"
                        )

                        // Shared state is set before setup starts, so a later onScanFinished sees
                        // this device as already connected.
                        BleConnectManager.connectDevice = bleDevice
                        BleConnectManager.isConnecting = false
                        // MAC address as raw bytes, two hex digits per byte
                        val hexMac = macHasDot.replace(":", "")
                        // For example, "AA:BB:CC:DD:EE:01" becomes "AABBCCDDEE01", which is split
                        // into pairs and parsed as base 16 to give the six bytes 0xAA 0xBB 0xCC
                        // 0xDD 0xEE 0x01.
                        val macArr = hexMac.windowed(2, 2).map { it.toInt(16).toByte() }.toByteArray()

                        // Setup runs only for a non-null device. It mirrors
                        // connectSuccessAfterDelay but skips the priority step, and after a 2000
                        // ms pause it passes gatt, status and the caller's callback to
                        // sendUpdateMacList instead of reporting success directly.
                        bleDevice?.let{
                           BleConnectManager.launch {
                               BleConnectManager.initConnectAttrs(bleDevice)
                               delay(BleConnectManager.delayToInitAttrs)
                               BleConnectManager.initMtu()

                               BleConnectManager.initNotifyReceive()
                               delay(2000)
                               BleConnectManager.sendUpdateMacList(macArr, 3, gatt, status, callback)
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
                            UPGRADE_DEVICE,
                            "onDisConnected UpdateDevice isActiveDisConnected=$isActiveDisConnected"
                        )
                        // Clearing the shared state lets a later scan treat the device as not
                        // connected; the caller is told afterwards.
                        BleConnectManager.isConnecting = false
                        BleConnectManager.connectDevice = null
                        callback.onDisConnected(isActiveDisConnected, device, gatt, status)
                    }
                }
            )
        }
    }
}
