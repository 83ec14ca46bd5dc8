/*
 * Brings a newly connected base device up to date before the UI reacts. If the ID resolves to a
 * WiTalk9 base, it queries the device info, polls once a second until no attributes are missing,
 * then fetches each missing private-data block, and stores the refreshed device table and given
 * device in CfDeviceHelper. In every case it then resets the fragment state, releases the
 * full-screen latch if still held, and runs the online and refresh UI steps on the main
 * dispatcher.
 */
package com.garneren.eco.fragment

import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.DeviceManager
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.cfdevice.CfDeviceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun deviceConnectedRefresh(fragment: CallControlFragment, scope: CoroutineScope, vid: Int, pid: Int, chId: Int, cfDeviceParam: CFDLinkDevice) {
    val device = DeviceManager.getCFDLinkByID(vid, pid, chId)
    if (device is WiTalk9BaseCompactAttributesBean) {
        val wiTalk9BaseDevice = device
        DeviceManager.queryDevicesInfo(wiTalk9BaseDevice)

        // 等待设备更新完整
        var missAttributes: Int
        missAttributes = wiTalk9BaseDevice.missingAttribute()
        // The device is re-read by ID each second; if it is no longer registered the loop stops
        // rather than waiting on a device that is gone.
        while (missAttributes != 0) {
            delay(1000)
            val newDevice = DeviceManager.getCFDLinkByID(vid, pid, chId) ?: break
            missAttributes = newDevice.missingAttribute()
        }
        // Request each missing block of private data until none is reported missing
        var privateMsg = wiTalk9BaseDevice.missPrivateMsg()
        while (privateMsg != 0) {
            // Each code selects one native fetch; a code not listed here sends nothing, but the
            // loop still waits and checks again.
            when (privateMsg) {
                37121 -> {
                    CFDLinkNativeJni.getSixteenEarphoneAttrs(wiTalk9BaseDevice)
                }
                37123 -> {
                    CFDLinkNativeJni.getOneToEightEarphoneName(wiTalk9BaseDevice)
                }
                37125 -> {
                    CFDLinkNativeJni.getNineToSixteenEarphoneName(wiTalk9BaseDevice)
                }
                37127 -> {
                    CFDLinkNativeJni.getOneToEightNewRoleGroupName(wiTalk9BaseDevice)
                }
                37129 -> {
                    CFDLinkNativeJni.getSixteenRoleGroupStyleAndChannelNumber(wiTalk9BaseDevice)
                }
            }
            delay(1000)
            // This lookup only checks that the device is still registered; the missing-block value
            // is then read again from the original object.
            DeviceManager.getCFDLinkByID(vid, pid, chId) ?: break
            privateMsg = wiTalk9BaseDevice.missPrivateMsg()
        }
        //重新设置deviceList
        CfDeviceHelper.deviceList = DeviceManager.getCFDLinkDeviceTable()
        CfDeviceHelper.device = cfDeviceParam
    }
    fragment.mCurrentState = 0
    // Counting down only when the count is 1 releases a waiter once and leaves a latch already at
    // 0 untouched.
    if (fragment.mFullScreenTransparentCountDownLatch.count.toInt() == 1) {
        fragment.mFullScreenTransparentCountDownLatch.countDown()
    }

    // The UI steps run on the main thread, after the state reset and latch release above.
    scope.launch(Dispatchers.Main) {
        //修改界面显示
        fragment.dealWithDeviceOnline()
        //更新设备信息
        fragment.refreshDeviceInfo()
    }
}
