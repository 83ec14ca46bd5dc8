package com.valvolia.systemk9

import com.valvolia.systemk9.util.MeshDeviceAttributeUtils.calculateDeviceVol
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule the K3 level meter rests on: a TX's peak sample in dBFS, -40 dB and below empty, 0 dB full. */
class K9LevelMeterTest {
    @Test
    fun peakSampleToMeter() {
        assertEquals(0f, calculateDeviceVol(0), 0f)
        assertEquals(0f, calculateDeviceVol(327), 0f)
        assertEquals(50f, calculateDeviceVol(3277), 0.1f)
        assertEquals(100f, calculateDeviceVol(32767), 0.1f)
    }
}
