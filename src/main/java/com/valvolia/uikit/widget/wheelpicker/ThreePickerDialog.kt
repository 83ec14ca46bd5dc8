/*
 * A BottomDialog that shows dialog_three_picker and forwards defaults, labels and the cancel/ok
 * listener to the ThreePickerView inside it. Any of these calls, or bindView, inflates the binding
 * on first use. They can therefore be made before the dialog is shown.
 */
package com.valvolia.uikit.widget.wheelpicker

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.R
import com.valvolia.uikit.databinding.DialogThreePickerBinding
import com.valvolia.uikit.widget.dialog.BottomDialog

/**
 * A bottom sheet holding a ThreePickerView; defaultDate ("HH:mm:ss") preselects its wheels.
 */
class ThreePickerDialog(context: Context) : BottomDialog(context) {

    val binding: DialogThreePickerBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_three_picker, null, false)
    }

    /**
     * Starts empty and is forwarded only when assigned. An empty string leaves the wheels as they
     * are.
     */
    var defaultDate: String = ""
        set(value) {
            field = value
            binding.viewThreePicker.setDefaultDate(value)
        }

    fun setDefaultThreeStr(first: String, second: String, third: String) {
        binding.viewThreePicker.setDefaultThreeStr(first, second, third)
    }

    fun setOnClickCancelOrOkListener(listener: ThreePickerView.OnClickCancelOrOkListener?) {
        binding.viewThreePicker.setOnClickCancelOrOkListener(listener)
    }

    override fun bindView(): View = binding.root
}
