/*
 * Handles drag-to-reorder and swipe-to-remove for an ItemTouchHelper over a list whose adapter
 * must be an AllDeviceAdapter. With a GridLayoutManager rows drag in four directions and never
 * swipe; with any other layout they drag vertically and swipe horizontally. onMove reorders
 * dataList by adjacent swaps and then notifies the adapter, but refuses any move from or onto the
 * last position. The constructor flags gate long-press drag and swipe, and selection and release
 * both set the same gray background.
 */
package com.valvolia.systemk9.listener

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.mitedex.commonres.R
import java.util.Collections

/**
 * Passing isFirstDragUnable as true turns off long-press drag, and isSwipeEnable gates swipe; both
 * are vars read on each query, so they can be changed after construction.
 */
class RecycleAllDeviceItemTouchCallback(
    mContext: Context,
    adapter: RecyclerView.Adapter<*>,
    var isSwipeEnable: Boolean,
    var isFirstDragUnable:Boolean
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
            // Grid rows get no swipe flags, so swiping never happens in a grid even when
            // isSwipeEnable is true.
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
        val fromPosition = viewHolder.adapterPosition//得到拖动ViewHolder的position
        val toPosition = target.adapterPosition//得到目标ViewHolder的position

        //数据适配器list数据集
        val list = recyclerView.getAdapter()?.itemCount
        // The last item never moves. Dragging it, or dragging onto it, returns false, so neither
        // dataList nor the view changes.
        if ((fromPosition+1) == list || (toPosition+1) == list) {
            Log.d(TAG,"onMove last " + fromPosition)
            return false
        }

        //更新数据集
        if (fromPosition < toPosition) {
            // Adjacent swaps shift the whole block between the two positions: moving 1 to 3 swaps
            // (1,2) then (2,3), so the dragged item lands at 3 and the old items 2 and 3 move up
            // one; the downward loop does the reverse. The cast requires mAdapter to be an
            // AllDeviceAdapter.
            for (i in fromPosition until toPosition) {
                Collections.swap((mAdapter as AllDeviceAdapter).dataList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap((mAdapter as AllDeviceAdapter).dataList, i, i - 1)
            }
        }
        // Notifying after the swaps keeps the view's order in step with dataList.
        mAdapter!!.notifyItemMoved(fromPosition, toPosition)//通知数据适配器更新界面
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // The adapter is told of the removal first, then the same index is dropped from dataList;
        // the cast requires an AllDeviceAdapter.
        mAdapter!!.notifyItemRemoved(position)
        (mAdapter as AllDeviceAdapter).dataList.removeAt(position)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Any drag or swipe state gets the same drawable that clearView sets on release, so
            // the row looks the same during and after the gesture.
            viewHolder?.itemView?.background = mContext?.getDrawable(R.drawable.common_bg_gray_31_5)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView?.background = mContext?.getDrawable(R.drawable.common_bg_gray_31_5)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return !isFirstDragUnable
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return isSwipeEnable
    }
}
