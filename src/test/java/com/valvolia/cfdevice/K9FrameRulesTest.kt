package com.valvolia.cfdevice

import android.app.Application
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J15 rules: the mesh frame AA | dev | header | type | serial | len | payload | sum8 | 55 as the app builds it, and
 * the checksum test incoming frames must pass.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class K9FrameRulesTest {
    @Test
    fun provisionFrameCarriesProtocolLengthAndSum() {
        val data = byteArrayOf(1, 2, 3, 4, 3, 22, 48, 72)
        val frame = BleMessageManager2.splitProvisionMessage(0, 1, data).readyData
        assertEquals(0xAA.toByte(), frame[0])
        assertEquals(0x55.toByte(), frame.last())
        assertEquals(0, frame[2].toInt())                 // provisioning header
        assertEquals(0x20, frame[3].toInt())              // version 1, request
        assertEquals(10, frame[5].toInt())                // protocol id, data length, data
        assertArrayEquals(byteArrayOf(1, 8) + data, frame.copyOfRange(6, 16))
        assertTrue(BleConnectManager.checkDataSumRight(frame))
        frame[7] = 9
        assertFalse(BleConnectManager.checkDataSumRight(frame))
    }

    @Test
    fun userFrameCarriesCommandLowByteFirst() {
        val frame = BleMessageManager2.createUserMessage(3, 0x1234, dataCommand = byteArrayOf(7)).readyData
        assertEquals(3, frame[1].toInt())
        assertEquals(1, frame[2].toInt())                 // user header
        assertEquals(0x30, frame[3].toInt())              // version 1, message id 1, request
        assertArrayEquals(byteArrayOf(0x34, 0x12, 1, 7), frame.copyOfRange(6, 10))
        assertTrue(BleConnectManager.checkDataSumRight(frame))
    }
}
