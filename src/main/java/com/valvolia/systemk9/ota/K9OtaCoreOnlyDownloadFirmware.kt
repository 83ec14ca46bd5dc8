/*
 * Download callback for a firmware file. When the download finishes, the file moves from
 * downloadPath to filePath, unless filePath already exists, in which case the new copy is deleted.
 * A failed download is also deleted, and progress reports are ignored.
 */
package com.valvolia.systemk9.ota

import com.valvolia.downloader.IDownload
import com.valvolia.utilskit.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 保存文件回调事件
 */
class K9OtaCoreOnlyDownloadFirmware(
    private val filePath: String,
    private val downloadPath: String
) :
    IDownload.DownloadEvent {

    override fun onProgress(bytesRead: Long, contentLength: Long) {
    }

    @Throws(FileNotFoundException::class)
    override fun onComplete() {
        if (File(filePath).exists()) {
            // 目标文件已存在，删除下载的文件
            FileUtils.deleteFile(downloadPath)
        } else {
            FileUtils.moveFile(downloadPath, filePath)
        }
    }

    override fun onFailure(e: IOException) {
        FileUtils.deleteFile(downloadPath)
    }

}
