package com.valvolia.systemk9

import android.os.SystemClock
import android.view.MotionEvent
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.activity.SystemTXSettingActivity
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K4: a mic gain dragged and an RF power picked on the TX settings reach the TX, which reports them back to the screen. */
@RunWith(RobolectricTestRunner::class)
class K9TxSettingTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = K9Link.server()
    }

    private val reports = CopyOnWriteArrayList<String>()

    @Before
    fun link() {
        K9Link.start()
        BleConnectManager.registerBleMessageReceiver(BleMessageReceiver { _, type, _, payload, _ ->
            if (type == BleMessageManager2.BLE_DATA_UPDATE) reports += payload.joinToString("") { "%02x".format(it) }
        })
    }

    @After
    fun unlink() = K9Link.stop()

    @Test
    fun gainAndRfPowerReachTheTxAndReadBack() {
        K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX).binding.viewImgTitle.ivAdd.performClick() // its settings
        val screen = K9Link.opened<SystemTXSettingActivity>()
        val tx = K9Link.current(SysContant.TYPE_TX) as SysMeshTxDevice

        val bar = screen.binding.balanceTxMic
        Pump.until("the gain bar laid out") { bar.width > 0 }
        val t = SystemClock.uptimeMillis()
        val x = bar.width * 0.3f
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        val gain = bar.progress
        Pump.until("the TX holding gain $gain") { K9Link.received(K9Link.record(TxMeshCommand.txSetGain, gain)) }
        Pump.until("the TX reporting gain $gain") { K9Link.record(TxMeshCommand.txUpdateGain, gain) in reports }
        assertEquals(gain, tx.gain)
        assertEquals("+${gain}dB", screen.binding.tvMicGain.text.toString())

        val powers = screen.binding.powerRv
        Pump.until("the power list") { powers.childCount > 1 }
        val pick = (0 until powers.childCount).first { !powers.getChildAt(it).isActivated }
        powers.getChildAt(pick).performClick()
        val index = DeviceGetAttrsUtils.mPowerDataList.single { it.mIsSelected }.mIndex
        Pump.until("the TX holding power $index") { K9Link.received(K9Link.record(TxMeshCommand.txSetRfPower, index)) }
        Pump.until("the TX reporting power $index") { K9Link.record(TxMeshCommand.txUpdateRfPower, index) in reports }
        assertEquals(index, tx.rfPower)
        Pump.until("the picked power shown") { powers.getChildAt(pick).isActivated }
    }
}
