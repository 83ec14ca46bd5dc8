/*
 * Drives the TX settings screen end to end. It opens the screen from a TX's detail page, taps the
 * mic-gain bar with synthetic touch events and then picks an RF power row. For each change it
 * checks that the set command reached the TX, that the TX's update report came back, and that both
 * the device object and the screen show the value. The expected gain and power index are read back
 * from the UI after each action, so the test does not depend on the bar's scale or the row order.
 */
package com.valvolia.systemk9

import android.os.SystemClock
import android.view.MotionEvent
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.activity.SystemTXSettingActivity
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test

/** A mic gain dragged and an RF power picked on the TX settings reach the TX, which reports them back to the screen. */
class K9TxSettingTest : K9LinkCase() {
    @Test
    fun gainAndRfPowerReachTheTxAndReadBack() {
        K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX).binding.viewImgTitle.ivAdd.performClick() // its settings
        val screen = K9Link.opened<SystemTXSettingActivity>()
        val tx = SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice

        // The bar must be laid out first; with a width of 0 the touch x would also be 0, whatever
        // the fraction.
        val bar = screen.binding.balanceTxMic
        Pump.until("the gain bar laid out") { bar.width > 0 }
        val t = SystemClock.uptimeMillis()
        val x = bar.width * 0.3f
        // A down and an up at the same x, 50 ms apart, make a tap at 30% of the bar's width; for a
        // 1000 px bar that is x = 300, at half its height.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        // The progress the bar settled on becomes the expected gain for every later check.
        val gain = bar.progress
        Pump.until("the TX holding gain $gain") { K9Link.received(K9Link.record(TxMeshCommand.txSetGain, gain)) }
        Pump.until("the TX reporting gain $gain") { K9Link.record(TxMeshCommand.txUpdateGain, gain) in K9Link.reports }
        assertEquals(gain, tx.gain)
        // The label wraps the gain as "+" and "dB", so a gain of 12 reads "+12dB".
        assertEquals("+${gain}dB", screen.binding.tvMicGain.text.toString())

        val powers = screen.binding.powerRv
        Pump.until("the power list") { powers.childCount > 1 }
        // Takes the first row that is not activated, so the click is a real change; first throws
        // if every row is already activated.
        val pick = (0 until powers.childCount).first { !powers.getChildAt(it).isActivated }
        powers.getChildAt(pick).performClick()
        // single throws unless exactly one entry is selected after the click, so this also checks
        // that the selection is exclusive.
        val index = DeviceGetAttrsUtils.mPowerDataList.single { it.mIsSelected }.mIndex
        Pump.until("the TX holding power $index") { K9Link.received(K9Link.record(TxMeshCommand.txSetRfPower, index)) }
        Pump.until("the TX reporting power $index") { K9Link.record(TxMeshCommand.txUpdateRfPower, index) in K9Link.reports }
        assertEquals(index, tx.rfPower)
        // The row's activated state is what the screen draws for the chosen power.
        Pump.until("the picked power shown") { powers.getChildAt(pick).isActivated }
    }
}
