/*
 * Opens the settings page through the main card and the device manager, then checks the version,
 * serial and language it shows for the connected Base. It then changes the language and restores
 * factory settings. Each change is confirmed on the app's device record before the page is
 * checked, and after the reset the language must read English again.
 */
package com.valvolia.systemwitalk9base

import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.mitedex.commonres.R as CommonR

/** The Base's system settings show its version and SN, set its language and restore its factory settings. */
@RunWith(RobolectricTestRunner::class)
class SystemSettingTest : W9Test() {
    @Test
    fun languageVersionAndFactoryReset() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        val manager = next()
        click(manager, R.id.button2)
        val settings = next()
        assertEquals("1.05", settings.text(R.id.version_tv))
        assertEquals("WT9BC0FFEE620001", settings.text(R.id.sn_tv))
        assertEquals("English", settings.text(R.id.language_tv))

        click(settings, R.id.language_ll)
        pick("简体中文")
        Pump.until("the language read back from the Base") { base()!!.mLanguageId == 0u }
        assertEquals("简体中文", settings.text(R.id.language_tv))

        click(settings, R.id.restore_factory_ll)
        dialogWith(CommonR.id.tv_ok).findViewById<android.view.View>(CommonR.id.tv_ok)!!.performClick()
        Pump.until("the Base restored, its language back") {
            base()!!.mRestoreFactoryState == 2u && settings.text(R.id.language_tv) == "English"
        }
    }
}
