/*
 * Sets up the process-wide services when the app starts, in a fixed order inside onCreate. It
 * stores the global context and opens key-value storage under the app's files directory. It then
 * installs the crash handler, router, Koin modules and network client, and after that decides the
 * account area and UI language. Native, device and BLE layers start last. initIsCN and
 * initLanguage read and write the shared AccountSetting and SystemSetting values. initIsCN only
 * writes when no area is stored yet, while initLanguage applies a locale on every start.
 */
package com.garneren.eco.base

import android.content.Context
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.language.MultiLanguages
import com.valvolia.account.base.AccountApp
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.DeviceManager
import com.valvolia.editor.Config
import com.valvolia.network.API
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagekit.initMMKV
import com.garneren.eco.CrashHandler
import com.selteren.ble2.SoakBle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The class is also a CoroutineScope delegated to MainScope(), so coroutines launched on it run on
 * the main dispatcher under a supervisor job.
 */
open class MainApp : AccountApp(), CoroutineScope by MainScope() {

    companion object {
        val TAG = "MainApp"
        /**
         * Stays null until onCreate runs, and from then on it holds the application instance
         * itself.
         */
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()

        // 记录全局Context对象
        appContext = this

        // Places the storage root inside the app's private files directory, and storage is set up
        // before the settings reads further down.
        val rootDir = filesDir.absolutePath + "/MMKVSysK9"
        // 初始化 MMKV
        initMMKV(this, rootDir)
        Log.e(TAG, "onCreate: $rootDir")

        Log.e(TAG, "Application.onCreate == pid: " + Process.myPid())
        CrashHandler().getInstance().init(baseContext)
        ARouter.init(this)
        Log.e(TAG, "onCreate: ARouter")
        Config.context = this
        // Koin may be started only once per process, and a second startKoin call throws.
        startKoin {
            androidContext(this@MainApp)
            modules(Module)
        }
        API.baseUrl("https://app.release.example").addLogInterceptor().newBuild()
        // MultiLanguages is initialized before initLanguage, which calls setAppLanguage on it.
        MultiLanguages.init(this)
        initIsCN()
        initLanguage()
        initLog()
        CFDLinkNativeJni.init(this, 0)
        DeviceManager.initDeviceList(1)
        SoakBle.getInstance().init(this)

    }

    private fun initLanguage() {
        // Detection runs again while no language is stored or privacy is not yet agreed, so the
        // system locale replaces any saved choice until agreement. For example, ru-RU becomes "ru"
        // and fr-FR becomes "en".
        if (SystemSetting.language == "" || !AccountSetting.appPrivacyAgreed) {
            val language: String =
                resources.configuration.locales[0].language
            if (language?.equals("zh") == true) {
                SystemSetting.language = "zh"
            } else if (language?.equals("ru") == true) {
                SystemSetting.language = "ru"
            } else if (language?.equals("ja") == true) {
                SystemSetting.language = "ja"
            } else {
                SystemSetting.language = "en"
            }
        }
        // Applies the stored code, and any value other than zh, ru or ja falls back to English.
        if (SystemSetting.language == "zh") {
            MultiLanguages.setAppLanguage(this, Locale.SIMPLIFIED_CHINESE)
        } else if (SystemSetting.language == "ru") {
            val locale = Locale("ru")
            MultiLanguages.setAppLanguage(this, locale)
        } else if (SystemSetting.language == "ja") {
            MultiLanguages.setAppLanguage(this, Locale.JAPANESE)
        } else {
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
        }
    }

    fun initIsCN() {
        Log.e(TAG, "initIsCN: getAccountArea:" + AccountSetting.accountArea)
        // Decides only when no area is stored, so a saved area is never re-evaluated here.
        if (AccountSetting.accountArea == "") {
            val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryIso = manager.simCountryIso
            Log.e(TAG, "initIsCN: countryIso:" + countryIso)
            if (!TextUtils.isEmpty(countryIso)) {
                // For example, SIM ISO "cn" uppercases to "CN" and gives a phone account with the
                // CN area, while "us" gives an email account abroad.
                if (countryIso.uppercase(Locale.US).contains("CN") || countryIso.uppercase(Locale.US)
                        .contains("cn")
                ) {
                    Log.e(TAG, "initIsCN: true")
                    AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_PHONE
                    AccountSetting.accountArea = AccountConstant.ACCOUNT_AREA_CN
                } else {
                    Log.e(TAG, "initIsCN: false")
                    AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_EMAIL
                    AccountSetting.accountArea = AccountConstant.ACCOUNT_AREA_ABROAD
                }
            } else {
                // Without a SIM country, both the system language must contain "zh" and the
                // default country must contain "CN". So zh_CN maps to CN and zh_TW maps to abroad.
                val language: Locale = MultiLanguages.getSystemLanguage()
                val province = Locale.getDefault().country
                val city = Locale.getDefault().country
                Log.e(TAG, "initIsCN: $language-----getProvince:$province")
                if (language.toString().contains("zh") && province.contains("CN")) {
                    Log.e(TAG, "initIsCN: true")
                    AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_PHONE
                    AccountSetting.accountArea = AccountConstant.ACCOUNT_AREA_CN
                } else {
                    Log.e(TAG, "initIsCN: false")
                    AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_EMAIL
                    AccountSetting.accountArea = AccountConstant.ACCOUNT_AREA_ABROAD
                }
            }
        }
    }

    private fun initLog() {
    }


}
