/*
 * Feeds hand-made device acknowledgements into the OTA engine's `recK9DeviceAck` and checks how
 * the engine reacts. Before each test, the engine gets one TX bean and a progress listener that
 * records each failure with its UI-refresh flag. The two acks differ only in their first byte. One
 * rolls back the block counters, and the other fails the whole device. `K9OtaCore` is a shared
 * object, so the listener and Koin are torn down after each test.
 */
package com.valvolia.systemk9

import android.bluetooth.BluetoothAdapter
import com.clj.fastble.data.BleDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ota.listener.DeviceOtaUpdateProgress
import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** How the OTA engine takes the device's answers to its CRC checks. */
@RunWith(RobolectricTestRunner::class)
class K9OtaRulesTest {
    /**
     * Each failure callback is kept in order, so the assertions check its kind, its flag and how
     * many there were.
     */
    private val fails = mutableListOf<Pair<UpgradeResultMessage, Boolean>>()
    private val listener = object : DeviceOtaUpdateProgress {
        override fun onDeviceUpdateProgress(deviceMac: String, currentIndex: Int, totalIndexSize: Int, progress: Float) {}
        override fun onDeviceUpdateFail(deviceMac: String, upgradeResultMessage: UpgradeResultMessage, isFreshUi: Boolean) {
            fails += upgradeResultMessage to isFreshUi
        }
    }
    private val tx = BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:5A:00:01"))
    private lateinit var bean: PhyOtaBean

    @Before
    fun devices() {
        // The engine builds `mOtaDevices` from the mesh beans, and index 0 is this TX's OTA bean.
        K9OtaCore.setK9OtaDevices(listOf(SysMeshTxDevice().apply { mac = "C0FFEE5A0001" }))
        bean = K9OtaCore.mOtaDevices[0]
        K9OtaCore.addOnProgressCallback(listener)
    }

    @After
    fun off() {
        K9OtaCore.removeProgressCallback(listener)
        // Ends the global Koin context, which would otherwise carry into the next test.
        stopKoin()
    }

    @Test
    fun refusedBlockCheckSendsTheLastBlocksAgain() {
        bean.fileTotalSize = 200
        bean.step = 100
        bean.startVerifyStep = 100
        K9OtaCore.recK9DeviceAck(tx, byteArrayOf(0x04, 0xF0.toByte(), 0, 0, 0, 0, 1))
        // After a refused block check, the test expects `step` and `startVerifyStep` to go from
        // 100 back to 50. The fail is reported without a UI refresh.
        assertEquals(50, bean.step)
        assertEquals(50, bean.startVerifyStep)
        assertEquals(listOf(UpgradeResultMessage.SPLIT_CRC_ACK_FAIL to false), fails)
    }

    @Test
    fun refusedImageCheckFailsTheDevice() {
        K9OtaCore.recK9DeviceAck(tx, byteArrayOf(0x05, 0xF0.toByte(), 0, 0, 0, 0, 1))
        // A refused image check marks the device `COMPLETE_FAIL` and reports with a UI refresh.
        assertEquals(PhyOtaBean.UpgradeState.COMPLETE_FAIL, bean.upgradeState)
        assertEquals(listOf(UpgradeResultMessage.FIRMWARE_CRC_ACK_FAIL to true), fails)
    }
}
