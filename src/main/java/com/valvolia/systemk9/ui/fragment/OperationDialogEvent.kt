/*
 * Handles the actions picked in a device's bottom edit dialog in the all-device grid: rename,
 * switch main node, and delete. Each handler first dismisses the operation dialog, then either
 * opens a follow-up dialog or acts at once, using the fragment's adapter, coroutine scope and
 * loading dialogs. Rename sends the new alias over mesh with a command chosen by device type and
 * updates the adapter after a fixed 500 ms delay. Delete removes the adapter entry first, then
 * hands a main-node device to the fragment, or for any other device clears its stored connection,
 * group membership and shared list entry itself.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.DeleteDeviceDialog
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog2
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * position is the adapter index fixed when this event is built; rename and delete both act on that
 * index.
 */
class OperationDialogEvent(private val dialogOperation: SystemBaseBottomEditDialog, private val systemDevice: SaraSystemBaseK9Device, private val fragment: GridAllDeviceFragment,private val position: Int) : SystemBaseBottomEditDialog.Event {
    override fun onRename() {
        dialogOperation.dismiss()
        val dialog: BaseRenameDialog
        // Rx and Tx devices get the same dialog with the five-count subtitle; every other type, Tc
        // included, gets SysDeviceRenameDialog2 with the six-count subtitle.
        if (systemDevice is SysMeshRxDevice){
            dialog = SysDeviceRenameDialog(
                /* context = */ fragment.binding.root.context,
                /* title = */ fragment.mTextContext.getString(R.string.common_re_name),
                /* subTitle = */ fragment.mTextContext.getString(R.string.common_re_name_subtitle2,
                    fragment.getString(R.string.common_count_five))
            )
        }else if (systemDevice is SysMeshTxDevice){
            dialog = SysDeviceRenameDialog(
                /* context = */ fragment.binding.root.context,
                /* title = */ fragment.mTextContext.getString(R.string.common_re_name),
                /* subTitle = */ fragment.mTextContext.getString(R.string.common_re_name_subtitle2,
                    fragment.getString(R.string.common_count_five))
            )
        }else{
            dialog = SysDeviceRenameDialog2(
                fragment.binding.root.context, fragment.mTextContext.getString(
                    R.string.common_re_name)
                ,  fragment.mTextContext.getString(R.string.common_re_name_subtitle3,
                    fragment.mTextContext.getString(R.string.common_count_six))
            )
        }

        //重命名操作框
        dialog.show()
        // The rename dialog is not closed here; it stays open until the delayed main-thread block
        // below dismisses it.
        dialog.event = object : BaseRenameDialog.Event {

            override fun onComplete(text: String) {
                fragment.showBaseLoadingDialog()
                Log.d(fragment.TAG,"onComplete1 text=$text,position=$position")
                //rename with new name

                fragment.launch(Dispatchers.IO) {
                    // The delay does not wait on the mesh send, so the alias shown in the adapter
                    // changes whether or not the device applies it.
                    delay(500)
                    launch(Dispatchers.Main) {
                        fragment.dismissBaseLoadingDialog()
                        Log.d(fragment.TAG,"onComplete2 text=$text")
                        fragment.allDeviceAdapter.setDeviceAliasName(text,position)
                        dialog.dismiss()
                    }
                }

                // The device is read again from the adapter at position rather than taken from
                // systemDevice; the cast throws if that entry is not a SaraSystemBaseK9Device.
                val deviceSys = fragment.allDeviceAdapter.dataList[position] as SaraSystemBaseK9Device
                Log.d(fragment.TAG,"onRename name=${deviceSys.deviceAliasName}, address=${deviceSys.address},address=${deviceSys.address},pid=${deviceSys.pid}")

                // Starts as the Rx command. A Tc device switches to the Tc command, and any other
                // device uses the XTX command when its deviceType is TYPE_XTX, else the Tx
                // command.
                var mSetDeviceName = RxMeshCommand.rxDeviceAliasName
                if (deviceSys is SysMeshRxDevice){
                    mSetDeviceName = RxMeshCommand.rxDeviceAliasName
                }else if (deviceSys is SysMeshTcDevice){
                    mSetDeviceName = TcMeshCommand.tcSetDeviceAliasName
                }else{
                    mSetDeviceName = if (deviceSys.deviceType == SysContant.TYPE_XTX ){
                        TxMeshCommand.XTX_SET_DEVICE_ALIAS_NAME
                    }else{
                        TxMeshCommand.txSetDeviceAliasName
                    }
                }
                
                // The alias is sent as the UTF-8 bytes of text. This runs as soon as the coroutine
                // above is launched, so the send comes before the adapter update.
                BleMessageManager2.sendMessageToMesh(deviceSys.address, mSetDeviceName, text.toByteArray())
            }
        }
    }



