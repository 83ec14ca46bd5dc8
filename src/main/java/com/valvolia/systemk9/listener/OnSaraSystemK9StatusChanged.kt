/*
 * A listener implements these callbacks to hear of status changes carrying one byte, command
 * replies carrying a byte array, missing attributes, a new device coming online and changes in
 * device count.
 */
package com.valvolia.systemk9.listener

import com.valvolia.device.bean.CustomMsgId

interface OnSaraSystemK9StatusChanged {

    fun onSystemK9StatusChanged(vid: Int, pid: Int, ch_id: Int, msgId: CustomMsgId, ack: Int,value : Byte)

    fun customWriteBoyaCommandCallBack(
        vid: Int,
        pid: Int,
        chId: Int,
        attrId: Int,
        msgId: Int,
        ack: Int,
        type: Int,
        updateType: Int,
        value: ByteArray,
    )

    fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int)

    fun onNewDeviceOnline()

    fun onDevicesCountChanged()
}
