/*
 * Builds an outgoing BLE frame from a BleMessage and its command. getBleCheckSum stores the serial
 * in the shared BleMessageManager2.bleSerial and computes the checksum, then getReadyMessage
 * assembles the bytes, reading that same shared serial. So getBleCheckSum must run first, with no
 * other message changing the serial in between. CommandBean turns a command into payload bytes,
 * and Builder passes a device number and command into a new message.
 */
package com.valvolia.cfdevice.bean

import android.util.Log
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.mitedex.commonres.utils.MeshParserUtils
import okhttp3.internal.toHexString

class BleMessage() {
    val BLE_HEADER_AA = 170
    val BLE_END = 85
    val bFrameVersion = 0x01
    var bFrameId = 0
    var bFrameAttrs = 0
    var blePayloadLen = 0
    var bleNum = 0x00
    var bleCheckSum = 0
    var deviceNumber = 0x00.toByte()
    var header: Byte = 0
    var bleFrameType = 0x00
    var retryNum = 0
    var blePayload: ByteArray = byteArrayOf()
    var commandBean: CommandBean? = null
    var readyData: ByteArray = byteArrayOf()

    constructor(builder: Builder) : this() {
        deviceNumber = builder.deviceNumber
        commandBean = builder.commandBean
    }

    /**
     * Packs version into bit 5, frame id into bit 4 and attributes into the low bits, e.g. id 1
     * and attrs 2 give 0x20 or 0x10 or 0x02 = 0x32.
     */
    fun mergeBleFrameType(): Int {
        val bFrameVersion = bFrameVersion shl 5
        val bFrameId = bFrameId shl 4
        return bFrameVersion or bFrameId or bFrameAttrs
    }

    /**
     * Sums device number, header, frame type, serial, length and payload modulo 256. ByteArray.sum
     * adds signed values, but masking with 0xFF matches an unsigned sum, e.g. 0x05 and 0xFF give 4
     * signed and 260 unsigned, both 0x04.
     */
    fun getBleCheckSum(num: Int): Int {
        BleMessageManager2.bleSerial = num
        bleNum = num
        var data4 = byteArrayOf(deviceNumber, header, bleFrameType.toByte(), BleMessageManager2.bleSerial.toByte())
        val data6 = byteArrayOf(blePayloadLen.toByte())
        data4 += data6
        data4 += blePayload
        bleCheckSum = data4.sum() and 0xFF
        return bleCheckSum
    }

    /**
     * Frame is 0xAA, device number, header, frame type, serial, length, payload, checksum, 0x55,
     * so it is payload size plus 8 bytes; blePayloadLen is written as set, not derived from
     * blePayload.
     */
    fun getReadyMessage(): ByteArray {
        val data5 = byteArrayOf(blePayloadLen.toByte())
        val data1 = byteArrayOf(BLE_HEADER_AA.toByte())

        val data2 = byteArrayOf(deviceNumber, header, bleFrameType.toByte(), BleMessageManager2.bleSerial.toByte())
        val data7 = byteArrayOf(bleCheckSum.toByte())
        val data8 = byteArrayOf(BLE_END.toByte())
        readyData = data1 + data2 + data5 + blePayload + data7 + data8
        Log.d("BleMessage", "readyData=" + com.mitedex.commonres.utils.MeshParserUtils.bytesToHex(readyData, false))
        return readyData
    }

    override fun toString(): String {
        return "BleMessage(deviceNumber=$deviceNumber, header=$header, retryNum=$retryNum, " +
                "bleFrameType=$bleFrameType, bFrameVersion=$bFrameVersion, bFrameId=$bFrameId, " +
                "bFrameAttrs=$bFrameAttrs, blePayloadLen=$blePayloadLen, " +
                "blePayload=${blePayload.contentToString()}, bleSerial=${BleMessageManager2.bleSerial}, " +
                "bleCheckSum=$bleCheckSum)"
    }

    inner class CommandBean(var commandId: Int, var commandNum: Byte, var commandByte: ByteArray? = null) {
        init {
            // every new command becomes the current command of the enclosing message
            this@BleMessage.commandBean = this
        }

        /**
         * Only the low 8 bits of commandId are kept, e.g. 0x1A3 becomes 0xA3.
         */
        fun commandToArray(): ByteArray {
            return if (commandByte == null) byteArrayOf(
                commandId.toByte(),
                commandNum
            ) else byteArrayOf(commandId.toByte(), commandNum) + commandByte!!
        }

        fun command2IdToArray(): ByteArray {
            // The pair from intToTwoBytes is reversed before commandNum and any data are appended.
            val ba = com.mitedex.commonres.utils.MeshParserUtils.intToTwoBytes(commandId)
            ba.reverse()
            return if (commandByte == null) {
                ba + byteArrayOf(commandNum)
            } else {
                ba + byteArrayOf(commandNum) + commandByte!!
            }
        }

        fun command2IdToUpdateArray(): ByteArray {
            // No commandNum here, and commandByte must be non-null or the !! throws.
            val ba = com.mitedex.commonres.utils.MeshParserUtils.intToTwoBytes(commandId)
            ba.reverse()
            return ba + commandByte!!
        }

        override fun toString(): String {
            val commandStr = if (commandId > 0xff) commandId.toHexString() else "$commandId"
            return "CommandBean(commandId=$commandStr, " +
                    "commandNum=$commandNum, commandByte=${commandByte?.contentToString()})"
        }
    }

    inner class Builder {
        var deviceNumber: Byte = 0
        var header: Byte = 0
        var id = 0
        var len: Byte = 0
        var array: ByteArray? = null
        var commandBean: CommandBean? = null
        /**
         * Only deviceNumber and commandBean reach the new message through the secondary
         * constructor.
         */
        fun build(): BleMessage {
            return BleMessage(this)
        }

        fun addDeviceNumber(deviceNumber: Byte): Builder {
            this.deviceNumber = deviceNumber
            return this
        }

        fun addCommandId(id: Int): Builder {
            this.id = id
            return this
        }

        fun addCommandLen(len: Byte): Builder {
            this.len = len
            return this
        }

        fun addCommandArray(array: ByteArray?): Builder {
            this.array = array
            return this
        }

        fun addCommandBean(id: Int, len: Byte, array: ByteArray?): Builder {
            // CommandBean is inner to the message owning this builder, so its init also sets that
            // message's commandBean.
            this.commandBean = CommandBean(id, len, array)
            return this
        }
    }
}
