/*
 * After 1.2 seconds, posts MESH_BLE_CONNECT_NOT_ENABLE across processes, unless the fragment is
 * going to provisioning.
 */
package com.valvolia.systemk9.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延时后通知 Mesh 蓝牙连接不可用（正在配网时不通知）
 */
suspend fun CoroutineScope.meshBleConnectNotice(context: GridAllDeviceFragment) {
    delay(1200)
    launch(Dispatchers.Main) {
        // The flag is read on the main thread after the delay, so provisioning that starts within
        // those 1.2 seconds suppresses the event.
        if (!context.mIsGoToProvisioning) {
            LiveEventBus.get<Any>("MESH_BLE_CONNECT_NOT_ENABLE")
                .postAcrossProcess("")
        }
    }
}
