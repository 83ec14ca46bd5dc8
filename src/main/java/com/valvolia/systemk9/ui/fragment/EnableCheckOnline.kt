package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.util.SaraSystemK9DeviceManager

/**
 * Turns the online check of the device manager back on.
 */
internal suspend fun enableCheckOnline() {
    // Sets the shared flag; nothing in this function resets it to false.
    SaraSystemK9DeviceManager.checkOnline = true
}
