/*
 * Lists ExtendedBleDevice entries by name and MAC in a RecyclerView and tracks row selection in
 * mapSelect, keyed by row index. A tap goes from the holder's click listener to the SelectEvent
 * set in onBindViewHolder, which stores the new flag and rebinds only that row. Replacing or
 * emptying the list clears mapSelect so no old index points at a different device, while appending
 * keeps earlier indexes valid. getSelectDevice maps the true entries back to devices and logs each
 * one.
 */
package com.valvolia.cfdevice.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.cfdevice.R
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.databinding.ItemBleDeviceBinding
import com.mitedex.commonres.R as CommonR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SystemMeshDeviceAdapter :
    RecyclerView.Adapter<SystemMeshDeviceAdapter.BleViewHolder>() {
    val TAG = "SystemMeshDeviceAdapter"
    val dataList = mutableListOf<ExtendedBleDevice>()
    val selectList = mutableListOf<ExtendedBleDevice>()
    /**
     * Absent keys read as unselected; deselecting stores false instead of removing the key.
     */
    val mapSelect = HashMap<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleViewHolder {
        val binding = DataBindingUtil.inflate<ItemBleDeviceBinding>(
            LayoutInflater.from(parent.context), R.layout.item_ble_device, parent, false
        )
        return BleViewHolder(binding, parent.context)
    }


    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        // Rows without an entry, such as newly added ones, start unselected.
        val selectMacList = if (mapSelect.containsKey(position)) mapSelect[position]!! else false
        holder.bindTo(dataList[position], position, selectMacList)
        // Set anew on each bind so a recycled holder reports taps for the row it now shows.
        holder.selectEvent = object : BleViewHolder.SelectEvent {
            override fun onSelect(res: Boolean) {
                mapSelect[position] = res
                Log.d(TAG, "selectEvent position=$position, Select=${mapSelect[position]}")
                // Only the tapped row is rebound; onBindViewHolder then passes the stored flag to
                // bindTo, which restyles it.
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    class BleViewHolder(val binding: ItemBleDeviceBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        val TAG = "BleViewHolder"
        var isSelect = false
        var selectEvent: SelectEvent? = null

        fun bindTo(bleDevice: ExtendedBleDevice, position: Int,macList: Boolean) {
            binding.tvDeviceType.text = bleDevice.deviceName
            binding.tvDeviceName.text = ""  // 蓝牙名称
            binding.tvDeviceModel.text = bleDevice.deviceMac // mac地址
            // The divider is hidden for every row; the colours set on it below take effect only if
            // it is shown again.
            binding.lineDevice.visibility = View.GONE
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
                // The tap requests the opposite of the bound flag, e.g. a row bound as false sends
                // true; the row's look changes only after the adapter stores the flag and rebinds.
                isSelect = !macList
                Log.d(TAG, "isSelect=$isSelect,position=$position")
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
     * Earlier indexes do not shift, so mapSelect stays valid; the whole list is still redrawn.
     */
    fun addDevice(bleDevice: ExtendedBleDevice) {
        dataList.add(bleDevice)
        Log.d(TAG, "addDevice : ${bleDevice.deviceName}")
        notifyDataSetChanged()
    }

    /**
     * This replaces the list and clears mapSelect, so every device in the new list starts
     * unselected.
     */
    fun addDeviceGroup(list: List<ExtendedBleDevice>) {
        mapSelect.clear()
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        mapSelect.clear()
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Old entries are dropped first, then each current index gets true, e.g. two devices give 0
     * and 1 true.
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
     * Collects devices whose flag is true in HashMap iteration order, not guaranteed to match row
     * order; false entries are skipped and an empty map yields an empty list.
     */
    fun getSelectDevice(): MutableList<ExtendedBleDevice> {
        val devices = mutableListOf<ExtendedBleDevice>()
        if (mapSelect.size > 0) {
            val iterator = mapSelect.entries.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                if (map.value) {
                    // Each key must still index dataList; replacing or clearing the list through
                    // this adapter clears mapSelect to keep that true.
                    devices.add(dataList[map.key])
                }
            }
        }
        // Logs the raw map, then each returned device by name and MAC, without changing the
        // result.
        Log.d(TAG, "mapSelect=$mapSelect")
        devices.forEach {
            Log.d(TAG, "name =${it.deviceName},address =${it.deviceMac}")
        }
        return devices
    }
}
