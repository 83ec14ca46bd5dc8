/*
 * Holds the last known settings and status of a base unit as mutable fields, with a hex formatter
 * and a check for missing earphone data. The fields start at defaults and are changed by callers.
 * missPrivateMsg reads five collections in mEarphonePrivateMessage. It returns the read constant
 * for the first empty one, so each call names one read that is still missing. The companion turns
 * byte arrays into uppercase hex text.
 */
package com.valvolia.device.bean

import com.valvolia.device.constant.Constants

/**
 * Extends CFDLinkDevice. Most fields start at 0u, 0, null or empty, so a fresh instance holds
 * defaults and not readings from a device.
 */
class WiTalk9BaseCompactAttributesBean : CFDLinkDevice() {

    var mIsWirelessEarphoneUpgradable : UInt = 0u // 0：不显示升级选项 1：显示升级选项

    var mLanguageId : UInt = 0u // 0英语，1中文
    var mFourWireSettingModel : UInt = 0u // 0脉冲模式 1复位模式

    var mUpgradeType : UInt = 0u

    var mBaseUpgradeState : UInt = 0u // 0 idle 1 升级中 2 升级成功 3组网升级 4 校验失败 5 升级失败 6 空间不足
    var mUpgradeProgress : UInt = 0u

    var mRestoreFactoryState : UInt = 0u // 0 idle 1 still 2 success 3 failure

    var mEarphoneUpgradeState : UInt = 0u
    var mFourWireInputGain : UInt = 0u
    var mFourWireOutputGain : UInt = 0u
    var mTalkMicrophoneGain : UInt = 0u
    var mTalkOutputGain : UInt = 0u

    /**
     * These four flags are nullable, unlike the UInt fields, so null can mean not yet assigned
     * even though 0 is itself a valid region code.
     */
    var mFourWireInputFlag : UByte? = null // 0南北美，1欧洲，2中东，3日本，4韩国，5新加坡，6印尼，7印度 欧日中印（11dBu），其他地区（5dBu）
    var mFourWireOutputFlag : UByte? = null // 0南北美，1欧洲，2中东，3日本，4韩国，5新加坡，6印尼，7印度 欧日中印（7dBu），其他地区（14dBu）
    var mUacInputFlag : UByte? = null // 0南北美，1欧洲，2中东，3日本，4韩国，5新加坡，6印尼，7印度（0db），其他地区（3.5db）
    var mUacOutputFlag : UByte? = null // 0南北美，1欧洲，2中东，3日本，4韩国，5新加坡，6印尼，7印度（0db），其他地区（0db）

    var mDectRfFrequency : UInt = 0u

    var mCallBroadCastControl : UInt = 0u // 0 end control 1 not end control
    var mCallSingleControl : UInt = 0u

    var mPowerType : UInt = 0u // 0 battery data 1 battery calculate data， commands of 0A preferentially control the power fields
    var mBatteryLevel : UInt = 0u // percent
    var mBatteryVoltage : UInt = 0u

    var mMainStationUpgradeFileMainVersion : Int = 0
    var mMainStationUpgradeFileChildVersion : Int = 0
    var mEarphoneStationUpgradeFileMainVersion : Int = 0
    var mEarphoneStationUpgradeFileChildVersion : Int = 0

    var mWebDhcpSwitch : UInt = 0u // web控制 10 dhcp关 11 dhcp开
    var mIsSlaveDevice : UInt = 0u // 0 主机 1 从机
    var mMasterAndSlaveDhcpSwitch : UInt = 0u // 边路 00 dhcp关 01 dhcp开

    var mRoamingSate : UInt = 0u
    var mIsBluetoothOn : UInt = 0u // 0 关 1 开
    var mIsNfcOn : UInt = 0u // 0 关 1 开
    var mIsWebControlGetValidIp : UInt = 0u // 0 无有效iP地址 1 有有效ip地址
    var mIsMasterSlaveControlGetValidIp : UInt = 0u // 0 无有效iP地址 1 有有效ip地址
    var mIsWebIpConflict : UInt = 0u // 0 不冲突 1冲突
    var mIsMasterSlaveControlIpConflict : UInt = 0u // 0 不冲突 1冲突

