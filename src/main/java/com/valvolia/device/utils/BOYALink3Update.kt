/*
 * Runs a firmware update that the device drives over `CFDLinkNativeJni.boyaLink3Update`. The
 * caller first sets the file, the pid and the callback, then passes each incoming packet to
 * `parseData`. A 0x81 request names an offset and a length; those bytes are read from the file
 * past a 32-byte prefix, framed with a CRC-16 and sent back. Types 0x80 and 0x82 report a failure
 * code or success. Every frame starts with 0xAA 0x55 and carries its CRC little-endian in bytes
 * 2–3, computed over everything from index 4.
 */
package com.valvolia.device.utils

import com.valvolia.device.CFDLinkNativeJni
import java.io.File
import java.io.RandomAccessFile

object BOYALink3Update {

    private const val TAG = "BOYALink3Update"
    const val POLY_CRC16 = 0x1021
    var file: File? = null
    /**
     * Passed as the second argument of every `boyaLink3Update` send, and replaced by
     * `setFilePathAndId`.
     */
    var rxPid: Int = 0X14
    private var isUpdate = false
    private var progressAndResult: ProgressAndResult? = null

    /**
     * Folds the first `len` bytes of `buf` into the running CRC one byte at a time, so `len` must
     * not exceed `buf.size`. Callers seed it with 0xFFFF.
     */
    fun calCrc(valCrc: Short, buf: ByteArray, len: Int): Short {
        var crc: Short = valCrc
        for (i in 0 until len) {
            crc = getCrc1Byte(crc, buf[i])
        }
        return crc
    }

    /**
     * Builds an 8-byte frame. Byte 4 is the command, bytes 5–6 hold the little-endian payload
     * length of 1, and byte 7 is that one payload byte. The CRC covers the four bytes 4..7.
     */
    fun sendCommandByteArray(command: Int, askTarget: Int): ByteArray {
        val sendByte = ByteArray(8)
        sendByte[0] = 0xAA.toByte()
        sendByte[1] = 0x55.toByte()
        sendByte[4] = command.toByte()
        sendByte[5] = 0x01.toByte()
        sendByte[6] = 0x00.toByte()
        sendByte[7] = askTarget.toByte()
        val crc = calCrc(0xFFFF.toShort(), sendByte.copyOfRange(4, 8), 4)
        sendByte[2] = crc.toByte()
        sendByte[3] = (crc.toInt() ushr 8).toByte()
        return sendByte
    }

    // Write response
    fun updateFirmwareByte(firmware: ByteArray, offset: Int, length: Int): ByteArray {
        // Layout: 13 header bytes, then `length` bytes copied from the start of `firmware`, which
        // must hold at least that many.
        val sendByte = ByteArray(length + 13) // 6 + 7
        sendByte[0] = 0xAA.toByte()
        sendByte[1] = 0x55.toByte()
        sendByte[4] = 0x81.toByte()
        // The payload length is 4 offset bytes plus 2 length bytes plus the data; only the low 16
        // bits fit.
        sendByte[5] = (length + 6).toByte()
        sendByte[6] = ((length + 6) shr 8).toByte()
        sendByte[7] = offset.toByte()
        sendByte[8] = (offset shr 8).toByte()
        sendByte[9] = (offset shr 16).toByte()
        sendByte[10] = (offset shr 24).toByte()
        sendByte[11] = length.toByte()
        sendByte[12] = (length shr 8).toByte()
        System.arraycopy(
            firmware,
            0,
            sendByte,
            13,
            length
        )
        // The CRC covers the command byte, 2 length bytes and length+6 payload bytes, so length+9
        // bytes. For length 47 the frame is 60 bytes and the CRC spans indices 4..59.
        val crc =
            calCrc(0xFFFF.toShort(), sendByte.copyOfRange(4, 4 + (length + 9)), length + 9)
        sendByte[2] = crc.toByte()
        sendByte[3] = (crc.toInt() ushr 8).toByte()
        return sendByte
    }

