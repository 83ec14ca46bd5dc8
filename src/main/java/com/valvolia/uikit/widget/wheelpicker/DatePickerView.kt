package com.valvolia.uikit.widget.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valvolia.uikit.R
import com.valvolia.uikit.widget.wheelpicker.widget.WheelView
import java.util.Calendar

/**
 * Year, month and day wheels from 2000 to this year.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val year: WheelView
    private val month: WheelView
    private val day: WheelView

    init {
        inflate(context, R.layout.view_date_picker, this)
        year = findViewById(R.id.picker_date_year)!!
        month = findViewById(R.id.picker_date_month)!!
        day = findViewById(R.id.picker_date_day)!!
        year.setData((2000..Calendar.getInstance().get(Calendar.YEAR)).map { "$it" })
        month.setData((1..12).map { "$it" })
        day.setData((1..31).map { "$it" })
    }

    fun getYear(): Int = year.getCurrentItem<String>().toInt()
    fun getMonth(): Int = month.getCurrentItem<String>().toInt()
    /** A day past the end of the picked month gives that month's last day (31 in April gives 30). */
    fun getDay(): Int = minOf(day.getCurrentItem<String>().toInt(),
        Calendar.getInstance().apply { clear(); set(getYear(), getMonth() - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH))
}
