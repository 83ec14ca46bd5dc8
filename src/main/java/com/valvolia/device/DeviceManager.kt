/*
 * Keeps the registry of connected link devices keyed by vid, pid and channel, ages them out when
 * their updates stop, and runs a background queue that reads each device's missing attributes.
 * Update calls such as addCFDLinkDevice, updateCDLinkDeviceDes and the version, name and slice
 * updates write into the shared map and stamp lastOnlineTime. Most of them end with
 * updateCFDLinkDeviceList, which drops devices silent for longer than hbTime times timeOut (at
 * least 5 s) and reports the rest to listeners. Description messages can swap a plain
 * CFDLinkDevice for a model-specific subclass in the map, so callers should look a device up again
 * rather than keep a reference. Attribute reads go through commandQueue and one coroutine drain at
 * a time, guarded by a mutex flag.
 */
package com.valvolia.device

import android.util.Log
import com.valvolia.device.bean.BlinkM1Device
import com.valvolia.device.bean.BlinkMeRXUC
import com.valvolia.device.bean.BoYaAiRecDevice
import com.valvolia.device.bean.BoYaMagicDevice
import com.valvolia.device.bean.BoYaMic2Device
import com.valvolia.device.bean.BoYaMicDevice
import com.valvolia.device.bean.BoYaMiniProDevice
import com.valvolia.device.bean.BoYaMiniXDevice
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.GLinkRxDevice
import com.valvolia.device.bean.MM1AiDevice
import com.valvolia.device.bean.OMic2Device
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalkFPDevice
import com.valvolia.device.bean.WiTalkNeoFpDevice
import com.valvolia.device.bean.WiTalkNeoPPDevice
import com.valvolia.device.bean.WiTalkPPDevice
import com.valvolia.device.utils.LogUtil
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A process-wide singleton whose state is touched from GlobalScope coroutines, the IO scope below
 * and the callers of its public methods at once. For that reason the map is concurrent, the
 * listener list is replaced rather than edited, and the queue is locked on its own monitor.
 */
object DeviceManager {

    private const val TAG = "DeviceManager"
    /**
     * These are multipliers of a device's hbTime, picked by setDeviceOfflineTimeOut types 0, 1 and
     * 2. For example, hbTime 1000 with type 1 gives 1000 * 15 = 15000 ms of silence before expiry.
     */
    const val TIME_OUT_NORMAL = 5
    const val TIME_OUT_LONG = 15
    const val TIME_OUT_LONG_LONG = 15000

    /**
     * While true, updateCFDLinkDeviceList and minusCFDLinkDevice return at once, so no device
     * expires and onDeviceOffline removes nothing. setCFDeviceOfflineByPhysicsPort does not check
     * this flag.
     */
    private var isNotProcessHeartbeat = false //不处理心跳

    /**
     * Keys are "vid+pid+ch_id" in decimal; vid 1, pid 0x53, channel 0 gives "1+83+0". Every
     * lookup, replace and remove in this object builds the key the same way, so a change to the
     * format must be made everywhere at once.
     */
    internal val currentConnectedCFDLinkDevice = ConcurrentHashMap<String, CFDLinkDevice>()
    /**
     * Readers iterate whatever list the field holds at that moment. Register and unregister
     * install a fresh copy, so a callback that registers a listener cannot disturb a loop that is
     * already running.
     */
    @Volatile
    internal var listeners = ArrayList<DeviceManagerListener>()

    /**
     * Multiplier for hbTime in updateCFDLinkDeviceList. The attribute drain raises it to at least 5
     * while it runs and restores the lower value in its finally block.
     */
    internal var timeOut: Int = 3//提供动态改变超时时间

    /**
     * addCFDLinkDevice ignores any device whose vid differs from this value, so it stays 1 until
     * initDeviceList sets another.
     */
    private var mCurrentConnectDeviceVid: Int = 1                     //用于初始化设备保留当前设备的vid

    /**
     * This is the FIFO of devices waiting for the attribute drain. Every access in the drain and
     * enqueue paths holds synchronized(commandQueue).
     */
    internal val commandQueue = LinkedList<CFDLinkDevice>()
    /**
     * True while no drain coroutine runs. It is read and written only inside mutex.withLock, so
     * exactly one launched drain can claim it.
     */
    internal var isCanContinue = true


    /**
     * Replaces whatever was pending with every connected device, then tries to start a drain. If a
     * drain is already running, the new launch returns at once and the running drain picks up
     * these entries through poll.
     */
    fun queryDevicesInfo() {
        synchronized(commandQueue) {
            commandQueue.clear()
            currentConnectedCFDLinkDevice.values.forEach {
                // The values of the map are distinct objects, so this check only matters if the
                // list is later filled from another source.
                if (!commandQueue.contains(it))
                    commandQueue.addLast(it)
            }
        }
        queryDevicesAttributeInfo()
    }

    /**
     * The lookup runs an expiry sweep first. A device that has just gone stale is removed and
     * returns null, and then nothing is queued.
     */
    fun queryDevicesInfo(vid: Int, pid: Int, ch_id: Int) {
        val device = getCFDLinkByID(vid, pid, ch_id)
        device?.let { queryDevicesAttributeInfo(it) }
    }

    fun queryDevicesInfo(device: CFDLinkDevice) {
        queryDevicesAttributeInfo(device)
    }
    /**
     * The check and the add run in one synchronized block, so two callers cannot both enqueue the
     * same device. A drain is started only when the device was really added.
     */
    private fun queryDevicesAttributeInfo(device: CFDLinkDevice) {
        if (synchronized(commandQueue) { !commandQueue.contains(device) && commandQueue.add(device) }) {
            queryDevicesAttributeInfo()
        }
    }

