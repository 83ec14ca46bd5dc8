package com.valvolia.systemwitalk9base.bean

import java.io.Serializable

class WiTalk9BaseEarphoneBean : Serializable {

    var mIndex = -1// 组里面的第几个索引

    //需要存储的变量 这里的权限是组内权限
    var mGroupNumber = -1
    var mGroupName = ""
    /**
     * An unsigned value, so comparisons need unsigned literals such as 1u, not 1.
     */
    var mConnectedState = 0u// 0 未连接 1 连接蓝牙 2 连接耳机

    var mChargeState = 0u// 0 未充电 1 充电
    var mIsTalking = false// true 说话 false 静音
    var mIsLeaderGroup = false// true 领读组 false 群聊组
    var mBatteryLevel = 0    //电池电量
    var mSingleLevel = 0     // 左右耳电池电量
    var mSpeakPermission = 0u //发言权限 0:没有发言权限 1:有发言权限
    var mIsLeader = false    // true 组长 false 组员
    var mGroupStyle =
        -1 // 0:正常分组 1:二元制分组 2:二进制分组 3：分级分组 4：独立分组 5：导览分配 6：自定义分组
    var mIsSelected = false  // 可删除
    var mName = ""// 耳机名字
    var mFirmwareCurrentVersion = ""// 耳机当前固件版本
    var mFirmwareLatestVersion = ""// 耳机当前最新固件版本
    var mUpgradeProgress: Int = 0//耳机升级进度
    var mUpgradeState: Int = 0//耳机升级状态 -1 升级失败 0 空闲状态，准备升级 1 正在升级、升级中 2 升级成功
    var mIsRoaming: Int = 0// 漫游状态 0 不在漫游 1 在漫游
    var mFindState: Int = 0// 找设备状态 0 空闲状态 1注册状态 2 正在找设备
    var mIsPaired: Int = 0// 配对状态 0 未配对 1 已配对

    var mChannelA = -1// A通道
    var mChannelB = -1// B通道

    /**
     * 确保另一个副本拥有单独的对象
     * 这样修改了我某一项数据，而不会影响另一副本中的数据
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun copy(): WiTalk9BaseEarphoneBean {
        val bean = WiTalk9BaseEarphoneBean()
        bean.mIndex = mIndex
        bean.mGroupNumber = mGroupNumber
        bean.mGroupName = mGroupName

        bean.mConnectedState = mConnectedState
        bean.mChargeState = mChargeState
        bean.mIsTalking = mIsTalking
        bean.mIsLeaderGroup = mIsLeaderGroup
        bean.mBatteryLevel = mBatteryLevel
        bean.mSingleLevel = mSingleLevel
        bean.mSpeakPermission = mSpeakPermission
        bean.mIsLeader = mIsLeader
        bean.mGroupStyle = mGroupStyle
        bean.mIsSelected = mIsSelected
        bean.mName = mName

        bean.mFirmwareCurrentVersion = mFirmwareCurrentVersion
        bean.mFirmwareLatestVersion = mFirmwareLatestVersion
        bean.mUpgradeProgress = mUpgradeProgress
        bean.mUpgradeState = mUpgradeState
        bean.mIsRoaming = mIsRoaming
        bean.mFindState = mFindState
        bean.mIsPaired = mIsPaired

        bean.mChannelA = mChannelA
        bean.mChannelB = mChannelB

        return bean
    }
}
