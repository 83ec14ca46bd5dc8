/*
 * A BottomDialog whose bindView inflates dialog_tip_choose and fills the title, body and both
 * button texts from the constructor. It then wires both buttons. Each tap dismisses the dialog
 * first and calls event afterwards. Because event may be null, the dialog still closes when no
 * listener is set.
 */
package com.valvolia.uikit.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.valvolia.uikit.R

/**
 * Bottom choice between cancel and confirm, e.g. before sending the user to a settings page.
 */
class TipChooseDialog(
    context: Context,
    private val title: String,
    private val content: String?,
    private val cancel: String,
    private val confirm: String
) : BottomDialog(context, true, false) {

    var event: TipDialog.Event? = null

    override fun bindView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_tip_choose, null, false)
        view.requireViewById<TextView>(R.id.dialog_title_1).text = title
        // A null content leaves the second line empty.
        view.requireViewById<TextView>(R.id.dialog_title_2).text = content
        val cancelTv = view.requireViewById<TextView>(R.id.dialog_cancel_tv)
        val okTv = view.requireViewById<TextView>(R.id.dialog_ok)
        cancelTv.text = cancel
        okTv.text = confirm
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
