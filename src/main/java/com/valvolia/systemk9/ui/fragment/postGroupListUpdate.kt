/*
 * Broadcasts a cross-process group list update event and, when the adapter still lists devices,
 * runs the mesh disconnect handling.
 */
package com.valvolia.systemk9.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitedex.commonres.utils.logtool.LogUtil

internal fun GridAllDeviceFragment.postGroupListUpdate() {
    LiveEventBus.get<Any>("UPDATE_GROUP_LIST").postAcrossProcess("")
    if (allDeviceAdapter.dataList.size > 0) {
        LogUtil.d("Nickel", "doMeshDisconnected 5")
        doMeshDisconnected()
    }
}
