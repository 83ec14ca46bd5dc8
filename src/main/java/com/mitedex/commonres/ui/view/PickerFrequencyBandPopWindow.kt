/*
 * Shows a popup with one vertical picker wheel and an edit icon for typing a frequency instead of
 * picking one. The wheel's listener keeps the position in selectItem, and the OK button dismisses
 * the popup and reports it through onSelectResult. The edit icon opens InputFrequencyDialog2 with
 * the band index, country version, current value and range table that this popup holds. It
 * forwards a confirmed value through onInputFrequency. setFrequencyRange2 has to run before the
 * icon is tapped, or the dialog gets 0f and an empty array.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPickerFrequencyBinding
import com.mitedex.commonres.ui.adapter.PickerViewAdapter
import com.mitedex.commonres.ui.view.pickerview.BasePickerView
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

class PickerFrequencyBandPopWindow(
    context: Context,
    listPicks: MutableList<String>,
    private val mFrequencyBandIndex: Int = -1,
    private val mSpecialCountryVersion: Int = 0,
):PopupWindow(context) {

    var list: MutableList<String> = mutableListOf()
    var event: Event? = null
    private var formatterText: String? = null
    var selectItem: Int = 0


    var currF:Float = 0f

    /**
     * Range table handed to InputFrequencyDialog2; it stays empty until setFrequencyRange2
     * replaces it.
     */
    private var frequencyArray: Array<IntArray> = arrayOf()

    val binding: DialogPickerFrequencyBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_picker_frequency,
        null,
        false
    )

    init {
        contentView = binding.root
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.project.imagepicker.R.drawable.transparent))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        list.clear()
        // The caller's strings are copied, so later edits to listPicks do not change the wheel.
        list.addAll(listPicks)
        //设置样式
        val adapter =
            PickerViewAdapter(list)
        binding.pickerviewList.setAdapter(adapter)
        binding.pickerviewList.showArrow(true)
        binding.pickerviewList.setHorizontal(false)
        binding.pickerviewList.setTextSize(13, 14)
        binding.pickerviewList.setIsCirculation(false)
        binding.pickerviewList.setCanTap(false)

        //可以禁止自己的滑动拦截事件
        binding.pickerviewList.setDisallowInterceptTouch(false)

        //显示的数量，取
        binding.pickerviewList.setVisibleItemCount(3)
        // formatterText is read only once, here during construction, so a suffix is installed only
        // if it already holds a value when init runs.
        formatterText?.let {
            binding.pickerviewList.setFormatter(object : BasePickerView.Formatter {
                override fun format(picker: BasePickerView<*>, column: Int, text: CharSequence?): CharSequence {
                    return "$text$it"
                }
            })
        }
        binding.pickerviewList.setListener(object : BasePickerView.OnSelectedListener {
            override fun onSelected(picker: BasePickerView<*>, position: Int) {
                selectItem = position
            }
        })
        binding.tvOk.setOnClickListener {
            dismiss()
            Log.d("PickerFrequencyBandDialog","selectItem=$selectItem")
            // selectItem starts at 0 and changes only in the listener, so confirming an untouched
            // wheel reports position 0.
            if(selectItem >= 0){
                event?.onSelectResult(selectItem)
            }
        }
        binding.ivEdit.setOnClickListener {
            // The band index and country version are passed on unchanged from the constructor,
            // where they default to -1 and 0.
            var dialog = InputFrequencyDialog2(context, mFrequencyBandIndex, mSpecialCountryVersion)
            dialog.setFrequencyArrays(currF, frequencyArray)
            dialog.inputEvent = (object : InputFrequencyDialog2.Event {
                override fun onConfirmFrequency(frequency: Float) {
                    // This reads this popup's event when the dialog confirms, which is after this
                    // popup has already been dismissed.
                    event?.onInputFrequency(frequency)
                }
            })
            // The dialog is shown and styled first, and only then does this popup dismiss itself.
            dialog.show()
            dialog.setFrequencyRangText()
            dialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
            this.dismiss()
        }
    }

    fun setWidth(context: Context) {
        // Fixes the content area at 140dp, converted to pixels by UIUtils.dp2px, with a
        // wrap-content height. init never calls this, so the content keeps its layout size unless
        // the caller invokes it.
        var width = UIUtils.dp2px(context, 140f).toInt()
        val layoutParam = LinearLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.clContent.layoutParams = layoutParam
    }

    public fun setSelectFrequency(index:Int){
        binding.pickerviewList.setSelectedPosition(index, true)
    }

    public fun setFrequencyRange2(curr:Float, array:Array<IntArray>){
        this.currF = curr
        this.frequencyArray = array
        // Logs the table as JSON.
        LogUtil.d("Corwin", "setFrequencyRange2 frequencyArray = ${GsonUtils.toJson(frequencyArray)}")
    }


    interface Event {
        public fun onInputFrequency(frequency: Float)
        public fun onSelectResult(position: Int)
    }

}
