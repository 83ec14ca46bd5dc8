/*
 * Reads the currently connected device from CfDeviceHelper and exposes it only when it is a
 * WiTalk9BaseCompactAttributesBean. It also turns the numeric codes that device reports into
 * display resources: group style and leader drawables, group names, talk/listen permission text,
 * and earphone signal and battery icons. Group numbers 0–15 are resolved against the device's
 * sixteen-group style bean, so getGroupStyleByGroupNumber feeds getGroupStyleDrawableId and
 * getLeaderImageId. The firmware checks read version and upgrade fields from the same device
 * object that getDevice returns.
 */
package com.valvolia.systemwitalk9base.utils

import android.content.Context

import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.cfdevice.CfDeviceHelper
import com.mitedex.commonres.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The object is itself a CoroutineScope delegated to MainScope(), so coroutines launched on it run
 * on the main dispatcher under a SupervisorJob.
 */
object WiTalk9BaseDeviceUtils : CoroutineScope by MainScope() {

    /**
     * 判断当前连接的设备是否为9base设备
     */
    fun isDeviceValid(): Boolean {
        // A connected device of any other bean type counts as invalid, just like having no device
        // at all.
        return CfDeviceHelper.device != null && CfDeviceHelper.device is WiTalk9BaseCompactAttributesBean
    }

    /**
     * 获取当前连接的9base设备
     */
    fun getDevice(): WiTalk9BaseCompactAttributesBean? {
        // Callers get null both when no device is connected and when the connected device is not a
        // 9base bean, so a null result does not tell them which case applies.
        return if (isDeviceValid()) {
            CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
        } else {
            null
        }
    }

    /**
     * Styles 0–15 each map to their own drawable; any other value, such as the -1 that
     * getGroupStyleByGroupNumber returns, falls back to the style 0 drawable.
     */
    fun getGroupStyleDrawableId(style: Int): Int {
        var resStyle = R.drawable.witalk_9_base_group_style_0
        when (style) {
            0 -> resStyle = R.drawable.witalk_9_base_group_style_0
            1 -> resStyle = R.drawable.witalk_9_base_group_style_1
            2 -> resStyle = R.drawable.witalk_9_base_group_style_2
            3 -> resStyle = R.drawable.witalk_9_base_group_style_3
            4 -> resStyle = R.drawable.witalk_9_base_group_style_4
            5 -> resStyle = R.drawable.witalk_9_base_group_style_5
            6 -> resStyle = R.drawable.witalk_9_base_group_style_6
            7 -> resStyle = R.drawable.witalk_9_base_group_style_7
            8 -> resStyle = R.drawable.witalk_9_base_group_style_8
            9 -> resStyle = R.drawable.witalk_9_base_group_style_9
            10 -> resStyle = R.drawable.witalk_9_base_group_style_10
            11 -> resStyle = R.drawable.witalk_9_base_group_style_11
            12 -> resStyle = R.drawable.witalk_9_base_group_style_12
            13 -> resStyle = R.drawable.witalk_9_base_group_style_13
            14 -> resStyle = R.drawable.witalk_9_base_group_style_14
            15 -> resStyle = R.drawable.witalk_9_base_group_style_15
        }
        return resStyle
    }

    fun getGroupNameByGroupNumber(groupNumber: Int, context: Context): String {
        // Numbers outside 0–15 keep this "no group assigned" text, which is also the text that
        // group 7 gets explicitly.
        var groupName = context.resources.getString(R.string.no_group_assigned)
        when (groupNumber) {
            0 -> {
                groupName = context.resources.getString(R.string.director_group)
            }

            1 -> {
                groupName = context.resources.getString(R.string.broadcast_group)
            }

            2 -> {
                groupName = context.resources.getString(R.string.production_group)
            }

            3 -> {
                groupName = context.resources.getString(R.string.photography_group)
            }

            4 -> {
                groupName = context.resources.getString(R.string.audio_group)
            }

            5 -> {
                groupName = context.resources.getString(R.string.lighting_group)
            }

            6 -> {
                groupName = context.resources.getString(R.string.technical_group)
            }

            7 -> {
                groupName = context.resources.getString(R.string.no_group_assigned)
            }

            // The new role groups 8–15 get an empty name here, so callers must supply their own
            // label for them.
            8, 9, 10, 11, 12, 13, 14, 15 -> {
                groupName = ""
            }
        }
        return groupName
    }

    /**
     * 获取听说权限
     */
    fun getTalkListenPermissionText(speakPermission: Int, context: Context): String {
        // Code 0 and any unknown code show "speak"; 1 shows listen, 2 shows speak and listen, and
        // 3 shows listen and PTT.
        var talkPermissionText = context.resources.getString(R.string.speak)
        when (speakPermission) {
            1 -> {
                talkPermissionText = context.resources.getString(R.string.listen)
            }

            2 -> {
                talkPermissionText = context.resources.getString(R.string.speak_and_listen)
            }

            3 -> {
                talkPermissionText = context.getString(R.string.listen_and_ptt)
            }
        }
        return talkPermissionText
    }

