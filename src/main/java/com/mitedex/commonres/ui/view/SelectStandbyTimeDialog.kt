/*
 * Shows a bottom dialog whose wheel lists the standby_time string array and keeps the wheel's
 * latest selected position in selectIndex. The save button hands selectIndex to event and does not
 * dismiss the dialog itself, so closing is left to the listener, to tapping outside, or to the
 * caller. The binding is created lazily on first use, which happens inside bindView.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.databinding.DataBindingUtil

import com.valvolia.uikit.widget.dialog.BottomDialog
import com.valvolia.utilskit.Application
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.ViewStandbyTimePickerBinding
import com.mitedex.commonres.ui.view.datewidget.WheelView
import com.mitedex.commonres.ui.view.datewidget.contract.OnWheelChangedListener

class SelectStandbyTimeDialog(context: Context): BottomDialog(context) {
    interface Event {
        fun onComplete(textIndex: Int)
    }

    var event: Event? = null

    /**
     * The position the wheel shows: set by the opener along with the wheel's default position,
     * then by each selection the wheel reports.
     */
    var selectIndex = 0

    /**
     * Inflated on first access with the dialog's own layoutInflater; bindView and callers share
     * this single instance.
     */
    val binding by lazy {
        DataBindingUtil.inflate<ViewStandbyTimePickerBinding>(layoutInflater, R.layout.view_standby_time_picker, null, false)
    }

    override fun bindView(): View {
        clickOutsideDismiss = true
        showHeadNav = false
        // Reports whatever selectIndex holds when tapped, so with no wheel movement it reports the
        // opener's value, or 0 by default.
        binding.tvDialogSave.setOnClickListener {
            event?.onComplete(selectIndex)
        }
        // Reads the labels through Application.context, not the dialog's context, so the array
        // comes from that context's resources.
        val data = Application.context.resources.getStringArray(R.array.standby_time)
        binding.pickerStandbyTime.dataList = data.toMutableList()
        binding.pickerStandbyTime.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            // Only the selection callback is used; the scroll, scroll-state and loop callbacks are
            // intentionally empty.
            override fun onWheelSelected(view: WheelView?, position: Int) {
                selectIndex = position
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }
        })
        return binding.root
    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }
}
