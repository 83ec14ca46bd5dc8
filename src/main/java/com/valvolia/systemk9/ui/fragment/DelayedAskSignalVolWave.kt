/*
 * Asks a mesh device for its signal volume wave one second after it is called, as a suspend
 * function that has to run inside a coroutine.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import kotlinx.coroutines.delay

class DelayedAskSignalVolWave(private val device:SaraSystemBaseK9Device) {

    suspend fun send(){
        delay(1000)
        // XTX devices get the XTX command, and every other type gets the TX command. The payload
        // is a single zero byte.
        val command = if (device.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_ASK_SIGNAL_VOL_WAVE else TxMeshCommand.txAskSignalVolWave
        BleMessageManager2.sendSingleMeshMessageReTry(device.deviceSerial,command, byteArrayOf(0),null)
    }
}
