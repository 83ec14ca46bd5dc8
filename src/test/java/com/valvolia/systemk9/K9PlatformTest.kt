/*
 * Exercises the work platform page opened from the audio-control page, against the simulated mesh.
 * The first test ties the RX's channel 1 to the TX's frequency through their detail pages. It then
 * waits until the platform's wireless list groups the TX under that RX. Next it drags the settings
 * dialog's send bar, and it syncs the phone's date and time and applies them. The second test
 * drags the receive bar past 10 and checks what the RXs are sent. The third checks that the
 * wireless list stops listening once the page is destroyed.
 */
package com.valvolia.systemk9

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.ui.activity.SystemPlatformActivity
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The work platform, opened from the audio-control page, lists the RX over the TX it hears, and its settings
 * dialog sets the gain of every TX and the date and time of the mesh.
 */
class K9PlatformTest : K9LinkCase() {
    @Test
    fun pairsGainAndDateForAll() {
        val audio = K9Link.audioPageUp()
        val grid = K9Link.grid(audio)
        // the RX's channel 1 set on the TX's frequency on their detail pages
        val frequency = K9Link.txFrequency(K9Link.detail(grid, SysContant.TYPE_TX)) { 1 }
        // Read right after the TX detail opens, because opening the RX detail next replaces
        // `currentDevice`.
        val tx = SaraSystemK9DeviceManager.currentDevice!!
        val slot = K9Link.detail(grid, SysContant.TYPE_RX).findViewById<View>(R.id.view_rx_tx1)!!
        val rx = SaraSystemK9DeviceManager.currentDevice as SysMeshRxDevice
        // Picks the list entry that matches the TX's frequency, so the RX's first slot tunes to
        // that TX.
        K9Link.pickFrequency(slot.findViewById(R.id.tv_frequency_value)!!) { it.indexOf(frequency) }
        // Waits for the RX bean to record the TX's mac in slot 1, which is what the platform
        // groups by.
        Pump.until("the RX naming its TX") { rx.tx1Mac == tx.mac }

        audio.binding.ivWorkPlatform.performClick()
        val page = K9Link.opened<SystemPlatformActivity>()
        val wireless = page.wirelessDeviceListFragment
        // The RX is the only group, and the TX is the first child under it.
        Pump.until("the RX listed over its TX") {
            wireless.wirelessDeviceAdapter.getGroupData().singleOrNull() == rx &&
                wireless.wirelessDeviceAdapter.getChildrenData().singleOrNull()?.firstOrNull() == tx
        }

        page.binding.ivSetting.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val send = dialog.findViewById<SystemBubbleSeekBar>(R.id.balance_send_seek)!!
        // The touch position comes from the bar's width, which is 0 until layout.
        Pump.until("the dialog laid out") { send.width > 0 }
        val t = SystemClock.uptimeMillis()
        // A down and an up at 75% of the width set the bar. The gain sent is then read from the
        // bar, not worked out here.
        send.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, send.width * 0.75f, 1f, 0))
        send.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, send.width * 0.75f, 1f, 0))
        val gain = send.progress
        assertTrue("gain $gain", gain > 0)
        Pump.until("the TX at gain $gain") { K9Link.received(K9Link.record(TxMeshCommand.txSetGain, gain)) }

        // Fills the page's `select*` fields from the phone's clock. Apply then sends them.
        dialog.findViewById<View>(R.id.iv_sync_phone)!!.performClick()
        dialog.findViewById<View>(R.id.tv_apply)!!.performClick()
        // The year goes as its offset from 2000 in a single value, followed by month, day, hours,
        // minutes and seconds.
        val time = K9Link.record(TxMeshCommand.txSetTime, page.selectYear - 2000, page.selectMonth, page.selectDay,
            page.selectHours, page.selectMinutes, page.selectSecond)
        Pump.until("the TX on the phone's time") { K9Link.received(time) }
        // The stored setting joins the date parts with dashes, then a space, then the time parts
        // with dashes.
        assertEquals("${page.selectYear}-${page.selectMonth}-${page.selectDay} " +
            "${page.selectHours}-${page.selectMinutes}-${page.selectSecond}",
            com.valvolia.storagedb.config.SystemK9Setting.dateAndTime)
    }

    /** A receive gain above 10 dB set in the platform's settings dialog reaches the RXs capped at 30, and the app
     *  holds the RX's gain as sent. */
    @Test
    fun receiveGainAboveTheCapIsHeldAsTheRxsTakeIt() {
        K9Link.audioPageUp().binding.ivWorkPlatform.performClick()
        val page = K9Link.opened<SystemPlatformActivity>()
        val rx = SaraSystemK9DeviceManager.systemDeviceList.first { it is SysMeshRxDevice } as SysMeshRxDevice
        page.binding.ivSetting.performClick()
        val receive = ShadowDialog.getLatestDialog().findViewById<SystemBubbleSeekBar>(R.id.balance_receive_seek)!!
        Pump.until("the dialog laid out") { receive.width > 0 }
        val t = SystemClock.uptimeMillis()
        receive.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, receive.width * 0.75f, 1f, 0))
        receive.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, receive.width * 0.75f, 1f, 0))
        // The bar must be above 10, so that the value sent to the RXs differs from the bar's.
        assertTrue("gain ${receive.progress}", receive.progress > 10)
        // The command carries 30 twice, once per channel of `rxChannel_1_2_Gain`.
        Pump.until("the RXs at gain 30") { K9Link.received(K9Link.record(RxMeshCommand.rxChannel_1_2_Gain, 30, 30)) }
        assertEquals(30, rx.channel1Gain)
    }

    /** Leaving the work platform by its audio-control icon leaves its wireless list no longer hearing the devices. */
    @Test
    fun leavingThePlatformStopsItsWirelessListHearingTheDevices() {
        K9Link.audioPageUp().binding.ivWorkPlatform.performClick()
        // A controller is kept so the test can drive pause, stop and destroy itself.
        val opened = K9Link.opening(SystemPlatformActivity::class.java).setup().visible()
        val wireless = opened.get().wirelessDeviceListFragment
        // While the page is shown, its wireless list fragment is registered for device-list
        // updates.
        assertTrue(wireless in SaraSystemK9DeviceManager.onSaraSysDeviceListUpdateListeners)
        opened.get().binding.ivAudioDevice.performClick()
        assertTrue(opened.get().isFinishing)
        opened.pause().stop().destroy()
        // Only after destroy is the fragment's listener gone from the manager's list.
        assertFalse(wireless in SaraSystemK9DeviceManager.onSaraSysDeviceListUpdateListeners)
    }
}
