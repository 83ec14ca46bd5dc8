/*
 * Shows and edits the general settings of the K9 system device held by
 * SaraSystemK9DeviceManager.currentDevice: standby time, device language, MAC, serial and the
 * device clock. initView copies that device into currDevice, fills the screen from it, parses its
 * clock string and wires click handlers. Each edit updates the device object and the label, then
 * sends one mesh command through BleMessageManager2. The chosen date and time live in the six
 * select fields, which initTime, the phone-time sync and the pickers write and onConfirm reads.
 * The activity registers as a device-list listener in initListener and unregisters in onDestroy,
 * so device updates redraw the screen while it exists.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.view.EditDeviceLanguageDialog
import com.valvolia.systemk9.view.EditRecordDevDateDialog
import com.valvolia.systemsetting.databinding.ActivityCommonSettingBinding
import com.valvolia.uikit.widget.wheelpicker.DatePickerView
import com.valvolia.uikit.widget.wheelpicker.ThreePickerDialog
import com.valvolia.uikit.widget.wheelpicker.ThreePickerView
import com.valvolia.utilskit.Application
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SelectStandbyTimeDialog
import com.mitedex.commonres.ui.view.datewidget.NoneStyleDatePickerDialog
import com.mitedex.commonres.utils.MeshParserUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Rx, Tx and other device types get different visible rows and different command ids, so most
 * methods branch on the runtime type of currDevice.
 */
