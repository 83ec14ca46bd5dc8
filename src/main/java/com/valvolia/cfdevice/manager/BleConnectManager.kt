/*
 * Keeps one BLE link through the FastBle BleManager singleton, as a process-wide object whose
 * coroutines run on the main scope. init sets up the library and a Bluetooth state receiver once.
 * scanBleDevice feeds results into scanBleCache. The connect entry points either pick a TX/TC or
 * RX device from that cache or scan for devices in the saved-device table, then call connectBle,
 * groupConnectBle or provisioningConnectBle, each of which drops any current device first. After a
 * connection, initConnectAttrs caches the write and notify characteristics, initMtu turns on
 * notifications, and incoming frames must pass a checksum test before BleMessageManager2 queues
 * them. connectDevice, isConnecting, the cached characteristics and the throttle time stamps are
 * shared by all of these paths.
 */
package com.valvolia.cfdevice.manager

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleRssiCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.clj.fastble.scan.BleScanRuleConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.internal.toHexString

object BleConnectManager :CoroutineScope by MainScope() {
    val TAG = "BleConnectManager"
    /**
     * The service, write and notify UUIDs go into the scan filter in init. The write and notify
     * UUIDs are also matched, ignoring case, in initConnectAttrs to pick the characteristics.
     */
    val K9_GATT_SERVICE_UUID = "D8528400-66F0-40FF-8F3D-BC7A9853E04A"
    val K9_GATT_WRITE_UUID = "D8528401-66F0-40FF-8F3D-BC7A9853E04A"
    val K9_GATT_NOTIFY_UUID = "D8528402-66F0-40FF-8F3D-BC7A9853E04A"
    val K9_GATT_READ_UUID = "D8528403-66F0-40FF-8F3D-BC7A9853E04A"

    /**
     * These are codes compared against ExtendedBleDevice.deviceIdType. The device-selection loops
     * treat TX and TC alike and rank both ahead of RX.
     */
    val K9_TX = 1
    val K9_RX = 2
    val K9_TC = 3
    val K9_XTX = 4

    val delayToInitAttrs = 500L
    /**
     * initMtu requests this MTU. Under the ATT rules, a 247-byte MTU leaves 244 bytes of payload
     * per notification or write.
     */
    val bleMtu = 247
    /**
     * retrySendNum is reset to 0 before each scan-and-connect; connectBle's retries count down in
     * ConnectBleGattCallback.
     */
    var retrySendTotalNum = 3
    /**
     * Millisecond stamps that throttle connects. currConnectTime limits groupConnectDevice and
     * connectFromBleCache to one run per 6000 ms. currScanConnectTime limits the two
     * scan-and-connect methods to one run per 10000 ms. Each stamp is shared by a pair of methods,
     * so a call to one blocks its twin inside the window.
     */
    var currConnectTime = 0L
    var currScanConnectTime = 0L
    var retrySendNum = 0
    var application: Application? = null
    /**
     * initConnectAttrs sets both fields from the connected device's services. readCharacteristic
     * holds the notify characteristic. If a device lacks a match, the field keeps its earlier
     * value. Both must be set before initNotifyReceive or sendBleMessage can do anything.
     */
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var isDebug = false
    var mLastCheckBleConnectEnableTime: Long = 0
    var mLastDoMeshDisconnectedTime: Long = 0

    // 缓存扫描到的设备
    val scanBleCache = mutableMapOf<String, ExtendedBleDevice>()
    /**
     * The one device this manager treats as connected. Send, notify, priority, PHY and RSSI calls
     * act on it and do nothing, or report failure, when it is null. In this file it is only read
     * or cleared, and disconnectAllDevice clears it.
     */
    var connectDevice: BleDevice? = null
    /**
     * Holds the callback of the scan started by scanBleDevice, so the next call can cancel that
     * scan first. After each scanBleDevice call the list has exactly one entry.
     */
    private var mScanCallback: MutableList<BleScanCallback> = mutableListOf()
    /**
     * Listeners told when the MTU exchange succeeds. registerBleMessageReceiver keeps nulls and
     * duplicates out of this list.
     */
    internal val messageReceiverList = mutableListOf<BleMessageReceiver>()
    /**
     * While this is true, connectBle, groupConnectBle and provisioningConnectBle return without
     * connecting. disconnectAllDevice resets it to false.
     */
    var isConnecting: Boolean = false
    /**
     * When non-empty, setMainPointIfAllDevice renumbers only the saved devices whose colon-free
     * MAC appears in this list.
     */
    val mDeviceGroupMacList = mutableListOf<String>()
    var broadcastReceiver: BleBroadcastReceiver? = null
    var isProvisioning: Boolean = false
    /**
     * isUpdating stops groupConnectDevice, connectFromBleCache and both scan-and-connect methods,
     * including their connect step at scan end.
     */
    var isUpdating: Boolean = false

