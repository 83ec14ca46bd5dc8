/*
 * Builds byte frames for a firmware transfer and answers the device's chunk requests with data
 * from a chosen file, sending it through CFDLinkHidManager. A caller sets the file with setFile
 * and the listener with setProgressResultCallBack, then sends the frame from updateRequest, which
 * carries the file length and a 32-bit value from its MD5 digest. Each reply passed to parseData
 * runs in a coroutine on Dispatchers.IO. A frame whose byte 1 is 0x92 names an offset and length,
 * which are read from the file and sent back in 64-byte packets. A 0x94 frame ends the transfer,
 * clears the file and calls the listener.
 */
package com.valvolia.device.utils

import android.util.Log
import com.valvolia.device.CFDLinkHidManager
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * As an object delegating to MainScope, every launch here shares one scope, and
 * launch(Dispatchers.IO) moves the work off the main thread.
 */
object BoYaMagicUpdate : CoroutineScope by MainScope() {

    private const val TAG = "BoYaMagicUpdate"
    /**
     * Holds only the latest parseData coroutine so it can be cancelled when the next frame
     * arrives.
     */
    private var job: Job? = null
    /**
     * Read by the size, digest and chunk code and set back to null by a 0x94 frame, so a new
     * transfer needs setFile again.
     */
    var file: File? = null
    private var progressAndResult: ProgressAndResult? = null

    /**
     * Bytes 3..6 hold the file length low byte first, so a 70000-byte file gives 0x70, 0x11, 0x01,
     * 0x00. Bytes 7..10 hold the digest value the same way, and byte 11 holds the low byte of
     * deviceAttributeType. With no file set, both numbers are 0 and no digest is computed.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun updateRequest(deviceAttributeType: Int): ByteArray {
        // 初始化 ByteArray
        val byteArray = ByteArray(12)

        // 设置前 3 个字节
        byteArray[0] = 0x03.toByte()
        byteArray[1] = 0x91.toByte()
        byteArray[2] = 0x09.toByte()

        // 计算 3 到 6 的字节
        val totalInt = calculateFileSize()
        byteArray[3] = (totalInt and 0xFF).toByte()           // 最低位字节
        byteArray[4] = ((totalInt shr 8) and 0xFF).toByte()   // 中间字节
        byteArray[5] = ((totalInt shr 16) and 0xFF).toByte()  // 中间字节
        byteArray[6] = ((totalInt shr 24) and 0xFF).toByte()  // 高位字节

        // 计算 7 到 10 的字节
        val result = calculateFileHash()
        byteArray[7] = (result and 0xFF).toByte()             // 最低位字节
        byteArray[8] = ((result shr 8) and 0xFF).toByte()     // 中间字节
        byteArray[9] = ((result shr 16) and 0xFF).toByte()    // 中间字节
        byteArray[10] = ((result shr 24) and 0xFF).toByte()   // 高位字节

        // 设置索引 11 的字节为传入的参数
        byteArray[11] = deviceAttributeType.toByte()

        return byteArray
    }

    /**
     * Returns a fixed three-byte frame and leaves file, job and the listener untouched.
     */
    fun reset(): ByteArray {
        // 初始化 ByteArray
        val byteArray = ByteArray(3)

        // 设置前 3 个字节
        byteArray[0] = 0x03.toByte()
        byteArray[1] = 0x95.toByte()
        byteArray[2] = 0.toByte()
        return byteArray
    }

    /**
     * A 0x92 frame must hold at least 11 bytes and any other frame at least 5, or indexing throws
     * inside the coroutine.
     */
    fun parseData(data: ByteArray) {
        job?.cancel()
        job = launch(Dispatchers.IO) {
            if (data[1].toInt().and(0xff) == 0x92) {
                val int2 = byteArrayOf(data[3], data[4], data[5], data[6])
                val int3 = data[7]
                val int4 = data[8]
                val int5 = data[9]
                val int6 = data[10]
                // aa is the requested offset and bb the requested length, each read low byte
                // first, so bytes 01 02 00 00 give an offset of 513.
                val aa = (((int2[0].toInt() and 0xFF) or ((int2[1].toInt() and 0xFF) shl 8) or ((int2[2].toInt() and 0xFF) shl 16)
                        or ((int2[3].toInt() and 0xFF) shl 24)))
                val bb = (int3.toInt() and 0xFF) or ((int4.toInt() and 0xFF) shl 8) or ((int5.toInt() and 0xFF) shl 16) or ((int6.toInt() and 0xFF) shl 24)
                var firmwarePacket: ByteArray? = null
                val currentFile = file
                if (currentFile != null) {
                    firmwarePacket = readFirmwareData(currentFile, aa, bb)
                }
                // A null packet, from no file or three failed reads, sends nothing and reports no
                // progress.
                if (firmwarePacket != null) {
                    sendToUsb(firmwarePacket)
                    file?.length()?.let { file ->
                        val progress = (aa.toDouble() / file.toDouble()) * 100

                        progressAndResult?.progress(progress.toInt())
                        Log.d(TAG, "parseData: 进度 $progress")
                    }
                }
            }
            if (data[1].toInt().and(0xff) == 0x94) {
                // The byte is compared signed, so only 0 counts as success; in both branches file
                // is cleared before the listener runs.
                if (data[4].toInt() == 0) {
                    Log.d(TAG, "parseData: 成功")
                    file = null
                    progressAndResult?.success()
                } else {
                    file = null
                    progressAndResult?.fail()
                    Log.d(TAG, "parseData: 失败")
                }
            }
        }
    }

