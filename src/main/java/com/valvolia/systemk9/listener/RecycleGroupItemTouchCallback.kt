/*
 * Handles drag-to-reorder and swipe-to-remove for an ItemTouchHelper over a list whose adapter
 * must be a GroupDeviceAdapter. Grid layouts allow four-way drag and no swipe, other layouts
 * vertical drag and horizontal swipe. onMove rejects moves from or onto the last position and
 * moves between ViewHolders of different runtime classes; otherwise it shifts dataList by adjacent
 * swaps and then notifies the adapter. Selection and release only delegate to the base class, so
 * no background is changed.
 */
package com.valvolia.systemk9.listener

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.adapter.GroupDeviceAdapter
import java.util.Collections

/**
 * isFirstDragUnable set to true disables long-press drag and isSwipeEnable gates swipe; both stay
 * mutable after construction.
 */
class RecycleGroupItemTouchCallback(
    mContext: Context,
    adapter: RecyclerView.Adapter<*>,
    var isSwipeEnable: Boolean,
    var isFirstDragUnable: Boolean
) : ItemTouchHelper.Callback() {
    val TAG = "RecyItemTouchCallback"
    var mAdapter: RecyclerView.Adapter<*>? = adapter
    var mContext: Context? = mContext

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags: Int
        val swipeFlags: Int

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            //网格型布局管理器
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            swipeFlags = 0
        } else {
            //纵向布局管理器或瀑布流布局管理器
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            //侧滑删除
            swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
        val toPosition = target.adapterPosition //得到目标ViewHolder的position

        //数据适配器list数据集
        val list = recyclerView.getAdapter()?.itemCount
        // With itemCount 5, position 4 gives 4+1 == 5, so neither dragging the last row nor
        // dropping onto it reorders anything.
        if ((fromPosition + 1) == list || (toPosition + 1) == list) {
            Log.d(TAG, "onMove last " + fromPosition)
            return false
        }else if (viewHolder.javaClass != target.javaClass) {
            Log.d(TAG, "onMove 不一致 " + target.javaClass + " ; "+viewHolder.javaClass)
            return false
        }

        //更新数据集
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap((mAdapter as GroupDeviceAdapter).dataList, i, i + 1)
            }
        } else {
            // Moving 3 to 1 swaps (3,2) then (2,1), so the dragged item lands at 1 and the old
            // items 1 and 2 shift down one; mAdapter must be a GroupDeviceAdapter for the cast.
            for (i in fromPosition downTo toPosition+1) {
                Collections.swap((mAdapter as GroupDeviceAdapter).dataList, i, i - 1)
            }
        }

        mAdapter!!.notifyItemMoved(fromPosition, toPosition) //通知数据适配器更新界面
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // The adapter is notified before the same index is removed from dataList.
        mAdapter!!.notifyItemRemoved(position)
        (mAdapter as GroupDeviceAdapter).dataList.removeAt(position)
    }

    /**
     * Only delegates to super, so no background drawable is set during drag, swipe or release.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return !isFirstDragUnable
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return isSwipeEnable
    }
}
