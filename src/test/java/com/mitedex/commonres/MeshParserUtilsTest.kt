package com.mitedex.commonres

import com.mitedex.commonres.utils.MeshParserUtils
import com.valvolia.cfdevice.bean.BleMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The mesh converters give the byte order the frame builders and parsers of the app rely on. */
class MeshParserUtilsTest {

    @Test
    fun commandIdGoesOutLowByteFirstAndIsReadBack() {
        val message = BleMessage()
        val frame = message.CommandBean(0x12A4, 7, byteArrayOf(0x55)).command2IdToArray()
        assertArrayEquals(byteArrayOf(0xA4.toByte(), 0x12, 7, 0x55), frame)
        // receivers read the id as bytesToInt(array[1], array[0])
        assertEquals(0x12A4, MeshParserUtils.bytesToInt(frame[1], frame[0]))
    }

    @Test
    fun multiByteValuesAndHexRoundTrip() {
        assertArrayEquals(byteArrayOf(0x01, 0x02, 0x03, 0x04), MeshParserUtils.intToFourBytes(0x01020304))
        assertArrayEquals(byteArrayOf(0x0A, 0x0B, 0x0C), MeshParserUtils.intToThreeBytes(0x0A0B0C))
        // a little-endian count of seconds, reversed as TcMeshCommand does, read big-endian
        val wire = byteArrayOf(0x10, 0x0E, 0, 0)
        assertEquals(3600, MeshParserUtils.byteArrayToInt(wire.reversedArray(), false))
        assertEquals(-2, MeshParserUtils.byteArray32ToIntBest(byteArrayOf(0xFE.toByte(), -1, -1, -1)))
        val bytes = byteArrayOf(0x00, 0x7F, 0x80.toByte(), 0xFF.toByte())
        assertEquals("007F80FF", MeshParserUtils.bytesToHex(bytes, false))
        assertArrayEquals(bytes, MeshParserUtils.toByteArray(MeshParserUtils.bytesToHex(bytes, false)))
        assertEquals(255, MeshParserUtils.unsignedByteToInt(0xFF.toByte()))
        // a device name padded with zero bytes, as the alias parsers decode it
        val name = MeshParserUtils.asciiToByteArray("TX01") + byteArrayOf(0)
        assertEquals("TX01", MeshParserUtils.hexToString(MeshParserUtils.bytesToHex(name, false)))
    }
}
