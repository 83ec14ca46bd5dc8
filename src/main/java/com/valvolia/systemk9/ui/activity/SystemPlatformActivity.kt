/*
 * Hosts a three-tab screen of wireless, record and time-code device lists, and pushes settings
 * from the phone to the mesh devices held in SaraSystemK9DeviceManager.systemDeviceList. Selecting
 * a tab goes through setTabTextSize, which restyles the tab, sets currSelectTab and shows or hides
 * the top-bar buttons; the settings button then opens the dialog that matches currSelectTab. The
 * wireless and record dialogs share the selectYear…selectSecond fields: initTime fills them from
 * the saved setting or the phone clock, the pickers change them, and onConfirm saves them and
 * sends them as time commands. The time-code dialog sends ub code and frame rate to TX, XTX and TC
 * devices, then updates the local device objects and the time-code fragment.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.adapter.MuteDevicePageAdapter
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemPlatformBinding
import com.valvolia.systemk9.ui.fragment.PlatformTimeCodeListFragment
import com.valvolia.systemk9.ui.fragment.RecordDeviceListFragment
import com.valvolia.systemk9.ui.fragment.WirelessDeviceListFragment
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.view.AllDeviceSyncSettingDialog
import com.valvolia.systemk9.view.EditRecordDevDateDialog
import com.valvolia.uikit.widget.wheelpicker.ThreePickerDialog
import com.valvolia.uikit.widget.wheelpicker.ThreePickerView
import com.valvolia.utilskit.Application
import com.valvolia.zbase.arch.BaseVMActivity
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.datewidget.NoneStyleDatePickerDialog
import com.mitedex.commonres.utils.MeshParserUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The settings button, the tab listener and the coroutine sends all act on the one shared device
 * list from SaraSystemK9DeviceManager, so changes made here to device fields are seen by the
 * fragments that read that list.
 */
class SystemPlatformActivity : BaseVMActivity() {
    val wirelessDeviceListFragment: WirelessDeviceListFragment = WirelessDeviceListFragment()
    val recordDeviceListFragment: RecordDeviceListFragment = RecordDeviceListFragment()
    val timeCodeDeviceListFragment: PlatformTimeCodeListFragment = PlatformTimeCodeListFragment()
    /**
     * These indexes match the order in which initFragmentViewPager adds the fragments to the
     * adapter, so a tab position and its Tab_ constant always agree.
     */
    val Tab_Wireless: Int = 0
    val Tab_Record: Int = 1
    val Tab_TimeCode: Int = 2
    /**
     * Changed only in setTabTextSize when a tab is styled as selected; the settings button reads
     * it to pick which dialog to open.
     */
    var currSelectTab = 0

    var dialogClickTime: Long = 0

    var timeSelectCallback: TimeSelectCallback? = null

