package com.mitedex.commonres.utils

/**
 * Byte, hex and int converters of the mesh and BLE frames. Multi-byte results are big-endian
 * (high byte first); callers reverse them where the device wants the low byte first.
 */
object MeshParserUtils {
    private const val HEX = "0123456789ABCDEF"

    /** [0x12, 0xAB] gives "12AB", or "0x12AB" with add0x. */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray?, add0x: Boolean): String {
        if (bytes == null || bytes.isEmpty()) return ""
        val sb = StringBuilder(bytes.size * 2 + 2)
        if (add0x) sb.append("0x")
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            sb.append(HEX[v ushr 4]).append(HEX[v and 0x0F])
        }
        return sb.toString()
    }

    /** "12AB" gives [0x12, 0xAB]; an odd length is read with a leading 0. */
    @JvmStatic
    fun toByteArray(hexString: String): ByteArray {
        var hex = hexString.trim().removePrefix("0x").removePrefix("0X")
        if (hex.length % 2 != 0) hex = "0$hex"
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }

    /** Hex of ASCII bytes to text; zero bytes (padding) are dropped. */
    @JvmStatic
    fun hexToString(hex: String): String {
        val sb = StringBuilder()
        for (b in toByteArray(hex)) {
            if (b.toInt() != 0) sb.append((b.toInt() and 0xFF).toChar())
        }
        return sb.toString()
    }

    @JvmStatic
    fun asciiToByteArray(text: String): ByteArray = text.toByteArray(Charsets.US_ASCII)

    @JvmStatic
    fun unsignedByteToInt(b: Byte): Int = b.toInt() and 0xFF

    /** Two bytes to an unsigned int, high byte first. */
    @JvmStatic
    fun bytesToInt(high: Byte, low: Byte): Int = (unsignedByteToInt(high) shl 8) or unsignedByteToInt(low)

    @JvmStatic
    fun intToTwoBytes(value: Int): ByteArray = byteArrayOf((value shr 8).toByte(), value.toByte())

    @JvmStatic
    fun intToThreeBytes(value: Int): ByteArray =
        byteArrayOf((value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    @JvmStatic
    fun intToFourBytes(value: Int): ByteArray =
        byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())

    /** Up to four bytes to an int, read little-endian when littleEndian, else big-endian. */
    @JvmStatic
    fun byteArrayToInt(bytes: ByteArray, littleEndian: Boolean): Int {
        var value = 0
        for (i in bytes.indices) {
            val b = unsignedByteToInt(if (littleEndian) bytes[bytes.size - 1 - i] else bytes[i])
            value = (value shl 8) or b
        }
        return value
    }

    /** Four bytes in frame order (low byte first) to a signed 32-bit int. */
    @JvmStatic
    fun byteArray32ToIntBest(bytes: ByteArray): Int = byteArrayToInt(bytes, true)
}
