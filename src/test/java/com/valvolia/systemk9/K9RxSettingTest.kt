/*
 * Opens the RX detail page from the audio page's grid, goes to its settings and changes one
 * setting at a time. Each change is checked on the RX, on the device object and on the labels.
 * roundTrip carries most of the checks: the RX must first receive the set record, then report the
 * same values under the update command.
 */
package com.valvolia.systemk9

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mitedex.commonres.ui.view.PickerDoubleFrequencyPopWindow
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.ui.activity.SystemRXSettingActivity
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Output 2, output 1's gain, the USB-C mode and the A/B frequencies set on the RX settings reach the RX, which
 *  reports them back to the screen. */
class K9RxSettingTest : K9LinkCase() {
    private fun roundTrip(set: Int, update: Int, vararg value: Int) {
        // The command is shown as four hex digits in the wait's message, so 26 appears as 001a.
        Pump.until("the RX holding ${"%04x".format(set)}") { K9Link.received(K9Link.record(set, *value)) }
        Pump.until("the RX reporting ${"%04x".format(update)}") { K9Link.record(update, *value) in K9Link.reports }
    }

    @Test
    fun outputsGainUsbCAndFrequenciesReachTheRxAndReadBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val detail = K9Link.detail(K9Link.grid(K9Link.audioPageUp()), SysContant.TYPE_RX) // with the page's frequencies
        val rx = SaraSystemK9DeviceManager.currentDevice as SysMeshRxDevice
        // The mode is first awaited at 0, so the later check for 1 shows that the mono tap took
        // effect.
        Pump.until("the RX reporting its USB-C mode") { rx.mUsbCMode == 0 }
        detail.binding.viewImgTitle.ivAdd.performClick() // its settings
        val screen = K9Link.opened<SystemRXSettingActivity>()
        val b = screen.binding

        b.tvOut2Monitor.performClick()
        roundTrip(RxMeshCommand.channel2OutModel, RxMeshCommand.rxUpdateChannel2Output, 2)
        assertEquals(2, rx.channel2OutModel)

        // The gain that is sent and reported is whatever drag returns for the 0.8 position, not a
        // fixed number.
        val gain = drag(b.balanceRxOut1Gain, 0.8f, RxMeshCommand.channel1Gain)
        roundTrip(RxMeshCommand.channel1Gain, RxMeshCommand.rxUpdateChannel1Gain, gain)
        assertEquals(gain, rx.channel1Gain)
        // The label shows the gain less 20, with its sign: 24 reads +4dB and 16 reads -4dB.
        assertEquals("%+ddB".format(gain - 20), b.tvOut1Gain.text.toString())

        b.tvMono.performClick()
        // The set is matched with value 0, and the report that follows is matched with 1 for mono.
        Pump.until("the RX done setting USB-C") { K9Link.received(K9Link.record(RxMeshCommand.RX_SET_USB_C_MODE, 0)) }
        Pump.until("the RX reporting mono") { K9Link.record(RxMeshCommand.RX_REPORT_USB_C_MODE, 1) in K9Link.reports }
        assertEquals(1, rx.mUsbCMode)

        tapInterval()
        b.llFrequencyAb.performClick()
        Pump.until("the A/B picker") { shadowOf(app).latestPopupWindow?.isShowing == true }
        val picker = shadowOf(app).latestPopupWindow as PickerDoubleFrequencyPopWindow
        picker.binding.pickerviewListA.setSelectedPosition(1, true)
        picker.binding.pickerviewListB.setSelectedPosition(3, true)
        picker.binding.tvOk.performClick()
        // Turns the picked label into tenths of a MHz: 823.5MHz gives 8235.
        val a = (picker.list[1].removeSuffix("MHz").toFloat() * 10).toInt()
        val bb = (picker.list[3].removeSuffix("MHz").toFloat() * 10).toInt()
        // Each frequency goes low byte first: 8235 is 0x202B and is sent as 0x2B, 0x20.
        roundTrip(RxMeshCommand.rxChannel1Fre, RxMeshCommand.rxUpdateFrequencyTx1, a and 0xff, a shr 8)
        roundTrip(RxMeshCommand.rxChannel2Fre, RxMeshCommand.rxUpdateFrequencyTx2, bb and 0xff, bb shr 8)
        assertEquals("A ${picker.list[1]}", b.tvFrequencyA.text.toString())
        // The device keeps the frequency in MHz as a float, so 8235 reads back as 823.5.
        assertEquals(bb / 10f, rx.tx2Frequency)
    }
}
