/*
 * Opens the main screen through AcctTests routes to check the location-permission prompt and the
 * country pipeline. A GPS fix is geocoded by the host shadow, stored as the country code, shown in
 * the location text and used to fetch frequency bands. Before each test GPS is enabled and
 * SystemSetting.newGuide is set to false. After each test, location listeners are cleared and Koin
 * is stopped. The app server starts once per class.
 */
package com.garneren.eco

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.valvolia.account.AcctTests
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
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
    /** The host's geocoding service: a position west of Greenwich is in the US, one east of it in Germany. */
    @Implements(Geocoder::class)
    class HostGeocoder {
        /**
         * Robolectric calls this in place of Geocoder's listener overload. It answers at once with
         * one English address; for example, longitude -74.01 gives US, United States. Longitude 0
         * counts as Germany, since only values below 0 are US.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
            val (code, name) = if (longitude < 0) "US" to "United States" else "DE" to "Germany"
            listener.onGeocode(listOf(Address(Locale.ENGLISH).apply { countryCode = code; countryName = name }))
        }
    }

    companion object {
        /**
         * Runs once per class, before any test routes to the main screen.
         */
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    /**
     * Read on each access, since each test gets its own application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Runs before each test, ahead of any route to the main screen.
     */
    @Before fun gpsOn() {
        SystemSetting.newGuide = false
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After fun stopKoin() {
        // Runs after each test, so the next one starts with no location listeners left from this
        // one.
        SaraSystemLocationManager.clearLocationListener()
        // Otherwise Koin's global context would carry into the next test, where starting it again
        // throws.
        GlobalContext.stopKoin()
    }

    @Test fun declinedOnceIsNotAskedAgain() {
        // No location permission is granted in this test, so opening main shows the prompt.
        AcctTests.route("/app/main")
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        // Cancel is the decline, and it has to set the stored ignore flag.
        AcctTests.clickInDialog(com.valvolia.uikit.R.id.dialog_cancel_tv)
        assertTrue(SystemSetting.firstStartIgnoreLocationPermission)
        // On the second visit the latest dialog is still the first prompt, which shows that no new
        // dialog was made.
        AcctTests.route("/app/main")
        assertEquals(prompt, ShadowDialog.getLatestDialog())
    }

    /** The K9 bands the dashboard fetched last, as start-end in tenths of MHz. */
    private fun bands() = DeviceGetAttrsUtils.frequency.value?.map { (it as IntArray).let { b -> "${b[1]}-${b[2]}" } }

    /** The country follows the position, from New York to Berlin, and the new country's bands are fetched. */
    @Test fun grantedTheCountryReachesTheDashboard() {
        // Granted before the route, so the main screen starts with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = AcctTests.route("/app/main")
        // at(lat, lon) feeds one GPS fix, stamped with wall time and elapsed realtime, through the
        // main activity's location manager.
        val at = { lat: Double, lon: Double -> shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() }) }
        // New York lies west of Greenwich, so the shadow answers US. The US bands are awaited as
        // start-end in tenths of MHz; for example, 4700-6080 is 470.0-608.0 MHz.
        at(40.71, -74.01)
        assertTrue(AcctTests.until { bands() == listOf("4700-6080", "6140-6160", "6530-6630") })
        // The wait is 6000 ms, one second past that interval, so the Berlin fix is taken.
        AcctTests.pump(6000) // the app asks for a fix at most every 5 s
        at(52.52, 13.405)
        // Lets the geocoding and the updates that follow it run.
        AcctTests.pump()
        // The stored code and the shown name both come from the shadow's Germany address.
        assertEquals("DE", SystemSetting.countryCode)
        assertEquals("Germany", main.findViewById<TextView>(R.id.tv_location)!!.text.toString())
        // The DE fetch has to replace the US list; for example, 4700-6940 takes the place of the
        // US 4700-6080.
        assertTrue(AcctTests.until { bands() == listOf("4700-6940", "8230-8320", "8630-8650") })
    }
}
