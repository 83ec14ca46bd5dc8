package com.valvolia.systemk9

import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.SysContant
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Test

/** K1: the provisioned stand-in TX, RX and TC show as tiles of the device grid and go online with the mesh heartbeat. */
class K9GridTest : K9LinkCase() {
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
