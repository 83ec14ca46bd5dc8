/*
 * Wraps a RecyclerView item view and caches child views by id, so later lookups for a found id
 * read the cache instead of searching the view tree again.
 */
package com.valvolia.systemk9.base

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

// RecyclerView.ViewHolder 的子类，用于快速访问视图
@Suppress("UNUSED")
open class QuickViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Inflates with the parent's layout params but attachToRoot false, since RecyclerView attaches
     * item views itself.
     */
    constructor(@LayoutRes resId: Int, parent: ViewGroup) : this(
        LayoutInflater.from(parent.context).inflate(resId, parent, false)
    )

    /** find views by [findViewById] */
    private val views = SparseArray<View?>()

    /** get view by [viewId] */
    fun <T : View> getView(@IdRes viewId: Int): T {
        // Throws IllegalStateException naming the id when no view exists.
        return checkNotNull(getViewOrNull<T>(viewId)) { "No view found with id $viewId" }
    }

    /** get view or null by [viewId] */
    fun <T : View> getViewOrNull(@IdRes viewId: Int): T? {
        // Only found views are cached, so a missing id runs findViewById again on every call.
        return (views[viewId] ?: itemView.findViewById<View?>(viewId).also { v ->
            if (v != null) views.put(viewId, v)
        }) as? T
    }
}
