/*
 * Decodes packed status data reported by a base device and writes every decoded field onto a
 * WiTalk9BaseCompactAttributesBean. There are two public entry points. One takes an attribute id
 * (1, 2 or 3) and hands a fixed-size block to a parser that splits it into little-endian 32-bit
 * words and masks each word into fields. The other takes a private message id and either cuts the
 * payload into fixed-size records (six-byte earphone records, thirteen-byte name fields) or passes
 * it whole to the group style, channel and permission parser. Both ignore a device of any other
 * type, an unknown id, or a payload of the wrong length, and they leave earlier values in place
 * when they do. The earphone list and the saved name blocks are state shared across messages: each
 * name block is stored on the device and applied again whenever the record message rebuilds the
 * list, so names may arrive before or after the records.
 */
package com.valvolia.device

import android.util.Log
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseEarphoneAttributesBean
import com.valvolia.device.utils.LogUtil
import com.valvolia.device.utils.NumberConverterUtils
import java.nio.ByteOrder

/**
 *    WiTalk 9系列 Base公属性属性 属性id和私有类型消息id
 */
object WiTalk9BaseAttrId {

    /**
     * Attribute id 1 selects a 20-byte block, read as five 32-bit words by parseAttribute1.
     */
    private const val ATTR_ONE = 1

    /**
     * Attribute id 2 selects a 36-byte block, read as nine 32-bit words by parseAttribute2.
     */
    private const val ATTR_TWO = 2

    /**
     * Attribute id 3 selects a 28-byte block, read as seven 32-bit words by parseAttribute3.
     */
    private const val ATTR_THREE = 3

    // 一体五 读取 所有 无线耳机属性
    private const val READ_SIXTEEN_EARPHONE_ATTR_MSG = 0x9101

    // 一体五 读取 1-8号无线耳机名称
    private const val READ_ONE_TO_EIGHT_EARPHONE_NAME_MSG = 0x9103

    // 一体五 读取 9-16号无线耳机名称
    private const val READ_NINE_TO_SIXTEEN_EARPHONE_NAME_MSG = 0x9105

    // 一体五 读取 1-8号新增角色组名称
    private const val READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME_MSG = 0x9107

    // 一体五 读取 16个角色组风格和频道编号
    private const val READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER_MSG = 0x9109


    /**
     * Routes a shared attribute block by id to its parser. It returns nothing; results land on the
     * device bean. An id outside 1 to 3, or a device that is not the compact attributes bean,
     * leaves the bean unchanged.
     */
    fun wiTalk9BaseDeviceAttribute(
        attrId: Int,
        cfdLinkDevice: CFDLinkDevice,
        values: ByteArray,
    ) {
        // The smart cast here is what lets the private parsers take the concrete bean type. Any
        // other CFDLinkDevice falls through and nothing is written or logged.
        if (cfdLinkDevice is WiTalk9BaseCompactAttributesBean) {
            // An attrId with no matching branch is ignored silently, because the when has no else
            // branch.
            when (attrId) {
                ATTR_ONE -> {
                    parseAttribute1(cfdLinkDevice, values)
                }

                ATTR_TWO -> {
                    parseAttribute2(cfdLinkDevice, values)
                }

                ATTR_THREE -> {
                    parseAttribute3(cfdLinkDevice, values)
                }
            }
        }
    }

    /**
     * Routes a private message by id. The record message and the three name messages are split
     * into fixed-size fields here, while the group style and channel message is passed whole and
     * has its size checked by its own parser.
     */
    fun wiTalk9BaseDeviceParsePrivateMsg(
        msgId: Int,
        cfdLinkDevice: CFDLinkDevice,
        values: ByteArray,
    ) {
        // This is logged before the type check, so every call records the id and payload length,
        // even when nothing is parsed afterwards. A length mismatch further down is otherwise
        // silent.
        Log.e("Nickel", "onWiTalk9BasePrivateMsgResponse msgId = $msgId values.size = ${values.size}")
        if (cfdLinkDevice is WiTalk9BaseCompactAttributesBean) {
            when (msgId) {
                READ_SIXTEEN_EARPHONE_ATTR_MSG -> { //  一体五 读取 所有 无线耳机属性
                    // 96 bytes means sixteen 6-byte records. Any other length drops the message,
                    // so a short or long read leaves the earlier earphone list and saved records
                    // untouched.
                    if (values.size == 16 * 6) {
                        val attrValues = Array(16) { byteArrayOf() }
                        for (i in 0 until 16) {
                            attrValues[i] = ByteArray(6)
                        }
                        // Record i is copied from bytes i*6 to i*6+5, so record 2 takes bytes 12
                        // to 17 and record 15 ends at byte 95, the last byte of the payload.
                        for (i in 0 until 16) {
                            val arrayValue = ByteArray(6) {
                                values[i * 6 + it]
                            }
                            attrValues[i] = arrayValue
                        }
                        // The record order is kept, so the bean built from record 0 ends up at
                        // list position 0.
                        parseSixteenEarphoneAttrs(cfdLinkDevice, attrValues)
                    }
                }

                READ_ONE_TO_EIGHT_EARPHONE_NAME_MSG -> { // 一体五 读取 1-8号无线耳机名称
                    // 104 bytes means eight 13-byte name fields for earphones 1 to 8. Field i
                    // spans bytes i*13 to i*13+12, so field 7 ends at byte 103. Other lengths are
                    // dropped without storing anything.
                    if (values.size == 8 * 13) {
                        val attrValues = Array(8) { byteArrayOf() }
                        for (i in 0 until 8) {
                            attrValues[i] = ByteArray(13)
                        }
                        for (i in 0 until 8) {
                            val arrayValue = ByteArray(13) {
                                values[i * 13 + it]
                            }
                            attrValues[i] = arrayValue
                        }
                        parseOneToEightEarphoneName(cfdLinkDevice, attrValues)
                    }
                }

                READ_NINE_TO_SIXTEEN_EARPHONE_NAME_MSG -> { // 一体五 读取 9-16号无线耳机名称
                    // This block has the same 8-by-13 layout as the first name block, but its
                    // fields are applied to list positions 8 to 15.
                    if (values.size == 8 * 13) {
                        val attrValues = Array(8) { byteArrayOf() }
                        for (i in 0 until 8) {
                            attrValues[i] = ByteArray(13)
                        }
                        for (i in 0 until 8) {
                            val arrayValue = ByteArray(13) {
                                values[i * 13 + it]
                            }
                            attrValues[i] = arrayValue
                        }
                        parseNineToSixteenEarphoneName(cfdLinkDevice, attrValues)
                    }
                }

                READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME_MSG -> { // 一体五 读取 1-8号新增角色组名称
                    // This block also uses the 8-by-13 layout. Field i becomes the group name of
                    // the earphone bean at list position i, not a name of a group table entry.
                    if (values.size == 8 * 13) {
                        val attrValues = Array(8) { byteArrayOf() }
                        for (i in 0 until 8) {
                            attrValues[i] = ByteArray(13)
                        }
                        for (i in 0 until 8) {
                            val arrayValue = ByteArray(13) {
                                values[i * 13 + it]
                            }
                            attrValues[i] = arrayValue
                        }
                        parseOneToEightNewRoleGroupsName(cfdLinkDevice, attrValues)
                    }
                }

                READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER_MSG -> { // 一体五 读取 16个角色组风格和频道编号
                    // The length is not checked here. parseSixteenGroupStyleAndChannelNumber
                    // decodes only a 24-byte payload and ignores anything else.
                    parseSixteenGroupStyleAndChannelNumber(cfdLinkDevice, values)
                }
            }
        }
    }

