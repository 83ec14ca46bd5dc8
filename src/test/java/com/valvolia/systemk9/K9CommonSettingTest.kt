package com.valvolia.systemk9

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.mitedex.commonres.ui.view.SelectStandbyTimeDialog
import com.mitedex.commonres.ui.view.datewidget.NoneStyleDatePickerDialog
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.CommonK9SettingActivity
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The common settings of a TX, opened from its detail, set its language, standby time and date/time, and show them. */
class K9CommonSettingTest : K9LinkCase() {
    @Test
    fun languageStandbyAndDateReachTheTx() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        val slot = detail.binding.viewImgTitle.ivCommon
        assertTrue("the title bar's common-settings slot shows", slot.isShown && slot.drawable != null)
        touch(detail.window.decorView, slot, 0f) // the slot, tapped where it shows
        val page = K9Link.opened<CommonK9SettingActivity>()
        val tx = SaraSystemK9DeviceManager.currentDevice!!
        val shown = { id: Int -> page.findViewById<TextView>(id)!!.text.toString() }
        assertEquals(tx.mac.chunked(2).joinToString(":"), shown(com.valvolia.systemsetting.R.id.tv_mac))

        page.findViewById<View>(com.valvolia.systemsetting.R.id.ll_language)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_russian)!!.performClick()
        Pump.until("the TX in Russian") { K9Link.received(K9Link.record(TxMeshCommand.txSetLanguage, SysContant.LANGUAGE_RU)) }
        assertEquals(page.getString(com.mitedex.commonres.R.string.common_language_ru),
            shown(com.valvolia.systemsetting.R.id.tv_device_language))

        // the wheel turned to the third entry and saved; opened again it shows that entry, which a save keeps
        val standbyTimes = page.resources.getStringArray(com.mitedex.commonres.R.array.standby_time)
        for (turn in listOf(true, false)) {
            val before = ShadowDialog.getLatestDialog() // a tap soon after the last is ignored: tapped till it opens
            Pump.until("the standby wheel") { page.findViewById<View>(com.valvolia.systemsetting.R.id.ll_standby_setting)!!
                .performClick(); ShadowDialog.getLatestDialog() !== before }
            val standby = ShadowDialog.getLatestDialog() as SelectStandbyTimeDialog
            val wheel = standby.binding.pickerStandbyTime
            if (turn) touch(wheel, wheel, -1f) { wheel.currentPosition == 2 }
            assertEquals(standbyTimes[2], wheel.getCurrentItem<String>())
            K9Link.answers.clear()
            standby.binding.tvDialogSave.performClick()
            Pump.until("the TX's standby answered") { K9Link.answered(TxMeshCommand.txSetStandbyTime) }
            assertTrue(K9Link.received(K9Link.record(TxMeshCommand.txSetStandbyTime, 2)))
            assertEquals(standbyTimes[2], shown(com.valvolia.systemsetting.R.id.tv_standby))
        }

        page.findViewById<View>(com.valvolia.systemsetting.R.id.ll_date_time)!!.performClick()
        val date = ShadowDialog.getLatestDialog()
        // the date wheel's day turned to its last entry and confirmed: the date shown is not after today
        date.findViewById<View>(R.id.iv_set_date)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as NoneStyleDatePickerDialog
        val days = picker.binding.datePicker.pickerDateDay
        Pump.until("the date wheels laid out") { days.height > 0 }
        touch(days, days, -8f) { days.currentPosition == days.data.size - 1 }
        picker.binding.confirmT.performClick()
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())
        val picked = date.findViewById<TextView>(R.id.tv_year_month)!!.text.toString()
        assertTrue("$picked is after $today", picked <= today)
        date.findViewById<View>(R.id.iv_sync_phone)!!.performClick()
        date.findViewById<View>(R.id.tv_apply)!!.performClick()
        Pump.until("the TX on the phone's time") { K9Link.received(K9Link.record(TxMeshCommand.txSetTime,
            page.selectYear - 2000, page.selectMonth, page.selectDay, page.selectHours, page.selectMinutes, page.selectSecond)) }
        assertEquals(tx.deviceDateStr, shown(com.valvolia.systemsetting.R.id.tv_date_time))
    }

    /** A finger put on the middle of [view] (through [root], which hands it on as the window does) and moved by
     *  [step] px at a time until [until] holds, then lifted. */
    private fun touch(root: View, view: View, step: Float, until: () -> Boolean = { true }) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val from = IntArray(2).also { root.getLocationInWindow(it) }
        val x = at[0] - from[0] + view.width / 2f
        var y = at[1] - from[1] + view.height / 2f
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 0 until 500) { if (until()) break; y += step; root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0)) }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }
}
