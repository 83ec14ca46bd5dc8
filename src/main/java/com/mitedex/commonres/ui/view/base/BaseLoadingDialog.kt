/*
 * Shows a small centred dialog with an optional title and message from the dialog_base_loading
 * layout. The binding is created lazily on first use, so setTitleAndContent or setTitle can be
 * called before the dialog is shown, and bindView later returns that same root. bindView sizes the
 * window and copies mClickToDismiss into clickOutsideDismiss. That copy overrides the true passed
 * to the base constructor, because the base reads the flag only after bindView returns.
 */
package com.mitedex.commonres.ui.view.base

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogBaseLoadingBinding

class BaseLoadingDialog(
    context: Context,
    private var mClickToDismiss: Boolean = true
) : BaseCenterAlertDialog(context, true, R.style.CustomDarkDialog) {

    /**
     * Inflated on first access; every setter and bindView share this one instance.
     */
    val binding: DialogBaseLoadingBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_base_loading,
            null,
            false
        )
    }

    /**
     * Null or empty text hides the matching view, and other text is shown; for example, (null,
     * "Saving") leaves only the message visible.
     */
    fun setTitleAndContent(title: String?, content: String?) {
        if (TextUtils.isEmpty(title)) {
            binding.tvDialogTitle.visibility = View.GONE
        } else {
            binding.tvDialogTitle.visibility = View.VISIBLE
            binding.tvDialogTitle.text = title
        }
        if (TextUtils.isEmpty(content)) {
            binding.contentTv.visibility = View.GONE
        } else {
            binding.contentTv.visibility = View.VISIBLE
            binding.contentTv.text = content
        }
    }

    fun setTitle(title: String?) {
        if (TextUtils.isEmpty(title)) {
            binding.tvDialogTitle.visibility = View.GONE
        } else {
            binding.tvDialogTitle.visibility = View.VISIBLE
            binding.tvDialogTitle.text = title
        }
    }

    override fun bindView(): View {
        // The base reads this flag right after bindView returns, so this value decides outside-tap
        // and back-key behaviour.
        clickOutsideDismiss = mClickToDismiss
        //设置宽度等
        val window = this.window
        val params = window?.attributes
        // Fixed 200dp width with the height following the content; set here because the centred
        // base never sizes the window itself.
        params?.width = UIUtils.dp2px(context, 200f).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setBackgroundDrawable(context.getDrawable(com.mitedex.commonres.R.color.transparent))

        return binding.root
    }

    interface Event {
        fun onCancel()
        fun onConfirm()
    }

}
