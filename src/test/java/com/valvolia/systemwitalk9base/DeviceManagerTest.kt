/*
 * Opens the device manager from the dashboard, checks the title and that the five group names are
 * listed, then expands the Director group and uses "find" on EP1 from its menu dialog. The find
 * must reach the Base's record of the first earphone.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device manager places the Base's earphones in their groups, and "find" on an earphone reaches the Base. */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest : W9Test() {
    @Test
    fun groupsAndFindEarphone() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        val manager = next()
        val list = manager.view<View>(R.id.data_rv)
        Pump.until("the groups") { row(list, R.id.group_name_tv, "Director") != null }
        assertEquals("WiTalk9 Base 01", manager.text(R.id.title_tv))
        // containsAll checks presence only, not order; on failure the message shows all the list's
        // texts.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Leaders", "Director", "Broadcast", "Production", "Camera")))

        row(list, R.id.group_name_tv, "Director")!!.findViewById<View>(R.id.expand_and_folder_iv)!!.performClick()
        // EP1's row is looked for only after the group is expanded.
        Pump.until("EP1 in the director group") { row(list, R.id.name_tv, "EP1") != null }
        row(list, R.id.name_tv, "EP1")!!.findViewById<View>(R.id.more_ll)!!.performClick()
        dialogWith(R.id.find_ll).findViewById<View>(R.id.find_ll)!!.performClick()
        // A null earphone(0) keeps the wait going; the wait ends only when its find state is 1u.
        Pump.until("EP1 finding on the Base") { earphone(0)?.mFindState == 1u }
    }
}
