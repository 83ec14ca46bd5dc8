/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Every event, whether
 * seen while intercepting or delivered directly, goes to one gesture detector. Its listener finds
 * the child view under the touch point and passes that view's ViewHolder to onItemClick or
 * onLongClick, which subclasses must implement. The listener never claims events, so scrolling and
 * child views behave as usual.
 */
package com.valvolia.systemk9.listener

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecycItemTouchListener(var mContext: Context,var recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    /**
     * Same RecyclerView as the constructor argument; the gesture listener hit-tests against this
     * field.
     */
    private var mRecyclerView = recyclerView
    private var mGestureDetectorCompat =
        GestureDetectorCompat(mContext, ItemTouchHelperGestureListener())


    abstract fun onItemClick(viewHolder: RecyclerView.ViewHolder?)

    abstract fun onLongClick(viewHolder: RecyclerView.ViewHolder?)


    /**
     * Returning false leaves the gesture with the RecyclerView, so taps are only observed here,
     * never consumed.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mGestureDetectorCompat.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        mGestureDetectorCompat.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    inner class ItemTouchHelperGestureListener :
        GestureDetector.SimpleOnGestureListener() {

        /**
         * A tap on empty space between items finds no child, so no callback is made.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = mRecyclerView?.findChildViewUnder(e.x, e.y)
            if (child != null) {
                onItemClick(mRecyclerView?.getChildViewHolder(child))
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val child = mRecyclerView?.findChildViewUnder(e.x, e.y)
            if (child != null) {
                onLongClick(mRecyclerView?.getChildViewHolder(child))
            }
        }
    }


    init {
        Log.d("OnRecycItemTouchListener","mRecyclerView="+mRecyclerView)
    }
}
