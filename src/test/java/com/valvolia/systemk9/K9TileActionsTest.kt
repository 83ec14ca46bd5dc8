package com.valvolia.systemk9

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.mitedex.commonres.ui.view.CommonVerifyEditText
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.device.Pump
import com.valvolia.systemk9.K9Link.tile
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.systemk9.ui.activity.GetLocationActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tile actions other than mute (K9TileMuteTest), main node and delete (below) reach their device, and the tile shows the result. */
class K9TileActionsTest : K9LinkCase() {
    @Test
    fun renameWakeTimeCodeAndGps() {
        val grid = K9Link.meshUp()
        menu(grid, SysContant.TYPE_TX, com.mitedex.commonres.R.id.ll_rename_group)
        val name = ShadowDialog.getLatestDialog().findViewById<CommonVerifyEditText>(com.mitedex.commonres.R.id.cet_rename)!!.getmEditText()
        name.setText("Stage")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Pump.until("the TX renamed") { K9Link.received(K9Link.record(TxMeshCommand.txSetDeviceAliasName, *"Stage".map { it.code }.toIntArray())) }
        Pump.until("the tile showing the name") { tile(grid, SysContant.TYPE_TX).findViewById<TextView>(R.id.tv_tx_device_name)!!.text == "Stage" }

        tile(grid, SysContant.TYPE_RX).findViewById<View>(R.id.tv_wake_up)!!.performClick()
        Pump.until("the RX woken") { K9Link.received(K9Link.record(RxMeshCommand.rxSleepTime, 0, 0)) }

        tile(grid, SysContant.TYPE_TX).findViewById<View>(R.id.tv_gps)!!.performClick()
        val gps = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(GetLocationActivity::class.java.name, gps.component!!.className)
        assertEquals(grid.allDeviceAdapter.dataList.first { it.deviceType == SysContant.TYPE_TX }.mac, gps.getBundleExtra("bundle")!!.getString("EVENT_IS_ACTIVATE_DEVICE_MAC"))

        tile(grid, SysContant.TYPE_TC).findViewById<View>(R.id.iv_refresh)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()
        Pump.until("the TC time code reset") { K9Link.received(K9Link.record(TcMeshCommand.tcSetTimeCode, 0, 0, 0, 0, 0, 0, 0, 0)) }

        tile(grid, SysContant.TYPE_TC).findViewById<View>(R.id.tv_sync)!!.performClick() // the TX is the main node
        Pump.until("the TC synced to the main node") {
            K9Link.received(K9Link.record(TxMeshCommand.txSyncSignalTc, 0xC0, 0xFF, 0xEE, 0x5C, 0x00, 0x01))
        }
    }

    /** "set main node" from a tile's menu: the app connects to that device and makes it the mesh's main node. */
    @Test
    fun setAnotherDeviceAsMainNode() {
        val grid = K9Link.meshUp() // the TX is the main node
        val tc = K9Link.k9.first { it.name() == "K9 TC" }
        menu(grid, SysContant.TYPE_TC, com.mitedex.commonres.R.id.ll_edit_group)
        Pump.until("the TC the main node") { SaraSystemK9DeviceManager.getMainNodeDeviceMac() == tc.address().replace(":", "") }
        Pump.until("the mesh MAC list sent with the TC first") { tc.meshSerial() == 0 }
        Pump.until("the TC tile marked as the main node") {
            tile(grid, SysContant.TYPE_TC).findViewById<View>(R.id.iv_main_device)!!.visibility == View.VISIBLE
        }
    }

    /** Deleting a device from its tile's menu takes it out of the mesh, the grid and the stored set. */
    @Test
    fun deleteADevice() {
        val grid = K9Link.meshUp()
        val rx = K9Link.k9.first { it.name() == "K9 RX" }
        menu(grid, SysContant.TYPE_RX, com.mitedex.commonres.R.id.ll_delete_group)
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_confirm)!!.performClick()
        Pump.until("the RX out of the mesh") { !rx.isProvisioned }
        Pump.until("its tile gone") { grid.allDeviceAdapter.dataList.none { it.deviceType == SysContant.TYPE_RX } }
        assertEquals(listOf("C0FFEE5A0001", "C0FFEE5C0001"), BLEConnectedDBUtils.queryAllBleConnectedBeans().map { it.bleMAC }.sorted())
    }

    /**
     * Deleting the main node from its tile's menu takes it out of the mesh, the grid and the stored set, and the
     * app connects to one of the remaining devices as the new main node.
     */
    @Test
    fun deleteTheMainNode() {
        val grid = K9Link.meshUp() // the TX is the main node
        val tx = K9Link.k9.first { it.name() == "K9 TX" }
        // the app looks for a main node at most once in 10 s: the user deletes once its first look is that far back
        Pump.until("the grid's scan 10 s back") { System.currentTimeMillis() - BleConnectManager.currScanConnectTime > 10000 }
        menu(grid, SysContant.TYPE_TX, com.mitedex.commonres.R.id.ll_delete_group)
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_confirm)!!.performClick()
        Pump.until("the TX out of the mesh") { !tx.isProvisioned }
        Pump.until("its tile gone") { grid.allDeviceAdapter.dataList.none { it.deviceType == SysContant.TYPE_TX } }
        // the app scans for a new main node for 30 s (its scan rule), here on the looper's clock
        Pump.until("the app scanning for a new main node") { BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val rest = listOf("C0FFEE5B0001", "C0FFEE5C0001")
        Pump.until("another device the main node, the rest online") {
            val main = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
            main in rest && BleConnectManager.connectDevice?.mac?.replace(":", "") == main &&
                SaraSystemK9DeviceManager.systemDeviceList.map { it.mac }.sorted() == rest &&
                SaraSystemK9DeviceManager.systemDeviceList.all { it.isOnLine }
        }
        assertEquals(rest, BLEConnectedDBUtils.queryAllBleConnectedBeans().map { it.bleMAC }.sorted())
    }

    /** Opens the menu of the tile of the device of [type] and taps its [entry]. */
    private fun menu(grid: GridAllDeviceFragment, type: Int, entry: Int) {
        tile(grid, type).findViewById<View>(R.id.iv_operation_other)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(entry)!!.performClick()
    }
}
