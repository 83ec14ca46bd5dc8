/*
 * When a rename is confirmed, logs the new name. If a device was given, it sends the name to the
 * native layer along with the device's vid, pid and ch_id. With a null device it only logs.
 */
package com.garneren.eco.fragment

import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CFDLinkDevice
import com.mitedex.commonres.ui.view.DeviceRenameNoLimitedDialog
import com.mitedex.commonres.utils.logtool.LogUtil

internal class DeviceRenameConfirm(private val device: CFDLinkDevice?) : DeviceRenameNoLimitedDialog.Event {
    override fun onConfirm(name: String) {
        LogUtil.d("InteractiveConnection", "onRename name=$name")
        if(device != null) {
            CFDLinkNativeJni.setDeviceAliasName(
                device.vid,
                device.pid,
                device.ch_id,
                name
            )
        }
    }

}