    var mPairEarphoneState : UInt = 0u // 0 still 1 start 2 success 3 failure
    var mPairedEarphoneCount : UInt = 0u
    var mDeleteEarphoneState : UInt = 0u // 0 still 1 start 2 success 3 failure
    var mSixteenEarphoneIsSelectedDelete : UInt = 0u // 0 未选中 1选中

    /**
     * The six address fields start as empty strings. Nothing here checks their format.
     */
    var mWebControlIp : String = ""
    var mWebControlSubnetMask : String = ""
    var mWebControlGateway : String = ""

    var mMasterAndSlaveIp : String = ""
    var mMasterAndSlaveSubnetMask : String = ""
    var mMasterAndSlaveGateway : String = ""

    // query base preset message

    var mPresetGroupType : UInt = 0u // 0 Customer 1 Movie 2 Stage 3 Activities modular
    var mPresetSetFlag : UInt = 0u // 0 preset 1 customer
    var mCustomerPresetDirectorEarphoneCount : UInt = 0u
    var mCustomerPresetDirectorLeaderCount : UInt = 0u
    var mCustomerPresetBroadcastingEarphoneCount : UInt = 0u
    var mCustomerPresetBroadcastingLeaderCount : UInt = 0u
    var mCustomerPresetProductionEarphoneCount : UInt = 0u
    var mCustomerPresetProductionLeaderCount : UInt = 0u
    var mCustomerPresetPhotographyEarphoneCount : UInt = 0u
    var mCustomerPresetPhotographyLeaderCount : UInt = 0u
    var mCustomerPresetAudioEarphoneCount : UInt = 0u
    var mCustomerPresetAudioLeaderCount : UInt = 0u
    var mCustomerPresetLightingEarphoneCount : UInt = 0u
    var mCustomerPresetLightingLeaderCount : UInt = 0u
    var mCustomerPresetTechnicalEarphoneCount : UInt = 0u
    var mCustomerPresetTechnicalLeaderCount : UInt = 0u
    var mMoviePresetDirectorEarphoneCount : UInt = 0u
    var mMoviePresetDirectorLeaderCount : UInt = 0u
    var mMoviePresetProductionEarphoneCount : UInt = 0u
    var mMoviePresetProductionLeaderCount : UInt = 0u
    var mMoviePresetPhotographyEarphoneCount : UInt = 0u
    var mMoviePresetPhotographyLeaderCount : UInt = 0u
    var mMoviePresetAudioEarphoneCount : UInt = 0u
    var mMoviePresetAudioLeaderCount : UInt = 0u
    var mMoviePresetLightingEarphoneCount : UInt = 0u
    var mMoviePresetLightingLeaderCount : UInt = 0u
    var mStagePresetDirectorEarphoneCount : UInt = 0u
    var mStagePresetDirectorLeaderCount : UInt = 0u
    var mStagePresetBroadcastingEarphoneCount : UInt = 0u
    var mStagePresetBroadcastingLeaderCount : UInt = 0u
    var mStagePresetPhotographyEarphoneCount : UInt = 0u
    var mStagePresetPhotographyLeaderCount : UInt = 0u
    var mStagePresetLightingEarphoneCount : UInt = 0u
    var mStagePresetLightingLeaderCount : UInt = 0u
    var mActivitiesPresetDirectorEarphoneCount : UInt = 0u
    var mActivitiesPresetDirectorLeaderCount : UInt = 0u
    var mActivitiesPresetPhotographyEarphoneCount : UInt = 0u
    var mActivitiesPresetPhotographyLeaderCount : UInt = 0u
    var mActivitiesPresetTechnicalEarphoneCount : UInt = 0u
    var mActivitiesPresetTechnicalLeaderCount : UInt = 0u

