/*
 * Manages finding and reconnecting a WiTalk Base Bluetooth LE device through the shared SoakBle
 * instance, plus the permission, adapter and location checks that must pass before a scan.
 * autoScanAndConnectBle starts an unfiltered scan and re-arms itself every 12 seconds. The single
 * cached SoakBleCallBack reads the scan results and auto-connects to the most recently stored
 * device address. Every event is also passed on to CfDeviceHelper.soakBleCallBack when a page has
 * set one, and while it is set the automatic reconnect and failure toasts are switched off. The
 * flags bleConnecting and autoScan, together with ProductSetting.isBleScanning and
 * connectedBleDeviceAddress, are the shared state that gates each step.
 */
package com.valvolia.systemwitalk9base.utils

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.scan.BleScanner
import com.clj.fastble.utils.HexUtil
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.cfdevice.utils.Utils
import com.valvolia.device.DeviceManager
import com.valvolia.device.utils.CFDLHexUtil
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.storagedb.config.ProductSetting
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.permission.PermissionUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.logtool.LogUtil
import com.selteren.ble2.SoakBle
import com.selteren.ble2.SoakBleCallBack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Being an object that delegates to MainScope, every launch here runs on the main thread unless a
 * dispatcher is given, and its coroutines live as long as the process.
 */
object WiTalk9BaseBleScanUtils : CoroutineScope by MainScope() {

    private const val TAG = "InteractiveConnection"
    /**
     * Held so other code can show or dismiss a tip dialog tied to this flow; it is not read here.
     */
    var mSmartTipDialog: Dialog? = null
    /**
     * Set true in onStartConnect and cleared on success, failure or unusable characteristics;
     * while true, the retry loop and the automatic connect in scanningBle both stand aside.
     */
    var bleConnecting = false

    //手动停止蓝牙连接时的标志
    var isUpdateDisConnect = false

    /**
     * Set by scanDeviceMac and not cleared anywhere in this object.
     */
    var isScanMacCodeAutoConnect: Boolean = false
    var scanDeviceMac: String = ""

    /**
     * Works only when no connect or scan is running, the auto-connect setting is on, nothing is
     * connected and the database holds at least one earlier connection.
     */
    fun autoScanAndConnectBle(context: Context) {
        // Set before the guards so a call that bails out still undoes an earlier stopAutoScan.
        autoScan = true
        if (!bleConnecting && !ProductSetting.isBleScanning && ProductSetting.getIsAutoConnectBle() && ProductSetting.connectedBleDeviceAddress == "") {
            val allBleDevices = BLEConnectedDBUtils.queryAllBleConnectedBeans()
            if (allBleDevices.size == 0) {
                return
            }
            val checkBleValue = bleCheck(context)
            // Codes 1 and 2 from bleCheck mean BLE is unsupported or the adapter is
            // off.
            if (checkBleValue == 1 || checkBleValue == 2) {
                return
            }
            scan()
            // Retry loop: scan() stops after 10 s, and onScanFinished then clears isBleScanning,
            // so at 12 s the check below normally passes and a fresh scan starts. Example: a scan
            // starts at t=0, ends at t=10 s and is restarted at t=12 s, until a device connects or
            // stopAutoScan clears autoScan.
            launch {
                delay(12000)
                // A connect or scan still in progress ends the loop entirely; nothing here
                // schedules another attempt.
                if (bleConnecting || ProductSetting.isBleScanning) {
                    return@launch
                }
                if (autoScan && ProductSetting.connectedBleDeviceAddress == "") {
                    autoScanAndConnectBle(context)
                }
            }
        }
    }

    /**
     * Read only by the delayed retry, so clearing it stops the next round but not a scan already
     * in progress.
     */
    var autoScan = true

    fun stopAutoScan() {
        autoScan = false
        // cancelScanning is called only when a connect or scan is under way, so an idle call just
        // clears the flag.
        if (bleConnecting || ProductSetting.isBleScanning) {
            Log.e(TAG, "stopAutoScan: SoakBle cancelScanning")
            SoakBle.getInstance().cancelScanning()
        }
    }

