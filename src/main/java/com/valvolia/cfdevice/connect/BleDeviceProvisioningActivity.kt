/*
 * Lets the user pick nearby BLE devices that are not yet provisioned, then provisions the selected
 * ones one at a time while a progress ring counts them off. On each resume, initUi chooses one of
 * three screens: a permission prompt, a direct scan, or a country lookup step before scanning.
 * scanDeviceMac fills the grid adapter and chains retries through the BLE_SCAN_NEXT event. The add
 * button can first append the selected MACs to a device group, then calls startProvisioning, which
 * starts connectDevice and a per-device window in startCountDownTask. Each window closes early
 * when onBleDataReceive or the mesh-complete event counts down singleProvisionTimer, or after 40
 * s; the next device then starts. The shared BleConnectManager.isProvisioning flag blocks back
 * navigation and scan chaining until the run ends or the page is destroyed.
 */
package com.valvolia.cfdevice.connect

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.adapter.SystemScanBleDeviceAdapter
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.databinding.ActivitySystemBleDeviceConnectBinding
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.cfdevice.utils.GpsUtil
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.DBUtils.product.DeviceGroupDBUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 配网页（也适用于添加设备）
 */
class BleDeviceProvisioningActivity : BaseVMActivity(), ViewTitleBarClick, BleMessageReceiver {

    val binding by binding<ActivitySystemBleDeviceConnectBinding>(com.valvolia.cfdevice.R.layout.activity_system_ble_device_connect)

    /**
     * Drives the main page state (permission, scan, device list, country step) and the progress
     * overlay flag through stateBle and stateAddBleProgress.
     */
    val mSystemBleConnectVM by viewModel<SystemBleConnectVM>()//系统蓝牙连接ViewModel

    /**
     * Backs the permission sub-view. requestType holds the bleCheck code; 1 selects the Bluetooth
     * prompt and settings page, and any other value selects the location prompt.
     */
    val mBlePermissionVM by viewModel<SystemBleConnectVM>()//权限ViewModel

    /**
     * Time of the last accepted onSearchBle call. Calls within 4 s of it are dropped. Starting at
     * 0 means the first call always passes.
     */
    var clickScanTime = 0L; //点击扫描时间

    lateinit var systemBleDeviceAdapter: SystemScanBleDeviceAdapter

    //系统扫描到的蓝牙设备列表
    var mSystemBleDeviceList: List<ExtendedBleDevice> = ArrayList()

    /**
     * Set while a scan is running so that scanDeviceMac returns at once instead of restarting it.
     * It is cleared when the scan finishes, when provisioning starts and in onDestroy.
     */
    var isScanCodeConnect: Boolean = false //是否正在扫描二维码？

    /**
     * Read from the launch bundle. Only ADD_DEVICE_TYPE_FROM_GROUP_DETAIL makes the add button
     * write the selected MACs into mDeviceGroupBean.
     */
    private var mAddDeviceType: Int = ADD_DEVICE_TYPE_FROM_DEVICE_LIST_OR_GROUP_LIST//添加设备类型
    /**
     * Stays null unless the bundle holds a DeviceGroupBean under keyAddDeviceGroupBean. While
     * null, the group write is skipped even in group-detail mode.
     */
    private var mDeviceGroupBean: DeviceGroupBean? = null //设备组bean

    /**
     * Position in mSystemBleDeviceList of the device being provisioned. Only the window
     * bookkeeping in startCountDownTask advances it, and the add button resets it to 0.
     */
    var provisionIndex: Int = 0         //当前配网设备索引
    var provisionTotalNum: Int = 0      //总的配网设备数
    /**
     * Percentage from 0 to 100 fed to the progress ring, computed as provisionIndex * 100 /
     * provisionTotalNum.
     */
    var provisionProgress: Float = 0.0f //配网百分比
    /**
     * Counts device windows that closed by timing out rather than by a count-down.
     */
    var provisionFailedCount: Int = 0 //配网失败的数量

