/*
 * Runs one vibration of the given length at default strength, using the application context stored
 * at start.
 */
package com.valvolia.utilskit.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.valvolia.utilskit.Application

object VibrateUtils {
    @JvmStatic
    fun vibrate(millis: Long) {
        // Does nothing when the service is missing or is not a Vibrator.
        val vibrator = Application.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
