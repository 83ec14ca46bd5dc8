package com.valvolia.systemk9

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.mitedex.commonres.ui.view.CommonVerifyEditText
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.GetLocationActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** K2: the tile actions other than mute (K9TileMuteTest) reach their device, and the tile shows the result. */
@RunWith(RobolectricTestRunner::class)
class K9TileActionsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = K9Link.server()
    }

    @Before
    fun link() = K9Link.start()

    @After
    fun unlink() = K9Link.stop()

    @Test
    fun renameWakeTimeCodeAndGps() {
        val grid = K9Link.meshUp()
        val tx = tile(grid, SysContant.TYPE_TX)
        tx.findViewById<View>(R.id.iv_operation_other)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.ll_rename_group)!!.performClick()
        val name = ShadowDialog.getLatestDialog().findViewById<CommonVerifyEditText>(com.mitedex.commonres.R.id.cet_rename)!!.getmEditText()
        name.setText("Stage")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Pump.until("the TX renamed") { K9Link.received(K9Link.record(TxMeshCommand.txSetDeviceAliasName, *"Stage".map { it.code }.toIntArray())) }
        Pump.until("the tile showing the name") { tile(grid, SysContant.TYPE_TX).findViewById<TextView>(R.id.tv_tx_device_name)!!.text == "Stage" }

        tile(grid, SysContant.TYPE_RX).findViewById<View>(R.id.tv_wake_up)!!.performClick()
        Pump.until("the RX woken") { K9Link.received(K9Link.record(RxMeshCommand.rxSleepTime, 0, 0)) }

        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        routes.putIfAbsent("/systemk9/GetLocationActivity", RouteMeta.build(RouteType.ACTIVITY, GetLocationActivity::class.java,
            "/systemk9/getlocationactivity", "systemk9", null, -1, Int.MIN_VALUE)) // until the systemk9 route index is built
        tile(grid, SysContant.TYPE_TX).findViewById<View>(R.id.tv_gps)!!.performClick()
        val gps = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(GetLocationActivity::class.java.name, gps.component!!.className)
        assertEquals(K9Link.current(SysContant.TYPE_TX).mac, gps.getBundleExtra("bundle")!!.getString("EVENT_IS_ACTIVATE_DEVICE_MAC"))

        tile(grid, SysContant.TYPE_TC).findViewById<View>(R.id.iv_refresh)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()
        Pump.until("the TC time code reset") { K9Link.received(K9Link.record(TcMeshCommand.tcSetTimeCode, 0, 0, 0, 0, 0, 0, 0, 0)) }

        tile(grid, SysContant.TYPE_TC).findViewById<View>(R.id.tv_sync)!!.performClick() // the TX is the main node
        Pump.until("the TC synced to the main node") {
            K9Link.received(K9Link.record(TxMeshCommand.txSyncSignalTc, 0xC0, 0xFF, 0xEE, 0x5C, 0x00, 0x01))
        }
    }

    private fun tile(grid: GridAllDeviceFragment, type: Int): View {
        val tiles = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val at = grid.allDeviceAdapter.dataList.indexOfFirst { it.deviceType == type }
        tiles.scrollToPosition(at)
        Pump.until("the tile") { tiles.findViewHolderForAdapterPosition(at) != null }
        return tiles.findViewHolderForAdapterPosition(at)!!.itemView
    }
}
