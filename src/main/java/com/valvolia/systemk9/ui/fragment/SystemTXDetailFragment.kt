/*
 * Shows and edits the state of one wireless transmitter taken from the shared
 * SaraSystemK9DeviceManager. The state covers name, frequency, gain, mute, recording, sleep, input
 * mode, timecode, battery, signal and a live volume meter. initView captures the manager's current
 * device, sends it the volume-wave request with payload 0x00, draws the screen and registers
 * listeners. onDestroyView sends the same request with payload 0x01 and unregisters those
 * listeners. Most setters follow one path: send a mesh command through BleMessageManager2, write
 * the new value into the device object, then put that object back into systemDeviceList and call
 * updateSingleDevice. Updates come back through onDeviceItemChanged, which redraws via
 * initDeviceUi, and through onBleDataReceive, which also releases the timeout latch armed by
 * sendTxSingleMessageReTry.
 */
package com.valvolia.systemk9.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentSystemTxDetailBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.WirelessDeviceClick
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.viewmodel.DetailDeviceTxViewModel
import com.valvolia.utilskit.Application
import com.valvolia.zbase.arch.BaseVMFragment
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.mitedex.commonres.ui.view.PickerSleepTimeDialog
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Implements four callback interfaces: clicks from the data-bound layout, timecode ticks,
 * device-list changes and raw BLE messages. The last three are registered in setListener and
 * removed in onDestroyView, so both calls must stay paired with the view's lifetime.
 */
