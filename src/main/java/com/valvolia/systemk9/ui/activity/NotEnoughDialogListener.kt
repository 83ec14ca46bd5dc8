/*
 * Handles simple-dialog buttons: confirm dismisses and runs the optional callback, while cancel
 * dismisses and also finishes the activity, leaving the screen.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class NotEnoughDialogListener(
    private val dialog: CommonSimpleDialog,
    private val confirmCallback: (() -> Unit)?,
    private val activity: ScanFrequencyActivity
) : CommonSimpleDialog.Event {
    override fun onConfirm() {
        dialog.dismiss()
        confirmCallback?.invoke()
    }

    override fun onCancel() {
        dialog.dismiss()
        activity.finish()
    }
}
