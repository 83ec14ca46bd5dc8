/*
 * Runs a host-side file download from a device over a framed binary protocol, plus a live Opus
 * audio stream and a recording-name query. Outgoing commands go through sendValueToDevice, which
 * adds a CRC32 to each frame and keeps a per-command retry job in pendingCommands until onPayload
 * sees a reply with the same command byte. A file transfer starts with requestFile (0x82). The
 * device's 0x81 reply sets the packet count, data frames go to the ParseDataResult callback, and
 * writeFileSucceeds records each stored serial both in receivedBitSet and in MMKV under fileName.
 * On 0x84, transferComplete asks for the first missing serial via 0x83 until none remain; then
 * sendSuccess and the 0x85 reply clear the stored record.
 */
package com.valvolia.device.manager

import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.DeviceManager
import com.valvolia.device.utils.CFDLHexUtil
import com.valvolia.device.utils.LogUtil
import com.valvolia.device.utils.OpusPlayer
import com.valvolia.device.utils.OpusUtils
import com.tencent.mmkv.MMKV
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.BitSet
import java.util.Date
import java.util.Locale
import java.util.zip.CRC32
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Delegating to MainScope means every launch here runs on Dispatchers.Main, including the 10 ms
 * polling loops.
 */
object BoYaAiRedFileManager : CoroutineScope by MainScope() {

    private const val TAG = "BoYaAiRedFileManager"
    private val mmkv = MMKV.defaultMMKV()

    /**
     * Wraps only the launch of the 0x83 missing-packet request; the resend loop itself lives in
     * pendingCommands.
     */
    private var retryJob: Job? = null
    /**
     * Wraps only the launch of the 0x85 confirmation; its resend loop also lives in
     * pendingCommands.
     */
    private var successJob: Job? = null
    /**
     * Seconds value of the file being requested; it is sent again with 0x85 and reset to 0 after
     * the device confirms.
     */
    private var timestamp = 0
    /**
     * Timestamp formatted as yyyy-MM-dd HH:mm:ss; it is both the MMKV key for the stored serial
     * set and the name passed to the callbacks.
     */
    private var fileName = ""
    private var isSendSuccess = false

    /**
     * Retry job per command byte; removing an entry is how a reply is signalled to the polling
     * loop in sendValueToDevice.
     */
    internal val pendingCommands = mutableMapOf<Int, Job>()

    /**
     * Serials seen in the current transfer; null until startTransfer runs and again after a
     * complete transfer, which turns transferComplete into a no-op.
     */
    private var receivedBitSet: BitSet? = null
    /**
     * Packet count of the current file; onPacketReceived ignores serials outside 0 until this
     * value.
     */
    private var allSerialNumber = 0

    private var parseDataResult: ParseDataResult? = null
    /**
     * Cached copy of the MMKV set for fileName; null forces getBitSet to reload it.
     */
    private var mmkvBitSet: BitSet? = null

    // 声明一个缓冲区
    private val buffer = mutableListOf<Byte>()