    private var soakBleCallBack: SoakBleCallBack? = null

    /**
     * Returns 0 when BLE is ready, 1 when the phone lacks BLE and 2 when the adapter is off. For 2
     * it also shows a toast and fires the system enable request, and it returns 2 even if that
     * request was not sent.
     */
    fun bleCheck(context: Context): Int {
        //手机是否支持ble
        if (!BleManager.getInstance().isSupportBle) return 1
        //检查手机蓝牙是否开启
        if (!BleManager.getInstance().isBlueEnable) {
            launch(Dispatchers.Main) {
                ContinueToast.getInstance().show(context, context.getString(R.string.open_ble_switch_to_auto_connect_ble_device), Toast.LENGTH_SHORT)
            }
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // From Android 12 (S) on, the enable request is sent only when BLUETOOTH_CONNECT is
            // granted. Otherwise only the toast appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //用来判断当前用户是否授予了相关权限
                if (PermissionUtils.checkPermission(context, Manifest.permission.BLUETOOTH_CONNECT)) {
                    Log.e(TAG, "bleCheck: startActivity BluetoothAdapter")
                    context.startActivity(intent)
                }
            } else {
                Log.e(TAG, "bleCheck: startActivity BluetoothAdapter")
                context.startActivity(intent) //请求开启蓝牙
            }
            return 2
        }
        return 0
    }

    //判断蓝牙是否开启
    fun bleCheck(context: Context, bleCheckCallback: BleScanUtils.BleCheckCallback?): Int {
        Log.e(TAG, "bleCheck")
        if (!BleScanUtils.checkPermissionBleConnect(context, true)) {
            // A missing permission returns 1, the same code as unsupported hardware. The callback
            // is not called for either, so only the return value tells the caller.
            BleScanUtils.requestPermissionBleConnect(context)
            return 1
        }
        val isSupportBle = BleScanUtils.isSupportBle(context)
        if (!isSupportBle) {
            return 1
        }
        val openGPS = BleScanUtils.checkGPSOpen(context)
        if (!openGPS) {
            // The callback gets 2 for location off and 1 for adapter off; it is called only in
            // these two cases.
            bleCheckCallback?.onCheckResult(2)
            return 2
        }
        if (!Utils.isBleEnabled()) {
            bleCheckCallback?.onCheckResult(1)
            return 1
        }
        return 0
    }

    /**
     * The receiver below acts only on ACTION_STATE_CHANGED; the two literal action strings added
     * here match no branch in it.
     */
    fun getBleFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON")
        return intentFilter
    }

    /**
     * Registered elsewhere with getBleFilter; it only forwards the adapter turning on to listeners
     * of OPEN_BLUETOOTH_SWITCH, in any process.
     */
    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.e(TAG, "onReceive: action: ${intent?.action}")
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra reads as 0, which is not STATE_ON, so such intents are
                    // ignored like every state other than on.
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    Log.e(TAG, "onReceive: blueState: $blueState")
                    when (blueState) {
                        BluetoothAdapter.STATE_ON -> {
                            //蓝牙开启打开设置开关
                            LiveEventBus.get<Boolean>("OPEN_BLUETOOTH_SWITCH").postAcrossProcess(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed with the permission request in requestPermissionBleConnectNext; the permission result
     * handler has to compare against this value.
     */
    const val requestPermissionCode: Int = 2001

    /**
     * The flags are set before scanning so that code reading them during the scan sees this
     * target. The rule replaces any earlier rule on the shared SoakBle instance and scans for up
     * to 50 s.
     */
    fun scanDeviceMac(macCode: String) {
        isScanMacCodeAutoConnect = true
        scanDeviceMac = macCode
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(macCode)
            .setAutoConnect(true)
            .setScanTimeOut(50000).build()
        SoakBle.getInstance().setScanRule(scanRuleConfig)
        SoakBle.getInstance().startScan()
    }

    /**
     * Matches by name instead of MAC with a 15 s timeout. Like every scan here, it overwrites the
     * shared scan rule.
     */
    fun scanDeviceName(nameCode: String) {
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, nameCode)
            .setAutoConnect(true)
            .setScanTimeOut(15000)
            .build()
        SoakBle.getInstance().setScanRule(scanRuleConfig)
        SoakBle.getInstance().startScan()
    }

    /**
     * Has no name or MAC filter, so every advertiser is reported. The WiTalk name filter and the
     * choice of device happen in scanningBle.
     */
    private fun scan() {
        //加入扫描配置
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(10000)
            .build()
        SoakBle.getInstance().setScanRule(scanRuleConfig)
        Log.e(TAG, "scan: ")
        SoakBle.getInstance().startScan()
    }

    /**
     * The first call builds the callback and caches it, and later calls return that same object.
     * So the context from the first call is the one used afterward for toasts and the retry loop.
     */
    fun getSoakBleCallBack(context: Context): SoakBleCallBack {
        soakBleCallBack?.let { return it }
        val soakBleCallBackOut = object : SoakBleCallBack {
            override fun onStartConnect() {
                Log.e(TAG, "onStartConnect: ")
                bleConnecting = true
                // CfDeviceHelper.soakBleCallBack is read again on each event, so a page can attach
                // or detach at any time and still receive the following events.
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onStartConnect()
            }

            override fun connectSuccessful(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                Log.e(TAG, "connectSuccessful: name:${bleDevice?.name}---mac:${bleDevice?.mac} ")
                //在扫描阶段就要及时的停止掉扫描到连接的延时
                if (BleScanner.getInstance().scanState == BleScanState.STATE_SCANNING) {
                    SoakBle.getInstance().cancelScanning()
                }
                isUpdateDisConnect = false
                bleConnecting = false
                // A non-empty address stops autoScanAndConnectBle and the auto-connect branch of
                // scanningBle until onDisConnected clears it.
                ProductSetting.connectedBleDeviceAddress = bleDevice?.mac.toString()
                CfDeviceHelper.bleDevice = bleDevice
                val it = BleConnectedBean().apply {
                    this.bleName = bleDevice?.name
                    this.bleMAC = bleDevice?.mac
                    this.bleDeviceString = Gson().toJson(bleDevice)
                    this.theLastConnectedTime = System.currentTimeMillis()
                }
                // The database lookup runs on the IO dispatcher. The page-transfer event is posted
                // only when the device just connected matches the last stored connection's MAC.
                launch(Dispatchers.IO) {
                    val bleConnectedBean = BLEConnectedDBUtils.queryTheLastConnectedBean()
                    if (bleConnectedBean != null) {
                        if ((bleConnectedBean?.getBleMAC() == bleDevice?.mac)) {
                            LiveEventBus.get("TRANSFER_TO_DEVICE_MANAGER_PAGE", Boolean::class.java).postAcrossProcess(true)
                        }
                    }
                }
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.connectSuccessful(bleDevice, gatt, status)
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                CfDeviceHelper.allDeviceAttributeReadyBleComplete = false
                Log.e(TAG, "onDisConnected:  ${device?.name}")
                // Also clears the stored address and device, so the next autoScanAndConnectBle
                // call can pass its "not connected" check.
                DeviceManager.setCFDeviceOfflineByPhysicsPort(1)
                ProductSetting.connectedBleDeviceAddress = ""
                CfDeviceHelper.bleDevice = null
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onDisConnected(isActiveDisConnected, device, gatt, status)
                // Reconnection restarts only when no page callback is attached, which leaves
                // reconnect decisions to the page while one is set.
                if (ProductSetting.getIsAutoConnectBle() && CfDeviceHelper.soakBleCallBack == null) {
                    autoScanAndConnectBle(context)
                }
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.e(TAG, "onConnectFail: ")
                // Clearing the flag lets the retry loop and scanningBle try to connect again.
                bleConnecting = false
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onConnectFail(bleDevice, exception)
                // The failure toast appears only when no page callback is attached.
                if (CfDeviceHelper.soakBleCallBack == null) {
                    ContinueToast.getInstance().show(context, context.getString(R.string.ble_connect_failed_to_connect_self), Toast.LENGTH_SHORT)
                }
            }

            override fun onLeScan() {
            }

            override fun onNotifySuccess() {
                Log.e(TAG, "onNotifySuccess: ")
            }

            override fun onNotifyFailure() {
                Log.e(TAG, "onNotifyFailure: ")
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                Log.i("BleCharacteristicChanged", "onCharacteristicChanged: " + CFDLHexUtil.formatHexString(data, true))
            }

            override fun scanningBle(bleDevice: BleDevice?) {
                LogUtil.d("InteractiveConnection", "scanningBle mac = ${bleDevice?.mac}")
                // Devices without a name, or whose name contains neither of the two base-station
                // substrings, are skipped and never forwarded.
                if (bleDevice != null && bleDevice.name != null) {
                    if (bleDevice.name.contains("WiTalk9 Base") || bleDevice.name.contains("WiTalk Base")) {
                        when {
                            // While a page callback is attached, matching devices go only to it
                            // and nothing is auto-connected.
                            CfDeviceHelper.soakBleCallBack != null -> {
                                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                                soakBleCallBack?.scanningBle(bleDevice)
                            }
                            // Auto-connects only to the most recently connected device. If the
                            // database holds none, the left side is null and no named device
                            // matches.
                            ProductSetting.getIsAutoConnectBle() && ProductSetting.connectedBleDeviceAddress == "" && !bleConnecting -> {
                                val theLastConnectedBean = BLEConnectedDBUtils.queryTheLastConnectedBean()
                                if ((theLastConnectedBean?.getBleMAC() ?: null) == bleDevice.mac) {
                                    Log.e(TAG, "scanningBle: autoConnect bleName:${bleDevice.name}--bleMac:${bleDevice.mac}")
                                    SoakBle.getInstance().connectBle(bleDevice)
                                }
                            }
                        }
                    }
                }
            }

            override fun onScanFinished(bleDevices: MutableList<BleDevice>?) {
                LogUtil.e(TAG, "onScanFinished: CfDeviceHelper.soakBleCallBack is null = ${CfDeviceHelper.soakBleCallBack == null}")
                // Clearing this flag is what lets the 12 s retry in autoScanAndConnectBle start
                // the next scan.
                ProductSetting.isBleScanning = false
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onScanFinished(bleDevices)
            }

            override fun onReadWriteCharacteristicsEmpty() {
                ContinueToast.getInstance().show(context, context.getString(R.string.now_connect_ble_device_no_useful_select_the_true_device), Toast.LENGTH_SHORT)
                // Leaves the connecting state so that later scans can try again.
                bleConnecting = false
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onReadWriteCharacteristicsEmpty()
            }

            override fun onScanStarted(success: Boolean) {
                Log.e(TAG, "onScanStarted: $success")
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onScanStarted(success)
                // A failed start leaves isBleScanning as it was, so an old true value is not
                // cleared here.
                if (success) {
                    ProductSetting.isBleScanning = success
                }
            }

            override fun onReadSuccess(data: ByteArray?) {
            }

            override fun onReadFailure(exception: BleException?) {
            }

            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                Log.e("BleWriteSuccess", "onWriteSuccess: " + "justWrite--> ${HexUtil.formatHexString(justWrite, true)}")
            }

            override fun onWriteFailure() {
                Log.e("BleWriteFailure", "onWriteFailure: ")
            }

            override fun onDestroy() {
                Log.e(TAG, "onDestroy: ")
            }

            override fun onRssiFailure(exception: BleException?) {
                Log.e(TAG, "onRssiFailure: exception = $exception")
            }

            override fun onRssiSuccess(rssi: Int) {
            }

            override fun onCFHidConnected() {
                Log.e(TAG, "onCFHidConnected: ")
            }

            override fun onCFConnectedError(err_code: Int) {
                Log.e(TAG, "onCFConnectedError: err_code1 = $err_code")
            }

            override fun onCFDisConnected() {
                Log.e(TAG, "onCFDisConnected1: ")
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onCFDisConnected()
            }

            //蓝牙状态改变时回调此方法
            override fun onBluetoothStateChange(isOpen: Boolean) {
                val soakBleCallBack = CfDeviceHelper.soakBleCallBack
                soakBleCallBack?.onBluetoothStateChange(isOpen)
            }

        }
        soakBleCallBack = soakBleCallBackOut
        return soakBleCallBackOut
    }

    /**
     * Returns the cached callback, or null before getSoakBleCallBack has run, and leaves the cache
     * unchanged.
     */
    fun cancelSoakBleCallBack() = soakBleCallBack

    /**
     * Tests only whether a default adapter exists. The toast appears only when toastShow is true;
     * null or false stays silent.
     */
    fun checkHaveBleService(context: Context, toastShow: Boolean? = false): Boolean {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            if (toastShow == true) {
                launch(Dispatchers.Main) {
                    ContinueToast.getInstance().show(context, context.getString(R.string.device_does_not_support_bluetooth), Toast.LENGTH_SHORT)
                }
            }
            return false
        } else {
            return true
        }
    }

    //TODO  蓝牙权限判断
    /**
     * 返回true为拥有权限，可直接执行，否则需申请
     */
    fun checkPermissionBleConnect(context: Context, isCheckLocationPermission: Boolean = true): Boolean {
        // On Android 12 (S) and later all five permissions must be granted, whatever
        // isCheckLocationPermission says. Below S the flag decides whether the two location
        // permissions are checked or true is returned straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PermissionUtils.checkPermissionAllGranted(
                context, arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            return if (isCheckLocationPermission)
                PermissionUtils.checkPermissionAllGranted(
                    context, arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            else {
                true
            }
        }
    }

    fun getBleConnectPermission(context: Context): Array<String> {
        // The location-only result is kept below S and replaced on S and later by the check over
        // the full five-permission set.
        var permissions =
            PermissionUtils.checkMorePermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions =
                PermissionUtils.checkMorePermissions(
                    context, arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
        }
        return permissions.toTypedArray()
    }

    fun requestPermissionBleConnect(context: Context) {
        // Builds the list of permission names for the dialog text: location always, plus nearby
        // devices on S and later.
        val builder = StringBuilder()
        builder.append(context.getString(R.string.fine_location)).append(",")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.append(context.getString(R.string.connect_nearby_device)).append(",")
        }
        // Removes the trailing comma, e.g. below S "fine location," becomes "fine location". At
        // least one entry is always appended, so the buffer is never empty here.
        builder.delete(builder.length - 1, builder.length)
        val mDialog = TipDialog(context, context.getString(R.string.permission_grant),
            java.lang.String.format(context.getString(R.string.scan_ble_device_need), builder.toString()),
            context.getString(R.string.location_cancel),
            context.getString(R.string.location_agree), false)
        // Confirm hands off to BleScanUtils.requestPermissionBleConnectNext and closes the dialog.
        // Cancel does nothing, and this code does not dismiss the dialog on cancel.
        mDialog.setEvent(object : TipDialog.Event {
                override fun onConfirm(v: View) {
                    BleScanUtils.requestPermissionBleConnectNext(context)
                    mDialog.dismiss()
                }

                override fun onCancel(v: View) {

                }
            })
        mDialog.show()
    }

    fun requestPermissionBleConnectNext(context: Context) {
        Log.e(TAG, "checkFileRecord: checkFileRecord--false")
        // Picks the same permission set as getBleConnectPermission and requests it with
        // requestPermissionCode. The result arrives later in the caller's permission callback.
        var permissions =
            PermissionUtils.checkMorePermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions =
                PermissionUtils.checkMorePermissions(
                    context, arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
        }
        PermissionUtils.checkAndRequestMorePermissions(
            context, permissions.toTypedArray(), requestPermissionCode
        )
    }

    //TODO 检查GPS信息
    fun checkGPSOpen(context: Context): Boolean {
        // The system returns LocationManager for LOCATION_SERVICE, so this cast matches what the
        // platform provides.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true when either the GPS or the network provider is on, and false only when
        // both are off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled((LocationManager.NETWORK_PROVIDER))
    }

}
