package com.valvolia.systemsetting.config

import java.io.File

object DirUtils {
    fun createDir() {
        DirSetting.getBlinkMePictureCacheDir()
        createFirmwareFileDir()
    }

    fun createFirmwareFileDir() {
        File(DirSetting.firmwareFileCacheDir).mkdirs()
    }

    /**
     * The file the avatar is downloaded into before it is shown.
     */
    fun createCacheFile(): File {
        val dir = File(DirSetting.avatarCacheDir)
        dir.mkdirs()
        return File(dir, "avatar")
    }
}