    // "公属性1"解析
    private fun parseAttribute1(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        value: ByteArray,
    ) {
        // The hex dump is logged before the length check, so rejected blocks still show in the
        // debug log.
        LogUtil.d("Nickel WiTalk9BaseAttrId parseAttribute1 value = ${WiTalk9BaseCompactAttributesBean.bytesToHex(value, false)}")
        // Only a 20-byte block, five 32-bit words, is decoded. Any other length leaves every field
        // from the last accepted block as it was.
        if (value.size == 20) {
            // The raw block is kept on the device before decoding. Assignment stores the same
            // array reference the caller passed, so later changes to that array by the caller
            // would show here.
            cfdLinkDevice.mAttribute1ByteArray = value
            // With the little-endian order requested here, the first byte of each four-byte group
            // becomes the least significant, so bytes 01 00 00 00 give the word value 1.
            val valuesUInt = NumberConverterUtils.byteArrayToUIntArray(value, ByteOrder.LITTLE_ENDIAN)
            parseAttribute1Word0(cfdLinkDevice, valuesUInt[0])
            parseAttribute1Word1(cfdLinkDevice, valuesUInt[1])
            parseAttribute1Word2(cfdLinkDevice, valuesUInt[2])
            parseAttribute1Word3(cfdLinkDevice, valuesUInt[3])
            parseAttribute1Word4(cfdLinkDevice, valuesUInt[4])
        }
    }

    // 公属性1-第1位UInt
    private fun parseAttribute1Word0(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Bits 0 to 6 of word 0 are not read. Each field is masked, then shifted down to start at
        // bit 0. For example, a word of 0x00500000 gives mUpgradeProgress 5 (bits 20 to 26, range
        // 0 to 127), and 0x20000000 gives mEarphoneUpgradeState 1 (bits 29 to 31).
        cfdLinkDevice.mIsWirelessEarphoneUpgradable = (paramValues and 0b000_0000_0000_0000_0000_0000_1000_0000u) shr 7 // 无线耳机是否可升级
        // The language id is three bits, 8 to 10, so it ranges from 0 to 7.
        cfdLinkDevice.mLanguageId = (paramValues and 0b000_0000_0000_0000_0000_0111_0000_0000u) shr 8  // 语言ID
        cfdLinkDevice.mFourWireSettingModel = (paramValues and 0b000_0000_0000_0000_0000_1000_0000_0000u) shr 11  // 四线模式设置
        // The upgrade type spans five bits, 12 to 16, for a range of 0 to 31. The base upgrade
        // state follows in bits 17 to 19.
        cfdLinkDevice.mUpgradeType = (paramValues and 0b000_0000_0000_0001_1111_0000_0000_0000u) shr 12  // 升级类型
        cfdLinkDevice.mBaseUpgradeState = (paramValues and 0b000_0000_0000_1110_0000_0000_0000_0000u) shr 17  // 基础站升级状态
        cfdLinkDevice.mUpgradeProgress = (paramValues and 0b000_0111_1111_0000_0000_0000_0000_0000u) shr 20  // 升级进度
        // Only bits 27 and 28 are read here, because bits 29 to 31 belong to the next field. None
        // of the masks in this word overlap.
        cfdLinkDevice.mRestoreFactoryState = (paramValues and 0b001_1000_0000_0000_0000_0000_0000_0000u) shr 27  // 恢复出厂设置状态
        cfdLinkDevice.mEarphoneUpgradeState = (paramValues and 0b1110_0000_0000_0000_0000_0000_0000_0000u) shr 29  // 无线耳机升级状态
    }

    // 公属性1-第2位UInt
    private fun parseAttribute1Word1(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Four 7-bit gains are packed upward from bit 0 (bits 0-6, 7-13, 14-20 and 21-27), each in
        // the range 0 to 127; bits 28 to 31 are not read. For example, a word of 0x00000085 gives
        // an input gain of 5 and an output gain of 1.
        cfdLinkDevice.mFourWireInputGain = paramValues and 0b000_0000_0000_0000_0000_0000_0111_1111u  // 四线输入增益
        cfdLinkDevice.mFourWireOutputGain = (paramValues and 0b000_0000_0000_0000_0011_1111_1000_0000u) shr 7  // 四线输出增益
        cfdLinkDevice.mTalkMicrophoneGain = (paramValues and 0b000_0000_0001_1111_1100_0000_0000_0000u) shr 14  // Talk麦克风增益
        cfdLinkDevice.mTalkOutputGain = (paramValues and 0b000_1111_1110_0000_0000_0000_0000_0000u) shr 21  // Talk输出增益
    }

    // 公属性1-第3位UInt
    private fun parseAttribute1Word2(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // toUByte keeps only the low eight bits, so byte 0 is taken without a mask. The next three
        // lines take bytes 1, 2 and 3. Infix calls bind left to right, so the mask is applied
        // before the shift even without parentheses. A word of 0x44332211 gives the four flags
        // 0x11, 0x22, 0x33 and 0x44.
        cfdLinkDevice.mFourWireInputFlag = paramValues.toUByte() // 四线输入标志
        cfdLinkDevice.mFourWireOutputFlag = (paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8).toUByte() // 四线输出标志
        cfdLinkDevice.mUacInputFlag = (paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16).toUByte() // UAC输入标志
        cfdLinkDevice.mUacOutputFlag = (paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24).toUByte() // UAC输出标志
    }

