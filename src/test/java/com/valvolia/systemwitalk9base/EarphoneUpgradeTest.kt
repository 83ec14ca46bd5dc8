package com.valvolia.systemwitalk9base

import android.view.View
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** W13: the earphone waiting for new firmware is upgraded through the Base, which reports its progress to done. */
@RunWith(RobolectricTestRunner::class)
class EarphoneUpgradeTest : W9Test() {
    @Test
    fun upgradeTheWaitingEarphone() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        click(next(), R.id.button2)
        val settings = next()
        click(settings, R.id.earphone_firmware_upgrade_ll)
        val info = next()
        val waiting = info.view<View>(R.id.wait_upgrade_rv)
        Pump.until("EP2 waiting for its upgrade") { row(waiting, R.id.name_tv, "EP2") != null }
        assertEquals(View.VISIBLE, info.view<View>(R.id.upgrade_now_tv).visibility)

        click(info, R.id.upgrade_now_tv)
        val upgrade = next()
        Pump.until("EP2 upgrading") { earphone(1)?.mUpgradeState == 2u }
        Pump.until("the progress shown") { upgrade.view<View>(R.id.firmware_update_progress_tv).visibility == View.VISIBLE }
        Pump.until("EP2 upgraded") {
            earphone(1)?.mUpgradeState == 3u && base()!!.mEarphoneUpgradeState == 3u
        }
        Pump.until("EP2 in the upgraded list at 100%") {
            row(upgrade.view(R.id.upgrading_rv), R.id.name_tv, "EP2") != null && upgrade.text(R.id.firmware_update_progress_tv) == "100%"
        }
        assertNotNull(row(upgrade.view(R.id.upgrading_rv), R.id.name_tv, "EP2"))
    }
}
