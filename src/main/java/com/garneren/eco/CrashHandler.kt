package com.garneren.eco

import android.content.Context
import android.util.Log

/**
 * Logs an uncaught exception of any thread, then hands it on to the handler that was installed before.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun getInstance(): CrashHandler = instance

    fun init(context: Context) {
        if (Thread.getDefaultUncaughtExceptionHandler() === this) return
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "uncaughtException in ${thread.name}", throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private const val TAG = "CrashHandler"
        private val instance = CrashHandler()
    }
}
