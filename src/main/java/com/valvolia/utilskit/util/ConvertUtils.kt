/*
 * Converts dp to whole pixels with the stored application context's density, rounding to the
 * nearest pixel.
 */
package com.valvolia.utilskit.util

import com.valvolia.utilskit.Application

object ConvertUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Application.context.resources.displayMetrics.density + 0.5f).toInt()
}
