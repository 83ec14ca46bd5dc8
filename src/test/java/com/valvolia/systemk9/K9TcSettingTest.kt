/*
 * Opens the TC's settings from its detail page, taps a time-code model row, and checks that the TC
 * box receives the model and the device object keeps it.
 */
package com.valvolia.systemk9

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.ui.activity.SystemTCSettingActivity
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test

/** A time-code model picked on the TC settings screen is sent to the TC box, which then holds it. */
class K9TcSettingTest : K9LinkCase() {
    @Test
    fun pickedTimeCodeModelReachesTheTcBox() {
        K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TC).binding.viewImgTitle.ivAdd.performClick() // its settings
        val screen = K9Link.opened<SystemTCSettingActivity>()
        val tc = SaraSystemK9DeviceManager.currentDevice as SysMeshTcDevice
        val list = screen.findViewById<RecyclerView>(R.id.rv_timecode_model)!!
        // Needs more than one row, since the row at index 1 is the one tapped.
        Pump.until("the time-code models") { list.childCount > 1 }
        list.getChildAt(1).findViewById<TextView>(com.mitedex.commonres.R.id.tv_single_attr)!!.performClick()

        // The row at index 1 is expected to send model value 1.
        Pump.until("the TC box holding model 1") { K9Link.received(K9Link.record(TcMeshCommand.tcSetTCModel, 1)) }
        assertEquals(1, tc.timeCodeModel)
    }
}
