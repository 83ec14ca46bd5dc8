/*
 * Shows the about page with the app version and three actions: sharing a download link as text,
 * opening the official website in the web page activity, and checking for an upgrade. The title
 * bar and click callbacks are wired to this activity in initView through the data binding.
 */
package com.valvolia.systemsetting.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.cfdevice.utils.AppUpgradeUtils
import com.valvolia.systemsetting.R
import com.valvolia.systemsetting.databinding.ActivityAboutBinding
import com.valvolia.systemsetting.listener.AboutClick
import com.valvolia.utilskit.ShareUtils
import com.valvolia.utilskit.Utils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick

class AboutActivity : BaseVMActivity(), ViewTitleBarClick, AboutClick {
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityAboutBinding>(
            this,
            R.layout.activity_about,
        ).also { bdg ->
            bdg.lifecycleOwner = this
            rootView = bdg.root
            setupWindowInsets()
        }
    }

    /**
     * Shorthand that returns the lazily created binding, so its first read also sets the content
     * view.
     */
    private val bd: ActivityAboutBinding
        get() = binding

    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initView() {

        val bd = this.bd
        bd.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_set_about)
        bd.viewTitle.tvMainTitle.visibility = View.VISIBLE
        bd.viewTitle.setTitleBarEvent(this)
        bd.aboutClick = this
        bd.tvVersion.text = "Version " + Utils.getVersionName(this)

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onSubtitleClick() {
    }

    override fun onRecommendToFriend() {
        ShareUtils.shareText(this, "https://app.release.vendor.example/appdata/toDownloadSA", getString(R.string.share_to))
    }

    override fun gotoOfficialWebsite() {
        //官网 网页跳转
        val bundle: Bundle = Bundle()
        // The value travels inside a nested Bundle stored under the key "bundle", not as a direct
        // extra, so the receiving page has to unwrap it first.
        bundle.putString("webPageContent", "webOffice")
        ARouter.getInstance().build("/systemsetting/activity/WebPagePrivacyActivity")
            .withBundle("bundle", bundle).navigation()
    }

    override fun checkVersion() {
        //检查版本更新
        if (AppUpgradeUtils.appUpgradeCheckBackBean == null) {
            AppUpgradeUtils.checkAppUpgrade(this, true, true, false, true)
        } else {
            AppUpgradeUtils.checkAppUpgradeData(this, true, true, false, true)
        }
    }
}
