/*
 * Holds style, channel-number and speak-permission values for sixteen groups, both as three
 * 16-slot Int arrays and as individually named UInt fields, plus four extra UInt flags. The arrays
 * start filled with -1, while every UInt field starts at 0u, so the two forms begin with different
 * defaults, and no code in this class copies values between them.
 */
package com.valvolia.device.bean

class WiTalk9BaseSixteenGroupStyleAndChannelNumberBean : CFDLinkDevice() {
    /**
     * Each array has exactly 16 slots with indices 0 to 15, and the init block overwrites every
     * slot with -1.
     */
    var mGroupStyleArray = IntArray(16)
    var mGroupChannelArray = IntArray(16)
    var mGroupSpeakPermissionArray = IntArray(16)
    /**
     * Sixteen style fields follow (eight fixed roles and eight numbered new-role groups), matching
     * the 16-slot array length; each starts at 0u.
     */
    var mDirectorGroupStyle: UInt = 0u
    var mBroadcastingGroupStyle: UInt = 0u
    var mProductionGroupStyle: UInt = 0u
    var mPhotographyGroupStyle: UInt = 0u
    var mAudioGroupStyle: UInt = 0u
    var mLightGroupStyle: UInt = 0u
    var mTechnicalGroupStyle: UInt = 0u
    var mNotAssignedGroupStyle: UInt = 0u
    var mNewRoleGroupOneStyle: UInt = 0u
    var mNewRoleGroupTwoStyle: UInt = 0u
    var mNewRoleGroupThreeStyle: UInt = 0u
    var mNewRoleGroupFourStyle: UInt = 0u
    var mNewRoleGroupFiveStyle: UInt = 0u
    var mNewRoleGroupSixStyle: UInt = 0u
    var mNewRoleGroupSevenStyle: UInt = 0u
    var mNewRoleGroupEightStyle: UInt = 0u
    /**
     * The sixteen channel-number fields use the same role order as the style fields above.
     */
    var mDirectorGroupGroupChannelNumber: UInt = 0u
    var mBroadcastingGroupChannelNumber: UInt = 0u
    var mProductionGroupChannelNumber: UInt = 0u
    var mPhotographyGroupChannelNumber: UInt = 0u
    var mAudioGroupChannelNumber: UInt = 0u
    var mLightGroupChannelNumber: UInt = 0u
    var mTechnicalGroupChannelNumber: UInt = 0u
    var mNotAssignedGroupChannelNumber: UInt = 0u
    var mNewRoleGroupOneChannelNumber: UInt = 0u
    var mNewRoleGroupTwoChannelNumber: UInt = 0u
    var mNewRoleGroupThreeChannelNumber: UInt = 0u
    var mNewRoleGroupFourChannelNumber: UInt = 0u
    var mNewRoleGroupFiveChannelNumber: UInt = 0u
    var mNewRoleGroupSixChannelNumber: UInt = 0u
    var mNewRoleGroupSevenChannelNumber: UInt = 0u
    var mNewRoleGroupEightChannelNumber: UInt = 0u
    /**
     * The sixteen speak-permission fields use that same order too.
     */
    var mDirectorGroupSpeakPermission: UInt = 0u
    var mBroadcastingGroupSpeakPermission: UInt = 0u
    var mProductionGroupSpeakPermission: UInt = 0u
    var mPhotographyGroupSpeakPermission: UInt = 0u
    var mAudioGroupSpeakPermission: UInt = 0u
    var mLightGroupSpeakPermission: UInt = 0u
    var mTechnicalGroupSpeakPermission: UInt = 0u
    var mNotAssignedGroupSpeakPermission: UInt = 0u
    var mNewRoleGroupOneSpeakPermission: UInt = 0u
    var mNewRoleGroupTwoSpeakPermission: UInt = 0u
    var mNewRoleGroupThreeSpeakPermission: UInt = 0u
    var mNewRoleGroupFourSpeakPermission: UInt = 0u
    var mNewRoleGroupFiveSpeakPermission: UInt = 0u
    var mNewRoleGroupSixSpeakPermission: UInt = 0u
    var mNewRoleGroupSevenSpeakPermission: UInt = 0u
    var mNewRoleGroupEightSpeakPermission: UInt = 0u
    /**
     * This class never reads or sets these four flags after they start at 0u.
     */
    var mNewRoleGroupExist: UInt = 0u
    var mNewRoleGroupOperate: UInt = 0u
    var mNotGroupChannelState: UInt = 0u
    var mEditGroupInfoFlag: UInt = 0u

    init {
        // The arrays are declared above this block, so they already exist here. The range 0..15 is
        // inclusive and covers exactly 16 slots; a bound of 16 would throw
        // ArrayIndexOutOfBoundsException.
        for (i in 0..15) {
            mGroupStyleArray[i] = -1
        }
        for (i in 0..15) {
            mGroupChannelArray[i] = -1
        }
        for (i in 0..15) {
            mGroupSpeakPermissionArray[i] = -1
        }
    }
}
