/*
 * Shows a bottom dialog for entering a new name in a verifying edit field. bindView sets the title
 * and subtitle and registers a completion listener. That listener hands a non-null entry to event
 * and leaves the dialog open. dismiss hides the soft keyboard before the dialog closes.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSysRenameLimitedBinding
import com.mitedex.commonres.ui.view.base.BaseRenameDialog

class SysDeviceRenameDialog(
    private val context: Context, private val title: String,private val subTitle: String) :  BaseRenameDialog(context) {
    val binding by lazy {
        DataBindingUtil.inflate<DialogSysRenameLimitedBinding>(
            layoutInflater,
            R.layout.dialog_sys_rename_limited, null, false
        )
    }
    override fun bindView(): View {
        val style = com.valvolia.uikit.R.style.BottomDialogStyle
        clickOutsideDismiss = true

        binding?.apply {

            tvDialogTittle.text = title
            tvSubtittle.text = subTitle

            showHeadNav = false

            // A null content is dropped and failInput takes no action, so only a completed entry
            // reaches event.
            cetRename.addInputCompleteListener(object :CommonVerifyEditText.InputCompleteListener{
                override fun complete(content: String?) {
                    content?.let {
                        event?.onComplete(content)
                    }
                }

                override fun failInput(content: String?) {

                }
            })
        }
        return binding!!.root
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    /**
     * Runs before super.dismiss while the field is still attached, so its window token is still
     * available for hiding the keyboard.
     */
    override fun dismiss() {
        //关闭键盘
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.cetRename?.windowToken, 0);
        super.dismiss()
    }
}
