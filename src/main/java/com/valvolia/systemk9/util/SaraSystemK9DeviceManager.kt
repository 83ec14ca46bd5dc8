/*
 * Keeps an in-memory list of mesh devices in step with messages arriving over BLE. After
 * initManager registers this object as the BLE receiver, onBleDataReceive reads a two-byte command
 * id from each payload, finds the device by its serial in systemDeviceList, updates its attributes
 * and online time, and notifies the registered listeners. Firmware upgrade replies are also passed
 * to K9OtaCore, and other known ids go to BleMessageManager2's pending-message check. A polling
 * loop started by startCheckHeart marks devices online or offline from the age of lastOnLineTime
 * and hands the result to listeners on the main thread. onDestroyListener reverses initManager and
 * stops that loop.
 */
package com.valvolia.systemk9.util

import android.util.Log

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.OnSaraSysFirmwareUpgradeListener
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ota.utils.OtaUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single process-wide instance whose own launch calls run on MainScope, so a launch without a
 * dispatcher runs on the main thread.
 */
object SaraSystemK9DeviceManager : CoroutineScope by MainScope(), BleMessageReceiver {
    const val TAG = "SaraSystemK9DeviceManager"
    var currentDevice: SaraSystemBaseK9Device? = null
    private var mainDeviceMac: String? = null
    var frequencyScanRX: SysMeshRxDevice? = null//扫描频率

    /**
     * Copy-on-write list, so the polling coroutine and BLE callbacks can iterate it while other
     * threads add or remove devices without a ConcurrentModificationException; lookups by serial
     * go through getDeviceIndex.
     */
    val systemDeviceList: MutableList<SaraSystemBaseK9Device> = CopyOnWriteArrayList()
    var systemDeviceMap: HashMap<SaraSystemBaseK9Device, Int> = hashMapOf()
    val timeCoderUtils = TimeCoderUtils()


    var mScanFrequencyTxDeviceList: MutableList<SysMeshTxDevice> = arrayListOf()
    var mScanFrequencyRxDeviceList: MutableList<SysMeshRxDevice> = arrayListOf()
    var mScanFrequencyTxRemindDeviceList: MutableList<SysMeshTxDevice> =
        arrayListOf()


    val FAKE_CONNECTION_NORMAL = 0  // 已经通信，正常模式
    val FAKE_CONNECTION_TIME_OUT = 1 // 模拟连接模式
    val FAKE_CONNECTION_KEEP = 2 // 模拟连接模式

    const val FAKE_CONNECTION_TIME = 12000L


    var mFakeConnectionState = FAKE_CONNECTION_NORMAL//模拟连接状态

    /**
     * Created with a count of one, so a single countDown releases every thread waiting on it.
     */
    var mBleDisableReconnectedCountDownLatch = CountDownLatch(1)
    val timeCodeListeners: MutableList<TimeCoderUtils.TimeCodeListener> = mutableListOf()
    var onSaraSysDeviceListUpdateListeners: MutableList<OnSaraSysDeviceListUpdateListener> =
        mutableListOf()
    var saraSysFirmwareUpgradeListeners: MutableList<OnSaraSysFirmwareUpgradeListener> =
        mutableListOf()
    /**
     * Overwritten with the list size on each polling tick that does work, and used to size
     * heartBeatTime.
     */
    var deviceNum = 10
    /**
     * Offline threshold in milliseconds; the polling loop replaces this starting value with 12000
     * or deviceNum * 450 before comparing.
     */
    var heartBeatTime: Long = 6000
    /**
     * Pause in milliseconds between polling ticks.
     */
    var checkHeartTime: Long = 1000
    /**
     * Also the amount by which setAllDeviceOnlineState moves lastOnLineTime forward or back.
     */
    val HEART_TIMEOUT = 12000L
    /**
     * Included in the polling loop's log line.
     */
    var checkOnline = false // 检测是否开启
    var masterTimeCodeStatus = false
    var allDeviceDeleteStatus = false

