package com.valvolia.systemsetting.config

import com.valvolia.utilskit.Application
import java.io.File

/**
 * Directories of the app's own files, under its external files dir (internal files dir when there is none).
 */
object DirSetting {
    private val rootDir: String
        get() = (Application.context.getExternalFilesDir(null) ?: Application.context.filesDir).absolutePath

    val firmwareFileCacheDir: String
        get() = "$rootDir/firmware/"

    val avatarCacheDir: String
        get() = Application.context.cacheDir.absolutePath + "/avatar/"

    /**
     * Cropped pictures are written here; the directory is made on first use.
     */
    fun getBlinkMePictureCacheDir(): String {
        val dir = "$rootDir/picture/"
        File(dir).mkdirs()
        return dir
    }
}
