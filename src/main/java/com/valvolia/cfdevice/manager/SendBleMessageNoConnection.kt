/*
 * Reports a send that could not start. It tells the callback with a null exception and posts the
 * hex of the data to BLE_SEND_FAILED across processes.
 */
package com.valvolia.cfdevice.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager.BleMessageCallBack
import com.mitedex.commonres.utils.MeshParserUtils

internal fun sendBleMessageFailed(callBack: BleMessageCallBack?, data: ByteArray) {
    callBack?.onSendFailed(null)
    LiveEventBus.get<String>("BLE_SEND_FAILED")
        .postAcrossProcess(MeshParserUtils.bytesToHex(data, false) + "----connectDevice == null")
}
