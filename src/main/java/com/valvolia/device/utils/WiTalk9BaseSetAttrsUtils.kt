/*
 * Builds the byte payloads for writing settings to a WiTalk9 base, using the cached raw blocks
 * held in a WiTalk9BaseCompactAttributesBean. Each builder decodes one cached block into 32-bit
 * words, or an earphone record into 16-bit values. It then patches only the bit fields of the
 * requested setting, re-encodes the whole block and stores it back in the bean, together with the
 * matching decoded field. Because every builder starts from the bean's current bytes and writes
 * its result back, successive edits add up, and the bean must hold the latest block before a call.
 * The result is always the full block or the full list of records and names, never just the
 * changed field; most builders signal a rejected request with an empty array. getSetMsgId maps a
 * set type to the attribute block number (1, 2 or 3) or the private message id that the matching
 * payload belongs to.
 */
package com.valvolia.device.utils

import android.util.Log
import com.valvolia.device.bean.WiTalk9BaseActivityPresetBean
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseCustomerPresetBean
import com.valvolia.device.bean.WiTalk9BaseMoviePresetBean
import com.valvolia.device.bean.WiTalk9BaseSetEarphoneInfoBean
import com.valvolia.device.bean.WiTalk9BaseSetGroupInfoBean
import com.valvolia.device.bean.WiTalk9BaseStagePresetBean
import com.valvolia.device.constant.Constants
import com.valvolia.device.utils.NumberConverterUtils.Companion.setBitInUShort
import com.valvolia.device.utils.NumberConverterUtils.Companion.setBitRange
import com.valvolia.device.utils.NumberConverterUtils.Companion.setBitWithEndian
import com.valvolia.device.utils.NumberConverterUtils.Companion.setBitsInUShort

/**
 * Desc: WiTalk9Base 发送属性数据的工具类
 */
