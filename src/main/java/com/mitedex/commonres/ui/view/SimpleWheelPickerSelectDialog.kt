/*
 * Shows a bottom dialog with a wheel over mDataList, starting on the entry at mSelectItem. Confirm
 * passes the wheel's current position and its string to mCallback and then dismisses.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogWheelPickerSelectBinding
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog

class SimpleWheelPickerSelectDialog(
    context: Context,
    private val mSelectItem: Int,
    private val mDataList: List<String>,
    private val mCallback: ((position: Int, value: String) -> Unit)? = null
) : MitedexBottomDialog(context) {

    val binding by lazy {
        DataBindingUtil.inflate<DialogWheelPickerSelectBinding>(layoutInflater, R.layout.dialog_wheel_picker_select, null, false)
    }

    override fun bindView(): View {
        binding.wheelView.setData(mDataList)
        // The default is set by value, so mSelectItem must lie within 0 until mDataList.size, or
        // this lookup throws.
        binding.wheelView.setDefaultValue(mDataList[mSelectItem])
        binding.confirmTv.setOnClickListener {
            mCallback?.invoke(binding.wheelView.currentPosition, mDataList[binding.wheelView.currentPosition])
            dismiss()
        }
        clickOutsideDismiss = true
        return binding.root
    }
}
