package com.valvolia.downloader

import java.io.FileNotFoundException
import java.io.IOException

/**
 * A download of one URL into one file that can be paused, resumed from where it stopped, or retried.
 */
interface IDownload {
    fun execute(url: String, savePath: String)
    fun pause()
    fun resume()

    @Throws(FileNotFoundException::class)
    fun cancel()
    fun retry()
    fun addListener(downloadEvent: DownloadEvent)

    interface DownloadEvent {
        /** bytesRead of contentLength so far; contentLength is -1 when the server doesn't tell it. */
        fun onProgress(bytesRead: Long, contentLength: Long)

        @Throws(FileNotFoundException::class)
        fun onComplete()
        fun onFailure(e: IOException)
    }
}
