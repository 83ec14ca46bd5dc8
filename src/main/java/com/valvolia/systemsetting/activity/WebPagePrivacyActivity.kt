/*
 * Shows one of three web pages in a WebView, chosen by the "webPageContent" string inside the
 * "bundle" intent extra. initView wires the back icon and WebView settings and sets text zoom from
 * that key. initData uses the same key to set the title, the back icon's tracking tag,
 * activityTAGString and webURL, then loads webURL. Both read binding, whose lazy block inflates
 * the layout once on first use.
 */
package com.valvolia.systemsetting.activity

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvolia.datacollection.ActivityTAG
import com.valvolia.datacollection.TrackAppViewClickUtils
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.systemsetting.R
import com.valvolia.systemsetting.databinding.ActivityWebPagePrivacyBinding
import com.valvolia.zbase.arch.BaseVMActivity
import java.util.Locale

/**
 * 介绍：网页界面（隐私政策、用户协议、官网）
 */

@Route(path = "/systemsetting/activity/WebPagePrivacyActivity")
@ActivityTAG(tag = "p_account_privacy&&账号-隐私政策")
class WebPagePrivacyActivity : BaseVMActivity() {
    /**
     * Inflated once on first access; rootView is set inside the block so it exists before
     * setupWindowInsets is called.
     */
    val binding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityWebPagePrivacyBinding>(this@WebPagePrivacyActivity, R.layout.activity_web_page_privacy)
        //绑定生命周期所有者
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        //返回绑定好的binding
        binding
    }

    // region Variables
    var webURL = "http://policy.vendor.example:8081/privacy-policy-SY.html"
    // endregion

    // region Overrides

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            // The tag is only set by initData for the three known keys, so with a missing or
            // unknown key no click is saved before going back.
            if (binding.ivBack.tag != null) {
                TrackAppViewClickUtils.saveClickMsgToDB(binding.ivBack.tag.toString())
            }
            onBackPressed()
        }

        val webSettings = binding.webView.settings
        //设置浏览器排版算法
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true //自适应宽
        webSettings.loadWithOverviewMode = true //缩放至屏幕大小
        //启用JavaScript
        webSettings.javaScriptEnabled = true
        //启用地理定位
        webSettings.setGeolocationEnabled(true)
        //是否开启DOM及LocalStorage
        webSettings.domStorageEnabled = true
        // Only "webPageUserAgreement" gets 250 percent zoom; any other or missing value gives 100,
        // and without the bundle the WebView default stays.
        intent?.let {
            val bundle = it.getBundleExtra("bundle")
            bundle?.let { bundle ->
                //设置文字缩放
                when (bundle.getString("webPageContent")) {
                    "webPageUserAgreement" -> {
                        webSettings.textZoom = 250
                    }
                    else -> webSettings.textZoom = 100
                }
            }
        }

        //requestFocus方法一般被View调用，用来控制控件对输入的响应
        binding.webView.requestFocus()


        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to another app.
        binding.webView.webViewClient = WebViewClient()
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent?.let {
            val bundle = it.getBundleExtra("bundle")
            bundle?.let { bundle ->
                when (bundle.getString("webPageContent")) {
                    //隐私政策
                    "webPagePrivacyPolicy" -> {
                        activityTAGString = "p_account_privacy&&账号-隐私政策"
                        binding.ivBack.tag = "46_back_click@@账号-隐私政策-返回"
                        binding.tvTittle.text = getString(R.string.privacy_policy)
                        // Picks the Chinese or English policy page by AccountSetting.accountArea;
                        // any area other than ACCOUNT_AREA_CN gets the English one.
                        webURL = if (AccountSetting.accountArea == AccountConstant.ACCOUNT_AREA_CN) {
                            "http://policy.vendor.example:8081/privacy-policy-SY.html"
                        } else {
                            "http://policy.vendor.example:8081/privacy-policy-SY_en.html"
                        }
                    }
                    //用户协议
                    "webPageUserAgreement" -> {
                        activityTAGString = "p_account_agreement&&账号-用户协议"
                        binding.ivBack.tag = "47_back_click@@账号-用户协议-返回"
                        binding.tvTittle.text = getString(R.string.user_agreement)
                        webURL = if (AccountSetting.accountArea == AccountConstant.ACCOUNT_AREA_CN) {
                            "http://www.vendor.example/app/userAgreement_zh.html"
                        } else {
                            "http://www.vendor.example/app/userAgreement_en.html"
                        }

                    }
                    //官方网站
                    "webOffice" -> {
                        activityTAGString = "p_about_office&&关于-官网"
                        binding.ivBack.tag = "48_back_click@@关于-官网——"
                        binding.tvTittle.text = getString(R.string.official_website)
                        // Unlike the other two pages, the official site follows the app language:
                        // SystemSetting.language must equal Locale.CHINESE.language, which is
                        // "zh", to get the Chinese site.
                        webURL = if (SystemSetting.language == Locale.CHINESE.language) {
                            "https://cn.brand.example/"
                        } else {
                            "https://www.brand.example/"
                        }
                    }
                }
            }
        }
        // With no bundle or an unmatched key, webURL keeps its initial value, the Chinese privacy
        // policy page, and the title and back tag stay unset.
        binding.webView.loadUrl(webURL)
    }

    override fun startObserve() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Finishes the activity after the default back handling; the back icon's click listener
        // reaches here too.
        super.onBackPressed()
        finish()
    }
    // endregion
}
