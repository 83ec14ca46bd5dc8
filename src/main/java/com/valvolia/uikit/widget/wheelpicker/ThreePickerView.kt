/*
 * A LinearLayout that inflates view_three_picker and keeps its three wheels and three labels in
 * lists indexed 0 to 2. setRanges, setDefaultDate and setDefaultThreeStr each walk these lists by
 * index. Ok reads each wheel's current text as a number at the moment it is tapped. Neither button
 * closes anything; the listener decides what happens.
 */
package com.valvolia.uikit.widget.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.valvolia.uikit.R
import com.valvolia.uikit.widget.wheelpicker.widget.WheelView

/**
 * Three number wheels (by default 0–23, 0–59, 0–59, e.g. hours, minutes, seconds) with their
 * labels and cancel / ok buttons; ok reports the three picked numbers.
 */
class ThreePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val pickerCancel: TextView
    val pickerOk: TextView
    private val wheels: List<WheelView>
    private val labels: List<TextView>
    private var listener: OnClickCancelOrOkListener? = null

    init {
        inflate(context, R.layout.view_three_picker, this)
        orientation = VERTICAL
        pickerCancel = findViewById(R.id.picker_cancel)!!
        pickerOk = findViewById(R.id.picker_ok)!!
        wheels = listOf(R.id.picker_date_year, R.id.picker_date_month, R.id.picker_date_day).map { findViewById<WheelView>(it)!! }
        labels = listOf(R.id.tv_first, R.id.tv_second, R.id.tv_third).map { findViewById<TextView>(it)!! }
        setRanges(23, 59, 59)
        pickerCancel.setOnClickListener { listener?.onClickCancel() }
        pickerOk.setOnClickListener {
            listener?.onClickOk(value(0), value(1), value(2))
        }
    }

    /**
     * An empty wheel has no current item, so its value is 0.
     */
    private fun value(index: Int): Int = wheels[index].getCurrentItem<String>()?.toInt() ?: 0

    fun setRanges(firstMax: Int, secondMax: Int, thirdMax: Int) {
        // The new data keeps each wheel's position clamped to the new range. A wheel on 45 that is
        // given a max of 30 moves to 30.
        listOf(firstMax, secondMax, thirdMax).forEachIndexed { i, max -> wheels[i].setData((0..max).map { "$it" }) }
    }

    /** "09:30:45" (any separator) preselects 9, 30 and 45. */
    fun setDefaultDate(text: String) {
        // Empty pieces from a leading separator are dropped. Fewer than three numbers leave the
        // remaining wheels alone, and a number outside a wheel's range is ignored.
        text.split(Regex("\\D+")).filter { it.isNotEmpty() }.take(3).forEachIndexed { i, s -> wheels[i].setDefaultValue(s.toInt()) }
    }

    fun setDefaultThreeStr(first: String, second: String, third: String) {
        listOf(first, second, third).forEachIndexed { i, s -> labels[i].text = s }
    }

    fun setOnClickCancelOrOkListener(listener: OnClickCancelOrOkListener?) {
        this.listener = listener
    }

    interface OnClickCancelOrOkListener {
        fun onClickCancel()
        fun onClickOk(first: Int, second: Int, three: Int)
    }
}
