/*
 * Tests role groups on the Base through the device manager list. manager() opens the list and
 * keeps it in a field; add() and settings() find rows in that list by their text, and name() sets
 * a group's name through its edit dialog. Every test has to call manager() first, because the list
 * field is set only there. Results are checked on screen and in the app's copy of the Base's group
 * data, which exist() and baseName() read.
 */
package com.valvolia.systemwitalk9base

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.valvolia.device.Pump
import com.valvolia.device.utils.NumberConverterUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.mitedex.commonres.R as CommonR

/** New role groups are added on the Base from the device manager, renamed in their settings and deleted. */
@RunWith(RobolectricTestRunner::class)
class GroupSettingTest : W9Test() {
    private lateinit var list: View

    private fun manager() {
        click(start(), com.garneren.eco.R.id.device_info_cl)
        list = next().view(R.id.data_rv)
        Pump.until("the new role group entry") { row(list, R.id.group_name_tv, "Add role group") != null }
    }

    /**
     * Returns once the page shows the new name, before anything is saved; the Base gets the name
     * only after save_tv is tapped.
     */
    private fun name(page: Activity, name: String) {
        click(page, R.id.group_name_ll)
        val dialog = dialogWith(R.id.et_edit_group_name)
        dialog.findViewById<EditText>(R.id.et_edit_group_name)!!.setText(name)
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertEquals(name, page.text(R.id.group_name_tv))
    }

    private fun add(group: String) {
        row(list, R.id.group_name_tv, "Add role group")!!.performClick()
        val add = next()
        assertEquals("Add role", add.text(R.id.title_tv))
        name(add, group)
        click(add, R.id.save_tv)
        // The wait looks in the manager list kept by manager(), not on the add page.
        Pump.until("$group in the list") { row(list, R.id.group_name_tv, group) != null }
    }

    private fun settings(group: String): Activity {
        row(list, R.id.group_name_tv, group)!!.findViewById<View>(R.id.group_setting_iv)!!.performClick()
        return next().also { assertEquals("Edit role", it.text(R.id.title_tv)) }
    }

    private fun exist() = base()!!.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupExist

    /**
     * Converts the byte array of one name slot to text. The tests expect the first group added to
     * be in slot 0.
     */
    private fun baseName(slot: Int) =
        NumberConverterUtils.byteArrayToString(base()!!.mEarphonePrivateMessage.mNewRoleGroupNameList[slot])

    @Test
    fun renameRoleGroup() {
        manager()
        add("Stagehands")
        val edit = settings("Stagehands")
        name(edit, "Riggers")
        click(edit, R.id.save_tv)
        Pump.until("the new name from the Base, in the list") {
            baseName(0) == "Riggers" && row(list, R.id.group_name_tv, "Riggers") != null
        }
        assertEquals("Riggers", settings("Riggers").text(R.id.group_name_tv))
    }

    @Test
    fun listenAndPushToTalk() {
        manager()
        // The test never adds Broadcast, so it must already be in the list. Its setting is read at
        // index 1 of the speak-permission array.
        val edit = settings("Broadcast")
        click(edit, R.id.call_mode_ll)
        pick("Listen and push-to-talk")
        click(edit, R.id.save_tv)
        Pump.until("the Broadcast group on listen and push-to-talk at the Base") {
            base()!!.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mGroupSpeakPermissionArray[1] == 3
        }
    }

    @Test
    fun deleteGroupBeforeAnother() {
        manager()
        add("Crew")
        add("Wardrobe")
        // With two groups added, the value is 3. Once Crew is deleted, it must fall to 1 and
        // Wardrobe's name must be read from slot 0, so the group that is left moves up to the
        // first slot.
        assertEquals(3u, exist())
        click(settings("Crew"), R.id.delete_tv)
        dialogWith(CommonR.id.tv_confirm).findViewById<View>(CommonR.id.tv_confirm)!!.performClick()
        Pump.until("Crew gone from the Base, Wardrobe kept") {
            exist() == 1u && baseName(0) == "Wardrobe" && row(list, R.id.group_name_tv, "Crew") == null &&
                row(list, R.id.group_name_tv, "Wardrobe") != null
        }
    }
}
