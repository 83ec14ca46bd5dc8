/*
 * Follows the Base firmware upgrade across three screens. The settings show an upgrade is
 * available. The info screen shows the current version and waits for the server's latest version
 * and notes. The upgrade screen steps through downloading, installing and success before its
 * confirm button appears. Confirming returns to the settings, which must then show the new version
 * and "Latest version".
 */
package com.valvolia.systemwitalk9base

import android.view.View
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Base offers its upgrade, the server tells the latest version, and the Base reports the upgrade to success;
 * the settings then show the Base's new version.
 */
@RunWith(RobolectricTestRunner::class)
class BaseUpgradeTest : W9Test() {
    @Test
    fun upgradeTheBase() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        // button2 on the device manager leads to the Base's settings.
        click(next(), R.id.button2)
        val settings = next()
        assertEquals("Upgrade available", settings.text(R.id.upgrade_valid_tv))
        click(settings, R.id.base_firmware_upgrade_ll)
        val info = next()
        // The current version is shown at once, before the server's reply fills in the latest one.
        assertEquals("1.05", info.text(R.id.current_version_tv))
        Pump.until("the server's latest version") { info.text(R.id.latest_version_tv) == "1.3.0" }
        assertEquals("Base firmware 1.3.0: steadier roaming.", info.text(R.id.upgrade_info_tv))

        click(info, R.id.confirm_tv)
        val upgrade = next()
        Pump.until("the Base downloading") { upgrade.text(R.id.updating_tv) == "Base is downloading the firmware" }
        Pump.until("the Base installing") { upgrade.text(R.id.updating_tv) == "Installing…" }
        // The three waits follow the order of the upgrade screen's status texts.
        Pump.until("the upgrade done") { upgrade.text(R.id.firmware_update_progress_tv) == "Upgrade succeeded" }
        assertEquals(View.VISIBLE, upgrade.view<View>(R.id.confirm_tv).visibility)
        // The Base's own upgrade state is checked as well as the screen text.
        assertEquals(5u, base()!!.mBaseUpgradeState)
        click(upgrade, R.id.confirm_tv)
        // The settings page opened earlier must update itself after the upgrade screen is
        // confirmed.
        Pump.until("the settings showing the Base's new version") {
            settings.text(R.id.version_tv) == "1.06" && settings.text(R.id.upgrade_valid_tv) == "Latest version"
        }
    }
}
