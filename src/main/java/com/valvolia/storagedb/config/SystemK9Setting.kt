/*
 * Persists miscellaneous device settings through MMKVHelper, each property mapping to one key with
 * a fixed default that is read and written on every access. The frame-rate text and index are
 * separate keys that nothing here keeps consistent, so callers that change one need to update the
 * other.
 */
package com.valvolia.storagedb.config

import com.valvolia.storagekit.MMKVHelper

object SystemK9Setting {
    val TAG: String = "SystemK9Setting"

    //杂项设置
    //帧率的设置以及记录
    var fPTextBySync: String
        get() = MMKVHelper.decodeString("FrameRateText", "23.98")
        set(value) = MMKVHelper.encodeString("FrameRateText", value)

    var fPIndexBySync: Int
        get() = MMKVHelper.decodeInt("FrameRateIndex", 0)
        set(value) = MMKVHelper.encodeInt("FrameRateIndex", value)

    //UB Code
    var uBCodeLocal: String
        get() = MMKVHelper.decodeString("ubCodeString", "")
        set(value) = MMKVHelper.encodeString("ubCodeString", value)

    var uBCodeType: Int
        get() = MMKVHelper.decodeInt("ubCodeType", 0)
        set(value) = MMKVHelper.encodeInt("ubCodeType", value)

    //TC的UB Code
    var tcUBCodeLocal: String
        get() = MMKVHelper.decodeString("tcUbCodeString", "")
        set(value) = MMKVHelper.encodeString("tcUbCodeString", value)

    //记录频段范围数据
    var frequencyMin: Float
        get() = MMKVHelper.decodeFloat("FrequencyMin", 630f)
        set(value) = MMKVHelper.encodeFloat("FrequencyMin", value)

    /**
     * Min and max are stored independently with defaults 630 and 698; no check here stops a caller
     * from storing a max below the min.
     */
    var frequencyMax: Float
        get() = MMKVHelper.decodeFloat("FrequencyMax", 698f)
        set(value) = MMKVHelper.encodeFloat("FrequencyMax", value)

    var bleNetUnique: String
        get() = MMKVHelper.decodeString("BleNetUnique", "")
        set(value) = MMKVHelper.encodeString("BleNetUnique", value)

    /**
     * The three channel points are stored under separate keys, and each defaults to 0 until
     * written.
     */
    var channelPoint1: Int
        get() = MMKVHelper.decodeInt("ChannelPoint1", 0)
        set(value) = MMKVHelper.encodeInt("ChannelPoint1", value)

    var channelPoint2: Int
        get() = MMKVHelper.decodeInt("ChannelPoint2", 0)
        set(value) = MMKVHelper.encodeInt("ChannelPoint2", value)

    var channelPoint3: Int
        get() = MMKVHelper.decodeInt("ChannelPoint3", 0)
        set(value) = MMKVHelper.encodeInt("ChannelPoint3", value)

    /**
     * This setter and testMac's store the given string verbatim; no JSON parsing or validation
     * happens here.
     */
    var dateAndTime: String
        get() = MMKVHelper.decodeString("DateAndTime", "")
        set(json) = MMKVHelper.encodeString("DateAndTime", json)

    var testMac: String
        get() = MMKVHelper.decodeString("TestMac", "")
        set(json) = MMKVHelper.encodeString("TestMac", json)
}
