/*
 * Sends the volume-wave request to mesh address 255 with payload 1, first as txAskVolWave and
 * then, 300 ms later, as XTX_ASK_VOL_WAVE.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.util.TxMeshCommand
import kotlinx.coroutines.delay

internal suspend fun WirelessDeviceListFragment.requestVolWaveOnDestroyView() {
    BleMessageManager2.sendMessageToMesh(255, TxMeshCommand.txAskVolWave, byteArrayOf(1))
    delay(300)
    BleMessageManager2.sendMessageToMesh(255, TxMeshCommand.XTX_ASK_VOL_WAVE, byteArrayOf(1))
}
