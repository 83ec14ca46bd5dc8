/*
 * Shows a general settings screen with a title bar and a language row. Tapping the row opens a
 * drop-down language popup, and the chosen index is posted across processes as an Int on the
 * "DEVICE_SET_RXTX_LANGUAGE" event. The popup is built once and reused, getting a fresh listener
 * and width each time it opens.
 */
package com.valvolia.systemsetting.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.systemsetting.databinding.ActivityCommonSettingBinding
import com.valvolia.zbase.arch.BaseVMActivity
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SelectDeviceLanguagePopWindow

/**
 * 通用设置
 */
class CommonSettingActivity : BaseVMActivity(),
    ViewTitleBarClick {


    /**
     * The first access inflates the layout and makes it the activity's content view, so the layout
     * is set only once; setting lifecycleOwner lets LiveData-bound expressions in the layout
     * update.
     */
    val binding: ActivityCommonSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityCommonSettingBinding>(
            this,
            com.valvolia.systemsetting.R.layout.activity_common_setting
        )
            .also {
                it.lifecycleOwner = this@CommonSettingActivity
            }
    }

    /**
     * Built on first use and kept, so each setEvent call replaces the earlier listener.
     */
    private val languageSelectPopupWindow: SelectDeviceLanguagePopWindow by lazy {
        SelectDeviceLanguagePopWindow(this@CommonSettingActivity)
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.viewTitle.tvMainTitle.text =
            getString(com.mitedex.commonres.R.string.common_usually_setting)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.setTitleBarEvent(this)

        binding.llLanguage.setOnClickListener {
            showLanguagePop()
        }
    }


    fun showLanguagePop() {
        val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Width is in pixels; the popup gets a third of it, so a 1080 px display gives 360.
        val width = wm.defaultDisplay.width

        languageSelectPopupWindow.setEvent(object : SelectDeviceLanguagePopWindow.Event {
            override fun onSelectResult(position: Int) {
                LiveEventBus.get<Int>("DEVICE_SET_RXTX_LANGUAGE").postAcrossProcess(position)
            }
        })
        languageSelectPopupWindow.setTypeWidth(width / 3)
        // Anchored below tvDeviceLanguage with 0 dp horizontal and 10 dp vertical offsets and
        // gravity 0.
        languageSelectPopupWindow.showAsDropDown(
            binding.tvDeviceLanguage,
            UIUtils.dp2px(this@CommonSettingActivity, 0F).toInt(),
            UIUtils.dp2px(this@CommonSettingActivity, 10F).toInt(),
            0
        )

    }

    override fun onSubtitleClick() {

    }

    /**
     * The title bar's back action runs the normal back handling.
     */
    override fun onBack() {
        onBackPressed()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {

    }


}
