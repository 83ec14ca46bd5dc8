package com.valvolia.systemk9

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.valvolia.device.Pump
import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemDeviceDefaultBinding
import com.valvolia.systemk9.ui.activity.SystemDefaultRxDeviceActivity
import com.valvolia.systemk9.ui.activity.SystemDefaultTcDeviceDefaultActivity
import com.valvolia.systemk9.ui.activity.SystemDefaultTxDeviceDefaultActivity
import com.valvolia.systemk9.ui.activity.SystemRXSettingActivity
import com.valvolia.systemk9.ui.activity.SystemTCSettingActivity
import com.valvolia.systemk9.ui.activity.SystemTXRXDetailActivity
import com.valvolia.systemk9.ui.activity.TxWithTCSettingActivity
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.mitedex.commonres.R as ResR

/**
 * K8 (TX, RX, TC): the preset page as the detail page's preset icon opens it; the device's settings, set on its
 * screens, saved as a preset, changed there, the preset applied (the device takes it back), renamed, one preset
 * deleted from its menu, and all deleted.
 */
class K9PresetsTest : K9LinkCase() {
    @Test
    fun txPresetsSaveApplyRenameDelete() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        val tx = SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice
        val bar = detail.findViewById<SystemBubbleSeekBar>(R.id.balance_tx_seek)!!
        fun gain(fraction: Float) = drag(bar, fraction, TxMeshCommand.txSetGain).also { g ->
            Pump.until("the TX reporting gain $g") { K9Link.record(TxMeshCommand.txUpdateGain, g) in K9Link.reports && tx.gain == g }
        }
        val gain = gain(0.4f)
        val page = presetPage<SystemDefaultTxDeviceDefaultActivity>(detail)
        fun stored() = TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(tx.mac, 1)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(gain, preset.gain)
        assertTrue(tags(page.binding, preset.name!!).contains("Gain +${gain}dB"))

        gain(0.8f)
        tap(row(page.binding, preset.name!!).findViewById<View>(R.id.cl_tag_content)) // pick it
        val since = K9Link.reports.size
        tap(page.binding.tvConfirm) // apply
        Pump.until("the TX taking the preset and reporting its gain") {
            K9Link.record(TxMeshCommand.txUpdateGain, gain) in K9Link.reports.drop(since) && tx.gain == gain
        }

