/*
 * Confirms device deletion. It resets the stored base-device settings, clears the current device,
 * hides the data UI and marks the disconnect as user-initiated. It then disconnects BLE and stops
 * a scan if one is running. Cancelling does nothing.
 */
package com.garneren.eco.fragment

import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanner
import com.valvolia.storagedb.config.SystemWiTalk9BaseSetting
import com.valvolia.cfdevice.CfDeviceHelper
import com.mitedex.commonres.ui.view.DeleteDeviceDialog
import com.selteren.ble2.SoakBle

internal class DeleteDeviceConfirm(private val fragment: CallControlFragment) : DeleteDeviceDialog.Event {
    override fun onConfirm() {

        //删除
        SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac = ""
        // Along with the blank MAC and IP, the master and roaming flags are reset to true.
        SystemWiTalk9BaseSetting.wiTalkBaseDeviceIp = ""
        SystemWiTalk9BaseSetting.wiTalkBaseDeviceIsMaster = true
        SystemWiTalk9BaseSetting.wiTalkBaseDeviceIsRoaming = true

        //清空当前设备
        CfDeviceHelper.device = null
        fragment.showDataUi(false)

        //标记为用户主动断开
        fragment.mIsUserDisconnectDevice = true
        //断开蓝牙
        SoakBle.getInstance().disConnectBle(null)
        // The scan is cancelled only when the scanner reports that a scan is in progress.
        if (BleScanner.getInstance().scanState == BleScanState.STATE_SCANNING) {
            SoakBle.getInstance().cancelScanning()
        }
    }

    /**
     * Dismissing the dialog leaves the device and all settings unchanged.
     */
    override fun onCancel() {}

}
