/*
 * Opens the delete screen from the device manager and selects earphones by name. The first test
 * deletes two and checks the button's count, the dialog's deleted count, the Base's paired count
 * and one earphone's paired flag. The second deletes one and checks that the Base's upgrade type
 * is the same before and after.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import android.widget.TextView
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two paired earphones are selected and deleted on the Base, and the screen counts them. */
@RunWith(RobolectricTestRunner::class)
class DeleteEarphonesTest : W9Test() {
    @Test
    fun deleteTwoEarphones() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        click(next(), R.id.delete_earphone_ll)
        val delete = next()
        val list = delete.view<View>(R.id.earphone_rv)
        // Waiting for EP4 makes sure the list holds the later row, not only the first.
        Pump.until("the paired earphones") { row(list, R.id.device_name_tv, "EP4") != null }
        row(list, R.id.device_name_tv, "EP1")!!.performClick()
        row(list, R.id.device_name_tv, "EP4")!!.performClick()
        // The confirm button shows how many rows are selected: two clicks give "OK(2)".
        assertEquals("OK(2)", delete.text(R.id.confirm_tv))
        click(delete, R.id.confirm_tv)
        val done = dialogWith(R.id.deleted_tv)
        Pump.until("the deleted count") { done.findViewById<TextView>(R.id.deleted_tv)!!.text == "2 earphones deleted" }
        // The Base's paired count after the delete must be 2u.
        assertEquals(2u, base()!!.mPairedEarphoneCount)
        // earphone(3) must report mIsPaired 0; a null earphone also fails, as null is not 0.
        assertEquals(0, earphone(3)?.mIsPaired)
    }

    @Test
    fun deletingAnEarphoneLeavesTheUpgradeTypeAsItWas() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        click(next(), R.id.delete_earphone_ll)
        val delete = next()
        val list = delete.view<View>(R.id.earphone_rv)
        Pump.until("the paired earphones") { row(list, R.id.device_name_tv, "EP1") != null }
        // The upgrade type is captured before the delete, so the check compares against the Base's
        // own earlier value.
        val upgradeType = base()!!.mUpgradeType
        row(list, R.id.device_name_tv, "EP1")!!.performClick()
        click(delete, R.id.confirm_tv)
        val done = dialogWith(R.id.deleted_tv)
        Pump.until("the deleted count") { done.findViewById<TextView>(R.id.deleted_tv)!!.text == "1 earphones deleted" }
        assertEquals(upgradeType, base()!!.mUpgradeType)
    }
}