class CommonK9SettingActivity: BaseDeviceManagerActivity(), ViewTitleBarClick, OnSaraSysDeviceListUpdateListener {

    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }
    override fun startObserve() {
    }

    /**
     * Calling setContentView inside the lazy block means the layout is inflated the first time
     * binding is read, which is the first line of initView after super.initView.
     */
    val binding:ActivityCommonSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityCommonSettingBinding>(this@CommonK9SettingActivity, com.valvolia.systemsetting.R.layout.activity_common_setting).apply {
            lifecycleOwner = this@CommonK9SettingActivity
            rootView = root
            setupWindowInsets()
        }
    }

    /**
     * Stays null when the manager has no current device; every device-dependent step below is
     * wrapped in currDevice?.let and then does nothing.
     */
    var currDevice:SaraSystemBaseK9Device?=null
    /**
     * Standby labels, indexed directly by a device's standbyTime, so that value must lie within
     * the array's bounds.
     */
    val arrayTime:Array<String> = Application.context.resources.getStringArray(com.mitedex.commonres.R.array.standby_time)


    override fun initView() {
        super.initView()
        binding.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_usually_setting)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.titleBarEvent = this@CommonK9SettingActivity
        // currDevice must be set before the three init calls, since initDeviceUI and initTime read
        // it.
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice!=null){
            this.currDevice = currDevice
        }
        initDeviceUI()
        initTime()
        initListener()
    }

    /**
     * Redraws every device field from currDevice; onDeviceItemChanged calls it again when the same
     * device reports a change.
     */
    fun initDeviceUI() {
        currDevice?.let {
            if (it is SysMeshRxDevice) {
                // Rx devices hide the date/time row; Tx devices show it together with the standby
                // row.
                binding.llDateTime.visibility = View.GONE
                binding.tvStandby.text = arrayTime[it.standbyTime]
                Log.d(TAG, "CommonSet Rx standbyTime = ${it.standbyTime}")
            } else if (it is SysMeshTxDevice) {
                binding.llDateTime.visibility = View.VISIBLE
                binding.tvStandby.text = arrayTime[it.standbyTime]
                Log.d(TAG, "CommonSet Tx standbyTime = ${it.standbyTime}")
            } else{
                // Devices that are neither Rx nor Tx keep the date/time row but lose the standby,
                // sleep-tip and user-help rows, so the standby dialog is only reachable for Rx and
                // Tx devices.
                binding.llDateTime.visibility = View.VISIBLE
                binding.llStandbySetting.visibility = View.GONE
                binding.llSleepTips.visibility = View.GONE
                binding.llUserHelper.visibility = View.GONE
            }

            val deviceLanguage = it.deviceLanguage
            // Any language value other than the CN, EN and RU constants is shown with the Japanese
            // label.
            binding.tvDeviceLanguage.text =
                if (deviceLanguage == SysContant.LANGUAGE_CN) getString(com.mitedex.commonres.R.string.common_language_simple_ch)
                else if (deviceLanguage == SysContant.LANGUAGE_EN) getString(com.mitedex.commonres.R.string.common_language_en)
                else if (deviceLanguage == SysContant.LANGUAGE_RU) getString(com.mitedex.commonres.R.string.common_language_ru)
                else getString(com.mitedex.commonres.R.string.common_language_ja)
            if (it.mac.isNotEmpty()) {
                // Splits the MAC into byte pairs, for example "A1B2C3D4E5F6" becomes
                // "A1:B2:C3:D4:E5:F6"; a non-empty MAC shorter than 10 characters would make
                // substring throw.
                binding.tvMac.text = it.mac.substring(0,2) + ":"+
                it.mac.substring(2,4) + ":"+
                it.mac.substring(4,6) + ":"+
                it.mac.substring(6,8) + ":"+
                it.mac.substring(8,10) + ":"+
                it.mac.substring(10)
            }
            binding.tvSn.text = it.deviceSn
            // Only time-code devices carry a clock string worth showing here.
            if (it is BaseTimeCodeDevice){
                binding.tvDateTime.text = it.deviceDateStr
                Log.d(TAG, "CommonSet deviceDateStr:${it.deviceDateStr}")
            }

            Log.d(TAG, "CommonSet language=$deviceLanguage, type:${it.javaClass.simpleName}, " +
                    "mac = ${it.mac}, deviceSn = ${it.deviceSn}")

        }
    }

    /**
     * Registering here is balanced by the unregister in onDestroy, so callbacks stop once the
     * activity is destroyed.
     */
    fun initListener() {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)

        binding.llLanguage.setOnClickListener {
            showLanguageDialog()
        }

        binding.llDateTime.setOnClickListener {
            showEditRecordDate(false)
        }

        binding.llStandbySetting.setOnClickListener {
            // When checkClickFreStatus returns true the tap is dropped and no dialog opens.
            if (checkClickFreStatus()){
                return@setOnClickListener
            }
            showSelectStandbyTimeDialog()
        }
    }

    /**
     * Opens the standby picker positioned at the device's current index; on completion it updates
     * the label and the device, then sends the new index as a one-byte payload.
     */
    fun showSelectStandbyTimeDialog() {
        currDevice?.let {currDevice->
            val dialog = SelectStandbyTimeDialog(this@CommonK9SettingActivity)
            dialog.show()
            dialog.binding.pickerStandbyTime.setDefaultPosition(currDevice.standbyTime)
            // selectIndex starts at the picker's current position, which was just set from the
            // device's standbyTime.
            dialog.selectIndex = dialog.binding.pickerStandbyTime.currentPosition
            dialog.event = object : SelectStandbyTimeDialog.Event{
                override fun onComplete(textIndex: Int) {
                    dialog.dismiss()
                    val string = Application.context.resources.getStringArray(com.mitedex.commonres.R.array.standby_time)
                    binding.tvStandby.text = string[textIndex]
                    // XTX Tx devices use their own command id, other Tx devices use the Tx one,
                    // and every other device type falls to the Rx command.
                    val command = when(currDevice){
                        is SysMeshTxDevice->{
                            if (currDevice.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_STAND_BY_TIME
                            else TxMeshCommand.txSetStandbyTime
                        }
                        else->{
                            RxMeshCommand.standByTime
                        }
                    }
                    // The device object is updated before sending, so a redraw from
                    // onDeviceItemChanged shows the new value straight away.
                    currDevice.standbyTime = textIndex
                    BleMessageManager2.sendSingleMeshMessageReTry(currDevice.deviceSerial, command, byteArrayOf(textIndex.toByte()), null)
                }

            }
        }
    }

    /**
     * Picks the language command id for the device type, opens the language dialog on the current
     * language, and routes each choice to sendDeviceLanguage.
     */
    fun showLanguageDialog() {
        currDevice?.let {
            var command = 0
            var isLimited = false
            when(it){
                is SysMeshRxDevice ->{
                    command = RxMeshCommand.language
                }
                is SysMeshTxDevice ->{
                    command = if (it.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_LANGUAGE
                    else TxMeshCommand.txSetLanguage
                }
                else ->{
                    command = TcMeshCommand.tcSetLanguage
                    // Only devices that are neither Rx nor Tx open the dialog with isLimited set
                    // to true.
                    isLimited = true
                }
            }

            val dialog = EditDeviceLanguageDialog(this@CommonK9SettingActivity, it.deviceLanguage, isLimited)
            dialog.show()
            dialog.setParentBackRound(com.mitedex.commonres.R.drawable.common_bg_gray_31_10)
            // Copied into a val so the anonymous dialog callbacks capture a fixed command id
            // instead of the mutable var.
            val languageCommandId = command
            dialog.event = object :EditDeviceLanguageDialog.Event{
                override fun onSelectLanguageCN() {
                    sendDeviceLanguage(it.deviceSerial, languageCommandId, SysContant.LANGUAGE_CN)
                    dialog.dismiss()
                }
                override fun onSelectLanguageEN() {
                    sendDeviceLanguage(it.deviceSerial, languageCommandId, SysContant.LANGUAGE_EN)
                    dialog.dismiss()
                }
                override fun onSelectLanguageRU() {
                    sendDeviceLanguage(it.deviceSerial, languageCommandId, SysContant.LANGUAGE_RU)
                    dialog.dismiss()
                }
                override fun onSelectLanguageJA() {
                    sendDeviceLanguage(it.deviceSerial, languageCommandId, SysContant.LANGUAGE_JA)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Stores the language on currDevice, queues a one-byte message with it, and mirrors the change
     * into the manager's device list when that list holds the device.
     */
    fun sendDeviceLanguage(deviceSerial: Int, commandId: Int, language: Int) {
        if (currDevice==null){
            return
        }
        // The device type computed here is handed to updateSingleDevice, together with the same
        // command id and payload that were sent.
        val deviceType = when (currDevice){
            is SysMeshRxDevice -> SysContant.TYPE_RX
            is SysMeshTxDevice -> {
                if ((currDevice as SysMeshTxDevice).deviceType == SysContant.TYPE_XTX) SysContant.TYPE_XTX
                else SysContant.TYPE_TX
            }
            else -> SysContant.TYPE_TC
        }
        val currTxDevice = currDevice?:return
        currTxDevice.deviceLanguage = language
        val message = BleMessageManager2.createUserMessage(deviceSerial, commandId, null, byteArrayOf(language.toByte()))
        BleMessageManager2.runMessageQueue(arrayOf(message), null)
        if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)){
            Log.d(TAG, "contains currTxDevice deviceLanguage")
            val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
            // Writes the device back at its own index so the list entry and currDevice stay the
            // same object.
            SaraSystemK9DeviceManager.systemDeviceList[index] = currTxDevice
            SaraSystemK9DeviceManager.updateSingleDevice(currTxDevice, deviceType, commandId, byteArrayOf(language.toByte()))
        }

        // Called with 500L after the message has been queued.
        showBaseProgressAndHide(500L)
    }

    /**
     * Carries a picker result back to the record-date dialog: year, month, day from the date
     * picker, or hour, minute, second from the time picker.
     */
    interface TimeSelectCallback{
        fun onTimeBack(first:Int ,second:Int, third:Int)
    }

    /**
     * Date fields shared by initTime, getPhoneDateTime, the date picker and onConfirm; the month
     * is 1-based, since getPhoneDateTime adds 1 to Calendar.MONTH.
     */
    var selectYear = 0
    var selectMonth = 0
    var selectDay = 0

    /**
     * Clock fields in 24-hour form, filled from the device string, the phone clock or the time
     * picker.
     */
    var selectHours = 0
    var selectMinutes = 0
    var selectSecond = 0

    /**
     * Opens the date picker preset to today's date as "yyyy-MM-dd"; confirming stores the choice
     * in the select date fields and passes it to the callback.
     */
    fun initPickDate(timeSelectCallback: TimeSelectCallback?) {
        val dialog = NoneStyleDatePickerDialog(this)
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val time = System.currentTimeMillis()
        val date = Date(time)
        val str = formatter.format(date)
        dialog.setDefaultDate(str)
        val datePickerView = dialog.bindView().findViewById<DatePickerView>(com.valvolia.uikit.R.id.view_date_picker)

        dialog.show()
        dialog.setOnConfirmListener(object :NoneStyleDatePickerDialog.OnConfirmClickListener{
            override fun onSelect(year:Int ,month:Int, day:Int) {
                selectYear = year
                selectMonth = month
                selectDay = day
                timeSelectCallback?.onTimeBack(year,month, day)
                dialog.dismiss()
            }
        })
    }

    /**
     * Opens the three-column picker preset to the current time as "HH:mm:ss" with hour, minute and
     * second unit labels; OK stores the values, Cancel only closes the dialog.
     */
    fun initPickTime(timeSelectCallback: TimeSelectCallback?) {
        val dialog = ThreePickerDialog(this)
        dialog.binding.viewThreePicker.pickerCancel.text = getString(com.mitedex.commonres.R.string.common_cancel)
        dialog.binding.viewThreePicker.pickerOk.text = getString(com.mitedex.commonres.R.string.common_ok2)
        val formatter = SimpleDateFormat("HH:mm:ss")
        val curDate = Date(System.currentTimeMillis())
        val str = formatter.format(curDate)
        dialog.defaultDate = str
        val format1 = getString(com.mitedex.commonres.R.string.common_hour)
        val format2 = getString(com.mitedex.commonres.R.string.common_minute)
        val format3 = getString(com.mitedex.commonres.R.string.common_seconds)
        dialog.setDefaultThreeStr(format1,format2,format3)
        dialog.show()
        dialog.setOnClickCancelOrOkListener(object : ThreePickerView.OnClickCancelOrOkListener {
            override fun onClickCancel() {
                dialog.dismiss()
            }

            override fun onClickOk(first: Int, second: Int, three: Int) {
                selectHours = first
                selectMinutes = second
                selectSecond = three
                timeSelectCallback?.onTimeBack(first,second, three)
                dialog.dismiss()
            }
        })
    }

    /**
     * Copies the phone's current date and time into the six select fields; nothing is sent until
     * onConfirm runs.
     */
    fun getPhoneDateTime(){
        val calendar: Calendar = Calendar.getInstance()
        selectYear = calendar.get(Calendar.YEAR)
        selectMonth = calendar.get(Calendar.MONTH) + 1
        selectDay = calendar.get(Calendar.DAY_OF_MONTH)

        selectHours = calendar.get(Calendar.HOUR_OF_DAY)
        selectMinutes = calendar.get(Calendar.MINUTE)
        selectSecond = calendar.get(Calendar.SECOND)
    }

    /**
     * Fills the select fields from the device clock string, for example "2024/03/05 14:07:09"
     * gives 2024, 3, 5, 14, 7, 9; an empty string or one without a space falls back to the phone
     * clock.
     */
    fun initTime() {
        currDevice?.let {
            val deviceDateStr = it.deviceDateStr
            // expected as "yyyy/MM/dd HH:mm:ss"
            if (deviceDateStr.isNotEmpty() && deviceDateStr.contains(" ")) {
                Log.d(TAG,"dateAndTime=${deviceDateStr}")
                // Only the first two space-separated parts are read, and the date and time parts
                // are checked separately, so a malformed half leaves its fields unchanged.
                val date = deviceDateStr.split(" ")[0]
                val time = deviceDateStr.split(" ")[1]
                if (date.contains("/") && date.split("/").size==3){
                    // toInt throws on a non-numeric part, so each slash- and colon-separated part
                    // must be digits.
                    selectYear = date.split("/")[0].toInt()
                    selectMonth = date.split("/")[1].toInt()
                    selectDay = date.split("/")[2].toInt()
                }
                if (time.contains(":") && time.split(":").size==3){
                    selectHours = time.split(":")[0].toInt()
                    selectMinutes = time.split(":")[1].toInt()
                    selectSecond = time.split(":")[2].toInt()
                }
                Log.d(TAG, "initTime deviceDateStr=${deviceDateStr}")
            }else{
                getPhoneDateTime()
            }
        }

    }

    /**
     * Shows the record-date dialog; its callbacks change the select fields, and onConfirm formats
     * them and sends them to the device.
     */
    fun showEditRecordDate(hasOtherView:Boolean) {
        val dialog = EditRecordDevDateDialog(this@CommonK9SettingActivity,hasOtherView)
        dialog.show()
        dialog.event = object : EditRecordDevDateDialog.Event {
            override fun onSyncPhoneTime() {
                getPhoneDateTime()
            }

            override fun onEditYearMonth() {
                initPickDate(object : TimeSelectCallback{
                    override fun onTimeBack(first:Int ,second:Int, third:Int) {
                        // Updates only the dialog's text; the select date fields were already set
                        // by the picker before this callback runs.
                        dialog.setDateText(first,second,third)
                    }
                })
            }

            override fun onEditHourMin() {
                initPickTime(object : TimeSelectCallback {
                    override fun onTimeBack(first:Int, second:Int, third:Int) {
                        dialog.setTimeText(first,second, third)
                    }
                })
            }

            override fun onConfirm() {
                dialog.dismiss()
                Log.d(
                    TAG,
                    "onConfirm:$selectYear-$selectMonth-$selectDay $selectHours:$selectMinutes:$selectSecond"
                )
                currDevice?.let {
                    // Zero-padding gives a string in the same "yyyy/MM/dd HH:mm:ss" form that
                    // initTime parses, for example "2024/03/05 14:07:09".
                    val month = String.format("%02d", selectMonth)
                    val day = String.format("%02d", selectDay)
                    val hours = String.format("%02d", selectHours)
                    val minute = String.format("%02d", selectMinutes)
                    val second = String.format("%02d", selectSecond)
                    val dateTime = "${selectYear}/$month/$day $hours:$minute:$second"
                    binding.tvDateTime.text = dateTime
                    // The label and the device's clock string change even when the device type has
                    // no time command and nothing is sent.
                    it.deviceDateStr = dateTime
                    val command = when(currDevice){
                        is SysMeshTxDevice->{
                            // Tx devices of TYPE_TX use txSetTime and all other Tx devices use the
                            // XTX command; time-code devices use the Tc command.
                            if ((currDevice as SysMeshTxDevice).deviceType == SysContant.TYPE_TX) TxMeshCommand.txSetTime
                            else TxMeshCommand.XTX_SET_TIME
                        }
                        is SysMeshTcDevice->{
                            TcMeshCommand.tcSetTime
                        }
                        else->{
                            0
                        }
                    }
                    if (command==0){
                        // Because let is inline, this return leaves onConfirm, so device types
                        // with no time command send nothing.
                        return
                    }
                    // Six bytes are sent: the year minus 2000, then month, day, hour, minute and
                    // second; for 2024/03/05 14:07:09 that is 24, 3, 5, 14, 7, 9.
                    BleMessageManager2.sendSingleMeshMessageReTry(
                        it.deviceSerial,
                        command,
                        byteArrayOf(
                            (selectYear - 2000).toByte(),
                            selectMonth.toByte(),
                            selectDay.toByte(),
                            selectHours.toByte(),
                            selectMinutes.toByte(),
                            selectSecond.toByte()
                        ),
                        null
                    )
                }
            }

            override fun onSeekBarSelect(type:Int, gain:Int) {
            }
        }
        dialog.setParentBackRound(com.mitedex.commonres.R.drawable.common_bg_gray_31_10)
        // The dialog is only prefilled when a full date is known, which after initTime is the
        // device's or the phone's date.
        if (selectYear!=0 && selectMonth!=0 && selectDay!=0){
            dialog.setDateText(selectYear,selectMonth,selectDay)
            dialog.setTimeText(selectHours,selectMinutes,selectSecond)
        }

    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onSubtitleClick() {

    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        // Only updates for the device shown on this screen redraw it; updates for other devices
        // are logged and then ignored.
        currDevice?.let {
            Log.d(TAG,"onDeviceItemChanged CommonSet deviceSerial=${device.deviceSerial}, code:${Integer.toHexString(code)},array:${MeshParserUtils.bytesToHex(dataArray, false)}")
            if (device.deviceSerial == it.deviceSerial){
                currDevice = it
                initDeviceUI()
                // The clock is parsed again only for the two update-time codes; other codes just
                // redraw the fields.
                if (code == TxMeshCommand.txUpdateTime || code == TxMeshCommand.XTX_UPDATE_TIME){
                    initTime()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initListener so the manager stops calling this activity
        // once it is gone.
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }
}
