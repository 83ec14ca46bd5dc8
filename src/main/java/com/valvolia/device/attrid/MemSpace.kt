/*
 * Decodes the first 12 bytes of a device reply into total, free and waveform memory sizes, taking
 * one 4-byte field for each value.
 */
package com.valvolia.device.attrid

data class MemSpace(
	var totalSize: Int, // 内存总内存
	var freeSize: Int,  // 空闲内存
	var waveSize: Int,  // 波形内存

) {

	companion object {
		fun fromByteArray(byteArray: ByteArray): MemSpace {
			// Bytes 0-3, 4-7 and 8-11 each go through byteArrayToInt, and any bytes after index 11
			// are ignored.
			if (byteArray.size < 12) {
				throw IllegalArgumentException("Byte array too small")
			}

			val totalSize = byteArrayToInt(byteArray.sliceArray(0..3))
			val freeSize = byteArrayToInt(byteArray.sliceArray(4..7))
			val waveSize = byteArrayToInt(byteArray.sliceArray(8..11))

			return MemSpace(totalSize, freeSize, waveSize)
		}
	}
}
