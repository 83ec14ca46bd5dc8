/*
 * Shows the settings page with entries for language, privacy, about and account, and sends each
 * tap to another page through ARouter. The four entry handlers share one timestamp, so an accepted
 * tap on any entry blocks taps on all of them for clickDiffTime milliseconds. A CHANGE_LANGUAGE
 * observer registered in create() re-labels the page through setLanguage, which also replaces
 * mTextContext so the sign-out dialog uses the chosen language. Signing out clears the stored
 * account fields, opens the main page, broadcasts CONSUMER_SIGN_OUT and finishes this activity.
 */
package com.valvolia.systemsetting

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.datacollection.ActivityTAG
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.systemsetting.databinding.ActivitySystemSettingBinding
import com.valvolia.systemsetting.listener.SystemSettingClickListener
import com.valvolia.systemsetting.view.LoginOutDialog
import com.valvolia.zbase.arch.ActivityCollector
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import java.util.Locale

@ActivityTAG(tag = "p_set&&设置")
class SystemSettingActivity : BaseVMActivity(), SystemSettingClickListener, ViewTitleBarClick {
    /**
     * The first read of binding sets the content view, stores the root in rootView and then
     * applies window insets; every later read reuses the same binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySystemSettingBinding>(
            this,
            R.layout.activity_system_setting
        ).also { bdg ->
            bdg.lifecycleOwner = this
            rootView = bdg.root
            setupWindowInsets()
        }
    }

    /**
     * Time of the last accepted entry tap, shared by all four entry handlers; it starts at 0, so
     * the first tap always passes.
     */
    var currTimeMills: Long = 0
    /**
     * Minimum gap in milliseconds between accepted taps. Example: a tap accepted at 1000 stores
     * 1000; a tap at 1300 gives 300 < 500 and is dropped without touching the stamp, and a tap at
     * 1600 gives 600 and is accepted.
     */
    var clickDiffTime = 500

    // Context carrying the currently selected language, used for the texts of this page
    private lateinit var mTextContext: Context
    /**
     * The observer is tied to this activity's lifecycle, so it is removed when the activity is
     * destroyed.
     */
    fun initLiveEventBus() {
        LiveEventBus
            .get("CHANGE_LANGUAGE", String::class.java).observe(
                this,
                Observer<String> {
                    Log.d(TAG, "CHANGE_LANGUAGE==>$it")
                    setLanguage(it)
                }
            )
    }

