package com.valvolia.systemk9

import android.view.View
import android.widget.ImageView
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.fragment.RecordDeviceListFragment
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** "record all" on the recording console, confirmed, starts recording on every TX of the mesh, and the button
 *  then offers to stop all. */
class K9RecordAllTest : K9LinkCase() {
    @Test
    fun recordAllReachesEveryTx() {
        K9Link.meshUp()
        val console = K9Link.host(RecordDeviceListFragment())
        // the work platform hands the console its "record all" button
        val recordAll = ImageView(console.requireContext())
        console.setAllRecordView(recordAll)
        Pump.until("the TX listed") { console.recordDeviceAdapter.getDataList().isNotEmpty() }

        recordAll.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()

        Pump.until("the TX recording") { K9Link.record(TxMeshCommand.txUpdateRecordState, 1) in K9Link.reports }
        assertEquals(1, SaraSystemK9DeviceManager.systemDeviceList.filterIsInstance<SysMeshTxDevice>().single().recordState)
        // the TX's state reported again (under the XTX id, as "record all" goes out under both): still "stop all"
        Pump.until("the TX's state reported again") { K9Link.record(TxMeshCommand.XTX_UPDATE_RECORD_STATE, 1) in K9Link.reports }
        val stop = recordAll.context.getDrawable(com.mitedex.commonres.R.drawable.ic_stop_recording)!!
        assertEquals(stop.constantState, recordAll.drawable.constantState)
    }

    @Test
    fun consoleHearsTheDevicesOnlyWhileItsViewIsShown() {
        K9Link.meshUp()
        val console = K9Link.host(RecordDeviceListFragment())
        Pump.until("the TX listed") { console.recordDeviceAdapter.getDataList().isNotEmpty() }
        val page = console.parentFragmentManager

        // the user goes to another page and comes back: the view is destroyed and made anew
        page.beginTransaction().detach(console).commitNow()
        assertFalse(console in BleConnectManager.messageReceiverList)
        page.beginTransaction().attach(console).commitNow()
        Pump.until("the TX listed again") { console.recordDeviceAdapter.getDataList().isNotEmpty() }
        assertTrue(console in BleConnectManager.messageReceiverList)

        // the page closes
        page.beginTransaction().remove(console).commitNow()
        assertFalse(console in BleConnectManager.messageReceiverList)
    }
}
