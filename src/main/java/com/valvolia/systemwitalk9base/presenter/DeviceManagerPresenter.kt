/*
 * Turns a device attribute snapshot into the group rows and earphone rows shown by the device
 * manager list, and reads and writes preset group counts through the native link. The group path
 * needs a fixed order: initGroupDataList rebuilds the 17 group beans, setEarphoneToGroup appends
 * earphones into them, and getData picks and orders the rows for display. All three share
 * mGroupDataList, and the beans that getData returns are the same objects that list holds. A Timer
 * flips the find background resource every 500 ms and posts each value to the adapter on the main
 * thread until stopBgTimer. The preset getters build row lists from CfDeviceHelper.device, and the
 * setters map edited rows back into a preset bean by mGroupNumber before sending it.
 */
package com.valvolia.systemwitalk9base.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseActivityPresetBean
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseCustomerPresetBean
import com.valvolia.device.bean.WiTalk9BaseEarphoneAttributesBean
import com.valvolia.device.bean.WiTalk9BaseMoviePresetBean
import com.valvolia.device.bean.WiTalk9BaseStagePresetBean
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseDeviceManagerGroupListAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseSimpleGroupBean
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Uses mContext only for string resources. Group and timer state lives in this instance between
 * calls, so one presenter should serve one screen.
 */
class DeviceManagerPresenter(private val mContext: Context) {

    /**
     * The background currently used for earphones in find state. The timer task writes it on the
     * Timer thread, and the posted block reads it on the main thread.
     */
    var mFindBgResId = R.drawable.common_bg_gray_31_10

    /**
     * Holds 17 entries after initGroupDataList runs. Index 0 is the leader group (group number
     * -1), and index k holds group number k-1. Earphone lists are filled only by
     * setEarphoneToGroup.
     */
    private val mGroupDataList = ArrayList<WiTalk9BaseGroupBean>()

    //groupPresetGroup弹出对话框的status
    companion object {
        //自定义分组
        const val PRESET_GROUP_TYPE_CUSTOMER = 0

        //影视分组
        const val PRESET_GROUP_TYPE_MOVIE_AND_TV = 1

        //舞台分组
        const val PRESET_GROUP_TYPE_STAGE = 2

        //活动分组
        const val PRESET_GROUP_TYPE_ACTIVITY = 3

        //所有耳机1组
        const val PRESET_GROUP_TYPE_ONE = 4

        //恢复原组
        const val PRESET_GROUP_TYPE_RESTORE = 5
    }

    /**
     * Both are null while blinking is stopped. stopBgTimer cancels and clears the ones stored
     * here.
     */
    private var mBgTimer: Timer? = null
    private var mBgTimerTask: TimerTask? = null

    /**
     * True from startBgTimer until stopBgTimer; nothing else in this class changes it.
     */
    var mIsRefreshEarphoneFindState = false

    /**
     * Creates a new Timer each call. Its task runs on the Timer's background thread, so it must
     * not touch views directly. At one toggle per 500 ms, a full gray-orange-gray cycle takes one
     * second.
     */
    fun startBgTimer(adapter: WiTalk9BaseDeviceManagerGroupListAdapter) {
        mBgTimer = Timer()
        mBgTimerTask = object : TimerTask() {
            override fun run() {
                // Any value other than gray becomes gray, so a field holding some other resource
                // settles into the two-color cycle after one tick.
                mFindBgResId = if (mFindBgResId == R.drawable.common_bg_gray_31_10) {
                    R.drawable.common_bg_orange_6b_10
                } else {
                    R.drawable.common_bg_gray_31_10
                }
                // The adapter is only touched on the main thread. The posted block reads
                // mFindBgResId when it runs, not when it was posted.
                Handler(Looper.getMainLooper()).post {
                    adapter.setFindBgResId(mFindBgResId)
                }
            }

        }
        // Logged once at start, before the first tick, so it shows the value the blinking starts
        // from.
        LogUtil.d("Ferrin", "DeviceManagerPresenter TimerTask mFindBgResId = $mFindBgResId")
        mIsRefreshEarphoneFindState = true
        // Delay 0 gives the first toggle at once. Timer.schedule with a period repeats with a
        // fixed delay of 500 ms between runs.
        mBgTimer!!.schedule(mBgTimerTask, 0, 500)
    }

