/*
 * Handles a tap on a bottom settings menu by its position. Position 0 opens a rename dialog
 * prefilled with the device's alias and linked to DeviceRenameConfirm. Every other position opens
 * a delete confirmation linked to DeleteDeviceConfirm.
 */
package com.garneren.eco.fragment

import com.valvolia.device.bean.CFDLinkDevice
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.DeleteDeviceDialog
import com.mitedex.commonres.ui.view.DeviceRenameNoLimitedDialog

/**
 * Implements (Int) -> Unit, so an instance can be passed wherever a position callback is expected.
 * The device may be null: renaming then starts with an empty name, and confirming sends nothing.
 */
internal class BottomSettingAction(private val device: CFDLinkDevice?, private val fragment: CallControlFragment) : (Int) -> Unit {

    override fun invoke(position: Int) {

        when (position) {
            0 -> {
                //修改设备名
                val aliasName = if (device != null) fragment.getDeviceAliasName(device) else ""
                DeviceRenameNoLimitedDialog(fragment.binding.root.context,
                    fragment.mTextContext.getString(R.string.common_re_name),
                    fragment.mTextContext.getString(R.string.tip_support_english_letters_and_numbers), aliasName).let {
                    it.show()
                    it.event = DeviceRenameConfirm(device)
                }
            }
            else -> {
                // Any position other than 0, negative ones included, lands here and offers
                // deletion.
                DeleteDeviceDialog(
                    fragment.binding.root.context,
                    fragment.mTextContext.getString(R.string.common_delete_dialog_title),
                    fragment.mTextContext.getString(R.string.common_delete_dialog_subtitle),
                    fragment.mTextContext.getString(R.string.common_delete),
                    fragment.mTextContext.getString(R.string.common_cancel)
                ).also {
                    it.show()
                    it.event = DeleteDeviceConfirm(fragment)
                }
            }
        }
    }
}
