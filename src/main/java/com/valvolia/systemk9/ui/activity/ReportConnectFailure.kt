package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.ota.model.UpgradeResultMessage

/**
 * Posts a BLE_CONNECT_FAIL progress event to the device upgrade callback.
 *
 * @param activity host activity whose progress callback is invoked
 * @param eventValue event bus payload
 */
internal fun reportConnectFailure(
    activity: SystemDeviceUpgradeActivity,
    eventValue: String,
) {
    // Unlike reportDownloadFailure, this only reports BLE_CONNECT_FAIL and shows no dialog.
    activity.onDeviceUpdateProgressCallBack
        .onDeviceUpdateFail(eventValue, UpgradeResultMessage.BLE_CONNECT_FAIL, true)
}
