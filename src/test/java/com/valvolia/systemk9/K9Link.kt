package com.valvolia.systemk9

import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.test.core.app.ApplicationProvider
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.garneren.eco.base.Module
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.device.Pump
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagekit.initMMKV
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * What the audio-control tests share: the app's BLE stack and view models started as AudioControlFragment starts
 * them, the K9 stand-ins switched on, one of them provisioned into the mesh and connected as the main node, and the
 * user frames the devices answer.
 */
object K9Link {
    val answers = CopyOnWriteArrayList<ByteArray>()
    val provisionAcks = CopyOnWriteArrayList<ByteArray>()

    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        initMMKV(app, app.filesDir.absolutePath + "/mmkv")
        SystemSetting.language = "en"
        joinBindingMapper()
        startKoin { androidContext(app); modules(Module) }
        BleConnectManager.init(app)
        SaraSystemK9DeviceManager.initManager()
        BleMessageManager2.startMessageQueue()
        DeviceStandIns.install()
        BleConnectManager.registerBleMessageReceiver(BleMessageReceiver { _, type, _, payload, _ ->
            if (type == BleMessageManager2.BLE_ACK_USER) answers += payload
            if (type == BleMessageManager2.BLE_ACK_PROVISION) provisionAcks += payload
        })
    }

    /**
     * The app-level mapper (androidx.databinding.DataBinderMapperImpl) lists only the modules that compiled when it
     * was last written; this module's screens need systemk9's mapper in it. MergedDataBinderMapper skips a mapper it
     * already holds, so this does nothing once the app-level mapper lists it.
     */
    private fun joinBindingMapper() {
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(com.valvolia.systemk9.DataBinderMapperImpl())
    }

    /** Scans for [name], provisions it with its MAC as mesh serial 0 and stays connected to it. */
    fun connect(name: String): ExtendedBleDevice {
        val seen = ConcurrentHashMap<String, ExtendedBleDevice>()
        BleConnectManager.scanBleDevice(object : BleConnectManager.BleManagerScanCallback {
            override fun onScanStart(success: Boolean) {}
            override fun onScanSuccess(bleDevice: ExtendedBleDevice) { seen[bleDevice.deviceName] = bleDevice }
            override fun onScanFinished(num: Int) {}
        })
        Pump.until(name) { seen.containsKey(name) }
        BleConnectManager.stopScan()
        val device = seen.getValue(name)
        var connected = false
        BleConnectManager.provisioningConnectBle(device, object : BleConnectManager.BleConnectCallBack {
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: android.bluetooth.BluetoothGatt?, status: Int) {
                val mac = device.deviceMac.replace(":", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                BleMessageManager2.sendMessageMacList(mac, 1)
                connected = true
            }
            override fun onConnectFailed(bleDevice: BleDevice?, exception: com.clj.fastble.exception.BleException?) {}
            override fun onConnectScannerFinish(bleNum: Int) {}
            override fun onDisConnected(a: Boolean, d: BleDevice?, g: android.bluetooth.BluetoothGatt?, s: Int) {}
        })
        Pump.until("$name connected") { connected }
        Pump.until("$name in the mesh") { provisionAcks.any { it[0].toInt() == 0 } }
        return device
    }

    /** True once the device answered a user frame whose hex starts with [prefix] (command LE, length, value). */
    fun received(prefix: String) = answers.any { it.joinToString("") { b -> "%02x".format(b) }.startsWith(prefix) }

    fun stop() {
        SaraSystemK9DeviceManager.systemDeviceList.clear()
        BleManager.getInstance().destroy()
        stopKoin()
    }
}