    // 公属性1-第4位UInt
    private fun parseAttribute1Word3(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Word 3 holds the frequency in bits 0-4 (0 to 31), broadcast control in bits 5-9, single
        // control in bits 10-15 (six bits), power type in bit 16, battery level in bits 17-19 (0
        // to 7) and voltage in bits 20-28 (nine bits, 0 to 511). Bits 29 to 31 are not read.
        cfdLinkDevice.mDectRfFrequency = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // Dect射频频率
        cfdLinkDevice.mCallBroadCastControl = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 呼叫广播控制
        cfdLinkDevice.mCallSingleControl = (paramValues and 0b000_0000_0000_0000_1111_1100_0000_0000u) shr 10  // 呼叫单一控制
        cfdLinkDevice.mPowerType = (paramValues and 0b000_0000_0000_0001_0000_0000_0000_0000u) shr 16  // 电源类型
        cfdLinkDevice.mBatteryLevel = (paramValues and 0b000_0000_0000_1110_0000_0000_0000_0000u) shr 17  // 电池电量
        cfdLinkDevice.mBatteryVoltage = (paramValues and 0b001_1111_1111_0000_0000_0000_0000_0000u) shr 20  // 电池电压
    }

    // 公属性1-第5位UInt
    private fun parseAttribute1Word4(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Each byte of the word is one version number, taken low byte first and converted to Int,
        // so each value is 0 to 255. For example, 0x02010302 gives a main version of 2, a child
        // version of 3, an earphone main version of 1 and an earphone child version of 2.
        cfdLinkDevice.mMainStationUpgradeFileMainVersion = (paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u).toInt()  // 主升级文件主版本号
        cfdLinkDevice.mMainStationUpgradeFileChildVersion = ((paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u) shr 8).toInt()  // 主升级文件子版本号
        cfdLinkDevice.mEarphoneStationUpgradeFileMainVersion = ((paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u) shr 16).toInt()  // 耳机升级文件主版本号
        cfdLinkDevice.mEarphoneStationUpgradeFileChildVersion = ((paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u) shr 24).toInt()  // 耳机升级文件子版本号
    }

    // "公属性2"解析
    private fun parseAttribute2(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        value: ByteArray,
    ) {
        // As with block 1, the dump is logged whatever the length turns out to be.
        LogUtil.d("Nickel WiTalk9BaseAttrId parseAttribute2 value = ${WiTalk9BaseCompactAttributesBean.bytesToHex(value, false)}")
        // Only a 36-byte block, nine 32-bit words, is decoded. Any other length changes nothing on
        // the device.
        if (value.size == 36) {
            cfdLinkDevice.mAttribute2ByteArray = value
            val valuesUInt = NumberConverterUtils.byteArrayToUIntArray(value, ByteOrder.LITTLE_ENDIAN)
            // Each helper receives one word by zero-based index, and the number in each helper
            // name matches that index.
            parseAttribute2Word0(cfdLinkDevice, valuesUInt[0])
            parseAttribute2Word1(cfdLinkDevice, valuesUInt[1])
            parseAttribute2Word3(cfdLinkDevice, valuesUInt[3])
            parseAttribute2Word4(cfdLinkDevice, valuesUInt[4])
            parseAttribute2Word5(cfdLinkDevice, valuesUInt[5])
            parseAttribute2Word6(cfdLinkDevice, valuesUInt[6])
            parseAttribute2Word7(cfdLinkDevice, valuesUInt[7])
            parseAttribute2Word8(cfdLinkDevice, valuesUInt[8])
        }
    }

    // 公属性2-第1位UInt
    private fun parseAttribute2Word0(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Ten single-bit flags sit in bits 0 to 9, each 0 or 1; bits 10 to 31 are not read. For
        // example, a word of 0x30 sets the Bluetooth flag (bit 4) and the NFC flag (bit 5) to 1
        // and the other eight to 0.
        cfdLinkDevice.mWebDhcpSwitch = paramValues and 0b000_0000_0000_0000_0000_0000_0000_0001u  // Web控制DHCP开关
        cfdLinkDevice.mIsSlaveDevice = (paramValues and 0b000_0000_0000_0000_0000_0000_0000_0010u) shr 1  // 是否是从设备
        cfdLinkDevice.mMasterAndSlaveDhcpSwitch = (paramValues and 0b000_0000_0000_0000_0000_0000_0000_0100u) shr 2  // 主从设备DHCP开关
        cfdLinkDevice.mRoamingSate = (paramValues and 0b000_0000_0000_0000_0000_0000_0000_1000u) shr 3  // 漫游状态
        cfdLinkDevice.mIsBluetoothOn = (paramValues and 0b000_0000_0000_0000_0000_0000_0001_0000u) shr 4  // 蓝牙是否打开
        cfdLinkDevice.mIsNfcOn = (paramValues and 0b000_0000_0000_0000_0000_0000_0010_0000u) shr 5  // NFC是否打开
        cfdLinkDevice.mIsWebControlGetValidIp = (paramValues and 0b000_0000_0000_0000_0000_0000_0100_0000u) shr 6  // Web控制是否获取有效IP
        cfdLinkDevice.mIsMasterSlaveControlGetValidIp = (paramValues and 0b000_0000_0000_0000_0000_0000_1000_0000u) shr 7  // 主从设备控制是否获取有效IP
        cfdLinkDevice.mIsWebIpConflict = (paramValues and 0b000_0000_0000_0000_0000_0001_0000_0000u) shr 8  // Web IP 是否冲突
        cfdLinkDevice.mIsMasterSlaveControlIpConflict = (paramValues and 0b000_0000_0000_0000_0000_0010_0000_0000u) shr 9  // 主从设备控制IP 是否冲突
    }

    // 公属性2-第2位UInt
    private fun parseAttribute2Word1(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Pair state is in bits 0-2, the paired count in bits 3-7 (0 to 31) and the delete state
        // in bits 8-10. Bits 11 to 26 are a single 16-bit field read as one number. For example,
        // 0x00000810 gives a paired count of 2 and a selection value of 1.
        cfdLinkDevice.mPairEarphoneState = paramValues and 0b000_0000_0000_0000_0000_0000_0000_0111u  // 配对耳机状态
        cfdLinkDevice.mPairedEarphoneCount = (paramValues and 0b000_0000_0000_0000_0000_0000_1111_1000u) shr 3  // 已配对耳机数量
        cfdLinkDevice.mDeleteEarphoneState = (paramValues and 0b000_0000_0000_0000_0000_0111_0000_0000u) shr 8  // 删除耳机状态
        cfdLinkDevice.mSixteenEarphoneIsSelectedDelete = (paramValues and 0b000_0111_1111_1111_1111_1000_0000_0000u) shr 11  // 16个耳机是否被选中删除
    }

    // 公属性2-第3位UInt
    private fun parseAttribute2Word2(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
    }