    /**
     * The value set here can be replaced later: getMainNodeDeviceMac overwrites it when a device
     * is connected and sets it to an empty string when none is.
     */
    public fun setMainNodeMac(mac:String){
        this.mainDeviceMac = mac
    }

    /**
     * 初始化
     */
    fun initManager() {
        // Fans each time code from the single TimeCoderUtils callback out to every listener added
        // through registerTimeCodeListener; onDestroyListener sets this callback back to null.
        timeCoderUtils.timeCodeListener = object : TimeCoderUtils.TimeCodeListener {
            override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
                timeCodeListeners.forEach { listener ->
                    listener.onTimeCodeBack(timeText, list, fpFloat)
                }
            }
        }
        // From here on BleConnectManager calls onBleDataReceive for incoming mesh messages;
        // onDestroyListener is the matching unregister.
        BleConnectManager.registerBleMessageReceiver(this)
    }


    /**
     * Sends notifyAllDevicesChangedInfoPrepare, addressed to serial 255 with no payload, on
     * Dispatchers.IO so the caller is not blocked; it runs when a heartbeat shows a device that
     * had timed out or gone offline.
     */
    private fun requestDeviceInfo() {
        launch(Dispatchers.IO) {
            BleMessageManager2.sendMessageToMesh(
                255,
                MeshCommand.notifyAllDevicesChangedInfoPrepare,
                null
            )
        }
    }


    /**
     * 接受广播data
     *
     * @param deviceSerial 设备序号
     * @param dataType 消息类型
     * @param serialNum 数据包序列号
     * @param payloadArray 负载数据
     * @param originArray 原始数据
     */
    override fun onBleDataReceive(
        deviceSerial: Int, dataType: Int, serialNum: Int,
        payloadArray: ByteArray,
        originArray: ByteArray
    ) {
        Log.d(
            "MeshDebug",
            "onBleDataReceive Manager deviceSerial=${deviceSerial},dataType=${Integer.toHexString(
                dataType
            )},--${BleMessageManager2.getCommandTypeStr(
                Integer.toHexString(dataType)
            )} serialNum=${
                Integer.toHexString(
                    serialNum
                )
            }, array:${MeshParserUtils.bytesToHex(payloadArray, false)}"
        )
        // Shorter payloads cannot hold the two-byte command id plus the byte at index 2, and the
        // later slices start at index 3 or 4.
        if (payloadArray.size < 3) return
        // Built from payload[0] and payload[1], with payload[1] passed first; for heartbeat
        // packets payload[0] is also tested on its own as a marker.
        val commandId =
            MeshParserUtils.bytesToInt(payloadArray[1], payloadArray[0]);
        if (dataType == BleMessageManager2.BLE_ACK_PROVISION ||
            dataType == BleMessageManager2.BLE_HEART
        ) {
            // Only heartbeat or provision-ack payloads whose first byte is 0x02 carry the presence
            // table; other packets of these two types are ignored.
            if (payloadArray[0] == 0x02.toByte()) {
                // Bytes from index 3 onward form a table indexed by deviceSerial: an 8-byte
                // payload gives 5 entries, so serials 0 to 4 can be checked and the range test
                // below skips any higher serial.
                val indexArray = payloadArray.copyOfRange(3, payloadArray.size)
                for (device in systemDeviceList) {
                    if (device.deviceSerial >= 0 && device.deviceSerial < indexArray.size){
                        // An entry of 1 marks the device as heard; any other value leaves its
                        // state alone, so the polling loop ages it out.
                        if (indexArray[device.deviceSerial].toInt() == 1) {
                            // Tested before setDeviceOnLineTime sets isOnLine, so a device
                            // returning from timeout or offline triggers a fresh info request;
                            // each such device in one packet sends its own request.
                            if (device.isHeartBeatTimeout || !device.isOnLine) {
                                requestDeviceInfo()
                            }
                            setDeviceOnLineTime(device)
                            // The first heard device ends fake connection mode, and clearing the
                            // flag makes the stop event post only once.
                            if (getIsFakeConnection()) {
                                setIsFakeConnection(false)
                                LiveEventBus.get<Any>("MESH_STOP_FAKE_CONNECTION").postAcrossProcess("")
                            }
                        }
                    }
                }
            }
        } else if (dataType == BleMessageManager2.BLE_REQUEST_USER ||
            dataType == BleMessageManager2.BLE_ACK_USER ||
            dataType == BleMessageManager2.BLE_DATA_UPDATE ||
            dataType == BleMessageManager2.BLE_REC_DATA ||
            dataType == BleMessageManager2.BLE_SYNC_TIMECODE
        ) {
            LogUtil.d("MeshDebug", " SaraSystemK9DeviceManager onBleDataReceive commandId =${Integer.toHexString(commandId)}")
            // Firmware upgrade replies: listeners get the payload from index 4 onward, and the
            // same ids are handled again by K9OtaCore in the block after this chain.
            if (commandId == OtaUtils.appUpgradeFileBootloader
                || commandId == OtaUtils.appUpgradeFileSendAck
                || commandId == OtaUtils.appUpgradeFileNoAck
                || commandId == OtaUtils.appUpgradeFileVerification
                || commandId == OtaUtils.appUpgradeFileSendComplete
            ) {
                Log.d(TAG, "onMeshDataReceive 升级数据")
                val index =
                    getDeviceIndex(deviceSerial)
                // An unknown serial returns from the whole method, so neither the OTA forwarding
                // nor the pending-message check below runs for it; every branch of this chain does
                // the same.
                if (index < 0) return
                val device = systemDeviceList[index]
                val indexData =
                    if (payloadArray.size > 4) payloadArray.copyOfRange(4, payloadArray.size) else ByteArray(0)
                saraSysFirmwareUpgradeListeners.forEach { listener ->
                    listener.onDeviceFirmwareUpgradeChanged(
                        device,
                        SysContant.TYPE_RX,
                        commandId,
                        indexData
                    )
                }
            } else if (RxMeshCommand.mapUpdateCommand.containsKey(commandId)) {
                val cmdName = RxMeshCommand.mapUpdateCommand[commandId]
                LogUtil.d(
                    "MeshDebug",
                    "RxMeshCommand.mapUpdateCommand.containsKey(${Integer.toHexString(commandId)})  rx ack " + cmdName + " ,deviceSerial" + deviceSerial
                )
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                // Any recognised reply counts as a sign of life, even when the device type does
                // not match the check below.
                setDeviceOnLineTime(systemDeviceList[index])
                val dev1 = systemDeviceList[index]
                // Attributes are parsed only into RX devices; a reply from another type still
                // refreshes online time, but no listener is told.
                if (dev1 is SysMeshRxDevice) {
                    RxMeshCommand.updateRxAttributes(commandId, payloadArray, dev1)

                    // Value bytes start after the command id and the byte at index 2; a payload of
                    // exactly 3 bytes gives listeners an empty array.
                    val deviceBackValue =
                        if (payloadArray.size > 3) payloadArray.copyOfRange(3, payloadArray.size) else ByteArray(0)
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_RX,
                        commandId,
                        deviceBackValue
                    )
                }

            } else if (TxMeshCommand.mapTXUpdateCommand.containsKey(commandId)) {
                val cmdName = TxMeshCommand.mapTXUpdateCommand[commandId]
                LogUtil.d("MeshDebug", "onMeshDataReceive tx : $cmdName ,deviceSerial$deviceSerial")
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                setDeviceOnLineTime(systemDeviceList[index])
                val dev1 = systemDeviceList[index]
                if (dev1 is SysMeshTxDevice) {
                    // The parser writes the decoded values into dev1, the same object listeners
                    // receive next.
                    TxMeshCommand.updateTxAttributes(commandId, payloadArray, dev1)
                    val deviceBackValue =
                        if (payloadArray.size > 3) payloadArray.copyOfRange(3, payloadArray.size) else ByteArray(0)
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_TX,
                        commandId,
                        deviceBackValue,
                    )
                }

            } else if (TxMeshCommand.mapXTXUpdateCommand.containsKey(commandId)) {
                val cmdName = TxMeshCommand.mapXTXUpdateCommand[commandId]
                LogUtil.d("MeshDebug", "onMeshDataReceive xtx : $cmdName ,deviceSerial$deviceSerial")
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                setDeviceOnLineTime(systemDeviceList[index])
                val dev1 = systemDeviceList[index]
                if (dev1 is SysMeshTxDevice) {
                    // Same parser as the TX branch with isXTX = true, and listeners are told the
                    // type TYPE_XTX instead of TYPE_TX.
                    TxMeshCommand.updateTxAttributes(commandId, payloadArray, dev1, isXTX = true)
                    val deviceBackValue =
                        if (payloadArray.size > 3) payloadArray.copyOfRange(3, payloadArray.size) else ByteArray(0)
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_XTX,
                        commandId,
                        deviceBackValue
                    )
                }

            } else if (commandId == TxMeshCommand.txGetAudioFile) {
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                val dev1 = systemDeviceList[index]
                setDeviceOnLineTime(systemDeviceList[index])
                if (dev1 is SysMeshTxDevice) {
                    // Audio file replies are parsed with deviceSerial passed along; listeners
                    // receive the bytes from index 4 onward.
                    TxMeshCommand.parseRecordFile(deviceSerial, payloadArray, dev1)
                    val indexData =
                        if (payloadArray.size > 4) payloadArray.copyOfRange(4, payloadArray.size) else ByteArray(
                            0
                        )
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_TX, TxMeshCommand.txGetAudioFile, indexData
                    )
                }
            } else if (commandId == TxMeshCommand.XTX_GET_AUDIO_FILE) {
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                val dev1 = systemDeviceList[index]
                setDeviceOnLineTime(systemDeviceList[index])
                if (dev1 is SysMeshTxDevice) {
                    TxMeshCommand.parseRecordFile(
                        deviceSerial,
                        payloadArray,
                        dev1,
                        isXTX = true
                    )
                    val indexData =
                        if (payloadArray.size > 4) payloadArray.copyOfRange(4, payloadArray.size) else ByteArray(
                            0
                        )
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_XTX,
                        TxMeshCommand.XTX_GET_AUDIO_FILE,
                        indexData
                    )
                }
            } else if (commandId == TxMeshCommand.txGetAudioFileNew) {
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                val dev1 = systemDeviceList[index]
                setDeviceOnLineTime(systemDeviceList[index])
                if (dev1 is SysMeshTxDevice) {
                    TxMeshCommand.parseRecordFileList(deviceSerial, payloadArray, dev1)
                }
                // Unlike the other branches, this notification runs whatever the device type,
                // always with an empty array, so any data lies only in what parseRecordFileList
                // stored on the device.
                updateSingleDevice(
                    systemDeviceList[index],
                    SysContant.TYPE_TX,
                    TxMeshCommand.txGetAudioFileNew,
                    ByteArray(0)
                )
            } else if (commandId == TxMeshCommand.XTX_GET_AUDTO_FILE_NEW) {
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                val dev1 = systemDeviceList[index]
                setDeviceOnLineTime(systemDeviceList[index])
                if (dev1 is SysMeshTxDevice) {
                    TxMeshCommand.parseRecordFileList(
                        deviceSerial,
                        payloadArray,
                        dev1,
                        isXTX = true
                    )
                }
                // Same pattern as the TX list branch: listeners are notified for any device type
                // and get no bytes.
                updateSingleDevice(
                    systemDeviceList[index],
                    SysContant.TYPE_XTX,
                    TxMeshCommand.XTX_GET_AUDTO_FILE_NEW,
                    ByteArray(0)
                )
            } else if (commandId == TxMeshCommand.txDeleteRecordFile) {
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                val dev1 = systemDeviceList[index]
                setDeviceOnLineTime(systemDeviceList[index])
                if (dev1 is SysMeshTxDevice) {
                    // Delete replies pass listeners the whole payload, command id bytes included,
                    // unlike the sliced arrays of the other branches.
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_TX,
                        TxMeshCommand.txDeleteRecordFile,
                        payloadArray
                    )
                }
            } else if (commandId == TxMeshCommand.XTX_DELETE_RECORD_FILE) {
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                val dev1 = systemDeviceList[index]
                setDeviceOnLineTime(systemDeviceList[index])
                if (dev1 is SysMeshTxDevice) {
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_XTX,
                        TxMeshCommand.XTX_DELETE_RECORD_FILE,
                        payloadArray
                    )
                }
            } else if (TcMeshCommand.mapUpdateCommand.containsKey(commandId)) {
                val cmdName = TcMeshCommand.mapUpdateCommand[commandId]
                Log.d(TAG, "onMeshDataReceive tc ack $cmdName ,deviceSerial$deviceSerial")
                val index = getDeviceIndex(deviceSerial)
                if (index < 0) return
                setDeviceOnLineTime(systemDeviceList[index])
                val dev1 = systemDeviceList[index]
                Log.d(
                    TAG,
                    "onMeshDataReceive index=" + index + ",deviceTC=" + dev1.deviceName + ",deviceTC=" + dev1.pid + ",deviceAliasName=" + dev1.deviceAliasName + ",deviceTC=" + dev1.mac
                )
                if (dev1 is SysMeshTcDevice) {
                    // Parses into dev1, so the timeCodeModel logged next already reflects this
                    // reply.
                    TcMeshCommand.parseUpdateTcAttributes(commandId, payloadArray, dev1)
                    val deviceBackValue =
                        if (payloadArray.size > 3) payloadArray.copyOfRange(3, payloadArray.size) else ByteArray(0)
                    Log.d(
                        TAG,
                        " systemDeviceList[index] timeCodeModel :" + (systemDeviceList[index] as SysMeshTcDevice).timeCodeModel
                    )
                    updateSingleDevice(
                        systemDeviceList[index],
                        SysContant.TYPE_TC,
                        commandId,
                        deviceBackValue
                    )
                }

            }

            // Runs after the dispatch chain for every command that got this far, so upgrade
            // replies reach both the listeners above and K9OtaCore, which gets the full payload
            // and the connected device; with no device connected nothing is forwarded.
            if (commandId == OtaUtils.appUpgradeFileBootloader
                || commandId == OtaUtils.appUpgradeFileSendAck
                || commandId == OtaUtils.appUpgradeFileNoAck
                || commandId == OtaUtils.appUpgradeFileVerification
                || commandId == OtaUtils.appUpgradeFileSendComplete
            ) {
                LogUtil.d("UpgradeDevice", "=====升级指令====")
                val dev = BleConnectManager.connectDevice
                dev?.let { K9OtaCore.recK9DeviceAck(it, payloadArray) }
            } else {
                //其它指令处理
                Log.d(
                    TAG,
                    "serialNum=" + serialNum + " , commandIdHexStr=" + Integer.toHexString(
                        commandId
                    ) + ", messageCommandMap=" + BleMessageManager2.messageCommandMap
                )
                // Only ids found among the values of messageCommandMap are matched against pending
                // sends, using serialNum and deviceSerial; other ids end here.
                if (BleMessageManager2.messageCommandMap.containsValue(commandId)) {
                    Log.d(
                        TAG,
                        "serialNum=" + serialNum + " , commandId=" + Integer.toHexString(
                            commandId
                        )
                    )
                    BleMessageManager2.checkMessageQueueWithData(
                        commandId,
                        serialNum,
                        deviceSerial,
                        payloadArray
                    )
                }
            }
        }
    }


    /**
     * Marks the device as live by clearing the reset flag, setting isOnLine and moving
     * lastOnLineTime to now only if now is later. setAllDeviceOnlineState can put lastOnLineTime
     * 12 s in the future; the gap is then negative, about -12000 right after, and that future time
     * is kept. Returns the gap, or 0 for null; callers here ignore it.
     */
    private fun setDeviceOnLineTime(targetDevice: SaraSystemBaseK9Device?): Long {
        val currentTime = System.currentTimeMillis()
        targetDevice?.let {
            targetDevice.isBlueToothReset = false
            targetDevice.isOnLine = true
            val duration = currentTime - targetDevice.lastOnLineTime
            if (duration > 0) {
                //新的时间大于原来的时间
                targetDevice.lastOnLineTime = currentTime
            }
            return duration
        }
        return 0L
    }




    /**
     * Asks a TX (or XTX) for its full info, so that its detail page shows what the device holds.
     */
    fun initTxDevice(device: SaraSystemBaseK9Device) {
        // XTX devices get XTX_INFO and every other type gets txInfo, sent to the device's own
        // serial with no payload.
        val cmd = if (device.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_INFO else TxMeshCommand.txInfo
        BleMessageManager2.sendMessageToMesh(device.deviceSerial, cmd, null)
    }

    /**
     * Overwrites the stored MAC on each call: when connected it becomes the connected device's MAC
     * with the colons removed, so "AA:BB:CC" becomes "AABBCC"; when disconnected it becomes an
     * empty string. If connected but connectDevice is null, the earlier value is returned
     * unchanged.
     */
    fun getMainNodeDeviceMac(): String? {
        if (BleConnectManager.isConnect()) {
            BleConnectManager.connectDevice?.let {
                mainDeviceMac = it.mac.replace(":", "")
            }
        } else {
            mainDeviceMac = ""
        }
        return mainDeviceMac
    }


    /**
     * Adding the same listener twice is ignored, so each listener is called once per time code.
     */
    fun registerTimeCodeListener(listener: TimeCoderUtils.TimeCodeListener) {
        if (!timeCodeListeners.contains(listener)) {
            timeCodeListeners.add(listener)
            Log.d(
                TAG,
                "registerTimeCodeListener listener: " + listener.hashCode() + ",simpleName: " + listener.javaClass.simpleName
            )
        }
        Log.d(TAG, "registerTimeCodeListener : " + timeCodeListeners.size)
    }

    fun removeTimeCodeListener(listener: TimeCoderUtils.TimeCodeListener) {
        Log.d(TAG, "removeTimeCodeListener before : " + timeCodeListeners.size)
        timeCodeListeners.remove(listener)
        Log.d(TAG, "removeTimeCodeListener after : " + timeCodeListeners.size)
    }


    /**
     * Duplicate adds are ignored, as for time code listeners.
     */
    fun registerSaraSysDeviceListListener(listener: OnSaraSysDeviceListUpdateListener) {
        if (!onSaraSysDeviceListUpdateListeners.contains(listener)) {
            onSaraSysDeviceListUpdateListeners.add(listener)
        }
    }

    fun unRegisterSaraSysDeviceListListener(listener: OnSaraSysDeviceListUpdateListener) {
        onSaraSysDeviceListUpdateListeners.remove(listener)
    }

    /**
     * No duplicate check here, unlike the other register methods: a listener added twice gets each
     * upgrade event twice, and one remove call takes out only one copy.
     */
    fun registerSaraSysFirmwareUpgradeListener(listener: OnSaraSysFirmwareUpgradeListener) {
        saraSysFirmwareUpgradeListeners.add(listener)
    }

    fun unRegisterSaraSysFirmwareUpgradeListener(listener: OnSaraSysFirmwareUpgradeListener) {
        saraSysFirmwareUpgradeListeners.remove(listener)
        Log.d(
            TAG,
            "unRegisterSaraSysDeviceListListener : " + onSaraSysDeviceListUpdateListeners.size
        )
    }

    /**
     * Volatile so the polling loop on a background thread sees stopCheckTimeOut's write without
     * taking the lock.
     */
    @Volatile
    private var mIsCheck: Boolean = false
    /**
     * Raised on each start; a loop keeps the value it started with and leaves once this moves on,
     * so after a quick stop and start the old loop finishes its current tick and then exits,
     * leaving a single loop.
     */
    @Volatile
    private var mCheckGeneration: Int = 0
    /**
     * Read and written under mIsFakeConnectionLock through the getter and setter below.
     */
    private var mIsFakeConnection: Boolean = false

    /**
     * Waits 50 ms on the main scope, then starts the polling loop only if none is marked running;
     * calls made while a loop runs do nothing.
     */
    fun startCheckHeart() {
        launch {
            delay(50)
            synchronized(mCheckLock) {
                if (!mIsCheck) {
                    mIsCheck = true
                    mCheckGeneration++
                    updateDeviceOnlineMap()
                }
            }
        }
    }

    private val mCheckLock = Any()

    /**
     * Clearing the flag lets the loop exit at its next condition check, which comes after the
     * current tick, up to one checkHeartTime plus that tick's work.
     */
    fun stopCheckTimeOut() {
        synchronized(mCheckLock) {
            mIsCheck = false
        }
    }

    private var mIsFakeConnectionLock = Any()

    fun getIsFakeConnection(): Boolean {
        synchronized(mIsFakeConnectionLock) {
            return mIsFakeConnection
        }
    }

    fun setIsFakeConnection(flag: Boolean) {
        synchronized(mIsFakeConnectionLock) {
            mIsFakeConnection = flag
        }
    }

    /**
     * 定时检测设备是否在线的方法
     */
    private fun updateDeviceOnlineMap() {
        // Taken before launching, so this loop recognises only its own start.
        val generation = mCheckGeneration
        // Runs on GlobalScope's default dispatcher, not on this object's MainScope, so only
        // mIsCheck and the generation end it.
        GlobalScope.launch {
            while (mIsCheck && generation == mCheckGeneration) {

                LogUtil.d(
                    TAG,
                    "updateDeviceOnlineMap checkOnline=" + checkOnline + " ,isProvisioning=" + BleConnectManager.isProvisioning + ",heartBeatTime=" + heartBeatTime + " mIsFakeConnection = " + mIsFakeConnection + " ,size=" + systemDeviceList.size
                )
                delay(checkHeartTime)
                BleConnectManager.readConnectedDeviceRssi()
                    // No online or offline decisions are made while provisioning or when the list
                    // is empty; the RSSI read above still happens each tick.
                    if (!BleConnectManager.isProvisioning && systemDeviceList.size > 0) {
                        val sb = ArrayList<String>()
                        deviceNum = systemDeviceList.size
                        // Below 26 devices the threshold is 12000 ms; from 26 on it is deviceNum *
                        // 450, so 30 devices give 13500 ms and exactly 26 give 11700 ms.
                        heartBeatTime = if (deviceNum < 26) {
                            HEART_TIMEOUT
                        } else {
                            (deviceNum * 50 * 3 * 3).toLong()
                        }
                        // Both branches below add the device, so the map holds every device keyed
                        // by serial, not only offline ones; a later device with the same serial
                        // replaces an earlier one.
                        val offlineMap = LinkedHashMap<Int, SaraSystemBaseK9Device>()
                        val currentTime = System.currentTimeMillis()
                        systemDeviceList.forEach {
                            val duration = (currentTime - it.lastOnLineTime)
                            // Set after 3 s of silence, well before the offline threshold;
                            // onBleDataReceive uses it to request fresh info when the device is
                            // heard again.
                            it.isHeartBeatTimeout = duration >= 3000L
                            if (duration > heartBeatTime) {
                                it.isOnLine = false
                                offlineMap[it.deviceSerial] = it
                                sb.add(it.mac)
                            } else {
                                it.isOnLine = true
                                offlineMap[it.deviceSerial] = it
                            }
                        }
                        // Listeners are called on the main thread; the map is never empty here
                        // because this branch runs only for a non-empty list.
                        if (offlineMap.isNotEmpty()) {

                            launch(Dispatchers.Main) {
                                updateDeviceList(offlineMap)
                            }
                        }
                        if (sb.isNotEmpty()) {
                            // ArrayList.toString gives "[m1, m2]"; stripping the brackets posts
                            // "m1, m2" for the offline devices only.
                            LiveEventBus.get<Any>("BLE_OFFLINE_MAC_LIST").postAcrossProcess(
                                sb.toString()
                                    .replace("[", "")
                                    .replace("]", "")
                                    .trim()
                            )
                            Log.d(
                                TAG,
                                "updateDeviceOnlineMap listMacOffline=" + sb.toString()
                                    .replace("[", "")
                                    .replace("]", "")
                                    .trim()
                            )
                        }
                        Log.d(TAG, "updateDeviceOnlineMap offlineMap=" + offlineMap.size)
                    }
            }
        }
    }



    /**
     * Devices with isBlueToothReset set are skipped in both directions.
     */
    fun setAllDeviceOnlineState(isOnline: Boolean) {
        systemDeviceList?.forEach {
            if (!it.isBlueToothReset) {
                LogUtil.e("MeshDebug", "setAllDeviceOnlineState it.mac = ${it.mac} it.isOnLine = ${it.isOnLine}")
                if (isOnline) {
                    if (it.isOnLine) {
                        // Only devices already online get the extension, 12 s ahead of now, so
                        // with a 12000 ms threshold they stay online for about 24 s without
                        // traffic.
                        it.lastOnLineTime = System.currentTimeMillis() + HEART_TIMEOUT
                    }
                } else {
                    it.isOnLine = false
                    // Backdated by 12 s, so by the next polling tick the gap is already above
                    // 12000 ms.
                    it.lastOnLineTime = System.currentTimeMillis() - HEART_TIMEOUT
                }
            }
        }
    }




    /**
     * Linear search that returns the position of the first device whose deviceSerial matches, or
     * -1, which every caller here treats as an unknown device.
     */
    fun getDeviceIndex(deviceSerial: Int): Int {
        systemDeviceList.forEach {
            if (it.deviceSerial == deviceSerial) {
                return systemDeviceList.indexOf(it)
            }
        }
        return -1
    }

    /**
     * Called from the polling loop on the main thread with the full serial-to-device map.
     */
    fun updateDeviceList(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
        onSaraSysDeviceListUpdateListeners.forEach {
            it.onDeviceListChanged(offlineMap)
        }
    }

    fun updateSingleDevice(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        onSaraSysDeviceListUpdateListeners.forEach {
            // The reset flag is cleared inside the loop, so it changes only when at least one
            // listener is registered.
            device.isBlueToothReset = false
            it.onDeviceItemChanged(device, type, code, dataArray)
        }
    }

    /**
     * Callback shape for receiving a whole device list at once.
     */
    interface UpdateK9DevicesListener {
        fun onUpdateDevices(list: List<SaraSystemBaseK9Device>)
    }


    /**
     * Empties the device list, stops and resets the time coder, stops the polling loop and
     * unregisters from BLE; the listener lists are kept, so a later initManager resumes with them.
     */
    fun onDestroyListener() {
        systemDeviceList.clear()
        timeCoderUtils.stopTask()
        timeCoderUtils.clearTime()
        timeCoderUtils.timeCodeListener = null
        stopCheckTimeOut()
        BleConnectManager.unRegisterBleMessageReceiver(this)
    }

}
