/*
 * Downloads one URL into a local file with an OkHttp client and reports progress, completion and
 * failure to one listener. execute overwrites the file from the start, pause sets a flag that both
 * read loops check, and resume or retry send a Range request from the file's current length. The
 * url, savePath and canceled fields carry state between calls, so execute must run before resume,
 * or resume reads lateinit fields never set.
 */
package com.valvolia.downloader

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.io.Serializable
import java.util.Locale

class DownloadTask(val httpClient: OkHttpClient) : IDownload, Serializable {
    private val TAG = "DownloadTask"
    /**
     * Every notification goes through a safe call, so events raised while this is null, such as
     * after cancel, are dropped.
     */
    private var downloadEvent: IDownload.DownloadEvent? = null
    private lateinit var call: Call
    private lateinit var url: String
    /**
     * Stop flag checked by both read loops. pause and cancel set it, and it is cleared when
     * execute or resume starts a request.
     */
    private var canceled = false
    private lateinit var savePath: String

    override fun execute(url: String, savePath: String) {
        this.url = url
        this.savePath = savePath
        val okRequest = Request.Builder().url(url).build()
        // A finished transfer leaves the flag true, so without clearing it here a second execute
        // would leave its loop before writing anything.
        canceled = false
        call = httpClient.newCall(okRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                downloadEvent?.onFailure(e)
                Log.e(TAG, "onFailure: ")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                Log.e(TAG, "onResponse: ")
                // Non-2xx replies close the response and report the status, e.g. a 404 becomes
                // IOException("HTTP 404").
                if (!response.isSuccessful) {
                    response.close()
                    downloadEvent?.onFailure(IOException("HTTP " + response.code))
                    return
                }
                val body = response.body
                if (body != null) {
                    val `is` = body.byteStream()
                    // OkHttp returns -1 when the length is unknown, and it reaches onProgress
                    // unchanged.
                    val contentLength = body.contentLength()
                    var fos: FileOutputStream? = null

                    try {
                        var sum: Long = 0
                        fos = FileOutputStream(savePath)
                        val buffer = ByteArray(1024)
                        var len = 0
                        // Stops at end of stream or once the flag is set. Progress is reported
                        // before the chunk is counted, so it lags one buffer: after three full
                        // 1024-byte reads the listener last saw 2048.
                        while ((`is`.read(buffer).also { len = it }) > 0 && !canceled) {
                            downloadEvent?.onProgress(sum, contentLength)

                            sum += len.toLong()
                            fos.write(buffer, 0, len)
                        }
                        // A paused transfer ends with neither onComplete nor onFailure.
                        if (!canceled) {
                            downloadEvent?.onComplete()
                        }
                        `is`.close()
                        fos.flush()
                        fos.close()
                        canceled = true
                    } catch (e: IOException) {
                        `is`.close()
                        fos?.flush()
                        fos?.close()
                        downloadEvent?.onFailure(e)
                    }
                }
            }
        })
    }

    /**
     * Only sets the flag; the running loop stops after its current read returns, and the bytes
     * already written become resume's starting offset.
     */
    override fun pause() {
        canceled = true
    }

    override fun resume() {
        val file = File(savePath)

        // A 5000-byte file on disk gives the header bytes=5000-; a missing file gives 0.
        var length: Long = file.length()
        val strRange: String = String.format(Locale.CHINESE, "bytes=%d-", length);

        val request = Request.Builder().addHeader("range", strRange)
        val okRequest = request.url(url).build();
        canceled = false
        call = httpClient.newCall(okRequest)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                downloadEvent?.onFailure(e)
                Log.e("TAG", "onFailure: ")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                Log.e(TAG, "onResponse: ")
                // With bytes on disk only 206 Partial Content is accepted, since a 200 would
                // resend the file from byte 0 and writing it at the offset would repeat the start.
                if (!response.isSuccessful || (length > 0 && response.code != 206)) {
                    response.close()
                    downloadEvent?.onFailure(IOException("HTTP " + response.code))
                    return
                }
                val body = response.body
                if (body != null) {
                    val `is` = body.byteStream()
                    val contentLength = body.contentLength()
                    var fos: RandomAccessFile? = null
                    try {
                        var sum: Long = length;

                        // Append after the bytes already on disk
                        fos = RandomAccessFile(savePath, "rw")
                        fos.seek(length)
                        val buffer = ByteArray(1024)
                        var len = 0
                        while ((`is`.read(buffer).also { len = it }) > 0 && !canceled) {
                            // The total is the saved bytes plus the remainder: 5000 on disk and
                            // 3000 sent gives reports from 5000 towards 8000.
                            downloadEvent?.onProgress(sum, length + contentLength)

                            sum += len.toLong();
                            fos.write(buffer, 0, len)
                        }
                        if (!canceled) {
                            downloadEvent?.onComplete()
                        }
                        `is`.close()
                        fos.close()
                        canceled = true
                    } catch (e: IOException) {
                        `is`.close()
                        fos?.close()
                        downloadEvent?.onFailure(e)
                    }
                }
            }
        })

    }

    @Throws(FileNotFoundException::class)
    override fun cancel() {
        // Fires onFailure, as the file holds only part of the download, then detaches the listener
        // so any callbacks still running notify nobody.
        downloadEvent?.onFailure(IOException("Canceled"))
        downloadEvent = null;
        canceled = true;
    }

    /**
     * Continues from the current file length instead of restarting; after cancel no listener
     * remains, so nothing is reported unless addListener runs again.
     */
    override fun retry() {
        resume();
    }

    /**
     * Replaces any earlier listener rather than adding a second one.
     */
    override fun addListener(downloadEvent: IDownload.DownloadEvent) {
        this.downloadEvent = downloadEvent
    }
}
