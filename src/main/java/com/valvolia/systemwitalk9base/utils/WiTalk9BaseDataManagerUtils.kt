/*
 * Keeps two process-wide listener lists, one for status changes and one for private messages, and
 * fans incoming callbacks out to them. Registering skips a listener already present, so each gets
 * one call per event, in registration order. Dispatch loops directly over the ArrayList, so
 * registering or unregistering from inside a callback throws ConcurrentModificationException.
 */
package com.valvolia.systemwitalk9base.utils

import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.systemwitalk9base.interfaces.OnWiTalk9BaseReceivePrivateMsgListener
import com.valvolia.systemwitalk9base.interfaces.OnWiTalk9BaseStatusChanged

object WiTalk9BaseDataManagerUtils {
    private val mListeners = ArrayList<OnWiTalk9BaseStatusChanged>()
    private val mPrivateMsgListener = ArrayList<OnWiTalk9BaseReceivePrivateMsgListener>()

    /**
     * The duplicate check uses equals, so a listener registered twice needs only one unregister
     * call.
     */
    fun registerStatusChangedListener(listener: OnWiTalk9BaseStatusChanged) {
        if (!mListeners.contains(listener))
            mListeners.add(listener)
    }

    fun unRegisterStatusChangedListener(listener: OnWiTalk9BaseStatusChanged) {
        mListeners.remove(listener)
    }

    fun registerReceivePrivateMsgListener(listener: OnWiTalk9BaseReceivePrivateMsgListener) {
        if (!mPrivateMsgListener.contains(listener))
            mPrivateMsgListener.add(listener)
    }

    fun unRegisterReceivePrivateMsgListener(listener: OnWiTalk9BaseReceivePrivateMsgListener) {
        mPrivateMsgListener.remove(listener)
    }

    /**
     * Empties only status listeners; private-message listeners need clearPrivateMsgListeners.
     */
    fun clearListeners() {
        mListeners.clear()
    }

    fun clearPrivateMsgListeners() {
        mPrivateMsgListener.clear()
    }

    fun onCommandCallBack(vid: Int, pid: Int, chId: Int, attrId: Int, msgId: Int, ack: Int, type: Int, updateType: Int, value: Byte) {
        for (listener in mListeners) {
            listener.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        }
    }

    fun customAttrsNotExistCallBack(vid: Int, pid: Int, ch_id: Int, ack: Int, msgId: CustomMsgId) {
        for (listener in mListeners) {
            // Passes msgId before ack, the reverse of this method's own parameter order.
            listener.customAttrsNotExistCallBack(vid, pid, ch_id, msgId, ack)
        }
    }

    fun onReceivePrivateMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
        for (listener in mPrivateMsgListener) {
            listener.onReceiveMsg(msgId, device)
        }
    }
}
