package com.valvolia.systemk9

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.Pump
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.ui.activity.GroupDetailActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.ui.fragment.GridWorkGroupFragment
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Time-code sync from a grid's header sends the time code to the mesh: from the whole set's grid every device
 * takes it and the app sets it on the TC; from a group's page only the group's devices take it.
 */
class K9SyncAllTest : K9LinkCase() {
    @Test
    fun syncAllReachesTheMesh() {
        sync(K9Link.meshUp())
        val tc = SaraSystemK9DeviceManager.systemDeviceList.filterIsInstance<SysMeshTcDevice>().single()
        assertEquals(SystemK9Setting.uBCodeLocal, tc.ubCodeString)
    }

    @Test
    fun groupSyncReachesTheGroupOnly() {
        K9Link.meshUp()
        val groups = K9Link.host(GridWorkGroupFragment())
        val macs = SaraSystemK9DeviceManager.systemDeviceList.filter { it.deviceType != SysContant.TYPE_RX }.map { it.mac.replace(":", "") }
        GroupAttributeUtils.saveGroup(DeviceGroupBean().apply { groupId = 2; groupName = "Stage"; macListString = GsonUtils.toJson(macs) })
        groups.initDBData()
        val tiles = groups.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        Pump.until("the group's tile") { tiles.findViewHolderForAdapterPosition(0) != null }
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_file)!!.performClick()
        val grid = K9Link.opened<GroupDetailActivity>().gridAllDeviceFragment!!
        Pump.until("the TX and TC told their group") {
            K9Link.answers.count { K9Link.hex(it).contains(K9Link.record(MeshCommand.addOrDeleteGroup, 2, 0, 0, 0)) } == 2
        }
        sync(grid)
        assertEquals(null, K9Link.held(K9Link.k9.single { it.name() == "K9 RX" }, TxMeshCommand.txSyncTimeCode))
    }

    /** Syncs from the header of [grid] as the user does, until the TX and the TC stand-ins hold the time code sent. */
    private fun sync(grid: GridAllDeviceFragment) {
        val button = grid.requireView().findViewById<View>(R.id.tv_sync_all)!!
        assertTrue("Sync all shown", button.isShown)
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_confirm_sync)!!.performClick()
        Pump.until("the mesh taking the time code") { K9Link.answered(TxMeshCommand.txSyncTimeCode) }
        val sent = K9Link.hex(K9Link.answers.first { K9Link.hex(it).startsWith("1e40") }).drop(6)
        Pump.until("the TX and the TC holding the time code") {
            K9Link.k9.filter { it.name() != "K9 RX" }.all { K9Link.held(it, TxMeshCommand.txSyncTimeCode) == sent }
        }
    }
}
