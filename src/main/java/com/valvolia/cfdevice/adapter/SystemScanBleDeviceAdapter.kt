/*
 * Shows scanned BLE devices in a RecyclerView list where several can be selected at once.
 * Selection lives in each ExtendedBleDevice's isSelected flag inside dataList. The holder's click
 * listener flips that flag, and the SelectEvent set by onBindViewHolder reports the new state to
 * callback and rebinds the row. The bulk methods change the flags or the list and then redraw
 * every row.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SystemScanBleDeviceAdapter(val callback: ((Boolean) -> Unit)? = null) :
    RecyclerView.Adapter<SystemScanBleDeviceAdapter.BleViewHolder>() {
    val TAG = "SystemScanBleDeviceAdapter"
    /**
     * Every mutating method in this class calls a notify method after changing this list, so
     * changes made through them keep the rows in step.
     */
    val dataList = mutableListOf<ExtendedBleDevice>()
    /**
     * Paints one row from an ExtendedBleDevice; it holds no selection state of its own and reads
     * it from the item on each bind.
     */
    class BleViewHolder(
        val binding: ItemBleDeviceBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        val TAG = "BleViewHolder"
        var selectEvent: SelectEvent? = null
        fun bindTo(extendedBleDevice: ExtendedBleDevice) {
            // Strips every "-BLE" from the advertised name, e.g. "Pump-BLE" becomes "Pump"; a
            // missing device or name leaves the text null.
            binding.tvDeviceType.text = extendedBleDevice.bledevice?.name?.replace("-BLE","")
            if (extendedBleDevice.isProvisioned) {
                // Provisioned devices show the rssi value followed by a fixed marker instead of
                // deviceName.
                binding.tvDeviceName.text = "${extendedBleDevice.rssi}※--"
            }else{
                binding.tvDeviceName.text = extendedBleDevice.deviceName.replace("-BLE","")
            }
            // Colons are removed from the MAC, so "AA:BB:CC" shows as "AABBCC".
            binding.tvDeviceModel.text = extendedBleDevice.bledevice?.mac?.replace(":", "")
            setDeviceICon(extendedBleDevice.isSelected,extendedBleDevice)
            // Both branches set every styled view, because a recycled holder keeps the colours of
            // whichever row it showed before.
            if (extendedBleDevice.isSelected){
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
            // The listener is set again on each bind so it captures the current item; it flips the
            // flag first, so onSelect receives the new value.
            binding.clBleItem.setOnClickListener {
                extendedBleDevice.isSelected = !extendedBleDevice.isSelected
                selectEvent?.onSelect(extendedBleDevice.isSelected)
            }
        }

        // Picks the icon by deviceIdType 1 to 4 in its selected or unselected form; any other type
        // gets one fixed icon whatever the selection.
        fun setDeviceICon(isSelect: Boolean, extendedBleDevice: ExtendedBleDevice) {
            when(extendedBleDevice.deviceIdType){
                1 -> {
                    binding.ivDevice.setImageResource(if (isSelect) com.mitedex.commonres.R.drawable.ic_tx_select_orange else com.mitedex.commonres.R.drawable.ic_tx_unselect)
                }
                2 -> {
                    binding.ivDevice.setImageResource(if (isSelect) com.mitedex.commonres.R.drawable.icon_rx_blight else com.mitedex.commonres.R.drawable.ic_rx_unselect)
                }
                3 -> {
                    binding.ivDevice.setImageResource(if (isSelect) com.mitedex.commonres.R.drawable.ic_tc_orange else com.mitedex.commonres.R.drawable.ic_tc_unselect_gray)
                }
                4 -> {
                    binding.ivDevice.setImageResource(if (isSelect) com.mitedex.commonres.R.drawable.icon_xtx_blight else com.mitedex.commonres.R.drawable.icon_xtx_gray)
                }
                else -> {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_add_ble_device)
                }
            }
        }

        interface SelectEvent{
            fun onSelect(res: Boolean)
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
        holder.bindTo(dataList[position])
        // This is set after bindTo, which works because the click listener reads selectEvent only
        // when tapped; notifyItemChanged then rebinds the row so the new colours and icon appear.
        holder.selectEvent = object : BleViewHolder.SelectEvent{
            override fun onSelect(res: Boolean) {
                callback?.invoke(res)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * Appends without a duplicate check; isContainMac can be used beforehand.
     */
    fun addDevice(bleDevice: ExtendedBleDevice){
        dataList.add(bleDevice)
        Log.d(TAG, "addDevice : ${bleDevice.bledevice?.name}")
        notifyDataSetChanged()
    }

    /**
     * Compares deviceMac by exact string equality, not the colon-stripped MAC shown in the row.
     */
    fun isContainMac(mac:String):Boolean{
        dataList.forEach {
            if (it.deviceMac==mac){
                return true
            }
        }
        return false
    }

    /**
     * Replaces the whole list; each item's isSelected flag is kept as passed in.
     */
    fun addDeviceGroup(list:List<ExtendedBleDevice>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    fun selectAllDevice(){
        dataList.forEach {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }

    fun clearSelect(){
        dataList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * 是否全部选中
     */
    fun isAllSelected():Boolean{
        // An empty list yields true, since no item fails the check.
        for (i in 0 until dataList.size){
            if (!dataList[i].isSelected) return false
        }
        return true
    }

    /**
     * Returns a new list of the selected items in display order.
     */
    fun getSelectDevice() :List<ExtendedBleDevice>{
        val list = mutableListOf<ExtendedBleDevice>()
        dataList.forEach {
            if (it.isSelected){
                list.add(it)
            }
        }
        return list
    }

    interface Event {
        fun onClick()
    }
}
