/*
 * Describes one group, holding its number, name, channel, style and the earphones in it, and
 * defines how groups sort. Groups that contain earphones come before empty ones. Within each of
 * those two sets, a larger group number comes first.
 */
package com.valvolia.systemwitalk9base.bean

import java.io.Serializable

class WiTalk9BaseGroupBean : Serializable, Comparable<WiTalk9BaseGroupBean> {

    var mGroupName = ""// 后期优化和固件保持一致(群组名称)
    var mGroupNumber = -1//后期优化和固件保持一致(群组号)
    var mChannelNumber = -1 //通道号
    var mGroupStyle = -1//默认-1代表没有这个属性（如果组员有这个属性的话，组长就要有同样的属性，
    //比如二元组组员，那么组长就是 二元组组长）
    var mAssignGroupName = ""
    var mIsLeaderGroup = false      // true 讲堂组 false 导览组
    var mIsNewRoleGroup = false// 组员->组长: false 否 true 是
    var mNotAssignedGroupInGroup1 = false    //是否把未分配群组放在群组1
    var mEarphoneList: MutableList<WiTalk9BaseEarphoneBean> = ArrayList() //组内成员耳机列表
    var mIsExpand = false
    var mAudioModel = 0   //音频模式:一体式、分体式、接收者、集音器
    var mIsBroadcasting = false     // true 正在广播,默认 false


    /**
     * Example: both groups are non-empty, with numbers 3 and 5; 3 < 5 returns 1, so group 5 sorts
     * before group 3, and equal numbers return 0.
     */
    override fun compareTo(other: WiTalk9BaseGroupBean): Int {
        if (mEarphoneList.size > 0 && other.mEarphoneList.size == 0) {
            return -1
        }
        if (mEarphoneList.size == 0 && other.mEarphoneList.size > 0) {
            return 1
        }
        return if (mGroupNumber <= other.mGroupNumber) {
            if (mGroupNumber < other.mGroupNumber) {
                1
            } else {
                0
            }
        } else {
            -1
        }
    }
}
