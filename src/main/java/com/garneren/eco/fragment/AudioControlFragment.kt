/*
 * Runs the audio control screen. It starts the Bluetooth and device managers and the message
 * queue, registers for location updates, and keeps two child grids (all devices and work groups)
 * in one container, showing one and hiding the other according to mCurrentPageType. initData runs
 * the setup in a fixed order, and onDestroyView undoes it through doTurnToCallControl. Every
 * location result, whether from the listener, from stored settings or from
 * CommonUtils.getCountryCode, ends in parseCountryUI, which updates the location badge and may
 * store the country and fetch frequencies again. LiveEventBus events start and stop background BLE
 * scans, reload groups, change language and refresh the user UI on MainActivity, with shared state
 * held in SaraSystemK9DeviceManager.systemDeviceList and BleConnectManager.scanBleCache.
 */
package com.garneren.eco.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.ExtendedBleDevice
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.DBUtils.product.LocationCityBeanDBUtils
import com.valvolia.storagedb.bean.productbean.LocationCityBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.ui.fragment.GridWorkGroupFragment
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.SystemUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.mitedex.commonres.ui.view.SwitchControlTypePopWindow
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import com.garneren.eco.MainActivity
import com.garneren.eco.databinding.FragmentAudioControlBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements the location listener so that initAudioControl can register this instance and
 * doTurnToCallControl can remove it again.
 */
class AudioControlFragment : BaseVMFragment<FragmentAudioControlBinding>(com.garneren.eco.R.layout.fragment_audio_control), SaraSystemLocationManager.OnLocationListener {

    /**
     * Context for toasts, the popup and labels. initView sets it to the fragment context, and
     * onChangeLanguage replaces it with a configuration context for the chosen locale, so strings
     * read through it follow the in-app language. As a lateinit, reading it before initView runs
     * throws.
     */
    private lateinit var mTextContext: Context
    /**
     * Selects the shown child grid; holds one of the two PAGE_TYPE constants and is read by
     * switchFragment, changedBtnState and the ivSet click.
     */
    private var mCurrentPageType = PAGE_TYPE_DEVICE_LIST

    companion object {
        /**
         * Tags under which both children are added once, then found again with findFragmentByTag
         * in switchFragment, the click handlers, UPDATE_GROUP_LIST and refreshGroupFragment.
         */
        const val TAG_ALL_DEVICE = "gridAllDeviceFragment"
        const val TAG_GROUP = "groupFragment"
        const val PAGE_TYPE_DEVICE_LIST = 0
        const val PAGE_TYPE_DEVICE_GROUP = 1
    }

    override fun initView() {
        mTextContext = requireContext()
    }


    /**
     * initAudioControl already calls switchFragment, which adds both children; the later
     * switchPage finds them by tag, only toggles visibility and also syncs the tab highlights.
     * Listeners are wired before the background city seeding and the frequency request start.
     */
    override fun initData() {
        initAudioControl()
        initListener()
        initEventBus()
        parseCityDb()
        mCurrentPageType = PAGE_TYPE_DEVICE_LIST
        switchPage()
        getFrequencyFromCloud()
    }

