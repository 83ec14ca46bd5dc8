/*
 * A bottom dialog that wraps HourMinutePickerView and reports the selected hour and minute on
 * confirm. The binding is inflated lazily once and shared by bindView, onCreate and
 * setDefaultTime. Defaults can therefore be applied before the dialog is shown, and they follow
 * the picker's 00:01–24:00 rules.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogNoneStyleHourMinutePickerBinding

class NoneStyleHourMinutePickerDialog(context: Context) : BottomDialog(context) {

    val binding  by lazy {
        DataBindingUtil.inflate<DialogNoneStyleHourMinutePickerBinding>(layoutInflater,
            R.layout.dialog_none_style_hour_minute_picker,null,false)

    }

    fun setParentBackRound(drawable : Int){
       viewContent.background = ContextCompat.getDrawable(context, drawable)
    }

    override fun bindView(): View {
        clickOutsideDismiss = true
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.confirmT.setOnClickListener{
            // The wheels hold zero-padded text, so "07" parses to 7. The dialog stays open after
            // the listener runs.
            val hour = Integer.parseInt(binding.timePicker.mPickerHour.getCurrentItem<String>())
            val minute = Integer.parseInt(binding.timePicker.mPickerMinute.getCurrentItem<String>())
            mConfirmListener?.onSelect(hour,minute)
        }
    }

    /**
     * Passes straight through to HourMinutePickerView, which adjusts out-of-range minutes; for
     * example, (24, 15) becomes 24:00.
     */
    fun setDefaultTime(hour: Int, minute: Int){
        binding.timePicker.setDefaultTime(hour, minute)
    }

    /**
     * As a fun interface, the listener can be passed as a Kotlin lambda.
     */
    fun interface OnConfirmClickListener{
        fun onSelect(hours: Int,minutes: Int)
    }

    private var mConfirmListener :OnConfirmClickListener? = null
    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener){
        this.mConfirmListener = onConfirmClickListener
    }
}
