/*
 * Runs the "update all" flow against the mesh set. After the starting versions are read, the menu
 * entry fills the firmware list, and the info screen's button starts the upgrade activity. The
 * test then follows that activity's per-device progress list as the TX and then the RX reach 100.
 * Finally it hosts the all-device fragment again, reconnects, and compares the versions the
 * devices now report with the ones the server listed.
 */
package com.valvolia.systemk9

import com.valvolia.device.Pump
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ui.activity.SystemDeviceUpgradeActivity
import com.valvolia.systemk9.ui.activity.SystemDeviceUpgradeInfoActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.GetDeviceProductMsgUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * "update all" of the audio-control page's menu lists the firmware the server has for the TX and the RX;
 * confirmed, both are flashed one after the other (download, CRC, blocks) and then report the version the server
 * listed.
 */
class K9UpgradeTest : K9LinkCase() {
    /**
     * Finds the first device of the given type in the system list and parses its version; first
     * throws if no device of that type is present.
     */
    private fun version(type: Int) = GetDeviceProductMsgUtils.parseVersion(
        SaraSystemK9DeviceManager.systemDeviceList.first { it.deviceType == type })

    @Test
    fun updateAllFlashesTxThenRx() {
        val audio = K9Link.audioPageUp()
        Pump.until("the versions read") { version(SysContant.TYPE_TX) == "4.6" && version(SysContant.TYPE_RX) == "4.6" &&
            version(SysContant.TYPE_TC) == "4.9" }
        K9Link.menu(audio, com.mitedex.commonres.R.id.ll_all_update)
        Pump.until("the firmware listed") { GetDeviceProductMsgUtils.k9UpdateFirmwareList.size == 2 }
        // Maps device type to the firmware version the server offers, for comparison with what the
        // devices report after flashing.
        val listed = GetDeviceProductMsgUtils.k9UpdateFirmwareList.associate { it.cfDevice!!.deviceType to it.productBean!!.firmwareVersion }

        K9Link.opened<SystemDeviceUpgradeInfoActivity>().binding.rlBlinkMeAllUpdate.performClick()
        // The upgrade activity is driven by hand through its lifecycle so that it can be finished
        // and torn down at the end.
        val upgrade = K9Link.opening(SystemDeviceUpgradeActivity::class.java).setup().visible()
        val page = upgrade.get()
        // Counts entries whose progress is 100: 1 means the first device is done, 2 means both
        // are.
        val done = { page.mNewestFollowList.count { it.currentProgress == 100 } }
        // A progress of at least 50 must be seen before any device is counted as done.
        Pump.until("half the TX image sent") { page.mNewestFollowList.any { it.currentProgress >= 50 } }
        Pump.until("the TX flashed") { done() == 1 }
        val rx = SaraSystemK9DeviceManager.systemDeviceList.first { it.deviceType == SysContant.TYPE_RX }.mac
        // The OTA core moving to the RX's MAC after the TX finished shows that the RX is taken
        // second.
        Pump.until("the RX connected next") { K9OtaCore.mCurrentOta.macAddress == rx }
        // The page's connectUpdateCount reaching its own CONNECT_SECOND_ENTER_UPDATE marks the RX
        // entering update mode.
        Pump.until("the RX in update mode") { page.connectUpdateCount == page.CONNECT_SECOND_ENTER_UPDATE }
        Pump.until("the RX flashed") { done() == 2 }
        page.finish()
        // After finish, the controller is paused, stopped and destroyed so no live upgrade page is
        // left when the fragment is hosted again.
        upgrade.pause().stop().destroy()

        // back on the audio-control page, which reads the set again
        K9Link.connectMainNode(K9Link.host(GridAllDeviceFragment.newInstance(SysContant.AllDeviceType, null)), "K9 TX")
        Pump.until("the new versions read") { version(SysContant.TYPE_TX) == listed[SysContant.TYPE_TX] &&
            version(SysContant.TYPE_RX) == listed[SysContant.TYPE_RX] }
        // Also pins the RX's new version to "6.8", on top of matching the listed value.
        assertEquals("6.8", version(SysContant.TYPE_RX))
    }
}
