/*
 * Confirming and cancelling this download-failure dialog both dismiss it and then close the
 * upgrade activity.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class SystemDeviceUpgradeDownloadFailedListener(
    private val dialog: CommonSimpleDialog,
    private val activity: SystemDeviceUpgradeActivity
) : CommonSimpleDialog.Event {

    override fun onConfirm() {
        dialog.dismiss()
        activity.finishCurrentActivity()
    }

    override fun onCancel() {
        dialog.dismiss()
        activity.finishCurrentActivity()
    }
}
