package com.valvolia.systemk9

import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.SysContant
import com.valvolia.device.Pump
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K1: the provisioned stand-in TX, RX and TC show as tiles of the device grid and go online with the mesh heartbeat. */
@RunWith(RobolectricTestRunner::class)
class K9GridTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = K9Link.server()
    }

    @Before
    fun link() = K9Link.start()

    @After
    fun unlink() = K9Link.stop()

    @Test
    fun provisionedSetShowsAsOnlineTiles() {
        K9Link.provisionAll()
        val grid = K9Link.host(GridAllDeviceFragment.newInstance(SysContant.AllDeviceType, null))
        Pump.until("three tiles") { grid.allDeviceAdapter.dataList.size == 3 }
        K9Link.connectMainNode("K9 TX")
        Pump.until("the set online") { grid.allDeviceAdapter.dataList.all { it.isOnLine } }
        assertEquals(setOf(SysContant.TYPE_TX, SysContant.TYPE_RX, SysContant.TYPE_TC),
            grid.allDeviceAdapter.dataList.map { it.deviceType }.toSet())
    }
}
