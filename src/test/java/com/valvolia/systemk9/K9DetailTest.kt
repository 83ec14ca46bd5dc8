package com.valvolia.systemk9

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.mitedex.commonres.ui.view.CommonVerifyEditText
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.activity.RecordFileManagerActivity
import com.valvolia.systemk9.ui.activity.SystemTXRXDetailActivity
import com.valvolia.systemk9.ui.fragment.SystemTXDetailFragment
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.mitedex.commonres.R as ResR

/** The device detail as a tile opens it; the TX tab's level meter, gain, name, frequency and recording, the RX
 *  tab's paired TX. */
class K9DetailTest : K9LinkCase() {
    @Test
    fun txTabMetersAndSetsTheGain() {
        val page = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        val tx = SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice
        Pump.until("the TX's level meter") { tx.realTimeVol != null }

        val gain = drag(page.findViewById(R.id.balance_tx_seek)!!, 0.4f, TxMeshCommand.txSetGain)

        assertEquals(gain, tx.gain)
        assertEquals("+${gain}dB", page.findViewById<TextView>(R.id.tv_gain)!!.text.toString())
    }

    /** A name and a frequency set on the TX tab are what the TX holds: its page opened again, which asks the TX for
     *  its info, shows them. */
    @Test
    fun nameAndFrequencyReadBack() {
        val grid = K9Link.grid(K9Link.audioPageUp()) // the audio page holds the frequencies the pickers offer
        val page = K9Link.detail(grid, SysContant.TYPE_TX)
        Pump.until("the TX's info") { SaraSystemK9DeviceManager.currentDevice!!.hasInfo }

        tap(page.findViewById(R.id.tv_title_wireless))
        val name = ShadowDialog.getLatestDialog().findViewById<CommonVerifyEditText>(ResR.id.cet_rename)!!.getmEditText()
        name.setText("Boom3") // the TX's name holds 5 characters
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Pump.until("the TX renamed") { K9Link.received(K9Link.record(TxMeshCommand.txSetDeviceAliasName, *"Boom3".map { it.code }.toIntArray())) }
        val frequency = K9Link.txFrequency(page) { 1 }

        K9Link.answers.clear()
        val again = K9Link.detail(grid, SysContant.TYPE_TX)
        Pump.until("the TX's info again") { K9Link.answered(TxMeshCommand.txInfo) }
        assertEquals("Boom3", again.findViewById<TextView>(R.id.tv_title_wireless)!!.text.toString())
        assertEquals(frequency, again.findViewById<TextView>(R.id.tv_frequency_value)!!.text.toString())
    }

    /** A recording started and stopped on the TX tab shows stopped, and the TX's files open. */
    @Test
    fun recordingStopsAndShowsStopped() {
        val page = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        record(page, 1000)
        tap(page.findViewById(R.id.tv_file_record))
        K9Link.opened<RecordFileManagerActivity>()
    }

    @Test
    fun rxTabShowsThePairedTx() {
        val grid = K9Link.grid(K9Link.audioPageUp())
        val frequency = K9Link.txFrequency(K9Link.detail(grid, SysContant.TYPE_TX)) { 1 }
        val tx = SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice
        val page = K9Link.detail(grid, SysContant.TYPE_RX)
        val rx = SaraSystemK9DeviceManager.currentDevice as SysMeshRxDevice
        val slot = page.findViewById<View>(R.id.view_rx_tx1)!!
        K9Link.pickFrequency(slot.findViewById(R.id.tv_frequency_value)!!) { it.indexOf(frequency) } // its channel 1 on the TX's

        Pump.until("the RX naming its TX") { rx.tx1Mac == tx.mac }
        Pump.until("the TX in the RX's first slot") {
            slot.findViewById<TextView>(R.id.tv_title_tx)!!.text.toString() == tx.deviceAliasName
        }
        assertEquals("K9TX/${tx.mac}", slot.findViewById<TextView>(R.id.tv_device_model_tx)!!.text.toString())
        assertEquals(frequency, slot.findViewById<TextView>(R.id.tv_frequency_value)!!.text.toString())
    }
}

/** A tap at [fraction] of the width of [bar], which sends the value under [command] as the finger moves and once
 *  more as it lifts; the value, once the device answered both. */
internal fun drag(bar: SystemBubbleSeekBar, fraction: Float, command: Int): Int {
    Pump.until("the bar laid out") { bar.width > 0 }
    val from = K9Link.answers.size
    val t = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar.width * fraction, bar.height / 2f, 0))
    }
    val record = K9Link.record(command, bar.progress)
    Pump.until("the device holding ${bar.progress}") {
        K9Link.answers.drop(from).count { K9Link.hex(it) == record } >= 2
    }
    return bar.progress
}

/** On the TX tab of [page], a recording started and, [ms] later, stopped, each confirmed as the user does: each time
 *  the TX's answer shows on the record button. */
internal fun record(page: SystemTXRXDetailActivity, ms: Long) {
    val tab = page.supportFragmentManager.fragments.filterIsInstance<SystemTXDetailFragment>().single()
    val tx = SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice
    for (on in listOf(true, false)) {
        tap(page.findViewById(R.id.ll_tx_record))
        tap(ShadowDialog.getLatestDialog().findViewById(ResR.id.tv_ok))
        Pump.until(if (on) "the TX recording" else "the TX stopped") { tab.isStartRecord == on && (tx.recordState == 1) == on }
        val from = SystemClock.uptimeMillis()
        if (on) Pump.until("$ms ms recorded") { SystemClock.uptimeMillis() - from > ms } else tapInterval()
    }
}
