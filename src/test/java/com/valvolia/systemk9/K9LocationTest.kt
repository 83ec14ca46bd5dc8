package com.valvolia.systemk9

import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.FrequencySelectActivity
import com.valvolia.systemk9.ui.activity.GetLocationActivity
import com.valvolia.systemk9.util.SysContant
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The location page, opened by a tile's GPS, names the phone's country and, with a device of the set online, moves
 * on to frequencies.
 */
class K9LocationTest : K9LinkCase() {
    @Test
    fun countryShownThenOnToFrequencies() {
        K9Link.tile(K9Link.meshUp(), SysContant.TYPE_TX).findViewById<View>(R.id.tv_gps)!!.performClick()
        val screen = K9Link.opening(GetLocationActivity::class.java).create()
        val page = screen.get()
        // the network the phone is on names the country (the page asks for it 100 ms after it starts)
        shadowOf(page.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("de")
        screen.start().resume().visible()
        val has = page.binding.viewHasLocalPermission
        Pump.until("the country named") { has.tvRequestSubtitle.text.toString().contains("Germany") }

        has.tvApply.performClick()
        K9Link.opening(FrequencySelectActivity::class.java)
        assertTrue(page.isFinishing)
    }
}
