/*
 * Records on a TX from its detail page, opens the record-file page from there, then taps its rows
 * and waits with Pump.until for what the TX receives or reports. The second test wraps the TX's
 * notifier by reflection so that some answers are dropped for 3 s, and expects the page to ask
 * again.
 */
package com.valvolia.systemk9

import android.view.View
import android.widget.TextView
import com.valvolia.device.Pump
import com.valvolia.device.standin.K9MeshStandIn
import com.valvolia.device.standin.StandInPeripheral
import com.valvolia.systemk9.ui.activity.RecordFileManagerActivity
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.mitedex.commonres.R as ResR

/** A file the TX recorded is listed on the record-file page (its detail, "record files"), played, paused and
 *  deleted there. */
class K9RecordFilesTest : K9LinkCase() {
    @Test
    fun recordedFileListedPlayedAndDeleted() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        record(detail, 2000)
        tap(detail.findViewById(R.id.tv_file_record))
        val rows = K9Link.opened<RecordFileManagerActivity>().binding.rvRecordFile
        // Always reads the first child, so it only fits while the list holds a single row.
        fun row(id: Int) = rows.getChildAt(0).findViewById<View>(id)!!

        Pump.until("the TX's file listed") { rows.childCount == 1 }
        assertEquals("REC000001.wav", (row(R.id.tv_file_name) as TextView).text.toString())
        // The 2000 passed to record above shows here as 00:02.
        assertEquals("00:02", (row(R.id.tv_record_length) as TextView).text.toString())

        tap(row(R.id.view_arrow_ll))
        // Play and pause differ only in the third value: 1 after the arrow tap, 2 after the centre
        // tap.
        Pump.until("the TX playing it") { K9Link.record(TxMeshCommand.txUpdatePlayState, 0, 0, 1, 0) in K9Link.reports }
        tap(row(R.id.iv_play_center))
        Pump.until("the TX pausing it") { K9Link.record(TxMeshCommand.txUpdatePlayState, 0, 0, 2, 0) in K9Link.reports }

        tap(row(R.id.iv_delete_file))
        tap(ShadowDialog.getLatestDialog().findViewById(ResR.id.tv_ok))
        // Both must hold at once: the TX has received the delete with value 0 and the list has
        // emptied.
        Pump.until("the file deleted on the TX and the page") {
            K9Link.received(K9Link.record(TxMeshCommand.txDeleteRecordFile, 0)) && rows.childCount == 0
        }
    }

    @Test
    fun fileListWhoseAnswerWasLostIsAskedForAgain() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        // six files: the page asks for five at a time
        repeat(6) { record(detail, 1000) }
        tap(detail.findViewById(R.id.tv_file_record))
        val files = K9Link.opened<RecordFileManagerActivity>().binding.rvRecordFile.adapter!!
        Pump.until("the first five files listed") { files.itemCount == 5 }

        // the TX's answers get lost on the link for 3 s, so the request for the sixth file times out
        val tx = K9Link.k9.first { it.name() == "K9 TX" }
        // Keeps the notifier from the private link field as heard and puts a wrapper in its place.
        // While lost is true, the wrapper drops only notifications whose byte at index 3 is 0x31.
        // It passes every other notification, and disconnect, on to heard.
        val link = K9MeshStandIn.Device::class.java.getDeclaredField("link").apply { isAccessible = true }
        val heard = link.get(tx) as StandInPeripheral.Notifier
        var lost = true
        link.set(tx, object : StandInPeripheral.Notifier {
            override fun notify(value: ByteArray) {
                if (!lost || value[3].toInt() != 0x31) heard.notify(value)
            }

            override fun disconnect() = heard.disconnect()
        })
        // Waits on the wall clock, not the looper's, until more than 3000 ms have passed, then
        // lets every answer through again.
        val from = System.currentTimeMillis()
        Pump.until("3 s of lost answers") { System.currentTimeMillis() - from > 3000 }
        lost = false

        // The sixth file appears only if the page repeats the lost request after the timeout.
        Pump.until("all six files listed") { files.itemCount == 6 }
    }
}
