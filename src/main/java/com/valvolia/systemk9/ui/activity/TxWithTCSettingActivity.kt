/*
 * Edits the time-code and UB-code settings of one mesh transmitter, the current device in
 * SaraSystemK9DeviceManager when it is a SysMeshTxDevice. initView builds the binding, the two
 * single-choice grids and the listeners, then fills the screen from the device through
 * initDeviceUi. Each user change is written to the device object first and then sent as a BLE user
 * message by sendAttrsToMesh, which also pushes the device back into the manager's shared list.
 * Replies arrive through onDeviceItemChanged and redraw the screen or revert a rejected choice.
 * Ticks arrive through onTimeCodeBack. Both listeners are registered in setListener and removed in
 * onDestroy.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.adapter.SingleSettingAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivityTimecodeSettingBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.TimeCodeSettingListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.viewmodel.TimeCodeSettingVModel
import com.valvolia.utilskit.Application
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import com.mitedex.commonres.ui.view.SystemInputUBDialog
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.ui.view.datewidget.TimeCodeDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @className TxWithTCSettingActivity
 */
class TxWithTCSettingActivity : BaseDeviceManagerActivity(),
    ViewTitleBarClick,
    TimeCodeSettingListener,
    OnSaraSysDeviceListUpdateListener,
    TimeCoderUtils.TimeCodeListener {

    /**
     * Created on first access, which is also when the content view is set, so initView must touch
     * binding before any view is used.
     */
    val binding: ActivityTimecodeSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityTimecodeSettingBinding>(
            this,
            com.valvolia.systemk9.R.layout.activity_timecode_setting,
        ).apply {
            lifecycleOwner = this@TxWithTCSettingActivity
            // Hands the inflated root to the base activity before the window insets are applied to
            // it.
            this@TxWithTCSettingActivity.rootView = root
            setupWindowInsets()
        }
    }

    /**
     * Order matters: both adapters are lateinit and must exist before setListener attaches their
     * select events and before initDeviceUi selects items in them.
     */
    override fun initView() {
        super.initView()
        binding.viewTitle.setTitleBarEvent(this@TxWithTCSettingActivity)
        binding.timeCodeSetListener = this@TxWithTCSettingActivity
        binding.timeCodeSetVModel = mTimeCodeSetVModel
        binding.viewTitle.tvMainTitle.text = getString(R.string.common_timecode_set)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE

        val timeCodeModelArray =
            resources.getStringArray(R.array.timecode_model)

        // frameArray is read when the activity is constructed, so the frame-rate list is ready
        // here; the list position is also the index sent to the device.
        frameRateSingleAdapter = SingleSettingAdapter(this, frameArray.toMutableList())
        timeCodeModelSetAdapter = SingleSettingAdapter(this, timeCodeModelArray.toMutableList())

        binding.rvFrameRate.layoutManager = GridLayoutManager(this, 3)

        binding.rvFrameRate.adapter = frameRateSingleAdapter
        binding.rvFrameRate.setHasFixedSize(true)
        binding.rvTimecodeModel.layoutManager = GridLayoutManager(this, 3)
        binding.rvTimecodeModel.adapter = timeCodeModelSetAdapter
        binding.rvTimecodeModel.setHasFixedSize(true)

        // Only a SysMeshTxDevice is kept; for any other device type, or none, currTxDevice stays
        // null and every later action on this screen does nothing.
        val baseDevice = SaraSystemK9DeviceManager.currentDevice
        if (baseDevice != null && baseDevice is SysMeshTxDevice) {
            currTxDevice = baseDevice
            val ubCodeDot = baseDevice.ubCodeWithDot
            if (ubCodeDot.isNotEmpty()) {
                binding.tvUbCode.text = ubCodeDot
            }
        }

        setListener()
        initDeviceUi()
    }

    /**
     * Obtained through Koin; its deviceName is bound to the layout via timeCodeSetVModel.
     */
    private val mTimeCodeSetVModel: TimeCodeSettingVModel by viewModel()
    var currTxDevice: SysMeshTxDevice? = null
    /**
     * Layout of ubCode, following setUbCodeMode: 0 is day-month-year, 1 is year-month-day, 2 is
     * month-day-year.
     */
    var ubType = 0           // UB-CODE 样式
    /**
     * Eight characters: three two-character date fields in the order given by ubType, then a
     * two-character tail that is never reordered.
     */
    var ubCode = "00000000"  // UB-CODE 字符串

    /**
     * Copies every time-code and UB field of the device into the view and the local ubType/ubCode
     * state. It runs at start and again after each matching update reply, so local edits are
     * overwritten by what the device object holds.
     */
    fun initDeviceUi() {
        currTxDevice?.let {
            mTimeCodeSetVModel.deviceName.value =
                TxMeshCommand.gainMeshTxDeviceAliasName(it)
            Log.d(
                TAG,
                "initDeviceUi timeCode=" + it.timeCode[0] + ":" + (it.timeCode[1]) + ":" + (it.timeCode[2]) + ":" + (it.timeCode[3]) + " 。 " + it.frameRateIndex + ",frameArray:" + frameArray.size
            )
            binding.tvTimeCode.text = it.txTcTimeText

            // ubType is set before ubCode, and the style buttons are redrawn so they match the
            // loaded layout.
            this.ubType = it.ubCodeType
            setUbCodeMode(ubType)

            this.ubCode = it.ubCodeString
            binding.tvUbCode.text = it.ubCodeWithDot
            Log.d(
                TAG,
                "initDeviceUi Tx ubType=" + ubType + ",ubCodeString = " + it.ubCodeString + " , ubCodeWithDot = " + it.ubCodeWithDot
            )
            frameRateSingleAdapter.selectItem(it.frameRateIndex)
            timeCodeModelSetAdapter.selectItem(it.timeCodeModel)
        }
    }

    /**
     * Registers this activity with the device manager for ticks and list changes; onDestroy must
     * remove both registrations.
     */
    fun setListener() {
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this@TxWithTCSettingActivity)
        frameRateSingleAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {
                Log.d(TAG, "frameRate position=$position")
                currTxDevice?.let {
                    // The old index is kept so that a rejected reply in onDeviceItemChanged can
                    // restore the grid; the new index is applied locally before the device
                    // answers.
                    mBeforeFrameIndex = it.frameRateIndex
                    it.frameRateIndex = position
                    // 同步设备
                    if (it.deviceType == SysContant.TYPE_XTX) {
                        sendAttrsToMesh(
                            TxMeshCommand.XTX_SET_TIME_CODE_FRAME,
                            byteArrayOf(position.toByte())
                        )
                    } else {
                        sendAttrsToMesh(
                            TxMeshCommand.txSetTimeCodeFrame,
                            byteArrayOf(position.toByte())
                        )
                    }
                }
            }
        }
        timeCodeModelSetAdapter.selectEvent = object : SingleSettingAdapter.Event {
            override fun onSelect(position: Int) {
                Log.d(TAG, "timeCodeMode position=$position")
                currTxDevice?.let {
                    // Same pattern as the frame rate: remember the old model, apply the new one
                    // and send the position as one byte.
                    mBeforeTimeCodeModelIndex = it.timeCodeModel
                    it.timeCodeModel = position
                    //同步设备
                    sendAttrsToMesh(
                        if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_TIME_CODE_MODEL else TxMeshCommand.txTimeCodeModel,
                        byteArrayOf(position.toByte())
                    )
                }
            }
        }

        binding.tvTimeCode.setOnClickListener(View.OnClickListener {
            // Editing is refused on a too-fast repeat click, and when the model is 0, where
            // onTimeCodeBack shows a fixed 00:00:00:00. With no device the dialog still opens, but
            // confirming does nothing.
            if (checkClickFreStatus() ||
                currTxDevice != null && currTxDevice!!.timeCodeModel == 0
            ) {
                return@OnClickListener
            }
            val dialog = TimeCodeDialog(this@TxWithTCSettingActivity)
            dialog.setOnClickOkListener(object : TimeCodeDialog.OnClickOkListener {
                override fun onClickOk(timeCode: String) {
                    // Only a result of exactly four colon-separated fields is used. Each field
                    // must parse with toByte, that is fit in -128..127, or toByte throws
                    // NumberFormatException.
                    val list = timeCode.split(":")
                    Log.d(TAG, "timeCode : $timeCode,size:${list.size}")
                    dialog.dismiss()

                    currTxDevice?.let {
                        val mCommand = if (it.deviceType == SysContant.TYPE_XTX) {
                            TxMeshCommand.XTX_SET_TIME_CODE
                        } else {
                            TxMeshCommand.txSetTimeCode
                        }
                        if (list.size == 4) {
                            // The eight-byte payload is the four time-code fields followed by four
                            // zero bytes.
                            val bs = byteArrayOf(
                                list[0].toByte(),
                                list[1].toByte(),
                                list[2].toByte(),
                                list[3].toByte(),
                                0x00, 0x00, 0x00, 0x00
                            )
                            val message = BleMessageManager2.createUserMessage(
                                it.getAddress(),
                                mCommand,
                                null,
                                bs,
                                4
                            )
                            // Only the main node drives the local time coder, so its ticking
                            // display restarts from the entered value.
                            if (it.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                                //只有Tx主机采用这个时间
                                SaraSystemK9DeviceManager.timeCoderUtils.setTimes(
                                    mutableListOf(
                                        list[0].toInt(),
                                        list[1].toInt(),
                                        list[2].toInt(),
                                        list[3].toInt()
                                    )
                                )
                            }
                            // timeCode and originalTimeCode get separate arrays with the same four
                            // values. originalPhoneTime stamps the moment they were set.
                            it.timeCode = byteArrayOf(
                                list[0].toByte(), list[1].toByte(),
                                list[2].toByte(), list[3].toByte(),
                            )
                            it.originalTimeCode = byteArrayOf(
                                list[0].toByte(), list[1].toByte(),
                                list[2].toByte(), list[3].toByte(),
                            )
                            it.originalPhoneTime = System.currentTimeMillis()
                            // The list entry equal to this device is replaced by this instance and
                            // the manager is told of the change with the same command and payload
                            // that are sent to the device.
                            if (SaraSystemK9DeviceManager.systemDeviceList
                                    .contains(it)
                            ) {
                                Log.d(
                                    TAG,
                                    "systemDeviceList contains:" + it.mac + ", timeCode=" + it.timeCode[0].toInt() + ":" + it.timeCode[1].toInt() + ":" + it.timeCode[2].toInt() + ":" + it.timeCode[3].toInt()
                                )
                                val index =
                                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                                SaraSystemK9DeviceManager.systemDeviceList.set(index, it)
                                SaraSystemK9DeviceManager.updateSingleDevice(
                                    it,
                                    SysContant.TYPE_TX,
                                    mCommand,
                                    bs
                                )
                            }
                            // Sent after the local state is updated; the failure callback is
                            // empty, so a failed send leaves the local values in place.
                            BleMessageManager2.runMessageQueue(
                                arrayOf(message),
                                object : BleMessageManager2.MessageQueueListener {
                                    override fun onExecuteSuccess() {
                                        Log.d(TAG, "syncTimeCode onExecuteSuccess")
                                    }

                                    override fun onExecuteField(messageArray: List<BleMessage>) {
                                    }
                                })
                        }
                    }
                }
            })
            dialog.show()
            // The background is applied after show.
            dialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
        })
    }

    override fun onBack() {
        finish()
    }

    override fun startObserve() {
    }

    override fun onSubtitleClick() {
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    /**
     * Unregisters the two listeners added in setListener so the manager stops calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this@TxWithTCSettingActivity)
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
    }


    /**
     * @param timeText 时间编码文字
     * @param list 时间列表
     * @param framerate 帧率
     */
    override fun onTimeCodeBack(timeText: String, list: List<Int>, framerate: Float) {
        // The arguments are not used: the main node shows the shared time coder's text, any other
        // device shows its own stored text, and model 0 always shows zeros.
        currTxDevice?.let {
            if (it.timeCodeModel != 0) {
                // 是否是主机 TimeCoder
                if (it.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                    binding.tvTimeCode.text = SaraSystemK9DeviceManager.timeCoderUtils
                        .getTimeText()
                } else {
                    binding.tvTimeCode.text = it.txTcTimeText
                }
            } else {
                binding.tvTimeCode.text = "00:00:00:00"
            }
        }
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
        Log.e(TAG, "onDeviceListChanged")
    }


    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        // Logs the device, the command code in hex and the payload in hex.
        Log.e(
            "Orrin",
            "onDeviceItemChanged device= ${device.deviceAliasName},device.deviceSerial= ${device.deviceSerial},code= ${
                Integer.toHexString(code)
            } dataArray = ${MeshParserUtils.bytesToHex(dataArray, false)}"
        )

        // Callbacks may come from a non-UI thread, so UI changes are posted to the main dispatcher
        // through this activity's coroutine scope.
        launch(
            Dispatchers.Main
        ) {
            // Replies for other devices are ignored; the match is by deviceSerial, not by object
            // identity.
            currTxDevice?.let {
                if (it.deviceSerial == device.deviceSerial) {
                    // Any code in either map triggers a full redraw from the device object. A
                    // one-byte non-zero reply to a frame or model set is taken as a rejection and
                    // restores the index saved in the select event.
                    if (mapTxTimeCodeUpdateCommand.containsKey(code) || mapXTXTimeCodeUpdateCommand.containsKey(
                            code
                        )
                    ) {
                        // TC 模块更新,即时更新即可
                        initDeviceUi()
                    } else if ((TxMeshCommand.txSetTimeCodeFrame == code || TxMeshCommand.XTX_SET_TIME_CODE_FRAME == code)
                        && dataArray.size == 1 && dataArray[0].toInt() != 0
                    ) {
                        //设备帧率设置不成功
                        frameRateSingleAdapter.selectItem(mBeforeFrameIndex)
                    } else if ((TxMeshCommand.txTimeCodeModel == code || TxMeshCommand.XTX_TIME_CODE_MODEL == code)
                        && dataArray.size == 1 && dataArray[0].toInt() != 0
                    ) {
                        //设备时间码模式设置不成功
                        timeCodeModelSetAdapter.selectItem(mBeforeTimeCodeModelIndex)
                    }
                }
            }
        }
    }

    /**
     * Reorders the current fields into day-month-year by position. For example, from YMD
     * "YYMMDDRR" the first and third pairs swap to give "DDMMYYRR". If the type is already 0, the
     * code is left as is but is still redrawn and resent.
     */
    override fun onUbCodeDMY() {
        if (checkClickFreStatus()) {
            return
        }

        // Codes that are not exactly eight characters are ignored entirely, so neither the style
        // nor the device changes.
        if (ubCode.length == 8) {
            val day = ubCode.substring(0, 2)
            val month = ubCode.substring(2, 4)
            val year = ubCode.substring(4, 6)
            val random = ubCode.substring(6)
            when(ubType) {
                1 -> { // YMD --> DMY
                    ubCode = year + month + day + random
                }
                2 -> { // MDY --> DMY
                    ubCode = month + day + year + random
                }
            }
            ubType = 0 // DMY
            setUbCodeMode(ubType)
            refreshAndSendUbCode()
        }
    }

    /**
     * Reorders to year-month-day. From DMY "DDMMYYRR" this gives "YYMMDDRR"; from MDY "MMDDYYRR"
     * the positional pairs give third+second+first... wait, third+first+second, that is
     * "YYMMDDRR". The tail pair always stays last.
     */
    override fun onUbCodeYMD() {
        if (checkClickFreStatus()) {
            return
        }

        if (ubCode.length == 8) {
            val day = ubCode.substring(0, 2)
            val month = ubCode.substring(2, 4)
            val year = ubCode.substring(4, 6)
            val random = ubCode.substring(6)

            when(ubType) {
                0 -> { // DMY --> YMD
                    ubCode = year + month + day + random
                }
                2 -> { // MDY --> YMD
                    ubCode = year + day + month + random
                }
            }
            ubType = 1 // YMD
            setUbCodeMode(ubType)
            refreshAndSendUbCode()
        }
    }

    /**
     * Reorders to month-day-year. From DMY "DDMMYYRR" this gives "MMDDYYRR"; from YMD "YYMMDDRR"
     * it takes second, third and first pairs to give "MMDDYYRR".
     */
    override fun onUbCodeMDY() {
        if (checkClickFreStatus()) {
            return
        }

        if (ubCode.length == 8) {
            val day = ubCode.substring(0, 2)
            val month = ubCode.substring(2, 4)
            val year = ubCode.substring(4, 6)
            val random = ubCode.substring(6)
            when(ubType) {
                0 -> { // DMY --> MDY
                    ubCode = month + day + year + random
                }
                1 -> { // YMD --> MDY
                    ubCode = month + year + day + random
                }
            }
            ubType = 2 // MDY
            setUbCodeMode(ubType)
            refreshAndSendUbCode()
        }
    }

    /**
     * Opens the free-entry dialog, whose result replaces both ubCode and ubType.
     */
    override fun onUbCodeEdit() {
        if (checkClickFreStatus()) {
            return
        }
        showUBInputDialog(this@TxWithTCSettingActivity)
    }

    /**
     * Replaces the UB code with today's date in the current layout and sends it.
     */
    override fun onUbCodeSync() {
        if(checkClickFreStatus()) {
            return
        }
        getSystemCalendar(binding.tvUbCode,ubType)
    }

    /**
     * Does nothing when there is no current device. The new name is shown and stored locally
     * before the device confirms it.
     */
    override fun onDeviceNameClick() {
        if (checkClickFreStatus()) {
            return
        }
        currTxDevice?.let {
            // 命名弹窗
            val renameDlg = SysDeviceRenameDialog(
                binding.root.context,
                getString(R.string.common_re_name),
                getString(R.string.common_re_name_subtitle),
            )
            renameDlg.show()
            renameDlg.event = object : BaseRenameDialog.Event {
                // The keyboard is hidden using the dialog's field token before the dialog is
                // dismissed, while the token is still attached.
                override fun onComplete(text: String) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        renameDlg.binding.cetRename.windowToken,
                        InputMethodManager.RESULT_UNCHANGED_SHOWN
                    )
                    renameDlg.dismiss()
                    binding.tvItemText.text = text
                    it.deviceAliasName = text
                    // The name is sent as the string's bytes in the platform default charset,
                    // which is UTF-8 on Android.
                    sendAttrsToMesh(
                        if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_DEVICE_ALIAS_NAME else TxMeshCommand.txSetDeviceAliasName,
                        text.toByteArray()
                    )
                }
            }
        }

    }

    /**
     * Sends one command with its payload to the current device, addressed by deviceSerial, with no
     * result listener. Then, if the device is in the manager's list, it is written back at its own
     * index and the manager is notified with an empty payload.
     */
    fun sendAttrsToMesh(command: Int, array: ByteArray) {
        // Copying the mutable property into a local value lets the null check smart-cast it.
        val currTxDevice = this.currTxDevice
        if (currTxDevice != null) {
            LogUtil.w(
                "Orrin",
                "TxWithTCSettingActivity sendAttrsToMesh command = ${
                    Integer.toHexString(command)
                } array = ${MeshParserUtils.bytesToHex(array, false)}"
            )
            val bleDeviceCommandMessage: BleMessage = BleMessageManager2.createUserMessage(
                currTxDevice.deviceSerial,
                command, null, array
            )
            BleMessageManager2.runMessageQueue(
                arrayOf(bleDeviceCommandMessage),
                null
            )
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)) {
                Log.d(TAG, "updateSingleDevice command=" + command)
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
                SaraSystemK9DeviceManager.systemDeviceList.set(index, currTxDevice)
                SaraSystemK9DeviceManager.updateSingleDevice(
                    currTxDevice,
                    currTxDevice.deviceType, command,
                    byteArrayOf()
                )
            }
        }
    }

    /**
     * The dialog returns a type and text. The text must have at least six characters for the
     * substring calls, and it is taken as an eight-character UB code.
     */
    fun showUBInputDialog(context: Context) {
        val dialog = SystemInputUBDialog(
            context,
            context.getString(R.string.common_ub_code),
            ""
        )
        dialog.show()
        dialog.event = object : SystemInputUBDialog.Event {
            override fun onComplete(ub_Type: Int, text: String) {
                Log.d(TAG, "onComplete text=" + text)
                ubCode = text
                ubType = ub_Type
                val day = ubCode.substring(0, 2)
                val month = ubCode.substring(2, 4)
                val year = ubCode.substring(4, 6)
                val random = ubCode.substring(6)
                // The display form puts a colon between the four pairs, for example "DDMMYYRR"
                // becomes "DD:MM:YY:RR".
                val text2 = "$day:$month:$year:$random"
                binding.tvUbCode.text = text2
                setUbCodeMode(ubType)

                currTxDevice?.let {
                    it.ubCodeType = ub_Type
                    it.ubCodeString = ubCode
                    it.ubCodeWithDot = text2
                    // Only versions above 0 and below 1.6, compared by major and minor, get the
                    // packed layout without a type byte. A version of 0 gets the ASCII-plus-type
                    // layout.
                    val isOldVersion = TxMeshCommand.isRkVersionBeforeTextUb(it.versionRk)

                    // The device's versionRk picks the payload: a packed conversion of the code,
                    // or the code as ASCII bytes followed by one type byte.
                    val ubCodeArray: ByteArray = if (isOldVersion) {
                        MeshParserUtils.toByteArray(ubCode)
                    } else {
                        MeshParserUtils.asciiToByteArray(ubCode) + byteArrayOf(ubType.toByte())
                    }

                    val ubCommand = if (it.deviceType == SysContant.TYPE_XTX) {
                        TxMeshCommand.XTX_SET_UB_CODE
                    } else {
                        TxMeshCommand.txSetUbCode
                    }
                    sendAttrsToMesh(ubCommand, ubCodeArray)
                }
            }
        }
    }

    /**
     * Builds a UB code from the phone's current date: two-digit day and month and the last two
     * digits of the four-digit year, arranged by type with "00" as the tail. A type outside 0..2
     * leaves both the text and ubCode unchanged.
     */
    fun getSystemCalendar(text: TextView, type: Int) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))

        val yearY = year.toString().substring(2) //截取2019的"19"
        when(type) {
            0 -> {
                text.text = "$day:$month:$yearY:00"
                ubCode = "$day$month$yearY" + "00"
            }
            1 -> {
                text.text = "$yearY:$month:$day:00"
                ubCode = "$yearY$month$day" + "00"
            }
            2 -> {
                text.text = "$month:$day:$yearY:00"
                ubCode = "$month$day$yearY" + "00"
            }
        }


        // These defaults are used when there is no device, but sendAttrsToMesh then sends nothing.
        var currentCommand = TxMeshCommand.txSetUbCode
        var isOldVersion = false

        // Only the string and display forms are stored on the device here. The type byte in the
        // newer payload comes from the activity's ubType.
        currTxDevice?.let {
            it.ubCodeString = ubCode
            it.ubCodeWithDot = text.text.toString()
            isOldVersion = TxMeshCommand.isRkVersionBeforeTextUb(it.versionRk)
            currentCommand = if (it.deviceType == SysContant.TYPE_XTX) {
                TxMeshCommand.XTX_SET_UB_CODE
            } else {
                TxMeshCommand.txSetUbCode
            }
        }
        LogUtil.e("Orrin", "getSystemCalendar isOldVersion = $isOldVersion")
        // Both payload layouts are built for the log; only the one that matches the device version
        // is sent.
        val oldArray: ByteArray = MeshParserUtils.toByteArray(ubCode)
        val newArray: ByteArray = MeshParserUtils.asciiToByteArray(ubCode) + byteArrayOf(ubType.toByte())
        LogUtil.e("Orrin", "getSystemCalendar isOldVersion = $isOldVersion " +
                "oldArray = ${MeshParserUtils.bytesToHex(MeshParserUtils.toByteArray(ubCode),false)} " +
                "newArray = ${MeshParserUtils.bytesToHex(MeshParserUtils.asciiToByteArray(ubCode) + byteArrayOf(ubType.toByte()),false)}")
        sendAttrsToMesh(currentCommand, if(isOldVersion) oldArray else newArray)
    }

    /**
     * Splits ubCode into four pairs by position, stores the type, code and dotted text on the
     * device and shows the dotted text. The eight-character check in the callers keeps the
     * substring calls in range.
     */
    fun refreshAndSendUbCode() {
        val day = ubCode.substring(0, 2)
        val month = ubCode.substring(2, 4)
        val year = ubCode.substring(4, 6)
        val random = ubCode.substring(6)
        val text2 = "$day:$month:$year:$random"

        currTxDevice?.let {
            it.ubCodeType = ubType
            it.ubCodeString = ubCode
            it.ubCodeWithDot = text2
        }

        binding.tvUbCode.text = text2
        // An all-zero code is shown and stored locally but is not sent to the device.
        if (ubCode == "00000000") {
            return
        }

        // The command follows the device type and the layout follows versionRk.
        currTxDevice?.let {
            // Same version rule as showUBInputDialog: the packed layout for older firmware, ASCII
            // plus a type byte otherwise.
            val isOldVersion = TxMeshCommand.isRkVersionBeforeTextUb(it.versionRk)
            val ubCodeArray: ByteArray = if (isOldVersion) {
                MeshParserUtils.toByteArray(ubCode)
            } else {
                MeshParserUtils.asciiToByteArray(ubCode) + byteArrayOf(ubType.toByte())
            }
            sendAttrsToMesh(
                if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_UB_CODE else TxMeshCommand.txSetUbCode,
                ubCodeArray
            )
        }

    }

    /**
     * @param type 0=dmy 1= ymd 2= mdy
     */
    fun setUbCodeMode(type: Int) {
        // Highlights exactly one of the three style buttons; any other value leaves all three as
        // they were.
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
     * Selected look: orange background and white text.
     */
    fun ubTextSelected(ubTextView: TextView, context: Context) {
        ubTextView.background = AppCompatResources.getDrawable(
            context,
            R.drawable.common_item_orange_6b_4
        )
        ubTextView.setTextColor(
            context.getColor(
                R.color.white
            )
        )
    }

    /**
     * Unselected look: gray background and gray text.
     */
    fun ubTextUnSelected(ubTextView: TextView, context: Context) {
        ubTextView.background = AppCompatResources.getDrawable(
            context,
            R.drawable.common_item_gray_29_5
        )
        ubTextView.setTextColor(
            context.getColor(R.color.gray_88)
        )
    }

    /**
     * Restored by onDeviceItemChanged when the device rejects a frame-rate change.
     */
    private var mBeforeFrameIndex = 0
    /**
     * Restored by onDeviceItemChanged when the device rejects a time-code model change.
     */
    private var mBeforeTimeCodeModelIndex = 0
    lateinit var frameRateSingleAdapter: SingleSettingAdapter
    lateinit var timeCodeModelSetAdapter: SingleSettingAdapter
    /**
     * Read from the application context while the activity is constructed, before initView runs.
     */
    val frameArray = Application.context.resources.getStringArray(R.array.frame_rate_dialog)
    /**
     * Reply codes from non-XTX devices that cause a full redraw; only the keys are checked, the
     * text values are labels.
     */
    private val mapTxTimeCodeUpdateCommand = hashMapOf<Int, String>().apply {
        put(TxMeshCommand.txUpdateAlias, "TX设备别名改变")
        put(TxMeshCommand.txUpdateTimeCode, "TX 时间码")
        put(TxMeshCommand.txUpdateTimeCodeFrame, "TX 时间码帧率")
        put(TxMeshCommand.txUpdateTimeCodeModel, "TX 时间码模式更新")
        put(TxMeshCommand.txSetUbCode, "TX UB码设置")
        put(TxMeshCommand.txSetTimeCode, "TX 设置时间码")
    }

    /**
     * The XTX counterparts of the codes above, with the same redraw behaviour.
     */
    private val mapXTXTimeCodeUpdateCommand = hashMapOf<Int, String>().apply {
        put(TxMeshCommand.XTX_UPDATE_ALIAS, "TX设备别名改变")
        put(TxMeshCommand.XTX_UPDATE_TIME_CODE, "TX 时间码")
        put(TxMeshCommand.XTX_UPDATE_TIME_CODE_FRAME, "TX 时间码帧率")
        put(TxMeshCommand.XTX_UPDATE_TIME_CODE_MODEL, "TX 时间码模式更新")
        put(TxMeshCommand.XTX_SET_UB_CODE, "TX UB码设置")
        put(TxMeshCommand.XTX_SET_TIME_CODE, "TX 设置时间码")
    }
}
