/*
 * Generic vertical wheel picker that draws each item's toString text in rows of itemHeight, with
 * the selected row in the middle. XML attributes set the sizes, colors, an optional highlight
 * drawable and an odd visible row count. onMeasure makes the view exactly that many rows tall and
 * sets centerY. Dragging accumulates totalScrollY, which onDraw applies as an offset; each full
 * row dragged moves currentIndex the opposite way and keeps only the remainder. Lifting the finger
 * drops the offset. Rows shrink and fade with their distance from the center.
 */
package com.mitedex.commonres.customer_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.mitedex.commonres.R
import kotlin.math.abs
import kotlin.math.min

class WheelPickerView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), Runnable {

    private var items: List<T> = emptyList()
    private var itemHeight = 100
    private var textSize = 48f
    private var textColor = Color.GRAY
    private var selectedTextColor = Color.WHITE
    private var selectedTextBold = true
    private var visibleItemCount = 5

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var currentIndex = 0
    /**
     * Drag offset in pixels not yet turned into index steps; the remainder step keeps it within
     * one row of zero, and ACTION_UP resets it.
     */
    private var totalScrollY = 0f
    private var lastY = 0f
    /**
     * Vertical middle in pixels, set in onMeasure; 100px rows with 5 visible give 250.
     */
    private var centerY = 0
    private val textBounds = android.graphics.Rect()
    private var selectedItemBackground: Drawable? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.WheelPickerView, 0, 0
        )
        try {
            itemHeight = typedArray.getDimensionPixelSize(R.styleable.WheelPickerView_itemHeight, 100)
            textSize = typedArray.getDimension(R.styleable.WheelPickerView_customTextSize, 48f)
            textColor = typedArray.getColor(R.styleable.WheelPickerView_customTextColor, Color.GRAY)
            selectedTextColor = typedArray.getColor(R.styleable.WheelPickerView_selectedTextColor, Color.WHITE)

            selectedItemBackground = typedArray.getDrawable(R.styleable.WheelPickerView_selectedItemBackground)
            selectedTextBold = typedArray.getBoolean(R.styleable.WheelPickerView_selectedTextBold, true)
            visibleItemCount = typedArray.getInt(R.styleable.WheelPickerView_visibleItemCount, 5)
            // Forces an odd count so one row sits exactly in the middle, e.g. 4 becomes 5, with 2
            // rows above and 2 below.
            if (visibleItemCount % 2 == 0) visibleItemCount++
        } finally { typedArray.recycle() }
        textPaint.textSize = textSize
    }

    fun setItems(data: List<T>, defaultIndex: Int = 0) {
        items = data
        // For an empty list lastIndex is -1, so the upper bound is raised to 0, the index becomes
        // 0 and getSelectedItem returns null.
        currentIndex = defaultIndex.coerceIn(0, items.lastIndex.coerceAtLeast(0))
        invalidate()
    }

    fun getSelectedItem(): T? = items.getOrNull(currentIndex)
    val selectedItemIndex: Int get() = currentIndex

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored; the width is taken from the spec size as given.
        centerY = (itemHeight * visibleItemCount) / 2
        val height = itemHeight * visibleItemCount
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val halfVisible = visibleItemCount / 2

        // Draw selected item background
        selectedItemBackground?.let { bg ->
            val top = centerY - itemHeight / 2
            bg.setBounds(0, top, width, top + itemHeight)
            bg.draw(canvas)
        }

        // Draw wheel items
        for (i in items.indices) {
            // Row position is its row distance from currentIndex plus the drag offset; centerY
            // 250, 100px rows, i 3, currentIndex 1 and offset 0 give y 450.
            val y = centerY + (i - currentIndex) * itemHeight + totalScrollY
            // Skips rows whose half-row band lies wholly outside the view.
            if (y + itemHeight / 2 < 0 || y - itemHeight / 2 > height) continue

            val distance = abs(y - centerY)
            // fraction is 0 at the center and 1 at halfVisible rows away; with 5 visible and 100px
            // rows, a row 100px away gets 0.5, scale 0.8 and alpha factor 0.65.
            val fraction = min(1f, distance / (itemHeight * halfVisible))
            val scale = 1f - fraction * 0.4f
            val alpha = 1f - fraction * 0.7f

            // Uses the drawn position including the offset, so during a drag a neighbouring row
            // can take the selected style before currentIndex changes.
            val isCenter = distance < itemHeight / 2
            textPaint.color = if (isCenter) selectedTextColor else adjustAlpha(textColor, alpha)
            textPaint.textSize = textSize * scale
            textPaint.typeface = if (isCenter && selectedTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            val text = items[i].toString()
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            // Subtracting the bounds' center puts the text's visual middle on y rather than its
            // baseline.
            val textY = y - textBounds.exactCenterY()

            canvas.drawText(text, (width / 2).toFloat(), textY, textPaint)
        }
    }

    private fun adjustAlpha(color: Int, factor: Float): Int {
        // Scales only the existing alpha and keeps RGB; alpha 255 with factor 0.65 gives 165.
        val alpha = (Color.alpha(color) * factor).toInt().coerceIn(0, 255)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture so the later MOVE and UP events come here.
            MotionEvent.ACTION_DOWN -> { lastY = event.y; return true }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                totalScrollY += dy
                lastY = event.y
                // Each full item height scrolled moves the selection by one item
                val steps = (totalScrollY / itemHeight).toInt()
                if (abs(steps) >= 1) {
                    // At either end the clamp holds the index while the offset is still cut to the
                    // remainder, so extra drag is discarded.
                    currentIndex = (currentIndex - steps).coerceIn(0, items.lastIndex.coerceAtLeast(0))
                    totalScrollY %= itemHeight
                }
                invalidate()
                return true
            }
            // Dropping the remainder jumps the wheel straight back to currentIndex's row.
            MotionEvent.ACTION_UP -> { totalScrollY = 0f; invalidate(); return true }
        }
        return true
    }

    override fun run() {}
}
