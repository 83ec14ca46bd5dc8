/*
 * Shows a bottom dialog of four rows, hands the tapped row to the caller as an integer code (1, 2
 * or 3 for the three preset rows, -1 for the one-group row), then closes itself.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.DialogOneKeyGroupBinding
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog

class WiTalk9BaseOneKeyGroupDialog(context: Context, private val mCallback: (Int) -> Unit) : MitedexBottomDialog(context) {

    val binding: DialogOneKeyGroupBinding by lazy {
        DataBindingUtil.inflate<DialogOneKeyGroupBinding>(layoutInflater, R.layout.dialog_one_key_group, null, false)
    }

    override fun bindView(): View {
        binding.movieAndTvPresetLl.setOnClickListener {
            // The callback runs before dismiss(), so the caller gets the code while this dialog is
            // still on screen; each row handler follows the same call-then-dismiss order.
            mCallback.invoke(1)
            dismiss()
        }
        binding.stagePresetLl.setOnClickListener {
            mCallback.invoke(2)
            dismiss()
        }
        binding.activityPresetLl.setOnClickListener {
            mCallback.invoke(3)
            dismiss()
        }
        binding.oneGroupLl.setOnClickListener {
            mCallback.invoke(-1)
            dismiss()
        }
        clickOutsideDismiss = true
        return binding.root
    }
}
