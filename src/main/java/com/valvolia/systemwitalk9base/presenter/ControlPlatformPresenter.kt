/*
 * Turns a base device's attribute bean into a list of talk groups and their connected earphones
 * for display. initGroupDataList rebuilds 17 groups, a leader group at index 0 followed by role
 * groups 0 to 15, and keeps each row's expand state. setEarphoneToGroup then appends connected
 * earphones to those groups, so it must run after a fresh init. getValidData returns only the
 * groups that hold earphones, and getCallMode reads a group's speak permission by group number.
 */
package com.valvolia.systemwitalk9base.presenter

import android.content.Context

import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseEarphoneAttributesBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

class ControlPlatformPresenter(private val mContext: Context) {
    /**
     * Holds 17 groups after initGroupDataList. List index i stores group number i - 1, with the
     * leader group at index 0.
     */
    private val mGroupDataList = mutableListOf<WiTalk9BaseGroupBean>()

    fun initGroupDataList(device: WiTalk9BaseCompactAttributesBean) {
        // This list is built separately and swapped in at the end, because the loop still reads
        // the old mGroupDataList for expand states.
        val genDataList = mutableListOf<WiTalk9BaseGroupBean>()
        for (i in 0 until 17) {
            val bean = WiTalk9BaseGroupBean()
            bean.mGroupNumber = i - 1
            if (bean.mGroupNumber == -1) {
                //领角色组
                bean.mIsLeaderGroup = true
                bean.mGroupName = mContext.getString(R.string.leader_Group)
                // The leader group counts as broadcasting only when mCallBroadCastControl is 2.
                bean.mIsBroadcasting = 2u == device.mCallBroadCastControl
                bean.mAssignGroupName = "${mContext.getString(R.string.group)}1"
            } else {
                bean.mIsLeaderGroup = false
                if (bean.mGroupNumber <= 7) {
                    bean.mGroupName = WiTalk9BaseDeviceUtils.getGroupNameByGroupNumber(
                        bean.mGroupNumber,
                        mContext
                    )
                } else {
                    //更新为后8组相关属性
                    val nameBytesArray =
                        device.mEarphonePrivateMessage.mNewRoleGroupNameList[bean.mGroupNumber - 8].filter { it.toInt() != 0 }
                            .toByteArray()
                    bean.mGroupName = String(nameBytesArray)
                }
                // A role group broadcasts when mCallBroadCastControl - 3 equals its group number.
                // For example, a value of 3 marks group 0 at list index 1, and 18 marks group 15.
                bean.mIsBroadcasting = device.mCallBroadCastControl.toInt() - 3 == i - 1
                // The style and channel arrays are indexed by group number 0 to 15, that is, by i
                // - 1.
                bean.mGroupStyle =
                    device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[i - 1]
                bean.mChannelNumber =
                    device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[i - 1]
                // A channel of 0 or -1 shows as unassigned. Channel 3, for example, shows as the
                // group label followed by 3.
                bean.mAssignGroupName =
                    if (bean.mChannelNumber == 0 || bean.mChannelNumber == -1) {
                        mContext.getString(R.string.common_un_assign)
                    } else {
                        "${mContext.getString(R.string.group)}${bean.mChannelNumber}"
                    }
            }
            bean.mEarphoneList.clear()
            bean.mIsExpand = false
            if (mGroupDataList.size > i) {
                //保留界面已有的展开状态
                bean.mIsExpand = mGroupDataList[i].mIsExpand
            }
            genDataList.add(bean)
        }
        mGroupDataList.clear()
        mGroupDataList.addAll(genDataList)
    }

    /**
     * Runs only when the device reports exactly 16 earphones; otherwise the groups stay empty.
     * Each connected earphone is appended, never replaced, so a second call without
     * initGroupDataList in between adds it twice.
     */
    fun setEarphoneToGroup(device: WiTalk9BaseCompactAttributesBean) {
        if (device.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16) {
            val tempEarphoneList =
                mutableListOf<WiTalk9BaseEarphoneAttributesBean>().apply { addAll(device.mEarphonePrivateMessage.mEarphoneAttributeList) }
            //遍历所有耳机，将耳机按组整理
            for (i in 0 until 16) {
                val earphone = tempEarphoneList[i]
                // Only earphones whose mConnectedState is 1 are placed. A leader earphone goes
                // both into the leader group and into its own role group.
                if (earphone.mConnectedState == 1u) {
                    if (earphone.mIsLeader == 1u) {
                        //领角色耳机添加到领角色组
                        val bean = WiTalk9BaseEarphoneBean()
                        bean.mIndex = i
                        bean.mGroupNumber = earphone.mRoleGroupIndex.toInt()
                        bean.mConnectedState = earphone.mConnectedState
                        bean.mIsLeaderGroup = true
                        // In the leader group, earphone i is talking when mCallSingleControl
                        // equals i + 1, so earphone 2 needs the value 3.
                        bean.mIsTalking = device.mCallSingleControl.toInt() == i + 1
                        if (mGroupDataList.size >= 1)
                        mGroupDataList[0].mEarphoneList.add(bean)
                    }
                    val bean = WiTalk9BaseEarphoneBean()
                    bean.mIndex = i
                    bean.mGroupNumber = earphone.mRoleGroupIndex.toInt()
                    bean.mConnectedState = earphone.mConnectedState
                    bean.mIsLeaderGroup = false
                    // In its role group the same earphone uses an offset of 17, so earphone 2 is
                    // talking at value 19.
                    bean.mIsTalking = device.mCallSingleControl.toInt() == i + 17
                    if (mGroupDataList.size >= 15)
                    // The role group sits at list index 1 + mRoleGroupIndex because index 0 is the
                    // leader group; role index 4, for example, goes to index 5.
                    mGroupDataList[1 + earphone.mRoleGroupIndex.toInt()].mEarphoneList.add(bean)
                }
            }
        }
    }

    /**
     * Returns the same group objects rather than copies, so changing them also changes
     * mGroupDataList. The result is logged as JSON.
     */
    fun getValidData(): MutableList<WiTalk9BaseGroupBean> {
        val dataList = mutableListOf<WiTalk9BaseGroupBean>()
        mGroupDataList.forEach {
            if (it.mEarphoneList.size > 0) {
                dataList.add(it)
            }
        }
        LogUtil.e("Tracer", "PlatformPresenter getValidData dataList = ${GsonUtils.toJson(dataList)}")
        return dataList
    }

    /**
     * Takes a group number, not a list index. Numbers 0 to 15 each pick their own speak-permission
     * field, and any other number, including the leader group's -1, yields 0.
     */
    fun getCallMode(groupNumber: Int, device: WiTalk9BaseCompactAttributesBean): Int {
        return when (groupNumber) {
            0 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupSpeakPermission
            }

            1 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupSpeakPermission
            }

            2 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupSpeakPermission
            }

            3 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupSpeakPermission
            }

            4 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupSpeakPermission
            }

            5 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupSpeakPermission
            }

            6 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupSpeakPermission
            }

            7 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupSpeakPermission
            }

            8 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneSpeakPermission
            }

            9 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoSpeakPermission
            }

            10 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeSpeakPermission
            }

            11 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourSpeakPermission
            }

            12 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveSpeakPermission
            }

            13 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixSpeakPermission
            }

            14 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenSpeakPermission
            }

            15 -> {
                device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightSpeakPermission
            }

            else -> 0u
        }.toInt()
    }
}
