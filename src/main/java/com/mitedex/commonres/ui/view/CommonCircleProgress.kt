/*
 * Draws a ring of 100 radial ticks and turns the first progress of them green, clockwise from the
 * top, with a status string near the bottom. At 100 it can instead show a thick green ring with a
 * check mark. onSizeChanged must run before the first draw, because it sets the centre, the radii
 * and the tick endpoints that drawCircle indexes. setProgress and setUpgradeString store their
 * values and request a redraw.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class CommonCircleProgress : View {
    private val paintCircleGray = Paint()
    private val paintCircleGreen = Paint()
    private val paintArrow = Paint()
    private val paintText = Paint()
    private var progress = 0
    private val pInners: MutableList<Point2> = ArrayList()
    private val pOuters: MutableList<Point2> = ArrayList()
    internal var rx = 0
    internal var ry = 0
    /**
     * These defaults are replaced in onSizeChanged with sizes based on the width.
     */
    private var rInner = 450
    private var rOuter = 500
    /**
     * 10dp in pixels. It is the unit for the path geometry and the stroke width of the full ring.
     */
    internal var dp10 = 0f
    private var colorGreen = 0
    private var colorGray = 0
    private val strokeWidth: Float
    private var arrowY = 0f
    private var arrowPath = Path()
    private var upgradeString = ""
    private var textX = 0f
    /**
     * When true, progress 100 replaces the ticks and text with the success ring and check mark.
     */
    private var mIsNeedShowSuccessOnProgressFull = true

    /**
     * Because it is lazy, the check mark keeps the rx, ry and dp10 from its first draw, and a
     * later size change does not move it.
     */
    private val successPath: Path by lazy {
        Path().apply {
            val middle = rx + dp10 / 2
            moveTo(middle - dp10 * 3, ry.toFloat())
            lineTo(middle - dp10, ry + dp10 * 1.5f)
            addArc(
                middle - dp10 * 1,
                ry + dp10 * 1,
                middle - dp10,
                ry + dp10 * 1.5f,
                90f,
                90f
            )
            moveTo(middle - dp10, ry + dp10 * 1.5f)
            // The check is a short stroke from left of centre down to its low point, followed by a
            // long stroke rising to the upper right.
            lineTo(middle + dp10 * 2, ry - dp10 * 2)
        }
    }

    constructor(context: Context) : super(context) {
        dp10 = dip2px(context, 10f)
        colorGreen = Color.parseColor("#12D4CE")
        colorGray = Color.parseColor("#D8D8D8")
        // strokeWidth must be set before initPaint, because the arrow width and text size are
        // scaled from it.
        strokeWidth = dip2px(context, 2f)
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        dp10 = dip2px(context, 10f)
        colorGreen = Color.parseColor("#12D4CE")
        colorGray = Color.parseColor("#D8D8D8")
        strokeWidth = dip2px(context, 2f)
        initPaint()
    }

    fun setIsNeedShowSuccessOnProgressFull(isNeed: Boolean) {
        mIsNeedShowSuccessOnProgressFull = isNeed
    }

    private fun initPaint() {
        paintCircleGray.color = colorGray
        paintCircleGray.strokeWidth = strokeWidth
        paintCircleGray.isAntiAlias = true
        paintCircleGreen.color = colorGreen
        paintCircleGreen.strokeWidth = strokeWidth
        paintCircleGreen.isAntiAlias = true
        paintArrow.color = colorGreen
        paintArrow.strokeWidth = strokeWidth * 4
        paintArrow.style = Paint.Style.STROKE
        paintArrow.strokeCap = Paint.Cap.ROUND
        paintArrow.isAntiAlias = true
        paintText.color = colorGreen
        // At density 2, strokeWidth is 2*2+0.5 = 4.5, which gives a text size of 31.5 px.
        paintText.textSize = strokeWidth * 7
        paintText.isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rx = w / 2
        ry = h / 2
        // Only the width sets the radii, so every tick fits only when the height is at least the
        // width.
        rOuter = w / 2
        // The ticks are half of dp10 long; with width 300 and dp10 = 20.5, rInner is 150 - 20/2 =
        // 140.
        rInner = w / 2 - dp10.toInt() / 2
        // The radii above must be updated before the tick endpoints are recomputed.
        cacCircle()
        arrowY = ry - dp10
        arrowPath = Path()
        arrowPath.moveTo(rx - dp10 * 3, arrowY)
        arrowPath.lineTo(rx.toFloat(), arrowY - dp10 * 3)
        arrowPath.addArc(
            rx.toFloat(),
            arrowY - dp10 * 3,
            rx.toFloat(),
            arrowY - dp10 * 2,
            270f,
            90f
        )
        arrowPath.moveTo(rx.toFloat(), arrowY - dp10 * 3)
        arrowPath.lineTo(rx + dp10 * 3, arrowY)
        arrowPath.moveTo(rx.toFloat(), arrowY - dp10 * 3)
        arrowPath.lineTo(rx.toFloat(), arrowY + dp10 * 3)
        // This is a rough centring that counts characters rather than measuring text. It is
        // recomputed whenever the string changes.
        textX = rx - (upgradeString.length - 0.5f) * strokeWidth * 7 / 4
    }

    fun setUpgradeString(step: String) {
        upgradeString = step
        // The same estimate as in onSizeChanged. A 4-character string with strokeWidth 4.5 starts
        // 3.5*31.5/4 ≈ 27.6 px left of centre.
        textX = rx - (upgradeString.length - 0.5f) * strokeWidth * 7 / 4
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
    }

    // 计算100个刻度线的内外端点
    private fun cacCircle() {
        // Clearing first keeps each list at exactly 100 points after repeated size changes, which
        // drawCircle needs when it indexes 0..99.
        pInners.clear()
        pOuters.clear()
        for (i in 0..99) {
            // Each tick is i*3.6 degrees minus 90, so tick 0 is at the top and, with y growing
            // downward, the ticks advance clockwise; tick 25 is at 0 degrees, the right-hand
            // point.
            val dr = i * 3.6 - 90
            val sin = sin(Math.toRadians(dr))
            val cos = cos(Math.toRadians(dr))
            pInners.add(Point2((rx + rInner * cos).toFloat(), (ry + rInner * sin).toFloat()))
            pOuters.add(Point2((rx + rOuter * cos).toFloat(), (ry + rOuter * sin).toFloat()))
        }
    }

    private fun drawCircle(canvas: Canvas) {
        val length = upgradeString.length

        if (progress == 100 && mIsNeedShowSuccessOnProgressFull) {
            // The full state thickens the shared green paint, and the else branch sets the thin
            // width back before drawing ticks.
            paintCircleGreen.strokeWidth = dp10
            paintCircleGreen.style = Paint.Style.STROKE

            // The ring is centred on rInner and is dp10 wide, so its outer edge lands near rOuter.
            canvas.drawCircle(rx.toFloat(), ry.toFloat(), rInner.toFloat(), paintCircleGreen)
            drawRight(canvas)
        } else {
            paintCircleGreen.strokeWidth = strokeWidth
            // The text baseline sits 3*dp10 above the bottom edge.
            canvas.drawText(upgradeString, textX, height - dp10 * 3, paintText)
            for (i in 0..99) {
                // Ticks with an index below progress are green, so progress 30 colours ticks 0–29.
                if (i < progress) {
                    canvas.drawLine(
                        pInners[i].x,
                        pInners[i].y,
                        pOuters[i].x,
                        pOuters[i].y, paintCircleGreen
                    )
                } else {
                    canvas.drawLine(
                        pInners[i].x,
                        pInners[i].y,
                        pOuters[i].x,
                        pOuters[i].y, paintCircleGray
                    )
                }
            }
        }
    }

    private fun drawRight(canvas: Canvas) {
        canvas.drawPath(successPath, paintArrow)
    }

    fun setProgress(progress: Int) {
        // Out-of-range values are ignored, which keeps the old value and skips the redraw.
        if (progress > 100 || progress < 0) {
            return
        }
        this.progress = progress
        invalidate()
    }

    /**
     * The 0.5 stays in the Float result, so 10dp at density 3 gives 30.5.
     */
    fun dip2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    private inner class Point2(val x: Float, val y: Float)
}