    /** 发送指令到命令端口 */
    fun sendValueToDevice(
        command: Int,
        data: ByteArray,
        maxRetry: Int = 3,
        timeoutMs: Long = 3000L,
        isTransFile: Boolean = true
    ) {
        val dataSize = data.size
        // Frame layout: byte 0 is the head 0xAA, bytes 1-4 the CRC32 little-endian, byte 5 the
        // command, bytes 6-7 the length little-endian, then the data; 8 data bytes give a 16-byte
        // packet.
        val packet = ByteArray(8 + dataSize).apply {
            this[0] = 0xAA.toByte()                         // DF_data_head
            this[5] = command.toByte()                  // DF_command
            this[6] = (dataSize and 0xFF).toByte()                 // DF_length 低字节
            this[7] = ((dataSize shr 8) and 0xFF).toByte()       // DF_length 高字节
            System.arraycopy(data, 0, this, 8, dataSize)          // 拷贝实际数据
            // The CRC covers the command, the length and the data, that is byte 5 to the end; for
            // 8 data bytes that is 11 bytes, and bytes 1-4 stay outside so they can be filled in
            // afterwards.
            val crcData = copyOfRange(5, 5 + dataSize + 3)
            val crcBytes = calculateCrc32Bytes(crcData)
            System.arraycopy(crcBytes, 0, this, 1, 4)       // DF_crc32 → DF_data[0:4]
        }

        // 发送数据到设备
        CFDLinkNativeJni.sendPayloadToDevice(2, 0x1C, 0x01, 0x8007, packet)

        // 取消已有定时任务
        pendingCommands[command]?.cancel()
        // 创建新的重试任务
        pendingCommands[command] = this@BoYaAiRedFileManager.launch {
            // Runs maxRetry + 1 waits and maxRetry resends; the defaults give four 3000 ms waits,
            // about 12 s before giving up.
            for (i in 0..maxRetry) {
                // 等待响应设备是否响应
                val isResponded = withTimeoutOrNull(timeoutMs) {
                    // Checks every 10 ms whether the entry for this command has been removed.
                    while (isActive) {
                        if (!pendingCommands.containsKey(command)) {
                            return@withTimeoutOrNull true
                        }
                        delay(10)
                    }
                    false
                }

                if (isResponded == true) {
                    LogUtil.d(TAG, "✅ 指令 $command 成功收到响应")
                    return@launch  // 成功后退出
                } else if (i < maxRetry) {
                    LogUtil.d(TAG, "⚠️ 指令 $command 超时，重试第 ${i + 1} 次")
                    // 超时，重新发送
                    CFDLinkNativeJni.sendPayloadToDevice(2, 0x1C, 0x01, 0x8007, packet)
                }
            }
            // Reached only after every wait timed out; a cancelled job stops at its delay and
            // skips this.
            LogUtil.d(TAG, "❌ 指令 $command 重试 $maxRetry 次失败")
            // With the default isTransFile = true, the failure is reported under the current
            // fileName.
            if (isTransFile) {
                parseDataResult?.transFailed(fileName)
            }
            pendingCommands.remove(command)
        }
    }


    private fun calculateCrc32Bytes(data: ByteArray): ByteArray {
        val crc32 = CRC32()
        crc32.update(data)
        // CRC32.value is an unsigned 32-bit number held in a Long; toInt keeps its low 32 bits,
        // which putInt writes low byte first.
        val crcValue = crc32.value.toInt()
        return ByteBuffer.allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putInt(crcValue)
            .array()
    }

