/*
 * Shows a bottom dialog for typing a group name. Unlike the other rename dialogs, it extends
 * BottomDialog directly and declares its own Event callback. bindView fills the title and
 * subtitle, and the OK button reports the edit field's current text. dismiss hides the keyboard
 * first.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSysRenameGroupBinding

class SysGroupRenameDialog(
    context: Context, private val title: String, private val subTitle: String) :  BottomDialog(context) {
    var event: Event? = null
    val binding by lazy {
        DataBindingUtil.inflate<DialogSysRenameGroupBinding>(
            layoutInflater,
            R.layout.dialog_sys_rename_group, null, false
        )
    }
    override fun bindView(): View {
        val style = com.valvolia.uikit.R.style.BottomDialogStyle
        clickOutsideDismiss = true

        binding?.apply {

            tvDialogTittle.text = title
            tvSubtittle.text = subTitle

            showHeadNav = false

            // Sends the text exactly as typed, including an empty string, and does not close the
            // dialog.
            tvOk.setOnClickListener {
                event?.onComplete(etEditGroupName.text.toString())
                
            }
        }
        return binding!!.root
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    /**
     * Uses the group name field's window token before super.dismiss, while the field is still
     * attached.
     */
    override fun dismiss() {
        //关闭键盘
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etEditGroupName?.windowToken, 0);
        super.dismiss()
    }

    /**
     * Receives the group name each time OK is tapped.
     */
    interface  Event{
        fun onComplete(text: String)
    }
}
