/*
 * Button handler for a simple dialog. Confirm closes it and runs the optional callback, so a null
 * callback only dismisses. Cancel closes it and finishes the activity.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class FrequencyPointNotEnoughListener(
    private val dialog: CommonSimpleDialog,
    private val confirmCallback: (() -> Unit)?,
    private val activity: FilterBandsActivity,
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
