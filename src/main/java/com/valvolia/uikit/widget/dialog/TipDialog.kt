/*
 * A BottomDialog whose bindView inflates dialog_tip and writes the title, body and button texts
 * given to the constructor. It wires cancel and confirm to the Event set through setEvent.
 * isShowNav is handed straight to BottomDialog.
 */
package com.valvolia.uikit.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvolia.uikit.R

/**
 * Bottom tip with a title, a text and cancel / confirm buttons. Each button dismisses the dialog
 * and then tells the event.
 */
class TipDialog(
    context: Context,
    private val title: String,
    private val content: String?,
    private val cancel: String?,
    private val ok: String,
    isShowNav: Boolean = true
) : BottomDialog(context, isShowNav, false) {

    /**
     * May stay null; taps then only dismiss the dialog.
     */
    private var event: Event? = null

    fun setEvent(event: Event?) {
        this.event = event
    }

    /**
     * Both callbacks receive the TextView that was clicked.
     */
    interface Event {
        fun onConfirm(view: View)
        fun onCancel(view: View)
    }

    override fun bindView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_tip, null, false)
        view.requireViewById<TextView>(R.id.dialog_title_1).text = title
        view.requireViewById<TextView>(R.id.dialog_title_2).text = content
        val cancelTv = view.requireViewById<TextView>(R.id.dialog_cancel_tv)
        val okTv = view.requireViewById<TextView>(R.id.dialog_ok)
        // A null cancel leaves the cancel button on screen with no text; it is not hidden.
        cancelTv.text = cancel
        okTv.text = ok
        cancelTv.setOnClickListener {
            dismiss()
            event?.onCancel(it)
        }
        okTv.setOnClickListener {
            dismiss()
            event?.onConfirm(it)
        }
        return view
    }
}
