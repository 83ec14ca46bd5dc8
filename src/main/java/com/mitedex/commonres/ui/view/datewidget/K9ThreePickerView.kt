/*
 * A layout with three number wheels and cancel and OK buttons, reporting the chosen triple as
 * integers. The wheels use the year, month and day ids, but initData sets them to 0–23, 0–59 and
 * 0–59, each with a default of 9. Callers can then replace the ranges and defaults and relabel the
 * three captions. Both button clicks reach onClick, which forwards them to the single registered
 * listener.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitedex.commonres.R

class K9ThreePickerView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr)
    , View.OnClickListener{

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> onClickCancelOrOkListener?.onClickCancel()
            // Each current item is parsed with toInt, so a non-numeric item throws
            // NumberFormatException. While no listener is set, both buttons do nothing.
            R.id.tv_ok -> onClickCancelOrOkListener?.onClickOk(pickerFirst.getCurrentItem<String>().toInt(),
                pickerSecond.getCurrentItem<String>().toInt(), pickerThird.getCurrentItem<String>().toInt())
        }
    }

    private var onClickCancelOrOkListener: OnClickCancelOrOkListener? = null
    val TAG = "ThreePickerView"

    /**
     * The layout is inflated first so that findViewById in initView finds the wheels. initData
     * comes last because it uses the lateinit wheel fields.
     */
    init {
        inflate(context, R.layout.view_date_hms_picker, this)
        initView()
        initData()
    }

    lateinit var pickerFirst : NumberWheelView
    lateinit var pickerSecond :NumberWheelView
    lateinit var pickerThird :NumberWheelView

    private fun initView() {
        pickerFirst = findViewById(R.id.picker_date_year)!!
        pickerSecond = findViewById(R.id.picker_date_month)!!
        pickerThird = findViewById(R.id.picker_date_day)!!
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
        findViewById<View>(R.id.tv_ok)?.setOnClickListener(this)

    }

    private fun initData() {
        pickerFirst.setRange(0,23,1)
        pickerFirst.setDefaultValue(9)

        pickerSecond.setRange(0, 59, 1);
        pickerSecond.setDefaultValue(9);

        pickerThird.setRange(0, 59, 1);
        pickerThird.setDefaultValue(9);
    }

    /**
     * The arguments come max first, but setRange takes the minimum first. For example, (12, 0, 30,
     * 0, 45, 0) gives ranges 0–12, 0–30 and 0–45.
     */
    fun setIsChooseDateUntilNow(firstMax : Int, firstMin : Int, secondMax : Int, secondMin : Int, thirdMax : Int, thirdMin : Int) {
        pickerFirst.setRange(firstMin, firstMax, 1)
        pickerSecond.setRange(secondMin, secondMax, 1)
        pickerThird.setRange(thirdMin, thirdMax, 1)
    }

    /**
     * The text is read as three colon-separated integers: "08:30:15" gives 8, 30 and 15. If the
     * text has no colon, every substring call returns the whole text, so "5" sets all three wheels
     * to 5. A non-numeric part throws NumberFormatException.
     */
    fun setDefaultDate(time : String){
        pickerFirst.setDefaultValue(Integer.parseInt(time.substringBefore(":")))
        pickerSecond.setDefaultValue(Integer.parseInt(time.substringAfter(":").substringBefore(":")))
        pickerThird.setDefaultValue(Integer.parseInt(time.substringAfterLast(":")))
    }

    fun setDefaultDate(hours : Int,  minutes :Int , seconds:Int){
        pickerFirst.setDefaultValue(hours)
        pickerSecond.setDefaultValue(minutes)
        pickerThird.setDefaultValue(seconds)
    }
    /**
     * Sets the captions by view id; any caption missing from the layout is skipped.
     */
    fun setDefaultThreeStr(tvFirst :String, tvSecond : String, tvThird : String){
        findViewById<TextView>(R.id.tv_first)?.text = tvFirst
        findViewById<TextView>(R.id.tv_second)?.text = tvSecond
        findViewById<TextView>(R.id.tv_third)?.text = tvThird
    }

    fun setOnClickCancelOrOkListener(onClickCancelOrOkListener: OnClickCancelOrOkListener){
        this.onClickCancelOrOkListener = onClickCancelOrOkListener
    }

    interface OnClickCancelOrOkListener{
        fun onClickCancel()
        fun onClickOk(first: Int, second: Int,three: Int)
    }
}
