package com.valvolia.systemk9

import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.RecordFileManagerActivity
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Test

/**
 * K11 (as far as the stand-in goes): the record-file page asks the TX for its file list from index 0, five at a
 * time. The K9 stand-in keeps no file list yet, so listing, playing and deleting files aren't exercised.
 */
class K9RecordFilesTest : K9LinkCase() {
    @Test
    fun filePageAsksTheTxForItsFiles() {
        K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX).findViewById<View>(R.id.tv_file_record)!!.performClick()
        K9Link.opened<RecordFileManagerActivity>()
        Pump.until("the TX asked for its files") { K9Link.received(K9Link.record(TxMeshCommand.txGetAudioFileNew, 0, 0, 5)) }
    }
}
