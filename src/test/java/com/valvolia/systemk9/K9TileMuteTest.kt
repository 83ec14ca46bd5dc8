/*
 * Mutes the TX from its grid tile and confirms the dialog. It then checks both the record the TX
 * receives and the mute value held by the tile's device object.
 */
package com.valvolia.systemk9

import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Muting a TX from its tile, confirmed, reaches that TX. */
class K9TileMuteTest : K9LinkCase() {
    @Test
    fun muteFromTheTileReachesTheTx() {
        val grid = K9Link.meshUp()
        // Taken from the grid's own data, so the final assertion reads the object behind the tile.
        val tx = grid.allDeviceAdapter.dataList.first { it.deviceType == SysContant.TYPE_TX } as SysMeshTxDevice

        K9Link.tile(grid, SysContant.TYPE_TX).findViewById<View>(R.id.tv_mute)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()

        Pump.until("the TX muted") { K9Link.received(K9Link.record(TxMeshCommand.txSetMute, 1)) }
        assertEquals(1, tx.mute)
    }
}
