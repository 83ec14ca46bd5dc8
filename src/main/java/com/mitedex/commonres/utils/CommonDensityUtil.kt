/*
 * Converts sp to pixels via scaledDensity, adding 0.5 so truncation rounds.
 */
package com.mitedex.commonres.utils

import android.content.Context

object CommonDensityUtil {
    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int =
        (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
}
