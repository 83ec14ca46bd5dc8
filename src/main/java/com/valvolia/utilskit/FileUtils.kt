package com.valvolia.utilskit

import android.net.Uri
import java.io.File

object FileUtils {
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }

    @JvmStatic
    fun moveFile(from: String, to: String): Boolean {
        val source = File(from)
        val target = File(to)
        if (!source.exists()) return false
        target.parentFile?.mkdirs()
        if (source.renameTo(target)) return true
        source.copyTo(target, true)
        return source.delete()
    }

    @JvmStatic
    fun getBytesByFile(path: String): ByteArray = File(path).readBytes()

    /** The bytes cut into pieces of size bytes; the last piece holds the rest. */
    @JvmStatic
    fun sliceBytes(bytes: ByteArray, size: Int): Array<ByteArray> =
        Array((bytes.size + size - 1) / size) { i -> bytes.copyOfRange(i * size, minOf(bytes.size, (i + 1) * size)) }

    /**
     * Where a download of url is kept in dir: dir plus fileName, or the last path segment of url.
     * Null when dir is not an existing folder or no name can be had.
     */
    @JvmStatic
    fun getDownloadFilePath(url: String, dir: String?, fileName: String?): String? {
        if (dir.isNullOrEmpty() || !File(dir).isDirectory) return null
        val name = fileName ?: Uri.parse(url).lastPathSegment ?: return null
        return File(dir, name).absolutePath
    }
}
