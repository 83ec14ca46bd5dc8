package com.valvolia.systemk9

import android.view.View
import android.widget.TextView
import com.valvolia.device.Pump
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
        fun row(id: Int) = rows.getChildAt(0).findViewById<View>(id)!!

        Pump.until("the TX's file listed") { rows.childCount == 1 }
        assertEquals("REC000001.wav", (row(R.id.tv_file_name) as TextView).text.toString())
        assertEquals("00:02", (row(R.id.tv_record_length) as TextView).text.toString())

        tap(row(R.id.view_arrow_ll))
        Pump.until("the TX playing it") { K9Link.record(TxMeshCommand.txUpdatePlayState, 0, 0, 1, 0) in K9Link.reports }
        tap(row(R.id.iv_play_center))
        Pump.until("the TX pausing it") { K9Link.record(TxMeshCommand.txUpdatePlayState, 0, 0, 2, 0) in K9Link.reports }

        tap(row(R.id.iv_delete_file))
        tap(ShadowDialog.getLatestDialog().findViewById(ResR.id.tv_ok))
        Pump.until("the file deleted on the TX and the page") {
            K9Link.received(K9Link.record(TxMeshCommand.txDeleteRecordFile, 0)) && rows.childCount == 0
        }
    }
}
