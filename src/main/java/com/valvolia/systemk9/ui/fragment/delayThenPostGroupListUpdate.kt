/*
 * Waits 500 ms, then launches a coroutine on the main dispatcher in the given scope that posts the
 * group list update.
 */
package com.valvolia.systemk9.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun GridAllDeviceFragment.delayThenPostGroupListUpdate(scope: CoroutineScope) {
    delay(500)
    scope.launch(Dispatchers.Main) {
        postGroupListUpdate()
    }
}
