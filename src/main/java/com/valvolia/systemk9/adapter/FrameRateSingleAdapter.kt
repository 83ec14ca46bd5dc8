/*
 * Shows frame-rate labels in a RecyclerView and lets the user pick one of them. mapSelect holds a
 * selected flag for each position. It is filled from the frame_rate string array and the stored
 * sync frame-rate index when the first view holder is created. Tapping an item writes its position
 * to selectIndex and SystemK9Setting.fPIndexBySync, resets the flags, marks that position and
 * redraws the list with the tapped item highlighted.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.ViewItemFrameRateBinding

class FrameRateSingleAdapter(private val mContext: Context) : BaseDeviceListAdapter<FrameRateSingleAdapter.FRViewHolder>() {

    // 帧率索引
    var selectIndex = 0
    var dataList: MutableList<String> = arrayListOf()
    /**
     * Maps a position to its selected flag; onBindViewHolder draws a position that has no entry as
     * unselected.
     */
    val mapSelect = hashMapOf<Int, Boolean>()

    fun addAll(arrays: Array<String>) {
        dataList.clear()
        dataList.addAll(listOf(*arrays))
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FRViewHolder {
        val binding = DataBindingUtil.inflate<ViewItemFrameRateBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_item_frame_rate,
            parent, false
        )
        // The map is built only while it is empty, so a later addAll keeps the existing flags.
        if (mapSelect.size == 0) {
            initMap(parent.context)
        }
        return FRViewHolder(binding, parent.context)
    }

    fun clearMap() {
        if (mapSelect.size > 0) {
            // Sets each key from 0 until size to false instead of removing it, which keeps the map
            // non-empty so onCreateViewHolder never reruns initMap.
            for (index in 0 until mapSelect.size) {
                mapSelect[index] = false
            }
        }
    }

    fun initMap(context: Context) {
        val mode = context.resources.getStringArray(R.array.frame_rate)
        val systemFrequencies = SystemK9Setting.fPIndexBySync
        for (index in mode.indices) {
            mapSelect[index] = false
        }
        // Marks the stored sync index as selected; for example, stored index 2 with five modes
        // gives keys 0 to 4, with only key 2 true.
        mapSelect[systemFrequencies] = true
    }

    override fun onBindViewHolder(holder: FRViewHolder, position: Int) {
        holder.bindTo(dataList[position], position, mapSelect[position] ?: false)
    }

    override fun getItemCount() = dataList.size

    interface Event {
        fun onSelect(position: Int)
    }


    inner class FRViewHolder(
        val binding: ViewItemFrameRateBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        val TAG = "FRViewHolder"

        var isSelect = false
        var selectEvent: Event? = null


        fun bindTo(frame: String, position: Int, isSelect: Boolean) {
            binding.tvFrameRate.text = frame
            if (isSelect) {
                binding.tvFrameRate.background =
                    AppCompatResources.getDrawable(context, R.drawable.common_item_orange_6b_4)
                binding.tvFrameRate.setTextColor(context.getColor(R.color.white))
            } else {
                binding.tvFrameRate.background =
                    AppCompatResources.getDrawable(context, R.drawable.common_item_gray_29_5)
                binding.tvFrameRate.setTextColor(context.getColor(R.color.gray_88))
            }
            // Each rebind replaces the listener, which captures the position from that bind.
            binding.tvFrameRate.setOnClickListener {
                this.isSelect = true
                selectIndex = position
                SystemK9Setting.fPIndexBySync = position
                // The flags are cleared before the tapped one is set, because the reverse order
                // would leave nothing selected; notifyDataSetChanged then rebinds every row with
                // the new colours.
                clearMap()
                mapSelect[position] = true
                notifyDataSetChanged()
            }
        }
    }
}