    // Handles the device responses
    fun parseData(data: ByteArray) {
        // Byte 4 is the packet type, and the smallest frame is 8 bytes.
        if (data.size < 8) {
            LogUtil.d(TAG, "parseData: packet too short:${data.size}")
            return
        }
        if (data[4].toInt() and 0xFF == 0x80) {
            // Error codes other than 1 and 2 are ignored without a callback.
            when (data[7]) {
                0x01.toByte() -> {
                    //Invalid correspondence, CRC check error, command non-existent
                    progressAndResult?.fail(801)
                }

                0x02.toByte() -> {
                    //CRC comparison failed,md5 sum test failed
                    progressAndResult?.fail(802)
                }
            }
        }

        // Byte 13 is read as progress, so the packet must be longer than 13 bytes.
        if (data[4].toInt() and 0xFF == 0x81 && data.size > 13) {
            var length = 0
            var offset = 0
            val progress = data[13]
            progressAndResult?.progress(progress.toInt())
            val byteOffset = byteArrayOf(data[7], data[8], data[9], data[10])
            // Offset and length are little-endian, matching how `updateFirmwareByte` writes them.
            length = ((data[11].toInt() and 0xFF) + ((data[12].toInt() and 0xFF) shl 8))
            offset =
                (byteOffset[0].toInt() and 0xFF) or ((byteOffset[1].toInt() and 0xFF) shl 8) or ((byteOffset[2].toInt() and 0xFF) shl 16) or ((byteOffset[3].toInt() and 0xFF) shl 24)
            LogUtil.d(TAG,"parseData: offset:$offset length:$length")
            //read firmware data
            val data = file?.let { readFirmwareData(it, offset, length) }
            if (data != null) {
                val updateData = updateFirmwareByte(data, offset, length)
                CFDLinkNativeJni.boyaLink3Update(
                    0x02,
                    rxPid,
                    0x01,
                    updateData
                )
            }
        }

        if (data[4].toInt() and 0xFF == 0x82) {
            when (data[7]) {
                0x00.toByte() -> {
                    //Firmware Transmission Completed and Verification Passed
                    progressAndResult?.success()
                }

                0x01.toByte() -> {
                    //Firmware Data Error
                    progressAndResult?.fail(821)
                }

                0x02.toByte() -> {
                    //Failed firmware verification
                    progressAndResult?.fail(822)
                }
            }

        }
    }

    /**
     * Bitwise CRC-16, polynomial 0x1021, most significant bit first. On each of 8 steps, bit 7 of
     * the shifted input byte is compared with bit 15 of the CRC; if they differ, the CRC is
     * shifted and XORed with the polynomial, otherwise it is only shifted. Bits pushed above bit
     * 15 are never tested and are dropped by `toShort()`.
     */
    fun getCrc1Byte(lastCrc: Short, byteVal: Byte): Short {
        var crc = lastCrc
        val shift = 8
        val _byteVal = byteVal.toInt() and 0xFF.toInt()
        var _crc = crc.toInt() and 0xFFFF.toInt()
        for (i in 0 until shift) {
            _crc = _crc shl 1 xor if (_byteVal shl i xor (_crc ushr shift) and 0x80 == 0x80) POLY_CRC16 else 0x00
        }
        crc = _crc.toShort()
        return crc
    }


    fun readFirmwareData(file: File, offset: Int, length: Int): ByteArray? {
        var data = readDataFromFirmware(file, offset, length)
        // A second attempt is made when the first read returns null or the wrong size; if both
        // fail, the result is null.
        if (data?.size != length) {
            data = readDataFromFirmware(file, offset, length)
        }
        return if (data?.size == length) data else null
    }

    private fun readDataFromFirmware(file: File, offset: Int, length: Int): ByteArray? {
        return try {
            RandomAccessFile(file, "r").use { access ->
                if (offset < 0 || length < 0 || offset.toLong() + 32 + length > access.length()) {
                    LogUtil.d(TAG,"readDataFromFirmware: Requested data exceeds file size")
                    return null
                }
                access.seek(offset + 32.toLong())
                val data = ByteArray(length)
                access.readFully(data)
                data
            }
        } catch (e: Exception) {
            LogUtil.d(TAG,"readDataFromFirmware: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    // Splits the firmware into packets of at most 47 bytes and sends them.
    private fun packageAndSendFirmware(firmware: ByteArray) {
        val totalLength = firmware.size
        var offset = 0

        while (offset < totalLength) {
            // Sends raw slices with no frame or CRC; 100 bytes go out as 47, 47 and 6.
            val packetSize = (47).coerceAtMost(totalLength - offset)
            val packet = ByteArray(packetSize)
            System.arraycopy(firmware, offset, packet, 0, packetSize)
            CFDLinkNativeJni.boyaLink3Update(
                0x02,
                rxPid,
                0x01,
                packet
            )
            offset += packetSize
        }
    }

    /**
     * Replaces any earlier callback; the object is a singleton, so the callback is shared by every
     * caller.
     */
    fun setProgressResultCallBack(progressAndResult: ProgressAndResult) {
        this.progressAndResult = progressAndResult
    }

    fun setFilePathAndId(firmwareFilepath: String, pid: Int) {
        // The path is not checked here; a missing file surfaces only when a read returns null.
        this.file = File(firmwareFilepath)
        this.rxPid = pid
    }


}
