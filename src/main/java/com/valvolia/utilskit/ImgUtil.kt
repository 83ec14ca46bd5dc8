package com.valvolia.utilskit

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.File
import java.io.FileOutputStream

object ImgUtil {
    /** Writes the bitmap as PNG to path, creating the folder; false when it can't be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            false
        }
    }

    /** The bitmap scaled by scale in both directions. */
    @JvmStatic
    fun changeBitmap(scale: Float, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