    /** 数据解析区---------------------------------------*/
    //解析时间戳集合
    private fun parseTimestamps(bytearray: ByteArray) {
        // Shorter frames do not even hold the 8-byte header with its length field.
        if (bytearray.size < 8) return
        DeviceManager.setDeviceOfflineTimeOut(2)
        DeviceManager.setNotProcessHeartbeats(true)// 暂不处理心跳包

        // 获取数据长度 (第7-8字节是数据长度，小端序)
        val dataSize = (bytearray[6].toInt() and 0xFF) or ((bytearray[7].toInt() and 0xFF) shl 8)

        var index = 8
        // Clamped to the array, so a length field larger than the frame only reads the bytes that
        // arrived.
        val endIndex = minOf(index + dataSize, bytearray.size)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        //时间戳列表
        val timestampList = mutableListOf<String>()
        // Only whole 4-byte entries are read; with a length of 10, two timestamps are formatted
        // and 2 bytes are dropped.
        while (index + 4 <= endIndex) {
            // Read as a signed Int of seconds, then multiplied by 1000 for Date.
            val timestampSeconds = ByteBuffer.wrap(bytearray, index, 4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .int.toLong()
            timestampList.add(dateFormat.format(Date(timestampSeconds * 1000)))
            index += 4
        }
        //将处理好的集合返回
        parseDataResult?.listName(timestampList)
    }

    //解析文件大小、MD5、总序号
    fun parseFileSizeAndMd5(bytearray: ByteArray) {
        // Needs the 8-byte header plus 16 MD5 bytes, 4 size bytes and 4 serial bytes.
        if (bytearray.size < 32) {
            LogUtil.d(TAG, "parseFileSizeAndMd5: 数据长度不足: ${bytearray.size}")
            return
        }
        val md5Bytes = bytearray.copyOfRange(8, 24)
        val fileSizeBytes = bytearray.copyOfRange(24, 28)
        val totalSerialBytes = bytearray.copyOfRange(28, 32)
        val md5Hex = md5Bytes.joinToString("") { "%02x".format(it) }
        val fileSize = (fileSizeBytes[0].toInt() and 0xFF) or
                ((fileSizeBytes[1].toInt() and 0xFF) shl 8) or
                ((fileSizeBytes[2].toInt() and 0xFF) shl 16) or
                ((fileSizeBytes[3].toInt() and 0xFF) shl 24)
        val totalSerialNumber = (totalSerialBytes[0].toInt() and 0xFF) or
                ((totalSerialBytes[1].toInt() and 0xFF) shl 8) or
                ((totalSerialBytes[2].toInt() and 0xFF) shl 16) or
                ((totalSerialBytes[3].toInt() and 0xFF) shl 24)
        // The packet count is the total serial plus one, unless the size is an exact multiple of
        // 1045: a total of 9 with size 9405 gives 9 packets, with size 9500 gives 10.
        allSerialNumber = totalSerialNumber + 1
        if (fileSize % 1045 == 0) {
            allSerialNumber--
        }
        parseDataResult?.fileSizeAndMd5(fileSize, md5Hex, allSerialNumber)
        // startTransfer replaces receivedBitSet with an empty set, so any marks made earlier are
        // discarded.
        startTransfer(allSerialNumber)
    }

    //解析文件字节数据
    fun parseFileByte(byteArray: ByteArray) {
        // verifyCrc32 also guarantees that the frame holds at least 8 + length bytes, which keeps
        // the copies below in bounds.
        val checkResult = verifyCrc32(byteArray)
        if (!checkResult) {
            LogUtil.d(TAG, "parseFileByte: 校验不通过:")
            return
        }

        val payloadLength = (byteArray[6].toInt() and 0xFF) or ((byteArray[7].toInt() and 0xFF) shl 8)
        // The length counts the 10 leading field bytes as well as the chunk.
        if (payloadLength < 10) {
            LogUtil.d(TAG, "parseFileByte: 数据长度不足: $payloadLength")
            return
        }
        val payload = byteArray.copyOfRange(8, byteArray.size)
        //只取payload的前10个字节来分别获取序号、时间、片段序号
        val num1 = (payload[0].toInt() and 0xFF) or
                ((payload[1].toInt() and 0xFF) shl 8) or
                ((payload[2].toInt() and 0xFF) shl 16) or
                ((payload[3].toInt() and 0xFF) shl 24)
        LogUtil.d(TAG, "parseFileByte111: $num1")

        // Read into a Long so all 32 bits stay non-negative.
        val num2 = (payload[4].toLong() and 0xFF) or
                ((payload[5].toLong() and 0xFF) shl 8) or
                ((payload[6].toLong() and 0xFF) shl 16) or
                ((payload[7].toLong() and 0xFF) shl 24)

        val num3 = (payload[8].toInt() and 0xFF) or
                ((payload[9].toInt() and 0xFF) shl 8)

        // payloadLength includes the 10 field bytes, so a length of 1055 yields a 1045-byte chunk;
        // bytes past the length are dropped.
        val data = payload.copyOfRange(10, payloadLength)

        // Nothing is marked as received here; the receiver has to call writeFileSucceeds with the
        // serial once the chunk is stored.
        parseDataResult?.fileBytes(num1, num2, num3,data)
    }

    //解析丢包文件字节数据(最后一包)
    fun parsePacketLossFileByte(byteArray: ByteArray) {
        // Unlike parseFileByte, every exit goes to transferComplete, so a bad frame leads to the
        // first missing serial being requested again.
        val checkResult = verifyCrc32(byteArray)
        if (!checkResult) {
            LogUtil.d(TAG, "parsePacketLossFileByte: 校验不通过:")
            transferComplete()
            return
        }
        val payloadLength = (byteArray[6].toInt() and 0xFF) or ((byteArray[7].toInt() and 0xFF) shl 8)
        if (payloadLength < 10) {
            LogUtil.d(TAG, "parsePacketLossFileByte: 数据长度不足: $payloadLength")
            transferComplete()
            return
        }
        val payload = byteArray.copyOfRange(8, byteArray.size)

        //只取payload的前10个字节来分别获取序号、时间、片段序号
        val num1 = (payload[0].toInt() and 0xFF) or
                ((payload[1].toInt() and 0xFF) shl 8) or
                ((payload[2].toInt() and 0xFF) shl 16) or
                ((payload[3].toInt() and 0xFF) shl 24)
        LogUtil.d(TAG, "parsePacketLossFileByte111: $num1")

        val num2 = (payload[4].toLong() and 0xFF) or
                ((payload[5].toLong() and 0xFF) shl 8) or
                ((payload[6].toLong() and 0xFF) shl 16) or
                ((payload[7].toLong() and 0xFF) shl 24)

        val num3 = (payload[8].toInt() and 0xFF) or
                ((payload[9].toInt() and 0xFF) shl 8)

        val data = payload.copyOfRange(10, payloadLength)

        parseDataResult?.fileBytes(num1, num2, num3,data)

        //解析完成后调用计算丢包接口
        transferComplete()
    }

    //校验crc32
    fun verifyCrc32(byteArray: ByteArray): Boolean {
        // Frames shorter than the header, or shorter than 8 + length, fail; bytes past 8 + length
        // are not checked.
        if (byteArray.size < 8) return false

        // 提取 CRC32（小端）
        val crc32Raw = byteArray.copyOfRange(1, 5)
        // Assembled as a Long so the value stays unsigned and matches the calculated one, which is
        // built the same way below.
        val receivedCrc32 = (crc32Raw[0].toLong() and 0xFF) or
                ((crc32Raw[1].toLong() and 0xFF) shl 8) or
                ((crc32Raw[2].toLong() and 0xFF) shl 16) or
                ((crc32Raw[3].toLong() and 0xFF) shl 24)

        // 提取数据长度（小端）
        val length = (byteArray[6].toInt() and 0xFF) or
                ((byteArray[7].toInt() and 0xFF) shl 8)

        // 总帧长度应为 8 字节头部 + 数据长度
        if (byteArray.size < 8 + length) return false

        // crc计算区间
        val crcRange = byteArray.copyOfRange(5, 5 + length + 3)

        // 计算 CRC32
        val calculatedCrc = calculateCrc32Bytes(crcRange)

        // 转为非负 long
        val calculatedCrc32 = (calculatedCrc[0].toLong() and 0xFF) or
                ((calculatedCrc[1].toLong() and 0xFF) shl 8) or
                ((calculatedCrc[2].toLong() and 0xFF) shl 16) or
                ((calculatedCrc[3].toLong() and 0xFF) shl 24)

        return calculatedCrc32 == receivedCrc32
    }

    /**
     * An offset of 0 starts afresh by deleting the stored serial set for this file; any other
     * offset keeps the set and replays its serials through onPacketReceived. The payload is the
     * timestamp, then the offset, both 4 bytes little-endian, sent as command 0x82 with the
     * default retry settings.
     */
    fun requestFile(timestamp: Int, offset: Int) {
        val bytes = ByteArray(8)
        this.timestamp = timestamp
        val timestampBytes = timestampToBytes(timestamp)// 32 位整数 → 4 字节数组（默认小端）
        //本次的时间字符串
        fileName = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp * 1000L))
        // Drops the previous file's cache so that getBitSet reads the set stored under the new
        // fileName.
        mmkvBitSet = null
        if (offset == 0) {
            clearNumbers()
        }
        getNumbers()
        LogUtil.d(TAG, "requestFile: 存储最后序号：$offset 列表大小为：}")
        bytes[0] = timestampBytes[0]
        bytes[1] = timestampBytes[1]
        bytes[2] = timestampBytes[2]
        bytes[3] = timestampBytes[3]
        bytes[4] = (offset and 0xFF).toByte()
        bytes[5] = ((offset shr 8).toInt() and 0xFF).toByte()
        bytes[6] = ((offset shr 16).toInt() and 0xFF).toByte()
        bytes[7] = ((offset shr 24).toInt() and 0xFF).toByte()

