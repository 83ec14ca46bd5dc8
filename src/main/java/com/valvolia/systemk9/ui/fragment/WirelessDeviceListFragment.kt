/*
 * Shows the system's wireless transmitters grouped under the receivers they are paired with, lists
 * the remaining transmitters separately, and lets the user pick a transmitter's frequency from a
 * drop-down. Device data comes from SaraSystemK9DeviceManager.systemDeviceList. initRxList picks
 * the receiver groups, initList matches transmitters to them and refills both adapters, and
 * onDeviceItemChanged (registered in setListener, removed in onDestroyView) either rebuilds the
 * list or drives a transmitter's level bar. A frequency pick goes from showFrequencyDialog through
 * FrequencyDialogEvent to setDeviceFrequency, which sends the mesh command and updates the stored
 * device. isExit and the two progress-bar maps are shared between the lifecycle callbacks, the
 * adapters and the volume path.
 */
package com.valvolia.systemk9.ui.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.DeviceExpandableListAdapter
import com.valvolia.systemk9.adapter.WirelessDeviceAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentWirelessDeviceListBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.ToastUtil
import com.valvolia.zbase.arch.BaseVMFragment
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.ui.view.ColorfulProgressBar
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


class WirelessDeviceListFragment :
    BaseVMFragment<FragmentWirelessDeviceListBinding>(R.layout.fragment_wireless_device_list),
    OnSaraSysDeviceListUpdateListener {

    /**
     * Counts receivers and transmitters that are online, activated and pass
     * isSameCountryOrDefault; initRxList fills it and initList shows it in tvDeviceNum. The
     * country check applies only to this count, not to rxDevices.
     */
    private var mOnLineAndActivatedDeviceCount = 0

    /**
     * Group data for the expandable list: online, activated receivers. initRxList rebuilds it, and
     * initList, getTXMac and the group views read it.
     */
    val rxDevices: MutableList<SysMeshRxDevice> = ArrayList()
    lateinit var unAssignWirelessDeviceAdapter: WirelessDeviceAdapter
    lateinit var wirelessDeviceAdapter: DeviceExpandableListAdapter<SysMeshTxDevice, SysMeshRxDevice>
    /**
     * Child lists for the expandable list, one per receiver and in the same order as rxDevices, so
     * index i holds the transmitters of group i.
     */
    private val txDevices: MutableList<List<SysMeshTxDevice>> = ArrayList()


    //== cProgress  ==
    val mapCProgressAddress: MutableMap<Int, ColorfulProgressBar> = LinkedHashMap()
    /**
     * mapCProgressAddress maps a transmitter's mesh address to its level bar and is filled by
     * getChildView and by the unassigned adapter's callback. mapRunningBar holds the addresses
     * whose bar already has a running level update, so runVol starts at most one per address.
     */
    val mapRunningBar: MutableMap<Int, ColorfulProgressBar> = LinkedHashMap()
    /**
     * Set in onPause and onDestroyView and cleared in onResume; runVol drops level updates while
     * it is true.
     */
    var isExit = false

    /**
     * The order matters. The adapters must exist before initList fills them, and rxDevices must be
     * built by initRxList before initList groups by it and getTXMac queries it. A LOCATION_UPDATE
     * event on the bus refreshes the location label for as long as this fragment observes it.
     */
    override fun initView() {
        initAdapter()
        setListener()
        initRxList()
        initList()
        getTXMac()
        getLocationCountry()
        LiveEventBus.get<String>("LOCATION_UPDATE").observe(this) {
            Log.d(TAG, "location :$it")
            getLocationCountry()
        }
    }

    /**
     * Marks the fragment as leaving before the superclass pause, so level updates arriving from
     * then on are ignored.
     */
    override fun onPause() {
        isExit = true
        super.onPause()

        Log.d(TAG, "onPause wireless")
    }

    /**
     * Re-enables level updates and, only when the system has devices, launches
     * requestVolWaveOnResume in a coroutine.
     */
    override fun onResume() {
        isExit = false
        super.onResume()
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            launch { requestVolWaveOnResume() }
        }
        Log.d(TAG, "onResume wireless")
    }

    /**
     * Stops level updates, unregisters the listener added in setListener so device callbacks no
     * longer reach the released views, and launches requestVolWaveOnDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isExit = true
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        launch { requestVolWaveOnDestroyView() }
    }

    /**
     * Rebuilds the receiver groups and the device count from scratch. An empty system list leaves
     * both empty and the count at zero.
     */
    fun initRxList() {
        rxDevices.clear()
        mOnLineAndActivatedDeviceCount = 0
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            SaraSystemK9DeviceManager.systemDeviceList.forEach {
                if (it is SysMeshRxDevice && it.activationState != 0) {
                    if (it.isOnLine()) {
                        rxDevices.add(it)
                    }
                }
                // The count covers both device kinds, while only receivers were added to rxDevices
                // above.
                if ((it is SysMeshRxDevice || it is SysMeshTxDevice) && it.isOnLine() && it.activationState != 0) {
                    if (it.isSameCountryOrDefault(it)) {
                        mOnLineAndActivatedDeviceCount++
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both lists from the system list. Every online, activated transmitter starts out
     * unassigned, and the ones whose MAC matches a receiver's tx1Mac or tx2Mac are taken out of
     * that list. The children shown under each receiver come from
     * MeshDeviceAttributeUtils.gainTxWirelessList. With no devices at all, the assigned section
     * and the unassigned title are hidden.
     */
    fun initList() {
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            wirelessDeviceAdapter.getGroupData().clear()
            wirelessDeviceAdapter.getChildrenData().clear()
            val unAssignTxDevices = mutableListOf<SysMeshTxDevice>()
            Log.d(TAG, "systemDeviceList size=" + SaraSystemK9DeviceManager.systemDeviceList.size)
            SaraSystemK9DeviceManager.systemDeviceList.forEach {
                // Candidates for the unassigned list; the same three conditions are checked again
                // below before a transmitter is matched to a receiver.
                if (it is SysMeshTxDevice && it.activationState != 0 && it.isOnLine()) {
                    unAssignTxDevices.add(it)
                }
            }
            Log.d(TAG, "unAssignTxDevices 1 size=" + unAssignTxDevices.size)
            if (rxDevices.size > 0) {
                txDevices.clear()
                rxDevices.forEach { rxDevice ->
                    val assignTxDevices = mutableListOf<SaraSystemBaseK9Device>()
                    Log.d(
                        TAG,
                        "rxDevice name=" + rxDevice.getDeviceAliasName() + ",address=" + rxDevice.getAddress() + ",tx1mac=" + rxDevice.tx1Mac +
                                ",tx2mac=" + rxDevice.tx2Mac
                    )

                    SaraSystemK9DeviceManager.systemDeviceList.forEach {
                        // Colons are stripped so the MAC can be compared with the receiver's
                        // stored tx1Mac and tx2Mac; for example "AA:BB:CC" becomes "AABBCC". An
                        // empty MAC never matches.
                        val mac = it.getMac().replace(":", "")
                        if (it is SysMeshTxDevice && it.activationState != 0 && it.isOnLine() &&
                            mac.length > 0 && (mac == rxDevice.tx1Mac || mac == rxDevice.tx2Mac)
                        ) {
                            assignTxDevices.add(it)
                            unAssignTxDevices.remove(it)
                        }
                    }

                    // Added once per receiver, which keeps txDevices aligned with rxDevices by
                    // index.
                    txDevices.add(MeshDeviceAttributeUtils.gainTxWirelessList(rxDevice))
                }
            }
            // The unassigned adapter's list is replaced, not appended, so repeated calls from
            // onDeviceItemChanged do not duplicate rows.
            unAssignWirelessDeviceAdapter.dataList.clear()
            unAssignTxDevices.forEach {
                unAssignWirelessDeviceAdapter.dataList.add(it)
            }

            // The unassigned title is shown only when at least one transmitter is left unmatched.
            if (unAssignTxDevices.isEmpty()) {
                binding.tvUnAssignTitle.visibility = View.GONE
            } else {
                binding.tvUnAssignTitle.visibility = View.VISIBLE
            }
            binding.llAssigned.visibility = View.VISIBLE
            binding.tvDeviceNum.visibility = View.VISIBLE

            binding.tvDeviceNum.text =
                Application.context.getString(
                    com.mitedex.commonres.R.string.common_total_device_num,
                    mOnLineAndActivatedDeviceCount
                )
        } else {
            binding.llAssigned.visibility = View.GONE
            binding.tvUnAssignTitle.visibility = View.GONE
            binding.tvDeviceNum.visibility = View.INVISIBLE
        }

        // The groups and children were cleared above and are refilled here, before the adapters
        // are notified.
        wirelessDeviceAdapter.getGroupData().addAll(rxDevices)
        wirelessDeviceAdapter.getChildrenData().addAll(txDevices)
        wirelessDeviceAdapter.notifyDataSetChanged()
        unAssignWirelessDeviceAdapter.notifyDataSetChanged()
        // Expands the groups so the transmitters are visible without a tap.
        for (i in 0 until binding.rvWireless.count) {
            binding.rvWireless.expandGroup(i)
        }
        if (rxDevices.size > 0) {
            // Called only when there are receiver groups.
            binding.rvWireless.setListViewHeight(binding.rvWireless)
        }
    }

    /**
     * Creates the expandable adapter for receivers and their transmitters and the linear list
     * adapter for unassigned transmitters, and wires their clicks to the detail screen and the
     * frequency picker.
     */
    fun initAdapter() {
        wirelessDeviceAdapter = object : DeviceExpandableListAdapter<SysMeshTxDevice, SysMeshRxDevice>(
            requireContext(), R.layout.item_wireless_device, R.layout.item_wireless_rx_device
        ) {
            // Fills a receiver row. The signal icon reflects the RSSI of the current BLE
            // connection, not a per-receiver value.
            override fun getGroupView(
                holder: DeviceExpandableListAdapter.ViewHolder, groupPositon: Int, isExpanded: Boolean,
                data: SysMeshRxDevice
            ) {
                Log.d(
                    TAG,
                    "getGroupView groupPositon=" + groupPositon + ", rxDevices.size =" + rxDevices.size + ",deviceName:" + data.getDeviceAliasName() +
                            ",address:" + data.getAddress() + ",tx1Mac:" + data.tx1Mac + ",tx2Mac:" + data.tx2Mac
                )
                val tvName: TextView = holder.getView(R.id.tv_rx_name) as TextView
                val ivSignal: ImageView = holder.getView(R.id.iv_rx_signal) as ImageView
                val ivBattery: ImageView = holder.getView(R.id.iv_rx_power) as ImageView
                val llItem: View = holder.getView(R.id.ll_wireless_item)
                tvName.text = data.getDeviceAliasName()
                // While charging (getCharge() == 1) the battery value is replaced with OutPower,
                // so the icon shows the charging state instead of a level.
                var battery = data.getBattery()
                if (data.getCharge() == 1) {
                    battery = SaraSystemK9StateUtils.OutPower
                }
                // Overwrites the name set above, falling back to the device name when there is no
                // alias.
                tvName.text = data.getDeviceAliasName() ?: data.getDeviceName()
                val connectDevice: BleDevice? = BleConnectManager.connectDevice
                // Without a BLE connection, -200 is passed to getSignalDrawId2.
                val rssi = if (connectDevice != null) {
                    connectDevice.getRssi()
                } else {
                    -200
                }
                ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))
                ivBattery.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(battery))
                // Stores the receiver as the manager's current device before routing, with
                // event_type 0 for a receiver.
                llItem.setOnClickListener { v ->
                    val bundle = Bundle()
                    bundle.putInt("event_type", 0)
                    SaraSystemK9DeviceManager.currentDevice = data
                    ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                        .withBundle("bundle", bundle).navigation()
                }
            }

            // Fills a transmitter row under a receiver. It registers the row's level bar for
            // runVol, shows the link signal from the receiver's tx1Info or tx2Info, formats the
            // gain, shows the channel frequency, and opens the frequency picker on tap.
            override fun getChildView(
                holder: DeviceExpandableListAdapter.ViewHolder,
                groupPositon: Int,
                childPositon: Int,
                isLastChild: Boolean,
                data: SysMeshTxDevice
            ) {
                Log.d(
                    TAG,
                    "getChildView groupPositon=" + groupPositon + ",childPositon=" + childPositon + ",data:" + data +
                            ",deviceName:" + data.getDeviceAliasName() + ",address:" + data.getAddress() + ",mac:" + data.getMac()
                )
                val tvName: TextView = holder.getView(R.id.tv_name) as TextView
                val tvGain: TextView = holder.getView(R.id.tv_gain) as TextView
                val tvFrequencySet: TextView = holder.getView(R.id.tv_frequency_set) as TextView
                val viewFrequencyPopListShow: View = holder.getView(R.id.frequency_pop_show_v)
                val colorfulProgress = holder.getView(R.id.cprogress_wireless) as ColorfulProgressBar
                val ivSignal: ImageView = holder.getView(R.id.iv_signal) as ImageView
                val ivMike: ImageView = holder.getView(R.id.iv_mike) as ImageView
                val ivBattery: ImageView = holder.getView(R.id.iv_power) as ImageView
                val lLWirelessItem: View = holder.getView(R.id.ll_wireless_item)
                // A tap opens the detail screen only for an online transmitter, with event_type 1
                // for a transmitter.
                lLWirelessItem.setOnClickListener { v ->
                    if (data.isOnLine()) {
                        val bundle = Bundle()
                        bundle.putInt("event_type", 1)
                        SaraSystemK9DeviceManager.currentDevice = data
                        ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                            .withBundle("bundle", bundle).navigation()
                    }
                }

                // The owning receiver is read from the adapter's group data at the same position.
                val rxDevice = wirelessDeviceAdapter.getGroupData()[groupPositon] as SysMeshRxDevice

                Log.d(
                    TAG,
                    "frequency=" + data.frequency + ",battery=" + data.getBattery() + ",rssi=" + data.getRssi()
                            + ",gain=" + data.gain + ",address=" + data.getAddress() + ",isOnLine=" + data.isOnLine()
                )

                // An offline transmitter shows the fixed name "K9TX" with its signal, battery, mic
                // and gain hidden. INVISIBLE keeps the row layout stable.
                if (!data.isOnLine()) {
                    tvName.text = "K9TX"
                    ivSignal.visibility = View.INVISIBLE
                    ivBattery.visibility = View.INVISIBLE
                    ivMike.visibility = View.INVISIBLE
                    tvGain.visibility = View.INVISIBLE
                } else {
                    tvName.text = data.getDeviceAliasName()
                    val battery =
                        if (data.getCharge() == 1)  SaraSystemK9StateUtils.OutPower else data.getBattery()
                    // Registers the bar under the transmitter's mesh address; runVol does nothing
                    // for addresses that are missing here.
                    mapCProgressAddress[data.getAddress()] = colorfulProgress
                    Log.d(TAG, "mapCProgressAddress 1 =" + mapCProgressAddress)
                    ivBattery.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(battery))

                    // The row's MAC is compared as returned by getMac(), and the first byte of the
                    // matching tx1Info or tx2Info picks the signal icon. If neither matches, the
                    // icon keeps whatever it showed before.
                    if (data.getMac() == rxDevice.tx1Mac && rxDevice.tx1Info != null) {
                        ivSignal.setImageResource(
                            SaraSystemK9StateUtils.getUHFSignalDrawId(
                                rxDevice.tx1Info!![0].toInt()
                            )
                        )
                    } else if (data.getMac() == rxDevice.tx2Mac && rxDevice.tx2Info != null) {
                        ivSignal.setImageResource(
                            SaraSystemK9StateUtils.getUHFSignalDrawId(
                                rxDevice.tx2Info!![0].toInt()
                            )
                        )
                    }

                    // Positive gains get a "+" sign: 3 gives "+3dB", while -2 and 0 give "-2dB"
                    // and "0dB".
                    tvGain.text =
                        if (data.gain != 0 && !data.gain.toString().contains("-")) {
                            "+" + data.gain + "dB"
                        } else {
                            data.gain.toString() + "dB"
                        }

                    ivBattery.visibility = View.VISIBLE
                    ivSignal.visibility = View.VISIBLE
                    tvGain.visibility = View.VISIBLE
                    ivMike.visibility = View.VISIBLE
                }

                rxDevice?.apply {
                    // The shown frequency is the receiver's channel value, not the transmitter's
                    // own: child 0 shows tx1Frequency and child 1 shows tx2Frequency. Version 2
                    // multiplies the value by 10 and rounds it (for example 806.1 becomes 8061)
                    // before converting it for display with three decimals.
                    when (mSpecialCountryVersion) {
                        2 -> { // 日本消费版本
                            val frequency1 =
                                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                    (tx1Frequency * 1000 * 1.0f / 100).roundToInt()
                                )

                            val frequency2 =
                                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                    (tx2Frequency * 1000 * 1.0f / 100).roundToInt()
                                )

                            when(childPositon) {
                                0 -> {
                                    tvFrequencySet.text =String.format("%.03f", frequency1) + "MHz"
                                }
                                1 -> {
                                    tvFrequencySet.text =String.format("%.03f", frequency2) + "MHz"
                                }
                            }

                        }
                        else -> {
                            // Other versions print the float as is, for example 650.5 gives
                            // "650.5MHz". Children past position 1 keep their old text.
                            when(childPositon) {
                                0 -> {
                                    tvFrequencySet.text = tx1Frequency.toString() + "MHz"
                                }
                                1 -> {
                                    tvFrequencySet.text = tx2Frequency.toString() + "MHz"
                                }
                            }

                        }
                    }
                }

                // Opens the picker in assigned mode; the group and child positions tell
                // setDeviceFrequency which receiver channel to change.
                tvFrequencySet.setOnClickListener { v ->
                    LogUtil.d(
                        "DevTag",
                        "tvFrequencySet.setOnClickListener data.frequencyBandIndex = ${data.frequencyBrandIndex}"
                    )
                    showFrequencyDialog(
                        tvFrequencySet,
                        viewFrequencyPopListShow,
                        data,
                        false,
                        groupPositon,
                        childPositon
                    )
                }
            }
        }


        // Clicks are handled by the row listeners set in getGroupView and getChildView, so the
        // list's item listener is left empty.
        binding.rvWireless.setAdapter(wirelessDeviceAdapter)
        binding.rvWireless.setGroupIndicator(null)
        binding.rvWireless.setOnItemClickListener { parent, view, position, id ->
        }

        val layoutManager = LinearLayoutManager(requireContext())
        unAssignWirelessDeviceAdapter = WirelessDeviceAdapter(requireContext())
        binding.rvUnAssignWireless.layoutManager = layoutManager
        binding.rvUnAssignWireless.adapter = unAssignWirelessDeviceAdapter
        binding.rvUnAssignWireless.setHasFixedSize(true)
        // For unassigned transmitters the picker is opened with isUnAssign true. The positions
        // passed as 0 are not used on that path.
        unAssignWirelessDeviceAdapter.event = object : WirelessDeviceAdapter.Event {
            override fun onFrequencyClick(
                view: TextView,
                showView: View,
                position: Int,
                device: SysMeshTxDevice
            ) {
                showFrequencyDialog(
                    view,
                    showView,
                    device,
                    true,
                    0,
                    0
                )
            }

            // The device is read from the adapter list by position, not taken from the callback
            // argument.
            override fun onItemClick(position: Int, device: SysMeshTxDevice) {
                val bundle = Bundle()
                bundle.putInt("event_type", 1)
                SaraSystemK9DeviceManager.currentDevice = unAssignWirelessDeviceAdapter.dataList[position]
                ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                    .withBundle("bundle", bundle).navigation()
            }
        }

        // Unassigned rows register their level bars in the same address map as the grouped rows,
        // so runVol serves both lists.
        unAssignWirelessDeviceAdapter.colorfulProgressBarCallback = object :
            WirelessDeviceAdapter.ColorfulProgressBarCallback {
            override fun onColorfulProgressBarListener(
                address: Int,
                view: ColorfulProgressBar
            ) {
                view?.apply {
                    mapCProgressAddress[address] = this
                    Log.d(TAG, "mapCProgressAddress 2 =" + mapCProgressAddress)
                }
            }

        }
    }


    override fun initData() {
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    /**
     * Changes to a receiver's TX MACs or TX info rebuild the whole list. Level-wave updates from
     * TX or XTX transmitters drive the level bar, and all other codes are ignored.
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        Log.d(
            TAG, "deviceAliasName = " + device.getDeviceAliasName() + ",type=" + type + ",code=" + Integer.toHexString(
                code
            )
        )
        if (code == RxMeshCommand.getTx1Mac || code == RxMeshCommand.getTx2Mac || code == RxMeshCommand.rxUpdateTx1Info || code == RxMeshCommand.rxUpdateTx2Info) {
            Log.d(TAG, "getTxMac device.mac=" + device.getMac())
            initList()
        } else if (code == TxMeshCommand.txUpdateVolWave || code == TxMeshCommand.XTX_UPDATE_VOL_WAVE) {
            if (device is SysMeshTxDevice) {
                runVol(device)
            }
        }
    }

    /**
     * Starts a level update for one transmitter's bar. It is skipped while leaving the screen or
     * when no bar is registered for the address. A muted transmitter is set to 0 immediately.
     */
    private fun runVol(device: SysMeshTxDevice) {
        if (isExit || mapCProgressAddress.isEmpty() || !mapCProgressAddress.containsKey(device.getAddress())) {
            return
        }
        if (device.mute == 1) {
            mapCProgressAddress[device.getAddress()]?.setProgress(0f)
            return
        }
        Log.d(TAG, "mapRunningBar=" + mapRunningBar + " ,mapCProgressAddress=" + mapCProgressAddress)
        // A bar already in mapRunningBar has an update running, so later wave updates for that
        // address return here instead of starting a second one.
        if (mapRunningBar.containsKey(device.getAddress())) {
            Log.d(TAG, "update realTimeVol return")
            return
        }
        // The non-null assertion holds because containsKey was checked above. The two-argument
        // runVol then runs on the IO dispatcher with this fragment.
        mapRunningBar[device.getAddress()] = mapCProgressAddress[device.getAddress()]!!
        launch(Dispatchers.IO) {
            runVol(device, this@WirelessDeviceListFragment)
        }
    }

    /**
     * Asks each online, non-reset receiver for both of its TX MACs. The replies come back through
     * onDeviceItemChanged with getTx1Mac or getTx2Mac, which triggers initList.
     */
    fun getTXMac() {
        Log.d(TAG, "getTXMac() rxDevices.size=" + rxDevices.size)
        if (rxDevices.size > 0) {
            launch {
                for (rxDevice in rxDevices) {
                    Log.d(
                        TAG,
                        "rxDevice isOnLine:" + rxDevice.isOnLine() + " ,deviceSerial:" + rxDevice.deviceSerial +
                                " ,name:" + rxDevice.getDeviceAliasName() + ",tx1Mac:" + rxDevice.tx1Mac
                    )
                    if (rxDevice.isOnLine() && !rxDevice.isBlueToothReset()) {
                        val commands = arrayListOf(
                            RxMeshCommand.getTx1Mac,
                            RxMeshCommand.getTx2Mac
                        )
                        // The receivers are handled one after another in a single coroutine, so
                        // each request goes out 2 seconds after the previous one; with three
                        // receivers the last is sent after about 6 seconds.
                        delay(2000)
                        BleMessageManager2.sendMultiMessage(
                            rxDevice.deviceSerial, null, null, commands
                        )
                    }
                }
            }
        }
    }

    override fun startObserve() {

    }

    /**
     * Registers this fragment for device-list callbacks (paired with the unregister in
     * onDestroyView) and handles taps on the location row.
     */
    fun setListener() {
        // 设备列表监听
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this@WirelessDeviceListFragment)
        // The label text tells the state apart. When getLocationCountry has set the no-GPS text, a
        // tap opens the location screen instead of the band selection.
        binding.llLocation.setOnClickListener { v ->
            if (binding.tvLocation.text == getString(com.mitedex.commonres.R.string.common_no_gps)) {
                ARouter.getInstance()
                    .build("/systemk9/GetLocationActivity").navigation()
                return@setOnClickListener
            }
            // The band selection opens only if at least one device is online and not
            // Bluetooth-reset; otherwise a disconnect toast is shown.
            if ((SaraSystemK9DeviceManager.systemDeviceList.size > 0)) {
                var onlineNum = 0
                SaraSystemK9DeviceManager.systemDeviceList.forEach {
                    if (it.isOnLine() && !it.isBlueToothReset()) {
                        onlineNum++
                    }
                }
                if (onlineNum > 0) { // 跳转弹出频率带选择列表
                    val bundle = Bundle()
                    bundle.putInt("EVENT_SELECTED_TYPE", 0)
                    ARouter.getInstance().build("/systemk9/FrequencySelectActivity")
                        .withBundle("bundle", bundle).navigation()
                } else {
                    ToastUtil.showToast(getString(com.mitedex.commonres.R.string.common_device_disconnect))
                }
            } else {
                ToastUtil.showToast(getString(com.mitedex.commonres.R.string.common_device_disconnect))
            }
        }
    }

    /**
     * Settings are read on the IO dispatcher and the views are updated on Main.
     */
    fun getLocationCountry() {
        launch(Dispatchers.IO) {
            val countryCode = SystemSetting.countryCode
            val countryName = SystemSetting.countryName
            launch(Dispatchers.Main) {
                // An empty or null country code shows the no-GPS text that the location click
                // checks for.
                if (TextUtils.isEmpty(countryCode)) {
                    binding.tvLocation.text =
                        getString(com.mitedex.commonres.R.string.common_no_gps)
                    binding.ivLocation.visibility = View.GONE
                } else {
                    // A null country name leaves the previous label unchanged.
                    countryName?.apply {
                        binding.tvLocation.text = this
                        binding.ivLocation.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Builds the frequency labels for the transmitter's version, shows the picker under showView,
     * preselects the current frequency when its label is in the list, and sets the picker's range.
     * The current value comes from the device itself when unassigned, or from the receiver's
     * tx1Frequency or tx2Frequency according to childPosition.
     */
    @SuppressLint("DefaultLocale")
    fun showFrequencyDialog(
        view: TextView,
        showView: View,
        device: SysMeshTxDevice,
        isUnAssign: Boolean,
        groupPosition: Int,
        childPosition: Int
    ) {
        // Labels are kept unique by checking contains before each add, and their order follows the
        // source list.
        val frequencyList: ArrayList<String> = ArrayList()
        val version = device.mSpecialCountryVersion
        when (device.mSpecialCountryVersion) {
            1 -> { // 日本广播
                val list = SpecialCountryVersionGetDeviceBandInfoUtils.getJapanBroadcastFrequencyList(device.frequencyBrandIndex);
                list.forEach {
                    val fre = String.format(Locale.US, "%.01f", it) + "MHz"
                    if (!frequencyList.contains(fre)) {
                        frequencyList.add(fre)
                    }
                }
            }
            2 -> {// 日本消费
                val list =SpecialCountryVersionGetDeviceBandInfoUtils.getJapanConsumptionFrequencyList()
                list.forEach {
                    val fre = String.format(Locale.US, "%.03f", it) + "MHz"
                    if (!frequencyList.contains(fre)) {
                        frequencyList.add(fre)
                    }
                }
            }
            else -> { // 标准版
                val bandArr = DeviceGetAttrsUtils.getFrequencyBandByIndex(device.frequencyBrandIndex)
                // A band of [0, 0] means no band limit, and every entry of frequencyArray is
                // offered.
                if (bandArr[0] != 0 || bandArr[1] != 0) {
                    // For this exact band the list is generated in 0.1 MHz steps from 630.0 to
                    // 698.0 MHz, giving 6980 - 6300 + 1 = 681 labels.
                    if (bandArr[0] == 6300 && bandArr[1] == 6980) {
                        var startFrequency = bandArr[0]
                        val endFrequency = bandArr[1]
                        if (startFrequency <= endFrequency) {
                            do {
                                val fre = String.format(Locale.US, "%.1f", 0.1f * startFrequency) + "MHz"
                                if (!frequencyList.contains(fre)) {
                                    frequencyList.add(fre)
                                }
                                startFrequency++
                            } while (startFrequency <= endFrequency)
                        }
                    } else {
                        // Other bands filter frequencyArray by tenths of MHz; for example 650.5
                        // becomes 6505 and is kept if it lies inside the band bounds inclusive.
                        DeviceGetAttrsUtils.frequencyArray.forEach {
                            val fre = it.toFloat()
                            val fre10 = (10 * fre).toInt()
                            if (fre10 >= bandArr[0] && fre10 <= bandArr[1]) {
                                val frequency = "$fre" + "MHz"
                                if (!frequencyList.contains(frequency)) {
                                    frequencyList.add(frequency)
                                }
                            }
                        }
                    }
                } else {
                    DeviceGetAttrsUtils.frequencyArray.forEach {
                        val frequency = it.toString() + "MHz"
                        if (!frequencyList.contains(frequency)) {
                            frequencyList.add(frequency)
                        }
                    }
                }
            }
        }

        // FrequencyDialogEvent receives the label list, the row view, the device and the
        // positions, so the chosen label can be mapped back and applied through this fragment.
        val pickerFrequencyBandPopWindow = PickerFrequencyBandPopWindow(
            requireContext(),
            frequencyList,
            device.frequencyBrandIndex,
            version
        )
        pickerFrequencyBandPopWindow.event = FrequencyDialogEvent(view, device, this, isUnAssign, groupPosition, childPosition, frequencyList)
        pickerFrequencyBandPopWindow.setWidth(requireContext())
        // The offsets are converted from dp so the drop-down sits left of and below showView on
        // any screen density.
        pickerFrequencyBandPopWindow.showAsDropDown(
            showView,
            UIUtils.dp2px(requireContext(), -140f).toInt(),
            UIUtils.dp2px(requireContext(), 35f).toInt(),
            0
        )

        var currentFrequency: Float

        // Preselection works by rebuilding the current value's label in the same format as the
        // list: "%.03f" after the version 2 conversion, otherwise the float's toString. If the
        // label is not in the list the index is -1 and no row is preselected.
        if (isUnAssign) { // Unassigned of list
            val index: Int
            if (device.mSpecialCountryVersion == 2) {
                val frequency = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((device.frequency * 1000 * 1.0f / 100).roundToInt())
                val fre = String.format(Locale.US, "%.03f", frequency) + "MHz"
                index = if (frequencyList.contains(fre)) {
                    frequencyList.indexOf(fre)
                } else {
                    -1
                }
            } else {
                val fre = device.frequency.toString() + "MHz"
                index = if (frequencyList.contains(fre)) {
                    frequencyList.indexOf(fre)
                } else {
                    -1
                }
            }
            if (index >= 0) {
                pickerFrequencyBandPopWindow.setSelectFrequency(index)
            }

            currentFrequency = device.frequency
        } else { //已分配的 RX 列表
            // The receiver is read from the adapter at groupPosition, as in getChildView; child 0
            // uses tx1Frequency and any other child uses tx2Frequency.
            val rxDevice = wirelessDeviceAdapter.getGroupData()[groupPosition] as SysMeshRxDevice
            Log.d(
                TAG,
                "childPosition=" + childPosition + ",rxDevice:" + rxDevice.getDeviceAliasName() +
                        ", address=" + rxDevice.getAddress()
            )
            if (childPosition == 0) {

                val index: Int
                if (device.mSpecialCountryVersion == 2) {
                    val frequency = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((rxDevice.tx1Frequency * 1000 * 1.0f / 100).roundToInt())
                    val fre = String.format(Locale.US, "%.03f", frequency) + "MHz"
                    index = if (frequencyList.contains(fre)) {
                        frequencyList.indexOf(fre)
                    } else {
                        -1
                    }
                } else {
                    val fre = rxDevice.tx1Frequency.toString() + "MHz"
                    index = if (frequencyList.contains(fre)) {
                        frequencyList.indexOf(fre)
                    } else {
                        -1
                    }
                }
                if (index >= 0) {
                    pickerFrequencyBandPopWindow.setSelectFrequency(index)
                }
                currentFrequency = rxDevice.tx1Frequency
            } else {
                val index: Int
                if (device.mSpecialCountryVersion == 2) {
                    val frequency = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((rxDevice.tx2Frequency * 1000 * 1.0f / 100).roundToInt())
                    val fre = String.format(Locale.US, "%.03f", frequency) + "MHz"
                    index = if (frequencyList.contains(fre)) {
                        frequencyList.indexOf(fre)
                    } else {
                        -1
                    }
                } else {
                    val fre = rxDevice.tx2Frequency.toString() + "MHz"
                    index = if (frequencyList.contains(fre)) {
                        frequencyList.indexOf(fre)
                    } else {
                        -1
                    }
                }
                if (index >= 0) {
                    pickerFrequencyBandPopWindow.setSelectFrequency(index)
                }
                currentFrequency = rxDevice.tx2Frequency
            }
        }

        // The range is always given the raw current frequency; only the version 2 helper converts
        // it first.
        when(device.mSpecialCountryVersion) {
            1 -> {// 日本广播版本
                setSpecialVersionFrequencyRangeJapanBroadcast(
                    currentFrequency, pickerFrequencyBandPopWindow
                )
            }
            2 -> { // 日本消费版本
                setSpecialVersionFrequencyRangeJapanConsumption(
                    currentFrequency, pickerFrequencyBandPopWindow
                )
            }
            else -> { // 标准版本
                setSpecialVersionFrequencyRangeStandard(
                    currentFrequency, device, pickerFrequencyBandPopWindow
                )
            }
        }

    }

    /**
     * Sets the standard picker range from the band index. In China, index 0 gets a fixed 6300 to
     * 6980 entry and other indexes read frequencyLists one position earlier (index - 1). Elsewhere
     * frequencyLists is read at the index itself. If frequencyBean or its lists are null, no range
     * is set.
     */
    private fun setSpecialVersionFrequencyRangeStandard(
        currF: Float,
        data: SysMeshTxDevice,
        popWindow: PickerFrequencyBandPopWindow
    ) {
        if (SystemSetting.countryCode == "CN" ) {
            if (data.frequencyBrandIndex == 0 && SystemSetting.countryCode == "CN") {
                popWindow.setFrequencyRange2(currF, arrayOf(intArrayOf(4, 6300, 6980, 1)))
            } else {
                DeviceGetAttrsUtils.frequencyBean?.frequencyLists?.let {
                    popWindow.setFrequencyRange2(currF, arrayOf(it[data.frequencyBrandIndex - 1]))
                }
            }
        } else {
            DeviceGetAttrsUtils.frequencyBean?.frequencyLists?.let {
                popWindow.setFrequencyRange2(currF, arrayOf(it[data.frequencyBrandIndex]))
            }
        }
    }

    /**
     * Japan broadcast uses one fixed range list whatever the band index.
     */
    private fun setSpecialVersionFrequencyRangeJapanBroadcast(
        currF: Float,
        popWindow: PickerFrequencyBandPopWindow
    ) {
        popWindow.setFrequencyRange2(currF, SpecialCountryVersionGetDeviceBandInfoUtils.mJapanBroadcastFrequencyRangeList)
    }

    private fun setSpecialVersionFrequencyRangeJapanConsumption(
        currF: Float,
        popWindow: PickerFrequencyBandPopWindow
    ) {
        // Converts the current value the same way as the list labels (times 10, rounded) so it
        // lines up with the consumption range list.
        popWindow.setFrequencyRange2(SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((currF * 1000 * 1.0f / 100).roundToInt()),
            SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList)
    }

    /**
     * Sends the chosen frequency to the device and stores it locally. Unassigned transmitters are
     * addressed directly. Assigned ones are changed through their receiver's channel command,
     * picked by childPosition, and the stored value is updated about one second later behind a
     * loading dialog.
     */
    fun setDeviceFrequency(
        value: Float, device: SysMeshTxDevice,
        isUnAssign: Boolean,
        groupPosition: Int,
        childPosition: Int
    ) {
        // Outside version 2 the value is sent in tenths of MHz and truncated, for example 650.5
        // becomes 6505, then packed into two bytes.
        val frequencyByte = MeshParserUtils.intToTwoBytes(
            if (device.mSpecialCountryVersion == 2) {
                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(value)
            } else {
                (value * 10).toInt()
            }
        )
        // Flips the byte order of the two-byte value before sending.
        frequencyByte.reverse()
        if (isUnAssign) { // Unassigned of list
            var command = TxMeshCommand.txSetFrequency
            var handleType = SysContant.TYPE_TX

            // XTX transmitters use their own command code and handle type in both the message and
            // the update notification.
            if (device.deviceType == SysContant.TYPE_XTX) {
                handleType = SysContant.TYPE_XTX
                command = 36865
            }

            BleMessageManager2.sendSingleMeshMessageReTry(
                device.getAddress(),
                command,
                frequencyByte,
                null
            )
            // The local value is set right after the send is queued, without waiting for a reply.
            device.frequency = value
            // The device is written back at its own index, then updateSingleDevice is called with
            // an empty payload; this happens only if the device is still in the system list.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                SaraSystemK9DeviceManager.systemDeviceList.indexOf(device).let { index ->
                    SaraSystemK9DeviceManager.systemDeviceList[index] = device
                }
                SaraSystemK9DeviceManager.updateSingleDevice(
                    device,
                    handleType, command, ByteArray(0)
                )
            }
        } else { // 已分配 RX 列表
            // A group position past the current group data ends the call without sending anything.
            if (wirelessDeviceAdapter.getGroupData() != null &&
                wirelessDeviceAdapter.getGroupData().size > groupPosition
            ) {
                var command = when (childPosition) {
                    0 -> {
                        RxMeshCommand.rxChannel1Fre
                    }
                    1 -> {
                        RxMeshCommand.rxChannel2Fre
                    }
                    else -> {
                        -1
                    }
                }
                // Only the first two children map to a receiver channel; any other position
                // returns before anything is sent.
                if (command == -1) return
                val rxDevice =
                    wirelessDeviceAdapter.getGroupData()[groupPosition] as SysMeshRxDevice
                if (rxDevice != null) {
                    BleMessageManager2.sendSingleMeshMessageReTry(
                        rxDevice.getAddress(),
                        command,
                        frequencyByte,
                        null
                    )

                    // The loading dialog stays up for the two 500 ms delays below, about one
                    // second, and is dismissed just before the manager is notified of the new
                    // receiver frequency.
                    showBaseLoadingDialog()

                    launch {
                        delay(500L)

                        launch(Dispatchers.Main) {
                            delay(500L)
                            var handleType: Int
                            // Child 0 updates tx1; any other child updates tx2.
                            if (childPosition == 0) {
                                rxDevice.tx1Frequency = value
                                handleType = SysContant.TYPE_RX
                            } else {
                                rxDevice.tx2Frequency = value
                                handleType = SysContant.TYPE_RX
                            }

                            dismissBaseLoadingDialog()

                            SaraSystemK9DeviceManager.updateSingleDevice(
                                rxDevice,
                                handleType,
                                command,
                                ByteArray(0)
                            )
                        }

                    }


                }
            }
        }

    }

}