    /**
     * missPrivateMsg checks only the sizes of five collections in this object, so replacing it
     * changes what that method reports.
     */
    var mEarphonePrivateMessage : WiTalk9BasePrivateMessageBean = WiTalk9BasePrivateMessageBean()
    /**
     * These start as empty arrays, and bytesToHex returns "" for an empty array because its size
     * is not greater than start 0.
     */
    var mAttribute1ByteArray : ByteArray = ByteArray(0)
    var mAttribute2ByteArray : ByteArray = ByteArray(0)
    var mAttribute3ByteArray : ByteArray = ByteArray(0)

    companion object {

        // Lookup table indexed by a 4-bit value from 0 to 15, giving one uppercase hex digit.
        private val HEX_ARRAY: CharArray = "0123456789ABCDEF".toCharArray()

        /**
         * 字节数组转16进制字符串
         */
        fun bytesToHex(bytes: ByteArray?, add0x: Boolean): String {
            // A null array gives ""; otherwise the whole array from index 0 is formatted. A
            // non-null empty array also gives "", even with add0x set, because the overload
            // returns early.
            return if (bytes == null) {
                ""
            } else bytesToHex(bytes, 0, bytes.size, add0x)
        }
        // Returns "" when bytes is null, when start is at or past the end, or when length is 0 or
        // less. Otherwise it formats at most length bytes starting at start.
        private fun bytesToHex(bytes: ByteArray?, start: Int, length: Int, add0x: Boolean): String {
            if (bytes == null || bytes.size <= start || length <= 0) {
                return ""
            }
            // Clamps the count to the bytes that remain. For example, a 3-byte array with start 1
            // and length 5 gives len 2, so only indices 1 and 2 are read.
            val len = Math.min(length, bytes.size - start)
            val hexChars = CharArray(len * 2)
            for (j in 0 until len) {
                // Kotlin bytes are signed, so the mask maps them to 0..255. For example, byte -1
                // becomes 255 and prints as "FF" instead of taking a negative index.
                val v: Int = bytes[start + j].toInt() and 0xFF
                // For v = 0xA7, v ushr 4 is 10, giving 'A', and v and 0x0F is 7, giving '7'. Each
                // byte therefore always yields two characters.
                hexChars[j * 2] = HEX_ARRAY[v ushr 4]
                hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
            }
            // With add0x set, the result is prefixed once for the whole string, not per byte, e.g.
            // "0x0AFF".
            return if (!add0x) {
                String(hexChars)
            } else {
                "0x" + String(hexChars)
            }
        }
    }

    /**
     * Checks the collections in a fixed order and returns the read constant for the first empty
     * one. If the attribute bytes and both name lists are all empty, only the attribute constant
     * is returned.
     */
    fun missPrivateMsg() : Int{
        // Only sizes are compared with 0, so a partly filled collection counts as present and its
        // contents are not validated.
        val earphoneAttrAttrAllLen = mEarphonePrivateMessage.mEarphoneAttributeBytes.size
        val name1To8 = mEarphonePrivateMessage.mOneToEightEarphoneNameList.size
        val name9To16 = mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size
        val roleNames = mEarphonePrivateMessage.mNewRoleGroupNameList.size
        val channelNames = mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes.size

        if (earphoneAttrAttrAllLen == 0) {
            return Constants.WITALK_9_BASE_READ_EARPHONE_ATTRS
        }
        if (name1To8 == 0) {
            return Constants.WITALK_9_BASE_READ_ONE_TO_EIGHT_EARPHONE_NAME
        }
        if (name9To16 == 0) {
            return Constants.WITALK_9_BASE_READ_NINE_TO_SIXTEEN_EARPHONE_NAME
        }
        if (roleNames == 0) {
            return Constants.WITALK_9_BASE_READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME
        }
        if (channelNames == 0) {
            return Constants.WITALK_9_BASE_READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER
        }
        // 0 is returned only when all five collections are non-empty.
        return 0
    }

}
