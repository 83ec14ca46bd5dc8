/*
 * Shows a mixed list of mesh devices as RecyclerView rows and lets the user pick rows by tapping a
 * cover laid over each one. getItemViewType reads each device's deviceType to choose a TX, XTX, TC
 * or RX layout, and onBindViewHolder passes the device at that position to the matching holder's
 * bindTo. Each bindTo fills the name, model/MAC, frequency, battery and signal views, then calls
 * its holder's online/offline styler; later steps in bindTo can overwrite what that styler set, so
 * the order of statements decides what the row finally shows. Selection is kept in each device's
 * selected flag inside dataList, and the frequency text and colour for TX and RX rows come from
 * the shared setTxTextAndBgColor.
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
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ItemRxDeviceInfoBinding
import com.valvolia.systemk9.databinding.ItemTcDeviceInfoBinding
import com.valvolia.systemk9.databinding.ItemTxDeviceInfoBinding
import com.valvolia.systemk9.databinding.ItemXtxDeviceInfoBinding
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SysContant

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The adapter keeps no state per row apart from the device objects in dataList and the two
 * cover/record flags, so every visual change comes from mutating a device or flag and then asking
 * RecyclerView to rebind.
 */
class OperationAllDeviceAdapter(
    private val mContext: Context
) : BaseDeviceListAdapter<RecyclerView.ViewHolder>() {
    /**
     * Read by the TX and XTX holders together with their own isRecord: the record button shows the
     * start label only while both are false. Nothing in this adapter sets it to true.
     */
    private var isAllRecord = false
    /**
     * When true, every bound row shows its flOperationOther cover, which takes the selection taps;
     * it is changed only through showAllOperationCover.
     */
    private var isShowCover = false
    /**
     * Assigning this from outside does not last: onBindViewHolder replaces it with its own
     * listener on every bind, so the holders' cover taps always reach that internal listener once
     * any row has been bound.
     */
    var selectEvent: SelectEvent? = null
    /**
     * The outside hook for selection changes; the internal selectEvent calls its onClick after
     * each cover tap, before the tapped row is redrawn.
     */
    var selectEvent2: Event? = null
    /**
     * Optional; when set, TX, XTX and TC rows pass it their device address, the time-code TextView
     * and the online flag on every bind, so the caller can fill or update the time code. It runs
     * after the holder's own text is set, so it has the last word on that view.
     */
    var timeCodeTextCallback: TimeCodeWithTextCallback? = null

    /**
     * Backing list for every row; index in this list is the adapter position, so callers must
     * notify the adapter after changing it directly.
     */
    val dataList = LinkedList<SaraSystemBaseK9Device>()
    /**
     * Marks every device selected and rebinds all rows, so each shows its check mark and orange
     * selected background.
     */
    fun selectAllDevice() {
        dataList.forEach {
            it.selected = true
        }
        notifyDataSetChanged()
    }

    /**
     * Clears every selected flag and rebinds all rows, which hides the check marks and restores
     * the transparent cover background.
     */
    fun clearSelect() {
        dataList.forEach {
            it.selected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns a new list holding the selected devices in dataList order; the devices inside are
     * the same objects, so changing one changes the row too. An empty list means nothing is
     * selected.
     */
    fun getSelectDevice(): MutableList<SaraSystemBaseK9Device> {
        val list = ArrayList<SaraSystemBaseK9Device>()
        dataList.forEach {
            if (it.selected) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * The viewType is the device's deviceType from getItemViewType; any value other than the TX,
     * XTX or TC constants falls through to the RX layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Each branch inflates the data-binding layout for one device kind without attaching it to
        // the parent, which RecyclerView does itself.
        if (viewType == SysContant.TYPE_TX) {
            val binding = DataBindingUtil.inflate<ItemTxDeviceInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tx_device_info,
                parent,
                false
            )
            holder = DeviceTXHolder(
                binding,
                parent.context
            )
        } else if (viewType == SysContant.TYPE_XTX) {
            val binding = DataBindingUtil.inflate<ItemXtxDeviceInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_xtx_device_info,
                parent,
                false
            )
            holder = DeviceXTXHolder(
                binding,
                parent.context
            )

        } else if (viewType == SysContant.TYPE_TC) {
            val binding = DataBindingUtil.inflate<ItemTcDeviceInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tc_device_info,
                parent,
                false
            )
            holder = DeviceTCHolder(
                binding,
                parent.context
            )
        } else {
            // Default branch: RX is also used for any unknown deviceType, so such a device gets an
            // RX holder whose bindTo draws nothing unless the device is a SysMeshRxDevice.
            val binding = DataBindingUtil.inflate<ItemRxDeviceInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_rx_device_info,
                parent,
                false
            )
            holder = DeviceRXHolder(
                binding,
                parent.context
            )
        }
        return holder
    }

    /**
     * Dispatch is by the holder's class, not by the device, and each bindTo then checks the
     * device's class again; a holder given a device of another kind leaves its recycled views as
     * they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The size check guards against binding a position that is no longer in dataList after a
        // removal.
        if (position < dataList.size && holder is DeviceTXHolder) {
            val deviceItem = holder as DeviceTXHolder
            val saraSystemK9Device = dataList[position]
            deviceItem.bindTo(saraSystemK9Device, position)
        } else if (position < dataList.size && holder is DeviceXTXHolder) {
            val deviceXtxItem = holder as DeviceXTXHolder
            val saraSystemK9Device = dataList[position]
            deviceXtxItem.bindTo(saraSystemK9Device, position)
        } else if (position < dataList.size && holder is DeviceTCHolder) {
            val deviceTcItem = holder as DeviceTCHolder
            val saraSystemK9Device = dataList[position]
            deviceTcItem.bindTo(saraSystemK9Device, position)
        } else if (position < dataList.size && holder is DeviceRXHolder) {
            val deviceRxItem = holder as DeviceRXHolder
            val saraSystemK9Device = dataList[position]
            deviceRxItem.bindTo(saraSystemK9Device, position)
        }
        // Rebuilt on every bind and written to the shared field, so there is one live listener for
        // all rows. The position it receives comes from the tapped holder's own click listener,
        // which captured the position at that holder's last bind.
        selectEvent = object : SelectEvent {
            override fun onSelect(res: Boolean, position: Int) {
                selectEvent2?.onClick()
                // Rebinds just the tapped row so its check mark and background follow the flag
                // that the click listener already flipped.
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException if asked for a position past the end of dataList;
     * RecyclerView only asks within getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].deviceType
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Toggles the selection cover on every row; a full rebind is needed because each holder reads
     * isShowCover only inside bindTo.
     */
    fun showAllOperationCover(showCover: Boolean) {
        isShowCover = showCover
        notifyDataSetChanged()
    }

    /**
     * Raised by a holder's cover tap with the device's new selected value and the row position.
     */
    interface SelectEvent {
        fun onSelect(res: Boolean, position: Int)
    }

    /**
     * Carries no data; the receiver has to call getSelectDevice to learn what changed.
     */
    interface Event {
        fun onClick()
    }

    /**
     * Removes the first element equal to the given device, if present; the index is only logged.
     * The full notifyDataSetChanged runs even when nothing was removed.
     */
    fun deleteDevice(saraSystemDevice: SaraSystemBaseK9Device) {
        Log.d(TAG, "delete before:${dataList.size},deviceAliasName=${saraSystemDevice.deviceAliasName}")
        if (dataList.size > 0 && dataList.contains(saraSystemDevice)) {
            val indexOf = dataList.indexOf(saraSystemDevice)
            Log.d(TAG, "delete index=${indexOf}")
            dataList.remove(saraSystemDevice)
        }
        // A whole-list refresh rather than notifyItemRemoved, so there is no remove animation and
        // every row rebinds with its new position.
        notifyDataSetChanged()
    }

    /**
     * Charging icon helper: shown for true, removed from layout for false. Holders call it after
     * their offline styling, so it overrides the INVISIBLE set there.
     */
    fun setCharging(view: View, charging: Boolean) {
        if (charging) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Writes one frequency chip. type 0 reads a TX device's frequency and colorBg with no prefix;
     * 1 reads an RX device's first transmitter with prefix A; any other value reads the second
     * transmitter with prefix B. The cast throws ClassCastException if the device is not of the
     * class that type expects.
     */
    fun setTxTextAndBgColor(
        context: Context,
        tvFrequency: TextView,
        device: SaraSystemBaseK9Device,
        type: Int,
    ) {
        val tipText: String
        val text: String
        val colorId: Int
        // Example: type 1 with tx1Frequency 520.5 and tx1Color 1 gives the text "A 520.5MHz" in
        // blue; type 0 gives text that starts with a space, because its prefix is empty.
        when (type) {
            0 -> {
                val meshTxDevice = device as SysMeshTxDevice
                tipText = "${meshTxDevice.frequency}" + "MHz"
                colorId = meshTxDevice.colorBg
                text = ""
            }

            1 -> {
                val meshRxDevice = device as SysMeshRxDevice
                tipText = "${meshRxDevice.tx1Frequency}" + "MHz"
                text = "A"
                colorId = meshRxDevice.tx1Color
            }
            else -> {
                val meshRxDevice = device as SysMeshRxDevice
                tipText = "${meshRxDevice.tx2Frequency}" + "MHz"
                text = "B"
                colorId = meshRxDevice.tx2Color
            }
        }
        //判断当前语言与固频的语言相同了
        val isSame = device.isSameCountryOrDefault(device)

        // Online devices that are not in Bluetooth reset get the grey placeholder chip when
        // activationState is 0 or the country check fails, and the method returns before any
        // colour is chosen.
        if (device.isOnLine && !device.isBlueToothReset && ((device.activationState == 0) || !isSame)) {
            tvFrequency.text = "$text ---.-MHz"
            tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_88))
            tvFrequency.background =
                context.getDrawable(com.mitedex.commonres.R.drawable.common_board_gray_88_15)
            return
        } else {
            // For an offline device or one in Bluetooth reset the text is left as the holder set
            // it, but the colour switch below still runs.
            if (device.isOnLine && !device.isBlueToothReset) {
                tvFrequency.text = "$text $tipText"
            }
        }
        // colorId 0 to 7 picks one of eight text-colour and background pairs; any other value
        // changes neither, so a recycled view keeps its previous chip colours.
        when (colorId) {
            0 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.pink_ee))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_pink_15)
            }

            1 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.blue_1c))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_blue_15)
            }

            2 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.orange_86))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_orange_15)
            }

            3 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.green_b4))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_green_15)
            }

            4 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.yellow_ee))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_yellow_15)
            }

            5 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.purple_be))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_purple_15)
            }

            6 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.green_dark_53))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_green_dark_15)
            }

            7 -> {
                tvFrequency.setTextColor(context.getColor(com.mitedex.commonres.R.color.red))
                tvFrequency.background =
                    context.getDrawable(com.mitedex.commonres.R.drawable.common_board_red_15)
            }
        }
    }


    /**
     * Holder for TX rows; it binds only SysMeshTxDevice and shares that device class with the XTX
     * holder, which differs in layout and device icons.
     */
    inner class DeviceTXHolder(val binding: ItemTxDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Per-row record flag; together with isAllRecord it picks between the start-record and
         * stop labels. Nothing here changes it.
         */
        var isRecord = false
        fun init() {
        }

        /**
         * Order matters here: the texts set first may be replaced by setOfflineState, the power
         * image is set after visibility is decided, and the main-device check at the end decides
         * the final device icon.
         */
        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
            if (saraSystemDevice is SysMeshTxDevice) {
                val device = saraSystemDevice

                // The cover takes the taps used for selection, so it is shown only while cover
                // mode is on.
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                }

                // Flips the flag on the device object itself, then reports through selectEvent,
                // whose listener redraws this row.
                binding.flOperationOther.setOnClickListener {
                    saraSystemDevice.selected = !saraSystemDevice.selected
                    selectEvent?.onSelect(saraSystemDevice.selected, position)
                }

                // The signal icon uses the RSSI of the Bluetooth connection held by
                // BleConnectManager, not a value from this row's device, so every row shows the
                // same strength.
                val connectedDevice = BleConnectManager.connectDevice
                // With no connected device, -200 is passed to getSignalDrawId2.
                val rssi = connectedDevice?.rssi ?: -200
                binding.ivSignal.setImageResource(
                    SaraSystemK9StateUtils.getSignalDrawId2(
                        rssi
                    )
                )

                // Hidden first; only the online branch of setOfflineState makes it visible again.
                binding.tvMute.visibility = View.GONE
                //是否选中
                if (device.selected) {
                    binding.ivCheck.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.INVISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_bg_selected_orange_a_10)
                } else {
                    binding.ivCheck.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_board_transparent)
                }

                binding.tvTxDeviceName.text = device.deviceAliasName
                // The name is trimmed before joining, so a padded name such as "TX1 " gives "TX1/"
                // followed by the MAC.
                binding.tvDeviceMode.text = "${device.deviceName.trim()}" + "/" + "${device.mac}"

                binding.tvFrequencyBand.text = "${device.frequency}" + "MHz"
                // A charge value of 1 replaces the battery level with
                // SaraSystemK9StateUtils.OutPower for the icon lookup; a charge value of 2 shows
                // the charging icon instead.
                var powerValue: Int = device.battery
                if (device.charge == 1){
                    powerValue = SaraSystemK9StateUtils.OutPower
                }
                // Runs after the frequency text is set: offline it becomes "--", online
                // setTxTextAndBgColor may rewrite it.
                setOfflineState(device.isOnLine, position, device)
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(powerValue))

                setCharging(binding.ivCharging, device.charge == 2)
                // Called after setOfflineState, so the caller can replace the "--" that an offline
                // row was given.
                timeCodeTextCallback?.onTimeCodeTextViewListener(device.address,
                    binding.tvItemCode,
                    device.isOnLine
                )

                // Start label only when neither the adapter-wide nor the per-row record flag is
                // set.
                if (!isAllRecord && !isRecord) {
                    binding.tvRecord.text =
                        context.getString(com.mitedex.commonres.R.string.common_all_device_recording)
                    binding.ivRecord.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record_small)
                } else {
                    binding.tvRecord.text =
                        context.getString(com.mitedex.commonres.R.string.common_stop)
                    binding.ivRecord.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording_small)
                }

                // Both MACs lose their colons before comparison, so "AA:BB:CC:DD:EE:FF" matches
                // "AABBCCDDEEFF". If no main node MAC is known, the null side never equals the
                // device string and the row is not marked.
                val mainNodeDeviceMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
                val mainMacAddress = mainNodeDeviceMac?.replace(":", "")
                // This runs after setOfflineState, so this MAC match, not the device's
                // isMainDevice flag, sets the final device icon, even for an offline row.
                if (device.mac.replace(":", "").trim() == mainMacAddress?.trim()) {
                    //it marks the main device
                    binding.ivMainDevice.visibility = View.VISIBLE
                        binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_blight)
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_gray)
                }
            }
        }

        /**
         * Sets the colours and visibilities that depend on online state. The position parameter is
         * not read here.
         */
        private fun setOfflineState(
            isOnline: Boolean,
            position: Int,
            device: SysMeshTxDevice
        ) {
            //如果设备不在线
            if (!isOnline) {
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                // Offline rows blank the time code, frequency text and chip background so that
                // recycled views show no stale values.
                binding.tvItemCode.text = "--"
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvFrequencyBand.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvFrequencyBand.text = "--"
                binding.tvFrequencyBand.background = null

                binding.ivSignal.setImageResource(com.mitedex.commonres.R.drawable.ic_off_line)
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.llSync.visibility = View.GONE
                binding.tvMute.visibility = View.GONE
                binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_gray)
                binding.tvGps.visibility = View.GONE
            } else {
                //设备在线
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                // A time code model of 0 dims the time code text; any other value shows it in
                // white.
                if (device.timeCodeModel != 0) {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context, com.mitedex.commonres.R.color.white
                        )
                    )
                } else {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context, com.mitedex.commonres.R.color.gray_88
                        )
                    )
                }

                // Only the online branch calls the shared chip styler, so offline rows keep the
                // plain "--" without a colour.
                this@OperationAllDeviceAdapter.setTxTextAndBgColor(context,
                    binding.tvFrequencyBand,
                    device,0)
                binding.ivPower.visibility = View.VISIBLE
                val isMainDevice = device.isMainDevice
                if (isMainDevice) {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_blight)
                } else {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_tx_gray)
                }
                // Makes visible again the mute view that bindTo hid before calling this method.
                binding.tvMute.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holder for RX rows, which show two transmitter channels, A and B. The delegation gives each
     * holder its own main-dispatcher coroutine scope created by MainScope(); nothing in this
     * adapter launches coroutines in it.
     */
    inner class DeviceRXHolder(val binding: ItemRxDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

        /**
         * Unlike the TX holders, it has no record button and does not call timeCodeTextCallback.
         */
        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {

            if (saraSystemDevice is SysMeshRxDevice) {
                Log.d(TAG, "is SysMeshRxDevice:${saraSystemDevice} ,deviceName=${saraSystemDevice.deviceName}")
                val device: SysMeshRxDevice = saraSystemDevice
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                }

                binding.flOperationOther.setOnClickListener {
                    saraSystemDevice.selected = !saraSystemDevice.selected
                    selectEvent?.onSelect(saraSystemDevice.selected, position)
                }

                val connectedDevice = BleConnectManager.connectDevice
                val rssi = connectedDevice?.rssi ?: -200
                binding.ivSignal.setImageResource(
                    SaraSystemK9StateUtils.getSignalDrawId2(
                        rssi
                    )
                )

                if (device.selected) {
                    binding.ivCheck.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.INVISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_bg_selected_orange_a_10)
                } else {
                    binding.ivCheck.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_board_transparent)
                }

                binding.tvRxDeviceName.text = device.deviceAliasName
                binding.tvDeviceMode.text = "${device.deviceName}" + "/" + "${device.mac}"
                binding.tvFrequencyA.text = "${device.tx1Frequency}" + "MHz"
                binding.tvFrequencyB.text = "${device.tx2Frequency}" + "MHz"
                Log.d(TAG, "tvFrequencyA:${device.tx1Frequency},tx2Frequency:${device.tx2Frequency},battery:${device.battery},charge:${device.charge}")
                var powerValue: Int = device.battery
                if (device.charge == 1){
                    powerValue = SaraSystemK9StateUtils.OutPower
                }
                // Runs after both frequency texts are set, so online rows get them rewritten with
                // the A and B prefixes and channel colours by setTxTextAndBgColor.
                setOfflineState(device.isOnLine, device)
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(powerValue))
                setCharging(binding.ivCharging, device.charge == 2)

                // Same colon-stripping MAC comparison as the TX holder, and for the same reason
                // its result overrides the icon set inside setOfflineState.
                val mainNodeDeviceMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
                val mainMacAddress = mainNodeDeviceMac?.replace(":", "")
                if (device.mac.replace(":", "").trim() == mainMacAddress?.trim()) {
                    //it marks the main device
                    binding.ivMainDevice.visibility = View.VISIBLE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_blight)
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_gray)
                }
            }

        }


        /**
         * Offline rows keep their frequency texts but lose the chip backgrounds and are greyed
         * out; the online branch restyles both channels.
         */
        private fun setOfflineState(
            isOnline: Boolean,
            device: SysMeshRxDevice
        ) {
            //如果设备不在线
            if (!isOnline) {

                binding.tvRxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )

                binding.tvFrequencyA.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvFrequencyA.background = null

                binding.tvFrequencyB.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvFrequencyB.background = null
                binding.ivSignal.setImageResource(com.mitedex.commonres.R.drawable.ic_off_line)
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_gray)
                binding.tvGps.visibility = View.GONE

            } else {
                //设备在线
                binding.tvRxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )

                Log.d(TAG, "tx1Color=${device.tx1Color},tx2Color=${device.tx2Color}")
                // Channel type 1 reads the first transmitter's frequency and colour, and type 2
                // the second; both must be called because each writes its own TextView.
                this@OperationAllDeviceAdapter.setTxTextAndBgColor(context,
                    binding.tvFrequencyA,
                    device,1)

                this@OperationAllDeviceAdapter.setTxTextAndBgColor(context,
                    binding.tvFrequencyB,
                    device,2)
                binding.ivPower.visibility = View.VISIBLE
                val isMainDevice = device.isMainDevice
                if (isMainDevice) {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_blight)
                } else {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_rx_gray)
                }
            }
        }
    }


    /**
     * Holder for XTX rows; it binds the same SysMeshTxDevice class as the TX holder and follows
     * the same steps, with xtx device icons.
     */
    inner class DeviceXTXHolder(val binding: ItemXtxDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        var isRecord = false

        fun init() {
        }

        /**
         * Same step order as the TX holder: texts, then online styling, then power image,
         * charging, time code callback, record label and main-device icon.
         */
        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
            // A device of another class leaves this recycled row as it was last drawn.
            if (saraSystemDevice is SysMeshTxDevice) {
                val device = saraSystemDevice
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                }

                binding.flOperationOther.setOnClickListener {
                    saraSystemDevice.selected = !saraSystemDevice.selected
                    selectEvent?.onSelect(saraSystemDevice.selected, position)
                }

                val connectedDevice = BleConnectManager.connectDevice
                val rssi = connectedDevice?.rssi ?: -200
                binding.ivSignal.setImageResource(
                    SaraSystemK9StateUtils.getSignalDrawId2(
                        rssi
                    )
                )
                binding.tvMute.visibility = View.GONE

                //是否选中
                if (device.selected) {
                    binding.ivCheck.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.INVISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_bg_selected_orange_a_10)
                } else {
                    binding.ivCheck.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_board_transparent)
                }

                binding.tvTxDeviceName.text = device.deviceAliasName
                binding.tvDeviceMode.text = "${device.deviceName.trim()}" + "/" + "${device.mac}"

                binding.tvFrequencyBand.text = "${device.frequency}" + "MHz"
                var powerValue: Int = device.battery
                if (device.charge == 1){
                    powerValue = SaraSystemK9StateUtils.OutPower
                }
                // Replaces the frequency text with "--" when offline, or lets setTxTextAndBgColor
                // rewrite it when online.
                setOfflineState(device.isOnLine, position, device)
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(powerValue))

                setCharging(binding.ivCharging, device.charge == 2)
                timeCodeTextCallback?.onTimeCodeTextViewListener(device.address,
                    binding.tvItemCode,
                    device.isOnLine
                )

                // The same flag rule as the TX holder: the stop label appears when either record
                // flag is true.
                if (!isAllRecord && !isRecord) {
                    binding.tvRecord.text = context.getString(com.mitedex.commonres.R.string.common_all_device_recording)
                    binding.ivRecord.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record_small)
                } else {
                    binding.tvRecord.text = context.getString(com.mitedex.commonres.R.string.common_stop)
                    binding.ivRecord.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording_small)
                }

                val mainNodeDeviceMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
                val mainMacAddress = mainNodeDeviceMac?.replace(":", "")
                // The MAC match decides the final icon here, after setOfflineState has set one
                // from isMainDevice.
                if (device.mac.replace(":", "").trim() == mainMacAddress?.trim()) {
                    //it marks the main device
                    binding.ivMainDevice.visibility = View.VISIBLE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_blight)
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_white)
                }
            }
        }

        /**
         * Mirrors the TX version, including the unused position parameter, and differs only in the
         * device icons it sets.
         */
        private fun setOfflineState(
            isOnline: Boolean,
            position: Int,
            device: SysMeshTxDevice
        ) {
            //如果设备不在线
            if (!isOnline) {

                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                // Offline rows show "--" for the time code and frequency, which the time code
                // callback in bindTo may still replace.
                binding.tvItemCode.text = "--"
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvFrequencyBand.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvFrequencyBand.text = "--"
                binding.tvFrequencyBand.background = null

                binding.ivSignal.setImageResource(com.mitedex.commonres.R.drawable.ic_off_line)
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.llSync.visibility = View.GONE
                binding.tvMute.visibility = View.GONE
                binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_white)
                binding.tvGps.visibility = View.GONE
            } else {
                //设备在线
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                // Time code model 0 is shown grey, any other value white.
                if (device.timeCodeModel != 0) {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context, com.mitedex.commonres.R.color.white
                        )
                    )
                } else {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context, com.mitedex.commonres.R.color.gray_88
                        )
                    )
                }


                // Type 0 makes the styler read frequency and colorBg from the TX device.
                this@OperationAllDeviceAdapter.setTxTextAndBgColor(context,
                    binding.tvFrequencyBand,
                    device,0)
                binding.ivPower.visibility = View.VISIBLE
                val isMainDevice = device.isMainDevice
                if (isMainDevice) {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_blight)
                } else {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.icon_xtx_white)
                }
                binding.tvMute.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Holder for TC rows; unlike the others it decides the main-device icon only from isMainDevice
     * and never reads the connection RSSI.
     */
    inner class DeviceTCHolder(val binding: ItemTcDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Step order decides the outcome: setTcOfflineState runs before the time code text and
         * sync visibility are written, so those later lines override it.
         */
        fun bindTo(sysTcDevice: SaraSystemBaseK9Device, position: Int) {
            if (sysTcDevice is SysMeshTcDevice) {
                val device = sysTcDevice
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                }
                // The Bluetooth reset area is hidden on every bind for TC rows.
                binding.flBluetoothReset.visibility = View.GONE
                binding.flOperationOther.setOnClickListener {
                    sysTcDevice.selected = !sysTcDevice.selected
                    // Same effect as the other holders: with no listener the flag still flips, but
                    // nothing is notified and the row is not redrawn.
                    selectEvent.let {
                        it?.onSelect(sysTcDevice.selected, position)
                    }
                }

                //是否选中
                if (device.selected) {
                    binding.ivCheck.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.INVISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_bg_selected_orange_a_10)
                } else {
                    binding.ivCheck.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                    binding.flOperationOther.background =
                        context.getDrawable(com.mitedex.commonres.R.drawable.common_board_transparent)
                }
                binding.tvTcDeviceName.text = device.deviceAliasName
                // In debug builds of BleConnectManager the model line adds the serial and time
                // code model. All spaces are removed from the name, for example "TC 1" becomes
                // "TC1".
                binding.tvDeviceMode.text = if (BleConnectManager.isDebug) {
                    "${device.deviceName.replace(" ","")}" + "/" + "${device.deviceSerial}"+"/" +"${device.mac}"+"/" +"${device.timeCodeModel}"
                }else{
                    "${device.deviceName.replace(" ","")}" + "/" + "${device.mac}"
                }


                // Must run before the lines below, which set the time code text and sync
                // visibility over what it wrote.
                setTcOfflineState(device.isOnLine, position, device)

                // Written after the offline styling, so an offline row shows txTcTimeText instead
                // of "--" unless the callback below changes it.
                binding.tvItemCode.text = device.txTcTimeText
                binding.tvTcRemaining.text = device.remainingTimeStr
                // TC batteries take a separate path: the raw value goes through
                // parseTCBatteryLevel and then getTCBatteryLevel, and a charge value of 1 uses
                // OutPower directly.
                val powerValue: Int = if (device.charge == 1) {
                    SaraSystemK9StateUtils.OutPower
                } else {
                    SaraSystemK9StateUtils.parseTCBatteryLevel(device.battery)
                }

                // Set after setTcOfflineState, so this INVISIBLE replaces the VISIBLE the online
                // branch gave the sync view.
                binding.llSync.visibility = View.INVISIBLE
                // Even for an offline row the image is set, but the view stays GONE because of the
                // offline styling.
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getTCBatteryLevel(powerValue))
                setCharging(binding.ivCharging, device.charge == 2)
                //获取时间码
                timeCodeTextCallback?.onTimeCodeTextViewListener(device.address,
                    binding.tvItemCode,
                    device.isOnLine
                )


                // Uses the device's own isMainDevice flag, the same source that setTcOfflineState
                // reads, so both steps agree on the icon.
                if (device.isMainDevice) {
                    //it marks the main device
                    binding.ivMainDevice.visibility = View.VISIBLE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_orange)
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_white)
                }
            }
        }

        /**
         * Colours and visibility by online state for TC rows; the position parameter is not read.
         */
        private fun setTcOfflineState(
            isOnline: Boolean,
            position: Int,
            device: SysMeshTcDevice
        ) {
            //如果设备不在线
            if (!isOnline) {

                binding.tvTcDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                // Offline time code shows "--", though bindTo later overwrites this text.
                binding.tvItemCode.text = "--"
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_49
                    )
                )
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.llSync.visibility = View.INVISIBLE
                binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_white)

            } else {
                //设备在线
                binding.tvTcDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.gray_88
                    )
                )
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context, com.mitedex.commonres.R.color.white
                    )
                )

                binding.ivPower.visibility = View.VISIBLE
                val isMainDevice = device.isMainDevice
                if (isMainDevice) {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_orange)
                } else {
                    binding.ivDevice.setImageResource(com.mitedex.commonres.R.drawable.ic_tc_white)
                }
                // Shows the sync view for online rows; bindTo then hides it again after this
                // method returns.
                binding.llSync.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Implemented outside the adapter to fill a row's time code view; address is the device's Int
     * address and isOnline lets the implementation treat offline rows differently.
     */
    interface TimeCodeWithTextCallback {
        fun onTimeCodeTextViewListener(address: Int, view: TextView, isOnline: Boolean)
    }


}
