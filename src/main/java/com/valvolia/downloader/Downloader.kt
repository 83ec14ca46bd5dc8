/*
 * Builds one DownloadTask on the shared client, attaches the listener before calling execute, and
 * returns the task so it can be paused, resumed or cancelled.
 */
package com.valvolia.downloader

import okhttp3.OkHttpClient

/**
 * Starts downloads on one shared OkHttp client.
 */
object Downloader {
    private val httpClient = OkHttpClient()

    fun execute(url: String, savePath: String, event: IDownload.DownloadEvent): IDownload {
        val task = DownloadTask(httpClient)
        task.addListener(event)
        task.execute(url, savePath)
        return task
    }
}
