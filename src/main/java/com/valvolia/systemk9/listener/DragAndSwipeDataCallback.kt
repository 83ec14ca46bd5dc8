/*
 * Lets a drag-and-swipe handler ask its data owner to move or remove items by position.
 */
package com.valvolia.systemk9.listener

interface DragAndSwipeDataCallback {
    fun dataMove(fromPosition: Int, toPosition: Int, )
    fun dataRemoveAt(position: Int)
}
