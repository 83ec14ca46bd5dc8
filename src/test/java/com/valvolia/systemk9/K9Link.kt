package com.valvolia.systemk9

import android.Manifest.permission
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.garneren.eco.HostEvents
import com.garneren.eco.HostNetwork
import com.garneren.eco.fragment.AudioControlFragment
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.connect.BleDeviceProvisioningActivity
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.device.Pump
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.device.standin.K9MeshStandIn
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.ui.activity.SystemTXRXDetailActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the audio-control tests share: the app's BLE stack and view models started as AudioControlFragment starts
 * them, the K9 stand-ins switched on, one of them provisioned into the mesh and connected as the main node, and the
 * user frames the devices answer.
 */
object K9Link {
    val answers = CopyOnWriteArrayList<ByteArray>()
    /** The reports (data updates) the devices sent since [start], as hex. */
    val reports = CopyOnWriteArrayList<String>()
    var k9: List<K9MeshStandIn.Device> = emptyList()

    /** The app-server stand-in, started before SaraApp so that the app's API points at it (@BeforeClass). */
    fun server() {
        AppServer.start()
    }

    /**
     * Runs after SaraApp's start (MMKV, ARouter, Koin with the app's modules); starts what AudioControlFragment
     * starts, with the host online and the app-server and device stand-ins up.
     */
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (System.getProperty("k9.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        AppServer.start()
        HostNetwork.online(app)
        HostEvents.fresh(app)
        SystemSetting.language = "en"
        BleConnectManager.init(app)
        SaraSystemK9DeviceManager.initManager()
        BleMessageManager2.startMessageQueue()
        k9 = DeviceStandIns.install().filterIsInstance<K9MeshStandIn.Device>()
        reports.clear()
        BleConnectManager.registerBleMessageReceiver(BleMessageReceiver { _, type, _, payload, _ ->
            if (type == BleMessageManager2.BLE_ACK_USER) answers += payload
            if (type == BleMessageManager2.BLE_DATA_UPDATE) reports += payload.joinToString("") { "%02x".format(it) }
        })
    }

    /**
     * Provisions the whole stand-in K9 set into this phone's network through the provisioning page, as the "+" of
     * the audio-control page does: afterwards the set is stored as the phone's devices.
     */
    fun provisionAll() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(permission.BLUETOOTH_SCAN, permission.BLUETOOTH_ADVERTISE,
            permission.BLUETOOTH_CONNECT, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION)
        ARouter.getInstance().build("/cfDevice/connect/BleDeviceProvisioningActivity")
            .withBoolean("EXTRA_DATA_PROVISIONING_SERVICE", false).navigation()
        val page = Robolectric.buildActivity(BleDeviceProvisioningActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        page.binding.viewHasLocalPermission.tvApply.performClick()
        Pump.until("the K9 set listed") { page.systemBleDeviceAdapter.dataList.size == k9.size }
        page.binding.viewTitle.tvSubtitle.performClick() // select all
        page.binding.viewAddDevice.tvAdd.performClick()
        Pump.until("the provisioning page closing") { page.isFinishing }
    }

    /**
     * Connects [name] as the mesh main node as the grid's reconnect does (BleConnectManager.connectBle, then
     * setMainPointIfAllDevice sends the stored set's MAC list), with the node chosen by the test rather than by the
     * scan's order.
     */
    fun connectMainNode(name: String) {
        val seen = ConcurrentHashMap<String, ExtendedBleDevice>()
        BleConnectManager.disconnectAllDevice()
        BleConnectManager.scanBleDevice(object : BleConnectManager.BleManagerScanCallback {
            override fun onScanStart(success: Boolean) {}
            override fun onScanSuccess(bleDevice: ExtendedBleDevice) { seen[bleDevice.deviceName] = bleDevice }
            override fun onScanFinished(num: Int) {}
        })
        Pump.until(name) { seen.containsKey(name) }
        BleConnectManager.stopScan()
        var connected = false
        val node = seen.getValue(name)
        val callback = object : BleConnectManager.BleConnectCallBack {
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: android.bluetooth.BluetoothGatt?, status: Int) {
                BleConnectManager.setMainPointIfAllDevice(node.deviceMac)
                connected = true
            }
            override fun onConnectFailed(bleDevice: BleDevice?, exception: com.clj.fastble.exception.BleException?) {}
            override fun onConnectScannerFinish(bleNum: Int) {}
            override fun onDisConnected(a: Boolean, d: BleDevice?, g: android.bluetooth.BluetoothGatt?, s: Int) {}
        }
        // the grid's own reconnect (its scan, cut short by this one) may be connecting: once it is done, connect [name]
        // unless the grid made it the main node itself
        Pump.until("$name connected as the main node") {
            if (!connected && !BleConnectManager.isConnecting) {
                if (BleConnectManager.connectDevice?.mac == node.deviceMac) connected = true
                else BleConnectManager.connectBle(node, callback, 3)
            }
            connected
        }
    }

    /** A page holding [fragment], as MainActivity holds the audio-control fragments. */
    fun <F : Fragment> host(fragment: F): F {
        Robolectric.buildActivity(K9Host::class.java).setup().visible().get()
            .supportFragmentManager.beginTransaction().add(K9Host.CONTENT, fragment).commitNow()
        return fragment
    }

