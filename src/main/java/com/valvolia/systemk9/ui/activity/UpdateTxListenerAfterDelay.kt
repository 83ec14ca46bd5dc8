/*
 * After 100 ms, sets the listener balance slider to progress, then sends that gain.
 */
package com.valvolia.systemk9.ui.activity

import kotlinx.coroutines.delay

private suspend fun SystemTXSettingActivity.updateTxListenerAfterDelay(progress: Int) {
    delay(100)
    binding.balanceTxListener.progress = progress
    sendTxListenerGain(progress)
}
