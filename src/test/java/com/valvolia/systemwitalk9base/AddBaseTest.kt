/*
 * Starts the dashboard with no saved Base and adds one through the scan list's item and the add
 * button. It waits until the dashboard shows the Base online and checks that its MAC is stored. It
 * then drops the current link and waits for a different link object that has loaded again, which
 * is the reconnect.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garneren.eco.R
import com.valvolia.device.Pump
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.config.SystemWiTalk9BaseSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Base is added from the scan list, the dashboard saves and connects it, and reconnects when the link drops. */
@RunWith(RobolectricTestRunner::class)
class AddBaseTest : W9Test() {
    @Test
    fun addConnectAndReconnect() {
        // A country code and name are stored before the dashboard starts.
        SystemSetting.countryCode = "DE"
        SystemSetting.countryName = "Germany"
        // saved = false starts with no Base stored, so the add row is visible.
        val main = start(saved = false)
        assertEquals(View.VISIBLE, main.view<View>(R.id.add_ll).visibility)

        click(main, R.id.iv_add)
        val add = next()
        val list = add.view<RecyclerView>(com.valvolia.cfdevice.R.id.rv_blue_device_list)
        // Both the adapter count and the laid-out child count must be 1 before child 0 can be
        // clicked.
        Pump.until("the Base in the scan list") { list.adapter?.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(com.valvolia.systemwitalk9base.R.id.cl_ble_item)!!.performClick()
        click(add, com.valvolia.cfdevice.R.id.tv_add)

        Pump.until("the added Base online") { loaded() && main.text(R.id.device_name_tv) == "WiTalk9 Base 01" }
        assertEquals(BASE_MAC, SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac)
        assertEquals(View.VISIBLE, main.view<View>(R.id.device_info_cl).visibility)

        // The first link is kept so the reconnect can be told apart by identity (!==), not just by
        // some link being present.
        val firstLink = link
        firstLink!!.disconnect()
        Pump.until("the Base back online") { link != null && link !== firstLink && loaded() }
    }
}
