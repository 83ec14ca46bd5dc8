/*
 * Serializable earphone settings; each Int field starts at -1 and the name at null.
 */
package com.valvolia.device.bean

import java.io.Serializable

class WiTalk9BaseSetEarphoneInfoBean:Serializable {
    var mIsLeader = false
    var mName: String? = null
    var mIndex = -1
    var mGroupNumber = -1
    var mFindState = -1
    var mChannelA = -1
    var mChannelB = -1
    var mSpeakMode = -1
}
