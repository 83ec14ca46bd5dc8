/*
 * Shows one saved base device and a grid of sixteen earphone slots, and keeps a Bluetooth link to
 * that base by scanning, connecting and reconnecting. A connect request arrives as a MAC string on
 * the event bus and goes through doConnectDevice and interactiveConnectDevice to a scan; the scan
 * callback matches the saved MAC and calls connectBleDevice. After that, DeviceManager and
 * CFDLinkNativeJni listeners move the screen from connecting to loading data, and then to online
 * or offline. mCurrentState, one shared loading dialog and a replaceable CountDownLatch decide
 * which timeout may dismiss that dialog. initCFDLink must run before any callbacks arrive, and
 * clearCFDLink undoes it when the view is destroyed.
 */
package com.garneren.eco.fragment

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.scan.BleScanner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.DeviceManager
import com.valvolia.device.DeviceManagerListener
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.storagedb.bean.response.FrequencyRequest
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.config.SystemWiTalk9BaseSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.callback.InteractiveConnectionSoakBleCallback
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseBleScanUtils
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDataManagerUtils
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.valvolia.zbase.arch.BaseVMFragment
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.decoration.GridSpacingItemDecoration
import com.mitedex.commonres.dialog.BottomSettingTwoMenuDialog
import com.mitedex.commonres.dialog.FullScreenTransparentLoadingDialog
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.mitedex.commonres.ui.view.SwitchControlTypePopWindow
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import com.garneren.eco.MainActivity
import com.garneren.eco.adapter.WiTalk9BaseHomeEarphoneListAdapter
import com.garneren.eco.bean.WiTalk9BaseEarphoneInfoBean
import com.garneren.eco.databinding.FragmentCallControlBinding
import com.selteren.ble2.SoakBle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Also listens for location results: onLocationNotify turns the first country code into a
 * frequency request for the connected base.
 */
