/*
 * Sets up the module's shared services at process start: MMKV storage under a private directory,
 * ARouter, Koin with the settings view-model module, and the API client with a log interceptor,
 * then clears SystemSetting.isSystemSettingModule.
 */
package com.valvolia.systemsetting.base

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.network.API
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagekit.initMMKV
import com.valvolia.utilskit.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class SystemSettingApp : Application() {

    val TAG = "SystemSettingApp"

    override fun onCreate() {
        super.onCreate()
        // Builds the storage directory under filesDir, so it is private to the app and removed
        // with its data.
        val rootDir = filesDir.absolutePath + "/${"MMKVSaraSystem"}"
        Log.e(TAG, "onCreate: $rootDir")
        // 初始化mmkv
        initMMKV(this, rootDir)
        ARouter.init(this)
        // 初始化Koin
        startKoin {
            androidContext(this@SystemSettingApp)
            modules(systemSettingViewModelModule)
        }
        //初始化网络请求
        API.baseUrl("http://192.168.3.22").addLogInterceptor().newBuild()

        //初始化模块变量
        SystemSetting.isSystemSettingModule = false
    }
}
