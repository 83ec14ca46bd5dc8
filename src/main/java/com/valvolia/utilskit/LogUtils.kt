/*
 * Logs errors under one fixed tag; a null message is logged as the text "null".
 */
package com.valvolia.utilskit

import android.util.Log

object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }
}