    /**
     * Builds a fresh bean for every group from the device snapshot. Only mIsExpand is carried over
     * from the previous list, matched by position, so the user's expanded rows survive a refresh.
     */
    fun initGroupDataList(device: WiTalk9BaseCompactAttributesBean) {
        val dataList = ArrayList<WiTalk9BaseGroupBean>()
        for (i in 0 until 17) {
            val groupBean = WiTalk9BaseGroupBean()
            // Loop index i maps to group number i-1. For example, i=0 gives -1 (the leader group),
            // i=1 gives 0, and i=16 gives 15.
            groupBean.mGroupNumber = i - 1
            if (groupBean.mGroupNumber == -1) {
                groupBean.mIsLeaderGroup = true
                groupBean.mGroupName = mContext.getString(R.string.leader_Group)
                // The leader group counts as broadcasting only when mCallBroadCastControl equals
                // 2.
                groupBean.mIsBroadcasting = device.mCallBroadCastControl == 2u
                    // The assign label is "A:" plus the group string plus 1.
                    groupBean.mAssignGroupName = "A:${mContext.getString(R.string.group)}1"

            } else {
                groupBean.mIsLeaderGroup = false
                // Groups 0 to 7 get fixed names from the utility. Groups 8 to 15 take their names
                // from the device's custom name list at index number-8, so group 8 reads entry 0.
                // If that list is too short, getOrNull gives an empty array and an empty name.
                groupBean.mGroupName = if (groupBean.mGroupNumber <= 7) {
                    WiTalk9BaseDeviceUtils.getGroupNameByGroupNumber(groupBean.mGroupNumber, mContext)
                } else {
                    val tmpName = device.mEarphonePrivateMessage.mNewRoleGroupNameList.getOrNull(groupBean.mGroupNumber - 8) ?: ByteArray(0)
                    // Every zero byte is dropped, not only trailing padding, before the rest is
                    // decoded as UTF-8.
                    tmpName.filter {
                        it != 0.toByte()
                    }.toByteArray().toString(Charsets.UTF_8)
                }
                // The per-group arrays are indexed by group number (i-1, which is 0 to 15 here),
                // so each must hold at least 16 entries.
                groupBean.mAudioModel = device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[i - 1]
                // Group g is broadcasting when mCallBroadCastControl minus 3 equals g. For
                // example, value 5 marks group 2. The leader value 2 gives -1, which no group 0 to
                // 15 matches.
                groupBean.mIsBroadcasting = device.mCallBroadCastControl.toInt() - 3 == i - 1
                groupBean.mGroupStyle = device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[i - 1]
                groupBean.mChannelNumber = device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[i - 1]
                // Channel 0 or -1 shows "B:" with the no-group string. Any other channel, such as
                // 3, shows "B:" plus the group string plus 3.
                groupBean.mAssignGroupName = if (groupBean.mChannelNumber == 0 || groupBean.mChannelNumber == -1) {
                    "B:${mContext.getString(R.string.no_group)}"
                } else {
                    "B:${mContext.getString(R.string.group)}${groupBean.mChannelNumber}"
                }
                // Copies the same device-wide flag into every non-leader group. It is true only
                // when mNotGroupChannelState equals 1.
                groupBean.mNotAssignedGroupInGroup1 =
                    device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotGroupChannelState == 1u
            }
            // Lists start empty, because setEarphoneToGroup only appends.
            groupBean.mEarphoneList.clear()
            groupBean.mIsExpand = false
            // On the first call the old list is empty, so every group starts collapsed.
            if (mGroupDataList.size > i) {
                groupBean.mIsExpand = mGroupDataList[i].mIsExpand
            }
            dataList.add(groupBean)
        }
        // Replaces the contents in place, so the list object itself is kept.
        mGroupDataList.clear()
        mGroupDataList.addAll(dataList)
    }

    /**
     * Appends one bean per earphone to its role group, plus a second bean in the leader group for
     * each leader. It does nothing and returns false unless the device reports exactly 16 earphone
     * attributes. It never clears the lists, so it must follow a fresh initGroupDataList. It
     * returns true if any earphone has find state 1.
     */
    fun setEarphoneToGroup(device: WiTalk9BaseCompactAttributesBean): Boolean {
        var isRefreshEarphoneFindState = false
        if (device.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16) {
            // Works on a copy of the 16 attribute entries, read in index order 0 to 15.
            val tmpList = mutableListOf<WiTalk9BaseEarphoneAttributesBean>()
            tmpList.addAll(device.mEarphonePrivateMessage.mEarphoneAttributeList)
            for (i in 0 until 16) {
                // Once set, the flag stays true. The loop still runs over all 16 earphones so that
                // each one is placed.
                if (tmpList[i].mFindState == 1u && !isRefreshEarphoneFindState) {
                    isRefreshEarphoneFindState = true
                }
                LogUtil.d("Ferrin", "setEarphoneToGroup i = $i mChannelA = ${tmpList[i].mChannelAGroup}")
                //组长耳机同时放进第零组
                if (tmpList[i].mIsLeader == 1u) {
                    // A leader therefore appears twice: once in the leader group at index 0, and
                    // once in its own role group below.
                    val earphoneBean = getLeaderEarphoneBean(i, tmpList[i], device)
                    if (mGroupDataList.size >= 1) {
                        // The style comes from the earphone's role group, not from the leader
                        // group. Role index r sits at list index r+1, so r=3 reads index 4 (group
                        // number 3).
                        earphoneBean.mGroupStyle = mGroupDataList[tmpList[i].mRoleGroupIndex.toInt() + 1].mGroupStyle
                        mGroupDataList[0].mEarphoneList.add(earphoneBean)
                    }
                }
                val earphoneBean = getNormalEarphoneBean(i, tmpList[i], device)
                // After initGroupDataList the size is 17. The list index r+1 places role index r,
                // from 0 to 15, at indices 1 to 16.
                if (mGroupDataList.size >= 15) {
                    earphoneBean.mGroupStyle = mGroupDataList[tmpList[i].mRoleGroupIndex.toInt() + 1].mGroupStyle
                    earphoneBean.mGroupName = mGroupDataList[tmpList[i].mRoleGroupIndex.toInt() + 1].mGroupName
                    // The row takes its role group's name and style before it is added, so the
                    // adapter does not need to look them up.
                    mGroupDataList[tmpList[i].mRoleGroupIndex.toInt() + 1].mEarphoneList.add(earphoneBean)
                }
            }
        }
        return isRefreshEarphoneFindState
    }

