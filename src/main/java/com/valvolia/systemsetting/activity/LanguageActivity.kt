/*
 * Lets the user pick one of four languages, shows a mark next to the pending choice and applies it
 * only on confirm. The pending code lives in the language field and is changed by the four select
 * handlers, which also move the mark through setChinese. onConfirm saves the code to
 * SystemSetting, posts it as CHANGE_LANGUAGE across processes, where SystemSettingActivity
 * re-labels itself, and then calls ActivityCollector.finishAllActivityExcept().
 */
package com.valvolia.systemsetting.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemsetting.R
import com.valvolia.systemsetting.databinding.ActivityLanguageBinding
import com.valvolia.systemsetting.listener.LanguageClick
import com.valvolia.zbase.arch.ActivityCollector
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick

class LanguageActivity : BaseVMActivity(), ViewTitleBarClick, LanguageClick {
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityLanguageBinding>(
            this,
            R.layout.activity_language
        ).also { bdg ->
            bdg.lifecycleOwner = this
            rootView = bdg.root
            setupWindowInsets()
        }
    }

    private val bd: ActivityLanguageBinding
        get() = binding

    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        val bd = this.bd
        bd.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_set_language)
        bd.viewTitle.tvMainTitle.visibility = View.VISIBLE
        bd.viewTitle.setTitleBarEvent(this)
        bd.languageClick = this


        // Preselects the stored language; any stored value other than zh, en or ru, including an
        // empty one, marks Japanese and sets the pending code to ja.
        if (SystemSetting.language == "zh") {
            onSelectCh()
        } else if (SystemSetting.language == "en") {
            onSelectEn()
        } else if (SystemSetting.language == "ru") {
            onSelectRu()
        } else {
            onSelectJa()
        }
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

    /**
     * Pending code. The initial zh is replaced in initView, and nothing is saved before onConfirm,
     * so leaving with back discards the choice.
     */
    var language = "zh"
    override fun onSelectCh() {
        // setChinese only moves the mark; the pending code is set on the next line.
        setChinese("zh")
        language = "zh"
    }

    override fun onSelectEn() {
        setChinese("en")
        language = "en"
    }

    override fun onSelectRu() {
        setChinese("ru")
        language = "ru"
    }

    override fun onSelectJa() {
        setChinese("ja")
        language = "ja"
    }

    override fun onConfirm() {
        // Saving before posting means observers that read SystemSetting already find the new code.
        SystemSetting.language = language
        //发出更新多语言通知，通知其他界面更新多语言

        LiveEventBus.get<String>("CHANGE_LANGUAGE").postAcrossProcess(language)

        //关闭所有页面
        ActivityCollector.finishAllActivityExcept()
    }

    /**
     * Shows exactly one of the four marks and hides the rest with INVISIBLE, so each row keeps its
     * layout space; any code other than zh, en or ru shows the Japanese mark.
     */
    fun setChinese(language: String) {
        val binding = bd
        when (language) {
            "zh" -> {
                binding.ivLanguageCh.visibility = View.VISIBLE
                binding.ivLanguageEn.visibility = View.INVISIBLE
                binding.ivLanguageRu.visibility = View.INVISIBLE
                binding.ivLanguageJa.visibility = View.INVISIBLE
            }
            "en" -> {
                binding.ivLanguageCh.visibility = View.INVISIBLE
                binding.ivLanguageEn.visibility = View.VISIBLE
                binding.ivLanguageRu.visibility = View.INVISIBLE
                binding.ivLanguageJa.visibility = View.INVISIBLE
            }
            "ru" -> {
                binding.ivLanguageCh.visibility = View.INVISIBLE
                binding.ivLanguageEn.visibility = View.INVISIBLE
                binding.ivLanguageRu.visibility = View.VISIBLE
                binding.ivLanguageJa.visibility = View.INVISIBLE
            }
            else -> {
                binding.ivLanguageCh.visibility = View.INVISIBLE
                binding.ivLanguageEn.visibility = View.INVISIBLE
                binding.ivLanguageRu.visibility = View.INVISIBLE
                binding.ivLanguageJa.visibility = View.VISIBLE
            }
        }
    }
}
