/*
 * Lists mesh devices in a RecyclerView and lets the user toggle each one's selection by tapping
 * its row. The selected flag lives on the device beans themselves. selectAllDevice, clearSelect,
 * getSelectDevice and unSelectDevice all read or write that flag across dataList. A tap flips the
 * flag in BleViewHolder.bindTo. The adapter's SelectEvent then passes the new state to the
 * constructor callback and redraws that one row.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.R
import com.valvolia.cfdevice.databinding.ItemBleDeviceBinding
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * After each tap, callback receives the new selected state; when callback is null, nothing is
 * reported.
 */
class GroupDeviceBindAdapter(val callback: ((res:Boolean) -> Unit)? = null) : RecyclerView.Adapter<GroupDeviceBindAdapter.BleViewHolder>() {
     val TAG = "GroupDeviceBindAdapter"
    class BleViewHolder(val binding: ItemBleDeviceBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        val TAG = "BleViewHolder"
        /**
         * Fills the row from the bean: the texts, an icon chosen by device subtype and selection,
         * and a selected or unselected color scheme.
         */
        fun bindTo(bleDevice: SaraSystemBaseK9Device, position: Int) {
            binding.tvDeviceType.setText(bleDevice.getDeviceAliasName())
            binding.tvDeviceName.setText("")
            binding.tvDeviceModel.setText(bleDevice.mac)
            // The device name is shown trimmed, and it replaces the empty text set just above.
            binding.tvDeviceName.setText(bleDevice.getDeviceName().trim())

            // Only these three subtypes set an icon; for any other SaraSystemBaseK9Device, the
            // ImageView keeps whatever it showed before.
            if(bleDevice is SysMeshTxDevice){

                 // Devices whose type is SysContant.TYPE_TX use the tx icons, and other
                 // SysMeshTxDevice types use the xtx set, whose unselected icon is white rather
                 // than gray.
                 if (bleDevice.deviceType== SysContant.TYPE_TX){
                     if (bleDevice.getSelected()){
                         binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_blight)
                     }else{
                         binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_gray)
                     }
                 }else{
                     if (bleDevice.getSelected()){
                         binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_blight)
                     }else {
                         binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_white)
                     }
                 }

            }else if(bleDevice is SysMeshRxDevice){
                if (bleDevice.getSelected()){
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_blight)
                }else{
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_gray)
                }
            }else if(bleDevice is SysMeshTcDevice){
                if (bleDevice.getSelected()){
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_orange)  // 选中时显示橘色图标
                }else{
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_unselect_gray)  // 未选中时显示灰色图标
                }
            }

            // Both branches set every style property, so a recycled holder carries no styling over
            // from its previous row.
            if (bleDevice.getSelected()) {
                binding.clBleItem.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_selected_ble_device)
                binding.ivSelected.visibility = View.VISIBLE
                binding.lineDevice.setBackgroundColor(context.getColor(com.mitedex.commonres.R.color.orange_78))
                binding.tvDeviceType.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.tvDeviceName.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.tvDeviceModel.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
            } else {
                binding.clBleItem.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_unselected_ble_device)
                binding.ivSelected.visibility = View.GONE
                binding.lineDevice.setBackgroundColor(context.getColor(com.mitedex.commonres.R.color.gray_49))
                binding.tvDeviceType.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
                binding.tvDeviceName.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
                binding.tvDeviceModel.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
            }
            binding.clBleItem.setOnClickListener {
                // Flips the flag on the bean, then reports the new value through whichever
                // selectEvent is assigned when the tap happens.
                bleDevice.setSelected(!bleDevice.getSelected())
                selectEvent?.onSelect(bleDevice.getSelected())
            }
        }

        interface SelectEvent {
            fun onSelect(res: Boolean)
        }

        /**
         * Assigned by onBindViewHolder on each bind, after bindTo has run.
         */
        var selectEvent: SelectEvent? = null
    }

    val dataList: MutableList<SaraSystemBaseK9Device> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleViewHolder {
        val binding: ItemBleDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_ble_device, parent, false
        )
        return BleViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        holder.bindTo(dataList[position], position)
        // Assigning this after bindTo works because the click listener reads selectEvent only when
        // tapped; the position captured here is the row redrawn afterwards.
        holder.selectEvent = object : BleViewHolder.SelectEvent {
            override fun onSelect(res: Boolean) {
                callback?.invoke(res)
                // Redraws only the tapped row, so its colors and icon show the flipped flag.
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size

    }

    fun addDevice(bleDevice: SaraSystemBaseK9Device) {
        dataList.add(bleDevice)
        Log.d(TAG, "addDevice : "+bleDevice.deviceAliasName)
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents in every case, so an empty list leaves the adapter empty.
     */
    fun addDeviceGroup(list: List<SaraSystemBaseK9Device>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * addAll stores the caller's objects, so the flags are written on those same beans and any
     * other holder of them sees the change.
     */
    fun selectAllDevice() {
        dataList.forEach {
            it.setSelected(true)
        }
        notifyDataSetChanged()
    }

    fun clearSelect() {
        dataList.forEach {
            it.setSelected(false)
        }
        notifyDataSetChanged()
    }


    /**
     * Returns a new list in dataList order, which is empty when nothing is selected.
     */
    fun getSelectDevice(): MutableList<SaraSystemBaseK9Device> {
        val selectedList: MutableList<SaraSystemBaseK9Device> = mutableListOf()
        dataList.forEach {
            if (it.getSelected()) {
                selectedList.add(it)
            }
        }
        return selectedList
    }
    /**
     * 获取没有被选中的设备
     *
     * @return 包含未选中设备的列表
     */
    val unSelectDevice: List<SaraSystemBaseK9Device>
        get() {
            // An empty dataList gives an empty result, and with no selection the whole list is
            // copied.
            val unSelectDeviceList: MutableList<SaraSystemBaseK9Device> = mutableListOf()
            if (dataList.isNotEmpty()) {
                val selectedDevices = getSelectDevice()
                if (selectedDevices.isNotEmpty()) {
                    for (device in dataList) {
                        var containsSelectedDevice = true
                        // Devices are matched by address, not by identity. For example, with A, B
                        // and C and only B selected, the result is A and C; an unselected entry
                        // that shares B's address is also left out.
                        for (selectedDevice in selectedDevices) {
                            if (selectedDevice.address == device.address) {
                                containsSelectedDevice = false
                                break
                            }
                        }
                        if (containsSelectedDevice) {
                            unSelectDeviceList.add(device)
                        }
                    }
                } else {
                    unSelectDeviceList.addAll(dataList)
                }
            }
            for(device in unSelectDeviceList){
                Log.d(TAG,"getUnSelectDevice name ="+device.deviceAliasName+",address ="+device.address)
            }
            // Builds a fresh list on every call, so callers can change it without touching
            // dataList.
            return unSelectDeviceList
        }
}
