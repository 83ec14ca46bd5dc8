/*
 * Renames an earphone through the device manager. The Broadcast group is expanded, EP2's menu
 * dialog opens its settings, and a new name is typed in a dialog and then saved. The test waits
 * until the Base's name list holds the new name and the manager's list shows a row with it.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import android.widget.EditText
import com.valvolia.device.Pump
import com.valvolia.device.utils.NumberConverterUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An earphone is renamed in its settings; the Base takes the name and the device manager lists it. */
@RunWith(RobolectricTestRunner::class)
class EarphoneSettingTest : W9Test() {
    @Test
    fun renameEarphone() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        val manager = next()
        val list = manager.view<View>(R.id.data_rv)
        Pump.until("the groups") { row(list, R.id.group_name_tv, "Broadcast") != null }
        // EP2's row is looked for only after its group is expanded.
        row(list, R.id.group_name_tv, "Broadcast")!!.findViewById<View>(R.id.expand_and_folder_iv)!!.performClick()
        Pump.until("EP2 in its group") { row(list, R.id.name_tv, "EP2") != null }
        row(list, R.id.name_tv, "EP2")!!.findViewById<View>(R.id.more_ll)!!.performClick()
        dialogWith(R.id.edit_ll).findViewById<View>(R.id.edit_ll)!!.performClick()
        val settings = next()
        assertEquals("EP2", settings.text(R.id.earphone_name_tv))
        // The name row opens a dialog; its OK fills in the screen, and the save button sends the
        // change.
        click(settings, R.id.earphone_name_ll)
        val name = dialogWith(R.id.et_edit_group_name)
        name.findViewById<EditText>(R.id.et_edit_group_name)!!.setText("Mic7")
        name.findViewById<View>(R.id.tv_ok)!!.performClick()
        click(settings, R.id.save_tv)
        Pump.until("the new name from the Base") {
            // The name is decoded from the byte array at index 1 of the Base's first-to-eighth
            // earphone name list, and the manager's list must show it as well.
            NumberConverterUtils.byteArrayToString(base()!!.mEarphonePrivateMessage.mOneToEightEarphoneNameList[1]) == "Mic7" &&
                row(list, R.id.name_tv, "Mic7") != null
        }
    }
}
