/*
 * Persists the country code and name chosen for Bluetooth use through MMKVHelper; each getter logs
 * the stored value before returning it, so it reads storage twice per call.
 */
package com.valvolia.storagedb.config

import android.util.Log

import com.valvolia.storagekit.MMKVHelper

/**
 * 蓝牙相关配置项信息
 */
object BleDeviceSetting {
    val TAG: String = "BleDeviceSetting"

    var countryCode: String
        get() {
            Log.d(TAG, "getCountryCode :" + MMKVHelper.decodeString("CountryCode", ""))
            return MMKVHelper.decodeString("CountryCode", "")
        }
        set(value) = MMKVHelper.encodeString("CountryCode", value)

    var countryName: String
        get() {
            Log.d(TAG, "getCountryName :" + MMKVHelper.decodeString("CountryName", ""))
            return MMKVHelper.decodeString("CountryName", "")
        }
        set(value) = MMKVHelper.encodeString("CountryName", value)
}
