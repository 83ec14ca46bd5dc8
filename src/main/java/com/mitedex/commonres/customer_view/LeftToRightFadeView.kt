/*
 * Draws a horizontal gradient from transparent to opaque orange and reveals it left to right with
 * a filled rectangle whose right edge an animator sweeps across the view width. Each sweep
 * restarts from zero endlessly. onSizeChanged rebuilds the shader so it spans the current width.
 * startFade drives animatedRight, and each update redraws the view. stopFade and detachment from
 * the window cancel the animator.
 */
package com.mitedex.commonres.customer_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class LeftToRightFadeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Rebuilt on each size change so the gradient always spans 0 to the current width; CLAMP keeps
     * the end colors beyond those points.
     */
    private var gradientShader: LinearGradient? = null
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Right edge of the painted rectangle in pixels, from 0 to viewWidth; at 0 nothing is painted.
     */
    private var animatedRight = 0f

    private val startColor = Color.parseColor("#00000000") // 透明
    private val endColor = Color.parseColor("#FFFF6B00")   // 不透明橙色

    private var animator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        prepareShader()
    }

    private fun prepareShader() {
        gradientShader = LinearGradient(
            0f, 0f, viewWidth.toFloat(), 0f, // 水平渐变
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradientShader
    }

    /**
     * The shader spans the full width while the rectangle stops at animatedRight, so with width
     * 200 at animatedRight 100 only the colors up to mid orange show.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 只绘制到 animatedRight 的区域
        canvas.drawRect(0f, 0f, animatedRight, viewHeight.toFloat(), paint)
    }

    /**
     * 开始扫过动画
     * @param duration 动画时长(ms)
     */
    fun startFade(duration: Long = 3000L) {
        // Cancelling first keeps a single animator writing animatedRight when startFade is called
        // again.
        animator?.cancel()
        // The end value is read once here. Before onSizeChanged viewWidth is 0, so the sweep stays
        // empty, and a later resize does not change a running sweep.
        animator = ValueAnimator.ofFloat(0f, viewWidth.toFloat()).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                animatedRight = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is kept, so a later startFade cancels it again before creating a new one.
        animator?.cancel()
    }

    fun stopFade() {
        animator?.cancel()
        animator = null
        animatedRight = 0f
        invalidate()
    }


}
