/*
 * Declares native Opus encode and decode entry points, whose bodies come from the library loaded
 * when this object is first accessed.
 */
package com.valvolia.device.utils

object OpusUtils {
    init {
        System.loadLibrary("opus")
    }

    external fun initEncoder(sampleRate: Int, channels: Int, bitrate: Int): Int
    external fun encodeOpus(pcmData: ShortArray): ByteArray
    external fun initDecoder(sampleRate: Int, channels: Int): Int
    external fun decodeOpus(opusData: ByteArray): ShortArray
    external fun release()
}
