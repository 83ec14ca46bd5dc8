/*
 * Turns a long press on a RecyclerView row into a vibration followed by a drag started through a
 * shared ItemTouchHelper. Plain item clicks do nothing.
 */
package com.valvolia.systemk9.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.valvolia.systemk9.listener.OnRecycItemTouchListener
import com.mitedex.commonres.utils.CommonUtils
import kotlin.jvm.internal.Ref

/**
 * The helper is read from the reference's element on each long press, so element must be assigned
 * before the first one.
 */
class ItemDragTouchListener(context: Context, private val itemTouchHelper: Ref.ObjectRef<ItemTouchHelper>, view: RecyclerView):OnRecycItemTouchListener(context, view){
    override fun onItemClick(vh: RecyclerView.ViewHolder?) {
    }

    override fun onLongClick(vh: RecyclerView.ViewHolder?) {
        //长按震动
        CommonUtils.vibrate(30, 100)

        // RX, TX and other holders all start a drag the same way. A null holder falls through to
        // else, where !! throws.
        when (vh) {
            is AllDeviceAdapter.DeviceRXHolder -> {
                //长按item拖动
                itemTouchHelper.element.startDrag(vh)
            }

            is AllDeviceAdapter.DeviceTXHolder -> {
                itemTouchHelper.element.startDrag(vh)
            }

            else -> {
                itemTouchHelper.element.startDrag(vh!!)
            }

        }
    }
}
