/*
 * Binds one device row in a list. bindTo fills in the name, frequencies, battery icon and charging
 * icon, and chooses which views to show from the device's subtype and the deviceType argument.
 * Flags set on the holder before binding decide the record label, the checkbox state and which
 * operation control appears. Clicks on the row's controls are forwarded, with the bound device and
 * position, to an optional DeviceOperateEvent listener.
 */
package com.valvolia.systemk9.ui.viewholder

import android.content.Context
import android.util.Log
import android.view.View
import com.valvolia.systemk9.base.QuickViewHolder
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ItemMainDeviceInfoBinding
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.mitedex.commonres.R

class RxTxViewHolder(
    private val binding: ItemMainDeviceInfoBinding,
    private val context: Context,

    ) : QuickViewHolder(binding.root) {
    /**
     * Stays null until setDeviceOperateEvent is called, so clicks before then do nothing.
     */
    private var deviceOperateEvent: DeviceOperateEvent? = null

     /**
      * These flags are read only inside bindTo, so changes take effect on the next bind.
      */
     var isShowCover = false
     var isSelectAll = false
     var isAllRecord =false
     var isRecord =false

     var TAG  = "RxTxViewHolder"
    fun getBinding(): ItemMainDeviceInfoBinding {
        return binding
    }

    fun getContext(): Context {
        return context
    }

    fun getDeviceOperateEvent(): DeviceOperateEvent? {
        return deviceOperateEvent
    }

    fun setDeviceOperateEvent(deviceOperateEvent: DeviceOperateEvent?) {
        this.deviceOperateEvent = deviceOperateEvent
    }


    /**
     * GONE removes the view from the layout, rather than leaving a blank space as INVISIBLE would.
     */
    fun setCharging(view: View, charging: Boolean) {
        if (charging) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }

    }


    fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int,deviceType: Int) {

        binding.tvTxDeviceName.text = saraSystemDevice.deviceAliasName
        // There is no else branch, so any other subtype keeps the frequency and visibility
        // settings left by the previous bind.
        when (saraSystemDevice) {
            is SysMeshTxDevice -> {
                binding.tvFrequencyA.text =
                    "${saraSystemDevice.frequency}MHz"
                binding.ivPower.setImageResource(
                    SaraSystemK9StateUtils.getBatteryLevel(saraSystemDevice.battery)
                )
                // The charging icon is shown only when charge equals 0.
                setCharging(binding.ivCharging, saraSystemDevice.charge == 0)
                binding.tvItemCode.visibility = View.VISIBLE
                // A transmitter has one frequency, so the second frequency field is hidden.
                binding.tvFrequencyB.visibility = View.GONE
                binding.tvMute.visibility = View.VISIBLE
                binding.llSync.visibility = View.VISIBLE
            }

            is SysMeshRxDevice -> {
                binding.tvFrequencyA.text =
                    "${saraSystemDevice.tx1Frequency}MHz"
                binding.tvFrequencyB.text =
                    "${saraSystemDevice.tx2Frequency}MHz"
                binding.tvFrequencyB.visibility = View.VISIBLE
                binding.tvItemCode.visibility = View.GONE
                binding.tvMute.visibility = View.GONE
                binding.llSync.visibility = View.GONE
                // The deviceType check below runs after this and can show the record row again.
                binding.llRecord.visibility = View.GONE
                binding.ivPower.setImageResource(
                    SaraSystemK9StateUtils.getBatteryLevel(saraSystemDevice.battery)
                )
                setCharging(binding.ivCharging, saraSystemDevice.charge == 0)
            }
        }


        // This must come after the subtype branch, because it overrides the mute, sync and record
        // visibility set there.
        if (deviceType == 2) {
            binding.tvMute.visibility = View.GONE
            binding.llSync.visibility = View.GONE
            binding.llRecord.visibility = View.VISIBLE
        } else {
            binding.llRecord.visibility = View.GONE
        }


        // The stop label is shown if either flag is true, so toggling isRecord alone cannot bring
        // back the start label while isAllRecord is set.
        if (isAllRecord || isRecord) {
            binding.tvRecord.text = context.getString(R.string.common_stop)
            binding.ivRecord.setImageResource(R.drawable.ic_stop_recording_small)
        } else {
            binding.tvRecord.text = context.getString(R.string.common_all_device_recording)
            binding.ivRecord.setImageResource(R.drawable.ic_start_record_small)
        }

        // Listeners are reassigned on every bind and capture the current device and position, so a
        // recycled holder reports the item it now shows.
        binding.apply {
            ivOperationOther.setOnClickListener {
                deviceOperateEvent?.onOperative(saraSystemDevice, position)
            }

            ivRefresh.setOnClickListener {
                deviceOperateEvent?.onRefreshDevice(saraSystemDevice, position)
            }

            tvSync.setOnClickListener {
                deviceOperateEvent?.onSyncDevice(saraSystemDevice, position)
            }
            tvMute.setOnClickListener {
                deviceOperateEvent?.onDeviceMute(saraSystemDevice, position)
            }

            clTxContent.setOnClickListener {
            }

            llRecord.setOnClickListener {
                // The flag is flipped before the callback, so a false flag passes true. The label
                // is not updated until the next bindTo.
                isRecord = !isRecord
                deviceOperateEvent?.onRecordControl(isRecord, saraSystemDevice, position)
            }

            Log.d(TAG,"is saraSystemDevice Type:${saraSystemDevice.javaClass.simpleName}")

            // Only one of the cover and the operation icon is visible at a time.
            if (isShowCover) {
                flOperationOther.visibility = View.VISIBLE
                ivOperationOther.visibility = View.GONE
            } else {
                flOperationOther.visibility = View.GONE
                ivOperationOther.visibility = View.VISIBLE
            }

        }
        binding.cbCheck.isChecked = isSelectAll
        binding.cbCheck.setOnClickListener {
        }
    }

    /**
     * Each callback receives the device and position that were last passed to bindTo.
     */
    interface DeviceOperateEvent {
        fun onDeviceMute(saraSystemDevice: SaraSystemBaseK9Device, position: Int)
        fun onSyncDevice(saraSystemDevice: SaraSystemBaseK9Device, position: Int)
        fun onRecordControl(isRecord:Boolean,saraSystemDevice: SaraSystemBaseK9Device, position: Int)
        fun onRefreshDevice(saraSystemDevice: SaraSystemBaseK9Device, position: Int)
        fun onOperative(saraSystemDevice: SaraSystemBaseK9Device, position: Int)
    }

}
