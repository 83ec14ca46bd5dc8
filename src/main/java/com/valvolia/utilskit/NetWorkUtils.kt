/*
 * Tells whether the active network offers internet access. It can be called as an object method or
 * as a Context extension that forwards to it.
 */
package com.valvolia.utilskit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetWorkUtils {
    @JvmStatic
    fun checkNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities known for it, counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

fun Context.checkNetWork(): Boolean = NetWorkUtils.checkNetwork(this)