    /**
     * Builds the row shown inside the leader group. Its group name is the leader-group string, and
     * mIsLeaderGroup is true, while mGroupNumber still holds the earphone's role index.
     */
    private fun getLeaderEarphoneBean(
        i: Int,
        earphoneAttrBean: WiTalk9BaseEarphoneAttributesBean,
        device: WiTalk9BaseCompactAttributesBean
    ): WiTalk9BaseEarphoneBean {
        val earphoneBean = WiTalk9BaseEarphoneBean()
        earphoneBean.mGroupName = mContext.getString(R.string.leader_Group)
        earphoneBean.mIndex = i
        earphoneBean.mIsLeader = true
        earphoneBean.mSpeakPermission = earphoneAttrBean.mAudioModel
        earphoneBean.mGroupNumber = earphoneAttrBean.mRoleGroupIndex.toInt()
        earphoneBean.mConnectedState = earphoneAttrBean.mConnectedState
        earphoneBean.mIsLeaderGroup = true
        earphoneBean.mIsRoaming = earphoneAttrBean.mIsRoaming.toInt()
        earphoneBean.mChargeState = earphoneAttrBean.mChargeState
        earphoneBean.mChannelA = earphoneAttrBean.mChannelAGroup.toInt()
        earphoneBean.mChannelB = earphoneAttrBean.mChannelBGroup.toInt()
        earphoneBean.mIsPaired = earphoneAttrBean.mIsPaired
        earphoneBean.mSingleLevel = earphoneAttrBean.mSignalLevel.toInt()
        earphoneBean.mBatteryLevel = earphoneAttrBean.mBatteryLevel.toInt()
        earphoneBean.mFindState = earphoneAttrBean.mFindState.toInt()
        // Earphones 0 to 7 take their names from the first name list at i. Earphones 8 to 15 use
        // the second list at i-8, so i=10 reads entry 2.
        if (i in 0..7) {
            val tmpName = device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[i]
            earphoneBean.mName = tmpName.filter {
                it != 0.toByte()
            }.toByteArray().toString(Charsets.UTF_8)
        } else {
            val tmpName = device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[i - 8]
            earphoneBean.mName = tmpName.filter {
                it != 0.toByte()
            }.toByteArray().toString(Charsets.UTF_8)
        }
        // Leader-group rows are marked talking by mCallSingleControl values 1 to 16 (earphone i
        // matches i+1).
        earphoneBean.mIsTalking = device.mCallSingleControl == (i + 1).toUInt()
        return earphoneBean
    }

