package com.valvolia.systemwitalk9base

import android.view.View
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** W6: "add earphones" starts pairing on the Base, shows the earphones it pairs, and ends pairing. */
@RunWith(RobolectricTestRunner::class)
class AddEarphonesTest : W9Test() {
    @Test
    fun pairAnEarphone() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        val manager = next()
        click(manager, R.id.add_earphone_ll)
        val pairing = next()
        Pump.until("pairing on the Base") { pairing.view<View>(R.id.adding_earphone_ll).visibility == View.VISIBLE }
        assertEquals("Pairing… 5 earphones added", pairing.text(R.id.adding_tv))
        click(pairing, R.id.add_earphone_tv)
        Pump.until("pairing ended") { pairing.view<View>(R.id.added_earphone_ll).visibility == View.VISIBLE }
        assertEquals("5 earphones added", pairing.text(R.id.added_tv))
        assertEquals(3u, base()!!.mPairEarphoneState)
    }
}
