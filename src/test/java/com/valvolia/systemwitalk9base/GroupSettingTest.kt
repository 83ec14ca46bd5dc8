package com.valvolia.systemwitalk9base

import android.view.View
import android.widget.EditText
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.mitedex.commonres.R as CommonR

/** W8: a new role group is added on the Base from the device manager, then its settings open and it is deleted. */
@RunWith(RobolectricTestRunner::class)
class GroupSettingTest : W9Test() {
    @Test
    fun addEditDeleteRoleGroup() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        val manager = next()
        val list = manager.view<View>(R.id.data_rv)
        Pump.until("the new role group entry") { row(list, R.id.group_name_tv, "Add role group") != null }
        row(list, R.id.group_name_tv, "Add role group")!!.performClick()
        val add = next()
        assertEquals("Add role", add.text(R.id.title_tv))
        click(add, R.id.group_name_ll)
        val name = dialogWith(R.id.et_edit_group_name)
        name.findViewById<EditText>(R.id.et_edit_group_name)!!.setText("Crew")
        name.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertEquals("Crew", add.text(R.id.group_name_tv))
        click(add, R.id.save_tv)
        Pump.until("the group on the Base") {
            base()!!.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupExist == 1u &&
                row(list, R.id.group_name_tv, "Crew") != null
        }

        row(list, R.id.group_name_tv, "Crew")!!.findViewById<View>(R.id.group_setting_iv)!!.performClick()
        val edit = next()
        assertEquals("Edit role", edit.text(R.id.title_tv))
        click(edit, R.id.delete_tv)
        dialogWith(CommonR.id.tv_confirm).findViewById<View>(CommonR.id.tv_confirm)!!.performClick()
        Pump.until("the group gone from the Base") {
            base()!!.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupExist == 0u
        }
    }
}
