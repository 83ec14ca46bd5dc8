package com.valvolia.utilskit

import android.annotation.SuppressLint
import android.content.Context

/**
 * Base application of the modules: keeps the application context for code that has none at hand.
 */
open class Application : android.app.Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
