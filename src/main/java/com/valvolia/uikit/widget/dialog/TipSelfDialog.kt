/*
 * A centered Dialog built on DialogTipSelfBinding. The binding is created lazily, so a caller can
 * reach it and set texts before the first show, and onCreate then fills only what is still empty.
 * The buttons call Event but never dismiss, so the listener has to close the dialog. The back key
 * does not close it either.
 */
package com.valvolia.uikit.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.valvolia.uikit.R
import com.valvolia.uikit.databinding.DialogTipSelfBinding

/**
 * Centered notice (e.g. a bulletin) whose title and text may be replaced through binding before
 * each show. The cancel button shows only when cancel text is given.
 */
class TipSelfDialog(
    context: Context,
    private val title: String,
    private val content: String?,
    private val cancel: String?,
    private val ok: String
) : Dialog(context, R.style.MyDialogStyle) {

    val binding: DialogTipSelfBinding by lazy { DialogTipSelfBinding.inflate(LayoutInflater.from(context)) }

    private var event: Event? = null

    fun setEvent(event: Event?) {
        this.event = event
    }

    interface Event {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        // Text already set on the binding wins. If dialogTitle1 was set to "Notice" before
        // showing, it stays, and title is used only when the view is still empty.
        if (binding.dialogTitle1.text.isNullOrEmpty()) binding.dialogTitle1.text = title
        if (binding.dialogTitle2.text.isNullOrEmpty()) binding.dialogTitle2.text = content
        // A null or empty cancel text hides the cancel button with GONE, so it takes no space.
        binding.dialogCancelTv.visibility = if (cancel.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.dialogCancelTv.text = cancel
        binding.dialogOk.text = ok
        binding.dialogCancelTv.setOnClickListener { event?.onCancel() }
        binding.dialogOk.setOnClickListener { event?.onConfirm() }
    }
}
