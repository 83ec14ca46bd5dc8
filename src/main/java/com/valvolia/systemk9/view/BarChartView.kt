/*
 * Draws one equal-width bar per stored value, with heights scaled so maxValue fills the view
 * height; setDataList and setRealWidth store their input and invalidate, and onDraw repaints from
 * that state.
 */
package com.valvolia.systemk9.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Spectrum of a frequency scan: one bar per scanned point, heights against a maximum.
 */
class BarChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dataList = ArrayList<Int>()
    private var maxValue = 1
    private var realWidth = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xF6, 0x6B, 0x1F) }

    fun setRealWidth(width: Int) {
        realWidth = width
        invalidate()
    }

    fun setDataList(list: List<Int>, max: Int) {
        dataList.clear()
        dataList.addAll(list)
        // A max of zero or less becomes 1, so onDraw never divides by zero.
        maxValue = if (max > 0) max else 1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataList.isEmpty()) return
        val w = (if (realWidth > 0) realWidth else width).toFloat()
        val barWidth = w / dataList.size
        for ((i, value) in dataList.withIndex()) {
            // Values are clamped to 0..maxValue; for example height 200, max 50 and value 25 give
            // a top of 100.
            val top = height - height * value.coerceIn(0, maxValue) / maxValue.toFloat()
            canvas.drawRect(i * barWidth, top, (i + 1) * barWidth - 1f, height.toFloat(), paint)
        }
    }
}