    /**
     * 获取耳机信号质量的资源ID
     */
    fun getEarphoneSignalDrawableId(signalLevel: Int): Int {
        // Levels 0–5 each have their own icon; a negative or larger level shows the level 0 icon.
        var resId = R.drawable.ic_earphone_signal_0
        when (signalLevel) {
            0 -> resId = R.drawable.ic_earphone_signal_0
            1 -> resId = R.drawable.ic_earphone_signal_1
            2 -> resId = R.drawable.ic_earphone_signal_2
            3 -> resId = R.drawable.ic_earphone_signal_3
            4 -> resId = R.drawable.ic_earphone_signal_4
            5 -> resId = R.drawable.ic_earphone_signal_5
        }
        return resId
    }

    /**
     * 获取耳机电量的资源ID
     */
    fun getEarphoneBatteryDrawableId(batteryLevel: Int): Int {
        // Battery levels 0–4 map one to one; anything else falls back to the empty (level 0) icon.
        var resId = R.drawable.ic_earphone_voltage_0
        when (batteryLevel) {
            0 -> resId = R.drawable.ic_earphone_voltage_0
            1 -> resId = R.drawable.ic_earphone_voltage_1
            2 -> resId = R.drawable.ic_earphone_voltage_2
            3 -> resId = R.drawable.ic_earphone_voltage_3
            4 -> resId = R.drawable.ic_earphone_voltage_4
        }
        return resId
    }


    fun getLeaderImageId(groupStyle: Int): Int {
        // The default icon is the same one that style 15 uses, so an out-of-range style such as -1
        // looks like style 15.
        var resId = R.drawable.ic_leader_999999
        when (groupStyle) {
            0 -> resId = R.drawable.ic_leader_ff0000
            1 -> resId = R.drawable.ic_leader_ea1a65
            2 -> resId = R.drawable.ic_leader_ff73a5
            3 -> resId = R.drawable.ic_leader_ff6b00
            4 -> resId = R.drawable.ic_leader_eede3d
            5 -> resId = R.drawable.ic_leader_c3ff00
            6 -> resId = R.drawable.ic_leader_1c6031
            7 -> resId = R.drawable.ic_leader_53ff00
            8 -> resId = R.drawable.ic_leader_00ffb4
            9 -> resId = R.drawable.ic_leader_0008ff
            10 -> resId = R.drawable.ic_leader_664cff
            11 -> resId = R.drawable.ic_leader_00d0ff
            12 -> resId = R.drawable.ic_leader_972abc
            13 -> resId = R.drawable.ic_leader_eb00ff
            14 -> resId = R.drawable.ic_leader_7a5648
            15 -> resId = R.drawable.ic_leader_999999
        }
        return resId
    }


    /**
     * 根据新角色组存在位掩码（低位连续置1）计算有效的新角色组数量
     */
    fun getValidNewRoleGroupCount(device: WiTalk9BaseCompactAttributesBean): Int {
        val value =
            device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupExist
        // Only masks whose set bits run contiguously from bit 0 are counted; for example 0x07
        // gives 3, while 0x05 (a gap at bit 1) or 0 gives 0.
        val count = when (value.toInt()) {
            0x01 -> 1
            0x03 -> 2
            0x07 -> 3
            0x0F -> 4
            0x1F -> 5
            0x3F -> 6
            0x7F -> 7
            0xFF -> 8
            else -> {
                0
            }
        }
        return count
    }


    fun getGroupStyleByGroupNumber(device: WiTalk9BaseCompactAttributesBean, groupNumber: Int): Int {
        // Groups 0–7 are the fixed role groups and 8–15 are the eight new role groups, in the same
        // order that getGroupNameByGroupNumber uses.
        val style = when (groupNumber) {
            0 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupStyle
            1 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupStyle
            2 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupStyle
            3 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupStyle
            4 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupStyle
            5 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupStyle
            6 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupStyle
            7 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupStyle
            8 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneStyle
            9 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoStyle
            10 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeStyle
            11 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourStyle
            12 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveStyle
            13 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixStyle
            14 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenStyle
            15 -> device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightStyle
            else -> (-1).toUInt()
        }
        return style.toInt()
    }

    /**
     * 判断基站是否需要升级固件,如果设备为null，则认为不需要升级
     */
    fun isNeedBaseFirmwareUpgrade(): Boolean {
        // The return inside apply leaves the whole function, so the line that returns false is
        // reached only when getDevice() is null.
        getDevice()?.apply {
            // The main versions are compared first and the child version only breaks a tie; for
            // example, main 2 vs 2 with child 3 vs 5 needs an upgrade, but main 3 vs 2 does not,
            // whatever the child versions.
            return mVersion < mMainStationUpgradeFileMainVersion || (mVersion == mMainStationUpgradeFileMainVersion && sVersion < mMainStationUpgradeFileChildVersion)
        }
        return false
    }

    /**
     * 判断基站是否可以升级，false表示不能升级
     */
    fun isCanBaseFirmwareUpgrade(): Boolean {
        getDevice()?.apply {
            // Only upgrade types 1–16 are gated by upgrade state, where states 1 and 4 block the
            // upgrade; any other type always allows it, and having no device means the upgrade is
            // not possible.
            return if (mUpgradeType.toInt() in 1..16) {
                mBaseUpgradeState != 1u && mBaseUpgradeState != 4u
            } else {
                true
            }
        }
        return false
    }

    //固定耳机可以升级
    fun isNeedEarphoneFirmwareUpgrade(): Boolean {
        // The result does not depend on any device, so it is true even when getDevice() would
        // return null.
        return true
    }
}
