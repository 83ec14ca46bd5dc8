package com.valvolia.systemk9

import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** K3 (time-code tab): resetting a TC's time code from its detail tab, confirmed, zeroes it on the TC box. */
class K9TimeCodeTabTest : K9LinkCase() {
    @Test
    fun resetFromTheTabReachesTheTc() {
        val tab = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TC) // the TC's detail holds its time-code tab
        val tc = SaraSystemK9DeviceManager.currentDevice as SysMeshTcDevice

        tab.findViewById<View>(R.id.iv_refresh)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()

        Pump.until("the TC time code zeroed") { K9Link.received(K9Link.record(TcMeshCommand.tcSetTimeCode, 0, 0, 0, 0, 0, 0, 0, 0)) }
        assertArrayEquals(byteArrayOf(0, 0, 0, 0), tc.timeCode)
    }
}
