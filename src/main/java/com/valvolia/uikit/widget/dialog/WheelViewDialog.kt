/*
 * Shows a bottom dialog with a wheel picker over stringList and cancel and OK buttons; each button
 * notifies the optional listener, if set, and then dismisses the dialog. OK passes the wheel's
 * current position, an index into stringList, rather than the string.
 */
package com.valvolia.uikit.widget.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.R
import com.valvolia.uikit.databinding.DialogWheelViewBinding

class WheelViewDialog(context: Context, val stringList: List<String>, val defaultValue: String, val textNoBg: Boolean? = false) :
    BottomDialog(context = context, showHeadNav = false, true) {

    var wheelViewPickClickListener: WheelViewPickClickListener? = null
    /**
     * Lazy, so calling setDefaultValue or setDefaultTitle before bindView inflates the same layout
     * that bindView later returns.
     */
    private val binding: DialogWheelViewBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_wheel_view, null, false)
    }
    override fun bindView(): View {
        binding.apply {
            pickerCancel.setOnClickListener {
                wheelViewPickClickListener?.onPickCancelClick()
                dismiss()
            }
            pickerOk.setOnClickListener {
                wheelViewPickClickListener?.onPickOkClick(wvChoose.currentPosition)
                dismiss()
            }

            if (textNoBg == true){
                //设置滚轮箭头部分背景色的
                wvChoose.setCurtainColor(context.getColor(R.color.gray_22))
            }
            wvChoose.setData(stringList)
            // If setDefaultValue was called before bindView, this line overrides it with the
            // constructor's defaultValue.
            wvChoose.setDefaultValue(defaultValue)
        }
        return binding.root
    }

    fun setDefaultValue(it: String) {
        binding.wvChoose.setDefaultValue(it)
    }

    fun setDefaultTitle(title: String, isVisibility: Boolean? = false) {
        binding.pickerTitle.text = title
        // A null isVisibility counts as false, so the title is hidden unless true is passed
        // explicitly.
        if (isVisibility == true) {
            binding.pickerTitle.visibility = View.VISIBLE
        } else {
            binding.pickerTitle.visibility = View.GONE
        }
    }

    interface WheelViewPickClickListener {
        fun onPickOkClick(pickPosition: Int)

        fun onPickCancelClick()
    }
}
