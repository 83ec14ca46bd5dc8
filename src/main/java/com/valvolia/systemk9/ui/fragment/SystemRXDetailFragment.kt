/*
 * Runs the detail screen for one mesh receiver and its two linked transmitter panels. The receiver
 * is the manager's current device when that is a SysMeshRxDevice. initDeviceUi is the main redraw
 * path. It reads the receiver's fields and finds each linked transmitter among the online entries
 * of SaraSystemK9DeviceManager.systemDeviceList. It then fills both panels and rebuilds the
 * address-to-bar map that the level animation reads. Device-setting edits all follow one order:
 * change currRxDevice in place, queue a mesh command through sendMessageWithRetry, then write the
 * device back into the shared list and report it with updateSingleDevice. Queue success and
 * failure both end in another initDeviceUi, and device-list callbacks reach onDeviceItemChanged
 * from setListener until onDestroyView unregisters the fragment.
 */
package com.valvolia.systemk9.ui.fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentSystemRxDetailBinding
import com.valvolia.systemk9.listener.DetailDeviceRxClickListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.viewmodel.DetailDeviceRxViewModel
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.ColorfulProgressBar
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.mitedex.commonres.ui.view.PickerSleepTimeDialog
import com.mitedex.commonres.ui.view.SelectOutChannelModelScrollPopWindow
import com.mitedex.commonres.ui.view.SelectTxColorPopWindow
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Acts as its own click listener for the layout binding and as a device-list listener for
 * SaraSystemK9DeviceManager. Both roles are wired in initView, through the binding variables and
 * setListener.
 */
