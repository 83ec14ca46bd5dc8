/*
 * Custom progress bar view that prepares fill paints in five colors and stores a progress value.
 * Each of the three constructors calls init, so the lateinit paints are assigned before the view
 * can draw. setProgress records the value and requests a redraw. onDraw does no drawing beyond the
 * base View.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class KtColorfulProgressBar : View {
    private var progress:Float = 0f
    private lateinit var progressPaintCurrent:Paint
    private lateinit var progressPaint33:Paint
    private lateinit var progressPaint66:Paint
    private lateinit var bgPaint:Paint
    private lateinit var marginPaint:Paint

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context,attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet,def:Int) : super(context,attributeSet,def) {
        init(context)
    }

    /**
     * Creates every paint as an anti-aliased fill that differs only in color.
     */
    fun init(context:Context) {
        progressPaintCurrent = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true // 抗锯齿
            color = Color.RED
        }
        progressPaint33 = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true // 抗锯齿
            color = Color.GREEN
        }
        progressPaint66 = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true // 抗锯齿
            color = Color.BLUE
        }
        bgPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true // 抗锯齿
            color = Color.GRAY
        }
        marginPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true // 抗锯齿
            color = Color.YELLOW
        }
    }

    /**
     * The value is not clamped to any range. invalidate schedules a later onDraw call rather than
     * drawing at once.
     */
    fun setProgress(progress:Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }
}
