/*
 * Shows a small popup with four language options and reports the tapped one to the Event listener
 * as an index, closing the popup right after. The indices are fixed here: tvTxLanguageCn is 0,
 * tvTxLanguageEn is 1, tvRxLanguageCn is 2 and tvRxLanguageEn is 3. Callers size the content
 * through setTypeWidth.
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
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPopSelectDevLanguageBinding

class SelectDeviceLanguagePopWindow(context: Context) : PopupWindow(context) {
    private val binding: DialogPopSelectDevLanguageBinding
    private var event: Event? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pop_select_dev_language, null, false)
        contentView = binding.getRoot()
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.project.imagepicker.R.drawable.transparent))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Each option reports first and then dismisses, so the listener runs while the popup is
        // still showing; with no Event set, a tap only closes it.
        binding.tvTxLanguageCn.setOnClickListener { v: View? ->
            event?.onSelectResult(0)
            dismiss()
        }
        binding.tvTxLanguageEn.setOnClickListener { v: View? ->
            event?.onSelectResult(1)
            dismiss()
        }
        binding.tvRxLanguageCn.setOnClickListener { v: View? ->
            event?.onSelectResult(2)
            dismiss()
        }
        binding.tvRxLanguageEn.setOnClickListener { v: View? ->
            event?.onSelectResult(3)
            dismiss()
        }
    }

    fun getBinding(): DialogPopSelectDevLanguageBinding {
        return binding
    }

    /**
     * Gives clContent the given width, in pixels or a LayoutParams constant such as MATCH_PARENT,
     * with wrap-content height; the popup's own wrap-content width then follows it when shown.
     */
    fun setTypeWidth(width: Int) {
        val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.clContent.setLayoutParams(layoutParams)
    }

    fun getEvent(): Event? {
        return event
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    /**
     * position is one of 0 to 3, as mapped in the constructor.
     */
    interface Event {
        fun onSelectResult(position: Int)
    }
}
