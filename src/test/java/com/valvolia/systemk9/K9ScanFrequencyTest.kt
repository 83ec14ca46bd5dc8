package com.valvolia.systemk9

import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.garneren.eco.fragment.AudioControlFragment
import com.valvolia.device.Pump
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.device.standin.K9MeshStandIn
import com.valvolia.storagedb.db.DeviceDatabase
import com.valvolia.systemk9.ui.activity.FilterBandsActivity
import com.valvolia.systemk9.ui.activity.FrequencySelectActivity
import com.valvolia.systemk9.ui.activity.ScanFrequencyActivity
import com.valvolia.systemk9.ui.activity.SystemPlatformActivity
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Frequency scan. The set is picked, a band of the country chosen, the RX scans it, and the quietest points of
 * its spectrum are set on the TX and the RX channels: with the TX on 823.0 MHz, the quiet points of 823.0-832.0 MHz
 * start at 827.0 MHz.
 */
class K9ScanFrequencyTest : K9LinkCase() {
    @Test
    fun scanSetsTheQuietestPoints() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("de")
        val audio = K9Link.audioPageUp()
        Pump.until("the phone's country") { audio.binding.tvLocation.text.toString() == "Germany" }
        // the TX given the band 823.0-832.0 MHz from the work platform's country, then 823.0 MHz on its detail page
        audio.binding.ivWorkPlatform.performClick()
        val platform = K9Link.opened<SystemPlatformActivity>().wirelessDeviceListFragment.binding
        Pump.until("the platform's country") { platform.tvLocation.text.toString() == "Germany" }
        platform.llLocation.performClick()
        val activate = K9Link.opened<FrequencySelectActivity>()
        val devices = activate.binding.viewAddDevice.rvBlueDeviceList
        Pump.until("the set listed") { devices.childCount > 0 }
        tap((0 until devices.childCount).map { devices.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_device_name)!!.text.toString() == "K9_TX" }) // the model name from its info
        activate.binding.viewAddDevice.tvAdd.performClick()
        pickBand("823.0-832.0MHz")
        Pump.until("the TX on the band") { K9Link.record(TxMeshCommand.txUpdateFrequencyIndex, 1) in K9Link.reports }
        K9Link.txFrequency(K9Link.detail(K9Link.grid(audio), SysContant.TYPE_TX)) { it.indexOf("823.0MHz") }
        K9Link.answers.clear()

        val scan = scan(audio, "823.0-832.0MHz")
        Pump.until("the TX set on 827.0 MHz") { K9Link.received(K9Link.record(TxMeshCommand.txSetFrequency, 0x4e, 0x20)) }
        Pump.until("RX channel 1 on 827.0 MHz") { K9Link.received(K9Link.record(RxMeshCommand.rxChannel1Fre, 0x4e, 0x20)) }
        Pump.until("RX channel 2 on 829.0 MHz") { K9Link.received(K9Link.record(RxMeshCommand.rxChannel2Fre, 0x62, 0x20)) }
        val rows = scan.binding.rvTxFrequency
        rows.scrollToPosition(1)
        Pump.until("the TX row") { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals("827.0MHz", rows.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tv_tx_frequency)!!.text.toString())
    }

    /**
     * With CN and two RX, each band is listed once and the first (the one the app adds itself) stands chosen; a tap
     * on another is the band the RX scans on confirm: the RX's spectrum starts at 740.0 MHz (7400, hex e81c
     * little-endian).
     */
    @Test
    fun theTappedBandIsScanned() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("cn")
        K9Link.k9 += DeviceStandIns.k9.add("C0:FF:EE:5B:00:02", "K9 RX 2", K9MeshStandIn.RX).also { DeviceStandIns.attach(it) }
        try {
            scanTheTappedBand()
        } finally { // the phone's database outlives the test: the set of the other tests has no second RX
            DeviceDatabase.getInstance().bleConnectedDao.deleteBleConnectedBeanByMAC("C0FFEE5B0002")
        }
    }

    private fun scanTheTappedBand() {
        val audio = K9Link.audioPageUp()
        Pump.until("the phone's country") { audio.binding.tvLocation.text.toString() == "China" }
        scan(audio, "740.0-798.0MHz")
        Pump.until("the RX's spectrum of 740.0-798.0 MHz") { K9Link.reports.any { it.startsWith("1810") && it.substring(8, 12) == "e81c" } }
    }

    /** From the menu of the audio-control page [audio], a frequency scan of the whole set on the band [name]. */
    private fun scan(audio: AudioControlFragment, name: String): ScanFrequencyActivity {
        K9Link.menu(audio, com.mitedex.commonres.R.id.ll_scan_frequency)
        val select = K9Link.opened<FrequencySelectActivity>()
        select.binding.viewTitle.tvSubtitle.performClick() // all
        select.binding.viewAddDevice.tvAdd.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.mitedex.commonres.R.id.tv_ok)!!.performClick()
        pickBand(name)
        return K9Link.opened()
    }

    /** On the band page the app opened, ticks the band [name] and confirms. */
    private fun pickBand(name: String) {
        val bands = K9Link.opened<FilterBandsActivity>()
        Pump.until("the country's bands") { nodes(bands).any { text(it) == name } }
        val listed = nodes(bands).map { text(it) }.filter { it.endsWith("MHz") }
        assertEquals(listed.distinct(), listed) // each band once
        val band = nodes(bands).first { text(it) == name }
        val cells = band.parent!!.children
        click(cells[cells.indexOfFirst { it.id == band.id } - 1]) // its check box
        click(nodes(bands).first { clickable(it) && it.children.any { c -> text(c) == "OK" } })
    }

    /** The Compose nodes of [page], laid out as the frame that draws them would: this host draws no frames. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(page: android.app.Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        fun walk(v: View) {
            if (v is ViewRootForTest) walk(v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page.window.decorView)
        return out
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("") { it.text }

    private fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null

    private fun click(n: SemanticsNode) {
        n.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the frames that show it, as a user sees them
    }
}
