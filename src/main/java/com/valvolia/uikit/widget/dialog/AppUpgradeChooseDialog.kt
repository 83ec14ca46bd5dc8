/*
 * Shows a bottom sheet with a title, a body text and one or two action buttons, on top of
 * BottomDialog with the drag bar set by isShowNav and outside taps never dismissing.
 * BottomDialog.onCreate calls bindView, which inflates the lazy binding and gives it a
 * TipDialog.Event that dismisses first and then forwards to the caller's event.
 */
package com.valvolia.uikit.widget.dialog

import android.content.Context
import android.text.SpannableString
import android.view.View

import androidx.databinding.DataBindingUtil

import com.valvolia.uikit.R
import com.valvolia.uikit.databinding.DialogTipChooseWithLogoBinding

/**
 * Description: 带有logo的弹窗, 用于APP更新时
 */
class AppUpgradeChooseDialog(
        context: Context,
        private val title: String,
        private val content: String? = null,
        private val cancel: String? = null,
        private val ok: String,
        private val contentSpan: SpannableString? = null,
        val isShowNav: Boolean = true
) :
        BottomDialog(context, isShowNav, false) {

    val binding: DialogTipChooseWithLogoBinding by lazy {
        DataBindingUtil.inflate(
                layoutInflater,
                R.layout.dialog_tip_choose_with_logo,
                null,
                false
        )
    }

    var event: TipDialog.Event? = null

    override fun bindView(): View {
        val binding = binding
        binding.event = object : TipDialog.Event {
            override fun onConfirm(view: View) {
                dismiss()
                event?.onConfirm(view)
            }

            override fun onCancel(view: View) {
                dismiss()
                event?.onCancel(view)
            }
        }
        binding.dialogTitle1.text = title
        // A non-null contentSpan wins over content, so styled text replaces the plain string when
        // both are given.
        if (null == contentSpan) {
            binding.dialogTitle2.text = content
        } else {
            binding.dialogTitle2.text = contentSpan
        }

        // With cancel null the two-button pair is hidden and only the single OK button shows ok;
        // otherwise both buttons get their texts.
        if (null == cancel) {
            binding.dialogCancelTv.visibility = View.GONE
            binding.dialogOk.visibility = View.GONE
            binding.dialogOkOne.visibility = View.VISIBLE
            binding.dialogOkOne.text = ok
        } else {
            binding.dialogCancelTv.text = cancel
            binding.dialogOk.text = ok
        }
        return binding.root
    }
}
