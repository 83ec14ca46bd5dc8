package com.valvolia.utilskit

import android.content.Context
import android.widget.Toast

/**
 * One toast at a time: a new message replaces the one still on screen instead of queueing after it.
 */
class ContinueToast private constructor() {
    private var toast: Toast? = null

    fun show(context: Context, msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, duration).also { it.show() }
    }

    companion object {
        private val single = ContinueToast()

        @JvmStatic
        fun getInstance(): ContinueToast = single
    }
}