    // 加载布局并绑定生命周期
    val binding: ActivitySystemPlatformBinding by lazy {
        // The first read of binding sets the content view, stores rootView and applies window
        // insets, all once; initListener is the first caller inside initView, so the layout is
        // inflated there.
        DataBindingUtil.setContentView<ActivitySystemPlatformBinding>(
            this,
            com.valvolia.systemk9.R.layout.activity_system_platform
        ).also {
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        initLiveEventBus()
    }

    /**
     * Listeners are wired before the pager is built, but both only touch binding, so either order
     * inflates the layout first.
     */
    override fun initView() {
        initListener()
        initFragmentViewPager()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    override fun finish() {
        super.finish()
    }

    fun initListener() {
        binding.ivAudioDevice.setOnClickListener {
            onBackPressed()
        }

        // Opens the settings dialog for the current tab, but only when at least one device in the
        // list is online.
        binding.ivSetting.setOnClickListener {
            // A true result from checkClickFreStatus drops the click without opening anything.
            if (checkClickFreStatus())return@setOnClickListener
            var deviceSize = 0
            // Every online device adds one to the count, whatever its type; the two type checks
            // come after the increment and end only that one iteration, so they do not exclude RX
            // or time-code devices.
            SaraSystemK9DeviceManager.systemDeviceList.forEach {
                if (it.isOnLine) {
                    deviceSize++
                    if (it is SysMeshRxDevice) {
                        return@forEach
                    }
                    if (it is BaseTimeCodeDevice) {
                        return@forEach
                    }
                }
            }
            // With no device online, a toast is shown and no dialog opens; for example, three
            // devices that are all offline give deviceSize 0.
            if (deviceSize==0){
                Toast.makeText(this@SystemPlatformActivity, getString(R.string.common_device_disconnect),Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Records when the dialog was opened.
            dialogClickTime = System.currentTimeMillis()
            // The wireless and record tabs share one date/time dialog and differ only in the
            // isWireless flag; the time-code tab has its own sync dialog.
            if (currSelectTab == Tab_Wireless) {
                showEditRecordDate(true)
            } else if (currSelectTab == Tab_Record) {
                showEditRecordDate(false)
            } else if (currSelectTab == Tab_TimeCode) {
                showDeviceSyncSettingDialog()
            }
        }
    }

    //设置Fragment ViewPager,将无线、录音、时间码fragment添加到viewpager适配器,并且初始化顶部tab标题
    private fun initFragmentViewPager() {
        // Fragment order here fixes the page positions 0, 1 and 2 that the Tab_ constants rely on.
        val adapter = MuteDevicePageAdapter(this)
        adapter.addFragment(wirelessDeviceListFragment, getString(R.string.common_wireless))
        adapter.addFragment(recordDeviceListFragment, getString(R.string.common_record))
        adapter.addFragment(timeCodeDeviceListFragment, getString(R.string.common_device_time_code))
        // The record fragment is given the all-devices record button from this activity's layout.
        recordDeviceListFragment.setAllRecordView(binding.ivAllDeviceRec)
        binding.viewPager.setAdapter(adapter)
        // With swiping off, pages change only through the tabs, so every page change passes
        // through the tab listener below.
        binding.viewPager.setUserInputEnabled(false) //禁止滑动
        // Titles come from the adapter; setTabTextSize later finds the tab by comparing this text
        // with the same string resources, so the titles must stay equal to those strings.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            Log.d(TAG, "tab.text=" + tab.text)
        }.attach()

        binding.tabLayout.setScrollPosition(0, 0f, true) // 默认选中第一个tab



        // Each select, unselect or reselect event rebuilds that tab's custom view with the
        // matching style.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextSize(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextSize(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabTextSize(true, tab)
            }
        })
        // The listener does not fire for the tab that is already selected when the page loads, so
        // this loop styles every tab once: tab 0 as selected, which also sets currSelectTab to
        // Tab_Wireless, and all others as unselected.
        val tabCount: Int = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            if (i == 0) {
                val tabFirst: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
                setTabTextSize(true, tabFirst)
            } else {
                setTabTextSize(false, binding.tabLayout.getTabAt(i))
            }
        }
    }

    /**
     * A new TextView is built on each call and replaces the tab's customView; flag true gives bold
     * white text with the indicator drawable under it, and false gives regular gray text with no
     * drawable. Only selected tabs change the top-bar buttons and currSelectTab.
     */
    private fun setTabTextSize(flag: Boolean, tabFirst: TabLayout.Tab?) {
        val textView = TextView(this)
        textView.typeface = if (flag) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        textView.maxLines = 1
        // Long titles are cut in the middle and kept on one line.
        textView.ellipsize = TextUtils.TruncateAt.MIDDLE
        // 动态设置text颜色,
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (flag) R.color.white else R.color.gray_59
            )
        )
        textView.compoundDrawablePadding = UIUtils.dp2px(textView.context, 3f).toInt()
        if (flag) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null,
                ContextCompat.getDrawable(this@SystemPlatformActivity, R.drawable.ic_index_orange2)
            )
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        textView.gravity = Gravity.CENTER
        // A null tab leaves the view unattached and its text null, so none of the branches below
        // match.
        textView.text = tabFirst?.text
        tabFirst?.customView = textView
        Log.d(TAG, "setTabTextSize:${textView.text},select=${flag}")
        // Tabs are told apart by their title text, not by position.
        if (textView.text == getString(R.string.common_wireless) && flag) {
            binding.ivAllDeviceRec.visibility = View.INVISIBLE
            binding.ivSetting.visibility = View.VISIBLE
            currSelectTab = Tab_Wireless
            binding.ivSetting.setImageResource(R.drawable.ic_setting_white)
        } else if (textView.text == getString(R.string.common_record) && flag) {
            binding.ivAllDeviceRec.visibility = View.INVISIBLE
            binding.ivSetting.visibility = View.INVISIBLE
            currSelectTab = Tab_Record
            // The return inside this forEach lambda leaves setTabTextSize itself at the first
            // online SysMeshTxDevice, after showing both buttons with the record-device icon; the
            // rest of the list is not scanned.
            SaraSystemK9DeviceManager.systemDeviceList.forEach {
                if (it is SysMeshTxDevice && it.isOnLine) {
                    binding.ivAllDeviceRec.visibility = View.VISIBLE
                    binding.ivSetting.visibility = View.VISIBLE
                    binding.ivSetting.setImageResource(R.drawable.ic_set_record_device)
                    return
                }
            }
        } else if (textView.text == getString(R.string.common_device_time_code) && flag) {
            binding.ivAllDeviceRec.visibility = View.INVISIBLE
            binding.ivSetting.visibility = View.VISIBLE
            currSelectTab = Tab_TimeCode
            binding.ivSetting.setImageResource(R.drawable.ic_setting_white)

        }

    }


    /**
     * Shared date fields for the time dialog; a value of 0 in year, month or day means no date is
     * set, which makes showEditRecordDate skip filling the dialog and makes saveTimeDate save
     * nothing. Month is 1 to 12.
     */
    var selectYear: Int = 0
    var selectMonth: Int = 0
    var selectDay: Int = 0

    /**
     * Shared time fields for the same dialog, in 24-hour form.
     */
    var selectHours: Int = 0
    var selectMinutes: Int = 0
    var selectSecond: Int = 0


    /**
     * Opens a date picker that starts on today's date; when a date is picked it is stored in
     * selectYear, selectMonth and selectDay before the callback gets the same three values.
     */
    fun initPickDate(timeSelectCallback: TimeSelectCallback?) {
        val datePickerDialog = NoneStyleDatePickerDialog(this)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        datePickerDialog.setDefaultDate(format.format(Date(System.currentTimeMillis())))
        datePickerDialog.show()
        datePickerDialog.setOnConfirmListener(object : NoneStyleDatePickerDialog.OnConfirmClickListener {
            override fun onSelect(year: Int, month: Int, day: Int) {
                datePickerDialog.dismiss()
                selectYear = year
                selectMonth = month
                selectDay = day
                timeSelectCallback?.onTimeBack(year, month, day)
                datePickerDialog.dismiss()
            }
        })
    }

    /**
     * Opens a three-column picker for hours, minutes and seconds, starting at the current phone
     * time formatted as HH:mm:ss.
     */
    fun initPickTime(timeSelectCallback: TimeSelectCallback?) {
        val dialogThreePicker = ThreePickerDialog(this)
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        val dateTime = simpleDateFormat.format(Date(System.currentTimeMillis()))
        dialogThreePicker.defaultDate = dateTime
        dialogThreePicker.setDefaultThreeStr(
            getString(R.string.common_hour),
            getString(R.string.common_minute),
            getString(R.string.common_seconds)
        )
        dialogThreePicker.show()
        dialogThreePicker.setOnClickCancelOrOkListener(object : ThreePickerView.OnClickCancelOrOkListener {
            override fun onClickCancel() {
                dialogThreePicker.dismiss()
            }

            // The listener names its arguments year, month and day, but here they hold hours,
            // minutes and seconds, and are stored as such before the callback is called.
            override fun onClickOk(year: Int, month: Int, day: Int) {
                selectHours = year
                selectMinutes = month
                selectSecond = day
                timeSelectCallback?.onTimeBack(year, month, day)
                dialogThreePicker.dismiss()
            }
        })
    }

    /**
     * Loads the shared date and time fields from the saved setting, or from the phone clock if
     * nothing is saved yet.
     */
    fun initTime() {
        val dateAndTime = SystemK9Setting.dateAndTime
        if (dateAndTime.isNotEmpty()) {
            Log.d(TAG, "dateAndTime=$dateAndTime")
            // The saved text has the form written by saveTimeDate, such as "2024-5-7 9-30-0": the
            // date and the time are split at the space, and each part is split on "-".
            val ymd = dateAndTime.split(" ")[0]
            val hms = dateAndTime.split(" ")[1]
            if (ymd.contains("-")) {
                ymd.split("-").also {
                    // A field is set only when its part splits into exactly three pieces;
                    // otherwise the earlier values in the fields stay.
                    if (it.size == 3) {
                        selectYear = ymd.split("-")[0].toInt()
                        selectMonth = ymd.split("-")[1].toInt()
                        selectDay = ymd.split("-")[2].toInt()
                    }
                }
            }
            // Time parts are separated by "-" rather than ":", which matches the format
            // saveTimeDate writes.
            if (hms.contains("-")) {
                hms.split("-").also {
                    if (it.size == 3) {
                        selectHours = hms.split("-")[0].toInt()
                        selectMinutes = hms.split("-")[1].toInt()
                        selectSecond = hms.split("-")[2].toInt()
                    }
                }
            }
        } else {
            getPhoneDateTime()
        }

    }

    /**
     * Overwrites all six shared fields from the phone's current calendar, using its default time
     * zone.
     */
    fun getPhoneDateTime() {
        var calendar = Calendar.getInstance()
        selectYear = calendar.get(Calendar.YEAR)
        selectMonth = calendar.get(Calendar.MONTH) + 1//月份0到11所以要+1
        selectDay = calendar.get(Calendar.DAY_OF_MONTH)

        selectHours = calendar.get(Calendar.HOUR_OF_DAY);
        selectMinutes = calendar.get(Calendar.MINUTE)
        selectSecond = calendar.get(Calendar.SECOND)
    }

    /**
     * initTime runs first so that the fields hold the saved or phone time before the dialog is
     * filled at the end of this method.
     */
    fun showEditRecordDate(isWireless: Boolean) {

        initTime()

        val editRecordDevDateDialog = EditRecordDevDateDialog(this, isWireless)
        editRecordDevDateDialog.show()
        editRecordDevDateDialog.event = 
            object : EditRecordDevDateDialog.Event {
                // Only the shared fields are replaced by the phone time; this handler does not
                // change the dialog's text.
                override fun onSyncPhoneTime() {
                    getPhoneDateTime()
                }

                override fun onEditYearMonth() {
                    // The picker writes the chosen date into the shared fields, and the callback
                    // shows it in the dialog.
                    initPickDate(object : TimeSelectCallback {
                        override fun onTimeBack(first: Int, second: Int, third: Int) {
                            editRecordDevDateDialog.setDateText(first, second, third)
                        }

                    })
                }

                override fun onEditHourMin() {
                    initPickTime(object : TimeSelectCallback {
                        override fun onTimeBack(first: Int, second: Int, third: Int) {
                            editRecordDevDateDialog.setTimeText(first, second, third)
                        }

                    })
                }

                // type 0 sets TX gain to result; any other type sets RX channel 1 and 2 gain to
                // result plus 20, capped at 30, with the same byte for both channels.
                override fun onSeekBarSelect(type: Int, result: Int) {

                    launch {
                        // Runs in a coroutine after a 100 ms delay.
                        delay(100)
                        var gainCmd: Int
                        var gainValue: ByteArray
                        if (type == 0) {
                            gainValue = byteArrayOf(result.toByte())
                            gainCmd = TxMeshCommand.txSetGain
                        } else {
                            // For example, result 5 gives 25 and result 15 gives 30.
                            val rxGain: Int = if (result + 20 > 30) 30 else result + 20
                            gainValue = ByteArray(2)
                            gainValue[1] = rxGain.toByte()
                            gainValue[0] = gainValue[1]
                            gainCmd = RxMeshCommand.rxChannel_1_2_Gain
                        }


                        var hasXtx = false
                        // Local device objects are updated before the command goes out, so the
                        // lists show the new gain at once; RX devices store the gain byte as an
                        // Int.
                        SaraSystemK9DeviceManager.systemDeviceList.forEach {
                            if (type == 0) {
                                if (it is SysMeshTxDevice) {
                                    if (it.deviceType == SysContant.TYPE_XTX) {
                                        hasXtx = true
                                    }
                                    it.gain = result;
                                }
                            } else {
                                if (it is SysMeshRxDevice) {
                                    it.channel1Gain = gainValue[0].toInt()
                                }
                            }
                        }

                        BleMessageManager2.sendMessageToMesh(255, gainCmd, gainValue)
                        // An XTX device also gets its own gain command, sent 300 ms after the
                        // first one, with the same payload.
                        if (hasXtx) {
                            delay(300)
                            BleMessageManager2.sendMessageToMesh(
                                255,
                                TxMeshCommand.XTX_SET_GAIN,
                                gainValue
                            )
                        }
                    }


                }

                // Saves the shared fields, closes the dialog, then sends the time as six bytes;
                // the TX command and, 300 ms later, the XTX command go out whatever device types
                // are online.
                override fun onConfirm() {
                    Log.d(
                        TAG,
                        "${selectYear}-${selectMonth}-${selectDay} ${selectHours}:${selectMinutes}:${selectSecond}"
                    )
                    saveTimeDate()
                    editRecordDevDateDialog.dismiss()
                    launch {

                        BleMessageManager2.sendMessageToMesh(
                            255,
                            TxMeshCommand.txSetTime,
                            byteArrayOf(
                                (selectYear - 2000).toByte(),
                                selectMonth.toByte(),
                                selectDay.toByte(),
                                selectHours.toByte(),
                                selectMinutes.toByte(),
                                selectSecond.toByte()
                            )
                        )
                        delay(300)
                        BleMessageManager2.sendMessageToMesh(
                            255,
                            TxMeshCommand.XTX_SET_TIME,
                            byteArrayOf(
                                (selectYear - 2000).toByte(),
                                selectMonth.toByte(),
                                selectDay.toByte(),
                                selectHours.toByte(),
                                selectMinutes.toByte(),
                                selectSecond.toByte()
                            )
                        )
                    }

                }

            }
        
        editRecordDevDateDialog.setParentBackRound(R.drawable.common_bg_gray_31_10)

        // The dialog is filled only when initTime produced a full date; a parse that left any date
        // field at 0 leaves the dialog on its own defaults.
        if (selectYear != 0 && selectMonth != 0 && selectDay != 0) {
            editRecordDevDateDialog.setDateText(selectYear, selectMonth, selectDay)
            editRecordDevDateDialog.setTimeText(selectHours, selectMinutes, selectSecond)
        }

    }

    /**
     * Saves nothing until year, month and day are all non-zero; numbers are written without zero
     * padding, for example "2024-5-7 9-30-0", in the form initTime reads back.
     */
    fun saveTimeDate() {
        if (selectYear == 0 || selectMonth == 0 || selectDay == 0) {
            return
        }

        SystemK9Setting.dateAndTime =
            "${selectYear}-${selectMonth}-${selectDay} ${selectHours}-${selectMinutes}-${selectSecond}"

    }

    /**
     * Passes back three picked values: year, month and day from the date picker, or hours, minutes
     * and seconds from the time picker.
     */
    interface TimeSelectCallback {
        fun onTimeBack(first: Int, second: Int, third: Int)
    }

    fun initLiveEventBus() {
    }

    /**
     * Frame indexes that need other values for TC devices: 6 is sent to TC devices as 8 and 7 as
     * 11; all other indexes are sent unchanged.
     */
    private val mapTcFrameIndex = mutableMapOf(6 to 8, 7 to 11)
    /**
     * The frame-rate labels are read once when the activity is built; frameIndex from the sync
     * dialog indexes this array.
     */
    val frameArrays: Array<String> = Application.context.resources.getStringArray(R.array.frame_rate)
    fun getMapTcFrameIndex(): MutableMap<Int, Int>{
        return mapTcFrameIndex
    }

    fun showDeviceSyncSettingDialog() {
        // The dialog is filled with the first four entries of the time-code list, so that list
        // must hold at least four items.
        val allDeviceSyncSettingDialog = AllDeviceSyncSettingDialog(this,1)
        allDeviceSyncSettingDialog.show()
        allDeviceSyncSettingDialog.setTimeCode(
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[0],
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[1],
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[2],
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[3]
        )
        allDeviceSyncSettingDialog.allDeviceSyncListener = object : AllDeviceSyncSettingDialog.AllDeviceSyncListener {
            // Runs when the user confirms ub code and frame rate: it finds the online target
            // types, saves the ub code settings, sends the commands in a coroutine, sets the
            // frequency when the main node is online, and then updates the local device objects
            // and the fragment.
            override fun onSyncResult(
                frameIndex: Int,
                ubCodeStr: String,
                ubType: Int,
                timeList: List<Int>
            ) {
                Log.d(TAG, "onSyncResult frameIndex=$frameIndex, ubCodeStr=$ubCodeStr,ubType=$ubType")
                var frameText = frameArrays[frameIndex]
                // Removes the "DF" marker so that the label can be parsed with toFloat further
                // down.
                if (frameText.contains("DF")) {
                    frameText = frameText.replace("DF", "")
                }
                // 先用TX或者XTX群发
                var hasTX = false
                var hasXTX = false
                var hasTC = false
                var mainNodeOnline = false
                // The main node counts as online only if its device is online, not in Bluetooth
                // reset, and is a TX or TC device.
                val recordDeviceMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
                SaraSystemK9DeviceManager.systemDeviceList.forEach {
                    if (it.isOnLine && !it.isBlueToothReset) {
                        if (it.mac == recordDeviceMac && (it is SysMeshTxDevice || it is SysMeshTcDevice)) {
                            mainNodeOnline = true
                        }
                    }
                    // TC devices only need to be online; TX and XTX devices also need a non-zero
                    // activationState to be sent to.
                    if (it is SysMeshTcDevice) {
                        if (it.isOnLine) {
                            hasTC = true
                        }
                    } else if (it is SysMeshTxDevice) {
                        if (it.activationState != 0 && it.isOnLine) {
                            if (it.deviceType == SysContant.TYPE_XTX){
                                hasXTX = true
                            }else{
                                hasTX = true
                            }
                        }
                    }
                }
                // The ub code and type are saved even when no target device is online and the
                // method returns early below.
                SystemK9Setting.uBCodeLocal = ubCodeStr
                SystemK9Setting.uBCodeType = ubType
                // Payload is the ASCII bytes of the ub code followed by one byte for ubType; the
                // same payload goes to TX, XTX and TC.
                val data2TxOrTc = MeshParserUtils.asciiToByteArray(ubCodeStr) + byteArrayOf(ubType.toByte())

                if (!hasTX && !hasXTX && !hasTC) {
                    return
                }

                // 发送指令到设备
                launch {
                    if (hasTX){
                        BleMessageManager2.sendMultiMessage(255,null,null,
                            arrayListOf(TxMeshCommand.txSetUbCode,TxMeshCommand.txSetTimeCodeFrame),
                            arrayListOf(data2TxOrTc,
                            byteArrayOf(frameIndex.toByte())))
                        delay(1000)
                    }
                    if (hasXTX){
                        BleMessageManager2.sendMultiMessage(255,null,null,
                            arrayListOf(TxMeshCommand.XTX_SET_UB_CODE,TxMeshCommand.XTX_SET_TIME_CODE_FRAME),
                            arrayListOf(data2TxOrTc,
                            byteArrayOf(frameIndex.toByte())))
                        delay(1000)
                    }

                    if (hasTC){
                        val parsedFrameIndex : Int
                        // TC devices get the remapped index from mapTcFrameIndex, so frame index 7
                        // is sent as 11; TX and XTX above get frameIndex unchanged.
                        if (frameIndex ==6 || frameIndex ==7 ){
                            parsedFrameIndex = getMapTcFrameIndex()[frameIndex]!!
                        }else{
                            parsedFrameIndex = frameIndex
                        }
                        BleMessageManager2.sendMultiMessage(255, null, null,
                            arrayListOf(TcMeshCommand.tcSetUBcode, TcMeshCommand.tcSetTCFrameIndex),
                            arrayListOf(
                                data2TxOrTc,
                                byteArrayOf(parsedFrameIndex.toByte())
                            )
                        )
                    }



                }



                // Runs right after the launch, before the coroutine's sends have finished.
                if (mainNodeOnline) {
                    SaraSystemK9DeviceManager.timeCoderUtils.setFrequency(frameText.toFloat())
                }


                // 刷新各个设备编码和码率
                SaraSystemK9DeviceManager.systemDeviceList.forEach {
                    if (it !is BaseTimeCodeDevice) {return@forEach}

                    val deviceType: Int
                    var cordType: Int;
                    if (it is SysMeshTcDevice ) {
                        cordType =  TcMeshCommand.tcSetUBcode
                        deviceType = SysContant.TYPE_TC
                    }else if( it is SysMeshTxDevice && it.timeCodeModel != 0){
                        if (it.deviceType == SysContant.TYPE_XTX){
                            cordType = TxMeshCommand.XTX_SET_UB_CODE
                            deviceType = SysContant.TYPE_XTX
                        }else{
                            cordType =  TxMeshCommand.txSetUbCode
                            deviceType = SysContant.TYPE_TX
                        }
                    }else{
                        return@forEach
                    }



                    // Matches the send above: TC devices store the remapped index, TX and XTX
                    // devices store frameIndex as is.
                    if(frameIndex == 6 || frameIndex == 7){
                        if (it is SysMeshTcDevice ){
                            it.frameRateIndex = getMapTcFrameIndex()[frameIndex]!!
                        }else{
                            it.frameRateIndex = frameIndex
                        }
                    }else{
                        it.frameRateIndex = frameIndex
                    }

                    it.ubCodeString = ubCodeStr

                    // Turns an eight-character ub code into pairs split by colons, for example
                    // "12345678" becomes "12:34:56:78"; ubCodeStr needs at least eight characters.
                    val tcC1 = ubCodeStr.substring(0, 2)
                    val tcC2 = ubCodeStr.substring(2, 4)
                    val tcC3 = ubCodeStr.substring(4, 6)
                    val tcC4 = ubCodeStr.substring(6, 8)
                    val ucCode = "$tcC1:$tcC2:$tcC3:$tcC4"
                    it.ubCodeWithDot = ucCode
                    Log.d(TAG, "onSyncResult updateSingleDevice mac:${it.mac},frameIndex:$frameIndex,it.frameRateIndex = ${it.frameRateIndex}")
                    // The payload is empty here; the device object and command code are what is
                    // passed.
                    SaraSystemK9DeviceManager.updateSingleDevice(
                        it, deviceType, cordType, ByteArray(0)
                    )

                }
                val tcC1 = ubCodeStr.substring(0, 2)
                val tcC2 = ubCodeStr.substring(2, 4)
                val tcC3 = ubCodeStr.substring(4, 6)
                val tcC4 = ubCodeStr.substring(6, 8)
                val ucCode = "$tcC1:$tcC2:$tcC3:$tcC4"

                // The fragment gets the colon form and the unmapped frameIndex, even for TC
                // devices.
                timeCodeDeviceListFragment.syncAllUbCodeAndFrame(ucCode, frameIndex);
            }

            override fun onUbCodeResult(ubCode: String) {
                Log.d(TAG, "onUbCodeResult ubCode=$ubCode")
            }

        }

    }



}