class SystemRXDetailFragment : BaseVMFragment<FragmentSystemRxDetailBinding>(com.valvolia.systemk9.R.layout.fragment_system_rx_detail),
    DetailDeviceRxClickListener, OnSaraSysDeviceListUpdateListener {
    /**
     * Holds the observable receiver name, model text, sleep flag and the two output-model labels.
     * initView hands it to the layout binding, so setting these values updates the bound views.
     */
    val mDetailDeviceRxVM: DetailDeviceRxViewModel by viewModel()
    /**
     * Labels from R.array.frame_rate, indexed by a transmitter's frameRateIndex in initDeviceUi.
     * An index outside the array throws there.
     */
    val frameArrays: Array<String>
    /**
     * Band limits in tenths of MHz. For example, {6300, 6980} lists 630.0 to 698.0 MHz, and {0, 0}
     * means no limit, so every frequencyArray entry is offered. Only showFrequencyDialog refreshes
     * it, and only when the current device is a receiver; otherwise the last value is reused.
     */
    private var mBandRange: IntArray
    /**
     * Lazy, so requireContext runs on the first colour pick, after the fragment is attached. The
     * same popup is reused for both panels, and its event is replaced on each opening.
     */
    private val selectTxColorPopWindow:SelectTxColorPopWindow by lazy {
        SelectTxColorPopWindow(requireContext())
    }
    /**
     * Maps a transmitter's mesh address to the level bar of the panel showing it. Each
     * initDeviceUi clears and refills it, and runVolCoroutine reads it from an IO coroutine while
     * the main thread writes it, hence the concurrent map.
     */
    val mapCProgressAddress: MutableMap<Int, ColorfulProgressBar> = ConcurrentHashMap()
    /**
     * Used as a set of addresses whose level animation is running. runVol adds an address under a
     * lock and runVolCoroutine removes it when its loop ends, so one address gets at most one
     * running animation at a time.
     */
    val mapRunningBar: MutableMap<Int, ColorfulProgressBar> = ConcurrentHashMap()
    /**
     * Receiver being edited. initDeviceUi sets it from the manager's current device, and the
     * setters below change its fields before sending the matching command.
     */
    var currRxDevice: SysMeshRxDevice? = null
    /**
     * Raised by onPause and onDestroyView, cleared by onResume. While it is set, runVol drops
     * incoming level updates.
     */
    var isExit = false
    /**
     * Transmitters last matched to tx1 and tx2 by initDeviceUi. onDeviceItemChanged uses them to
     * decide whether a panel's signal icon is shown.
     */
    private var mTx1Device: SysMeshTxDevice? = null
    private var mTx2Device: SysMeshTxDevice? = null
    /**
     * Colour indexes of both panels. They are kept as fields because the colorType command always
     * carries both bytes, so picking a colour for one panel resends the other panel's current
     * value.
     */
    var tx1Color = 0
    var tx2Color = 0
    var sleepTime: Int = 0
    /**
     * Runs at construction, before the fragment is attached, so resources come from
     * Application.context; requireContext would throw at this point.
     */
    init {
        val context = Application.context
        frameArrays = context.resources.getStringArray(R.array.frame_rate)
        mBandRange = intArrayOf(0, 0)
    }

    /**
     * Order matters here. initDeviceUi sets currRxDevice, and getTxMac does nothing until
     * currRxDevice is set. setListener registers for device callbacks, which can call initDeviceUi
     * again at any later time.
     */
    override fun initView() {
        binding.detailDeviceRxViewModel = mDetailDeviceRxVM
        binding.detailDeviceRxClickListener = this
        initDeviceUi()
        setListener()
        getTxMac()
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    override fun onTx1OutputModelClick() {

    }

    override fun onTx2OutputModelClick() {

    }

    /**
     * Waking is handled separately by onRXWakeUp; this click only opens the picker.
     */
    override fun onRXHibernateClick() {
        showSleepTimeDialog()
    }

    /**
     * Set before super, so level updates that arrive while paused are ignored. Animations already
     * running continue until their loop ends.
     */
    override fun onPause() {
        isExit = true
        super.onPause()
        Log.d(TAG, "onPause wireless")
    }

    /**
     * Requests level waveforms with payload 0, where onStop sends 1, and only when the manager
     * knows at least one device. The target is serial 255, the same serial onStop uses.
     */
    override fun onResume() {
        isExit = false
        super.onResume()
        if (SaraSystemK9DeviceManager.systemDeviceList.isNotEmpty()) {
            BleMessageManager2.sendMessageToMesh(
                deviceSerial = 255,
                commandName = TxMeshCommand.txAskVolWave,
                commandValue = byteArrayOf(0)
            )
        }
        Log.d(TAG, "onResume RxDetail")
    }

    /**
     * Unlike onResume, this sends the payload-1 request without checking the device list.
     */
    override fun onStop() {
        super.onStop()
        //关闭波形的获取
        BleMessageManager2.sendMessageToMesh(
            deviceSerial = 255,
            commandName = TxMeshCommand.txAskVolWave,
            commandValue = byteArrayOf(1)
        )
    }


    /**
     * Raising isExit keeps runVol from touching bars of a destroyed view. Removing the listener
     * undoes the registration made in setListener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isExit = true
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    /**
     * Wakes the receiver by writing a sleep time of 0. The view-model flag is cleared first so the
     * screen changes at once. The value goes out as the two bytes from intToTwoBytes, and the
     * edited device is then written back and reported with the rxSleepTime code.
     */
    override fun onRXWakeUp() {
        mDetailDeviceRxVM.isRxSleep.value = false
        currRxDevice?.let {
            it.sleep = 0
            val mArrayLenBytes = MeshParserUtils.intToTwoBytes(it.sleep)
            sendMessageWithRetry(
                messageArray = arrayOf(
                    BleMessageManager2.createUserMessage(
                        deviceSerial = it.address,
                        commandName = RxMeshCommand.rxSleepTime,
                        commandSerial = null,
                        dataCommand = mArrayLenBytes
                    )
                )
            )
            // This is the write-back step shared by the setters below. It replaces the list entry
            // equal to the device with this instance, then reports the command code with an empty
            // data array. Nothing is reported when the device is not in the list.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                SaraSystemK9DeviceManager.systemDeviceList[index] = it
                SaraSystemK9DeviceManager.updateSingleDevice(
                    device = it as SaraSystemBaseK9Device,
                    type = SysContant.TYPE_RX,
                    code = RxMeshCommand.rxSleepTime,
                    dataArray = byteArrayOf()
                )
            }
        }
    }

    /**
     * Called for changes to any device in the system. A change to the current receiver's address
     * redraws everything. A txUpdateVolWave change from a transmitter starts that transmitter's
     * level animation. Both steps are skipped while no receiver is loaded. The tx1 and tx2 info
     * codes then refresh only the signal icons, from the signal values stored on the receiver.
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device, type: Int, code: Int, dataArray: ByteArray
    ) {
        currRxDevice?.let { it ->
            if (device.address == it.address) {
                initDeviceUi()
            }
            // Checked for every device, not only the receiver, because level data comes from
            // transmitters. runVol drops addresses that no panel shows.
            if (code == TxMeshCommand.txUpdateVolWave) {
                if (device is SysMeshTxDevice) {
                    runVol(
                        device = device
                    )
                }
            }
        }

        // These two codes change only the signal icon. INVISIBLE keeps the icon's space in the
        // layout, so the row does not shift when a transmitter comes or goes.
        when (code) {
            RxMeshCommand.rxUpdateTx1Info -> {
                currRxDevice?.let {
                    LogUtil.d(
                        "RxDetailTx",
                        "rxUpdateTx1Info dataArray = ${
                            MeshParserUtils.bytesToHex(
                                dataArray,
                                false
                            )
                        } mTx1Device = $mTx1Device it.tx1Info = ${it.tx1Info}"
                    )
                    if (mTx1Device == null) {
                        binding.viewRxTx1.ivSignal.visibility = View.INVISIBLE
                    } else {
                        binding.viewRxTx1.ivSignal.setImageResource(
                            SaraSystemK9StateUtils.getUHFSignalDrawId(it.tx1Signal)
                        )
                        binding.viewRxTx1.ivSignal.visibility = View.VISIBLE
                    }

                }
            }

            // Same handling as tx1, using mTx2Device and the receiver's tx2Signal.
            RxMeshCommand.rxUpdateTx2Info -> {
                currRxDevice?.let {
                    LogUtil.d(
                        "RxDetailTx",
                        "rxUpdateTx2Info dataArray = ${
                            MeshParserUtils.bytesToHex(
                                dataArray,
                                false
                            )
                        } mTx2Device = $mTx2Device it.tx2Info = ${it.tx2Info}"
                    )
                    if (mTx2Device == null) {
                        binding.viewRxTx2.ivSignal.visibility = View.INVISIBLE
                    } else {
                        binding.viewRxTx2.ivSignal.setImageResource(
                            SaraSystemK9StateUtils.getUHFSignalDrawId(it.tx2Signal)
                        )
                        binding.viewRxTx2.ivSignal.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    /**
     * Starts a short level animation on a transmitter's panel bar. It returns early while the
     * screen is leaving, when no bar is mapped, or when this address has no bar. A muted
     * transmitter (mute == 1) has its bar set to 0 instead of animated.
     */
    private fun runVol(device: SysMeshTxDevice) {
        if (isExit) return
        if (mapCProgressAddress.isEmpty()) return
        if (!mapCProgressAddress.containsKey(device.address)) return
        if (device.mute == 1) {
            mapCProgressAddress[device.address]?.let {
                it.setProgress(0f)
            }
            return
        }

        Log.d(TAG, "mapRunningBar=" + mapRunningBar +
            " ,mapCProgressAddress=" + mapCProgressAddress)
        // Checking and inserting under one lock keeps two updates for the same address from both
        // starting a coroutine. If the bar vanished between the checks, the elvis return leaves
        // the set unchanged.
        synchronized(mapRunningBar) {
            if (mapRunningBar.containsKey(device.address)) return
            mapRunningBar[device.address] = mapCProgressAddress[device.address] ?: return
        }

        // The loop runs off the main thread and switches to Main for each bar write.
        launch(Dispatchers.IO) {
            runVolCoroutine(device)
        }
    }

    /**
     * Animates the bar over 20 counts. Count 0 resets the bar to 0 and moves on without waiting.
     * Counts 1 to 19 set it to step times a factor chosen by step % 5, then wait 13 ms, about 247
     * ms in all. The height depends only on the step, not on any level in the device. It also
     * jumps rather than rising smoothly: step 14 gives 0.39 × 14 = 5.46, step 15 gives 0.2 × 15 =
     * 3.0, and step 19 gives 7.41.
     */
    private suspend fun runVolCoroutine(device: SysMeshTxDevice) {
        var count = 0
        while (count < 20) {
            // Stops early when initDeviceUi has cleared the map or no longer shows this address.
            // After the loop ends or breaks, the address is released from mapRunningBar so a later
            // update can start a new animation.
            if (mapCProgressAddress.isEmpty()) break
            if (mapCProgressAddress.contains(device.address)) {
                if (count == 0) {
                    withContext(Dispatchers.Main) {
                        mapCProgressAddress[device.address]?.let {
                            it.setProgress(0f)
                        }
                    }
                    count++
                    continue
                }
                val step = count
                withContext(Dispatchers.Main) {
                    mapCProgressAddress[device.address]?.let {
                        it.setProgress(when (step % 5) {
                            0 -> 0.2f * step
                            1 -> 0.25f * step
                            2 -> 0.3f * step
                            3 -> 0.35f * step
                            else -> {
                                0.39f * step
                            }
                        })
                    }
                }
            } else {
                break
            }
            count++
            delay(13)
        }
        mapRunningBar.remove(device.address)
    }

    /**
     * Rebuilds the whole screen from SaraSystemK9DeviceManager.currentDevice and returns at once
     * when that is null. Only a receiver as the current device updates currRxDevice and matches
     * transmitters. Otherwise both panels are drawn from the previous receiver with no matched
     * transmitter. It writes views and LiveData values directly, so it must run on the main
     * thread.
     */
    fun initDeviceUi() {
        // 先把活跃的Tx设备找到
        val currentDevice = SaraSystemK9DeviceManager.currentDevice ?: return
        LogUtil.d(
            "Nickel", "SystemRxDetailFragment initDeviceUi device.frequencyBrandIndex = ${currentDevice.frequencyBrandIndex}"
        )
        var mTx1: SysMeshTxDevice? = null
        var mTx2: SysMeshTxDevice? = null
        if (currentDevice is SysMeshRxDevice) {
            currRxDevice = currentDevice
            Log.d(TAG, "tx1Info = ${GsonUtils.toJson(currentDevice.tx1Info)},tx2Info = ${GsonUtils.toJson(currentDevice.tx2Info)}")
            // sleep holds the minutes remaining. Any positive value is shown as, for example,
            // "15min" and switches the screen to the sleeping state; 0 or less clears that state.
            if (currentDevice.sleep > 0) {
                binding.tvRemainTime.text = "${currentDevice.sleep}min"
                mDetailDeviceRxVM.isRxSleep.value = true
            } else {
                mDetailDeviceRxVM.isRxSleep.value = false
            }
            // The model line joins the trimmed deviceName and the MAC with a slash. The alias name
            // is also posted across processes on the DEVICE_UPDATE_ALIAS_NAME bus on every redraw.
            mDetailDeviceRxVM.rxDeviceName.value = currentDevice.deviceAliasName
            LiveEventBus.get<String>("DEVICE_UPDATE_ALIAS_NAME")
                .postAcrossProcess(currentDevice.deviceAliasName)
            mDetailDeviceRxVM.rxDeviceModel.value = "${currentDevice.deviceName.trim()}/${currentDevice.mac}"
            // The signal icon uses the RSSI of the BLE connected device, not a receiver field,
            // with -200 when nothing is connected.
            val rssi = BleConnectManager.connectDevice?.let {
                it.rssi
            } ?: -200
            // charge == 1 replaces the battery level with the OutPower constant before the icon
            // lookup; the transmitter panels below use the same rule.
            val battery = if (currentDevice.charge == 1) {
                SaraSystemK9StateUtils.OutPower
            } else {
                currentDevice.battery
            }
            val resId = SaraSystemK9StateUtils.getBatteryLevel(battery)
            binding.ivRxPower.setImageResource(resId)
            binding.ivRxSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))
            // Labels come from getChannelModel with channel type 0 and 1, so a model of 0 reads
            // RX1 on the first row and RX2 on the second.
            mDetailDeviceRxVM.tx1OutPutModel.value = getChannelModel(0, currentDevice.channel1OutModel)
            mDetailDeviceRxVM.tx2OutPutModel.value = getChannelModel(1, currentDevice.channel2OutModel)
            // A transmitter becomes tx1 or tx2 only when it is online, its MAC equals the stored
            // MAC, it is a SysMeshTxDevice, and its frequency equals the stored frequency exactly
            // (float ==). If several match, the last one in the list wins.
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                if (device.isOnLine && device.mac == currentDevice.tx1Mac && device is SysMeshTxDevice && device.frequency == currentDevice.tx1Frequency) {
                    mTx1Device = device
                    mTx1 = device
                }
                if (device.isOnLine && device.mac == currentDevice.tx2Mac && device is SysMeshTxDevice && device.frequency == currentDevice.tx2Frequency) {
                    mTx2 = device
                    mTx2Device = device
                }
                Log.d(TAG, "")
            }
        }
        // Cleared before refilling, so only transmitters matched in this pass keep a bar. A
        // running animation for an address that was dropped stops at its next check.
        mapCProgressAddress.clear()
        currRxDevice?.let {
            binding.viewRxTx1.root.visibility = View.VISIBLE
            // Without a matched transmitter, the panel stays visible with the title K9TX and an
            // empty model line.
            binding.viewRxTx1.tvTitleTx.text = mTx1?.deviceAliasName ?: "K9TX"
            // The model line reads K9XTX/ or K9TX/ followed by the MAC stored on the receiver, not
            // the transmitter's own field.
            binding.viewRxTx1.tvDeviceModelTx.text = mTx1?.let { tx ->
                if (tx.deviceType == SysContant.TYPE_XTX) {
                    "K9XTX/${it.tx1Mac}"
                } else {
                    "K9TX/${it.tx1Mac}"
                }
            } ?: ""
            binding.viewRxTx1.line1.visibility = if (mTx1 != null) View.VISIBLE else View.GONE
            // The text is set only inside the branch that returns VISIBLE. An unmatched panel
            // keeps its old text but hides it.
            binding.viewRxTx1.tvTimecodeModel.visibility = if (mTx1 != null) {
                binding.viewRxTx1.tvTimecodeModel.text =
                    Application.context.getString(SaraSystemK9StateUtils.getTimeCodeModel(mTx1!!.timeCodeModel))
                View.VISIBLE
            } else {
                View.GONE
            }
            LogUtil.d(
                "RxDetailTx",
                "initDeviceUi currRxDevice.mac = ${it.mac} tx1Device = $mTx1 it.tx1Info = ${it.tx1Info} it.tx1Signal = ${it.tx1Signal}"
            )
            if (mTx1 == null) {
                binding.viewRxTx1.ivSignal.visibility = View.INVISIBLE
            } else {
                binding.viewRxTx1.ivSignal.setImageResource(
                    SaraSystemK9StateUtils.getUHFSignalDrawId(it.tx1Signal)
                )
                binding.viewRxTx1.ivSignal.visibility = View.VISIBLE
            }
            // Uses the same charge rule as the receiver's battery icon, applied to the matched
            // transmitter.
            binding.viewRxTx1.ivPower.visibility = if (mTx1 != null) {
                val battery = if (mTx1.charge == 1) {
                    SaraSystemK9StateUtils.OutPower
                } else {
                    mTx1.battery
                }
                val resId = SaraSystemK9StateUtils.getBatteryLevel(battery)
                binding.viewRxTx1.ivPower.setImageResource(resId)
                View.VISIBLE
            } else {
                View.GONE
            }
            // Rows 2 to 5 (frame rate, input, record mode) are shown only for a matched
            // transmitter. Otherwise they are hidden and their texts emptied.
            if (mTx1 != null) {
                Log.d(
                    TAG,
                    "initDeviceUi tx1Device=${GsonUtils.toJson(mTx1)},frequency=${mTx1.frequency}," + "tx1Frequency=${it.tx1Frequency}"
                )
                binding.viewRxTx1.line2.visibility = View.VISIBLE
                binding.viewRxTx1.line3.visibility = View.VISIBLE
                binding.viewRxTx1.line4.visibility = View.VISIBLE
                binding.viewRxTx1.line5.visibility = View.VISIBLE
                // frameRateIndex must be a valid index into frameArrays, or this line throws.
                val frameRate = frameArrays[mTx1.frameRateIndex]
                binding.viewRxTx1.tvFrameTx.text = if (frameRate.contains("DF")) {
                    frameRate
                } else {
                    frameRate
                }
                // XTX transmitters map inputModel 0 to 4 to five labels and any other value to
                // Mic-24v. Other transmitters map 0 and 1 to mic labels and show line input for
                // anything else. For example, inputModel 4 reads Mic-12v on an XTX but line input
                // on a TX.
                if (mTx1.deviceType == SysContant.TYPE_XTX) {
                    binding.viewRxTx1.tvInputLineTx.text = when (mTx1.inputModel) {
                        0 -> "Mic-3v"
                        1 -> "Mic-5v"
                        2 -> "Mic-48v"
                        3 -> getString(R.string.line_input)
                        4 -> "Mic-12v"
                        else -> "Mic-24v"
                    }
                } else {
                    binding.viewRxTx1.tvInputLineTx.text = when (mTx1.inputModel) {
                        0 -> "Mic-3v"
                        1 -> "Mic-5v"
                        else -> getString(R.string.line_input)
                    }
                }
                // 0 maps to always recording, 1 to recording by handle, and any other value to
                // sync.
                binding.viewRxTx1.tvRecordModelTx.text = when (mTx1.recordModel) {
                    0 -> getString(R.string.common_record_always)
                    1 -> getString(R.string.common_record_by_handle)
                    else -> getString(R.string.common_record_by_sync)
                }
                // Registers this panel's bar under the transmitter's mesh address, so
                // txUpdateVolWave updates for that address animate here.
                mapCProgressAddress[mTx1.address] = binding.viewRxTx1.cprogressTx
            } else {
                binding.viewRxTx1.line2.visibility = View.GONE
                binding.viewRxTx1.line3.visibility = View.GONE
                binding.viewRxTx1.line4.visibility = View.GONE
                binding.viewRxTx1.line5.visibility = View.GONE
                binding.viewRxTx1.tvFrameTx.text = ""
                binding.viewRxTx1.tvInputLineTx.text = ""
                binding.viewRxTx1.tvRecordModelTx.text = ""
            }
            // A zero tx1Frequency leaves the frequency text as it was. Version 2 receivers show a
            // converted value: the stored MHz times 10, rounded (650.5 gives 6505), passed through
            // japanConsumptionFrequencyIntToFloat and printed with three decimals. Other receivers
            // print the raw float, for example 650.5MHz.
            if (!SpecialCountryVersionGetDeviceBandInfoUtils.floatEquals(
                    it.tx1Frequency,
                    0.0f
                )
            ) {
                if (it.mSpecialCountryVersion == 2) {
                    val tx1Frequency = (it.tx1Frequency * 1000 * 1.0f) / 100
                    val japanConsumptionFrequencyIntToFloat = 
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                            tx1Frequency.roundToInt()
                        )
                    binding.viewRxTx1.tvFrequencyValue.text = String.format(
                        "%.03f",
                        japanConsumptionFrequencyIntToFloat
                    ) + "MHz"
                } else {
                    binding.viewRxTx1.tvFrequencyValue.text = "${it.tx1Frequency}MHz"
                }
            }

            // The gain bar covers 0 to 30 in 30 steps. Displayed dB is progress minus 20, so the
            // range is -20 dB to +10 dB.
            binding.balanceTxSeek1.setMin(0)
            binding.balanceTxSeek1.setMax(30)
            binding.balanceTxSeek1.setSectionCount(30)
            // Skipped while the thumb is held, so a redraw does not move the bar under the user's
            // finger.
            if (!binding.balanceTxSeek1.isThumbOnDragging) {
                val gain = it.channel1Gain - 20
                binding.balanceTxSeek1.progress = it.channel1Gain
                // Formats the gain with a sign and two digits: 0 gives 00dB, -15 gives -15dB and 3
                // gives +03dB.
                binding.tvGain1.text = if (gain == 0) {
                    "00dB"
                } else if (gain.toString().contains("-")) {
                    "-${abs(gain).toString().padStart(2, '0')}dB"
                } else {
                    "+${gain.toString().padStart(2, '0')}dB"
                }
            }
            // Kept in the field so a later colour pick on tx2 resends this value.
            tx1Color = it.tx1Color
            setTxTextAndBgColor(
                binding.viewRxTx1.cvContent,
                binding.viewRxTx1.tvTitleTx,
                binding.viewRxTx1.tvFrequencyValue,
                binding.viewRxTx1.ivTitle,
                it.tx1Color
            )
        }
        // Same steps as the tx1 panel, except that bar 2's scale depends on channel2OutModel.
        currRxDevice?.let { it ->
            binding.viewRxTx2.root.visibility = View.VISIBLE
            binding.viewRxTx2.tvTitleTx.text = mTx2?.deviceAliasName ?: "K9TX"
            binding.viewRxTx2.tvDeviceModelTx.text = mTx2?.let { tx ->
                if (tx.deviceType == SysContant.TYPE_XTX) {
                    "K9XTX/${it.tx2Mac}"
                } else {
                    "K9TX/${it.tx2Mac}"
                }
            } ?: ""
            binding.viewRxTx2.line1.visibility = if (mTx2 != null) View.VISIBLE else View.GONE
            binding.viewRxTx2.tvTimecodeModel.visibility = if (mTx2 != null) {
                binding.viewRxTx2.tvTimecodeModel.text =
                    Application.context.getString(SaraSystemK9StateUtils.getTimeCodeModel(mTx2.timeCodeModel))
                View.VISIBLE
            } else {
                View.GONE
            }
            LogUtil.d(
                "RxDetailTx",
                "initDeviceUi currRxDevice.mac = ${it.mac} tx2Device = $mTx2 it.tx2Info = ${it.tx2Info} it.tx2Signal = ${it.tx2Signal}"
            )
            if (mTx2 == null) {
                binding.viewRxTx2.ivSignal.visibility = View.INVISIBLE
            } else {
                binding.viewRxTx2.ivSignal.setImageResource(
                    SaraSystemK9StateUtils.getUHFSignalDrawId(it.tx2Signal)
                )
                binding.viewRxTx2.ivSignal.visibility = View.VISIBLE
            }
            binding.viewRxTx2.ivPower.visibility = if (mTx2 != null) {
                val battery = if (mTx2.charge == 1) {
                    SaraSystemK9StateUtils.OutPower
                } else {
                    mTx2.battery
                }
                val resId = SaraSystemK9StateUtils.getBatteryLevel(battery)
                binding.viewRxTx2.ivPower.setImageResource(resId)
                View.VISIBLE
            } else {
                View.GONE
            }
            if (mTx2 != null) {
                Log.d(
                    TAG,
                    "initDeviceUi tx2Device=${GsonUtils.toJson(mTx2)},frequency=${mTx2.frequency}," +
                        "tx2Frequency=${it.tx2Frequency}"
                )
                binding.viewRxTx2.line2.visibility = View.VISIBLE
                binding.viewRxTx2.line3.visibility = View.VISIBLE
                binding.viewRxTx2.line4.visibility = View.VISIBLE
                binding.viewRxTx2.line5.visibility = View.VISIBLE
                val frameRate = frameArrays[mTx2.frameRateIndex]
                binding.viewRxTx2.tvFrameTx.text = if (frameRate.contains("DF")) {
                    frameRate
                } else {
                    frameRate
                }
                if (mTx2.deviceType == SysContant.TYPE_XTX) {
                    binding.viewRxTx2.tvInputLineTx.text = when (mTx2.inputModel) {
                        0 -> "Mic-3v"
                        1 -> "Mic-5v"
                        2 -> "Mic-48v"
                        3 -> getString(R.string.line_input)
                        4 -> "Mic-12v"
                        else -> "Mic-24v"
                    }
                } else {
                    binding.viewRxTx2.tvInputLineTx.text = when (mTx2.inputModel) {
                        0 -> "Mic-3v"
                        1 -> "Mic-5v"
                        else -> getString(R.string.line_input)
                    }
                }
                binding.viewRxTx2.tvRecordModelTx.text = when (mTx2.recordModel) {
                    0 -> getString(R.string.common_record_always)
                    1 -> getString(R.string.common_record_by_handle)
                    else -> getString(R.string.common_record_by_sync)
                }
                mapCProgressAddress[mTx2.address] = binding.viewRxTx2.cprogressTx
            } else {
                binding.viewRxTx2.line2.visibility = View.GONE
                binding.viewRxTx2.line3.visibility = View.GONE
                binding.viewRxTx2.line4.visibility = View.GONE
                binding.viewRxTx2.line5.visibility = View.GONE
                binding.viewRxTx2.tvFrameTx.text = ""
                binding.viewRxTx2.tvInputLineTx.text = ""
                binding.viewRxTx2.tvRecordModelTx.text = ""
            }
            // Same zero check and version 2 conversion as tx1, applied to tx2Frequency.
            if (!SpecialCountryVersionGetDeviceBandInfoUtils.floatEquals(
                    it.tx2Frequency,
                    0.0f
                )
            ) {
                if (it.mSpecialCountryVersion == 2) {
                    val tx2Frequency = (it.tx2Frequency * 1000 * 1.0f) / 100
                    val japanConsumptionFrequencyIntToFloat =
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                            tx2Frequency.roundToInt()
                        )
                    binding.viewRxTx2.tvFrequencyValue.text = String.format(
                        "%.03f",
                        japanConsumptionFrequencyIntToFloat
                    ) + "MHz"
                } else {
                    binding.viewRxTx2.tvFrequencyValue.text =
                        "${it.tx2Frequency}MHz"
                }
            }
            // Output model 2 (MONITOR) turns bar 2 into a listener volume from 1 to 12 in 11
            // steps. The device holds 0 to 11 and the screen shows it plus one, so a
            // channel2ListenerVol of 5 shows and positions 6.
            if (it.channel2OutModel == 2) {
                binding.balanceTxSeek2.setRange(1, 12, 11)
                if (!binding.balanceTxSeek2.isThumbOnDragging) {
                    val listenerVol = it.channel2ListenerVol + 1
                    binding.tvGain2.text = listenerVol.toString()
                    binding.balanceTxSeek2.progress = listenerVol
                    Log.d(
                        TAG,
                        "channel2ListenerVol=${it.channel2ListenerVol},listenerVol=$listenerVol"
                    )
                }
            } else {
                // Any other model uses the same 0 to 30 gain scale as bar 1, with the same dB
                // formatting.
                binding.balanceTxSeek2.setRange(0, 30, 30)
                if (!binding.balanceTxSeek2.isThumbOnDragging) {
                    val gain2 = it.channel2Gain - 20
                    binding.balanceTxSeek2.progress = it.channel2Gain
                    binding.tvGain2.text = if (gain2 == 0) {
                        "00dB"
                    } else if (gain2.toString().contains("-")) {
                        "-${abs(gain2).toString().padStart(2, '0')}dB"
                    } else {
                        "+${gain2.toString().padStart(2, '0')}dB"
                    }
                    Log.d(TAG, "channel2Gain=${it.channel2Gain},gain2=$gain2")
                }
            }
            Log.d(TAG, "tx2Color=${it.tx2Color}")
            // Kept in the field so a later colour pick on tx1 resends this value.
            tx2Color = it.tx2Color
            setTxTextAndBgColor(
                binding.viewRxTx2.cvContent,
                binding.viewRxTx2.tvTitleTx,
                binding.viewRxTx2.tvFrequencyValue,
                binding.viewRxTx2.ivTitle,
                it.tx2Color
            )
        }
    }

    /**
     * Wires device callbacks and every control; initView calls it once. For each gain bar, both
     * the drag listener and getProgressOnFinally call the send method, while onProgressChanged
     * only updates the label.
     */
    fun setListener() {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        binding.ivRxEdit.setOnClickListener {
            showRenameDialog()
        }
        // Sends the bar value through sendTxSeek1, which caps it and stores it on the receiver.
        binding.balanceTxSeek1.setDragListener { progress ->
            sendTxSeek1(progress)
        }
        binding.balanceTxSeek1.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Log.d(TAG, "fromUser1=$fromUser")
                // Only user moves relabel here. Progress set by initDeviceUi already sets its own
                // text.
                if (fromUser) {
                    Log.d(TAG, "progress1=$progress")
                    val gain = progress - 20
                    binding.tvGain1.text = if (gain == 0) {
                        "00dB"
                    } else if (gain.toString().contains("-")) {
                        "-${abs(gain).toString().padStart(2, '0')}dB"
                    } else {
                        "+${gain.toString().padStart(2, '0')}dB"
                    }
                }
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Log.d(TAG, "getProgressOnFinally 1 fromUser = $fromUser,progress= $progress")
                // Programmatic changes (fromUser false) are not sent, so the redraw that follows a
                // send does not echo another command.
                if(fromUser){
                    this@SystemRXDetailFragment.launch {
                        progressOnFinallyCoroutine1(progress)
                    }
                }
            }

        })

        // Sends through sendTxSeek2, which interprets the value by the current output model.
        binding.balanceTxSeek2.setDragListener { progress ->
            sendTxSeek2(progress)
        }

        binding.balanceTxSeek2.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Log.d(TAG, "fromUser2=$fromUser")
                if (fromUser) {
                    Log.d(TAG, "onProgressChanged progress2=$progress")
                    currRxDevice?.let {
                        // The label follows the current mode: the raw bar value in monitor mode,
                        // dB otherwise.
                        if (it.channel2OutModel == 2) {
                            binding.tvGain2.text = progress.toString()
                        } else {
                            val gain = progress - 20
                            binding.tvGain2.text = if (gain == 0) {
                                "00dB"
                            } else if (gain.toString().contains("-")) {
                                "-${abs(gain).toString().padStart(2, '0')}dB"
                            } else {
                                "+${gain.toString().padStart(2, '0')}dB"
                            }
                        }
                    }
                }
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ){
                Log.d(TAG, "getProgressOnFinally 2 fromUser = $fromUser,progress= $progress")
                // Same rule as bar 1: only a user-made change is sent.
                if(fromUser){
                    Log.d(
                        TAG,
                        "onProgressChanged getProgressOnFinally = $progress"
                    )
                    this@SystemRXDetailFragment.launch {
                        progressOnFinallyCoroutine2(progress)
                    }
                }
            }
        })

        // The picker opens only when a receiver is loaded. Type 0 or 1 later tells
        // setDeviceFrequency which channel to change.
        binding.viewRxTx1.tvFrequencyValue.setOnClickListener {
            currRxDevice?.let {
                showFrequencyDialog(
                    binding.viewRxTx1.tvFrequencyValue,
                    binding.viewRxTx1.frequencyPopShowV,
                    0,
                    it.tx1Frequency
                )
            }
        }
        binding.viewRxTx2.tvFrequencyValue.setOnClickListener {
            currRxDevice?.let {
                showFrequencyDialog(
                    binding.viewRxTx2.tvFrequencyValue,
                    binding.viewRxTx2.frequencyPopShowV,
                    1,
                    it.tx2Frequency
                )
            }
        }
        // TYPE_1 and TYPE_2 decide which channel's stored model, menu list and command are used.
        binding.llSelectDevice1.setOnClickListener {
            if (currRxDevice != null) {
                showSelectChannelModelScrollPop(
                    binding.llSelectDevice1,
                    SelectOutChannelModelScrollPopWindow.TYPE_1
                )
            }
        }
        binding.llSelectDevice2.setOnClickListener {
            if (currRxDevice != null) {
                showSelectChannelModelScrollPop(
                    binding.llSelectDevice2,
                    SelectOutChannelModelScrollPopWindow.TYPE_2
                )
            }
        }

        // Tapping a panel title opens the colour menu. Index 0 is tx1 and 1 is tx2.
        binding.viewRxTx1.tvTitleTx.setOnClickListener {
            showSelectColorPop(binding.viewRxTx1.tvTitleTx, 0)
        }

        binding.viewRxTx2.tvTitleTx.setOnClickListener {
            showSelectColorPop(binding.viewRxTx2.tvTitleTx, 1)
        }
    }

    /**
     * Runs inside the coroutine launched by getProgressOnFinally; the send it calls is not
     * suspending.
     */
    private fun progressOnFinallyCoroutine1(progress: Int) {
        sendTxSeek1(progress)
    }

    private fun progressOnFinallyCoroutine2(progress: Int) {
        sendTxSeek2(progress)
    }

    /**
     * Caps the value at 30, stores it as channel1Gain and sends it as one byte. For example, 23
     * goes out as 0x17 and shows as +03dB.
     */
    fun sendTxSeek1(progress: Int) {
        currRxDevice?.let {
            var pro = progress
            if (pro > 30) {
                pro = 30
            }
            it.channel1Gain = pro
            sendMessageWithRetry(
                messageArray = arrayOf(
                    BleMessageManager2.createUserMessage(
                        deviceSerial = it.address,
                        commandName = RxMeshCommand.channel1Gain,
                        commandSerial = null,
                        dataCommand = byteArrayOf(pro.toByte())
                    )
                )
            )
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                Log.d(TAG, "contains currRxDevice")
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                SaraSystemK9DeviceManager.systemDeviceList[index] = it
                SaraSystemK9DeviceManager.updateSingleDevice(
                    device = it as SaraSystemBaseK9Device,
                    type = SysContant.TYPE_RX,
                    code = RxMeshCommand.channel1Gain,
                    dataArray = byteArrayOf()
                )
            }
        }
    }

    /**
     * In monitor mode (channel2OutModel 2), the 1 to 12 bar value is lowered by one before it is
     * stored and sent, so 7 goes out as 6 and shows as 7. Otherwise the value is capped at 30 and
     * stored as channel2Gain. The command code follows the mode, so the write-back reports the
     * same code that was sent.
     */
    fun sendTxSeek2(progress: Int) {
        currRxDevice?.let {
            var pro = progress
            val meshCode: Int
            if (it.channel2OutModel == 2) {
                pro -= 1
                it.channel2ListenerVol = pro
                binding.tvGain2.text = progress.toString()
                meshCode = RxMeshCommand.rxChannel2ListenerVol
            } else {
                pro = if (progress > 30) {
                    30
                } else {
                    progress
                }
                it.channel2Gain = pro
                val gain = progress - 20
                binding.tvGain2.text = if (gain.toString().contains("-")) {
                    "-${abs(gain).toString().padStart(2, '0')}dB"
                } else {
                    "+${gain.toString().padStart(2, '0')}dB"
                }
                meshCode = RxMeshCommand.channel2Gain
            }

            sendMessageWithRetry(
                messageArray = arrayOf(
                    BleMessageManager2.createUserMessage(
                        deviceSerial = it.address,
                        commandName = meshCode,
                        commandSerial = null,
                        dataCommand = byteArrayOf(pro.toByte())
                    )
                )
            )
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                Log.d(TAG, "contains currRxDevice")
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                SaraSystemK9DeviceManager.systemDeviceList[index] = it
                SaraSystemK9DeviceManager.updateSingleDevice(
                    device = it as SaraSystemBaseK9Device,
                    type = SysContant.TYPE_RX,
                    code = meshCode,
                    dataArray = byteArrayOf()
                )
            }
        }
    }

    /**
     * Hides the keyboard for the window that holds this fragment's root view.
     */
    fun hideSoftKeyBoard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * The event is attached after show(). On completion, the loading dialog appears. A coroutine
     * then sets the view-model name, dismisses the dialog, and passes the name and the dialog,
     * wrapped in a Ref.ObjectRef holder, to completeRename.
     */
    fun showRenameDialog() {
        val deviceType = getString(R.string.common_re_name)
        val prompt = getString(R.string.common_re_name_subtitle)
        val renameDialog = SysDeviceRenameDialog(binding.root.context, deviceType, prompt)
        renameDialog.show()
        renameDialog.event = object : BaseRenameDialog.Event {
            override fun onComplete(text: String) {
                showBaseLoadingDialog()
                Log.d(TAG, "onComplete1 text=$text")
                this@SystemRXDetailFragment.launch {
                    renameCoroutine(text, renameDialog)
                    completeRename(text, Ref.ObjectRef<SysDeviceRenameDialog>().apply { element = renameDialog })
                }
            }
        }
    }

    /**
     * Only updates the shown name and closes the dialog; nothing is sent to a device here.
     */
    private fun renameCoroutine(text: String, dialog: SysDeviceRenameDialog) {
        mDetailDeviceRxVM.rxDeviceName.value = text
        dialog.dismiss()
    }

    /**
     * Encodes the name with Kotlin's default UTF-8 and pads it with zero bytes to at least 5
     * bytes; longer names come back unshortened. For example, "ab" gives 61 62 00 00 00.
     */
    fun nameHexToByte(name: String): ByteArray {
        var nameBytes = name.toByteArray()
        if (nameBytes.size < 5) {
            val differenceVal = 5 - nameBytes.size
            for (i in 0 until (differenceVal)) {
                nameBytes += 0.toByte()
            }
        }
        Log.d(TAG, "nameHexToByte nameByte=${MeshParserUtils.bytesToHex(nameBytes, false)}")
        return nameBytes
    }

    /**
     * The menu currently open. Each call builds a new one, and the dismiss listener clears the
     * reference.
     */
    private var outModelScrollSelectPopupWindow: SelectOutChannelModelScrollPopWindow? = null
    /**
     * Preselects the row whose label equals getChannelModel for the channel's stored model. When
     * indexOf finds no match and returns -1, the first row is used.
     */
    private fun showSelectChannelModelScrollPop(view: View, type: Int) {
        outModelScrollSelectPopupWindow = SelectOutChannelModelScrollPopWindow(requireContext(), type)
        var selectIndex = 0
        currRxDevice?.let {
            if (type == SelectOutChannelModelScrollPopWindow.TYPE_1) {
                selectIndex =
                    SelectOutChannelModelScrollPopWindow.DATA_LIST_TYPE1
                        .indexOf(getChannelModel(0, it.channel1OutModel))
                if (selectIndex == -1) selectIndex = 0
            } else {
                selectIndex =
                    SelectOutChannelModelScrollPopWindow.DATA_LIST_TYPE2
                        .indexOf(getChannelModel(1, it.channel2OutModel))
                if (selectIndex == -1) selectIndex = 0
            }
        }
        outModelScrollSelectPopupWindow?.let {
            it.setSelectModel(selectIndex)
        }
        outModelScrollSelectPopupWindow?.event = object : SelectOutChannelModelScrollPopWindow.Event {
            // position is both the stored output model and the byte sent, so the menu order must
            // match the model numbers 0, 1 and 2. On tx2, choosing 2 switches bar 2 to the 1 to 12
            // listener scale at once, the same ranges initDeviceUi uses.
            override fun onSelectResult(position: Int) {
                currRxDevice?.let {
                    val commandId: Int
                    if (type == SelectOutChannelModelScrollPopWindow.TYPE_1) {
                        mDetailDeviceRxVM.tx1OutPutModel.value = getChannelModel(0, position)
                        it.channel1OutModel = position
                        commandId = RxMeshCommand.channel1OutModel
                    } else {
                        mDetailDeviceRxVM.tx2OutPutModel.value = getChannelModel(1, position)
                        it.channel2OutModel = position
                        commandId = RxMeshCommand.channel2OutModel
                        if (position == 2) {
                            binding.balanceTxSeek2.setRange(1, 12, 11)
                            binding.tvGain2.text = (it.channel2ListenerVol + 1).toString()
                        } else {
                            binding.balanceTxSeek2.setRange(0, 30, 30)
                            val gain = it.channel2Gain - 20
                            binding.tvGain2.text = if (gain == 0) {
                                "00 dB"
                            } else if (gain.toString().contains("-")) {
                                "-${
                                    abs(gain).toString().padStart(2, '0')
                                }dB"
                            } else {
                                "+${
                                    gain.toString().padStart(2, '0')
                                }dB"
                            }
                        }
                    }

                    // Sends one byte holding the chosen position, then writes back under that
                    // channel's command code.
                    sendMessageWithRetry(
                        messageArray = arrayOf(
                            BleMessageManager2.createUserMessage(
                                deviceSerial = it.address,
                                commandName = commandId,
                                commandSerial = null,
                                dataCommand = byteArrayOf(position.toByte())
                            )
                        )
                    )
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                        Log.d(TAG, "contains currRxDevice")
                        val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                        SaraSystemK9DeviceManager.systemDeviceList[index] = it
                        SaraSystemK9DeviceManager.updateSingleDevice(
                            device = it as SaraSystemBaseK9Device,
                            type = SysContant.TYPE_RX,
                            code = commandId,
                            dataArray = byteArrayOf()
                        )
                    }
                }

            }
        }
        outModelScrollSelectPopupWindow?.setOnDismissListener {
            outModelScrollSelectPopupWindow = null
        }
        // Shown below the tapped row, offset 75 dp right and 13 dp down.
        outModelScrollSelectPopupWindow?.setWidth(requireContext())
        outModelScrollSelectPopupWindow?.showAsDropDown(
            view, UIUtils.dp2px(requireContext(), 75f).toInt(),
            UIUtils.dp2px(requireContext(), 13f).toInt(), 0
        )
    }

    /**
     * index 0: tx1    1:tx2
     */
    fun showSelectColorPop(view: View, index: Int) {
        // The shared popup gets a fresh event on each opening, capturing this index. A pick
        // updates the chosen panel's field and the device colour, repaints the panel, then sends
        // colorType with both colour bytes, tx1 first.
        selectTxColorPopWindow.event = object : SelectTxColorPopWindow.Event {
            override fun onSelectResult(position: Int) {
                currRxDevice?.let {
                    if (index == 0) {
                        tx1Color = position
                        it.tx1Color = position
                        setTxTextAndBgColor(
                            binding.viewRxTx1.cvContent,
                            binding.viewRxTx1.tvTitleTx,
                            binding.viewRxTx1.tvFrequencyValue,
                            binding.viewRxTx1.ivTitle,
                            tx1Color
                        )
                    } else {
                        tx2Color = position
                        it.tx2Color = position
                        setTxTextAndBgColor(
                            binding.viewRxTx2.cvContent,
                            binding.viewRxTx2.tvTitleTx,
                            binding.viewRxTx2.tvFrequencyValue,
                            binding.viewRxTx2.ivTitle,
                            tx2Color
                        )
                    }

                    // Both fields go out together, so the panel not picked keeps the value
                    // initDeviceUi last loaded into its field.
                    sendMessageWithRetry(
                        messageArray = arrayOf(
                            BleMessageManager2.createUserMessage(
                                deviceSerial = it.address,
                                commandName = RxMeshCommand.colorType,
                                commandSerial = null,
                                dataCommand = byteArrayOf(tx1Color.toByte(), tx2Color.toByte())
                            )
                        )
                    )
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                        Log.d(TAG, "contains currRxDevice")
                        val deviceIndex = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                        SaraSystemK9DeviceManager.systemDeviceList[deviceIndex] = it
                        SaraSystemK9DeviceManager.updateSingleDevice(
                            device = it as SaraSystemBaseK9Device,
                            type = SysContant.TYPE_RX,
                            code = RxMeshCommand.colorType,
                            dataArray = byteArrayOf()
                        )
                    }
                }
            }
        }



        // The popup takes half the screen width and drops 10 dp below the title.
        val screenWidth = CommonUtils.getScreenWidth()
        selectTxColorPopWindow.setPopWidth(screenWidth / 2)
        selectTxColorPopWindow.showAsDropDown(
            view,
            UIUtils.dp2px(requireContext(), 0f).toInt(),
            UIUtils.dp2px(requireContext(), 10f).toInt(),
            0
        )
        Log.d(
            TAG,
            "showSelectColorPop width=$screenWidth, root.width=${
                selectTxColorPopWindow.binding.root.width
            },clParent.width=${
                selectTxColorPopWindow.binding.clContent.width
            }"
        )
    }

    /**
     * Builds the selectable frequency labels, shows a picker under showView, preselects the
     * current frequency and sets the picker's range by country version. type 0 means tx1 and 1
     * means tx2, and frequency is that channel's stored value.
     */
    private fun showFrequencyDialog(
        frequencyView: TextView, showView: View, type: Int, frequency: Float
    ) {
        val frequencyList: MutableList<String> = ArrayList()
        var frequencyBandIndex = -1
        var specialVersion = 0
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshRxDevice) {
            frequencyBandIndex = currDevice.frequencyBrandIndex
            mBandRange = DeviceGetAttrsUtils.getFrequencyBandByIndex(frequencyBandIndex)
            specialVersion = currDevice.mSpecialCountryVersion
            // Version 1 lists the Japan broadcast frequencies for the band with one decimal.
            // Version 2 lists the Japan consumption frequencies with three decimals. Any other
            // value uses mBandRange. Locale.US keeps a dot as the separator, so onSelectResult can
            // parse the labels back with toFloat.
            when (specialVersion) {
                1 -> {
                    val mJapanBroadcastFrequencyList =
                        SpecialCountryVersionGetDeviceBandInfoUtils.getJapanBroadcastFrequencyList(
                            frequencyBandIndex
                        )
                    if (!mJapanBroadcastFrequencyList.isEmpty()) {
                        for (tempFloat in mJapanBroadcastFrequencyList) {
                            val japanConsumptionFrequencyStr = String.format(Locale.US,
                                "%.01f",
                                tempFloat.toFloat()
                            ) + "MHz"
                            if (!frequencyList.contains(
                                    japanConsumptionFrequencyStr
                                )
                            ) frequencyList.add(japanConsumptionFrequencyStr)
                        }
                    }
                }

                2 -> {
                    val mJapanConsumptionFrequencyList =
                        SpecialCountryVersionGetDeviceBandInfoUtils.getJapanConsumptionFrequencyList()
                    if (!mJapanConsumptionFrequencyList.isEmpty()) {
                        for (tempFloat in mJapanConsumptionFrequencyList) {
                            val japanConsumptionFrequencyStr = String.format(Locale.US,
                                "%.03f",
                                tempFloat.toFloat()
                            ) + "MHz"
                            if (!frequencyList.contains(
                                    japanConsumptionFrequencyStr
                                )
                            ) frequencyList.add(japanConsumptionFrequencyStr)
                        }
                    }
                }

                else -> {
                    // {0, 0} means no band limit: every frequencyArray entry is listed, formatted
                    // with Float.toString, for example 650.5MHz.
                    if (mBandRange[0] == 0 && mBandRange[1] == 0) {
                        for (temp in DeviceGetAttrsUtils.frequencyArray) {
                            val ss = temp.toFloat().toString() + "MHz"
                            if (!frequencyList.contains(ss)) {
                                frequencyList.add(ss)
                            }
                        }
                    } else if (mBandRange[0] == 6300 && mBandRange[1] == 6980) {
                        val i1 = mBandRange[0]
                        val i2 = mBandRange[1]
                        if (i1 <= i2) {
                            var i = i1
                            while (true) {
                                val str = String.format(Locale.US,
                                    "%.1f", i * 0.1f
                                ) + "MHz"
                                if (!frequencyList.contains(str)) {
                                    frequencyList.add(str)
                                }
                                if (i == i2) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        // Other bands keep the frequencyArray entries whose value in tenths,
                        // truncated, lies inside the range. For example, 650.5 gives 6505.
                        for (temp in DeviceGetAttrsUtils.frequencyArray) {
                            val f = temp.toFloat()
                            val num = (f * 10).toInt()
                            if (num >= mBandRange[0] && num <= mBandRange[1]) {
                                val ss = f.toString() + "MHz"
                                if (!frequencyList.contains(ss)) {
                                    frequencyList.add(ss)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The current device is not a receiver here. mBandRange is reused from the previous
            // call ({0, 0} the first time), and the picker gets band index -1 and version 0.
            if (mBandRange[0] == 0 && mBandRange[1] == 0) {
                for (temp in DeviceGetAttrsUtils.frequencyArray) {
                    val ss = temp.toFloat().toString() + "MHz"
                    if (!frequencyList.contains(ss)) {
                        frequencyList.add(ss)
                    }
                }
            } else if (mBandRange[0] == 6300 && mBandRange[1] == 6980) {
                val i1 = mBandRange[0]
                val i2 = mBandRange[1]
                if (i1 <= i2) {
                    var i = i1
                    while (true) {
                        val str = String.format(Locale.US, "%.1f", i * 0.1f) + "MHz"
                        if (!frequencyList.contains(str)) {
                            frequencyList.add(str)
                        }
                        if (i == i2) {
                            break
                        }
                        i++
                    }
                }
            } else {
                for (temp in DeviceGetAttrsUtils.frequencyArray) {
                    val f = temp.toFloat()
                    val num = (f * 10).toInt()
                    if (num >= mBandRange[0] && num <= mBandRange[1]) {
                        val ss = "${f}MHz"
                        if (!frequencyList.contains(ss)) {
                            frequencyList.add(ss)
                        }
                    }
                }
            }
        }

        // The picker gets the list plus the band index and version it was built from.
        val frequenceDialog: PickerFrequencyBandPopWindow =
            PickerFrequencyBandPopWindow(
                requireContext(),
                frequencyList,
                frequencyBandIndex,
                specialVersion
            )
        frequenceDialog.event = object : PickerFrequencyBandPopWindow.Event {
            override fun onSelectResult(position: Int) {
                // Strips the unit and parses the label back to a float, relying on the dot
                // separator used when the list was built.
                val currFrequencyStr = frequencyList[position].replace("MHz", "")
                val currFrequency = currFrequencyStr.toFloat()
                frequencyView.text = frequencyList[position]
                setDeviceFrequency(currFrequency, type)
            }

            // Typed frequencies get the same version 2 display conversion as initDeviceUi. The
            // typed value itself is what setDeviceFrequency stores and converts for sending.
            override fun onInputFrequency(frequency: Float) {
                currRxDevice?.let {
                    if (it.mSpecialCountryVersion == 2) {
                        val japanConsumptionFrequencyInt =
                            (1000 * frequency * 1.0f) / 100
                        val japanConsumptionFrequencyFloat =
                            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                                japanConsumptionFrequencyInt.roundToInt()
                            )
                        frequencyView.text = String.format(
                            "%.03f",
                            japanConsumptionFrequencyFloat
                        ) + "MHz"
                    } else {
                        frequencyView.text = "${frequency}MHz"
                    }
                }

                setDeviceFrequency(frequency, type)
            }
        }

        // Dropped 120 dp left and 13 dp below showView.
        frequenceDialog.setWidth(requireContext())
        frequenceDialog.showAsDropDown(
            showView, UIUtils.dp2px(requireContext(), -120f).toInt(),
            UIUtils.dp2px(requireContext(), 13f).toInt(), 0
        )
        // The first preselection matches the frequency argument as Float.toString text. The block
        // below may override it with the device's stored value, converted for version 2 so it
        // matches the three-decimal labels.
        var currFrequencyStr = "${frequency}MHz"
        if (frequencyList.contains(currFrequencyStr)) {
            val int = frequencyList.indexOf(currFrequencyStr)
            frequenceDialog.setSelectFrequency(int)
        }
        val device = currRxDevice
        if (device != null) {
            val currFrequency: Float
            if (type == 0) {
                currFrequency = if (device.mSpecialCountryVersion == 2) {
                    // 日本用户实际频率选择和设置的频率存在偏差需要把频率转换之后再和频率列表比较
                    val japanConsumptionFrequencyInt =
                        (device.tx1Frequency * 1000 * 1.0f) / 100
                    val japanConsumptionFrequencyFloat =
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                            japanConsumptionFrequencyInt.roundToInt()
                        )
                    currFrequencyStr = "${
                        String.format(Locale.US,
                            "%.03f",
                            japanConsumptionFrequencyFloat
                        )
                    }MHz"
                    device.tx1Frequency
                } else {
                    currFrequencyStr = "${device.tx1Frequency}MHz"
                    device.tx1Frequency
                }
                if (frequencyList.contains(currFrequencyStr)) {
                    val int = frequencyList.indexOf(currFrequencyStr)
                    frequenceDialog.setSelectFrequency(int)
                }
            } else {
                currFrequency = if (device.mSpecialCountryVersion == 2) {
                    // 日本用户实际频率选择和设置的频率存在偏差需要把频率转换之后再和频率列表比较
                    val japanConsumptionFrequencyInt =
                        (device.tx2Frequency * 1000 * 1.0f) / 100
                    val japanConsumptionFrequencyFloat =
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                            japanConsumptionFrequencyInt.roundToInt()
                        )
                    currFrequencyStr = "${String.format(Locale.US, "%.03f", japanConsumptionFrequencyFloat)}MHz"
                    device.tx2Frequency
                } else {
                    currFrequencyStr = "${device.tx2Frequency}MHz"
                    device.tx2Frequency
                }
                if (frequencyList.contains(currFrequencyStr)) {
                    val int = frequencyList.indexOf(currFrequencyStr)
                    frequenceDialog.setSelectFrequency(int)
                }
            }
            // Version 1 and 2 use fixed Japan range lists; other versions go through
            // setSpecialVersionFrequencyRangeStandard. currFrequency is the raw stored value, and
            // version 2 converts it inside its own helper.
            when (device.mSpecialCountryVersion) {
                1 -> {
                    setSpecialVersionFrequencyRangeJapanBroadcast(currFrequency, frequenceDialog)
                }

                2 -> setSpecialVersionFrequencyRangeJapanConsumption(
                    currFrequency,
                    frequenceDialog
                )

                else -> {
                    setSpecialVersionFrequencyRangeStandard(currFrequency, device, frequenceDialog)
                }
            }
        }

    }

    /**
     * With country code CN, band index 0 gets a fixed single range built on 6300 and 6980, and
     * other indexes read frequencyLists at index minus 1. In any other country, the band index is
     * used directly. Nothing is set when frequencyBean or its list is null, and an index outside
     * the list throws.
     */
    private fun setSpecialVersionFrequencyRangeStandard(
        currF: Float,
        device: SysMeshRxDevice,
        popWindow: PickerFrequencyBandPopWindow
    ) {
        if (SystemSetting.countryCode == "CN") {
            if (device.frequencyBrandIndex == 0 && SystemSetting.countryCode == "CN") {
                popWindow.setFrequencyRange2(
                    currF, arrayOf(
                        intArrayOf(
                            4, 6300, 6980, 1
                        )
                    )
                )
            } else {
                DeviceGetAttrsUtils.frequencyBean?.let {
                    it.frequencyLists?.let { lists ->
                        popWindow.setFrequencyRange2(
                            currF, arrayOf(lists[device.frequencyBrandIndex - 1])
                        )
                    }
                }
            }
        } else {
            DeviceGetAttrsUtils.frequencyBean?.let {
                it.frequencyLists?.let { lists ->
                    popWindow.setFrequencyRange2(
                        currF, arrayOf(lists[device.frequencyBrandIndex])
                    )
                }
            }
        }
    }

    /**
     * Passes the whole broadcast range list together with the raw current frequency.
     */
    private fun setSpecialVersionFrequencyRangeJapanBroadcast(
        currF: Float, popWindow: PickerFrequencyBandPopWindow
    ) {
        popWindow.setFrequencyRange2(
            currF,
            SpecialCountryVersionGetDeviceBandInfoUtils.mJapanBroadcastFrequencyRangeList
        )
    }

    /**
     * Converts the frequency the same way as the display code before handing it to the picker. For
     * example, 650.5 becomes 6505.0, is rounded to 6505 and is passed to
     * japanConsumptionFrequencyIntToFloat.
     */
    private fun setSpecialVersionFrequencyRangeJapanConsumption(
        currF: Float, popWindow: PickerFrequencyBandPopWindow
    ) {
        // 日本用户实际频率选择和设置的频率存在偏差需要把频率转换之后再和频率列表比较
        val japanConsumptionFrequencyInt = (currF * 1000 * 1.0f) / 100
        val japanConsumptionFrequency =
            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                japanConsumptionFrequencyInt.roundToInt()
            )
        popWindow.setFrequencyRange2(
            japanConsumptionFrequency,
            SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList
        )
    }

    /**
     * Stores the value on the chosen channel, then sends it as two bytes. Version 2 receivers send
     * japanConsumptionFrequencyFloatToInt of the value; others send the value times 10, for
     * example 650.5 MHz as 6505. The same command code (rxChannel1Fre or rxChannel2Fre) is
     * reported in the write-back.
     */
    fun setDeviceFrequency(value: Float, type: Int) {
        val commandId = if (type == 0) {
            RxMeshCommand.rxChannel1Fre
        } else {
            RxMeshCommand.rxChannel2Fre
        }
        Log.d(TAG, "commandId=$commandId")
        val device = currRxDevice
        if (device != null) {
            if (type == 0) {
                device.tx1Frequency = value
            } else {
                device.tx2Frequency = value
            }
            // toInt truncates rather than rounds, so a product that lands just under a whole
            // number drops one unit.
            val msg = (value * 10).toInt()
            val sendFrequencyInt = if (device.mSpecialCountryVersion == 2) {
                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(
                    value
                )
            } else {
                msg
            }
            // The byte pair from intToTwoBytes is reversed before sending. The sleep-time commands
            // in this class send it unreversed.
            val arr = MeshParserUtils.intToTwoBytes(sendFrequencyInt)
            arr.reverse()
            sendMessageWithRetry(
                messageArray = arrayOf(
                    BleMessageManager2.createUserMessage(
                        deviceSerial = device.address,
                        commandName = commandId,
                        commandSerial = null,
                        dataCommand = arr
                    )
                )
            )
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                Log.d(TAG, "contains currRxDevice")
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                SaraSystemK9DeviceManager.systemDeviceList[index] = device
                SaraSystemK9DeviceManager.updateSingleDevice(
                    device = device as SaraSystemBaseK9Device,
                    type = SysContant.TYPE_RX,
                    code = commandId,
                    dataArray = byteArrayOf()
                )
            }
        }
    }

    /**
     * Shows the picker over CommonUtils.sleepTimeArray and attaches a SleepTimeSelectListener
     * built from the dialog, the list and this fragment.
     */
    fun showSleepTimeDialog() {
        val sleepTimeArray = CommonUtils.sleepTimeArray
        val dialog = PickerSleepTimeDialog(requireContext(), sleepTimeArray)
        dialog.show()
        dialog.event = SleepTimeSelectListener(dialog, sleepTimeArray, this)
    }

    private fun sleepTimeDialogEvent(
        dialog: PickerSleepTimeDialog, sleepTimeArray: List<*>
    ): PickerSleepTimeDialog.Event {
        return object : PickerSleepTimeDialog.Event {
            override fun onSelectResult(position: Int) {
                dialog.dismiss()
                sleepTime = sleepTimeArray[position].toString().filter { c -> c.isDigit() }.toIntOrNull() ?: 0
                currRxDevice?.let {
                    it.sleep = sleepTime
                    if (sleepTime > 0) {
                        binding.tvRemainTime.text = "${sleepTime}min"
                        mDetailDeviceRxVM.isRxSleep.value = true
                    }
                    sendMessageWithRetry(
                        messageArray = arrayOf(
                            BleMessageManager2.createUserMessage(
                                deviceSerial = it.address,
                                commandName = RxMeshCommand.rxSleepTime,
                                commandSerial = null,
                                dataCommand = MeshParserUtils.intToTwoBytes(it.sleep)
                            )
                        )
                    )
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                        val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                        SaraSystemK9DeviceManager.systemDeviceList[index] = it
                        SaraSystemK9DeviceManager.updateSingleDevice(
                            device = it as SaraSystemBaseK9Device,
                            type = SysContant.TYPE_RX,
                            code = RxMeshCommand.rxSleepTime,
                            dataArray = byteArrayOf()
                        )
                    }
                }
            }
        }
    }


    /**
     * Asks the receiver for its tx1 and tx2 MACs, which initDeviceUi needs to match transmitters.
     * Does nothing until currRxDevice is set. Otherwise it calls showBaseProgressAndHide with 1000
     * and launches txMacCoroutine.
     */
    fun getTxMac() {
        currRxDevice?.let {
            Log.d(
                TAG,
                "rxDevice isOnLine:${it.isOnLine} " + ",address:${it.address} ,name:${it.deviceAliasName}" + ",tx1Mac:${it.tx1Mac}"
            )
            showBaseProgressAndHide(1000)
            val txSet = mutableListOf(RxMeshCommand.getTx1Mac, RxMeshCommand.getTx2Mac)

            launch {
                txMacCoroutine(it)
            }
        }
    }

    /**
     * Both requests go straight to sendMessageToMesh with empty payloads, not through
     * sendMessageWithRetry and its redraw listener.
     */
    private fun txMacCoroutine(device: SysMeshRxDevice) {
        BleMessageManager2.sendMessageToMesh(device.address, RxMeshCommand.getTx1Mac, byteArrayOf())
        BleMessageManager2.sendMessageToMesh(device.address, RxMeshCommand.getTx2Mac, byteArrayOf())
    }

    /**
     * Hands the messages to BleMessageManager2.runMessageQueue. Success and failure both redraw
     * through initDeviceUi on the main thread. Callers change currRxDevice before sending, so
     * either redraw shows the already-changed fields.
     */
    fun sendMessageWithRetry(messageArray: Array<BleMessage>) {
        BleMessageManager2.runMessageQueue(
            messageArray = messageArray, listener = object : BleMessageManager2.MessageQueueListener {
                override fun onExecuteSuccess() {
                    Log.d(TAG, "wireLess onExecuteSuccess")
                    this@SystemRXDetailFragment.launch(Dispatchers.Main) {
                        executeSuccessCoroutine()
                    }
                }

                override fun onExecuteField(messageArray: List<BleMessage>) {
                    Log.d(TAG, "wireLess onExecuteField")
                    this@SystemRXDetailFragment.launch(Dispatchers.Main) {
                        executeFieldCoroutine()
                    }
                }
            })
    }

    /**
     * Kept apart from the failure path, but both end in the same full redraw.
     */
    private fun executeSuccessCoroutine() {
        initDeviceUi()
    }

    private fun executeFieldCoroutine() {
        initDeviceUi()
    }

    /**
     * Paints one panel for colour index 0 to 7: pink, blue, orange, green, yellow, purple, dark
     * green or red. The title text and card are first reset to white and gray. For an index
     * outside 0 to 7 those defaults stay, while the frequency text and title dot keep whatever
     * they had before.
     */
    fun setTxTextAndBgColor(
        cardView: CardView, textView: TextView, tvFrequency: TextView, ivTitle: ImageView, i:Int
    ) {
        textView.setTextColor(requireContext().getColor(R.color.white))
        cardView.setCardBackgroundColor(requireContext().getColor(R.color.gray_18))
        when (i) {
            0 -> {
                textView.setTextColor(requireContext().getColor(R.color.pink_ee))
                tvFrequency.setTextColor(requireContext().getColor(R.color.pink_ee))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_pink_34))
                ivTitle.setImageResource(R.drawable.common_dot_pink)
            }

            1 -> {
                textView.setTextColor(requireContext().getColor(R.color.blue_1c))
                tvFrequency.setTextColor(requireContext().getColor(R.color.blue_1c))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_blue_1f))
                ivTitle.setImageResource(R.drawable.common_dot_blue)
            }

            2 -> {
                textView.setTextColor(requireContext().getColor(R.color.orange_86))
                tvFrequency.setTextColor(requireContext().getColor(R.color.orange_86))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_orange_36))
                ivTitle.setImageResource(R.drawable.common_dot_orange)
            }

            3 -> {
                textView.setTextColor(requireContext().getColor(R.color.green_b4))
                tvFrequency.setTextColor(requireContext().getColor(R.color.green_b4))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_green_1c))
                ivTitle.setImageResource(R.drawable.common_dot_green)
            }

            4 -> {
                textView.setTextColor(requireContext().getColor(R.color.yellow_ee))
                tvFrequency.setTextColor(requireContext().getColor(R.color.yellow_ee))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_yellow_34))
                ivTitle.setImageResource(R.drawable.common_dot_yellow)
            }

            5 -> {
                textView.setTextColor(requireContext().getColor(R.color.purple_be))
                tvFrequency.setTextColor(requireContext().getColor(R.color.purple_be))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_purple_2f))
                ivTitle.setImageResource(R.drawable.common_dot_purple)
            }

            6 -> {
                textView.setTextColor(requireContext().getColor(R.color.green_dark_53))
                tvFrequency.setTextColor(requireContext().getColor(R.color.green_dark_53))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_green_dark_24))
                ivTitle.setImageResource(R.drawable.common_dot_green_dark)
            }

            7 -> {
                textView.setTextColor(requireContext().getColor(R.color.red))
                tvFrequency.setTextColor(requireContext().getColor(R.color.red))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_red_36))
                ivTitle.setImageResource(R.drawable.common_dot_red)
            }
        }
    }

    /**
     * Maps an output model to its menu label: 2 is MONITOR, 1 is RX1+RX2, 0 is RX1 for type 0 or
     * RX2 otherwise, and any other value is RX2. The same labels are looked up in the menu data
     * lists to find the preselected row, so they must match those entries exactly.
     */
    fun getChannelModel(type: Int, channel2OutModel: Int): String {
        return when (channel2OutModel) {
            2 -> {
                "MONITOR"
            }

            1 -> {
                "RX1+RX2"
            }

            0 -> {
                if (type == 0) {
                    "RX1"
                } else {
                    "RX2"
                }
            }

            else -> {
                "RX2"
            }
        }
    }


}
