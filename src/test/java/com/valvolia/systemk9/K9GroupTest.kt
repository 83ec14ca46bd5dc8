package com.valvolia.systemk9

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.device.Pump
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.adapter.GroupDeviceBindAdapter
import com.valvolia.systemk9.ui.activity.GroupDetailActivity
import com.valvolia.systemk9.ui.activity.GroupDeviceManagerActivity
import com.valvolia.systemk9.ui.activity.GroupDeviceOperateActivity
import com.valvolia.systemk9.ui.fragment.GridWorkGroupFragment
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.utilskit.util.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * On the group page a group of the whole set is made through the add tile and opened (its members told their
 * group bit: group id 2 is bit 1, little-endian); on its page its members are edited (the RX dropped), then it is
 * renamed and deleted through its tile's menu. Each step is checked in the DB, on screen and on the stand-ins.
 */
class K9GroupTest : K9LinkCase() {
    @Test
    fun createViewEditRenameDelete() {
        // The set is provisioned and online before the group page is hosted, so the device lists
        // the group pages read are already filled.
        K9Link.meshUp()
        val groups = K9Link.host(GridWorkGroupFragment())
        // what AudioControlFragment does when a group page posts a change
        LiveEventBus.get<Any>("UPDATE_GROUP_LIST").observe(groups) { groups.initDBData() }
        val tiles = groups.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

        // Sent as raw touch events rather than performClick, because the page opens the add tile
        // from its item-touch listener.
        tap(tiles, 0) // the add tile
        // started() drops queued intents of other pages until the operate page's, and the activity
        // is then built from that exact intent.
        val adding = Robolectric.buildActivity(GroupDeviceOperateActivity::class.java, started(GroupDeviceOperateActivity::class.java))
        val add = adding.setup().visible().get()
        add.binding.etGroupName.setText("Stage")
        add.binding.tvConfirm.performClick() // name and colour: next
        add.binding.viewTitle.tvSubtitle.performClick() // all devices
        add.binding.tvConfirm.performClick()
        Pump.until("the add page closing") { add.isFinishing }
        assertEquals(1, shadowOf(add).resultCode)
        adding.pause().stop().destroy()
        groups.initDBData() // what MainActivity does on the add page's result
        // single() fails the test if the add page stored no group or more than one.
        var group = GroupAttributeUtils.queryGroupList().single()
        assertEquals(2, group.groupId)
        // Sets are compared, so the order of MACs in the stored JSON does not matter.
        assertEquals(macs(SysContant.TYPE_TX, SysContant.TYPE_RX, SysContant.TYPE_TC), members())
        assertEquals(listOf("Stage" to 3), shown(groups, tiles))

        tile(tiles, 0).findViewById<View>(R.id.iv_file)!!.performClick()
        val opened = Robolectric.buildActivity(GroupDetailActivity::class.java, started(GroupDetailActivity::class.java))
        val page = opened.setup().visible().get()
        assertEquals("Stage", page.binding.viewTitle.tvMainTitle.text.toString())
        Pump.until("the group's three tiles") { page.gridAllDeviceFragment!!.allDeviceAdapter.dataList.size == 3 }
        Pump.until("every member told its group") { K9Link.k9.all { K9Link.held(it, MeshCommand.addOrDeleteGroup) == "02000000" } }

        page.binding.viewTitle.ivEdit.performClick()
        val editing = started(GroupDeviceOperateActivity::class.java)
        val edits = Robolectric.buildActivity(GroupDeviceOperateActivity::class.java, editing)
        val edit = edits.setup().visible().get()
        val rows = edit.binding.rvAddGroup
        val rx = edit.groupDeviceBindAdapter.dataList.indexOfFirst { it.deviceType == SysContant.TYPE_RX }
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the cast on
        // the next line needs this wait.
        Pump.until("the RX row") { rows.findViewHolderForAdapterPosition(rx) != null }
        (rows.findViewHolderForAdapterPosition(rx) as GroupDeviceBindAdapter.BleViewHolder).binding.clBleItem.performClick()
        // Cleared here so the counts below see only the frames this edit sends.
        K9Link.answers.clear()
        edit.binding.tvConfirm.performClick()
        assertTrue(edit.isFinishing)
        // The activities are built by hand, so the edit page's result is handed to the detail page
        // explicitly.
        shadowOf(page).receiveResult(editing, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        edits.pause().stop().destroy()
        assertEquals(macs(SysContant.TYPE_TX, SysContant.TYPE_TC), members())
        Pump.until("the group's two tiles") { page.gridAllDeviceFragment!!.allDeviceAdapter.dataList.size == 2 }
        // With the record layout of command (two bytes, little-endian), length, then value bytes,
        // this is the command's two bytes, then 04, then 02000000.
        val told = K9Link.record(MeshCommand.addOrDeleteGroup, 2, 0, 0, 0)
        // At least 2 matches waits for both the TX and the TC.
        Pump.until("the TX and TC told their group again") { K9Link.answers.count { K9Link.hex(it).contains(told) } >= 2 }
        page.onBackPressed()
        assertTrue(page.isFinishing)
        opened.pause().stop().destroy()
        Pump.until("the group's tile showing two devices") {
            shown(groups, tiles) == listOf("Stage" to 2)
        }
        // Exactly 2 once the page is closed shows the dropped RX was not sent the group again.
        assertEquals(2, K9Link.answers.count { K9Link.hex(it).contains(told) }) // not the RX

        menu(tiles, com.mitedex.commonres.R.id.ll_rename_group)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(com.mitedex.commonres.R.id.et_edit_group_name)!!.setText("Band")
        rename.findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()
        // Re-read after the rename: the earlier bean is not reused.
        group = GroupAttributeUtils.queryGroupList().single()
        assertEquals("Band", group.groupName)
        assertEquals(macs(SysContant.TYPE_TX, SysContant.TYPE_TC), members())
        assertEquals(listOf("Band" to 2), shown(groups, tiles))

        menu(tiles, com.mitedex.commonres.R.id.ll_delete_group)
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_confirm)!!.performClick()
        assertEquals(emptyList<Any>(), GroupAttributeUtils.queryGroupList())
        assertEquals(emptyList<Any>(), shown(groups, tiles))
        Pump.until("every device told its group bit cleared") { K9Link.k9.all { K9Link.held(it, MeshCommand.addOrDeleteGroup) == "fdffffff" } }
    }