    // 公属性2-第4位UInt
    private fun parseAttribute2Word3(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        val webControlIP1 = paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u
        val webControlIP2 =
            paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8
        val webControlIP3 =
            paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16
        val webControlIP4 =
            paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24

        cfdLinkDevice.mWebControlIp = "${webControlIP1}" + "." + "${webControlIP2}" + "." + "${webControlIP3}" + "." + "${webControlIP4}"
    }

    // 公属性2-第5位UInt
    private fun parseAttribute2Word4(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        val webControlSubnetMask1 = paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u
        val webControlSubnetMask2 =
            paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8
        val webControlSubnetMask3 =
            paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16
        val webControlSubnetMask4 =
            paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24

        cfdLinkDevice.mWebControlSubnetMask =
            "${webControlSubnetMask1}" + "." + "${webControlSubnetMask2}" + "." + "${webControlSubnetMask3}" + "." + "${webControlSubnetMask4}"
    }

    // 公属性2-第6位UInt
    private fun parseAttribute2Word5(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        val webControlGateway1 = paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u
        val webControlGateway2 =
            paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8
        val webControlGateway3 =
            paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16
        val webControlGateway4 =
            paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24

        cfdLinkDevice.mWebControlGateway =
            "${webControlGateway1}" + "." + "${webControlGateway2}" + "." + "${webControlGateway3}" + "." + "${webControlGateway4}"
    }

    // 公属性2-第7位UInt
    private fun parseAttribute2Word6(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // The master and slave address uses the identical low-byte-first layout as the web control
        // address in word 3.
        val masterAndSlaveIp1 = paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u
        val masterAndSlaveIp2 =
            paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8
        val masterAndSlaveIp3 =
            paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16
        val masterAndSlaveIp4 =
            paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24

        cfdLinkDevice.mMasterAndSlaveIp =
            "${masterAndSlaveIp1}" + "." + "${masterAndSlaveIp2}" + "." + "${masterAndSlaveIp3}" + "." + "${masterAndSlaveIp4}"
    }

    // 公属性2-第8位UInt
    private fun parseAttribute2Word7(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // The master and slave subnet mask is decoded the same way, from word 7.
        val masterAndSlaveSubnetMask1 = paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u
        val masterAndSlaveSubnetMask2 =
            paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8
        val masterAndSlaveSubnetMask3 =
            paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16
        val masterAndSlaveSubnetMask4 =
            paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24

        cfdLinkDevice.mMasterAndSlaveSubnetMask =
            "${masterAndSlaveSubnetMask1}" + "." + "${masterAndSlaveSubnetMask2}" + "." + "${masterAndSlaveSubnetMask3}" + "." + "${masterAndSlaveSubnetMask4}"
    }

    /// 公属性2-第9位UInt
    private fun parseAttribute2Word8(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // This last word of block 2 follows the same pattern and produces the master and slave
        // gateway string.
        val masterAndSlaveGateway1 = paramValues and 0b000_0000_0000_0000_0000_0000_1111_1111u
        val masterAndSlaveGateway2 =
            paramValues and 0b000_0000_0000_0000_1111_1111_0000_0000u shr 8
        val masterAndSlaveGateway3 =
            paramValues and 0b000_0000_1111_1111_0000_0000_0000_0000u shr 16
        val masterAndSlaveGateway4 =
            paramValues and 0b1111_1111_0000_0000_0000_0000_0000_0000u shr 24

        cfdLinkDevice.mMasterAndSlaveGateway =
            "${masterAndSlaveGateway1}" + "." + "${masterAndSlaveGateway2}" + "." + "${masterAndSlaveGateway3}" + "." + "${masterAndSlaveGateway4}"
    }

    // "公属性3"解析
    private fun parseAttribute3(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        value: ByteArray,
    ) {
        // As in the other blocks, the dump is logged before the length check.
        LogUtil.d("Nickel WiTalk9BaseAttrId parseAttribute3 value = ${WiTalk9BaseCompactAttributesBean.bytesToHex(value, false)}")
        // Only a 28-byte block, seven 32-bit words, is decoded. Any other length leaves all preset
        // counts unchanged.
        if (value.size == 28) {
            cfdLinkDevice.mAttribute3ByteArray = value
            val valuesUInt = NumberConverterUtils.byteArrayToUIntArray(value, ByteOrder.LITTLE_ENDIAN)
            parseAttribute3Word0(cfdLinkDevice, valuesUInt[0])
            parseAttribute3Word1(cfdLinkDevice, valuesUInt[1])
            parseAttribute3Word2(cfdLinkDevice, valuesUInt[2])
            parseAttribute3Word3(cfdLinkDevice, valuesUInt[3])
            parseAttribute3Word4(cfdLinkDevice, valuesUInt[4])
            parseAttribute3Word5(cfdLinkDevice, valuesUInt[5])
            parseAttribute3Word6(cfdLinkDevice, valuesUInt[6])
        }
    }

    // 公属性3-第1位UInt
    private fun parseAttribute3Word0(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // The preset type is two bits, 0 to 3, and bits 2 to 21 are not read. The two counts sit
        // in bits 22-26 and 27-31, five bits each, so each ranges from 0 to 31. For example,
        // 0x08400001 gives type 1, an earphone count of 1 and a leader count of 1.
        cfdLinkDevice.mPresetGroupType = paramValues and 0b000_0000_0000_0000_0000_0000_0000_0011u  // 预设组类型
        cfdLinkDevice.mCustomerPresetDirectorEarphoneCount = (paramValues and 0b000_0111_1100_0000_0000_0000_0000_0000u) shr 22  // 自定义预设主管耳机人数
        cfdLinkDevice.mCustomerPresetDirectorLeaderCount = (paramValues and 0b1111_1000_0000_0000_0000_0000_0000_0000u) shr 27  // 自定义预设主管组长人数
    }

    // 公属性3-第2位UInt
    private fun parseAttribute3Word1(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // This word holds six 5-bit counts at bits 0, 5, 10, 15, 20 and 25, each 0 to 31; bits 30
        // and 31 are not read. Words 1 to 6 all share this slot layout, and only the preset and
        // role behind each slot changes. For example, 0x00000043 gives 3 earphones and 2 leaders
        // for the first pair.
        cfdLinkDevice.mCustomerPresetBroadcastingEarphoneCount = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // 自定义预设广播耳机人数
        cfdLinkDevice.mCustomerPresetBroadcastingLeaderCount = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 自定义预设广播组长人数
        cfdLinkDevice.mCustomerPresetProductionEarphoneCount = (paramValues and 0b000_0000_0000_0000_0111_1100_0000_0000u) shr 10  // 自定义预设制作耳机人数
        cfdLinkDevice.mCustomerPresetProductionLeaderCount = (paramValues and 0b000_0000_0000_1111_1000_0000_0000_0000u) shr 15  // 自定义预设制作组长人数
        cfdLinkDevice.mCustomerPresetPhotographyEarphoneCount = (paramValues and 0b000_0001_1111_0000_0000_0000_0000_0000u) shr 20  // 自定义预设摄影耳机人数
        cfdLinkDevice.mCustomerPresetPhotographyLeaderCount = (paramValues and 0b0011_1110_0000_0000_0000_0000_0000_0000u) shr 25  // 自定义预设摄影组长人数
    }

