/*
 * Shows and edits the settings of the currently selected mesh time-code device: alias, auto-sync
 * switch and interval, time-code mode, output, frame rate, screen lock time, home style, channel,
 * time code, UB code and lock. initView inflates the binding, builds five single-choice grids,
 * takes the device from SaraSystemK9DeviceManager.currentDevice, wires every handler in
 * setListener and fills the screen from the device in initDeviceUi. Most user choices are written
 * into the device object first and then sent as a mesh command, mostly through sendAttrsToMesh,
 * which also pushes the device back into the shared device list. Replies in onBleDataReceive
 * confirm or roll back the lock and auto-sync changes, matching device-item updates re-run
 * initDeviceUi, and time-code ticks refresh the shown time. The three listeners registered in
 * setListener are removed again in onDestroy.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.adapter.SingleSettingAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.databinding.ActivitySysTcSettingBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.TimeCodeSettingListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SysDeviceChannelDialog
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog2
import com.mitedex.commonres.ui.view.SystemInputUBDialog
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.ui.view.datewidget.EditDatePickerDialog
import com.mitedex.commonres.ui.view.datewidget.K9ThreePickerView
import com.mitedex.commonres.ui.view.datewidget.NoneStyleHourMinutePickerDialog
import com.mitedex.commonres.ui.view.datewidget.TimeCodeDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 系统 TC 设置
 */
