package com.valvolia.systemk9

import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.util.SysContant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Provisioned from the grid's "+", the stand-in TX, RX and TC show as tiles of the device grid and go online with
 * the mesh heartbeat, without a restart; a device switched off goes offline.
 */
class K9GridTest : K9LinkCase() {
    @Test
    fun provisionedSetShowsOnlineAndASwitchedOffDeviceGoesOffline() {
        val grid = K9Link.meshUp()
        assertEquals(setOf(SysContant.TYPE_TX, SysContant.TYPE_RX, SysContant.TYPE_TC),
            grid.allDeviceAdapter.dataList.map { it.deviceType }.toSet())

        K9Link.k9.first { it.name() == "K9 RX" }.switchOff()
        Pump.until("the RX offline") { grid.allDeviceAdapter.dataList.first { it.deviceType == SysContant.TYPE_RX }.isOnLine.not() }
        assertTrue(grid.allDeviceAdapter.dataList.filter { it.deviceType != SysContant.TYPE_RX }.all { it.isOnLine })
    }

    /** K1: a TX tile, offline until the heartbeat, offers its sync button once online. */
    @Test
    fun anOnlineTxTileShowsItsSyncButton() {
        val grid = K9Link.meshUp()
        assertTrue(K9Link.tile(grid, SysContant.TYPE_TX).findViewById<View>(R.id.ll_sync)!!.isShown)
    }
}
