/*
 * Shows a full-width dropdown for picking a gender from three rows, highlighting the current
 * choice and showing its label from the user_gender string array. Tapping a row passes the
 * matching CommonConstant code to selectGranderCallback and then dismisses the popup; the arrow
 * icon only dismisses it. The callback is read at click time, so it can be assigned after
 * construction.
 */
package com.mitedex.commonres.ui.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.PopSelectGranderBinding
import com.mitedex.commonres.utils.CommonConstant

class GenderPopupWindow(context: Context): PopupWindow(context) {
    interface SelectGranderCallback{
        fun onSelectResult(grander: Int)
    }
    var selectGranderCallback: SelectGranderCallback?=null
    val TAG="GenderPopupWindow"
    var gender=0
    /**
     * Inflated with no parent, so the width and height set in init decide the popup's size.
     */
    val binding:PopSelectGranderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.pop_select_grander,
            null,
            false
        )
    init {
        width=ViewGroup.LayoutParams.MATCH_PARENT
        height=ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        contentView=binding.root
        isOutsideTouchable=true
        // The ?. call skips the listener when the layout has no iv_arrow_up view.
        contentView.findViewById<ImageView>(R.id.iv_arrow_up)?.setOnClickListener {
            this@GenderPopupWindow.dismiss()
        }
        // Property initializers run before init, so gender is 0 here and index 0 of user_gender is
        // shown.
        if(gender!=-1) {
            binding.tvContent.text = context.resources.getStringArray(R.array.user_gender)[gender]
            Log.d(TAG, "gender=$gender")
        }
        binding.tvItemMale.setOnClickListener {
            selectGranderCallback?.onSelectResult(CommonConstant.GRANDER_MALE)
            this@GenderPopupWindow.dismiss()
        }
        binding.tvItemFemale.setOnClickListener {
            selectGranderCallback?.onSelectResult(CommonConstant.GRANDER_FEMALE)
            this@GenderPopupWindow.dismiss()
        }
        binding.tvItemSecret.setOnClickListener {
            selectGranderCallback?.onSelectResult(CommonConstant.GRANDER_SECRET)
            this@GenderPopupWindow.dismiss()
        }
        // With gender 0 this highlights the female row, since GRANDER_FEMALE is 0.
        setSelectBg(context,gender)
    }

    /**
     * Resets all three rows to the gray background, then paints the row matching gender orange and
     * updates the label; -1 leaves everything unchanged. The parameter shadows the gender
     * property, which this method does not update. A value outside user_gender's index range
     * throws at the label lookup.
     */
    fun setSelectBg(context: Context,gender:Int){
        if(gender==-1)
            return

        binding.tvItemMale.background=
            ContextCompat.getDrawable(context,R.drawable.common_item_gray_29_5)
        binding.tvItemFemale.background=
            ContextCompat.getDrawable(context,R.drawable.common_item_gray_29_5)
        binding.tvItemSecret.background=
            ContextCompat.getDrawable(context,R.drawable.common_item_gray_29_5)
        binding.tvContent.text=context.resources.getStringArray(R.array.user_gender)[gender]
        if(gender==CommonConstant.GRANDER_FEMALE)
        {
            binding.tvItemFemale.background=
                ContextCompat.getDrawable(context,R.drawable.common_item_orange_6b_4)
        }else if(gender== CommonConstant.GRANDER_MALE)
        {
            binding.tvItemMale.background=
                ContextCompat.getDrawable(context,R.drawable.common_item_orange_6b_4)
        }else if(gender== CommonConstant.GRANDER_SECRET)
        {
            binding.tvItemSecret.background=
                ContextCompat.getDrawable(context,R.drawable.common_item_orange_6b_4)
        }
    }

}
