/*
 * A RecyclerView adapter that keeps its own copy of the firmware rows. It draws each row as name,
 * version, update text and a check icon whose selected state shows the tick. A tap flips the
 * bean's isSelect in place and redraws only that row. The caller therefore reads the user's choice
 * back from firmwareList.
 */
package com.valvolia.uikit.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.uikit.R
import com.valvolia.uikit.widget.dialog.ChooseFirmwareUpdateDialog.FirmwareUpdateMSGBean

/**
 * Rows of the firmware-update choice: device name, version and what the update brings. A tap
 * ticks or unticks a row; rows that must be updated stay ticked.
 */
class FirmwareMSGAdapter : RecyclerView.Adapter<FirmwareMSGAdapter.Holder>() {
    val firmwareList = mutableListOf<FirmwareUpdateMSGBean>()
    private var chooseDeviceConnectType = -1

    fun setFirmwareList(list: MutableList<FirmwareUpdateMSGBean>) {
        // Passing firmwareList itself would clear it before addAll and leave it empty. In that
        // case the list is kept as it is and only refreshed.
        if (list !== firmwareList) {
            firmwareList.clear()
            firmwareList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /** The device type being chosen for, -1 for none. */
    fun setChooseDeviceConnectType(type: Int) {
        chooseDeviceConnectType = type
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_device_name)!!
        val version: TextView = view.findViewById(R.id.tv_firmware_vision)!!
        val message: TextView = view.findViewById(R.id.tv_device_update_msg)!!
        val check: ImageView = view.findViewById(R.id.iv_firmware_update)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_firmware_msg, parent, false))

    override fun getItemCount(): Int = firmwareList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = firmwareList[position]
        holder.name.text = bean.deviceNameMSG
        holder.version.text = bean.deviceVisionMSG
        holder.message.text = bean.deviceUpdateMSG
        // Forced rows look ticked even while their isSelect is false. Code reading firmwareList
        // has to check isNeedToForceUpdate as well.
        holder.check.isSelected = bean.isSelect || bean.isNeedToForceUpdate
        // Each bind replaces the listener, and the lambda holds this row's bean. A recycled holder
        // therefore acts on the row it now shows.
        holder.itemView.setOnClickListener {
            if (!bean.isNeedToForceUpdate) {
                bean.isSelect = !bean.isSelect
                // Asks the holder for its position at tap time instead of using the bound
                // position, which can be stale after items move.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
