/*
 * Shows a focusable, wrap-content popup holding a vertical, non-looping picker list of output
 * channel options, with the list chosen by the constructor's type. The picker's selection listener
 * writes each reported position into selectItem, and the OK button dismisses the popup and then
 * passes selectItem to event. Because selectItem starts at 0, pressing OK without scrolling
 * reports position 0. Callers may fix the content width with setWidth and move the picker with
 * setSelectModel before showing.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPopScrollSelectChannelmodelBinding
import com.mitedex.commonres.ui.adapter.PickerViewAdapter
import com.mitedex.commonres.ui.view.pickerview.BasePickerView

/**
 * 选择输出模式
 * */
class SelectOutChannelModelScrollPopWindow(context: Context, type: Int) : PopupWindow(context) {
    val binding = DataBindingUtil.inflate<DialogPopScrollSelectChannelmodelBinding>(LayoutInflater.from(context),
        R.layout.dialog_pop_scroll_select_channelmodel,
        null,
        false)


    //记录选中的位置
    var selectItem = 0

    var event: Event? = null

    /**
     * Copied from the constructor's type in init and only read there.
     */
    var mType = TYPE_1

    companion object{
        val TYPE_1 = 0
        val TYPE_2 = 1

        /**
         * Positions reported to event index into these lists; for example, position 2 under TYPE_2
         * is "MONITOR".
         */
        val DATA_LIST_TYPE1: List<String> = listOf("RX1","RX1+RX2")
        val DATA_LIST_TYPE2: List<String> = listOf("RX2","RX1+RX2","MONITOR")
    }

    init {
        contentView = binding.root

        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context,com.project.imagepicker.R.drawable.transparent))
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        mType = type
        // Any type other than TYPE_1, not just TYPE_2, gets the three-entry list; for example,
        // type 5 shows "RX2", "RX1+RX2" and "MONITOR".
        val dataList = if(type == TYPE_1) {
            DATA_LIST_TYPE1
        } else {
            DATA_LIST_TYPE2
        }
        // toMutableList gives the adapter a new list, so the shared companion lists are not handed
        // out as mutable.
        binding.pickerviewList.adapter = PickerViewAdapter(dataList.toMutableList())

        binding.pickerviewList.showArrow(true)
        binding.pickerviewList.setHorizontal(false); // 设置是否水平滑动
        binding.pickerviewList.setTextSize(13, 14)
        binding.pickerviewList.setIsCirculation(false); // 设置是否需要循环滑动
        binding.pickerviewList.setCanTap(false); // 设置是否可以点击
        binding.pickerviewList.setDisallowInterceptTouch(false); // 设置disallowTouchIntercept
        if (mType == TYPE_1) {
            binding.pickerviewList.setVisibleItemCount(3);
        } else {
            binding.pickerviewList.setVisibleItemCount(3);
        }
        binding.pickerviewList.setListener(object : BasePickerView.OnSelectedListener {
            override fun onSelected(pickerView: BasePickerView<*>, position: Int) {
                selectItem = position
            }
        })

        // The popup is dismissed before the callback runs, so the listener sees it already closed.
        binding.tvOk.setOnClickListener {
            this.dismiss()
            if(selectItem >=0 ) {
                event?.onSelectResult(selectItem)
            }
        }
    }

    /**
     * Sets a fixed width only on clContent, from 100f passed through UIUtils.dp2px and truncated
     * to Int; the popup itself stays WRAP_CONTENT.
     */
    fun setWidth(context: Context) {
        val value = UIUtils.dp2px(context,  100f).toInt()
        val params = LinearLayout.LayoutParams(value,LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.clContent.layoutParams = params
    }

    interface Event {
        fun onSelectResult(position : Int)
    }

    /**
     * The index should fit the list in use: 0–1 for TYPE_1 and 0–2 for any other type.
     */
    fun setSelectModel(index : Int) {
        binding.pickerviewList.setSelectedPosition(index,true)
    }
}
