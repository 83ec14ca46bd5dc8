/*
 * Checks a raw device frame, cuts its payload out and hands it to every registered receiver. The
 * header length is read from the frame's own length byte before any payload bytes are touched. For
 * the user request and user ACK commands, the payload is split into separate user records. Each
 * receiver then gets one callback per record, and a user request is acknowledged before any
 * receiver is called.
 */
package com.valvolia.cfdevice.manager

import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

/** 按业务命令分发报文给监听者，若是用户请求报文则自动回 ACK。 */
internal fun dispatchDeviceMessage(array: ByteArray, data: ByteArray) {
    if (array.size < 6) {
        LogUtil.e(BleConnectManager.TAG, "Exception array.size=${array.size},array:${MeshParserUtils.bytesToHex(data, false)}")
        return
    }
    // Byte 5 gives the payload length, and the payload starts at byte 6. The data argument is used
    // only in the log messages.
    val payloadLen = array[5].toInt() and 0xFF
    // A frame is dropped if it declares fewer than 2 payload bytes or more bytes than it holds.
    // For example, a 10-byte frame that declares 5 bytes needs 11 and is rejected.
    if (payloadLen < 2 || 6 + payloadLen > array.size) {
        LogUtil.e(BleConnectManager.TAG, "Exception payloadLen=$payloadLen,array:${MeshParserUtils.bytesToHex(data, false)}")
        return
    }
    val payload = array.copyOfRange(6, 6 + payloadLen)
    val sourceAddr = array[1].toInt() and 0xFF
    val cmd = array[3].toInt() and 0xFF
    val flagCount = array[4].toInt() and 0xFF


    if (cmd == BleMessageManager2.BLE_REQUEST_USER || cmd == BleMessageManager2.BLE_ACK_USER) {
        val users = mutableListOf<ByteArray>()
        var offset = 0
        // Each record is its length byte at offset+2 plus 3 more bytes. For example, with an
        // 8-byte payload where byte 2 is 2, the first record is bytes 0 to 4 and the next starts
        // at 5. A record that would run past the end stops the split, and its trailing bytes are
        // discarded.
        while (offset + 2 < payload.size) {
            val length = payload[offset + 2].toInt() and 0xFF
            val end = offset + length + 3
            if (end > payload.size) break
            users.add(payload.copyOfRange(offset, end))
            offset += length + 3
        }
        // Only the request command is acknowledged, with all parsed records in one call. An empty
        // record list is still passed to sendMultiAck.
        if (cmd == BleMessageManager2.BLE_REQUEST_USER) {
            BleMessageManager2.sendMultiAck(sourceAddr, flagCount, users)
        }
        for (receiver in BleConnectManager.messageReceiverList) {
            for (user in users) {
                receiver.onBleDataReceive(sourceAddr, cmd, flagCount, user, array)
            }
        }
    } else {
        for (receiver in BleConnectManager.messageReceiverList) {
            receiver.onBleDataReceive(sourceAddr, cmd, flagCount, payload, array)
        }
    }
}
