/*
 * Waits 100 ms, then sets the first balance slider and sends its value.
 */
package com.valvolia.systemk9.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun SystemRXDetailFragment.applyTxSeek1Progress(progress: Int) {
    delay(100)
    binding.balanceTxSeek1.progress = progress
    sendTxSeek1(progress)
}
