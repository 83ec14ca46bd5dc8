/*
 * Runs the given confirm action and then dismisses the dialog. Cancelling only dismisses it, so
 * the action never runs on that path.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class SystemDeviceUpgradeExitListener(
    private val confirmClick: () -> Unit,
    private val dialog: CommonSimpleDialog
) : CommonSimpleDialog.Event {

    override fun onConfirm() {
        confirmClick.invoke()
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
