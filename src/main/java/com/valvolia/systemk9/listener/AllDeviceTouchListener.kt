package com.valvolia.systemk9.listener

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mitedex.commonres.utils.CommonUtils

/**
 * Device grid touches: a long press on a tile vibrates and starts dragging it; subclasses hear of
 * the long press before and after the drag starts.
 */
abstract class AllDeviceTouchListener(
    context: Context,
    private val itemTouchHelper: ItemTouchHelper,
    view: RecyclerView
) : OnRecycItemTouchListener(context, view) {

    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder?)

    abstract fun onItemLongPressClick(vh: RecyclerView.ViewHolder?)

    override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
        onItemLongClick(viewHolder)
        viewHolder ?: return
        CommonUtils.vibrate(30, 100)
        itemTouchHelper.startDrag(viewHolder)
        onItemLongPressClick(viewHolder)
    }
}
