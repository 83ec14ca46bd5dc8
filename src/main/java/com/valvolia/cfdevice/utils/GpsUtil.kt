package com.valvolia.cfdevice.utils

import android.content.Context
import android.location.LocationManager

/**
 * Location switch check: BLE scans find nothing on Android while location is off.
 */
object GpsUtil {
    /**
     * True when the GPS or the network location provider is on.
     */
    fun isOPen(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
