/*
 * Feeds a RecyclerView with one row per K9 system device, or with a single add-device row when
 * contentType is not 1 and the list is empty. getItemViewType turns each device's deviceType into
 * a view type, onCreateViewHolder inflates the matching binding into one of five holders, and
 * onBindViewHolder passes the item to that holder's bindTo. Each bindTo fills in labels, battery,
 * signal, sleep and online state, then wires click listeners to the Event, AddEvent and
 * DeviceOperateEvent callbacks. The TX and XTX holders run the same logic with different layouts
 * and icons; the RX holder paints two frequency badges through setTxTextAndBgColor, and the TC
 * holder shows time-code sync state. Adapter state such as isAllRecord, recordingMacs and
 * isShowCover is read while binding, so the code that changes the first two then calls
 * notifyDataSetChanged to redraw every row.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ItemDeviceAddBinding
import com.valvolia.systemk9.databinding.ItemRxDeviceInfoBinding
import com.valvolia.systemk9.databinding.ItemTcDeviceInfoBinding
import com.valvolia.systemk9.databinding.ItemTxDeviceInfoBinding
import com.valvolia.systemk9.databinding.ItemXtxDeviceInfoBinding
import com.valvolia.systemk9.listener.ItemK9DiffCallback
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.SystemUtils
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import com.mitedex.commonres.R as CommonR

/**
 * contentType decides what an empty list looks like. With 1 the adapter shows nothing; with any
 * other value it shows one add row. mContext is used only as the starting value of mTextContext.
 * Holders take their colors and drawables from the parent's context, which they receive at
 * creation.
 */
