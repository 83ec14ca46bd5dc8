/*
 * Checks, without any screen, how the mesh device manager reads frames coming in over BLE into the
 * device beans, and how the time-code helper formats a time and a frame length. Both beans go into
 * the manager's shared `systemDeviceList`. A heartbeat then sets their online flags, and update
 * frames then set their fields. The list is emptied after each test.
 */
package com.valvolia.systemk9

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules the audio-control jobs rest on: a mesh heartbeat brings the listed devices online, and the update
 * frames a device sends are read back into its bean.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.valvolia.zbase.arch.BaseApp::class)
class K9MeshRulesTest {
    /**
     * The two beans differ in `deviceSerial` and mac, so each incoming frame can reach only one of
     * them.
     */
    private val tx = SysMeshTxDevice().apply { deviceSerial = 0; mac = "C0FFEE5A0001" }
    private val tc = SysMeshTcDevice().apply { deviceSerial = 1; mac = "C0FFEE5C0001" }

    @After
    fun clear() {
        // `systemDeviceList` belongs to the manager object and outlives the test, so the beans are
        // removed before the next test.
        SaraSystemK9DeviceManager.systemDeviceList.clear()
    }

    /**
     * Builds an update frame: the command's low byte, then its high byte, then the number of
     * values, then each value as one byte. For example, command 0x0102 with value 12 gives 02 01
     * 01 0C.
     */
    private fun frame(cmd: Int, vararg value: Int) =
        byteArrayOf((cmd and 0xff).toByte(), (cmd shr 8).toByte(), value.size.toByte()) + value.map { it.toByte() }

    @Test
    fun heartbeatAndUpdatesReadBackIntoTheDevices() {
        SaraSystemK9DeviceManager.systemDeviceList.addAll(listOf(tx, tc))
        assertFalse(tx.isOnLine)

        val heart = byteArrayOf(2, 0, 2, 1, 0)
        SaraSystemK9DeviceManager.onBleDataReceive(0, BleMessageManager2.BLE_HEART, 0, heart, heart)
        // After the heartbeat, only the TX (serial 0) is online and the TC is still offline.
        assertTrue(tx.isOnLine)
        assertFalse(tc.isOnLine)

        val gain = frame(TxMeshCommand.txUpdateGain, 12)
        // The first argument matches the target bean's `deviceSerial`. This frame goes to the TX;
        // the TC frame below carries 1.
        SaraSystemK9DeviceManager.onBleDataReceive(0, BleMessageManager2.BLE_DATA_UPDATE, 1, gain, gain)
        assertEquals(12, tx.gain)

        val model = frame(TcMeshCommand.tcUpdateTCModel, 2)
        SaraSystemK9DeviceManager.onBleDataReceive(1, BleMessageManager2.BLE_DATA_UPDATE, 2, model, model)
        assertEquals(2, tc.timeCodeModel)
        // The update frame alone is enough to bring the TC online, with no heartbeat for it.
        assertTrue(tc.isOnLine)
    }

    @Test
    fun timeCodeTextAndFrameTime() {
        val t = TimeCoderUtils()
        t.setFrequency(25f)
        t.setTimes(listOf(1, 2, 3, 4))
        assertEquals("01:02:03:04", t.getTimeText())
        // At 25 frames per second, the test expects a frame time of 40, which is 1000 ms divided
        // by 25.
        assertEquals(40f, t.getFrameTime(), 0.01f)
    }
}
