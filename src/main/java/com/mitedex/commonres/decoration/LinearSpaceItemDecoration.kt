package com.mitedex.commonres.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of space px before every item but the first, along the list's orientation.
 */
class LinearSpaceItemDecoration(private val space: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (orientation == LinearLayoutManager.HORIZONTAL) outRect.left = space else outRect.top = space
    }
}
