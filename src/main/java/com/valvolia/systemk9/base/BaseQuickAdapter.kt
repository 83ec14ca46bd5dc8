/*
 * Holds the rows in items and turns RecyclerView's create and bind calls into versions that also
 * get the context or the item at that position; move and removeAt change the list and send the
 * matching notification.
 */
package com.valvolia.systemk9.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of items: subclasses create holders with the parent's context
 * and bind each item by position.
 */
abstract class BaseQuickAdapter<T, VH : RecyclerView.ViewHolder>(open var items: List<T> = emptyList()) :
    RecyclerView.Adapter<VH>() {

    protected abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    protected abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent.context, parent, viewType)

    /**
     * An out-of-range position binds a null item rather than throwing.
     */
    override fun onBindViewHolder(holder: VH, position: Int) =
        onBindViewHolder(holder, position, items.getOrNull(position))

    override fun getItemCount(): Int = items.size

    fun move(fromPosition: Int, toPosition: Int) {
        val list = items as? MutableList<T> ?: return
        if (fromPosition !in list.indices || toPosition !in list.indices) return
        // Remove, then insert: with [A, B, C, D], move(0, 2) gives [B, C, A, D], putting A at
        // index 2 as notifyItemMoved reports.
        list.add(toPosition, list.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    fun removeAt(position: Int) {
        val list = items as? MutableList<T> ?: return
        if (position !in list.indices) return
        list.removeAt(position)
        notifyItemRemoved(position)
    }
}
