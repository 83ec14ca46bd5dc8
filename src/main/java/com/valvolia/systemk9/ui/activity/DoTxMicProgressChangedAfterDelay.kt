/*
 * Waits 100 milliseconds, then applies the microphone transmitter volume through the activity's
 * handler.
 */
package com.valvolia.systemk9.ui.activity

import kotlinx.coroutines.delay

private suspend fun SystemTXSettingActivity.doTxMicProgressChangedAfterDelay(transmitterVolume: Int) {
    delay(100)
    doTxMicProgressChanged(transmitterVolume)
}
