/*
 * Drives the earphone firmware upgrade from the main card through the device manager and settings
 * to the upgrade page, then checks both the app's device record and the page's views. Each
 * Pump.until polls until its condition holds, so the steps run in order. EP2 and EP3 must appear
 * in the waiting list before the upgrade starts, and progress is checked at the midpoint and at
 * the end.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The two earphones with older firmware wait for the upgrade; the Base upgrades one after the other, the page
 * shows their average progress and ends as finished, so it can be left.
 */
@RunWith(RobolectricTestRunner::class)
class EarphoneUpgradeTest : W9Test() {
    @Test
    fun upgradeTheWaitingEarphones() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        click(next(), R.id.button2)
        val settings = next()
        click(settings, R.id.earphone_firmware_upgrade_ll)
        val info = next()
        val waiting = info.view<View>(R.id.wait_upgrade_rv)
        Pump.until("EP2 and EP3 waiting for their upgrade") {
            row(waiting, R.id.name_tv, "EP2") != null && row(waiting, R.id.name_tv, "EP3") != null
        }

        click(info, R.id.upgrade_now_tv)
        val upgrade = next()
        Pump.until("EP2 upgrading") { earphone(1)?.mUpgradeState == 2u }
        // With the first earphone at 100% and the second at 0%, the average shown is 50%. Checking
        // slot 2's state in the same condition ties that figure to the moment the second one
        // starts.
        Pump.until("EP2 done, EP3 starting: half of the two") {
            earphone(2)?.mUpgradeState == 2u && upgrade.text(R.id.firmware_update_progress_tv) == "50%"
        }
        val upgraded = upgrade.view<View>(R.id.upgrading_rv)
        Pump.until("both upgraded, the upgrade over") {
            row(upgraded, R.id.name_tv, "EP2") != null && row(upgraded, R.id.name_tv, "EP3") != null &&
                upgrade.text(R.id.firmware_update_progress_tv) == "100%" &&
                upgrade.view<View>(R.id.firmware_update_progress_tv).visibility == View.GONE
        }
        assertEquals(3u, base()!!.mEarphoneUpgradeState)
        click(upgrade, R.id.back_iv)
        assertTrue(upgrade.isFinishing)
    }
}
