/*
 * Extension helpers for RecyclerView adapters: they inflate an item layout against its parent and
 * make a holder's item span every column of a staggered grid.
 */
package com.valvolia.systemk9.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**

 * 描述：Adapter中的扩展方法

 */
fun ViewGroup.getItemView(@LayoutRes layoutResId:Int): View {
    // The false attach flag lets the parent supply layout params, while adding the view to the
    // parent stays with the RecyclerView.
    return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
}

fun RecyclerView.ViewHolder.asStaggeredGridFullSpan() {
    val layoutParams = itemView.layoutParams
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        layoutParams.isFullSpan = true
    }
}
