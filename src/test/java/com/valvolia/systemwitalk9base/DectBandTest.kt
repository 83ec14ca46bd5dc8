package com.valvolia.systemwitalk9base

import com.valvolia.device.Pump
import com.valvolia.storagedb.config.SystemSetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** W4: once the Base is online with its earphones, the server's DECT band for the phone's country is set on it. */
@RunWith(RobolectricTestRunner::class)
class DectBandTest : W9Test() {
    @Test
    fun countryBandReachesTheBase() {
        SystemSetting.countryCode = "DE"
        start()
        assertEquals(3u, base()!!.mDectRfFrequency)
        Pump.until("the European band read back from the Base") { base()!!.mDectRfFrequency == 1u }
    }
}
