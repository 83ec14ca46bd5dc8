package com.valvolia.systemk9

import com.valvolia.device.Pump
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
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
import org.robolectric.RobolectricTestRunner

/**
 * K8 (TC): the preset page as the detail page's preset icon opens it; the TC's settings saved as a preset, changed,
 * then the preset applied (the TC box takes them back), renamed, one preset deleted from its menu, and all deleted.
 */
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
    fun savedPresetAppliesToTheTcThenRenamedAndDeleted() {
        val grid = K9Link.meshUp()
        val tc = K9Link.current(SysContant.TYPE_TC) as SysMeshTcDevice
        val page = presetPage(grid, SysContant.TYPE_TC) {
            tc.apply { timeCodeModel = 1; tcOutputModel = 2; frameRateIndex = 3; tcLockScreenTime = 4 }
        } as SystemDefaultTcDeviceDefaultActivity
        fun stored() = TcPresetParamDBUtils.queryAllTcPresetParamsByMac(tc.mac)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(listOf(1, 2, 3, 4),
            listOf(preset.timeCodeModel, preset.tcOutputModel, preset.tcFrameRateIndex, preset.tcLockScreenTime))

        tc.apply { timeCodeModel = 0; tcOutputModel = 0; frameRateIndex = 0; tcLockScreenTime = 0 }
        tap(row(page.binding, preset.name!!).findViewById<android.view.View>(R.id.cl_tag_content)) // pick it
        tap(page.binding.tvConfirm) // apply
        Pump.until("the TC taking the preset") {
            K9Link.received(K9Link.record(TcMeshCommand.tcSetTCModel, 1)) &&
                K9Link.received(K9Link.record(TcMeshCommand.tcSetTCOutput, 2)) &&
                K9Link.received(K9Link.record(TcMeshCommand.tcSetTCFrameIndex, 3)) &&
                K9Link.received(K9Link.record(TcMeshCommand.tcSetTCScreenLock, 4))
        }
        assertEquals(1, tc.timeCodeModel)

        renameAndDelete(page.binding) { stored().map { it.name } }
    }
}
