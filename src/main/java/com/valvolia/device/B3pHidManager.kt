/*
 * Runs a USB HID session with one attached device: it claims interface 0, keeps an endpoint-IN
 * read loop running, and sends fixed 64-byte command frames out of the OUT endpoint. init opens
 * the device, starts the read loop (job) and a one-second system-info poll (job1). After that,
 * every reply is parsed inside readFromUsb. Parsed replies fan out to registered
 * DeviceDataInterface listeners or to the single IUpdateProgress callback. Firmware updates follow
 * a fixed order: a start instruction (rxOtaUpdate, tx1OtaUpdate, tx2OtaUpdate or mcuUpdate), then
 * streaming via sendOtaFwData or sendMcuFwData. Device replies flip the shared flags isPauseSend,
 * hasInterrupt and needInterrupt, which steer the sending and polling coroutines.
 */
package com.valvolia.device

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConstants.USB_DIR_IN
import android.hardware.usb.UsbConstants.USB_DIR_OUT
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.hardware.usb.UsbRequest
import android.util.Log

import com.valvolia.device.utils.CFDLHexUtil
import com.valvolia.device.utils.LogUtil

import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * A singleton scope built on MainScope, so launch would run on the main thread by default; every
 * launch here passes Dispatchers.IO instead, which means listener and progress callbacks fired
 * from these coroutines arrive on IO threads.
 */
object B3pHidManager : CoroutineScope by MainScope() {
    private const val TAG = "B3pHidManager"
    private var manager: UsbManager? = null
    private var mHidUsbDevice: UsbDevice? = null
    private var mDeviceConnection: UsbDeviceConnection? = null
    /**
     * job is the read loop, job1 the sysinfo poll, job2 the sendOtaFwData stream and job3 the
     * sendMcuFwData stream; detached cancels all four, but coroutines launched by the OTA start
     * methods are not stored and are not cancelled there.
     */
    private var job: Job? = null
    private var job1: Job? = null
    private var job2: Job? = null
    private var job3: Job? = null
    private var mInterface: UsbInterface? = null
    private var usbEpIn: UsbEndpoint? = null
    private var usbEpOut: UsbEndpoint? = null
    /**
     * Counts failed claimInterface attempts; init zeroes it before and after the claim so each
     * connection starts fresh.
     */
    private var reTryClaimInterface = 0//重试次数
    /**
     * Set on every packet the read loop receives, whatever its content; startHeartbeatMonitor
     * clears it and waits for it to come back.
     */
    var isHeartbeatReceived = false // 定义一个标志变量，用于标识是否收到了心跳包
    private var sendJob: Job? = null
    private var totalPackages = 0
    val deviceVid = 0x1
    val devicePidTx =0x5D
    val devicePidRx =0x5E
    val b3pMcu =0x5F
    /**
     * Gates the read loop: the loop keeps queuing reads while this is true and ends once detached
     * clears it.
     */
    var hasInterrupt = true
    /**
     * Gates the one-second sysinfo poll; cleared by detached, by every OTA start, by a
     * ready-success reply and by update-result replies, so polling stops during firmware transfer.
     */
    var needInterrupt = true
    /**
     * Copy-on-write, so dispatch iterates a snapshot and listeners may register or unregister from
     * inside a callback; duplicates are kept, so a listener added twice is called twice.
     */
    private val deviceDataListeners = CopyOnWriteArrayList<DeviceDataInterface>()

