/*
 * Shows timecode devices in a RecyclerView, binding each one's name, model and MAC, user bits,
 * frame rate, timecode mode, signal or remaining time, battery, charging state and whether it is
 * the main node. The adapter holds the rows in dataList, and setCurrentIndexFrame and
 * setAllDeviceUBCode edit that list and then redraw every row. updateVisibleTimecodes is meant to
 * be called again and again: it advances the timecode of each visible online device and redraws
 * only its timecode text through the "timecodeOnly" payload. Row taps and the sync and refresh
 * buttons go to the optional Event listener, with the device and the position it was bound at.
 */
package com.valvolia.systemk9.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.R
import com.valvolia.systemk9.base.BaseDeviceListAdapter
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ItemTimecodeDeviceBinding
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class TimeCodeDeviceAdapter(private val mContext: Context) :
    BaseDeviceListAdapter<TimeCodeDeviceAdapter.DeviceHolder>() {
    /**
     * Each callback gets the device and the position that bindTo received when the row was last
     * bound.
     */
    interface Event {
        //刷新
        fun onSingleRefresh(device: BaseTimeCodeDevice, position: Int)

        //同步
        fun onSingleSyn(device: BaseTimeCodeDevice, position: Int)

        //进入设备详细页
        fun onItemClick(device: BaseTimeCodeDevice, position: Int)
    }


    /**
     * When this is null, the click listeners set in bindTo do nothing.
     */
    var event: Event? = null

    /**
     * Callers may edit this list directly, but the adapter is only redrawn when one of its notify
     * calls runs afterwards.
     */
    val dataList = mutableListOf<BaseTimeCodeDevice>()


    init {
        // With stable ids from getItemId, RecyclerView can match holders to devices across the
        // full notifyDataSetChanged refreshes used below.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of the MAC string, so a device keeps its id while its mac is
        // unchanged, and duplicate MACs in dataList give equal ids.
        return dataList[position].mac.hashCode().toLong()
    }

    /**
     * 更新当前索引frame
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentIndexFrame(position: Int, frameRateIndex: Int) {
        // A position at or past the end skips the write, but the full refresh below still runs.
        if (dataList.size > position) {
            dataList[position].frameRateIndex = frameRateIndex
        }
        notifyDataSetChanged()
    }

    /**
     * 更新UBCode
     *
     * @param ubCode string of ubcode
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllDeviceUBCode(ubCode: String) {
        dataList.forEach {
            // Every device gets the same string, replacing any value it had before.
            it.ubCodeWithDot = ubCode
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val binding: ItemTimecodeDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_timecode_device, parent, false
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
     * The "timecodeOnly" payload comes from updateVisibleTimecodes and rewrites only the timecode
     * text, so the rest of the row is not rebound; other payload lists go to the base adapter's
     * handling.
     */
    override fun onBindViewHolder(holder: DeviceHolder, position: Int, payloads: List<Any>) {
        if (payloads.contains("timecodeOnly")) {
            val device = dataList[position]
            val binding = holder.binding
            // This matches bindTo: a tx device whose timeCodeModel is 0 shows zeros instead of
            // txTcTimeText.
            if (device is SysMeshTxDevice) {
                binding.tvItemTimecode.text =
                    if (device.timeCodeModel != 0) device.txTcTimeText else "00:00:00:00"
            } else {
                binding.tvItemTimecode.text = device.txTcTimeText
            }
        } else {
            // 调用原有的 onBindViewHolder 方法进行全部局部刷新
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * 获取recyclerView的可见列表，并刷新timecode
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateVisibleTimecodes(recyclerView: RecyclerView) {
        // Only a LinearLayoutManager gives visible positions here; with any other manager the
        // method returns and nothing is refreshed.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager == null) return

        // 获取可见项的范围
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The end is capped at the last item. With no visible rows, both ends are -1
        // (RecyclerView.NO_POSITION), so the loop runs once for -1.
        val lastVisibleItemPosition =
            layoutManager.findLastVisibleItemPosition().coerceAtMost(itemCount - 1)  // 避免越界


        // 使用 for 循环遍历所有可见项
        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {

            // getOrNull returns null for -1 or any stale position, so those are skipped instead of
            // throwing.
            val device = dataList.getOrNull(position)  // 安全地访问元素
            if (device != null && device.isOnLine) {
                // The fps comes from the device's current frameRateIndex. The `!!` below throws if
                // it is null and the timecode must be advanced.
                val fps = device.getFrameByIndex(device.frameRateIndex)
                // Every SysMeshTcDevice advances, but a tx device advances only with a nonzero
                // timeCodeModel. Other online devices are still redrawn with their current text.
                if ((device is SysMeshTcDevice) || (device is SysMeshTxDevice && device.timeCodeModel != 0))
                    device.calculateTimeCode(fps!!.toFloat())
                // Offline devices get no notify, so their shown timecode stays as it was.
                notifyItemChanged(position, "timecodeOnly")

            }
        }
    }


    /**
     * Each holder owns its own MainScope and exposes it as its coroutine context, so coroutines
     * launched on a holder run on the main dispatcher.
     */
    inner class DeviceHolder(val binding: ItemTimecodeDeviceBinding, context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope {
        private val scope = MainScope()
        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        /**
         * Every view state is set in both branches because a recycled holder keeps whatever the
         * previous device left in it.
         */
        fun bindTo(device: BaseTimeCodeDevice, position: Int) {
            binding.tvName.text = device.deviceAliasName.trim()
            binding.tvDeviceModel.text = device.deviceName.trim() + "/" + device.mac
            binding.tvUbCode.text = device.ubCodeWithDot

            if (device is SysMeshTcDevice) {
                if (device.mTcAutoSyncState == 0) {
                    binding.tvAutoSyncRemainingTime.visibility = View.GONE

                } else {
                    binding.tvAutoSyncRemainingTime.visibility = View.VISIBLE
                    // The remaining seconds are split for the format string; for example, 125
                    // gives 2 minutes and 5 seconds.
                    val minutes = device.mAutoSyncRemainingTime / 60
                    val seconds = device.mAutoSyncRemainingTime % 60
                    binding.tvAutoSyncRemainingTime.text =
                        this@TimeCodeDeviceAdapter.mContext.getString(
                            com.mitedex.commonres.R.string.auto_sync_after_time, minutes, seconds
                        )
                }
            } else {
                binding.tvAutoSyncRemainingTime.visibility = View.GONE
            }

            // frameRateIndex indexes both resource arrays, so it must be in range for each. Tx
            // devices show the frame_rate entry, and all others show the tc_frame_rate entry.
            val frame = this@TimeCodeDeviceAdapter.mContext.resources.getStringArray(
                com.mitedex.commonres.R.array.frame_rate
            )[device.frameRateIndex]
            val timecodeFrame = this@TimeCodeDeviceAdapter.mContext.resources.getStringArray(
                com.mitedex.commonres.R.array.tc_frame_rate
            )[device.frameRateIndex]


            if (device is SysMeshTxDevice) {
                binding.tvFrameRate.text = frame
                binding.tvItemTimecode.text =
                    if (device.timeCodeModel != 0) device.txTcTimeText else "00:00:00:00"
            } else {
                binding.tvFrameRate.text = timecodeFrame
                //no tx - timecode
                binding.tvItemTimecode.text = device.txTcTimeText
            }


            //mode
            binding.tvTimecodeType1.text = this@TimeCodeDeviceAdapter.mContext.getString(
                SaraSystemK9StateUtils.getTimeCodeModel(device.timeCodeModel)
            )

            //rssi
            val rssi = BleConnectManager.connectDevice?.rssi ?: -200
            // The rssi comes from BleConnectManager's connected device, not from this row's
            // device, and falls back to -200 when nothing is connected.
            binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))

            //TC 设备显示剩余时间，否则显示信号
            if (device is SysMeshTcDevice) {
                // TC devices show their remaining time where other devices show the signal icon.
                binding.ivSignal.visibility = View.GONE
                binding.tvTcRemaining.visibility = View.VISIBLE
                binding.tvTcRemaining.text = device.remainingTimeStr
            } else {
                binding.ivSignal.visibility = View.VISIBLE
                binding.tvTcRemaining.visibility = View.GONE
            }

            //power
            var power = if (device.charge == 1) {
                // A charge of 1 shows OutPower. Tx devices otherwise use their raw battery, and
                // other devices are converted by parseTCBatteryLevel; the matching icon lookup
                // below follows the same split.
                SaraSystemK9StateUtils.OutPower
            } else if (device is SysMeshTxDevice) device.battery else
                SaraSystemK9StateUtils.parseTCBatteryLevel(device.battery)

            if (device is SysMeshTxDevice)
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(power))
            else
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getTCBatteryLevel(power))

            //charging
            binding.ivCharging.visibility = if (device.charge == 2) View.VISIBLE else View.GONE

            //主设备
            val mainNodeDeviceMac =
                SaraSystemK9DeviceManager.getMainNodeDeviceMac()?.replace(":", "")?.trim()
            // Colons and spaces are stripped from both sides, so "AA:BB:CC" matches "AABBCC". When
            // the main MAC is null, no row matches.
            if (device.mac.replace(":", "")
                    .trim() == mainNodeDeviceMac
            ) {
                binding.ivMainDevice.visibility = View.VISIBLE
                binding.tvSync.background = ContextCompat.getDrawable(
                    this@TimeCodeDeviceAdapter.mContext,
                    com.mitedex.commonres.R.drawable.common_bg_gray_5e_4
                )
                // Sync is turned off only for the main node, which shows gray with white timecode
                // text, while the other rows show orange and stay tappable.
                binding.tvSync.isEnabled = false
                binding.tvItemTimecode.setTextColor(mContext.getColor(com.mitedex.commonres.R.color.white))

            } else {
                binding.ivMainDevice.visibility = View.GONE
                binding.tvSync.background = ContextCompat.getDrawable(
                    this@TimeCodeDeviceAdapter.mContext,
                    com.mitedex.commonres.R.drawable.common_item_orange_6b_4
                )
                binding.tvSync.isEnabled = true
                binding.tvItemTimecode.setTextColor(mContext.getColor(com.mitedex.commonres.R.color.orange_6b))
            }


            // The listeners are replaced on every bind, so they capture the device and position of
            // the current binding.
            binding.tvSync.setOnClickListener {
                event?.onSingleSyn(device, position)
            }

            binding.ivRefresh.setOnClickListener {
                event?.onSingleRefresh(device, position)
            }

            binding.root.setOnClickListener {
                event?.onItemClick(device, position)
            }
        }
    }
}
