/*
 * Shows a short toast from anywhere, through the shared toast that replaces the one on screen.
 */
package com.valvolia.utilskit

import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showToast(msg: String?) {
        ContinueToast.getInstance().show(Application.context, msg, Toast.LENGTH_SHORT)
    }
}
