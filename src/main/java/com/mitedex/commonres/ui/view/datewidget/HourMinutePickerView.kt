/*
 * A layout holding an hour wheel and a minute wheel, keeping the minute range in step with the
 * chosen hour. Selectable times run from 00:01 to 24:00: hour 0 drops minute 0, and hour 24 leaves
 * only minute 0. The hour wheel's listener applies this rule whenever the user selects an hour.
 * setDefaultTime applies the same rule before it places values. The init block inflates the layout
 * and then looks up the views, so the wheels exist before any range is set.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.datewidget.contract.OnWheelChangedListener

class HourMinutePickerView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) , View.OnClickListener{

    val TAG = "DatePickerView"

    // Limits the minute wheel to the valid range for the selected hour
    private val mHourOnWheelChangedListener = object : OnWheelChangedListener{
        override fun onWheelScrolled(wheelView: WheelView?, offset: Int) {
        }

        override fun onWheelSelected(wheelView: WheelView?, position: Int) {
            // Wheel items are zero-padded text such as "07", so Integer.parseInt reads them
            // directly.
            val mCurHourItem = mPickerHour.getItem(position) as String?
            val mCurMinuteItem = mPickerMinute.getCurrentItem<String?>()
            // If either wheel has no current item, the minute range stays as it is.
            if (mCurHourItem != null && mCurMinuteItem != null) {
                when (Integer.parseInt(mCurHourItem)) {
                    0 -> mPickerMinute.setRange(1, 59, 1)
                    // At hour 24 only minute 0 remains, so 24:00 is the latest time.
                    24 -> mPickerMinute.setRange(0, 0, 0)
                    else -> mPickerMinute.setRange(0, 59, 1)
                }
            }
        }

        override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {
        }

        override fun onWheelLoopFinished(wheelView: WheelView?) {
        }
    }

    init {
        inflate(context, R.layout.view_time_h_m_picker, this)
        initView()
        initData()
    }

    lateinit var mPickerHour : NumberWheelView
    lateinit var mPickerMinute :NumberWheelView
    private lateinit var mTvHourLab: TextView
    private lateinit var mTvMinuteLab: TextView

    private fun initView() {
        mPickerHour = findViewById(R.id.picker_hour)!!
        mPickerMinute = findViewById(R.id.picker_minute)!!
        mTvHourLab = findViewById(R.id.tv_hour)!!
        mTvMinuteLab = findViewById(R.id.tv_minute)!!

        mPickerHour.setOnWheelChangedListener(mHourOnWheelChangedListener)
    }

    fun setNoneStyle(){
        mTvHourLab.visibility = View.GONE
        mTvMinuteLab.visibility = View.GONE
    }

    private fun initData() {
        // The hour wheel spans 0 to 24. The minute wheel starts at 1 to 59, which matches the hour
        // 0 rule.
        mPickerHour.setRange(0,24,1)
        mPickerMinute.setRange(1,59,1)
    }

    override fun onClick(v: View) {

    }

    /**
     * The range is set before the default value, so the value exists on the wheel. For example,
     * (24, 30) narrows the minutes to 0 and shows "24" and "00". (0, 0) becomes "00" and "01", and
     * (7, 5) becomes "07" and "05".
     */
    fun setDefaultTime(hour: Int, minute: Int) {
        var minute = minute
        when (hour) {
            0 -> {
                mPickerMinute?.setRange(1, 59, 1)
                if (minute == 0) minute = 1
            }
            24 -> {
                mPickerMinute?.setRange(0, 0, 1)
                if (minute != 0) minute = 0
            }
            else ->  mPickerMinute?.setRange(0, 59, 1)
        }
        mPickerHour?.setDefaultValue(if (hour < 10) "0$hour" else hour.toString())
        mPickerMinute?.setDefaultValue(if (minute < 10) "0$minute" else minute.toString())
    }
}
