/*
 * Shows a three-wheel picker view from a data-binding layout inside a bottom dialog. The binding
 * is inflated lazily on first access, which bindView triggers when it returns the root as the
 * dialog content. Each setter passes its arguments unchanged to the binding's viewK9ThreePicker.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogDateThreePickerBinding

class EditDatePickerDialog(context: Context) : BottomDialog(context) {

    /**
     * Inflated with a null parent and without attaching, since bindView hands the root to the
     * dialog.
     */
    val binding: DialogDateThreePickerBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_date_three_picker,
            null,
            false
        )
    }

    fun setParentBackRound(drawableId: Int) {
        viewContent.background = ContextCompat.getDrawable(context,drawableId)
    }

    override fun bindView():View  {
        // Set before the content is returned, so tapping outside the dialog dismisses it.
        clickOutsideDismiss = true
        return binding.root
}

    fun gainLayoutView():DialogDateThreePickerBinding{
        return binding
    }
    /**
     * The argument order is max before min for each wheel, and it is passed through as given.
     */
    fun setIsChooseDateUntilNow(firstMax:Int,firstMin:Int,secondMax:Int,secondMin: Int,thirdMax: Int,thirdMin:Int) {
        binding.viewK9ThreePicker.setIsChooseDateUntilNow(firstMax,firstMin,secondMax,secondMin,thirdMax,thirdMin)
    }
    fun setDefaultDate(time:String){
        binding.viewK9ThreePicker.setDefaultDate(time)
    }

    fun setDefaultDate(hours:Int,minute:Int,second:Int){
        binding.viewK9ThreePicker.setDefaultDate(hours, minute, second)
    }

    fun setDefaultThreeStr(tvFirst:String,tvSecond:String,tvThird:String){
        binding.viewK9ThreePicker.setDefaultThreeStr(tvFirst,tvSecond,tvThird)
    }

    fun setOnClickCancelOrOkListener(onClickCancelOrOkListener: K9ThreePickerView.OnClickCancelOrOkListener){
        binding.viewK9ThreePicker.setOnClickCancelOrOkListener(onClickCancelOrOkListener)
    }

    }
