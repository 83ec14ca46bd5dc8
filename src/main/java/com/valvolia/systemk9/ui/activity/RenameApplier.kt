/*
 * Completes a rename in the UI: it removes the loading dialog and keyboard, closes the rename
 * dialog, shows the new name and stores it as the device alias.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog

internal fun applyRename(
    activity: SystemTXSettingActivity,
    mRenameDialog: SysDeviceRenameDialog,
    text: String,
    ownerBase: SaraSystemBaseK9Device
) {
    activity.dismissBaseLoadingDialog()
    val imm =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden using the dialog input field's window token before the dialog is
    // dismissed.
    imm.hideSoftInputFromWindow(
        mRenameDialog.binding.cetRename.windowToken,
        0
    )
    mRenameDialog.dismiss()
    activity.binding.tvItemText.text = text
    (ownerBase as SysMeshTxDevice).setDeviceAliasName(text)
}
