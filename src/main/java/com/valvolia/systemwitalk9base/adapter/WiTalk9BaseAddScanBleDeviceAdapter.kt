/*
 * Shows Bluetooth LE devices found by a scan as a list in which at most one row is selected at a
 * time. isContainDevice lets a caller test a MAC against the parallel MAC list, since addDevice
 * itself appends without checking for duplicates. A row tap flips the bean's isSelected in the
 * view holder. The adapter's per-bind callback then unselects the previous bean, redraws the
 * affected rows and forwards the tapped bean to selectEvent. getSelectBean reports the current
 * choice, and clearData resets both lists and the choice together.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseBleDeviceBean
import com.valvolia.systemwitalk9base.databinding.ItemScanBleDeviceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class WiTalk9BaseAddScanBleDeviceAdapter :
    RecyclerView.Adapter<WiTalk9BaseAddScanBleDeviceAdapter.BleViewHolder>() {
    /**
     * Rows in insertion order, kept in step with mDataMacList, which holds the same devices' MACs
     * at the same positions.
     */
    private val mDataList = mutableListOf<WiTalk9BaseBleDeviceBean>()
    private val mDataMacList = mutableListOf<String>()
    /**
     * The one bean whose isSelected is true, or null when none is chosen; cleared by clearData and
     * when its own row is tapped off.
     */
    private var mLastSelectedDevice: WiTalk9BaseBleDeviceBean? = null

    /**
     * Receives every tapped bean after the selection bookkeeping, whether the tap selected or
     * unselected it.
     */
    var selectEvent: Event? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleViewHolder {
        val binding: ItemScanBleDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_scan_ble_device, parent, false
        )
        return BleViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        holder.bindTo(mDataList[position])
        // A fresh listener is attached on each bind, so a recycled holder reports into this
        // adapter's current selection state.
        holder.selectEvent = object : BleViewHolder.SelectEvent {
            override fun onClickItem(clickDevice: WiTalk9BaseBleDeviceBean) {
                // The holder has already flipped isSelected, so true here means the tap selected
                // it. Example: A is chosen and B is tapped; A is set false and its row redrawn,
                // B's row is redrawn, and mLastSelectedDevice becomes B.
                if (clickDevice.isSelected) {
                    mLastSelectedDevice?.let { lastSlectdDevice ->
                        lastSlectdDevice.isSelected = false
                        notifyItemChanged(mDataList.indexOf(mLastSelectedDevice!!))
                    }
                    notifyItemChanged(mDataList.indexOf(clickDevice))
                    mLastSelectedDevice = clickDevice
                } else {
                    notifyItemChanged(mDataList.indexOf(clickDevice))
                    mLastSelectedDevice = null
                }
                selectEvent?.onClick(clickDevice)
            }
        }
    }

    fun isContainDevice(mac: String): Boolean {
        return (mac in mDataMacList)
    }

    override fun getItemCount(): Int {
        return mDataList.count()
    }

    fun addDevice(bleDevice: WiTalk9BaseBleDeviceBean) {
        mDataList.add(bleDevice)
        mDataMacList.add(bleDevice.deviceMac)
        // Redraws every row for each device added.
        notifyDataSetChanged()
    }

    fun clearData() {
        mDataList.clear()
        mDataMacList.clear()
        mLastSelectedDevice = null
        notifyDataSetChanged()
    }

    fun getSelectBean(): WiTalk9BaseBleDeviceBean? {
        return mLastSelectedDevice
    }

    class BleViewHolder(val binding: ItemScanBleDeviceBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

        var selectEvent: SelectEvent? = null

        interface SelectEvent {
            fun onClickItem(clickDevice: WiTalk9BaseBleDeviceBean)
        }

        fun bindTo(deviceBean: WiTalk9BaseBleDeviceBean) {
            binding.apply {
                deviceNameTv.text = deviceBean.deviceName
                if (deviceBean.isSelected) {
                    clBleItem.setBackgroundResource(com.mitedex.commonres.R.drawable.common_selected_ble_device)
                    mainIconIv.setImageResource(com.mitedex.commonres.R.drawable.ic_main_device_selected)
                    ivSelected.visibility = View.VISIBLE
                } else {
                    clBleItem.setBackgroundResource(com.mitedex.commonres.R.drawable.common_unselected_ble_device)
                    mainIconIv.setImageResource(com.mitedex.commonres.R.drawable.ic_main_device_online)
                    ivSelected.visibility = View.INVISIBLE
                }

                // The listener captures this bean, so it is replaced on every bind as holders are
                // recycled.
                clBleItem.setOnClickListener {
                    // Flipped before the callback so the adapter sees the new state.
                    deviceBean.isSelected = !deviceBean.isSelected
                    selectEvent?.onClickItem(deviceBean)
                }
            }
        }
    }

    interface Event {
        fun onClick(deviceBean: WiTalk9BaseBleDeviceBean)
    }
}
