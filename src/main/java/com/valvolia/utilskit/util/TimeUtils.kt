/*
 * Formats a millisecond timestamp with the caller's pattern in the default locale and time zone.
 */
package com.valvolia.utilskit.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
