/*
 * Shows a centred tip dialog, 258 dp wide, on a transparent background, with two button layouts.
 * By default the confirm and cancel row is used. When `isActivated` is true, fixed success and
 * auto-scan texts are shown in the single-button row instead. Each button forwards its tap to the
 * optional `event` listener.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogFrequencyScanTipBinding
import com.mitedex.commonres.ui.view.base.BaseCenterAlertDialog

class FrequencyScanTipDialog(context: Context,val isActivated: Boolean) :
    BaseCenterAlertDialog(context, true, R.style.CustomDarkDialog) {
    val TAG = "CommonSimpleDialog"
    val binding by lazy {
        DataBindingUtil.inflate<DialogFrequencyScanTipBinding>(
            LayoutInflater.from(context), R.layout.dialog_frequency_scan_tip, null, false
        )
    }
    /**
     * Only a non-null `content` is written to the tips text; null keeps the current text.
     */
    fun setTitleAndContent(title: String?, content: String?) {
        content?.let{
            binding.tvDialogTips.text = content
        }
    }

    fun setBtnOkBg(bgId: Int) {
        binding.tvOk.background = AppCompatResources.getDrawable(context,bgId)
    }

    var event: FrequencyScanTipDialog.Event? = null

    interface Event {
        fun onConfirm()
        fun onCancel()
    }

    override fun bindView(): View {
        clickOutsideDismiss = true
        window?.let {
            it.attributes = it.attributes.apply {
                // Width is fixed at 258 dp and the height wraps the content.
                width = UIUtils.dp2px(context, 258f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.setBackgroundDrawable(context.getDrawable(R.color.transparent))
        }

        // These fixed strings replace whatever `setTitleAndContent` wrote to `tvDialogTips` before
        // this runs, and `llBtn` is hidden in favour of `llBtnSignal`.
        if (isActivated){
            binding.tvMessage1.text = context.getString(R.string.common_allocation_scuss)
            binding.tvDialogTips.text = context.getString(R.string.common_start_auto_scan)
            binding.llBtn.visibility = View.GONE
            binding.llBtnSignal.visibility = View.VISIBLE
        }

        // Turns the OK text white before confirming, so the colour change stays visible if the
        // dialog stays open.
        binding.tvOk.setOnClickListener {
                binding.tvOk.setTextColor(context.getColor(R.color.white))
                event?.onConfirm()
        }

        binding.tvOk2.setOnClickListener {
            event?.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            event?.onCancel()
        }

        return binding.root
    }
}
