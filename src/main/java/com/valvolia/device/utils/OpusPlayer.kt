/*
 * Plays a stream of Opus bytes through an Android AudioTrack as 16-bit PCM. initPlayer must run
 * first to create and start the track. feedOpusData adds incoming bytes to a shared buffer, cuts
 * it into 40-byte frames with OpusFrameUtils.extractFrames, decodes each frame with
 * OpusUtils.decodeOpus and writes the samples. release stops the track and drops leftover bytes.
 */
package com.valvolia.device.utils

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

object OpusPlayer {
    private var audioTrack: AudioTrack? = null
    /**
     * Holds bytes that did not yet fill a 40-byte frame, so a frame split across two calls is
     * joined on the next call.
     */
    private val buffer: MutableList<Byte> = mutableListOf()

    fun initPlayer(sampleRate: Int = 16000, channels: Int = 1) {
        val channelConfig = if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO

        val minBufferSize = AudioTrack.getMinBufferSize(
            sampleRate,
            channelConfig,
            AudioFormat.ENCODING_PCM_16BIT
        )

        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            sampleRate,
            channelConfig,
            AudioFormat.ENCODING_PCM_16BIT,
            minBufferSize,
            AudioTrack.MODE_STREAM
        )

        audioTrack?.play()
    }

    fun feedOpusData(opusData: ByteArray) {
        val list = OpusFrameUtils.extractFrames(
            buffer, opusData,
            40, byteArrayOf()
        )

        for (frame in list) {
            val pcm = OpusUtils.decodeOpus(frame)
            // Frames that fail to decode are skipped, and the remaining frames still play.
            if (pcm != null) {
                val byteArray = ShortArrayToByteArray(pcm)
                audioTrack?.write(byteArray, 0, byteArray.size)
            }
        }
    }

    /**
     * Each sample becomes two bytes, low byte first: 0x1234 gives 0x34, 0x12.
     */
    fun ShortArrayToByteArray(shorts: ShortArray): ByteArray {
        val bytes = ByteArray(shorts.size * 2)
        var i = 0
        for (s in shorts) {
            bytes[i++] = (s.toInt() and 0xFF).toByte()          // 低字节
            bytes[i++] = (s.toInt() shr 8 and 0xFF).toByte()    // 高字节（小端序）
        }
        return bytes
    }

    fun release() {
        audioTrack?.stop()
        audioTrack?.release()
        audioTrack = null
        // Clearing stops a partial frame from one stream being joined to data from the next.
        buffer.clear()
    }
}
