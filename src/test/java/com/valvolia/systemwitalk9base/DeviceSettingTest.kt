/*
 * Opens the Base's settings from the device manager and checks the web and master/slave IPs shown.
 * It renames the Base, switches Bluetooth and web DHCP off, enters a web IP and turns on
 * line-input Group 3. Each change is followed until the Base's own field and, where shown, the
 * screen agree.
 */
package com.valvolia.systemwitalk9base

import android.view.View
import android.widget.EditText
import android.widget.Switch
import com.valvolia.device.Pump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.mitedex.commonres.R as CommonR

/**
 * The Base's network and audio settings: its web and master/slave IPs, its alias, Bluetooth off, web DHCP off and
 * a web IP, line input group 3 online.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingTest : W9Test() {
    @Test
    fun networkAndAudioSettings() {
        val main = start()
        click(main, com.garneren.eco.R.id.device_info_cl)
        // button3 on the device manager leads to the network and audio settings.
        click(next(), R.id.button3)
        val settings = next()
        assertEquals("192.168.1.20", settings.text(R.id.web_ip_address_tv))
        assertEquals("192.168.1.21", settings.text(R.id.master_slave_ip_address_tv))

        click(settings, R.id.device_name_tv)
        val rename = dialogWith(CommonR.id.tv_device_et_name)
        rename.findViewById<EditText>(CommonR.id.tv_device_et_name)!!.setText("Hall")
        rename.findViewById<View>(CommonR.id.tv_dialog_ok)!!.performClick()
        // Both the screen and the Base's alias must read "Hall" before the test moves on.
        Pump.until("the alias the Base took") { settings.text(R.id.device_name_tv) == "Hall" && base()!!.deviceAliasName == "Hall" }

        click(settings, R.id.bluetooth_st)
        Pump.until("Bluetooth off on the Base") { base()!!.mIsBluetoothOn == 0u }
        // The switch is read after the Base reports Bluetooth off.
        assertFalse(settings.view<Switch>(R.id.bluetooth_st).isChecked)

        // Web DHCP is switched off before the web IP is edited.
        click(settings, R.id.web_dhcp_st)
        Pump.until("web DHCP off on the Base") { base()!!.mWebDhcpSwitch == 0u }
        click(settings, R.id.web_ip_ll)
        val ip = dialogWith(CommonR.id.address_et)
        ip.findViewById<EditText>(CommonR.id.address_et)!!.setText("192.168.1.10")
        ip.findViewById<View>(CommonR.id.tv_ok)!!.performClick()
        Pump.until("the web IP read back") {
            // The IP must be read back from the Base and shown on the screen.
            base()!!.mWebControlIp == "192.168.1.10" && settings.text(R.id.web_ip_address_tv) == "192.168.1.10"
        }

        row(settings.view(R.id.four_line_input_group_rv), R.id.name_tv, "Group 3")!!.performClick()
        // The mask 4 tests only bit 2 of the Base's flag, so the bits of other groups do not
        // affect the check.
        Pump.until("line input group 3 online on the Base") { base()!!.mFourWireInputFlag!!.toInt() and 4 == 4 }
    }
}
