/*
 * Singleton of app settings plus an Application context that must be set before it is read.
 */
package com.valvolia.editor

import android.annotation.SuppressLint
import android.app.Application

@SuppressLint("StaticFieldLeak")
object Config {

    var language = "zh"
    var companyName = "valvolia"
    var appName = "Mitedex System"
    lateinit var context: Application
}