    // 公属性3-第3位UInt
    private fun parseAttribute3Word2(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // This word has the same six-slot layout as word 1 and continues the custom preset with
        // three more role pairs.
        cfdLinkDevice.mCustomerPresetAudioEarphoneCount = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // 自定义预设音频耳机人数
        cfdLinkDevice.mCustomerPresetAudioLeaderCount = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 自定义预设音频组长人数
        cfdLinkDevice.mCustomerPresetLightingEarphoneCount = (paramValues and 0b000_0000_0000_0000_0111_1100_0000_0000u) shr 10  // 自定义预设灯光耳机人数
        cfdLinkDevice.mCustomerPresetLightingLeaderCount = (paramValues and 0b000_0000_0000_1111_1000_0000_0000_0000u) shr 15  // 自定义预设灯光组长人数
        cfdLinkDevice.mCustomerPresetTechnicalEarphoneCount = (paramValues and 0b000_0001_1111_0000_0000_0000_0000_0000u) shr 20  // 自定义预设技术耳机人数
        cfdLinkDevice.mCustomerPresetTechnicalLeaderCount = (paramValues and 0b0011_1110_0000_0000_0000_0000_0000_0000u) shr 25  // 自定义预设技术组长人数
    }

    // 公属性3-第4位UInt
    private fun parseAttribute3Word3(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // The film preset starts here, again in the six 5-bit slots, and carries on into the first
        // four slots of word 4.
        cfdLinkDevice.mMoviePresetDirectorEarphoneCount = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // 电影预设主管耳机人数
        cfdLinkDevice.mMoviePresetDirectorLeaderCount = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 电影预设主管组长人数
        cfdLinkDevice.mMoviePresetProductionEarphoneCount = (paramValues and 0b000_0000_0000_0000_0111_1100_0000_0000u) shr 10  // 电影预设制作耳机人数
        cfdLinkDevice.mMoviePresetProductionLeaderCount = (paramValues and 0b000_0000_0000_1111_1000_0000_0000_0000u) shr 15  // 电影预设制作组长人数
        cfdLinkDevice.mMoviePresetPhotographyEarphoneCount = (paramValues and 0b000_0001_1111_0000_0000_0000_0000_0000u) shr 20  // 电影预设摄影耳机人数
        cfdLinkDevice.mMoviePresetPhotographyLeaderCount = (paramValues and 0b0011_1110_0000_0000_0000_0000_0000_0000u) shr 25  // 电影预设摄影组长人数
    }

    // 公属性3-第5位UInt
    private fun parseAttribute3Word4(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // This word finishes the film preset in slots 1 to 4, then uses slots 5 and 6 to start the
        // stage preset, which continues in word 5.
        cfdLinkDevice.mMoviePresetAudioEarphoneCount = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // 电影预设音频耳机人数
        cfdLinkDevice.mMoviePresetAudioLeaderCount = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 电影预设音频组长人数
        cfdLinkDevice.mMoviePresetLightingEarphoneCount = (paramValues and 0b000_0000_0000_0000_0111_1100_0000_0000u) shr 10  // 电影预设灯光耳机人数
        cfdLinkDevice.mMoviePresetLightingLeaderCount = (paramValues and 0b000_0000_0000_1111_1000_0000_0000_0000u) shr 15  // 电影预设灯光组长人数
        cfdLinkDevice.mStagePresetDirectorEarphoneCount = (paramValues and 0b000_0001_1111_0000_0000_0000_0000_0000u) shr 20  // 舞台预设主管耳机人数
        cfdLinkDevice.mStagePresetDirectorLeaderCount = (paramValues and 0b0011_1110_0000_0000_0000_0000_0000_0000u) shr 25  // 舞台预设主管组长人数
    }

    // 公属性3-第6位UInt
    private fun parseAttribute3Word5(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // All six slots of this word are stage preset counts, in broadcast, photography and
        // lighting pairs.
        cfdLinkDevice.mStagePresetBroadcastingEarphoneCount = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // 舞台预设广播耳机人数
        cfdLinkDevice.mStagePresetBroadcastingLeaderCount = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 舞台预设广播组长人数
        cfdLinkDevice.mStagePresetPhotographyEarphoneCount = (paramValues and 0b000_0000_0000_0000_0111_1100_0000_0000u) shr 10  // 舞台预设摄影耳机人数
        cfdLinkDevice.mStagePresetPhotographyLeaderCount = (paramValues and 0b000_0000_0000_1111_1000_0000_0000_0000u) shr 15  // 舞台预设摄影组长人数
        cfdLinkDevice.mStagePresetLightingEarphoneCount = (paramValues and 0b000_0001_1111_0000_0000_0000_0000_0000u) shr 20  // 舞台预设灯光耳机人数
        cfdLinkDevice.mStagePresetLightingLeaderCount = (paramValues and 0b0011_1110_0000_0000_0000_0000_0000_0000u) shr 25  // 舞台预设灯光组长人数
    }

    // 公属性3-第7位UInt
    private fun parseAttribute3Word6(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // This is the last word of block 3. The technical pair uses the same bit positions, 20 and
        // 25, as slots 5 and 6 in the other words.
        cfdLinkDevice.mActivitiesPresetDirectorEarphoneCount = paramValues and 0b000_0000_0000_0000_0000_0000_0001_1111u  // 活动预设主管耳机人数
        cfdLinkDevice.mActivitiesPresetDirectorLeaderCount = (paramValues and 0b000_0000_0000_0000_0000_0011_1110_0000u) shr 5  // 活动预设主管组长人数
        cfdLinkDevice.mActivitiesPresetPhotographyEarphoneCount = (paramValues and 0b000_0000_0000_0000_0111_1100_0000_0000u) shr 10  // 活动预设摄影耳机人数
        cfdLinkDevice.mActivitiesPresetPhotographyLeaderCount = (paramValues and 0b000_0000_0000_1111_1000_0000_0000_0000u) shr 15  // 活动预设摄影组长人数
        cfdLinkDevice.mActivitiesPresetTechnicalEarphoneCount = (paramValues and 0b000_0001_1111_0000_0000_0000_0000_0000u) shr 20  // 活动预测技术耳机人数
        cfdLinkDevice.mActivitiesPresetTechnicalLeaderCount = (paramValues and 0b0011_1110_0000_0000_0000_0000_0000_0000u) shr 25  // 活动预测技术组长人数
    }

