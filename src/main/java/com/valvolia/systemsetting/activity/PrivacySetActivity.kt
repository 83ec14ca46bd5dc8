/*
 * Shows the privacy settings screen with a titled bar and two entries that open web pages.
 * initView forces the lazy binding, fills the title bar and registers this activity as both
 * title-bar and privacy click handler; the privacy callbacks route to WebPagePrivacyActivity with
 * a content key.
 */
package com.valvolia.systemsetting.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.systemsetting.R
import com.valvolia.systemsetting.databinding.ActivityPrivacySetBinding
import com.valvolia.systemsetting.listener.PrivacyClick
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.R.string as STR

class PrivacySetActivity : BaseVMActivity(), ViewTitleBarClick, PrivacyClick {

    /**
     * Lazy, so setContentView, the lifecycle owner, rootView and setupWindowInsets all run once,
     * on first access.
     */
    val binding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityPrivacySetBinding>(this@PrivacySetActivity, R.layout.activity_privacy_set)
        //绑定生命周期所有者
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        //返回绑定好的binding
        binding
    }

    // region Public Methods
    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Touches binding so the layout is inflated before its views are used.
        binding
        binding.viewTitle.tvMainTitle.text = getString(STR.common_set_privacy)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.setTitleBarEvent(this)
        // Hands this activity to the layout's privacyClick variable so bound views can reach the
        // PrivacyClick callbacks below.
        binding.privacyClick = this
    }

    override fun startObserve() {
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onSubtitleClick() {
    }

    /**
     * Puts "webPagePrivacyPolicy" under "webPageContent" in the "bundle" extra;
     * WebPagePrivacyActivity reads those same keys to pick its title, tracking tags and page.
     */
    override fun onPrivacyPolicy() {
        ARouter.getInstance().build("/systemsetting/activity/WebPagePrivacyActivity")
            .withBundle("bundle", Bundle().apply {
                putString("webPageContent", "webPagePrivacyPolicy")
            }).navigation()
    }

    /**
     * Same route and keys; "webPageUserAgreement" also makes the target set text zoom to 250.
     */
    override fun onUserAgreement() {
        ARouter.getInstance().build("/systemsetting/activity/WebPagePrivacyActivity")
            .withBundle("bundle", Bundle().apply {
                putString("webPageContent", "webPageUserAgreement")
            }).navigation()
    }
    // endregion

}