    override fun startObserve() = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // TAG is set here so that the lifecycle logs that follow carry this fragment's name.
        TAG = "AudioControlFragment"
        LogUtil.d("MainFragment", "$TAG onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("MainFragment", "$TAG onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.d("MainFragment", "$TAG onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("MainFragment", "$TAG onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("MainFragment", "$TAG onResume")
        // Runs on every resume, so the location badge refreshes after returning from the screens
        // opened by the click handlers.
        getLocationCountry()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.d("MainFragment", "$TAG onStop")
    }

    /**
     * Undoes initAudioControl: the scan stops before devices are disconnected and BLE is
     * destroyed. The three flags are cleared so the guard in startScanNoProvisionBle can pass once
     * setup runs again. The location listener is removed because parseCountryUI writes to the view
     * binding.
     */
    private fun doTurnToCallControl() {
        BleConnectManager.stopScan() //停止蓝牙扫描
        BleConnectManager.disconnectAllDevice() //断开所有设备
        BleConnectManager.destroyBle()  //销毁蓝牙
        BleConnectManager.isConnecting = false   //蓝牙处于连接中为true
        BleConnectManager.isProvisioning = false   //蓝牙处于配网中为true
        BleConnectManager.isUpdating = false   //蓝牙是否升级中
        BleMessageManager2.stopMessageTask()    //停止蓝牙消息队列
        SaraSystemK9DeviceManager.onDestroyListener()   //注销监听的设备
        SaraSystemLocationManager.removeLocationListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("MainFragment", "$TAG onDestroyView")
        // Teardown is tied to the view, matching setup in initData, so it runs when the view goes
        // away even if the fragment instance is kept.
        doTurnToCallControl()
    }

    private fun initAudioControl() {
        // BLE is initialised with the application object, so the manager does not hold this
        // fragment's activity.
        BleConnectManager.init(requireActivity().application)
        SaraSystemK9DeviceManager.initManager()
        BleMessageManager2.startMessageQueue()
        SaraSystemLocationManager.registerLocationListener(this)
        // Adds both child grids on the first run; the page type is still its initial value here.
        switchFragment()
    }

    private fun initListener() {
        // Any selection in the popup calls MainActivity.switchFragment, whatever the position. The
        // safe cast makes this a no-op under another host activity.
        binding.switchCallControlTv.setOnClickListener {
            val switchControlTypePopWindow = SwitchControlTypePopWindow(mTextContext, 0)
            switchControlTypePopWindow.setSelectListener(object : SwitchControlTypePopWindow.OnSelectListener {
                override fun onSelectResult(position: Int) {
                    (activity as? MainActivity)?.switchFragment()
                }
            })
            switchControlTypePopWindow.setWidth(mTextContext)
            switchControlTypePopWindow.showAsDropDown(it, UIUtils.dp2px(requireActivity(), 0f).toInt(), UIUtils.dp2px(requireActivity(), 10f).toInt(), 0)
        }

        // Requires MainActivity as host; the hard cast throws otherwise.
        binding.ivDrawlayout.setOnClickListener {
            (activity as MainActivity).openDrawer()
        }

        binding.llAllDevice.setOnClickListener {
            mCurrentPageType = PAGE_TYPE_DEVICE_LIST
            switchPage()
        }

        binding.llDeviceGroup.setOnClickListener {
            mCurrentPageType = PAGE_TYPE_DEVICE_GROUP
            switchPage()
        }

        // Counts only devices that are online and not marked as Bluetooth-reset. If none qualify,
        // a disconnect toast is shown. Among those that qualify, only mesh Rx/Tx devices are
        // checked with isSameCountryOrDefault. If all of them pass, a toast says all are active;
        // otherwise the frequency selector opens. Example: one online mesh Rx device whose check
        // fails leads to navigation.
        binding.llLocation.setOnClickListener {
            var allHasAcitive = true
            var isEmpty = true
            // An empty list leaves isEmpty true, so the disconnect toast is shown.
            if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                for (sysDevu in SaraSystemK9DeviceManager.systemDeviceList) {
                    if (sysDevu.isOnLine && !sysDevu.isBlueToothReset) {
                        isEmpty = false
                        if (sysDevu is SysMeshRxDevice || sysDevu is SysMeshTxDevice) {
                            if (!sysDevu.isSameCountryOrDefault(sysDevu))
                                allHasAcitive = false
                        }
                    }
                }
            }
            if (isEmpty)
                Toast.makeText(mTextContext, getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
            else if (allHasAcitive)
                Toast.makeText(mTextContext, mTextContext.getString(R.string.common_all_device_has_active), Toast.LENGTH_SHORT).show()
            else {
                val bundle = Bundle().apply {
                    putInt("EVENT_SELECTED_TYPE", 0)
                }
                ARouter.getInstance().build("/systemk9/FrequencySelectActivity").withBundle("bundle", bundle).navigation()
            }
        }

        binding.ivSet.setOnClickListener {
            if (mCurrentPageType == PAGE_TYPE_DEVICE_GROUP) {
                // The group manager is opened with request code 124 through the activity, not
                // through this fragment.
                ARouter.getInstance().build("/systemk9/GroupDeviceManagerActivity").navigation(requireActivity(), 124)
            } else {
                val gridDeviceFragment = childFragmentManager.findFragmentByTag(TAG_ALL_DEVICE)
                if (gridDeviceFragment is GridAllDeviceFragment)
                    // On the device page, opens the bulk-control menu only if the all-device grid
                    // exists.
                    gridDeviceFragment.showControlAllDeviceMenu()
            }
        }

        binding.ivAdd.setOnClickListener {
            val gridDeviceFragment = childFragmentManager.findFragmentByTag(TAG_ALL_DEVICE)
            if (gridDeviceFragment is GridAllDeviceFragment)
                // Marks the grid as going to provisioning before the provisioning screen opens
                // with the service flag set to false.
                gridDeviceFragment.setIsGoToProvisioning(true)
            ARouter.getInstance().build("/cfDevice/connect/BleDeviceProvisioningActivity").withBoolean("EXTRA_DATA_PROVISIONING_SERVICE", false).navigation()
        }

        binding.ivWorkPlatform.setOnClickListener {
            ARouter.getInstance().build("/systemk9/SystemPlatformActivity").navigation()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so delivery stops with the view, at the same
     * point where doTurnToCallControl tears down BLE.
     */
    private fun initEventBus() {
        LiveEventBus.get<String>("BLE_OFFLINE_MAC_LIST", String::class.java).observe(
                viewLifecycleOwner,
                Observer {
                    // Acts only on a non-empty payload while the scan cache is non-empty and
                    // Bluetooth is enabled. Each known device's cached scan entry then gets
                    // onlineState 1 if the device is online and 0 if not. Example: an online
                    // device whose MAC is cached gets onlineState 1.
                    if (!it.isNullOrEmpty() && BleConnectManager.scanBleCache.isNotEmpty() && BleConnectManager.isBleEnable()) {
                        val macOffArray = it.split(",")  //离线的蓝牙mac
                        Log.d(TAG, "macOffArray=$macOffArray")
                        for (systemDevice in SaraSystemK9DeviceManager.systemDeviceList) {
                            val mac = systemDevice.mac
                            if (BleConnectManager.scanBleCache.containsKey(mac)) {
                                BleConnectManager.scanBleCache.get(mac)?.onlineState = if (systemDevice.isOnLine) 1 else 0
                            }
                            Log.d(TAG, "BLE_OFFLINE_MAC_LIST mac=" + systemDevice.mac + ",isOnLine=" + systemDevice.isOnLine + ",onlineState=" + BleConnectManager.scanBleCache.get(mac)?.onlineState + ',')
                        }
                    }
                }
        )

        // The payload is ignored; startScanNoProvisionBle decides from its own guard whether a
        // scan starts.
        LiveEventBus.get<String>("MESH_START_OTHER_SCAN", String::class.java).observe(viewLifecycleOwner,
                Observer {
                    LogUtil.d("Corvin", "startScanNoProvisionBle MESH_START_OTHER_SCAN")
                    startScanNoProvisionBle()
                }
        )

        LiveEventBus.get<String>("MESH_STOP_OTHER_SCAN", String::class.java).observe(viewLifecycleOwner,
                Observer {
                    BleConnectManager.stopScan()
                    Log.d(TAG, "....MESH_STOP_OTHER_SCAN...")
                }
        )

        // Reloads the group grid from the database only if it has been added under TAG_GROUP.
        LiveEventBus.get<String>("UPDATE_GROUP_LIST", String::class.java).observe(viewLifecycleOwner,
                Observer {
                    val groupFragment = childFragmentManager.findFragmentByTag(TAG_GROUP)
                    if (groupFragment is GridWorkGroupFragment) {
                        groupFragment.initDBData()
                    }
                }
        )
        // The payload is the language code handled by onChangeLanguage.
        LiveEventBus.get<String>("CHANGE_LANGUAGE", String::class.java).observe(viewLifecycleOwner,
                Observer {
                    Log.d("CHANGE_LANGUAGE", "AudioControlFragment CHANGE_LANGUAGE==>${it}")
                    onChangeLanguage(it)
                }
        )
        // Sign-out, log-out and user-info updates all rebuild the user UI on the host; each hard
        // cast requires MainActivity.
        LiveEventBus.get<String>("CONSUMER_SIGN_OUT", String::class.java).observe(
                viewLifecycleOwner,
                Observer {
                    (activity as MainActivity).initUserUi()
                }
        )

        LiveEventBus.get<String>("CONSUMER_LOG_OUT", String::class.java).observe(
                viewLifecycleOwner,
                Observer {
                    (activity as MainActivity).initUserUi()
                }
        )

        LiveEventBus.get<String>("UPDATE_USER_INFO", String::class.java).observe(
                viewLifecycleOwner,
                Observer {
                    (activity as MainActivity).initUserUi()
                }
        )

    }


    /**
     * The selected tab is white with its indicator visible. The other tab is gray_59 with its
     * indicator INVISIBLE, so it keeps its layout space and the tabs do not shift.
     */
    private fun changedBtnState() {
        if (mCurrentPageType == PAGE_TYPE_DEVICE_LIST) {
            binding.tvAllDevice.setTextColor(resources.getColor(R.color.white))
            binding.ivAllDevice.visibility = View.VISIBLE
            binding.tvDeviceGroup.setTextColor(resources.getColor(R.color.gray_59))
            binding.ivDeviceGroup.visibility = View.INVISIBLE
        } else {
            binding.tvAllDevice.setTextColor(resources.getColor(R.color.gray_59))
            binding.ivAllDevice.visibility = View.INVISIBLE
            binding.tvDeviceGroup.setTextColor(resources.getColor(R.color.white))
            binding.ivDeviceGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Reuses children found by tag and adds them only when missing, so both stay in
     * fragment_content and switching only shows one and hides the other, keeping their state.
     * commitNowAllowingStateLoss runs synchronously, so later findFragmentByTag calls see the
     * children, and it does not throw after state is saved.
     */
    private fun switchFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        var allDeviceFragment = childFragmentManager.findFragmentByTag(TAG_ALL_DEVICE)
        if (allDeviceFragment == null) {
            allDeviceFragment = GridAllDeviceFragment.newInstance(SysContant.AllDeviceType, null)
            fragmentTransaction.add(com.garneren.eco.R.id.fragment_content, allDeviceFragment, TAG_ALL_DEVICE)
        }

        var groupWorkFragment = childFragmentManager.findFragmentByTag(TAG_GROUP)
        if (groupWorkFragment == null) {
            groupWorkFragment = GridWorkGroupFragment()
            fragmentTransaction.add(com.garneren.eco.R.id.fragment_content, groupWorkFragment, TAG_GROUP)
        }

        if (mCurrentPageType == PAGE_TYPE_DEVICE_LIST)
            fragmentTransaction.show(allDeviceFragment).hide(groupWorkFragment).commitNowAllowingStateLoss()
        else
            fragmentTransaction.show(groupWorkFragment).hide(allDeviceFragment).commitNowAllowingStateLoss()
    }

    /**
     * Tabs first, then the children, both driven by mCurrentPageType, which callers set
     * beforehand.
     */
    private fun switchPage() {
        changedBtnState()
        switchFragment()
    }

    private fun startScanNoProvisionBle() {
        LogUtil.d("Corvin", "startScanNoProvisionBle isConnecting=" + BleConnectManager.isConnecting + ", scanSate=" + BleManager.getInstance().scanSate)
        // A scan starts only when Bluetooth is enabled, no scan is running, and no connection or
        // update is in progress; otherwise the call does nothing.
        if (BleConnectManager.isBleEnable() && BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING && !BleConnectManager.isConnecting && !BleConnectManager.isUpdating) {
            BleConnectManager.scanBleDevice(object : BleConnectManager.BleManagerScanCallback {
                override fun onScanStart(success: Boolean) {
                    Log.d(TAG, "onScanStart new ble");
                }

                override fun onScanSuccess(bleDevice: ExtendedBleDevice) {
                    Log.d(TAG, "onScanSuccess bleDevice:${bleDevice?.deviceMac} ,isConnecting = ${BleConnectManager.isConnecting}");
                    // If a connection began after the scan started, the scan is stopped and the
                    // result is dropped; otherwise the result is checked against the known
                    // devices.
                    if (BleConnectManager.isConnecting) {
                        BleConnectManager.stopScan()
                    } else {
                        bleDevice?.let {
                            checkBluetoothDeviceReset(it)
                        }
                    }
                }

                override fun onScanFinished(num: Int) {
                    Log.d(TAG, "onScanFinished:$num");
                }

            })
        }
    }

    /**
     * Compares one scan result with every known device. Its MAC is normalised by removing colons,
     * e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", to match systemDevice.mac.
     */
    fun checkBluetoothDeviceReset(device: ExtendedBleDevice) {
        Log.d(TAG, "Main provisionedUniCode = ${device.provisionedUniCode},getBleNetUnique=${SystemK9Setting.bleNetUnique},systemDeviceList=${SaraSystemK9DeviceManager.systemDeviceList.size}")
        val bluetoothMac: String = device.deviceMac.replace(":", "").trim();
        // With no known devices there is nothing to match, so the scan stops right away.
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            var resetNum = 0
            var hasConnect = false
            for (sysDevu in SaraSystemK9DeviceManager.systemDeviceList) {
                if (sysDevu.isOnLine && !sysDevu.isBlueToothReset) {
                    hasConnect = true
                }

                // An unprovisioned scan result whose MAC matches a known device marks that device
                // as reset and counts it.
                if (sysDevu.mac == bluetoothMac && !device.isProvisioned) {
                    sysDevu.isBlueToothReset = true
                    resetNum++
                }
                Log.d(TAG, "bluetoothMac=${bluetoothMac}, mac=${sysDevu.mac}")
                Log.d(TAG, "isBlueToothReset=${sysDevu.isBlueToothReset}, isOnLine=${sysDevu.isOnLine}")
                Log.d(TAG, "device.rssi=${device.rssi}, rssi=${sysDevu.rssi}")
                // Only an online, non-reset device with a changed RSSI is updated and announced. A
                // device marked reset earlier in this same iteration is skipped.
                if (sysDevu.mac == bluetoothMac && sysDevu.isOnLine && !sysDevu.isBlueToothReset && device.rssi != sysDevu.rssi) {
                    sysDevu.rssi = device.rssi
                    Log.d(TAG, "device mac=${device.deviceMac}, rssi=${device.rssi}")
                    LiveEventBus.get<String>("BLE_UPDATE_RSSI").postAcrossProcess(sysDevu.mac)
                }

                // Checks the scanned MAC on every iteration, but once it is removed containsKey is
                // false, so at most one removal happens per call, and only for unprovisioned
                // results.
                if (BleConnectManager.scanBleCache.containsKey(bluetoothMac) && !device.isProvisioned) {
                    BleConnectManager.scanBleCache.remove(bluetoothMac)
                    Log.d(BleConnectManager.TAG, "main remove ExtendedBleDevice mac:${bluetoothMac}")
                }
            }
            var uniCodeAreEq = device.provisionedUniCode == SystemK9Setting.bleNetUnique
            LogUtil.d(TAG, "Main bluetoothMac=${bluetoothMac}, isConnecting = ${BleConnectManager.isConnecting},isProvisioned = ${device.isProvisioned},isUniCodeSame=$uniCodeAreEq , hasConnect = $hasConnect")
            // Any reset posts MESH_BLUETOOTH_RESET. The scan stops only when resetNum equals the
            // list size; since one result matches a single MAC, this happens when every entry has
            // that MAC, e.g. a one-device list whose device is reset gives 1 == 1.
            if (resetNum > 0) {
                LiveEventBus.get<String>("MESH_BLUETOOTH_RESET").postAcrossProcess("MESH_BLUETOOTH_RESET")
                if (resetNum == SaraSystemK9DeviceManager.systemDeviceList.size) {
                    Log.d(TAG, "resetNum = ${resetNum} , stopScan")
                    BleConnectManager.stopScan()
                }
            }
        } else
            BleConnectManager.stopScan()
    }

    private fun getFrequencyFromCloud() {
        // Seeds frequencyArray from the stored min/max range only when it is empty, so a local
        // list exists before the request answers.
        if (DeviceGetAttrsUtils.frequencyArray.size == 0) {
            DeviceGetAttrsUtils.frequencyArray.addAll(CommonUtils.getFrequencyRangeFloatArray(SystemK9Setting.frequencyMin, SystemK9Setting.frequencyMax))
        }
        Log.d(TAG, "initData frequencyArray end:${DeviceGetAttrsUtils.frequencyArray.size}")
        // Only onFailed reacts, with a network toast; onError and onSuccess do nothing here.
        DeviceGetAttrsUtils.getFrequencyListByCountryCode("2", object : DeviceGetAttrsUtils.GetFrequencyCallBack {
            override fun onError() {}
            override fun onFailed() {
                Toast.makeText(mTextContext, getString(R.string.common_network_error_check_network), Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess() {}
        }
        )
    }

    /**
     * Both entries must be non-empty (code, then name); anything else falls back to
     * getLocationCountry. parseCountryUI captures the stored code before the new one is stored,
     * so a move to another country fetches that country's frequency list.
     */
    override fun onLocationNotify(countryArrays: Array<String>) {
        // Stores the code and name after parseCountryUI starts, which leaves its captured previous
        // code unchanged.
        if (countryArrays.size == 2 && countryArrays[0].isNotEmpty() && countryArrays[1].isNotEmpty()) {
            parseCountryUI(countryArrays, "location")
            SystemSetting.countryCode = countryArrays[0]
            SystemSetting.countryName = countryArrays[1]
        } else
            getLocationCountry()
    }

    /**
     * Runs on IO. Stored code and name are used when both are non-empty; otherwise
     * CommonUtils.getCountryCode resolves them for the current language. Both paths end in
     * parseCountryUI through doGetCountryCodeEndAction.
     */
    private fun getLocationCountry() {
        launch(Dispatchers.IO) {
            var countryArrays = arrayOf(
                    "",
                    ""
            )
            if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {
                countryArrays[0] = SystemSetting.countryCode
                countryArrays[1] = SystemSetting.countryName
                doGetCountryCodeEndAction(countryArrays)
            } else {
                CommonUtils.getCountryCode(requireActivity(), SystemSetting.language, { text ->
                    countryArrays[0] = text[0]
                    countryArrays[1] = text[1]
                    doGetCountryCodeEndAction(countryArrays)
                })
            }
        }
    }

    /**
     * Public entry point that treats the array as a locally resolved country.
     */
    fun doGetCountryCodeEndAction(countryArrays: Array<String>) {
        parseCountryUI(countryArrays, "Local")
    }

    private fun parseCountryUI(countryArrays: Array<String>, action: String = "") {
        val countryCodeTmp = SystemSetting.countryCode
        // UI work moves to the main thread, because callers may run on IO.
        launch(Dispatchers.Main) {
            Log.e(TAG, "initUi countryArrays1 code=:" + countryArrays[0])
            if (countryArrays[1].isNotEmpty()) {
                // When only the name is known, both entries are derived from it with
                // SystemUtils.getCountryArray, overwriting the caller's array.
                if (countryArrays[0].isEmpty()) {
                    val countryArray = SystemUtils.getCountryArray(countryArrays[1])
                    countryArrays[0] = countryArray[0]
                    countryArrays[1] = countryArray[1]
                }
                Log.e(TAG, "initUi getCountryArray code0=:" + countryArrays[0] + ",code1=:" + countryArrays[1])
                binding.llLocation.background = resources.getDrawable(R.drawable.common_bg_orange_a_19_3)
                binding.tvLocation.text = countryArrays[1]
                binding.tvLocation.setTextColor(resources.getColor(R.color.orange_6b))
                binding.ivLocation.visibility = View.GONE

                //当所选国家和之前所选国家不一致或频率未初始化时调用接口，否则不调用
                if (countryCodeTmp != countryArrays[0] || SystemK9Setting.frequencyMin.toInt() == 0) {
                    SystemSetting.countryCode = countryArrays[0]
                    SystemSetting.countryName = countryArrays[1]
                    getFrequencyFromCloud()
                }

                // Other screens receive the country as "code:name" in one string.
                val countryCodeName: String = "${countryArrays[0]}:${countryArrays[1]}"
                LiveEventBus.get<String>("LOCATION_UPDATE").postAcrossProcess(countryCodeName)
            } else {
                // An empty name changes the UI only when no country was ever stored. It then shows
                // the red no-GPS badge and rebuilds frequencyArray from the stored range;
                // otherwise the previous badge stays.
                if (countryCodeTmp.isEmpty()) {
                    binding.tvLocation?.text = mTextContext.getString(R.string.common_no_gps)
                    binding.tvLocation?.setTextColor(resources.getColor(R.color.red))
                    binding.llLocation?.background = resources.getDrawable(R.drawable.common_bg_red_a_33_3)
                    binding.ivLocation?.visibility = View.VISIBLE
                    DeviceGetAttrsUtils.frequencyArray.clear()
                    DeviceGetAttrsUtils.frequencyArray.addAll(CommonUtils.getFrequencyRangeFloatArray(SystemK9Setting.frequencyMin, SystemK9Setting.frequencyMax))
                }
            }
            Log.e(TAG, "initUi countryArrays2 name=:" + countryArrays[1])
        }
    }

    /**
     * Seeds the city table once on IO. If the query returns null or empty, the table is cleared
     * and each name from CommonUtils.getAllCity is inserted with one insert per city. A non-empty
     * table is left untouched.
     */
    private fun parseCityDb() {
        Log.d(TAG, "start parseCityDb")
        launch(Dispatchers.IO) {
            val listCity = LocationCityBeanDBUtils.queryAllLocationCityBeans()
            if (listCity.isNullOrEmpty()) {
                val deleteNum = LocationCityBeanDBUtils.deleteAllCity()
                Log.d(TAG, "deleteNum =$deleteNum")
                val cityArrays = CommonUtils.getAllCity(requireActivity())
                Log.d(TAG, "cityArrays =${cityArrays.size}")
                for (index in 0 until cityArrays.size) {
                    val locationCityBean = LocationCityBean()
                    locationCityBean.cityName = cityArrays[index]
                    LocationCityBeanDBUtils.insertLocationCityBean(locationCityBean)
                }
                Log.d(TAG, "insertLocationCityBean complete")
                val list = LocationCityBeanDBUtils.queryAllLocationCityBeans()
                Log.d(TAG, "list=${list.size}")
            } else
                Log.d(TAG, "listCity.size=:${listCity.size}")
        }
    }

    /**
     * Public, so the host can reload groups; reloading happens only while the group grid is added.
     */
    fun refreshGroupFragment() {
        val groupFragment = childFragmentManager.findFragmentByTag(TAG_GROUP)
        if (groupFragment is GridWorkGroupFragment) {
            if (groupFragment.isAdded)
                groupFragment.initDBData()
        }
    }

    private fun onChangeLanguage(language: String) {
        var locale: Locale? = null
        // "zh", "en" and "ru" map to their locales; any other code, including an empty one, falls
        // back to Japanese.
        locale = when (language) {
            "zh" -> {
                Locale.CHINESE
            }
            "en" -> {
                Locale.ENGLISH
            }
            "ru" -> {
                Locale("ru", "RU")
            }
            else -> {
                Locale.JAPANESE
            }
        }
        // Keeps only the language, so Locale("ru", "RU") becomes Locale("ru") before it becomes
        // the default.
        locale = Locale(locale!!.language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // The labels below and later toasts read strings through this new context rather than the
        // activity's own resources.
        mTextContext = requireActivity().createConfigurationContext(config);
        binding.switchCallControlTv.text = mTextContext.getString(R.string.audio_control)
        binding.tvAllDevice.text = mTextContext.getString(R.string.common_entire_device)
        binding.tvDeviceGroup.text = mTextContext.getString(R.string.common_device_group)
        // Location is restarted with the new language and context by stopping it first and then
        // starting it again.
        SaraSystemLocationManager.stopLocation(language)
        SaraSystemLocationManager.startLocationByLanguage(mTextContext, language)
    }
}
