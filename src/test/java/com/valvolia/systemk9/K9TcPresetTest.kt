package com.valvolia.systemk9

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.ui.activity.SystemDefaultTcDeviceDefaultActivity
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** K8 (TC): the TC's settings saved as a preset, changed, then the preset applied: the TC box takes them back. */
@RunWith(RobolectricTestRunner::class)
class K9TcPresetTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = K9Link.server()
    }

    @Before
    fun link() = K9Link.start()

    @After
    fun unlink() = K9Link.stop()

    @Test
    fun savedPresetAppliesToTheTc() {
        K9Link.meshUp()
        val tc = (K9Link.current(SysContant.TYPE_TC) as SysMeshTcDevice).apply {
            timeCodeModel = 1; tcOutputModel = 2; frameRateIndex = 3; tcLockScreenTime = 4
        }
        val page = Robolectric.buildActivity(SystemDefaultTcDeviceDefaultActivity::class.java).setup().visible().get()
        val confirm = page.findViewById<View>(R.id.tv_confirm)!!
        confirm.performClick() // save to default
        Pump.until("the preset listed") { page.defaultAdapter.dataList.size == 1 }

        tc.apply { timeCodeModel = 0; tcOutputModel = 0; frameRateIndex = 0; tcLockScreenTime = 0 }
        val presets = page.findViewById<RecyclerView>(R.id.rv_default_list)!!
        Pump.until("the preset row") { presets.childCount == 1 }
        presets.getChildAt(0).findViewById<View>(R.id.cl_tag_content)!!.performClick() // pick it
        confirm.performClick() // apply

        Pump.until("the TC taking the preset") {
            K9Link.received(K9Link.record(TcMeshCommand.tcSetTCModel, 1)) &&
                K9Link.received(K9Link.record(TcMeshCommand.tcSetTCOutput, 2)) &&
                K9Link.received(K9Link.record(TcMeshCommand.tcSetTCFrameIndex, 3)) &&
                K9Link.received(K9Link.record(TcMeshCommand.tcSetTCScreenLock, 4))
        }
        assertEquals(1, tc.timeCodeModel)
    }
}
