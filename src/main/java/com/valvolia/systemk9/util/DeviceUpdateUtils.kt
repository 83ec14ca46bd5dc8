/*
 * Fetches a firmware file from a URL into a cache directory and reports the result through a
 * callback. On builds before Android R, downloadFirmwareCallBack first checks and requests storage
 * permissions, then passes control to downloadFirmwareNext2. That method resolves the target path,
 * reuses a file already at that path, or downloads to a timestamped ".cache" file and moves it
 * into place. The singleton also keeps updating and stop flags and a context, which are set and
 * read only through their accessors and are not touched by the download path.
 */
package com.valvolia.systemk9.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.valvolia.downloader.Downloader
import com.valvolia.downloader.IDownload
import com.valvolia.systemsetting.config.DirSetting
import com.valvolia.systemsetting.config.DirUtils
import com.valvolia.utilskit.FileUtils
import com.valvolia.utilskit.permission.PermissionUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object DeviceUpdateUtils : CoroutineScope by MainScope() {
    /**
     * Plain field with no synchronization; nothing in the download methods sets or reads it.
     */
    private var isUpdating = false
    private var isStop = false

    fun isUpdating(): Boolean = isUpdating

    fun setUpdating(updating: Boolean) {
        isUpdating = updating
    }

    const val TAG = "DeviceUpdateUtils"


    /**
     * Held by the singleton for as long as it is set; the download methods use their own context
     * parameter instead.
     */
    private var mContext: Context? = null

    fun getMContext(): Context? = mContext

    fun setMContext(context: Context?) {
        mContext = context
    }

    /**
     * 固件下载结果回调
     */
    interface DownloadResultBack {
        fun onDownloadSuccess(firmwareFilepath: String)
        fun onDownloadFailed()
    }

    /**
     * 下载固件
     *
     * @param firmWareURL
     * @param context
     * @param callback
     */
    fun downloadFirmwareCallBack(firmWareURL: String, context: Context, callback: DownloadResultBack) {
        LogUtil.d(
            TAG,
            "downloadFirmwareCallBack Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ",firmWareURL=" + firmWareURL
        )
        // From API 30 (R) on, the legacy storage permissions are not checked and the download
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadFirmwareNext2(firmWareURL, context, callback)
        } else {
            var checkList =
                PermissionUtils.checkMorePermissions(
                    context,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            // A non-empty checkList leads to a permission request; an empty one downloads at once.
            if (checkList.size > 0) {
                LogUtil.e(TAG, "downloadFirmwareCallBack: checkList.size>0");
                var isPass = false;
                // With one entry only that permission is requested, otherwise both, under request
                // code 18. isPass is read right after the call, so only a grant whose lambda runs
                // before the call returns starts the download here.
                PermissionUtils.checkAndRequestMorePermissions(
                    context,
                    if (checkList.size == 1) arrayOf(checkList[0]) else arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    18
                ) {
                    isPass = true;
                }
                LogUtil.e(TAG, "downloadFirmwareCallBack: isPass 111 ==" + isPass);
                if (isPass) {
                    downloadFirmwareNext2(firmWareURL, context, callback);
                } else {
                    // The second attempt asks for both permissions; if isPass is still false, the
                    // caller gets onDownloadFailed.
                    PermissionUtils.checkAndRequestMorePermissions(
                        context,
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        18
                    ) {
                        isPass = true;
                    }
                    LogUtil.e(TAG, "downloadFirmwareCallBack: isPass 222 ==" + isPass);
                    if (isPass) {
                        downloadFirmwareNext2(firmWareURL, context, callback);
                    } else {
                        callback.onDownloadFailed();
                    }
                }

            } else {
                LogUtil.e(TAG, "downloadFirmwareCallBack: checkList.size==0");
                downloadFirmwareNext2(firmWareURL, context, callback);
            }

        }
    }

    private fun downloadFirmwareNext2(firmWareURL: String, context: Context, callback: DownloadResultBack) {
        LogUtil.e(TAG, "downloadFirmwareNext2: firmWareURL:$firmWareURL")
        // The path comes from the URL and firmwareFileCacheDir. An empty or null result creates
        // the directory and retries once, and a second empty result fails.
        var firmwareFilepath = FileUtils.getDownloadFilePath(firmWareURL, DirSetting.firmwareFileCacheDir, null)
        LogUtil.e(TAG, "downloadFirmwareNext2: firmwareFilepath:$firmwareFilepath")
        if (TextUtils.isEmpty(firmwareFilepath)) {
            DirUtils.createFirmwareFileDir()
            firmwareFilepath = FileUtils.getDownloadFilePath(firmWareURL, DirSetting.firmwareFileCacheDir, null)
            LogUtil.e(TAG, "downloadFirmwareNext2: getDownloadFilePath firmwareFilepath:$firmwareFilepath")
            if (TextUtils.isEmpty(firmwareFilepath)) {
                callback.onDownloadFailed()
                return
            }
        }
        if (firmwareFilepath != null) {
            // A file already at the target path counts as downloaded, so success is reported with
            // no network access.
            if(File(firmwareFilepath).exists()) {
                callback.onDownloadSuccess(firmwareFilepath)
            } else {
                // Download to a temporary ".cache" file first, then move it into place when complete
                val downloadPath = firmwareFilepath + System.currentTimeMillis() + ".cache"
                LogUtil.e(TAG, "downloadFirmwareNext2 downloadPath: $downloadPath ")
                // For a target of "/fw/a.bin" at time 1700000000000, the temporary file is
                // "/fw/a.bin1700000000000.cache", so two downloads of the same URL write to
                // different files.
                Downloader.execute(firmWareURL, downloadPath, object : IDownload.DownloadEvent {
                    override fun onComplete() {
                        // If the target appeared while this download ran, the temporary copy is
                        // deleted; otherwise it is moved into place. Success is reported either
                        // way.
                        if (File(firmwareFilepath).exists()) {
                            FileUtils.deleteFile(downloadPath)
                        } else {
                            FileUtils.moveFile(downloadPath,firmwareFilepath)
                        }
                        callback.onDownloadSuccess(firmwareFilepath)
                        LogUtil.e(
                            TAG,
                            "downloadFirmwareNext2 onDownloadSuccess: $firmwareFilepath"
                        )
                    }

                    override fun onFailure(e: IOException) {
                        LogUtil.e(TAG, "downloadFirmwareNext2 onFailure: $e")
                        // The partial temporary file is removed before the failure is reported.
                        FileUtils.deleteFile(downloadPath)
                        callback.onDownloadFailed()
                    }

                    override fun onProgress(current: Long, total: Long) {
                    }
                })
            }
        }

    }

    /**
     * Kept like isUpdating: set and read only through these accessors.
     */
    fun isStop(): Boolean {
        return isStop
    }

    fun setStop(stop: Boolean) {
        this.isStop = stop
    }
}
