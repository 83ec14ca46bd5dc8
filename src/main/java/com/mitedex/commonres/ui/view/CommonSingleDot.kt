/*
 * Draws a filled circle of one colour, centred in the view, with a radius of half its width. init
 * creates the paint from the color field. Each draw copies the current color into the paint, so
 * setDrawColor, which also requests a redraw, is enough to change it. A color of 0 draws nothing.
 * Assigning color directly does not request a redraw.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.mitedex.commonres.R

class CommonSingleDot : View {
    private var paint: Paint? = null
    /**
     * The property initializer runs before the constructor bodies, so init reads this value.
     */
    var color: Int = resources.getColor(R.color.blue_1c)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        init()
    }

    fun getPaint(): Paint? {
        return paint
    }

    fun setPaint(paint: Paint?) {
        this.paint = paint
    }

    fun init() {
        paint = Paint()
        paint?.apply {
            color = this@CommonSingleDot.color
            isAntiAlias = true
        }
    }

    fun setDrawColor(colorDot: Int) {
        this.color = colorDot
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // Drawing after super.draw puts the dot over the background and foreground.
        super.draw(canvas)
        if (color != 0) {
            paint?.color = color
            // The radius depends only on the width, so a view shorter than it is wide clips the
            // top and bottom.
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (width / 2).toFloat(),
                paint!!
            )
        }
    }
}
