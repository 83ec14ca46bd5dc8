/*
 * Declares callbacks for replies to custom write commands: one reports the ack and written value
 * for an attribute, the other the ack when no attribute matches.
 */
package com.valvolia.systemwitalk9base.interfaces

import com.valvolia.device.bean.CustomMsgId

interface OnWiTalk9BaseStatusChanged {
    fun customWriteCommandCallBack(
        vid: Int, pid: Int, chId: Int,
        attrId: Int, msgId: Int, ack: Int, type: Int, updateType: Int, value: Byte
    )

    /**
     * 自定义指令没有对应属性时的应答回调
     */
    fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int)
}