    /**
     * 解析一体五的16个耳机属性
     */
    private fun parseSixteenEarphoneAttrs(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        valueByteList: Array<ByteArray>,
    ) {
        // The list is cleared and rebuilt, so it ends with exactly one bean per slot, 16 after a
        // full message. The name parsers check this size. Names that arrive before this message
        // are stored as raw bytes and applied again once the beans are rebuilt.
        cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList.clear()
        // The raw 6-byte records are kept on the device alongside the decoded beans that are built
        // from them.
        cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeBytes = valueByteList
        valueByteList.forEach { bytes ->
            val valuesUShort = NumberConverterUtils.byteArrayToUShortArray(bytes, false)
            // Each record is logged in hex as it is converted, one line per record.
            LogUtil.d("Nickel", "parseSixteenEarphoneAttrs element = ${WiTalk9BaseCompactAttributesBean.bytesToHex(bytes, false)}")
            // One bean is built per record from that record's converted values, and it is appended
            // in record order.
            val earphoneAttributesBean = WiTalk9BaseEarphoneAttributesBean(valuesUShort)
            cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList.add(earphoneAttributesBean)
        }
        // 重新应用已保存的耳机名称和角色组名称
        cfdLinkDevice.mEarphonePrivateMessage.mOneToEightEarphoneNameList?.let { parseOneToEightEarphoneName(cfdLinkDevice, it) }
        // The 9-to-16 name block applies only when the list holds exactly 16 beans, which the
        // 96-byte path always produces.
        cfdLinkDevice.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList?.let { parseNineToSixteenEarphoneName(cfdLinkDevice, it) }
        // Role group names are applied by list position as well, so they overwrite mGroupName on
        // the first eight beans after every rebuild.
        cfdLinkDevice.mEarphonePrivateMessage.mNewRoleGroupNameList?.let { parseOneToEightNewRoleGroupsName(cfdLinkDevice, it) }
    }

    /**
     * 解析一体五的1-8号耳机名称
     */
    private fun parseOneToEightEarphoneName(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        valueStringList: Array<ByteArray>,
    ) {
        // A block that does not have eight fields is dropped completely and not stored.
        if (valueStringList.size == 8) {
            // The block is stored before the list size is checked, so a block that arrives before
            // the earphone records can be applied later by parseSixteenEarphoneAttrs.
            cfdLinkDevice.mEarphonePrivateMessage.mOneToEightEarphoneNameList = valueStringList
            // With eight or more beans, names 1 to 8 are applied at once. With fewer beans, no
            // names are applied and they wait in storage for the next rebuild.
            if (cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList.size >= 8) {
                (0 until 8).forEach { index ->
                    cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList[index].mName =  byteArrayToString(valueStringList[index])
                }
            }
        }
    }

    /**
     * 解析一体五的9-16号耳机名称
     */
    private fun parseNineToSixteenEarphoneName(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        valueStringList: Array<ByteArray>,
    ) {
        // As with the first name block, a block of any other size is neither stored nor applied.
        if (valueStringList.size == 8) {
            // The block is stored first so it can be applied again after the earphone list is
            // rebuilt.
            cfdLinkDevice.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList = valueStringList
            // This needs exactly 16 beans. Field index - 8 maps list position 8 to field 0, so
            // position 11 receives field 3.
            if (cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16) {
                (8 until 16).forEach { index ->
                    cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList[index].mName =  byteArrayToString(valueStringList[index - 8])
                }
            }
        }
    }

    /**
     * 解析一体五的1-8号角色组名称
     */
    private fun parseOneToEightNewRoleGroupsName(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        valueStringList: Array<ByteArray>,
    ) {
        // A block of any other size is ignored, and the previously stored group names stay as they
        // were.
        if (valueStringList.size == 8) {
            cfdLinkDevice.mEarphonePrivateMessage.mNewRoleGroupNameList = valueStringList
            // Unlike the earphone names, each field is applied on its own whenever its position
            // exists, so a list of five beans receives five group names and the other three fields
            // wait in storage.
            valueStringList.forEachIndexed { index, bytes ->
                if (cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList.size > index) {
                    val bean = cfdLinkDevice.mEarphonePrivateMessage.mEarphoneAttributeList[index]
                    // All zero bytes are removed here, not only the trailing ones. Kotlin's
                    // String(ByteArray) then decodes the rest as UTF-8, so a field with only zero
                    // bytes gives an empty name.
                    bean.mGroupName = String(bytes.filter { byte ->
                        byte != 0.toByte()
                    }.toByteArray())
                }
            }
        }
    }


    /**
     * 解析一体五的1-16号角色组风格和频道编号
     */
    private fun parseSixteenGroupStyleAndChannelNumber(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        value: ByteArray,
    ) {
        // Only 24 bytes, six 32-bit words, is decoded, and the words are taken in fixed order 0 to
        // 5. Any other length leaves the group tables and the stored raw bytes unchanged.
        if (value.size == 24) {
            // The raw payload is kept on the device before decoding, as the same array reference.
            cfdLinkDevice.mEarphonePrivateMessage.mRoleGroupStyleAndChannelNumberBytes = value
            val valuesUInt = NumberConverterUtils.byteArrayToUIntArray(value, ByteOrder.LITTLE_ENDIAN)
            // 1-8号角色组的风格
            parseOneToEightRoleGroupStyle(cfdLinkDevice, valuesUInt[0])
            // 9-16号角色组的风格
            parseNineToSixteenRoleGroupStyle(cfdLinkDevice, valuesUInt[1])
            // 1-8号角色组的频道编号
            parseOneToEightRoleGroupChannelNumber(cfdLinkDevice, valuesUInt[2])
            // 9-16号角色组的频道编号
            parseNineToSixteenRoleGroupChannelNumber(cfdLinkDevice, valuesUInt[3])
            // 角色组的发言权限
            parseSixteenRoleGroupSpeakPermission(cfdLinkDevice, valuesUInt[4])
            // Word 5 carries the remaining group status fields, which parseUIntFive decodes.
            parseUIntFive(cfdLinkDevice, valuesUInt[5])
        }

    }