    /**
     * The IO dispatcher runs the blocking native calls off the main thread. The SupervisorJob
     * keeps one failed drain from cancelling later ones.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal val mutex = Mutex()

    /**
     * Loops until the device has no missing attribute or leaves the map. On each pass it asks the
     * device for the attribute type that missingAttribute reports, then waits, polling at a pace
     * set by pid, type and qps, until that type is no longer the missing one.
     */
    internal suspend fun queryDeviceAttributeInfo(cfdLinkDevice: CFDLinkDevice?) {
        // type is the attribute type being waited on; index counts waits; errorIndex counts
        // re-requests of that type. Both counters are reset whenever a new type is requested.
        var type = 0
        var index = 0
        var errorIndex = 0
        // A null device ends the call at once, and the drain moves to the next queued entry.
        val device = cfdLinkDevice ?: return
        // qps 0 is raised to 20 and stored on the device, so every 1000 / qps below has a non-zero
        // divisor; 1000 / 20 = 50 ms.
        if (device.qps == 0) {
            device.qps = 20
        }
        var delayTimeMillis: Long
        while (true) {
            // A device that has left the map, or that has nothing missing, ends the loop through
            // the else branch.
            if (device.missingAttribute() > 0 && device in currentConnectedCFDLinkDevice.values) {
                type = device.missingAttribute()
                index = 0
                errorIndex = 0
                device.getDeviceInfoByMissingAttribute(type)
            } else {
                // Once everything is read, a BlinkMeRXUC also gets ten extra reads sent 200 ms
                // apart, about 2 s in all, before the method returns.
                if (device is BlinkMeRXUC) {
                    CFDLinkNativeJni.getBlinkMeRXUCChannelMode(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCGain(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCGroupSet(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCMuteMode(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCSpeakerMode(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCTX1RecordInfo(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCTX1SBInfo(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCTX2SBInfo(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCTX2RecordInfo(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                    CFDLinkNativeJni.getBlinkMeRXUCBindInfo(
                        device.vid,
                        device.pid,
                        device.ch_id
                    )
                    delay(200)
                }
                return
            }

            // 属性仍缺失时等待，每 10 次重新请求一次，重试 2 次后标记为错误
            while (device.missingAttribute() == type && (device in currentConnectedCFDLinkDevice.values)) {
                // The pids listed here are compared without their vid and skip the qps-based
                // pacing; they poll every 50 ms.
                if (device.pid != 24 && device.pid != 26 && device.pid != 25 && device.pid != 27 &&
                    device.pid != 29 && device.pid != 30 && device.pid != 31 && device.pid != 32 &&
                    device.pid != 102 && device.pid != 101
                ) {
                    // For type 1 the wait is 1000 / qps with a floor of 300 ms. At qps 20, 50 ms
                    // is raised to 300. At qps 2, the wait is 500 ms and the logged value is 2000.
                    if (type == 1) {
                        if (1000 / device.qps < 300) {
                            delay(300)
                            delayTimeMillis = 300
                        } else {
                            delay((1000 / device.qps).toLong())
                            delayTimeMillis = 4 * (1000 / device.qps).toLong()
                        }
                    } else if (type == 2 || type == 8) {
                        // Type 8 on a device that can fetch by attribute ID polls every 200 ms;
                        // type 8 without it, and type 2, poll every 800 ms.
                        if (type == 8 && device.isCanAttIDGetAttr) {
                            delay(200)
                        } else {
                            delay(800)
                        }
                        delayTimeMillis = 800
                    } else if (isBelongToSimpleAttributes(device.vid, device.pid)) {
                        // These vid 1 models wait a plain 1000 / qps; 20 qps gives 50 ms.
                        if (device.vid == 1 && device.pid == 81 || device.vid == 1 && device.pid == 87 ||
                            device.vid == 1 && device.pid == 86 || device.vid == 1 && device.pid == 89 ||
                            device.vid == 1 && device.pid == 73 || device.vid == 1 && device.pid == 74 ||
                            device.vid == 1 && device.pid == 98
                        ) {
                            if (1000 / device.qps < 0) {
                                delay(30)
                            } else {
                                delay((1000 / device.qps).toLong())
                            }
                        } else {
                            // The other simple-attribute models wait at least 100 ms; 20 qps gives
                            // max(50, 100) = 100 ms.
                            if (1000 / device.qps < 100) {
                                delay(100)
                            } else {
                                delay((1000 / device.qps).toLong())
                            }
                        }
                        // Only the log uses this value; the real wait was set just above.
                        delayTimeMillis = 4 * (1000 / device.qps).toLong()
                    } else {
                        // All other models wait four periods; qps 20 gives 4 * 50 = 200 ms.
                        delay(4 * (1000 / device.qps).toLong())
                        delayTimeMillis = 4 * (1000 / device.qps).toLong()
                    }
                    LogUtil.e(
                        TAG,
                        "queryDevicesAttributeInfo type=${type} delay=${delayTimeMillis}"
                    )
                    LogUtil.e(
                        TAG,
                        "queryDevicesAttributeInfo:commandQueue.size=${commandQueue.size} " +
                                "it.vid=${device.vid} it.pid=${device.pid} it.ch_id=${device.ch_id} type=$type"
                    )
                } else {
                    // The 50 ms wait still counts toward index, so these pids reach the error mark
                    // after about 30 * 50 = 1.5 s.
                    delay(50)
                }
                index += 1
                // Type is re-requested at the 10th and 20th waits. At the 30th wait errorIndex is
                // 2, so the type is marked as an error and the wait ends.
                if (index % 10 == 0 ) {
                    if (errorIndex < 2) {
                        device.getDeviceInfoByMissingAttribute(type)
                        errorIndex++
                    } else {
                        // After breaking, the outer loop reads missingAttribute again and moves on
                        // to whatever type it now reports.
                        device.markErrorFlag(type)
                        break
                    }
                }
            }
        }
    }

    /**
     * 查询设备信息
     */
    private fun queryDevicesAttributeInfo() {
        // Only one drain coroutine works the queue at a time. Any other launch finds isCanContinue
        // false and ends.
        coroutineScope.launch {
            // -1 means this drain did not raise timeOut and must not restore it.
            var previousTimeOut = -1
            mutex.withLock {
                if (isCanContinue) {
                    // While attributes are read, devices may reply slowly, so the expiry
                    // multiplier is held at 5 or more. A higher value, such as 15, is left as it
                    // is.
                    if (timeOut < 5) {
                        previousTimeOut = timeOut
                        timeOut = 5
                    }
                    isCanContinue = false
                } else {
                    return@launch
                }
            }
            // The try/finally releases the flag and restores timeOut even if a read throws or the
            // coroutine is cancelled.
            try {
                LogUtil.e(TAG, "queryDevicesAttributeInfo: commandQueue.size= ${commandQueue.size}" )
                while (true) {
                    // Poll runs under the queue lock; an empty queue returns null and ends the
                    // drain.
                    val cfdLinkDevice = synchronized(commandQueue) { commandQueue.poll() } ?: break
                    queryDeviceAttributeInfo(cfdLinkDevice)
                }
            } finally {
                // timeOut is restored only if it still reads 5. A value set by
                // setDeviceOfflineTimeOut during the drain is kept.
                if (previousTimeOut >= 0 && timeOut == 5) {
                    timeOut = previousTimeOut
                }
                // The flag is released under the same mutex that claimed it.
                mutex.withLock {
                    isCanContinue = true
                }
                // A device queued after the last poll but before the flag was released would
                // otherwise wait for the next enqueue, so a fresh drain is launched for it.
                if (synchronized(commandQueue) { commandQueue.isNotEmpty() }) {
                    queryDevicesAttributeInfo()
                }
            }
        }
    }

    /**
     * 初始化对应的设备列表
     */
    fun initDeviceList(currentConnectDeviceVid: Int) {
        // The vid must be set before devices are added. Each call also launches another endless
        // expiry loop through updateDevicesList.
        mCurrentConnectDeviceVid = currentConnectDeviceVid
        updateDevicesList()
    }

    /**
     * 监听所有的设备
     */
    @Synchronized
    fun registerDeviceManagerListener(l: DeviceManagerListener) {
        // The current list is copied, the listener is added, and the copy is published through the
        // volatile field. Registering the same listener twice adds it twice.
        listeners = ArrayList(listeners).apply { add(l) }
    }

    /**
     * 移除监听
     */
    @Synchronized
    fun unRegisterDeviceManagerListeners(l: DeviceManagerListener) {
        // The first equal entry is removed from a fresh copy; a listener that is not present
        // leaves an unchanged copy.
        listeners = ArrayList(listeners).apply { remove(l) }
    }


    /**
     * The entry is stored at once. The re-read decision runs in a coroutine and checks that the
     * device is still in the map.
     */
    fun updateDeviceLanguageEntry(vid: Int, pid: Int, ch_id: Int, language: String) {
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null) {
            device.languageEntry = language
            LogUtil.e(
                TAG,
                "languageEntry:  vid=${vid} pid=${pid} ch_id= ${ch_id} language= $language"
            )
            GlobalScope.launch {
                updateDeviceLanguageEntryAsync(
                    device,
                    vid,
                    pid,
                    ch_id
                )
            }
        }
    }


    /**
     * A new language entry renames the attributes, so a device that reads its attributes after the entry fetches
     * them again.
     */
    private suspend fun updateDeviceLanguageEntryAsync(device: CFDLinkDevice, vid: Int, pid: Int, ch_id: Int) {
        // The device is compared by reference with the mapped instance. If it was removed, or
        // swapped for a subclass by updateCDLinkDeviceDes, nothing is queued.
        if (device.isNeedAccessAttrAfterLanguageEntry && getCFDLinkByID(vid, pid, ch_id) == device) {
            // Setting 1 makes updateIsNeedGetAttrs clear this flag again when message 0x21
            // arrives.
            device.isNeedGetAttrs = 1
            queryDevicesInfo(device)
        }
    }

    /**
     * 更新设备的别名
     */
    fun updateDeviceAliasName(vid: Int, pid: Int, ch_id: Int, aliasName: String) {
        // Unlike the other updates, this one neither stamps lastOnlineTime nor runs the list sweep
        // beyond the sweep done by the lookup.
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null) {
            device.deviceAliasName = aliasName
        }
    }

    /**
     * 添加设备到设备列表中去
     */
    fun addCFDLinkDevice(
        vid: Int, pid: Int, ch_id: Int,
        ability: Int, deep: Int, deviceType: Int,
        isBootLoader: Int, qps: Int, hbTime: Int,
        connectType: Int
    ) {
        LogUtil.e(
            TAG,
            "addCFDLinkDevice : vid:" + vid + "--pid:" + pid + "--chid:" + ch_id
                    + "--qps:" + qps + "--hbTime:" + hbTime
                    + "--connectType:" + connectType
        )
        // Only connection types 0 and 1 are accepted; anything else is logged and dropped before
        // any lookup.
        if (connectType != 0 && connectType != 1) {
            LogUtil.e(TAG, "addCFDLinkDevice : invalid connectType:$connectType")
            return
        }
        // A device from another vid is ignored without a log line or a sweep.
        if (vid == mCurrentConnectDeviceVid) {
            val device = getCFDLinkByID(vid, pid, ch_id)
            if (device == null) {
                // The base class is created first. updateCDLinkDeviceDes may later replace it with
                // a model-specific subclass.
                val cfdLinkDevice = CFDLinkDevice()
                cfdLinkDevice.vid = vid
                cfdLinkDevice.pid = pid
                cfdLinkDevice.ch_id = ch_id
                cfdLinkDevice.ability = ability
                cfdLinkDevice.deviceType = deviceType
                cfdLinkDevice.isBootLoader = isBootLoader
                cfdLinkDevice.qps = qps
                cfdLinkDevice.deep = deep
                // These vid and pid pairs always get connectType 0, whatever connectType the call
                // reports.
                if (vid == 1 && pid == 0X53 || vid == 1 && pid == 0X54 || vid == 1 && pid == 0x59 ||
                    vid == 2 && pid == 0x16 || vid == 2 && pid == 0x17 || vid == 2 && pid == 0x14 || vid == 2 && pid == 0x15 ||
                    vid == 2 && pid == 24 || vid == 2 && pid == 26 || vid == 2 && pid == 25 || vid == 2 && pid == 27 ||
                    vid == 2 && pid == 29 || vid == 2 && pid == 30 || vid == 2 && pid == 31 || vid == 2 && pid == 32 || vid == 1 && pid == 102 ||
                    vid == 1 && pid == 101
                ) {
                    cfdLinkDevice.connectType = 0
                } else {
                    cfdLinkDevice.connectType = connectType
                }
                // An hbTime of 0 is replaced by 0x24 before the native conversion, and the result
                // is what updateCFDLinkDeviceList multiplies by timeOut.
                cfdLinkDevice.hbTime =
                    CFDLinkNativeJni.calculateHeartbeatLong(if (hbTime == 0) 0x24 else hbTime)
                // The device counts as fresh from the moment it is added, so the sweep below does
                // not expire it at once.
                cfdLinkDevice.lastOnlineTime = System.currentTimeMillis()
                currentConnectedCFDLinkDevice[vid.toString() + "+" + pid + "+" + ch_id] =
                    cfdLinkDevice
                // The description reply comes back field by field through updateCDLinkDeviceDes.
                CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id)
                LogUtil.e(
                    TAG,
                    "addCFDLinkDevice  requestDeviceDescribe: vid:" + vid + "--pid:" + pid + "--chid:" + ch_id
                )
            } else {
                // A known device is refreshed in place: connection type, boot-loader state, depth
                // and online time. Its description is not requested again.
                if (vid == 1 && pid == 0X53 || vid == 1 && pid == 0X54 || vid == 1 && pid == 0x59
                    || vid == 2 && pid == 22 || vid == 2 && pid == 23 || vid == 2 && pid == 20 || vid == 2 && pid == 21 || vid == 2 && pid == 24 || vid == 2 && pid == 26 || vid == 2 && pid
                    == 25 || vid == 2 && pid == 27 || vid == 2 && pid == 29 || vid == 2 && pid == 30 || vid == 2 && pid == 31 || vid == 2 && pid == 32 || vid == 1 && pid == 102 || vid == 1 && pid == 101
                ) {
                    device.connectType = 0
                } else {
                    device.connectType = connectType
                }
                device.ch_id = ch_id
                device.isBootLoader = isBootLoader
                device.deep = deep
                device.lastOnlineTime = System.currentTimeMillis()
            }
            // The sweep runs on every accepted add, so stale devices are dropped even when the
            // same device is re-announced.
            updateCFDLinkDeviceList()
        }
    }

    /**
     * Gives the device a new group set when another RX device already uses its group set. At least
     * two RX devices must be present.
     */
    fun refreshCFDeviceGroupSet(vid: Int, pid: Int, ch_id: Int) {
        val deviceTableArrayList = getCFDLinkRXDeviceTable()
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null && (deviceTableArrayList.size >= 2)) {
            val groupSetNum = device.getGroupSet()
            LogUtil.e(TAG, "refreshCFDeviceGroupSet ---> groupSetNum= $groupSetNum")
            // A negative group set means the device has none, and nothing is changed.
            if (groupSetNum >= 0) {
                deviceTableArrayList.forEach {
                    // Only an RX device, deviceAttributeType 0, is renumbered. Every later RX
                    // device is still compared with the original groupSetNum.
                    if (it != device && device.deviceAttributeType == 0 && groupSetNum == it.getGroupSet()) {
                        var i: Int
                        do {
                            // Math.random() * 255 truncates to 0..254, and a draw equal to the old
                            // group set is redrawn.
                            i = (Math.random() * 100 * 2.55).toInt()
                        } while (i == groupSetNum)
                        device.setGroupSet(i)
                        LogUtil.e(TAG, "refreshCFDeviceGroupSet is i= $i")
                    }
                }
            }
        }
    }

    /**
     * 更新设备sncode
     */
    fun updateCFDLinkDeviceSnCode(vid: Int, pid: Int, ch_id: Int, snCode: String) {
        // The sweep runs even when the lookup found no device.
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null) {
            device.deviceSn = snCode
            device.lastOnlineTime = System.currentTimeMillis()
        }
        updateCFDLinkDeviceList()
    }

    /**
     * 更新设备的名字
     */
    fun updateCDLinkDeviceName(vid: Int, pid: Int, ch_id: Int, deviceName: String) {
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null) {
            device.deviceName = deviceName
            device.lastOnlineTime = System.currentTimeMillis()
        }
        updateCFDLinkDeviceList()

    }

    /**
     * 设置设备超时时间
     * 0x00: TIME_OUT_NORMAL
     * 0x01: TIME_OUT_LONG
     * 0x02: TIME_OUT_LONG_LONG
     */
    fun setDeviceOfflineTimeOut(type: Int) {
        // Every device is stamped as online first, so switching to a shorter multiplier does not
        // expire devices that were kept only by the longer one.
        refreshDeviceOnlineTime()
        // Types other than 0, 1 and 2 leave timeOut unchanged.
        when (type) {
            0 -> timeOut = TIME_OUT_NORMAL
            1 -> timeOut = TIME_OUT_LONG
            2 -> timeOut = TIME_OUT_LONG_LONG
        }

    }

    /**
     *  根据connect 类型 重新订阅相应的设备
     */
    fun reStoreSubscribeDevice(connectType: Int) {
        // Subscriptions are only reset here; no attribute query follows, unlike reSubscribeDevice.
        resetSubscribeDevice(connectType)

    }

    /**
     * 同步手机时间到设备
     */
    fun syncPhoneTimeToDevice() {
        GlobalScope.launch {
            syncPhoneTimeToDeviceAsync()
        }
    }

    /**
     *  根据connect 类型 重新订阅相应的设备
     */
    fun reSubscribeDevice(connectType: Int) {
        // This runs on GlobalScope, so it is not tied to any caller's lifetime and is not
        // cancelled with coroutineScope.
        GlobalScope.launch {
            reSubscribeDeviceAsync(connectType)
        }

    }

    /**
     * Writes the phone time to the SyncTime attribute of every device that has one, in the device's time base (local
     * seconds shifted back by 8 hours), as the full attribute list does.
     */
    private suspend fun syncPhoneTimeToDeviceAsync() {
        currentConnectedCFDLinkDevice.values.forEach { device ->
            val attr = device.getDeviceAttributeByName("SyncTime") ?: return@forEach
            val calendar = java.util.Calendar.getInstance()
            // The zone and daylight offsets are in ms, so dividing by 1000 gives seconds; UTC+8
            // gives 28800.
            val offset = (calendar.get(java.util.Calendar.ZONE_OFFSET) + calendar.get(java.util.Calendar.DST_OFFSET)) / 1000
            // In UTC+8 the written value equals plain epoch seconds. In UTC+0 it is epoch seconds
            // minus 28800.
            val time = System.currentTimeMillis() / 1000 + offset - 8 * 60 * 60
            CFDLinkNativeJni.setCFDLinkDeviceAttr(device.vid, device.pid, device.ch_id, attr.path, time.toString())
            // Writes are paced at one device period, 1000 / qps, with 20 used for qps 0; at qps 20
            // that is 50 ms.
            delay((1000 / (if (device.qps == 0) 20 else device.qps)).toLong())
        }
    }

    /**
     * Makes the subscription pending again for the devices on that connection, and queries them.
     */
    private suspend fun reSubscribeDeviceAsync(connectType: Int) {
        // Subscriptions are reset before the queries, so each query starts from the pending state.
        resetSubscribeDevice(connectType)
        // The filter takes a snapshot of the matching devices, and each one is queued through the
        // duplicate-checked enqueue.
        currentConnectedCFDLinkDevice.values.filter { it.connectType == connectType }.forEach { queryDevicesInfo(it) }
    }

    /**
     *  重新订阅设备
     */
    private fun resetSubscribeDevice(btType: Int) {
        // Devices on the other connection type keep their subscription state.
        currentConnectedCFDLinkDevice.values.forEach { device ->
            if (device.connectType == btType) {
                device.restoreSubscribeDeviceAttr()
            }
        }
    }

    /**
     * 刷新所有设备的在线时间
     */
    private fun refreshDeviceOnlineTime() {
        // Only lastOnlineTime changes here; no sweep or listener call follows.
        val iterator = currentConnectedCFDLinkDevice.values.iterator()
        while (iterator.hasNext()) {
            val device = iterator.next()
            device.lastOnlineTime = System.currentTimeMillis()
        }
    }

    /**
     * 更新设备的版本信息
     */
    fun updateCDLinkDeviceVersionCode(
        vid: Int, pid: Int, ch_id: Int, mVersion: Int,
        sVersion: Int, h_m_version: Int, h_s_version: Int
    ) {
        // The log below uses safe calls, so a missing device logs null versions instead of
        // failing.
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null) {
            device.mVersion = mVersion
            device.sVersion = sVersion
            device.hMVersion = h_m_version
            device.hSVersion = h_s_version
            device.lastOnlineTime = System.currentTimeMillis()
        }
        LogUtil.e(
            TAG,
            "updateCDLinkDeviceVersionCode: software version = ${device?.getVersion()} " +
                    " hardware version=${device?.getHardwareVersion()}"
        )
        updateCFDLinkDeviceList()
    }

    /**
     * Applies one field of a device description, then may swap the mapped object for a
     * model-specific subclass chosen by vid, pid, series type and attribute type. When the field
     * is the last of the batch, it marks the device complete and announces it online. Unknown
     * des_id values change no field but still reach the swap and completion steps.
     */
    fun updateCDLinkDeviceDes(
        vid: Int,
        pid: Int,
        ch_id: Int,
        des_id: Int,
        des_value: Int,
        currentIndex: Int,
        totalLen: Int
    ) {
        val device = getCFDLinkByID(vid, pid, ch_id)
        LogUtil.e(
            TAG, "updateCDLinkDeviceDes: " +
                    "vid=${vid} pid= ${pid} ch_id= ${ch_id}" +
                    " id= $des_id,value= $des_value"
        )
        if (device != null) {
            // -1 is replaced by 0 before any field is applied, so a series type sent later as
            // des_id 8 overwrites it.
            if (device.deviceSeriesType == -1) {
                device.deviceSeriesType = 0
            }
            when (des_id) {
                1 -> device.audioIn = des_value
                2 -> device.audioOut = des_value
                3 -> device.notPower = des_value
                4 -> device.deviceType = des_value
                5 -> device.setCharacterEncoding(des_value)
                6 -> {
                    device.deviceAttributeType = des_value
                }

                7 -> device.deviceUpdateRestartTimes = des_value

                8 -> device.deviceSeriesType = des_value
                // Only the value 1 means true; any other value sets false.
                9 -> device.isFirmwareCanUpgrade = des_value == 1
                // A new group resets groupSetAttrs to 0.
                10 -> {
                    device.bmGroup = des_value
                    device.groupSetAttrs = 0
                }
                // A value of 0 gives attribute type 0, used by the RX table; any other value gives
                // 1, used by the TX table. The raw value is kept in txType.
                14 -> {
                    if (des_value == 0) {
                        device.deviceAttributeType = 0
                    } else {
                        device.deviceAttributeType = 1
                    }
                    device.txType = des_value
                }
                //位标志：bit2 判断是否支持基于 Attr ID 获取属性帧。
                15 -> {
                    // Bit 0 is the old fetch method, bit 1 isNoAtrr and bit 2 fetch by attribute
                    // ID. A value of 5 (binary 101) sets bits 0 and 2 and leaves isNoAtrr false.
                    device.isCanOldGetAttr = des_value and 1 == 1
                    val desValueBit1 = (des_value shr 1) and 1
                    device.isNoAtrr = desValueBit1 == 1
                    val desValueBit2 = (des_value shr 2) and 1
                    LogUtil.d(TAG, "bit2 : $desValueBit2")
                    device.isCanAttIDGetAttr = desValueBit2 == 1
                    // A device that fetches by ID skips the separate language-entry read.
                    if (desValueBit2 == 1) {
                        device.isLanguageEntryAttrs = 0
                    }
                    // With bit 1 set, none of the full read, language read or subscription is
                    // done, so these three flags are cleared.
                    if (desValueBit1 == 1) {
                        device.isNeedGetAttrs = 0
                        device.isLanguageEntryAttrs = 0
                        device.subscribeDeviceAttr = 0
                    }
                    // Old-only fetching (bit 0 set, bit 2 clear, as in value 1) rules out the
                    // RX-reads-TX path. The same rule is applied again in des_id 16 whichever
                    // field arrives first.
                    if (device.isCanOldGetAttr && !device.isCanAttIDGetAttr) {
                        device.isCanRXGetTXAttr = false
                    }
                }
                16 -> {
                    device.isCanRXGetTXAttr = (des_value and 1) == 1
                    if (device.isCanOldGetAttr && !device.isCanAttIDGetAttr) {
                        device.isCanRXGetTXAttr = false
                    }
                    // A TX device that the RX can read for it needs none of its own full read,
                    // language read or subscription.
                    if (device.isCanRXGetTXAttr && device.deviceAttributeType == 1) {
                        device.subscribeDeviceAttr = 0
                        device.isLanguageEntryAttrs = 0
                        device.isNeedGetAttrs = 0
                    }

                }
            }
            // The swaps below copy the current state into a new subclass instance. Each branch
            // first checks whether the mapped object already has the right class, and if so only
            // stamps lastOnlineTime.
            if (device.vid == 1 && device.pid == 0x51 || device.vid == 1 && device.pid == 0x57 || device.vid == 1 && device.pid == 0x56 || device.vid == 1 && device.pid == 0x59) {
                if (device.vid == 1 && device.pid == 0x51 || device.vid == 1 && device.pid == 0x56 || device.vid == 1 && device.pid == 0x59 && device.deviceAttributeType == 0) {
                    if (device is WiTalkFPDevice) {
                        device.lastOnlineTime = System.currentTimeMillis()
                    } else {
                        val wiTalkFPDevice = WiTalkFPDevice()
                        device.copyOf(wiTalkFPDevice)
                        LogUtil.e(
                            TAG,
                            "updateCDLinkDeviceDes: WiTalkFPDevice DevcieSeriesType = ${wiTalkFPDevice.deviceSeriesType}"
                        )
                        // The three-argument replace swaps only if the map still holds this exact
                        // object, so a device removed or replaced in the meantime is left alone.
                        currentConnectedCFDLinkDevice.replace(
                            "${device.vid}+${device.pid}+${device.ch_id}",
                            device, wiTalkFPDevice
                        )
                    }
                } else if (device.vid == 1 && device.pid == 0x57 || device.vid == 1 && device.pid == 0x59 && device.deviceAttributeType == 1) {
                    if (device is WiTalkPPDevice) {
                        device.lastOnlineTime = System.currentTimeMillis()
                    } else {
                        val wiTalkPPDevice = WiTalkPPDevice()
                        device.copyOf(wiTalkPPDevice)
                        LogUtil.e(
                            TAG,
                            "updateCDLinkDeviceDes: WiTalkPPDevice DevcieSeriesType = ${wiTalkPPDevice.deviceSeriesType}"
                        )
                        currentConnectedCFDLinkDevice.replace(
                            "${device.vid}+${device.pid}+${device.ch_id}",
                            device, wiTalkPPDevice
                        )

                    }
                } else {
                    device.lastOnlineTime = System.currentTimeMillis()
                }

            } else if (device.vid == 2 && device.pid == 16) {
                if (device is BoYaMicDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaMicDevice = BoYaMicDevice()
                    device.copyOf(boYaMicDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: BoYaMicDevice DevcieSeriesType = ${boYaMicDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaMicDevice
                    )
                }
            } else if (device.vid == 1 && device.pid == 0x53) {
                if (device is GLinkRxDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val gLinkRxDevice = GLinkRxDevice()
                    device.copyOf(gLinkRxDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: gLinkRxDevice DevcieSeriesType = ${gLinkRxDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, gLinkRxDevice
                    )
                }
            } else if (device.vid == 1 && device.pid == 0x29 && (device.deviceSeriesType == 1 || device.deviceSeriesType == 2)) {
                // This pid becomes a BlinkMeRXUC only for series types 1 and 2. Because des_id 8
                // can arrive after other fields, an earlier call may leave the base class in
                // place.
                if (device is BlinkMeRXUC) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val blinkMeRXUC = BlinkMeRXUC()
                    device.copyOf(blinkMeRXUC)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: BlinkMe-RX DevcieSeriesType = ${blinkMeRXUC.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, blinkMeRXUC
                    )
                }
            } else if (device.vid == 1 && device.pid == 0x4E) {
                if (device is BlinkM1Device) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val blinkM1Device = BlinkM1Device()
                    device.copyOf(blinkM1Device)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: BlinkM1-RX DevcieSeriesType = ${blinkM1Device.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, blinkM1Device
                    )
                }
            } else if (device.vid == 2 && device.pid == 0x16) {
                // 0x16 is 22 and differs from the decimal 16 checked above, so this branch is
                // reachable.
                if (device is BoYaMic2Device) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaMicDevice = BoYaMic2Device()
                    device.copyOf(boYaMicDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: boYaMic2Device-RX DevcieSeriesType = ${boYaMicDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaMicDevice
                    )
                }
            } else if (device.vid == 2 && device.pid == 0x14) {
                if (device is OMic2Device) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val oMic2Device = OMic2Device()
                    device.copyOf(oMic2Device)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: oMic2Device-RX DevcieSeriesType = ${oMic2Device.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, oMic2Device
                    )
                }
            } else if (device.vid == 2 && (device.pid == 24 || device.pid == 26)) {
                if (device is BoYaMagicDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaMagicDevice = BoYaMagicDevice()
                    device.copyOf(boYaMagicDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: BoYaMagicDevice-RX DevcieSeriesType = ${boYaMagicDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaMagicDevice
                    )
                }
            } else if (device.vid == 2 && device.pid == 0x1B) {
                if (device is MM1AiDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val mM1AiDevice = MM1AiDevice()
                    device.copyOf(mM1AiDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: mM1AiDevice-RX DevcieSeriesType = ${mM1AiDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, mM1AiDevice
                    )
                }
            } else if (device.vid == 1 && device.pid == 0x49) {
                if (device is WiTalkNeoFpDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val wiTalkNeoFpDevice = WiTalkNeoFpDevice()
                    device.copyOf(wiTalkNeoFpDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: WiTalkNeoFpDevice " +
                                "DevcieSeriesType = ${wiTalkNeoFpDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, wiTalkNeoFpDevice
                    )
                }

            } else if (device.vid == 1 && device.pid == 0x4A) {
                if (device is WiTalkNeoPPDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val wiTalkNeoFpDevice = WiTalkNeoPPDevice()
                    device.copyOf(wiTalkNeoFpDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: WiTalkNeoFpDevice " +
                                "DevcieSeriesType = ${wiTalkNeoFpDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, wiTalkNeoFpDevice
                    )
                }

            } else if (device.vid == 2 && device.pid == 0x1D) {
                if (device is BoYaMiniProDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaMiniProDevice = BoYaMiniProDevice()
                    device.copyOf(boYaMiniProDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: BoYaMiniProDevice " +
                                "DevcieSeriesType = ${boYaMiniProDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaMiniProDevice
                    )
                }

            } else if (device.vid == 2 && device.pid == 0x1C) {
                if (device is BoYaAiRecDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaAiRecDevice = BoYaAiRecDevice()
                    device.copyOf(boYaAiRecDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: boYaAiRecDevice " +
                                "DevcieSeriesType = ${boYaAiRecDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaAiRecDevice
                    )
                }

            } else if (device.vid == 2 && device.pid == 0x1F) {
                if (device is BoYaMiniXDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaMiniXDevice = BoYaMiniXDevice()
                    device.copyOf(boYaMiniXDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: boYaMiniXDevice " +
                                "DevcieSeriesType = ${boYaMiniXDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaMiniXDevice
                    )
                }

            } else if (device.vid == 1 && device.pid == 0x66) {
                // This vid 1 pid also maps to BoYaMiniXDevice, the same class as vid 2 pid 0x1F.
                if (device is BoYaMiniXDevice) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val boYaMiniXDevice = BoYaMiniXDevice()
                    device.copyOf(boYaMiniXDevice)
                    LogUtil.e(
                        TAG,
                        "updateCDLinkDeviceDes: Contoso Mic" +
                                " DevcieSeriesType = ${boYaMiniXDevice.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, boYaMiniXDevice
                    )
                }
            } else if (device.vid == 1 && device.pid == 0x62) {
                if (device is WiTalk9BaseCompactAttributesBean) {
                    device.lastOnlineTime = System.currentTimeMillis()
                } else {
                    val wiTalk9BaseCompactAttributesBean = WiTalk9BaseCompactAttributesBean()
                    device.copyOf(wiTalk9BaseCompactAttributesBean)
                    Log.e(
                        TAG,
                        "updateCDLinkDeviceDes: wiTalk9BaseCompactAttributesBean " +
                                "DevcieSeriesType = ${wiTalk9BaseCompactAttributesBean.deviceSeriesType}"
                    )
                    currentConnectedCFDLinkDevice.replace(
                        "${device.vid}+${device.pid}+${device.ch_id}",
                        device, wiTalk9BaseCompactAttributesBean
                    )
                }
            } else {
                // Devices that match no branch stay as they are and are only stamped online.
                device.lastOnlineTime = System.currentTimeMillis()
            }


            // The map is read again because the swap above may have put a new instance there.
            // Flags set on the old reference would be lost.
            val currentDevice = currentConnectedCFDLinkDevice["${device.vid}+${device.pid}+${device.ch_id}"] ?: device
            // This test uses the pid parameter alone, without a vid.
            if (pid == 0x19 || pid == 0x1e || pid == 0x20 || pid == 0x65) {
                currentDevice.isDeviceNameAttrs = 0
                currentDevice.isDeviceAliasAttrs = 0
            }
            LogUtil.e(TAG, "updateCDLinkDeviceDes: currentIndex=$currentIndex totalLen=$totalLen")
            // The completion test is index >= totalLen - 1; totalLen 10 completes at index 9. A
            // totalLen of 0 or 1 completes on any non-negative index.
            if (currentIndex >= totalLen - 1) { // 获取最后一条属性信息
                currentDevice.isInfoGainComplete = true
                // Each listener hears onNewDeviceOnline on every call that meets the completion
                // test, including repeated last fields.
                listeners.forEach {
                    it.onNewDeviceOnline(
                        vid,
                        pid,
                        ch_id
                    )
                }

            }

        }
        updateCFDLinkDeviceList()
    }

    fun updateCFDLinkDeviceRequestSliceSize(
        vid: Int,
        pid: Int,
        ch_id: Int,
        requestSliceSize: Int,
        requestSliceAlignSize: Int
    ) {
        // The slice size and its alignment are stored together; a missing device is skipped and
        // only the sweep runs.
        val device = getCFDLinkByID(vid, pid, ch_id)
        if (device != null) {
            device.requestSliceSize = requestSliceSize
            device.requestSliceAlignSize = requestSliceAlignSize
            device.lastOnlineTime = System.currentTimeMillis()
        }
        updateCFDLinkDeviceList()
    }

    /**
     * 删除设备列表信息
     */
    private fun minusCFDLinkDevice(vid: Int, pid: Int, ch_id: Int) {
        // Heartbeat processing is off, so the device stays in the map and no listener hears of it.
        if (isNotProcessHeartbeat) {
            return
        }
        // The removal happens before the listeners are notified, so a listener that looks the
        // device up gets null.
        currentConnectedCFDLinkDevice.remove("$vid+$pid+$ch_id")
        listeners.forEach {
            LogUtil.e(TAG, "minusCFDLinkDevice--->listeners size = ${listeners.size}")
            it.onDeviceOffline(vid, pid, ch_id)
        }
    }

    /**
     * 是否不处理心跳
     */
    fun setNotProcessHeartbeats(processHeartbeats: Boolean) {
        // Passing true stops expiry and offline removal; passing false turns them back on.
        this.isNotProcessHeartbeat = processHeartbeats
    }


    /**
     * 清除设备信息
     */
    fun cleanDevice() {
        // The map is emptied without any onDeviceOffline calls, and queued entries in commandQueue
        // are kept.
        currentConnectedCFDLinkDevice.clear()
    }

    /**
     * Expires stale devices and reports the rest. Nearly every lookup and update calls it, so a
     * listener may hear onDeviceUpdateTime many times a second.
     */
    internal fun updateCFDLinkDeviceList() {
        if (isNotProcessHeartbeat) {
            return
        }
        currentConnectedCFDLinkDevice.values.forEach {
            var timeoutMillis = 5 * 1000
            // The limit is max(5000, hbTime * timeOut). hbTime 1000 with timeOut 3 gives 3000,
            // raised to 5000; with timeOut 15 it gives 15000.
            if (it.hbTime * timeOut >= 5 * 1000) {
                timeoutMillis = it.hbTime * timeOut
            }
            // An expired device is removed while the concurrent map is being iterated, which its
            // weakly consistent iterator allows.
            if (System.currentTimeMillis() - it.lastOnlineTime >= timeoutMillis) {
                minusCFDLinkDevice(it.vid, it.pid, it.ch_id)
            } else {
                // Live devices report their last stamp, not the current time.
                listeners.forEach { listener ->
                    listener.onDeviceUpdateTime(it.vid, it.pid, it.ch_id, it.lastOnlineTime)
                }
            }
        }
    }

    /**
     * 根据id获取Device
     */
    fun getCFDLinkByID(vid: Int, pid: Int, ch_id: Int): CFDLinkDevice? {
        // The sweep runs before the read, so a stale device is removed and null is returned even
        // if its entry was just there.
        updateCFDLinkDeviceList()
        return currentConnectedCFDLinkDevice["$vid+$pid+$ch_id"]
    }

    /**
     * 设备无心跳
     */
    fun onDeviceOffline(vid: Int, pid: Int, ch_id: Int) {
        // This follows the same path as an expiry, so it does nothing while heartbeat processing
        // is off.
        minusCFDLinkDevice(vid, pid, ch_id)
    }

    /**
     * 获取当前设备数量
     */
    fun getCFDLinkDeviceCount(): Int {
        // The count is taken after the sweep, so it does not include stale devices.
        updateCFDLinkDeviceList()
        return currentConnectedCFDLinkDevice.size
    }

    /**
     * 是否发起查询所有属性信息
     */
    fun updateIsNeedGetAttrs(vid: Int, pid: Int, ch_id: Int, msgId: Int) {
        val device = getCFDLinkByID(vid, pid, ch_id)
        // Only message 0x21, and only for a device still waiting on a full read, triggers the
        // completion step.
        if (msgId == 0x21) {
            if (device != null && device.isNeedGetAttrs == 1) {
                GlobalScope.launch {
                    updateIsNeedGetAttrsAsync(device)
                }
            }
        }
    }


    /**
     * 获取所有的设备信息
     */
    /**
     * The device has sent all its values (message 0x21): the full read is done, and the listeners hear whether every
     * device is ready.
     */
    private suspend fun updateIsNeedGetAttrsAsync(device: CFDLinkDevice) {
        // The full-read flag is cleared and the device stamped before the readiness check, so this
        // device no longer blocks it for that reason.
        device.isNeedGetAttrs = 0
        device.lastOnlineTime = System.currentTimeMillis()
        checkAllDeviceAttributeReady()
    }

    /**
     * Returns a new list, so callers can change it without touching the map; the devices
     * themselves are shared.
     */
    fun getCFDLinkDeviceTable(): ArrayList<CFDLinkDevice> {
        val deviceTableArrayList = arrayListOf<CFDLinkDevice>()
        currentConnectedCFDLinkDevice.values.forEach {
            deviceTableArrayList.add(it)
        }
        return deviceTableArrayList
    }

    fun getCFDLinkRXDeviceTable(): ArrayList<CFDLinkDevice> {
        val rxDeviceTableArrayList = arrayListOf<CFDLinkDevice>()
        currentConnectedCFDLinkDevice.values.forEach {
            // Attribute type 0 is the RX side, set from des_id 6 or 14.
            if (it.deviceAttributeType == 0) {
                rxDeviceTableArrayList.add(it)
            }
        }
        LogUtil.e(TAG, "getCFDLinkRXDeviceTable: size= ${rxDeviceTableArrayList.size}")
        return rxDeviceTableArrayList
    }

    fun getCFDLinkTXDeviceTable(): ArrayList<CFDLinkDevice> {
        val txDeviceTableArrayList = arrayListOf<CFDLinkDevice>()
        currentConnectedCFDLinkDevice.values.forEach {
            // Attribute type 1 is the TX side.
            if (it.deviceAttributeType == 1) {
                txDeviceTableArrayList.add(it)
            }
        }
        LogUtil.e(TAG, "getCFDLinkTXDeviceTable size= ${txDeviceTableArrayList.size}")
        return txDeviceTableArrayList
    }


    /**
     * Returns TX devices with the same group set as rxDevice, or an empty list if rxDevice is not
     * in the RX table. The table check uses equals, so a swapped-out instance is not found.
     */
    fun findMyCFDLinkTxDeviceTable(rxDevice: CFDLinkDevice): ArrayList<CFDLinkDevice> {
        val txDeviceTableArrayList = arrayListOf<CFDLinkDevice>()
        if (getCFDLinkRXDeviceTable().contains(rxDevice)) {
            getCFDLinkTXDeviceTable().forEach {
                LogUtil.e(
                    TAG,
                    "findMyCFDLinkTxDeviceTable: device.group set=${it.getGroupSet()} " +
                            "rxDevice groupSet=${rxDevice.getGroupSet()}"
                )
                if (it.getGroupSet() == rxDevice.getGroupSet()) {
                    txDeviceTableArrayList.add(it)
                }
            }
        }
        return txDeviceTableArrayList
    }

    /**
     * Returns the first RX device, in map order, whose group set equals the TX device's, or null
     * if none matches or txDevice is not in the TX table.
     */
    fun findMyRxDevice(txDevice: CFDLinkDevice): CFDLinkDevice? {
        var rxDevice: CFDLinkDevice? = null
        if (getCFDLinkTXDeviceTable().contains(txDevice)) {
            getCFDLinkRXDeviceTable().forEach {
                LogUtil.i(
                    TAG,
                    "findMyRxDevice: device.group set=${it.getGroupSet()} " +
                            "rxDevice groupSet=${txDevice.getGroupSet()}"
                )
                if (it.getGroupSet() == txDevice.getGroupSet()) {
                    return it
                }
            }
        }
        return rxDevice
    }
    /**
     * Pairs by bmGroup, set from des_id 10, rather than by group set.
     */
    fun findMyBoyaMicTxDeviceTable(rxDevice: CFDLinkDevice): ArrayList<CFDLinkDevice> {
        val txDeviceTableArrayList = arrayListOf<CFDLinkDevice>()
        if (getCFDLinkRXDeviceTable().contains(rxDevice)) {
            getCFDLinkTXDeviceTable().forEach {
                LogUtil.e(
                    TAG,
                    "findMyBoyaMicTxDeviceTable: device.bmGroup=${it.getGroupSet()} " +
                            "rxDevice bmGroup=${rxDevice.getGroupSet()}"
                )
                if (it.bmGroup == rxDevice.bmGroup) {
                    txDeviceTableArrayList.add(it)
                }
            }
        }
        return txDeviceTableArrayList
    }

    /**
     * Returns the first RX device in map order that shares txDevice's bmGroup, or null.
     */
    fun findMyBoyaMicRxDevice(txDevice: CFDLinkDevice): CFDLinkDevice? {
        var rxDevice: CFDLinkDevice? = null
        if (getCFDLinkTXDeviceTable().contains(txDevice)) {
            getCFDLinkRXDeviceTable().forEach {
                LogUtil.i(
                    TAG,
                    "findMyRxDevice: device.bmGroup=${it.bmGroup} " +
                            "rxDevice bmGroup=${txDevice.bmGroup}"
                )
                if (it.bmGroup == txDevice.bmGroup) {
                    return it
                }
            }
        }
        return rxDevice
    }

    /**
     * Empties the map without notifying listeners, as cleanDevice does.
     */
    fun clear() {
        currentConnectedCFDLinkDevice.clear()
    }


    /**
     * 检查所有设备的属性是否初始完成
     */
    @Synchronized
    internal fun checkAllDeviceAttributeReady(): Boolean {
        // Stops at the first device that is not ready and reports false once. Only when every
        // device passes does each listener hear true; an empty map reports true.
        try {
            currentConnectedCFDLinkDevice.values.forEach {
                // For this model with series 1 or 2, no attribute may be missing; the
                // info-complete flag is not required.
                if (it.vid == 1 && it.pid == 0x29 && (it.deviceSeriesType == 1 || it.deviceSeriesType == 2)) {
                    if (it.missingAttribute() != 0) {
                        listeners.forEach { listener ->
                            listener.onAllDeviceAttributeReadyCallBack(false)
                        }
                        return false
                    }
                } else {
                    if (it.missingAttribute() != 0) {
                        listeners.forEach { listener ->
                            listener.onAllDeviceAttributeReadyCallBack(false)
                        }
                        return false
                    } else if (!it.isInfoGainComplete) {
                        listeners.forEach { listener ->
                            listener.onAllDeviceAttributeReadyCallBack(false)
                        }
                        return false
                    }
                }
            }
            listeners.forEach { listener ->
                listener.onAllDeviceAttributeReadyCallBack(true)
            }
        } catch (e: Exception) {
            // If anything throws, including a listener, only a log line is written and the method
            // returns true.
            LogUtil.e(TAG, "checkAllDeviceAttributeReady:------------>exception")
        }

        return true
    }


    fun checkDeviceAttributeReady(device: CFDLinkDevice): Boolean {
        // A device is ready when missingAttribute reports 0, whether or not its description is
        // complete.
        return device.missingAttribute() == 0
    }

    /**
     * 根据物理端口做设备离线的处理
     */
    fun setCFDeviceOfflineByPhysicsPort(type: Int) {
        // Every device on the given connection type is removed and reported offline, even while
        // heartbeat processing is off.
        currentConnectedCFDLinkDevice.values.forEach {
            if (it.connectType == type) {
                LogUtil.e(TAG, "setCFDeviceOfflineByPhysicsPort: --------------> ")
                // This removes the mapping whose value is this device. Removing during the forEach
                // is allowed by the concurrent map's iterator.
                currentConnectedCFDLinkDevice.values.remove(it)
                listeners.forEach { listener ->
                    LogUtil.e(TAG, "minusCFDLinkDevice--->listeners size = ${listeners.size}")
                    listener.onDeviceOffline(it.vid, it.pid, it.ch_id)
                }
            }
        }

    }

    /**
     * 更新设备列表
     */
    private fun updateDevicesList() {
        // The loop runs on GlobalScope and is never cancelled; each call adds another loop.
        GlobalScope.launch {
            updateDevicesListAsync()
        }
    }

    /**
     * Checks the device list once a second for as long as the app runs, so a device whose heartbeats stop goes
     * offline.
     */
    private suspend fun updateDevicesListAsync() {
        // Runs the expiry sweep once a second, so a device goes offline within about a second of
        // crossing its limit even when no other call arrives.
        while (true) {
            updateCFDLinkDeviceList()
            delay(1000)
        }
    }

    /**
     * Lists the models paced by the simple-attribute rule in queryDeviceAttributeInfo; it does not
     * affect the pids given the fixed 50 ms poll.
     */
    private fun isBelongToSimpleAttributes(vid: Int, pid: Int): Boolean {
        return (vid == 2 && pid == 0x10 || vid == 2 && pid == 0x11 ||
                vid == 1 && pid == 0x51 || vid == 1 && pid == 0x57 ||
                vid == 1 && pid == 0x56 || vid == 1 && pid == 0x59 ||
                vid == 1 && pid == 0x4E || vid == 1 && pid == 0x53 ||
                vid == 2 && pid == 0x16 || vid == 2 && pid == 0x14 ||
                vid == 2 && pid == 0x18 || vid == 2 && pid == 0x1A ||
                vid == 1 && pid == 0x49 || vid == 1 && pid == 0x4A ||
                vid == 2 && pid == 0x1D || vid == 2 && pid == 0x1C ||
                vid == 2 && pid == 0x1F || vid == 1 && pid == 0x66 || vid == 1 && pid == 0x62)
    }
}
