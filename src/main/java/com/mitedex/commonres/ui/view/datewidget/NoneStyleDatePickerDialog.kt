/*
 * A bottom dialog that shows a data-bound date picker with its unit labels hidden. The user's
 * confirm tap is sent to a listener as year, month and day. The binding is inflated lazily on
 * first use, so setDefaultDate works before the dialog is shown. bindView hands the binding root
 * to the base dialog, and onCreate wires the confirm tap.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogNoneStyleDatePickerBinding

class NoneStyleDatePickerDialog(context: Context) : BottomDialog(context) {


    /**
     * The lazy delegate inflates the binding once. bindView, onCreate and the setters all share
     * that same instance.
     */
    val binding: DialogNoneStyleDatePickerBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_none_style_date_picker,
            null,
            false
        )
    }
    /**
     * Takes a drawable resource id and applies it as the background of the base dialog's
     * viewContent.
     */
    fun setParentBackRound(drawable : Int){
       viewContent.background = ContextCompat.getDrawable(context, drawable)
    }

    override fun bindView(): View {
        clickOutsideDismiss = true
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.datePicker.setNoneStyle()
        binding.confirmT.setOnClickListener{
            // The wheels' current text items are parsed with Integer.parseInt, which throws if an
            // item is not numeric. The handler passes the values on but does not dismiss the
            // dialog.
            val year = Integer.parseInt(binding.datePicker.pickerDateYear.getCurrentItem<String>())
            val month = Integer.parseInt(binding.datePicker.pickerDateMonth.getCurrentItem<String>())
            val day = Integer.parseInt(binding.datePicker.pickerDateDay.getCurrentItem<String>())
            mConfirmListener?.onSelect(year,month,day)
        }
    }

    fun setDefaultDate(date : String){
        binding.datePicker.setDefaultDate(date)
    }
    fun setDefaultDate(year: Int, month: Int, day: Int){
        binding.datePicker.setDefaultDate(year,month,day)
    }

    interface OnConfirmClickListener{
        fun onSelect(year: Int,month: Int,day: Int)
    }

    /**
     * While this is null, confirm taps are ignored.
     */
    private var mConfirmListener :OnConfirmClickListener? = null
    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener){
        this.mConfirmListener = onConfirmClickListener
    }
}
