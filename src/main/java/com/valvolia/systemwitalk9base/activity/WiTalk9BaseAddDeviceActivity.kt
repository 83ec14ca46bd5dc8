/*
 * Runs a screen for finding and picking a WiTalk base over Bluetooth. Each resume checks Bluetooth
 * and location readiness, then posts one of several states to the connection view model: a
 * permission prompt, a location-confirmation panel or the scan view. Once GPS is on, it starts a
 * SoakBle scan. Scan results reach the callback object installed on CfDeviceHelper, which filters
 * them by name, caches them in the shared helper list and adds each new MAC to the grid adapter.
 * The back, title-bar, decline and add actions all leave through exitCurrentPage, which posts the
 * chosen MAC (empty if none) on the event bus before finishing.
 */
package com.valvolia.systemwitalk9base.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.cfdevice.utils.GpsUtil
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.storagedb.config.ProductSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseAddScanBleDeviceAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseBleDeviceBean
import com.valvolia.systemwitalk9base.callback.AddDeviceSoakBleCallback
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseAddDeviceBinding
import com.valvolia.systemwitalk9base.interfaces.OnWiTalk9BaseStatusChanged
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseBleScanUtils
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDataManagerUtils
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import com.selteren.ble2.SoakBle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class WiTalk9BaseAddDeviceActivity : BaseVMActivity(), OnWiTalk9BaseStatusChanged, ViewTitleBarClick {


    /**
     * The first access inflates the layout and makes it the content view, so whichever member
     * touches binding first (initView here) decides when the views exist. It also records rootView
     * and applies window insets, once only.
     */
    val binding: ActivityWitalk9BaseAddDeviceBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseAddDeviceBinding>(
            this,
            com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_add_device
        ).also {
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }
    /**
     * Assigned in initAdapter, and the scan callback dereferences it, so the callback must not
     * receive results before initAdapter has run.
     */
    private lateinit var mSystemBleDeviceAdapter: WiTalk9BaseAddScanBleDeviceAdapter
    private val mSystemBleConnectVM: SystemBleConnectVM by viewModel()
    /**
     * Drives the permission panel. A requestType of 1 selects the Bluetooth prompt and the
     * Bluetooth settings screen. Any other value selects the location prompt and the app-details
     * or location settings screen.
     */
    private val mBlePermissionVM: SystemBleConnectVM by viewModel()
    /**
     * Timestamp of the last search that onSearchBle accepted. It starts at 0, so the first call
     * always passes the 4000 ms throttle.
     */
    private var mLastClickScanTime: Long = 0L
    /**
     * Stays empty until the add button is pressed with a selection, and is posted unchanged on
     * exit.
     */
    private var mSelectedDeviceMac: String = ""

    /**
     * Set only when this screen starts a scan, so exitCurrentPage never cancels a scan this page
     * did not start.
     */
    private var mIsBtHasBeenScanned = false
    private val mSoakBleCallback: AddDeviceSoakBleCallback = object : AddDeviceSoakBleCallback() {

        override fun onScanningBleDevice(bleDevice: BleDevice?) {
            LogUtil.d("WiTalk9BaseAddDevice", "Activity scanningBle: bleDevice.mac = " + bleDevice?.mac + " bleDevice.name = " + bleDevice?.name + " ")
            // Drops null devices and null names. A name passes only if it contains "WiTalk9 Base"
            // or "WiTalk Base", for example "WiTalk Base 01".
            if (bleDevice != null && bleDevice.name != null && (bleDevice.name.contains("WiTalk9 Base") || bleDevice.name.contains("WiTalk Base"))) {
                //新增蓝牙设备缓存list
                var isHasBleDeviceInList = false
                // Linear search by MAC keeps each device in the shared cache once. The cache is
                // emptied whenever a scan starts successfully.
                for (ble in CfDeviceHelper.bleDeviceList) {
                    if (ble.mac == bleDevice.mac) {
                        isHasBleDeviceInList = true
                        break
                    }
                }
                if (!isHasBleDeviceInList) {
                    CfDeviceHelper.bleDeviceList.add(bleDevice)
                }
                // The adapter keeps its own de-duplication because it is cleared in
                // startScanDevice, not at scan start. postValue can be called from any thread, and
                // posting GET_DEVICE switches the screen to the device list.
                if (!mSystemBleDeviceAdapter.isContainDevice(bleDevice.mac)) {
                    val bean = WiTalk9BaseBleDeviceBean(bleDevice)
                    mSystemBleDeviceAdapter.addDevice(bean)
                    mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.GET_DEVICE)
                }
            }
        }

        // On success, the shared cache is reset for the new run. On failure, nothing happens if
        // ProductSetting reports a scan already running; otherwise it retries after one second
        // through startScanDevice, which also empties the adapter.
        override fun onScanBleDeviceStarted(success: Boolean) {
            if (success) {
                CfDeviceHelper.bleDeviceList.clear()
            } else {
                if (ProductSetting.isBleScanning) {
                    return
                }
                launch {
                    delay(1000)
                    startScanDevice()
                }
            }
        }

        // A finished scan (30 s timeout set in scanDevice) immediately starts another one without
        // clearing the adapter. Scanning therefore repeats while the page stays open and the
        // checks in scanDevice keep passing.
        override fun onScanBleDeviceFinished(bleDevices: MutableList<BleDevice>?) {
            scanDevice()
        }

        override fun onBluetoothStateChange(isOpen: Boolean) {

        }
    }

    /**
     * The global add-device flag is cleared in exitCurrentPage, and the status listener registered
     * here is removed in onDestroy.
     */
    override fun create(savedInstanceState: Bundle?) {
        CfDeviceHelper.mIsAddDevice = true
        WiTalk9BaseDataManagerUtils.registerStatusChangedListener(this)
    }

    override fun initView() {
        binding.apply {
            viewTitle.apply {
                setTitleBarEvent(this@WiTalk9BaseAddDeviceActivity)
                tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_add_device)
                tvMainTitle.visibility = View.VISIBLE
                tvSubtitle.visibility = View.GONE
            }
            viewTitle.setTitleBarEvent(this@WiTalk9BaseAddDeviceActivity)
            systemBleConnectVModel = mSystemBleConnectVM
            viewRequestPermission.blePermissionTypeViewModel = mBlePermissionVM
        }
        initAdapter()
        initListener()
        initLiveEvents()
        // Installed after initAdapter because the callback writes to the adapter.
        CfDeviceHelper.soakBleCallBack = mSoakBleCallback
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onSubtitleClick() {

    }

    /**
     * A leftover BleScanUtils dialog is dismissed only while the activity is alive. initUi then
     * runs on every resume, so returning from a settings screen re-checks Bluetooth, permission
     * and location.
     */
    override fun onResume() {
        super.onResume()
        BleScanUtils.mSmartTipDialog?.let {
            if (!isFinishing && !isDestroyed && it.isShowing)
                it.dismiss()
        }
        BleScanUtils.mSmartTipDialog = null
        initUi()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        WiTalk9BaseDataManagerUtils.unRegisterStatusChangedListener(this)
        // Clears the shared callback only if it is still this page's own, so a callback installed
        // later by another screen is kept.
        if (CfDeviceHelper.soakBleCallBack === mSoakBleCallback) {
            CfDeviceHelper.soakBleCallBack = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. GPS is checked again before rescanning, and startScanDevice
        // is called directly, bypassing the onSearchBle throttle.
        if (resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "onActivityResult requestCode=$requestCode")
            if (requestCode == 0x11) {//GPS开启的回调
                if (WiTalk9BaseBleScanUtils.checkGPSOpen(this)) {
                    initUi()
                    startScanDevice()
                }
            }
        }
    }

    /**
     * Both back routes end in exitCurrentPage, so the scan is stopped and the chosen MAC is posted
     * either way.
     */
    override fun onBack() {
        exitCurrentPage()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        exitCurrentPage()
    }

    private fun initLiveEvents() {

    }

    private fun initAdapter() {
        mSystemBleDeviceAdapter = WiTalk9BaseAddScanBleDeviceAdapter()

        // Shows scanned devices in two columns.
        val manager = GridLayoutManager(this, 2)
        binding.viewAddDevice.rvBlueDeviceList.layoutManager = manager
        binding.viewAddDevice.rvBlueDeviceList.adapter = mSystemBleDeviceAdapter

        binding.viewAddDevice.rvBlueDeviceList.setHasFixedSize(true)

        // Re-evaluated on every item click, so the add button is enabled only while the adapter
        // reports a selected bean.
        mSystemBleDeviceAdapter.selectEvent = (object : WiTalk9BaseAddScanBleDeviceAdapter.Event {
            override fun onClick(deviceBean: WiTalk9BaseBleDeviceBean) {
                binding.viewAddDevice.tvAdd.isEnabled = mSystemBleDeviceAdapter.getSelectBean() != null
            }
        })
    }

    private fun initListener() {
        // 加载对应语言的扫描蓝牙背景图
        when (SystemSetting.language) {
            "zh" -> {}
            "ru" -> {
                // Chinese keeps the image set in the layout; Russian gets its own image, and every
                // other language gets the English one.
                binding.viewScanDevice.imgScanBle.setImageResource(com.mitedex.commonres.R.drawable.img_scan_blue_ru)
            }
            else -> {
                binding.viewScanDevice.imgScanBle.setImageResource(com.mitedex.commonres.R.drawable.img_scan_blue_en)
            }
        }

        binding.viewAddProgress.circleProgress.setAngleType(1)
        binding.viewRequestPermission.tvRequestGoto.setOnClickListener {
            Log.d(TAG, "requestType = " + mBlePermissionVM.requestType.value)
            val intent: Intent
            // Type 1 opens Bluetooth settings. Otherwise it opens this app's details screen for
            // the stored package name, or system location settings when that name is empty.
            when (mBlePermissionVM.requestType.value) {
                1 -> {
                    //开启蓝牙开关
                    intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                }
                else -> {
                    val packageName = SystemSetting.packageName
                    if (packageName.isNotEmpty()) {
                        intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                                .addFlags(268435456)
                    } else {
                        intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    }
                }
            }
            startActivity(intent)
        }
        binding.viewHasLocalPermission.tvApply.setOnClickListener {
            // Switches to the scan view at once. If either country field is missing, it fetches
            // the country on the IO dispatcher, then runs onSearchBle on the main thread. With
            // stored values it waits 500 ms first.
            mSystemBleConnectVM.stateBle.value = mSystemBleConnectVM.SCAN_DEVICE
            launch(Dispatchers.IO) {
                val countryArrays: Array<String> = arrayOf("", "")
                if (SystemSetting.countryCode.isEmpty() || SystemSetting.countryName.isEmpty()) {
                    // The callback's first element is the code and the second the name. Saving
                    // them to SystemSetting makes the next initUi take the direct scan branch.
                    CommonUtils.getCountryCode(this@WiTalk9BaseAddDeviceActivity, SystemSetting.language) {
                        countryArrays[0] = it[0]
                        countryArrays[1] = it[1]
                        SystemSetting.countryCode = it[0]
                        SystemSetting.countryName = it[1]
                        runOnUiThread {
                            onSearchBle()
                        }
                    }
                } else {
                    countryArrays[0] = SystemSetting.countryCode
                    countryArrays[1] = SystemSetting.countryName
                    SystemSetting.countryCode = countryArrays[0]
                    SystemSetting.countryName = countryArrays[1]
                    delay(500)
                    launch(Dispatchers.Main) {
                        onSearchBle()
                    }
                }
            }
        }

        binding.viewHasLocalPermission.tvNotApply.setOnClickListener {
            exitCurrentPage()
        }

        binding.viewAddProgress.clProgress.setOnClickListener {

        }
        // Does nothing without a selection. Otherwise it stores the MAC and leaves, which posts it
        // to the listener of the connect event.
        binding.viewAddDevice.tvAdd.setOnClickListener {
            val bean = mSystemBleDeviceAdapter.getSelectBean()
            if (bean != null) {
                mSelectedDeviceMac = bean.deviceMac
                exitCurrentPage()
            }
        }
    }

    private fun initUi() {
        // A result of 1 or 2 becomes the requestType, so 1 shows the Bluetooth prompt and 2 the
        // location prompt. Any other value continues to the country check.
        val bleCheck = WiTalk9BaseBleScanUtils.bleCheck(this, null)
        Log.d("InteractiveConnection", "WiTalk9BaseAddDeviceActivity initUi bleCheck = $bleCheck")
        if (bleCheck in 1..2) {
            mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.REQUEST_PERMISSION)
            mBlePermissionVM.requestType.value = bleCheck
            setPermissionUi()
            binding.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_get_location)
        } else {
            LogUtil.d("InteractiveConnection", "initUi 1 countryCode = ${SystemSetting.countryCode} countryName = ${SystemSetting.countryName}")
            // The confirmation panel appears only when both fields are empty. For example, a code
            // of "CN" with an empty name goes straight to scanning.
            if (SystemSetting.countryCode.isEmpty() && SystemSetting.countryName.isEmpty()) {
                LogUtil.d("InteractiveConnection", "initUi 2")
                mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.BLE_HAS_LOCATION_PERMISSION)
                // The country lookup runs on the IO dispatcher, and the result is shown on the
                // main thread.
                launch(Dispatchers.IO) {
                    val countryArrays: Array<String> = arrayOf("", "")
                    if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {
                        countryArrays[0] = SystemSetting.countryCode
                        countryArrays[1] = SystemSetting.countryName
                        launch(Dispatchers.Main) {
                            doGetCountryCodeEndAction(countryArrays)
                        }
                    } else {
                        CommonUtils.getCountryCode(this@WiTalk9BaseAddDeviceActivity, SystemSetting.language) {
                            countryArrays[0] = it[0]
                            countryArrays[1] = it[1]
                            SystemSetting.countryCode = it[0]
                            SystemSetting.countryName = it[1]
                            runOnUiThread {
                                doGetCountryCodeEndAction(countryArrays)
                            }
                        }
                    }
                }
            } else {
                LogUtil.d("InteractiveConnection", "initUi 3")
                mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.SCAN_DEVICE)
                onSearchBle()
            }
        }
    }

    /**
     * Builds the subtitle from the country name at index 1. In Chinese, characters from index 5 up
     * to length minus 4 are coloured; a 12-character string colours indices 5 to 7. setSpan throws
     * if the end falls before the start, so that string must be at least 9 characters long.
     */
    private fun doGetCountryCodeEndAction(countryArrays: Array<String>) {
        Log.e(TAG, "initUi countryArrays1 code=:${countryArrays[0]},getLanguage = ${SystemSetting.language}")
        binding.viewTitle.tvMainTitle.text = getString(com.mitedex.commonres.R.string.common_get_location)
        val strValue = getString(com.mitedex.commonres.R.string.common_current_location, countryArrays[1])
        val spanString = SpannableString(strValue)
        if (SystemSetting.language == "zh") {
            spanString.setSpan(
                ForegroundColorSpan(getColor(com.mitedex.commonres.R.color.orange_6b)),
                5, strValue.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.viewHasLocalPermission.tvRequestSubtitle.text = spanString
    }

    private fun onSearchBle() {
        // Calls within 4000 ms of the last accepted one are ignored. With one accepted at 10000, a
        // call at 13000 is dropped and one at 14001 runs. The GPS-off branch also resets the
        // timer.
        if (System.currentTimeMillis() - mLastClickScanTime > 4000) {
            mLastClickScanTime = System.currentTimeMillis()
            val isOPen = GpsUtil.isOPen(this)
            Log.d(TAG, "onSearchBle isOPen=$isOPen")
            if (isOPen) {
                startScanDevice()
            } else {
                openGPS(this)
            }
        }
    }

    /**
     * Forces the location prompt by setting requestType to 2 and redrawing the permission panel.
     */
    private fun openGPS(context: Context) {
        mBlePermissionVM.requestType.value = 2
        setPermissionUi()
    }

    private fun setPermissionUi() {
        // A missing location permission overrides any requestType, so the location prompt wins
        // even when Bluetooth was the reason for the panel.
        if (!SaraSystemLocationManager.checkLocationPermission()) {
            mBlePermissionVM.requestType.value = 2
        }
        if (mBlePermissionVM.requestType.value == 1) {
            val resourceId = when (SystemSetting.language) {
                "zh" -> com.mitedex.commonres.R.drawable.img_open_buletooth_tips
                "ru" -> com.mitedex.commonres.R.drawable.img_open_buletooth_tips_ru
                else -> com.mitedex.commonres.R.drawable.img_open_buletooth_tips_en
            }
            // The drawable and subtitle are posted to the view model, which the bound permission
            // layout displays.
            mBlePermissionVM.requestTipsImageRes.postValue(ContextCompat.getDrawable(this, resourceId))
            mBlePermissionVM.requestTextSubtitle.postValue(getString(com.mitedex.commonres.R.string.common_open_bluetooth_tips))
        } else {
            val resourceId = if (SystemSetting.language == "zh") com.mitedex.commonres.R.drawable.img_open_location_tips else {
                when (SystemSetting.language) {
                    "ru" -> com.mitedex.commonres.R.drawable.img_open_location_tips_ru
                    else -> com.mitedex.commonres.R.drawable.img_open_location_tips_en
                }
            }
            mBlePermissionVM.requestTipsImageRes.postValue(ContextCompat.getDrawable(this, resourceId))
            mBlePermissionVM.requestTextSubtitle.postValue(getString(com.mitedex.commonres.R.string.common_please_open_location))

        }
    }

    private fun startScanDevice() {
        LogUtil.d("InteractiveConnection", "startScanDevice")
        // Empties the visible list before scanning. scanDevice alone, used after a timeout, keeps
        // the list.
        mSystemBleDeviceAdapter.clearData()
        scanDevice()
    }

    private fun scanDevice() {
        // Without the connect permission, it requests it and returns; no scan starts until a later
        // call passes this check.
        if (!WiTalk9BaseBleScanUtils.checkPermissionBleConnect(this, true)) {
            BleScanUtils.requestPermissionBleConnect(this)
            return
        }
        val bleCheck = WiTalk9BaseBleScanUtils.bleCheck(this, null)
        // Results 1 and 2 skip scanning silently. Otherwise it sets a 30000 ms timeout, marks that
        // this page scanned, and starts SoakBle.
        if (!(bleCheck == 1 || bleCheck == 2)) {
            val scanRuleConfig = BleScanRuleConfig.Builder().setScanTimeOut(30000).build()
            Log.e("TAG", "scan: ")
            SoakBle.getInstance().setScanRule(scanRuleConfig)
            mIsBtHasBeenScanned = true
            SoakBle.getInstance().startScan()
        }
    }

    /**
     * Cancels scanning only when Bluetooth is on, a scan is running and this page started one. It
     * then clears the global add flag and posts the MAC across processes, with an empty string if
     * nothing was chosen, before finishing.
     */
    private fun exitCurrentPage() {
        if (BleManager.getInstance().isBlueEnable &&
            BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING &&
            mIsBtHasBeenScanned
        ) {
            SoakBle.getInstance().cancelScanning()
        }
        CfDeviceHelper.mIsAddDevice = false
        LiveEventBus.get<String>("WITALK_9_BASE_CONNECT_DEVICE").postAcrossProcess(mSelectedDeviceMac)
        finish()
    }

    /**
     * Ignored unless the activity is alive and visible, and only attrId 1 acts. The page closes
     * when the base upgrade state is not 1, 3 or 4 and the earphone state is not 1 or 2. Otherwise
     * an updating toast is shown.
     */
    override fun customWriteCommandCallBack(vid: Int, pid: Int, chId: Int, attrId: Int, msgId: Int, ack: Int, type: Int, updateType: Int, value: Byte) {
        if (isFinishing || isDestroyed || !mIsActivityVisible) {
            return
        }
        WiTalk9BaseDeviceUtils.getDevice()?.apply {
            if (attrId == 1) {
                if (mBaseUpgradeState != 1u &&
                    mBaseUpgradeState != 3u &&
                    mBaseUpgradeState != 4u
                ) {
                    if (mEarphoneUpgradeState != 1u &&
                        mEarphoneUpgradeState != 2u
                    ) {
                        // Closes through exitCurrentPage first (scan cancel, MAC post, mIsAddDevice
                        // reset), then runs the base back handling.
                        exitCurrentPage()
                        super@WiTalk9BaseAddDeviceActivity.onBackPressed()
                        finish()
                    } else {
                        Toast.makeText(this@WiTalk9BaseAddDeviceActivity, getString(com.mitedex.commonres.R.string.common_device_updateing), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@WiTalk9BaseAddDeviceActivity, getString(com.mitedex.commonres.R.string.common_device_updateing), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int) {

    }


    override fun startObserve() {

    }
}
