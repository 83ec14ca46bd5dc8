/*
 * Drives the bulk-operation page from the audio-control page's menu and checks what reaches the
 * mesh. Each test picks a menu entry, selects every device and confirms. It then waits on the
 * link's records until each TX and RX command has gone out. Shutdown goes through a confirm
 * dialog. Sleep goes through a time picker, whose choice is set directly.
 */
package com.valvolia.systemk9

import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.OperationAllActivity
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.mitedex.commonres.ui.view.PickerSleepTimeDialog

/** "shut down all" on the bulk-operation page, confirmed, sends the shutdown to every TX and RX of the mesh. */
class K9OperationAllTest : K9LinkCase() {
    @Test
    fun shutdownAllReachesEveryTxAndRx() {
        // Opens the bulk page through the audio page's "all shutdown" menu entry.
        K9Link.menu(K9Link.audioPageUp(), com.mitedex.commonres.R.id.ll_all_shutdown)
        val page = K9Link.opened<OperationAllActivity>()

        page.findViewById<View>(com.mitedex.commonres.R.id.tv_subtitle)!!.performClick() // all
        page.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // The confirm dialog appears only after `tv_confirm`, so its OK button is looked up on the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()

        // Each device type gets its own shutdown command, so the TX and the RX are each waited on.
        Pump.until("the TX shut down") { K9Link.received(K9Link.record(TxMeshCommand.txSetShutDown, 1)) }
        Pump.until("the RX shut down") { K9Link.received(K9Link.record(RxMeshCommand.rxShutDown, 1)) }
        Pump.until("the page closing") { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    /** "sleep all" with the picker's second choice (half an hour) sends 30 minutes to every TX and RX. */
    @Test
    fun sleepAllSendsTheMinutes() {
        K9Link.menu(K9Link.audioPageUp(), com.mitedex.commonres.R.id.ll_all_sleep)
        val page = K9Link.opened<OperationAllActivity>()

        page.findViewById<View>(com.mitedex.commonres.R.id.tv_subtitle)!!.performClick() // all
        page.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as PickerSleepTimeDialog
        // Sets the picker's choice directly instead of scrolling its wheel. Index 1 is the second
        // entry.
        picker.selectItem = 1
        picker.findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()

        // The TX is checked against `reports`, the frames devices send back, and the RX against
        // what it received. In both, the minutes go as the two values 30 and 0.
        Pump.until("the TX asleep for 30 min") { K9Link.record(TxMeshCommand.txUpdateSleep, 30, 0) in K9Link.reports }
        Pump.until("the RX asleep for 30 min") { K9Link.received(K9Link.record(RxMeshCommand.rxSleepTime, 30, 0)) }
    }
}
