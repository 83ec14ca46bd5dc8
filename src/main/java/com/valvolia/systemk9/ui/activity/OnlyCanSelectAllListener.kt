/*
 * Dialog handler: confirm only closes the dialog and keeps the screen open, while cancel closes it
 * and finishes the activity.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class OnlyCanSelectAllListener(
    private val dialog: CommonSimpleDialog,
    private val activity: FilterBandsActivity,
) : CommonSimpleDialog.Event {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
        activity.finish()
    }
}