class WiTalk9BaseSetAttrsUtils {
    companion object {

        /**
         * 获取设置单个位域属性的数据
         */
        @JvmStatic
        fun getSetSingleBitAttrData(device: WiTalk9BaseCompactAttributesBean, setType: WiTalk9BaseSetAttrsType, value: Int): ByteArray {
            // The empty array is the failure result. It is returned as is when the size check
            // fails, when no branch matches setType, or when re-encoding yields nothing.
            var resultData = byteArrayOf()
            // All three blocks are decoded even though each branch edits only one of them. The two
            // untouched blocks are used only by the size check below.
            val uIntArray1 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute1ByteArray)
            val uIntArray2 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute2ByteArray)
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            // The blocks must decode to exactly 5, 9 and 7 words. For example, an empty
            // mAttribute2ByteArray fails this check even when the requested setting lives in block
            // 1, and the method returns before anything in the bean changes.
            if (uIntArray1.size != 5
                || uIntArray2.size != 9
                || uIntArray3.size != 7) {
                return resultData
            }
            when (setType) {
                // Language occupies bits 8..10 of word 0 in block 1. The other bits of word 0 and
                // the other four words are carried over from the cached block, so the full 5-word
                // block goes back to the device.
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MAIN_DEVICE_LANGUAGE -> {
                    uIntArray1[0] = setBitRange(uIntArray1[0], 8, 10, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    // This guard appears in every branch. The cached bytes and the decoded mirror
                    // field are updated only when encoding produced bytes; otherwise the bean
                    // keeps its old state and the result stays empty.
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        // The mirror field keeps the bean's decoded view in step with the new
                        // bytes. toUInt reinterprets the Int, so a negative value such as -1 is
                        // stored as 4294967295.
                        device.mLanguageId = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_LINE_SEQUENCE_SWITCH -> {
                    // A single-bit switch at bit 11 of word 0, written with setBitWithEndian
                    // rather than setBitRange.
                    uIntArray1[0] = setBitWithEndian(uIntArray1[0], 11, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mFourWireSettingModel = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_RESTORE_FACTORY -> {
                    // Restore-factory state sits in bits 27..28 of word 0, so it shares the word
                    // with language, the bit-11 switch and the upgrade fields that
                    // getSetDoubleAttrsBitData writes.
                    uIntArray1[0] = setBitRange(uIntArray1[0], 27, 28, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mRestoreFactoryState = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_GAIN -> {
                    // Word 1 of block 1 packs four gains at bits 0..6, 7..13, 14..20 and 21..27.
                    // Each single branch rewrites only its own range, so setting input gain leaves
                    // the cached output, mic and earphone gain bits as they were.
                    uIntArray1[1] = setBitRange(uIntArray1[1], 0, 6, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mFourWireInputGain = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_OUTPUT_GAIN -> {
                    uIntArray1[1] = setBitRange(uIntArray1[1], 7, 13, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mFourWireOutputGain = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_MIC_GAIN -> {
                    uIntArray1[1] = setBitRange(uIntArray1[1], 14, 20, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mTalkMicrophoneGain = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_EARPHONE_GAIN -> {
                    uIntArray1[1] = setBitRange(uIntArray1[1], 21, 27, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mTalkOutputGain = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_ONLINE_FLAG -> {
                    // Word 2 of block 1 holds four online flags in 8-bit lanes: bits 0..7, 8..15,
                    // 16..23 and 24..31.
                    uIntArray1[2] = setBitRange(uIntArray1[2], 0, 7, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        // toByte keeps only the low 8 bits before the unsigned view is taken. For
                        // example, 300 becomes 44, and 511 becomes -1 and then 255.
                        device.mFourWireInputFlag = value.toByte().toUByte()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_OUTPUT_ONLINE_FLAG -> {
                    uIntArray1[2] = setBitRange(uIntArray1[2], 8, 15, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mFourWireOutputFlag = value.toByte().toUByte()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UAC_INPUT_ONLINE_FLAG -> {
                    uIntArray1[2] = setBitRange(uIntArray1[2], 16, 23, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mUacInputFlag = value.toByte().toUByte()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UAC_OUTPUT_ONLINE_FLAG -> {
                    uIntArray1[2] = setBitRange(uIntArray1[2], 24, 31, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mUacOutputFlag = value.toByte().toUByte()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DECT_RF_BAND -> {
                    // Word 3 of block 1 holds the RF band in bits 0..4, broadcast control in 5..9
                    // and single control in 10..15. The three branches edit neighbouring ranges of
                    // the same word.
                    uIntArray1[3] = setBitRange(uIntArray1[3], 0, 4, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mDectRfFrequency = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_BROADCAST_CONTROL -> {
                    uIntArray1[3] = setBitRange(uIntArray1[3], 5, 9, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mCallBroadCastControl = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_SINGLE_CONTROL -> {
                    uIntArray1[3] = setBitRange(uIntArray1[3], 10, 15, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute1ByteArray = tempResultData
                        device.mCallSingleControl = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_DHCP_CONTROL -> {
                    // Block 2 switches are single bits of word 0: DHCP at bit 0, master/slave mode
                    // at 1, master/slave DHCP at 2, Bluetooth at 4 and NFC at 5. From here on, the
                    // branches re-encode uIntArray2 and store it in mAttribute2ByteArray.
                    uIntArray2[0] = setBitWithEndian(uIntArray2[0], 0, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute2ByteArray = tempResultData
                        device.mWebDhcpSwitch = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE -> {
                    uIntArray2[0] = setBitWithEndian(uIntArray2[0], 1, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute2ByteArray = tempResultData
                        device.mIsSlaveDevice = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE_DHCP_CONTROL -> {
                    uIntArray2[0] = setBitWithEndian(uIntArray2[0], 2, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute2ByteArray = tempResultData
                        device.mMasterAndSlaveDhcpSwitch = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_BLUETOOTH_SWITCH -> {
                    uIntArray2[0] = setBitWithEndian(uIntArray2[0], 4, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute2ByteArray = tempResultData
                        device.mIsBluetoothOn = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_NFC_SWITCH -> {
                    uIntArray2[0] = setBitWithEndian(uIntArray2[0], 5, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute2ByteArray = tempResultData
                        device.mIsNfcOn = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PAIR_EARPHONE_STATE -> {
                    // Pairing state uses bits 0..2 of word 1 in block 2. Bits 8..26 of the same
                    // word belong to the delete-earphone fields set in getSetDoubleAttrsBitData,
                    // and they are carried over unchanged here.
                    uIntArray2[1] = setBitRange(uIntArray2[1], 0, 2, value)
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute2ByteArray = tempResultData
                        device.mPairEarphoneState = value.toUInt()
                        resultData = tempResultData
                    }
                }
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PRESET_GROUP_TYPE -> {
                    // 设置预设群组类型 0 客户预设 1 电影预设 2 演唱会预设 3 活动预设
                    uIntArray3[0] = setBitRange(uIntArray3[0], 0, 2, value)
                    // 设置预设开关为开启
                    uIntArray3[0] = setBitWithEndian(uIntArray3[0], 3, 1)
                    // Both writes go to word 0 of block 3 on separate bits, so their order does
                    // not matter. Choosing a preset type through this path always turns the preset
                    // switch on as well.
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray3)
                    if (tempResultData.isNotEmpty()) {
                        device.mAttribute3ByteArray = tempResultData
                        // Only the type is mirrored into the bean; no decoded field records the
                        // switch bit that was just set.
                        device.mPresetGroupType = value.toUInt()
                        resultData = tempResultData
                    }
                }
                else -> {

                }
            }
            // Reached only after the size check passes, so an empty dump here means no branch
            // matched or encoding returned nothing.
            Log.e("Tobin", "getSetSingleBitAttrData resultData = ${WiTalk9BaseCompactAttributesBean.bytesToHex(resultData, false)}")
            return resultData
        }

        /**
         * 获取同时设置两个位域属性的数据
         */
        @JvmStatic
        fun getSetDoubleAttrsBitData(device: WiTalk9BaseCompactAttributesBean, setType: WiTalk9BaseSetAttrsType, value1: Int, value2: Int): ByteArray {
            // Same contract as getSetSingleBitAttrData, except that two fields change together in
            // one word and one re-encode. This lets a pair be sent as one payload instead of two
            // round trips.
            var resultData = byteArrayOf()
            val uIntArray1 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute1ByteArray)
            val uIntArray2 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute2ByteArray)
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            LogUtil.d("Tobin", "getSetDoubleAttrsBitData setType = $setType, uIntArray1.size = ${uIntArray1.size} uIntArray2.size = ${uIntArray2.size} uIntArray3.size = ${uIntArray3.size}")
            // Uses the inverted form of the 5/9/7 size check: on a mismatch the when is skipped
            // and the empty result falls through to the return.
            if (uIntArray1.size == 5
                && uIntArray2.size == 9
                && uIntArray3.size == 7) {
                when (setType) {
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UPGRADE -> {
                        // The upgrade type (value1) takes bits 12..16 of word 0, and the base
                        // upgrade state (value2) takes bits 17..19. The second call works on the
                        // output of the first, and the ranges do not overlap, so both values
                        // survive.
                        uIntArray1[0] = setBitRange(uIntArray1[0], 12, 16, value1)
                        uIntArray1[0] = setBitRange(uIntArray1[0], 17, 19, value2)
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute1ByteArray = tempResultData
                            device.mUpgradeType = value1.toUInt()
                            device.mBaseUpgradeState = value2.toUInt()
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WIRELESS_EARPHONE_UPGRADE -> {
                        // Shares the upgrade-type range 12..16 with the base upgrade branch, but
                        // puts the earphone upgrade state in bits 29..31. The base state bits
                        // 17..19 keep their cached value.
                        uIntArray1[0] = setBitRange(uIntArray1[0], 12, 16, value1)
                        uIntArray1[0] = setBitRange(uIntArray1[0], 29, 31, value2)
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute1ByteArray = tempResultData
                            device.mUpgradeType = value1.toUInt()
                            device.mEarphoneUpgradeState = value2.toUInt()
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DELETE_EARPHONE_STATE -> {
                        // Delete state takes bits 8..10 of block 2 word 1, and value2 fills bits
                        // 11..26. The pairing state in bits 0..2 of the same word is kept.
                        uIntArray2[1] = setBitRange(uIntArray2[1], 8, 10, value1)
                        uIntArray2[1] = setBitRange(uIntArray2[1], 11, 26, value2)
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            device.mDeleteEarphoneState = value1.toUInt()
                            device.mSixteenEarphoneIsSelectedDelete = value2.toUInt()
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_OUTPUT_GAIN -> {
                        // Writes both gain ranges of block 1 word 1 in one payload. These calls
                        // pass a fifth argument, false, which the single-gain branches in
                        // getSetSingleBitAttrData do not pass.
                        uIntArray1[1] = setBitRange(uIntArray1[1], 0, 6, value1, false)
                        uIntArray1[1] = setBitRange(uIntArray1[1], 7, 13, value2, false)
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute1ByteArray = tempResultData
                            device.mFourWireInputGain = value1.toUInt()
                            device.mFourWireOutputGain = value2.toUInt()
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_MIC_EARPHONE_GAIN -> {
                        // Same pattern for the mic and earphone gains in bits 14..20 and 21..27;
                        // the input and output gain bits 0..13 are kept.
                        uIntArray1[1] = setBitRange(uIntArray1[1], 14, 20, value1, false)
                        uIntArray1[1] = setBitRange(uIntArray1[1], 21, 27, value2, false)
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray1)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute1ByteArray = tempResultData
                            device.mTalkMicrophoneGain = value1.toUInt()
                            device.mTalkOutputGain = value2.toUInt()
                            resultData = tempResultData
                        }
                    }
                    else -> {

                    }
                }
            }
            // Empty when the size check fails, when setType has no branch here, or when encoding
            // produced nothing.
            return resultData
        }

        /**
         * 获取设置 32bit 属性的数据
         */
        @JvmStatic
        fun getSetSingleUIntAttrData(device: WiTalk9BaseCompactAttributesBean, setType: WiTalk9BaseSetAttrsType, value: Long): ByteArray {
            // Writes a whole 32-bit word of block 2 and mirrors it into the bean as dotted text.
            // Blocks 1 and 3 are decoded only for the size check.
            var resultData = byteArrayOf()
            val uIntArray1 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute1ByteArray)
            val uIntArray2 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute2ByteArray)
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            // toInt keeps the low 32 bits of the Long, so 0x1_0000_0001L becomes 1 and any higher
            // bits are dropped.
            val intValue = value.toInt()
            // Reinterprets the same 32 bits as unsigned, so values that are negative as Int, such
            // as -1, become 0xFFFFFFFF, and the byte masks below work on the raw bits.
            val uInt = intValue.toUInt()
            val byte1 = uInt and 0xFFu
            val byte2 = (uInt and 0xFF00u) shr 8
            val byte3 = (uInt and 0xFF0000u) shr 16
            val byte4 = (uInt and 0xFF000000u) shr 24
            // Same 5/9/7 size check as the other attribute builders; on a mismatch the result
            // stays empty and the bean is untouched.
            if (uIntArray1.size == 5
                && uIntArray2.size == 9
                && uIntArray3.size == 7) {
                when (setType) {
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_IP -> {
                        // The whole word is replaced, with no bit merging, so nothing from the old
                        // value survives. Words 3..8 of block 2 each hold one full address value.
                        uIntArray2[3] = uInt
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            // The text is built low byte first to match the byte order shown in
                            // the example above. If the packing order of uInt changes, this string
                            // and the four byte values must change with it.
                            device.mWebControlIp = "${byte1}.${byte2}.${byte3}.${byte4}"
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_SUBNET_MASK -> {
                        uIntArray2[4] = uInt
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            device.mWebControlSubnetMask = "${byte1}.${byte2}.${byte3}.${byte4}"
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_GATEWAY -> {
                        // intValue.toUInt() gives the same bits as uInt, so this branch and the
                        // next ones store the same word value as the IP and mask branches.
                        uIntArray2[5] = intValue.toUInt()
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            device.mWebControlGateway = "${byte1}.${byte2}.${byte3}.${byte4}"
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_IP -> {
                        uIntArray2[6] = intValue.toUInt()
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            device.mMasterAndSlaveIp = "${byte1}.${byte2}.${byte3}.${byte4}"
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK -> {
                        uIntArray2[7] = intValue.toUInt()
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            device.mMasterAndSlaveSubnetMask = "${byte1}.${byte2}.${byte3}.${byte4}"
                            resultData = tempResultData
                        }
                    }
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY -> {
                        uIntArray2[8] = intValue.toUInt()
                        val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray2)
                        if (tempResultData.isNotEmpty()) {
                            device.mAttribute2ByteArray = tempResultData
                            device.mMasterAndSlaveGateway = "${byte1}.${byte2}.${byte3}.${byte4}"
                            resultData = tempResultData
                        }
                    }
                    else -> {

                    }
                }
            }
            return resultData
        }

        /**
         * 获取发送客户预设组数据
         */
        @JvmStatic
        fun getSetCustomerPresetData(device: WiTalk9BaseCompactAttributesBean, presetBean: WiTalk9BaseCustomerPresetBean): ByteArray {
            // Early empty return happens only on a size mismatch. The final return passes on
            // whatever re-encoding produced, which may itself be empty.
            val resultData = byteArrayOf()
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            // Block 3 must decode to exactly 7 words; any other size returns before the bean
            // changes.
            if (uIntArray3.size != 7) {
                return resultData
            }
            // 0 客户预设
            uIntArray3[0] = setBitRange(uIntArray3[0], 0, 2, 0)
            // 设置预设开关为开启
            uIntArray3[0] = setBitWithEndian(uIntArray3[0], 3, 1)
            // 填写各客户预设队伍的成员
            uIntArray3[0] = setBitRange(uIntArray3[0], 22, 26, presetBean.mDirectorGroupEarphoneCount)
            // The director pair sits in the top of word 0 (bits 22..26 and 27..31), above the type
            // bits 0..2 and the switch bit 3 written just before. Bits 4..21 of word 0 keep their
            // cached value.
            uIntArray3[0] = setBitRange(uIntArray3[0], 27, 31, presetBean.mDirectorGroupLeaderCount)
            // Words 1 and 2 each hold three groups as earphone-count/leader-count pairs, with
            // ranges starting at bits 0, 5, 10, 15, 20 and 25. Bits 30..31 of both words are not
            // written.
            uIntArray3[1] = setBitRange(uIntArray3[1], 0, 4, presetBean.mBroadcastingGroupEarphoneCount)
            uIntArray3[1] = setBitRange(uIntArray3[1], 5, 9, presetBean.mBroadcastingGroupLeaderCount)
            uIntArray3[1] = setBitRange(uIntArray3[1], 10, 14, presetBean.mProductionGroupEarphoneCount)
            uIntArray3[1] = setBitRange(uIntArray3[1], 15, 19, presetBean.mProductionGroupLeaderCount)
            uIntArray3[1] = setBitRange(uIntArray3[1], 20, 24, presetBean.mPhotographyGroupEarphoneCount)
            uIntArray3[1] = setBitRange(uIntArray3[1], 25, 29, presetBean.mPhotographyGroupLeaderCount)
            uIntArray3[2] = setBitRange(uIntArray3[2], 0, 4, presetBean.mAudioGroupEarphoneCount)
            uIntArray3[2] = setBitRange(uIntArray3[2], 5, 9, presetBean.mAudioGroupLeaderCount)
            uIntArray3[2] = setBitRange(uIntArray3[2], 10, 14, presetBean.mLightingGroupEarphoneCount)
            uIntArray3[2] = setBitRange(uIntArray3[2], 15, 19, presetBean.mLightingGroupLeaderCount)
            uIntArray3[2] = setBitRange(uIntArray3[2], 20, 24, presetBean.mTechnicalGroupEarphoneCount)
            uIntArray3[2] = setBitRange(uIntArray3[2], 25, 29, presetBean.mTechnicalGroupLeaderCount)
            // The whole 7-word block is encoded from the cached block, so the other presets'
            // counts in words 3..6 travel along unchanged.
            val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray3)
            // The raw bytes and all fourteen mirror counts are updated together, and only when
            // encoding produced bytes, so the bean never holds new bytes with old counts.
            if (tempResultData.isNotEmpty()) {
                device.mAttribute3ByteArray = tempResultData
                device.mCustomerPresetDirectorEarphoneCount = presetBean.mDirectorGroupEarphoneCount.toUInt()
                device.mCustomerPresetDirectorLeaderCount = presetBean.mDirectorGroupLeaderCount.toUInt()
                device.mCustomerPresetBroadcastingEarphoneCount = presetBean.mBroadcastingGroupEarphoneCount.toUInt()
                device.mCustomerPresetBroadcastingLeaderCount = presetBean.mBroadcastingGroupLeaderCount.toUInt()
                device.mCustomerPresetProductionEarphoneCount = presetBean.mProductionGroupEarphoneCount.toUInt()
                device.mCustomerPresetProductionLeaderCount = presetBean.mProductionGroupLeaderCount.toUInt()
                device.mCustomerPresetPhotographyEarphoneCount = presetBean.mPhotographyGroupEarphoneCount.toUInt()
                device.mCustomerPresetPhotographyLeaderCount = presetBean.mPhotographyGroupLeaderCount.toUInt()
                device.mCustomerPresetAudioEarphoneCount = presetBean.mAudioGroupEarphoneCount.toUInt()
                device.mCustomerPresetAudioLeaderCount = presetBean.mAudioGroupLeaderCount.toUInt()
                device.mCustomerPresetLightingEarphoneCount = presetBean.mLightingGroupEarphoneCount.toUInt()
                device.mCustomerPresetLightingLeaderCount = presetBean.mLightingGroupLeaderCount.toUInt()
                device.mCustomerPresetTechnicalEarphoneCount = presetBean.mTechnicalGroupEarphoneCount.toUInt()
                device.mCustomerPresetTechnicalLeaderCount = presetBean.mTechnicalGroupLeaderCount.toUInt()
            }
            // Returns the encoded block even when it is empty, which matches the bean being left
            // unchanged in that case.
            return tempResultData
        }

        /**
         * 获取发送电影预设组数据
         */
        @JvmStatic
        fun getSetMoviePresetData(device: WiTalk9BaseCompactAttributesBean, presetBean: WiTalk9BaseMoviePresetBean): ByteArray {
            // Same flow as the customer preset: type code 1, switch on, then group counts in block
            // 3. It writes only words 0, 3 and 4.
            val resultData = byteArrayOf()
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            // On a size mismatch the bean is untouched and the empty array is returned.
            if (uIntArray3.size != 7) {
                return resultData
            }
            // 1 电影预设
            uIntArray3[0] = setBitRange(uIntArray3[0], 0, 2, 1)
            // 设置预设开关为开启
            uIntArray3[0] = setBitWithEndian(uIntArray3[0], 3, 1)
            // 填写电影预设各组成员
            uIntArray3[3] = setBitRange(uIntArray3[3], 0, 4, presetBean.mDirectorGroupEarphoneCount)
            // The movie preset uses all of word 3 (three pairs at bits 0..29) and the low part of
            // word 4. It has no broadcasting or technical group.
            uIntArray3[3] = setBitRange(uIntArray3[3], 5, 9, presetBean.mDirectorGroupLeaderCount)
            uIntArray3[3] = setBitRange(uIntArray3[3], 10, 14, presetBean.mProductionGroupEarphoneCount)
            uIntArray3[3] = setBitRange(uIntArray3[3], 15, 19, presetBean.mProductionGroupLeaderCount)
            uIntArray3[3] = setBitRange(uIntArray3[3], 20, 24, presetBean.mPhotographyGroupEarphoneCount)
            uIntArray3[3] = setBitRange(uIntArray3[3], 25, 29, presetBean.mPhotographyGroupLeaderCount)
            // Word 4 is shared: these calls write bits 0..19, and the stage preset uses bits
            // 20..29. Because both start from the cached word, each preset keeps the other's
            // counts.
            uIntArray3[4] = setBitRange(uIntArray3[4], 0, 4, presetBean.mAudioGroupEarphoneCount)
            uIntArray3[4] = setBitRange(uIntArray3[4], 5, 9, presetBean.mAudioGroupLeaderCount)
            uIntArray3[4] = setBitRange(uIntArray3[4], 10, 14, presetBean.mLightingGroupEarphoneCount)
            uIntArray3[4] = setBitRange(uIntArray3[4], 15, 19, presetBean.mLightingGroupLeaderCount)
            val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray3)
            // Mirror counts are refreshed only when the new bytes are stored, keeping the two
            // views consistent.
            if (tempResultData.isNotEmpty()) {
                device.mAttribute3ByteArray = tempResultData
                device.mMoviePresetDirectorEarphoneCount = presetBean.mDirectorGroupEarphoneCount.toUInt()
                device.mMoviePresetDirectorLeaderCount = presetBean.mDirectorGroupLeaderCount.toUInt()
                device.mMoviePresetProductionEarphoneCount = presetBean.mProductionGroupEarphoneCount.toUInt()
                device.mMoviePresetProductionLeaderCount = presetBean.mProductionGroupLeaderCount.toUInt()
                device.mMoviePresetPhotographyEarphoneCount = presetBean.mPhotographyGroupEarphoneCount.toUInt()
                device.mMoviePresetPhotographyLeaderCount = presetBean.mPhotographyGroupLeaderCount.toUInt()
                device.mMoviePresetAudioEarphoneCount = presetBean.mAudioGroupEarphoneCount.toUInt()
                device.mMoviePresetAudioLeaderCount = presetBean.mAudioGroupLeaderCount.toUInt()
                device.mMoviePresetLightingEarphoneCount = presetBean.mLightingGroupEarphoneCount.toUInt()
                device.mMoviePresetLightingLeaderCount = presetBean.mLightingGroupLeaderCount.toUInt()
            }
            return tempResultData
        }

        /**
         * 获取发送演唱会预设组数据
         */
        @JvmStatic
        fun getSetStagePresetData(device: WiTalk9BaseCompactAttributesBean, presetBean: WiTalk9BaseStagePresetBean): ByteArray {
            // Type code 2 and the switch go into word 0; the stage counts occupy the high part of
            // word 4 and all of word 5.
            val resultData = byteArrayOf()
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            if (uIntArray3.size != 7) {
                return resultData
            }
            // 2 演唱会预设
            uIntArray3[0] = setBitRange(uIntArray3[0], 0, 2, 2)
            // 设置预设开关为开启
            uIntArray3[0] = setBitWithEndian(uIntArray3[0], 3, 1)
            // 填写演唱会预设各组成员
            uIntArray3[4] = setBitRange(uIntArray3[4], 20, 24, presetBean.mDirectorGroupEarphoneCount)
            // The director pair uses bits 20..29 of word 4. That range sits right after the movie
            // preset's lighting pair in bits 15..19 of the same word.
            uIntArray3[4] = setBitRange(uIntArray3[4], 25, 29, presetBean.mDirectorGroupLeaderCount)
            // Word 5 holds four pairs at bits 0..9, 10..19, 20..29 and so on. This preset has no
            // production, audio or technical group.
            uIntArray3[5] = setBitRange(uIntArray3[5], 0, 4, presetBean.mBroadcastingGroupEarphoneCount)
            uIntArray3[5] = setBitRange(uIntArray3[5], 5, 9, presetBean.mBroadcastingGroupLeaderCount)
            uIntArray3[5] = setBitRange(uIntArray3[5], 10, 14, presetBean.mPhotographyGroupEarphoneCount)
            uIntArray3[5] = setBitRange(uIntArray3[5], 15, 19, presetBean.mPhotographyGroupLeaderCount)
            uIntArray3[5] = setBitRange(uIntArray3[5], 20, 24, presetBean.mLightingGroupEarphoneCount)
            uIntArray3[5] = setBitRange(uIntArray3[5], 25, 29, presetBean.mLightingGroupLeaderCount)
            // Words 0..3 and 6 are copied from the cached block, so the customer, movie and
            // activity counts are resent as they were.
            val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray3)
            if (tempResultData.isNotEmpty()) {
                device.mAttribute3ByteArray = tempResultData
                device.mStagePresetDirectorEarphoneCount = presetBean.mDirectorGroupEarphoneCount.toUInt()
                device.mStagePresetDirectorLeaderCount = presetBean.mDirectorGroupLeaderCount.toUInt()
                device.mStagePresetBroadcastingEarphoneCount = presetBean.mBroadcastingGroupEarphoneCount.toUInt()
                device.mStagePresetBroadcastingLeaderCount = presetBean.mBroadcastingGroupLeaderCount.toUInt()
                device.mStagePresetPhotographyEarphoneCount = presetBean.mPhotographyGroupEarphoneCount.toUInt()
                device.mStagePresetPhotographyLeaderCount = presetBean.mPhotographyGroupLeaderCount.toUInt()
                device.mStagePresetLightingEarphoneCount = presetBean.mLightingGroupEarphoneCount.toUInt()
                device.mStagePresetLightingLeaderCount = presetBean.mLightingGroupLeaderCount.toUInt()
            }
            return tempResultData
        }

        /**
         * 获取发送活动预设组数据
         */
        @JvmStatic
        fun getSetActivityPresetData(device: WiTalk9BaseCompactAttributesBean, presetBean: WiTalk9BaseActivityPresetBean): ByteArray {
            // Type code 3 and the switch go into word 0; the activity counts use word 6 only.
            val resultData = byteArrayOf()
            val uIntArray3 = NumberConverterUtils.byteArrayToUIntArray(device.mAttribute3ByteArray)
            // Same early exit as the other presets when block 3 does not decode to 7 words.
            if (uIntArray3.size != 7) {
                return resultData
            }
            // 3 活动预设
            uIntArray3[0] = setBitRange(uIntArray3[0], 0, 2, 3)
            // 设置预设开关为开启
            uIntArray3[0] = setBitWithEndian(uIntArray3[0], 3, 1)
            // 填写活动预设各组成员
            uIntArray3[6] = setBitRange(uIntArray3[6], 0, 4, presetBean.mDirectorGroupEarphoneCount)
            // Word 6 holds three pairs (director, photography, technical) at bits 0..29; bits
            // 30..31 are not written.
            uIntArray3[6] = setBitRange(uIntArray3[6], 5, 9, presetBean.mDirectorGroupLeaderCount)
            uIntArray3[6] = setBitRange(uIntArray3[6], 10, 14, presetBean.mPhotographyGroupEarphoneCount)
            uIntArray3[6] = setBitRange(uIntArray3[6], 15, 19, presetBean.mPhotographyGroupLeaderCount)
            uIntArray3[6] = setBitRange(uIntArray3[6], 20, 24, presetBean.mTechnicalGroupEarphoneCount)
            uIntArray3[6] = setBitRange(uIntArray3[6], 25, 29, presetBean.mTechnicalGroupLeaderCount)
            // Re-encodes all 7 words, so every other preset's counts are resent unchanged
            // alongside this one.
            val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray3)
            if (tempResultData.isNotEmpty()) {
                device.mAttribute3ByteArray = tempResultData
                device.mActivitiesPresetDirectorEarphoneCount = presetBean.mDirectorGroupEarphoneCount.toUInt()
                device.mActivitiesPresetDirectorLeaderCount = presetBean.mDirectorGroupLeaderCount.toUInt()
                device.mActivitiesPresetPhotographyEarphoneCount = presetBean.mPhotographyGroupEarphoneCount.toUInt()
                device.mActivitiesPresetPhotographyLeaderCount = presetBean.mPhotographyGroupLeaderCount.toUInt()
                device.mActivitiesPresetTechnicalEarphoneCount = presetBean.mTechnicalGroupEarphoneCount.toUInt()
                device.mActivitiesPresetTechnicalLeaderCount = presetBean.mTechnicalGroupLeaderCount.toUInt()
            }
            return tempResultData
        }

        /**
         * 获取设置新角色群组名字的数据
         */
        @JvmStatic
        fun getEditNewRoleGroupNameData(device: WiTalk9BaseCompactAttributesBean, groupBean: WiTalk9BaseSetGroupInfoBean): Array<ByteArray> {
            // The array read from mNewRoleGroupNameList is changed in place and returned; no
            // separate copy is made here, so the caller receives the same list it reads later.
            val resultData = device.mEarphonePrivateMessage.mNewRoleGroupNameList
            // Expects exactly 8 name slots. Any other size skips the write and returns the list
            // untouched.
            if (device.mEarphonePrivateMessage.mNewRoleGroupNameList.size == 8) {
                if (groupBean.mGroupNumber >= 8
                    && groupBean.mGroupNumber < 16) {
                    // Only group numbers 8..15 have name slots, and slot = group − 8; for example,
                    // group 10 writes slot 2. Each name is encoded to a fixed 13-byte array.
                    resultData[groupBean.mGroupNumber - 8] = NumberConverterUtils.stringToFixedLengthByteArray(groupBean.mGroupName, 13)
                }
            }
            // The list is returned even when nothing changed, so a rejected group number cannot be
            // told apart from a successful write by looking at the result.
            return resultData
        }

        /**
         * 编辑群组的信息（风格、预设无线A或B的信道）
         */
        @JvmStatic
        fun getEditGroupStyleAndChannelInfoData(device: WiTalk9BaseCompactAttributesBean, groupBean: WiTalk9BaseSetGroupInfoBean): ByteArray {
            // Edits one of 16 groups inside a 6-word block: words 0 and 1 hold group styles, words
            // 2 and 3 hold channel numbers, word 4 holds audio models and word 5 holds control
            // bits.
            var resultData = byteArrayOf()
            // 取出所有群组
            val uIntArray = NumberConverterUtils.byteArrayToUIntArray(device.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes)
            // Any size other than 6 words returns the empty array and leaves the bean's bytes
            // untouched.
            if (uIntArray.size != 6) {
                return resultData
            }
            // For group g in 0..7, style and channel use bits 4g..4g+3 of words 0 and 2. For g in
            // 8..15 they use bits 4(g−8)..4(g−8)+3 of words 1 and 3. The audio model always uses
            // bits 2g..2g+1 of word 4.
            when (groupBean.mGroupNumber) {
                0 -> {
                    // Group 0 worked example: style to bits 0..3 of word 0, channel to bits 0..3
                    // of word 2, audio model to bits 0..1 of word 4.
                    uIntArray[0] = setBitRange(uIntArray[0], 0, 3, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 0, 3, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 0, 1, groupBean.mAudioModel)
                }
                1 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 4, 7, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 4, 7, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 2, 3, groupBean.mAudioModel)
                }
                2 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 8, 11, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 8, 11, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 4, 5, groupBean.mAudioModel)
                }
                3 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 12, 15, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 12, 15, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 6, 7, groupBean.mAudioModel)
                }
                4 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 16, 19, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 16, 19, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 8, 9, groupBean.mAudioModel)
                }
                5 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 20, 23, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 20, 23, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 10, 11, groupBean.mAudioModel)
                }
                6 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 24, 27, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 24, 27, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 12, 13, groupBean.mAudioModel)
                }
                // Group 7 takes the top nibbles (28..31) and audio bits 14..15. It is the only
                // group that also writes mChannelA, into bit 12 of word 5.
                7 -> {
                    uIntArray[0] = setBitRange(uIntArray[0], 28, 31, groupBean.mGroupStyle)
                    uIntArray[2] = setBitRange(uIntArray[2], 28, 31, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 14, 15, groupBean.mAudioModel)

                    // 第7组可调整预设信道A
                    uIntArray[5] = setBitWithEndian(uIntArray[5], 12, groupBean.mChannelA)
                }
                8 -> {
                    // From group 8 the style and channel move to words 1 and 3 and restart at bit
                    // 0, while the audio model continues in word 4 at bits 16..17.
                    uIntArray[1] = setBitRange(uIntArray[1], 0, 3, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 0, 3, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 16, 17, groupBean.mAudioModel)
                }
                9 -> {
                    uIntArray[1] = setBitRange(uIntArray[1], 4, 7, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 4, 7, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 18, 19, groupBean.mAudioModel)
                }
                10 -> {
                    // Group 10 worked example: 4×(10−8) = 8, so bits 8..11 of words 1 and 3; audio
                    // model at 2×10 = 20, so bits 20..21.
                    uIntArray[1] = setBitRange(uIntArray[1], 8, 11, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 8, 11, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 20, 21, groupBean.mAudioModel)
                }
                11 -> {
                    uIntArray[1] = setBitRange(uIntArray[1], 12, 15, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 12, 15, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 22, 23, groupBean.mAudioModel)
                }
                12 -> {
                    uIntArray[1] = setBitRange(uIntArray[1], 16, 19, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 16, 19, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 24, 25, groupBean.mAudioModel)
                }
                13 -> {
                    uIntArray[1] = setBitRange(uIntArray[1], 20, 23, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 20, 23, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 26, 27, groupBean.mAudioModel)
                }
                14 -> {
                    uIntArray[1] = setBitRange(uIntArray[1], 24, 27, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 24, 27, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 28, 29, groupBean.mAudioModel)
                }
                15 -> {
                    uIntArray[1] = setBitRange(uIntArray[1], 28, 31, groupBean.mGroupStyle)
                    uIntArray[3] = setBitRange(uIntArray[3], 28, 31, groupBean.mChannelNumber)
                    uIntArray[4] = setBitRange(uIntArray[4], 30, 31, groupBean.mAudioModel)
                }
            }
            // 第6个UInt的 bit13 置 1
            uIntArray[5] = setBitWithEndian(uIntArray[5], 13, 1)
            // Bit 13 of word 5 is set on every call, including for group numbers outside 0..15,
            // where no branch matches and no other field changes.
            val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray)
            resultData = tempResultData
            // Stored without the non-empty check that the attribute builders use, so the bean
            // takes whatever encoding returned.
            device.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes = tempResultData
            return resultData
        }

        /**
         * 添加群组的信息（风格、预设无线A或B的信道）
         */
        @JvmStatic
        fun getAddGroupStyleAndChannelInfoData(device: WiTalk9BaseCompactAttributesBean, groupBean: WiTalk9BaseSetGroupInfoBean): ByteArray {
            // Handles only groups 8..15. It writes the same style, channel and audio ranges as the
            // edit path, but uses different control bits in word 5.
            var resultData = byteArrayOf()
            // 取出所有群组
            val uIntArray = NumberConverterUtils.byteArrayToUIntArray(device.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes)
            // Groups 0..7 are rejected here. Numbers of 16 or more pass this guard but match no
            // branch below, so for them only word 5 changes.
            if (uIntArray.size == 6
                && groupBean.mGroupNumber >= 8) {
                when (groupBean.mGroupNumber) {
                    8 -> {
                        // Same layout as group 8 in getEditGroupStyleAndChannelInfoData: bits 0..3
                        // of words 1 and 3, bits 16..17 of word 4.
                        uIntArray[1] = setBitRange(uIntArray[1], 0, 3, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 0, 3, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 16, 17, groupBean.mAudioModel)
                    }
                    9 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 4, 7, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 4, 7, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 18, 19, groupBean.mAudioModel)
                    }
                    10 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 8, 11, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 8, 11, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 20, 21, groupBean.mAudioModel)
                    }
                    11 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 12, 15, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 12, 15, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 22, 23, groupBean.mAudioModel)
                    }
                    12 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 16, 19, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 16, 19, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 24, 25, groupBean.mAudioModel)
                    }
                    13 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 20, 23, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 20, 23, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 26, 27, groupBean.mAudioModel)
                    }
                    14 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 24, 27, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 24, 27, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 28, 29, groupBean.mAudioModel)
                    }
                    15 -> {
                        uIntArray[1] = setBitRange(uIntArray[1], 28, 31, groupBean.mGroupStyle)
                        uIntArray[3] = setBitRange(uIntArray[3], 28, 31, groupBean.mChannelNumber)
                        uIntArray[4] = setBitRange(uIntArray[4], 30, 31, groupBean.mAudioModel)
                    }
                }
                // Writes the fixed value 9 into bits 8..11 of word 5 whatever the group number.
                // getDeleteNewGroupData uses the same bits for the values 1..8, and unlike the
                // edit path this method does not set bit 13.
                uIntArray[5] = setBitRange(uIntArray[5], 8, 11, 9)
                val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray)
                resultData = tempResultData
                // The updated block becomes the bean's cached copy, so a later edit, add or delete
                // starts from these bits.
                device.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes = tempResultData
                return resultData
            }
            // Reached when the block is not 6 words or the group number is below 8; the bean is
            // unchanged.
            return resultData
        }

        /**
         * 清除新群组的数据
         */
        @JvmStatic
        fun getDeleteNewGroupData(device: WiTalk9BaseCompactAttributesBean, groupBean: WiTalk9BaseSetGroupInfoBean): ByteArray {
            // Changes only bits 8..11 of word 5. The group's style, channel and audio bits stay in
            // words 1, 3 and 4 as they are.
            val resultData = byteArrayOf()
            // 取出所有群组
            val uIntArray = NumberConverterUtils.byteArrayToUIntArray(device.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes)
            if (uIntArray.size == 6) {
                // Only groups 8..15 are accepted, and the value written is group − 7: group 8
                // writes 1 and group 15 writes 8. This keeps it apart from the 9 that the add path
                // puts in the same bits.
                if (groupBean.mGroupNumber >= 8
                    && groupBean.mGroupNumber < 16) {
                    // 写入第6个UInt的 bit8-11
                    uIntArray[5] = setBitRange(uIntArray[5], 8, 11, groupBean.mGroupNumber - 7)
                    // Stored without a non-empty check; the returned bytes are exactly what the
                    // bean now holds.
                    val tempResultData = NumberConverterUtils.uIntArrayToByteArray(uIntArray)
                    device.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes = tempResultData
                    return tempResultData
                }
            }
            // Empty when the block is not 6 words or the group is outside 8..15; nothing is stored
            // in that case.
            return resultData
        }

        /**
         * 重命名耳机
         */
        @JvmStatic
        fun getRenameEarphoneData(device: WiTalk9BaseCompactAttributesBean, earphoneBean: WiTalk9BaseSetEarphoneInfoBean):Array<ByteArray> {
            // An empty array means the index was outside 0..15. Valid indexes return a full
            // 8-entry name list instead.
            val resultData = arrayOf<ByteArray>()
            // Earphone names are split across two 8-slot lists: indexes 0..7 go to the first and
            // 8..15 to the second.
            if (earphoneBean.mIndex >= 0 && earphoneBean.mIndex < 8) {
                // [0,7]
                // 一到八号耳机的名字
                val earphoneNameList = device.mEarphonePrivateMessage.mOneToEightEarphoneNameList
                // A null name or a list that is not 8 long skips the write, but the list is still
                // returned, so the caller cannot tell from the result that nothing changed.
                if (earphoneNameList.size == 8 && earphoneBean.mName != null) {
                    // The name is encoded to a fixed 13 bytes and written into the list obtained
                    // from the bean.
                    earphoneNameList[earphoneBean.mIndex] = NumberConverterUtils.stringToFixedLengthByteArray(earphoneBean.mName!!, 13)
                }
                return earphoneNameList
            } else if (earphoneBean.mIndex >= 8 && earphoneBean.mIndex < 16) {
                // [8,15]
                // 九到十六号耳机的名字
                val earphoneNameList = device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList
                if (earphoneNameList.size == 8 && earphoneBean.mName != null) {
                    // Slot = index − 8; for example, earphone 11 writes slot 3 of the second list.
                    earphoneNameList[earphoneBean.mIndex - 8] = NumberConverterUtils.stringToFixedLengthByteArray(earphoneBean.mName!!, 13)
                }
                return earphoneNameList
            }
            return resultData
        }

        /**
         * 改变耳机群组（角色）归属
         */
        @JvmStatic
        fun getChangeEarphoneGroupData(device: WiTalk9BaseCompactAttributesBean, earphoneBean: WiTalk9BaseSetEarphoneInfoBean): Array<ByteArray> {
            // 多条 Single Earphone Info 原始数据
            val resultData = device.mEarphonePrivateMessage.mEarphoneAttributeBytes
            // Both index and group number must be in 0..15. The record array must hold an entry at
            // mIndex, or the lookup below throws ArrayIndexOutOfBoundsException.
            if (earphoneBean.mIndex >= 0 && earphoneBean.mIndex < 16
                && earphoneBean.mGroupNumber >= 0 && earphoneBean.mGroupNumber < 16) {
                // 某一耳机的，一条 Single Earphone Info 原始数据
                val earphoneByteArray = resultData[earphoneBean.mIndex]
                Log.e("Tobin", "getChangeEarphoneGroupData earphoneByteArray.size = ${earphoneByteArray.size} before earphoneByteArray = ${WiTalk9BaseCompactAttributesBean.bytesToHex(earphoneByteArray, false)}")
                // Each record must be 6 bytes, that is three 16-bit values. Any other length
                // returns the array unchanged.
                if (earphoneByteArray.size != 6) {
                    return resultData
                } else {
                    // In value 1, the writers in this file use bits 1..2 for speak mode, 3..6 for
                    // the group, 7 for leader, 8..11 for channel A and 12..15 for channel B.
                    // Values 0 and 2 are left alone here.
                    val uShortArray = NumberConverterUtils.byteArrayToUShortArray(earphoneByteArray, false)
                    // 设置群组编号（bit3-6）
                    uShortArray[1] = setBitsInUShort(uShortArray[1], 3, 6, earphoneBean.mGroupNumber)
                    val tempResultData = NumberConverterUtils.uShortArrayToByteArray(uShortArray)
                    // Only this record is re-encoded and replaced; the rest of the array is
                    // untouched. The array comes from the bean, so the change is visible through
                    // the bean too.
                    resultData[earphoneBean.mIndex] = tempResultData
                    Log.e("Tobin", "getChangeEarphoneGroupData resultData[earphoneBean.mIndex].size = ${resultData[earphoneBean.mIndex].size} after resultData[earphoneBean.mIndex] = ${WiTalk9BaseCompactAttributesBean.bytesToHex(resultData[earphoneBean.mIndex], false)}")
                    // The whole record array is returned, so the caller sends every earphone's
                    // record, not only the edited one.
                    return resultData
                }
            }
            return resultData
        }

        /**
         * 设置耳机是否为队长
         */
        @JvmStatic
        fun getSetEarphoneIsLeaderData(device: WiTalk9BaseCompactAttributesBean, earphoneBean: WiTalk9BaseSetEarphoneInfoBean): Array<ByteArray> {
            // 多条 Single Earphone Info 原始数据
            val resultData = device.mEarphonePrivateMessage.mEarphoneAttributeBytes
            // The group number is range-checked here even though this method never writes it, so a
            // leader change is refused unless mGroupNumber is in 0..15.
            if (earphoneBean.mIndex >= 0 && earphoneBean.mIndex < 16
                && earphoneBean.mGroupNumber >= 0 && earphoneBean.mGroupNumber < 16) {
                // 某一耳机的，一条 Single Earphone Info 原始数据
                val earphoneByteArray = resultData[earphoneBean.mIndex]
                Log.e("Tobin", "getSetEarphoneIsLeaderData earphoneByteArray.size = ${earphoneByteArray.size} before earphoneByteArray = ${WiTalk9BaseCompactAttributesBean.bytesToHex(earphoneByteArray, false)}")
                // A record of any length other than 6 bytes leaves the array as it was.
                if (earphoneByteArray.size != 6) {
                    return resultData
                } else {
                    // Only bit 7 of value 1 changes; the group, speak mode and channel bits in the
                    // same value keep their cached state.
                    val uShortArray = NumberConverterUtils.byteArrayToUShortArray(earphoneByteArray, false)
                    // 设置队长（bit7）
                    uShortArray[1] = setBitInUShort(uShortArray[1], 7, earphoneBean.mIsLeader)
                    val tempResultData = NumberConverterUtils.uShortArrayToByteArray(uShortArray)
                    // The edited record replaces the old one in the array obtained from the bean,
                    // and the full array is returned.
                    resultData[earphoneBean.mIndex] = tempResultData
                    Log.e("Tobin", "getSetEarphoneIsLeaderData resultData[earphoneBean.mIndex].size = ${resultData[earphoneBean.mIndex].size} after resultData[earphoneBean.mIndex] = ${WiTalk9BaseCompactAttributesBean.bytesToHex(resultData[earphoneBean.mIndex], false)}")
                    return resultData
                }
            }
            return resultData
        }

        /**
         * 耳机高亮/取消高亮
         */
        @JvmStatic
        fun getSetEarphoneFindStateData(device: WiTalk9BaseCompactAttributesBean, earphoneBean: WiTalk9BaseSetEarphoneInfoBean): Array<ByteArray> {
            // 多条 Single Earphone Info 原始数据
            val resultData = device.mEarphonePrivateMessage.mEarphoneAttributeBytes
            // Same guards as the other record editors: index and group in 0..15 and a 6-byte
            // record at that index.
            if (earphoneBean.mIndex >= 0 && earphoneBean.mIndex < 16
                && earphoneBean.mGroupNumber >= 0 && earphoneBean.mGroupNumber < 16) {
                // 某一耳机的，一条 Single Earphone Info 原始数据
                val earphoneByteArray = resultData[earphoneBean.mIndex]
                Log.e("Tobin", "getSetEarphoneIsLeaderData earphoneByteArray.size = ${earphoneByteArray.size} before earphoneByteArray = ${WiTalk9BaseCompactAttributesBean.bytesToHex(earphoneByteArray, false)}")
                if (earphoneByteArray.size != 6) {
                    return resultData
                } else {
                    // The find bit lives in value 2 of the record (bit 13), not in value 1 like
                    // the other earphone fields.
                    val uShortArray = NumberConverterUtils.byteArrayToUShortArray(earphoneByteArray, false)
                    // 设置高亮（bit13），-1 表示不修改
                    if (earphoneBean.mFindState != -1) {
                        // Any value other than 1 clears the bit, so both 0 and 2 turn it off; only
                        // −1 leaves it as it was.
                        val n = earphoneBean.mFindState == 1
                        uShortArray[2] = setBitInUShort(uShortArray[2], 13, n)
                    }
                    // The record is re-encoded and stored even when mFindState is −1, so the
                    // returned array then holds the same contents it had before.
                    val tempResultData = NumberConverterUtils.uShortArrayToByteArray(uShortArray)
                    resultData[earphoneBean.mIndex] = tempResultData
                    Log.e("Tobin", "getSetEarphoneFindStateData resultData[earphoneBean.mIndex].size = ${resultData[earphoneBean.mIndex].size} after resultData[earphoneBean.mIndex] = ${WiTalk9BaseCompactAttributesBean.bytesToHex(resultData[earphoneBean.mIndex], false)}")
                    return resultData
                }
            }
            return resultData
        }


        /**
         * 编辑耳机信息
         */
        @JvmStatic
        fun getEditEarphoneInfoData(device: WiTalk9BaseCompactAttributesBean, earphoneBean: WiTalk9BaseSetEarphoneInfoBean): Array<ByteArray> {
            // 多条 Single Earphone Info 原始数据
            val resultData = device.mEarphonePrivateMessage.mEarphoneAttributeBytes
            // Because this guard requires mGroupNumber in 0..15, a group of −1 rejects the whole
            // edit. The other fields still use −1 to mean "leave as is".
            if (earphoneBean.mIndex >= 0 && earphoneBean.mIndex < 16
                && earphoneBean.mGroupNumber >= 0 && earphoneBean.mGroupNumber < 16) {
                // 某一耳机的，一条 Single Earphone Info 原始数据
                val earphoneByteArray = resultData[earphoneBean.mIndex]
                Log.e("Tobin", "getChangeEarphoneGroupData earphoneByteArray.size = ${earphoneByteArray.size} before earphoneByteArray = ${WiTalk9BaseCompactAttributesBean.bytesToHex(earphoneByteArray, false)}")
                // Only 6-byte records are edited; any other length returns the array untouched.
                if (earphoneByteArray.size != 6) {
                    return resultData
                } else {
                    // All four optional writes go to value 1 of the record, each on its own bit
                    // range, so their order does not matter.
                    val uShortArray = NumberConverterUtils.byteArrayToUShortArray(earphoneByteArray,false)
                    // 设置说话模式
                    if (earphoneBean.mSpeakMode != -1) {
                        // Speak mode bits 1..2, skipped when −1.
                        uShortArray[1] = setBitsInUShort(uShortArray[1], 1, 2, earphoneBean.mSpeakMode)
                    }
                    // 设置群组编号
                    if (earphoneBean.mGroupNumber != -1) {
                        // Always true here, because the guard above already limits the group to
                        // 0..15; the group bits 3..6 are always rewritten.
                        uShortArray[1] = setBitsInUShort(uShortArray[1], 3, 6, earphoneBean.mGroupNumber)
                    }
                    // 设置信道A
                    if (earphoneBean.mChannelA != -1) {
                        // Channel A uses bits 8..11 and channel B bits 12..15; bit 7 (leader) and
                        // bit 0 are never touched by this method.
                        uShortArray[1] = setBitsInUShort(uShortArray[1], 8, 11, earphoneBean.mChannelA)
                    }
                    // 设置信道B
                    if (earphoneBean.mChannelB != -1) {
                        uShortArray[1] = setBitsInUShort(uShortArray[1], 12, 15, earphoneBean.mChannelB)
                    }
                    val tempResultData = NumberConverterUtils.uShortArrayToByteArray(uShortArray)
                    // The edited record replaces the old one, and the whole array is returned for
                    // sending.
                    resultData[earphoneBean.mIndex] = tempResultData
                    Log.e("Tobin", "getChangeEarphoneGroupData resultData[earphoneBean.mIndex].size = ${resultData[earphoneBean.mIndex].size} after resultData[earphoneBean.mIndex] = ${WiTalk9BaseCompactAttributesBean.bytesToHex(resultData[earphoneBean.mIndex], false)}")
                    return resultData
                }
            }
            return resultData
        }

        /**
         * 封装需要在set的过程中改变状态/同步数据的msgId
         */
        @JvmStatic
        fun getSetMsgId(setType: WiTalk9BaseSetAttrsType): Int {
            // Every branch returns, and the function has no return after the when, so each
            // WiTalk9BaseSetAttrsType constant must appear in one branch. A new constant has to be
            // added to a branch here.
            when (setType) {
                // Types whose builders rewrite mAttribute1ByteArray map to 1, including the two
                // double-field gain types and both upgrade types.
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MAIN_DEVICE_LANGUAGE,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_LINE_SEQUENCE_SWITCH,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_RESTORE_FACTORY,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_GAIN,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_OUTPUT_GAIN,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_MIC_GAIN,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_EARPHONE_GAIN,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_ONLINE_FLAG,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_OUTPUT_ONLINE_FLAG,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UAC_INPUT_ONLINE_FLAG,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UAC_OUTPUT_ONLINE_FLAG,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DECT_RF_BAND,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_BROADCAST_CONTROL,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_SINGLE_CONTROL,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UPGRADE,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WIRELESS_EARPHONE_UPGRADE,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_OUTPUT_GAIN,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_MIC_EARPHONE_GAIN-> {
                    // attr 1
                    return 1
                }
                // Types whose builders rewrite mAttribute2ByteArray map to 2. This includes
                // DELETE_EARPHONE_STATE, which is built in getSetDoubleAttrsBitData on block 2
                // word 1, and the six whole-word address types.
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_DHCP_CONTROL,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE_DHCP_CONTROL,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_BLUETOOTH_SWITCH,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_NFC_SWITCH,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PAIR_EARPHONE_STATE,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DELETE_EARPHONE_STATE,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_IP,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_SUBNET_MASK,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_GATEWAY,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_IP,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY-> {
                    // attr 2
                    return 2
                }
                // The preset type writes block 3 and maps to 3. The four preset builders also
                // produce block 3, but they have no set type in this mapping.
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PRESET_GROUP_TYPE -> {
                    // attr 3
                    return 3
                }
                // All per-earphone record changes share one message id; they match the builders
                // that return the whole record array.
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_MUTE,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_SPEAK_PERMISSION_MODE,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_GROUP_NUMBER,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_LEADER,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_CHANNEL_A,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_CHANNEL_B,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_EARPHONE_CHANGE_GROUP-> {
                    // private 1
                    return Constants.WITALK_9_BASE_WRITE_EARPHONE_ATTRS
                }
                // Names for earphones 0..7, matching the first list that getRenameEarphoneData
                // edits.
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_NAME_ONE_TO_EIGHT-> {
                    // private 2
                    return Constants.WITALK_9_BASE_WRITE_ONE_TO_EIGHT_EARPHONE_NAME
                }
                // Names for earphones 8..15, matching the second list that getRenameEarphoneData
                // edits.
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_EARPHONE_NAME_NINE_TO_SIXTEEN-> {
                    // private 3
                    return Constants.WITALK_9_BASE_WRITE_NINE_TO_SIXTEEN_EARPHONE_NAME
                }
                // The role-group name list built by getEditNewRoleGroupNameData, covering group
                // numbers 8..15.
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_ROLE_GROUP_NAME-> {
                    // private 4
                    return Constants.WITALK_9_BASE_WRITE_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME
                }
                // Group style, channel, speak-permission, edit and add types all send the 6-word
                // block produced by the edit and add group builders.
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_GROUP_STYLE,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_GROUP_CHANNEL_GROUP,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_SINGLE_GROUP_SPEAK_PERMISSION,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_EDIT_GROUP_INFO,
                WiTalk9BaseSetAttrsType.SET_PRIVATE_MSG_ADD_GROUP_INFO-> {
                    // private 5
                    return Constants.WITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER
                }
            }
        }
    }
}
