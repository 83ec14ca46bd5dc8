/*
 * A focusable popup lists selectable items in a vertical RecyclerView. It passes the picked item
 * to an optional callback and then closes itself. The constructor copies the given items into its
 * own list, builds the adapter and shows the data at once. setWidth can later fix the content
 * width in dp.
 */
package com.valvolia.systemwitalk9base.popwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseSimpleSelectListAdapter
import com.valvolia.systemwitalk9base.bean.SimpleSelectBean
import com.valvolia.systemwitalk9base.databinding.PopwindowSimpleSelectItemBinding
import com.project.matisse.utils.UIUtils

/**
 * 通用数据选择弹窗
 */
class SimpleSelectItemPopWindow(context: Context, dataList: MutableList<SimpleSelectBean>, private val mSelectCallback: ((SimpleSelectBean) -> Unit)?) : PopupWindow(context) {
    val binding: PopwindowSimpleSelectItemBinding
    private val mDataListAdapter: WiTalk9BaseSimpleSelectListAdapter
    var mDataList: MutableList<SimpleSelectBean> = mutableListOf()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popwindow_simple_select_item, null, false)
        contentView = binding.root//设置弹框的布局
        isFocusable = true//点周边空白部分可以取消
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.mitedex.commonres.R.drawable.common_transparent_bg))//设置背景
        // The popup wraps its content, so the width that setWidth gives to contentLl decides how
        // wide the popup is.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mDataList.clear()
        // Items are copied before the caller's list is cleared on the next line. Reversing the
        // order would leave the popup empty, and afterwards the caller's list no longer holds
        // them.
        mDataList.addAll(dataList)
        dataList.clear()
        // A selection first reaches mSelectCallback, if there is one, and then closes the popup.
        mDataListAdapter = WiTalk9BaseSimpleSelectListAdapter {
            mSelectCallback?.invoke(it)
            dismiss()
        }
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.dataRv.adapter = mDataListAdapter
        binding.dataRv.layoutManager = linearLayoutManager
        binding.dataRv.setHasFixedSize(true)
        binding.dataRv.itemAnimator?.changeDuration = 0
        mDataListAdapter.updateData(mDataList)
    }

    /**
     * Uses a fixed width of 120 dp, which dp2px turns into pixels for the content layout.
     */
    fun setWidth(context: Context) {
        val width = UIUtils.dp2px(context, 120f).toInt()
        val contentLlParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.contentLl.layoutParams = contentLlParams
    }

    fun setWidth(context: Context, paramWidth: Float) {
        val width = UIUtils.dp2px(context, paramWidth).toInt()
        val contentLlParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.contentLl.layoutParams = contentLlParams
    }
}
