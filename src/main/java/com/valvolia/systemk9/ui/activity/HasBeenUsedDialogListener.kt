/*
 * Handles both buttons of a simple dialog: each button dismisses it, and only confirm then runs
 * the optional callback, which is skipped when null.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class HasBeenUsedDialogListener(
    private val dialog: CommonSimpleDialog,
    private val confirmCallback: (() -> Unit)?
) : CommonSimpleDialog.Event {
    override fun onConfirm() {
        dialog.dismiss()
        confirmCallback?.invoke()
    }

    override fun onCancel() {
        dialog.dismiss()
    }

}
