package com.valvolia.systemk9

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.valvolia.device.Pump
import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemDeviceDefaultBinding
import com.valvolia.systemk9.ui.activity.SystemDefaultRxDeviceActivity
import com.valvolia.systemk9.ui.activity.SystemDefaultTcDeviceDefaultActivity
import com.valvolia.systemk9.ui.activity.SystemDefaultTxDeviceDefaultActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.mitedex.commonres.R as ResR

/**
 * K8 (TX, RX, TC): the preset page as the detail page's preset icon opens it; the device's settings saved as a preset,
 * changed, the preset applied (the device takes it back), renamed, one preset deleted from its menu, and all deleted.
 */
class K9PresetsTest : K9LinkCase() {
    @Test
    fun txPresetsSaveApplyRenameDelete() {
        val grid = K9Link.meshUp()
        val tx = K9Link.current(SysContant.TYPE_TX) as SysMeshTxDevice
        val page = presetPage(grid, SysContant.TYPE_TX) {
            tx.apply { gain = 6; listenerVol = 3; lowCut = 2; inputModel = 1; recordModel = 1; rfPower = 2 }
        } as SystemDefaultTxDeviceDefaultActivity
        fun stored() = TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(tx.mac, 1)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(listOf(6, 4, 2, 1, 1, 2),
            listOf(preset.gain, preset.listenerVol, preset.lowCut, preset.inputModel, preset.recordModel, preset.rfPower))
        assertTrue(tags(page.binding, preset.name!!).contains("Gain +6dB"))

        tx.apply { gain = 0; listenerVol = 0; lowCut = 0; inputModel = 0; recordModel = 0; rfPower = 0 }
        tap(row(page.binding, preset.name!!).findViewById<View>(R.id.cl_tag_content)) // pick it
        tap(page.binding.tvConfirm) // apply
        tx.gain = 0 // set by the page as it sends: the TX's own report is to bring it back
        Pump.until("the TX taking the preset and reporting its gain") {
            K9Link.received(K9Link.record(TxMeshCommand.txSetGain, 6)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetListenerVol, 3)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetLowCut, 2)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetInputModel, 1)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetRecordModel, 1)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetRfPower, 2)) && tx.gain == 6
        }

        renameAndDelete(page.binding) { stored().map { it.name } }
    }

    /** The TX's time-code presets (the detail's time-code tab): UB code, frame rate and time-code mode go with them. */
    @Test
    fun txTimeCodePresetSavedAndApplied() {
        val grid = K9Link.meshUp()
        val tx = K9Link.current(SysContant.TYPE_TX) as SysMeshTxDevice
        val page = presetPage(grid, SysContant.TYPE_TX, tab = 1) {
            tx.apply { gain = 4; listenerVol = 2; timeCodeModel = 1; frameRateIndex = 2; ubCodeString = "12345678"; ubCodeType = 1 }
        } as SystemDefaultTxDeviceDefaultActivity
        fun stored() = TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(tx.mac, 2)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(listOf<Any?>(1, 2, "12345678", 1), listOf(preset.txTCMode, preset.txFrameRateIndex, preset.ubCode, preset.ubTypeInt))

        tx.apply { gain = 0; timeCodeModel = 0; frameRateIndex = 0; ubCodeString = "00000000"; ubCodeType = 0 }
        tap(row(page.binding, preset.name!!).findViewById<View>(R.id.cl_tag_content)) // pick it
        tap(page.binding.tvConfirm) // apply
        val ub = "12345678".map { it.code }.toIntArray() + 1
        Pump.until("the TX taking the preset") {
            K9Link.received(K9Link.record(TxMeshCommand.txSetGain, 4)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetUbCode, *ub)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txSetTimeCodeFrame, 2)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txTimeCodeModel, 1))
        }
    }

    @Test
    fun rxPresetsSaveApplyRenameDelete() {
        val grid = K9Link.meshUp()
        val rx = K9Link.current(SysContant.TYPE_RX) as SysMeshRxDevice
        val page = presetPage(grid, SysContant.TYPE_RX) {
            rx.apply { channel1OutModel = 1; channel1Gain = 25; channel2OutModel = 0; channel2Gain = 22 }
        } as SystemDefaultRxDeviceActivity
        fun stored() = RxPresetParamDBUtils.queryAllRxPresetParamsByMac(rx.mac)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(listOf(1, 5, 0, 2), listOf(preset.tx1InputModel, preset.tx1InputGain, preset.tx2InputModel, preset.tx2InputGain))
        assertEquals(listOf("Output 1: RX1+RX2,+5dB", "Output 2: RX2,+2dB"), tags(page.binding, preset.name!!))

        rx.apply { channel1OutModel = 0; channel1Gain = 20; channel2OutModel = 1; channel2Gain = 20 }
        tap(row(page.binding, preset.name!!).findViewById<View>(R.id.cl_tag_content)) // pick it
        tap(page.binding.tvConfirm) // apply
        rx.channel1Gain = 20 // set by the page as it sends: the RX's own report is to bring it back
        Pump.until("the RX taking the preset and reporting its gain") {
            K9Link.received(K9Link.record(RxMeshCommand.channel1OutModel, 1)) &&
                K9Link.received(K9Link.record(RxMeshCommand.channel1Gain, 25)) &&
                K9Link.received(K9Link.record(RxMeshCommand.channel2OutModel, 0)) &&
                K9Link.received(K9Link.record(RxMeshCommand.channel2Gain, 22)) && rx.channel1Gain == 25
        }

        renameAndDelete(page.binding) { stored().map { it.name } }
    }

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

