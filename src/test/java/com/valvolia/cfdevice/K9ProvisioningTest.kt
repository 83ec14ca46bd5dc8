/*
 * Runs the K9 provisioning page from its route to its close with the devices
 * DeviceStandIns.install() sets up, then scans to see them advertise. BleConnectManager is
 * initialised before the page opens. Robolectric builds the page from the intent ARouter started.
 * Pump.until drives the main looper between steps, and after the test the BleManager instance and
 * Koin are torn down.
 */
package com.valvolia.cfdevice

import android.Manifest.permission
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.connect.BleDeviceProvisioningActivity
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.device.Pump
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.device.standin.K9MeshStandIn
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.config.SystemK9Setting
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The audio-control "+" opens the provisioning page; it finds the stand-in K9 set, and Add provisions each
 * device into this phone's network and stores it as one of the phone's devices, after which the page closes and the
 * devices advertise that network.
 */
@RunWith(RobolectricTestRunner::class)
class K9ProvisioningTest {
    @After
    fun stop() {
        // BleManager.getInstance() is process-wide, so it is destroyed after the test together
        // with Koin.
        BleManager.getInstance().destroy()
        GlobalContext.stopKoin()
    }

    @Test
    fun addProvisionsTheFoundK9Set() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants the Bluetooth and location permissions before anything scans.
        shadowOf(app).grantPermissions(permission.BLUETOOTH_SCAN, permission.BLUETOOTH_ADVERTISE,
            permission.BLUETOOTH_CONNECT, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION)
        // Keeps only the K9 mesh devices, whose provisioned state is checked afterwards.
        val k9 = DeviceStandIns.install().filterIsInstance<K9MeshStandIn.Device>()
        BleConnectManager.init(app) // what AudioControlFragment does on start
        // Navigation only records a started intent on the shadow application; the activity itself
        // is built from nextStartedActivity.
        ARouter.getInstance().build("/cfDevice/connect/BleDeviceProvisioningActivity")
            .withBoolean("EXTRA_DATA_PROVISIONING_SERVICE", false).navigation()
        val page = Robolectric.buildActivity(BleDeviceProvisioningActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()

        page.binding.viewHasLocalPermission.tvApply.performClick() // no country stored yet: allow the located one
        // Waits until the adapter lists 3 devices, the same count the later scan expects.
        Pump.until("the K9 set listed") { page.systemBleDeviceAdapter.dataList.size == 3 }
        page.binding.viewTitle.tvSubtitle.performClick() // select all
        page.binding.viewAddDevice.tvAdd.performClick()
        Pump.until("the page closing after the last device") { page.isFinishing }
        assertTrue(k9.all { it.isProvisioned })
        // Each stored bleMAC is a device address with its colons removed.
        assertEquals(k9.map { it.address().replace(":", "") }.toSet(),
            BLEConnectedDBUtils.queryAllBleConnectedBeans().map { it.bleMAC }.toSet()) // stored as this phone's devices

        // Keyed by device name, so repeated advertisements of one device count once; the map is
        // concurrent so scan callbacks and Pump.until's reads need not share a thread.
        val seen = ConcurrentHashMap<String, ExtendedBleDevice>()
        BleConnectManager.scanBleDevice(object : BleConnectManager.BleManagerScanCallback {
            override fun onScanStart(success: Boolean) {}
            override fun onScanSuccess(bleDevice: ExtendedBleDevice) { seen[bleDevice.deviceName] = bleDevice }
            override fun onScanFinished(num: Int) {}
        })
        Pump.until("the set advertising") { seen.size == 3 && seen.values.all { it.isProvisioned } }
        // Each device's provisionedUniCode equals SystemK9Setting.bleNetUnique, the value that
        // identifies this phone's network.
        seen.values.forEach { assertEquals(SystemK9Setting.bleNetUnique, it.provisionedUniCode) }
    }
}
