/*
 * Pairs earphones from the device manager. The pairing screen shows the Base's running count, a
 * tap ends pairing, and the count and the Base's pair state are checked. The dashboard grid is
 * then laid out by hand until its fifth cell shows the new earphone in the Audio group. After
 * confirming, the manager's Audio group is expanded to find the earphone, paired, and to open its
 * settings.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "add earphones" starts pairing on the Base, shows the earphones it pairs, and ends pairing; the new earphone
 * shows in the dashboard's grid and in the device manager, where its settings open.
 */
@RunWith(RobolectricTestRunner::class)
class AddEarphonesTest : W9Test() {
    @Test
    fun pairAnEarphone() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        val manager = next()
        click(manager, R.id.add_earphone_ll)
        val pairing = next()
        // Pairing has started on the Base once the adding panel becomes visible.
        Pump.until("pairing on the Base") { pairing.view<View>(R.id.adding_earphone_ll).visibility == View.VISIBLE }
        assertEquals("Pairing… 5 earphones added", pairing.text(R.id.adding_tv))
        click(pairing, R.id.add_earphone_tv)
        Pump.until("pairing ended") { pairing.view<View>(R.id.added_earphone_ll).visibility == View.VISIBLE }
        assertEquals("5 earphones added", pairing.text(R.id.added_tv))
        // Besides the screen text, the Base's own pair state must read 3u once pairing has ended.
        assertEquals(3u, base()!!.mPairEarphoneState)

        val grid = main.view<RecyclerView>(com.garneren.eco.R.id.earphone_info_rv)
        Pump.until("the new earphone in the grid, in the audio group") {
            // Measure and layout are repeated inside the wait, because a RecyclerView creates its
            // child views only on layout; 1080×1920 leaves room for cell index 4.
            grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
            // Index 4 is the fifth cell, the one expected to show earphone "005" in the Audio
            // group.
            texts(grid.getChildAt(4)) == listOf("005", "Audio")
        }

        click(pairing, R.id.confirm_tv)
        val list = manager.view<View>(R.id.data_rv)
        // The Audio group is expanded before the test looks for its earphone rows.
        row(list, R.id.group_name_tv, "Audio")!!.findViewById<View>(R.id.expand_and_folder_iv)!!.performClick()
        Pump.until("the new earphone, paired, in its group") { row(list, R.id.index_t, "005") != null }
        val earphone = row(list, R.id.index_t, "005")!!
        // A hidden not-paired marker means the row shows the earphone as paired.
        assertEquals(View.GONE, earphone.findViewById<View>(R.id.not_paired_ll)!!.visibility)
        earphone.findViewById<View>(R.id.more_ll)!!.performClick()
        dialogWith(R.id.edit_ll).findViewById<View>(R.id.edit_ll)!!.performClick()
        // The settings opened from the row must show the earphone's group.
        assertEquals("Audio", next().text(R.id.group_name_tv))
    }
}
