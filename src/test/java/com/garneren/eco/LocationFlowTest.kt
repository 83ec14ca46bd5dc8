package com.garneren.eco

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.valvolia.account.AcctTests
import com.valvolia.storagedb.config.SystemSetting
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** S6 location permission and country on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocationFlowTest.HostGeocoder::class])
class LocationFlowTest {
    /** The host's geocoding service: every position is in Germany. */
    @Implements(Geocoder::class)
    class HostGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
            listener.onGeocode(listOf(Address(Locale.ENGLISH).apply { countryCode = "DE"; countryName = "Germany" }))
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before fun gpsOn() {
        SystemSetting.newGuide = false
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After fun stopKoin() {
        SaraSystemLocationManager.clearLocationListener()
        GlobalContext.stopKoin()
    }

    @Test fun declinedOnceIsNotAskedAgain() {
        AcctTests.route("/app/main")
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        AcctTests.clickInDialog(com.valvolia.uikit.R.id.dialog_cancel_tv)
        assertTrue(SystemSetting.firstStartIgnoreLocationPermission)
        AcctTests.route("/app/main")
        assertEquals(prompt, ShadowDialog.getLatestDialog())
    }

    @Test fun grantedTheCountryReachesTheDashboard() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = AcctTests.route("/app/main")
        shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis()
        })
        AcctTests.pump()
        assertEquals("DE", SystemSetting.countryCode)
        assertEquals("Germany", main.findViewById<TextView>(R.id.tv_location)!!.text.toString())
    }
}
