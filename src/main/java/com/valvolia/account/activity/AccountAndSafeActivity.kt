/*
 * Account-and-security screen: it routes title-bar and row clicks to password change, account
 * deletion or logout. Password change and deletion open the same routed activity and differ only
 * in the "event_type" string in the bundle. Logout asks for confirmation in a TipDialog, then
 * resets every AccountSetting field, opens the main route and broadcasts CONSUMER_SIGN_OUT. Pages
 * observing that event, this one included, finish themselves in response.
 */
package com.valvolia.account.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.account.databinding.ActivityAccountAndSafeBinding
import com.valvolia.account.listener.AccountAndSafeClick
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick

/**
 * @Desc: 帐户与安全
 */
class AccountAndSafeActivity : BaseVMActivity(), ViewTitleBarClick, AccountAndSafeClick {

    /**
     * Lazy, so the first read of binding, in whichever override touches it first, runs
     * setContentView, sets rootView and applies window insets; later reads reuse that binding.
     */
    val binding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityAccountAndSafeBinding>(
            this,
            com.valvolia.account.R.layout.activity_account_and_safe
        )
        //给binding设置LifecycleOwner
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        binding
    }

    override fun create(savedInstanceState: Bundle?) {
        binding.apply {
            // Makes this activity the handler for the title bar's back and subtitle events and for
            // the layout's click bindings.
            viewTitle.setTitleBarEvent(this@AccountAndSafeActivity)
            accountAndSafeClick = this@AccountAndSafeActivity
        }
    }

    override fun initView() {
        binding.apply {
            viewTitle.tvMainTitle.visibility = View.VISIBLE
            viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_account_and_safe)
        }
        initEventBus()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {

    }

    /**
     * Title Event
     */
    override fun onBack() {
        onBackPressed()
    }

    override fun onSubtitleClick() {

    }

    /**
     * link Event
     */
    override fun onChangedPassword() {
        // ChangePwdAndRemoveActivity reads "event_type" from the "bundle" extra to choose between
        // password reset and account deletion.
        val bundle = Bundle().apply {
            putString("event_type", AccountConstant.APP_RESET_PASSWORD)
        }
        ARouter.getInstance()
            .build("/account/ChangePwdAndRemoveActivity")
            .withBundle("bundle", bundle)
            .navigation()
    }

    override fun onDeleteAccount() {
        val bundle = Bundle().apply {
            // Same route and bundle key as onChangedPassword; only the constant differs.
            putString("event_type", AccountConstant.APP_DELETE_ACCOUNT)
        }
        ARouter.getInstance()
            .build("/account/ChangePwdAndRemoveActivity")
            .withBundle("bundle", bundle)
            .navigation()
    }

    override fun onLoginOut() {
        TipDialog(
            this,
            getString(com.valvolia.systemsetting.R.string.is_log_out),
            getString(com.valvolia.systemsetting.R.string.you_can_log_out_to_login_other_account),
            getString(com.mitedex.commonres.R.string.common_cancel),
            getString(com.mitedex.commonres.R.string.common_ok)
        ).apply {
            show()
            // Cancel only closes the dialog; confirm performs the logout.
            setEvent(object : TipDialog.Event {
                override fun onConfirm(view: View) {
                    //登出
                    this@AccountAndSafeActivity.loginOut()
                }

                override fun onCancel(view: View) {

                }
            })
        }
    }

    /**
     * 初始化事件总线
     */
    fun initEventBus() {
        // Both events finish this page, and the observers are tied to this activity's lifecycle.
        // loginOut posts CONSUMER_SIGN_OUT itself, so this page also receives its own broadcast.
        LiveEventBus
            .get("CONSUMER_SIGN_OUT", String::class.java)
            .observe(this, Observer {
                finish()
            })

        LiveEventBus
            .get("CONSUMER_LOG_OUT", String::class.java)
            .observe(this, Observer {
                finish()
            })

    }

    /**
     * 注销账户
     */
    fun loginOut() {
        // Every stored account field goes back to a logged-out default: false flags, empty
        // strings, a default ConsumerBean and a consumerId of -1.
        AccountSetting.isOfficialLogin = false
        AccountSetting.accountNumber = ""
        AccountSetting.consumerName = ""
        AccountSetting.consumerBean = ConsumerBean().defConsumerBean()
        AccountSetting.isVisitorLogin = false
        AccountSetting.token = ""
        AccountSetting.refreshToken = ""
        AccountSetting.consumerId = -1

        // 回到主页
        ARouter.getInstance().build("/app/main").navigation()
        // 发送账户注销通知，退出该页面
        LiveEventBus.get<String>("CONSUMER_SIGN_OUT").postAcrossProcess("CONSUMER_SIGN_OUT")
        // Closes the page directly, apart from the CONSUMER_SIGN_OUT observer registered in
        // initEventBus, which also calls finish.
        finish()
    }
}
