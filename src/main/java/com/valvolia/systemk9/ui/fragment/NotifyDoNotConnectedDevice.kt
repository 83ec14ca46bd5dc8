package com.valvolia.systemk9.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * Reloads the BLE devices from the DB, then posts DO_NOT_CONNECTED_DEVICE.
 */
internal suspend fun GridAllDeviceFragment.notifyDoNotConnectedDevice() {
    // Posted only after the DB reload returns; postAcrossProcess also reaches receivers in other
    // processes.
    initBleDeviceFromDb(false)
    LogUtil.e("K9Debug", "send INIT_DO_NOT_CONNECTED_DEVICE 2")
    LiveEventBus.get<String>("DO_NOT_CONNECTED_DEVICE")
        .postAcrossProcess("")
}
