/*
 * Adapts FastBle scan events to a BleManagerScanCallback. The start event is forwarded as is. Each
 * named device is wrapped in ExtendedBleDevice, and only K9 devices reach onScanSuccess and
 * filterProvisionedBle. The finish event reports the result count.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.mitedex.commonres.utils.logtool.LogUtil

class ScanBleDeviceCallback(private val callback: BleConnectManager.BleManagerScanCallback?) :
    BleScanCallback() {
    override fun onScanStarted(success: Boolean) {
        callback?.onScanStart(success)
        LogUtil.d("Nickel", "scanBleDevice onScanStarted")
    }

    override fun onScanning(bleDevice: BleDevice?) {
        if (bleDevice?.name != null) {
            if (bleDevice.name != null) {
                val wrapperDevice = ExtendedBleDevice(bleDevice.scanRecord, bleDevice)
                // onScanSuccess runs before filterProvisionedBle for each K9 device, and devices
                // without a name are dropped.
                if (wrapperDevice.isK9Device) {
                    callback?.onScanSuccess(wrapperDevice)
                    BleConnectManager.filterProvisionedBle(wrapperDevice)
                }
            }
        }
    }

    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        // A null result list sends no finish event.
        scanResultList?.let { callback?.onScanFinished(it.size) }
    }
}