class SystemTXDetailFragment : BaseVMFragment<FragmentSystemTxDetailBinding>(com.valvolia.systemk9.R.layout.fragment_system_tx_detail),
    WirelessDeviceClick, TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener,BleMessageReceiver {

    /**
     * Read from the arguments bundle in initView and only logged here. It is null when the
     * fragment has no arguments, and 0 when a bundle exists without the key.
     */
    private var contentType: Int? = null
    /**
     * Set only in initView, and only when the manager's current device is a SysMeshTxDevice. Every
     * send path below that goes through currTxDevice?.let does nothing while this stays null.
     */
    var currTxDevice: SysMeshTxDevice? = null
    val mDetailDeviceTxVM: DetailDeviceTxViewModel by viewModel()
    /**
     * Mirrors recordState == 1 as last drawn by initDeviceUi. onTXRecordClick uses it to choose
     * between the stop prompt (status 0) and the start prompt (status 1).
     */
    var isStartRecord = false
    /**
     * Loop flag for the volume coroutine started by runVol. It is set to true inside that
     * coroutine and cleared by onPause and onDestroyView. initDeviceUi only restarts the loop
     * while it is false.
     */
    var isRun = false
    /**
     * Reset to 0 in onDeviceItemChanged whenever a volume-wave update arrives for this device.
     */
    var indexVol = 0
    /**
     * Loaded once per instance from the frame_rate string array. Here only its size is used, as
     * the valid range for frameRateIndex in initDeviceUi.
     */
    val arrays: Array<String> = Application.context.resources.getStringArray(R.array.frame_rate)
    /**
     * Holds [low, high] in tenths of a MHz, where 6300 means 630.0 MHz. {0, 0} means no band
     * limit, and then every entry of frequencyArray is offered. The value persists between
     * showFrequencyDialog calls, so the branch for a non-transmitter device reuses whatever an
     * earlier call stored.
     */
    private var mBandRange = intArrayOf(0, 0)
    /**
     * Sleep timer in minutes: the picker's hour value times 60. 0 means not sleeping.
     */
    var sleepTime = 0
    /**
     * Mirrors mute == 1 from the device. It picks the mute or unmute wording in showMuteDialog and
     * the button style in setMuteBg.
     */
    var isOpenMute = false
    /**
     * Count 1 means a command sent by sendTxSingleMessageReTry is waiting for a reply. It is
     * counted down either by onBleDataReceive or by the 2-second timeout, whichever comes first. A
     * new latch replaces it on each send.
     */
    var mCountDownLatch: CountDownLatch = CountDownLatch(1)

    override fun initData() {
    }

    /**
     * Order matters here. The binding gets the view model and click handler before any drawing,
     * and currTxDevice must be set before initDeviceUi and setListener run. Otherwise the first
     * draw and every later callback see a null device and do nothing.
     */
    override fun initView() {
        contentType = arguments?.getInt("contentType")
        Log.d(TAG, "initView contentType=$contentType")
        binding.detailDeviceTxViewModel = mDetailDeviceTxVM
        binding.wireLessDeviceClick = this
        SaraSystemK9DeviceManager.currentDevice?.let {
            if (it is SysMeshTxDevice) {
                currTxDevice = it

                //req vol
                var volId = TxMeshCommand.txAskVolWave
                // XTX devices use their own command ids; the same TX-or-XTX choice recurs in every
                // send path below.
                if (it.deviceType == SysContant.TYPE_XTX) {
                  volId = TxMeshCommand.XTX_ASK_VOL_WAVE
                }
                // Payload 0x00 is sent when the screen opens; onDestroyView sends the same command
                // with 0x01. The null last argument passes no completion callback.
                BleMessageManager2.sendSingleMeshMessageReTry(it.deviceSerial,volId, byteArrayOf(0x00),null)

                launch {
                    // Runs in the fragment's coroutine scope, so initView goes on to draw and
                    // register listeners without waiting for it to return.
                    SaraSystemK9DeviceManager.initTxDevice(it)
                }
            }
        }
        initDeviceUi()
        setListener()
    }

    companion object {
        /**
         * Stores contentType in the arguments bundle rather than a field, so Android restores it
         * when the fragment is recreated.
         */
        fun newInstance(contentType: Int) = SystemTXDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("contentType", contentType)
            }
        }
    }

    /**
     * isRun is cleared so the volume loop leaves its while condition on its next pass. The volume
     * request is then sent with payload 0x01, and the three listeners registered in setListener
     * are removed so no callbacks reach a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isRun = false
        currTxDevice?.let {
            //req vol
            var volId = TxMeshCommand.txAskVolWave
            if (it.deviceType == SysContant.TYPE_XTX) {
                volId = TxMeshCommand.XTX_ASK_VOL_WAVE
            }
            BleMessageManager2.sendSingleMeshMessageReTry(it.deviceSerial,volId, byteArrayOf(0x01),null)

        }
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)
    }

    override fun startObserve() {
    }

    /**
     * Each click handler returns early when checkClickFreStatus() reports true, so that click is
     * dropped.
     */
    override fun onTXMuteClick() {
        if (checkClickFreStatus()) return
        showMuteDialog()
    }

    override fun onTXRecordClick() {
        if (checkClickFreStatus()) return
        // While recording, the dialog offers stop (status 0); otherwise it offers start (status
        // 1).
        if (isStartRecord) {
            showRecordDialog(0)
        } else {
            showRecordDialog(1)
        }
    }

    override fun onTXHibernateClick() {
        if (checkClickFreStatus()) return
        showSleepTimeDialog()
    }

    /**
     * The record file manager only opens when recordState is not 1; during recording a toast is
     * shown instead. Nothing happens when currTxDevice is null.
     */
    override fun onRecordFileClick() {
        if (checkClickFreStatus()) return
        currTxDevice?.let {
            if (it.recordState == 1) {
                // The toast is queued on the root view so it is shown from the view's message
                // queue.
                binding.rootCl.post {
                    Toast.makeText(
                        Application.context,
                        getString(R.string.common_recording_tips),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Navigation goes by route string through ARouter, so the path must match the
                // target activity's registered route.
                ARouter.getInstance().build("/systemk9/RecordFileManagerActivity").navigation()
            }
        }
    }

    override fun onFrequencyClick() {
        if (checkClickFreStatus()) return
        showFrequencyDialog(binding.frequencyPopShowV)
    }

    /**
     * Clears the sleep timer by sending 0 as two bytes. Unlike showSleepTimeDialog, the bytes are
     * not reversed, which makes no difference for 0. The local state and sleep style are reset
     * before the command goes out, so the screen does not wait for a reply.
     */
    override fun onTXWakeUp() {
        val value = MeshParserUtils.intToTwoBytes(0)
        currTxDevice?.let { device ->
            showBaseProgressAndHide(5000L)
            sleepTime = 0
            device.sleep = 0
            setSleepBg(false)
            var typeId = TxMeshCommand.txSetsleepTime
            if (device.deviceType == SysContant.TYPE_XTX) {
                typeId = TxMeshCommand.XTX_SET_SLEEP_TIME
            }
            BleMessageManager2.sendSingleMeshMessageReTry(device.deviceSerial, typeId,value,null)
            // The instance is written back into the slot of the element equal to it, and
            // updateSingleDevice is then called with the wake-up command and empty data.
            // onDeviceItemChanged skips its redraw for sleep-time codes, so the UI set just above
            // is kept.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                Log.d(TAG, "contains currTxDevice")
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                SaraSystemK9DeviceManager.systemDeviceList
                    .set(index, device)
                var type = SysContant.TYPE_TX
                if (device.deviceType == SysContant.TYPE_XTX) {
                    type = SysContant.TYPE_XTX
                }
                SaraSystemK9DeviceManager
                    .updateSingleDevice(device, type, typeId, byteArrayOf())
            }
        }
    }


    /**
     * The callback's arguments are not used. The text comes from the main node's shared timecoder
     * when this device is the main node, from its cached txTcTimeText otherwise, or is all zeros
     * when timeCodeModel is 0.
     */
    override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
        currTxDevice?.let {
            if (it.timeCodeModel != 0) {
                if (it.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                    binding.tvTimecode.text = SaraSystemK9DeviceManager.timeCoderUtils.getTimeText()
                } else {
                    binding.tvTimecode.text = it.txTcTimeText
                }
            } else {
                binding.tvTimecode.text = "00:00:00:00"
            }
        }
    }

    /**
     * Sends one command and shows a loading dialog that ends on the first BLE reply or after 2000
     * ms. Any cached entry for this command id is removed first.
     */
    fun sendTxSingleMessageReTry(commandId: Int,device: SysMeshTxDevice, data: ByteArray?) {
        if (commandCache.containsKey(commandId))
            commandCache.remove(commandId)
        Log.d(TAG, "commandCache = $commandCache")
        showBaseLoadingDialog()
        // A fresh latch is created for every send. The waiter below reads the mCountDownLatch
        // field, not a local copy, so it always checks whichever latch is current.
        mCountDownLatch = CountDownLatch(1)
        launch(Dispatchers.IO) {
            mCountDownLatch.await(2_000, TimeUnit.MILLISECONDS)
            // Count still 1 after the wait means no reply came within 2 seconds. Counting down
            // here sets it to 0, so a late reply in onBleDataReceive no longer dismisses the
            // dialog a second time.
            if (mCountDownLatch.count.toInt() != 0) {
                mCountDownLatch.countDown()
                launch(Dispatchers.Main) {
                    //show tips
                    Toast.makeText(
                        Application.context,
                        "error occurred,please try again!",
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissBaseLoadingDialog()
                }
            }
        }
        // The single message goes through runMessageQueue as a one-element array; the null third
        // argument is passed as is.
        BleMessageManager2.runMessageQueue(arrayOf(BleMessageManager2.createUserMessage(device.deviceSerial, commandId,
            null,
            data
        )),object : BleMessageManager2.MessageQueueListener{
            // Only logs. The loading dialog is closed by the latch paths, not by this listener.
            override fun onExecuteField(messageArray: List<BleMessage>) {
                Log.d(TAG, "sendTxSingleMessageReTry onExecuteField " +
                        "name=${device.deviceAliasName},commandId=${commandId.toHexString()},deviceSerial=${device.deviceSerial}"
                )
            }

            // Only logs the success; UI state is not changed here.
            override fun onExecuteSuccess() {
                Log.d(TAG, "sendTxSingleMessageReTry onExecuteSuccess " +
                        "name=${device.deviceAliasName},commandId=${commandId.toHexString()},deviceSerial=${device.deviceSerial}"
                )
            }

        })

    }

    /**
     * The prompt reads unmute when isOpenMute is true and mute otherwise. The actual command is
     * left to ShowMuteDialogEvent, which gets the dialog and this fragment.
     */
    fun showMuteDialog() {
        val commonSimpleDialog = CommonSimpleDialog(requireContext())
        commonSimpleDialog.show()
        var content = getString(R.string.common_mute_curr_device)
        if (isOpenMute) {
            content = getString(R.string.common_un_mute_curr_device)
        }
        commonSimpleDialog.setTitleAndContent(null, content)
        commonSimpleDialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
        commonSimpleDialog.binding.tvOk.setTextColor(requireContext().getColor(R.color.orange_6b))
        commonSimpleDialog.event = ShowMuteDialogEvent(commonSimpleDialog, this)
    }

    /**
     * status 1 selects the start-recording text; any other value selects stop. The same status is
     * handed to ShowRecordDialogEvent.
     */
    fun showRecordDialog(status: Int) {
        val commonSimpleDialog = CommonSimpleDialog(requireContext())
        commonSimpleDialog.show()
        var content = getString(R.string.common_stop_record)
        if (status == 1) {
            //start record
            content = getString(R.string.common_start_record)
        }
        commonSimpleDialog.setTitleAndContent(null, content)
        commonSimpleDialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
        commonSimpleDialog.binding.tvOk.setTextColor(requireContext().getColor(R.color.orange_6b))
        commonSimpleDialog.event = ShowRecordDialogEvent(commonSimpleDialog, this, status)
    }

    /**
     * Muted shows a red background with the closed-mute icon; unmuted shows a gray background with
     * the open icon. Drawables resolve through context?, so they are set to null when the fragment
     * is detached.
     */
    fun setMuteBg(isOpen: Boolean) {
        if (isOpen) {
            binding.llTxMute.background = context?.getDrawable(R.drawable.common_bg_red_22)
            binding.ivTxMute.setImageResource(R.drawable.ic_mute_close)
        } else {
            binding.llTxMute.background = context?.getDrawable(R.drawable.common_bg_gray_31_22)
            binding.ivTxMute.setImageResource(R.drawable.ic_mute_open)
        }
    }

    /**
     * Recording shows a red background with the stop icon; otherwise a gray background with the
     * start icon.
     */
    fun setRecordBg(isRecord: Boolean) {
        Log.d(TAG, "setRecordBg isRecord:" + isRecord)
        if (isRecord) {
            binding.llTxRecord.background = context?.getDrawable(R.drawable.common_bg_red_22)
            binding.ivTxRecord.setImageResource(R.drawable.ic_record_close_white)
        } else {
            binding.llTxRecord.background = context?.getDrawable(R.drawable.common_bg_gray_31_22)
            binding.ivTxRecord.setImageResource(R.drawable.ic_start_record)
        }
    }

    /**
     * Lets the user pick a sleep duration. The result is drawn at once, sent to the device and
     * pushed into the manager's list.
     */
    fun showSleepTimeDialog() {
        val timeArrays = CommonUtils.sleepTimeArray
        val pickerSleepTimeDialog = PickerSleepTimeDialog(requireContext(), timeArrays)
        pickerSleepTimeDialog.show()
        pickerSleepTimeDialog.event = object : PickerSleepTimeDialog.Event {
            /**
             * position must be a valid index into timeArrays, whose entries are hours with an
             * optional "h" suffix.
             */
            override fun onSelectResult(position: Int) {
                pickerSleepTimeDialog.dismiss()
                showBaseProgressAndHide(1000L)
                // For example, "1.5h" becomes 1.5, then 90.0, so sleepTime is 90. "0h" gives 0,
                // which turns the sleep style off.
                val time = timeArrays[position].replace("h", "").toFloat() * 60
                sleepTime = time.toInt()
                binding.tvRemainTime.setText(sleepTime.toString() + "min")
                setSleepBg(sleepTime > 0)
                // The order returned by intToTwoBytes is flipped before sending, so the device
                // gets the bytes in the opposite order to that helper's output.
                var b = MeshParserUtils.intToTwoBytes(sleepTime)
                b = b.reversedArray() // 翻转
                val currDevice = currTxDevice
                if (currDevice != null) {
                    currDevice.sleep = sleepTime
                    var cmd = TxMeshCommand.txSetsleepTime
                    var deviceType: Int = SysContant.TYPE_TX
                    if (currDevice.deviceType == SysContant.TYPE_XTX) {
                        cmd = TxMeshCommand.XTX_SET_SLEEP_TIME
                        deviceType = SysContant.TYPE_XTX
                    }
                    BleMessageManager2.sendSingleMeshMessageReTry(currDevice.deviceSerial, cmd, b, null)
                    // The write-back and update only happen when the manager's list holds an
                    // element equal to this device; otherwise just the command is sent.
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(currDevice)) {
                        // 更新设备
                        val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currDevice)
                        SaraSystemK9DeviceManager.systemDeviceList[index] = currDevice
                        SaraSystemK9DeviceManager.updateSingleDevice(currDevice, deviceType, cmd, ByteArray(0))
                    }
                }
            }
        }
    }

    /**
     * Sleeping sets isDeviceSleep and clears the header background; awake restores the gray header
     * drawable. Both are view-model values the layout is bound to. Uses requireContext, so it must
     * run while attached.
     */
    fun setSleepBg(isSleep: Boolean) {
        Log.d(TAG, "setSleepBg isSleep=" + isSleep)
        if (isSleep) {
            mDetailDeviceTxVM.isDeviceSleep.value = true
            mDetailDeviceTxVM.txHeaderBackground.value = null
        } else {
            mDetailDeviceTxVM.isDeviceSleep.value = false
            mDetailDeviceTxVM.txHeaderBackground.value =
                ContextCompat.getDrawable(requireContext(), R.drawable.common_bg_half_top_gray18)
        }
    }

    /**
     * Holds the running volume loop so runVol can cancel it before starting another.
     */
    private var volJob: Job? = null

    /**
     * Runs on the IO dispatcher. It returns without setting isRun when there is no device, fewer
     * than two volume samples, or realTimeVolDelayTime is -1. Because isRun stays false in those
     * cases, the next initDeviceUi call tries again.
     */
    private fun runVol(){
        volJob?.cancel()
        volJob = launch(Dispatchers.IO) {
            val device = currTxDevice?:return@launch
            val volList = device.realTimeVol
            if (volList == null ||volList.size <= 1 || device.realTimeVolDelayTime == -1){
                return@launch
            }
            isRun = true
            while (isRun){
                // For example, a delay code of 2 gives one UI tick every 200 ms; codes 0, 4 or any
                // other value fall back to 100 ms.
                var volInterval : Long = when(device.realTimeVolDelayTime){
                    1 -> 100
                    2 -> 200
                    3 -> 300
                    else -> 100
                }
                val realTimeVol = device.realTimeVol
                // The sample list is read fresh each tick and handed to RunVolCoroutine on the
                // main thread, because it touches views.
                launch (Dispatchers.Main){
                    RunVolCoroutine(realTimeVol, this@SystemTXDetailFragment, device).run()
                }
                delay(volInterval)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initDeviceUi(commandBack : Int? = 0) {
        currTxDevice?.let {
            LogUtil.w("K9Debug", "SystemTXDetailFragment initDeviceUi deviceName=" + it.deviceAliasName+",mac="+it.mac+" ,deviceSerial="+it.deviceSerial+", pid="+it.pid+" isRun = "+isRun)
            binding.tvTitleWireless.text = it.deviceAliasName
            binding.tvDeviceModel.text = it.deviceName.trim() + "/" + it.mac
            // Every redraw posts the alias name on the DEVICE_UPDATE_ALIAS_NAME event across
            // processes, even if the name has not changed.
            LiveEventBus.get<Any>("DEVICE_UPDATE_ALIAS_NAME").postAcrossProcess(it.deviceAliasName)
            val litsLength = arrays.size
            // The timecode text is only taken when frameRateIndex is a valid index into arrays.
            // With 5 frame rates, indices 0 to 4 pass and anything else keeps the previous text.
            if (it.frameRateIndex in 0..<litsLength) {
                binding.tvTimecode.text = it.txTcTimeText
            }
            // lowCut codes 1, 2 and 3 map to fixed labels; any other code, including 0, shows the
            // close string.
            binding.tvLowcut.text = when (it.lowCut) {
                1 -> {
                    "75MHz"
                }
                2 -> {
                    "100MHz"
                }
                3 -> {
                    "150MHz"
                }
                else -> {
                    getString(com.mitedex.commonres.R.string.common_close)
                }
            }
            // For version 2 the stored frequency is first turned into tenths. For example, 806.125
            // becomes 806125 / 100 = 8061.25, which rounds to 8061 before conversion by
            // japanConsumptionFrequencyIntToFloat.
            if (it.mSpecialCountryVersion == 2) {
                val japanConsumptionFrequencyIntToFloat =
                    SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                        (it.frequency*1000 * 1.0f / 100).roundToInt()
                    )
                binding.tvFrequencyValue.text =
                    String.format("%.03f", japanConsumptionFrequencyIntToFloat) + "MHz"
            } else {
                binding.tvFrequencyValue.text = it.frequency.toString() + "MHz"
            }
            val connectDevice = BleConnectManager.connectDevice
            // With no connected BLE device, -200 is passed as the RSSI when picking the signal
            // icon.
            val rssi = connectDevice?.rssi ?: -200
            binding.ivSignal.setImageResource(SaraSystemK9StateUtils.getSignalDrawId2(rssi))
            binding.tvTimecodeModel.text = Application.context.getString(
                SaraSystemK9StateUtils.getTimeCodeModel(
                    it.timeCodeModel
                )
            )
            // charge 1 shows the OutPower icon instead of a battery level; charge 2 shows the
            // charging indicator.
            val battery =
                if (it.charge == 1) SaraSystemK9StateUtils.OutPower else it.battery
            binding.ivPower.setImageResource(SaraSystemK9StateUtils.getBatteryLevel(battery))

            if (it.charge == 2) {
                binding.ivCharging.visibility = View.VISIBLE
            } else {
                binding.ivCharging.visibility = View.GONE
            }
            if (it.mute == 1) {
                isOpenMute = true
                setMuteBg(true)
            } else {
                isOpenMute = false
                setMuteBg(false)
            }
            // Incoming gain is ignored while the thumb is being dragged, so a device update cannot
            // pull the thumb away from the user. The label reads "0dB" for 0 and "+6dB" for 6.
            if (!binding.balanceTxSeek.isThumbOnDragging) {
                binding.balanceTxSeek.progress = it.gain
                binding.tvGain.text =
                    if (it.gain == 0) "${it.gain}dB" else "+${it.gain}dB"
            }
            var commandRecord = TxMeshCommand.txSetRecordSwitch
            val commandRecordUpdate = TxMeshCommand.txUpdateRecordState
            val commandXtxRecord = TxMeshCommand.XTX_SET_RECORD_SWITCH
            val commandXtxRecordUpdate = TxMeshCommand.XTX_UPDATE_RECORD_STATE
            // Record state is only redrawn for a full refresh or a record-related command code, so
            // a gain or frequency update cannot overwrite the record button.
            if (commandBack==0|| commandBack==commandRecord || commandBack == commandRecordUpdate || commandBack==commandXtxRecord ||commandBack==commandXtxRecordUpdate){
                isStartRecord = it.recordState == 1
                setRecordBg(it.recordState == 1)
            }
            // Restarts the volume loop after onPause or an early return in runVol left isRun
            // false.
            if (!isRun){
                runVol()
            }
            // For XTX devices, mode 3 is line input and disables gain touch; modes 0, 1, 2 and 4
            // have their own mic labels, and every other value shows "Mic-24v" with gain enabled.
            // For other transmitters only 0 and 1 are mic modes, and everything else is line
            // input.
            if (it.deviceType == SysContant.TYPE_XTX) {
                binding.tvInputModel.text = when (it.inputModel) {
                    0 -> {
                        setGainTouchProgress(true)
                        "Mic-3v"
                    }

                    1 -> {
                        setGainTouchProgress(true)
                        "Mic-5v"
                    }

                    2 -> {
                        setGainTouchProgress(true)
                        "Mic-48v"
                    }
                    3 -> {
                        setGainTouchProgress(false)
                        getString(com.mitedex.commonres.R.string.line_input)
                    }
                    4 -> {
                        setGainTouchProgress(true)
                        "Mic-12v"
                    }
                    else -> {
                        setGainTouchProgress(true)
                        "Mic-24v"
                    }
                }
            } else {
                binding.tvInputModel.text = when (it.inputModel) {
                    0 -> {
                        setGainTouchProgress(true)
                        "Mic-3v"
                    }

                    1 -> {
                        setGainTouchProgress(true)
                        "Mic-5v"
                    }
                    else -> {
                        setGainTouchProgress(false)
                        getString(com.mitedex.commonres.R.string.line_input)
                    }
                }
            }
            // recordModel 0 and 1 have their own labels; every other value shows the sync mode.
            binding.tvRecordModel.text = when (it.recordModel) {
                0 -> getString(R.string.common_record_always)
                1 -> getString(R.string.common_record_by_handle)
                else -> getString(R.string.common_record_by_sync)
            }
            Log.d(
                TAG,
                "rfPower = ${it.rfPower},gain = ${it.gain},sleep = ${it.sleep},recordModel = ${it.recordModel},inputModel = ${it.inputModel},mute = ${it.mute}"
            )
            updatePower(it.rfPower)
            // The device's sleep minutes are copied into sleepTime. A positive value shows the
            // minutes and the sleep style; 0 or below restores the awake header.
            sleepTime = it.sleep
            if (sleepTime > 0) {
                binding.tvRemainTime.text = sleepTime.toString() + "" +"min"
                setSleepBg(true)
            } else {
                setSleepBg(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePower(rfPower : Int){
        binding.tvRfModel.text = if (rfPower == 0){
            getString(R.string.common_close)
        } else {
            val power = DeviceGetAttrsUtils.getPowerByIndex(rfPower)
            if (power == 0) getString(R.string.common_close) else power.toString() + "mw"
        }
    }

    /**
     * Enables or disables dragging on the gain bar, and colors the gain label orange or gray to
     * match. Called from initDeviceUi according to input mode.
     */
    fun setGainTouchProgress(isOpen: Boolean) {
        if (isOpen) {
            binding.balanceTxSeek.setIsOpenTouchProgress(true)
            binding.tvGain.setTextColor(requireContext().getColor(R.color.orange_6b))
        } else {
            binding.balanceTxSeek.setIsOpenTouchProgress(false)
            binding.tvGain.setTextColor(requireContext().getColor(R.color.gray_bd))
        }
    }

    /**
     * The three register calls here are undone in onDestroyView. Gain can be sent from both the
     * drag listener and getProgressOnFinally; both call sendBalanceTxSeek.
     */
    fun setListener() {
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)
        binding.tvTitleWireless.setOnClickListener {
            showRenameDialog()
        }
        binding.balanceTxSeek.setDragListener {
            LogUtil.d("SeekProgressChanged", "SystemTXDetailFragment DragListener onProgressChanged = $it")
            sendBalanceTxSeek(it.toInt())
        }
        binding.balanceTxSeek.setOnProgressChangedListener(object :
            SystemBubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Only updates the label while the bar moves; nothing is sent from this callback.
                binding.tvGain.text = if (progress == 0) "$progress" + "dB" else "+$progress"+"dB"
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
                // Only user-driven changes send gain, so setting progress from initDeviceUi does
                // not echo a command back to the device.
                if (fromUser) {
                    LogUtil.d("SeekProgressChanged", "SystemTXDetailFragment onProgressChanged getProgressOnFinally = $progress")
                    launch {
                        binding.tvGain.text = if (progress == 0) "$progress" + "dB" else "+$progress"+"dB"
                        sendBalanceTxSeek(progress)
                    }
                }
            }

        })
    }

    /**
     * Sends the gain as one byte. Kotlin's toByte keeps the low 8 bits, so 200 becomes -56. The
     * device object and the manager's list are updated right after sending, without waiting for a
     * reply.
     */
    fun sendBalanceTxSeek(progress: Int) {
        val data = byteArrayOf(progress.toByte())
        currTxDevice?.let {
            var typeId = TxMeshCommand.txSetGain
            var deviceType = SysContant.TYPE_TX
            if (it.deviceType == SysContant.TYPE_XTX) {
                typeId = TxMeshCommand.XTX_SET_GAIN
                deviceType = SysContant.TYPE_XTX
            }
            BleMessageManager2.sendSingleMeshMessageReTry(it.deviceSerial, typeId, data,null)
            it.gain = progress
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                Log.d(TAG, "contains currTxDevice")
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                SaraSystemK9DeviceManager.systemDeviceList.set(index, it)
                SaraSystemK9DeviceManager
                    .updateSingleDevice(it, deviceType, typeId, byteArrayOf())
            }
        }
    }

    /**
     * Builds the list of "xxxMHz" labels for the picker according to mSpecialCountryVersion and
     * the band range. It then opens a drop-down whose selection is parsed back into a frequency
     * and sent to the device.
     */
    private fun showFrequencyDialog(view: View?) {
        val list = mutableListOf<String>()
        // Stays -1 and 0 when the current device is not a SysMeshTxDevice; both are passed to the
        // picker.
        var frequencyBrandIndex = -1
        var specialCountryVersion = 0
        val currentDevice = SaraSystemK9DeviceManager.currentDevice
        if (currentDevice is SysMeshTxDevice) {
            mBandRange = DeviceGetAttrsUtils.getFrequencyBandByIndex(currentDevice.frequencyBrandIndex)
            specialCountryVersion = currentDevice.mSpecialCountryVersion
            frequencyBrandIndex = currentDevice.frequencyBrandIndex
            when (specialCountryVersion) {
                1 -> {
                    SaraSystemK9DeviceManager.currentDevice?.let { device ->
                        val japanBroadcastFrequencyList =
                            SpecialCountryVersionGetDeviceBandInfoUtils.getJapanBroadcastFrequencyList(
                                device.frequencyBrandIndex
                            )
                        // Broadcast frequencies are formatted with one decimal in Locale.US, so
                        // the labels use a dot and later parse with toFloat; duplicates are
                        // skipped.
                        if (japanBroadcastFrequencyList.isNotEmpty()) {
                            japanBroadcastFrequencyList.forEach {
                                val value = String.format(Locale.US, "%.01f", it) + "MHz"
                                if (!list.contains(value)) list.add(value)
                            }
                        }
                    }
                }

                2 -> {
                    val japanConsumptionFrequencyList =
                        SpecialCountryVersionGetDeviceBandInfoUtils.getJapanConsumptionFrequencyList()
                    if (japanConsumptionFrequencyList.isNotEmpty()) {
                        // Consumption frequencies use three decimals, for example "806.125MHz";
                        // duplicates are skipped.
                        japanConsumptionFrequencyList.forEach {
                            val value = String.format(Locale.US, "%.03f", it) + "MHz"
                            if (!list.contains(value)) list.add(value)
                        }
                    }
                }

                else -> {
                    LogUtil.d(
                        "K9Debug",
                        "SystemTxDetailFragment showFrequencyDialog mBandRange[0]  = ${mBandRange[0]} mBandRange[1]  = ${mBandRange[1]} frequencyArray = ${GsonUtils.toJson(
                            DeviceGetAttrsUtils.frequencyArray
                        )}"
                    )
                    // With no band range, every entry of frequencyArray is added, without the
                    // duplicate check used in the other branches.
                    if (mBandRange[0] == 0 && mBandRange[1] == 0) {
                        //local num
                        DeviceGetAttrsUtils.frequencyArray.forEach {
                            val value = it.toFloat().toString() + "MHz"
                            list.add(value)
                        }
                    } else {
                        // The 6300 to 6980 range is listed in 0.1 MHz steps: 6300 becomes
                        // "630.0MHz" and 6980 becomes "698.0MHz", 681 labels in all.
                        if (mBandRange[0] == 6300 && mBandRange[1] == 6980) {
                            for (i in mBandRange[0] .. mBandRange[1]) {
                                val cur = String.format(Locale.US, "%.1f", i * 0.1f)
                                val value = "$cur" + "MHz"
                                if (!list.contains(value)) list.add(value)
                            }
                        } else {
                            DeviceGetAttrsUtils.frequencyArray.forEach {
                                val cur = it.toFloat()
                                //1MHz=10 index from frequencyBrand
                                val value = cur * 10
                                // An entry is kept when its value in tenths lies inside the band,
                                // bounds included. For example, 650.5 becomes 6505 and is kept for
                                // a band of 6300 to 6980.
                                if (value.toInt() >= mBandRange[0] && value.toInt() <= mBandRange[1]) {
                                    val fre = it.toFloat().toString() + "MHz"
                                    if (!list.contains(fre)) list.add(fre)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Used when the current device is not a SysMeshTxDevice. mBandRange is not refreshed
            // here and keeps its last value, which is {0, 0} if no earlier call set it.
            if (mBandRange[0] == 0 && mBandRange[1] == 0) {
                //local num
                DeviceGetAttrsUtils.frequencyArray.forEach {
                    val value = it.toFloat().toString() + "MHz"
                    if (!list.contains(value)) list.add(value)
                }
            } else {
                if (mBandRange[0] == 6300 && mBandRange[1] == 6980) {
                    for (i in mBandRange[0] .. mBandRange[1]) {
                        val cur = String.format(Locale.US, "%.1f", i * 0.1f)
                        val value = "$cur" + "MHz"
                        if (!list.contains(value)) list.add(value)
                    }
                } else {
                    DeviceGetAttrsUtils.frequencyArray.forEach {
                        val cur = it.toFloat()
                        //1MHz=10 index from frequencyBrand
                        val value = cur * 10
                        if (value.toInt() >= mBandRange[0] && value.toInt() <= mBandRange[1]) {
                            val fre = it.toFloat().toString() + "MHz"
                            if (!list.contains(fre)) list.add(fre)
                        }
                    }
                }
            }
        }

        //show dialog
        val pickerFrequencyBandPopWindow =
            PickerFrequencyBandPopWindow(requireContext(),list, frequencyBrandIndex, specialCountryVersion)
        pickerFrequencyBandPopWindow.event = object : PickerFrequencyBandPopWindow.Event {
            override fun onSelectResult(position: Int) {
                // The chosen label is parsed back into MHz, so labels must end in "MHz" and use a
                // dot decimal; they are built with Locale.US above for that reason.
                val chooseFreq = list[position]
                val frequency = chooseFreq.replace("MHz", "").toFloat()
                binding.tvFrequencyValue.text = list[position]
                SaraSystemK9DeviceManager.currentDevice?.let {
                    if (it is SysMeshTxDevice) {
                        // Standard devices get the frequency in tenths: 650.5 becomes 6505.
                        // Version 2 devices use japanConsumptionFrequencyFloatToInt instead.
                        var indexData = (frequency * 10).toInt()
                        if (it.mSpecialCountryVersion == 2) {
                            indexData =
                                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(
                                    frequency.toFloat()
                                )
                        }
                        val array = MeshParserUtils.intToTwoBytes(indexData)
                        // Reversed in place, in the same byte order as the sleep command.
                        array.reverse()
                        var deviceType = SysContant.TYPE_TX
                        var typeId = TxMeshCommand.txSetFrequency
                        if (it.deviceType == SysContant.TYPE_XTX) {
                            // XTX devices use a fixed numeric command id here instead of a
                            // TxMeshCommand constant.
                            typeId = 36865
                            deviceType = SysContant.TYPE_XTX
                        }
                        BleMessageManager2.sendSingleMeshMessageReTry(
                            it.address,
                            typeId,
                            array,null
                        )
                        // The new frequency is stored on the device before any reply arrives, so
                        // the next redraw shows the chosen value.
                        it.frequency = frequency
                        if (SaraSystemK9DeviceManager.systemDeviceList
                                .contains(it)
                        ) {
                            Log.d(TAG, "contains currTxDevice")
                            val index =
                                SaraSystemK9DeviceManager.systemDeviceList
                                    .indexOf(it)
                            SaraSystemK9DeviceManager.systemDeviceList
                                .set(index, it)
                            SaraSystemK9DeviceManager
                                .updateSingleDevice(it, deviceType, typeId, byteArrayOf())
                        }
                    }
                }
            }

            // A typed-in frequency takes the setDeviceFrequency path instead of indexing into the
            // list.
            override fun onInputFrequency(frequency: Float) {
                Log.d(TAG, "onInputFrequency frequency=$frequency")
                setDeviceFrequency(frequency)
            }

        }
        pickerFrequencyBandPopWindow.setWidth(requireContext())
        // Preselects the current frequency by formatting it exactly as the list labels were built
        // and looking it up. If it is not found, for example with frequency 650.5 and no
        // "650.5MHz" entry, index 0 is selected.
        SaraSystemK9DeviceManager.currentDevice?.let {
            if (it is SysMeshTxDevice) {
                val specialCountryVersion = it.mSpecialCountryVersion
                var selectFrequency = 0
                when (specialCountryVersion) {
                    1 -> {
                        setSpecialVersionFrequencyRangeJapanBroadcast(it, pickerFrequencyBandPopWindow)
                        val value = String.format(Locale.US, "%.01f", it.frequency) + "MHz"
                        selectFrequency = list.indexOf(value).let { index ->
                            if (index == -1) 0 else index
                        }
                    }

                    2 -> {
                        setSpecialVersionFrequencyRangeJapanConsumption(it, pickerFrequencyBandPopWindow)
                        // Version 2 converts the stored frequency from tenths (frequency * 10,
                        // rounded) and formats three decimals to match the list.
                        val value = String.format(Locale.US, "%.03f",SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((it.frequency * 10).roundToInt()))+"MHz"
                        selectFrequency = list.indexOf(value).let { index ->
                            if (index == -1) 0 else index
                        }
                    }

                    else -> {
                        setSpecialVersionFrequencyRangeStandard(it, pickerFrequencyBandPopWindow)
                        val value = String.format(Locale.US, "%.01f", it.frequency) + "MHz"
                        selectFrequency = list.indexOf(value).let { index ->
                            if (index == -1) 0 else index
                        }
                    }
                }
                pickerFrequencyBandPopWindow.setSelectFrequency(selectFrequency)
            }
        }
        // The window is anchored to the given view, shifted 128 dp left and 10 dp down; the
        // offsets are converted to pixels through UIUtils.dp2px.
        pickerFrequencyBandPopWindow.showAsDropDown(
            view, UIUtils.dp2px(requireContext(), -128f).toInt(), UIUtils.dp2px(requireContext(), 10f).toInt(), 0
        )
    }

    /**
     * In CN, band index 0 gets a single fixed range ending at 6300 to 6980, and other bands read
     * frequencyLists at index - 1. Outside CN the band index is used directly. Nothing is set when
     * frequencyBean or its lists are null.
     */
    private fun setSpecialVersionFrequencyRangeStandard(device: SysMeshTxDevice, pickerFrequencyBandPopWindow: PickerFrequencyBandPopWindow) {
        if (SystemSetting.countryCode == "CN") {
            if (device.frequencyBrandIndex == 0 && SystemSetting.countryCode == "CN") {
                val ranges = arrayOf(intArrayOf(4, 6300, 6980, 1))
                pickerFrequencyBandPopWindow.setFrequencyRange2(device.frequency, ranges)
            } else {
                DeviceGetAttrsUtils.frequencyBean?.frequencyLists?.let { it ->
                    val ranges = arrayOf(it[device.frequencyBrandIndex - 1])
                    pickerFrequencyBandPopWindow.setFrequencyRange2(device.frequency, ranges)
                }
            }
        }else{
            DeviceGetAttrsUtils.frequencyBean?.frequencyLists?.let { it ->
                val ranges = arrayOf(it[device.frequencyBrandIndex])
                pickerFrequencyBandPopWindow.setFrequencyRange2(device.frequency, ranges)
            }
        }
    }

    /**
     * The whole broadcast range list is handed to the picker along with the raw stored frequency.
     */
    private fun setSpecialVersionFrequencyRangeJapanBroadcast(device: SysMeshTxDevice, pickerFrequencyBandPopWindow: PickerFrequencyBandPopWindow) {
        SpecialCountryVersionGetDeviceBandInfoUtils.mJapanBroadcastFrequencyRangeList.let {
            pickerFrequencyBandPopWindow.setFrequencyRange2(device.frequency, it)
        }
    }

    /**
     * The stored frequency is converted the same way initDeviceUi does (frequency * 10, rounded)
     * before being passed as the current value.
     */
    private fun setSpecialVersionFrequencyRangeJapanConsumption(device: SysMeshTxDevice, pickerFrequencyBandPopWindow: PickerFrequencyBandPopWindow) {
        val value =SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat((device.frequency*1000 * 1.0f / 100).roundToInt())
        pickerFrequencyBandPopWindow.setFrequencyRange2(value, SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList)
    }

    /**
     * Sends a typed-in frequency in MHz the same way list selection does, but addressed by
     * deviceSerial. For example, 650.5 goes out as 6505 in reversed two-byte order.
     */
    fun setDeviceFrequency(value: Float) {
        currTxDevice?.let { device ->
            var indexData = (value * 10).toInt()
            if (device.mSpecialCountryVersion == 2) {
                indexData = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(value.toFloat())
            }
            val array = MeshParserUtils.intToTwoBytes(indexData)
            array.reverse()
            var deviceType = SysContant.TYPE_TX
            var typeId = TxMeshCommand.txSetFrequency
            if (device.deviceType == SysContant.TYPE_XTX) {
                typeId = 36865
                deviceType = SysContant.TYPE_XTX
            }
            BleMessageManager2.sendSingleMeshMessageReTry(device.deviceSerial, typeId, array,null)
            device.frequency = value
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                Log.d(TAG, "contains currTxDevice")
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                SaraSystemK9DeviceManager.systemDeviceList.set(index, device)
                SaraSystemK9DeviceManager
                    .updateSingleDevice(device, deviceType, typeId, byteArrayOf())
            }
        }
    }

    /**
     * On completion the title shows the new text at once, while a loading dialog stays up.
     * RenameDeviceDelayTask then runs in a coroutine with this fragment, the text and the dialog
     * held in a Ref.ObjectRef.
     */
    fun showRenameDialog() {
        val renameDialog = SysDeviceRenameDialog(
            binding.root.context,
            getString(com.mitedex.commonres.R.string.common_re_name),
            getString(R.string.common_re_name_subtitle)
        )
        renameDialog.show()
        renameDialog.event = object : BaseRenameDialog.Event {
            override fun onComplete(text: String) {
                showBaseLoadingDialog()
                Log.d(TAG, "onComplete1 text=$text")
                launch {
                    binding.tvTitleWireless.text = text
                    RenameDeviceDelayTask(this@SystemTXDetailFragment, text,
                        Ref.ObjectRef<SysDeviceRenameDialog>().apply { element = renameDialog }).run(this)
                }

            }

        }
    }

    /**
     * Must run while the fragment is attached, because casting a null context to the non-null
     * InputMethodManager type throws.
     */
    fun hideSoftKeyBoard() {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Clearing isRun lets the volume loop end on its next check; initDeviceUi restarts it when
     * isRun is false.
     */
    override fun onPause() {
        isRun = false
        super.onPause()
    }

    /**
     * The text first resets to white and the card to gray_18. offlineType 0 to 7 then picks a
     * color set for the text, frequency, card and dot. Any other value keeps the reset colors and
     * leaves tvFrequency and ivTitle as they were.
     */
    fun setTxTextAndBgColor(
        cardView: CardView,
        textView: TextView,
        tvFrequency: TextView,
        ivTitle: ImageView,
        offlineType: Int
    ) {
        textView.setTextColor(requireContext().getColor(R.color.white))
        cardView.setCardBackgroundColor(requireContext().getColor(R.color.gray_18))
        when (offlineType) {
            //pink
            0 -> {
                textView.setTextColor(requireContext().getColor(R.color.pink_ee))
                tvFrequency.setTextColor(requireContext().getColor(R.color.pink_ee))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_pink_34))
                ivTitle.setImageResource(R.drawable.common_dot_pink)
            }
            //blue
            1 -> {
                textView.setTextColor(requireContext().getColor(R.color.blue_1c))
                tvFrequency.setTextColor(requireContext().getColor(R.color.blue_1c))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_blue_1f))
                ivTitle.setImageResource(R.drawable.common_dot_blue)
            }
            //orange
            2 -> {
                textView.setTextColor(requireContext().getColor(R.color.orange_86))
                tvFrequency.setTextColor(requireContext().getColor(R.color.orange_86))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_orange_36))
                ivTitle.setImageResource(R.drawable.common_dot_orange)
            }
            //green
            3 -> {
                textView.setTextColor(requireContext().getColor(R.color.green_b4))
                tvFrequency.setTextColor(requireContext().getColor(R.color.green_b4))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_green_1c))
                ivTitle.setImageResource(R.drawable.common_dot_green)
            }
            //yellow
            4 -> {
                textView.setTextColor(requireContext().getColor(R.color.yellow_ee))
                tvFrequency.setTextColor(requireContext().getColor(R.color.yellow_ee))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_yellow_34))
                ivTitle.setImageResource(R.drawable.common_dot_yellow)
            }
            //purple
            5 -> {
                textView.setTextColor(requireContext().getColor(R.color.purple_be))
                tvFrequency.setTextColor(requireContext().getColor(R.color.purple_be))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_purple_2f))
                ivTitle.setImageResource(R.drawable.common_dot_purple)
            }
            //green_dark
            6 -> {
                textView.setTextColor(requireContext().getColor(R.color.green_dark_53))
                tvFrequency.setTextColor(requireContext().getColor(R.color.green_dark_53))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_green_dark_24))
                ivTitle.setImageResource(R.drawable.common_dot_green_dark)
            }
            //red
            7 -> {
                textView.setTextColor(requireContext().getColor(R.color.red))
                tvFrequency.setTextColor(requireContext().getColor(R.color.red))
                cardView.setCardBackgroundColor(requireContext().getColor(R.color.bg_red_36))
                ivTitle.setImageResource(R.drawable.common_dot_red)
            }
            else -> {}
        }
    }
    /**
     * Returns an empty string when the current device is not a SysMeshTxDevice, frequencyBean is
     * null or the band index is out of range.
     */
    fun getPowerText(): String {
        var text = ""
        SaraSystemK9DeviceManager.currentDevice?.let {
            if (it is SysMeshTxDevice) {
                val frequencyBrandIndex = it.frequencyBrandIndex
                DeviceGetAttrsUtils.frequencyBean?.let {
                    if (frequencyBrandIndex >= 0 && frequencyBrandIndex < it.frequencyLists.size) {
                        // The band's first element n sets the loop count, and each pass overwrites
                        // text, so only the last pass counts. For n = 3 the result is
                        // powerLevels[2] + "mW", for n = 1 it is the close string, and for n of 0
                        // or below it stays empty.
                        val sublistFirst = it.frequencyLists[frequencyBrandIndex][0]
                        for (i in 0 until sublistFirst) {
                            val power = it.powerLevels[i]
                            text = if (i == 0) {
                                getString(com.mitedex.commonres.R.string.common_close)
                            } else {
                                "${power}mW"
                            }
                        }
                    }
                }
            }
        }
        return text
    }

    /**
     * Only logs; list-wide changes do not redraw this screen.
     */
    override fun onDeviceListChanged(offLineSysMeshTxDevice: Map<Int, SaraSystemBaseK9Device>) {
        Log.e(TAG, "onDeviceListChanged")
    }

    /**
     * Reacts only to updates for this device's serial while it is online. A volume-wave update
     * resets indexVol. Sleep-time codes skip the redraw; they are the codes showSleepTimeDialog
     * and onTXWakeUp report after drawing the sleep state themselves.
     */
    override fun onDeviceItemChanged(device: SaraSystemBaseK9Device, type : Int,code : Int,dataArray : ByteArray) {
        LogUtil.e("K9Debug", "SystemTXDetailFragment onDeviceItemChanged code = ${code.toHexString()} dataArray = ${MeshParserUtils.bytesToHex(dataArray, false)}")
        currTxDevice?.let {
            if (device.deviceSerial == it.deviceSerial && device.isOnLine) {
                currTxDevice = it
                if(code == TxMeshCommand.txUpdateVolWave||code == TxMeshCommand.XTX_UPDATE_VOL_WAVE){
                    indexVol = 0
                }
                if (code != TxMeshCommand.txSetsleepTime && code != TxMeshCommand.XTX_SET_SLEEP_TIME) {
                    initDeviceUi(code)
                }
            }
        }
    }

    /**
     * Keyed by command id. sendTxSingleMessageReTry removes the entry for its command before
     * sending.
     */
    val commandCache = mutableMapOf<Int, String>()

    override fun onBleDataReceive(
        deviceSerial: Int,
        dataType: Int,
        serialNum: Int,
        array: ByteArray,
        originArray: ByteArray
    ) {
        // Arrays shorter than 3 bytes, or with 0 at index 2, are ignored. For example, 01 02 00 is
        // dropped and 01 02 05 is handled.
        if (array.isNotEmpty() && array.size >= 3 && array[2] != 0x00.toByte()) {
            Log.d(TAG, "onBleDataReceive TX array=" + MeshParserUtils.bytesToHex(array, false))
            // Runs on the main thread because it dismisses the dialog and hands the array to
            // BleDataReceiveCoroutine, which is given this fragment.
            launch(Dispatchers.Main) {
                // A reply arrived: release the pending command timeout.
                if (mCountDownLatch.count != 0L) {
                    mCountDownLatch.countDown()
                    dismissBaseLoadingDialog()
                }
                BleDataReceiveCoroutine(array, this@SystemTXDetailFragment).run()
            }
        }
    }

}
