/*
 * Shows a centered dialog in a dark style with a title, tip text and two buttons, all four texts
 * taken from the constructor. The binding is inflated on first use; bindView sizes the window,
 * fills the texts, wires both buttons to the optional Event and returns the root view. A null
 * event makes both buttons do nothing.
 */
package com.valvolia.systemsetting.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valvolia.systemsetting.databinding.DialogExitAccountBinding
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.base.BaseCenterAlertDialog

class LoginOutDialog(
    context: Context,
    private val titleText: String,
    private val contentText: String,
    private val okText: String,
    private val cancelText: String
) : BaseCenterAlertDialog(context, true, R.style.CustomDarkDialog) {

    /**
     * Inflated with no parent, so the first access in bindView creates the view and later accesses
     * reuse it; the size comes from the window attributes instead.
     */
    val binding: DialogExitAccountBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.valvolia.systemsetting.R.layout.dialog_exit_account,
            null,
            false
        )
    }

    /**
     * Read at click time, not at bind time, so it may be assigned after the dialog is built.
     */
    var event: Event? = null

    override fun bindView(): View {
        clickOutsideDismiss = true
        val window = window

        val attributes = window?.attributes
        // Fixed 300dp width, converted to pixels by dp2px; the height then follows the content.
        attributes?.width = UIUtils.dp2px(context, 300f).toInt()
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        // A transparent window background means only the inflated layout's own drawing is visible.
        window?.setBackgroundDrawable(context.getDrawable(com.mitedex.commonres.R.color.transparent))

        // 赋值
        binding.tvDialogTitle.text = titleText
        binding.tvDialogTips.text = contentText
        binding.tvOk.text = okText
        binding.tvCancel.text = cancelText

        binding.tvOk.setOnClickListener {
            event?.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            event?.onCancel()
        }
        return binding.root
    }

    /**
     * Contract for the two buttons; each method runs once per tap on its button.
     */
    interface Event {
        fun onConfirm()
        fun onCancel()
    }
}
