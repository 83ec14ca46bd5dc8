/*
 * Base screen that the app's activities extend: it applies the stored language, slides in from the
 * bottom, keeps the display on and registers itself with ActivityCollector until it is destroyed.
 * onCreate runs the subclass hooks create, startObserve, initView and initData in that order,
 * after the window and language setup. Coroutines launched on the activity run in a MainScope that
 * onDestroy cancels. A loading dialog and a bulletin dialog are each built once and reused, and
 * onStop dismisses both. Bulletin text comes from JSON kept in BulletinBoardSetting, and
 * confirming the bulletin rewrites that JSON so later calls no longer show it.
 */
package com.valvolia.zbase.arch

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.Gson
import com.hjq.language.MultiLanguages
import com.valvolia.datacollection.TrackAppCMActivity
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardResponse
import com.valvolia.storagedb.config.BulletinBoardSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.uikit.widget.dialog.TipSelfDialog
import com.valvolia.utilskit.ContinueToast
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.base.BaseLoadingDialog
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseCVMActivity : TrackAppCMActivity(),CoroutineScope {
    private var mLoadingDialog: BaseLoadingDialog? = null
    private var tipWhiteDialog: TipSelfDialog? = null
    private var shownBulletin: BulletinBoardResponse? = null
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, and coroutineContext below
     * exposes it, so a plain launch in a subclass is tied to this activity's lifetime.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    private val TAG = "BaseCVMActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide-in entry animation here is paired with the slide-out exit animation in finish.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_no);
        ActivityCollector.addActivity(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.navigationBarColor = getColor(R.color.gray_20)
        // Any language code other than "zh", "ru" or "ja", including an empty one, falls back to
        // English here. attachBaseContext differs: it uses the device language when the setting is
        // empty.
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
        // Observers are registered in startObserve before initView and initData run.
        create(savedInstanceState)
        startObserve()
        initView()
        initData(savedInstanceState)

        // 防止锁屏
        val window = window
        // Keeps the display awake while this activity's window is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun attachBaseContext(newBase: Context) {
        var language = SystemSetting.language

        // 检查语言设置是否为空
        if (language.isEmpty()) {
            // Example: an empty setting on a device whose first locale is French yields "fr".
            language = newBase.resources.configuration.locales[0].language
        }

        // The wrapped context must be attached here, before the activity reads any resources.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }

    abstract fun create(savedInstanceState: Bundle?)

    abstract fun startObserve()

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)


    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_no, R.anim.slide_out_from_bottom);
    }

    override fun onResume() {
        super.onResume()
        LogUtil.w("Nickel", "currentActivity = ${this::class.simpleName?:"Unknown"}")
    }

    /**
     * wifi被连上
     */
    open fun onWifiNetConnect() {
        Log.e(TAG, "onWifiNetConnect: ------------------")
        ContinueToast.getInstance()
            .show(this, getString(com.valvolia.zbase.R.string.wifi_connected), Toast.LENGTH_SHORT)
    }

    /**
     * 移动网络被连上
     */
    open fun onMobileNetConnect() {
        Log.e(TAG, "onMobileNetConnect: ------------------")
        ContinueToast.getInstance()
            .show(this, getString(com.valvolia.zbase.R.string.mobile_connected), Toast.LENGTH_SHORT)
    }

    /**
     * app断网时的处理
     */
    open fun onAppNetDisConnected() {
        Log.e(TAG, "onAppNetDisConnected: -----------------------")
        ContinueToast.getInstance()
            .show(this, getString(com.valvolia.zbase.R.string.can_not_use_network), Toast.LENGTH_SHORT)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // The dialogs are dismissed before super.onStop, so neither stays showing once the screen
        // is no longer visible.
        dismissBulletinBoardDialog()
        dismissBaseLoadingDialog()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started through this activity's scope, so none of them resumes
        // against a destroyed screen.
        scope.cancel()
        ActivityCollector.removeActivity(this)
    }

    fun showBaseLoadingDialog(title: String = "") {
        // A dialog cannot be attached to an activity that is going away, so the call is dropped.
        if (isDestroyed || isFinishing) {
            return
        }
        // The dialog is built on the first call and reused afterwards; later calls only change its
        // title, which defaults to empty.
        if (mLoadingDialog == null) {
            mLoadingDialog = BaseLoadingDialog(this, false)
        }
        mLoadingDialog!!.setTitle(title)
        mLoadingDialog!!.show()
    }

    fun dismissBaseLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden, so onStop can call
        // this unconditionally.
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) mLoadingDialog!!.dismiss()
        }
    }

    /**
     * Shows the bulletin only when popupFrequency is "1" or "0". Any other value, such as the "2"
     * written on confirm, leaves the dialog hidden. A blank stored string skips everything, and a
     * parse error lands in the catch, which hides the dialog.
     */
    fun showBulletinBoardDialog() {
        try {
            val responseStr = BulletinBoardSetting.bulletinBoardStr
            if (!TextUtils.isEmpty(responseStr)) {
                val responseObject = Gson().fromJson(responseStr, BulletinBoardResponse::class.java)
                responseObject?.let {
                    // This is updated on every call because the confirm listener is attached only
                    // once, when the dialog is first built. Without it, confirming would save the
                    // bulletin from that first call.
                    shownBulletin = it
                    val title = it.title.toString()
                    val text = it.content.toString()
                    // An existing dialog is reused, and only its two text views are refreshed.
                    if (tipWhiteDialog != null) {
                        //初始化比对后显示
                        tipWhiteDialog?.binding?.dialogTitle1?.text = title
                        tipWhiteDialog?.binding?.dialogTitle2?.text = text
                        if (it.popupFrequency == "1") {
                            tipWhiteDialog?.show()
                        } else if (it.popupFrequency == "0") {
                            tipWhiteDialog?.show()
                        }
                    } else {
                        tipWhiteDialog = TipSelfDialog(
                            this, title, text,

                            "cancel", getString(com.valvolia.zbase.R.string.already_known_str),

                            )
                        tipWhiteDialog?.setEvent(object : TipSelfDialog.Event {
                            override fun onConfirm() {
                                // Falls back to the bulletin captured when the dialog was first
                                // built.
                                val shown = shownBulletin ?: it
                                // Stores the bulletin back with "2", so the next
                                // showBulletinBoardDialog parses "2" and shows nothing.
                                shown.popupFrequency = "2"
                                val responseStr = Gson().toJson(shown)
                                BulletinBoardSetting.bulletinBoardStr = responseStr
                                // Confirming also clears the first-open flag.
                                AccountConstant.isFirstOpenApp = false
                                dismissBulletinBoardDialog()
                            }

                            override fun onCancel() {
                            }
                        })
                        if (it.popupFrequency == "1") {
                            tipWhiteDialog?.show()
                        } else if (it.popupFrequency == "0") {
                            tipWhiteDialog?.show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Gson errors and missing dialog views both end here, and any visible bulletin is
            // hidden.
            dismissBulletinBoardDialog()
        }
    }

    fun dismissBulletinBoardDialog() {
        if (tipWhiteDialog != null) {
            if (tipWhiteDialog!!.isShowing) tipWhiteDialog!!.dismiss()
        }
    }

    //沿用基础Context的配置，只保留原先的uiMode
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Example: if the override carries a dark uiMode, every other field, such as locale or
        // fontScale, is reset to the base context's value, and the dark uiMode is kept.
        overrideConfiguration?.let {
            val uiMode = it.uiMode //先保存原先的uiMode
            it.setTo(baseContext.resources.configuration)//将原始配置赋值给overrideConfiguration
            it.uiMode = uiMode //再将原先的uiMode覆盖回去
        }
        // A null override is passed through unchanged.
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    private fun getConfigurationContext(context: Context?): Context? {
        if (context == null) return null
        Log.e(TAG, "getConfigurationContext: setFontScale = 1")
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        var allPermissionsGranted = true

        for (result in grantResults) {
            allPermissionsGranted = allPermissionsGranted && result == PackageManager.PERMISSION_GRANTED
        }
    }
}
