/*
 * Plays a transmitter's realTimeVol bytes as a level animation in the fragment's progress bar for
 * that address. The suspend loop runs in the caller's scope. Each step launches a main-thread
 * update that reads the next two-byte sample, converts it with calculateDeviceVol and sets it on
 * mapCProgressAddress. Each step then waits 100, 200 or 300 ms. The address entry in the shared
 * mapRunningBar is removed on any early exit or before the last step.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.mitedex.commonres.utils.MeshParserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 检测音量波形
 */
internal suspend fun CoroutineScope.runVol(deviceSys: SysMeshTxDevice,
                                               fragment: WirelessDeviceListFragment) {
    // Every early return takes the address out of mapRunningBar, so later updates can start a run.
    if (!deviceSys.isOnLine) {
        fragment.mapRunningBar.remove(deviceSys.address)
        return
    }
    val volArr = deviceSys.realTimeVol ?: run {
        fragment.mapRunningBar.remove(deviceSys.address)
        return
    }
    // index is shared by every launched block and changes only inside them.
    var index = 0
    if (volArr.size <= 1) {
        fragment.mapRunningBar.remove(deviceSys.address)
        return
    }
    if (deviceSys.realTimeVolDelayTime == -1) {
        fragment.mapRunningBar.remove(deviceSys.address)
        return
    }
    // There is one step per byte, not per sample. A 6-byte array gives six steps that read index
    // 0, 2, 4, 0, 2, 4, so the samples repeat.
    for (i in volArr.size downTo 1) {
        // Values 1, 2 and 3 give 100, 200 and 300 ms. Any other value falls back to 100 ms, since
        // -1 has already returned.
        val delayMs = when (deviceSys.realTimeVolDelayTime) {
            1 -> 100L
            2 -> 200L
            3 -> 300L
            else -> 100L
        }
        // The entry is removed before the final update is launched, not after it runs.
        if (i - 1 == 0) {
            fragment.mapRunningBar.remove(deviceSys.address)
        }
        // realTimeVol is read again each step, so a newer array replaces volArr while the step
        // count stays fixed.
        val currentVolArr = deviceSys.realTimeVol
        launch(Dispatchers.Main) {
            if (currentVolArr != null) {
                // Each sample is two bytes; start over once the end is reached
                if (index + 2 > currentVolArr.size) {
                    index = 0
                }
                if (index + 1 < currentVolArr.size) {
                    // The byte at index + 1 is passed first and the byte at index second.
                    val vol = MeshParserUtils.bytesToInt(currentVolArr[index + 1], currentVolArr[index])

                    val progress = MeshDeviceAttributeUtils.calculateDeviceVol(vol)
                    fragment.mapCProgressAddress[deviceSys.address]?.setProgress(progress)
                    index += 2
                }
            }
        }
        delay(delayMs)
    }
}
