/*
 * Lets the user pick a year, month and day on three number wheels, keeping the month and day
 * ranges valid for the chosen year and month. When the year wheel settles, the month range is
 * recomputed and then the day range. When the month wheel settles, only the day range is
 * recomputed. In both cases the current selection is clamped to the new maximum. While
 * isChooseDateUntilNow is true, the current year offers months only up to today's month, and the
 * current month offers days only up to today's day. The init block inflates the layout, binds the
 * views and listeners, then sets the starting ranges and defaults, and it must run in that order.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.datewidget.contract.OnWheelChangedListener
import java.util.Date

/**
 * //年月日时间显示
 */
class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : RelativeLayout(context, attrs, def), View.OnClickListener {
    val TAG = "DatePickerView"

    lateinit var pickerDateYear: NumberWheelView

    lateinit var pickerDateMonth: NumberWheelView

    lateinit var pickerDateDay: NumberWheelView

    lateinit var tvYearLab: TextView

    lateinit var tvMonthLab: TextView

    lateinit var tvDayLab: TextView

    /**
     * When true, getNumberOfMonths and getNumberOfDays cap their counts at today's month and day.
     * Both setIsChooseDateUntilNow overloads overwrite it.
     */
    var isChooseDateUntilNow = true

    val yearOnWheelChangedListener = object : OnWheelChangedListener {
        override fun onWheelScrolled(wheel: WheelView, offset: Int) {
        }

        override fun onWheelSelected(wheel: WheelView, position: Int) {
            // The year comes from the newly selected position, while month and day come from the
            // other wheels' current items. If any of the three is null, the ranges are left
            // unchanged.
            val year = pickerDateYear.getItem(position) as String?
            val month = pickerDateMonth.getCurrentItem() as String?
            val day = pickerDateDay.getCurrentItem() as String?
            if (year != null && month != null && day != null) {
                val yearItem = year.toInt()
                val monthItem = month.toInt()
                // Example: with the flag on, today in June of the current year and the month wheel
                // on 9, nums is 6. The month range becomes 1..6 and the selection is clamped to 6.
                val nums = getNumberOfMonths(yearItem)
                pickerDateMonth.setRange(1, nums, 1)
                if (nums >= monthItem){
                    pickerDateMonth.setDefaultValue(monthItem)
                }else{
                    pickerDateMonth.setDefaultValue(nums)
                }
                // minOf uses the clamped month, so the day count matches what the month wheel now
                // shows. Example: going from 2024 to 2023 with month 2 and day 29 gives numsDay
                // 28, and the day is clamped to 28.
                val numsDay = getNumberOfDays(yearItem, minOf(monthItem, nums))
                val cu = day.toInt()
                pickerDateDay.setRange(1, numsDay, 1)
                if (numsDay >= cu){
                    pickerDateDay.setDefaultValue(cu)
                }else{
                    pickerDateDay.setDefaultValue(numsDay)
                }
            }
        }

        override fun onWheelScrollStateChanged(wheel: WheelView, state: Int) {
        }

        override fun onWheelLoopFinished(wheel: WheelView) {
        }
    }

    val monthOnWheelChangedListener = object : OnWheelChangedListener {
        override fun onWheelScrolled(wheel: WheelView, offset: Int) {
        }

        override fun onWheelSelected(wheel: WheelView, position: Int) {
            //月
            val year: String = pickerDateYear.getCurrentItem()
            val yearItem: Int = year.toInt()
            val monthItem: Int = pickerDateMonth.getCurrentItem<String>().toInt()
            val dayTemp = pickerDateDay.getCurrentItem<String>().toInt()

            // Example: moving from month 3 with day 31 to month 4 gives dayItem 30, so the day
            // selection is clamped to 30.
            val dayItem = getNumberOfDays(yearItem, monthItem)
            pickerDateDay.setRange(1, dayItem, 1)
            if (dayItem >= dayTemp){
                pickerDateDay.setDefaultValue(dayTemp)
            }else{
                pickerDateDay.setDefaultValue(dayItem)
            }
        }

        override fun onWheelScrollStateChanged(wheel: WheelView, state: Int) {
        }

        override fun onWheelLoopFinished(wheel: WheelView) {
        }
    }

