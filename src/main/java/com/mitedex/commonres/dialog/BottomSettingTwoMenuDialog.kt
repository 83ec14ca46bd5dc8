/*
 * Shows a bottom sheet with two tappable rows, passes the tapped row to the constructor callback
 * as CLICK_TYPE_FIRST or CLICK_TYPE_SECOND, and then dismisses. The first row can be greyed out.
 * setFirstButtonEnable stores the flag, and updateFirstButtonEnableState applies it to the row's
 * enabled state, icon and text colour. Both bindView and the setter apply the flag, so it takes
 * effect whether it is set before or after the view is built.
 */
package com.mitedex.commonres.dialog

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogBottomSettingTwoMenuBinding
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog

/**
 * 底部弹窗
 * @param mCallback 点击回调，0：第一个按钮，1：第二个按钮
 */
class BottomSettingTwoMenuDialog(context: Context, private val mCallback:(clickType:Int) -> Unit) : MitedexBottomDialog(context) {
    private val mContext: Context = context

    /**
     * 第一个按钮是否可点击
     */
    private var mIsFirstButtonEnable: Boolean = true

    companion object{
        /**
         * 第一个按钮
         */
        const val CLICK_TYPE_FIRST:Int = 0

        /**
         * 第二个按钮
         */
        const val CLICK_TYPE_SECOND:Int = 1
    }

    /**
     * The binding is inflated on first access, so the setter can reach the views before bindView
     * has run.
     */
    val binding: DialogBottomSettingTwoMenuBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_bottom_setting_two_menu,null,false)
    }

    override fun bindView(): View {
        updateFirstButtonEnableState()
        binding.firstLl.setOnClickListener {
            mCallback(CLICK_TYPE_FIRST)
            dismiss()
        }
        binding.secondLl.setOnClickListener {
            mCallback(CLICK_TYPE_SECOND)
            dismiss()
        }
        clickOutsideDismiss = true
        return binding.root
    }

    /**
     * 是否启用第一个按钮
     */
    fun setFirstButtonEnable(isEnable: Boolean){
        mIsFirstButtonEnable = isEnable
        updateFirstButtonEnableState()
    }

    private fun updateFirstButtonEnableState(){
        // A disabled row does not fire its click listener, so the callback never receives
        // CLICK_TYPE_FIRST while the flag is false.
        binding.firstLl.isEnabled = mIsFirstButtonEnable
        if(mIsFirstButtonEnable){
            binding.firstIv.setImageResource(R.drawable.ic_group_rename2)
            binding.firstTv.setTextColor(mContext.getColor(R.color.white))
        }else{
            binding.firstIv.setImageResource(R.drawable.ic_group_rename2_gray)
            binding.firstTv.setTextColor(mContext.getColor(R.color.color_6f6f6f))
        }
    }
}
