/*
 * Shows the service and help screen. The title bar shows a fixed title and sends back clicks to
 * onBackPressed. One contact row opens the dialer with a phone number, and the other copies a
 * messaging number to the clipboard and shows a toast. The binding is created lazily, so the first
 * read of binding, in initView, is what sets the content view.
 */
package com.valvolia.systemk9.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valvolia.systemk9.R
import com.valvolia.systemk9.databinding.ActivityServiceHelpBinding
import com.valvolia.utilskit.Application
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.utils.CommonUtils

class ServiceAndHelpActivity : BaseVMActivity(), ViewTitleBarClick {

    /**
     * lazy runs the initializer once, on first access, and caches the binding it returns for every
     * later read.
     */
    private val bindingDelegate = lazy(
        ServiceAndHelpBindingInitializer(this, R.layout.activity_service_help)
    )

    val binding: ActivityServiceHelpBinding
        get() = bindingDelegate.value as ActivityServiceHelpBinding
    val CF_PHONE_NUM = "4000000000"
    val CF_WHATS_APP_NUM = "8600000000000"

    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        binding.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_service_and_help)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.setTitleBarEvent(this@ServiceAndHelpActivity)
        initDeviceUI()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /** 设置联系方式的点击事件 */
    fun initDeviceUI() {
        binding.llContactPhone.setOnClickListener {
            // A true result from checkClickFreStatus() makes the click do nothing.
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            // ACTION_DIAL opens the dialer with the tel: number filled in; the user still places
            // the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + CF_PHONE_NUM)
            intent.setData(data)
            startActivity(intent)
        }


        binding.llContactApp.setOnClickListener {
            if (checkClickFreStatus()){
                return@setOnClickListener
            }
            // Stores the number as plain text under the label "label", then shows the
            // common_copy_whatsapp_num toast.
            var cm = Application.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            var clipData = ClipData.newPlainText("label", CF_WHATS_APP_NUM)
            cm.setPrimaryClip(clipData)
            CommonUtils.showCustomToast(getString(com.mitedex.commonres.R.string.common_copy_whatsapp_num),this@ServiceAndHelpActivity)
        }

    }


    override fun startObserve() {

    }

    override fun onBack() {
        this.onBackPressed()
    }

    override fun onSubtitleClick() {

    }

}
