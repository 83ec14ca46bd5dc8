/*
 * Keeps account and login state as key-value entries through MMKVHelper. Each property getter
 * reads storage on every access and each setter writes at once. Only accountIsModule and
 * sendVerCodeTime live in memory, and they reset with the process. Login is modeled by two flags,
 * official and visitor, and marking an official login clears the visitor flag. The consumer
 * profile is stored as Gson JSON, and the privacy-agreement property forwards to SystemSetting
 * rather than owning a key.
 */
package com.valvolia.storagedb.config

import com.google.gson.Gson
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagekit.MMKVHelper
import com.mitedex.commonres.utils.logtool.LogUtil

object AccountSetting {
    var accountIsModule = true

    var isOfficialLogin: Boolean
        /**
         * The JvmName annotations give Java callers getIsOfficialLogin and setIsOfficialLogin
         * instead of the names Kotlin would derive from an is-prefixed property.
         */
        @JvmName("getIsOfficialLogin")
        get() {
            LogUtil.e("Nickel", "getIsOfficialLogin " + MMKVHelper.decodeBool("IsOfficialLogin", false).toString())
            return MMKVHelper.decodeBool("IsOfficialLogin", false)
        }
        @JvmName("setIsOfficialLogin")
        set(value) {
            // Only a true value touches the visitor flag; setting false leaves a visitor login in
            // place, so getIsLogin can still return true.
            if (value) {
                isVisitorLogin = false
            }
            MMKVHelper.encodeBool("IsOfficialLogin", value)
        }


    fun isRememberPwd(isRemember: Boolean) {
        MMKVHelper.encodeBool("isRememberPwd", isRemember)
    }

    fun getIsRememberPwd(): Boolean {
        return MMKVHelper.decodeBool("isRememberPwd", false)
    }

    var isVisitorLogin: Boolean
        @JvmName("getIsVisitorLogin")
        get() = MMKVHelper.decodeBool("IsVisitorLogin", false)
        @JvmName("setIsVisitorLogin")
        set(value) {
            MMKVHelper.encodeBool("IsVisitorLogin", value)
        }

    /**
     * True when either flag is set, with the official flag checked first.
     */
    fun getIsLogin(): Boolean {
        if (isOfficialLogin) {
            return true
        }
        return isVisitorLogin
    }

    var token: String
        get() = MMKVHelper.decodeString("Token", "")
        set(value) {
            MMKVHelper.encodeString("Token", value)
        }

    var refreshToken: String
        get() = MMKVHelper.decodeString("RefreshToken", "")
        set(value) {
            MMKVHelper.encodeString("RefreshToken", value)
        }

    /**
     * Each read parses a new ConsumerBean from the stored JSON, falling back to the serialized
     * defConsumerBean result, so changes to the returned object persist only after it is assigned
     * back.
     */
    var consumerBean: ConsumerBean
        get() {
            val json = MMKVHelper.decodeString(
                "ConsumerBean",
                Gson().toJson(ConsumerBean().defConsumerBean())
            )
            return Gson().fromJson(json, ConsumerBean::class.java)
        }
        set(value) {
            val json = Gson().toJson(value)
            MMKVHelper.encodeString("ConsumerBean", json)
        }

    var accountArea: String
        get() = MMKVHelper.decodeString("accountArea", "")
        set(value) {
            MMKVHelper.encodeString("accountArea", value)
        }

    //    获取是否开启APP 隐私协议
    var appPrivacyAgreed: Boolean
        get() {
            return SystemSetting.productImprovementPlan
        }
        set(value) {
            SystemSetting.productImprovementPlan = value
        }

    var firstRequestStorageInMain: Boolean
        //主界面是否第一次请求存储权限
        get() = MMKVHelper.decodeBool("firstInMain", true)
        set(value) = MMKVHelper.encodeBool("firstInMain", value)

    var accountType: String
        get() = MMKVHelper.decodeString("AccountType", AccountConstant.ACCOUNT_TYPE_PHONE)
        set(value) {
            MMKVHelper.encodeString("AccountType", value)
        }

    var accountNumber: String
        get() = MMKVHelper.decodeString("accountNumber", "")
        set(value) = MMKVHelper.encodeString("accountNumber", value)

    /**
     * Held only in memory, unlike most properties here, so its entries are lost when the process
     * ends.
     */
    var sendVerCodeTime: HashMap<String, Long> = HashMap()

    //记录访客的昵称
    var visitorConsumerName: String
        get() = MMKVHelper.decodeString("VisitorConsumerName", "")
        set(value) = MMKVHelper.encodeString("VisitorConsumerName", value)

    //记录登录后的用户昵称
    var consumerName: String
        get() = MMKVHelper.decodeString("ConsumerName", "")
        set(value) = MMKVHelper.encodeString("ConsumerName", value)

    var isSaveLoginPassword: Boolean
        @JvmName("getIsSaveLoginPassword")
        get() = MMKVHelper.decodeBool("IsSaveLoginPassword", false)
        @JvmName("setIsSaveLoginPassword")
        set(value) {
            MMKVHelper.encodeBool("IsSaveLoginPassword", value)
        }

    var loginPassword: String
        get() = MMKVHelper.decodeString("LoginPassword", "")
        set(value) {
            // When saving is off, the assignment is dropped and whatever password was stored
            // before stays.
            if (isSaveLoginPassword) {
                MMKVHelper.encodeString("LoginPassword", value)
            }
        }

    /**
     * Reads -1 when no id has been stored.
     */
    var consumerId: Long
        get() = MMKVHelper.decodeLong("consumerId", -1)
        set(value) {
            MMKVHelper.encodeLong("consumerId", value)
        }

    //是否发送过AppSource
    var hadAppSourceSend: Boolean
        get() = MMKVHelper.decodeBool("HadAppSourceSend", false)
        set(value) {
            MMKVHelper.encodeBool("HadAppSourceSend", value)
        }

}