    /**
     * Set by startProvisioning from the list. connectDevice and the final completion post
     * dereference it with !!, so they rely on startProvisioning having run first.
     */
    var provisioningDevice: ExtendedBleDevice? = null
    //倒计时实例
    var singleProvisionTimer = SingleCountDown(1)

    //总倒计时
    internal var mProvisionTotalCountDownLatch = CountDownLatch(1)

    //连接计数
    internal var mConnectCount: Int = 0

    //是否超时？
    internal var mIsProvisioningTimeOut = false

    /**
     * Values expected under keyAddDeviceType in the launch bundle.
     */
    companion object {
        //来自设备列表或组列表的添加
        const val ADD_DEVICE_TYPE_FROM_DEVICE_LIST_OR_GROUP_LIST = 0

        //来自组详情的添加
        const val ADD_DEVICE_TYPE_FROM_GROUP_DETAIL = 1
    }

    override fun create(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.gray_20)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.gray_20)
    }

    /**
     * 初始化view
     */
    override fun initView() {
        // Launch arguments are optional. A missing intent, bundle or key leaves the type at
        // list/group mode and the group null.
        intent?.let { intent1 ->
            intent1.getBundleExtra("bundle")?.let { bundle ->
                mAddDeviceType = bundle.getInt("keyAddDeviceType", ADD_DEVICE_TYPE_FROM_DEVICE_LIST_OR_GROUP_LIST)

                val keyAddDeviceGroupBean = bundle.getSerializable("keyAddDeviceGroupBean")

                // getSerializable may return null or another type. Only a real DeviceGroupBean is
                // kept.
                if (keyAddDeviceGroupBean is DeviceGroupBean) {
                    mDeviceGroupBean = keyAddDeviceGroupBean as DeviceGroupBean?
                }
            }
        }

        // Title-bar clicks come back to this activity through onBack and onSubtitleClick. The
        // subtitle starts as "select all" and is hidden or shown as the page state changes.
        binding.run {
            viewTitle.setTitleBarEvent(this@BleDeviceProvisioningActivity)

            systemBleConnectVModel = mSystemBleConnectVM

            viewRequestPermission.blePermissionTypeViewModel = mBlePermissionVM

            viewTitle.tvMainTitle.text = getString(R.string.common_add_device)
            viewTitle.tvMainTitle.visibility = View.VISIBLE

            viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            viewTitle.tvSubtitle.visibility = View.VISIBLE
        }

        // Runs before anything can read systemBleDeviceAdapter. The field is lateinit, so a
        // subtitle click or scan callback that arrived first would throw.
        initAdapter()

        initListener()

        initLiveEvents()

        //注册蓝牙消息接收器
        BleConnectManager.registerBleMessageReceiver(this)

        //停止扫描
        BleConnectManager.stopScan()
    }

    /**
     * While BleConnectManager.isProvisioning is true, the title-bar back does nothing, so the page
     * stays open until the run finishes.
     */
    override fun onBack() {
        if (!BleConnectManager.isProvisioning) {
            finish()
        }
    }

    override fun onSubtitleClick() {
        // Toggles between select all and clear. With an empty list, 0 selected equals size 0, so
        // the clear branch runs and the labels stay at their defaults.
        if (systemBleDeviceAdapter.getSelectDevice().size == systemBleDeviceAdapter.dataList.size) {
            //取消选择
            systemBleDeviceAdapter.clearSelect()
            binding.viewAddDevice.tvAdd.text = getString(R.string.common_add)
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        } else {
            systemBleDeviceAdapter.selectAllDevice()
            // The add label carries the selection count in parentheses; for 4 listed devices it
            // ends in "(4)".
            binding.viewAddDevice.tvAdd.text = getString(R.string.common_add) + "(" + systemBleDeviceAdapter.dataList.size + ")"
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
        }
    }

    override fun onBackPressed() {
        // Same provisioning guard as onBack, applied to the system back press.
        if (!BleConnectManager.isProvisioning) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        val mSmartTipDialog = BleScanUtils.mSmartTipDialog

        // The tip dialog is a shared reference kept in BleScanUtils. It is dismissed only while
        // this activity is alive and the dialog is showing, and the reference is cleared in every
        // case.
        if (mSmartTipDialog != null && !isFinishing && !isDestroyed && mSmartTipDialog.isShowing) {
            mSmartTipDialog.dismiss()
        }
        BleScanUtils.mSmartTipDialog = null

        // Runs on every resume, so the screen state is re-evaluated after the user returns from a
        // settings page.
        initUi()
    }

    override fun onStop() {
        super.onStop()

        Log.d(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()

        LogUtil.d("Rowan", "Provisioning onDestroy")

        //解绑蓝牙消息接收器
        BleConnectManager.unRegisterBleMessageReceiver(this)

        isScanCodeConnect = false
        // Clears the global flag so that a run cut short by closing the page does not leave back
        // navigation and scan chaining blocked.
        BleConnectManager.isProvisioning = false

        BleConnectManager.stopScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            LogUtil.d("Rowan", "onActivityResult requestCode=$requestCode")
            // Only request code 17 with RESULT_OK is handled, and only when GPS is now on. Then
            // the UI is refreshed and a scan starts with 3 retries.
            if (requestCode == 17) {
                if (GpsUtil.isOPen(this)) {
                    initUi()
                    //扫描
                    scanDeviceMac(3)
                }
            }
        }
    }

    override fun onBleDataReceive(
        deviceSerial: Int,
        dataType: Int,
        serialNum: Int,
        array: ByteArray,
        originArray: ByteArray
    ) {
        // Releases the current device's window early. Only a 3-byte payload whose first byte is 1
        // and last byte is 0 counts, such as [1, x, 0]; the device serial is not checked, and
        // anything else is ignored.
        if (array.size == 3 && array[0].toInt() == 1 && array[2].toInt() == 0) {
            singleProvisionTimer.countDown()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {
    }

    fun initAdapter() {
        // The adapter calls this on every selection change. With 5 listed: 2 selected gives the
        // count on the add label plus "select all", 5 selected gives "cancel", and 0 selected
        // restores both default labels.
        systemBleDeviceAdapter = SystemScanBleDeviceAdapter {
            val selectBleDevice: List<ExtendedBleDevice?> = systemBleDeviceAdapter.getSelectDevice()

            val addStr = getString(R.string.common_add)
            if (selectBleDevice.size > 0) {
                binding.viewAddDevice.tvAdd.text = "$addStr(${selectBleDevice.size})"
                if (selectBleDevice.size == systemBleDeviceAdapter.dataList.size) {
                    //选中了所有，切换为取消
                    binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
                } else {
                    binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
                }
            } else {
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
                binding.viewAddDevice.tvAdd.text = addStr
            }
        }

        // Two columns of device cells.
        binding.viewAddDevice.rvBlueDeviceList.layoutManager = GridLayoutManager(this, 2)
        binding.viewAddDevice.rvBlueDeviceList.adapter = systemBleDeviceAdapter
        binding.viewAddDevice.rvBlueDeviceList.setHasFixedSize(true)
    }

    fun initListener() {
        // The scan illustration follows the app language. Languages other than zh, ru and ja fall
        // back to the English image.
        when (SystemSetting.language) {
            "zh" -> {
                binding.viewScanDevice.imgScanBle.setImageResource(R.drawable.img_scan_blue)
            }
            "ru" -> {
                binding.viewScanDevice.imgScanBle.setImageResource(R.drawable.img_scan_blue_ru)
            }
            "ja" -> {
                binding.viewScanDevice.imgScanBle.setImageResource(R.drawable.img_scan_blue_ja)
            }
            else -> {
                binding.viewScanDevice.imgScanBle.setImageResource(R.drawable.img_scan_blue_en)
            }
        }

        binding.viewAddProgress.circleProgress.setAngleType(1)

        binding.viewRequestPermission.tvRequestGoto.setOnClickListener {
            var intent: Intent

            // requestType 1 opens the system Bluetooth settings. Otherwise it opens this app's
            // details page, or the location settings when no package name is stored.
            if (mBlePermissionVM.requestType.value != null && mBlePermissionVM.requestType.value == 1) {//前往开启蓝牙
                intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            } else {
                //前往APP设置页面
                val packageName = SystemSetting.packageName
                intent =
                    if (packageName.isNotEmpty()) {
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    } else {
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    }
            }
            startActivity(intent)
        }

        binding.viewHasLocalPermission.tvApply.setOnClickListener {
            // Once location is accepted, the page switches to the scan state; on IO the country is
            // stored and the search starts.
            mSystemBleConnectVM.stateBle.value = mSystemBleConnectVM.SCAN_DEVICE;

            binding.viewTitle.tvSubtitle.visibility = View.GONE;

            launch(Dispatchers.IO) {
                setupCountryCode(this)
            }
        }

        // Declining the location step closes the page.
        binding.viewHasLocalPermission.tvNotApply.setOnClickListener {
            finish()
        }

        binding.viewAddProgress.clProgress.setOnClickListener {
            //消费点击事件
        }

        binding.viewAddDevice.tvAdd.setOnClickListener {
            //获取选中添加的设备信息
            mSystemBleDeviceList = systemBleDeviceAdapter.getSelectDevice()
            LogUtil.d(
                "Rowan",
                "tvAdd.setOnClickListener mAddDeviceType = $mAddDeviceType mDeviceGroupBean = $mDeviceGroupBean"
            )

            // In group-detail mode, the group's JSON MAC list is parsed, the selected MACs are
            // appended and the record is saved with the new size. A group of 2 plus 3 selected
            // gives elementCount 5.
            if (mAddDeviceType == ADD_DEVICE_TYPE_FROM_GROUP_DETAIL) {//从组详情页面添加的,需要插入组表
                if (mDeviceGroupBean != null) {
                    val macListString = mDeviceGroupBean?.macListString

                    val macList =
                        GsonUtils.fromJsonToList(macListString, String::class.java)
                            .toMutableList()

                    mSystemBleDeviceList.forEach {
                        macList.add(it.deviceMac)
                    }

                    if (mDeviceGroupBean != null) {
                        mDeviceGroupBean?.macListString = com.valvolia.utilskit.util.GsonUtils.toJson(macList)
                        mDeviceGroupBean?.elementCount = macList.size
                        DeviceGroupDBUtils.insertDeviceGroupBeanByGroupName(mDeviceGroupBean)
                    }
                }
            }

            //开启配网
            provisionIndex = 0
            provisionTotalNum = mSystemBleDeviceList.size
            provisionProgress = 0.0f

            LogUtil.d(
                "Rowan",
                "startProvisioning provisionIndex=" + provisionIndex + ",provisionTotalNum=" + provisionTotalNum
            )

            // An empty selection stops here, after the group record above has been saved with its
            // list unchanged.
            if (provisionTotalNum == 0) return@setOnClickListener

            //初始化UI
            binding.viewAddProgress.circleProgress.setProgress(provisionProgress)
            // Shows the overlay at "0 / n". The overlay's empty click listener keeps taps from
            // reaching the list below.
            mSystemBleConnectVM.stateAddBleProgress.postValue(true)
            binding.viewAddProgress.tvAddProgress.text =
                "$provisionIndex / $provisionTotalNum"

            //倒计时
            mProvisionTotalCountDownLatch = CountDownLatch(1)
            mIsProvisioningTimeOut = false;

            startProvisioning()

            //开启超时计时
            val timeout = provisionTotalNum * 10L;

            // The overall wait is handed to waitProvisionTotal on the IO dispatcher with the
            // scaled timeout.
            launch(Dispatchers.IO) {
                waitProvisionTotal(this, timeout)
            }
        }
    }

    /**
     * 初始化UI
     */
    private fun initUi() {
        var bleCheck = BleScanUtils.bleCheck(
            this,
            SystemSetting.isRequestNearByPermission,
            BleScanUtils.bleCheckCallback
        )

        LogUtil.d("Rowan", "initUi bleCheck = $bleCheck")

        // bleCheck codes 1 to 3 show the permission screen, with the code stored as requestType.
        // Any other code skips permissions.
        if (bleCheck in 1..3) {//需要权限
            mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.REQUEST_PERMISSION);//权限

            binding.viewTitle.tvSubtitle.visibility = View.GONE;
            mBlePermissionVM.requestType.value = bleCheck;

            setPermissionUi();

            binding.viewTitle.tvMainTitle.text = getString(R.string.common_get_location);
        } else if (SystemSetting.countryCode.isNotEmpty() || SystemSetting.countryName.isNotEmpty()) {//非首页有国家信息，不需要弹窗多一步
            mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.SCAN_DEVICE);//扫描设备

            binding.viewTitle.tvSubtitle.visibility = View.GONE;
            //扫描设备
            onSearchBle()
        } else {
            mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.BLE_HAS_LOCATION_PERMISSION);//有定位权限了

            binding.viewTitle.tvSubtitle.visibility = View.GONE;

            launch(Dispatchers.IO) {
                //获取国家信息
                var countryArrays = arrayOf("", "")
                if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {//存储（非首页时）有国家信息
                    countryArrays[0] = SystemSetting.countryCode
                    countryArrays[1] = SystemSetting.countryName

                    launch(Dispatchers.Main) {
                        doGetCountryCodeEndAction(countryArrays)
                    }
                } else {
                    // Looks the country up for the current language. The callback result replaces
                    // the array, and the text update is moved to the main thread.
                    CommonUtils.getCountryCode(
                        this@BleDeviceProvisioningActivity,
                        SystemSetting.language
                    ) { result ->
                        countryArrays = result

                        this@BleDeviceProvisioningActivity.launch(Dispatchers.Main) {
                            doGetCountryCodeEndAction(countryArrays)
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 1 of the array is the country name shown in the location sentence. For zh only,
     * characters from 5 up to length minus 4 are coloured. A 20-character sentence colours 5 to
     * 16, and the sentence needs at least 9 characters for setSpan to accept the range.
     */
    internal fun doGetCountryCodeEndAction(countryArrays: Array<String>) {
        binding.viewTitle.tvMainTitle.text = getString(R.string.common_get_location);
        //获取国家信息结束
        val currentLocation =
            getString(R.string.common_current_location, countryArrays[1]);
        val spannableString = SpannableString(currentLocation);
        if (SystemSetting.language == "zh") {
            spannableString.setSpan(
                ForegroundColorSpan(getColor(R.color.orange_6b)),
                5,
                currentLocation.length - 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        binding.viewHasLocalPermission.tvRequestSubtitle.text = spannableString;
    }

    /**
     * 初始化LiveEventBus的监听
     */
    fun initLiveEvents() {

        //配网完成事件
        LiveEventBus.get("MESH_PROVISIONING_BY_INDEX_COMPLETE", String::class.java).observe(this, { it: String ->
            Log.d(TAG, "receive MESH_PROVISIONING_BY_INDEX_COMPLET")

            // Releases the current device's window in the same way as the 1/x/0 data packet.
            launch {
                singleProvisionTimer.countDown()
            }
        })

        //继续扫描蓝牙设备
        LiveEventBus.get("BLE_SCAN_NEXT", Int::class.java).observe(this, { it: Int ->
            Log.d(TAG, "receive BLE_SCAN_NEXT:it=$it")
            // The payload is the number of retries left. Chained scans are dropped once
            // provisioning has begun.
            if (!BleConnectManager.isProvisioning) {
                scanDeviceMac(it)
            }
        })

        //一个设备配网完成
        LiveEventBus.get("CF_DEVICE_PROVISION_COMPLETE", String::class.java).observe(this, { it: String ->
            LogUtil.d(TAG, " Ble PROVISION_COMPLETE : $it")

            // Posted by startCountDownTask after the last device. It ends the run: the flag is
            // cleared, the overlay is hidden and the page closes.
            launch {
                BleConnectManager.isProvisioning = false
                mSystemBleConnectVM.stateAddBleProgress.postValue(false)
                finish()
            }
        })
    }

    /**
     * 搜索蓝牙
     */
    internal fun onSearchBle() {
        //防止连续点击，2次点击时间至少要大于4s
        if (System.currentTimeMillis() - clickScanTime > 1000 * 4) {
            // With a first accepted call at time t, a call at t+3 s is ignored and one at t+5 s
            // goes through.
            clickScanTime = System.currentTimeMillis()

            //检测GPS是否开启
            var isOPen = GpsUtil.isOPen(this@BleDeviceProvisioningActivity)

            LogUtil.d("Rowan", "onSearchBle isOPen=" + isOPen)
            // With GPS on, scans with 3 retries. Otherwise it switches the permission view to the
            // location prompt.
            if (isOPen) {//gps已开启
                scanDeviceMac(3);
            } else {
                openGPS(this@BleDeviceProvisioningActivity)
            }
        }
    }

    /**
     * 开启GPS
     *
     * @param context
     */
    private fun openGPS(context: Context) {
        // Does not open any settings itself. Code 2 makes the prompt show location tips, and its
        // button then leads to the app details or location settings.
        mBlePermissionVM.requestType.value = 2;

        setPermissionUi()
    }

    /**
     * 权限ui切换
     */
    private fun setPermissionUi() {
        // Code 1 shows Bluetooth tips. Any other code, null included, shows location tips. The
        // image follows the language, with English as the fallback.
        if (mBlePermissionVM.requestType.value != null && mBlePermissionVM.requestType.value == 1) {//蓝牙开启
            val drawable = when (SystemSetting.language) {
                "zh" -> ContextCompat.getDrawable(this, R.drawable.img_open_buletooth_tips)
                "ru" -> ContextCompat.getDrawable(this, R.drawable.img_open_buletooth_tips_ru)
                "ja" -> ContextCompat.getDrawable(this, R.drawable.img_open_buletooth_tips_ja)
                else -> ContextCompat.getDrawable(this, R.drawable.img_open_buletooth_tips_en)
            }

            mBlePermissionVM.requestTipsImageRes.postValue(drawable);
            mBlePermissionVM.requestTextSubtitle.postValue(getString(R.string.common_open_bluetooth_tips));
        } else {//其他
            val drawable = when (SystemSetting.language) {
                "zh" -> ContextCompat.getDrawable(this, R.drawable.img_open_location_tips)
                "ru" -> ContextCompat.getDrawable(this, R.drawable.img_open_location_tips_ru)
                "ja" -> ContextCompat.getDrawable(this, R.drawable.img_open_location_tips_ja)
                else -> ContextCompat.getDrawable(this, R.drawable.img_open_location_tips_en)
            }

            mBlePermissionVM.requestTipsImageRes.postValue(drawable);
            mBlePermissionVM.requestTextSubtitle.postValue(getString(R.string.common_please_open_location));
        }
    }

    /**
     * 扫描蓝牙设备
     */
    private fun scanDeviceMac(retryNum: Int) {
        LogUtil.e("Rowan", "scanDeviceMac isScanCodeConnect=" + isScanCodeConnect)
        if (isScanCodeConnect) {
            return;
        }

        //权限检测
        if (!BleScanUtils.checkPermissionBleConnect(this, true)) {
            if (!SystemSetting.isRequestNearByPermission) {//是否已经请求过一次Nearby,权限？
                BleScanUtils.requestPermissionBleConnect(this)
            }
            return
        }

        //弹窗检测
        val bleCheck = BleScanUtils.bleCheck(
            this@BleDeviceProvisioningActivity,
            SystemSetting.isRequestNearByPermission,
            BleScanUtils.bleCheckCallback
        )

        LogUtil.d("Rowan", "scanDeviceMac bleCheck = $bleCheck , retryNum = $retryNum")

        // Uses the same 1-to-3 permission codes as initUi; any other result allows scanning.
        if (bleCheck != 1 && bleCheck != 2 && bleCheck != 3) {//不需要权限，搜索蓝牙
            isScanCodeConnect = true
            launch(Dispatchers.Main) {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_add_device)
            }

            //停止上次扫描及连接
            BleConnectManager.stopScan()

            BleConnectManager.scanBleDevice(object : BleConnectManager.BleManagerScanCallback {
                override fun onScanStart(success: Boolean) {

                }

                // Devices need a non-empty name and a MAC not already in the grid. Provisioned
                // devices are listed only while BleConnectManager.isDebug is on. The first new
                // device switches the page to the device list and shows "select all".
                override fun onScanSuccess(bleDevice: ExtendedBleDevice) {
                    if (bleDevice != null) {
                        if (bleDevice.bledevice?.name?.isNotEmpty() == true) {//设备名称不为空
                            if (!bleDevice.isProvisioned && !systemBleDeviceAdapter.isContainMac(bleDevice.deviceMac)) {
                                systemBleDeviceAdapter.addDevice(bleDevice)

                                mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.GET_DEVICE)
                                binding.viewTitle.tvSubtitle.visibility = View.VISIBLE
                            } else if (bleDevice.bledevice?.name?.isNotEmpty() == true
                                && BleConnectManager.isDebug
                            ) {
                                if (!systemBleDeviceAdapter.isContainMac(bleDevice.deviceMac)) {
                                    systemBleDeviceAdapter.addDevice(bleDevice)

                                    binding.viewTitle.tvSubtitle.visibility = View.VISIBLE
                                    mSystemBleConnectVM.stateBle.postValue(mSystemBleConnectVM.GET_DEVICE)
                                }
                            }
                        }
                    }
                }

                override fun onScanFinished(num: Int) {
                    Log.d(TAG, "Provision onScanFinished num:" + num + " ,retryNum=" + retryNum) //扫描数目
                    // Clears the scan guard first, so the next chained scanDeviceMac is not
                    // refused.
                    isScanCodeConnect = false
                    if (retryNum > 0) {
                        launch {
                            // The retry goes through the event bus, so its observer checks
                            // isProvisioning before scanning again.
                            LiveEventBus.get("BLE_SCAN_NEXT", Int::class.java).post(retryNum - 1)
                        }
                    }
                }
            })
        }
    }

    fun updateRssiToDb(bleDevice: ExtendedBleDevice) {
        val selectAllBleConnectedDevice = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        for (connectedBleBean in selectAllBleConnectedDevice) {
        }
    }

    /**
     * 开始配网
     */
    internal fun startProvisioning() {
        // Runs only with a selection and before the overall timeout. Once timed out, no further
        // device is started.
        if (mSystemBleDeviceList.isEmpty()) return;

        if (mIsProvisioningTimeOut) return;

        BleConnectManager.stopScan()
        isScanCodeConnect = false

        // Marks the run as active, which blocks back navigation and scan chaining until
        // completion, a post-timeout connect failure or onDestroy.
        BleConnectManager.isProvisioning = true
        BleConnectManager.isConnecting = false

        //配网当前设备
        provisioningDevice = mSystemBleDeviceList[provisionIndex]
        // The list holds non-null elements, so existing connections are dropped before each device
        // is connected.
        if (provisioningDevice != null) {
            BleConnectManager.disconnectAllDevice()
        }

        // The device's window starts before the connection attempt, and mConnectCount is reset so
        // the first attempt counts as 1.
        startCountDownTask()

        mConnectCount = 0
        connectDevice()
    }

    internal fun connectDevice() {
        // Counts attempts for the current device. Results come back only through the callbacks
        // below.
        mConnectCount++
        BleConnectManager.provisioningConnectBle(
            provisioningDevice!!, object : BleConnectManager.BleConnectCallBack {
                override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    LogUtil.d("Rowan", "onConnectSuccess provisionIndex=$provisionIndex,bleDevice=${bleDevice?.name},currentThread:${Thread.currentThread()}")

                    //先发送频点
                    if (bleDevice != null) {
                        // The frequency point is the first message sent after connecting. Once it
                        // is written, the device is stored as one of this phone's devices.
                        BleMessageManager2.sendMessageFrequencyPoint(object : BleConnectManager.BleMessageCallBack {
                            // The device is saved with the deviceIdType of the selected entry only
                            // after the frequency point write succeeds.
                            override fun onSendSuccess(justWrite: ByteArray) {
                                LogUtil.d(TAG, "sendMessageFrequencyPoint :" + bleDevice.mac + " isTimeout=false")
                                BleConnectManager.saveBleBean(bleDevice, provisioningDevice!!.deviceIdType, false)
                            }

                            // A failed write is only logged. The device's window keeps running
                            // until a count-down or its 40 s limit.
                            override fun onSendFailed(exception: BleException?) {
                                LogUtil.d(TAG, "sendMessageFrequencyPoint :" + bleDevice.mac + " isTimeout=true")
                            }
                        })
                    }
                }

                override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
                    LogUtil.d("Rowan", "onConnectFailed :" + bleDevice?.mac)

                    // Before the overall timeout, a failed connect is only logged and the window
                    // runs on. After it, the flag is cleared and the overlay hidden.
                    if (mIsProvisioningTimeOut) {
                        launch(Dispatchers.IO) {
                            BleConnectManager.isProvisioning = false
                            mSystemBleConnectVM.stateAddBleProgress.postValue(false)
                        }
                    }
                }

                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    LogUtil.d(TAG, "startProvisioning onDisConnected :" + device?.mac)

                }

                override fun onConnectScannerFinish(bleNum: Int) {

                }

            }
        )
    }

    /**
     * 获取选中设备的mac（去掉冒号，去重）
     */
    fun getAllDeviceMac(): List<String> {
        // Strips colons and keeps the first occurrence of each MAC. Entries "AA:BB:CC" and
        // "AABBCC" both become a single "AABBCC".
        val mAllDeviceMac = mutableListOf<String>()
        mSystemBleDeviceList.forEach {
            if (!mAllDeviceMac.contains(it.deviceMac.replace(":", ""))) {
                mAllDeviceMac.add(it.deviceMac.replace(":", ""))
            }
        }
        return mAllDeviceMac
    }

    /**
     * Starts at 1, so one countDown releases the window. currDeviceIndex records which device the
     * window belongs to.
     */
    class SingleCountDown(num: Int) : CountDownLatch(num) {
        var currDeviceIndex = 0;
    }

    /**
     * Each device gets a 40 s window on the IO dispatcher, measured from before the connection
     * attempt. When the window closes, the bookkeeping runs on Main: advance the index, update the
     * progress, then start the next device, or release the overall latch and post the completion
     * that closes the page. With 3 devices, finishing the first gives 1 / 3 and a progress of about
     * 33.3 (the ring takes a percentage).
     */
    fun startCountDownTask() {
        // The wait runs on IO so that the 40 s block does not hold the main thread.
        launch(Dispatchers.IO) {
            singleProvisionTimer.currDeviceIndex = provisionIndex;
            singleProvisionTimer.await(40000, TimeUnit.MILLISECONDS)

            launch(Dispatchers.Main) {
                // A count still above 0 means the window closed by timing out, so it counts as a
                // failure.
                if (singleProvisionTimer.count > 0) {
                    provisionFailedCount++
                }
                // A CountDownLatch cannot be reset once it reaches zero, so each device gets a new
                // one. Count-downs after this point go to the next device's window.
                singleProvisionTimer = SingleCountDown(1)
                provisionIndex++
                provisionProgress = provisionIndex * 100.0f / provisionTotalNum
                binding.viewAddProgress.circleProgress.setProgress(provisionProgress)
                binding.viewAddProgress.tvAddProgress.text = "$provisionIndex / $provisionTotalNum"
                // While devices remain, the next one starts. After the last one, the overall latch
                // is released and completion is posted with the colon-free MAC of the last device.
                if (provisionIndex < provisionTotalNum) {
                    startProvisioning()
                } else {
                    mProvisionTotalCountDownLatch.countDown()
                    LiveEventBus.get<String>("CF_DEVICE_PROVISION_COMPLETE")
                        .post(provisioningDevice!!.deviceMac.replace(":", ""))
                }
            }
        }
    }
}
