/*
 * Checks that one simulated GPS fix moves the Base's DECT band from its starting value to the
 * value for the fix's country. It borrows LocationFlowTest's geocoder shadow, so a longitude east
 * of Greenwich maps to Germany. Location listeners are cleared after each test, so no later test
 * keeps them.
 */
package com.garneren.eco

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.valvolia.device.Pump
import com.valvolia.systemwitalk9base.W9Test
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S6 granted: the country of the phone's position reaches the call-control dashboard, which sets its DECT band on the Base. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationFlowTest.HostGeocoder::class])
class LocationCallControlTest : W9Test() {
    @After fun listeners() = SaraSystemLocationManager.clearLocationListener()

    @Test fun theCountryReachesTheBase() {
        val main = start()
        // The band before any position arrives; it has to differ from 1, so that the wait below
        // proves a change.
        assertEquals(3u, base()!!.mDectRfFrequency)
        // Berlin's longitude 13.405 is east of Greenwich, so the shadow answers DE.
        shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis()
        })
        // Keeps pumping the app until the Base's band reads 1.
        Pump.until("the German band") { base()!!.mDectRfFrequency == 1u }
    }
}
