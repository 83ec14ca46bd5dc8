/*
 * Lists scanned BLE devices in a RecyclerView and tracks which rows are selected. Selection lives
 * in mapSelect, keyed by row index rather than by device, so addDeviceGroup and clearData empty it
 * whenever dataList is replaced or cleared, while addDevice only appends and leaves existing
 * indexes valid. A row tap goes from the holder's click listener to the SelectEvent set in
 * onBindViewHolder, which stores the new flag and redraws all rows. getSelectDevice turns the true
 * entries back into devices.
 */
package com.valvolia.cfdevice.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.clj.fastble.data.BleDevice
import com.valvolia.cfdevice.R
import com.valvolia.cfdevice.databinding.ItemBleDeviceBinding
import com.mitedex.commonres.R as CommonR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SystemBleDeviceAdapter :
    RecyclerView.Adapter<SystemBleDeviceAdapter.BleViewHolder>() {
    val TAG = "SystemBleDeviceAdapter"
    val dataList = mutableListOf<BleDevice>()
    val selectList = mutableListOf<BleDevice>()
    /**
     * Row index to selected flag; an absent key reads as unselected, and deselecting stores false
     * rather than removing the key.
     */
    val mapSelect = HashMap<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleViewHolder {
        val binding = DataBindingUtil.inflate<ItemBleDeviceBinding>(
            LayoutInflater.from(parent.context), R.layout.item_ble_device, parent, false
        )
        return BleViewHolder(binding, parent.context)
    }


    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        // An index with no entry yet, such as a freshly added row, is drawn unselected.
        val selectMacList = if (mapSelect.containsKey(position)) mapSelect[position]!! else false
        holder.bindTo(dataList[position], position, selectMacList)
        // The callback is replaced on every bind, so a recycled holder reports taps against the
        // row it currently shows.
        holder.selectEvent = object : BleViewHolder.SelectEvent {
            override fun onSelect(res: Boolean) {
                mapSelect[position] = res
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = dataList.size

    class BleViewHolder(val binding: ItemBleDeviceBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        val TAG = "BleViewHolder"
        var isSelect = false
        var selectEvent: SelectEvent? = null

        /**
         * macList is this row's selection flag; it picks the drawable, tick visibility and
         * colours, and the click listener set here captures it.
         */
        fun bindTo(bleDevice: BleDevice, position: Int, macList: Boolean) {
            binding.tvDeviceType.text = bleDevice.name
            binding.tvDeviceName.text = "test"
            binding.tvDeviceModel.text = "test11"
            if (macList) {
                binding.clBleItem.background = context.getDrawable(CommonR.drawable.common_selected_ble_device)
                binding.ivSelected.visibility = View.VISIBLE
                binding.lineDevice.setBackgroundColor(context.getColor(CommonR.color.orange_78))
                binding.tvDeviceType.setTextColor(context.getColor(CommonR.color.white))
                binding.tvDeviceName.setTextColor(context.getColor(CommonR.color.white))
                binding.tvDeviceModel.setTextColor(context.getColor(CommonR.color.white))
            } else {
                binding.clBleItem.background = context.getDrawable(CommonR.drawable.common_unselected_ble_device)
                binding.ivSelected.visibility = View.GONE
                binding.lineDevice.setBackgroundColor(context.getColor(CommonR.color.gray_49))
                binding.tvDeviceType.setTextColor(context.getColor(CommonR.color.gray_53))
                binding.tvDeviceName.setTextColor(context.getColor(CommonR.color.gray_53))
                binding.tvDeviceModel.setTextColor(context.getColor(CommonR.color.gray_53))
            }
            binding.clBleItem.setOnClickListener {
                // The tap asks for the inverse of the bound flag, e.g. bound false sends true; the
                // look changes only after the adapter stores it and rebinds.
                isSelect = !macList
                Log.d(TAG, "isSelect=$isSelect")
                if (selectEvent != null) {
                    selectEvent!!.onSelect(isSelect)
                }
            }
        }

        interface SelectEvent {
            fun onSelect(res: Boolean)
        }
    }

    /**
     * Appending does not shift earlier indexes, so mapSelect stays correct and only the new last
     * row is announced.
     */
    fun addDevice(bleDevice: BleDevice) {
        dataList.add(bleDevice)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * This replaces the whole list and clears mapSelect, so every device in the new list starts
     * unselected.
     */
    fun addDeviceGroup(list: List<BleDevice>) {
        mapSelect.clear()
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        dataList.clear()
        mapSelect.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the map from scratch with one true entry per current index, e.g. three devices give
     * 0, 1 and 2 all true.
     */
    fun selectAllDevice() {
        if (mapSelect.size > 0) {
            Log.d(TAG, "mapSelect: ${mapSelect.size}, mapSelect.clear")
            mapSelect.clear()
        }
        for (i in dataList.indices) {
            mapSelect[i] = true
        }
        notifyDataSetChanged()
    }

    fun clearSelect() {
        mapSelect.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns devices whose flag is true in HashMap iteration order, which is not guaranteed to be
     * row order; false entries are skipped and an empty map gives an empty list.
     */
    fun getSelectDevice(): MutableList<BleDevice> {
        val devices = mutableListOf<BleDevice>()
        if (mapSelect.size > 0) {
            val iterator = mapSelect.entries.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                if (map.value) {
                    devices.add(dataList[map.key])
                }
            }
        }
        return devices
    }
}