    override fun onColorChanged(index: Int) {

    }
    override fun onMiddleClick() {
        dialogOperation.dismiss()
        // With no connected device, the apply block is skipped and the dismiss is the only effect.
        val cfDeviceRTK = BleConnectManager.connectDevice
        cfDeviceRTK?.apply {
            // Both MACs drop colons and outer whitespace before comparing, so "AA:BB" and "AABB"
            // match; the comparison is case-sensitive.
            val mainNodeDeviceMac = mac.replace(":","").trim()
            val deviceMac = this@OperationDialogEvent.systemDevice.mac.replace(":","").trim()
            Log.d(fragment.TAG,"onMiddleClick deviceMac=$deviceMac")
            // Only a device other than the connected main node triggers the switch. All links are
            // dropped, the shared flags are reset, and the new MAC is broadcast across processes
            // for whoever handles BLE_CHANGE_MAIN_NODE.
            if (deviceMac != mainNodeDeviceMac){
                BleConnectManager.disconnectAllDevice()
                SaraSystemK9DeviceManager.allDeviceDeleteStatus = false
                SaraSystemK9DeviceManager.masterTimeCodeStatus = true
                SaraSystemK9DeviceManager.checkOnline = false
                LiveEventBus.get<Any>("BLE_CHANGE_MAIN_NODE").postAcrossProcess(deviceMac)
                fragment.showBaseProgressAndHide(6000)
            }

        }



    }

    override fun onDeleteGroup() {

        dialogOperation.dismiss()

        // Locals pin the device and index that the confirm callback will use.
        val device = systemDevice
        val position = position

        //删除设备
        val dialog = DeleteDeviceDialog(
            fragment.binding.root.context,
            fragment.mTextContext.getString(R.string.common_delete_dialog_title),
            fragment.mTextContext.getString(R.string.common_delete_dialog_subtitle),
            fragment.mTextContext.getString(R.string.common_delete),
            fragment.mTextContext.getString(R.string.common_cancel)
        )
        dialog.show()
        dialog.event = object : DeleteDeviceDialog.Event {
            override fun onCancel() { }
            override fun onConfirm() {
                // The adapter entry is removed first, so the grid updates before any device or
                // storage work runs.
                fragment.allDeviceAdapter.deleteDevice(device, position)
                LogUtil.e("DevLog","delete mac=${device.mac},name=${device.deviceAliasName}")
                //delete device data
                fragment.launch(Dispatchers.Main) {
                    // The delete command goes out by deviceSerial on the main dispatcher before
                    // the branch below.
                    BleMessageManager2.deleteDevice(device.deviceSerial)

                    // Deleting the main node is passed to the fragment on the IO dispatcher, with
                    // the current scope as its second argument.
                    if (device.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()){
                        //case device group
                        launch(Dispatchers.IO) {
                            fragment.deleteDeviceFromSystem(device, this)
                        }
                    }else{
                        // For any other device, its stored connection record, group membership and
                        // shared list entry are cleared. The provision data is then refreshed with
                        // null, and the group list is told to reload.
                        BLEConnectedDBUtils.deleteBleConnectedBeanByMAC(device.mac)
                        fragment.doGroupDeleteDevice(device.mac)
                        SaraSystemK9DeviceManager.systemDeviceList.remove(device)
                        DeviceGetAttrsUtils.updateProvisionDb(null)
                        SaraSystemK9DeviceManager.allDeviceDeleteStatus = true
                        LiveEventBus.get<Any>("UPDATE_GROUP_LIST").postAcrossProcess("")
                        // the last device is gone, so the stored network id is cleared
                        if (SaraSystemK9DeviceManager.systemDeviceList.size == 0
                            && fragment.allDeviceAdapter.dataList.size == 0){
                            SystemK9Setting.bleNetUnique = ""
                            LogUtil.d(fragment.TAG, "无设备，清除网络标识")
                        }
                    }
                }
            }
        }
    }
}
