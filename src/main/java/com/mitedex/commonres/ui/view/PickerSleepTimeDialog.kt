/*
 * Shows a centred dialog with a title and one vertical picker wheel for choosing a sleep time. All
 * setup runs in bindView, which sizes the window, copies listPicks into list, configures the wheel
 * and wires the buttons. The wheel's listener keeps the position in selectItem. OK dismisses the
 * dialog and reports that position through event, while Cancel only dismisses. listPicks and
 * formatterText are read only inside bindView, so changes made after it has run do not reach the
 * wheel.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPickerSingleListBinding
import com.mitedex.commonres.ui.adapter.PickerViewAdapter
import com.mitedex.commonres.ui.view.base.BaseCenterAlertDialog
import com.mitedex.commonres.ui.view.pickerview.BasePickerView

class PickerSleepTimeDialog(
    context: Context,
    var listPicks: MutableList<String>,
) : BaseCenterAlertDialog(context,true, R.style.CustomDarkDialog) {

    /**
     * calling event
     */
    var event: Event? = null

    var formatterText: String? = null

    /**
     * selected item
     */
    var selectItem: Int = 0

    var list: MutableList<String> = mutableListOf()

    /**
     * Inflated on first access, whether that comes from bindView or from changeTitle.
     */
    val binding: DialogPickerSingleListBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_picker_single_list,
            null,
            false
        )
    }

    /**
     * bind view
     */
    override fun bindView(): View {
        setView(binding.root)

        // Sets the width to 186dp converted to pixels and the height to wrap its content. The
        // changed attributes are then written back to the window so that they apply.
        window?.let { w ->
            var params: WindowManager.LayoutParams? = w.attributes
            params?.let {
                it.width = UIUtils.dp2px(context, 186f).toInt()
            }
            params?.let {
                it.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }

            w.attributes = params
            w.setBackgroundDrawable(context.getDrawable(R.color.transparent))
        }
        setCancelable(true)
        // This overwrites any title that changeTitle set before bindView ran.
        binding.tvDialogTitle.text = context.getString(R.string.common_set_sleep_time)

        list.clear()
        list.addAll(listPicks)

        //设置样式
        val adapter =
            PickerViewAdapter(list)
        binding.pickerviewList.setAdapter(adapter)
        binding.pickerviewList.showArrow(true)
        binding.pickerviewList.setHorizontal(false)
        binding.pickerviewList.setTextSize(13,16)
        binding.pickerviewList.setIsCirculation(false)
        binding.pickerviewList.setCanTap(false)
        //可以禁止自己的滑动拦截事件
        binding.pickerviewList.setDisallowInterceptTouch(false)

        //显示的数量，取
        binding.pickerviewList.setVisibleItemCount(3)
        // A suffix is installed only if formatterText is non-null at this point. Each label then
        // shows the item text followed by that suffix.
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
            // selectItem starts at 0, so confirming without scrolling reports position 0.
            if(selectItem >= 0){
                event?.onSelectResult(selectItem)
            }
        }
        // Cancel closes the dialog without calling event.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    /**
     * Replaces the title text. Call it after bindView has run, because bindView sets the default
     * title and would overwrite this one.
     */
    fun changeTitle(title: String) {
        binding.tvDialogTitle.text = title
    }

    interface Event {
        public fun onSelectResult(position: Int)
    }
}
