/*
 * Shows a focusable popup with eight colour rows and an OK button. Tapping a row calls selectColor
 * with that row's fixed index, which hides every check mark, shows the tapped row's mark and
 * stores the index in indexSelect. OK passes indexSelect to event first and dismisses afterwards.
 * Since indexSelect starts at -1 and OK does not check it, confirming before any row is tapped
 * reports -1. Callers can preselect a colour by calling selectColor directly and narrow the
 * content with setPopWidth.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPickerColorBinding

class SelectTxColorPopWindow(context: Context) : PopupWindow(context) {

    var event: Event? = null

    val binding = DataBindingUtil.inflate<DialogPickerColorBinding>(LayoutInflater.from(context),
        R.layout.dialog_picker_color,
        null,
        false)
    /**
     * -1 means nothing has been chosen yet; otherwise it holds 0–7 in the row order set up in
     * init.
     */
    var indexSelect = -1

    init {
        contentView = binding.root
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context,com.project.imagepicker.R.drawable.transparent) )
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT

        binding.tvDialogTitle.text = context.getString(R.string.common_select_color)
        // Unlike the dismiss-first popups, the callback runs while the popup is still showing.
        binding.tvOk.setOnClickListener {
            event?.onSelectResult(indexSelect)
            this.dismiss()
        }


        // The fixed index order is pink 0, blue 1, orange 2, green 3, yellow 4, purple 5, dark
        // green 6 and red 7, and the Event positions follow it.
        binding.llPink.setOnClickListener {
            selectColor(0)
        }

        binding.llBlue.setOnClickListener {
            selectColor(1)
        }


        binding.llOrange.setOnClickListener {
            selectColor(2)
        }

        binding.llGreen.setOnClickListener {
            selectColor(3)
        }

        binding.llYellow.setOnClickListener {
            selectColor(4)
        }

        binding.llPurple.setOnClickListener {
            selectColor(5)
        }

        binding.llDarkGreen.setOnClickListener {
            selectColor(6)
        }

        binding.llRed.setOnClickListener {
            selectColor(7)
        }
    }

    /**
     * The width is in pixels and applies to clContent only; the popup's own width stays
     * WRAP_CONTENT.
     */
    fun setPopWidth(width0 : Int) {
        val params = LinearLayout.LayoutParams(width0,LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.clContent.layoutParams = params
        Log.d("SelectTxColorPopWindow","SelectTxColorPopWindow width=${width0}")
    }

    /**
     * All eight marks are reset first, so exactly one stays visible for 0–7; for example,
     * selectColor(3) leaves only viewSelectGreen visible and indexSelect at 3. An index outside
     * 0–7 is still stored but leaves every mark hidden.
     */
    fun selectColor(index: Int) {
        binding.viewSelectPink.visibility = View.GONE
        binding.viewSelectBlue.visibility = View.GONE
        binding.viewSelectOrange.visibility = View.GONE
        binding.viewSelectGreen.visibility = View.GONE
        binding.viewSelectYellow.visibility = View.GONE
        binding.viewSelectPurple.visibility = View.GONE
        binding.viewSelectDarkGreen.visibility = View.GONE
        binding.viewSelectRed.visibility = View.GONE
        indexSelect = index
        when(index) {
            0 -> {
                binding.viewSelectPink.visibility = View.VISIBLE
            }
            1 -> {
                binding.viewSelectBlue.visibility = View.VISIBLE
            }
            2 -> {
                binding.viewSelectOrange.visibility = View.VISIBLE
            }
            3 -> {
                binding.viewSelectGreen.visibility = View.VISIBLE
            }
            4 -> {
                binding.viewSelectYellow.visibility = View.VISIBLE
            }
            5 -> {
                binding.viewSelectPurple.visibility = View.VISIBLE
            }
            6 -> {
                binding.viewSelectDarkGreen.visibility = View.VISIBLE
            }
            7 -> {
                binding.viewSelectRed.visibility = View.VISIBLE
            }
        }
    }


    interface Event {
        fun onSelectResult(position : Int)
    }
}
