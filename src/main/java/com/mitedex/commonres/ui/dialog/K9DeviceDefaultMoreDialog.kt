/*
 * Shows a bottom dialog with a caller-supplied title, content line and cancel/confirm labels. Each
 * button press closes the dialog and is then passed on to an optional listener.
 */
package com.mitedex.commonres.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogK9DeviceDefaultTipBinding

class K9DeviceDefaultMoreDialog(
    context: Context,
    private val title:String,
    private val content:String,
    private val cancel:String,
    private val ok:String
) : MitedexBottomDialog(context) {
    interface Event{
        fun onConfirm(v:View)
        fun onCancel(v: View)
    }

    var event : Event? = null

    private val binding: DialogK9DeviceDefaultTipBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_k9_device_default_tip, null, false
        )
    }

    override fun bindView(): View {
        // The layout's buttons call this internal listener. It dismisses first and then relays the
        // same view to the caller's event, so the caller is notified as the dialog closes. If
        // event is null, the dialog just closes.
        binding.event = object : Event {
            override fun onConfirm(view: View) {
                this@K9DeviceDefaultMoreDialog.dismiss()
                this@K9DeviceDefaultMoreDialog.event?.onConfirm(view)
            }

            override fun onCancel(view: View) {
                this@K9DeviceDefaultMoreDialog.dismiss()
                this@K9DeviceDefaultMoreDialog.event?.onCancel(view)
            }

        }
        this.clickOutsideDismiss = true
        binding.apply {
            dialogTitle1.text = title
            dialogTitle2.text = content
            dialogCancelTv.text = cancel
            dialogOk.text = ok
        }

        return binding.root
    }


}