    /**
     * Order matters: interface and endpoints are resolved first, then permission, then openDevice,
     * then claim, and only then are listeners told of the connection and polling started; any
     * early return leaves no connection open.
     */
    fun init(context: Context, usbDevice: UsbDevice) {
        hasInterrupt = true
        needInterrupt = true //重新上电，后续数据需要继续给到
        manager = context.getSystemService(Context.USB_SERVICE) as UsbManager?
        mHidUsbDevice = usbDevice
        // Only interface 0 is used; endpoints 0 and 1 are each sorted into usbEpIn or usbEpOut by
        // their direction, so a device with both endpoints pointing the same way leaves one of
        // them null.
        if (mHidUsbDevice!!.interfaceCount > 0) mInterface = mHidUsbDevice!!.getInterface(0)//只有一个接口
        if (mInterface == null) return
        if (mInterface!!.endpointCount < 2) return
        determineEndpointDirection(mInterface!!, 0)
        determineEndpointDirection(mInterface!!, 1)

        if (mInterface == null) return
        // Without permission it fires the request broadcast and returns; nothing here reacts to
        // the grant, so init has to be called again for the device to be opened.
        if (!manager!!.hasPermission(mHidUsbDevice)) {
            val intent = Intent("com.valvolia.device.USB_PERMISSION")
            val usbPermissionIntent =
                PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_IMMUTABLE)
            manager!!.requestPermission(mHidUsbDevice, usbPermissionIntent)
            return
        }
        mDeviceConnection = manager!!.openDevice(mHidUsbDevice)
        if(mDeviceConnection==null) {
            Log.d(TAG, "init: mDeviceConnection is null--------->")
            return
        }
        // claimInterface is recursive and also starts readFromUsb on success; on final failure it
        // nulls mDeviceConnection, which the following check relies on.
        reTryClaimInterface=0
        claimInterface()
        reTryClaimInterface = 0
        if (mDeviceConnection == null) return
        // productName may be null, in which case toString yields the text "null" rather than an
        // empty name.
        forEachListenersForSafety(EventHid.OnConnection,mHidUsbDevice?.productName.toString())
        // Starts polling only after a successful claim, so sysinfo requests never go out before
        // the read loop exists to receive the replies.
        startCountDown()
    }

    /**
     * Replaces any earlier poll so two pollers never run together; each pass waits one second and
     * then sends command 0x10, whose reply the read loop forwards as OnSysInfo.
     */
    fun startCountDown() {
        job1?.cancel()
        job1 = launch(Dispatchers.IO) {
            // The flag is tested before each wait, so a request can still go out up to one second
            // after needInterrupt is cleared.
            while (needInterrupt) {
                delay(1000)
                getSysInfo()
            }
        }
    }

    /**
     * Fire-and-forget check: it clears the flag, then looks at it once a second, and within about
     * six checks it either sees a packet or times out; it only logs and tells no one.
     */
    fun startHeartbeatMonitor() {
        launch(Dispatchers.IO) {
            isHeartbeatReceived = false
            try {
                // withTimeout throws when the six seconds run out; the catch below turns that into
                // the "no heartbeat" log instead of a failure.
                withTimeout(6000) {
                    while (true) {
                        if (isHeartbeatReceived) {
                            Log.d(TAG, "startHeartbeatMonitor: 收到心跳")
                            // 收到心跳时执行相应操作
                            isHeartbeatReceived = false
                            break
                        }
                        delay(1000) // 模拟每秒检查一次心跳包
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "startHeartbeatMonitor: 没有心跳")
            }
        }
    }

    /**
     * Flags are cleared before the jobs are cancelled, so the loops stop even if a blocked
     * transfer delays cancellation; the connection is closed after its reader is cancelled, and
     * listeners learn of it last.
     */
    fun detached() {
        hasInterrupt = false
        needInterrupt = false
        job?.cancel()
        job1?.cancel()
        job2?.cancel()
        job3?.cancel()
        mHidUsbDevice = null
        mDeviceConnection?.close()
        mDeviceConnection = null
        forEachListenersForSafety(EventHid.OnDisConnection, 0)
    }

    /**
     * Endpoints whose direction is neither IN nor OUT are ignored, leaving the fields as they were
     * from a previous device.
     */
    private fun determineEndpointDirection(usbInterface: UsbInterface, endpointIndex: Int) {
        val endpoint = usbInterface.getEndpoint(endpointIndex)

        when (endpoint.direction) {
            USB_DIR_OUT -> {
                usbEpOut = endpoint
            }

            USB_DIR_IN -> {
                usbEpIn = endpoint
            }

            else -> {
            }
        }

    }

    /**
     * Each retry calls itself immediately, with no delay, while the counter is at most 120; once
     * past that, the connection is closed and nulled so init stops.
     */
    private fun claimInterface() {
        Log.d(TAG, "claimInterface")
        //循环尝试连接，最多重试120次
        if (mDeviceConnection!!.claimInterface(mInterface, true)) {
            if (mDeviceConnection == null || mHidUsbDevice == null) return
            readFromUsb()
        } else {
            if (reTryClaimInterface <= 120) {
                reTryClaimInterface += 1
                this.claimInterface()
            } else {
                mDeviceConnection!!.close()
                mDeviceConnection = null
            }
        }
    }

    /**
     * 发送到USB设备
     */
    fun sendDataToUsb(cmd: Byte,data:Byte = 0) {
        // Frame layout: byte 0 is 0x55, byte 1 the frame length 64, byte 2 the command, byte 3 one
        // argument byte (0 by default); the remaining 60 bytes stay zero.
        val bytes = ByteArray(64)
        bytes[0] = 0x55.toByte()
        bytes[1] = 64.toByte()
        bytes[2] = cmd
        bytes[3] = data
        sendToUsb(bytes)
    }

    /**
     * Drops the frame silently when no device or connection is present; a timeout of 0 makes
     * bulkTransfer block until the transfer ends, and its result is not checked.
     */
    private fun sendToUsb(bytes: ByteArray) {
        if (mHidUsbDevice == null) return
        if (mDeviceConnection == null) return
        Log.i(TAG, "发送数据------> ${CFDLHexUtil.formatHexString(bytes, true)}")
        mDeviceConnection?.bulkTransfer(usbEpOut, bytes, bytes.size, 0)
    }

    /**
     * 接收USB设备信息
     */
    private fun readFromUsb() {
        // Cancels a previous reader first so only one request is ever queued on the IN endpoint.
        if (null == mDeviceConnection) return
        job?.cancel()
        job = launch(Dispatchers.IO) {
            // Requires usbEpIn to have been found in init; a null endpoint throws inside the
            // coroutine.
            val endpoint: UsbEndpoint = usbEpIn!!
            // The buffer is sized to the endpoint's max packet size, and the parsing below reads
            // indices up to 7, so it assumes packets of at least 8 bytes.
            val inMax = endpoint.maxPacketSize
            val byteBuffer = ByteBuffer.allocate(inMax)
            val usbRequest = UsbRequest()
            // The native request is released whenever the loop ends, whether by flag, cancellation
            // or exception.
            coroutineContext[Job]?.invokeOnCompletion { usbRequest.close() }

            // One request is queued per pass; requestWait blocks until some request on the
            // connection completes, and the packet is handled only if it is this one.
            while (hasInterrupt) {
                if (null == mDeviceConnection) return@launch
                usbRequest.initialize(mDeviceConnection, usbEpIn)
                usbRequest.queue(byteBuffer, inMax)
                if (mDeviceConnection?.requestWait() == usbRequest) { //发送由usb接收到数据
                    // array() exposes the whole backing buffer, so the bytes checked below are the
                    // raw packet with no copy.
                    val finalret: ByteArray = byteBuffer.array()
                    isHeartbeatReceived = true //心跳正常

                    Log.i(
                        TAG, "收到数据 ${CFDLHexUtil.formatHexString(finalret, true)}"
                    )
                    // The checks below are independent ifs, not else-ifs, so a packet is tested
                    // against every pattern; replies to commands are keyed on byte 3, while update
                    // status is keyed on bytes 1 and 2.
                    if (finalret[0] == 0x55.toByte() && finalret[3] == 0x10.toByte()) {
                        forEachListenersForSafety(
                            EventHid.OnSysInfo,
                            finalret.sliceArray(4 until finalret.size)
                        )
                    }
                    // Reply to getVersion: bytes 4 to 7 each hold one version, for rx, tx1, tx2
                    // and mcu in that order.
                    if (finalret[0] == 0x55.toByte() && finalret[3] == 0x15.toByte()) {
                        // A byte of 0xFF yields an empty string; any other value v becomes v/10, a
                        // dot, then v%10 padded to two digits, e.g. 0x0C = 12 gives "1.02".
                        val rx_verison = if (Integer.toHexString(finalret[4].toInt().and(0xFF)) == "ff") {
                            ""
                        } else {
                            "${(finalret[4].toInt() and 0xFF).div(10)}.${"${(finalret[4].toInt() and 0xFF).rem(10)}".padStart(2, '0')}"
                        }
                        val tx1_version =
                            if (Integer.toHexString(finalret[5].toInt().and(0xFF)) == "ff") {
                                ""
                            } else {
                                "${(finalret[5].toInt() and 0xFF).div(10)}.${
                                    "${(finalret[5].toInt() and 0xFF).rem(10)}".padStart(
                                        2,
                                        '0'
                                    )
                                }"
                            }
                        val tx2_version =
                            if (Integer.toHexString(finalret[6].toInt().and(0xFF)) == "ff") {
                                ""
                            } else {
                                "${(finalret[6].toInt() and 0xFF).div(10)}.${
                                    "${(finalret[6].toInt() and 0xFF).rem(10)}".padStart(
                                        2,
                                        '0'
                                    )
                                }"
                            }
                        val mcu_version =
                            if (Integer.toHexString(finalret[7].toInt().and(0xFF)) == "ff") {
                                ""
                            } else {
                                "${(finalret[7].toInt() and 0xFF).div(10)}.${
                                    "${(finalret[7].toInt() and 0xFF).rem(10)}".padStart(
                                        2,
                                        '0'
                                    )
                                }"
                            }
                        forEachListenersForSafety(EventHid.OnCallDeviceVersion,rx_verison,tx1_version,tx2_version,mcu_version)
                    }

                    // Update-ready failure: stops the OTA data stream and reports readyFail;
                    // polling is left as it was.
                    if (finalret[0] == 0x55.toByte() && finalret[1] == 0x02.toByte() && finalret[2] == 0x00.toByte()) {
                        job2?.cancel()
                        progressAndResult?.readyFail()
                    }

                    // Update-ready success: stops polling and clears any pause before reporting,
                    // so a later sendOtaFwData starts unpaused.
                    if (finalret[0] == 0x55.toByte() && finalret[1] == 0x02.toByte() && finalret[2] == 0x01.toByte()) {
                        needInterrupt = false
                        isPauseSend = false
                        job2?.cancel()
                        progressAndResult?.readySuccess()
                    }

                    // Resume request: clearing isPauseSend releases the wait loop in sendOtaFwData
                    // before requestData is called.
                    if (finalret[0] == 0x55.toByte() && finalret[1] == 0x60.toByte() && finalret[2] == 0x00.toByte()) {
                        isPauseSend = false

                        progressAndResult?.requestData()
                    }

                    // Pause request (byte 2 = 0xFF): sendOtaFwData waits in 100 ms steps until a
                    // resume reply clears the flag.
                    if (finalret[0] == 0x55.toByte() && finalret[1] == 0x60.toByte() && finalret[2].toUByte().toInt() == 255) {
                        Log.d(TAG,"readFromUsb: isPauseSend")
                        isPauseSend = true

                        progressAndResult?.pauseSendData()
                    }

                    // Update success and the failure branch below reset the same state: both
                    // senders are cancelled, the pause is cleared, reading continues and polling
                    // stays off; they differ only in the callback.
                    if (finalret[0] == 0x55.toByte() && finalret[1] == 0x01.toByte() && finalret[2] == 0x01.toByte()) {
                        job3?.cancel()
                        isPauseSend = false
                        job2?.cancel()
                        hasInterrupt = true
                        needInterrupt = false
                        nextPack = 0

                        progressAndResult?.updateSuccess()
                    }

                    if (finalret[0] == 0x55.toByte() && finalret[1] == 0x01.toByte() && finalret[2] == 0x00.toByte()) {
                        job3?.cancel()
                        job2?.cancel()
                        isPauseSend = false
                        hasInterrupt = true
                        needInterrupt = false
                        nextPack = 0
                        progressAndResult?.updateFail()
                    }
                }
            }
        }
    }

    /**
     * 序列号
     */
    private fun formatSN(data: ByteArray?): String {
        // Each byte is written as hex without zero padding, so 0x0A, 0x01 gives "a1" rather than
        // "0a01".
        if (data == null || data.isEmpty()) {
            return ""
        } else {
            val sb = StringBuilder()
            for (d in data) {
                sb.append(Integer.toHexString(d.toInt().and(0xFF)))
            }
            return sb.toString().trim { it <= ' ' }
        }
    }

    /**
     * 组包
     */
    private fun buildDataPacket(command: Byte, data: ByteArray): ByteArray? {
        //在计算和校验前 数据包的长度不包含 包头 固定参数 1 + command 1 + data?.size?:0
        val dataLength = 1 + data?.size!!
        // The checksum covers a one-byte length, the command and the data, e.g. command 0x10 with
        // data [0x05] gives length 2 and sum 0x17.
        val sumByte = byteArrayOf(dataLength.toByte(), command) + data
        val checkSum = calculateChecksum(*sumByte)
        // 分配足够的空间用于容纳数据包的所有部分
        val buffer = ByteBuffer.allocate(1 + 2 + 1 + data.size + 1)
        buffer.put(0x55.toByte())
        buffer.putShort(dataLength.toShort())
        buffer.put(command)
        buffer.put(data)
        buffer.put(checkSum)
        // verifyChecksum sums both length bytes; they agree with the one-byte sum above only while
        // the high length byte is zero, i.e. data of at most 254 bytes, otherwise null is
        // returned.
        return if (verifyChecksum(buffer.array())) buffer.array() else null
    }

    /**
     * 验证校验和是否合法
     */
    private fun verifyChecksum(dataPacket: ByteArray): Boolean {
        val sumByte = dataPacket.last()
        // Skips the 0x55 header and the checksum itself, summing everything in between.
        val bytes = dataPacket.drop(1).dropLast(1).toByteArray()
        return sumByte == calculateChecksum(*bytes)
    }

    /**
     * 计算校验和
     */
    private fun calculateChecksum(vararg bytes: Byte): Byte {
        // 计算数据包的校验和
        var checksum = 0
        for (b in bytes) {
            checksum += b.toInt() and 0xFF
        }
        // Returns the two's-complement negation of the byte sum, so data plus checksum sums to 0
        // mod 256; e.g. 0x12 + 0x34 = 70, checksum 186 (0xBA), and 70 + 186 = 256.
        return ((0 - checksum % 256).toByte())
    }

    /**
     * Listener contract for connection, system-info and version events; callbacks come from
     * whichever thread raised the event, which for sysinfo and versions is an IO coroutine.
     */
    interface DeviceDataInterface {
        fun onConnected(name: String)
        fun onDisConnected()
        fun sysInfo(data: ByteArray)
        fun callDeviceVersion(rx_verison: String, tx1_version: String, tx2_version: String, mcu_version: String)
    }

    fun registerDeviceDataInterface(hidCFDLinkEventListener: DeviceDataInterface) {
        deviceDataListeners.add(hidCFDLinkEventListener)
        Log.d(TAG, "registerDeviceDataInterface size:${deviceDataListeners.size}:${hidCFDLinkEventListener}")
    }

    /**
     * Removes one occurrence; removing an unregistered listener does nothing.
     */
    fun unRegisterHidListener(listener: DeviceDataInterface) {
        Log.d(TAG, "unRegisterHidListener  size:${deviceDataListeners.size}:$listener")
        deviceDataListeners.remove(listener)
    }

    /**
     * msg must match the event: one String for OnConnection, one ByteArray for OnSysInfo, four
     * Strings for OnCallDeviceVersion; a mismatch throws ClassCastException inside the dispatch
     * loop.
     */
    private fun forEachListenersForSafety(event: EventHid, vararg msg: Any?) {
        Log.d(TAG, "forEachListenersForSafety size:${deviceDataListeners.size};event:${event.name}")
        if (deviceDataListeners.size > 0) {
            for (ddi in deviceDataListeners) {
                ddi?.let {
                    when (event) {
                        EventHid.OnConnection -> it.onConnected(msg[0] as String)
                        EventHid.OnDisConnection -> it.onDisConnected()
                        EventHid.OnSysInfo -> it.sysInfo(msg[0] as ByteArray)
                        EventHid.OnCallDeviceVersion -> it.callDeviceVersion(msg[0] as String,msg[1] as String,msg[2] as String,msg[3] as String)
                        else -> {}
                    }
                }
            }
        }
    }

    /*******************建联命令接口**************************/
    /**
     * 22 获取序列号
     */
    fun getSn() {
        // Sends command 0x16; the read loop has no branch for its reply, so nothing is forwarded
        // to listeners.
        sendDataToUsb(0x16)
    }

    fun getSysInfo() {
        sendDataToUsb(0x10)
    }

    fun getVersion() {
        sendDataToUsb(0x15)
    }

    /*********************设置命令接口************************/
    /**
     * 20 无线模式(广播音频)
     */
    fun setOutPlay(type: Int) {
        // Each setter sends one command byte with the Int argument truncated to its low byte, e.g.
        // 300 becomes 44.
        sendDataToUsb(0x14,type.toByte())
    }

    /**
     * 19 降噪等级
     */
    fun setRxNoise(type: Int) {
        sendDataToUsb(0x13,type.toByte())
    }

    /**
     * 29 增益等级
     */
    fun setAutoGain(type: Int) {
        sendDataToUsb(0x1D,type.toByte())
    }

    /**
     * 25 最大音量
     */
    fun setOutGain(type: Int) {
        sendDataToUsb(0x19,type.toByte())
    }

    /**
     * 23 tx1静音
     */
    fun setTx1Mute(type: Int) {
        sendDataToUsb(0x17,type.toByte())
    }

    /**
     * 24 播tx2静音
     */
    fun setTx2Mute(type: Int) {
        sendDataToUsb(0x18,type.toByte())
    }

    /**
     * 17 TX1 增益
     */
    fun setTx1OutGain(type: Int) {
        sendDataToUsb(0x11,type.toByte())
    }

    /**
     * 18 TX2 增益
     */
    fun setTx2OutGain(type: Int) {
        sendDataToUsb(0x12,type.toByte())
    }

    /**
     * 26 低切
     */
    fun setLowCut(type: Int) {
        sendDataToUsb(0x1A,type.toByte())
    }

    /**
     * 27 tx1均衡器
     */
    fun setTx1Eq(type: Int) {
        sendDataToUsb(0x1B,type.toByte())
    }

    /**
     * 37 tx2均衡器
     */
    fun setTx2Eq(type: Int) {
        sendDataToUsb(0x25,type.toByte())
    }

    /**
     * 28 信道数
     */
    fun setChannel(type: Int) {
        sendDataToUsb(0x1C,type.toByte())
    }

    /**
     * 29 压限器
     */
    fun setLimiter(type: Int) {
        sendDataToUsb(0x1D,type.toByte())
    }

    /**
     * 30 语音
     */
    fun setLanguage(type: Int) {
        sendDataToUsb(0x1E,type.toByte())
    }

    /**
     * 31 配对
     */
    fun setPairModel() {
        sendDataToUsb(0x1F)
    }

    /**
     * 32 息屏时间
     */
    fun setBackTime(type: Int) {
        sendDataToUsb(0x20,type.toByte())
    }

    /**
     * 33 背光亮度
     */
    fun setBackBrightness(type: Int) {
        sendDataToUsb(0x21,type.toByte())
    }

    /**
     * 34 摄像头开关
     */
    fun setCameraSwitch(type: Int) {
        sendDataToUsb(0x22,type.toByte())
    }

    /**
     * 35 初始化出厂设置
     */
    fun setResetFactory() {
        sendDataToUsb(0x23)
    }

    /**
     * 36 TX灯光亮度
     */
    fun setTxLightBri(type: Int) {
        sendDataToUsb(0x24,type.toByte())
    }


    private val listFwtByteArray = mutableListOf<ByteArray>()

    /**
     * Reset to 0 by update-result replies and by sendOtaFwData; no code shown reads it.
     */
    private var nextPack: Int = 0
    /**
     * Shared between the read loop, which sets it from pause and resume replies, and
     * sendOtaFwData, which waits on it; sendMcuFwData ignores it.
     */
    private var isPauseSend: Boolean = false

    /**
     * 对边固件升级 开始（rx 升级）
     */
    fun rxOtaUpdate() {
        // Stops any OTA stream in progress; after a 5 s wait it sends 0x55 0x55 with target byte
        // 0, the same shape tx1OtaUpdate and tx2OtaUpdate use with 1 and 2.
        job2?.cancel()
        launch(Dispatchers.IO) {
            needInterrupt = false
            delay(5000)
            val mInstruction = ByteArray(64)
            mInstruction[0] = 0x55.toByte()
            mInstruction[1] = 0x55.toByte()
            mInstruction[2] = 0x00.toByte()
            sendToUsb(mInstruction)
        }
    }

    /**
     * 主板升级 请求
     */
    fun mcuUpdate(firmwarePath: String) {
        // Unlike the other start methods this does not cancel job2; it reads the file only to
        // count 62-byte packets, the same chunking sendMcuFwData uses, and a missing file still
        // sends a count of 0.
        launch(Dispatchers.IO) {
            needInterrupt = false
            delay(5000)
            val firmwareData = readFirmwareFile(firmwarePath)
            val packetCount = if (firmwareData != null) {
                ((firmwareData.size) + 62 - 1) / 62
            } else 0
            val mInstruction = ByteArray(64)
            mInstruction[0] = 0x55.toByte()
            mInstruction[1] = 0x55.toByte()
            mInstruction[2] = 0x03.toByte()
            val s = packetCount.toShort()
            // The packet count goes in bytes 3 and 4, big-endian, e.g. 1000 packets gives 0x03,
            // 0xE8.
            mInstruction[3] = (s.toInt() shr 8).toByte()
            mInstruction[4] = s.toByte()

            // The checksum is computed while bytes 5 to 8 are still zero, so it covers only the
            // header and the count.
            val sum = calculateMcuChecksum(mInstruction)
            // sum is a single signed byte, so bytes 5 to 7 hold only its sign extension (0xFF when
            // the checksum is 0x80 or higher, else 0x00), and byte 8 holds the checksum itself.
            mInstruction[5] = (sum.toInt() shr 24).toByte()
            mInstruction[6] = (sum.toInt() shr 16).toByte()
            mInstruction[7] = (sum.toInt() shr 8).toByte()
            mInstruction[8] = sum
            sendToUsb(mInstruction)
        }
    }

    /**
     * Same rule as calculateChecksum, applied to the whole array: the negated low 8 bits of the
     * unsigned byte sum.
     */
    fun calculateMcuChecksum(packet: ByteArray): Byte {
        // 所有字节求和后取负的低8位
        // 计算校验和的起始位置和结束位置
        val startIndex = 0
        val endIndex = packet.size
        var sum = 0
        for (i in startIndex until endIndex) {
            sum += packet[i].toInt() and 0xFF // 将每个字节转换为无符号整数并累加到总和中
        }
        val s = (0 - (sum % 256)).toByte()
        return s
    }

    /**
     * 对边固件升级 tx1
     */
    fun tx1OtaUpdate() {
        job2?.cancel()
        launch(Dispatchers.IO) {
            needInterrupt = false
            delay(5000)
            val mInstruction = ByteArray(64)
            mInstruction[0] = 0x55.toByte()
            mInstruction[1] = 0x55.toByte()
            mInstruction[2] = 0x01.toByte()
            sendToUsb(mInstruction)

        }
    }

    /**
     * 对边固件升级 tx2
     */
    fun tx2OtaUpdate() {
        job2?.cancel()
        launch(Dispatchers.IO) {
            needInterrupt = false
            delay(5000)
            val mInstruction = ByteArray(64)
            mInstruction[0] = 0x55.toByte()
            mInstruction[1] = 0x55.toByte()
            mInstruction[2] = 0x02.toByte()
            sendToUsb(mInstruction)
        }
    }

    /**
     * Prefixes the chunk with 0x41 into a fixed 64-byte array; data must be at most 63 bytes or
     * arraycopy throws, and shorter data leaves zero padding at the end.
     */
    private fun createPackage(data: ByteArray): ByteArray {
        val package1ByteArray = ByteArray(64)
        // 添加数据标识符
        package1ByteArray[0] = 0x41
        // 添加数据
        System.arraycopy(data, 0, package1ByteArray, 1, data.size)
        return package1ByteArray
    }

    /**
     * One callback only; setting it again replaces the previous one, and while it is null every
     * update event is dropped.
     */
    private var progressAndResult: IUpdateProgress? = null

    fun setProgressResultCallBack(progressAndResult: IUpdateProgress) {
        this.progressAndResult = progressAndResult
    }

    /**
     * mcu 读取 固件
     */
    private fun readFirmwareFile( firmwarePath: String): ByteArray? {
        // Returns null both for a missing or unreadable file and for any read exception, so
        // callers treat every failure the same way.
        try {
            val file = File("$firmwarePath")
            return if (file.exists() && file.canRead()) {
                file.readBytes()
            } else {
                LogUtil.d(TAG, "readFirmwareFile: 文件不存在")
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 发送数据到 主板
     */
    fun sendOtaFwData(firmwarePath: String,isPause: Boolean = false) {
        // Replacing job2 ensures only one OTA stream runs at a time; the 2 s delay happens before
        // the file is read.
        job2?.cancel()//发送数据就取消 周期和重试
        job2 = launch(Dispatchers.IO) {
            delay(2000)
            val firmwareData = readFirmwareFile(firmwarePath) ?: return@launch
            listFwtByteArray.clear()
            nextPack = 0
            // Ceiling division into 63-byte chunks: a 1000-byte file gives (1000 + 62) / 63 = 16
            // packets, the last holding 55 bytes.
            totalPackages = ((firmwareData.size) + 63 - 1) / 63

            for (i in 0 until totalPackages) {
                val startIndex = i * 63
                val endIndex = min(startIndex + 63, firmwareData.size)
                val packet = createPackage(firmwareData.copyOfRange(startIndex, endIndex))
                // createPackage always returns 64 bytes, so every packet takes the else branch and
                // honours the pause flag.
                if(packet.size<64){
                    val packet64 = packet.copyOf(64)
                    if(isActive) sendPackage(packet64, i, totalPackages)
                }else{
                    // Busy-waits in 100 ms steps while the device has asked for a pause; the delay
                    // is also where cancellation of job2 takes effect.
                    while (isPauseSend) {
                        delay(100)
                    }

                    if(isActive) sendPackage(packet, i, totalPackages)
                }
            }
        }

    }

    /**
     * 发送数据到 主板
     */
    fun sendMcuFwData(firmwarePath: String) {
        // Replacing job3 ensures only one MCU stream runs at a time; it shares totalPackages with
        // the OTA sender.
        job3?.cancel()//发送数据就取消 周期和重试
        job3 = launch(Dispatchers.IO) {
            delay(2000)
            val firmwareData = readFirmwareFile(firmwarePath) ?: return@launch
            // Ceiling division into 62-byte chunks, e.g. 100 bytes gives (100 + 61) / 62 = 2
            // packets.
            totalPackages = ((firmwareData.size) + 62 - 1) / 62

            for (i in 0 until totalPackages) {
                val startIndex = i * 62
                val endIndex = min(startIndex + 62, firmwareData.size)
                val packet = createMcuPacket(firmwareData.copyOfRange(startIndex, endIndex))
                // Only a short final chunk lands here: its checksum is moved to byte 63 and the
                // gap is zero-filled, which leaves the byte sum unchanged. For a 38-byte chunk,
                // bytes 0 to 38 are header and data, 39 to 62 are zero, and 63 is the checksum.
                if(packet.size<64){
                    val pad = packet[packet.size-1]
                    val copy = packet.copyOf(packet.size - 1)
                    val packet64 = ByteArray(64)
                    for(j in copy.indices){
                        packet64[j] = copy[j]
                    }
                    packet64[63] = pad
                    if(isActive) sendPackage(packet64, i, totalPackages)
                }else{
                    // Full packets are spaced 20 ms apart; the short final packet goes out without
                    // this delay.
                    delay(20)

                    if(isActive) sendPackage(packet, i, totalPackages)
                }
            }
        }

    }

    private fun createMcuPacket(data: ByteArray): ByteArray {
        // 包头0x41与所有数据字节求和后取负的低8位
        val startIndex = 0
        val endIndex = data.size
        // Starts at 65, the value of the 0x41 header, so the header plus data plus checksum sums
        // to 0 mod 256.
        var sum = 65 // 数据始 为41
        for (i in startIndex until endIndex) {
            sum += data[i].toInt() and 0xFF // 将每个字节转换为无符号整数并累加到总和中
        }
        val s = (0 - (sum % 256)).toByte()
        return byteArrayOf(0x41,*data, s)
    }

    /**
     * Progress is computed from the zero-based index, so the last of 16 packets reports 15/16 = 93
     * rather than 100; the isPause parameter is not used.
     */
    private fun sendPackage(packet: ByteArray, currentPackage: Int, totalPackages: Int,isPause:Boolean = false) {
        if (totalPackages <= 0) return
        if (mHidUsbDevice == null) return
        Log.d(TAG, "发送第${currentPackage}包 :${CFDLHexUtil.formatHexString(packet, true)}")//打印每一包发送数据
        // A positive byte count counts as success; on failure or a missing connection the packet
        // is simply skipped, with no retry and no progress update.
        val result = mDeviceConnection?.bulkTransfer(usbEpOut, packet, packet.size, 0)
        if (result!= null && result > 0) {
            hasInterrupt = true
            val progress = (currentPackage.toDouble() / totalPackages) * 100
            progressAndResult?.updateProgress(progress.toInt())
            Log.d(TAG, "发送成功，进度 :${progress.toInt()}")
        }
    }

}