    /**
     * Builds the row for the earphone's role group. mIsLeader comes from the attribute,
     * mIsLeaderGroup is false, and the caller fills in the group name and style.
     */
    private fun getNormalEarphoneBean(
        i: Int,
        earphoneAttrBean: WiTalk9BaseEarphoneAttributesBean,
        device: WiTalk9BaseCompactAttributesBean
    ): WiTalk9BaseEarphoneBean {
        val earphoneBean = WiTalk9BaseEarphoneBean()
        earphoneBean.mIndex = i
        if (i in 0..7) {
            val tmpName = device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[i]
            earphoneBean.mName = tmpName.filter {
                it != 0.toByte()
            }.toByteArray().toString(Charsets.UTF_8)
        } else {
            val tmpName = device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[i - 8]
            earphoneBean.mName = tmpName.filter {
                it != 0.toByte()
            }.toByteArray().toString(Charsets.UTF_8)
        }
        earphoneBean.mSpeakPermission = earphoneAttrBean.mAudioModel
        earphoneBean.mIsLeader = earphoneAttrBean.mIsLeader == 1u
        earphoneBean.mGroupNumber = earphoneAttrBean.mRoleGroupIndex.toInt()
        earphoneBean.mConnectedState = earphoneAttrBean.mConnectedState
        earphoneBean.mBatteryLevel = earphoneAttrBean.mBatteryLevel.toInt()
        earphoneBean.mSingleLevel = earphoneAttrBean.mSignalLevel.toInt()
        earphoneBean.mChargeState = earphoneAttrBean.mChargeState
        earphoneBean.mConnectedState = earphoneAttrBean.mConnectedState
        earphoneBean.mIsLeaderGroup = false
        // Role-group rows match values 17 to 32 (i+17). The same earphone's leader row and role
        // row are therefore marked talking by different values.
        earphoneBean.mIsTalking = device.mCallSingleControl == (i + 17).toUInt()
        earphoneBean.mFindState = earphoneAttrBean.mFindState.toInt()
        earphoneBean.mIsRoaming = earphoneAttrBean.mIsRoaming.toInt()
        earphoneBean.mIsPaired = earphoneAttrBean.mIsPaired
        earphoneBean.mChannelA = earphoneAttrBean.mChannelAGroup.toInt()
        earphoneBean.mChannelB = earphoneAttrBean.mChannelBGroup.toInt()
        return earphoneBean
    }

    /**
     * Returns the rows to display: groups holding earphones first, then empty groups. An empty
     * leader group is dropped. If mGroupDataList does not hold exactly 17 entries, the result is
     * empty.
     */
    fun getData(device: WiTalk9BaseCompactAttributesBean): MutableList<WiTalk9BaseGroupBean> {
        val allGroupData = ArrayList<WiTalk9BaseGroupBean>()
        val validGroup = ArrayList<WiTalk9BaseGroupBean>()
        val emptyGroup = ArrayList<WiTalk9BaseGroupBean>()
        if (mGroupDataList.size == 17) {
            // Indices 0 to 8 cover the leader group and groups 0 to 7, which are always offered.
            for (i in 0..8) {
                allGroupData.add(mGroupDataList[i])
            }
            //新增角色组角色数
            val newRoleGroupNumber = WiTalk9BaseDeviceUtils.getValidNewRoleGroupCount(device)

            // Adds list indices 9 to 8+n, which are group numbers 8 to 7+n. For example, n=2 adds
            // indices 9 and 10. With n=0 the range 9..8 is empty.
            for (i in 9..8 + newRoleGroupNumber) {
                if (newRoleGroupNumber > 0) {
                    allGroupData.add(mGroupDataList[i])
                }
            }

            // With fewer than 8 custom groups, one placeholder row is appended for creating the
            // next one. For example, n=2 gives the name "NEWG3" and group number 10. The
            // placeholder is not stored in mGroupDataList and has no earphones, so it lands among
            // the empty groups.
            if (newRoleGroupNumber < 8) {
                //添加新增角色组的item
                val groupBean = WiTalk9BaseGroupBean()
                groupBean.mIsNewRoleGroup = true
                groupBean.mGroupName = "NEWG${newRoleGroupNumber + 1}"
                groupBean.mGroupNumber = 8 + newRoleGroupNumber
                groupBean.mGroupStyle = 0
                groupBean.mAudioModel = 0
                groupBean.mChannelNumber = 2
                allGroupData.add(groupBean)
            }
        }
        // Each part keeps the order in which groups were added, so numbering order holds within
        // non-empty and within empty groups.
        if (allGroupData.isNotEmpty()) {
            for (groupBean in allGroupData) {
                if (groupBean.mEarphoneList.isEmpty()) {
                    if (!groupBean.mIsLeaderGroup) {
                        emptyGroup.add(groupBean)
                    }
                } else {
                    validGroup.add(groupBean)
                }
            }
        }
        // Empty groups go after every group that holds earphones.
        validGroup.addAll(emptyGroup)

        // Logging only, for earphones 0 to 2; it does not change the result.
        validGroup.forEach {
            it.mEarphoneList.forEach { earphoneBean ->
                if (earphoneBean.mIndex == 0 || earphoneBean.mIndex == 1 || earphoneBean.mIndex == 2) {
                    LogUtil.w("Ferrin", "getData earphoneBean.mIndex = ${earphoneBean.mIndex} earphoneBean.mChannelA = ${earphoneBean.mChannelA}")
                }
            }
        }

        // Only the local lists are cleared. The returned rows are the same bean objects as in
        // mGroupDataList, so an mIsExpand change made on them is what the next initGroupDataList
        // copies back by position.
        allGroupData.clear()
        emptyGroup.clear()
        return validGroup
    }

