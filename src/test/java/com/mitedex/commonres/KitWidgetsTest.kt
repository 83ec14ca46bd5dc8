/*
 * Robolectric tests of the shared widgets, each placed in a plain AppCompatActivity that is built
 * anew for every test instance. The permission tip is driven through its OK and cancel buttons,
 * with counters recording which callback ran. The wheel pickers and the seek bar are laid out at a
 * fixed width, idled so that they get their sizes, and then driven by synthetic touch drags; the
 * value each widget reports is then checked. Koin is stopped after each test.
 */
package com.mitedex.commonres

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.ui.view.TimeCodeSelectorView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shared dialogs and widgets open on a screen and report the user's choice back. */
@RunWith(RobolectricTestRunner::class)
class KitWidgetsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    /**
     * Sends down, move and up with the same down time and no meta state. The move jumps straight
     * to the target in one event.
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, fromX, fromY),
                Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    @Test
    fun permissionTipReportsConfirmAndCancel() {
        var confirmed = 0
        var ignored = 0
        // The OK callback increments confirmed and the cancel callback increments ignored, so the
        // counts show which path each click took.
        SaraSystemLocationManager.requestLocationPermission(activity, { confirmed++ }, { ignored++ })
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<TextView>(com.valvolia.uikit.R.id.dialog_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        // Confirming also closes the tip.
        assertFalse(first.isShowing)

        SaraSystemLocationManager.requestLocationPermission(activity, { confirmed++ }, { ignored++ })
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.valvolia.uikit.R.id.dialog_cancel_tv)!!.performClick()
        assertEquals(1, ignored)
        // After the cancel click on the second tip, ignored is 1 and confirmed is still 1.
        assertEquals(1, confirmed)
    }

    @Test
    fun timeCodeWheelReturnsThePickedHour() {
        val selector = TimeCodeSelectorView(activity)
        activity.setContentView(selector, ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:00:00:00", selector.getTimeCode())

        val hourWheel = selector.findViewById<View>(R.id.hour_wheel_view)!!
        // The row height is taken as a fifth of the wheel's height. If the wheel is 500 px tall, a
        // row is 100 px, and a drag from 250 to 50 moves two rows up, so the hour goes from 00 to
        // 02.
        val row = hourWheel.height / 5f
        drag(hourWheel, 10f, hourWheel.height / 2f, 10f, hourWheel.height / 2f - 2 * row)
        assertEquals("02:00:00:00", selector.getTimeCode())
    }

    @Test
    fun bubbleSeekBarReportsTheDraggedProgress() {
        val bar = SystemBubbleSeekBar(activity)
        val root = FrameLayout(activity).apply { addView(bar, FrameLayout.LayoutParams(400, FrameLayout.LayoutParams.WRAP_CONTENT)) }
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        var changedByUser = false
        var released = -1
        bar.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                changedByUser = changedByUser || fromUser
            }

            override fun getProgressOnActionUp(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float) {
                released = progress
            }

            override fun getProgressOnFinally(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
        })

        // The drag runs from near the left edge to the full width of 400 px. The test then expects
        // a user-made change, 100 reported on release, and 100 as the final progress.
        drag(bar, 5f, 10f, bar.width.toFloat(), 10f)
        assertTrue(changedByUser)
        assertEquals(100, released)
        assertEquals(100, bar.progress)
    }

    @Test
    fun datePickerGivesFebruarysLastDayWhenTheDayWheelIsPastIt() {
        val picker = com.valvolia.uikit.widget.wheelpicker.DatePickerView(activity)
        activity.setContentView(picker, ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        val month = picker.findViewById<View>(com.valvolia.uikit.R.id.picker_date_month)!!
        val day = picker.findViewById<View>(com.valvolia.uikit.R.id.picker_date_day)!!
        // One row up on the month wheel and 30 rows up on the day wheel ask for a day far past the
        // month's end. The picker must settle on 29, the last day of February in 2000, a leap
        // year.
        val row = month.height / 5f
        drag(month, 10f, month.height / 2f, 10f, month.height / 2f - row)
        drag(day, 10f, day.height / 2f, 10f, day.height / 2f - 30 * row)
        assertEquals(2000, picker.getYear())
        assertEquals(2, picker.getMonth())
        assertEquals(29, picker.getDay())
    }
}
