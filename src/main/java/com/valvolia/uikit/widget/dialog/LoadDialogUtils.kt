/*
 * Builds and closes a loading dialog. createLoadingDialog inflates dialog_loading, writes the
 * message and wraps it in a non-cancelable Dialog. The caller must show that dialog and later pass
 * it to closeDialog.
 */
package com.valvolia.uikit.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.valvolia.uikit.R

/**
 * A centered spinner with a message that the back key and outside taps leave open.
 */
object LoadDialogUtils {
    @JvmStatic
    fun createLoadingDialog(context: Context, msg: String?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false)
        view.requireViewById<TextView>(R.id.tipTextView).text = msg
        return Dialog(context, R.style.MyDialogStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(view)
        }
    }

    @JvmStatic
    fun closeDialog(dialog: Dialog?) {
        // A null dialog or one that is not showing is ignored, so repeated calls do nothing extra.
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}
