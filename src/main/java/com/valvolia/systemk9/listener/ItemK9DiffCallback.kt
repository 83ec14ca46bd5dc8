/*
 * Compares two device lists for DiffUtil so a RecyclerView adapter updates only the rows that
 * changed. Row identity comes from deviceSerial, and row content from the device's equals.
 */
package com.valvolia.systemk9.listener

import androidx.recyclerview.widget.DiffUtil
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device

class ItemK9DiffCallback(
    private val oldList: List<SaraSystemBaseK9Device>,
    private val newList: List<SaraSystemBaseK9Device>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Rows with the same serial count as one item even when other fields differ, so DiffUtil moves
     * or updates them instead of removing and re-adding them.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].deviceSerial == newList[newItemPosition].deviceSerial
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs already matched by serial, so the result depends on
        // how SaraSystemBaseK9Device defines equals.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
