/*
 * Plays a device's buffered real-time volume bytes onto its progress bar, one two-byte sample per
 * timed step. Each step launches a Main-dispatcher update that decodes the bytes at a shared index
 * and sets the bar found in mapCProgressAddress. The last step first removes the device from
 * mapRunningBar.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.mitedex.commonres.utils.MeshParserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Steps through the real-time volume samples (two bytes each) and updates the device's progress bar.
internal suspend fun CoroutineScope.runVol(device: SysMeshTxDevice, fragment: SystemRXDetailFragment) {
    val deviceArray = device.realTimeVol
    if (!device.isOnLine || deviceArray == null) return
    if (deviceArray.size <= 1) return
    if (device.realTimeVolDelayTime == -1) return
    var index = 0
    // Runs one step per byte, not per sample, so 6 bytes give 6 steps reading index 0, 2, 4, 0, 2,
    // 4.
    for (i in deviceArray.size - 1 downTo 0) {
        // Codes 1 to 3 give 100 to 300 ms, and any other code gives 100 ms.
        val time = when (device.realTimeVolDelayTime) {
            1 -> 100L
            2 -> 200L
            3 -> 300L
            else -> 100L
        }
        if (i == 0) {
            fragment.mapRunningBar.remove(device.address)
        }
        val volArr = device.realTimeVol
        launch(Dispatchers.Main) {

            volArr?.let {
                if (index + 1 >= it.size) {
                    index = 0
                }
                if (index + 1 < it.size) {
                    val defaultValue = MeshParserUtils.bytesToInt(it[index + 1], it[index])
                    val progress = MeshDeviceAttributeUtils.calculateDeviceVol(defaultValue)
                    val pb = fragment.mapCProgressAddress[device.address]
                    pb?.setProgress(progress)
                    index += 2
                }
            }

        }
        delay(time)
    }

}