/**
 * The detail page as the device's tile on [grid] opens it (SysContant.TYPE_TX, TYPE_RX, TYPE_TC), on its [tab], the
 * device holding the [settings] given, its preset icon tapped: the page that opens.
 */
internal fun presetPage(grid: GridAllDeviceFragment, type: Int, tab: Int = 0, settings: () -> Unit): Activity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    K9Link.answers.clear()
    val detail = K9Link.detail(grid, type)
    // the TX tab asks the TX for its info on opening; the page shows what it holds
    if (type == SysContant.TYPE_TX) Pump.until("the TX's info") { K9Link.answered(TxMeshCommand.txInfo) }
    if (tab > 0) tap(detail.binding.tabLayout.getTabAt(tab)!!.view)
    settings()
    tap(detail.binding.viewImgTitle.ivEdit)
    val opened = shadowOf(app).nextStartedActivity!!
    @Suppress("UNCHECKED_CAST")
    val page = Class.forName(opened.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(page, opened).setup().visible().get()
}

/** A tap as the user makes it: only on a shown, enabled view. */
internal fun tap(view: View?) {
    assertTrue("$view shown and enabled", view!!.isShown && view.isEnabled)
    view.performClick()
}

internal fun titles(page: ActivitySystemDeviceDefaultBinding): List<String> = page.rvDefaultList.let { rows ->
    (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
}

internal fun row(page: ActivitySystemDeviceDefaultBinding, name: String): View = page.rvDefaultList.let { rows ->
    (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == name }
}

/** The value tags a preset row shows. */
internal fun tags(page: ActivitySystemDeviceDefaultBinding, name: String): List<String> {
    val flow = row(page, name).findViewById<android.view.ViewGroup>(R.id.tfl_default)!!
    return (0 until flow.childCount).map { flow.getChildAt(it).findViewById<TextView>(R.id.tv_content)!!.text.toString() }
}

/** A view of the dialog shown last that has one of [id]. */
internal fun dialogView(id: Int): View = ShadowDialog.getShownDialogs().reversed()
    .filter { it.isShowing }.firstNotNullOf { it.findViewById<View>(id) }

/**
 * On a preset page holding one preset, picked (applied): rename it; save a second preset and delete it from its menu;
 * save another and delete all from the select mode. [stored] gives the names of the device's stored presets.
 */
internal fun renameAndDelete(page: ActivitySystemDeviceDefaultBinding, stored: () -> List<String?>) {
    val first = stored().single()!!
    tap(row(page, first).findViewById<View>(R.id.iv_more))
    tap(dialogView(ResR.id.ll_rename_group))
    val shown = System.currentTimeMillis()
    Pump.until("the name field taking input") { System.currentTimeMillis() - shown > 400 } // cursor put after the name
    dialogView(ResR.id.tv_device_et_name).let { (it as TextView).text = "Stage" }
    tap(dialogView(ResR.id.tv_dialog_ok))
    Pump.until("the preset renamed") { stored() == listOf("Stage") && titles(page) == listOf("Stage") }

    tap(row(page, "Stage").findViewById<View>(R.id.cl_tag_content)) // unpick it: the button saves again
    tap(page.tvConfirm)
    Pump.until("a second preset") { stored().size == 2 && titles(page).size == 2 }
    val second = stored().single { it != "Stage" }!!
    tap(row(page, second).findViewById<View>(R.id.iv_more))
    tap(dialogView(ResR.id.ll_delete_group))
    Pump.until("the second preset deleted") { stored() == listOf("Stage") && titles(page) == listOf("Stage") }

    tap(page.tvConfirm) // save another
    Pump.until("two presets again") { stored().size == 2 && titles(page).size == 2 }
    tap(page.viewTitle.tvSubtitle) // manage
    tap(page.viewTitle.tvSubtitle) // select all
    assertEquals("Delete(2)", page.tvConfirm.text.toString())
    tap(page.tvConfirm)
    Pump.until("every preset deleted") { stored().isEmpty() && titles(page).isEmpty() }
}
