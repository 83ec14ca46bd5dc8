/*
 * Measures the list by laying out each item through the recycler and summing their decorated
 * heights, instead of relying on RecyclerView's auto-measure. Each measured view goes straight
 * back to the recycler.
 */
package com.valvolia.uikit.widget.wheelpicker.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose list is as tall as its items, but never taller than maxHeight px
 * (0: no cap).
 */
class MeasureLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var maxHeight = 0

    fun setMaxHeight(height: Int) {
        maxHeight = height
    }

    /**
     * Turned off so that RecyclerView calls the onMeasure below.
     */
    override fun isAutoMeasureEnabled(): Boolean = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        var height = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            height += getDecoratedMeasuredHeight(view)
            recycler.recycleView(view)
            // Stops once the sum reaches a positive cap. With maxHeight 300 and 120 px items it
            // stops at 360, and the height then becomes 300.
            if (maxHeight in 1..height) break
        }
        if (maxHeight > 0) height = height.coerceAtMost(maxHeight)
        // Width is the spec's size whatever its mode. Padding is added after the cap, so the total
        // can exceed maxHeight by the padding.
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height + paddingTop + paddingBottom)
    }
}
