/*
 * Routes each row by an int type: getItemViewType asks the registered type listener, then
 * onCreateViewHolder and onBindViewHolder hand off to the listener added for that type with
 * addItemType.
 */
package com.valvolia.systemk9.base

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * BaseQuickAdapter with several row types: each type registers how its holders are created and
 * bound, and onItemViewType picks the type of a row.
 */
abstract class BaseMultiItemAdapter<T>(items: List<T> = emptyList()) :
    BaseQuickAdapter<T, RecyclerView.ViewHolder>(items) {

    interface OnMultiItemAdapterListener<T, VH : RecyclerView.ViewHolder> {
        fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH
        fun onBind(holder: VH, position: Int, item: T?)
    }

    interface OnItemViewTypeListener<T> {
        fun onItemViewType(position: Int, list: List<T>): Int
    }

    private val typeListeners = SparseArray<OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>>()
    private var viewTypeListener: OnItemViewTypeListener<T>? = null

    @Suppress("UNCHECKED_CAST")
    fun <VH : RecyclerView.ViewHolder> addItemType(type: Int, listener: OnMultiItemAdapterListener<T, VH>) = apply {
        // Listeners of different holder types share one array under the base holder type, so each
        // type's listener must receive only holders it created itself.
        typeListeners.put(type, listener as OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>)
    }

    fun onItemViewType(listener: OnItemViewTypeListener<T>) = apply { viewTypeListener = listener }

    /**
     * With no type listener set, every row is type 0.
     */
    override fun getItemViewType(position: Int): Int =
        viewTypeListener?.onItemViewType(position, items) ?: 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        typeListeners[viewType].onCreate(context, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        // The type is recomputed from the position, and a type with no listener leaves the holder
        // unbound.
        typeListeners[getItemViewType(position)]?.onBind(holder, position, item)
    }
}
