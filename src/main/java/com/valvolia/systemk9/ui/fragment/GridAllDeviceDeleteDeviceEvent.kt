package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

/**
 * [CommonSimpleDialog.Event] confirming the removal of [device]:
 * 1. Remove it from the adapter and from the BLE DB ([BLEConnectedDBUtils]).
 * 2. [GridAllDeviceFragment.doGroupDeleteDevice] on the fragment.
 * 3. Remove it from [SaraSystemK9DeviceManager] and the mesh, then update the provision DB via [DeviceGetAttrsUtils].
 * 4. Reset TIMECODE_FREETIME.
 */
class GridAllDeviceDeleteDeviceEvent(
    private val dialog: CommonSimpleDialog,
    private val fragment: GridAllDeviceFragment,
    private val device: SaraSystemBaseK9Device,
    private val position: Int,
) : CommonSimpleDialog.Event {
    override fun onConfirm() {
        // The dialog closes before any removal work, so it is gone even if a later step throws.
        dialog.dismiss()
        fragment.allDeviceAdapter.dataList.remove(device)
        fragment.allDeviceAdapter.notifyDataSetChanged()
        BLEConnectedDBUtils.deleteBleConnectedBeanByMAC(device.mac)
        fragment.doGroupDeleteDevice(device.mac)
        SaraSystemK9DeviceManager.systemDeviceList.remove(device)
        // The mesh delete is keyed by deviceSerial, while the DB and group deletes use the MAC.
        val result = BleMessageManager2.deleteDevice(device.deviceSerial)
        DeviceGetAttrsUtils.updateProvisionDb(null)
        Log.d(fragment.TAG, "==onDeleteDevice=== $result")
        // Cleared last, after every store has dropped the device.
        fragment.TIMECODE_FREETIME = 0
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
