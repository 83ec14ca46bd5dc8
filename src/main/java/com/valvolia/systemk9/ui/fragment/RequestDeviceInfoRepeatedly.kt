package com.valvolia.systemk9.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.util.MeshCommand
import kotlinx.coroutines.delay

/**
 * Sends "get all device info" to the whole mesh five times, [delayTime] ms apart, then posts TIMER_FREE_TIME.
 */
internal suspend fun GridAllDeviceFragment.requestDeviceInfoRepeatedly(delayTime: Int) {
    // 255 targets the whole mesh.
    BleMessageManager2.sendMessageToMesh(255, MeshCommand.getAllDeviceInfo, null)
    // Four delayed resends: with delayTime 500, sends go out at 0, 500, 1000, 1500 and 2000 ms.
    repeat(4) {
        delay(delayTime.toLong())
        BleMessageManager2.sendMessageToMesh(255, MeshCommand.getAllDeviceInfo, null)
    }
    // Posted only after all five sends.
    LiveEventBus.get<String>("TIMER_FREE_TIME").postAcrossProcess("")
}
