package com.valvolia.systemk9

import android.Manifest.permission
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.garneren.eco.HostEvents
import com.garneren.eco.HostNetwork
import com.garneren.eco.fragment.AudioControlFragment
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.valvolia.cfdevice.connect.BleDeviceProvisioningActivity
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.device.Pump
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.device.standin.K9MeshStandIn
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.db.DeviceDatabase
import com.valvolia.systemk9.ui.activity.SystemTXRXDetailActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import java.time.Duration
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
        // a fresh install and process: no stored set (the database stays open from an earlier test), no device seen,
        // no link, scan, connect or main-node change of an earlier test holding back the app's own, no page of an
        // earlier test (left open, as the process ends) still hearing the devices
        DeviceDatabase.getInstance().clearAllTables()
        BleConnectManager.messageReceiverList.clear()
        SaraSystemK9DeviceManager.onSaraSysDeviceListUpdateListeners.clear()
        BleConnectManager.scanBleCache.clear()
        BleConnectManager.connectDevice = null
        BleConnectManager.isConnecting = false
        BleConnectManager.currScanConnectTime = 0
        BleConnectManager.currConnectTime = 0
        SaraSystemK9DeviceManager.masterTimeCodeStatus = false
        SaraSystemK9DeviceManager.allDeviceDeleteStatus = false
        BleConnectManager.init(app)
        SaraSystemK9DeviceManager.initManager()
        BleMessageManager2.startMessageQueue()
        k9 = DeviceStandIns.install().filterIsInstance<K9MeshStandIn.Device>()
        reports.clear()
        BleConnectManager.registerBleMessageReceiver(BleMessageReceiver { _, type, _, payload, _ ->
            if (type == BleMessageManager2.BLE_ACK_USER) answers += payload
            if (type == BleMessageManager2.BLE_DATA_UPDATE) reports += hex(payload)
        })
    }

    /**
     * Provisions the whole stand-in K9 set into this phone's network through the provisioning page that [add] (a "+"
     * of the audio-control page) opens: the page stands in front of the audio-control page, as the host shows it,
     * until it closes. Afterwards the set is stored as the phone's devices.
     */
    fun provisionAll(add: View) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(permission.BLUETOOTH_SCAN, permission.BLUETOOTH_ADVERTISE,
            permission.BLUETOOTH_CONNECT, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION)
        add.performClick()
        front?.pause()?.stop()
        val opening = opening(BleDeviceProvisioningActivity::class.java).setup()
        val page = opening.get()
        page.binding.viewHasLocalPermission.tvApply.performClick()
        Pump.until("the K9 set listed") { page.systemBleDeviceAdapter.dataList.size == k9.size }
        page.binding.viewTitle.tvSubtitle.performClick() // select all
        page.binding.viewAddDevice.tvAdd.performClick()
        Pump.until("the provisioning page closing") { page.isFinishing }
        opening.pause()
        front?.restart()?.resume()
        opening.stop().destroy()
    }

    /**
     * Waits for the grid's own reconnect (a scan for the stored set, 30 s by its scan rule, here on the looper's clock;
     * the app then connects a device it found and makes it the mesh's main node) and, when the app chose another,
     * makes [name] the main node from its tile's menu ("set main node") as the user does.
     */
    fun connectMainNode(grid: GridAllDeviceFragment, name: String) {
        val device = k9.first { it.name() == name }
        val node = device.address().replace(":", "")
        Pump.until("the app scanning for the set") { BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Pump.until("a main node, the set read again") { BleConnectManager.connectDevice != null &&
            grid.allDeviceAdapter.dataList.let { tiles -> tiles.map { it.mac }.distinct().size == k9.size &&
                tiles.count { it.isMainDevice } == 1 } }
        if (device.meshSerial() != 0) {
            tile(grid, grid.allDeviceAdapter.dataList.first { it.mac == node }.deviceType)
                .findViewById<View>(R.id.iv_operation_other)!!.performClick()
            org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById<View>(com.mitedex.commonres.R.id.ll_edit_group)!!.performClick()
        }
        Pump.until("$name the main node") { SaraSystemK9DeviceManager.getMainNodeDeviceMac() == node &&
            BleConnectManager.connectDevice?.mac?.replace(":", "") == node && device.meshSerial() == 0 }
    }

    /** The pages holding the audio-control fragments (see [host]); the last is in front. */
    private val hosts = ArrayList<ActivityController<K9Host>>()
    private val front get() = hosts.lastOrNull()

    /** A page holding [fragment], as MainActivity holds the audio-control fragments. */
    fun <F : Fragment> host(fragment: F): F {
        hosts += Robolectric.buildActivity(K9Host::class.java).setup().visible()
        front!!.get().supportFragmentManager.beginTransaction().add(K9Host.CONTENT, fragment).commitNow()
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
        val grid = host(GridAllDeviceFragment.newInstance(SysContant.AllDeviceType, null))
        val tiles = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        Pump.until("the add tile") { tiles.findViewHolderForAdapterPosition(0) != null }
        provisionAll(tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cl_add_content)!!)
        return online(grid)
    }

    /** As [meshUp], on the whole audio-control page (its menu, work platform) as MainActivity holds it, from its "+". */
    fun audioPageUp(): AudioControlFragment {
        val page = host(AudioControlFragment())
        provisionAll(page.binding.ivAdd)
        online(grid(page))
        return page
    }

    private fun online(grid: GridAllDeviceFragment): GridAllDeviceFragment {
        Pump.until("a tile each") { grid.allDeviceAdapter.dataList.size == k9.size }
        connectMainNode(grid, "K9 TX")
        // the set online with its info read, and still so 2 s later on the host's clock: the mesh has acknowledged
        // the MAC list (1.5 s), and the app has read the set again on each acknowledgement
        var since = Long.MAX_VALUE
        Pump.until("the set online, its info read") {
            val up = SaraSystemK9DeviceManager.systemDeviceList.size == k9.size &&
                SaraSystemK9DeviceManager.systemDeviceList.all { it.isOnLine && it.hasInfo }
            since = if (!up) Long.MAX_VALUE else minOf(since, SystemClock.uptimeMillis())
            SystemClock.uptimeMillis() - since >= 2000
        }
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

    /** The hex of a user record: command (little-endian), length, value. */
    fun record(command: Int, vararg value: Int) =
        "%02x%02x%02x".format(command and 0xff, command shr 8 and 0xff, value.size) +
            value.joinToString("") { "%02x".format(it and 0xff) }

    /** True once a device answered a user frame for [command] (whatever the value). */
    fun answered(command: Int) = answers.any { it.size >= 2 && (it[0].toInt() and 0xff) == (command and 0xff) &&
        (it[1].toInt() and 0xff) == (command shr 8 and 0xff) }

    /** True once a device answered a user frame holding the record [hex] (see [record]). */
    fun received(record: String) = answers.any { hex(it).contains(record) }

    /** [bytes] as hex. */
    fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    /** The value the stand-in [device] holds under [command], as hex. */
    fun held(device: K9MeshStandIn.Device, command: Int): String? {
        val values = K9MeshStandIn.Device::class.java.getDeclaredField("values").apply { isAccessible = true }.get(device)
        return (values as Map<*, *>)[command]?.let { hex(it as ByteArray) }
    }

    fun stop() {
        hosts.reversed().forEach { it.pause().stop().destroy() }
        hosts.clear()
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
