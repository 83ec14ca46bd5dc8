/*
 * Shows a focusable popup with an audio row and a call row, marking the row for the constructor's
 * type as selected with its check image. Tapping the other row stores the new type, notifies the
 * listener and dismisses. Tapping the row already selected does nothing and leaves the popup open.
 * The listener should be set through setSelectListener before the popup is shown, since taps
 * before then change the type without reporting it.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSwitchControlTypeBinding

class SwitchControlTypePopWindow(
    context: Context,
    selectType: Int
) : PopupWindow(context) {

    val binding = DataBindingUtil.inflate<DialogSwitchControlTypeBinding>(LayoutInflater.from(context),
        R.layout.dialog_switch_control_type,
        null,
        false)

    /**
     * Holds CONTROL_TYPE_AUDIO or CONTROL_TYPE_CALL and guards the click handlers against repeat
     * selection.
     */
    private var mSelectType = 0
    private var mSelectListener: OnSelectListener? = null


    companion object {
        const val CONTROL_TYPE_AUDIO = 0
        const val CONTROL_TYPE_CALL  = 1
    }

    interface OnSelectListener {
        fun onSelectResult(type : Int)
    }

    init {
        contentView = binding.root
        isFocusable = true
        // Any selectType other than CONTROL_TYPE_AUDIO is treated as call; for example, passing 7
        // marks the call row and stores CONTROL_TYPE_CALL.
        if (selectType == CONTROL_TYPE_AUDIO) {
            binding.audioSelectImg.visibility = View.VISIBLE
            binding.audioRl.isSelected = true
            binding.callSelectImg.visibility = View.GONE
            binding.callRl.isSelected = false
            mSelectType = CONTROL_TYPE_AUDIO
        }else {
            binding.audioSelectImg.visibility = View.GONE
            binding.audioRl.isSelected = false
            binding.callSelectImg.visibility = View.VISIBLE
            binding.callRl.isSelected = true
            mSelectType = CONTROL_TYPE_CALL
        }
        // Only the stored type changes here; the row's selected state and check image are left as
        // set in init, since the popup closes right away.
        binding.audioRl.setOnClickListener {
            if (mSelectType != CONTROL_TYPE_AUDIO) {
                mSelectType = CONTROL_TYPE_AUDIO
                mSelectListener?.onSelectResult(mSelectType)
                dismiss()
            }
        }
        binding.callRl.setOnClickListener {
            if (mSelectType != CONTROL_TYPE_CALL) {
                mSelectType = CONTROL_TYPE_CALL
                mSelectListener?.onSelectResult(mSelectType)
                dismiss()
            }
        }
        setBackgroundDrawable(ContextCompat.getDrawable(context,com.project.imagepicker.R.drawable.transparent))
        width =ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Both rows get a width from 150f passed through UIUtils.dp2px and truncated to Int, and the
     * two views share one LayoutParams object.
     */
    fun setWidth(context: Context) {
        val value = UIUtils.dp2px(context,  150f).toInt()
        val params = LinearLayout.LayoutParams(value,ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.audioRl.layoutParams = params
        binding.callRl.layoutParams = params
    }

    fun setSelectListener(selectListener: OnSelectListener) {
        mSelectListener = selectListener
    }



}