    init {
        // The layout must be inflated before initView's findViewById calls. initData then reads
        // wheels that initView has bound.
        inflate(context, R.layout.view_date_ymd_picker, this)
        initView()
        initData()
    }

    private fun initView() {
        pickerDateYear = findViewById(R.id.picker_date_year)!!
        pickerDateMonth = findViewById(R.id.picker_date_month)!!
        pickerDateDay = findViewById(R.id.picker_date_day)!!
        tvYearLab = findViewById(R.id.tv_first)!!
        tvMonthLab = findViewById(R.id.tv_second)!!
        tvDayLab = findViewById(R.id.tv_third)!!
        // Only the year and month wheels get listeners, because picking a day never changes the
        // other wheels' ranges.
        pickerDateYear.setOnWheelChangedListener(yearOnWheelChangedListener)
        pickerDateMonth.setOnWheelChangedListener(monthOnWheelChangedListener)
    }

    fun setNoneStyle() {
        tvYearLab.visibility =  View.GONE
        tvMonthLab.visibility =  View.GONE
        tvDayLab.visibility =  View.GONE
    }

    private fun initData() {
        //可选范围，年从2000到至今
        pickerDateYear.setRange(2000, Date().year + 1900, 1)
        // The default is 2012-06-30. The month range is sized from the year read back from the
        // wheel, and the day range from the month read back.
        pickerDateYear.defaultValue = 2012
        val year: String = pickerDateYear.getCurrentItem()
        val yearItem: Int = year.toInt()
        Log.d(TAG, "yearItem=$yearItem")
        //月
        pickerDateMonth.setRange(1, getNumberOfMonths(yearItem), 1)
        pickerDateMonth.defaultValue = 6
        val month: String? = pickerDateMonth.getCurrentItem()
        Log.d(TAG, "month2=$month")
        if (month != null) {
            val monthItem: Int = month.toInt()
            //天
            pickerDateDay.setRange(1, getNumberOfDays(yearItem, monthItem), 1)
            pickerDateDay.defaultValue = 30
        }
    }

    /**
     * Replaces the year and month ranges with the given bounds, then sizes the day range from the
     * current selection. getNumberOfDaysNew ignores today's cap here.
     */
    fun setIsChooseDateUntilNow(isChooseDateUntilNow: Boolean,yearMin:Int,yearMax:Int,monMin: Int, monMax: Int) {
        this.isChooseDateUntilNow = isChooseDateUntilNow
        pickerDateYear.setRange(yearMin, yearMax, 1)
        pickerDateMonth.setRange(monMin,monMax, 1)

        val year: String = pickerDateYear.getCurrentItem()
        val yearInt: Int = year.toInt()
        val month: String = pickerDateMonth.getCurrentItem()
        val monthInt: Int = month.toInt()
        pickerDateDay.setRange(1, getNumberOfDaysNew(yearInt, monthInt), 1)
    }


      /**
       * Expects "year-month-day" with dashes, and the month is the text between the first and
       * second dash. The ranges are not recomputed, so the month and day ranges stay as they were.
       * toInt throws NumberFormatException on parts that are not numbers.
       */
      fun setDefaultDateStr(date:String){
              pickerDateYear.setDefaultValue(date.substringBefore("-").toInt())
              pickerDateMonth.setDefaultValue(date.substringAfter("-").substringBefore("-").toInt())
              pickerDateDay.setDefaultValue(date.substringAfterLast("-").toInt())
      }
    /**
     * 设置日期选择器默认当前时间最后的可选范围
     * @param isChooseDateUntilNow true为时间最后能选到当前时间
     */
    fun setIsChooseDateUntilNow(isChooseDateUntilNow: Boolean,yearMax:Int) {
        this.isChooseDateUntilNow = isChooseDateUntilNow
        // Only the year range changes, and its lower bound is fixed at 1900.
        pickerDateYear.setRange(1900, yearMax, 1)
    }