    /**
     * Turns adapter on/off broadcasts into integer events on the BLE_STATE_CHANGED bus: 1 for off,
     * 0 for on. Transitional states post nothing and ACL disconnects are only logged. ACL
     * connects, though registered in init, match neither branch. A null intent throws at the !!
     * check.
     */
    class BleBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent!!.action) {
                // The default 0 is used when the extra is missing, and it matches neither
                // STATE_OFF nor STATE_ON below.
                val blueState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                Log.d(TAG, "blueState = $blueState")
                when (blueState) {
                    BluetoothAdapter.STATE_OFF -> {
                        LiveEventBus.get<Int>("BLE_STATE_CHANGED")
                            .postAcrossProcess(1)
                    }

                    BluetoothAdapter.STATE_ON -> {
                        LiveEventBus.get<Int>("BLE_STATE_CHANGED")
                            .postAcrossProcess(0)
                    }
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == intent.action) {
                Log.d(TAG, "android.bluetooth.device.action.ACL_DISCONNECTED")
            }
        }
    }

    /**
     * Each connect method passes this unchanged into the gatt callback object it builds for the
     * library.
     */
    interface BleConnectCallBack {
        fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?)
        fun onConnectSuccess(
            bleDevice: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        )

        fun onConnectScannerFinish(bleNum: Int)
        fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        )

    }

    /**
     * A simplified scan listener for scanBleDevice. onScanSuccess only receives devices that
     * passed its MAC filters. onScanFinished receives the library's result count, or 0 when that
     * list is null.
     */
    interface BleManagerScanCallback {
        fun onScanStart(success: Boolean)
        fun onScanSuccess(bleDevice: ExtendedBleDevice)
        fun onScanFinished(num: Int)
    }

    /**
     * sendBleMessage delivers this on the main dispatcher, passing the written bytes on success.
     * The MAC-list senders read the success argument as the device's reply and check it.
     */
    interface BleMessageCallBack {
        fun onSendSuccess(justWrite: ByteArray)
        fun onSendFailed(exception: BleException?)
    }

    /**
     * The connect timeout in ms handed to the library, and the retry budget that the cache, scan
     * and main-point paths start from.
     */
    val CONNECT_OVER_TIME = 30000L
    val RETRY_NUM = 3

    /**
     * Runs once per process. A non-null application means init has already run, so later calls
     * return even if they pass another Application. The scan rule filters on the three service
     * UUIDs, uses a 30000 ms scan timeout and turns auto-connect off.
     */
    fun init(application: Application) {
        if (this.application != null) return
        this.application = application
        BleManager.getInstance().init(application)
        // The library splits writes longer than 255 bytes into packets of this size.
        BleManager.getInstance().setSplitWriteNum(255)
        BleManager.getInstance().setConnectOverTime(CONNECT_OVER_TIME)
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuidArr(
                arrayOf(
                    UUID.fromString(K9_GATT_WRITE_UUID),
                    UUID.fromString(K9_GATT_NOTIFY_UUID),
                    UUID.fromString(K9_GATT_SERVICE_UUID)
                )
            ).setAutoConnect(false).setScanTimeOut(30000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)

        broadcastReceiver = BleBroadcastReceiver()
        val filter = IntentFilter()
        // The highest priority, which only matters for ordered broadcasts.
        filter.priority = Int.MAX_VALUE
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        // From API 34 the export flag is passed explicitly. The adapter-state and ACL broadcasts
        // are sent by the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            application.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            application.registerReceiver(broadcastReceiver, filter)
        }
    }

    fun isBleEnable(): Boolean {
        return BleManager.getInstance().isBlueEnable
    }

    /**
     * Null and already-registered receivers are ignored, so registering twice still gives one
     * onSetMTUSuccess call per MTU change.
     */
    fun registerBleMessageReceiver(receiver: BleMessageReceiver?) {
        if (!messageReceiverList.contains(receiver) && receiver != null) {
            messageReceiverList.add(receiver)
        }
        Log.d(TAG, "registerBleMessageReceiver size:${messageReceiverList.size}")
    }

    /**
     * Removing a receiver that was never added leaves the list unchanged. The logged size is taken
     * before the removal.
     */
    fun unRegisterBleMessageReceiver(receiver: BleMessageReceiver?) {
        Log.d(TAG, "unRegisterBleMessageReceiver size:${messageReceiverList.size}")
        messageReceiverList.remove(receiver)
    }

    /**
     * Cancels only when the library reports a running scan, so calling it while idle has no
     * effect.
     */
    fun stopScan() {
        LogUtil.d(TAG, "stopScan scanSate=" + BleManager.getInstance().scanSate)
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
            LogUtil.d("UpgradeDevice", "stopScan")
        }
    }

    /**
     * Returns false when no device is set. Otherwise it asks the library for the live link state
     * of connectDevice.
     */
    fun isConnect(): Boolean {
        return if (connectDevice != null) BleManager.getInstance().isConnected(connectDevice!!) else false
    }

    /**
     * Requests high connection priority for the current device and logs whether the request was
     * accepted. With no device it does nothing.
     */
    fun setHighPriority() {
        if (connectDevice != null) {
            //修改连接优先级
            val isSuccess: Boolean = BleManager.getInstance()
                .requestConnectionPriority(
                    connectDevice,
                    BluetoothGatt.CONNECTION_PRIORITY_HIGH
                )
            Log.d(TAG, "requestConnectionPriority setHigh result=$isSuccess")
        }
    }

    /**
     * The counterpart of setHighPriority: returns the link to balanced connection priority.
     */
    fun setBalancedPriority() {
        if (connectDevice != null) {
            //修改连接优先级
            val isSuccess: Boolean = BleManager.getInstance()
                .requestConnectionPriority(
                    connectDevice,
                    BluetoothGatt.CONNECTION_PRIORITY_BALANCED
                )
            Log.d(TAG, "requestConnectionPriority setBalance result=$isSuccess")
        }
    }

    /**
     * Requests 1M PHY for sending and 2M PHY for receiving, with no coded-PHY option. Android
     * reports the outcome through the gatt callback, not through this call.
     */
    fun setBlePreferredPhy() {
        if (connectDevice != null) {
            BleManager.getInstance().getBluetoothGatt(connectDevice).setPreferredPhy(
                BluetoothDevice.PHY_LE_1M_MASK,
                BluetoothDevice.PHY_LE_2M_MASK,
                BluetoothDevice.PHY_OPTION_NO_PREFERRED
            )
            Log.d(TAG, "setBlePreferredPhy")
        }
    }

    /**
     * Empties the gatt's discovered service list, then disconnects that one device. A null device
     * does nothing.
     */
    fun disconnectDevice(bleDevice: BleDevice?) {
        Log.d(TAG, "disconnectDevice bleDevice:${bleDevice?.name}")
        bleDevice?.let {
            BleManager.getInstance().getBluetoothGatt(it).services.clear() //清空缓存
            BleManager.getInstance().disconnect(it)
        }
    }

    /**
     * Fully resets the link state. It drops queued messages in BleMessageManager2, disconnects
     * every library-managed device, and clears isConnecting and connectDevice. Each connect method
     * calls it before a new connect when a device is current.
     */
    fun disconnectAllDevice() {
        LogUtil.e("UpgradeDevice", "disconnectAllDevice connectDevice = null")
        BleMessageManager2.clearMessageList()
        BleManager.getInstance().disconnectAllDevice()
        isConnecting = false
        connectDevice = null
    }

    /**
     * Releases the library. init will not run again afterwards, because application stays set.
     */
    fun destroyBle() {
        BleManager.getInstance().destroy()
    }

    /**
     * Walks every service and characteristic on the device's gatt and keeps the ones whose UUID
     * matches the notify and write constants. UUID.toString gives lowercase text, so both sides
     * are upper-cased with Locale.ROOT before comparing. If several services carry the same UUID,
     * the last one found wins. A null gatt leaves both fields untouched.
     */
    fun initConnectAttrs(bleDevice: BleDevice?) {
        if (bleDevice == null) {
            Log.d(TAG, "initConnectAttrs bleDevice=null")
            return
        }
        val gatt = BleManager.getInstance().getBluetoothGatt(bleDevice)
        if (gatt != null) {
            val gattServices: MutableList<BluetoothGattService> = gatt.services
            for (bluetoothGattService in gattServices) {
                val bluetoothGattCharacteristics: MutableList<BluetoothGattCharacteristic> =
                    bluetoothGattService.characteristics
                for (bluetoothGattCharacteristic in bluetoothGattCharacteristics) {
                    if (bluetoothGattCharacteristic.uuid.toString()
                            .uppercase(Locale.ROOT) == K9_GATT_NOTIFY_UUID.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        readCharacteristic = bluetoothGattCharacteristic
                    }
                    if (bluetoothGattCharacteristic.uuid.toString()
                            .uppercase(Locale.ROOT) == K9_GATT_WRITE_UUID.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        writeCharacteristic = bluetoothGattCharacteristic
                    }
                }
            }
            Log.d(
                TAG,
                "initConnectAttrs gattServices：${gattServices.size},readCharacteristic=${readCharacteristic},writeCharacteristic=${writeCharacteristic}"
            )
        }
    }

    /**
     * Requests bleMtu on the current device, and only the success path continues. On success it
     * sets up notifications, then tells each registered receiver, so initConnectAttrs must already
     * have run or initNotifyReceive finds no characteristic. A failed MTU request does nothing, so
     * notifications stay off.
     */
    fun initMtu() {
        if (connectDevice == null) {
            Log.d(TAG, "initConnectAttrs connectDevice=null")
            return
        }
        Log.d(
            TAG,
            "setMtu=${connectDevice?.name},mac=${connectDevice?.mac}"
        )
        BleManager.getInstance()
            .setMtu(connectDevice, bleMtu, object : BleMtuChangedCallback() {
                override fun onSetMTUFailure(exception: BleException) {
                }

                override fun onMtuChanged(mtu: Int) {
                    // The MTU result is handled on the main dispatcher, in the same order each
                    // time: subscribe first, then notify the listeners.
                    launch(Dispatchers.Main) {
                        initNotifyReceive()
                        messageReceiverList.forEach { messageReceiver ->
                            messageReceiver.onSetMTUSuccess()
                        }
                    }
                }
            })
    }

    /**
     * Sets the write type on the cached write characteristic. Before initConnectAttrs has found
     * that characteristic, the call is ignored.
     */
    fun setWriteType(writeType: Int) {
        if (writeCharacteristic != null) {
            (writeCharacteristic as BluetoothGattCharacteristic).writeType = writeType
            LogUtil.d(TAG, "setWriteType writeType = $writeType")
        }
    }

    /**
     * Subscribes to the notify characteristic of the current device inside the main scope, using
     * that characteristic's own service UUID. It returns early when either the device or
     * readCharacteristic is missing.
     */
    fun initNotifyReceive() {
        if (connectDevice == null) {
            Log.d(TAG, "initNotifyReceive connectDevice=null")
            return
        }
        if (readCharacteristic == null) {
            return
        }
        launch {
            readCharacteristic?.let {
                connectDevice?.let { device ->
                    notifyReceiveData(device, it.service.uuid.toString(), it.uuid.toString())
                }
                Log.d(
                    TAG,
                    "initNotifyReceive action=${it.uuid.toString()},serviceUUID=${it.service.uuid}"
                )
            }
        }
    }

    /**
     * The group variant of connectFromBleCache. It runs at most once per 6000 ms through
     * currConnectTime and is skipped while isUpdating. With cached results it connects to
     * findCacheDevice's pick; with an empty cache it scans against the saved-device table. The
     * stamp is set before the branch, so the fallback scan also starts the window. Example: calls
     * at 0 s and 5 s, the second returns; a call at 7 s runs.
     */
    fun groupConnectDevice(connectTxTc: Boolean = false, connectCallback: BleConnectCallBack? = null, macList: List<String>? = null) {
        LogUtil.d("Nickel", "groupConnectDevice currConnectTime=${currConnectTime},connectTxTc=${connectTxTc},isUpdating=${isUpdating} macList = ${GsonUtils.toJson(macList)}")
        if (System.currentTimeMillis() - currConnectTime < 6000) {
            return
        }
        if (isUpdating) return
        currConnectTime = System.currentTimeMillis()
        if (scanBleCache.isNotEmpty()) {
            findCacheDevice(connectTxTc, macList)?.let {
                groupScanAndConnectNext(it, RETRY_NUM, connectCallback, macList)
            }
        } else {
            LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit1")
            groupScanBleAndConnectTxDeviceIfExit(connectCallback, macList)
        }
    }

    /**
     * Picks one cached device in three tiers: a TX/TC device in macList, else the strongest TX/TC,
     * else the best RX. RX entries are ranked in both modes. connectTxTc only gives TX and TC
     * entries their own list check before continue. Other types are ignored. A null or empty
     * macList turns the list checks off, so RSSI alone decides. Example: unlisted TX at -70 and
     * listed RX at -50 picks the RX; with no list, the TX wins on tier. Returns null when no TX,
     * TC or RX is cached.
     */
    private fun findCacheDevice(connectTxTc: Boolean = false, macList: List<String>? = null): ExtendedBleDevice? {
        val tempMacList = macList
        var tempDevice: ExtendedBleDevice? = null
        var rxDevice: ExtendedBleDevice? = null
        var matchDevice: ExtendedBleDevice? = null
        val iterator = scanBleCache.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (connectTxTc && (next.value.deviceIdType == K9_TX || next.value.deviceIdType == K9_TC)) {
                tempDevice = getHighRssiDevice(tempDevice, next.value, tempMacList)
                if (!tempMacList.isNullOrEmpty() && tempMacList.contains(tempDevice?.deviceMac)) {
                    matchDevice = tempDevice
                    break
                }
                continue
            } else if (next.value.deviceIdType == K9_TX || next.value.deviceIdType == K9_TC) {
                tempDevice = getHighRssiDevice(tempDevice, next.value, tempMacList)
            } else if (next.value.deviceIdType == K9_RX) {
                rxDevice = getHighRssiDevice(rxDevice, next.value, tempMacList)
            }
            // A listed TX/TC ends the search at once. A listed RX is only remembered, so a later
            // listed TX/TC still takes its place.
            if (!tempMacList.isNullOrEmpty()) {
                if (tempDevice != null && tempMacList.contains(tempDevice.deviceMac)) {
                    matchDevice = tempDevice
                    break
                }
                // 匹配到RX设备时记录下来并继续查找，TX/TC设备优先
                if (rxDevice != null && tempMacList.contains(rxDevice.deviceMac)) {
                    matchDevice = rxDevice
                }
            }
        }

        // The order of preference is: listed match, then best TX/TC, then best RX.
        return matchDevice ?: tempDevice ?: rxDevice
    }

    /**
     * Resets retrySendNum on the main dispatcher, then starts groupConnectBle with reconnectNum as
     * its retry budget. macList is only logged here.
     */
    internal fun groupScanAndConnectNext(
        connectDevice: ExtendedBleDevice,
        reconnectNum: Int,
        connectCallback: BleConnectCallBack? = null,
        macList: List<String>? = null
    ) {
        LogUtil.d(
            "Nickel",
            "groupScanAndConnectNext ${connectDevice.deviceName},${connectDevice.deviceMac}"
        )
        launch(Dispatchers.Main) {
            retrySendNum = 0
            LogUtil.d(
                "Nickel",
                "connectNext connectBleDevice${connectDevice.deviceMac} connectDeviceMac: ${connectDevice.deviceName} macList = ${GsonUtils.toJson(macList)}"
            )
            groupConnectBle(connectDevice, connectCallback, reconnectNum)
        }
    }

    /**
     * The fallback when scanBleCache is empty. It scans, tracks which saved devices are reported,
     * and at scan end connects to the last saved device seen. It is skipped when Bluetooth is off,
     * during an update, within 10000 ms of the previous scan-and-connect, or when no device is
     * saved.
     */
    internal fun groupScanBleAndConnectTxDeviceIfExit(
        connectCallback: BleConnectCallBack? = null,
        macList: List<String>? = null
    ) {
        LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit isUpdating=${isUpdating},currScanConnectTime = $currScanConnectTime ,diffTime=${System.currentTimeMillis() - currScanConnectTime}")
        if (!isBleEnable() || isUpdating) return
        if (System.currentTimeMillis() - currScanConnectTime < 10000) {
            return
        }
        currScanConnectTime = System.currentTimeMillis()
        val listBle = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        if (listBle.size == 0) {
            LogUtil.d(TAG, "本地无设备")
            return
        }
        // Cancels any running scan before scanBleDevice starts a new one.
        stopScan()
        val bleDevice = Ref.ObjectRef<ExtendedBleDevice?>()
        val tempDevice = Ref.ObjectRef<ExtendedBleDevice?>()
        val latch = CountDownLatch(1)
        // count rises once for each scan report that matches a saved MAC. When it equals the
        // number of saved devices, the scan end takes the all-found branch.
        var count = 0
        LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit scanBleDevice")
        scanBleDevice(object : BleManagerScanCallback {
            override fun onScanStart(success: Boolean) {

            }

            override fun onScanSuccess(deviceWrapper: ExtendedBleDevice) {
                LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit onScanSuccess name:" + deviceWrapper.deviceName)
                // bleDevice holds the last saved device the scan reported, and connectFromDB
                // connects to that device.
                listBle.forEach {
                    // Saved MACs have no colons (see saveBleBean), so the scanned MAC is stripped
                    // before comparing. return@forEach only moves on to the next saved entry.
                    if (it.bleMAC == deviceWrapper.deviceMac?.replace(":", "")) {
                        bleDevice.element = deviceWrapper
                        count++
                        return@forEach
                    }
                }
                if (count == listBle.size) {
                    latch.countDown()
                }
            }

            override fun onScanFinished(num: Int) {
                // Every saved device was reported. Connect only if no connect is in progress,
                // Bluetooth is on and no update is running, then stop.
                if (count == listBle.size) {
                    LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit1 name:" + bleDevice.element?.deviceName)
                    tempDevice.element = bleDevice.element
                    if (!isConnecting && isBleEnable() && !isUpdating) connectFromDB()
                    return
                }
                if (!isBleEnable() || isUpdating) return
                LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit2 isConnecting=$isConnecting,name:" + bleDevice.element?.deviceName)
                // No connect in progress: try the last saved device reported. connectFromDB does
                // nothing when none was seen or a link is already up.
                if (!isConnecting) {
                    connectFromDB()
                    return
                }
                LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit3 name:" + bleDevice.element?.deviceName)
                tempDevice.element?.run {
                    if (bledevice?.mac?.contains(":") == true) {
                        if (!isConnecting) {
                            connectFromDB()
                        }
                    }
                }
                if (tempDevice.element == null) {
                    LogUtil.d("Nickel", "groupScanBleAndConnectTxDeviceIfExit4 name:" + bleDevice.element?.deviceName)
                    bleDevice.element?.let {
                        connectFromDB()
                    }
                }
            }

            // Connects through the group path to the last saved device seen in this scan, and only
            // when isConnect reports no live link.
            private fun connectFromDB() {
                if (listBle.isNotEmpty()) {
                    LogUtil.d("Nickel", "groupConnectFromDB name:${bleDevice.element?.deviceName},mac:${bleDevice.element?.deviceMac}")
                    bleDevice.element?.let {
                        if (!isConnect()) {
                            groupScanAndConnectNext(it, RETRY_NUM, connectCallback, macList)
                        }
                    }
                }
            }
        })
    }

    /**
     * 以组为单位，设置主点
     */
    fun groupSetMainPoint(connectDeviceMac: String, macList: List<String>? = null) {
        // Looks up the main device by its colon-free MAC; nothing happens if it is not saved. It
        // gets serial 0 and the main flag, and it leads listMainPoint.
        val connectedDevice = BLEConnectedDBUtils.queryBleConnectedBeanByMac(connectDeviceMac.replace(":", ""))
        if (connectedDevice != null) {
            connectedDevice.deviceSerial = 0
            connectedDevice.isMainDevice = true
            val listMainPoint = mutableListOf<BleConnectedBean>()
            listMainPoint.add(connectedDevice)
            LogUtil.d("Nickel", "groupSetMainPoint MainMAC:${connectedDevice.bleMAC},name:${connectedDevice.bleName},deviceSerial:${connectedDevice.deviceSerial} macList = ${GsonUtils.toJson(macList)}")
            val listBleTemp = BLEConnectedDBUtils.queryAllBleConnectedBeans()
            // Every other saved device gets the next serial, counting up from 1 in table order,
            // and loses the main flag. When macList is non-empty, only its MACs are renumbered and
            // the rest keep their stored values. Example: main A, saved A, B, C, D and macList [B,
            // D] give A=0, B=1, D=2.
            var deviceSerial = 1
            listBleTemp.forEach {
                if (macList.isNullOrEmpty()) {
                    if (it.bleMAC != connectedDevice.bleMAC) {
                        it.deviceSerial = deviceSerial
                        it.isMainDevice = false
                        listMainPoint.add(it)
                        deviceSerial += 1
                    }
                } else {
                    if (it.bleMAC != connectedDevice.bleMAC && macList.contains(it.bleMAC)) {
                        it.deviceSerial = deviceSerial
                        it.isMainDevice = false
                        listMainPoint.add(it)
                        deviceSerial += 1
                    }
                }
            }
            // Only the main device and the renumbered devices are written back.
            BLEConnectedDBUtils.updateBleConnectedBeans(listMainPoint)

            val listBle30 = mutableListOf<BleConnectedBean>()
            val listBle60 = mutableListOf<BleConnectedBean>()
            val listBle90 = mutableListOf<BleConnectedBean>()
            // The ordered list is cut into blocks of 30. For example, 45 entries give 30 in
            // listBle30 (main first) and 15 in listBle60. With more than 90 entries no branch
            // matches, and nothing is sent.
            if (listMainPoint.size <= 30) {
                listBle30.addAll(listMainPoint)
            } else if (listMainPoint.size in 31..60) {
                listBle30.addAll(listMainPoint.subList(0, 30))
                listBle60.addAll(listMainPoint.subList(30, listMainPoint.size))
            } else if (listMainPoint.size in 61..90) {
                listBle30.addAll(listMainPoint.subList(0, 30))
                listBle60.addAll(listMainPoint.subList(30, 60))
                listBle90.addAll(listMainPoint.subList(60, listMainPoint.size))
            }
            // Each block becomes 6 bytes per device in list order, so a full first block is 180
            // bytes.
            val arrayMac30 = getAllDeviceMacArray(listBle30)
            val arrayMac60 = getAllDeviceMacArray(listBle60)
            LogUtil.d(
                "Nickel",
                "groupSetMainPoint listBle.size:" + listMainPoint.size + ", arrayMac30 = " + MeshParserUtils.bytesToHex(arrayMac30, false) + ", arrayMac60 = "
                        + MeshParserUtils.bytesToHex(arrayMac60, false)
            )
            // The first block is sent with RETRY_NUM retries. The second block is sent from
            // sendArrayMac30, and only after the first is acknowledged.
            if (listBle30.isNotEmpty()) {
                sendArrayMac30(arrayMac30, arrayMac60, listBle30, listBle60, RETRY_NUM)
            }
        }
    }

    /**
     * Follows the same steps as connectBle but uses GroupConnectBleCallback. It ignores the call
     * while isConnecting, drops any current device, then asks the library to connect with
     * retryConn as the budget.
     */
    fun groupConnectBle(
        connectBleDevice: ExtendedBleDevice,
        connectCallback: BleConnectCallBack?,
        retryConn: Int
    ) {
        LogUtil.d(
            "Nickel",
            "groupConnectBle name=${connectBleDevice.deviceName},isConnecting=$isConnecting,mac=${connectBleDevice.deviceMac},retryConn=$retryConn"
        )
        if (isConnecting) {
            return
        }
        // 先断开所有设备
        if (connectDevice != null) {
            LogUtil.e("groupConnectBle", "disconnectAllDevice 3")
            disconnectAllDevice()
        }
        // 再重新连接蓝牙
        BleManager.getInstance().connect(
            connectBleDevice.bledevice,
            GroupConnectBleCallback(connectBleDevice, retryConn, connectCallback)
        )
    }

    /**
     * The non-group twin of groupConnectDevice. It shares currConnectTime and the same 6000 ms
     * window, has the same isUpdating guard, and makes the same three-tier pick as
     * findCacheDevice, written inline with logging. The pick goes to scanAndConnectNext. An empty
     * cache falls back to scanBleAndConnectTxDeviceIfExit.
     */
    fun connectFromBleCache(connectTxTc: Boolean = false, connectCallback: BleConnectCallBack? = null, connectMacList: List<String>? = null) {
        LogUtil.d(TAG, "connectFromBleCache scanBleCache:${scanBleCache.size},currConnectTime=${currConnectTime},connectTxTc=${connectTxTc},isUpdating=${isUpdating}")
        if (System.currentTimeMillis() - currConnectTime < 6000) {
            return
        }
        if (isUpdating) return
        currConnectTime = System.currentTimeMillis()
        if (scanBleCache.isNotEmpty()) {
            val iterator = scanBleCache.iterator()
            var tempDevice: ExtendedBleDevice? = null
            var rxDevice: ExtendedBleDevice? = null
            var matchDevice: ExtendedBleDevice? = null
            // isLoopEnd records whether the loop ran to the end without finding a listed TX/TC. It
            // is only used for logging.
            var isLoopEnd = true
            val tempMacList = connectMacList
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (connectTxTc && (next.value.deviceIdType == K9_TX || next.value.deviceIdType == K9_TC)) {
                    tempDevice = getHighRssiDevice(tempDevice, next.value, connectMacList)
                    if (!tempMacList.isNullOrEmpty() && tempMacList.contains(tempDevice?.deviceMac)) {
                        Log.d(TAG, "tempDevice deviceMac1:${tempDevice?.deviceMac}")
                        matchDevice = tempDevice
                        isLoopEnd = false
                        break
                    }
                    continue
                } else if (next.value.deviceIdType == K9_TX || next.value.deviceIdType == K9_TC) {
                    tempDevice = getHighRssiDevice(tempDevice, next.value, connectMacList)
                } else if (next.value.deviceIdType == K9_RX) {
                    rxDevice = getHighRssiDevice(rxDevice, next.value, connectMacList)
                }
                if (!tempMacList.isNullOrEmpty()) {
                    if (tempDevice != null && tempMacList.contains(tempDevice.deviceMac)) {
                        Log.d(TAG, "tempDevice deviceMac2:${tempDevice.deviceMac}")
                        matchDevice = tempDevice
                        isLoopEnd = false
                        break
                    }
                    // 匹配到RX设备时记录下来并继续查找，TX/TC设备优先
                    if (rxDevice != null && tempMacList.contains(rxDevice.deviceMac)) {
                        Log.d(TAG, "tempDevice deviceMac3:${rxDevice.deviceMac}")
                        matchDevice = rxDevice
                    }
                }
            }
            if (isLoopEnd) {
                Log.d(TAG, "end loop")
            }
            // Uses the same order of preference as findCacheDevice. When all three are null,
            // nothing happens.
            tempDevice = matchDevice ?: tempDevice ?: rxDevice

            LogUtil.d(TAG, "connectFromBleCache device:${tempDevice?.deviceName},mac:${tempDevice?.deviceMac}")
            tempDevice?.let {
                scanAndConnectNext(it, RETRY_NUM, connectCallback)
            }
        }else{
            LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit1")
            scanBleAndConnectTxDeviceIfExit(connectCallback, connectMacList)
        }
    }

    /**
     * 没有蓝牙在线的状态下，扫描指定MAC的设备，且这些设备中包含类型为TX的设备，连接到该设备
     */
    fun scanBleAndConnectTxDeviceIfExit(connectCallback: BleConnectCallBack? = null, connectMacList: List<String>? = null) {
        // Skipped when Bluetooth is off or isUpdating. The 10000 ms window below is shared with
        // groupScanBleAndConnectTxDeviceIfExit through currScanConnectTime.
        LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit isUpdating=${isUpdating},currScanConnectTime = $currScanConnectTime ,diffTime=${System.currentTimeMillis() - currScanConnectTime}")
        if (!isBleEnable() || isUpdating) return
        if (System.currentTimeMillis() - currScanConnectTime < 10000) {
            return
        }
        currScanConnectTime = System.currentTimeMillis()
        // The saved-device table decides which scan results count. With no saved device, nothing
        // is scanned.
        val listBle = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        if (listBle.size == 0) {
            LogUtil.d(TAG, "本地无设备")
            return
        }
        stopScan()
        val bleDevice = Ref.ObjectRef<ExtendedBleDevice?>()
        val tempDevice = Ref.ObjectRef<ExtendedBleDevice?>()
        val latch = CountDownLatch(1)
        var count = 0
        LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit scanBleDevice")
        scanBleDevice(object : BleManagerScanCallback {
            override fun onScanStart(success: Boolean) {

            }

            override fun onScanSuccess(deviceWrapper: ExtendedBleDevice) {
                LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit onScanSuccess name:" + deviceWrapper.deviceName)
                listBle.forEach {
                    if (it.bleMAC == deviceWrapper.deviceMac?.replace(":", "")) {
                        bleDevice.element = deviceWrapper
                        count++
                        return@forEach
                    }
                }
                if (count == listBle.size) {
                    latch.countDown()
                }
            }

            override fun onScanFinished(num: Int) {
                // Unlike the group variant, this branch does not return. It records the last saved
                // device reported in tempDevice and carries on to the checks below.
                if (count == listBle.size) {
                    LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit1 name:" + bleDevice.element?.deviceName)
                    tempDevice.element = bleDevice.element
                }
                if (!isBleEnable() || isUpdating) return
                LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit2 isConnecting=$isConnecting,name:" + bleDevice.element?.deviceName)
                // With no connect in progress, connectFromDB tries the last saved device reported.
                if (!isConnecting) {
                    connectFromDB()
                    return
                }
                LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit3 name:" + bleDevice.element?.deviceName)
                // While isConnecting is true, a recorded TX or TC device with a colon-form MAC
                // still reaches connectFromDB. connectBle then returns at once unless isConnecting
                // has been cleared in the meantime.
                tempDevice.element?.run {
                    if (bledevice?.mac?.contains(":") == true) {
                        if (deviceIdType == K9_TX || deviceIdType == K9_TC || !isConnecting) {
                            connectFromDB()
                        }
                    }
                }
                // When not every saved device showed up, any saved device that was reported still
                // leads to connectFromDB.
                if (tempDevice.element == null) {
                    LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit4 name:" + bleDevice.element?.deviceName)
                    bleDevice.element?.let {
                        connectFromDB()
                    }
                }
            }

            // Hands the last saved device seen to scanAndConnectNext with RETRY_NUM retries, and
            // only when isConnect reports no live link. connectMacList is only logged.
            private fun connectFromDB() {
                if (listBle.isNotEmpty()) {
                    LogUtil.d(TAG, "connectFromDB name:${bleDevice.element?.deviceName},mac:${bleDevice.element?.deviceMac} connectMacList = ${GsonUtils.toJson(connectMacList)}")
                    bleDevice.element?.let {
                        if (!isConnect()) {
                            scanAndConnectNext(it, RETRY_NUM, connectCallback)
                        }
                    }
                }
            }
        })
    }

    /**
     * 优先返回在MAC列表中的设备，否则返回信号更强的设备
     */
    internal fun getHighRssiDevice(
        deviceIfExit: ExtendedBleDevice?,
        bleDevice: ExtendedBleDevice,
        connectMacList: List<String>? = null
    ): ExtendedBleDevice? {
        // Without a list, the stronger signal wins and a tie keeps the current pick. Example:
        // current -70 dBm and candidate -60 gives the candidate; a candidate at -70 keeps the
        // current. A null current always yields the candidate, so the result is never null.
        if (connectMacList.isNullOrEmpty()) {
            return if (deviceIfExit == null || deviceIfExit.rssi < bleDevice.rssi) bleDevice else deviceIfExit
        } else {
            // A listed candidate wins whatever its RSSI. A listed current pick can still give way
            // to a stronger unlisted candidate, which is why the callers stop as soon as their
            // pick is listed.
            if (connectMacList.contains(bleDevice.deviceMac)) {
                return bleDevice
            } else {
                if (deviceIfExit == null || deviceIfExit.rssi < bleDevice.rssi) {
                    return bleDevice
                } else {
                    return deviceIfExit
                }
            }
        }
    }

    /**
     * retrySendNum is reset before connecting through connectBle, which retries a failed connect
     * and posts MESH_BLE_DISCONNECT on a drop (ConnectBleGattCallback).
     */
    internal fun scanAndConnectNext(
        connectDevice: ExtendedBleDevice,
        reconnectNum: Int,
        connectCallback: BleConnectCallBack? = null
    ) {
        LogUtil.d(
            TAG,
            "scanAndConnectNext ${connectDevice.deviceName},${connectDevice.deviceMac}"
        )
        launch(Dispatchers.Main) {
            retrySendNum = 0
            LogUtil.d(
                TAG,
                "connectNext connectBleDevice${connectDevice.deviceMac} connectDeviceMac: ${connectDevice.deviceName}"
            )
            // ScanAndConnectCallback gets the same reconnectNum that connectBle passes on, and
            // this manager as its coroutine scope.
            connectBle(connectDevice, ScanAndConnectCallback(connectDevice, connectCallback, reconnectNum, this@BleConnectManager), reconnectNum)
        }
    }

    /**
     * Does the same renumbering and batched MAC send as groupSetMainPoint, with
     * mDeviceGroupMacList as the filter. When that list is empty, every other saved device is
     * renumbered.
     */
    fun setMainPointIfAllDevice(connectDeviceMac: String, isHome: Boolean = false, groupId: Int? = 0) {
        val connectedDevice = BLEConnectedDBUtils.queryBleConnectedBeanByMac(connectDeviceMac.replace(":", ""))
        if (connectedDevice != null) {
            connectedDevice.deviceSerial = 0
            connectedDevice.isMainDevice = true
            val listMainPoint = mutableListOf<BleConnectedBean>()
            listMainPoint.add(connectedDevice)
            LogUtil.d("Nickel", "setMainPointIfAllDevice MainMAC:${connectedDevice.bleMAC},name:${connectedDevice.bleName},deviceSerial:${connectedDevice.deviceSerial}")
            val listBleTemp = BLEConnectedDBUtils.queryAllBleConnectedBeans()
            var deviceSerial = 1
            listBleTemp.forEach {
                if (it.bleMAC != connectedDevice.bleMAC) {
                    if (mDeviceGroupMacList.isEmpty()) {
                        it.deviceSerial = deviceSerial
                        it.isMainDevice = false
                        listMainPoint.add(it)
                        deviceSerial += 1
                    } else if (mDeviceGroupMacList.contains(it.bleMAC)){
                        it.deviceSerial = deviceSerial
                        it.isMainDevice = false
                        listMainPoint.add(it)
                        deviceSerial += 1
                    }
                    // Logs every non-main saved device, including ones the filter leaves out,
                    // which keep their old serial.
                    Log.d(
                        TAG,
                        "setMainPointIfAllDevice bleMAC:${it.bleMAC},name:${it.bleName},deviceSerial:${it.deviceSerial}"
                    )
                }
            }
            BLEConnectedDBUtils.updateBleConnectedBeans(listMainPoint)

            val listBle30 = mutableListOf<BleConnectedBean>()
            val listBle60 = mutableListOf<BleConnectedBean>()
            val listBle90 = mutableListOf<BleConnectedBean>()
            if (listMainPoint.size <= 30) {
                listBle30.addAll(listMainPoint)
            } else if (listMainPoint.size in 31..60) {
                listBle30.addAll(listMainPoint.subList(0, 30))
                listBle60.addAll(listMainPoint.subList(30, listMainPoint.size))
            } else if (listMainPoint.size in 61..90) {
                listBle30.addAll(listMainPoint.subList(0, 30))
                listBle60.addAll(listMainPoint.subList(30, 60))
                listBle90.addAll(listMainPoint.subList(60, listMainPoint.size))
            }
            val arrayMac30 = getAllDeviceMacArray(listBle30)
            val arrayMac60 = getAllDeviceMacArray(listBle60)
            LogUtil.d(
                "Nickel",
                "setMainPointIfAllDevice listBle.size:" + listMainPoint.size + ", arrayMac30 = " + MeshParserUtils.bytesToHex(arrayMac30, false) + ", arrayMac60 = "
                        + MeshParserUtils.bytesToHex(arrayMac60, false)
            )
            if (listBle30.isNotEmpty()) {
                sendArrayMac30(arrayMac30, arrayMac60, listBle30, listBle60, RETRY_NUM)
            }
        }
    }

    /**
     * Sends the first block of up to 30 MACs, with its device count, through BleMessageManager2. A
     * reply counts as an acknowledgement when its hex text has at least 14 characters and
     * characters 10 to 13, read as upper case, are AA47; only then is the second block sent. A
     * reply without it, or a failed send, resends the same block while reTryNum is above 0. So
     * RETRY_NUM 3 allows four attempts (3, 2, 1, 0), after which nothing more happens.
     */
    internal fun sendArrayMac30(
        array30: ByteArray,
        array60: ByteArray,
        connectBeanList30: MutableList<BleConnectedBean>,
        connectBeanList60: MutableList<BleConnectedBean>,
        reTryNum: Int
    ) {
        BleMessageManager2.sendMessageMacList(
            array30,
            connectBeanList30.size,
            object : BleMessageCallBack {
                override fun onSendSuccess(receiveData: ByteArray) {
                    val receiveHex = MeshParserUtils.bytesToHex(receiveData, false)
                    LogUtil.d("Nickel", "sendArrayMac30 onSendSuccess doReceiveData = $receiveHex")
                    if (receiveHex.length >= 14 && receiveHex.substring(10, 14).uppercase(Locale.ROOT)
                            .contains("AA47")
                    ) {
                        LogUtil.d("Nickel", "setMainPointIfAllDevice onSendSuccess 30 , connectBeanList30 = $connectBeanList30")
                        if (connectBeanList60.isNotEmpty()) {
                            sendArrayMac60(array60, connectBeanList60)
                        }
                    } else {
                        if (reTryNum > 0) {
                            sendArrayMac30(array30, array60, connectBeanList30, connectBeanList60, reTryNum - 1)
                        }
                    }

                }

                override fun onSendFailed(exception: BleException?) {
                    if (reTryNum > 0) {
                        sendArrayMac30(array30, array60, connectBeanList30, connectBeanList60, reTryNum - 1)
                    }
                }
            })
    }

    /**
     * Sends the second block once. Its result is ignored and it is not retried.
     */
    internal fun sendArrayMac60(array: ByteArray, connectBeanList: MutableList<BleConnectedBean>) {
        BleMessageManager2.sendMessageMacList31_60(array, connectBeanList.size, object : BleMessageCallBack {
            override fun onSendSuccess(receiveData: ByteArray) {
            }

            override fun onSendFailed(exception: BleException?) {
            }
        })
    }

    /**
     * Starts one library scan and adapts its callbacks. A previous scan started here is cancelled
     * and forgotten first, and stopScan then covers any other running scan. Each result is wrapped
     * in ExtendedBleDevice built from its scan record. Results with an empty MAC, or a MAC
     * containing 12:34:56:78:90, are dropped.
     */
    fun scanBleDevice(callback: BleManagerScanCallback) {
        Log.d(TAG, "scanBleDevice scanSate:${BleManager.getInstance().scanSate}")
        if (mScanCallback.size > 0) {
            BleManager.getInstance().cancelScan()
            mScanCallback.clear()
        }
        stopScan()
        val scanCallback = object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                callback.onScanStart(success)
            }

            override fun onScanning(bleDevice: BleDevice) {
                val deviceWrapper = ExtendedBleDevice(bleDevice.scanRecord, bleDevice)
                val ignoreMac = bleDevice.mac == ""
                val ignore12Mac = deviceWrapper.deviceMac.contains("12:34:56:78:90")
                if (!ignoreMac && !ignore12Mac) {
                    filterProvisionedBle(deviceWrapper)
                    // filterProvisionedBle runs first, so the cache already reflects this result
                    // when the caller's onScanSuccess runs.
                    callback.onScanSuccess(deviceWrapper)
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                callback.onScanFinished(scanResultList?.size ?: 0)
            }
        }
        BleManager.getInstance().scan(scanCallback)
        mScanCallback.add(scanCallback)
    }

    /**
     * Keeps scanBleCache, keyed by colon-free MAC, in step with scan results. A provisioned result
     * whose MAC is saved is cached unless it is already present, so the first wrapper stays. An
     * unprovisioned result is removed. Both checks run inside the loop over saved devices, so an
     * empty table changes nothing, and a provisioned result that was never saved is neither added
     * nor removed. The table is read from the database on every result.
     */
    fun filterProvisionedBle(bean: ExtendedBleDevice) {
        val curDeviceMac = bean.deviceMac.replace(":", "")
        val listBle = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        listBle.forEach {
            if (bean.isProvisioned && curDeviceMac == it.bleMAC) {
                if (!scanBleCache.containsKey(curDeviceMac)) {
                    scanBleCache[curDeviceMac] = bean
                    Log.d(TAG, "add exit ExtendedBleDevice mac:$curDeviceMac")
                }
                return@forEach
            }
            if (scanBleCache.containsKey(curDeviceMac) && !bean.isProvisioned) {
                scanBleCache.remove(curDeviceMac)
                Log.d(TAG, "ble remove ExtendedBleDevice mac:$curDeviceMac")
            }
        }
        LogUtil.d(TAG, "filterProvisionedBle scanBleCache:${scanBleCache}")
    }

    /**
     * The entry point for normal connects. It returns while isConnecting is true, tears down any
     * current device with disconnectAllDevice, then connects the wrapped BleDevice with a
     * ConnectBleGattCallback carrying retryConn. disconnectAllDevice also clears the message
     * queue, so pending messages are dropped whenever a current device is replaced.
     */
    fun connectBle(
        connectBleDevice: ExtendedBleDevice,
        connectCallback: BleConnectCallBack?,
        retryConn: Int,
    ) {
        LogUtil.d(
            "Nickel",
            "connectBle name=${connectBleDevice.deviceName},isConnecting=$isConnecting,mac=${connectBleDevice.deviceMac},retryConn=$retryConn"
        )
        if (isConnecting) {
            return
        }
        // 先断开所有设备
        if (connectDevice != null) {
            LogUtil.e("UpgradeDevice", "disconnectAllDevice 3")
            disconnectAllDevice()
        }
        // 再重新连接蓝牙
        BleManager.getInstance().connect(
            connectBleDevice.bledevice,
            ConnectBleGattCallback(connectBleDevice, retryConn, connectCallback)
        )
    }

    /**
     * The provisioning connect. It has the same guard and teardown as connectBle, but no retry
     * budget, and uses ProvisioningConnectGattCallback.
     */
    fun provisioningConnectBle(
        connectBleDevice: ExtendedBleDevice,
        connectCallback: BleConnectCallBack?
    ) {
        LogUtil.d(
            "Nickel",
            "connectBle name=${connectBleDevice.deviceName},isConnecting=$isConnecting,mac=${connectBleDevice.deviceMac}"
        )
        if (isConnecting) {
            return
        }
        // 先断开所有设备
        if (connectDevice != null) {
            LogUtil.e("UpgradeDevice", "disconnectAllDevice 3")
            disconnectAllDevice()
        }
        // 再重新连接蓝牙
        BleManager.getInstance().connect(
            connectBleDevice.bledevice,
            ProvisioningConnectGattCallback(connectBleDevice, connectCallback)
        )
    }

    /**
     * The update path stops any scan and starts a library scan with UpdateDeviceScanCallback. It
     * bypasses scanBleDevice, so neither mScanCallback nor scanBleCache is touched.
     */
    fun connectUpdateDevice(macHasDot: String, reTryNum: Int, callback: BleGattCallback, notUpgradeModeCallback: (() -> Unit)? = null) {
        stopScan()
        BleManager.getInstance().scan(UpdateDeviceScanCallback(macHasDot, notUpgradeModeCallback, callback, reTryNum))
    }

    /**
     * Sends a MAC list with a device count of 1. On success it re-reads the characteristics of
     * connectDevice, subscribes to notifications, then reports the connection to callback, passing
     * gatt and status through. On failure it resends while retryNum is above 0. With retryNum 2
     * there are three attempts in all, after which every link is dropped.
     */
    fun sendUpdateMacList(
        byteMac: ByteArray, retryNum: Int, gatt: BluetoothGatt?,
        status: Int, callback: BleGattCallback
    ) {
        BleMessageManager2.sendMessageMacList(byteMac, 1, object : BleMessageCallBack {
            override fun onSendSuccess(receiveData: ByteArray) {
                LogUtil.d("UpgradeDevice", "sendUpdateMacList")
                initConnectAttrs(connectDevice)
                initNotifyReceive()

                callback.onConnectSuccess(connectDevice, gatt, status)
            }

            override fun onSendFailed(exception: BleException?) {
                if (retryNum > 0) {
                    sendUpdateMacList(byteMac, retryNum - 1, gatt, status, callback)
                } else {
                    disconnectAllDevice()
                }
            }
        })
    }

    /**
     * With no current device, the message queue is cleared and the failure is posted on the main
     * dispatcher. Otherwise the data is written to the cached write characteristic. If Bluetooth
     * is off, or initConnectAttrs has not found that characteristic, no callback fires. Both write
     * outcomes are delivered on the main dispatcher, and a null justWrite is replaced by the full
     * data.
     */
    fun sendBleMessage(data: ByteArray, callBack: BleMessageCallBack?) {
        LogUtil.d("UpgradeDevice", "sendBleMessage data = ${MeshParserUtils.bytesToHex(data, false)}")
        if (connectDevice == null) {
            BleMessageManager2.clearMessageList()
            LogUtil.d(TAG, "connectDevice == null")
            launch(Dispatchers.Main) {
                LogUtil.d(TAG, "sendBleMessage failed data = ${MeshParserUtils.bytesToHex(data, false)}")
                callBack?.onSendFailed(
                    OtherException("设备离线")
                )
            }
            return
        }
        if (BleManager.getInstance().isBlueEnable) {
            writeCharacteristic?.let {
                BleManager.getInstance().write(
                    connectDevice!!,
                    it.service.uuid.toString(),
                    it.uuid.toString(),
                    data,
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                            launch(Dispatchers.Main) {
                                callBack?.onSendSuccess(justWrite ?: data)
                            }
                        }

                        override fun onWriteFailure(exception: BleException?) {
                            launch(Dispatchers.Main) {
                                callBack?.onSendFailed(exception)
                            }

                        }
                    }
                )
            }
        }
    }

    /**
     * Subscribes to one characteristic and passes every notification to parseDeviceMessage.
     * Success or failure of the subscription itself is not reported.
     */
    fun notifyReceiveData(bleDevice: BleDevice, serviceUuid: String, uuid: String) {
        BleManager.getInstance().notify(
            bleDevice, serviceUuid,
            uuid,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                }

                override fun onNotifyFailure(exception: BleException?) {
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                    LogUtil.d("UpgradeDevice", "onCharacteristicChanged: " + MeshParserUtils.bytesToHex(data, false))
                    parseDeviceMessage(data)
                }
            }
        )
    }

    /**
     * Frames under 7 bytes are dropped here, and frames under 8 bytes in checkDataSumRight. Only
     * frames with a valid checksum reach BleMessageManager2, queued on the main dispatcher with
     * the same array as both arguments.
     */
    fun parseDeviceMessage(data: ByteArray?) {
        LogUtil.d("Nickel", "onNotify onCharacteristicChanged:${MeshParserUtils.bytesToHex(data, false)}")
        if (data == null || data.size < 7) {
            return
        }
        if (checkDataSumRight(data)) {
            launch(Dispatchers.Main) {
                BleMessageManager2.addMessage(data, data)
            }
        }
    }

    /**
     * 校验和等于第1位到倒数第3位所有字节之和的低8位
     */
    fun checkDataSumRight(byteArray: ByteArray): Boolean {
        var isRight = true
        if (byteArray.size == 0) return false
        if (byteArray.size < 8) return false
        // Byte 5 is the payload length. The payload runs from index 6 up to the two trailing
        // bytes. Example: a 10-byte frame has a 2-byte payload (indices 6 and 7), so byte 5 must
        // be 2.
        val len = byteArray[5].toInt() and 0xff
        val data = byteArray.copyOfRange(6, byteArray.size - 2)
        Log.d(TAG, "checkDataSumRight length=${len},size=${data.size},and size=${data.size and 255}")
        if (len != (data.size and 255)) {
            return false
        }
        val dataSum = byteArray.copyOfRange(1, byteArray.size - 2)
        // Kotlin bytes are signed, so the checksum byte arrives as -128..127. Masking a negative
        // value gives its unsigned form: 0xF0 reads as -16 and becomes 240.
        var checkSum = byteArray[byteArray.size - 2].toInt()
        if (checkSum > 255 || checkSum < 0) {
            checkSum = checkSum and 255;
        }
        // ByteArray.sum adds signed values, but masking the total with 255 gives the same low 8
        // bits as an unsigned sum. Example: bytes F0 20 01 10 sum to -16+32+1+16 = 33, and the
        // unsigned total 289 masked with 255 is also 33.
        var sum = dataSum.sum()
        var checkTempSum = sum
        if (sum > 255 || sum < 0) {
            checkTempSum = sum and 255
        }

        Log.d(TAG, "sum=$sum,checkSum=$checkSum,checkTempSum=$checkTempSum")
        if (checkTempSum != checkSum) {
            isRight = false
        }
        if (!isRight) {
            Log.d(TAG, "校验和错误,指令：${MeshParserUtils.bytesToInt(byteArray[7], byteArray[6]).toHexString()}")
        }
        return isRight
    }

    /**
     * Concatenates each saved MAC as raw bytes in list order. Colons are removed, the text is
     * split into two-character hex pairs, and each pair is parsed in base 16 and narrowed to a
     * byte, so FF becomes -1 with the same bits. A 12-digit MAC gives 6 bytes. A non-hex pair
     * throws NumberFormatException, and an empty list gives an empty array.
     */
    fun getAllDeviceMacArray(list: MutableList<BleConnectedBean>): ByteArray {
        var arrayMac: ByteArray = ByteArray(0)
        list.forEach { savedDevice ->
            val temp = savedDevice.bleMAC.replace(":", "").windowed(2, 2).map { it.toInt(16).toByte() }.toByteArray()
            Log.d(TAG, "getAllDeviceMacArray arrayMac=${MeshParserUtils.bytesToHex(temp, false)}")
            arrayMac = arrayMac.plus(temp)
        }
        return arrayMac
    }

    /**
     * Stores the device with its MAC stripped of colons, the form that filterProvisionedBle, the
     * scan-and-connect methods and the main-point methods compare against. It also records RSSI,
     * type, the main flag and the current time in milliseconds. A null device saves nothing.
     */
    fun saveBleBean(bleDevice: BleDevice?, deviceIdType: Int, isMainDevice: Boolean = false) {
        if (bleDevice != null) {
            val connectedBean = BleConnectedBean()
            connectedBean.bleName = bleDevice.name
            connectedBean.bleMAC = bleDevice.mac.replace(":", "")
            connectedBean.rssi = bleDevice.rssi
            connectedBean.isMainDevice = isMainDevice
            connectedBean.deviceIdType = deviceIdType
            connectedBean.theLastConnectedTime = System.currentTimeMillis()
            BLEConnectedDBUtils.insertBleConnectedBean(connectedBean)
        }
    }

    /**
     * Reads the current device's RSSI and only logs it. A failed read, or no current device,
     * produces no log or callback.
     */
    fun readConnectedDeviceRssi() {
        connectDevice?.let { it ->
            BleManager.getInstance().readRssi(it, object : BleRssiCallback() {
                override fun onRssiFailure(exception: BleException?) {
                }

                override fun onRssiSuccess(rssi: Int) {
                    Log.d(TAG, "readConnectedDeviceRssi name:${it.name},rssi=$rssi")
                }
            })
        }
    }
}
