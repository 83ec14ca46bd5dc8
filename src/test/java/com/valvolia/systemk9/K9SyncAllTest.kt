package com.valvolia.systemk9

import android.view.View
import com.valvolia.device.Pump
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** K14: system-wide time-code sync from the grid header sends the time code to the mesh and sets it on the TC. */
class K9SyncAllTest : K9LinkCase() {
    @Test
    fun syncAllReachesTheMesh() {
        val grid = K9Link.meshUp()
        grid.requireView().findViewById<View>(R.id.tv_sync_all)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_confirm_sync)!!.performClick()

        Pump.until("the mesh taking the time code") { K9Link.answered(TxMeshCommand.txSyncTimeCode) }
        val tc = SaraSystemK9DeviceManager.systemDeviceList.filterIsInstance<SysMeshTcDevice>().single()
        assertEquals(SystemK9Setting.uBCodeLocal, tc.ubCodeString)
    }
}
