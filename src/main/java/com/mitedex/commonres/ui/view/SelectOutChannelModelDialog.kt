/*
 * Shows the channel choice as a cancelable AlertDialog in the CustomDialog style, reporting index
 * 0, 1 or 2 and then dismissing. The type passed to the constructor fixes the variant: 0 hides the
 * third option and its separator line2, and any other value shows them.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSelectChannelmodelBinding

class SelectOutChannelModelDialog(type: Int, context: Context) : AlertDialog(context, R.style.CustomDialog) {
    private var event: Event? = null

    init {
        // The binding is local, so the layout cannot be changed after construction; setView has to
        // run before the dialog is shown.
        val binding: DialogSelectChannelmodelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_select_channelmodel,
            null,
            false
        )
        setView(binding.getRoot())
        // Cancelling, for example with the back button, closes the dialog without any
        // onSelectResult call.
        setCancelable(true)
        if (type == 0) {
            binding.line2.setVisibility(View.GONE)
            binding.tvChannelOut3.setVisibility(View.GONE)
        } else {
            binding.line2.setVisibility(View.VISIBLE)
            binding.tvChannelOut3.setVisibility(View.VISIBLE)
        }
        // Each option reports its index and then dismisses; with no Event set, a tap only closes
        // the dialog. Labels come from the layout unchanged.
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
