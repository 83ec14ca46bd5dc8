/*
 * Holds app-wide settings in one singleton. Most properties are backed by MMKVHelper: each getter
 * decodes its key on every read with a fixed default, and each setter encodes at once, so nothing
 * is cached here and stored values outlive the process. Two flags live only in memory.
 * getIsChinaUser decides from the stored country code first and falls back to the device locale.
 */
package com.valvolia.storagedb.config

import android.content.Context
import android.text.TextUtils
import com.valvolia.storagekit.MMKVHelper
import java.util.Locale

object SystemSetting {

    /**
     * These strings are the stored key names, so renaming one loses any value already saved under
     * the old key.
     */
    private const val MMKV_FIRST_USE = "isFirstUse"
    private const val MMKV_IS_FIRST_START = "isFirstStart"
    private const val MMKV_LANGUAGE = "Language"
    private const val MMKV_COUNTRY_CODE = "CountryCode"
    private const val MMKV_COUNTRY_NAME = "CountryName"
    private const val MMKV_IGNORE_LOCATION_PERMISSION = "FirstStartIgnoreLocationPermission"
    private const val MMKV_PRODUCT_IMPROVEMENT_PLAN = "ProductImprovementPlan"
    private const val MMKV_PACKAGE_NAME = "packageName"
    private const val MMKV_AUTO_UPLOAD_FIRMWARE = "AutoUploadFirmware"
    private const val MMKV_NEGLECT_REQUEST_BLE_PERMISSION = "isNeglectRequestBlePermission"
    private const val MMKV_REQUEST_NEAR_BY_PERMISSION = "isRequestNearByPermission"
    private const val MMKV_EMERGENCY_CALL_FUNCTION = "isAudioControl"
    var isRequestNearByPermission: Boolean
        /**
         * JvmName gives Java callers getIsRequestNearByPermission and setIsRequestNearByPermission
         * instead of the default isRequestNearByPermission and setRequestNearByPermission. The
         * other two annotated properties follow the same pattern.
         */
        @JvmName("getIsRequestNearByPermission") get() {
        return MMKVHelper.decodeBool(MMKV_REQUEST_NEAR_BY_PERMISSION,false)
    }
        @JvmName("setIsRequestNearByPermission") set(value) {
        MMKVHelper.encodeBool(MMKV_REQUEST_NEAR_BY_PERMISSION,value)
    }
    var isAudioControl: Boolean
        @JvmName("getIsAudioControl") get() {
        // Unlike the other annotated flags, this one reads true until false is stored.
        return MMKVHelper.decodeBool(MMKV_EMERGENCY_CALL_FUNCTION,true)
    }
        @JvmName("setIsAudioControl") set(value) {
        MMKVHelper.encodeBool(MMKV_EMERGENCY_CALL_FUNCTION,value)
    }

    var isNeglectRequestBlePermission: Boolean
        @JvmName("getIsNeglectRequestBlePermission") get() {
        return MMKVHelper.decodeBool(MMKV_NEGLECT_REQUEST_BLE_PERMISSION,false)
    }
        @JvmName("setIsNeglectRequestBlePermission") set(value) {
        MMKVHelper.encodeBool(MMKV_NEGLECT_REQUEST_BLE_PERMISSION,value)
    }

    /**
     * These two are plain fields and are not persisted, so each new process starts them at false
     * and true again.
     */
    var isRequestBleConnectPermission: Boolean = false

    var isSystemSettingModule: Boolean = true

    /**
     * Has no setter here. It reads false until its key holds a value.
     */
    val autoUploadFirmware: Boolean get() {
        return MMKVHelper.decodeBool(MMKV_AUTO_UPLOAD_FIRMWARE,false)
    }

    var productImprovementPlan: Boolean
        get() = MMKVHelper.decodeBool(MMKV_PRODUCT_IMPROVEMENT_PLAN, false)
        set(value) = MMKVHelper.encodeBool(MMKV_PRODUCT_IMPROVEMENT_PLAN, value)

    /**
     * The string properties return an empty string when nothing is stored. getIsChinaUser treats
     * an empty countryCode as unset.
     */
    var language: String
        get() = MMKVHelper.decodeString(MMKV_LANGUAGE, "")
        set(value) = MMKVHelper.encodeString(MMKV_LANGUAGE, value)

    /**
     * newGuide and isFirstStart read true until a setter stores false.
     */
    var newGuide: Boolean
        get() = MMKVHelper.decodeBool(MMKV_FIRST_USE, true)
        set(value) = MMKVHelper.encodeBool(MMKV_FIRST_USE, value)

    var isFirstStart: Boolean
        get() = MMKVHelper.decodeBool(MMKV_IS_FIRST_START, true)
        set(value) = MMKVHelper.encodeBool(MMKV_IS_FIRST_START, value)

    var countryCode: String
        get() = MMKVHelper.decodeString(MMKV_COUNTRY_CODE, "")
        set(value) = MMKVHelper.encodeString(MMKV_COUNTRY_CODE, value)

    var countryName: String
        get() = MMKVHelper.decodeString(MMKV_COUNTRY_NAME, "")
        set(value) = MMKVHelper.encodeString(MMKV_COUNTRY_NAME, value)

    var firstStartIgnoreLocationPermission: Boolean
        get() = MMKVHelper.decodeBool(MMKV_IGNORE_LOCATION_PERMISSION, false)
        set(value) = MMKVHelper.encodeBool(MMKV_IGNORE_LOCATION_PERMISSION, value)

    var packageName: String
        get() = MMKVHelper.decodeString(MMKV_PACKAGE_NAME, "")
        set(value) = MMKVHelper.encodeString(MMKV_PACKAGE_NAME, value)

    // A stored country code decides alone; otherwise fall back to the system language and locale
    fun getIsChinaUser(context: Context): Boolean {
        // For example, a stored "cn" uppercases to "CN" and returns true. A stored "US" returns
        // false even on a zh-CN device, because the locale is never checked once a code is stored.
        if (!TextUtils.isEmpty(countryCode)) return countryCode.uppercase(Locale.getDefault()) == "CN"
        val configuration = context.resources.configuration
        // The country comes from the context's resource configuration, while the language comes
        // from the JVM default locale. Both must match: zh with CN gives true, and zh with TW
        // gives false.
        val locale = configuration.locale
        val country = locale.country
        return Locale.getDefault().language.uppercase(Locale.getDefault()) == "ZH" &&
                country.uppercase(Locale.getDefault()) == "CN"
    }
}
