/*
 * Shows a popup listing up to three output channel options and reports the tapped one's index, 0,
 * 1 or 2, to the Event listener before closing. setTypeWidth both picks the variant and sizes the
 * content, so it belongs before showing: type 0 gives two options and any other type gives three.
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
import com.mitedex.commonres.databinding.DialogPopSelectChannelmodelBinding

class SelectOutChannelModePopWindow(context: Context) : PopupWindow(context) {
    private val binding: DialogPopSelectChannelmodelBinding
    private var event: Event? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pop_select_channelmodel, null, false)
        contentView = binding.getRoot()
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.project.imagepicker.R.drawable.transparent))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Positions follow view order: tvChannelOut1 is 0, tvChannelOut2 is 1 and tvChannelOut3 is
        // 2; each tap reports and then dismisses.
        binding.tvChannelOut1.setOnClickListener { v: View? ->
            event?.onSelectResult( 0)
            dismiss()
        }
        binding.tvChannelOut2.setOnClickListener { v: View? ->
            event?.onSelectResult( 1)
            dismiss()
        }
        binding.tvChannelOut3.setOnClickListener { v: View? ->
            event?.onSelectResult( 2)
            dismiss()
        }
    }

    fun getBinding(): DialogPopSelectChannelmodelBinding {
        return binding
    }

    /**
     * For type 0 the third option and its separator line2 are hidden and the first option reads
     * RX1, so only 0 or 1 can be reported; any other type, such as 1, restores both and labels the
     * first option RX2. The label stays until the next call.
     */
    fun setTypeWidth(type: Int, width: Int) {
        if (type == 0) {
            binding.line2.setVisibility(View.GONE)
            binding.tvChannelOut3.setVisibility(View.GONE)
            binding.tvChannelOut1.setText("RX1")
        } else {
            binding.line2.setVisibility(View.VISIBLE)
            binding.tvChannelOut3.setVisibility(View.VISIBLE)
            binding.tvChannelOut1.setText("RX2")
        }
        // The width goes to clContent with wrap-content height, in the same way as in the other
        // selection popups.
        val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.clContent.setLayoutParams(layoutParams)
    }

    fun getEvent(): Event? {
        return event
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    interface Event {
        fun onSelectResult( position: Int)
    }
}
