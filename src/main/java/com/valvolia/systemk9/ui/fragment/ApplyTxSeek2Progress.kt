/*
 * Waits 100 ms, then sets the second balance slider and sends its value.
 */
package com.valvolia.systemk9.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun SystemRXDetailFragment.applyTxSeek2Progress(progress: Int) {
    delay(100)
    binding.balanceTxSeek2.progress = progress
    sendTxSeek2(progress)
}
