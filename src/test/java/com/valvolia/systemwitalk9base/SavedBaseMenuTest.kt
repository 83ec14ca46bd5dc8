/*
 * Tests the overflow menu on the main card. menu() taps the operation icon and then a row in the
 * dialog that opens: first_ll leads to the rename dialog and second_ll to the delete confirmation.
 * Each rename is checked twice, on the card's text and in the alias on the app's device record.
 * Deleting is checked by the add card showing again and the stored device MAC being emptied.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.garneren.eco.R
import com.valvolia.device.Pump
import com.valvolia.storagedb.config.SystemWiTalk9BaseSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.mitedex.commonres.R as CommonR

/**
 * The ⋯ menu renames the saved Base (the Base takes the alias and the card shows it) and deletes it; a name the
 * keyboard composes keeps only its letters and digits.
 */
@RunWith(RobolectricTestRunner::class)
class SavedBaseMenuTest : W9Test() {
    private fun menu(main: android.app.Activity, row: Int) {
        click(main, R.id.iv_operation_other)
        dialogWith(row).findViewById<View>(row)!!.performClick()
    }

    @Test
    fun renameThenDelete() {
        val main = start()
        menu(main, CommonR.id.first_ll)
        val rename = dialogWith(CommonR.id.tv_device_et_name)
        rename.findViewById<EditText>(CommonR.id.tv_device_et_name)!!.setText("Stage1")
        rename.findViewById<View>(CommonR.id.tv_dialog_ok)!!.performClick()
        Pump.until("the new name on the card") { main.text(R.id.device_name_tv) == "Stage1" }
        assertEquals("Stage1", base()!!.deviceAliasName)

        menu(main, CommonR.id.second_ll)
        dialogWith(CommonR.id.tv_confirm).findViewById<View>(CommonR.id.tv_confirm)!!.performClick()
        Pump.until("the add card back") { main.view<View>(R.id.add_ll).visibility == View.VISIBLE }
        assertEquals("", SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac)
    }

    @Test
    fun nameComposedOnTheKeyboardKeepsOnlyLettersAndDigits() {
        val main = start()
        menu(main, CommonR.id.first_ll)
        val rename = dialogWith(CommonR.id.tv_device_et_name)
        val name = rename.findViewById<EditText>(CommonR.id.tv_device_et_name)!!
        // The text goes in through an input connection rather than setText, so it is committed the
        // way a keyboard commits it. Of "Stage 1!" only "Stage1" must remain, with the space and
        // the "!" dropped.
        name.setText("")
        name.onCreateInputConnection(EditorInfo())!!.apply {
            setComposingText("Stage 1!", 1)
            finishComposingText()
        }
        assertEquals("Stage1", name.text.toString())
        rename.findViewById<View>(CommonR.id.tv_dialog_ok)!!.performClick()
        Pump.until("the new name on the card") { main.text(R.id.device_name_tv) == "Stage1" }
        assertEquals("Stage1", base()!!.deviceAliasName)
    }
}