        sendValueToDevice(0x82, bytes)
    }

    /**
     * With the default order, 0x01020304 becomes 04 03 02 01.
     */
    fun timestampToBytes(timestamp: Int, littleEndian: Boolean = true): ByteArray {
        return ByteBuffer.allocate(4).apply {
            order(if (littleEndian) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN)
            putInt(timestamp)
        }.array()
    }


    /*************************文件传输丢失包部分****************************/
    private fun transferComplete() {
        // Without a started transfer there is no count to check against, so the call does nothing.
        val bitSet = receivedBitSet ?: return

        // 计算最小未接收的序号（丢包），如果没有丢包返回 null
        val firstMissing = bitSet.nextClearBit(0).takeIf { it < allSerialNumber }
        val missingCount = allSerialNumber - bitSet.cardinality()

        if (firstMissing != null) {
            LogUtil.d(TAG, "transferComplete: 丢包数量=$missingCount, 第一个丢包序号=$firstMissing")
            val missingBytes = byteArrayOf(
                (firstMissing and 0xFF).toByte(),
                ((firstMissing shr 8) and 0xFF).toByte(),
                ((firstMissing shr 16) and 0xFF).toByte(),
                ((firstMissing shr 24) and 0xFF).toByte()
            )

            retryJob?.cancel()
            // Only the first gap is requested; the device's 0x83 reply goes through
            // parsePacketLossFileByte, which calls back here, so gaps are filled one at a time.
            retryJob = this@BoYaAiRedFileManager.launch {
                sendValueToDevice(0x83, missingBytes)
            }
        } else {
            // State is cleared before receiveComplete, so a callback that starts a new transfer
            // finds it empty; the MMKV record stays until parseTransferSuccess.
            LogUtil.d(TAG, "transferComplete: 发送完成")
            retryJob?.cancel()
            retryJob = null
            allSerialNumber = 0
            receivedBitSet = null
            parseDataResult?.receiveComplete(fileName)
        }
    }

    /**
     * Confirms the current timestamp with command 0x85; the device's reply ends in
     * parseTransferSuccess.
     */
    fun sendSuccess() {
        successJob?.cancel()
        successJob = this@BoYaAiRedFileManager.launch {
            val bytes = timestampToBytes(timestamp)
            sendValueToDevice(0x85, bytes)
        }
    }

    private fun parseTransferSuccess() {
        isSendSuccess = true
        parseDataResult?.success(fileName)
        // Must run while fileName still holds the current name, because that name is the MMKV key
        // being removed.
        clearNumbers()
        timestamp = 0
        successJob?.cancel()
        successJob = null
        isSendSuccess = false
        fileName = ""
    }
    /******************************文件传输部分*************************/

    fun bytesToInt(bytes: ByteArray, offset: Int): Int {
        // Little-endian read of bytes offset to offset + 3; the result is signed, so FF FF FF FF
        // gives -1.
        return (bytes[offset].toInt() and 0xFF) or
                ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
                ((bytes[offset + 2].toInt() and 0xFF) shl 16) or
                ((bytes[offset + 3].toInt() and 0xFF) shl 24)
    }

    private fun getBitSet(): BitSet {
        // The set is read from MMKV once and stays cached until clearNumbers or requestFile runs.
        if (mmkvBitSet == null) {
            // An absent key yields an empty array, which becomes an empty set.
            val bytes = mmkv.getBytes(fileName, ByteArray(0)) ?: ByteArray(0)
            mmkvBitSet = if (bytes.isNotEmpty()) BitSet.valueOf(bytes) else BitSet()
        }
        return mmkvBitSet!!
    }

    private fun addNumber(number: Int) {
        // Marks the live set first; this is ignored when no transfer is running or the serial is
        // out of range.
        onPacketReceived(number)
        val bitSet = getBitSet()
        bitSet.set(number)
        // The whole set is rewritten to MMKV on each call, so a later requestFile with a non-zero
        // offset can resume from it.
        mmkv.putBytes(fileName, bitSet.toByteArray())
    }

    private fun getNumbers() {
        val bitSet = getBitSet()
        // Replays every stored serial into the live transfer set through onPacketReceived.
        var i = bitSet.nextSetBit(0)
        while (i >= 0) {
            onPacketReceived(i)
            i = bitSet.nextSetBit(i + 1)
        }
    }

    private fun clearNumbers() {
        mmkv.removeValueForKey(fileName)
        mmkvBitSet = null
    }

    /**
     * Public entry for the receiver once it has written a chunk; this is the only caller of
     * addNumber, so the only path that adds serials to the stored set.
     */
    fun writeFileSucceeds(fileSerialNumber: Int) {
        LogUtil.d(TAG, "writeFileSucceeds: 写入成功：$fileSerialNumber")
        addNumber(fileSerialNumber)
    }

    /******************************实时录音文件传输部分*************************/

    fun requestRealTimeRecordingFile(value: Int) {
        // Frame: head 0x70, a length of 1 (little-endian 0x0001), then the start/stop value.
        val bytes = byteArrayOf(
            0x70.toByte(),  0x01, 0x00,    // 设置，启动/去启动命令字帧
            (value and 0xFF).toByte()
        )
        // Only 0x01 starts the stream, preparing a 16 kHz mono Opus decoder for
        // realTimeRecordingFileTransfer; any other value releases it.
        if (value == 0x01) {
            OpusUtils.initDecoder(16000, 1)
        } else {
            OpusUtils.release()
            buffer.clear()
        }
        // Sent on 0x8008 without a retry job, so no reply is awaited.
        CFDLinkNativeJni.sendPayloadToDevice(2, 0x1C, 0x01, 0x8008, bytes)
    }

    fun requestRecordingFileName() {
        // Same head/length layout as the start frame, with head 0x80 and value 0x01; the answer is
        // handled by recordingFilename.
        val bytes = byteArrayOf(
            0x80.toByte(),  0x01, 0x00, 0x01,    // 获取、主动命令字帧
        )
        CFDLinkNativeJni.sendPayloadToDevice(2, 0x1C, 0x01, 0x8008, bytes)

    }

    private fun realTimeRecordingFileTransfer(byteArray: ByteArray) {
        if (byteArray.size < 3) return
        // Bytes 1-2 give the data length, little-endian, after the 1-byte head.
        val length = (byteArray[1].toInt() and 0xFF) or ((byteArray[2].toInt() and 0xFF) shl 8)
        if (byteArray.size < 3 + length) {
            LogUtil.e(TAG, "数据长度不对: ${byteArray.size}")
            return
        }
        val dataBytes = byteArray.copyOfRange(3, 3 + length) // 从 index=3 开始，取 length 长度

        // Only 160-byte blocks are accepted; they are cut into four 40-byte Opus frames.
        if (dataBytes.size != 160) {
            LogUtil.e(TAG, "dataBytes长度不对: ${dataBytes.size}")
            return
        }
        LogUtil.d(TAG, "实时数据为：${CFDLHexUtil.formatHexString(dataBytes, true)}")
        val opusFrameSize = 40
        for (i in 0 until dataBytes.size step opusFrameSize) {
            val frame = dataBytes.copyOfRange(i, i + opusFrameSize)
            //帧数据 -> 解码
            val audioShort = OpusUtils.decodeOpus(frame)
            // A frame that fails to decode is skipped and the others are still delivered, one
            // callback per decoded frame.
            if (audioShort != null) {
                //解码出来的short数组转换成byte数组
                val pcmByteArray: ByteArray = OpusPlayer.ShortArrayToByteArray(audioShort)

                parseDataResult?.realTimeFileBytes(pcmByteArray)

            }
        }
    }

    private fun recordingFilename(byteArray: ByteArray) {
        if (byteArray.size < 3) return
        // byteArray[1], byteArray[2] 是 uint16_t 的长度字段，表示 data 长度
        val length = (byteArray[1].toInt() and 0xFF) or ((byteArray[2].toInt() and 0xFF) shl 8)
        // At least 4 data bytes are needed for the timestamp.
        if (length < 4 || byteArray.size < 3 + length) {
            LogUtil.e(TAG, "文件名数据长度不对: ${byteArray.size}")
            return
        }
        // 提取实际数据
        val dataBytes = byteArray.copyOfRange(3, 3 + length)
        LogUtil.d("0x80 1", CFDLHexUtil.formatHexString(dataBytes, true))
        // Only the first 4 bytes are read, as signed little-endian seconds; any further data bytes
        // are ignored.
        val timestampMillis = ByteBuffer.wrap(dataBytes, 0, length)
            .order(ByteOrder.LITTLE_ENDIAN)  // 根据设备端
            .int.toLong() * 1000
        val fullDate = Date(timestampMillis)
        //yyyy-MM-dd HH:mm:ss格式
        val formattedDate =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(fullDate)
        LogUtil.d("0x80 2", formattedDate)
        parseDataResult?.recordingFilename(formattedDate)
    }

    /******************************其他部分*************************/

    fun onPayload(payload: ByteArray) {
        if (payload.isEmpty()) return
        // The first byte picks the format: 0xAA for command replies, 0x70 for live audio, 0x80 for
        // the recording name.
        val dataType = payload[0].toInt() and 0xFF // DF_data_head (1 byte)

        if (dataType == 0xAA && payload.size >= 8) {
            val command = payload[5].toInt() and 0xFF
            // Any 0xAA reply, even for an unhandled command, ends that command's retry job before
            // parsing, so the loop stops resending.
            pendingCommands[command]?.cancel()
            pendingCommands.remove(command)
            when (command) {
                0x80 -> parseTimestamps(payload)
                0x81 -> parseFileSizeAndMd5(payload)
                0x82 -> parseFileByte(payload)
                0x83 -> parsePacketLossFileByte(payload)
                0x84 -> transferComplete()
                0x85 -> parseTransferSuccess()
                0x90 -> errorReport(payload)
            }
        }
        // Separate checks on the head byte; a 0x80 head here is not the same as the 0x80 command
        // inside 0xAA frames.
        if(dataType == 0x70){
            realTimeRecordingFileTransfer(payload)
        }

        if(dataType == 0x80){
            LogUtil.d("0x80", "0x80")
            recordingFilename(payload)
        }
    }


    /**
     * Cancelled jobs stop at their next delay, so none of them resends or reports transFailed.
     */
    fun cancelAllPendingCommands() {
        for ((_, job) in pendingCommands) {
            job.cancel()
        }
        pendingCommands.clear()
    }

    private fun errorReport(payload: ByteArray) {
        // The code sits at byte 8, so the frame needs more than the 8-byte header.
        if (payload.size <= 8) return
        val errorCode = payload[8]
        // Code 1 also drops any pending retry of the 0x80 command.
        if (errorCode.toInt() == 1) {
            pendingCommands[0x80]?.cancel()
            pendingCommands.remove(0x80)
        }
        // The byte is passed as signed, so values above 0x7F arrive negative.
        parseDataResult?.errorReport(errorCode.toInt())
    }

    //开始计算丢包
    private fun startTransfer(total: Int) {
        allSerialNumber = total
        receivedBitSet = BitSet()
        LogUtil.d(TAG, "startTransfer: 开始传输，共 $total 个包")
    }

    /**
     * Marks nothing before startTransfer or for serials outside 0 until allSerialNumber, which
     * keeps the cardinality within the packet count that transferComplete uses.
     */
    private fun onPacketReceived(sn: Int) {
        if (sn in 0 until allSerialNumber) {
            receivedBitSet?.set(sn)
        }
    }

    //存储回调
    fun setParseDataResultCallBack(parseDataResult: ParseDataResult) {
        // Holds a single listener; a later call replaces it.
        this@BoYaAiRedFileManager.parseDataResult = parseDataResult
    }

    /**
     * 将 Int 转换为小端序字节数组
     * @param value 需要转换的整数（长度：0 ~ 2^32-1）
     * @return 长度为 4 的字节数组，低位在前（字节0），高位在后（字节3）
     *
     * 示例：
     * intToBytes(16) -> [0x10, 0x00, 0x00, 0x00]
     * intToBytes(65536) -> [0x00, 0x00, 0x01, 0x00]
     */
    fun intToBytes(value: Int): ByteArray {
        // Negative input gives its two's-complement bytes; for example -1 becomes four 0xFF bytes.
        return byteArrayOf(
            (value and 0xFF).toByte(),           // 字节0（低8位）
            ((value shr 8) and 0xFF).toByte(),   // 字节1（次低8位）
            ((value shr 16) and 0xFF).toByte(),  // 字节2（次高8位）
            ((value shr 24) and 0xFF).toByte()   // 字节3（高8位）
        )
    }
}
