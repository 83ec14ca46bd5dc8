/*
 * Bottom menu with two actions, edit and find. Each action reports its constant to one callback
 * and then closes the menu. The find row can be shown enabled or greyed out, first from the
 * constructor flag inside bindView and later through setFindEnable. The callback can also be
 * swapped after construction.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.DialogEarphoneSettingMenuBinding
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog

class WiTalk9BaseEarphoneSettingMenuDialog constructor(
    context: Context,
    mIsFindEnable: Boolean = false,
    mCallback:(Int) -> Unit) :
    MitedexBottomDialog(context) {

    companion object {
        const val CLICK_TYPE_EDIT = 0
        const val CLICK_TYPE_FIND = 1
    }

    private var mCallback: (Int) -> Unit
    private val mIsFindEnable: Boolean = mIsFindEnable

    val binding: DialogEarphoneSettingMenuBinding by lazy { DataBindingUtil.inflate(
        layoutInflater, R.layout.dialog_earphone_setting_menu
        , null, false) }

    init {
        this.mCallback = mCallback
    }

    /**
     * Both click listeners read mCallback at click time, so a callback set here after bindView
     * still takes effect.
     */
    fun setCallback(callback:(Int) -> Unit) {
        mCallback = callback
    }

    override fun bindView(): View {
        binding.apply {
            editLl.setOnClickListener {
                mCallback.invoke(CLICK_TYPE_EDIT)
                dismiss()
            }

            findLl.setOnClickListener {
                mCallback.invoke(CLICK_TYPE_FIND)
                dismiss()
            }

        }

        setFindEnable(mIsFindEnable)

        clickOutsideDismiss = true

        return binding.root
    }

    /**
     * Calling this touches binding, which inflates it lazily if bindView has not run yet. A
     * disabled view does not fire its click listener, so CLICK_TYPE_FIND is only sent while the
     * row is enabled. The icon and text colour only mirror that state.
     */
    fun setFindEnable(isEnable:Boolean) {
        binding.apply {
            if (isEnable) {
                findLl.setEnabled(true)
                findIv.setImageResource(com.mitedex.commonres.R.drawable.ic_find_earphone)
                findTv.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
            } else {
                findLl.setEnabled(false)
                findIv.setImageResource(com.mitedex.commonres.R.drawable.ic_find_earphone_gray)
                findTv.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_88))
            }
        }
    }
}
