package com.valvolia.systemwitalk9base.interfaces

import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean

/**
 * 接收到颈牌发来的私有变更属性信息
 */
interface OnWiTalk9BaseReceivePrivateMsgListener {
    /**
     * 收到私有指令，数据进行了变更
     * @param msgId 消息ID
     * @param device 颈牌实体，里面包含了基本属性和子机属性
     */
    fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean)
}
