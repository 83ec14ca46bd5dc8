/*
 * Shows four wheel pickers for hours, minutes, seconds and a fourth wheel that only ever holds "0
 * 0", and turns the choice into a colon-separated code. The constructor inflates the layout and
 * fills the wheels. setTime then moves the first three wheels to the current clock time, and
 * getTimeCode reads their current positions back. Wheel entries are two digits with a space
 * between them, so every read strips the spaces before parsing or joining.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valvolia.uikit.widget.wheelpicker.widget.WheelView
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Calendar

class TimeCodeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var hourWheelView: WheelView

    private lateinit var minWheelView: WheelView

    private lateinit var secWheelView: WheelView

    private lateinit var millWheelView: WheelView

    /**
     * Entries run from "0 0" to "2 3" for hours 0 to 23, so the index equals the hour, though
     * lookups still parse the text rather than rely on that.
     */
    private val hourList = mutableListOf(
        "0 0", "0 1", "0 2", "0 3", "0 4",
        "0 5", "0 6", "0 7", "0 8", "0 9",
        "1 0", "1 1", "1 2", "1 3", "1 4",
        "1 5", "1 6", "1 7", "1 8", "1 9",
        "2 0", "2 1", "2 2", "2 3"
    )
    /**
     * Sixty entries for 0 to 59, shared by the minute wheel and the second wheel.
     */
    private val minList = mutableListOf(
        "0 0", "0 1", "0 2", "0 3", "0 4",
        "0 5", "0 6", "0 7", "0 8", "0 9",
        "1 0", "1 1", "1 2", "1 3", "1 4",
        "1 5", "1 6", "1 7", "1 8", "1 9",
        "2 0", "2 1", "2 2", "2 3", "2 4",
        "2 5", "2 6", "2 7", "2 8", "2 9",
        "3 0", "3 1", "3 2", "3 3", "3 4",
        "3 5", "3 6", "3 7", "3 8", "3 9",
        "4 0", "4 1", "4 2", "4 3", "4 4",
        "4 5", "4 6", "4 7", "4 8", "4 9",
        "5 0", "5 1", "5 2", "5 3", "5 4",
        "5 5", "5 6", "5 7", "5 8", "5 9"
    )
    private val millList = mutableListOf("0 0")

    init {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.time_code_selector, this@TimeCodeSelectorView, true)
        hourWheelView = findViewById(R.id.hour_wheel_view)!!
        minWheelView = findViewById(R.id.min_wheel_view)!!
        secWheelView = findViewById(R.id.sec_wheel_view)!!
        millWheelView = findViewById(R.id.mill_wheel_view)!!
        hourWheelView.setData(hourList)
        minWheelView.setData(minList)
        secWheelView.setData(minList)
        millWheelView.setData(millList)
    }

    /**
     * Reads the device's local time from Calendar and preselects it. HOUR_OF_DAY is 24-hour, so 3
     * PM selects index 15 of hourList.
     */
    fun setTime() {
        val calendar = Calendar.getInstance()
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val seconds = calendar[Calendar.SECOND]

        LogUtil.d(
            "TimeCodeSelectorView", "setTime " +
                    "date.hours = $hours " +
                    "minutes = $minutes " +
                    "seconds = $seconds"
        )
        setHours(hours)
        setMinutes(minutes)
        setSeconds(seconds)
    }

    private fun setHours(hour: Int) {
        // A linear search: "0 7" becomes "07", parses to 7 and matches hour 7 at index 7. An hour
        // with no entry leaves the wheel's default position untouched.
        for (index in hourList.indices) {
            val hourStr = hourList[index]
            if (hourStr.replace(" ","").toInt() == hour) {
                hourWheelView.defaultPosition = index
                break
            }
        }
    }

    private fun setMinutes(minutes: Int) {
        for (index in minList.indices) {
            val minuteStr = minList[index]
            if (minuteStr.replace(" ","")
                    .toInt() == minutes
            ) {
                minWheelView.defaultPosition = index
                break
            }
        }
    }

    private fun setSeconds(seconds: Int) {
        // Seconds reuse minList because both run from 0 to 59.
        for (index in minList.indices) {
            val senStr = minList[index]
            if (senStr.replace(" ","")
                    .toInt() == seconds
            ) {
                secWheelView.defaultPosition = index
                break
            }
        }
    }

    /**
     * Builds "HH:MM:SS:00" from the wheels' current positions, so positions 9, 5 and 30 give
     * "09:05:30:00". The fourth wheel is not read, and the last field is always the literal "00".
     */
    fun getTimeCode(): String {
        val hourTimeCode =
            hourList[hourWheelView.currentPosition]
                .replace(" ","")
        val minTimeCode =
            minList[minWheelView.currentPosition]
                .replace(" ","")
        val secTimeCode =
            minList[secWheelView.currentPosition]
                .replace(" ","")
        return "${hourTimeCode}:" +
                "${minTimeCode}:" +
                "${secTimeCode}:00"
    }
}
