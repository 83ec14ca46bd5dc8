/*
 * Holds one earphone's settings and status, decoded by the array constructor from three packed
 * 16-bit words: word 0 holds the version pair, word 1 audio and group routing, and word 2 link,
 * power and find status. The no-argument constructor leaves every field at its default.
 */
package com.valvolia.device.bean

import com.valvolia.device.utils.NumberConverterUtils

class WiTalk9BaseEarphoneAttributesBean {

    /**
     * The decoding constructor never sets mIsRoaming, mGroupName or mName, so they keep their
     * defaults until assigned elsewhere.
     */
    var mIsRoaming = 0u
    var mGroupName = ""
    var mName = ""
    /**
     * Int fields are assigned through toInt() while UInt fields take the extracted value directly,
     * so changing a field's type also means changing its assignment.
     */
    var mMainVersion = 0
    var mChildVersion = 0
    var mIsMute = 0
    var mAudioModel = 0u
    var mRoleGroupIndex = 0u
    var mIsLeader = 0u
    var mChannelAGroup = 0u
    var mChannelBGroup = 0u
    var mIsPaired = 0
    var mConnectedState = 0u
    var mSignalLevel = 0u
    var mBatteryLevel = 0u
    var mChargeState = 0u
    var mUpgradeState = 0u
    var mFindState = 0u

    constructor()

    // Decodes the three packed 16-bit attribute words; any other size leaves the defaults
    constructor(bytesData: UShortArray) {
        if (bytesData.size == 3) {
            // Word 0 is split at bit arguments 0–7 for the main version and 8–15 for the child
            // version.
            mMainVersion = NumberConverterUtils.extractBitsFromUShort(bytesData[0], 0, 7).toInt()
            mChildVersion = NumberConverterUtils.extractBitsFromUShort(bytesData[0], 8, 15).toInt()
            mIsMute = NumberConverterUtils.getBitFromUShort(bytesData[1], 0).toInt()
            mAudioModel = NumberConverterUtils.extractBitsFromUShort(bytesData[1], 1, 2)
            mRoleGroupIndex = NumberConverterUtils.extractBitsFromUShort(bytesData[1], 3, 6)
            mIsLeader = NumberConverterUtils.getBitFromUShort(bytesData[1], 7)
            mChannelAGroup = NumberConverterUtils.extractBitsFromUShort(bytesData[1], 8, 11)
            mChannelBGroup = NumberConverterUtils.extractBitsFromUShort(bytesData[1], 12, 15)

            // No call passes bit positions 14 or 15 of word 2, so those bits are never read.
            mIsPaired = NumberConverterUtils.getBitFromUShort(bytesData[2], 0).toInt()
            mConnectedState = NumberConverterUtils.getBitFromUShort(bytesData[2], 1)
            mSignalLevel = NumberConverterUtils.extractBitsFromUShort(bytesData[2], 2, 4)
            mBatteryLevel = NumberConverterUtils.extractBitsFromUShort(bytesData[2], 5, 7)
            mChargeState = NumberConverterUtils.extractBitsFromUShort(bytesData[2], 8, 9)
            mUpgradeState = NumberConverterUtils.extractBitsFromUShort(bytesData[2], 10, 12)
            mFindState = NumberConverterUtils.getBitFromUShort(bytesData[2], 13)
        }
    }

}