    @Test
    fun batchManagementDeletesTheChosenGroup() {
        K9Link.meshUp()
        val groups = K9Link.host(GridWorkGroupFragment())
        // Two groups of all three members are written straight to the DB, skipping the add page,
        // and then loaded into the fragment.
        for ((id, name) in listOf(2 to "Stage", 3 to "Band")) GroupAttributeUtils.saveGroup(DeviceGroupBean().apply {
            groupId = id
            groupName = name
            macListString = GsonUtils.toJson(macs(SysContant.TYPE_TX, SysContant.TYPE_RX, SysContant.TYPE_TC).toList())
        })
        groups.initDBData()
        // the gear of the group tab (AudioControlFragment.ivSet)
        ARouter.getInstance().build("/systemk9/GroupDeviceManagerActivity").navigation(groups.requireActivity(), 124)
        val managing = Robolectric.buildActivity(GroupDeviceManagerActivity::class.java, started(GroupDeviceManagerActivity::class.java))
        val manager = managing.setup().visible().get()
        val tiles = manager.binding.recyclerView
        // Position 1 having a holder means both group rows are bound.
        Pump.until("the two groups listed") { tiles.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Band", tile(tiles, 1).findViewById<TextView>(R.id.tv_group_name)!!.text.toString())
        // Selecting the row is what reveals the confirm button waited on below.
        tile(tiles, 1).findViewById<View>(R.id.cl_manager_content)!!.performClick()
        Pump.until("the delete button shown") { manager.binding.tvConfirm.visibility == View.VISIBLE }
        manager.binding.tvConfirm.performClick()
        Pump.until("the management page closing") { manager.isFinishing }
        assertEquals(3, shadowOf(manager).resultCode)
        managing.pause().stop().destroy()
        groups.initDBData() // what MainActivity does on the management page's result
        assertEquals(listOf("Stage"), GroupAttributeUtils.queryGroupList().map { it.groupName })
        assertEquals(listOf("Stage" to 3), shown(groups, groups.requireView().findViewById(R.id.recyclerView)!!))
        Pump.until("every device told group 3 is gone") { K9Link.k9.all { K9Link.held(it, MeshCommand.addOrDeleteGroup) == "02" } }
    }

    /** Opens the menu of the first group tile (it waits out the page's double-tap guard) and taps [entry]. */
    private fun menu(tiles: RecyclerView, entry: Int) {
        // The dialog showing now is remembered; the loop taps until a different one appears, so
        // taps dropped by the guard are retried.
        val shown = ShadowDialog.getLatestDialog()
        Pump.until("the menu open") {
            tile(tiles, 0).findViewById<View>(R.id.iv_group_more)!!.performClick()
            ShadowDialog.getLatestDialog() != shown
        }
        ShadowDialog.getLatestDialog().findViewById<View>(entry)!!.performClick()
    }

    /** The group tiles as the page shows them: name and device count. */
    private fun shown(groups: GridWorkGroupFragment, tiles: RecyclerView): List<Pair<String, Int>> {
        // Waits for the last position the adapter reports, so that every tile read below is bound.
        Pump.until("the tiles laid out") { tiles.findViewHolderForAdapterPosition(tiles.adapter!!.itemCount - 1) != null }
        return (0 until groups.groupDeviceAdapter.dataList.size).map { at ->
            val count = tile(tiles, at).findViewById<TextView>(R.id.tv_device_count)!!.text.toString()
            tile(tiles, at).findViewById<TextView>(R.id.tv_group_name)!!.text.toString() to
                (1..3).single { count == groups.getString(com.mitedex.commonres.R.string.common_device_num_total, it) }
        }
    }

    private fun tile(tiles: RecyclerView, at: Int): View {
        tiles.scrollToPosition(at)
        // A width above zero means the view is laid out and not merely bound, so the caller can
        // read its position and size.
        Pump.until("tile $at") { tiles.findViewHolderForAdapterPosition(at)?.itemView?.width ?: 0 > 0 }
        return tiles.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** A finger's tap on the tile at [at], as the page's item-touch listener reads it. */
    private fun tap(tiles: RecyclerView, at: Int) {
        val v = tile(tiles, at)
        // left and top are relative to the RecyclerView, which is the coordinate frame its
        // dispatchTouchEvent expects.
        val x = v.left + v.width / 2f
        val y = v.top + v.height / 2f
        val t = SystemClock.uptimeMillis()
        tiles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Same point, up 10 ms after down: read as a tap, not a drag or long press.
        tiles.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The next page the app started of [page]. */
    private fun started(page: Class<out Activity>): Intent {
        // nextStartedActivity removes each intent it returns, so pages skipped here are gone. The
        // loop ends by throwing once the queue is empty.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (true) {
            val next = app.nextStartedActivity ?: throw AssertionError("${page.simpleName} not started")
            if (next.component?.className == page.name) return next
        }
    }

    /**
     * Colons are stripped because the group's stored MAC list holds them without colons.
     */
    private fun macs(vararg types: Int) =
        SaraSystemK9DeviceManager.systemDeviceList.filter { it.deviceType in types }.map { it.mac.replace(":", "") }.toSet()

    /**
     * Throws unless exactly one group is stored.
     */
    private fun members() = GsonUtils.fromJsonToList(GroupAttributeUtils.queryGroupList().single().macListString, String::class.java).toSet()
}
