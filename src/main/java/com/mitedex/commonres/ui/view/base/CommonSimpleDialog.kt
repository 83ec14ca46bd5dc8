/*
 * Shows a centred, 300dp-wide dialog with OK and cancel buttons whose texts, visibility and
 * backgrounds can be set before or after showing. A lazily created binding lets the setters and
 * bindView share one inflated layout. bindView copies clickToDismiss into clickOutsideDismiss
 * before the base reads it and connects both buttons to the optional event listener. The two
 * visibility setters keep the button backgrounds matched: a single visible button gets a
 * full-bottom drawable, while a pair gets left and right corner drawables.
 */
package com.mitedex.commonres.ui.view.base

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSimpleBinding

class CommonSimpleDialog(
    context: Context,
    var clickToDismiss: Boolean = true
) : BaseCenterAlertDialog(context, true, R.style.CustomDarkDialog) {

    val TAG = "CommonSimpleDialog"

    /**
     * Inflated on first use, so setters called before show work on the same views that bindView
     * returns.
     */
    val binding: DialogSimpleBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_simple,
            null,
            false
        )
    }

    fun setTitleAndContent(title: String?, content: String?) {
        // A null title leaves the title view unchanged instead of hiding it; any non-null title,
        // even an empty one, is shown.
        title?.let {
            binding.tvDialogTitle.text = it
            binding.tvDialogTitle.visibility = View.VISIBLE
        }
        // A null content value keeps whatever tips text is already set.
        content?.let {
            binding.tvDialogTips.text = it
        }

    }

    fun setBtnOkText(text: String) {
        binding.tvOk.text = text
    }
    fun setCancelOkText(text: String) {
        binding.tvCancel.text = text
    }

    fun setBtnOkBg(drawableBg: Int) {
        Log.d(TAG, "drawableBg=$drawableBg")
        // The background is replaced outright, so a later call to setBtnOkVisible or
        // setBtnCancelVisible overwrites it with its own drawable.
        binding.tvOk.background = AppCompatResources.getDrawable(context, drawableBg)
    }

    fun setBtnOkVisible(visible: Boolean) {
        // The drawables depend on whether tvCancel is visible at the moment of the call: with
        // cancel hidden, tvOk gets common_bg_bottom_orange; with it visible, tvOk gets
        // common_bg_rightbottom_orange and tvCancel gets common_bg_leftbottom_gray_49.
        if (visible && binding.tvCancel.visibility != View.VISIBLE) {
            binding.tvOk.visibility = View.VISIBLE
            binding.tvOk.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_orange)
            binding.tvCancel.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_gray_49)
        } else if (visible) {
            binding.tvOk.visibility = View.VISIBLE
            binding.tvOk.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_rightbottom_orange)
            binding.tvCancel.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_leftbottom_gray_49)
        } else {
            // Once OK is hidden, cancel is the only possible button, so both drawables go back to
            // their full-bottom forms.
            binding.tvOk.visibility = View.GONE
            binding.tvOk.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_orange)
            binding.tvCancel.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_gray_49)
        }
    }

    fun setBtnCancelVisible(visible: Boolean) {
        // Mirrors setBtnOkVisible with the roles swapped, keying on whether tvOk is visible at the
        // time of the call.
        if (visible && binding.tvOk.visibility != View.VISIBLE) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_gray_49)
            binding.tvOk.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_orange)
        } else if (visible) {
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_leftbottom_gray_49)
            binding.tvOk.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_rightbottom_orange)
        } else {
            // With cancel hidden, OK is left alone and gets the full-bottom orange drawable.
            binding.tvCancel.visibility = View.GONE
            binding.tvCancel.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_gray_49)
            binding.tvOk.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_bottom_orange)
        }
    }

    interface Event {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * May stay null; then OK does nothing and cancel only closes the dialog.
     */
    var event: Event? = null

    override fun bindView(): View {
        // Overrides the true passed to the base constructor, since the base reads the flag only
        // after bindView returns.
        clickOutsideDismiss = clickToDismiss
        //设置宽度等
        val window = this.window
        val params = window?.attributes
        params?.width = UIUtils.dp2px(context, 300f).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setBackgroundDrawable(context.getDrawable(com.mitedex.commonres.R.color.transparent))

        // OK only reports the choice and does not close the dialog, so closing after confirm is up
        // to the listener.
        binding.tvOk.setOnClickListener {
            event?.onConfirm()
        }

        binding.tvCancel.setOnClickListener {
            // The listener is told before the dialog is dismissed.
            event?.onCancel()
            dismiss()
        }


        return binding.root
    }

}
