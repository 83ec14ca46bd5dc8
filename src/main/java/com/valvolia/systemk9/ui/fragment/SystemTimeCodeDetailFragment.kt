/*
 * Shows one time-code device (TX or TC) from SaraSystemK9DeviceManager: its status, frame rate,
 * battery and a running time code, and lets the user reset that code to zero or copy the main
 * node's code onto it. initView takes the manager's current device, picks the matching frame-rate
 * label array and starts a local TimeCoderUtils ticker whose callback writes tvTimeCode. It also
 * registers the fragment as a manager time-code listener, which drives the large readout in
 * onTimeCodeBack, and as a device-list listener, which calls initDeviceUi again when the shown
 * device changes. Reset and sync change fields on the shared device object, write it back into the
 * manager's systemDeviceList and send mesh commands. onDestroyView must undo the ticker and both
 * registrations made in initView.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.clj.fastble.data.BleDevice
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.R
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentSystemTimecodeDetail2Binding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.SystemUtils
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

/**
 * The fragment is its own TimeCodeListener for the manager's shared ticker, while the separate
 * local ticker below gets an anonymous listener.
 */
class SystemTimeCodeDetailFragment : BaseVMFragment<FragmentSystemTimecodeDetail2Binding>(R.layout.fragment_system_timecode_detail2),
    TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener {
    /**
     * Local ticker owned by this fragment; it is distinct from
     * SaraSystemK9DeviceManager.timeCoderUtils, which resetTimeCode zeroes only when the device is
     * the main node.
     */
    var timeCoderUtilsItem: TimeCoderUtils = TimeCoderUtils()
    /**
     * Frame-rate labels indexed by the device's frameRateIndex; initView swaps in tc_frame_rate
     * for any device that is not a SysMeshTxDevice, so the same index can mean different labels.
     */
    var frameArrays: Array<String> = Application.context.resources
        .getStringArray(com.mitedex.commonres.R.array.frame_rate)
    /**
     * Device shown on screen; stays null when the manager's current device is not a
     * BaseTimeCodeDevice, in which case nearly every UI update and both buttons do nothing.
     */
    var currTxTcDevice: BaseTimeCodeDevice? = null
    /**
     * Only ever set to true, by initDeviceUi, when the device is online, not Bluetooth-reset and
     * its mac equals the main node mac; initView reads it to disable the sync button.
     */
    var isTxTcMain: Boolean = false
    /**
     * MAC of the phone's BLE connection with colons removed, so it can be compared with device
     * MACs stripped the same way.
     */
    private var mConnectDeviceMac: String? = null
    /**
     * Computed once in initView and never recomputed on list changes; it decides whether
     * onTimeCodeBack shows a live code or the dashed placeholder.
     */
    private var mHasTxTcMainDevice = false
    /**
     * Nothing is observed here; all setup happens in initView.
     */
    override fun startObserve() {

    }

    override fun initData() {

    }

    override fun initView() {
        val currConnectDevice = BleConnectManager.connectDevice
        // Null when there is no BLE connection, which makes the equality test at the sync-button
        // setup fail unless isTxTcMain is set.
        mConnectDeviceMac = currConnectDevice?.mac?.replace(":", "")?.trim()
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice is BaseTimeCodeDevice) {
            currTxTcDevice = currDevice as BaseTimeCodeDevice
        }
        //判断是TX还是TC主机模式 为了时码的刷新控制
        for (i in SaraSystemK9DeviceManager.systemDeviceList.indices) {
            val device: SaraSystemBaseK9Device =
                SaraSystemK9DeviceManager.systemDeviceList[i]
            // Only online main devices that are TX or TC count; the first match is enough, so the
            // loop stops.
            if (device.isOnLine && device.isMainDevice && (device is SysMeshTxDevice || device is SysMeshTcDevice)) {
                mHasTxTcMainDevice = true
                break
            }
        }

        currTxTcDevice?.let {
            // SysMeshTxDevice uses frame_rate, any other time-code device uses tc_frame_rate.
            frameArrays = if (it is SysMeshTxDevice) {
                Application.context.resources
                    .getStringArray(com.mitedex.commonres.R.array.frame_rate)
            } else {
                Application.context.resources
                    .getStringArray(com.mitedex.commonres.R.array.tc_frame_rate)

            }
        }
        timeCoderUtilsItem.startTask()
        timeCoderUtilsItem.timeCodeListener = object : TimeCoderUtils.TimeCodeListener {
            override fun onTimeCodeBack(
                timeText: String, list: List<Int>, fpFloat: Float
            ) {
                currTxTcDevice?.let {
                    // An offline device or an index outside the label array leaves tvTimeCode with
                    // whatever it last showed.
                    if (!it.isOnLine || frameArrays.isEmpty() || it.frameRateIndex !in 0 until frameArrays.size) {
                        return
                    }
                    frameArrays[it.frameRateIndex]
                    // The text comes from the device's txTcTimeText, not from the ticker's
                    // timeText argument; a TC always shows it, a TX only when timeCodeModel is not
                    // 0, otherwise zeros are shown.
                    if (it is SysMeshTcDevice || (it is SysMeshTxDevice && it.timeCodeModel != 0)) {
                        binding.tvTimeCode.text = it.txTcTimeText
                    } else {
                        binding.tvTimeCode.text = "00:00:00:00"
                    }
                }
            }
        }

        // Must run before the sync-button check below, because it is what sets isTxTcMain.
        initDeviceUi()
        initListener()
        // Both registrations are removed in onDestroyView; without that the manager would keep
        // calling into a fragment whose binding is gone.
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        //协议通道同步主机
        currTxTcDevice?.let {
            // The sync button gets the gray background and is disabled when the shown device is
            // the phone's own connection or the main node; otherwise it is orange and enabled.
            if (it.getMac().replace(":", "").trim() == mConnectDeviceMac || isTxTcMain) {
                binding.tvSync.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.mitedex.commonres.R.drawable.common_bg_gray_5e_4
                    )
                )
                binding.tvSync.isEnabled = false
            } else {
                binding.tvSync.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.mitedex.commonres.R.drawable.common_item_orange_6b_4
                    )
                )
                binding.tvSync.isEnabled = true
            }
        }
    }

    private fun initListener() {
        binding.ivRefresh.setOnClickListener {
            // When checkClickFreStatus returns true the tap is ignored.
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            currTxTcDevice?.let { it1 ->
                resetTimeCode(
                    it1
                )
            }
        }

        // Finds the main node among the time-code devices in the list and copies its four-byte
        // time code onto the shown device through syncTimeCode.
        binding.tvSync.setOnClickListener {
            val mainDeviceMacCurrent: String? =
                SaraSystemK9DeviceManager.getMainNodeDeviceMac()?.replace(":", "")
                    ?.trim()
            var mainDevice: BaseTimeCodeDevice? = null
            // Syncing the main node onto itself is skipped; both sides are compared with colons
            // removed.
            if (currTxTcDevice != null && mainDeviceMacCurrent == currTxTcDevice!!.getMac()
                    .replace(":", "").trim()
            ) {
                return@setOnClickListener
            }
            if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                for (i in SaraSystemK9DeviceManager.systemDeviceList.indices) {
                    val mac: String =
                        SaraSystemK9DeviceManager.systemDeviceList[i].mac
                    // Only a BaseTimeCodeDevice whose stripped mac equals the main node mac
                    // qualifies; the first match is used.
                    if (mainDeviceMacCurrent == mac.replace(":", "")
                            .trim() && SaraSystemK9DeviceManager.systemDeviceList[i] is BaseTimeCodeDevice
                    ) {
                        mainDevice =
                            SaraSystemK9DeviceManager.systemDeviceList[i] as BaseTimeCodeDevice
                        break
                    }
                }

                Log.d(TAG, "syncTimeCode mainDevice:" + GsonUtils.toJson(mainDevice))
                //同步主机的时码给另外的节点
                if (mainDevice != null) {
                    val timeCode = mainDevice.timeCode
                    // A missing time code or one not exactly four bytes long ends the click
                    // without sending anything.
                    if (timeCode == null || timeCode.size != 4) {
                        return@setOnClickListener
                    }

                    syncTimeCode(
                        mainDevice.frameRateIndex,
                        mutableListOf(
                            timeCode[0].toInt(),
                            timeCode[1].toInt(),
                            timeCode[2].toInt(),
                            timeCode[3].toInt()
                        )
                    )
                }
            }
        }
    }

    /**
     * Asks for confirmation; nothing is sent or changed until onConfirm runs, and cancelling only
     * closes the dialog.
     */
    fun resetTimeCode(device: BaseTimeCodeDevice) {
        val dialog = CommonSimpleDialog(requireContext())
        dialog.show()
        dialog.setTitleAndContent(null, getString(com.mitedex.commonres.R.string.common_confirm_reset))
        dialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
        dialog.binding.tvOk.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.orange_6b))
        dialog.binding.tvOk.text = getString(com.mitedex.commonres.R.string.common_ok)
        dialog.event = object : CommonSimpleDialog.Event {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                showBaseProgressAndHide(1000L)
                dialog.dismiss()
                // Eight zero bytes; the same array goes to the mesh command and to
                // updateSingleDevice.
                val timeBytes: ByteArray = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
                var commandId = 0
                var xtx_set_time_code = 0
                var dError = 0
                // An XTX-type TX uses XTX_SET_TIME_CODE, any other TX uses txSetTimeCode and every
                // other device uses tcSetTimeCode; dError carries the matching type constant to
                // updateSingleDevice.
                if (device is SysMeshTxDevice) {
                    if (device.deviceType == SysContant.TYPE_XTX) {
                        dError = SysContant.TYPE_XTX
                        xtx_set_time_code = TxMeshCommand.XTX_SET_TIME_CODE

                    } else {
                        dError = SysContant.TYPE_TX
                        xtx_set_time_code = TxMeshCommand.txSetTimeCode
                    }
                } else {
                    dError = SysContant.TYPE_TC
                    xtx_set_time_code = TcMeshCommand.tcSetTimeCode
                }
                commandId = xtx_set_time_code
                BleMessageManager2.sendMessageToMeshByMsgType(
                    device.getAddress(), commandId, timeBytes, 4
                )
                // The local ticker and the device fields are zeroed right after sending, so the
                // screen restarts from 00:00:00:00 without waiting for any reply.
                timeCoderUtilsItem.setTimes(mutableListOf(0, 0, 0, 0))
                device.timeCode = byteArrayOf(0, 0, 0, 0)
                device.originalTimeCode = byteArrayOf(0, 0, 0, 0)
                // originalTimeCode and originalPhoneTime are set together as a pair, as
                // syncTimeCode also does.
                device.originalPhoneTime = System.currentTimeMillis()
                Log.d(
                    TAG,
                    "ResetTimeCode commandId=" + commandId + ",timeBytes:" + MeshParserUtils.bytesToHex(
                        timeBytes,
                        false
                    )
                )

                // Only a device found in systemDeviceList is written back and reported through
                // updateSingleDevice; otherwise just the command and the local changes take
                // effect.
                if (SaraSystemK9DeviceManager.systemDeviceList
                        .contains(device)
                ) {
                    Log.d(TAG, "contains currTxTcDevice SetTimeCode")
                    val indexOfItem =
                        SaraSystemK9DeviceManager.systemDeviceList
                            .indexOf(device)
                    SaraSystemK9DeviceManager.systemDeviceList[indexOfItem] =
                        device
                    SaraSystemK9DeviceManager.updateSingleDevice(
                        device,
                        dError,
                        commandId, timeBytes
                    )
                }

                // These mac strings are compared as stored, with no colon stripping; on a match
                // the manager's shared ticker is zeroed too.
                if (device.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                    SaraSystemK9DeviceManager
                        .timeCoderUtils.setTimes(mutableListOf(0, 0, 0, 0))
                }
            }

        }
    }

    /**
     * Copies the given four values onto the shown device, tells the manager, then sends the
     * sync-signal message and keeps a loading dialog up until a callback or a 5000 ms timeout.
     */
    private fun syncTimeCode(frameIndex: Int, timeList: MutableList<Int>) {
        Log.d(TAG, "syncTimeCode currTxTcDevice:" + GsonUtils.toJson(currTxTcDevice))
        if (currTxTcDevice != null) {
            Log.d(
                TAG,
                "syncTimeCode timeList=" + GsonUtils.toJson(timeList) + " ,frameIndex=" + frameIndex
            )
            //同步时码
            if (timeList != null && timeList.size == 4) {
                // toByte keeps the low eight bits, so 300 would be stored as 44; values 0 to 127
                // are kept unchanged.
                currTxTcDevice!!.timeCode = 
                    byteArrayOf(
                        timeList[0].toByte(), timeList[1].toByte(), timeList[2].toByte(), timeList[3].toByte()
                    )
                
                currTxTcDevice!!.originalTimeCode = 
                    byteArrayOf(
                        timeList[0].toByte(), timeList[1].toByte(), timeList[2].toByte(), timeList[3].toByte()
                    )
                
                // Records the phone time that goes with the new originalTimeCode.
                currTxTcDevice!!.originalPhoneTime = System.currentTimeMillis()
                var xtx_sync_signal_tc = 0
                var dErrorSync = 0
                // Same type split as in resetTimeCode: XTX_SYNC_SIGNAL_TC, txSyncSignalTc or
                // tcSyncSignalTc, with dErrorSync holding the matching type constant.
                if (currTxTcDevice is SysMeshTxDevice) {
                    if ((currTxTcDevice as SysMeshTxDevice?)!!.deviceType == SysContant.TYPE_XTX) {
                        dErrorSync = SysContant.TYPE_XTX
                        xtx_sync_signal_tc = TxMeshCommand.XTX_SYNC_SIGNAL_TC
                    } else {
                        dErrorSync = SysContant.TYPE_TX
                        xtx_sync_signal_tc = TxMeshCommand.txSyncSignalTc
                    }
                } else {
                    dErrorSync = SysContant.TYPE_TC
                    xtx_sync_signal_tc = TcMeshCommand.tcSyncSignalTc
                }
                // The device's mac, converted to bytes, is the only payload of the sync message.
                val bMac: ByteArray = SystemUtils.macTransToByteArray(
                    (currTxTcDevice)!!.mac
                )
                val xSyncSignalSetTc =
                    BleMessageManager2.createUserMessage(0, xtx_sync_signal_tc, null, bMac)

                // Written back and reported only when the device is found in systemDeviceList; the
                // message is sent either way.
                if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxTcDevice!!)) {
                    Log.d(
                        TAG, "contains currTxDevice byteMac=" + MeshParserUtils.bytesToHex(
                            bMac, false
                        )
                    )
                    val indexOfItem =
                        SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxTcDevice!!)
                    SaraSystemK9DeviceManager.systemDeviceList[indexOfItem] = currTxTcDevice!!
                    //因为特殊协议，没得data数据进行传递，所以需要传递一个空的byte[]
                    SaraSystemK9DeviceManager.updateSingleDevice(
                        currTxTcDevice!!, dErrorSync, xtx_sync_signal_tc, byteArrayOf()
                    )
                }
                // The dialog is shown before the queue starts and is closed by success, failure or
                // the timeout below, whichever comes first.
                showBaseLoadingDialog()
                // One count ties the queue callbacks to the timeout watcher: whoever counts down
                // first leaves count at zero for the other.
                val countDownLatch = CountDownLatch(1)
                BleMessageManager2.runMessageQueue(
                    arrayOf(xSyncSignalSetTc), object : BleMessageManager2.MessageQueueListener {
                        override fun onExecuteSuccess() {
                            Log.d(TAG, "syncTimeCode onExecuteSuccess")
                            countDownLatch.countDown()
                            // Dismissal is moved to the main dispatcher from the callback.
                            launch(Dispatchers.Main) {
                                dismissBaseLoadingDialog()
                            }
                        }

                        override fun onExecuteField(messageArray: List<BleMessage>) {
                            Log.d(TAG, "syncTimeCode onExecuteField messageArray:" + messageArray)
                            countDownLatch.countDown()
                            launch(Dispatchers.Main) {
                                dismissBaseLoadingDialog()
                            }
                        }
                    })

                // Waits at most 5000 ms; if no callback has counted down by then, it releases the
                // latch and closes the dialog itself.
                launch(Dispatchers.IO) {
                    countDownLatch.await(5000, TimeUnit.MILLISECONDS)
                    if (countDownLatch.count.toInt() != 0) {
                        countDownLatch.countDown()
                        dismissBaseLoadingDialog()
                    }
                }

            }

        }
    }

    /**
     * Rebuilds all detail views from currTxTcDevice; called from initView and whenever
     * onDeviceItemChanged reports the same device.
     */
    fun initDeviceUi(){
        val mainNodeDeviceMac =
            SaraSystemK9DeviceManager.getMainNodeDeviceMac()
        // isTxTcMain is only raised here, never cleared, so once true it stays true for this
        // fragment.
        if (currTxTcDevice != null && currTxTcDevice!!.isOnLine && !currTxTcDevice!!.isBlueToothReset
            && currTxTcDevice!!.mac == mainNodeDeviceMac
        ) {
            isTxTcMain = true
        }

        if (currTxTcDevice != null) {
            Log.d(
                TAG, "initDeviceUi deviceName=" + currTxTcDevice!!.deviceName
                        + ", address=" + currTxTcDevice!!.address
                        + ", pid=" + currTxTcDevice!!.pid
                        + ", frameRateIndex=" + currTxTcDevice!!.frameRateIndex
                        + ",ubCodeWithDot=" + currTxTcDevice!!.ubCodeWithDot
                        + ",ubCodeString=" + currTxTcDevice!!.ubCodeString
                        + ", timeCode=" + GsonUtils.toJson(currTxTcDevice!!.timeCode)
                        + ", timeCode=" + Arrays.toString(currTxTcDevice!!.timeCode)
            )
            if (currTxTcDevice is SysMeshTcDevice) {
                // A TC with mTcAutoSyncState 0 hides the countdown; otherwise
                // mAutoSyncRemainingTime seconds are split, e.g. 125 gives 2 minutes and 5
                // seconds.
                if ((currTxTcDevice as SysMeshTcDevice).mTcAutoSyncState == 0) {
                    binding.tvAutoSyncRemainingTime.visibility = View.GONE
                } else {
                    binding.tvAutoSyncRemainingTime.visibility =
                        View.VISIBLE
                    val minutes: Int = (currTxTcDevice as SysMeshTcDevice).mAutoSyncRemainingTime / 60
                    val seconds: Int = (currTxTcDevice as SysMeshTcDevice).mAutoSyncRemainingTime % 60
                    binding.tvAutoSyncRemainingTime.text = getString(
                        com.mitedex.commonres.R.string.auto_sync_after_time,
                        minutes,seconds
                    )
                }
            } else {
                binding.tvAutoSyncRemainingTime.visibility = View.GONE
            }
            binding.tvTitleWireless.text = currTxTcDevice!!.deviceAliasName.trim()
            binding.tvDeviceModel.text =
                currTxTcDevice!!.deviceName.trim() + "/" + currTxTcDevice!!.mac


            //时码信息
            if (currTxTcDevice!!.frameRateIndex in 0..<frameArrays.size) {
                var strFrequency: String = frameArrays[currTxTcDevice!!.frameRateIndex]
                binding.tvChannelModel.text = strFrequency
                // "DF" is removed before toFloat, so a label like "25DF" gives 25.0; any other
                // non-numeric text in a label would make toFloat throw.
                if (strFrequency.contains("DF")) {
                    strFrequency = strFrequency.replace("DF", "")
                }
                timeCoderUtilsItem.setFrequency(strFrequency.toFloat())
                // The ticker is seeded from the device's stored four-byte code; otherwise it keeps
                // its previous values.
                if (currTxTcDevice!!.timeCode != null) {
                    val timeCode = currTxTcDevice!!.timeCode
                    if (timeCode != null && timeCode.size == 4) {
                        timeCoderUtilsItem.setTimes(
                            mutableListOf(
                                timeCode[0].toInt(),
                                timeCode[1].toInt(),
                                timeCode[2].toInt(),
                                timeCode[3].toInt()
                            )
                        )
                    }
                }
            }

            binding.tvUbcode.text = getString(com.mitedex.commonres.R.string.common_ub_code) +
                    currTxTcDevice!!.ubCodeWithDot


            // TX branch: the TC line indicators are hidden, inputModel 0 and 1 get fixed mic
            // labels, any other value means line input, and recordModel is mapped the same way.
            if (currTxTcDevice is SysMeshTxDevice) {
                binding.ivTcNoLine.visibility = View.GONE
                binding.tvTcNoLine.visibility = View.GONE
                when ((currTxTcDevice as SysMeshTxDevice?)!!.inputModel) {
                    0 -> {
                        binding.tvInputModel.text = "Mic-3v"
                    }

                    1 -> {
                        binding.tvInputModel.text = "Mic-5v"
                    }

                    else -> {
                        binding.tvInputModel.text = getString(com.mitedex.commonres.R.string.line_input)
                    }
                }
                when ((currTxTcDevice as SysMeshTxDevice?)!!.recordModel) {
                    0 -> {
                        binding.tvRecordModel.text =
                            getString(com.mitedex.commonres.R.string.common_record_always)
                    }

                    1 -> {
                        binding.tvRecordModel.text =
                            getString(com.mitedex.commonres.R.string.common_record_by_handle)
                    }

                    else -> {
                        binding.tvRecordModel.text =
                            getString(com.mitedex.commonres.R.string.common_record_by_sync)
                    }
                }
                val currentDevice = BleConnectManager.connectDevice
                // Signal strength comes from the phone's current BLE connection, not from the
                // shown device; with no connection it falls back to -200.
                val power = currentDevice?.rssi?:-200
                binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(power))

                // charge 1 shows OutPower, charge 2 converts battery through
                // parseBatteryLevelByPresent, charge 3 shows level 4, and any other value uses
                // battery as it is.
                val batLevel = if(currTxTcDevice!!.charge == 1) SaraSystemK9StateUtils.OutPower
                    else if (currTxTcDevice!!.charge == 2)
                        SaraSystemK9StateUtils.parseBatteryLevelByPresent(currTxTcDevice!!.battery)
                    else if(currTxTcDevice!!.charge == 3) 4 //这个电量是充电完毕的电量，显示满格的电量
                    else currTxTcDevice!!.battery
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(batLevel))
            } else if (currTxTcDevice is SysMeshTcDevice) {
                //当前是TC
                binding.line1.visibility = View.GONE
                binding.tvDeviceModel.visibility = View.GONE
                binding.ivSignal.visibility = View.GONE
                binding.tvTcRemaining.visibility = View.VISIBLE
                binding.tvTcRemaining.text = (currTxTcDevice as SysMeshTcDevice).remainingTimeStr
                Log.d(TAG, "tcLineInput = " + (currTxTcDevice as SysMeshTcDevice).tcLineInput)
                // tcLineInput 0 shows the no-line icon and text; any other value hides the icon.
                if ((currTxTcDevice as SysMeshTcDevice).tcLineInput == 0) {
                    binding.ivTcNoLine.visibility = View.VISIBLE
                    binding.tvTcNoLine.text =
                        getString(com.mitedex.commonres.R.string.common_tc_no_connected_line)
                } else {
                    binding.ivTcNoLine.visibility = View.GONE
                    binding.tvTcNoLine.text =
                        getString(com.mitedex.commonres.R.string.common_tc_connected_line)
                }

                var strTimeCodeModel = ""

                // Values other than 0, 1 and 2 leave an empty label.
                when ((currTxTcDevice!! as SysMeshTcDevice).timeCodeModel) {
                    0 -> {
                        strTimeCodeModel =
                            getString(com.mitedex.commonres.R.string.common_main_tc_model)
                    }

                    1 -> {
                        strTimeCodeModel =
                            getString(com.mitedex.commonres.R.string.common_sync_from_tc)
                    }

                    2 -> {
                        strTimeCodeModel =
                            getString(com.mitedex.commonres.R.string.common_lock_after_sync)
                    }
                }

                binding.tvInputModel.text = strTimeCodeModel

                var strOutputModel = ""
                // tcOutputModel values other than 0, 1 and 2 likewise leave the text empty.
                when ((currTxTcDevice as SysMeshTcDevice?)!!.tcOutputModel) {
                    0 -> {
                        strOutputModel =
                            requireContext().getString(com.mitedex.commonres.R.string.common_line_input)
                    }

                    1 -> {
                        strOutputModel =
                            requireContext().getString(com.mitedex.commonres.R.string.common_line_output)
                    }

                    2 -> {
                        strOutputModel =
                            requireContext().getString(com.mitedex.commonres.R.string.common_audio_tc_output)
                    }
                }
                binding.tvRecordModel.text = strOutputModel
                // For a TC, charge 1 shows OutPower and every other value converts battery through
                // parseTCBatteryLevel, using the TC-specific icon set.
                val batLevel = if ((currTxTcDevice as SysMeshTcDevice).charge == 1) SaraSystemK9StateUtils.OutPower
                else SaraSystemK9StateUtils.parseTCBatteryLevel((currTxTcDevice as SysMeshTcDevice).battery)
                binding.ivPower.setImageResource(SaraSystemK9StateUtils.getTCBatteryLevel(batLevel))
            }

            // Applies to both device kinds: the charging icon shows only for charge 2.
            if (currTxTcDevice!!.charge == 2) {
                binding.ivCharging.visibility = View.VISIBLE
            } else {
                binding.ivCharging.visibility = View.GONE
            }

            // The frame-rate line is taken from the device the phone is connected to, looked up by
            // stripped MAC in systemDeviceList, not from the shown device.
            val connectCurrDevice: BleDevice? = BleConnectManager.connectDevice
            val mainDeviceMacCurrent: String? =
                connectCurrDevice?.mac?.replace(":", "")?.trim()

            var mainDevice:BaseTimeCodeDevice? = null
            if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                for (i in SaraSystemK9DeviceManager.systemDeviceList.indices) {
                    val mac: String =
                        SaraSystemK9DeviceManager.systemDeviceList[i].mac
                    if (mainDeviceMacCurrent == mac.replace(":", "")
                            .trim() && SaraSystemK9DeviceManager.systemDeviceList[i] is BaseTimeCodeDevice
                    ) {
                        mainDevice =
                            SaraSystemK9DeviceManager.systemDeviceList[i] as BaseTimeCodeDevice
                        break
                    }
                }

                Log.d(
                    TAG, "syncTimeCode mainDevice:" + GsonUtils.toJson(mainDevice)
                            + ",mainDeviceMacCurrent=" + mainDeviceMacCurrent
                )
                // If the connected device is not a time-code device in the list, tvFrameRate keeps
                // its previous text; this return ends initDeviceUi, which has no later steps.
                if (mainDevice == null ) return

                val frameRateIndex = mainDevice.frameRateIndex
                // The index is checked against the array chosen for the connected device's type.
                val mainFrameArrays: Array<String> = if (mainDevice is SysMeshTxDevice) {
                    Application.context.resources
                        .getStringArray(com.mitedex.commonres.R.array.frame_rate)
                } else {
                    Application.context.resources
                        .getStringArray(com.mitedex.commonres.R.array.tc_frame_rate)
                }
                // An out-of-range index leaves tvFrameRate unchanged.
                if (frameRateIndex in 0..< mainFrameArrays.size) {
                    val playBackFrameRate = mainFrameArrays[frameRateIndex]
                    binding.tvFrameRate.text = playBackFrameRate
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()

        //请求TX的音频波形
        launch {
            // The TX request is sent first and the XTX request 300 ms later, so the two mesh
            // messages go out spaced apart on each resume.
            BleMessageManager2.sendMessageToMesh(
                255,
                TxMeshCommand.txAskVolWave,
                byteArrayOf(1.toByte())
            )

            delay(300L)
            BleMessageManager2.sendMessageToMesh(
                255,
                TxMeshCommand.XTX_ASK_VOL_WAVE,
                byteArrayOf(1.toByte())
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ticker is stopped and cleared and its listener dropped, so no later tick can write
        // to the destroyed binding.
        timeCoderUtilsItem.stopTask()
        timeCoderUtilsItem.clearTime()
        timeCoderUtilsItem.timeCodeListener = null
        // Undoes both registrations made in initView.
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
        // Driven by the manager's shared ticker; a live code is shown in white only when initView
        // found an online TX or TC main device, otherwise dashes are shown in gray.
        if (mHasTxTcMainDevice) {
            binding.tvTimeCodeLarge.text = timeText
            binding.tvTimeCodeLarge.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.white))
        } else {
            binding.tvTimeCodeLarge.text = "--:--:--:--"
            binding.tvTimeCodeLarge.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
        }
    }

    /**
     * List-level changes are ignored; only per-device updates refresh this screen.
     */
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        Log.e(
            TAG, "onDeviceItemChanged TCode device=" + device.deviceAliasName
                    + ",deviceSerial=" + device.deviceSerial
                    + ",pid=" + device.pid
                    + ",isOnLine=" + device.isOnLine
                    + ",urrTxTc=" + currTxTcDevice?.deviceSerial
                    + ",currTxTcDevice=" + currTxTcDevice?.deviceAliasName
                    + ",code=" + code.toHexString()
                    + ",Thread : " + Thread.currentThread().id

        )
        //更新UI
        currTxTcDevice?.let {
            // Matches by deviceSerial and requires the changed device to be a time-code device;
            // initDeviceUi then reads the fragment's own currTxTcDevice, not the device argument.
            if (it.deviceSerial == device.deviceSerial && device is BaseTimeCodeDevice) {
                initDeviceUi()
            }
        }

    }
}
