/*
 * Drives the control platform opened from the dashboard. Push-to-talk is held and released on the
 * all-call button, a group row and one earphone of that group. Each press must set the Base's call
 * field to a value, and each release must set it back to 0. The gains dialog's two bars are then
 * set and confirmed, and both gains must read back from the Base.
 */
package com.valvolia.systemwitalk9base

import android.view.MotionEvent
import android.view.View
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push-to-talk to all, to a group and to one earphone reaches the Base and ends on release; mic and earpiece gain are set. */
@RunWith(RobolectricTestRunner::class)
class ControlPlatformTest : W9Test() {
    /**
     * Sends one touch event at (1,1) with zero down and event times; the position is inside the
     * view's first pixels.
     */
    private fun touch(view: View, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
    }

    /**
     * Presses the view, waits for the Base's field to reach the pressed value, then releases and
     * waits for 0, so every press is checked to end.
     */
    private fun talk(view: View, value: () -> UInt, pressed: UInt) {
        touch(view, MotionEvent.ACTION_DOWN)
        Pump.until("talking on the Base") { value() == pressed }
        touch(view, MotionEvent.ACTION_UP)
        Pump.until("talk ended on the Base") { value() == 0u }
    }

    @Test
    fun talkAndGains() {
        val main = start()
        click(main, com.garneren.eco.R.id.iv_work_platform)
        val platform = next()
        Pump.until("the Base on the platform") { platform.text(R.id.device_name_tv) == "WiTalk9 Base 01" }
        assertEquals("Not roaming", platform.text(R.id.roaming_tv))

        val all = platform.view<View>(R.id.speak_arb)
        touch(all, MotionEvent.ACTION_DOWN)
        Pump.until("everyone called") { base()!!.mCallBroadCastControl == 1u }
        // The top bar is activated while the all-call is held.
        assertTrue(platform.view<View>(R.id.top_ll).isActivated)
        touch(all, MotionEvent.ACTION_UP)
        Pump.until("call ended") { base()!!.mCallBroadCastControl == 0u }

        val groups = platform.view<View>(R.id.group_rv)
        val director = row(groups, R.id.group_name_tv, "Director")!!
        // A group talk is read from the same broadcast field as the all-call but must reach a
        // different value, 3u.
        talk(director.findViewById(R.id.group_arb)!!, { base()!!.mCallBroadCastControl }, 3u)

        director.findViewById<View>(R.id.expand_and_folder_iv)!!.performClick()
        // The group's earphone talk buttons are looked for only after the expand click.
        Pump.until("the director group's earphones") { all(director, R.id.child_earphone_arb).isNotEmpty() }
        // A single earphone's talk is read from mCallSingleControl instead of the broadcast field.
        talk(all(director, R.id.child_earphone_arb).first(), { base()!!.mCallSingleControl }, 17u)

        click(platform, R.id.setting_iv)
        val gains = dialogWith(R.id.mic_seek_bar)
        // The progress is set directly on the bars instead of being dragged.
        gains.findViewById<SystemBubbleSeekBar>(R.id.mic_seek_bar)!!.setProgress(35f)
        gains.findViewById<SystemBubbleSeekBar>(R.id.earphone_seek_bar)!!.setProgress(80f)
        gains.findViewById<View>(R.id.ok_tv)!!.performClick()
        Pump.until("the gains read back") { base()!!.mTalkMicrophoneGain == 35u && base()!!.mTalkOutputGain == 80u }
    }
}
