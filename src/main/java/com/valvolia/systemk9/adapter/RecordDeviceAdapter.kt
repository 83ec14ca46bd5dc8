/*
 * Shows one row per recording device in a RecyclerView, with its name, signal, battery, a running
 * timecode and a record button. Record state is kept in mapIsRecord by device serial, while timers
 * and timecode views are kept by device address. bindTo reads these maps to start or stop each
 * device's timer and to pick the red or gray styling. The adapter only reports clicks through
 * Event; callers change state through the live collections the getters return, and the new state
 * shows on the next bind.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ItemRecordDeviceBinding
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.TimeCoderUtils
import com.mitedex.commonres.ui.view.ColorfulProgressBar

class RecordDeviceAdapter(private val mContext: Context) : BaseDeviceListAdapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. getDataList returns this live list, so callers fill and edit it
     * directly and must notify the adapter themselves.
     */
    private val dataList: MutableList<SysMeshTxDevice> = mutableListOf()

    fun getDataList(): MutableList<SysMeshTxDevice> {
        return dataList
    }

    /**
     * Record flag per deviceSerial. True marks a device as recording, which starts its timer and
     * selects the red styling in bindTo.
     */
    private val mapIsRecord = mutableMapOf<Int, Boolean>()

    fun getMapIsRecord(): MutableMap<Int, Boolean> {
        return mapIsRecord
    }

    /**
     * One timecode timer per device address, created on first bind and never removed here, so a
     * device's count survives scrolling and recycling.
     */
    private val mapTimeCoder: MutableMap<Int, TimeCoderUtils> = mutableMapOf()

    fun getMapTimeCoder(): Map<Int, TimeCoderUtils> {
        return mapTimeCoder
    }

    /**
     * Maps each timecode TextView to the device address it currently shows; the timer callbacks
     * use this map to find which views to update.
     */
    private val mapTextView: MutableMap<TextView, Int> = mutableMapOf()

    fun getMapTextView(): Map<TextView, Int> {
        return mapTextView
    }

    interface Event {
        fun onItemClick(position: Int, device: SysMeshTxDevice)

        fun onItemRecordClick(deviceSerial: Int, device: SysMeshTxDevice)

        fun onAllItemClick(isAllRecord: Boolean)
    }

    interface ColorfulProgressBarCallback {
        fun onColorfulProgressBarListener(address: Int, view: ColorfulProgressBar)
    }

    private var isAllRecord = false

    fun isAllRecord(): Boolean {
        return isAllRecord
    }

    fun setAllRecord(allRecord: Boolean) {
        isAllRecord = allRecord
    }

    // 声明 event 属性，并添加 getter 和 setter
    private var event: Event? = null

    fun getEvent(): Event? {
        return event
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    // 声明 colorfulProgressBarCallback 属性，并添加 getter 和 setter
    private var colorfulProgressBarCallback: ColorfulProgressBarCallback? = null

    fun getColorfulProgressBarCallback(): ColorfulProgressBarCallback? {
        return colorfulProgressBarCallback
    }

    fun setColorfulProgressBarCallback(callback: ColorfulProgressBarCallback?) {
        colorfulProgressBarCallback = callback
    }

    /**
     * Every holder runs init, but init writes only while mapIsRecord is empty, so the seed comes
     * from dataList as it stands when the first holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecordDeviceBinding>(
            LayoutInflater.from(parent.context), R.layout.item_record_device, parent, false
        )
        val holder = DeviceHolder(binding, parent.context)
        holder.init()
        Log.d(TAG, "onCreateViewHolder mapIsRecord:$mapIsRecord")
        return holder
    }

    /**
     * Position 0 gets type 0 and every other row gets type 1, while onCreateViewHolder builds the
     * same DeviceHolder for either type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeviceHolder) {
            holder.bindTo(dataList[position], holder, position)
        }
    }

    override fun getItemCount(): Int = dataList.size


    inner class DeviceHolder(val binding: ItemRecordDeviceBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun init() {
            Log.d(TAG,"init mapIsRecord 1 =$mapIsRecord")
            // Seed the record states only once, from the current device list
            if (mapIsRecord.isEmpty()) {
                // Example: devices with serials 5 and 7 and recordState 1 and 0 give {5=true,
                // 7=false}. A device added later gets no entry until its record button is clicked.
                for (device in getDataList()) {
                    mapIsRecord[device.deviceSerial] = (device.recordState == 1)
                    Log.d(TAG, "init mapIsRecord 2 =$mapIsRecord")
                }
            }
        }

        fun bindTo(device: SysMeshTxDevice, holder: RecyclerView.ViewHolder, position: Int) {
            Log.d(TAG, "DeviceHolder bindTo:position=$position")

            binding.tvName.text = device.deviceAliasName
            // Every row shows the signal of the one connected BLE device rather than a signal of
            // its own; with no connection, -200 is passed.
            binding.ivSignal.setImageResource(
                SaraSystemK9StateUtils.getSignalDrawId2(
                    BleConnectManager.connectDevice?.rssi ?: -200
                )
            )
            // With charge 1, OutPower replaces the battery level for the icon. With charge 2, the
            // battery level is kept and the charging icon is shown below.
            val power = if (device.charge == 1) {
                SaraSystemK9StateUtils.OutPower
            } else {
                device.battery
            }
            binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(power))
            if (device.charge == 2) {
                binding.ivCharging.visibility = View.VISIBLE
            } else {
                binding.ivCharging.visibility = View.GONE
            }

            // A timecode view follows the address it was last bound to, so a recycled view takes
            // the timer updates of its new device only.
            if (mapTextView[binding.tvTimecode] != device.address) {
                mapTextView[binding.tvTimecode] = device.address
            }
            // The first bind of an address creates its timer at four zeros and a listener that
            // writes the time text to every view mapped to that address. Later binds reuse the
            // same timer, so its count carries on.
            if (!mapTimeCoder.containsKey(device.address)) {
                mapTimeCoder[device.address] = TimeCoderUtils()
                mapTimeCoder[device.address]?.setTimes(mutableListOf(0, 0, 0, 0))
                mapTimeCoder[device.address]?.timeCodeListener = object : TimeCoderUtils.TimeCodeListener {
                    override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
                        // Scans all mapped views, because more than one view can point at the same
                        // address while rows are being recycled.
                        val iterator = mapTextView.iterator()
                        while (iterator.hasNext()) {
                            val mutableEntry = iterator.next()
                            if (mutableEntry.value == device.address) {
                                mutableEntry.key.text = timeText
                            }
                        }
                    }
                }
            }
            Log.d(
                TAG,
                "DeviceHolder isAllRecord=${isAllRecord()};mapIsRecord=$mapIsRecord" + ",address=${device.address}，mapTimeCoder=$mapTimeCoder"
            )
            // A serial with no entry counts as not recording, so its timer is stopped and the gray
            // styling is used.
            if (mapIsRecord.containsKey(device.deviceSerial) && mapIsRecord[device.deviceSerial] == true) {
                mapTimeCoder[device.address]?.startTask()
                binding.tvTimecode.setTextColor(context.getColor(com.mitedex.commonres.R.color.red))
                binding.ivRecord.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording)
                binding.llContent.background = ContextCompat.getDrawable(
                    context,
                    com.mitedex.commonres.R.drawable.common_bg_red_38_10
                )
                binding.llRecord.background = ContextCompat.getDrawable(
                    context,
                    com.mitedex.commonres.R.drawable.common_bg_half_bottom_gray35
                )

            } else {
                // This stop runs on every bind of a non-recording row, including the first bind
                // just after the timer is created.
                mapTimeCoder[device.address]?.stopTask()
                binding.tvTimecode.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
                binding.ivRecord.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record_white)
                binding.llContent.background = ContextCompat.getDrawable(
                    context,
                    com.mitedex.commonres.R.drawable.common_bg_gray_31_10
                )
                binding.llRecord.background = ContextCompat.getDrawable(
                    context,
                    com.mitedex.commonres.R.drawable.common_bg_half_bottom_red_9
                )
            }
            // Hands the caller this row's wireless progress bar with the device address on each
            // bind, so the bar can be drawn for the device now shown.
            getColorfulProgressBarCallback()?.onColorfulProgressBarListener(
                device.address,
                binding.cprogressWireless
            )

            // The position and device are captured at bind time, so a click reports the values
            // from this row's last bind.
            binding.root.setOnClickListener {
                event?.onItemClick(position, device)
            }
            binding.llRecord.setOnClickListener {
                // Seeds the flag from recordState if init missed this serial, so the listener
                // finds an entry. The adapter never toggles the flag itself; changing it is left
                // to the Event listener.
                if (!mapIsRecord.containsKey(device.deviceSerial)) {
                    mapIsRecord[device.deviceSerial] = (device.recordState == 1)
                }
                Log.d(
                    TAG,
                    "DeviceHolder OnClick :isRecord=${mapIsRecord[device.deviceSerial].toString()}" + ",position=$position,deviceSerial=${device.deviceSerial}"
                )
                event?.onItemRecordClick(device.deviceSerial, device)
            }
        }
    }

}
