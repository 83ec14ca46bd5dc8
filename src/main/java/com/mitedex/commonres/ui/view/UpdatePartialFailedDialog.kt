/*
 * A bottom dialog with a title, a subtitle and two buttons whose texts come from the constructor;
 * it reports the user's choice through an optional Event set with setEvent. bindView fills the
 * lazily inflated binding and wires the buttons. It also turns off dismissal by tapping outside
 * and hides the base dialog's header.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogPartialFailedUpdateBinding

class UpdatePartialFailedDialog(
    context : Context,
    private val title: String,
    private val subTitle: String,
    private val textConfirm: String,
    private val textCancel: String
          ) : BottomDialog(context) {
    private var event: Event? = null

    /**
     * Inflated with a null parent on first access, which is normally from bindView; its root is
     * what bindView returns as the dialog content.
     */
    private val binding : DialogPartialFailedUpdateBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_partial_failed_update,
            null,
            false
        )
    }

    interface Event {
        fun onConfirm()
        fun onCancel()
    }

    override fun bindView(): View {
        clickOutsideDismiss = false
        showHeadNav = false
        binding.run {
            tvDialogTittle.text = title
            tvSubtittle.text = subTitle
            tvConfirm.text = textConfirm
            tvCancel.text = textCancel

            // Confirm does nothing while no Event is set. Otherwise it dismisses first and then
            // calls onConfirm.
            tvConfirm.setOnClickListener {
                if (this@UpdatePartialFailedDialog.event != null) {
                    dismiss()
                    this@UpdatePartialFailedDialog.event?.onConfirm()
                }
            }

            // Cancel always dismisses, after calling onCancel if an Event is set.
            tvCancel.setOnClickListener {
                this@UpdatePartialFailedDialog.event?.onCancel()
                dismiss()
            }
        }
        return binding.root
    }

    fun getEvent(): Event? {
        return this.event
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

}