    fun setLanguage(language: String) {
        var locale: Locale
        // Any code other than zh, ru or en, including an empty one, falls through to Japanese.
        when (language) {
            "zh" -> {
                locale = Locale.CHINESE
            }
            "ru" -> {
                locale = Locale("ru", "RU")
            }
            "en" -> {
                locale = Locale.ENGLISH
            }
            else -> {
                locale = Locale.JAPANESE
            }
        }
        // Only the language part is kept, so the RU country set for ru is dropped here and every
        // branch ends up as a language-only locale.
        val resetLocale: Locale = Locale(locale.language)
        // This changes the default locale for the whole process, not just for this page.
        Locale.setDefault(resetLocale)
        val configuration = Configuration()
        configuration.locale = resetLocale
        // The configuration context resolves strings in the chosen locale without changing this
        // activity's own resources; the texts below are set from it one by one, so any view not
        // listed keeps its old language.
        val context: Context = createConfigurationContext(configuration)
        // Kept so showLoginOutDialog builds its texts in the same language.
        mTextContext = context
        binding.viewTitle.tvMainTitle.text = context.getString(com.mitedex.commonres.R.string.common_system_setting)
        binding.tvLanguage.text = context.getString(com.mitedex.commonres.R.string.common_set_language)
        binding.tvPrivacy.text = context.getString(com.mitedex.commonres.R.string.common_set_privacy)
        binding.tvAbout.text = context.getString(com.mitedex.commonres.R.string.common_set_about)
        // The account state is read again here, so the exit row shows sign-out for an official
        // login and sign-in otherwise.
        if (AccountSetting.isOfficialLogin) {
            binding.tvExit.text = context.getString(com.mitedex.commonres.R.string.common_exit_account)
        } else {
            binding.tvExit.text = context.getString(com.mitedex.commonres.R.string.common_login_account)
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        // Until a language event arrives, dialog texts come from the activity's own resources.
        mTextContext = this
        initLiveEventBus()
        ActivityCollector.setActivityValue(this, 1)
    }


    override fun initView() {

        // 使用DataBinding方式绑定
        binding.setSystemSettingClick(this)
        binding.viewTitle.setTitleBarEvent(this)
        binding.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_system_setting)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        //如果是游客登录，退出功能显示登录功能
        if (AccountSetting.isOfficialLogin) {
            binding.tvExit.text = getString(com.mitedex.commonres.R.string.common_exit_account)
        } else {
            binding.tvExit.text = getString(com.mitedex.commonres.R.string.common_login_account)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onSubtitleClick() {

    }

    override fun onSetLanguage() {
        // The stamp is updated only when a tap is accepted, so a burst of fast taps cannot keep
        // pushing the block further out.
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()
        ARouter.getInstance().build("/systemsetting/activity/LanguageActivity")
            .navigation()
    }

    override fun onSetPrivacy() {
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()
        ARouter.getInstance().build("/systemsetting/activity/PrivacySetActivity")
            .navigation()
    }

    override fun onSetAbout() {
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()
        ARouter.getInstance().build("/systemsetting/activity/AboutActivity")
            .navigation()
    }

    override fun onLoginAccount() {
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()

        // Only the non-official branch leaves this page at once; the official branch leaves only
        // after the dialog is confirmed.
        if (AccountSetting.isOfficialLogin) {
            //是用户登录，显示退出功能
            showLoginOutDialog()
        } else {
            //是游客登录,显示登录功能
            ARouter.getInstance().build("/account/LoginActivity").navigation()
            finish()
        }
    }

    fun showLoginOutDialog() {

        // Texts come from mTextContext, so the dialog matches the most recent CHANGE_LANGUAGE
        // selection.
        val mTitle = mTextContext.getString(com.mitedex.commonres.R.string.common_exit_account)
        val mContent = mTextContext.getString(R.string.setting_exit_account_tips)
        val mBtnSure = mTextContext.getString(com.mitedex.commonres.R.string.common_ok)
        val mBtnCancel = mTextContext.getString(com.mitedex.commonres.R.string.common_cancel)
        val dialog = LoginOutDialog(this, mTitle, mContent, mBtnSure, mBtnCancel)
        dialog.show()
        // The listener is set after show(); both callbacks dismiss the dialog themselves, and only
        // confirm goes on to loginOut.
        dialog.event = object : LoginOutDialog.Event {
            override fun onConfirm() {

                dialog.dismiss()
                loginOut()
            }

            override fun onCancel() {

                dialog.dismiss()

            }
        }
    }

    fun loginOut() {
        //清除账户需要清除的信息
        AccountSetting.isOfficialLogin = false
        // The account fields are reset before the sign-out event is posted, so receivers that read
        // AccountSetting see the signed-out values, with consumerId at -1 and a default
        // ConsumerBean.
        AccountSetting.accountNumber = ""
        AccountSetting.consumerName = ""
        AccountSetting.consumerBean = ConsumerBean().defConsumerBean()
        AccountSetting.isVisitorLogin = false
        AccountSetting.token = ""
        AccountSetting.refreshToken = ""
        AccountSetting.consumerId = -1

        //返回首页
        ARouter.getInstance().build("/app/main").navigation()
        // postAcrossProcess delivers the event to observers in other processes as well as in this
        // one.
        LiveEventBus.get<String>("CONSUMER_SIGN_OUT").postAcrossProcess("CONSUMER_SIGN_OUT")
        finish()
    }
}
