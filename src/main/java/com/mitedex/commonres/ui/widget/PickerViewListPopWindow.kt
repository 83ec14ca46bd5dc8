/*
 * Wraps a vertical, non-looping picker wheel in a popup that lists the given strings under a title
 * and reports the chosen index when OK is tapped. The wheel's selection listener keeps selectItem
 * current, and the OK handler dismisses the popup before passing selectItem to event. selectItem
 * starts at 0 and is never reset, so tapping OK without scrolling reports the first item.
 */
package com.mitedex.commonres.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.AbsListView
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPickerSingleListBinding
import com.mitedex.commonres.ui.adapter.PickerViewAdapter
import com.mitedex.commonres.ui.view.pickerview.BasePickerView

/**
 * 单列表选择弹窗
 */
class PickerViewListPopWindow(context: Context, title:String, listPicks:List<String>) : PopupWindow(context) {
    var list:MutableList<String> = mutableListOf()
    var selectItem=0
    var formatterText:String?=null
    var event:Event?=null
    interface Event{
        fun onSelectResult(position:Int)
    }


    init {
        val inflater = LayoutInflater.from(context)
        val binding:DialogPickerSingleListBinding= DataBindingUtil.inflate(inflater,R.layout.dialog_picker_single_list, null, false)
        width = AbsListView.LayoutParams.WRAP_CONTENT
        height = AbsListView.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(context.getColor(R.color.transparent)))
        contentView= binding.root
        // 设置是否可聚集
        isFocusable=false
        isOutsideTouchable = true
        binding.tvDialogTitle.text=title
        list.clear()
        // The adapter gets this class's own list holding the elements of listPicks, so later adds
        // or removals on listPicks don't reach the wheel.
        list.addAll(listPicks)
        binding.pickerviewList.adapter=PickerViewAdapter(list)
        binding.pickerviewList.showArrow(true)
        binding.pickerviewList.setHorizontal(false)
        //文字大小
        binding.pickerviewList.setTextSize(13,16)
        //是否循环
        binding.pickerviewList.setIsCirculation(false)
        //是否触摸
        binding.pickerviewList.setCanTap(false)
        //是否拦截触摸事件
        binding.pickerviewList.setDisallowInterceptTouch(false)
        //可见条目数量
        binding.pickerviewList.setVisibleItemCount(3)

        // The formatter appends the formatterText value captured when this block runs to each
        // item's text, so "5" with "km" shows as "5km".
        formatterText?.let {
            binding.pickerviewList.formatter= object: BasePickerView.Formatter{
                override fun format(pickerView: BasePickerView<*>, position: Int, sequence: CharSequence?): CharSequence {
                    return  sequence.toString()+it
                }
            }
        }
        binding.pickerviewList.listener= object : BasePickerView.OnSelectedListener {
            override fun onSelected(pickerView: BasePickerView<*>, position: Int) {
                this@PickerViewListPopWindow.selectItem=position
            }
        }
        binding.tvOk.setOnClickListener {
            this@PickerViewListPopWindow.dismiss()
            // Event fires after dismiss, with the last index reported by the wheel listener.
            if (selectItem>=0){
                event?.onSelectResult(selectItem)
            }
        }

    }
}
