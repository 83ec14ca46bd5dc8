/*
 * Persists the details of one WiTalk base device (MAC, name, IP, master flag and roaming flag)
 * through MMKVHelper. Each getter reads its key on every access, and each setter writes it
 * immediately. The values are stored independently, so a caller replacing the device must set
 * every field itself.
 */
package com.valvolia.storagedb.config

import com.valvolia.storagekit.MMKVHelper

object SystemWiTalk9BaseSetting {
    private const val MMKV_WITALK_BASE_DEVICE_MAC = "WiTalkBaseDeviceMac"
    private const val MMKV_WITALK_BASE_DEVICE_NAME = "WiTalkBaseDeviceName"
    private const val MMKV_WITALK_BASE_DEVICE_IS_MASTER = "WiTalkBaseDeviceIsMaster"
    private const val MMKV_WITALK_BASE_DEVICE_IP = "WiTalkBaseDeviceIp"
    private const val MMKV_WITALK_BASE_IS_ROAMING = "WiTalkBaseDeviceIsRoaming"

    var wiTalkBaseDeviceMac: String
        get() = MMKVHelper.decodeString(MMKV_WITALK_BASE_DEVICE_MAC, "")
        set(value) = MMKVHelper.encodeString(MMKV_WITALK_BASE_DEVICE_MAC, value)

    var wiTalkBaseDeviceName: String
        get() = MMKVHelper.decodeString(MMKV_WITALK_BASE_DEVICE_NAME, "")
        set(value) = MMKVHelper.encodeString(MMKV_WITALK_BASE_DEVICE_NAME, value)

    /**
     * Reads true when never stored. The roaming flag defaults to false, and the strings default to
     * empty.
     */
    var wiTalkBaseDeviceIsMaster: Boolean
        get() = MMKVHelper.decodeBool(MMKV_WITALK_BASE_DEVICE_IS_MASTER, true)
        set(value) = MMKVHelper.encodeBool(MMKV_WITALK_BASE_DEVICE_IS_MASTER, value)

    var wiTalkBaseDeviceIp: String
        get() = MMKVHelper.decodeString(MMKV_WITALK_BASE_DEVICE_IP, "")
        set(value) = MMKVHelper.encodeString(MMKV_WITALK_BASE_DEVICE_IP, value)

    var wiTalkBaseDeviceIsRoaming: Boolean
        get() = MMKVHelper.decodeBool(MMKV_WITALK_BASE_IS_ROAMING, false)
        set(value) = MMKVHelper.encodeBool(MMKV_WITALK_BASE_IS_ROAMING, value)
}
