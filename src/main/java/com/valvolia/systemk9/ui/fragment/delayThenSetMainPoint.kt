/*
 * Waits 500 ms, then launches a coroutine on the main dispatcher in the given scope that sets the
 * main point from the device's MAC.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun delayThenSetMainPoint(
    systemDevice: SaraSystemBaseK9Device,
    scope: CoroutineScope
) {
    delay(500)
    scope.launch(Dispatchers.Main) {
        setMainPointForDevice(systemDevice)
    }
}