    /**
     * Returns the preset dialog title. PRESET_GROUP_TYPE_ONE, PRESET_GROUP_TYPE_RESTORE and
     * unknown values give an empty string.
     */
    fun getPresetGroupDialogTitleText(groupType: Int): String {
        return when (groupType) {
            PRESET_GROUP_TYPE_CUSTOMER -> {
                mContext.getString(R.string.custom_grouping)
            }

            PRESET_GROUP_TYPE_MOVIE_AND_TV -> {
                mContext.getString(R.string.movie_and_tv_presets_group)
            }

            PRESET_GROUP_TYPE_STAGE -> {
                mContext.getString(R.string.stage_presets_group)
            }

            PRESET_GROUP_TYPE_ACTIVITY -> {
                mContext.getString(R.string.activities_presets_group)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Unknown types, including ONE and RESTORE, give an empty list.
     */
    fun getPresetGroupData(groupType: Int): MutableList<WiTalk9BaseSimpleGroupBean> {
        return when (groupType) {
            PRESET_GROUP_TYPE_CUSTOMER -> {
                getCustomerGroupData()
            }

            PRESET_GROUP_TYPE_MOVIE_AND_TV -> {
                getMovieAndTvGroupData()
            }

            PRESET_GROUP_TYPE_STAGE -> {
                getStageGroupData()
            }

            PRESET_GROUP_TYPE_ACTIVITY -> {
                getActivityGroupData()
            }

            else -> {
                ArrayList()
            }
        }
    }

    /**
     * Returns seven rows when the device is valid, otherwise an empty list. mGroupNumber here is a
     * row id from 0 to 6 that reuses the preset-type constants as numbers. The setter switches on
     * that same id, so the two must stay in step.
     */
    private fun getCustomerGroupData(): MutableList<WiTalk9BaseSimpleGroupBean> {
        val groupDataList = ArrayList<WiTalk9BaseSimpleGroupBean>()
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            // As a standalone statement, the cast smart-casts device for the rest of the block. A
            // device of another type throws ClassCastException here.
            device as WiTalk9BaseCompactAttributesBean
            val directorGroup = WiTalk9BaseSimpleGroupBean()
            directorGroup.mGroupNumber = PRESET_GROUP_TYPE_CUSTOMER
            directorGroup.mName = mContext.resources.getString(R.string.director_group)
            directorGroup.mEarphoneCount = device.mCustomerPresetDirectorEarphoneCount.toInt()
            directorGroup.mLeaderCount = device.mCustomerPresetDirectorLeaderCount.toInt()
            groupDataList.add(directorGroup)

            val broadcastingGroup = WiTalk9BaseSimpleGroupBean()
            broadcastingGroup.mGroupNumber = PRESET_GROUP_TYPE_MOVIE_AND_TV
            broadcastingGroup.mName = mContext.resources.getString(R.string.broadcast_group)
            broadcastingGroup.mEarphoneCount = device.mCustomerPresetBroadcastingEarphoneCount.toInt()
            broadcastingGroup.mLeaderCount = device.mCustomerPresetBroadcastingLeaderCount.toInt()
            groupDataList.add(broadcastingGroup)

            val productionGroup = WiTalk9BaseSimpleGroupBean()
            productionGroup.mGroupNumber = PRESET_GROUP_TYPE_STAGE
            productionGroup.mName = mContext.resources.getString(R.string.production_group)
            productionGroup.mEarphoneCount = device.mCustomerPresetProductionEarphoneCount.toInt()
            productionGroup.mLeaderCount = device.mCustomerPresetProductionLeaderCount.toInt()
            groupDataList.add(productionGroup)

            val photographyGroup = WiTalk9BaseSimpleGroupBean()
            photographyGroup.mGroupNumber = PRESET_GROUP_TYPE_ACTIVITY
            photographyGroup.mName = mContext.resources.getString(R.string.photography_group)
            photographyGroup.mEarphoneCount = device.mCustomerPresetPhotographyEarphoneCount.toInt()
            photographyGroup.mLeaderCount = device.mCustomerPresetPhotographyLeaderCount.toInt()
            groupDataList.add(photographyGroup)

            val audioGroup = WiTalk9BaseSimpleGroupBean()
            audioGroup.mGroupNumber = PRESET_GROUP_TYPE_ONE
            audioGroup.mName = mContext.resources.getString(R.string.audio_group)
            audioGroup.mEarphoneCount = device.mCustomerPresetAudioEarphoneCount.toInt()
            audioGroup.mLeaderCount = device.mCustomerPresetAudioLeaderCount.toInt()
            groupDataList.add(audioGroup)

            val lightingGroup = WiTalk9BaseSimpleGroupBean()
            lightingGroup.mGroupNumber = PRESET_GROUP_TYPE_RESTORE
            lightingGroup.mName = mContext.resources.getString(R.string.lighting_group)
            lightingGroup.mEarphoneCount = device.mCustomerPresetLightingEarphoneCount.toInt()
            lightingGroup.mLeaderCount = device.mCustomerPresetLightingLeaderCount.toInt()
            groupDataList.add(lightingGroup)

            val technicalGroup = WiTalk9BaseSimpleGroupBean()
            // Id 6 is the value that the setter matches as PRESET_GROUP_TYPE_ACTIVITY + 3.
            technicalGroup.mGroupNumber = 6
            technicalGroup.mName = mContext.resources.getString(R.string.technical_group)
            technicalGroup.mEarphoneCount = device.mCustomerPresetTechnicalEarphoneCount.toInt()
            technicalGroup.mLeaderCount = device.mCustomerPresetTechnicalLeaderCount.toInt()
            groupDataList.add(technicalGroup)
        }
        return groupDataList
    }

    /**
     * Writes a fresh custom preset bean from the edited rows and sends it in one native call.
     * Fields whose id is missing from the list keep the new bean's initial values. If an id
     * repeats, the last row wins. Unknown ids are ignored. Nothing happens when the device is not
     * valid.
     */
    fun setCustomerPresetGroupData(groupDataList: List<WiTalk9BaseSimpleGroupBean>) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val dataBean = WiTalk9BaseCustomerPresetBean()
            for (it in groupDataList) {
                LogUtil.d("Ferrin", "setCustomerPresetGroupData groupDataList it.mGroupNumber = ${it.mGroupNumber} it.mEarphoneCount = ${it.mEarphoneCount} it.mLeaderCount = ${it.mLeaderCount}")
                when (it.mGroupNumber) {
                    PRESET_GROUP_TYPE_CUSTOMER -> {
                        dataBean.mDirectorGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mDirectorGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_MOVIE_AND_TV -> {
                        dataBean.mBroadcastingGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mBroadcastingGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_STAGE -> {
                        dataBean.mProductionGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mProductionGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ACTIVITY -> {
                        dataBean.mPhotographyGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mPhotographyGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ONE -> {
                        dataBean.mAudioGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mAudioGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_RESTORE -> {
                        dataBean.mLightingGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mLightingGroupLeaderCount = it.mLeaderCount
                    }

                    // 3 + 3 = 6, the technical row id used by getCustomerGroupData and
                    // getActivityGroupData.
                    PRESET_GROUP_TYPE_ACTIVITY + 3 -> {
                        dataBean.mTechnicalGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mTechnicalGroupLeaderCount = it.mLeaderCount
                    }

                    else -> {
                    }
                }
            }
            LogUtil.d("Ferrin", "setCustomerPresetGroupData dataBean = ${GsonUtils.toJson(dataBean)}")
            CFDLinkNativeJni.setWiTalk9BaseCustomerPreset(device, dataBean)
        }
    }

    /**
     * The movie preset offers five rows, with ids 0, 2, 3, 4 and 5. Broadcasting (1) and technical
     * (6) are not part of it.
     */
    private fun getMovieAndTvGroupData(): MutableList<WiTalk9BaseSimpleGroupBean> {
        val groupDataList = ArrayList<WiTalk9BaseSimpleGroupBean>()
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val directorGroup = WiTalk9BaseSimpleGroupBean()
            directorGroup.mGroupNumber = PRESET_GROUP_TYPE_CUSTOMER
            directorGroup.mName = mContext.resources.getString(R.string.director_group)
            directorGroup.mEarphoneCount = device.mMoviePresetDirectorEarphoneCount.toInt()
            directorGroup.mLeaderCount = device.mMoviePresetDirectorLeaderCount.toInt()
            groupDataList.add(directorGroup)

            val productionGroup = WiTalk9BaseSimpleGroupBean()
            productionGroup.mGroupNumber = PRESET_GROUP_TYPE_STAGE
            productionGroup.mName = mContext.resources.getString(R.string.production_group)
            productionGroup.mEarphoneCount = device.mMoviePresetProductionEarphoneCount.toInt()
            productionGroup.mLeaderCount = device.mMoviePresetProductionLeaderCount.toInt()
            groupDataList.add(productionGroup)

            val photographyGroup = WiTalk9BaseSimpleGroupBean()
            photographyGroup.mGroupNumber = PRESET_GROUP_TYPE_ACTIVITY
            photographyGroup.mName = mContext.resources.getString(R.string.photography_group)
            photographyGroup.mEarphoneCount = device.mMoviePresetPhotographyEarphoneCount.toInt()
            photographyGroup.mLeaderCount = device.mMoviePresetPhotographyLeaderCount.toInt()
            groupDataList.add(photographyGroup)

            val audioGroup = WiTalk9BaseSimpleGroupBean()
            audioGroup.mGroupNumber = PRESET_GROUP_TYPE_ONE
            audioGroup.mName = mContext.resources.getString(R.string.audio_group)
            audioGroup.mEarphoneCount = device.mMoviePresetAudioEarphoneCount.toInt()
            audioGroup.mLeaderCount = device.mMoviePresetAudioLeaderCount.toInt()
            groupDataList.add(audioGroup)

            val lightingGroup = WiTalk9BaseSimpleGroupBean()
            lightingGroup.mGroupNumber = PRESET_GROUP_TYPE_RESTORE
            lightingGroup.mName = mContext.resources.getString(R.string.lighting_group)
            lightingGroup.mEarphoneCount = device.mMoviePresetLightingEarphoneCount.toInt()
            lightingGroup.mLeaderCount = device.mMoviePresetLightingLeaderCount.toInt()
            groupDataList.add(lightingGroup)
        }
        return groupDataList
    }

    /**
     * Ids 1 and 6 fall into the empty else branch, matching the rows that getMovieAndTvGroupData
     * leaves out.
     */
    fun setMovieAndTvPresetGroupData(groupDataList: List<WiTalk9BaseSimpleGroupBean>) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val dataBean = WiTalk9BaseMoviePresetBean()
            for (it in groupDataList) {
                when (it.mGroupNumber) {
                    PRESET_GROUP_TYPE_CUSTOMER -> {
                        dataBean.mDirectorGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mDirectorGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_STAGE -> {
                        dataBean.mProductionGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mProductionGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ACTIVITY -> {
                        dataBean.mPhotographyGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mPhotographyGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ONE -> {
                        dataBean.mAudioGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mAudioGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_RESTORE -> {
                        dataBean.mLightingGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mLightingGroupLeaderCount = it.mLeaderCount
                    }

                    else -> {
                    }
                }
            }
            CFDLinkNativeJni.setWiTalk9BaseMovieAndTvPreset(device, dataBean)
        }
    }

    /**
     * The stage preset offers four rows, with ids 0, 1, 3 and 5.
     */
    private fun getStageGroupData(): MutableList<WiTalk9BaseSimpleGroupBean> {
        val groupDataList = ArrayList<WiTalk9BaseSimpleGroupBean>()
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val directorGroup = WiTalk9BaseSimpleGroupBean()
            directorGroup.mGroupNumber = PRESET_GROUP_TYPE_CUSTOMER
            directorGroup.mName = mContext.resources.getString(R.string.director_group)
            directorGroup.mEarphoneCount = device.mStagePresetDirectorEarphoneCount.toInt()
            directorGroup.mLeaderCount = device.mStagePresetDirectorLeaderCount.toInt()
            groupDataList.add(directorGroup)

            val broadcastingGroup = WiTalk9BaseSimpleGroupBean()
            broadcastingGroup.mGroupNumber = PRESET_GROUP_TYPE_MOVIE_AND_TV
            broadcastingGroup.mName = mContext.resources.getString(R.string.broadcast_group)
            broadcastingGroup.mEarphoneCount = device.mStagePresetBroadcastingEarphoneCount.toInt()
            broadcastingGroup.mLeaderCount = device.mStagePresetBroadcastingLeaderCount.toInt()
            groupDataList.add(broadcastingGroup)

            val photographyGroup = WiTalk9BaseSimpleGroupBean()
            photographyGroup.mGroupNumber = PRESET_GROUP_TYPE_ACTIVITY
            photographyGroup.mName = mContext.resources.getString(R.string.photography_group)
            photographyGroup.mEarphoneCount = device.mStagePresetPhotographyEarphoneCount.toInt()
            photographyGroup.mLeaderCount = device.mStagePresetPhotographyLeaderCount.toInt()
            groupDataList.add(photographyGroup)

            val lightingGroup = WiTalk9BaseSimpleGroupBean()
            lightingGroup.mGroupNumber = PRESET_GROUP_TYPE_RESTORE
            lightingGroup.mName = mContext.resources.getString(R.string.lighting_group)
            lightingGroup.mEarphoneCount = device.mStagePresetLightingEarphoneCount.toInt()
            lightingGroup.mLeaderCount = device.mStagePresetLightingLeaderCount.toInt()
            groupDataList.add(lightingGroup)
        }
        return groupDataList
    }

    /**
     * Accepts only the four stage ids and ignores any other row. The bean is sent only when the
     * device is valid.
     */
    fun setStagePresetGroupData(groupDataList: List<WiTalk9BaseSimpleGroupBean>) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val dataBean = WiTalk9BaseStagePresetBean()
            for (it in groupDataList) {
                when (it.mGroupNumber) {
                    PRESET_GROUP_TYPE_CUSTOMER -> {
                        dataBean.mDirectorGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mDirectorGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_MOVIE_AND_TV -> {
                        dataBean.mBroadcastingGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mBroadcastingGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ACTIVITY -> {
                        dataBean.mPhotographyGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mPhotographyGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_RESTORE -> {
                        dataBean.mLightingGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mLightingGroupLeaderCount = it.mLeaderCount
                    }

                    else -> {
                    }
                }
            }
            CFDLinkNativeJni.setWiTalk9BaseStagePreset(device, dataBean)
        }
    }

    /**
     * The activity preset offers three rows, with ids 0, 3 and 6.
     */
    private fun getActivityGroupData(): MutableList<WiTalk9BaseSimpleGroupBean> {
        val groupDataList = ArrayList<WiTalk9BaseSimpleGroupBean>()
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val directorGroup = WiTalk9BaseSimpleGroupBean()
            directorGroup.mGroupNumber = PRESET_GROUP_TYPE_CUSTOMER
            directorGroup.mName = mContext.resources.getString(R.string.director_group)
            directorGroup.mEarphoneCount = device.mActivitiesPresetDirectorEarphoneCount.toInt()
            directorGroup.mLeaderCount = device.mActivitiesPresetDirectorLeaderCount.toInt()
            groupDataList.add(directorGroup)

            val photographyGroup = WiTalk9BaseSimpleGroupBean()
            photographyGroup.mGroupNumber = PRESET_GROUP_TYPE_ACTIVITY
            photographyGroup.mName = mContext.resources.getString(R.string.photography_group)
            photographyGroup.mEarphoneCount = device.mActivitiesPresetPhotographyEarphoneCount.toInt()
            photographyGroup.mLeaderCount = device.mActivitiesPresetPhotographyLeaderCount.toInt()
            groupDataList.add(photographyGroup)

            val technicalGroup = WiTalk9BaseSimpleGroupBean()
            technicalGroup.mGroupNumber = PRESET_GROUP_TYPE_ACTIVITY + 3
            technicalGroup.mName = mContext.resources.getString(R.string.technical_group)
            technicalGroup.mEarphoneCount = device.mActivitiesPresetTechnicalEarphoneCount.toInt()
            technicalGroup.mLeaderCount = device.mActivitiesPresetTechnicalLeaderCount.toInt()
            groupDataList.add(technicalGroup)
        }
        return groupDataList
    }

    /**
     * Matches ids 0, 3 and 6, the same ones getActivityGroupData produces.
     */
    fun setActivityPresetGroupData(groupDataList: List<WiTalk9BaseSimpleGroupBean>) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            device as WiTalk9BaseCompactAttributesBean
            val dataBean = WiTalk9BaseActivityPresetBean()
            for (it in groupDataList) {
                when (it.mGroupNumber) {
                    PRESET_GROUP_TYPE_CUSTOMER -> {
                        dataBean.mDirectorGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mDirectorGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ACTIVITY -> {
                        dataBean.mPhotographyGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mPhotographyGroupLeaderCount = it.mLeaderCount
                    }

                    PRESET_GROUP_TYPE_ACTIVITY + 3 -> {
                        dataBean.mTechnicalGroupEarphoneCount = it.mEarphoneCount
                        dataBean.mTechnicalGroupLeaderCount = it.mLeaderCount
                    }

                    else -> {
                    }
                }
            }
            CFDLinkNativeJni.setWiTalk9BaseActivityPreset(device, dataBean)
        }
    }

    /**
     * Sends value as the preset-group-type attribute in one native call. When the device is not
     * valid, nothing is sent.
     */
    fun setGroupPresetType(value: Int) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device
            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                device as WiTalk9BaseCompactAttributesBean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PRESET_GROUP_TYPE, value
            )
        }
    }

    /**
     * Sends the same attribute as setGroupPresetType with PRESET_GROUP_TYPE_RESTORE (5).
     */
    fun restoreEarphone() {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val device = CfDeviceHelper.device

            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                device as WiTalk9BaseCompactAttributesBean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PRESET_GROUP_TYPE, PRESET_GROUP_TYPE_RESTORE
            )
        }
    }

    /**
     * Can be called when blinking never started, because of the null-safe calls. Clearing the
     * references lets startBgTimer create a new Timer. mFindBgResId is left at whichever color it
     * last held.
     */
    fun stopBgTimer() {
        mBgTimer?.cancel()
        mBgTimer = null
        mBgTimerTask?.cancel()
        mBgTimerTask = null
        mIsRefreshEarphoneFindState = false
    }
}
