/*
 * Draws a dashed circular track with a solid arc over it that starts at the top and sweeps in
 * proportion to a 0–100 progress value. The solid paint is set up in the constructor. setProgress
 * stores the value and requests a redraw, and onDraw then derives the radius and arc bounds from
 * the current size. setAngleType picks the sweep direction but does not request a redraw, so a new
 * direction shows on the next draw.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.mitedex.commonres.R

class CircleProgressBar : View {
    private var progress = 0f //进度
    private var radius = 0f //半径
    var rectF: RectF? = null//画弧的区域

    private val progressPaint = Paint()

    /**
     * 1：顺时针画
     * -1：逆时针画
     */
    private var angleType = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        progressPaint.color = context.getColor(R.color.orange_6b)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = 7f
        progressPaint.isAntiAlias = true
    }

    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.orange_6b)
        strokeWidth = 5f
        style = Paint.Style.STROKE
        // Dashes are 5 px long with 15 px gaps.
        pathEffect = DashPathEffect(floatArrayOf(5f, 15f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mCenterX = width / 2.0f
        val mCenterY = height / 2.0f
        // Half the progress stroke is subtracted so the arc stays inside the view; a 200x160 view
        // gives 80 - 3.5 = 76.5.
        radius = mCenterX.coerceAtMost(mCenterY) - progressPaint.strokeWidth / 2
        canvas.drawCircle(mCenterX, mCenterY, radius, circlePaint)
        // With angleType -1 and progress 25 the sweep is -90 degrees, a quarter turn
        // counterclockwise on screen.
        val sweepAngle = (360.0f * angleType * (progress / 100))
        // The arc bounds object is built on the first draw and its bounds are refreshed on every draw.
        if (rectF == null) {
            rectF = RectF(
                mCenterX - radius,
                mCenterY - radius,
                mCenterX + radius,
                mCenterY + radius
            )
        }
        val rectF = rectF!!
        rectF.set(mCenterX - radius, mCenterY - radius, mCenterX + radius, mCenterY + radius)
        // 270 degrees is the top of the circle, because Android measures from 3 o'clock and
        // positive angles run clockwise.
        canvas.drawArc(rectF, 270f, sweepAngle, false, progressPaint)
    }

    fun setAngleType(angleType: Int) {
        this.angleType = angleType
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