    // 一体五的1-8号角色组的风格
    private fun parseOneToEightRoleGroupStyle(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Eight 4-bit styles, one per nibble upward from bit 0, each 0 to 15, cover the first
        // eight groups. For example, a word of 0x00000021 gives a director style of 1 and a
        // broadcasting style of 2.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupStyle = paramValues and 0b0000_0000_0000_0000_0000_0000_0000_1111u  // 主管组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupStyle =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_1111_0000u) shr 4  // 广播组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupStyle =
            (paramValues and 0b0000_0000_0000_0000_0000_1111_0000_0000u) shr 8  // 制作组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupStyle =
            (paramValues and 0b0000_0000_0000_0000_1111_0000_0000_0000u) shr 12  // 摄影组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupStyle =
            (paramValues and 0b0000_0000_0000_1111_0000_0000_0000_0000u) shr 16  // 音频组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupStyle =
            (paramValues and 0b0000_0000_1111_0000_0000_0000_0000_0000u) shr 20  // 灯光组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupStyle =
            (paramValues and 0b0000_1111_0000_0000_0000_0000_0000_0000u) shr 24  // 技术组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupStyle =
            (paramValues and 0b1111_0000_0000_0000_0000_0000_0000_0000u) shr 28  // 未分配组风格


        // 把角色组风格的属性设置到 mGroupStyleArray 数组里
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[0] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupStyle.toInt() // 主管组风格
        // Indexes 0 to 7 of mGroupStyleArray follow nibble order, so index n holds bits 4n to
        // 4n+3. The named fields and the array are written from the same values, so a change to
        // one mapping needs the matching change to the other.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[1] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupStyle.toInt() // 广播组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[2] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupStyle.toInt() // 制作组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[3] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupStyle.toInt() // 摄影组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[4] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupStyle.toInt() // 音频组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[5] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupStyle.toInt() // 灯光组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[6] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupStyle.toInt() // 技术组风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[7] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupStyle.toInt() // 未分配组风格
    }

    // 一体五的9-16号角色组的风格
    private fun parseNineToSixteenRoleGroupStyle(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Groups 9 to 16 use the same nibble layout. They fill indexes 8 to 15 of the same array,
        // so words 0 and 1 together cover all 16 slots. For example, a word of 0xF0000000 gives
        // the eighth new group a style of 15 and every other group 0.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneStyle =
            paramValues and 0b0000_0000_0000_0000_0000_0000_0000_1111u  // 新增角色组1风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoStyle =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_1111_0000u) shr 4  // 新增角色组2风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeStyle =
            (paramValues and 0b0000_0000_0000_0000_0000_1111_0000_0000u) shr 8  // 新增角色组3风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourStyle =
            (paramValues and 0b0000_0000_0000_0000_1111_0000_0000_0000u) shr 12  // 新增角色组4风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveStyle =
            (paramValues and 0b0000_0000_0000_1111_0000_0000_0000_0000u) shr 16  // 新增角色组5风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixStyle =
            (paramValues and 0b0000_0000_1111_0000_0000_0000_0000_0000u) shr 20  // 新增角色组6风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenStyle =
            (paramValues and 0b0000_1111_0000_0000_0000_0000_0000_0000u) shr 24  // 新增角色组7风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightStyle =
            (paramValues and 0b1111_0000_0000_0000_0000_0000_0000_0000u) shr 28  // 新增角色组8风格


        // 把角色组风格的属性设置到 mGroupStyleArray 数组里
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[8] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneStyle.toInt() // 新增角色组1风格
        // The index is 8 plus the nibble number, so nibble 3 (bits 12 to 15) lands at index 11.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[9] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoStyle.toInt() // 新增角色组2风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[10] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeStyle.toInt() // 新增角色组3风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[11] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourStyle.toInt() // 新增角色组4风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[12] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveStyle.toInt() // 新增角色组5风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[13] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixStyle.toInt() // 新增角色组6风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[14] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenStyle.toInt() // 新增角色组7风格
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupStyleArray[15] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightStyle.toInt() // 新增角色组8风格
    }

    // 一体五的1-8号角色组的频道编号
    private fun parseOneToEightRoleGroupChannelNumber(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Channel numbers use the same nibble layout as the styles, each 0 to 15. For example, a
        // word of 0x00000300 gives the production group channel 3 and every other group 0.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupGroupChannelNumber =
            paramValues and 0b0000_0000_0000_0000_0000_0000_0000_1111u  // 主管组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupChannelNumber =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_1111_0000u) shr 4  // 广播组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupChannelNumber =
            (paramValues and 0b0000_0000_0000_0000_0000_1111_0000_0000u) shr 8  // 制作组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupChannelNumber =
            (paramValues and 0b0000_0000_0000_0000_1111_0000_0000_0000u) shr 12  // 摄影组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupChannelNumber =
            (paramValues and 0b0000_0000_0000_1111_0000_0000_0000_0000u) shr 16  // 音频组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupChannelNumber =
            (paramValues and 0b0000_0000_1111_0000_0000_0000_0000_0000u) shr 20  // 灯光组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupChannelNumber =
            (paramValues and 0b0000_1111_0000_0000_0000_0000_0000_0000u) shr 24  // 技术组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupChannelNumber =
            (paramValues and 0b1111_0000_0000_0000_0000_0000_0000_0000u) shr 28  // 未分配组频道编号

        // 把角色组频道编号的属性设置到 mGroupChannelArray 数组里
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[0] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupGroupChannelNumber.toInt() // 主管组频道编号
        // mGroupChannelArray indexes 0 to 7 mirror the eight named channel fields in nibble order.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[1] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupChannelNumber.toInt() // 广播组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[2] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupChannelNumber.toInt() // 制作组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[3] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupChannelNumber.toInt() // 摄影组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[4] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupChannelNumber.toInt() // 音频组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[5] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupChannelNumber.toInt() // 灯光组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[6] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupChannelNumber.toInt() // 技术组频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[7] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupChannelNumber.toInt() // 未分配组频道编号
    }

