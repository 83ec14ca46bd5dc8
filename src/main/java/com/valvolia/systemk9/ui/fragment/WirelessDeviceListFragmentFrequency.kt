/*
 * Stores a new transmitter frequency on a receiver device and redraws the list. If that device is
 * in the shared device list, it also passes the change to the device manager.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant

internal fun WirelessDeviceListFragment.applyDeviceFrequency(
    tabFrequency: Int,
    saraSystemRxDevice: SysMeshRxDevice,
    frequency: Float,
    frequencyHex: Int
) {
    dismissBaseLoadingDialog()
    // A tabFrequency of 0 sets tx1Frequency; any other value sets tx2Frequency.
    if (tabFrequency == 0) {
        saraSystemRxDevice.tx1Frequency = frequency
    } else {
        saraSystemRxDevice.tx2Frequency = frequency
    }
    wirelessDeviceAdapter.notifyDataSetChanged()
    if (SaraSystemK9DeviceManager.systemDeviceList.contains(saraSystemRxDevice)) {
        // The matched entry is replaced with this object, then updateSingleDevice gets
        // frequencyHex and an empty byte array.
        val indexOf = SaraSystemK9DeviceManager.systemDeviceList.indexOf(saraSystemRxDevice)
        SaraSystemK9DeviceManager.systemDeviceList[indexOf] = saraSystemRxDevice
        SaraSystemK9DeviceManager.updateSingleDevice(
            saraSystemRxDevice,
            SysContant.TYPE_RX,
            frequencyHex,
            byteArrayOf()
        )
    }
}
