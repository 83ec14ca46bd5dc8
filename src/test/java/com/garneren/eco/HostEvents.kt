package com.garneren.eco

import android.app.Application
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils

/**
 * Host side: LiveEventBus keeps the Application of its first start for the whole JVM, while each Robolectric test has
 * its own. [fresh] points it at this test's, as a fresh process has it; else the events the app posts across
 * processes reach nobody from a JVM's second test on.
 */
object HostEvents {
    fun fresh(app: Application) {
        if (AppUtils.getApp() === app) return
        AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, app)
        val bus = LiveEventBusCore.get()
        bus.javaClass.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }.set(bus, false)
        bus.javaClass.getDeclaredMethod("registerReceiver").apply { isAccessible = true }.invoke(bus)
    }
}