class SystemTCSettingActivity : BaseDeviceManagerActivity(), ViewTitleBarClick,
    TimeCodeSettingListener, OnSaraSysDeviceListUpdateListener, TimeCoderUtils.TimeCodeListener, BleMessageReceiver {
    /**
     * Stays null when the current device is not a SysMeshTcDevice; every handler below goes
     * through currTcDevice?.let, so in that case nothing is shown or sent.
     */
    var currTcDevice: SysMeshTcDevice? = null
    /**
     * Created in initView before setListener runs, because setListener assigns each adapter's
     * selectEvent and reading an uninitialized lateinit property throws.
     */
    lateinit var timeCodeModelSetAdapter: SingleSettingAdapter
    lateinit var outputModelSetAdapter: SingleSettingAdapter
    lateinit var frameRateSingleAdapter: SingleSettingAdapter
    lateinit var screenTimeSetAdapter: SingleSettingAdapter
    lateinit var screenHomeSetAdapter: SingleSettingAdapter
    /**
     * Holds the same tc_frame_rate labels that initView gives to frameRateSingleAdapter, read from
     * the application context when the activity object is constructed.
     */
    val arrays: Array<String> = Application.context.resources.getStringArray(R.array.tc_frame_rate)
    private val mTimeCodeSetVModel: TimeCodeSettingVModel by viewModel()
    /**
     * The first read of binding inflates the layout through DataBindingUtil.setContentView, sets
     * rootView and applies window insets; in this class that first read happens in initView.
     */
    val binding: ActivitySysTcSettingBinding by lazy {
        val bind: ActivitySysTcSettingBinding =
            DataBindingUtil.setContentView(this, com.valvolia.systemk9.R.layout.activity_sys_tc_setting)
        bind.lifecycleOwner = this
        rootView = bind.root
        setupWindowInsets()
        bind
    }
    /**
     * Only the keys are read: onDeviceItemChanged redraws the screen only when the changed code is
     * one of these commands. The values are descriptive text and are not used by the shown code.
     */
    val mapTcTimeCodeUpdateCommand = hashMapOf(
        TcMeshCommand.tcUpdateAlias to "TC 设备别名改变",
        TcMeshCommand.tcUpdateScreenLock to "TC 锁屏时间改变",
        TcMeshCommand.tcUpdateTCModel to "TC 时间码模式改变",
        TcMeshCommand.tcUpdateTCFrameIndex to "TC 时间码帧率",
        TcMeshCommand.tcUpdateChannel to "TC 通道改变",
        TcMeshCommand.tcUpdateOutput to "TC 输出信号改变",
        TcMeshCommand.tcUpdateHomeStyle to "TC 首页样式改变",
        TcMeshCommand.tcUpdateTimeCode to "TC 时间码改变",
        TcMeshCommand.tcUpdateUbCode to "TC UB码改变",
        TcMeshCommand.tcSetTimeCode to "TC 设置时间码",
        TcMeshCommand.tcUpdateLockState to "TC 锁定改变",
        TcMeshCommand.TC_AUTO_SYNC_REMAINING_TIME to "Tc 自动同步剩余时间改变",
    )


    /**
     * Empty; the setup for this screen is done in initView.
     */
    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {

    }

    /**
     * Order matters here: adapters are created first, then setListener attaches their events and
     * the auto-sync listener, and only then initDeviceUi reattaches that listener and selects
     * items.
     */
    override fun initView() {
        super.initView()
        binding.viewTitle.setTitleBarEvent(this)
        binding.timeCodeSetListener = this
        binding.timeCodeSetVModel = this.mTimeCodeSetVModel
        binding.viewTitle.tvMainTitle.text = getString(R.string.common_device_set)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        // Only a SysMeshTcDevice is accepted; any other device type leaves currTcDevice as it was.
        val currentDevice = SaraSystemK9DeviceManager.currentDevice
        if (currentDevice != null && currentDevice is SysMeshTcDevice) {
            currTcDevice = currentDevice
        }

        timeCodeModelSetAdapter = SingleSettingAdapter(
            this,
            resources.getStringArray(R.array.sys_tc_model).toMutableList(),
            "TimeCodeModelSetAdapter"
        )
        outputModelSetAdapter = SingleSettingAdapter(
            this,
            resources.getStringArray(R.array.tc_output_model).toMutableList(),
            "OutputModelSetAdapter"
        )
        frameRateSingleAdapter = SingleSettingAdapter(
            this,
            resources.getStringArray(R.array.tc_frame_rate).toMutableList(),
            "FrameRateSingleAdapter"
        )
        screenTimeSetAdapter = SingleSettingAdapter(
            this,
            resources.getStringArray(R.array.screen_time).toMutableList(),
            "ScreenTimeSetAdapter"
        )
        screenHomeSetAdapter = SingleSettingAdapter(
            this,
            resources.getStringArray(R.array.screen_home_style).toMutableList(),
            "ScreenHomeSetAdapter"
        )
        binding.rvTimecodeModel.layoutManager = GridLayoutManager(this, 3)
        binding.rvTimecodeModel.adapter = timeCodeModelSetAdapter
        binding.rvTimecodeModel.setHasFixedSize(true)
        // With the zh language setting, the mode labels get a smaller text size so they fit the
        // three-column grid.
        if (SystemSetting.language == "zh") {
            timeCodeModelSetAdapter.setTvSingleAttrSize(11f)
        }

        binding.rvOutputModel.layoutManager = GridLayoutManager(this, 3)
        binding.rvOutputModel.adapter = outputModelSetAdapter
        binding.rvOutputModel.setHasFixedSize(true)
        if (SystemSetting.language == "zh") {
            outputModelSetAdapter.setTvSingleAttrSize(12f)
        }

        binding.rvFrameRate.layoutManager = GridLayoutManager(this, 3)
        binding.rvFrameRate.adapter = frameRateSingleAdapter
        binding.rvFrameRate.setHasFixedSize(true)

        // The screen-time grid uses four columns; the other four grids use three.
        binding.rvScreenTime.layoutManager = GridLayoutManager(this, 4)
        binding.rvScreenTime.adapter = screenTimeSetAdapter
        binding.rvScreenTime.setHasFixedSize(true)

        binding.rvScreenHome.layoutManager = GridLayoutManager(this, 3)
        binding.rvScreenHome.adapter = screenHomeSetAdapter
        binding.rvScreenHome.setHasFixedSize(true)

        val device = SaraSystemK9DeviceManager.currentDevice
        if (device != null && device is SysMeshTcDevice) {
            currTcDevice = device as SysMeshTcDevice
        }

        // setListener must run before initDeviceUi, since initDeviceUi reattaches
        // mAutoSyncSvOnCheckChangeListener, which is a lateinit created in setListener.
        setListener()
        initDeviceUi()

    }

    /**
     * 初始化Time Code Device Ui
     */
    fun initDeviceUi() {
        // Copies every setting from the device object into the views; with no device, the screen
        // keeps its layout defaults.
        currTcDevice?.let { tcDevice ->
            mTimeCodeSetVModel.deviceName.value = tcDevice.deviceAliasName
            //自动同步开关
            binding.autoSyncTimeCodeSt.setOnCheckedChangeListener(null)
            binding.autoSyncTimeCodeSt.isChecked = tcDevice.mTcAutoSyncState != 0
            binding.autoSyncTimeCodeSt.setOnCheckedChangeListener(mAutoSyncSvOnCheckChangeListener)
            // mAutoSyncInterval is in minutes; for example 90 gives hour 1 and minute 1 ... 90 %
            // 60 = 30, shown as 1 hour 30 minutes.
            val hour = tcDevice.mAutoSyncInterval / 60//时
            val minute = tcDevice.mAutoSyncInterval % 60//分
            binding.syncIntervalTimeTv.text =
                hour.toString() + getString(R.string.hour) + minute + getString(R.string.minute)
            binding.tvTimeCode.text = tcDevice.txTcTimeText
            // ubType and ubCode are kept in the activity fields because the DMY/YMD/MDY handlers
            // reorder ubCode based on the current ubType.
            ubType = tcDevice.ubCodeType
            setUbCodeMode(ubType)
            ubCode = tcDevice.ubCodeString
            binding.tvUbCode.text = tcDevice.ubCodeWithDot

            Log.d(TAG, "initDeviceUi Tc ubType=$ubType" +
                    ",ubCodeString = ${tcDevice.ubCodeString}" +
                    " , ubCodeWithDot = ${tcDevice.ubCodeWithDot}"
            )
            binding.tvTcChannel.text = tcDevice.tcChannel
            // The auto-sync row is shown only for time-code mode 0, the same rule the mode grid's
            // onSelect applies.
            if (tcDevice.timeCodeModel != 0) {
                binding.llAutoSyncTimeCode.visibility = View.GONE
            } else {
                binding.llAutoSyncTimeCode.visibility = View.VISIBLE
            }
            timeCodeModelSetAdapter.selectItem(tcDevice.timeCodeModel)
            // The device stores the output model 1-based while adapter positions are 0-based, so
            // output 1 selects position 0; onSelect for this grid writes position + 1 back.
            outputModelSetAdapter.selectItem(tcDevice.tcOutputModel - 1)
            frameRateSingleAdapter.selectItem(tcDevice.frameRateIndex)
            screenTimeSetAdapter.selectItem(tcDevice.tcLockScreenTime)
            val style = tcDevice.tcHomeStyle
            screenHomeSetAdapter.selectItem(style)
            // Set silently so the stLock listener does not send tcSetLock while the screen is
            // being filled.
            setLockCheckedSilently(tcDevice.lockState != 0)


            Log.d(
                TAG,
                "initTCDeviceUi frameRateIndex=${tcDevice.frameRateIndex}," +
                        "tcChannel=${tcDevice.tcChannel}," +
                        "ubStr=${tcDevice.ubCodeString}," +
                        "timeCodeModel=${tcDevice.timeCodeModel}," +
                        "tcOutputModel=${tcDevice.tcOutputModel}," +
                        "tcLockScreenTime=${tcDevice.tcLockScreenTime}," +
                        "tcHomeStyle=${tcDevice.tcHomeStyle}," +
                        "style=$style"
            )
        }
    }

    /**
     * Values saved before an auto-sync change. Only the failure branch in onBleDataReceive reads
     * them, to roll back the UI and the device object.
     */
    var mSetAutoSyncIntervalTimeBeforeValue = 0
    var mSetAutoSyncStateBeforeValue = 0
    /**
     * Opens an hour/minute picker preset to the device interval, or 0 hours 1 minute when there is
     * no device.
     */
    private fun initPickAutoSyncTime() {
        //时间选择器
        val timePickDialog = NoneStyleHourMinutePickerDialog(this)
        //currTcDevice?.mAutoSyncInterval 分单位
        var hour = 0
        var minute = 1
        currTcDevice?.let {
            hour = it.mAutoSyncInterval / 60//时
            minute = it.mAutoSyncInterval % 60//分
        }

        timePickDialog.setDefaultTime(hour, minute)
        timePickDialog.show()
        // On confirm, the old state and interval are saved for a possible rollback, the new
        // interval in minutes is stored on the device, and TC_SET_AUTO_SYNC is sent with one state
        // byte followed by two interval bytes.
        timePickDialog.setOnConfirmListener { hour, minute ->
            timePickDialog.dismiss()
            LogUtil.e("TcDev", "initPickAutoSyncTime hour = $hour minute = $minute")
            currTcDevice?.let { tc ->
                binding.syncIntervalTimeTv.text =
                    hour.toString() + getString(R.string.hour) + minute + getString(R.string.minute)

                mSetAutoSyncStateBeforeValue = tc.mTcAutoSyncState
                mSetAutoSyncIntervalTimeBeforeValue = tc.mAutoSyncInterval
                // For example 2 hours 5 minutes gives 2 * 60 + 5 = 125 minutes.
                val mAutoSyncInterval = hour * 60 + minute
                // The state byte repeats the current switch state; only the interval changes
                // through this picker.
                val stateByte = byteArrayOf(tc.mTcAutoSyncState.toByte())
                // The device object is updated before any reply; a rejecting reply in
                // onBleDataReceive restores the saved values. The remaining time is reset to the
                // full new interval.
                tc.mAutoSyncInterval = mAutoSyncInterval
                tc.mAutoSyncRemainingTime = mAutoSyncInterval
                //自动同步间隔
                val data: ByteArray = MeshParserUtils.intToTwoBytes(mAutoSyncInterval)
                // The two bytes from intToTwoBytes are reversed before sending, the same order the
                // switch listener uses for this command.
                data.reverse()
                BleMessageManager2.sendSingleMeshMessageReTry(
                    tc.deviceSerial,
                    TcMeshCommand.TC_SET_AUTO_SYNC,
                    stateByte + data,
                    null
                )
            }
        }
    }

    /**
     * Kept in a field so initDeviceUi and the rollback in onBleDataReceive can detach it and
     * reattach it around programmatic changes of the switch.
     */
    private lateinit var mAutoSyncSvOnCheckChangeListener: CompoundButton.OnCheckedChangeListener

    /**
     * Registers this activity with the device manager for time-code ticks and device-list changes
     * and with BleConnectManager for BLE replies; onDestroy removes all three.
     */
    fun setListener() {
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)
        // Saves the old state and interval, stores 1 or 0 on the device, then sends a three-byte
        // payload: state byte plus the two reversed interval bytes. For example switching on with
        // interval 125 sends state 1 followed by the two bytes of 125.
        mAutoSyncSvOnCheckChangeListener = CompoundButton.OnCheckedChangeListener setOnCheckedChangeListener@{ _, isChecked ->
            currTcDevice?.let { tc ->
                //先保存旧值；
                mSetAutoSyncStateBeforeValue = tc.mTcAutoSyncState
                mSetAutoSyncIntervalTimeBeforeValue = tc.mAutoSyncInterval
                val stateByte: ByteArray
                if (isChecked) {
                    tc.mTcAutoSyncState = 1
                    stateByte = byteArrayOf(1)
                } else {
                    tc.mTcAutoSyncState = 0
                    stateByte = byteArrayOf(0)
                }
                //自动同步间隔
                val data: ByteArray = MeshParserUtils.intToTwoBytes(tc.mAutoSyncInterval)
                data.reverse()
                BleMessageManager2.sendSingleMeshMessageReTry(
                    tc.deviceSerial,
                    TcMeshCommand.TC_SET_AUTO_SYNC,
                    stateByte + data,
                    null
                )
            }
        }

        // Position 0 of the mode grid shows the auto-sync row; any other mode hides it. The
        // position is sent as one byte.
        this.timeCodeModelSetAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {
                if (position != 0) {
                    binding.llAutoSyncTimeCode.visibility = View.GONE
                } else {
                    binding.llAutoSyncTimeCode.visibility = View.VISIBLE
                }
                currTcDevice?.let { tc ->
                    tc.timeCodeModel = position
                    sendAttrsToMesh(
                        TcMeshCommand.tcSetTCModel,
                        byteArrayOf((position).toByte())
                    )
                }
            }
        }

        // Output model is sent 1-based: position 0 is sent as 1.
        outputModelSetAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {
                Log.d(TAG, "tcOutputModel position=$position，value=${(position + 1)}")
                currTcDevice?.let { tc ->
                    tc.tcOutputModel = position + 1
                    sendAttrsToMesh(
                        TcMeshCommand.tcSetTCOutput,
                        byteArrayOf((position + 1).toByte())
                    )
                }
            }
        }

        // Frame rate and, below, screen lock time and home style are stored and sent as the plain
        // 0-based position byte.
        frameRateSingleAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {
                Log.d(TAG, "frameRate position=$position")
                currTcDevice?.let { tc ->
                    tc.frameRateIndex = position
                    sendAttrsToMesh(
                        TcMeshCommand.tcSetTCFrameIndex,
                        byteArrayOf(position.toByte())
                    )
                }
            }

        }
        screenTimeSetAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {
                Log.d(TAG, "tcSetTCScreenLock position=$position")
                currTcDevice?.let { tc ->
                    tc.tcLockScreenTime = position
                    sendAttrsToMesh(
                        TcMeshCommand.tcSetTCScreenLock,
                        byteArrayOf(position.toByte())
                    )
                }
            }
        }
        screenHomeSetAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {

                Log.d(TAG, "tcHomeStyle position=$position,value=$position")
                currTcDevice?.let { tc ->
                    tc.tcHomeStyle = position
                    sendAttrsToMesh(TcMeshCommand.tcSetTCHomeStyle, byteArrayOf(position.toByte()))
                }
            }
        }
        // Tapping the interval row opens the hour/minute picker.
        binding.syncIntervalLl.setOnClickListener {//点击同步时间
            initPickAutoSyncTime()
        }
        // 时间码通道
        binding.llChannel.setOnClickListener {
            if (checkClickFreStatus()) return@setOnClickListener//快速点击不执行
            showChannelDialog()
        }
        // 同步时间码
        binding.llTimecode.setOnClickListener {
            if (checkClickFreStatus()) return@setOnClickListener//快速点击不执行
            // The dialog returns the code as text split on ":" into four fields, which become the
            // time-code payload.
            val dialog = TimeCodeDialog(this@SystemTCSettingActivity)
            dialog.setOnClickOkListener(object : TimeCodeDialog.OnClickOkListener {

                override fun onClickOk(timeCode: String) {
                    Log.d(TAG, "timeCode : $timeCode")
                    val timeByteList = timeCode.split(":")
                    dialog.dismiss()
                    val tcSetTimeCode = TcMeshCommand.tcSetTimeCode
                    val timeCode = timeByteList
                    currTcDevice?.let { tc ->
                        if (timeCode == null || timeCode.size != 4) {
                            return
                        }
                        // Eight-byte payload: the four fields, each parsed from decimal text by
                        // String.toByte, then four zero bytes; "01:02:03:04" gives
                        // 1,2,3,4,0,0,0,0.
                        val bs: ByteArray = byteArrayOf(
                            timeCode[0].toByte(), timeCode[1].toByte(),
                            timeCode[2].toByte(), timeCode[3].toByte(), 0x0.toByte(),
                            0x0.toByte(), 0x0.toByte(), 0x0.toByte()
                        )
                        val userMessage =
                            BleMessageManager2.createUserMessage(tc.address, tcSetTimeCode, null, bs, 4)
                        // When this device is the main node, the local time coder is set to the
                        // same four values, which onTimeCodeBack then displays.
                        if (tc.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                            SaraSystemK9DeviceManager.timeCoderUtils
                                .setTimes(
                                    mutableListOf(
                                        timeCode[0].toInt(), timeCode[1].toInt(),
                                        timeCode[2].toInt(), timeCode[3].toInt()
                                    )
                                )
                        }
                        //设置本地的时间
                        tc.timeCode = byteArrayOf(
                            timeCode[0].toByte(), timeCode[1].toByte(), timeCode[2].toByte(),
                            timeCode[3].toByte()
                        )
                        // originalTimeCode and originalPhoneTime record the set value together
                        // with the phone time at which it was set.
                        tc.originalTimeCode = byteArrayOf(
                            timeCode[0].toByte(),
                            timeCode[1].toByte(), timeCode[2].toByte(), timeCode[3].toByte()
                        )
                        tc.originalPhoneTime = System.currentTimeMillis()
                        // Only a device already in the shared list is replaced at its index and
                        // reported through updateSingleDevice, here with the sent payload rather
                        // than the empty array sendAttrsToMesh passes.
                        if (SaraSystemK9DeviceManager.systemDeviceList.contains(tc)) {
                            val indexOf = SaraSystemK9DeviceManager.systemDeviceList.indexOf(tc)
                            SaraSystemK9DeviceManager.systemDeviceList[indexOf] = tc
                            SaraSystemK9DeviceManager.updateSingleDevice(
                                tc,
                                SysContant.TYPE_TC,
                                TcMeshCommand.tcSetTimeCode,
                                bs
                            )
                        }

                        // Shows the progress indicator for one second while the queue runs.
                        showBaseProgressAndHide(1000L)
                        BleMessageManager2.runMessageQueue(
                            arrayOf(userMessage),
                            object : BleMessageManager2.MessageQueueListener {
                                override fun onExecuteSuccess() {
                                    Log.d(TAG, "syncTimeCode onExecuteSuccess")
                                }

                                override fun onExecuteField(messageArray: List<BleMessage>) {

                                }
                            })
                    }
                }

            })
            dialog.show()
            dialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
        }

        // 锁定设置
        binding.stLock.setOnCheckedChangeListener { _, isChecked ->
            if (mLockSwitchSilent) return@setOnCheckedChangeListener
            //点击锁定 命令
            currTcDevice?.let { tc ->
                lockSateSw = if (isChecked) 1 else 0
                BleMessageManager2.sendSingleMeshMessageReTry(
                    tc.deviceSerial,
                    TcMeshCommand.tcSetLock,
                    byteArrayOf(if (isChecked) 1 else 0),
                    null
                )
            }
        }
    }

    /**
     * Requested lock state, 1 for locked and 0 for unlocked, read by the tcSetLock branch of
     * onBleDataReceive.
     */
    var lockSateSw: Int = 0

    /**
     * True only inside setLockCheckedSilently, so the stLock listener returns without sending.
     */
    private var mLockSwitchSilent = false

    /**
     * Changes the lock switch without sending a command; the flag is reset right after, so later
     * user taps send again.
     */
    private fun setLockCheckedSilently(checked: Boolean) {
        mLockSwitchSilent = true
        binding.stLock.isChecked = checked
        mLockSwitchSilent = false
    }

    override fun onBack() {
        finish()
    }

    /**
     * Removes the three listeners registered in setListener so no callback reaches this activity
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)
    }

    /**************************************************************
     **************************自动同步时间码回调**********************
     **************************************************************/
    override fun onTimeCodeBack(
        timeText: String,
        list: List<Int>,
        fpFloat: Float
    ) {
        // The main node shows the phone's running time coder; any other device shows its own
        // txTcTimeText.
        currTcDevice?.let { tcDevice ->
            if (tcDevice.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                binding.tvTimeCode.text =
                    SaraSystemK9DeviceManager.timeCoderUtils.getTimeText()
            } else {
                //不同步时间码,获取tx的时间
                binding.tvTimeCode.text = tcDevice.txTcTimeText
            }
        }
    }


    /**************************************************************
     **************************设备列表监听回调************************
     **************************************************************/
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
        Log.e(TAG, "onDeviceListChanged")

    }

    /**
     * Opens a picker preset to the current time as HH:mm:ss; on OK each value is padded to two
     * digits and shown in a toast, e.g. 9, 5, 30 gives "09:05:30".
     */
    fun initPickTime() {
        val pickerDialog = EditDatePickerDialog(this)
        val format = SimpleDateFormat("HH:mm:ss")
        val time = format.format(Date(System.currentTimeMillis()))
        pickerDialog.setDefaultDate(time)//默认是当前时间  需要注意时分秒
        pickerDialog.show()
        pickerDialog.setParentBackRound(R.drawable.common_bg_gray_31_10)

        pickerDialog.setOnClickCancelOrOkListener(object : K9ThreePickerView.OnClickCancelOrOkListener {
            override fun onClickCancel() {
                pickerDialog.dismiss()
            }

            override fun onClickOk(time1: Int, time2: Int, time3: Int) {
                val time1Str = if (time1 < 10) {
                    "0$time1"
                } else {
                    time1.toString()
                }
                val time2Str = if (time2 < 10) {
                    "0$time2"
                } else {
                    time2.toString()
                }
                val time3Str = if (time3 < 10) {
                    "0$time3"
                } else {
                    time3.toString()
                }
                Toast.makeText(this@SystemTCSettingActivity, "$time1Str:$time2Str:$time3Str", Toast.LENGTH_SHORT).show()
                pickerDialog.dismiss()
            }
        })
    }

    /**
     * Puts hours, minutes, seconds and ff into a four-element list and logs it as JSON; nothing is
     * stored or sent.
     */
    fun setTimeCode(hours: Int, minutes: Int, seconds: Int, ff: Int) {
        val timeList: MutableList<Int> = mutableListOf(0, 1, 2, 3)
        timeList[0] = hours
        timeList[1] = minutes
        timeList[2] = seconds
        timeList[3] = ff
        Log.d(TAG, "timeList=" + GsonUtils.toJson(timeList))
    }

    /**
     * Opens the channel dialog preset to the device channel; the result is shown, stored on the
     * device and sent as the bytes of String.toByteArray, which Kotlin encodes as UTF-8.
     */
    fun showChannelDialog() {
        currTcDevice?.let { tc ->
            val dialog = SysDeviceChannelDialog(
                binding.root.context,
                getString(R.string.common_channel),
                tc.tcChannel
            )
            dialog.show()
            dialog.event = object : BaseRenameDialog.Event {
                override fun onComplete(text: String) {
                    dialog.dismiss()
                    binding.tvTcChannel.text = text
                    tc.tcChannel = text
                    Log.d(TAG, "ChannelDialog text=$text,bytes=" + MeshParserUtils.bytesToHex(text.toByteArray(), false))
                    sendAttrsToMesh(
                        TcMeshCommand.tcSetTCChannel,
                        text.toByteArray()
                    )
                }
            }
        }
    }

    override fun onBleDataReceive(deviceSerial: Int, dataType: Int, serialNum: Int, array: ByteArray, originArray: ByteArray) {
        // Replies arriving after the activity starts finishing are dropped, so no views are
        // touched then.
        if (isFinishing || isDestroyed) return
        Log.e(
            TAG, "onBleDataReceive tcSetting deviceSerial= $deviceSerial,dataType= $dataType,array= ${
                MeshParserUtils.bytesToHex(
                    array, false
                )
            }"
        )
        currTcDevice?.let { tc ->
            if (tc.deviceSerial != deviceSerial) return@let
            // The command number is built by bytesToInt from array[1] and array[0]; branches below
            // handle tcSetLock and TC_SET_AUTO_SYNC only.
            val command = MeshParserUtils.bytesToInt(array[1], array[0])
            if (command == TcMeshCommand.tcSetLock) {
                dismissBaseLoadingDialog()
                // The result byte at index 3 is 0 on success. For example, a request to lock
                // (lockSateSw 1) with result 0 stores lockState 1 and shows the switch on; a
                // non-zero result shows it off again, the opposite of the request.
                val result = array[3].toInt()
                Log.e(TAG, "onBleDataReceive tcSetting result= $result,lockSateSw= $lockSateSw")
                if (result == 0) {
                    tc.lockState = lockSateSw
                    setLockCheckedSilently(lockSateSw != 0)
                } else {
                    setLockCheckedSilently(lockSateSw == 0)
                }
                //点击了锁按钮 如果失败要恢复原状态
            } else if (command == TcMeshCommand.TC_SET_AUTO_SYNC) {

                // A 5-byte TC_SET_AUTO_SYNC reply with a non-zero last byte is treated as a
                // rejection. The switch and the interval text are rolled back to the values saved
                // just before the request. The device object's mTcAutoSyncState and
                // mAutoSyncInterval are restored to those values too.
                if (array.size == 5 && array[4].toInt() != 0 && currTcDevice != null) {
                    //恢复值
                    tc.mTcAutoSyncState = mSetAutoSyncStateBeforeValue
                    tc.mAutoSyncInterval = mSetAutoSyncIntervalTimeBeforeValue
                    binding.autoSyncTimeCodeSt.setOnCheckedChangeListener(null)
                    binding.autoSyncTimeCodeSt.isChecked = mSetAutoSyncStateBeforeValue != 0
                    binding.autoSyncTimeCodeSt.setOnCheckedChangeListener(mAutoSyncSvOnCheckChangeListener)


                    // The restored interval text is built from the auto_sync_after_time format
                    // string with the restored hour and minute.
                    val mAutoSyncInterval = mSetAutoSyncIntervalTimeBeforeValue
                    val hour: Int = mAutoSyncInterval / 60//时
                    val minute: Int = mAutoSyncInterval % 60//分
                    binding.syncIntervalTimeTv.text =
                        getString(R.string.auto_sync_after_time, hour, minute)

                }
            }
        }
    }

    /**
     * Callbacks may come from any thread, so the work is moved to the main dispatcher; the screen
     * is redrawn only for this device's serial and a code listed in mapTcTimeCodeUpdateCommand.
     */
    override fun onDeviceItemChanged(device: SaraSystemBaseK9Device, type: Int, code: Int, dataArray: ByteArray) {
        Log.e(TAG, "onDeviceItemChanged device= ${device.deviceAliasName},device.deviceSerial= ${device.deviceSerial},code= ${Integer.toHexString(code)}")
        launch(Dispatchers.Main) {
            currTcDevice?.let { tc ->
                if (tc.deviceSerial == device.deviceSerial) {
                    if (mapTcTimeCodeUpdateCommand.containsKey(code)) {
                        initDeviceUi()
                    }
                }
            }
        }
    }

    /**
     * ub码
     */
    var ubType: Int = 0 // 0-DMY(day,month,year), ，1-YMD(year,month,day)，2-MDY(month,day,year)
    /**
     * Eight characters in four two-character groups; the last group is never moved by the reorder
     * handlers below.
     */
    var ubCode: String = "00000000"

    /**
     * 日月年
     */
    override fun onUbCodeDMY() {
        // Reorders the groups into day-month-year from the current ubType. For example YMD
        // "12345600" (groups 12,34,56,00) becomes "56341200". If ubType is already 0 the code is
        // left as is but still refreshed and sent.
        if (checkClickFreStatus()) return//快速点击不执行
        if (ubCode.length == 8) {
            val utCodeToTwo1 = ubCode.substring(0, 2)
            val utCodeToTwo2 = ubCode.substring(2, 4)
            val utCodeToTwo3 = ubCode.substring(4, 6)
            val utCodeToTwo4 = ubCode.substring(6)
            Log.d(TAG, "onUbCodeDMY 111 ubType=$ubType,ubCode=$ubCode")
            if (ubType == 1) {
                ubCode = "$utCodeToTwo3$utCodeToTwo2$utCodeToTwo1$utCodeToTwo4"
            } else if (ubType == 2) {
                ubCode = "$utCodeToTwo2$utCodeToTwo1$utCodeToTwo3$utCodeToTwo4"
            }
            Log.d(TAG, "onUbCodeDMY 222 ubType=$ubType,ubCode=$ubCode")
            ubType = 0
            setUbCodeMode(0)
            refreshAndSendUbCode()
        } else if (!ubCode.contains(":")) {
            val utCodeToTwo = ubCode.split(":")
        }
    }

    /**
     * 年月日
     */
    override fun onUbCodeYMD() {
        // Reorders into year-month-day: DMY "12345600" becomes "56341200", and MDY "12345600"
        // becomes "56123400".
        if (checkClickFreStatus()) return//快速点击不执行
        if (ubCode.length == 8) {
            val utCodeToTwo1 = ubCode.substring(0, 2)
            val utCodeToTwo2 = ubCode.substring(2, 4)
            val utCodeToTwo3 = ubCode.substring(4, 6)
            val utCodeToTwo4 = ubCode.substring(6)
            Log.d(TAG, "onUbCodeYDM 111 ubType=$ubType,ubCode=$ubCode")
            if (ubType == 0) {
                ubCode = "$utCodeToTwo3$utCodeToTwo2$utCodeToTwo1$utCodeToTwo4"
            } else if (ubType == 2) {
                ubCode = "$utCodeToTwo3$utCodeToTwo1$utCodeToTwo2$utCodeToTwo4"
            }
            Log.d(TAG, "onUbCodeYDM 222 ubType=$ubType,ubCode=$ubCode")
            ubType = 1
            setUbCodeMode(1)
            refreshAndSendUbCode()
        }
    }

    /**
     * 月日年
     */
    override fun onUbCodeMDY() {
        // Reorders into month-day-year: DMY "12345600" becomes "34125600", and YMD "12345600"
        // becomes "34561200".
        if (checkClickFreStatus()) return//快速点击不执行
        if (ubCode.length == 8) {
            val utCodeToTwo1 = ubCode.substring(0, 2)
            val utCodeToTwo2 = ubCode.substring(2, 4)
            val utCodeToTwo3 = ubCode.substring(4, 6)
            val utCodeToTwo4 = ubCode.substring(6)

            Log.d(TAG, "onUbCodeMDY 111 ubType=$ubType,ubCode=$ubCode")
            if (ubType == 0) {
                ubCode = "$utCodeToTwo2$utCodeToTwo1$utCodeToTwo3$utCodeToTwo4"
            } else if (ubType == 1) {
                ubCode = "$utCodeToTwo2$utCodeToTwo3$utCodeToTwo1$utCodeToTwo4"
            }
            Log.d(TAG, "onUbCodeMDY 222 ubType=$ubType,ubCode=$ubCode")
            ubType = 2
            setUbCodeMode(2)
            refreshAndSendUbCode()
        }
    }

    /**
     * 输入UB码
     */
    override fun onUbCodeEdit() {
        // Opens the UB input dialog; its result replaces ubCode and ubType.
        showUBInputDialog(this)
    }

    /**
     * 同步系统日期
     */
    override fun onUbCodeSync() {
        // Rebuilds ubCode from today's date in the current ubType order and sends it.
        getSystemCalendar(binding.tvUbCode, ubType)
    }

    override fun onSubtitleClick() {

    }

    /**
     * 点击命名
     */
    override fun onDeviceNameClick() {
        // Renames the device: the keyboard is hidden before the dialog closes, the new name is
        // shown and stored on the device, and its String.toByteArray bytes are sent as the alias.
        currTcDevice?.let { tcDevice ->
            val dialog = SysDeviceRenameDialog2(
                binding.root.context,
                getString(R.string.common_re_name),
                getString(
                    R.string.common_re_name_subtitle3,
                    getString(R.string.common_count_six)
                )
            )
            dialog.show()
            dialog.event = object : BaseRenameDialog.Event {
                override fun onComplete(text: String) {
                    val input: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    input.hideSoftInputFromWindow(
                        dialog.binding.cetRename.windowToken, 0
                    )
                    dialog.dismiss()
                    binding.tvItemText.text = text
                    tcDevice.deviceAliasName = text
                    sendAttrsToMesh(TcMeshCommand.tcSetDeviceAliasName, text.toByteArray())
                }
            }
        }
    }

    /**
     * Builds one message addressed by deviceSerial and runs it with no result listener. When
     * isUpdate is true and the device is in the shared list, it is written back at its index and
     * reported through updateSingleDevice with an empty data array. With no current device nothing
     * is sent.
     */
    fun sendAttrsToMesh(command: Int, array: ByteArray, isUpdate: Boolean = true) {
        currTcDevice?.let { device ->
            val userMessage = BleMessageManager2.createUserMessage(device.deviceSerial, command, null, array)
            BleMessageManager2.runMessageQueue(arrayOf(userMessage), null)
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device) && isUpdate) {
                Log.d(TAG, "updateSingleDevice command=$command")
                val indexOf = SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                SaraSystemK9DeviceManager.systemDeviceList[indexOf] = device
                SaraSystemK9DeviceManager.updateSingleDevice(device, SysContant.TYPE_TC, command, byteArrayOf())
            }
        }
    }

    /**
     * The dialog text is split into four two-character groups with colons, e.g. "12345600" shows
     * as "12:34:56:00"; fewer than six characters would make substring throw.
     */
    fun showUBInputDialog(context: Context) {
        val dialog = SystemInputUBDialog(context, context.getString(R.string.common_ub_code), "")
        dialog.show()
        dialog.event = object : SystemInputUBDialog.Event {
            override fun onComplete(ub_Type: Int, text: String) {
                Log.d(TAG, "onComplete text=$text ,ub_Type=$ub_Type")
                ubCode = text
                ubType = ub_Type
                val utCodeToTwo1 = ubCode.substring(0, 2)
                val utCodeToTwo2 = ubCode.substring(2, 4)
                val utCodeToTwo3 = ubCode.substring(4, 6)
                val utCodeToTwo4 = ubCode.substring(6)
                val ubCodeString = "$utCodeToTwo1:$utCodeToTwo2:$utCodeToTwo3:$utCodeToTwo4"
                binding.tvUbCode.text = ubCodeString
                currTcDevice?.let { tc ->
                    tc.ubCodeString = ubCode
                    tc.ubCodeWithDot = ubCodeString
                }
                // Payload is the ASCII-converted code followed by one ubType byte. Unlike
                // refreshAndSendUbCode, this path sends an all-zero code too and does not set
                // tc.ubCodeType or the style highlight.
                val ubCodeData: ByteArray = MeshParserUtils.asciiToByteArray(ubCode) + byteArrayOf(ubType.toByte())
                sendAttrsToMesh(TcMeshCommand.tcSetUBcode, ubCodeData)
            }
        }
    }

    /**
     * With DD, MM and YY as the zero-padded day, month and two-digit year, type 0 gives DDMMYY00,
     * type 1 YYMMDD00 and type 2 MMDDYY00; any other type leaves ubCode unchanged before the
     * refresh.
     */
    fun getSystemCalendar(text: TextView, type: Int) {
        val calendar = Calendar.getInstance()
        //得到各个字段的值
        val year = calendar[Calendar.YEAR]
        val month = String.format("%02d", (calendar[Calendar.MONTH] + 1))
        val day = String.format("%02d", (calendar[Calendar.DATE]))
        // substring(2) of a four-digit year keeps its last two digits.
        val yearStr = year.toString().substring(2)
        when (type) {
            0 -> {
                ubCode = "$day$month" + "$yearStr" + "00"
            }

            1 -> {
                ubCode = "$yearStr$month$day" + "00"
            }

            2 -> {
                ubCode = "$month$day$yearStr" + "00"
            }
        }
        refreshAndSendUbCode()
    }

    /**
     * Formats ubCode as four colon-separated groups, copies type, code and formatted text to the
     * device, shows the text and then sends the code.
     */
    fun refreshAndSendUbCode() {
        val utCodeToTwo1 = ubCode.substring(0, 2)
        val utCodeToTwo2 = ubCode.substring(2, 4)
        val utCodeToTwo3 = ubCode.substring(4, 6)
        val utCodeToTwo4 = ubCode.substring(6)
        //改值
        val ubCodeString = "$utCodeToTwo1:$utCodeToTwo2:$utCodeToTwo3:$utCodeToTwo4"
        currTcDevice?.let { tc ->
            tc.ubCodeType = ubType
            tc.ubCodeString = ubCode
            tc.ubCodeWithDot = ubCodeString
        }
        //更新文本
        binding.tvUbCode.text = ubCodeString

        //发送命令
        if (this.ubCode == "00000000") return
        val ubCodeData: ByteArray = MeshParserUtils.asciiToByteArray(ubCode) + byteArrayOf(ubType.toByte())
        sendAttrsToMesh(TcMeshCommand.tcSetUBcode, ubCodeData)
    }

    /**
     * Highlights the style button for types 0, 1 and 2 and greys the other two; any other value
     * changes nothing.
     */
    fun setUbCodeMode(type: Int) {
        when (type) {
            0 -> {
                ubTextSelected(binding.tvStyleDmy, this)
                ubTextUnSelected(binding.tvStyleYmd, this)
                ubTextUnSelected(binding.tvStyleMdy, this)
            }

            1 -> {
                ubTextSelected(binding.tvStyleYmd, this)
                ubTextUnSelected(binding.tvStyleDmy, this)
                ubTextUnSelected(binding.tvStyleMdy, this)
            }

            2 -> {
                ubTextSelected(binding.tvStyleMdy, this)
                ubTextUnSelected(binding.tvStyleYmd, this)
                ubTextUnSelected(binding.tvStyleDmy, this)
            }
        }
    }

    /**
     * Selected look: orange background with white text.
     */
    fun ubTextSelected(ubTextView: TextView, context: Context) {
        ubTextView.background = AppCompatResources.getDrawable(
            context, R.drawable
                .common_item_orange_6b_4
        )
        ubTextView.setTextColor(context.getColor(R.color.white))
    }

    /**
     * Unselected look: grey background with grey text.
     */
    fun ubTextUnSelected(ubTextView: TextView, context: Context) {
        ubTextView.background = AppCompatResources.getDrawable(
            context, R.drawable
                .common_item_gray_29_5
        )
        ubTextView.setTextColor(context.getColor(R.color.gray_88))
    }

}
