/*
 * Keeps a private message's earphone data in decoded form, as attribute beans and the
 * sixteen-group bean, and in raw byte form; the class has no code to keep the two in step.
 */
package com.valvolia.device.bean

class WiTalk9BasePrivateMessageBean {
    var mEarphoneAttributeList = mutableListOf<WiTalk9BaseEarphoneAttributesBean>()
    var mEarphoneAttributeBytes = arrayOf<ByteArray>()
    var mOneToEightEarphoneNameList = arrayOf<ByteArray>()
    var mNineToSixteenEarphoneNameList = arrayOf<ByteArray>()
    var mNewRoleGroupNameList = arrayOf<ByteArray>()
    var mSixteenGroupStyleAndChannelNumberBean = WiTalk9BaseSixteenGroupStyleAndChannelNumberBean()
    var mRoleGroupStyleAndChannelNumberBytes = byteArrayOf()


}