class AllDeviceAdapter(private val mContext: Context, private var contentType: Int) :
    BaseDeviceListAdapter<RecyclerView.ViewHolder>() {
    /**
     * When true, every TX and XTX row shows the stop-recording label, whatever its own entry in
     * recordingMacs says. Set through allDeviceRecord.
     */
    private var isAllRecord = false
    /**
     * MACs of transmitters whose own record toggle is on. This set lives on the adapter, so the
     * state belongs to the device and not to a recycled holder. The record click adds or removes
     * the MAC, and bind reads it back. A set keeps at most one entry per MAC.
     */
    private val recordingMacs = HashSet<String>()
    /**
     * Backing list for all device rows. updateList replaces it as a whole with a copy;
     * setDeviceAliasName and deleteDevice edit it in place. The positions handed to holders are
     * indexes into this list.
     */
    var dataList: MutableList<SaraSystemBaseK9Device> = ArrayList()
    /**
     * When true, TX, XTX, RX and TC rows show the flOperationOther overlay. All of them except RX
     * also hide the ivOperationOther button.
     */
    private var isShowCover = false
    /**
     * Receives row taps for TX, XTX, RX and TC items, and taps on the add-device row.
     */
    var event: Event? = null
    /**
     * Receives delete and re-provision from the Bluetooth-reset overlay, plus wake-up and GPS
     * taps.
     */
    var addEvent: AddEvent? = null
    /**
     * Receives sync, refresh, more-operations, mute and record actions from the row buttons.
     */
    var deviceOperateEvent: DeviceOperateEvent? = null
    /**
     * Receives each TX, XTX and TC row's time-code TextView during bind.
     */
    var timeCodeTextCallback: TimeCodeWithTextCallback? = null
    /**
     * All row strings are looked up through this Context, while colors and drawables come from
     * each holder's own context. Assigning another Context changes row text from the next bind on.
     */
    var mTextContext: Context = mContext
    var mainIndex = -1
    val mapSelect = HashMap<Int, Boolean>()

    /**
     * Inflates a data-binding layout for the view type chosen by getItemViewType. TX, XTX, TC and
     * RX each get their own layout and holder, and TYPE_ITEM_ADD gets the add row. Any other value
     * is logged and falls back to the RX layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SysContant.TYPE_TX) {
            val txBinding =
                DataBindingUtil.inflate<ItemTxDeviceInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_tx_device_info, parent, false
                )
            DeviceTXHolder(txBinding, parent.context)
        } else if (viewType == SysContant.TYPE_XTX) {
            val xtxBinding: ItemXtxDeviceInfoBinding =
                DataBindingUtil.inflate<ItemXtxDeviceInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_xtx_device_info, parent, false
                )
            DeviceXTXHolder(xtxBinding, parent.context)
        } else if (viewType == SysContant.TYPE_TC) {
            val tcBinding =
                DataBindingUtil.inflate<ItemTcDeviceInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_tc_device_info, parent, false
                )
            DeviceTCHolder(tcBinding, parent.context)
        } else if (viewType == SysContant.TYPE_RX) {
            val rxBinding =
                DataBindingUtil.inflate<ItemRxDeviceInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rx_device_info, parent, false
                )
            DeviceRXHolder(rxBinding, parent.context)
        } else if (viewType == SysContant.TYPE_ITEM_ADD) {
            val addBinding: ItemDeviceAddBinding = DataBindingUtil.inflate<ItemDeviceAddBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_device_add, parent, false
            )
            DeviceAddHolder(addBinding)
        } else {
            val rxBinding =
                DataBindingUtil.inflate<ItemRxDeviceInfoBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_rx_device_info, parent, false
                )
            // An unknown type is only logged. The row is then bound by DeviceRXHolder, which fills
            // just its mode label unless the item is a SysMeshRxDevice.
            LogUtil.d(TAG, "else viewType = $viewType")
            DeviceRXHolder(rxBinding, parent.context)
        }
    }

    /**
     * Dispatches on the holder's concrete class, not on the view type. A row with position <
     * dataList.size gets the device at that position. The add holder is bound only at position ==
     * dataList.size; that happens when the list is empty and contentType is not 1, so size is 0
     * and the single row sits at position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < dataList.size && holder is DeviceTXHolder) {
            holder.bindTo(dataList[position], position, holder)
        } else if (position < dataList.size && holder is DeviceXTXHolder) {
            holder.bindTo(dataList[position], position, holder)
        } else if (position < dataList.size && holder is DeviceRXHolder) {
            holder.bindTo(dataList[position], position, holder)
        } else if (position < dataList.size && holder is DeviceTCHolder) {
            holder.bindTo(dataList[position], position, holder)

        } else if (position == dataList.size && holder is DeviceAddHolder) {
            //adddevice设备视图
            holder.bindTo()
        }
    }

    /**
     * The device's deviceType is used directly as the view type, so its values must match the
     * SysContant TYPE_ constants handled in onCreateViewHolder. With contentType 1 and an empty
     * list, getItemCount returns 0 and this method is never asked for a position. In every other
     * empty case the single row gets TYPE_ITEM_ADD.
     */
    override fun getItemViewType(position: Int): Int {
        return if (contentType == 1 || dataList.size > 0) {
            dataList[position].deviceType
        } else {
            SysContant.TYPE_ITEM_ADD
        }
    }

    /**
     * Examples: contentType 0 with 3 devices gives 3; contentType 0 with none gives 1, the add
     * row; contentType 1 with none gives 0. No add row is added after a non-empty list.
     */
    override fun getItemCount(): Int {
        return if (contentType == 1 || dataList.size > 0) {
            dataList.size
        } else {
            1
        }
    }


    /**
     * The diff is computed against the old list before dataList is replaced, and dispatched only
     * afterwards, so the rebinds it triggers read the new items.
     */
    fun updateList(newItems: List<SaraSystemBaseK9Device>) {
        // When contentType is not 1 and either list is empty, the row count jumps between the add
        // placeholder and real devices, for example from 1 add row to 3 devices.
        // ItemK9DiffCallback compares only the two device lists, so it would report 3 insertions
        // against an adapter that showed 1 row. A full reset avoids that mismatch.
        if (contentType != 1 && (dataList.isEmpty() || newItems.isEmpty())) {
            dataList = newItems.toMutableList()
            notifyDataSetChanged()
            return
        }
        // calculateDiff runs on the calling thread and compares the current dataList with newItems
        // through ItemK9DiffCallback.
        val diff: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(ItemK9DiffCallback(dataList, newItems))
        // A copy is stored, so later changes to the caller's list reach the adapter only through
        // another updateList call.
        dataList = newItems.toMutableList()
        diff.dispatchUpdatesTo(this)

    }

    /**
     * Row-level taps. TX and XTX rows call onTxItemClick, RX rows call onRxItemClick, TC rows call
     * onTcItemClick, and the add row calls onAddItemClick. position is the adapter position
     * captured at bind time.
     */
    interface Event {
        fun onTxItemClick(device: SaraSystemBaseK9Device, position: Int)
        fun onRxItemClick(device: SaraSystemBaseK9Device, position: Int)
        fun onAddItemClick()
        fun onTcItemClick(device: SaraSystemBaseK9Device, position: Int)

    }

    /**
     * Device management callbacks. The Bluetooth-reset overlay fires onDeleteDevice and
     * onReProvision, and the wake-up label fires onWakeUpDevice. onGpsClick comes from the GPS
     * label, which is visible on online devices whose activationState is 0 or that fail
     * isSameCountryOrDefault.
     */
    interface AddEvent {
        fun onDeleteDevice(device: SaraSystemBaseK9Device, position: Int)
        fun onReProvision()

        fun deviceImgChange(device: SaraSystemBaseK9Device,position: Int)

        fun onWakeUpDevice(device: SaraSystemBaseK9Device,position: Int)

        fun onGpsClick(device: SaraSystemBaseK9Device, position: Int)

    }

    /**
     * Per-device actions from row buttons. onRefreshDevice comes only from TC rows. onDeviceMute
     * and onRecordControl come only from TX and XTX rows.
     */
    interface DeviceOperateEvent {

        fun onSyncDevice(saraSystemDevice: SaraSystemBaseK9Device,position: Int)
        fun onRefreshDevice(saraSystemDevice: SaraSystemBaseK9Device,position: Int)
        fun onOperative(saraSystemDevice: SaraSystemBaseK9Device,position: Int)
        fun onDeviceMute(saraSystemDevice: SaraSystemBaseK9Device,position: Int)
        /**
         * isRecord is the toggle's new value after the tap; it is already stored in recordingMacs
         * when this is called.
         */
        fun onRecordControl(isRecord: Boolean, saraSystemDevice: SaraSystemBaseK9Device,position: Int)

    }

    //是否片头录制
    fun allDeviceRecord(isRecord: Boolean) {
        // Changes only how TX and XTX rows draw their record button. recordingMacs is left alone,
        // so clearing the flag brings back each row's own toggle.
        isAllRecord = isRecord
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index into dataList, or the assignment throws. The whole list is
     * redrawn, not just the changed row.
     */
    fun setDeviceAliasName(name: String, position: Int) {
        Log.d(TAG, "deviceAliasName1,position=$position,name=$name")
        dataList[position].deviceAliasName = name
        notifyDataSetChanged()
        Log.d(TAG, "deviceAliasName2,position=$position,name=$name")
    }

    /**
     * Stores the index in mainIndex and redraws every row.
     */
    fun setMainDevice(saraSystemDevice: SaraSystemBaseK9Device,position: Int) {
            mainIndex = position
        notifyDataSetChanged()
        Log.d(TAG, "setMainDevice:" + dataList.size + ",position=" + position)
    }

    /**
     * Removes the first element equal to saraSystemDevice. A device that is not in the list is
     * ignored, but the redraw still runs. If the last device is removed while contentType is not
     * 1, getItemCount switches to 1 and the add row appears; a full notifyDataSetChanged covers
     * that change in row kind.
     */
    fun deleteDevice(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
        Log.d(
            TAG,
            "delete before:" + dataList.size + "," + position + ",deviceAliasName=" + saraSystemDevice.deviceAliasName
        )
        if (dataList.size > 0 && dataList.contains(saraSystemDevice)) {
            val indexOf = dataList.indexOf(saraSystemDevice)
            Log.d(TAG, "delete index=$indexOf")
            (dataList as MutableList<SaraSystemBaseK9Device>).remove(saraSystemDevice)
            Log.d(TAG, "delete after")
        }

        notifyDataSetChanged()
    }



    /**
     * Row for view type TYPE_TX, binding only SysMeshTxDevice items. A normal device gets the full
     * status row, and a device flagged isBlueToothReset gets just the reset overlay. Any other
     * item gets only its two header labels.
     */
    inner class DeviceTXHolder(val binding: ItemTxDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The toggle is restored from the device's recorded state on each bind, so it does not
         * follow the view when RecyclerView reuses this holder for another row.
         */
        private var isRecord = false // 是否录制
        fun init() {
        }

        /**
         * Steps run in a fixed order: header texts, cover and reset overlays, name and mode line,
         * signal, battery and charging, time code, main marker. Next comes setOfflineState, which
         * overrides several of those views for an offline device. Record, sleep, the mute and GPS
         * state, and the click listeners follow. Each listener captures this bind's device and
         * position and is replaced on the next bind.
         */
        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int, holder: RecyclerView.ViewHolder) {
            binding.tvModeName.text = mTextContext.getString(CommonR.string.common_device_launcher)
            binding.tvSync.text = mTextContext.getString(CommonR.string.common_en_snyc)
            if (saraSystemDevice is SysMeshTxDevice && !saraSystemDevice.isBlueToothReset) {
                Log.d(TAG, "TX mac=${saraSystemDevice.mac} , activated = ${saraSystemDevice.activationState}, online = ${saraSystemDevice.isOnLine}" )
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.GONE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                }
                binding.flBluetoothReset.visibility = View.GONE
                // countryCode and deviceCountry feed only the log line below. The gate the UI uses
                // is sameCountryOrDefault.
                val countryCode = SystemSetting.countryCode.uppercase(Locale.ROOT)
                val deviceCountry = SystemUtils.getCountryCodeByIndex(saraSystemDevice.countryIndex)
                // This flag and activationState != 0 together form the gate for the wake-up, sync,
                // mute, record, device-image and row taps. The pair also decides whether the GPS
                // label or the mute button is shown.
                val sameCountryOrDefault = saraSystemDevice.isSameCountryOrDefault(saraSystemDevice)
                Log.d(
                    TAG,
                    "TX countryCode = $countryCode, device.countryIndex=${saraSystemDevice.countryIndex},deviceCountry = $deviceCountry ,rssi = ${saraSystemDevice.rssi} ,mac=${saraSystemDevice.mac},isSameCountryOrDefault=$sameCountryOrDefault"
                )
                binding.tvTxDeviceName.text = saraSystemDevice.deviceAliasName
                // In debug mode the line reads name/serial/mac/timeCodeModel; otherwise it reads
                // name/mac. Spaces are stripped from the name, so "TX 1" becomes "TX1" before the
                // slash.
                binding.tvDeviceMode.text = if (BleConnectManager.isDebug) saraSystemDevice.deviceName.replace(
                    " ",
                    ""
                ) + "/" + saraSystemDevice.deviceSerial + "/" + saraSystemDevice.mac + "/" + saraSystemDevice.timeCodeModel
                else saraSystemDevice.deviceName.replace(" ", "") + "/" + saraSystemDevice.mac
                // Signal strength comes from BleConnectManager.connectDevice, the connected
                // device, not from this row's own rssi, which is only logged. With no connected
                // device, -200 goes to getSignalDrawId2. For an offline row, setOfflineState
                // replaces the icon with ic_off_line.
                var rssi = -200
                BleConnectManager.connectDevice?.let {
                    rssi = it.rssi
                }
                binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))
                // charge == 1 puts SaraSystemK9StateUtils.OutPower in place of the battery value;
                // any other charge state uses battery as it is.
                val powerLeavel =
                    if (saraSystemDevice.charge == 1) SaraSystemK9StateUtils.OutPower else saraSystemDevice.battery
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(powerLeavel))
                // charge == 2 shows the charging icon, and anything else sets it GONE.
                // setOfflineState runs afterwards and sets it INVISIBLE for offline rows, so the
                // offline look takes precedence.
                setCharging(binding.ivCharging, saraSystemDevice.charge == 2)
                // Must run before setOfflineState. The offline branch then overwrites tvItemCode
                // with "--", and the online branch reads back the text the listener left to pick
                // its color.
                timeCodeTextCallback?.onTimeCodeTextViewListener(
                    saraSystemDevice.address,
                    binding.tvItemCode,
                    saraSystemDevice.isOnLine
                )
                if (saraSystemDevice.isMainDevice) {
                    binding.ivMainDevice.visibility = View.VISIBLE
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                }
                // Sets text colors, the visibility of power, sync and mute, and the device image.
                // For online rows it also fills the frequency badge through setTxTextAndBgColor.
                setOfflineState(saraSystemDevice.isOnLine, position,saraSystemDevice)
                // Restores this device's toggle from recordingMacs. For example, a MAC added by an
                // earlier record tap makes the row show stop again after scrolling.
                isRecord = recordingMacs.contains(saraSystemDevice.mac)
                // Either the global flag or this device's toggle shows the stop label and icon;
                // only when both are false does the start label appear.
                if (isAllRecord || isRecord) {
                    binding.tvRecord.text = mTextContext.getString(CommonR.string.common_stop)
                    binding.ivRecord.setImageResource(CommonR.drawable.ic_stop_recording_small)
                } else {
                    binding.tvRecord.text = mTextContext.getString(CommonR.string.common_all_device_recording)
                    binding.ivRecord.setImageResource(CommonR.drawable.ic_start_record_small)
                }
                // sleep is shown in minutes, so 5 gives "5min..". A value of 0 or less hides the
                // sleep strip.
                if (saraSystemDevice.sleep > 0) {
                    binding.tvSleepTime.text = "${saraSystemDevice.sleep}min.."
                    binding.flSleep.visibility = View.VISIBLE
                } else {
                    binding.flSleep.visibility = View.GONE
                }
                // Only online rows reach this block. Offline rows already had tvMute and tvGps
                // hidden by setOfflineState.
                if (saraSystemDevice.isOnLine) { //在线状态
                    // Active, country-matched devices hide the GPS label and get a working mute
                    // button. Its look follows mute == 1: when muted it offers unmute. Otherwise
                    // GPS is shown and mute is drawn in the dimmed style, with its text left as it
                    // was.
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        binding.tvGps.visibility = View.GONE

                        if (saraSystemDevice.mute == 1) {
                            binding.tvMute.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    CommonR.color.white
                                )
                            )
                            binding.tvMute.background = ContextCompat.getDrawable(
                                context,
                                CommonR.drawable.common_item_orange_6b_4
                            )
                            binding.tvMute.text = mTextContext.getString(CommonR.string.common_en_unmute)
                        } else {
                            binding.tvMute.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    CommonR.color.orange_6b
                                )
                            )
                            binding.tvMute.background =
                                ContextCompat.getDrawable(context, CommonR.drawable.common_bg_gray_5e_4)
                            binding.tvMute.text = mTextContext.getString(CommonR.string.common_en_mute)
                        }
                    } else {
                        binding.tvGps.visibility = View.VISIBLE
                        binding.tvMute.setTextColor(
                            ContextCompat.getColor(
                                context,
                                CommonR.color.orange_5a3
                            )
                        )
                        binding.tvMute.background =
                            ContextCompat.getDrawable(context, CommonR.drawable.common_bg_gray_3a_5)
                    }


                }
                binding.tvWakeUp.text = mTextContext.getString(CommonR.string.common_wakeup)
                // Wake-up is gated only on activation and country match, not on the online state.
                binding.tvWakeUp.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        addEvent?.onWakeUpDevice(saraSystemDevice,position)
                    }
                }

                // The more-operations button has no gate and forwards every tap.
                binding.ivOperationOther.setOnClickListener {
                    deviceOperateEvent?.onOperative(saraSystemDevice,position)
                }

                // Sync needs the device to be active, country-matched and online; any other tap is
                // dropped without feedback.
                binding.tvSync.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        if (saraSystemDevice.isOnLine) {
                            deviceOperateEvent?.onSyncDevice(saraSystemDevice,position)
                        }
                    }

                }


                binding.tvMute.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        if (saraSystemDevice.isOnLine) {
                            deviceOperateEvent?.onDeviceMute(saraSystemDevice,position)
                        }
                    }

                }

                // On an online row, a tap opens the TX item if the device passes the gate;
                // otherwise it shows the no-matching-frequency toast. Taps on offline rows do
                // nothing.
                binding.clTxContent.setOnClickListener {
                    if (saraSystemDevice.isOnLine) {
                        if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                            event?.onTxItemClick(saraSystemDevice, position)
                        } else {
                            CommonUtils.showCustomToast(
                                mTextContext.getString(CommonR.string.common_no_match_frequency),
                                context
                            )
                        }
                    }

                }

                // Flips this row's toggle, mirrors it into recordingMacs, reports the new value
                // and redraws every row so the labels match recordingMacs. While isAllRecord is
                // true, the row keeps showing stop even after being toggled off.
                binding.llRecord.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        if (saraSystemDevice.isOnLine) {
                            isRecord = !isRecord
                            if (isRecord) recordingMacs.add(saraSystemDevice.mac) else recordingMacs.remove(saraSystemDevice.mac)
                            deviceOperateEvent?.onRecordControl(isRecord,saraSystemDevice,position)
                            notifyDataSetChanged()
                        }
                    }

                }

                // Unlike the row body, the device image ignores isOnLine and checks only the
                // activation and country gate.
                binding.ivDevice.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        event?.onTxItemClick(saraSystemDevice, position)
                    }
                }
                // GPS taps are forwarded with no checks. The label is visible only on online
                // devices that fail the gate.
                binding.tvGps.setOnClickListener {
                    addEvent?.onGpsClick(saraSystemDevice,position)
                }
            } else if (saraSystemDevice is SysMeshTxDevice && saraSystemDevice.isBlueToothReset) {
                // A reset device shows only the overlay and its two actions; this branch does not
                // rebind the rest of the row.
                binding.flBluetoothReset.visibility = View.VISIBLE
                binding.ivDelete.setOnClickListener {
                    addEvent?.onDeleteDevice(saraSystemDevice,position)
                }
                binding.tvReProvision.setOnClickListener {
                    addEvent?.onReProvision()
                }
            }
        }

        /**
         * Offline greys the text and writes "--" into the time code and the frequency badge. It
         * also clears the badge background, shows the off-line signal icon and hides power, sync,
         * mute and GPS. Online restores the colors, fills the badge through setTxTextAndBgColor
         * with type 0, and shows mute and sync again.
         */
        private fun setOfflineState(isOnLine: Boolean, position: Int,device: SysMeshTxDevice) {
            if (!isOnLine) {
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvItemCode.text = "--"
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyBand.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyBand.text = "--"
                binding.tvFrequencyBand.background = null
                binding.ivSignal.setImageResource(CommonR.drawable.ic_off_line)
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.llSync.visibility = View.GONE
                binding.tvMute.visibility = View.GONE
                binding.ivDevice.setImageResource(CommonR.drawable.icon_tx_gray)
                binding.tvGps.visibility = View.GONE
            } else {
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                // tvItemCode turns white only when the device has a non-zero timeCodeModel and the
                // time-code listener left text other than "--"; otherwise it is drawn grey.
                if (device.timeCodeModel != 0 && binding.tvItemCode.text != "--") {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context,
                            CommonR.color.white
                        )
                    )
                } else {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context,
                            CommonR.color.gray_49
                        )
                    )
                }
                setTxTextAndBgColor(context, binding.tvFrequencyBand, device, 0)
                binding.ivPower.visibility = View.VISIBLE
                // Only the main transmitter gets the bright icon; other online transmitters use
                // the same grey icon as offline ones.
                if (device.isMainDevice) {
                    binding.ivDevice.setImageResource(CommonR.drawable.icon_tx_blight)
                } else {
                    binding.ivDevice.setImageResource(CommonR.drawable.icon_tx_gray)
                }
                binding.tvMute.visibility = View.VISIBLE
                binding.llSync.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Row for view type TYPE_RX and for unknown types. It works like the TX row but has no time
     * code, sync, mute or record, and when online it shows two frequency badges, A and B.
     * CoroutineScope is delegated to MainScope(), so coroutines launched on the holder run on the
     * main dispatcher.
     */
    inner class DeviceRXHolder(val binding: ItemRxDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        /**
         * Follows the same order as the TX bind: basic fields first, then setOfflineState, then
         * sleep, GPS and listeners. Offline styling therefore overrides the signal and charging
         * views set just before it.
         */
        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int, holder: RecyclerView.ViewHolder) {
            binding.tvModeName.text = mTextContext.getString(CommonR.string.common_device_receiver)
            if (saraSystemDevice is SysMeshRxDevice && !saraSystemDevice.isBlueToothReset) {
                Log.d(TAG, "RX mac=${saraSystemDevice.mac} , activated = ${saraSystemDevice.activationState}")
                // Here the cover toggles only flOperationOther; ivOperationOther stays as it is in
                // both cases.
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                }
                binding.flBluetoothReset.visibility = View.GONE
                val countryCode = SystemSetting.countryCode.uppercase(Locale.ROOT)
                val deviceCountry = SystemUtils.getCountryCodeByIndex(saraSystemDevice.countryIndex)
                val sameCountryOrDefault = saraSystemDevice.isSameCountryOrDefault(saraSystemDevice)
                Log.d(
                    TAG,
                    "RX countryCode = $countryCode, device.countryIndex=${saraSystemDevice.countryIndex},deviceCountry = $deviceCountry ,rssi = ${saraSystemDevice.rssi} ,mac=${saraSystemDevice.mac},isSameCountryOrDefault=$sameCountryOrDefault"
                )
                binding.tvRxDeviceName.text = saraSystemDevice.deviceAliasName
                binding.tvDeviceMode.text = if (BleConnectManager.isDebug) saraSystemDevice.deviceName.replace(
                    " ",
                    ""
                ) + "/" + saraSystemDevice.deviceSerial + "/" + saraSystemDevice.mac
                else saraSystemDevice.deviceName.replace(" ", "") + "/" + saraSystemDevice.mac
                // Signal comes from the connected device's rssi, with -200 when nothing is
                // connected, the same as in the TX row.
                var rssi = -200
                BleConnectManager.connectDevice?.let {
                    rssi = it.rssi
                }
                binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))
                val powerLeavel =
                    if (saraSystemDevice.charge == 1) SaraSystemK9StateUtils.OutPower else saraSystemDevice.battery
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(powerLeavel))
                setCharging(binding.ivCharging, saraSystemDevice.charge == 2)
                if (saraSystemDevice.isMainDevice) {
                    binding.ivMainDevice.visibility = View.VISIBLE
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                }
                setOfflineState(saraSystemDevice.isOnLine, saraSystemDevice)
                if (saraSystemDevice.sleep > 0) {
                    binding.tvSleepTime.text = "${saraSystemDevice.sleep}min.."
                    binding.flSleep.visibility = View.VISIBLE
                } else {
                    binding.flSleep.visibility = View.GONE
                }
                // Online rows show GPS only when the device is inactive or not country-matched.
                // Offline rows had it hidden in setOfflineState.
                if (saraSystemDevice.isOnLine) {//在线状态
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        binding.tvGps.visibility = View.GONE
                    } else {
                        binding.tvGps.visibility = View.VISIBLE
                    }
                }
                // Wake-up is gated on activation and country match only, not on the online state.
                binding.tvWakeUp.text = mTextContext.getString(CommonR.string.common_wakeup)
                binding.tvWakeUp.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        addEvent?.onWakeUpDevice(saraSystemDevice,position)
                    }
                }
                binding.ivOperationOther.setOnClickListener {
                    deviceOperateEvent?.onOperative(saraSystemDevice,position)
                }
                // On an online row, a tap opens the RX item if the device passes the gate and
                // shows a toast if it does not. Taps on offline rows do nothing. The device image
                // below skips the online check.
                binding.clRxContent.setOnClickListener {
                    if (saraSystemDevice.isOnLine) {
                        if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                            event?.onRxItemClick(saraSystemDevice, position)
                        } else {
                            CommonUtils.showCustomToast(
                                mTextContext.getString(CommonR.string.common_no_match_frequency),
                                context
                            )
                        }
                    }

                }

                binding.ivDevice.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        event?.onRxItemClick(saraSystemDevice, position)
                    }
                }
                binding.tvGps.setOnClickListener {
                    addEvent?.onGpsClick(saraSystemDevice,position)
                }

            }else if (saraSystemDevice is SysMeshRxDevice && saraSystemDevice.isBlueToothReset) {
                // A reset receiver gets only the overlay with delete and re-provision.
                binding.flBluetoothReset.visibility = View.VISIBLE
                binding.ivDelete.setOnClickListener {
                    addEvent?.onDeleteDevice(saraSystemDevice,position)
                }
                binding.tvReProvision.setOnClickListener {
                    addEvent?.onReProvision()
                }
            }
        }

        /**
         * Offline greys all labels, strips both badge backgrounds, shows the off-line icon and
         * hides power, charging and GPS, leaving the badge texts as they were. Online restores the
         * colors and paints badge A from slot 1 and badge B from slot 2 through
         * setTxTextAndBgColor.
         */
        private fun setOfflineState(
            isOnLine: Boolean,
            saraSystemDevice: SysMeshRxDevice
        ) {
            if (!isOnLine) {
                binding.tvRxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyA.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyA.background = null
                binding.tvFrequencyB.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyB.background = null
                binding.ivSignal.setImageResource(CommonR.drawable.ic_off_line)
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.ivDevice.setImageResource(CommonR.drawable.icon_rx_gray)
                binding.tvGps.visibility = View.GONE
            } else {
                binding.tvRxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                Log.d(
                    TAG,
                    "tx1Color=" + saraSystemDevice.tx1Color + ",tx2Color=" + saraSystemDevice.tx2Color
                )
                setTxTextAndBgColor(context, binding.tvFrequencyA, saraSystemDevice, 1)
                setTxTextAndBgColor(context, binding.tvFrequencyB, saraSystemDevice, 2)
                binding.ivPower.visibility = View.VISIBLE
                // Only the main receiver gets the bright icon; every other receiver shows the grey
                // one.
                if (saraSystemDevice.isMainDevice) {
                    binding.ivDevice.setImageResource(CommonR.drawable.icon_rx_blight)
                } else {
                    binding.ivDevice.setImageResource(CommonR.drawable.icon_rx_gray)
                }
            }
        }
    }

    /**
     * Placeholder row shown when the list is empty and contentType is not 1. A tap calls
     * onAddItemClick.
     */
    inner class DeviceAddHolder(val binding: ItemDeviceAddBinding) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

        fun bindTo() {
            binding.clAddContent.setOnClickListener {
                Log.d(TAG, "clAddContent click==")
                event?.onAddItemClick()
            }
        }

    }

    //tx:0  rx tx1:1  tx2:2
    fun setTxTextAndBgColor(
        context: Context,
        tvFrequency: TextView,
        device: SaraSystemBaseK9Device,
        type: Int
    ) {
        // Builds the text "<head> <frequency>" and a color scheme for one frequency badge. Type 0
        // reads a SysMeshTxDevice's frequency and colorBg with an empty head. Types 1 and 2 read a
        // SysMeshRxDevice's tx1 or tx2 values, with heads "A" and "B", and any other type behaves
        // as 2. The casts throw if the device's class does not fit the type. A frequency for which
        // floatEquals with 0 holds keeps the placeholder "---.-MHz".
        var frequency = "---.-MHz"
        var color = -1
        var stvHead = ""
        when (type) {
            0 -> {
                val deivceTx = device as SysMeshTxDevice
                if (!SpecialCountryVersionGetDeviceBandInfoUtils.floatEquals(
                        deivceTx.frequency,
                        0f
                    )
                ) {
                    // With mSpecialCountryVersion 2, the MHz value is scaled by 10 and rounded to
                    // an int (520.5f becomes 5205), passed to japanConsumptionFrequencyIntToFloat
                    // and printed with three decimals. Any other version prints the float as it
                    // is, for example "520.5MHz".
                    frequency = if (device.mSpecialCountryVersion == 2) {
                        String.format(
                            "%.03f",
                            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                (deivceTx.frequency * 10).roundToInt()
                            )
                        ) + "MHz"
                    } else deivceTx.frequency.toString() + "MHz"
                }
                color = deivceTx.colorBg
                stvHead = ""
            }
            1 -> {
                val deivceTc = device as SysMeshRxDevice
                color = deivceTc.tx1Color
                // tx1Frequency * 1000 * 1.0f / 100 is the same scaling by 10 as type 0, so 520.5f
                // gives 5205 after rounding.
                if (!SpecialCountryVersionGetDeviceBandInfoUtils.floatEquals(
                        deivceTc.tx1Frequency,
                        0f
                    )
                ) {
                    if (device.mSpecialCountryVersion == 2) {
                        frequency = java.lang.String.format(
                            "%.03f",
                            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                (deivceTc.tx1Frequency * 1000 * 1.0f / 100).roundToInt()
                            )
                        ) + "MHz"
                    } else frequency = deivceTc.tx1Frequency.toString() + "MHz"
                }
                stvHead = "A"
            }
            2 -> {
                val deivceTcs = device as SysMeshRxDevice
                color = deivceTcs.tx2Color
                if (!SpecialCountryVersionGetDeviceBandInfoUtils.floatEquals(
                        deivceTcs.tx2Frequency,
                        0f
                    )
                ) {
                    if (device.mSpecialCountryVersion == 2) {
                        frequency = java.lang.String.format(
                            "%.03f",
                            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                (deivceTcs.tx2Frequency * 1000 * 1.0f / 100).roundToInt()
                            )
                        ) + "MHz"
                    } else frequency = deivceTcs.tx2Frequency.toString() + "MHz"
                }
                stvHead = "B"
            }
            else -> {
                // Any type other than 0, 1 or 2 is handled exactly like slot 2.
                val deivceTcs = device as SysMeshRxDevice
                color = deivceTcs.tx2Color
                if (!SpecialCountryVersionGetDeviceBandInfoUtils.floatEquals(
                        deivceTcs.tx2Frequency,
                        0f
                    )
                ) {
                    if (device.mSpecialCountryVersion == 2) {
                        frequency = java.lang.String.format(
                            "%.03f",
                            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                (deivceTcs.tx2Frequency * 1000 * 1.0f / 100).roundToInt()
                            )
                        ) + "MHz"
                    } else frequency = deivceTcs.tx2Frequency.toString() + "MHz"
                }
                stvHead = "B"
            }
        }
        //设备没有匹配国家频率范围
        val sameCountryOrDefault = device.isSameCountryOrDefault(device)
        // && binds tighter than ||, so the badge is colored when the device is offline, or
        // Bluetooth-reset, or both active and country-matched. Only an online, non-reset device
        // that fails the gate drops to the grey placeholder.
        if (!device.isOnLine || device.isBlueToothReset || device.activationState != 0 && sameCountryOrDefault
        ) {
            // Text is written only for online, non-reset devices. Type 1 at 520.5 gives "A
            // 520.5MHz", and type 0 gives " 520.5MHz" with a leading space from the empty head.
            // Other devices keep whatever text the view already had.
            if (device.isOnLine && !device.isBlueToothReset) {
                tvFrequency.text = "$stvHead $frequency"
            }
            // Color values 0 to 7 each select a text color and a matching bordered background. Any
            // other value, including the starting -1, leaves both unchanged.
            when (color) {
                0 -> {
                    tvFrequency.setTextColor(context.getColor(CommonR.color.pink_ee))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_pink_15)
                }
                1 -> {
                    tvFrequency.setTextColor(context.getColor(CommonR.color.blue_1c))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_blue_15)
                }
                2 -> {
                    tvFrequency.setTextColor(context.getColor(CommonR.color.orange_86))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_orange_15)
                }
                3 -> {
                    tvFrequency.setTextColor(context.getColor(CommonR.color.green_b4))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_green_15)
                }
                4 -> {

                    tvFrequency.setTextColor(context.getColor(CommonR.color.yellow_ee))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_yellow_15)
                }
                5 -> {
                    tvFrequency.setTextColor(context.getColor(CommonR.color.purple_be))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_purple_15)
                }
                6 -> {

                    tvFrequency.setTextColor(context.getColor(CommonR.color.green_dark_53))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_green_dark_15)
                }
                7 -> {
                    tvFrequency.setTextColor(context.getColor(CommonR.color.red))
                    tvFrequency.background =
                        context.getDrawable(CommonR.drawable.common_board_red_15)
                }
            }
        } else {
            // Placeholder for devices that are online but inactive or outside their country
            // setting, drawn in grey; slot 2 shows "B ---.-MHz".
            tvFrequency.text = "$stvHead ---.-MHz"
            tvFrequency.setTextColor(context.getColor(CommonR.color.gray_88))
            tvFrequency.background =
                context.getDrawable(CommonR.drawable.common_board_gray_88_15)
        }
    }

    /**
     * Uses GONE, not INVISIBLE, so a hidden icon gives up its space. The offline styling later
     * switches it to INVISIBLE.
     */
    fun setCharging(view: View, charging: Boolean) {
        if (charging) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }


    /**
     * Hands the host a row's time-code TextView together with the device's address and its online
     * flag at bind time.
     */
    interface TimeCodeWithTextCallback {
        fun onTimeCodeTextViewListener(address: Int, view: TextView, isOnline: Boolean)
    }

    /**
     * Row for view type TYPE_TC. Besides battery and sleep, it shows the auto-sync countdown, the
     * remaining-time text and a sync button. Whether that button is enabled depends on which
     * device is the system's main node.
     */
    inner class DeviceTCHolder(
        val binding: ItemTcDeviceInfoBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * After the header texts, only SysMeshTcDevice items are bound. A reset device gets the
         * overlay; any other gets the full row, ending with setTcOfflineState and the listeners.
         * The TC row's listeners do not check activation or country.
         */
        fun bindTo(
            systTcDevice: SaraSystemBaseK9Device,
            position: Int,
            holder: RecyclerView.ViewHolder
        ) {
            binding.tvModeName.text = mTextContext.getString(CommonR.string.common_device_tc)
            binding.tvSync.text = mTextContext.getString(CommonR.string.common_en_snyc)
            if (systTcDevice is SysMeshTcDevice && !systTcDevice.isBlueToothReset) {
                Log.d(
                    TAG,
                    "TcDevice frameRateIndex=${systTcDevice.frameRateIndex} ,rssi = ${systTcDevice.rssi} ,mac=${systTcDevice.mac}" +
                            ",timeCodeModel=${systTcDevice.timeCodeModel}, online = ${systTcDevice.isOnLine}"
                )
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.GONE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                }
                // mTcAutoSyncState 0 hides the countdown, and any other value shows it.
                if (systTcDevice.mTcAutoSyncState == 0) {
                    binding.tvAutoSyncRemainingTime.visibility = View.GONE
                } else {
                    binding.tvAutoSyncRemainingTime.visibility = View.VISIBLE
                    // mAutoSyncRemainingTime is split into minutes and seconds, so 125 gives 2 and
                    // 5. These become the two format arguments of auto_sync_after_time.
                    val counts: Int = systTcDevice.mAutoSyncRemainingTime / 60
                    val second: Int = systTcDevice.mAutoSyncRemainingTime % 60
                    binding.tvAutoSyncRemainingTime.text = mTextContext.getString(
                        CommonR.string.auto_sync_after_time, counts, second
                    )
                }
                binding.flBluetoothReset.visibility = View.GONE
                binding.tvSync.text = mTextContext.getString(CommonR.string.common_en_snyc)
                binding.tvTcDeviceName.text = systTcDevice.deviceAliasName
                binding.tvDeviceMode.text = if (BleConnectManager.isDebug) systTcDevice.deviceName.replace(
                    " ",
                    ""
                ) + "/" + systTcDevice.deviceSerial + "/" + systTcDevice.mac + "/" + systTcDevice.timeCodeModel
                else systTcDevice.deviceName.replace(" ", "") + "/" + systTcDevice.mac
                binding.tvTcRemaining.text = systTcDevice.remainingTimeStr
                // TC batteries go through parseTCBatteryLevel and getTCBatteryLevel, a different
                // mapping from the getBatteryLevel used by TX and RX rows. charge == 1 again puts
                // OutPower in place of the battery value.
                val powerLeavel = if (systTcDevice.charge == 1) SaraSystemK9StateUtils.OutPower else
                    SaraSystemK9StateUtils.parseTCBatteryLevel(systTcDevice.battery)
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getTCBatteryLevel(powerLeavel))
                Log.d(
                    TAG,
                    "TcDevice charge= ${systTcDevice.charge},battery = ${systTcDevice.battery}, power = $powerLeavel"
                )
                setCharging(binding.ivCharging, systTcDevice.charge == 2)
                //系统在线状态，匹配国家状态
                timeCodeTextCallback?.onTimeCodeTextViewListener(
                    systTcDevice.address,
                    binding.tvItemCode,
                    systTcDevice.isOnLine
                )
                // look up the device acting as the main node by its MAC
                var device2 = null as SaraSystemBaseK9Device?
                val mainDeviceMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()?.replace(":", "")
                    ?.trim()
                // Searches SaraSystemK9DeviceManager.systemDeviceList in order for the first
                // device whose MAC, with colons removed and trimmed, equals the main node's MAC
                // treated the same way, so "AA:BB:CC" matches "AABBCC". A null main MAC never
                // equals a string, so device2 stays null.
                if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                    val size: Int = SaraSystemK9DeviceManager.systemDeviceList.size
                    for (index in 0 until size) {
                        val mac: String =
                            SaraSystemK9DeviceManager.systemDeviceList[index].mac.replace(
                                ":",
                                ""
                            ).trim().toString()
                        if (mainDeviceMac == mac) {
                            device2 = SaraSystemK9DeviceManager.systemDeviceList[index]
                            break
                        }
                    }
                }
                // A TC that is itself the main device shows the main marker and a disabled sync
                // button. For any other TC, sync is disabled when the main node is a receiver.
                // Otherwise it is enabled with the orange background, including when no main node
                // was found.
                if (systTcDevice.isMainDevice) {
                    binding.ivMainDevice.visibility = View.VISIBLE
                    binding.tvSync.background =
                        ContextCompat.getDrawable(context, CommonR.drawable.common_bg_gray_5e_4)
                    binding.tvSync.isEnabled = false
                } else {
                    //同步是否可以同步
                    if (device2 != null && device2 is SysMeshRxDevice) {
                        binding.ivMainDevice.visibility = View.GONE
                        binding.tvSync.background =
                            ContextCompat.getDrawable(context, CommonR.drawable.common_bg_gray_5e_4)
                        binding.tvSync.isEnabled = false
                    } else {
                        binding.ivMainDevice.visibility = View.GONE
                        binding.tvSync.background =
                            ContextCompat.getDrawable(context, CommonR.drawable.common_item_orange_6b_4)
                        binding.tvSync.isEnabled = true
                    }
                }

                // Runs after the sync setup. For offline rows it hides the whole sync block and
                // overwrites the time code with "--".
                setTcOfflineState(systTcDevice.isOnLine, position, systTcDevice)
                if (systTcDevice.sleep > 0) {
                    binding.tvSleepTime.text = "${systTcDevice.sleep}min.."
                    binding.flSleep.visibility = View.VISIBLE
                } else {
                    binding.flSleep.visibility = View.GONE
                }
                binding.tvWakeUp.text = mTextContext.getString(CommonR.string.common_wakeup)
                // Wake-up on TC rows is forwarded without any gate.
                binding.tvWakeUp.setOnClickListener {
                    addEvent?.onWakeUpDevice(systTcDevice, position)
                }

                binding.ivOperationOther.setOnClickListener {
                    deviceOperateEvent?.onOperative(systTcDevice, position)
                }

                // Refresh is forwarded only while the device is online.
                binding.ivRefresh.setOnClickListener {
                    if (systTcDevice.isOnLine) {
                        deviceOperateEvent?.onRefreshDevice(systTcDevice, position)
                    }
                }


                // Checks online and not-main again at tap time. The button is also disabled for
                // the main device and when the main node is a receiver, and a disabled view does
                // not deliver clicks.
                binding.tvSync.setOnClickListener {
                    if (systTcDevice.isOnLine && !systTcDevice.isMainDevice) {
                        deviceOperateEvent?.onSyncDevice(systTcDevice, position)
                    }
                }

                // A tap on the row needs the device to be online; the device image below forwards
                // taps either way.
                binding.clTcContent.setOnClickListener {
                    if (systTcDevice.isOnLine) {
                        event?.onTcItemClick(systTcDevice, position)
                    }
                }

                binding.ivDevice.setOnClickListener {
                    event?.onTcItemClick(systTcDevice, position)
                }
            } else if (systTcDevice is SysMeshTcDevice && systTcDevice.isBlueToothReset) {
                // A reset TC device gets only the overlay and its delete and re-provision actions.
                binding.flBluetoothReset.visibility = View.VISIBLE
                binding.ivDelete.setOnClickListener {
                    addEvent?.onDeleteDevice(systTcDevice, position)
                }
                binding.tvReProvision.setOnClickListener {
                    addEvent?.onReProvision()
                }
            }

        }

        // updates colors, power and sync views according to the online state
        private fun setTcOfflineState(
            isOnLine: Boolean,
            position: Int,
            device: SysMeshTcDevice
        ) {
            // Offline greys the labels and the time code and writes "--" into it. It also hides
            // power and sync and sets the white icon. Online restores the colors and shows power
            // and sync again.
            if (!isOnLine) {
                binding.tvTcDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvItemCode.text = "--"
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.llSync.visibility = View.GONE
                binding.ivDevice.setImageResource(CommonR.drawable.ic_tc_white)
            } else {
                binding.tvTcDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.white
                    )
                )
                binding.ivPower.visibility = View.VISIBLE
                // The orange icon marks the main TC; all other TCs, online or offline, use the
                // white one.
                if (device.isMainDevice) {
                    binding.ivDevice.setImageResource(CommonR.drawable.ic_tc_orange)
                } else {
                    binding.ivDevice.setImageResource(CommonR.drawable.ic_tc_white)
                }
                binding.llSync.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Row for view type TYPE_XTX. It binds SysMeshTxDevice items with the same steps, gates and
     * record toggle as the TX row. Only the layout binding and the device icons chosen in
     * setOfflineState differ.
     */
    inner class DeviceXTXHolder(val binding: ItemXtxDeviceInfoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This row's copy of the device's record toggle, reloaded from recordingMacs on each bind
         * and flipped by the record button.
         */
        private var isRecord = false // 是否录制
        fun init() {
        }

        /**
         * Same order as the TX bind: the time-code listener runs before setOfflineState, and the
         * record state is read from recordingMacs after it, followed by sleep, mute and GPS, and
         * the listeners.
         */
        fun bindTo(saraSystemDevice: SaraSystemBaseK9Device, position: Int, holder: RecyclerView.ViewHolder) {
            binding.tvModeName.text = mTextContext.getString(CommonR.string.common_device_launcher)
            binding.tvSync.text = mTextContext.getString(CommonR.string.common_en_snyc)
            if (saraSystemDevice is SysMeshTxDevice && !saraSystemDevice.isBlueToothReset) {
                Log.d(TAG, "TX mac=${saraSystemDevice.mac} , activated = ${saraSystemDevice.activationState}, online = ${saraSystemDevice.isOnLine}" )
                if (isShowCover) {
                    binding.flOperationOther.visibility = View.VISIBLE
                    binding.ivOperationOther.visibility = View.GONE
                } else {
                    binding.flOperationOther.visibility = View.GONE
                    binding.ivOperationOther.visibility = View.VISIBLE
                }
                binding.flBluetoothReset.visibility = View.GONE
                val countryCode = SystemSetting.countryCode.uppercase(Locale.ROOT)
                val deviceCountry = SystemUtils.getCountryCodeByIndex(saraSystemDevice.countryIndex)
                val sameCountryOrDefault = saraSystemDevice.isSameCountryOrDefault(saraSystemDevice)
                Log.d(
                    TAG,
                    "TX countryCode = $countryCode, device.countryIndex=${saraSystemDevice.countryIndex},deviceCountry = $deviceCountry ,rssi = ${saraSystemDevice.rssi} ,mac=${saraSystemDevice.mac},isSameCountryOrDefault=$sameCountryOrDefault"
                )
                binding.tvTxDeviceName.text = saraSystemDevice.deviceAliasName
                binding.tvDeviceMode.text = if (BleConnectManager.isDebug) saraSystemDevice.deviceName.replace(
                    " ",
                    ""
                ) + "/" + saraSystemDevice.deviceSerial + "/" + saraSystemDevice.mac + "/" + saraSystemDevice.timeCodeModel
                else saraSystemDevice.deviceName.replace(" ", "") + "/" + saraSystemDevice.mac
                var rssi = -200
                BleConnectManager.connectDevice?.let {
                    rssi = it.rssi
                }
                binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))
                val powerLeavel =
                    if (saraSystemDevice.charge == 1) SaraSystemK9StateUtils.OutPower else saraSystemDevice.battery
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(powerLeavel))
                setCharging(binding.ivCharging, saraSystemDevice.charge == 2)
                // Must run before setOfflineState, which either replaces the text with "--" or
                // reads it to choose the time-code color.
                timeCodeTextCallback?.onTimeCodeTextViewListener(
                    saraSystemDevice.address,
                    binding.tvItemCode,
                    saraSystemDevice.isOnLine
                )
                if (saraSystemDevice.isMainDevice) {
                    binding.ivMainDevice.visibility = View.VISIBLE
                } else {
                    binding.ivMainDevice.visibility = View.GONE
                }
                setOfflineState(saraSystemDevice.isOnLine, position,saraSystemDevice)
                isRecord = recordingMacs.contains(saraSystemDevice.mac)
                if (isAllRecord || isRecord) {
                    binding.tvRecord.text = mTextContext.getString(CommonR.string.common_stop)
                    binding.ivRecord.setImageResource(CommonR.drawable.ic_stop_recording_small)
                } else {
                    binding.tvRecord.text = mTextContext.getString(CommonR.string.common_all_device_recording)
                    binding.ivRecord.setImageResource(CommonR.drawable.ic_start_record_small)
                }
                if (saraSystemDevice.sleep > 0) {
                    binding.tvSleepTime.text = "${saraSystemDevice.sleep}min.."
                    binding.flSleep.visibility = View.VISIBLE
                } else {
                    binding.flSleep.visibility = View.GONE
                }
                // Same mute and GPS rules as the TX row: only active, country-matched online
                // devices get a working mute button.
                if (saraSystemDevice.isOnLine) { //在线状态
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        binding.tvGps.visibility = View.GONE

                        if (saraSystemDevice.mute == 1) {
                            binding.tvMute.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    CommonR.color.white
                                )
                            )
                            binding.tvMute.background = ContextCompat.getDrawable(
                                context,
                                CommonR.drawable.common_item_orange_6b_4
                            )
                            binding.tvMute.text = mTextContext.getString(CommonR.string.common_en_unmute)
                        } else {
                            binding.tvMute.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    CommonR.color.orange_6b
                                )
                            )
                            binding.tvMute.background =
                                ContextCompat.getDrawable(context, CommonR.drawable.common_bg_gray_5e_4)
                            binding.tvMute.text = mTextContext.getString(CommonR.string.common_en_mute)
                        }
                    } else {
                        binding.tvGps.visibility = View.VISIBLE
                        binding.tvMute.setTextColor(
                            ContextCompat.getColor(
                                context,
                                CommonR.color.orange_5a3
                            )
                        )
                        binding.tvMute.background =
                            ContextCompat.getDrawable(context, CommonR.drawable.common_bg_gray_3a_5)
                    }


                }
                binding.tvWakeUp.text = mTextContext.getString(CommonR.string.common_wakeup)
                binding.tvWakeUp.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        addEvent?.onWakeUpDevice(saraSystemDevice,position)
                    }
                }

                binding.ivOperationOther.setOnClickListener {
                    deviceOperateEvent?.onOperative(saraSystemDevice,position)
                }

                // Sync needs the device to be active, country-matched and online; any other tap is
                // dropped.
                binding.tvSync.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        if (saraSystemDevice.isOnLine) {
                            deviceOperateEvent?.onSyncDevice(saraSystemDevice,position)
                        }
                    }

                }


                binding.tvMute.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        if (saraSystemDevice.isOnLine) {
                            deviceOperateEvent?.onDeviceMute(saraSystemDevice,position)
                        }
                    }

                }

                // On an online row, a tap opens the item through onTxItemClick if the device
                // passes the gate and shows a toast if it does not. Taps on offline rows are
                // ignored.
                binding.clTxContent.setOnClickListener {
                    if (saraSystemDevice.isOnLine) {
                        if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                            event?.onTxItemClick(saraSystemDevice, position)
                        } else {
                            CommonUtils.showCustomToast(
                                mTextContext.getString(CommonR.string.common_no_match_frequency),
                                context
                            )
                        }
                    }

                }

                // Same toggle flow as TX: flip the toggle, update recordingMacs, report the new
                // value, then redraw every row.
                binding.llRecord.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        if (saraSystemDevice.isOnLine) {
                            isRecord = !isRecord
                            if (isRecord) recordingMacs.add(saraSystemDevice.mac) else recordingMacs.remove(saraSystemDevice.mac)
                            deviceOperateEvent?.onRecordControl(isRecord,saraSystemDevice,position)
                            notifyDataSetChanged()
                        }
                    }

                }

                // No online check here, only the activation and country gate.
                binding.ivDevice.setOnClickListener {
                    if (saraSystemDevice.activationState != 0 && sameCountryOrDefault) {
                        event?.onTxItemClick(saraSystemDevice, position)
                    }
                }
                binding.tvGps.setOnClickListener {
                    addEvent?.onGpsClick(saraSystemDevice,position)
                }
            } else if (saraSystemDevice is SysMeshTxDevice && saraSystemDevice.isBlueToothReset) {
                // A reset device shows only the overlay with delete and re-provision.
                binding.flBluetoothReset.visibility = View.VISIBLE
                binding.ivDelete.setOnClickListener {
                    addEvent?.onDeleteDevice(saraSystemDevice,position)
                }
                binding.tvReProvision.setOnClickListener {
                    addEvent?.onReProvision()
                }
            }
        }

        /**
         * Same offline and online styling as the TX row, but with the icon_xtx_white and
         * icon_xtx_blight images. The frequency badge uses type 0.
         */
        private fun setOfflineState(isOnLine: Boolean, position: Int,device: SysMeshTxDevice) {
            if (!isOnLine) {
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvItemCode.text = "--"
                binding.tvItemCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyBand.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_49
                    )
                )
                binding.tvFrequencyBand.text = "--"
                binding.tvFrequencyBand.background = null
                binding.ivSignal.setImageResource(CommonR.drawable.ic_off_line)
                binding.ivPower.visibility = View.GONE
                binding.ivCharging.visibility = View.INVISIBLE
                binding.llSync.visibility = View.GONE
                binding.tvMute.visibility = View.GONE
                binding.ivDevice.setImageResource(CommonR.drawable.icon_xtx_white)
                binding.tvGps.visibility = View.GONE
            } else {
                binding.tvTxDeviceName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.white
                    )
                )
                binding.tvDeviceMode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                binding.tvModeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        CommonR.color.gray_88
                    )
                )
                // White only when timeCodeModel is non-zero and the listener left a time code
                // other than "--"; grey otherwise.
                if (device.timeCodeModel != 0 && binding.tvItemCode.text != "--") {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context,
                            CommonR.color.white
                        )
                    )
                } else {
                    binding.tvItemCode.setTextColor(
                        ContextCompat.getColor(
                            context,
                            CommonR.color.gray_49
                        )
                    )
                }
                setTxTextAndBgColor(context, binding.tvFrequencyBand, device, 0)
                binding.ivPower.visibility = View.VISIBLE
                // Only the main device gets the bright XTX icon; every other device, online or
                // offline, shows the white one.
                if (device.isMainDevice) {
                    binding.ivDevice.setImageResource(CommonR.drawable.icon_xtx_blight)
                } else {
                    binding.ivDevice.setImageResource(CommonR.drawable.icon_xtx_white)
                }
                binding.tvMute.visibility = View.VISIBLE
                binding.llSync.visibility = View.VISIBLE
            }
        }

    }
}
