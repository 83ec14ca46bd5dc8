/*
 * Button handler for the scan tip dialog. Confirm closes it and opens auto scanning with the
 * stored frequency string. Cancel closes it and finishes the activity.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.FrequencyScanTipDialog

class FrequencyScanTipListener(
    private val dialog: FrequencyScanTipDialog,
    private val activity: FilterBandsActivity,
    private val frequencyStr: String,
) : FrequencyScanTipDialog.Event {
    override fun onConfirm() {
        dialog.dismiss()
        activity.goToAutoScanFrequency(frequencyStr)
    }

    override fun onCancel() {
        dialog.dismiss()
        activity.finish()
    }
}
