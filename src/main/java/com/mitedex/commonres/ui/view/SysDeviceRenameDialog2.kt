/*
 * Shows a bottom dialog for typing a new name, built on the dialog_sys_rename_limited2 layout.
 * bindView sets the title and subtitle and listens on the verifying edit field. A completed,
 * non-null entry goes to event, and the dialog stays open. dismiss first takes the soft keyboard
 * down, then closes.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSysRenameLimited2Binding
import com.mitedex.commonres.ui.view.base.BaseRenameDialog

class SysDeviceRenameDialog2(
    private val context: Context, private val title: String,private val subTitle: String,
    private val textCount: Int = 5) :  BaseRenameDialog(context) {
    val binding by lazy {
        DataBindingUtil.inflate<DialogSysRenameLimited2Binding>(
            layoutInflater,
            R.layout.dialog_sys_rename_limited2, null, false
        )
    }
    override fun bindView(): View {
        val style = com.valvolia.uikit.R.style.BottomDialogStyle
        clickOutsideDismiss = true

        binding?.apply {

            tvDialogTittle.text = title
            tvSubtittle.text = subTitle

            showHeadNav = false

            // Only complete forwards anything: null content is skipped, and failInput is left
            // empty, so a rejected entry produces no callback.
            cetRename.addInputCompleteListener(object : CommonVerifyEditText.InputCompleteListener{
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
     * Hides the keyboard through the edit field's window token before super.dismiss, while that
     * field is still in the window.
     */
    override fun dismiss() {
        //关闭键盘
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.cetRename?.windowToken, 0);
        super.dismiss()
    }
}