class CallControlFragment :
    BaseVMFragment<FragmentCallControlBinding>(com.garneren.eco.R.layout.fragment_call_control),
    SaraSystemLocationManager.OnLocationListener {

    /**
     * Holds exactly sixteen slots, filled by initEarphoneInfoData. The private-message handler
     * writes attributes and names into these slots by position, and only while the size is still
     * 16.
     */
    private val mEarphoneInfoDataList = mutableListOf<WiTalk9BaseEarphoneInfoBean>()
    /**
     * Set in initListAdapter. onChangeLanguage and the private-message handler use it, so both
     * depend on initData having run first.
     */
    private lateinit var mEarphoneInfoListAdapter: WiTalk9BaseHomeEarphoneListAdapter

    /**
     * A single dialog serves both the "connecting" and the "loading data" waits. The two show
     * methods only change its text, so whichever timeout fires dismisses the dialog for both.
     */
    internal var mFullScreenTransparentLoadingDialog: FullScreenTransparentLoadingDialog? = null
    /**
     * Starts with a count of 0, so its await returns at once and
     * showInitializingAndHideWhenTimeOut may arm a new timer. Each timed wait puts a fresh latch
     * with count 1 here, and deviceConnectedRefresh counts it down to end the connect wait early.
     */
    internal var mFullScreenTransparentCountDownLatch = CountDownLatch(0)
    /**
     * Set from DeviceManager when a device comes online and cleared in clearCFDLink.
     */
    private var mCurrentConnectDevice: CFDLinkDevice? = null

    /**
     * Reset before each scan and set when the saved MAC is seen. onScanBleDeviceFinished restarts
     * the scan while it is false, so scanning repeats round after round until the target appears.
     */
    private var mIsScannedTargetBle = false

    /**
     * Set only on the reconnect path of doConnectDevice that uses the saved MAC. While it is true,
     * doOnCFDisConnected does not start another connect.
     */
    internal var mIsConnectingDevice = false

    /**
     * One-shot flag for each connection: cleared in deviceConnectedRefresh and set under
     * mBleDataLock by the first command callback that finds every paired earphone connected.
     * dealWithDeviceOnline therefore runs once per connection.
     */
    private var mIsSetDectRf = false

    /**
     * Kept so that dealWithDeviceOnline can enable the dialog's first button while the dialog is
     * open.
     */
    private var mBottomSettingDialog: BottomSettingTwoMenuDialog? = null

    /**
     * Holds one of the STATE_ constants. Each timeout acts on the dialog only if the state still
     * matches the wait that armed it.
     */
    internal var mCurrentState = STATE_NORMAL
    /**
     * While true, every DeviceManager listener callback returns at once. clearCFDLink sets it and
     * initCFDLink clears it.
     */
    private var mIsClearCFdLink = false
    /**
     * Starts as the fragment's context. onChangeLanguage replaces it with a context built for the
     * chosen locale, so every later getString through it, here and in the adapter, uses that
     * language.
     */
    internal lateinit var mTextContext: Context


    //用户主动断开设备
    internal var mIsUserDisconnectDevice = false

    /**
     * The last scanned device whose MAC equalled the saved one.
     */
    private var mBleDevice: BleDevice? = null


    /**
     * Ties the context and the location listener to the view. The two click handlers navigate only
     * when WiTalk9BaseDeviceUtils.isDeviceValid returns true; otherwise a click does nothing.
     */
    override fun initView() {
        mTextContext = requireContext()
        SaraSystemLocationManager.registerLocationListener(this)
        binding.deviceInfoCl.setOnClickListener {
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                ARouter.getInstance()
                    .build("/systemWiTalk9Base/activity/WiTalk9BaseDeviceManagerActivity")
                    .navigation()
            }
        }
        binding.ivWorkPlatform.setOnClickListener {
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                ARouter.getInstance()
                    .build("/systemWiTalk9Base/activity/WiTalk9BaseControlPlatformActivity")
                    .navigation()
            }
        }
    }

    /**
     * The order matters: the adapter must exist before the event-bus observers and private
     * messages use it. initCFDLink registers the device listeners before intListener wires the
     * buttons.
     */
    override fun initData() {
        initUI()
        initListAdapter()
        initEarphoneInfoData()
        initCFDLink()
        initEventBus()
        intListener()
    }

    override fun startObserve() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * These lifecycle overrides only log under the same tag as the connection flow, so their
     * output lines up with it.
     */
    override fun onStart() {
        super.onStart()
        LogUtil.d("InteractiveConnection", "FragmentA onStart()")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("InteractiveConnection", "FragmentA onResume()")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("InteractiveConnection", "FragmentA onPause()")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.d("InteractiveConnection", "FragmentA onStop()")
    }

    /**
     * Tears down the device link here, so callbacks stop before they can reach a binding that no
     * longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("InteractiveConnection", "FragmentA onDestroyView()")
        clearCFDLink()
    }

    /**
     * Undoes initCFDLink and drops the device. The flag is set first, so DeviceManager callbacks
     * that arrive during teardown are ignored. The user-disconnect flag is set before the final
     * Bluetooth disconnect, so the disconnect callback does not start a reconnect. All cached
     * device references are nulled, so a later initCFDLink finds no device and posts a new connect
     * event.
     */
    fun clearCFDLink() {
        mIsClearCFdLink = true
        mCurrentState = STATE_NORMAL
        SoakBle.getInstance()
            .unRegisterBleCallBack(WiTalk9BaseBleScanUtils.getSoakBleCallBack(requireActivity().application))
        DeviceManager.unRegisterDeviceManagerListeners(mDeviceManagerListener)
        CFDLinkNativeJni.unRegisterDeviceInfo(mCfDLinkDevStatusInfo)

        CFDLinkNativeJni.unregisterWiTalk9BasePrivateMsgListener(mPrivateMsgResponseListener)
        // Passes null to clear whatever private-message listeners the native side still holds,
        // beyond the one unregistered above.
        CFDLinkNativeJni.clearWiTalk9BasePrivateMsgListener(null)
        CFDLinkNativeJni.disCFDLinkConnect()
        mCurrentConnectDevice = null
        CfDeviceHelper.device = null

        DeviceManager.clear()
        CFDLinkNativeJni.clearDeviceInfo()

        mIsUserDisconnectDevice = true

        LogUtil.d(
            "InteractiveConnection",
            "clearCFDLink CfDeviceHelper.bleDevice = ${CfDeviceHelper.bleDevice}"
        )
        // The Bluetooth link is dropped last, after the CFDLink session and device cache are
        // cleared.
        SoakBle.getInstance().disConnectBle(CfDeviceHelper.bleDevice)
    }


    /**
     * A non-empty saved MAC means a base was added before, so the device card appears with cached
     * values before any connection. An empty MAC shows the add-device entry instead.
     */
    private fun initUI() {
        if (SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac.isNotEmpty()) {
            showDataUi(true)
            initUiData()
        } else {
            showDataUi(false)
        }

    }

    /**
     * Fills the card from values saved by updateUI on the last online session. For example, a
     * master base with a saved IP shows the main_device text, a space, then that IP.
     */
    private fun initUiData() {
        binding.deviceNameTv.text = SystemWiTalk9BaseSetting.wiTalkBaseDeviceName
        if (SystemWiTalk9BaseSetting.wiTalkBaseDeviceIsMaster) {
            binding.mainOrSlaveStateTv.text =
                getString(R.string.main_device) + " " + SystemWiTalk9BaseSetting.wiTalkBaseDeviceIp
        } else {
            binding.mainOrSlaveStateTv.text =
                getString(R.string.slave_device) + " " + SystemWiTalk9BaseSetting.wiTalkBaseDeviceIp
        }
        if (SystemWiTalk9BaseSetting.wiTalkBaseDeviceIsRoaming) {
            binding.roamingTv.text = getString(R.string.roaming)
        } else {
            binding.roamingTv.text = getString(R.string.not_roaming)
        }
    }

    /**
     * Two columns with spacing from the dp3 dimension, so the sixteen slots show as eight rows.
     * The adapter starts with no data until a private message calls updateData.
     */
    private fun initListAdapter() {
        mEarphoneInfoListAdapter = WiTalk9BaseHomeEarphoneListAdapter(mTextContext)
        val gridLayoutManager = GridLayoutManager(mTextContext, 2)
        binding.earphoneInfoRv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                mTextContext.resources.getDimension(com.mitedex.commonres.R.dimen.dp3).toInt()
            )
        )
        binding.earphoneInfoRv.layoutManager = gridLayoutManager
        binding.earphoneInfoRv.adapter = mEarphoneInfoListAdapter
        binding.earphoneInfoRv.setHasFixedSize(true)
    }

    /**
     * Always exactly sixteen blank beans. The attribute and name handlers write by position and
     * check that the size is 16 before writing.
     */
    private fun initEarphoneInfoData() {
        mEarphoneInfoDataList.clear()
        for (i in 0 until 16) {
            val earphoneInfo = WiTalk9BaseEarphoneInfoBean()
            mEarphoneInfoDataList.add(earphoneInfo)
        }
    }

    /**
     * Clears the teardown flag so callbacks are handled again, then registers the device-manager,
     * device-status and private-message listeners. The scan callback from WiTalk9BaseBleScanUtils
     * is registered only if it is non-null. When no device is held yet, postConnectDeviceEvent
     * runs in a coroutine.
     */
    fun initCFDLink() {
        mIsClearCFdLink = false
        DeviceManager.registerDeviceManagerListener(mDeviceManagerListener)
        CFDLinkNativeJni.addCFDLinkDevStatusListener(mCfDLinkDevStatusInfo)

        CFDLinkNativeJni.registerWiTalk9BasePrivateMsgListener(mPrivateMsgResponseListener)

        val soakBleCallBack =
            WiTalk9BaseBleScanUtils.getSoakBleCallBack(requireActivity().application)
        soakBleCallBack?.let {
            SoakBle.getInstance().registerBleCallBack(soakBleCallBack)
        }
        if (null == CfDeviceHelper.device) {
            launch {
                postConnectDeviceEvent()
            }
        }
    }

    /**
     * Every button ignores fast repeated taps. ivAdd and addLl lead to the same add-device flow.
     */
    private fun intListener() {

        binding.switchCallControlTv.setOnClickListener { view ->
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }

            onClickSwitchControlTypeListener(view)
        }

        binding.ivAdd.setOnClickListener {
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }

            onClickAddListener()
        }

        binding.addLl.setOnClickListener {
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }

            onClickAddListener()
        }

        binding.ivDrawlayout.setOnClickListener {
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            (activity as MainActivity).openDrawer()
        }

        binding.ivOperationOther.setOnClickListener {
            //快速点击判断
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            // The device may be null; the dialog then opens with its first button disabled.
            showOperationDialog(WiTalk9BaseDeviceUtils.getDevice())
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view. The connect
     * event carries a MAC; an empty string takes the reconnect-saved-device path in
     * doConnectDevice.
     */
    private fun initEventBus() {
        LiveEventBus.get<String>("WITALK_9_BASE_CONNECT_DEVICE").observe(viewLifecycleOwner) { deviceMac: String ->
            LogUtil.d("InteractiveConnection", "doConnectDevice1 mac = $deviceMac")
            doConnectDevice(deviceMac)
        }
        LiveEventBus
            .get("CHANGE_LANGUAGE", String::class.java)
            .observe(viewLifecycleOwner) { language ->
                onChangeLanguage(language)
            }
    }

    /**
     * Whatever position is chosen in the popup, the same thing happens: the host MainActivity
     * switches fragments. The popup is offset 10 dp below its anchor.
     */
    private fun onClickSwitchControlTypeListener(view: View) {
        val popWindow =
            SwitchControlTypePopWindow(mTextContext, 1)
        popWindow.setSelectListener(object : SwitchControlTypePopWindow.OnSelectListener {
            override fun onSelectResult(position: Int) {
                val activity = activity
                if (activity is MainActivity) {
                    activity.switchFragment()
                }
            }
        })
        popWindow.setWidth(mTextContext)
        popWindow.showAsDropDown(
            view,
            UIUtils.dp2px(requireActivity(), 0f).toInt(),
            UIUtils.dp2px(requireActivity(), 10f).toInt(),
            0
        )
    }

    /**
     * Exactly one of the add entry and the device card is visible after each call.
     */
    internal fun showDataUi(flag: Boolean) {
        LogUtil.w("InteractiveConnection", "showDataUi flag = $flag")
        if (flag) {
            binding.addLl.visibility = View.GONE
            binding.deviceInfoCl.visibility = View.VISIBLE

        } else {
            binding.addLl.visibility = View.VISIBLE
            binding.deviceInfoCl.visibility = View.GONE
        }
    }

    /**
     * A non-empty MAC replaces the saved one and always starts a connect, even if a device is
     * already held. An empty MAC reconnects to the saved MAC, but only when no device is held. For
     * example, "" with saved MAC X and no device marks mIsConnectingDevice and connects to X; with
     * a device present, nothing happens.
     */
    private fun doConnectDevice(deviceMac: String) {
        if (deviceMac.isNotEmpty()) {
            CfDeviceHelper.soakBleCallBack = mInteractiveConnectionSoakBleCallback
            // Saved before scanning because onScanningBleDevice compares each result against this
            // setting.
            SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac = deviceMac
            mCurrentState = STATE_CONNECTING_BLE
            showConnectingDeviceAndHideWhenTimeOut()
            doRealConnectDevice(deviceMac)
        } else {
            CfDeviceHelper.soakBleCallBack = mInteractiveConnectionSoakBleCallback
            val interactiveConnectDeviceMac =
                SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac
            if (interactiveConnectDeviceMac.isNotEmpty()) {
                if (null == CfDeviceHelper.device) {
                    mIsConnectingDevice = true
                    mCurrentState = STATE_CONNECTING_BLE
                    showConnectingDeviceAndHideWhenTimeOut()
                    doRealConnectDevice(interactiveConnectDeviceMac)
                }
            }
        }
    }

    /**
     * Skips the scan while CfDeviceHelper.mIsAddDevice is true. The connecting dialog shown by the
     * caller still stays up until its timeout.
     */
    private fun doRealConnectDevice(mac: String) {
        LogUtil.d(
            "InteractiveConnection",
            "doRealConnectDevice mac = $mac " + "CfDeviceHelper.mIsAddDevice = ${CfDeviceHelper.mIsAddDevice}"
        )
        if (mac.isNotEmpty()) {
            if (!CfDeviceHelper.mIsAddDevice) {
                interactiveConnectDevice(mac)
            }
        }
    }

    /**
     * Reports an empty MAC and starts no scan. Otherwise it clears the found flag, sets a scan
     * rule with only a timeout, and starts scanning. The rule does not filter by MAC; the callback
     * does the matching.
     */
    private fun interactiveConnectDevice(mac: String) {
        LogUtil.d("InteractiveConnection", "interactiveConnectDevice mac = $mac")
        if (mac.isEmpty()) {
            LogUtil.d("InteractiveConnection", "connectDevice device.mac can not empty")
            return
        }

        mIsScannedTargetBle = false
        LogUtil.d(
            "InteractiveConnection",
            "interactiveConnectDevice mac = $mac  mIsScannedTargetBle == false"
        )
        // Each scan round lasts at most 30000 ms. Because a round without the target is restarted,
        // the search can outlast the 60-second connecting dialog.
        val bleScanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(30000L)
            .build()
        SoakBle.getInstance().setScanRule(bleScanRuleConfig)
        SoakBle.getInstance().startScan()
    }

    /**
     * Installed into CfDeviceHelper by doConnectDevice. It drives the scan-match-connect loop and
     * the reconnect rules after a disconnect or a Bluetooth state change.
     */
    private val mInteractiveConnectionSoakBleCallback =
        object : InteractiveConnectionSoakBleCallback() {
            // Matching is plain string equality with the saved MAC. The found flag is set before
            // the scan is cancelled, so a finished callback caused by the cancel does not restart
            // the scan. Errors from cancelScanning are printed and do not stop the connect.
            override fun onScanningBleDevice(bleDevice: BleDevice?) {
                LogUtil.d("InteractiveConnection", "onScanningBleDevice mac = ${bleDevice?.mac}")
                if (bleDevice != null && bleDevice.mac == SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac) {
                    mBleDevice = bleDevice
                    mIsScannedTargetBle = true
                    LogUtil.d(
                        "InteractiveConnection",
                        "interactiveConnectDevice mIsScannedTargetBle == true"
                    )
                    try {
                        SoakBle.getInstance().cancelScanning()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    launch {
                        connectBleDevice(bleDevice)
                    }
                }
            }

            override fun onScanBleDeviceStarted(success: Boolean) {
                LogUtil.d("InteractiveConnection", "onScanBleDeviceStarted")
            }

            // Only restarts the scan when the target was not seen. A round that found it ends the
            // loop.
            override fun onScanBleDeviceFinished(bleDevices: MutableList<BleDevice>?) {
                LogUtil.d(
                    "InteractiveConnection",
                    "onScanBleDeviceFinished mIsScannedTargetBle = $mIsScannedTargetBle"
                )
                if (!mIsScannedTargetBle) {
                    SoakBle.getInstance().startScan()
                }
            }

            override fun onConnectDeviceSuccessful(
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
            }

            override fun onConnectDeviceFail(bleDevice: BleDevice?, exception: BleException?) {
            }

            // Always drops the held device first. A reconnect starts only if the user did not
            // disconnect, a MAC is saved, Bluetooth is on and no connect is in progress. For
            // example, a drop while Bluetooth is off does nothing here; doOnBluetoothStateChange
            // reconnects once Bluetooth comes back on.
            override fun doOnCFDisConnected() {
                val deviceMac = SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac
                CfDeviceHelper.device = null
                LogUtil.d("InteractiveConnection", "doOnCFDisConnected")
                if (!mIsUserDisconnectDevice
                    && deviceMac.isNotEmpty()
                    && BleManager.getInstance().isBlueEnable
                    && !mIsConnectingDevice
                ) {
                    LogUtil.d("InteractiveConnection", "doConnectDevice2 mac = $deviceMac")
                    doConnectDevice(deviceMac)
                }
            }

            // Reconnects whenever Bluetooth turns on and a MAC is saved, without checking the
            // user-disconnect flag. An "off" event is only logged.
            override fun doOnBluetoothStateChange(isOpen: Boolean) {
                LogUtil.d("InteractiveConnection", "doOnBluetoothStateChange isOpen = $isOpen")
                val deviceMac = SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac
                if (deviceMac.isNotEmpty() && isOpen) {
                    LogUtil.d("InteractiveConnection", "doConnectDevice3 mac = $deviceMac")
                    doConnectDevice(deviceMac)
                }
            }
        }

    /**
     * Clears the user-disconnect flag, so a later unexpected drop leads to a reconnect in
     * doOnCFDisConnected.
     */
    fun connectBleDevice(device: BleDevice) {
        LogUtil.d("InteractiveConnection", "connectBleDevice device.mac = ${device.mac}")
        mIsUserDisconnectDevice = false
        SoakBle.getInstance().connectBle(device)
    }


    /**
     * Stops this screen's scan if one is running, then opens the add-device screen.
     */
    private fun onClickAddListener() {
        if (BleScanner.getInstance().scanState == BleScanState.STATE_SCANNING) {
            SoakBle.getInstance().cancelScanning()
        }
        ARouter.getInstance()
            .build("/systemWiTalk9Base/activity/WiTalk9BaseAddDeviceActivity")
            .navigation()
    }

    /**
     * Maps "zh" to Chinese, "ru" to ru_RU and "en" to English; any other code, including an empty
     * one, gives Japanese. Only the language part is kept, so ru_RU becomes "ru". The adapter is
     * redrawn with the new context, and location lookup restarts for the given code.
     */
    private fun onChangeLanguage(language: String) {
        val locale = when (language) {
            "zh" -> {
                Locale.CHINESE
            }

            "ru" -> {
                Locale("ru", "RU")
            }

            "en" -> {
                Locale.ENGLISH
            }

            else -> {
                Locale.JAPANESE
            }
        }
        val newLocale = Locale(locale.language)
        Locale.setDefault(newLocale)
        val config = Configuration()
        config.locale = newLocale
        // requireActivity would throw on a detached fragment; in that case the old context is kept
        // and still handed to the adapter.
        if (isAdded) {
            mTextContext = requireActivity().createConfigurationContext(config)
        }
        mEarphoneInfoListAdapter.mTextContext = mTextContext
        mEarphoneInfoListAdapter.notifyDataSetChanged()
        SaraSystemLocationManager.startLocationByLanguage(mTextContext, language)
    }

    /**
     * Every callback returns early while mIsClearCFdLink is set. The rest hop to the UI thread or
     * a coroutine before touching views.
     */
    private val mDeviceManagerListener = object : DeviceManagerListener {
        // Resets both readiness flags, so the next ready callback counts as new for this
        // connection. The refresh runs only while the fragment is visible. The lookup must return
        // a device, because the !! throws on null.
        override fun onNewDeviceOnline(vid: Int, pid: Int, chId: Int) {
            if (mIsClearCFdLink) {
                return
            }
            val device = DeviceManager.getCFDLinkByID(vid, pid, chId)
            mCurrentConnectDevice = device
            CfDeviceHelper.allDeviceAttributeReady = false
            CfDeviceHelper.allDeviceAttributeReadyBleComplete = false
            if (isAdded && !isDetached && isVisible) {
                requireActivity().runOnUiThread {
                    launch {
                        deviceConnectedRefresh(vid, pid, chId, device!!)
                    }
                }
            }
        }

        // Runs the offline refresh on the IO dispatcher; deviceOfflineRefresh then posts the view
        // changes to the UI thread.
        override fun onDeviceOffline(vid: Int, pid: Int, chId: Int) {
            if (mIsClearCFdLink) {
                return
            }
            LogUtil.d(
                "InteractiveConnection",
                "onDeviceOffline:  vid:$vid--pid:$pid--chid:$chId-"
            )
            launch(Dispatchers.IO) {
                deviceOfflineRefresh(vid, pid, chId)
            }
        }

        override fun onDeviceUpdateTime(vid: Int, pid: Int, chId: Int, lastOnLineTime: Long) {
        }

        // Only the held device is compared, using its class's equality. A match renews the shown
        // alias, and other devices in the list are ignored.
        override fun onDeviceRefreshCallBack(deviceLists: ArrayList<CFDLinkDevice>?) {
            if (mIsClearCFdLink) {
                return
            }
            if (null != deviceLists && deviceLists.isNotEmpty()) {
                if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                    for (device in deviceLists) {
                        if (device == CfDeviceHelper.device) {
                            //当前连接的设备被更新名称
                            if (isAdded) {
                                requireActivity().runOnUiThread {
                                    binding.deviceNameTv.text = getDeviceAliasName(device)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The readiness decision must run on the UI thread because it may change views.
        override fun onAllDeviceAttributeReadyCallBack(isReady: Boolean) {
            if (mIsClearCFdLink) {
                return
            }
            LogUtil.e("InteractiveConnection", "onAllDeviceAttributeReadyCallBack isReady = $isReady")
            if (isAdded) {
                requireActivity().runOnUiThread {
                    doOnAllDeviceAttributeReady(isReady)
                }
            }
        }
    }

    /**
     * Device status callbacks. Those that act forward alias changes, attribute set and subscribe
     * results, and the custom commands of one vid/pid pair to the UI or to
     * WiTalk9BaseDataManagerUtils; the rest only log or do nothing.
     */
    private val mCfDLinkDevStatusInfo = object : CFDLinkNativeJni.CFDLinkDevStatusInfo {
        override fun onDeviceUpdateFirmwareError(
            vid: Int,
            pid: Int,
            chId: Int,
            errCode: Int,
            errMsg: String?
        ) {
        }

        override fun updateFirmwareStatus(errCode: Int) {
        }

        override fun onBeatHeartStart(statusCode: Int) {
            LogUtil.d("InteractiveConnection", "onBeatHeartStart: statusCode:$statusCode")
        }

        override fun bootloaderCbStatus(
            vid: Int,
            pid: Int,
            chId: Int,
            transProgress: Int,
            transState: Boolean
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "bootloaderCbStatus:-----vid=$vid- pid=${pid} chid=${chId}--statusCode:${transProgress}----isTransPic:${transState}------ "
            )
        }


        override fun onDeviceBackAttrError(
            vid: Int,
            pid: Int,
            chId: Int,
            errCode: Int,
            errAttrInfo: String?
        ) {
            LogUtil.d("InteractiveConnection", "onDeviceBackAttrError")
        }

        override fun onDeviceBackAttrSuccessful(
            vid: Int,
            pid: Int,
            chId: Int,
            attrInfo: String?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "onDeviceBackAttrSuccessful: vid:$vid--pid:$pid--chid$chId attr_info=${attrInfo!!}"
            )
        }

        override fun onSendKeyDownEventCb(
            vid: Int,
            pid: Int,
            chId: Int,
            eventAttributeIndex: Int
        ) {
            LogUtil.d("InteractiveConnection", "onSendKeyDownEventCb")
        }

        override fun updateAttrCbStatus(
            vid: Int,
            pid: Int,
            chId: Int,
            attributePathNode: ByteArray?,
            attributeName: String?,
            attributeValue: Any?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "updateAttrCbStatus: " + "vid:$vid--pid:$pid--chid$chId--" + "path:${
                    attributePathNode?.contentToString()
                }--name:$attributeName--value:$attributeValue"
            )
        }

        override fun updateDeviceAliasCb(
            vid: Int,
            pid: Int,
            chId: Int,
            status: Int,
            aliasName: String?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "updateDeviceAliasCb: vid:${vid}--pid:$pid--chid${chId}--aliasName:${aliasName}--ack = $status"
            )
            // The isAdded check runs inside the Main coroutine, because the fragment can be
            // detached between posting and running.
            launch(Dispatchers.Main) {
                // Shows the alias (or tells of a failed rename) and passes the result to the
                // screens listening for it, while the fragment is attached.
                if (isAdded) {
                    DeviceAliasUpdate(status, this@CallControlFragment, aliasName, vid, pid, chId)()
                }
            }
        }

        override fun onSetAttrsCb(
            vid: Int,
            pid: Int,
            chId: Int,
            attributePathNode: ByteArray?,
            status: Int
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "onSetAttrsCb: " + " vid:$vid--pid:$pid--chid$chId--path:${
                    attributePathNode?.contentToString()
                }--ack:$status"
            )

            // Every registered set-value callback receives the status and path, with a null name
            // and an empty value.
            launch(Dispatchers.Main) {
                for (back in CfDeviceHelper.deviceControlSetValueCallBackList) {
                    back.onSetAttrsCb(status, vid, pid, chId, attributePathNode, null, "")
                }
            }
        }

        override fun onSubAttrsCb1(
            vid: Int,
            pid: Int,
            chId: Int,
            attributePathNode: ByteArray?,
            status: Int,
            notifyStatus: Int,
            attributeName: String?,
            attributeValue: Any?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "onSubAttrsCb1: path:${
                    attributePathNode?.contentToString()
                }--name:$attributeName--value:$attributeValue--ack:${status}-"
            )
            // Unlike onSetAttrsCb, this passes the name and the value text; a null value arrives
            // as the string "null" through Kotlin's toString.
            if (isAdded) {
                requireActivity().runOnUiThread {
                    for (back in CfDeviceHelper.deviceControlSetValueCallBackList) {
                        back.onSetAttrsCb(
                            status,
                            vid,
                            pid,
                            chId,
                            attributePathNode,
                            attributeName,
                            attributeValue.toString()
                        )
                    }
                }
            }
        }

        override fun getSinglePathByAttrNameCB(
            vid: Int,
            pid: Int,
            chId: Int,
            status: Int,
            attributePathNode: ByteArray?,
            attributeName: String?,
            attributeValue: Any?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "getSinglePathByAttrNameCB: vid:$vid--pid:$pid--chid$chId--ack$status--attrName$attributeName--value$attributeValue"
            )
        }

        override fun onSubAttrsCb2(vid: Int, pid: Int, chId: Int, result: Int) {
            LogUtil.d(
                "InteractiveConnection",
                "onSubAttrsCb2: vid:$vid--pid:$pid--chid$chId--订阅:$result"
            )
        }

        override fun onSNCodeWriteCallBack(
            vid: Int,
            pid: Int,
            chId: Int,
            status: Int,
            sn: String?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "onSNCodeWriteCallBack: vid:$vid--pid:$pid--chid$chId--写入SN:$status"
            )
        }

        override fun customWriteCommandCallBack(
            vid: Int,
            pid: Int,
            chId: Int,
            ack: Int,
            msgId: CustomMsgId?,
            vararg args: Byte
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "customWriteCommandCallBack: CustomMsgId= $msgId ${args.contentToString()}"
            )
        }

        override fun customWriteCommandSubAttrs(
            vid: Int,
            pid: Int,
            chId: Int,
            msgId: CustomMsgId?,
            vararg args: Byte
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "customWriteCommandSubAttrs: CustomMsgId= $msgId ${args.contentToString()}"
            )
        }

        // Acts only for vid 0x0001 and pid 0x0062. Inside the UI block, attribute 0x0001 refreshes
        // the upgrade overlay and power display while the fragment is visible. Every message of
        // the pair is then forwarded with its first value byte. After that, the earphone counts
        // decide whether the one-time online step runs.
        override fun customWriteBoyaCommandCallBack(
            vid: Int,
            pid: Int,
            chId: Int,
            attrId: Int,
            msgId: Int,
            ack: Int,
            type: Int,
            updateType: Int,
            value: ByteArray,
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "CallControlFragment customWriteBoyaCommandCallBack attrId = $attrId msgId = $msgId ack = $ack type = $type updateType = $updateType value = ${
                    MeshParserUtils.bytesToHex(value, false)
                }"
            )
            @Suppress("LocalVariableName") val PID = 0x0062
            @Suppress("LocalVariableName") val VID = 0x0001
            if (vid == VID && pid == PID) {
                if (isAdded && !isDetached) {
                    requireActivity().runOnUiThread {
                        //msgID = 1  , downUpFlag = 1，是基座校验数据返回，需要更新界面的网络和电池信息
                        if (isAdded && !isDetached && attrId == 0x0001) {
                            val device = WiTalk9BaseDeviceUtils.getDevice()
                            if (null != device && isVisible) {
                                // Upgrade type 0 with base state 1, 3 or 4 shows the base-upgrade
                                // wait. Type 1..0x11 with earphone state 1 or 2 shows the
                                // earphone wait. Anything else dismisses the overlay, so every
                                // such message re-evaluates it.
                                if (device.mUpgradeType == 0u &&
                                    (device.mBaseUpgradeState == 1u ||
                                            device.mBaseUpgradeState == 3u ||
                                            device.mBaseUpgradeState == 4u)
                                ) {
                                    (requireActivity() as BaseVMActivity).showFullLoading(
                                        content = mTextContext.getString(R.string.tip_wait_base_upgrade)
                                    )
                                } else if (device.mUpgradeType.toInt() in 1..0x11 &&
                                    (device.mEarphoneUpgradeState == 1u ||
                                            device.mEarphoneUpgradeState == 2u)
                                ) {
                                    (requireActivity() as BaseVMActivity).showFullLoading(
                                        content = mTextContext.getString(R.string.tip_wait_earphone_upgrade)
                                    )
                                } else {
                                    (requireActivity() as BaseVMActivity).dismissFullLoading()
                                }
                                // Power type 1 shows the DC icon. INVISIBLE hides the voltage but
                                // keeps its space in the layout.
                                if (device.mPowerType == 0x01u) {
                                    binding.voltageTv.visibility = View.INVISIBLE
                                    binding.ivPower.setImageResource(R.drawable.ic_main_device_power_dc)
                                } else {
                                    binding.voltageTv.visibility = View.VISIBLE
                                    binding.ivPower.setImageResource(
                                        getMainDeviceBatteryIconId(
                                            device.mBatteryLevel.toInt()
                                        )
                                    )
                                }

                                // The raw voltage is in tenths of a volt: 74 becomes 74 × 0.1f,
                                // shown as "7.4V", and 0 is shown as "0V".
                                if (device.mBatteryVoltage == 0u) {
                                    binding.voltageTv.text =
                                        "${device.mBatteryVoltage}V"
                                } else {
                                    binding.voltageTv.text =
                                        "${(device.mBatteryVoltage.toInt() * 0.1f)}V"
                                }
                            }
                        }

                        // getOrElse gives the first value byte, or 0 when the value array is
                        // empty.
                        WiTalk9BaseDataManagerUtils.onCommandCallBack(
                            vid,
                            pid,
                            chId,
                            attrId,
                            msgId,
                            ack,
                            type,
                            updateType,
                            value.getOrElse(0) { 0 })
                    }
                }
                // This runs on the callback thread, not in the UI block above. With 3 paired and 3
                // connected earphones, or with 0 paired, the check passes.
                val device = WiTalk9BaseDeviceUtils.getDevice()
                if (null != device) {
                    val connectedEarphoneCount = getConnectedEarphoneCount(device)
                    val pairedEarphoneCount = device.mPairedEarphoneCount
                    if (connectedEarphoneCount >= pairedEarphoneCount.toInt()) {
                        launch(Dispatchers.IO) {
                            // The test-and-set under the lock lets only one coroutine see first as
                            // true per connection, so dealWithDeviceOnline runs once until
                            // deviceConnectedRefresh clears the flag.
                            val isFirst = synchronized(mBleDataLock) {
                                val first = !mIsSetDectRf
                                mIsSetDectRf = true
                                first
                            }
                            if (isFirst) {
                                withContext(Dispatchers.Main) {
                                    dealWithDeviceOnline()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Uses the same vid/pid filter as the command callback and hands the missing-attribute
        // report to the data manager on the UI thread. msgId must be non-null for the !! to pass.
        override fun customAttrsNotExistCallBack(
            vid: Int,
            pid: Int,
            chId: Int,
            ack: Int,
            msgId: CustomMsgId?
        ) {
            LogUtil.d(
                "InteractiveConnection",
                "CallControlFragment customAttrsNotExistCallBack  msgId = $msgId ack = $ack"
            )
            @Suppress("LocalVariableName") val PID = 0x0062
            @Suppress("LocalVariableName") val VID = 0x0001
            if (vid == VID && pid == PID) {
                requireActivity().runOnUiThread {
                    WiTalk9BaseDataManagerUtils.customAttrsNotExistCallBack(
                        vid,
                        pid,
                        chId,
                        ack,
                        msgId!!
                    )
                }
            }
        }
    }

    /**
     * Every message first goes to WiTalk9BaseDataManagerUtils, then the event code picks what the
     * grid shows. Work runs under mBleDataLock, the same lock that guards mIsSetDectRf.
     */
    private val mPrivateMsgResponseListener =
        CFDLinkNativeJni.OnWiTalk9BasePrivateMsgResponseListener { eventCode, msg ->
            if (isAdded) {
                // 使用requireActivity().runOnUiThread确保在UI线程执行，添加异常保护
                requireActivity().runOnUiThread {
                    synchronized(mBleDataLock) {
                        try {
                            WiTalk9BaseDataManagerUtils.onReceivePrivateMsg(eventCode, msg)
                            when (eventCode) {
                                // Hands the grouping and channel-number data to the adapter, which
                                // applies it on its own.
                                37129 -> {
                                    mEarphoneInfoListAdapter.setGroupStyleAndChannelNumber(
                                        msg.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean
                                    )
                                }

                                37121 -> {
                                    // Attributes fill slots from 0 upward. A list longer than 16
                                    // throws IndexOutOfBoundsException, which the catch below
                                    // logs; the slots already written keep their new values, but
                                    // updateData is skipped.
                                    if (mEarphoneInfoDataList.size == 16) {
                                        var index = 0
                                        for (attribute in msg.mEarphonePrivateMessage.mEarphoneAttributeList) {
                                            mEarphoneInfoDataList[index++].mInfo = attribute
                                        }
                                        mEarphoneInfoListAdapter.updateData(mEarphoneInfoDataList)
                                    }
                                }

                                37123 -> {
                                    if (mEarphoneInfoDataList.size == 16) {
                                        var index = 0
                                        // Zero bytes are removed anywhere in each name, not only
                                        // at the end, before UTF-8 decoding; for example, bytes 41
                                        // 42 00 00 (hex) become "AB". These names fill slots 0
                                        // upward.
                                        for (byte in msg.mEarphonePrivateMessage.mOneToEightEarphoneNameList) {
                                            mEarphoneInfoDataList[index++].mName =
                                                byte.filter { it != 0.toByte() }
                                                    .toByteArray().toString(charset = Charsets.UTF_8)
                                        }
                                        mEarphoneInfoListAdapter.updateData(mEarphoneInfoDataList)
                                    }
                                }

                                37125 -> {
                                    if (mEarphoneInfoDataList.size == 16) {
                                        // These names fill slots 8 upward, so more than eight
                                        // entries overflow the sixteen slots and end in the catch.
                                        var index = 8
                                        for (byte in msg.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList) {
                                            mEarphoneInfoDataList[index++].mName =
                                                byte.filter { it != 0.toByte() }
                                                    .toByteArray().toString(charset = Charsets.UTF_8)
                                        }
                                        mEarphoneInfoListAdapter.updateData(mEarphoneInfoDataList)
                                    }
                                }

                                37127 -> {
                                    // Builds the role-group names with the same zero-stripping and
                                    // replaces the adapter's list as a whole. No size check
                                    // applies here.
                                    val roleGroupNameList = ArrayList<String>()
                                    for (byte in msg.mEarphonePrivateMessage.mNewRoleGroupNameList) {
                                        roleGroupNameList.add(
                                            byte.filter { it != 0.toByte() }
                                                .toByteArray().toString(charset = Charsets.UTF_8)
                                        )
                                    }
                                    mEarphoneInfoListAdapter.setNewRoleGroupNameList(
                                        roleGroupNameList
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // 捕获可能的异常，防止BLE处理出错导致应用崩溃
                            LogUtil.e("BLE崩溃防护", "BLE消息处理异常: ${e.message}")
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * Declared after the listeners that use it; they only read it when called, after construction
     * has finished.
     */
    private val mBleDataLock = Object()

    /**
     * Levels 0 to 5 select the matching icon; any other value, such as 7 or -1, shows the
     * empty-battery icon.
     */
    private fun getMainDeviceBatteryIconId(level: Int): Int {
        return when (level) {
            0 -> {
                R.drawable.ic_main_device_battery_0
            }

            1 -> {
                R.drawable.ic_main_device_battery_1
            }

            2 -> {
                R.drawable.ic_main_device_battery_2
            }

            3 -> {
                R.drawable.ic_main_device_battery_3
            }

            4 -> {
                R.drawable.ic_main_device_battery_4
            }

            5 -> {
                R.drawable.ic_main_device_battery_5
            }

            else -> {
                R.drawable.ic_main_device_battery_0
            }
        }
    }

    /**
     * While a Bluetooth device is connected, only the first ready=true per connection marks both
     * flags and refreshes the card; ready=false changes nothing. With no connected device, any
     * callback shows the offline state.
     */
    private fun doOnAllDeviceAttributeReady(isReady: Boolean) {
        if (SoakBle.getInstance().connectBluetoothDevice != null) {
            if (isReady && !CfDeviceHelper.allDeviceAttributeReady) {
                CfDeviceHelper.allDeviceAttributeReady = true
                CfDeviceHelper.allDeviceAttributeReadyBleComplete = true
                refreshDeviceInfo()
            }
        } else {
            dealWithDeviceOffline()
        }
    }

    /**
     * Clears the one-time online flag for the new connection, stores the device off the UI thread,
     * then switches the dialog to loading data.
     */
    internal fun deviceConnectedRefresh(
        vid: Int,
        pid: Int,
        chId: Int,
        cfDeviceParam: CFDLinkDevice
    ) {
        LogUtil.d("InteractiveConnection", "deviceConnectedRefresh: ")
        mIsSetDectRf = false
        // 使用协程在IO线程处理数据
        launch(Dispatchers.IO) {
            CfDeviceHelper.device = cfDeviceParam
            withContext(Dispatchers.Main) {
                mCurrentState = STATE_LOADING_DATA
                // Releases the connect wait early. Its timeout task still runs, but the state is
                // already LOADING_DATA, so that branch leaves the dialog for the loading text.
                mFullScreenTransparentCountDownLatch.countDown()
                showInitializingAndHideWhenTimeOut()
            }
            // Asks the Base for its attributes and earphone data, then shows it online.
            com.garneren.eco.fragment.deviceConnectedRefresh(this@CallControlFragment, this, vid, pid, chId, cfDeviceParam)
        }
    }


    /**
     * The ids are not used; the defaults let callers ask for the offline view without them.
     */
    fun deviceOfflineRefresh(
        vid: Int? = null,
        pid: Int? = null,
        chId: Int? = null
    ) {
        LogUtil.d("InteractiveConnection", "deviceOfflineRefresh: ")
        if (isAdded) {
            // View changes must happen on the UI thread, so this posts to it, and only while the
            // fragment is attached.
            requireActivity().runOnUiThread {
                // 设备离线时更新UI状态
                dealWithDeviceOffline()
            }
        }
    }


    /**
     * Does nothing unless the held device is a WiTalk9BaseCompactAttributesBean, the type that
     * carries the fields updateUI reads.
     */
    internal fun refreshDeviceInfo() {
        val device = CfDeviceHelper.device
        if (device is WiTalk9BaseCompactAttributesBean) {
            showDataUi(true)
            updateUI(device, true)
        }
    }

    /**
     * Does nothing when deviceOnline is false. Live name, master flag, IP and roaming are written
     * back to SystemWiTalk9BaseSetting, so initUiData shows them the next time the screen opens
     * without a connection.
     */
    private fun updateUI(
        device: WiTalk9BaseCompactAttributesBean,
        deviceOnline: Boolean
    ) {
        if (deviceOnline) {
            binding.mainIconIv.setImageResource(R.drawable.ic_main_device_online)
            binding.deviceNameTv.text = getDeviceAliasName(device as CFDLinkDevice)
            SystemWiTalk9BaseSetting.wiTalkBaseDeviceName = getDeviceAliasName(device)
            if (device.mPowerType == 0x01u) {
                binding.voltageTv.visibility = View.INVISIBLE
                binding.ivPower.setImageResource(R.drawable.ic_main_device_power_dc)
            } else {
                binding.voltageTv.visibility = View.VISIBLE
                binding.ivPower.setImageResource(getMainDeviceBatteryIconId(device.mBatteryLevel.toInt()))
            }
            if (device.mBatteryVoltage == 0u) {
                binding.voltageTv.text =
                    "${device.mBatteryVoltage}V"
            } else {
                binding.voltageTv.text = "${(device.mBatteryVoltage.toInt() * 0.1f)}V"
            }
            // A value of 0 marks the base as master; any other value shows it as slave.
            if (device.mIsSlaveDevice == 0x00u) {
                binding.mainOrSlaveStateTv.text =
                    mTextContext.getString(R.string.main_device) + " " + device.mMasterAndSlaveIp
            } else {
                binding.mainOrSlaveStateTv.text =
                    mTextContext.getString(R.string.slave_device) + " " + device.mMasterAndSlaveIp
            }

            SystemWiTalk9BaseSetting.wiTalkBaseDeviceIsMaster =
                device.mIsSlaveDevice == 0x00u
            SystemWiTalk9BaseSetting.wiTalkBaseDeviceIp = device.mMasterAndSlaveIp

            if (device.mRoamingSate == 0u) {
                binding.roamingTv.text =
                    mTextContext.getString(R.string.not_roaming)
            } else {
                binding.roamingTv.text =
                    mTextContext.getString(R.string.roaming)
            }

            SystemWiTalk9BaseSetting.wiTalkBaseDeviceIsRoaming =
                device.mRoamingSate == 1u
            mEarphoneInfoListAdapter.setOnline(true)
        }
    }


    /**
     * Restores the online colours and enables the operation dialog's first button. It then sends a
     * frequency request off the UI thread, using the saved country code or, if none is saved, the
     * first code that getCountryCode returns. An empty first code sends nothing.
     */
    internal fun dealWithDeviceOnline() {
        val color1 = mTextContext.resources.getColor(R.color.white, null)
        val color2 = mTextContext.resources.getColor(R.color.gray_88, null)
        binding.voltageTv.setTextColor(color1)
        binding.deviceNameTv.setTextColor(color1)
        binding.mainOrSlaveStateTv.setTextColor(color2)
        binding.roamingTv.setTextColor(color2)
        binding.deviceOffLineIv.visibility = View.GONE

        mBottomSettingDialog?.setFirstButtonEnable(true)

        launch(Dispatchers.IO) {
            val countryCode = SystemSetting.countryCode
            val currentConnectingDevice = WiTalk9BaseDeviceUtils.getDevice()
            if (null != currentConnectingDevice) {
                if (countryCode.isNotEmpty()) {
                    frequencyReq(
                        requireActivity(),
                        countryCode,
                        currentConnectingDevice.mDectRfFrequency.toInt().toString(),
                        currentConnectingDevice
                    )
                } else {
                    CommonUtils.getCountryCode(
                        requireActivity(),
                        SystemSetting.language
                    ) { list ->
                        if (list[0].isNotEmpty()) {
                            frequencyReq(
                                requireActivity(),
                                list[0],
                                currentConnectingDevice.mDectRfFrequency.toInt().toString(),
                                currentConnectingDevice
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Greys the card, shows the saved name, marks the grid offline and shows the offline battery
     * icon. It then posts WITALK_9_BASE_DEVICE_OFF_LINE with an empty payload across processes for
     * other screens.
     */
    private fun dealWithDeviceOffline() {
        val color1 = mTextContext.resources.getColor(R.color.color_6f6f6f, null)
        binding.mainIconIv.setImageResource(R.drawable.ic_main_device_offline)
        binding.voltageTv.setTextColor(color1)
        binding.deviceNameTv.setTextColor(color1)
        binding.mainOrSlaveStateTv.setTextColor(color1)
        binding.roamingTv.setTextColor(color1)
        binding.deviceOffLineIv.visibility = View.VISIBLE
        binding.deviceNameTv.text = SystemWiTalk9BaseSetting.wiTalkBaseDeviceName
        mEarphoneInfoListAdapter.setOnline(false)
        binding.ivPower
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    mTextContext.resources,
                    R.drawable.ic_main_device_battery_offline,
                    null
                )
            )
        LogUtil.e("InteractiveConnection", "post WITALK_9_BASE_DEVICE_OFF_LINE")
        LiveEventBus.get<String>("WITALK_9_BASE_DEVICE_OFF_LINE").postAcrossProcess("")
    }


    /**
     * Builds a new dialog on each call and replaces the field. The first button is enabled only
     * when a device was passed in.
     */
    private fun showOperationDialog(device: CFDLinkDevice?) {
        mBottomSettingDialog = BottomSettingTwoMenuDialog(
            mTextContext, BottomSettingAction(device, this)
        )
        mBottomSettingDialog?.show()
        mBottomSettingDialog?.setFirstButtonEnable(device != null)
    }

    /**
     * Creates the shared dialog on first use and afterwards only changes its text, so a dialog
     * that is already showing switches text without opening twice.
     */
    private fun showConnectingDeviceTipDialog() {
        LogUtil.e(
            "InteractiveConnection",
            "showConnectingDeviceTipDialog mConnectingDeviceTipDialog!!.isShowing = ${mFullScreenTransparentLoadingDialog?.isShowing}" +
                    " mIsConnectingDevice = $mIsConnectingDevice"
        )
        if (isAdded && !isDetached) {
            if (null == mFullScreenTransparentLoadingDialog) {
                mFullScreenTransparentLoadingDialog =
                    FullScreenTransparentLoadingDialog(
                        mTextContext,
                        content = mTextContext.getString(R.string.connecting_bluetooth)
                    )
            } else {
                mFullScreenTransparentLoadingDialog!!.setContent(mTextContext.getString(R.string.connecting_bluetooth))
            }
            if (!mFullScreenTransparentLoadingDialog!!.isShowing) {
                mFullScreenTransparentLoadingDialog!!.show()
            }
        }
    }

    /**
     * Same as the connecting dialog, but with the loading-data text.
     */
    private fun showInitializingTipDialog() {
        if (isAdded && !isDetached) {
            if (null == mFullScreenTransparentLoadingDialog) {
                mFullScreenTransparentLoadingDialog =
                    FullScreenTransparentLoadingDialog(
                        mTextContext,
                        content = mTextContext.getString(R.string.loading_data)
                    )
            } else {
                mFullScreenTransparentLoadingDialog!!.setContent(mTextContext.getString(R.string.loading_data))
            }
            if (!mFullScreenTransparentLoadingDialog!!.isShowing) {
                mFullScreenTransparentLoadingDialog!!.show()
            }
        }
    }

    /**
     * 显示正在连接设备的窗口，并且在规定的时间后，设备还没有把连接设备的
     * 状态改变，就隐藏窗口。
     */
    private fun showConnectingDeviceAndHideWhenTimeOut(delayTime: Long = 60L) {
        LogUtil.w("InteractiveConnection", "showConnectingDeviceAndHideWhenTimeOut")
        showConnectingDeviceTipDialog()
        // Always replaces the latch. A waiter armed earlier keeps its old latch and simply times
        // out on its own.
        mFullScreenTransparentCountDownLatch = CountDownLatch(1)
        launch(Dispatchers.IO) {
            // Waits up to 60 seconds by default, or less if deviceConnectedRefresh counts down.
            // For example, a base that connects after 5 seconds ends this wait at 5 seconds with
            // the state already LOADING_DATA.
            mFullScreenTransparentCountDownLatch.await(
                delayTime,
                TimeUnit.SECONDS
            )
            launch(Dispatchers.Main) {
                // Ends the connect wait: clears mIsConnectingDevice and tells of a failed connect.
                ConnectingTimeoutTask(this@CallControlFragment)()
                // Only a wait that is still connecting resets the state and closes the dialog, so
                // a dialog already showing loading data stays up.
                if (mCurrentState == STATE_CONNECTING_BLE) {
                    mCurrentState = STATE_NORMAL
                    mFullScreenTransparentLoadingDialog?.dismiss()
                }
            }
        }
    }

    /**
     * 显示正在初始化，倒数N秒后取消
     */
    internal fun showInitializingAndHideWhenTimeOut(delayTimeMills: Long = 15L) {
        // Does nothing unless the fragment is attached and visible, so a connect that finishes
        // off-screen shows no loading wait.
        if (isAdded && !isDetached && isVisible) {
            showInitializingTipDialog()
            LogUtil.w(
                "InteractiveConnection",
                "showInitializingAndHideWhenTimeOut mInitializingTipCountDownLatch.count"
            )
            // Arms a new timer only when none is pending. After deviceConnectedRefresh counts the
            // connect latch down to 0, a new 15-second wait starts here.
            if (mFullScreenTransparentCountDownLatch.count.toInt() == 0) {
                mFullScreenTransparentCountDownLatch = CountDownLatch(1)
                launch(Dispatchers.IO) {
                    mFullScreenTransparentCountDownLatch.await(
                        delayTimeMills,
                        TimeUnit.SECONDS
                    )
                    launch(Dispatchers.Main) {
                        // Tells of data that did not load in time.
                        InitializingTimeoutTask(this@CallControlFragment)()
                        if (mCurrentState == STATE_LOADING_DATA) {
                            mCurrentState = STATE_NORMAL
                        }
                        // The dialog is closed after the wait whatever the state, unlike the
                        // connect timeout.
                        mFullScreenTransparentLoadingDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Sends a request only while attached, with a held device and a non-empty first country code.
     */
    override fun onLocationNotify(countryArrays: Array<String>) {
        val currentConnectingDevice = WiTalk9BaseDeviceUtils.getDevice()
        if (isAdded && !isDetached && null != currentConnectingDevice) {
            if (countryArrays[0].isNotEmpty()) {
                frequencyReq(
                    requireActivity(),
                    countryArrays[0],
                    currentConnectingDevice.mDectRfFrequency.toInt().toString(),
                    currentConnectingDevice
                )
            }
        }
    }

    /**
     * Maps the saved language to a request code: "zh" gives "1", "ru" gives "3", and anything else
     * gives "2". The call is queued asynchronously, and FrequencyReqCallback handles the reply
     * with this fragment and device.
     */
    internal fun frequencyReq(
        context: Activity,
        countryCode: String,
        frequencyNum: String,
        device: WiTalk9BaseCompactAttributesBean
    ) {
        val language = when (SystemSetting.language) {
            "zh" -> {
                "1"
            }

            "ru" -> {
                "3"
            }

            else -> {
                "2"
            }
        }
        val frequencyRequest =
            FrequencyRequest(countryCode, language, frequencyNum)
        AppRetrofit.productMSGRequest.getWiTalkFrequency(
            AccountConstant.APP_SIGN,
            frequencyRequest
        )
            .enqueue(FrequencyReqCallback(context, device, this))
    }

    /**
     * Counts the attributes whose connected state is 1; for example, states 1, 0 and 1 give 2.
     */
    internal fun getConnectedEarphoneCount(device: WiTalk9BaseCompactAttributesBean): Int {
        var count = 0
        for (attribute in device.mEarphonePrivateMessage.mEarphoneAttributeList) {
            if (attribute.mConnectedState == 1u) {
                count++
            }
        }
        return count
    }

    /**
     * States of the connect flow: idle, waiting for the Bluetooth connect, and loading device
     * data.
     */
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_CONNECTING_BLE = 1
        const val STATE_LOADING_DATA = 2
    }
}
