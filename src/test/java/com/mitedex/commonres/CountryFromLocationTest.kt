package com.mitedex.commonres

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mitedex.commonres.location.SaraSystemLocationManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import java.util.Locale

/** U3: a fix on the host's location service reaches the location listeners as [country code, name]. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CountryFromLocationTest.HostGeocoder::class])
class CountryFromLocationTest {

    /** The host's geocoding service: answers every position with the address the test sets. */
    @Implements(Geocoder::class)
    class HostGeocoder {
        companion object {
            var address: Address? = null
        }

        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
            listener.onGeocode(listOfNotNull(address))
        }
    }

    @After
    fun tearDown() {
        SaraSystemLocationManager.clearLocationListener()
        GlobalContext.stopKoin()
    }

    @Test
    fun aFixInFranceGivesFrance() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        HostGeocoder.address = Address(Locale.ENGLISH).apply {
            countryCode = "FR"
            countryName = "France"
        }
        var heard: Array<String>? = null
        SaraSystemLocationManager.registerLocationListener(object : SaraSystemLocationManager.OnLocationListener {
            override fun onLocationNotify(countryArrays: Array<String>) {
                heard = countryArrays
            }
        })

        SaraSystemLocationManager.initMap(app, "en")
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566
            longitude = 2.3522
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertArrayEquals(arrayOf("FR", "France"), heard)
    }
}
