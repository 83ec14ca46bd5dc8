/*
 * Formats the current time with the caller's format, or a millisecond timestamp as date and time
 * in the default locale and time zone.
 */
package com.valvolia.utilskit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * The caller's format brings its own pattern, locale and time zone.
     */
    @JvmStatic
    fun getCurTimeString(format: SimpleDateFormat): String = format.format(Date())

    /** e.g. "2024-05-01 13:04:05". */
    @JvmStatic
    fun milliseconds2String(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
}
