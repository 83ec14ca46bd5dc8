/*
 * Turns raw device state codes into display resources. Record and timecode modes become string
 * IDs, battery and signal levels become drawable IDs, and the input mode becomes fixed text. It
 * also converts battery percentages into bar counts, whose 0–4 and 0–3 ranges match the keys of
 * the two battery icon mappers. Each mapper is a plain branch on its input, and codes it does not
 * list fall to a default.
 */
package com.valvolia.systemk9.util

import android.content.Context
import com.mitedex.commonres.R

object SaraSystemK9StateUtils {
    var isSaraSystemK9: Int = 0


    /**
     * 0 maps to always-record and 1 to record-by-handle. Every other value, including negatives,
     * maps to record-by-sync.
     */
    fun getRecordModel(recordModel: Int): Int {
        return when (recordModel) {
            0 -> {
                R.string.common_record_always
            }
            1 -> {
                R.string.common_record_by_handle
            }
            else -> {
                R.string.common_record_by_sync
            }
        }
    }

    /**
     * Codes 0–3 map to close, auto, one-time and freedom. Unknown codes fall back to close, the
     * same as 0.
     */
    fun getTimeCodeModel(model: Int): Int {
        return when (model) {
            0 -> {
                R.string.common_close
            }
            1 -> {
                R.string.common_auto
            }
            2 -> {
                R.string.common_one_time
            }
            3 -> {
                R.string.common_freedom
            }
            else -> {
                R.string.common_close
            }
        }
    }

    // 电量
    fun getBatteryLevel(power: Int): Int {
        // Levels 0–4 pick bar icons and 5 picks the external-power icon. Any other value shows the
        // four-bar icon.
        return when (power) {
            0 -> {
                R.drawable.ic_power_zero
            }
            1 -> {
                R.drawable.ic_power_one
            }
            2 -> {
                R.drawable.ic_power_two
            }
            3 -> {
                R.drawable.ic_power_three
            }
            4 -> {
                R.drawable.ic_power_four
            }
            5 -> {
                R.drawable.ic_ext_power
            }
            else -> {
                R.drawable.ic_power_four
            }
        }
    }


    // 电量
    fun getTCBatteryLevel(power: Int): Int {
        // The TC variant has bars 0–3 only, so 4 and any unknown value show three bars, while 5
        // shows external power.
        return when (power) {
            0 -> {
                R.drawable.ic_power_zero_tc
            }
            1 -> {
                R.drawable.ic_power_one_tc
            }
            2 -> {
                R.drawable.ic_power_two_tc
            }
            3 -> {
                R.drawable.ic_power_three_tc
            }
            5 -> {
                R.drawable.ic_ext_power
            }
            else -> {
                R.drawable.ic_power_three_tc
            }
        }
    }

    /**
     * Thresholds are checked top-down, so each upper bound is inclusive: -85 gives one bar, -84
     * gives two, and anything above -40 gives five.
     */
    fun getSignalDrawId2(signal: Int): Int {
        return when {
            signal <= -85 -> R.drawable.ic_signal_one
            signal <= -70 -> R.drawable.ic_signal_two
            signal <= -55 -> R.drawable.ic_signal_three
            signal <= -40 -> R.drawable.ic_signal_four
            else -> R.drawable.ic_signal_five
        }
    }

    // 信号
    fun getSignalDrawId(signal: Int): Int {
        // Values below -150 or above 30 get the zero-bar icon. The bounds differ from
        // getSignalDrawId2: for example, -87 is two bars here but one bar there.
        return when (signal) {
            in -150..-90 -> {
                R.drawable.ic_signal_one3
            }
            in -89..-70 -> {
                R.drawable.ic_signal_two3
            }
            in -69..-50 -> {
                R.drawable.ic_signal_three3
            }
            in -49..-30 -> {
                R.drawable.ic_signal_four3
            }
            in -29..30 -> {
                R.drawable.ic_signal_five3
            }
            else -> {
                R.drawable.ic_signal_zero3
            }
        }
    }

    fun getUHFSignalDrawId(signal: Int): Int {

        // Takes a level that is already 0–5 and maps it to the same icon set. Any other value
        // shows zero bars.
        return when (signal) {
            0 -> {
                R.drawable.ic_signal_zero3
            }
            1 -> {
                R.drawable.ic_signal_one3
            }
            2 -> {
                R.drawable.ic_signal_two3
            }
            3 -> {
                R.drawable.ic_signal_three3
            }
            4 -> {
                R.drawable.ic_signal_four3
            }
            5 -> {
                R.drawable.ic_signal_five3
            }

            else -> {
                R.drawable.ic_signal_zero3
            }
        }
    }

    fun getCurrCountry(context: Context): String {
        // Reads the region code of the configuration's primary locale, such as "US".
        return context.resources.configuration.locale.country
    }

    fun getInputModelText(inputModel: Int): String {
        // Codes 0 and 1 select the two mic supply voltages, and every other code is treated as
        // line input.
        return when (inputModel) {
            0 -> {
                "Mic-3v"
            }
            1 -> {
                "Mic-5v"
            }
            else -> {
                "Line in"
            }
        }
    }

    // 解析TX的电量 level 范围为 10-100 返回 0-4格;
    fun parseBatteryLevelByPresent(level: Int): Int {
        // Below 10 returns 0 before the range checks. 10–25 gives 1, 26–50 gives 2, 51–75 gives 3,
        // and anything above 75, including values over 100, gives 4. For example, 60 gives 3.
        var temLevel = 0
        if (level < 10) return temLevel

        if (level in 10..25) {
            temLevel = 1
        } else if (level in 26..50) {
            temLevel = 2
        } else if (level in 51..75) {
            temLevel = 3
        } else {
            temLevel = 4
        }
        return temLevel
    }

    // 解析TCneo的电量 level 范围为 10-100 返回 0-3格;
    fun parseTCBatteryLevel(level: Int): Int {
        // Below 10 gives 0, 10–30 gives 1, 31–65 gives 2 and anything above 65 gives 3. For
        // example, 50 gives 2.
        var temLevel = 0
        if (level < 10) return temLevel

        if (level in 10..30) {
            temLevel = 1
        } else if (level >= 31 && level <= 65) {
            temLevel = 2
        } else {
            temLevel = 3
        }
        return temLevel
    }

    val vid = 1
    val pidTX = 90
    val pidRX = 91
    val OutPower = 5
}
