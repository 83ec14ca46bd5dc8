/*
 * Starts the dashboard with the saved Base and waits until its name, the full 16-slot earphone
 * grid and the role line ending in the Base's master/slave IP are shown. It then checks the role
 * prefix, the roaming text, the voltage text and the first grid cell.
 */
package com.valvolia.systemwitalk9base

import androidx.recyclerview.widget.RecyclerView
import com.garneren.eco.R
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The call-control dashboard shows the saved Base as its reports read: name, role and IP, roaming, battery and the 16 earphone slots. */
@RunWith(RobolectricTestRunner::class)
class CallControlDashboardTest : W9Test() {
    @Test
    fun dashboardShowsTheBaseAndItsEarphones() {
        val main = start()
        val rv = main.view<RecyclerView>(R.id.earphone_info_rv)
        Pump.until("the name, the role with its IP and the earphone grid") {
            main.text(R.id.device_name_tv) == "WiTalk9 Base 01" && rv.adapter?.itemCount == 16 &&
                base()?.mMasterAndSlaveIp.let { !it.isNullOrEmpty() && main.text(R.id.main_or_slave_state_tv).endsWith(it) }
        }
        val role = main.text(R.id.main_or_slave_state_tv)
        assertTrue(role, role.endsWith(base()!!.mMasterAndSlaveIp) && role.startsWith("Master"))
        assertEquals("Not roaming", main.text(R.id.roaming_tv))
        // The voltage text is the Base's raw value times 0.1 with a "V" suffix; a raw 120 gives
        // 12.0 and "12.0V".
        assertEquals("${base()!!.mBatteryVoltage.toInt() * 0.1f}V", main.text(R.id.voltage_tv))
        // The grid is measured and laid out by hand so that cell 0 exists before its texts are
        // read.
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        val first = texts(rv.getChildAt(0))
        assertTrue(first.toString(), "001" in first && "Director" in first)
    }
}
