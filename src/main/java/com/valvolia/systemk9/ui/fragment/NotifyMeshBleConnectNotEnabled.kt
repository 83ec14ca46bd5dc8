package com.valvolia.systemk9.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Reloads the BLE devices from the DB, then posts MESH_BLE_CONNECT_NOT_ENABLE.
 */
internal suspend fun GridAllDeviceFragment.notifyMeshBleConnectNotEnabled() {
    // Same order as DO_NOT_CONNECTED_DEVICE: reload from the DB, then post.
    initBleDeviceFromDb(false)
    LiveEventBus.get<String>("MESH_BLE_CONNECT_NOT_ENABLE")
        .postAcrossProcess("")
}
