/*
 * Shows a list of devices and lets the user select several, but only devices that share one
 * mSpecialCountryVersion. Selection state lives on each device's selected field, while
 * mSpecialCountryVersionList records which version groups may currently be selected. Row clicks go
 * from the holder's click listener to a SelectEvent that onBindViewHolder attaches; it checks the
 * group rule, flips the flag and reports the device through the optional callback.
 * doSelectedNewDevice, updateData and selectAllDevice reshape the list or selection and then
 * refresh the whole view.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.R
import com.valvolia.cfdevice.databinding.ItemBleDeviceBinding
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 拥有选择任意数量的BLE Device
 */
class FrequencyDeviceSelectAdapter(val callback: ((SaraSystemBaseK9Device) -> Unit)? = null) :
    RecyclerView.Adapter<FrequencyDeviceSelectAdapter.BleViewHolder>() {

    val TAG = "SystemMeshDeviceAdapter"

    /**
     * Rows in display order, and onBindViewHolder indexes it by position. The same device objects
     * carry the selected flag, so selection survives a rebind.
     */
    val dataList: MutableList<SaraSystemBaseK9Device> = mutableListOf()

    /**
     * Country versions allowed for selection. A new selection succeeds only when this list is
     * empty or already holds the device's version. selectAllDevice can leave several versions
     * here.
     */
    val mSpecialCountryVersionList: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleViewHolder {
        return BleViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_ble_device, parent, false
            ), parent.context
        )
    }

    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        holder.bindTo(dataList[position])
        // A fresh listener is made on every bind and captures this bind's position for
        // notifyItemChanged.
        holder.selectEvent = object : BleViewHolder.SelectEvent {
            override fun onSelect(saraSystemDevice: SaraSystemBaseK9Device) {
                //已选中,直接反选
                if (saraSystemDevice.selected) {
                    saraSystemDevice.selected = !saraSystemDevice.selected
                    // Set to true when another device in dataList has the same version, selected
                    // or not. Example: A(v1), B(v1), C(v2); deselecting A finds B, so v1 stays in
                    // the list.
                    var canDelete = false
                    for (i in dataList.indices) {
                        if (dataList[i] != saraSystemDevice && dataList[i].mSpecialCountryVersion == saraSystemDevice.mSpecialCountryVersion) {
                            //说明还存在组内的Device,所以直接判定为不去除
                            canDelete = true
                            break
                        }
                    }
                    if (!canDelete) {
                        mSpecialCountryVersionList.remove(saraSystemDevice.mSpecialCountryVersion)
                    }
                    notifyItemChanged(position)
                    callback?.invoke(saraSystemDevice)
                } else {
                    //说明完全没有选择设备,可以添加进入该组的多选模式
                    if (mSpecialCountryVersionList.isEmpty()) {
                        mSpecialCountryVersionList.add(saraSystemDevice.mSpecialCountryVersion)
                        saraSystemDevice.selected = !saraSystemDevice.selected
                        callback?.invoke(saraSystemDevice)
                    } else if (mSpecialCountryVersionList.contains(saraSystemDevice.mSpecialCountryVersion)) {
                        //同一国家版本的设备才可加入多选
                        saraSystemDevice.selected = !saraSystemDevice.selected
                        callback?.invoke(saraSystemDevice)
                    }
                }
            }
        }
    }

    /**
     * 选中了新的BLE 设备，刷新列表，只保留同一个国家版本的设备信息
     */
    fun doSelectedNewDevice(device: SaraSystemBaseK9Device) {
        // Keeps only devices whose version matches the given device. Example: A(v1), B(v2), C(v1)
        // with device v1 leaves A and C; B is unselected before being dropped from the list.
        val sameFrequencyDeviceList = mutableListOf<SaraSystemBaseK9Device>()
        for (sysDevice in dataList) {
            if (sysDevice.mSpecialCountryVersion == device.mSpecialCountryVersion) {
                sameFrequencyDeviceList.add(sysDevice)
            } else {
                sysDevice.selected = false
            }
        }
        dataList.clear()
        dataList.addAll(sameFrequencyDeviceList)
        notifyDataSetChanged()

        // addAll copied the references into dataList, so clearing the temporary list leaves
        // dataList intact.
        sameFrequencyDeviceList.clear()
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateData(paramList: List<SaraSystemBaseK9Device>) {
        dataList.clear()
        dataList.addAll(paramList)
        notifyDataSetChanged()
    }


    /**
     * Every distinct version in the list is added, so after this call, clicks on devices of any
     * listed version pass the group check.
     */
    fun selectAllDevice() {
        for (info in dataList) {
            info.selected = true
            if (!mSpecialCountryVersionList.contains(info.mSpecialCountryVersion)) {
                mSpecialCountryVersionList.add(info.mSpecialCountryVersion)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * mSpecialCountryVersionList is left unchanged, so the group restriction from earlier
     * selections still applies.
     */
    fun clearSelect() {
        for (info in dataList) {
            info.selected = false
        }
        notifyDataSetChanged()
    }

    fun isAllSelected(): Boolean {
        // Starts true, so an empty list counts as all selected.
        var isAllSelected = true
        for (i in dataList.indices) {
            if (!dataList[i].selected) {
                isAllSelected = false
                break
            }
        }
        return isAllSelected
    }

    /**
     * Returns a new list of the selected devices in dataList order; later changes to it do not
     * affect the adapter.
     */
    fun getSelectDevice(): List<SaraSystemBaseK9Device> {
        val selectDevList = mutableListOf<SaraSystemBaseK9Device>()
        for (info in dataList) {
            if (info.selected) {
                selectDevList.add(info)
            }
        }
        return selectDevList
    }


    class BleViewHolder(val binding: ItemBleDeviceBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {


        var selectEvent: SelectEvent? = null

        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device) {
            // The alias and the trimmed name are shown with every "-BLE" occurrence removed; the
            // mac fills the model field.
            binding.tvDeviceType.setText(saraSystemDevice.deviceAliasName.replace("-BLE", ""))
            binding.tvDeviceName.setText(
                saraSystemDevice.deviceName.trim().replace("-BLE", "")
            )
            binding.tvDeviceModel.setText(saraSystemDevice.mac)
            // A SysMeshTxDevice whose deviceType equals TYPE_TX gets the TX icon and any other
            // type the XTX icon; any other device gets the RX icon.
            if (saraSystemDevice is SysMeshTxDevice) {
                //根据Tx 的种类来分配 设备显示的图标
                if (saraSystemDevice.deviceType == SysContant.TYPE_TX) {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_gray)
                } else {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_white)
                }
            } else {
                //rx设备
                binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_gray)
            }
            // Background, check mark, divider and text colours are all set in both branches, so a
            // recycled view keeps no styling from its previous row.
            if (saraSystemDevice.selected) {
                binding.clBleItem.setBackground(context.getDrawable(com.mitedex.commonres.R.drawable.common_selected_ble_device))
                binding.ivSelected.visibility = View.VISIBLE
                binding.lineDevice.setBackgroundColor(context.getColor(com.mitedex.commonres.R.color.orange_78))
                binding.tvDeviceType.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.tvDeviceName.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.tvDeviceModel.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
            } else {
                binding.clBleItem.setBackground(context.getDrawable(com.mitedex.commonres.R.drawable.common_unselected_ble_device))
                binding.ivSelected.visibility = View.GONE
                binding.lineDevice.setBackgroundColor(context.getColor(com.mitedex.commonres.R.color.gray_49))
                binding.tvDeviceType.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
                binding.tvDeviceName.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
                binding.tvDeviceModel.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_53))
            }
            // selectEvent is read when the click happens, not when bindTo runs, so the listener
            // onBindViewHolder assigns after bindTo is the one used.
            binding.clBleItem.setOnClickListener {
                selectEvent?.onSelect(saraSystemDevice)
            }
        }

        interface SelectEvent {
            fun onSelect(saraSystemDevice: SaraSystemBaseK9Device)
        }
    }

}
