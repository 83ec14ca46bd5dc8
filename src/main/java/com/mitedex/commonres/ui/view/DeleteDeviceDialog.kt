/*
 * Bottom-sheet confirmation dialog filled from four constructor strings, using the delete-device
 * layout and binding. Confirm dismisses the dialog and then calls onConfirm, but only when a
 * callback is set; with none set, the tap does nothing and the dialog stays open. Cancel only
 * dismisses, and onCancel is not called here. Tapping outside also dismisses.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.databinding.DataBindingUtil

import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogDeleteDeviceBinding

class DeleteDeviceDialog(
    context: Context,
    private val title: String,
    private val subTitle: String,
    private val textConfirm: String,
    private val textCancel: String
) : BottomDialog(context) {

    private val binding by lazy {
        DataBindingUtil.inflate<DialogDeleteDeviceBinding>(
            layoutInflater, R.layout.dialog_delete_device, null, false
        )
    }

    var event: Event? = null

    interface Event {
        fun onConfirm()
        fun onCancel()
    }

    override fun bindView(): View {
        clickOutsideDismiss = true
        binding
        binding.tvDialogTittle.text = title
        binding.tvSubtittle.text = subTitle
        binding.tvConfirm.text =textConfirm
        binding.tvCancel.text =textCancel
        binding.tvConfirm.setOnClickListener {
            if (event != null) {
                // dismiss runs first, so onConfirm runs after the dialog has already been asked to
                // close.
                dismiss()
                event?.onConfirm()
            }
        }
        binding.tvCancel.setOnClickListener {
            // Cancel closes the dialog without notifying the event callback.
            dismiss()
        }
        return binding.root
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }
}