    // 一体五的9-16号角色组的频道编号
    private fun parseNineToSixteenRoleGroupChannelNumber(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // The new role groups' channel numbers come from word 3 with the same nibble layout, and
        // they fill indexes 8 to 15 of the channel array.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneChannelNumber =
            paramValues and 0b0000_0000_0000_0000_0000_0000_0000_1111u  // 新增角色组1 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoChannelNumber =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_1111_0000u) shr 4  // 新增角色组2 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeChannelNumber =
            (paramValues and 0b0000_0000_0000_0000_0000_1111_0000_0000u) shr 8  // 新增角色组3 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourChannelNumber =
            (paramValues and 0b0000_0000_0000_0000_1111_0000_0000_0000u) shr 12  // 新增角色组4 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveChannelNumber =
            (paramValues and 0b0000_0000_0000_1111_0000_0000_0000_0000u) shr 16  // 新增角色组5 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixChannelNumber =
            (paramValues and 0b0000_0000_1111_0000_0000_0000_0000_0000u) shr 20  // 新增角色组6 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenChannelNumber =
            (paramValues and 0b0000_1111_0000_0000_0000_0000_0000_0000u) shr 24  // 新增角色组7 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightChannelNumber =
            (paramValues and 0b1111_0000_0000_0000_0000_0000_0000_0000u) shr 28  // 新增角色组8 频道编号


        // 把角色组频道编号的属性设置到 mGroupChannelArray 数组里
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[8] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneChannelNumber.toInt() // 新增角色组1 频道编号
        // Index 8 plus the nibble number again gives each new group's slot in mGroupChannelArray.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[9] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoChannelNumber.toInt() // 新增角色组2 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[10] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeChannelNumber.toInt() // 新增角色组3 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[11] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourChannelNumber.toInt() // 新增角色组4 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[12] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveChannelNumber.toInt() // 新增角色组5 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[13] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixChannelNumber.toInt() // 新增角色组6 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[14] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenChannelNumber.toInt() // 新增角色组7 频道编号
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupChannelArray[15] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightChannelNumber.toInt() // 新增角色组8 频道编号
    }

    // 一体五的16个角色组的发言权限
    private fun parseSixteenRoleGroupSpeakPermission(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Sixteen 2-bit permissions fill the whole word, with group n at bits 2n and 2n+1, so each
        // value is 0 to 3. For example, a word of 0x0000000E gives the director group 2 and the
        // broadcasting group 3.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupSpeakPermission =
            paramValues and 0b0000_0000_0000_0000_0000_0000_0000_0011u  // 主管组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_0000_1100u) shr 2  // 广播组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_0011_0000u) shr 4  // 制作组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_0000_0000_1100_0000u) shr 6  // 摄影组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_0000_0011_0000_0000u) shr 8  // 音频组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_0000_1100_0000_0000u) shr 10  // 灯光组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_0011_0000_0000_0000u) shr 12  // 技术组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupSpeakPermission =
            (paramValues and 0b0000_0000_0000_0000_1100_0000_0000_0000u) shr 14  // 未分配组的发言权限

        // The new role groups continue at bit 16, so new group k (1 to 8) sits at bits 14+2k and
        // 15+2k. Group 8 uses the top two bits and is shifted by 30.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneSpeakPermission =
            (paramValues and 0b0000_0000_0000_0011_0000_0000_0000_0000u) shr 16  // 新增角色组1 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoSpeakPermission =
            (paramValues and 0b0000_0000_0000_1100_0000_0000_0000_0000u) shr 18  // 新增角色组2 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeSpeakPermission =
            (paramValues and 0b0000_0000_0011_0000_0000_0000_0000_0000u) shr 20  // 新增角色组3 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourSpeakPermission =
            (paramValues and 0b0000_0000_1100_0000_0000_0000_0000_0000u) shr 22  // 新增角色组4 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveSpeakPermission =
            (paramValues and 0b0000_0011_0000_0000_0000_0000_0000_0000u) shr 24  // 新增角色组5 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixSpeakPermission =
            (paramValues and 0b0000_1100_0000_0000_0000_0000_0000_0000u) shr 26  // 新增角色组6 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenSpeakPermission =
            (paramValues and 0b0011_0000_0000_0000_0000_0000_0000_0000u) shr 28  // 新增角色组7 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightSpeakPermission =
            (paramValues and 0b1100_0000_0000_0000_0000_0000_0000_0000u) shr 30  // 新增角色组8 的发言权限


        // 把角色组发言权限的属性设置到 mGroupSpeakPermissionArray 数组里
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[0] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mDirectorGroupSpeakPermission.toInt() // 主管组的发言权限
        // Unlike styles and channels, which span two words, this one word fills all sixteen
        // permission slots, indexes 0 to 15, in bit order.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[1] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mBroadcastingGroupSpeakPermission.toInt() // 广播组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[2] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mProductionGroupSpeakPermission.toInt() // 制作组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[3] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mPhotographyGroupSpeakPermission.toInt() // 摄影组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[4] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mAudioGroupSpeakPermission.toInt() // 音频组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[5] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mLightGroupSpeakPermission.toInt() // 灯光组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[6] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mTechnicalGroupSpeakPermission.toInt() // 技术组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[7] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotAssignedGroupSpeakPermission.toInt() // 未分配组的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[8] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOneSpeakPermission.toInt() // 新增角色组1 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[9] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupTwoSpeakPermission.toInt() // 新增角色组2 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[10] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupThreeSpeakPermission.toInt() // 新增角色组3 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[11] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFourSpeakPermission.toInt() // 新增角色组4 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[12] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupFiveSpeakPermission.toInt() // 新增角色组5 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[13] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSixSpeakPermission.toInt() // 新增角色组6 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[14] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupSevenSpeakPermission.toInt() // 新增角色组7 的发言权限
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[15] =
            cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupEightSpeakPermission.toInt() // 新增角色组8 的发言权限
    }

    /**
     * Decodes word 5 of the 24-byte group message into three status fields on the shared group
     * bean.
     */
    private fun parseUIntFive(
        cfdLinkDevice: WiTalk9BaseCompactAttributesBean,
        paramValues: UInt,
    ) {
        // Bits 0-7 form one 8-bit value (0 to 255), bits 8-11 a 4-bit value (0 to 15) and bit 12 a
        // single flag; bits 13 to 31 are not read. For example, 0x00001203 gives 3, 2 and 1.
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupExist =
            paramValues and 0b0000_0000_0000_0000_0000_0000_1111_1111u  // 新增角色组是否已存在
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupOperate =
            (paramValues and 0b0000_0000_0000_0000_0000_1111_0000_0000u) shr 8  // 对新增的角色组操作
        cfdLinkDevice.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNotGroupChannelState =
            (paramValues and 0b0000_0000_0000_0000_0001_0000_0000_0000u) shr 12  // 未分组频道状态
    }

    /**
     * Turns a fixed-width name field into text by dropping every zero byte, wherever it sits, and
     * decoding the remaining bytes as UTF-8. For example, a 13-byte field holding "Cam1" followed
     * by nine zero bytes gives "Cam1".
     */
    private fun byteArrayToString(byteArray: ByteArray): String {
        val array = byteArray.filter { byte ->
            byte != 0.toByte()
        }.toByteArray()
        // A field with no nonzero bytes returns an empty string at once and never reaches the
        // charset decoding.
        return if (array.isEmpty()) {
            ""
        } else {
            String(array, charset("UTF-8"))
        }

    }

}
