/*
 * Small app helpers that share no state beyond a log tag. They read this package's version name,
 * fetch a picture into a file and decode it, decode a picture from disk, and close the soft
 * keyboard.
 */
package com.valvolia.utilskit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object Utils {
    private const val TAG = "Utils"

    /**
     * Gives an empty string when the package declares no version name.
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Downloads the picture at url into file (replacing it) and decodes it; null when either step fails.
     * Runs on the caller's thread, so call it off the main thread.
     */
    @JvmStatic
    fun getBitmapFromURLGlide(url: String, file: File): Bitmap? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Connecting may take at most 5 s and each read at most 10 s; a timeout throws and the
            // method returns null.
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            try {
                // Both streams close even on error, and an HTTP error status throws here. The body
                // is written to the file before decoding, so a failed decode still leaves the
                // downloaded bytes on disk.
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            } finally {
                // Released whether the copy succeeded or threw.
                connection.disconnect()
            }
            // Gives null, without throwing, when the bytes are not a picture.
            BitmapFactory.decodeFile(file.absolutePath)
        } catch (e: Exception) {
            Log.e(TAG, "getBitmapFromURLGlide: ${e.message}")
            null
        }
    }

    /**
     * Null when the file is missing or is not a picture.
     */
    @JvmStatic
    fun getBitmapFromPathGlide(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no special hiding behavior.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