    //设置日期初始，到年月日
    fun setDefaultDate(date:String){
        val year: String = date.substringBefore("-")
        val yearInt: Int = year.toInt()
        val month: String = date.substringAfter("-").substringBefore("-")
        val monthInt: Int = month.toInt()
        pickerDateYear.setDefaultValue(date.substringBefore("-"))
        pickerDateMonth.setRange(1, getNumberOfMonths(yearInt), 1)
        pickerDateMonth.setDefaultValue(date.substringAfter("-").substringBefore("-"))
        pickerDateDay.setRange(1, getNumberOfDays(yearInt, monthInt), 1)
        pickerDateDay.setDefaultValue(date.substringAfterLast("-"))
    }

    //设置日期初始，到年月日
    fun setDefaultDate(year: Int,month: Int,day: Int){
        val yearInt: Int = year
        val monthInt: Int = month
        pickerDateYear.setDefaultValue(year)
        pickerDateMonth.setRange(1, getNumberOfMonths(yearInt), 1)
        pickerDateMonth.setDefaultValue(month)
        pickerDateDay.setRange(1, getNumberOfDays(yearInt, monthInt), 1)
        pickerDateDay.setDefaultValue(day)
    }

    private var onClickCancelOrOkListener: OnClickCancelOrOkListener?  = null

    fun setOnClickCancelOrOkListener(onClickCancelOrOkListener: OnClickCancelOrOkListener) {
        this.onClickCancelOrOkListener = onClickCancelOrOkListener
    }


    override fun onClick(v: View) {
     }

    interface OnClickCancelOrOkListener {
        fun onClickCancel()
        fun onClickOk(year: Int, month: Int, day: Int)
     }

     /**
      * Date.month is 0-based. Example: with the flag on and today in March of yearItem, the result
      * is 3; any other year gives 12.
      */
     fun getNumberOfMonths(yearItem: Int): Int {
        return if (isChooseDateUntilNow && Date().year + 1900 == yearItem) {
            val currentYear = Date()
            currentYear.month + 1
        } else {
            12
        }
    }

    /**
     * Uses the same month-length table as getNumberOfDays but without today's cap. A month outside
     * 1..12 falls through to 30.
     */
    fun getNumberOfDaysNew(yearItem: Int, monthItem: Int): Int {
        var dayItem = 30
        when (monthItem) {
            1, 3, 5, 7, 8, 10, 12 -> dayItem = 31 //大月
            2 -> dayItem = if (isRunYear(yearItem)) {
                29
            } else {
                28
            }
            4, 6, 9, 11 -> dayItem = 30 //小月
        }
        return dayItem
    }

    fun getNumberOfDays(yearItem: Int, monthItem: Int): Int {
        var dayItem = 30
        when (monthItem) {
            1, 3, 5, 7, 8, 10, 12 -> dayItem = 31 //大月
            2 -> dayItem = if (isRunYear(yearItem)) {
                29
            } else {
                28
            }
            4, 6, 9, 11 -> dayItem = 30 //小月
        }

        // Example: if today is the 15th and yearItem/monthItem are the current year and month, the
        // result is 15 instead of the full month length.
        if (isChooseDateUntilNow) {
            val currentYear = Date()
            val year: Int = currentYear.year + 1900
            val month: Int = currentYear.month + 1
            val day: Int = currentYear.date
            if (year == yearItem && month == monthItem) {
                dayItem = day
            }
        }
        return dayItem
    }

    //判断是否是闰年
    private fun isRunYear(year: Int): Boolean {
        // Years divisible by 4 are leap years except centuries, unless also divisible by 400. So
        // 1900 is false and 2000 is true.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

}
