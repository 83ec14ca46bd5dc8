/*
 * Shows a popup with two vertical picker wheels, A and B, both filled from the same copied list of
 * strings. Each wheel's listener stores its position in selectItemA or selectItemB and reports it
 * at once through event. The OK button dismisses the popup and then reports both positions
 * together. Both wheels append formatterText to every label and read it each time a label is
 * formatted, so it can be set after construction. Callers set event, and optionally a start
 * position for each wheel, before showing the popup.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPickerDoubleFrequencyBinding
import com.mitedex.commonres.ui.adapter.PickerViewAdapter
import com.mitedex.commonres.ui.view.pickerview.BasePickerView

class PickerDoubleFrequencyPopWindow(
    context: Context,
    listPicks: MutableList<String>
):PopupWindow(context) {
    val TAG:String = "PickerDoubleFrequencyPopWindow"

    var list: MutableList<String> = mutableListOf()
    var event: Event? = null
    var formatterText: String? = null

    /**
     * Both start at 0 and change only through the wheel listeners, so pressing OK before a
     * listener has fired reports position 0 for that wheel.
     */
    var selectItemA: Int = 0
    var selectItemB: Int = 0

    var currF:Float = 0f
    var minF:Float = 0f
    var maxF:Float = 0f


    val binding: DialogPickerDoubleFrequencyBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_picker_double_frequency,
        null,
        false
    )

    init {
        contentView = binding.root
        // Being focusable, together with the transparent background drawable, lets the popup take
        // touch input and close on a touch outside it.
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.project.imagepicker.R.drawable.transparent))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The caller's strings are copied into a separate list, so later edits to listPicks do not
        // reach the wheels.
        list.clear()
        list.addAll(listPicks)
        //设置样式
        val adapter =
            PickerViewAdapter(
                list
            )
        binding.pickerviewListA.setAdapter(adapter)
        binding.pickerviewListA.showArrow(true)
        binding.pickerviewListA.setHorizontal(false)
        binding.pickerviewListA.setTextSize(13, 14)
        binding.pickerviewListA.setIsCirculation(false)
        binding.pickerviewListA.setCanTap(false)
        binding.pickerviewListA.setDisallowInterceptTouch(false)

        //显示的数量，取
        binding.pickerviewListA.setVisibleItemCount(3)
        run {
            binding.pickerviewListA.setFormatter(object : BasePickerView.Formatter {
                // Appends the current formatterText, or nothing when it is null; for example, the
                // text "2" with formatterText "x" is shown as "2x".
                override fun format(picker: BasePickerView<*>, column: Int, text: CharSequence?): CharSequence {
                    return "$text${formatterText ?: ""}"
                }
            })
        }
        binding.pickerviewListA.setListener(object : BasePickerView.OnSelectedListener {
            override fun onSelected(picker: BasePickerView<*>, position: Int) {
                selectItemA = position
                // Negative positions are stored but not passed on to event.
                if(selectItemA >= 0){
                    event?.onSelectResultA(selectItemA)
                }
            }
        })

        //设置样式
        val adapter2 =
            PickerViewAdapter(
                list
            )
        binding.pickerviewListB.setAdapter(adapter2)
        binding.pickerviewListB.showArrow(true)
        binding.pickerviewListB.setHorizontal(false)
        binding.pickerviewListB.setTextSize(13, 14)
        binding.pickerviewListB.setIsCirculation(false)
        binding.pickerviewListB.setCanTap(false)
        binding.pickerviewListB.setDisallowInterceptTouch(false)

        //显示的数量，取
        binding.pickerviewListB.setVisibleItemCount(3)
        run {
            binding.pickerviewListB.setFormatter(object : BasePickerView.Formatter {
                override fun format(picker: BasePickerView<*>, column: Int, text: CharSequence?): CharSequence {
                    return "$text${formatterText ?: ""}"
                }
            })
        }
        binding.pickerviewListB.setListener(object : BasePickerView.OnSelectedListener {
            override fun onSelected(picker: BasePickerView<*>, position: Int) {
                selectItemB = position
                if(selectItemB >= 0){
                    event?.onSelectResultB(selectItemB)
                }
            }
        })

        binding.tvOk.setOnClickListener {
            dismiss()
            Log.d(TAG,"selectItemA = $selectItemA,selectItemB = $selectItemB")
            // The popup is dismissed before the result is sent. The combined callback fires only
            // when both stored positions are non-negative.
            if(selectItemA >= 0 && selectItemB >= 0){
                event?.onSelectResultAB(selectItemA,selectItemB)
            }
        }
    }
    /**
     * Moves wheel A to the given index in list.
     */
    public fun setSelectFrequencyA(indexA:Int){
        binding.pickerviewListA.setSelectedPosition(indexA, true)
    }

    public fun setSelectFrequencyB(indexB:Int){
        binding.pickerviewListB.setSelectedPosition(indexB, true)
    }

    /**
     * Stores the current, minimum and maximum values in currF, minF and maxF.
     */
    public fun setFrequencyRange(curr:Float,min:Float,max:Float){
        Log.d("PickerFrequencyBandPopWindow","setFrequencyRange curr=$curr,min=$min,max=$max")
        this.currF = curr
        this.minF = min
        this.maxF = max
    }

    public fun setWidth(context: Context) {
    }

    /**
     * onSelectResultA and onSelectResultB fire on every change of their wheel, while
     * onSelectResultAB fires only from the OK button.
     */
    interface Event {
        public fun onSelectResultA(position: Int)
        public fun onSelectResultB(position: Int)
        public fun onSelectResultAB(positionA: Int,positionB:Int)
    }

}
