/*
 * Shows BLE devices in a RecyclerView list where tapping a row makes it the one selected row.
 * Selection is kept in mapSelect, keyed by adapter position rather than stored on the device.
 * onBindViewHolder adds a false entry for each position it first binds, the row's click listener
 * resets the entries and marks its own position, and getSelectDevice maps the true entry back to
 * dataList.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SystemSingleDeviceAdapter :
    RecyclerView.Adapter<SystemSingleDeviceAdapter.BleViewHolder>() {
    val TAG = "SystemSingleDeviceAdapter"
    val dataList = mutableListOf<BleDevice>()
    val selectList = mutableListOf<BleDevice>()
    /**
     * Maps position to selected flag; entries appear as rows are bound, so a row never bound has
     * no key.
     */
    val mapSelect = HashMap<Int, Boolean>()
    var isSingleSelect = false //是否单选设备
    /**
     * Inner so the click listener can reach mapSelect, dataList and the adapter's notify methods.
     */
    inner class BleViewHolder(
        val binding: ItemBleDeviceBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        val TAG = "BleViewHolder"
        fun bindTo(bleDevice: BleDevice, position: Int, isSelect: Boolean) {

            binding.tvDeviceType.text = bleDevice.name
            binding.tvDeviceName.text = ""
            binding.tvDeviceModel.text = bleDevice.mac
            // The divider line is hidden for every row in this list.
            binding.lineDevice.visibility = View.GONE
            if (isSelect){
                binding.clBleItem.background = context.getDrawable(com.mitedex.commonres.R.drawable.common_selected_ble_device)
                binding.ivSelected.visibility = View.VISIBLE
                binding.lineDevice.setBackgroundColor(context.getColor(com.mitedex.commonres.R.color.orange_78))
                binding.tvDeviceType.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.tvDeviceName.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.tvDeviceModel.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
            }else{
                binding.clBleItem.background = context.getDrawable(com.mitedex.commonres.R.drawable.common_unselected_ble_device)
                binding.ivSelected.visibility = View.GONE
                binding.lineDevice.setBackgroundColor(context.getColor(com.mitedex.commonres.R.color.gray_49))
                binding.tvDeviceType.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
                binding.tvDeviceName.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
                binding.tvDeviceModel.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
            }
            binding.clBleItem.setOnClickListener {
                // Resets keys 0 until the map's size to false before marking this row, so only one
                // entry stays true; with keys 0 to 4 and a tap on row 2, only mapSelect[2] ends
                // true.
                for (i in 0 until mapSelect.size){
                    mapSelect[i] = false
                }
                mapSelect[position] = true
                Log.d(TAG, "select position=$position")
                // Rebinds all rows so the old selection loses its highlight and the new one gains
                // it.
                notifyItemRangeChanged(0, dataList.size)
            }
        }


    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemBleDeviceBinding>(
            inflater,
            R.layout.item_ble_device,
            parent,
            false
        )
        return BleViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        // A position not yet in the map is stored as false first, so the !! never meets null.
        holder.bindTo(dataList[position],position,(if (mapSelect.containsKey(position)) mapSelect[position] else {
            mapSelect[position] = false
            false
        })!!)
    }

    override fun getItemCount() = dataList.size

    fun addDevice(bleDevice: BleDevice){
        dataList.add(bleDevice)
        Log.d(TAG, "addDevice : ${bleDevice.name}")

        if (dataList.size>0){
            // Only the new last row is announced, so existing rows are not rebound.
            notifyItemInserted(dataList.size-1)
        }
    }

    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    fun clearSelect(){
        // Emptying the map deselects every row; the rebinds that follow refill it with false
        // entries.
        mapSelect.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the device at a true entry whose key lies inside dataList. If several are true, the
     * last one met in HashMap order wins. It returns null when none is true or the map is empty.
     */
    fun getSelectDevice() :BleDevice?{
        var device : BleDevice? = null
        var index = -1
        var i = -1
        if (mapSelect.size>0){
            mapSelect.forEach { (t, u) ->
                i = t
                if (u && i in 0 until dataList.size){
                    device = dataList[i]
                    index = i
                }
            }
        }
        Log.d(TAG, "index=$index,mapSelect=$mapSelect")
        return device
    }
}
