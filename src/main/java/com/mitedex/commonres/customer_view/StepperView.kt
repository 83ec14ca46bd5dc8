/*
 * Inflates a minus, value and plus layout and keeps an integer between a minimum and a maximum,
 * which default to 0 and 16, starting at 1. Plus and minus clicks step the value by one and report
 * the direction to mOnValueChanged. setRange and setValue clamp the value and refresh the text
 * without calling the callback.
 */
package com.mitedex.commonres.customer_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.mitedex.commonres.R

class StepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var mValueTv: TextView
    private var mMinusLl: LinearLayout
    private var mAddLl: LinearLayout

    private var mMinValue = 0
    private var mMaxValue = 16
    private var mCurrentValue = 1

    /**
     * Gets true after an increment and false after a decrement, only when the value changed; a
     * click at a bound does nothing.
     */
    var mOnValueChanged: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_stepper_view, this, true)

        mValueTv = findViewById(R.id.value_tv)!!
        mMinusLl = findViewById(R.id.minus_ll)!!
        mAddLl = findViewById(R.id.add_ll)!!

        updateText()

        mAddLl.setOnClickListener {
            if (mCurrentValue < mMaxValue) {
                mCurrentValue++
                updateText()
                mOnValueChanged?.invoke(true)
            }
        }

        mMinusLl.setOnClickListener {
            if (mCurrentValue > mMinValue) {
                mCurrentValue--
                updateText()
                mOnValueChanged?.invoke(false)
            }
        }
    }

    private fun updateText() {
        mValueTv.text = mCurrentValue.toString()
    }

    /**
     * If min exceeds max the second check wins, e.g. value 5 with setRange(10, 3) becomes 10, then
     * 3.
     */
    fun setRange(min: Int, max: Int) {
        mMinValue = min
        mMaxValue = max
        if (mCurrentValue < min) mCurrentValue = min
        if (mCurrentValue > max) mCurrentValue = max
        updateText()
    }

    fun setValue(v: Int) {
        // coerceIn throws IllegalArgumentException when mMinValue exceeds mMaxValue, e.g. after
        // setRange(10, 3).
        mCurrentValue = v.coerceIn(mMinValue, mMaxValue)
        updateText()
    }

    fun getValue() = mCurrentValue
}
