/*
 * A PopupWindow subclass that keeps a data binding for the commonres pop_input_ub_code layout,
 * inflated without a parent only on first access.
 */
package com.valvolia.systemk9.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.databinding.PopInputUbCodeBinding

class UBCodeInputPopWindow(context: Context) : PopupWindow(context) {
    val TAG = "AllDeviceSyncSettingPopWindow"

    private val binding: PopInputUbCodeBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.mitedex.commonres.R.layout.pop_input_ub_code,
            null,
            false
        )
    }


}