        renameAndDelete(page.binding) { stored().map { it.name } }
    }

    /** The TX's time-code presets (the detail's time-code tab): time-code mode and frame rate go with them. */
    @Test
    fun txTimeCodePresetSavedAndApplied() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        tap(detail.binding.tabLayout.getTabAt(1)!!.view)
        tap(detail.binding.viewImgTitle.ivAdd) // the time-code settings
        val settings = K9Link.opened<TxWithTCSettingActivity>()
        choose(settings, R.id.rv_timecode_model, 1, TxMeshCommand.txTimeCodeModel)
        choose(settings, R.id.rv_frame_rate, 2, TxMeshCommand.txSetTimeCodeFrame)
        val page = presetPage<SystemDefaultTxDeviceDefaultActivity>(detail)
        fun stored() = TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(
            (SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice).mac, 2)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(listOf(1, 2), listOf(preset.txTCMode, preset.txFrameRateIndex))

        choose(settings, R.id.rv_frame_rate, 0, TxMeshCommand.txSetTimeCodeFrame)
        tap(row(page.binding, preset.name!!).findViewById<View>(R.id.cl_tag_content)) // pick it
        K9Link.answers.clear()
        tap(page.binding.tvConfirm) // apply
        Pump.until("the TX taking the preset") {
            K9Link.received(K9Link.record(TxMeshCommand.txSetTimeCodeFrame, 2)) &&
                K9Link.received(K9Link.record(TxMeshCommand.txTimeCodeModel, 1))
        }
    }

    @Test
    fun rxPresetsSaveApplyRenameDelete() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_RX)
        val rx = SaraSystemK9DeviceManager.currentDevice as SysMeshRxDevice
        tap(detail.binding.viewImgTitle.ivAdd) // its settings
        val bar = K9Link.opened<SystemRXSettingActivity>().binding.balanceRxOut1Gain
        fun gain(fraction: Float) = drag(bar, fraction, RxMeshCommand.channel1Gain).also { g ->
            Pump.until("the RX reporting gain $g") { K9Link.record(RxMeshCommand.rxUpdateChannel1Gain, g) in K9Link.reports && rx.channel1Gain == g }
        }
        val gain = gain(0.8f)
        val page = presetPage<SystemDefaultRxDeviceActivity>(detail)
        fun stored() = RxPresetParamDBUtils.queryAllRxPresetParamsByMac(rx.mac)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(gain - 20, preset.tx1InputGain)
        assertTrue(tags(page.binding, preset.name!!)[0].endsWith(",%+ddB".format(gain - 20)))

        gain(0.4f)
        tap(row(page.binding, preset.name!!).findViewById<View>(R.id.cl_tag_content)) // pick it
        val since = K9Link.reports.size
        tap(page.binding.tvConfirm) // apply
        Pump.until("the RX taking the preset and reporting its gain") {
            K9Link.record(RxMeshCommand.rxUpdateChannel1Gain, gain) in K9Link.reports.drop(since) && rx.channel1Gain == gain
        }

        renameAndDelete(page.binding) { stored().map { it.name } }
    }

    /** Deleting all the RX's presets on its preset page leaves the presets stored for another receiver. */
    @Test
    fun deletingAllRxPresetsKeepsAnotherReceiversPresets() {
        RxPresetParamDBUtils.insertRxPresetParamBean(RxPresetParamBean().apply { name = "Default 01"; mac = OTHER_RX })
        val page = presetPage<SystemDefaultRxDeviceActivity>(K9Link.detail(K9Link.meshUp(), SysContant.TYPE_RX))
        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset listed") { titles(page.binding).size == 1 }
        tap(page.binding.viewTitle.tvSubtitle) // manage
        tap(page.binding.viewTitle.tvSubtitle) // select all
        tap(page.binding.tvConfirm)
        Pump.until("the RX's preset deleted") { titles(page.binding).isEmpty() }
        assertEquals(1, RxPresetParamDBUtils.queryAllRxPresetParamsByMac(OTHER_RX).size)
    }

    @Test
    fun savedPresetAppliesToTheTcThenRenamedAndDeleted() {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TC)
        val tc = SaraSystemK9DeviceManager.currentDevice as SysMeshTcDevice
        tap(detail.binding.viewImgTitle.ivAdd) // its settings
        val settings = K9Link.opened<SystemTCSettingActivity>()
        choose(settings, R.id.rv_timecode_model, 1, TcMeshCommand.tcSetTCModel)
        val page = presetPage<SystemDefaultTcDeviceDefaultActivity>(detail)
        fun stored() = TcPresetParamDBUtils.queryAllTcPresetParamsByMac(tc.mac)

        tap(page.binding.tvConfirm) // save to default
        Pump.until("the preset stored and listed") { stored().size == 1 && titles(page.binding) == listOf(stored()[0].name) }
        val preset = stored().single()
        assertEquals(1, preset.timeCodeModel)

        choose(settings, R.id.rv_timecode_model, 0, TcMeshCommand.tcSetTCModel)
        tap(row(page.binding, preset.name!!).findViewById<android.view.View>(R.id.cl_tag_content)) // pick it
        K9Link.answers.clear()
        tap(page.binding.tvConfirm) // apply
        Pump.until("the TC taking the preset") { K9Link.received(K9Link.record(TcMeshCommand.tcSetTCModel, 1)) }
        assertEquals(1, tc.timeCodeModel)

        renameAndDelete(page.binding) { stored().map { it.name } }
    }

    private companion object {
        const val OTHER_RX = "A4C138000B01"
    }
}

/** The preset page as the preset icon of the device's detail [page] opens it (on the tab the page shows). */
internal inline fun <reified A : Activity> presetPage(page: SystemTXRXDetailActivity): A {
    tapInterval()
    tap(page.binding.viewImgTitle.ivEdit)
    return K9Link.opened()
}

/** On the settings [screen], entry [at] of its single-choice list [id] tapped; once the device answered the
 *  [command] it sends and the screen takes taps again. */
internal fun choose(screen: Activity, id: Int, at: Int, command: Int) {
    val list = screen.findViewById<RecyclerView>(id)!!
    Pump.until("the list") { list.childCount > at }
    val from = K9Link.answers.size
    tap(list.getChildAt(at).findViewById(ResR.id.tv_single_attr))
    val answer = K9Link.record(command, at)
    Pump.until("the device holding entry $at") {
        K9Link.answers.drop(from).any { K9Link.hex(it).startsWith(answer) }
    }
    tapInterval()
}

/** Waits out the 500 ms in which a page takes no second tap. */
internal fun tapInterval() {
    val from = System.currentTimeMillis()
    Pump.until("the page taking taps") { System.currentTimeMillis() - from > 600 }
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
    val shown = SystemClock.uptimeMillis()
    Pump.until("the name field taking input") { SystemClock.uptimeMillis() - shown > 400 } // cursor put after the name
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
