package com.valvolia.zbase.arch

import android.os.Handler
import android.os.Looper
import com.valvolia.datacollection.tagconstant.OtherModelMSG
import com.valvolia.utilskit.Application

/**
 * Base of the app's Application: sets Application.context first thing in onCreate and, once the app's
 * start has run, asks the server which pages and keys to log.
 */
open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Handler(Looper.getMainLooper()).post { OtherModelMSG.loadDataIdentifierList() }
    }
}
