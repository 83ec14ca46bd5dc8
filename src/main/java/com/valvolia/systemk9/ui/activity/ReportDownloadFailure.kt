package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.ota.model.UpgradeResultMessage

/**
 * Posts a device-update-fail progress event and then shows the download-failed dialog.
 *
 * @param activity host activity whose progress callback is invoked
 * @param eventValue event bus payload
 */
internal fun reportDownloadFailure(
    activity: SystemDeviceUpgradeActivity,
    eventValue: String,
) {
    // The failure is reported before the dialog appears. eventValue is passed through unchanged as
    // the device key.
    activity.onDeviceUpdateProgressCallBack
        .onDeviceUpdateFail(eventValue, UpgradeResultMessage.Download_Failed, true)
    activity.showDownloadFailedDialog()
}