    class K9Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTENT })
        }

        companion object {
            const val CONTENT = 0x7f0f0001
        }
    }

    /**
     * The state the audio-control page is in once the set is provisioned: the grid up, the TX connected as the main
     * node and every device online. Returns the grid.
     */
    fun meshUp(): GridAllDeviceFragment {
        provisionAll()
        return online(host(GridAllDeviceFragment.newInstance(SysContant.AllDeviceType, null)))
    }

    /** As [meshUp], on the whole audio-control page (its menu, work platform) as MainActivity holds it. */
    fun audioPageUp(): AudioControlFragment {
        provisionAll()
        val page = host(AudioControlFragment())
        online(page.childFragmentManager.findFragmentByTag(AudioControlFragment.TAG_ALL_DEVICE) as GridAllDeviceFragment)
        return page
    }

    private fun online(grid: GridAllDeviceFragment): GridAllDeviceFragment {
        Pump.until("a tile each") { grid.allDeviceAdapter.dataList.size == k9.size }
        connectMainNode("K9 TX")
        Pump.until("the set online") { SaraSystemK9DeviceManager.systemDeviceList.size == k9.size &&
            SaraSystemK9DeviceManager.systemDeviceList.all { it.isOnLine } }
        answers.clear()
        return grid
    }

    /**
     * The screen the app opened last (through ARouter or an Intent), made from the intent the app started, as the
     * host makes it; not yet created.
     */
    fun <A : Activity> opening(type: Class<A>): ActivityController<A> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = null
        Pump.until("${type.simpleName} opened") { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent)
    }

    /** As [opening], the screen started and shown. */
    inline fun <reified A : Activity> opened(): A = opening(A::class.java).setup().visible().get()

    /** The grid's tile of the device of [type] (SysContant.TYPE_TX, TYPE_RX, TYPE_TC). */
    fun tile(grid: GridAllDeviceFragment, type: Int): View {
        val tiles = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val at = grid.allDeviceAdapter.dataList.indexOfFirst { it.deviceType == type }
        tiles.scrollToPosition(at)
        Pump.until("the tile") { tiles.findViewHolderForAdapterPosition(at) != null }
        return tiles.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** Taps the device's picture on its tile (see [tile]) and returns the detail page it opens. */
    fun detail(grid: GridAllDeviceFragment, type: Int): SystemTXRXDetailActivity {
        tile(grid, type).findViewById<View>(R.id.iv_device)!!.performClick()
        return opened()
    }

    /** The grid of the audio-control page [page] (see [audioPageUp]). */
    fun grid(page: AudioControlFragment) =
        page.childFragmentManager.findFragmentByTag(AudioControlFragment.TAG_ALL_DEVICE) as GridAllDeviceFragment

    /** Taps [field], picks the entry [at] gives of the frequency picker it opens; the frequency picked, as listed. */
    fun pickFrequency(field: View, at: (List<String>) -> Int): String {
        tap(field)
        val picker = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow as PickerFrequencyBandPopWindow
        val index = at(picker.list)
        picker.binding.pickerviewList.setSelectedPosition(index, true)
        picker.binding.tvOk.performClick()
        return picker.list[index]
    }

    /** On the TX tab of [page], the entry [at] gives of the TX's frequency picker picked; the frequency, once the TX
     *  holds it. */
    fun txFrequency(page: SystemTXRXDetailActivity, at: (List<String>) -> Int): String {
        val frequency = pickFrequency(page.findViewById(R.id.tv_frequency_value)!!, at)
        val f = (frequency.removeSuffix("MHz").toFloat() * 10).toInt()
        Pump.until("the TX on $frequency") { received(record(TxMeshCommand.txSetFrequency, f and 0xff, f shr 8)) }
        return frequency
    }

    /** Taps the entry [id] of the audio-control page's menu (its settings icon). */
    fun menu(page: AudioControlFragment, id: Int) {
        page.binding.ivSet.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    }

    /** The device of [type] (SysContant.TYPE_TX, TYPE_RX, TYPE_TC) in the mesh list, made the current device. */
    fun current(type: Int): SaraSystemBaseK9Device =
        SaraSystemK9DeviceManager.systemDeviceList.first { it.deviceType == type }
            .also { SaraSystemK9DeviceManager.currentDevice = it }

    /** The hex of a user record: command (little-endian), length, value. */
    fun record(command: Int, vararg value: Int) =
        "%02x%02x%02x".format(command and 0xff, command shr 8 and 0xff, value.size) +
            value.joinToString("") { "%02x".format(it and 0xff) }

    /** True once a device answered a user frame for [command] (whatever the value). */
    fun answered(command: Int) = answers.any { it.size >= 2 && (it[0].toInt() and 0xff) == (command and 0xff) &&
        (it[1].toInt() and 0xff) == (command shr 8 and 0xff) }

    /** True once a device answered a user frame holding the record [hex] (see [record]). */
    fun received(hex: String) = answers.any { it.joinToString("") { b -> "%02x".format(b) }.contains(hex) }

    fun stop() {
        SaraSystemK9DeviceManager.systemDeviceList.clear()
        BleManager.getInstance().destroy()
        stopKoin()
    }
}

/** The frame of every audio-control test class: the app-server stand-in up before the app starts, and [K9Link]
 *  started before and stopped after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class K9LinkCase {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = K9Link.server()
    }

    @Before
    fun link() = K9Link.start()

    @After
    fun unlink() = K9Link.stop()
}
