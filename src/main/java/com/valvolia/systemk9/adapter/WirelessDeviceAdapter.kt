/*
 * Shows wireless transmitters in a RecyclerView with alias name, frequency, signal, battery,
 * charging state and gain. Each bind first hands the row's ColorfulProgressBar and the device
 * address to colorfulProgressBarCallback, then fills the views. Taps on the frequency text and on
 * the row go to the optional Event listener. Callers own dataList and must notify the adapter
 * after they change it.
 */
package com.valvolia.systemk9.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ItemWirelessDeviceBinding
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.mitedex.commonres.ui.view.ColorfulProgressBar
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.math.roundToInt

class WirelessDeviceAdapter(private val mContext: Context) :
    BaseDeviceListAdapter<WirelessDeviceAdapter.DeviceHolder>() {
    /**
     * Both callbacks get the position captured at bind time; onFrequencyClick also gets the
     * frequency text and the frequencyPopShowV view of that row.
     */
    interface Event {
        fun onFrequencyClick(
            view: TextView,
            showView: View,
            position: Int,
            device: SysMeshTxDevice
        )

        fun onItemClick(position: Int, device: SysMeshTxDevice)
    }

    var event: Event? = null

    /**
     * The adapter never notifies on its own when this list is edited directly.
     */
    val dataList = mutableListOf<SysMeshTxDevice>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val binding: ItemWirelessDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_wireless_device, parent, false
        )
        return DeviceHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.bindTo(dataList[position], position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The callback must be set before rows bind to receive their progress bars; when it is null,
     * the bars are not handed out.
     */
    var colorfulProgressBarCallback: ColorfulProgressBarCallback? = null

    interface ColorfulProgressBarCallback {
        fun onColorfulProgressBarListener(
            address: Int, view: ColorfulProgressBar
        )
    }

    inner class DeviceHolder(val binding: ItemWirelessDeviceBinding, context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope {
        private val scope = MainScope()
        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        @SuppressLint("SetTextI18n")
        fun bindTo(txDevice: SysMeshTxDevice, position: Int) {
            // This runs on every bind, so a recycled holder hands over the same bar again with a
            // different address.
            colorfulProgressBarCallback?.onColorfulProgressBarListener(
                txDevice.address, binding.cprogressWireless
            )
            binding.tvName.text = txDevice.deviceAliasName

            binding.tvFrequencySet.text =
                if (txDevice.mSpecialCountryVersion == 2) { //JP
                    String.format(
                        "%.03f",
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                            (1000 * txDevice.frequency * 1f / 100).roundToInt()
                        )
                    ) + "MHz"
                } else {
                    // Other versions show the raw frequency value followed by "MHz".
                    txDevice.frequency.toString() + "MHz"
                }


            //信号图标
            binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(txDevice.rssi))

            //电池图标
            val power = if (txDevice.charge == 1) {
                SaraSystemK9StateUtils.OutPower
            } else {
                txDevice.battery
            }

            //电池图标
            binding.ivPower.setImageResource(
                SaraSystemK9StateUtils.getBatteryLevel(
                    power
                )
            )

            // Only a charge of 2 shows the charging icon.
            if (txDevice.charge == 2) {
                binding.ivCharging.visibility = View.VISIBLE
            } else {
                binding.ivCharging.visibility = View.GONE
            }

            // Positive gains get a "+", while zero and negative values print as they are: 3 gives
            // "+3dB", 0 gives "0dB" and -2 gives "-2dB".
            binding.tvGain.text =
                if (txDevice.gain <= 0) "${txDevice.gain}dB" else "+${txDevice.gain}dB"

            // The listeners are replaced on every bind, so they capture this binding's device and
            // position.
            binding.tvFrequencySet.setOnClickListener {
                event?.onFrequencyClick(
                    binding.tvFrequencySet, binding.frequencyPopShowV, position, txDevice
                )
            }

            binding.llWirelessItem.setOnClickListener {
                event?.onItemClick(position, txDevice)
            }
        }
    }
}
