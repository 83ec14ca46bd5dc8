/*
 * Serializable group settings; the group and channel numbers start at -1, while mChannelA starts
 * at 1.
 */
package com.valvolia.device.bean

import java.io.Serializable

class WiTalk9BaseSetGroupInfoBean:Serializable {
    var mAudioModel = 0
    var mGroupStyle = 0
    var mIsNeedSendGroupName = false // false 不需要发送组名
    var mGroupNumber = -1
    var mChannelNumber = -1
    var mGroupName = ""
    var mChannelA = 1
}
