/*
 * Holds group settings state: the group bean currently set, an operation type that starts at 1,
 * and the call-mode codes 0 through 3.
 */
package com.valvolia.systemwitalk9base.presenter

import android.content.Context
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean

class GroupSettingPresenter(private val mContext: Context) {
    companion object {
        const val CALL_MODE_TYPE_TALK = 0
        const val CALL_MODE_TYPE_LISTEN = 1
        const val CALL_MODE_TYPE_TALK_AND_LISTEN = 2
        const val CALL_MODE_TYPE_PPT = 3
    }

    var mGroupBean: WiTalk9BaseGroupBean? = null
    var mOperateGroupType: Int = 1
}
