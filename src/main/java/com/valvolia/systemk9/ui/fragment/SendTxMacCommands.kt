/*
 * Sends the getTx1Mac and then the getTx2Mac mesh command, with retry, to a receiver device by its
 * serial, pausing one second before each send.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.util.RxMeshCommand
import kotlinx.coroutines.delay

internal suspend fun sendTxMacCommands(device: SysMeshRxDevice) {
    delay(1000)
    BleMessageManager2.sendSingleMeshMessageReTry(
        device.deviceSerial,
        RxMeshCommand.getTx1Mac,
        null,
        null
    )
    delay(1000)
    BleMessageManager2.sendSingleMeshMessageReTry(
        device.deviceSerial,
        RxMeshCommand.getTx2Mac,
        null,
        null
    )
}