    private fun sendToUsb(data: ByteArray) {
        // A three-byte header leaves 61 payload bytes in each 64-byte packet.
        val mtu = 64 - 3
        val totalSize = data.size
        // Ceiling division: 200 bytes give (200 + 60) / 61 = 4 packets, three of 61 bytes and one
        // of 17.
        val packetCount = (totalSize + mtu - 1) / mtu // 计算需要多少个包

        for (i in 0 until packetCount) {
            val start = i * mtu
            val end = minOf(start + mtu, totalSize)
            val length = end - start

            // 构建数据包
            val packet = ByteArray(3 + length)
            packet[0] = 0x03
            packet[1] = 0x93.toByte()
            // length never exceeds 61, so it fits in one byte.
            packet[2] = length.toByte()  // 数据长度
            System.arraycopy(data.copyOfRange(start, end), 0, packet, 3, length)
            // 发送数据包的逻辑
            CFDLinkHidManager.getInstance().sendDataToUsb(packet)
        }
    }

    /**
     * Returns exactly requestDataLength bytes from startByteIndex, or null when the range passes
     * the end of the file or opening, seeking or reading throws.
     */
    private fun readDataFromFirmware(filePath: File, startByteIndex: Int, requestDataLength: Int): ByteArray? {
        try {
            // 以只读模式打开文件
            RandomAccessFile(filePath, "r").use { raf ->
                // 检查请求长度是否有效
                if (startByteIndex + requestDataLength > raf.length()) {
                    LogUtil.d(TAG, "readDataFromFirmware: Requested data exceeds file size")
                    return null
                }
                // 设置文件指针到起始位置
                raf.seek(0 + startByteIndex.toLong())
                val dataRead = ByteArray(requestDataLength)
                // 读取请求的数据
                raf.readFully(dataRead)
                return dataRead
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "readDataFromFirmware: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the first read of the requested size. A range past the end fails the same way on
     * every try, so it yields null after maxRetries attempts.
     */
    private fun readFirmwareData(file: File, startByteIndex: Int, requestDataLength: Int, maxRetries: Int = 3): ByteArray? {
        var firmwarePacket: ByteArray?
        repeat(maxRetries) {
            firmwarePacket = readDataFromFirmware(file, startByteIndex, requestDataLength)
            if (firmwarePacket != null && firmwarePacket?.size == requestDataLength) {
                return firmwarePacket
            }
        }
        return null
    }

    /**
     * Streams the file through MD5 in 1024-byte blocks and packs the first four digest bytes high
     * byte first, so 12 34 56 78 gives 0x12345678.
     */
    private fun calculateFileHash(): Int {
        var fileHashValue = 0
        val currentFile = file
        if (currentFile != null) {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(currentFile).use { fis ->
                val byteArray = ByteArray(1024)
                var bytesCount: Int
                while (fis.read(byteArray).also { bytesCount = it } != -1) {
                    digest.update(byteArray, 0, bytesCount)
                }
            }
            val hashBytes = digest.digest()
            // 将4字节的哈希值转换为整数
            fileHashValue = (hashBytes[0].toInt().and(0xff) shl 24) or
                    (hashBytes[1].toInt().and(0xff) shl 16) or
                    (hashBytes[2].toInt().and(0xff) shl 8) or
                    (hashBytes[3].toInt().and(0xff))
        }
        return fileHashValue
    }

    /**
     * toInt keeps only the low 32 bits of the length, and a missing file gives 0 from File.length.
     */
    private fun calculateFileSize(): Int {
        return if (file != null) {
            (file?.length() ?: 0L).toInt()
        } else 0
    }

    /**
     * Existence is not checked here, only when size, digest or chunk reads run.
     */
    fun setFile(filePath: String) {
        file = File(filePath)
    }

    /**
     * The listener is called from the Dispatchers.IO coroutine in parseData, not on the main
     * thread.
     */
    fun setProgressResultCallBack(progressAndResult: ProgressAndResult) {
        this.progressAndResult = progressAndResult
    }

    /**
     * progress receives whole percentages, and one of success or fail is called for each 0x94
     * frame.
     */
    interface ProgressAndResult {
        fun progress(progress: Int)
        fun success()
        fun fail()
    }
}
