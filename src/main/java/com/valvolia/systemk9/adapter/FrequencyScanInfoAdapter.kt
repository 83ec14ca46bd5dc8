/*
 * Shows a list of frequency entries in a RecyclerView, choosing one of three row holders from each
 * entry's device type. getItemViewType turns deviceType into a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder picks the bind call from the holder's class.
 * TX rows show device identity, a formatted frequency and a colour, and pass taps to
 * scanFrequencyListener. changeItemFrequency writes a new frequency into one TX entry in dataList
 * and refreshes that row.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.FrequencyParamBean
import com.valvolia.systemk9.databinding.ItemRxFrequencyInfoBinding
import com.valvolia.systemk9.databinding.ItemTxFrequencyInfoBinding
import com.valvolia.systemk9.listener.ScanFrequencyListener
import com.valvolia.systemk9.util.SysContant
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class FrequencyScanInfoAdapter(private val mContext: Context) : BaseDeviceListAdapter<RecyclerView.ViewHolder>() {

    /**
     * Single source for item count and binding; edits made outside changeItemFrequency need a
     * matching notify call before the list shows them.
     */
    val dataList: MutableList<FrequencyParamBean> = ArrayList()
    var scanFrequencyListener: ScanFrequencyListener? = null
    /**
     * Only the value 2 changes anything here: it sends TX frequencies through the utility's
     * correction and fixed three-decimal formatting.
     */
    var mSpecialCountryVersion = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types: 0 = RX device, 1 = TX device, anything else = not assigned
        return when (viewType) {
            0 -> RXFreDeviceHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_rx_frequency_info, parent, false
                ), parent.context
            )

            1 -> TXFreDeviceHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_tx_frequency_info, parent, false
                ), parent.context
            )

            else -> NotAssignFreDeviceHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_rx_frequency_info, parent, false
                ), parent.context
            )
        }
    }

    /**
     * Dispatch goes by holder class, not view type. The not-assigned holder reuses the RX layout
     * but never reads the entry at position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TXFreDeviceHolder -> {
                holder.bindTo(dataList[position], holder, position)
            }

            is RXFreDeviceHolder -> {
                holder.bindTo(dataList[position], holder, position)
            }

            is NotAssignFreDeviceHolder -> {
                holder.bindTo()
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        // Any deviceType other than TYPE_RX or TYPE_TX gives -1, which falls to the else branch of
        // onCreateViewHolder.
        return when (dataList[position].deviceType) {
            SysContant.TYPE_RX -> 0
            SysContant.TYPE_TX -> 1
            else -> -1
        }
    }

    fun changeItemFrequency(position: Int, frequency: Float) {
        // The check lets position equal size, and a negative position passes whenever the list is
        // non-empty. The loop visits only real indices, so such positions match nothing: with size
        // 3, position 3 changes nothing.
        if (dataList.size > 0 && dataList.size >= position) {
            for (i in dataList.indices) {
                if (i == position) {
                    // Entries without a txDevice are skipped and trigger no refresh.
                    if (dataList[i].txDevice != null) {
                        val txDevice = dataList[i].txDevice
                        txDevice?.frequency = frequency
                        // Rebinds just this row so the TX holder reformats the new frequency.
                        notifyItemChanged(position)
                        break
                    }
                }
            }
        }
    }

    inner class TXFreDeviceHolder(val binding: ItemTxFrequencyInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        fun bindTo(frequencyParamBean: FrequencyParamBean, holder: RecyclerView.ViewHolder, position: Int) {
            // Views are written only when txDevice exists. If it is absent, the row keeps whatever
            // an earlier binding set.
            frequencyParamBean.txDevice?.let { txDevice ->
                if (txDevice.isOnLine) {
                    binding.tvName.text = txDevice.deviceAliasName
                    // Joins the trimmed name and MAC with a slash, e.g. name " TX1 " gives "TX1/"
                    // followed by the MAC.
                    binding.tvTxModel.text = "${txDevice.deviceName.trim()}/${txDevice.mac}"
                } else {
                    binding.tvName.text = ""
                    binding.tvTxModel.text = "K9TX"
                }
                if (mSpecialCountryVersion == 2) {
                    // Three decimals in the default locale, e.g. a corrected 470.5 shows
                    // "470.500MHz". The other branch uses Float's own text, "470.5MHz".
                    binding.tvTxFrequency.text = "${
                        String.format(
                            "%.03f",
                            SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequency(txDevice.frequency)
                        )
                    }MHz"
                } else {
                    binding.tvTxFrequency.text = "${txDevice.frequency}MHz"
                }
                // Colour types 0 to 7 each pick a colour. Any other value leaves the text colour
                // from the previous binding.
                when (frequencyParamBean.colorType) {
                    0 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.pink_ee))
                    1 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.blue_1c))
                    2 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.orange_86))
                    3 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.green_b4))
                    4 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.yellow_ee))
                    5 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.purple_be))
                    6 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.green_dark_53))
                    7 -> binding.tvTxFrequency.setTextColor(ContextCompat.getColor(context, com.mitedex.commonres.R.color.red))
                    else -> {}
                }
                // The text and the arrow send the same event: the entry, the position captured at
                // bind time, and frequencyPopShowV as the anchor view.
                binding.tvTxFrequency.setOnClickListener {
                    scanFrequencyListener?.onTxFrequencyEvent(frequencyParamBean, position, binding.frequencyPopShowV)
                }
                binding.ivTxFrequencyArrow.setOnClickListener {
                    scanFrequencyListener?.onTxFrequencyEvent(frequencyParamBean, position, binding.frequencyPopShowV)
                }
            }
        }
    }

    inner class RXFreDeviceHolder(val binding: ItemRxFrequencyInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        fun bindTo(frequencyParamBean: FrequencyParamBean, holder: RecyclerView.ViewHolder, position: Int) {
            // RX rows show only the alias name, and nothing at all when rxDevice is null.
            frequencyParamBean.rxDevice?.let { rxDevice ->
                binding.tvName.text = rxDevice.deviceAliasName
            }
        }
    }

    inner class NotAssignFreDeviceHolder(val binding: ItemRxFrequencyInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        /**
         * Shows the fixed un-assigned string whatever the entry holds.
         */
        fun bindTo() {
            binding.tvName.text = context.getString(com.mitedex.commonres.R.string.common_un_assign)
        }
    }
}
