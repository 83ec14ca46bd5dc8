/*
 * Waits one second, then starts a test send of "upgradeTest.dfu" on the current OTA bean. Nothing
 * is sent if no context is set or the bean is not connected.
 */
package com.valvolia.systemk9.ota

import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.utils.OtaUtils

import kotlinx.coroutines.delay

internal suspend fun startUpgrade() {
    delay(1000)
    val mContext = K9OtaCore.mContext ?: return
    OtaUtils.printLogInfo(
        K9OtaCore.TAG,
        "startUpgrade currentOta connectState:${K9OtaCore.mCurrentOta.connectState}"
    )
    if (K9OtaCore.mCurrentOta.connectState == PhyOtaBean.ConnectState.CONNECT) {
        K9OtaCore.testStartSendFileData(
            mContext,
            K9OtaCore.mCurrentOta,
            true,
            false,
            "upgradeTest.dfu"
        )
    }
}
