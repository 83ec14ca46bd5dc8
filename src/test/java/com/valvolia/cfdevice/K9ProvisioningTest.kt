package com.valvolia.cfdevice

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.clj.fastble.data.BleDevice
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.device.Pump
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.storagekit.initMMKV
import com.valvolia.zbase.arch.BaseApp
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.clj.fastble.BleManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D4 (manager part): BleConnectManager's scan finds the stand-in K9 set by its advertising, a provisioning connect
 * sends the frequency point BleMessageManager2 builds, the device acknowledges it, and it then advertises itself as
 * provisioned into this phone's network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class K9ProvisioningTest {
    private val seen = ConcurrentHashMap<String, ExtendedBleDevice>()
    private val received = CopyOnWriteArrayList<String>()

    private fun scan() {
        seen.clear()
        BleConnectManager.scanBleDevice(object : BleConnectManager.BleManagerScanCallback {
            override fun onScanStart(success: Boolean) {}
            override fun onScanSuccess(bleDevice: ExtendedBleDevice) { seen[bleDevice.deviceName] = bleDevice }
            override fun onScanFinished(num: Int) {}
        })
    }

    @After
    fun closeLinks() {
        BleManager.getInstance().destroy()
    }

    @Test
    fun k9DeviceIsFoundAndProvisioned() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        initMMKV(app, app.filesDir.absolutePath + "/mmkv")
        BleConnectManager.init(app)
        DeviceStandIns.install()
        BleConnectManager.registerBleMessageReceiver(BleMessageReceiver { _, type, _, payload, _ ->
            received += "%02x:%s".format(type, payload.joinToString(",")) })

        scan()
        Pump.until("the K9 set") { seen.keys.containsAll(listOf("K9 TX", "K9 RX", "K9 TC")) }
        val tx = seen.getValue("K9 TX")
        assertEquals(listOf(1, 2, 3), listOf("K9 TX", "K9 RX", "K9 TC").map { seen.getValue(it).deviceIdType })
        assertFalse(tx.isProvisioned)

        BleConnectManager.stopScan()
        BleConnectManager.provisioningConnectBle(tx, object : BleConnectManager.BleConnectCallBack {
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: android.bluetooth.BluetoothGatt?, status: Int) {
                BleMessageManager2.sendMessageFrequencyPoint(null)
            }
            override fun onConnectFailed(bleDevice: BleDevice?, exception: com.clj.fastble.exception.BleException?) {}
            override fun onConnectScannerFinish(bleNum: Int) {}
            override fun onDisConnected(a: Boolean, d: BleDevice?, g: android.bluetooth.BluetoothGatt?, s: Int) {}
        })
        Pump.until("the provisioning ack") { "21:1,1,0" in received }

        BleConnectManager.disconnectAllDevice()
        scan()
        Pump.until("the TX advertising as provisioned") { seen["K9 TX"]?.isProvisioned == true }
        assertEquals(SystemK9Setting.bleNetUnique, seen.getValue("K9 TX").provisionedUniCode)
        assertFalse(seen.getValue("K9 RX").isProvisioned)
    }
}
