package com.valvolia.systemk9

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.activity.SystemTXRXDetailActivity
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** K3: the device detail as a tile opens it; the TX tab's level meter and gain, the RX tab's paired TX and frequency. */
class K9DetailTest : K9LinkCase() {
    /** The detail page as the grid's tile click opens it (event_type 0 RX, 1 TX). */
    private fun detail(type: Int) = Robolectric.buildActivity(SystemTXRXDetailActivity::class.java,
        Intent().putExtra("bundle", Bundle().apply { putInt("event_type", type) })).setup().visible().get()

    @Test
    fun txTabMetersAndSetsTheGain() {
        K9Link.meshUp()
        val tx = K9Link.current(SysContant.TYPE_TX) as SysMeshTxDevice
        val page = detail(1)
        Pump.until("the TX's level meter") { tx.realTimeVol != null }

        val seek = page.findViewById<SystemBubbleSeekBar>(R.id.balance_tx_seek)!!
        Pump.until("the gain bar laid out") { seek.width > 0 }
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t, action, seek.width * 0.4f, seek.height / 2f, 0))
        }
        val gain = seek.progress

        Pump.until("the TX holding gain $gain") { K9Link.received(K9Link.record(TxMeshCommand.txSetGain, gain)) }
        assertEquals(gain, tx.gain)
        assertEquals("+${gain}dB", page.findViewById<TextView>(R.id.tv_gain)!!.text.toString())
    }

    @Test
    fun rxTabShowsThePairedTx() {
        K9Link.meshUp()
        val tx = K9Link.current(SysContant.TYPE_TX) as SysMeshTxDevice
        val rx = K9Link.current(SysContant.TYPE_RX) as SysMeshRxDevice
        // the RX's channel 1 on the TX's frequency (567.4 MHz), as a frequency assignment leaves them
        val frequency = byteArrayOf(0x2A, 0x16)
        BleMessageManager2.sendSingleMeshMessageReTry(tx.deviceSerial, TxMeshCommand.txSetFrequency, frequency, null)
        BleMessageManager2.sendSingleMeshMessageReTry(rx.deviceSerial, RxMeshCommand.rxChannel1Fre, frequency, null)
        Pump.until("both on 567.4 MHz") { K9Link.received(K9Link.record(RxMeshCommand.rxChannel1Fre, 0x2A, 0x16)) }
        val page = detail(0)

        Pump.until("the RX naming its TX") { rx.tx1Mac == tx.mac }
        val slot = page.findViewById<android.view.View>(R.id.view_rx_tx1)!!
        Pump.until("the TX in the RX's first slot") {
            slot.findViewById<TextView>(R.id.tv_title_tx)!!.text.toString() == tx.deviceAliasName
        }
        assertEquals("K9TX/${tx.mac}", slot.findViewById<TextView>(R.id.tv_device_model_tx)!!.text.toString())
        assertEquals("567.4MHz", slot.findViewById<TextView>(R.id.tv_frequency_value)!!.text.toString())
    }
}
