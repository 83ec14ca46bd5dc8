package com.mitedex.commonres.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitedex.commonres.decoration.GridSpacingItemDecoration

/**
 * Grid gaps of space px, with the column count read from the list's GridLayoutManager.
 */
class GridSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        GridSpacingItemDecoration(spanCount, space).getItemOffsets(outRect, view, parent, state)
    }
}
