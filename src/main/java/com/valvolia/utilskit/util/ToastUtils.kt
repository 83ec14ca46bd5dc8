/*
 * Shows short or long toasts from anywhere, through the shared toast that replaces the one on
 * screen. Calling before Application.onCreate has set the context throws.
 */
package com.valvolia.utilskit.util

import android.widget.Toast
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.ContinueToast

object ToastUtils {
    @JvmStatic
    fun showShort(msg: String?) = ContinueToast.getInstance().show(Application.context, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = ContinueToast.getInstance().show(Application.context, msg, Toast.LENGTH_LONG)
}
