/*
 * Shows and edits the settings of the transmitter selected in SaraSystemK9DeviceManager: name,
 * frequency, microphone and headphone gain, low cut, input voltage mode, record mode, power list,
 * battery type and two on/off switches. initView caches the device, builds the power grid,
 * installs listeners and registers for device-list and BLE callbacks, then paints every control
 * from the device through initDeviceUi. A user choice first writes the shared device object, then
 * repaints its button group and sends a mesh command whose code depends on whether deviceType is
 * SysContant.TYPE_XTX. Device-change callbacks repaint through initDeviceUi, error replies to the
 * switches roll back to the value saved before sending, and onDestroy undoes the registrations
 * made in setListener.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.bean.TxPowerInfoBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemTxsettingBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.TxSettingListener
import com.valvolia.systemk9.ui.adapter.TxSettingPowerListAdapter
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.viewmodel.SystemTxSettingVModel
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.decoration.GridSpacingItemDecoration
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt
import java.util.Locale

class SystemTXSettingActivity : BaseDeviceManagerActivity(), ViewTitleBarClick, TxSettingListener,
    OnSaraSysDeviceListUpdateListener, BleMessageReceiver {

    /**
     * The layout reaches this activity through the binding: initView sets it as txSettingListener,
     * so the layout's taps arrive in the on... handlers below, and it hands the view model over
     * for the bound text values.
     */
    val binding: ActivitySystemTxsettingBinding by binding(com.valvolia.systemk9.R.layout.activity_system_txsetting)
    /**
     * Holds the texts the layout shows for the device name, frequency and both gains;
     * initDeviceUi, the rename dialog and nothing else here write them through value.
     */
    private val mSystemTxSettingVM: SystemTxSettingVModel by viewModel()
    /**
     * Holds a pair in tenths of a MHz, so 6300 means 630.0MHz. Both zero means no band limit:
     * showFrequencyDialog then lists every entry of frequencyArray. The pair is replaced only when
     * the dialog opens for a SysMeshTxDevice; initDeviceUi just logs it.
     */
    private var mBandRange = intArrayOf(0, 0)   // 0：频率选择最小值	1：频率选择最大值
    /**
     * Created in initTxPowerRv and refilled by initRfPowerList. initView must build it before the
     * first initDeviceUi call, or the lateinit access throws.
     */
    private lateinit var mTxPowerListAdapter: TxSettingPowerListAdapter
    /**
     * Built in setListener. Every programmatic isChecked change first detaches it and then
     * reattaches it, so a repaint never sends a command to the device; both switch listeners must
     * exist before initDeviceUi or onBleDataReceive runs.
     */
    private lateinit var mHighCutSvOnCheckChangeListener: CompoundButton.OnCheckedChangeListener  //自动滤除声音开关监听器
    private lateinit var mAmplitudeLimiterSvOnCheckChangeListener: CompoundButton.OnCheckedChangeListener  //自动削峰开关监听器
    /**
     * Taken once in initView, and only when currentDevice is a SysMeshTxDevice. The switch
     * listeners, setMicrophoneVolBg and onBleDataReceive use this copy, while most other handlers
     * re-read currentDevice on each call. When it is null the switches send nothing, the voltage
     * rows are never painted, and BLE replies are ignored.
     */
    private var mTxDevice: SysMeshTxDevice? = null
    /**
     * Saved by the high-cut listener just before it overwrites the device state, and restored by
     * onBleDataReceive when the device answers with a non-zero status. The amplitude-limiter field
     * below works the same way.
     */
    private var mSetHighCutStateBeforeValue: Int = 0  //记录编辑自动滤除声音之前的旧值
    private var mSetAmplitudeLimiterStateBeforeValue: Int = 0  //记录编辑自动削峰之前的旧值

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    /**
     * The order matters here. The binding is wired first. mTxDevice is captured before setListener
     * and initDeviceUi, because both read it. initTxPowerRv runs before initDeviceUi, which fills
     * its adapter. getFrequencyList comes last: it may return at once, or call initDeviceUi again
     * after a successful query.
     */
    override fun initView() {
        super.initView()
        binding.viewTitle!!.setTitleBarEvent(this)
        binding.txSettingListener = this
        binding.systemTxSettingVM = mSystemTxSettingVM
        binding.viewTitle!!.tvMainTitle.text = getString(R.string.common_device_set)
        binding.viewTitle!!.tvMainTitle.visibility = View.VISIBLE
        // A current device of any other type leaves mTxDevice null, although initDeviceUi still
        // runs and simply paints nothing for it.
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            mTxDevice = currDevice
        }
        initTxPowerRv()
        setListener()
        initDeviceUi()
        getFrequencyList()
    }

    private fun initTxPowerRv() {
        val binding = binding
        // TxPowerSelectHandler is given to the adapter as is; selecting a power is left to that
        // handler, and this activity only supplies the list and which entry is selected.
        mTxPowerListAdapter = TxSettingPowerListAdapter(TxPowerSelectHandler)
        // The span count of 4 is repeated in GridSpacingItemDecoration just below; change both
        // together or the spacing will not match the columns.
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.powerRv.addItemDecoration(GridSpacingItemDecoration(4,
            resources.getDimension(R.dimen.dp2).toInt()))
        binding.powerRv.adapter = mTxPowerListAdapter
        binding.powerRv.setHasFixedSize(true)
        binding.powerRv.layoutManager = gridLayoutManager
        // A change duration of zero stops RecyclerView from cross-fading rows each time
        // initRfPowerList calls update after a device refresh.
        val animator = binding.powerRv.itemAnimator
        if (animator != null) {
            animator.changeDuration = 0
        }
    }

    /**
     * 查询本国频率，获取频率和功率范围
     */
    fun getFrequencyList() {
        // The query is skipped when the frequency data is already loaded with a non-empty
        // powerLevels list, because initRfPowerList and the range setters read only that cached
        // bean.
        if (DeviceGetAttrsUtils.frequencyBean != null &&
            DeviceGetAttrsUtils.frequencyBean!!.powerLevels.isNotEmpty()
        ) {
            return
        }
        // The "1" argument is passed through unchanged. On success the screen is repainted,
        // because the power list and band ranges depend on the bean that the query fills. A
        // failure shows a toast. onError is ignored, so the power list then falls back to the full
        // mPowerDataList.
        DeviceGetAttrsUtils.getFrequencyListByCountryCode(
            "1",
            object : DeviceGetAttrsUtils.GetFrequencyCallBack {
                override fun onSuccess() {
                    initDeviceUi()
                }

                override fun onFailed() {
                    Toast.makeText(
                        this@SystemTXSettingActivity,
                        getString(R.string.common_get_frequency_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onError() {
                }
            })
    }

    //==================================接口参数==================================

    override fun onBack() {
        finish()
    }

    /**
     * Both registrations from setListener are undone here. Without this, the manager singletons
     * would keep calling into a finished activity and its binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleConnectManager.unRegisterBleMessageReceiver(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    //=========================================================设备操作=========================================================
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
        Log.e(TAG, "onDeviceListChanged")
    }

    override fun onBleDataReceive(
        deviceSerial: Int,
        dataType: Int,
        serialNum: Int,
        array: ByteArray,
        originArray: ByteArray
    ) {
        // The handlers below touch binding views, so replies that arrive while the activity is
        // closing are dropped.
        if (isFinishing || isDestroyed) return
        LogUtil.d(
            "Talbot",
            "onBleDataReceive tcSetting deviceSerial= $deviceSerial,dataType= $dataType,array= ${
                MeshParserUtils.bytesToHex((array), false)
            }"
        )
        // Only replies whose deviceSerial matches the cached mTxDevice are handled. The command
        // code is built by passing array[1] and then array[0] to MeshParserUtils.bytesToInt. The
        // two set branches also read array[3] as a status byte, so they expect at least four
        // bytes.
        if (mTxDevice != null && mTxDevice!!.deviceSerial == deviceSerial) {
            val command = MeshParserUtils.bytesToInt(array[1], array[0])
            when (command) {
                TxMeshCommand.TX_SET_HIGH_CUT_STATE, TxMeshCommand.XTX_SET_HIGH_CUT_STATE -> {
                    // A non-zero status means the device rejected the change. The saved previous
                    // value goes back into the device object, and the switch is set to match with
                    // its listener detached, so the rollback is not sent again. A zero status
                    // leaves the optimistic value from the listener in place.
                    if (array[3].toInt() != 0) {   //rec != 0 --> 设置异常，对应的开关状态保持为旧值
                        mTxDevice!!.mHighCutState = mSetHighCutStateBeforeValue
                        binding.highCutSv.setOnCheckedChangeListener(null)
                        binding.highCutSv.isChecked = (mTxDevice!!.mHighCutState != 0)
                        binding.highCutSv.setOnCheckedChangeListener(mHighCutSvOnCheckChangeListener)
                    }
                }
                TxMeshCommand.TX_SET_AMPLITUDE_LIMITER_STATE, TxMeshCommand.XTX_SET_AMPLITUDE_LIMITER_STATE -> {
                    if (array[3].toInt() != 0) { //rec != 0 --> 设置异常，对应的开关状态保持为旧值
                        mTxDevice!!.mAmplitudeLimiterState = mSetAmplitudeLimiterStateBeforeValue
                        binding.amplitudeLimiterSv.setOnCheckedChangeListener(null)
                        binding.amplitudeLimiterSv.isChecked =
                            (mTxDevice!!.mAmplitudeLimiterState != 0)
                        binding.amplitudeLimiterSv.setOnCheckedChangeListener(
                            mAmplitudeLimiterSvOnCheckChangeListener
                        )
                    }
                }
                // This branch reads no payload. It copies whatever mAmplitudeLimiterState the
                // cached device object holds into the switch, with the listener detached so no
                // command is echoed back.
                TxMeshCommand.TX_REPORT_AMPULITUDE_LIMITER_STATE, TxMeshCommand.XTX_REPORT_AMPULITUDE_LIMITER_STATE -> {
                    binding.amplitudeLimiterSv.setOnCheckedChangeListener(null)
                    binding.amplitudeLimiterSv.isChecked = (mTxDevice!!.mAmplitudeLimiterState != 0)
                    binding.amplitudeLimiterSv.setOnCheckedChangeListener(
                        mAmplitudeLimiterSvOnCheckChangeListener
                    )
                }
            }
        }
    }

    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        LogUtil.e(
            "Talbot",
            "onDeviceItemChanged device= ${device.deviceAliasName},device= ${device.address},pid= ${device.pid}"
        )
        // The callback is moved to the main dispatcher before initDeviceUi touches views. The
        // match is by address against currentDevice, not mTxDevice, and changes to any other
        // device in the list are ignored.
        launch(Dispatchers.Main) {
            // 当前设备的状态变化时刷新界面
            val currDevice = SaraSystemK9DeviceManager.currentDevice
            if (currDevice != null && currDevice.address == device.address) {
                initDeviceUi()
            }
        }
    }

    /**
     * 设置TextView控件的宽度
     * @param textView 控件
     * @param tvCount TextView的数量
     */
    private fun setTextviewWidth(textView: TextView, tvCount: Int) {
        // The width is the screen width minus two UIUtils.dp2px results, split evenly. For
        // example, on a 1080-pixel screen where those calls return 78 and 18, four views each get
        // (1080 - 78 - 18) / 4 = 246 pixels. The result is truncated by toInt.
        val linearParams = textView.layoutParams
        val outMetrics = DisplayMetrics() // 创建了一张白纸
        windowManager.defaultDisplay.getMetrics(outMetrics) // 给白纸设置宽高
        linearParams.width =
            ((outMetrics.widthPixels - UIUtils.dp2px(
                this,
                26f
            ) - UIUtils.dp2px(this, 6f)) / tvCount).toInt()
        textView.layoutParams = linearParams
    }

    /**
     * 获取发射端功率
     * @param power 当前发射端功率
     */
    private fun initRfPowerList(power: Int) {
        // The list is built in one of three ways, chosen by mSpecialCountryVersion. Version 1 gets
        // a fixed off/on pair, and version 2 a fixed pair of power 0 and 10. Any other version
        // gets the shared mPowerDataList capped by the band's maximum power. Whichever way it is
        // built, an empty result falls back to the whole mPowerDataList. The entry whose mIndex
        // equals power is marked selected.
        val listInfo: MutableList<TxPowerInfoBean> = ArrayList()
        var maxPower: Int? = null
        val curDevice = SaraSystemK9DeviceManager.currentDevice
        if (curDevice != null) {
            // Version 1 offers only two entries: index 0 with power 0, labelled with common_close,
            // and index 1 with power 50, labelled with common_open.
            if (curDevice.mSpecialCountryVersion == 1) { //日本广播频率的功率和频率绑定
                val txPowerInfoBeanCLose = TxPowerInfoBean()
                txPowerInfoBeanCLose.mIndex = 0
                txPowerInfoBeanCLose.mPower = 0
                txPowerInfoBeanCLose.mText = getString(R.string.common_close)
                val txPowerInfoBeanOpen = TxPowerInfoBean()
                txPowerInfoBeanOpen.mIndex = 1
                txPowerInfoBeanOpen.mPower = 50
                txPowerInfoBeanOpen.mText = getString(R.string.common_open)
                listInfo.add(txPowerInfoBeanCLose)
                listInfo.add(txPowerInfoBeanOpen)
            } else if (curDevice.mSpecialCountryVersion == 2) { //日本消费频率
                // Version 2 also has two entries, index 0 with power 0 and index 1 with power 10.
                // Only the first gets an mText.
                val txPowerInfoBeanClose = TxPowerInfoBean()
                txPowerInfoBeanClose.mIndex = 0
                txPowerInfoBeanClose.mPower = 0
                txPowerInfoBeanClose.mText = getString(R.string.common_close)
                val txPowerInfoBeanLevel1 = TxPowerInfoBean()
                txPowerInfoBeanLevel1.mIndex = 1
                txPowerInfoBeanLevel1.mPower = 10
                listInfo.add(txPowerInfoBeanClose)
                listInfo.add(txPowerInfoBeanLevel1)
            } else {
                // The band entry for frequencyBrandIndex must have exactly four elements. Its
                // first element, minus one, indexes powerLevels to give the cap. For example, a
                // first element of 2 with powerLevels [10, 50, 100] gives a cap of 50, and only
                // beans with mPower of 50 or less are kept.
                if (DeviceGetAttrsUtils.frequencyBean != null) {
                    if (DeviceGetAttrsUtils.frequencyBean!!.frequencyLists.size > curDevice.frequencyBrandIndex) {
                        val selectBandLists =
                            DeviceGetAttrsUtils.frequencyBean!!.frequencyLists[curDevice.frequencyBrandIndex]
                        if (selectBandLists.size == 4) {
                            if (selectBandLists[0] - 1 < DeviceGetAttrsUtils.frequencyBean!!.powerLevels.size) {
                                maxPower =
                                    DeviceGetAttrsUtils.frequencyBean!!.powerLevels[selectBandLists[0] - 1] //取对应波段最大功率值
                                listInfo.clear()
                                for (bean in DeviceGetAttrsUtils.mPowerDataList) {
                                    if (bean.mPower <= maxPower) listInfo.add(bean)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The fallback covers every case that adds nothing: no current device, no frequency bean,
        // an index past frequencyLists, a band entry without four elements, or a cap below every
        // bean's power.
        if (listInfo.isEmpty()) {
            listInfo.addAll(DeviceGetAttrsUtils.mPowerDataList)
        }
        // The selection compares rfPower with mIndex, not with mPower. In the fallback and the
        // capped cases, listInfo holds the same bean objects as mPowerDataList, so the mIsSelected
        // flags are written into that shared list too.
        for (info in listInfo) {
            info.mIsSelected = info.mIndex == power
        }
        // TxSettingPowerListAdapter.update receives a new list on each call, though the beans
        // inside it may be the shared ones.
        mTxPowerListAdapter.update(listInfo)
    }

    /**
     * 初始化设备UI信息
     */
    fun initDeviceUi() {
        // This method is called from initView, from a successful frequency query and from
        // onDeviceItemChanged, so it must stay safe to repeat. It paints only when currentDevice
        // is a SysMeshTxDevice, and every group is painted with isClick false, so nothing is sent.
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null) {
            LogUtil.d(
                "Talbot", "initDeviceUi it.frequencyBrandIndex = " +
                        currDevice.frequencyBrandIndex + " mBandRange = ${GsonUtils.toJson(mBandRange)}"
            )
            // The amplitude limiter row is hidden for every SysMeshTxDevice, yet its switch is
            // still kept in step below, and onBleDataReceive still updates it.
            if (currDevice is SysMeshTxDevice) {
                binding.amplitudeLimiterLl.visibility = View.GONE
            }
        }
        //更新设备UI
        if (currDevice != null) {
            if (currDevice is SysMeshTxDevice) {
                mSystemTxSettingVM.deviceName.value = TxMeshCommand.gainMeshTxDeviceAliasName(currDevice)
                //设置频率
                if (currDevice.mSpecialCountryVersion == 2) {   //日本消费频率
                    // For version 2 the stored frequency is scaled by ten and rounded before
                    // japanConsumptionFrequencyIntToFloat converts it back. For example, 806.125
                    // becomes 8061.25, which rounds to 8061. The result is shown with three
                    // decimals. showFrequencyDialog must build its preselected text the same way.
                    val float = SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                        ((currDevice.frequency * 1000 * 1.0f / 100).roundToInt())
                    )
                    mSystemTxSettingVM.frequencyBand.value = "%.03f".format(float) + "MHz"
                } else {
                    // Other versions show the Float's default text, so 640.0 appears as
                    // "640.0MHz".
                    mSystemTxSettingVM.frequencyBand.value = "${currDevice.frequency}MHz"
                }
                //设置麦克风增益
                if (!binding.balanceTxMic.isThumbOnDragging) {
                    // The mic slider and its text are left alone while the user drags the thumb,
                    // so a device refresh arriving mid-drag does not pull the thumb away. A gain
                    // of 0 reads "0dB", and 6 reads "+6dB".
                    binding.balanceTxMic.progress = currDevice.gain
                    mSystemTxSettingVM.micPhoneGain.value =
                        if (currDevice.gain == 0) "${currDevice.gain}dB" else "+${currDevice.gain}dB"
                }

                //设置耳机的增益
                if (!binding.balanceTxListener.isThumbOnDragging) {
                    // The device stores listenerVol from zero, while the slider counts from one. A
                    // stored 4 shows as 5, and sendTxListenerGain subtracts the one again before
                    // sending.
                    val listenerVol = currDevice.listenerVol + 1
                    binding.balanceTxListener.progress = listenerVol
                    mSystemTxSettingVM.earPhoneGain.value = listenerVol.toString()
                }

                // The remaining-memory value is passed into the common_remain format string as is.
                binding.tvCommonRemain.text = getString(R.string.common_remain, currDevice.memoryRemain)
                // With false as the second argument, each Bg helper only repaints its buttons; tap
                // handlers pass true so that the same helper also sends the command.
                setLowCutBg(currDevice.lowCut, false)
                setMicrophoneVolBg(currDevice.inputModel, false)
                setRecordModelBg(currDevice.recordModel, false)
                initRfPowerList(currDevice.rfPower)
                setBatteryTypeBg(currDevice.batteryType, false)

                //自动滤除声音开关
                binding.highCutSv.setOnCheckedChangeListener(null)
                // The listener is detached before isChecked is set, so a refresh from the device
                // does not send the state straight back; it is reattached right after.
                binding.highCutSv.isChecked = (currDevice.mHighCutState != 0)
                binding.highCutSv.setOnCheckedChangeListener(mHighCutSvOnCheckChangeListener)
                //自动削峰开关
                binding.amplitudeLimiterSv.setOnCheckedChangeListener(null)
                binding.amplitudeLimiterSv.isChecked = (currDevice.mAmplitudeLimiterState != 0)
                binding.amplitudeLimiterSv.setOnCheckedChangeListener(
                    mAmplitudeLimiterSvOnCheckChangeListener
                )
            }
        }
    }

    /**
     * Only a SysMeshTxDevice can be renamed. The entered text is sent as its UTF-8 bytes. The view
     * model shows the new name right away, before any reply from the device arrives.
     */
    override fun onDeviceNameClick() {
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            val renameDialog = SysDeviceRenameDialog(
                binding.root.context,
                getString(R.string.common_re_name),
                getString(R.string.common_re_name_subtitle)
            )
            renameDialog.show()
            renameDialog.event = object : BaseRenameDialog.Event {
                override fun onComplete(text: String) {
                    // The loading dialog is started here. The coroutine then hops from
                    // Dispatchers.IO to Main to dismiss the rename dialog and set the name,
                    // because both touch views.
                    showBaseLoadingDialog()
                    launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            renameDialog.dismiss()
                            mSystemTxSettingVM.deviceName.value = text
                        }
                    }
                    //发送设置设备名称命令
                    if (currDevice.deviceType == SysContant.TYPE_XTX) {
                        // TYPE_XTX devices get XTX_SET_DEVICE_ALIAS_NAME; every other type gets
                        // txSetDeviceAliasName. The same split is used by every sender in this
                        // activity.
                        BleMessageManager2.sendMessageToMesh(
                            currDevice.address, TxMeshCommand.XTX_SET_DEVICE_ALIAS_NAME,
                            text.toByteArray()
                        )
                    } else {
                        BleMessageManager2.sendMessageToMesh(
                            currDevice.address, TxMeshCommand.txSetDeviceAliasName,
                            text.toByteArray()
                        )
                    }
                }
            }
        }
    }

    override fun onFrequencyClick() {
        // checkClickFreStatus comes from the base activity. When it returns true, this tap and the
        // other setting taps below are dropped before anything changes.
        if (checkClickFreStatus()) return
        showFrequencyDialog(binding.frequencyPopShowV)
    }

    override fun onRFFirst() {

    }

    override fun onRFSecond() {

    }

    override fun onRFThird() {

    }

    override fun onRFClose() {

    }

    override fun onSubtitleClick() {
    }

    /**
     * All four low-cut handlers follow one pattern. The handler writes lowCut on the shared device
     * object only when the value changes, then setLowCutBg paints and sends it. The values are 0
     * for close, 1 for 75Hz, 2 for 100Hz and 3 for 150Hz, matching the buttons that setLowCutBg
     * highlights.
     */
    override fun onLowCutClose() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            // Tapping the value that is already selected sends nothing and leaves the screen as it
            // is.
            if (currDevice.lowCut != 0) {
                currDevice.lowCut = 0
                setLowCutBg(0, true)
            }
        }
    }

    override fun onLowCut75Hz() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.lowCut != 1) {
                currDevice.lowCut = 1
                setLowCutBg(1, true)
            }
        }
    }

    override fun onLowCut100Hz() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.lowCut != 2) {
                currDevice.lowCut = 2
                setLowCutBg(2, true)
            }
        }
    }

    override fun onLowCut150Hz() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.lowCut != 3) {
                currDevice.lowCut = 3
                setLowCutBg(3, true)
            }
        }
    }

    override fun onVocalStereo() {
        if (checkClickFreStatus()) return

    }

    override fun onVocalMomo() {
        if (checkClickFreStatus()) return

    }

    /**
     * The TX voltage handlers act only when deviceType is TYPE_TX, and the XTX handlers only when
     * it is TYPE_XTX. Taps on a row meant for the other type are ignored. TX modes are 0, 1 and 2,
     * and setTxMicrophoneVolUI paints 2 as the line button.
     */
    override fun onTxMicVol3v() {
        if (checkClickFreStatus()) return

        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 0 && currDevice.deviceType == SysContant.TYPE_TX) {
                currDevice.inputModel = 0
                setMicrophoneVolBg(0, true)
            }
        }
    }

    override fun onTxMicVol5v() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 1 && currDevice.deviceType == SysContant.TYPE_TX) {
                currDevice.inputModel = 1
                setMicrophoneVolBg(1, true)
            }
        }
    }

    override fun onTxMicVolLine() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 2 && currDevice.deviceType == SysContant.TYPE_TX) {
                currDevice.inputModel = 2
                setMicrophoneVolBg(2, true)
            }
        }
    }

    override fun onXTxMicVol3v() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            // XTX modes run from 0 to 5: 0 is 3V, 1 is 5V, 2 is 48V, 3 is line, 4 is 12V and 5 is
            // 24V, following setXTxMicrophoneVolUI. So the same number means a different mode on
            // TX and XTX, for example 2 is line on TX but 48V on XTX.
            if (currDevice.inputModel != 0 && currDevice.deviceType == SysContant.TYPE_XTX) {
                currDevice.inputModel = 0
                setMicrophoneVolBg(0, true)
            }
        }
    }

    override fun onXTxMicVol5v() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 1 && currDevice.deviceType == SysContant.TYPE_XTX) {
                currDevice.inputModel = 1
                setMicrophoneVolBg(1, true)
            }
        }
    }

    override fun onXTxMicVol48v() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 2 && currDevice.deviceType == SysContant.TYPE_XTX) {
                currDevice.inputModel = 2
                setMicrophoneVolBg(2, true)
            }
        }
    }

    override fun onXTxMicVolLine() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 3 && currDevice.deviceType == SysContant.TYPE_XTX) {
                currDevice.inputModel = 3
                setMicrophoneVolBg(3, true)
            }
        }
    }

    override fun onXTxMicVol12v() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 4 && currDevice.deviceType == SysContant.TYPE_XTX) {
                currDevice.inputModel = 4
                setMicrophoneVolBg(4, true)
            }
        }
    }

    override fun onXTxMicVol24v() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.inputModel != 5 && currDevice.deviceType == SysContant.TYPE_XTX) {
                currDevice.inputModel = 5
                setMicrophoneVolBg(5, true)
            }
        }
    }

    override fun onAlwaysRecord() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            // A recordState of 1 blocks any change to the record mode. The user gets the
            // common_recording_tips toast, and nothing is changed or sent.
            if (currDevice.recordState == 1) {
                Toast.makeText(
                    this,
                    getString(R.string.common_recording_tips),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Record modes are 0, 1 and 2, painted by setRecordModelBg on the always, by-handle
            // and by-sync buttons. The other two record handlers repeat this guard and this
            // pattern.
            if (currDevice.recordModel != 0) {
                currDevice.recordModel = 0
                setRecordModelBg(0, true)
            }
        }
    }

    override fun onRecordByHandle() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.recordState == 1) {
                Toast.makeText(
                    this,
                    getString(R.string.common_recording_tips),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (currDevice.recordModel != 1) {
                currDevice.recordModel = 1
                setRecordModelBg(1, true)
            }
        }
    }

    override fun onRecordBySync() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.recordState == 1) {
                Toast.makeText(
                    this,
                    getString(R.string.common_recording_tips),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (currDevice.recordModel != 2) {
                currDevice.recordModel = 2
                setRecordModelBg(2, true)
            }
        }
    }

    /**
     * Battery types run from 0 to 4 and map, in that order, to the lithium-iron, alkaline, 1.5
     * lithium, 1.2 NiMH and 3.7 NiMH buttons in setBatteryTypeBg. Each battery handler sends only
     * when the value changes.
     */
    override fun onBatteryLithiumIron() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.batteryType != 0) {
                currDevice.batteryType = 0
                setBatteryTypeBg(0, true)
            }
        }
    }

    override fun onBatteryAlkaline() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.batteryType != 1) {
                currDevice.batteryType = 1
                setBatteryTypeBg(1, true)
            }
        }
    }

    override fun onBattery15Lithium() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.batteryType != 2) {
                currDevice.batteryType = 2
                setBatteryTypeBg(2, true)
            }
        }
    }

    override fun onBattery12NiMH() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.batteryType != 3) {
                currDevice.batteryType = 3
                setBatteryTypeBg(3, true)
            }
        }
    }

    override fun onBattery37NiMH() {
        if (checkClickFreStatus()) return
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            if (currDevice.batteryType != 4) {
                currDevice.batteryType = 4
                setBatteryTypeBg(4, true)
            }
        }
    }

    fun setListener() {
        // These registrations are removed in onDestroy. This method must run before initDeviceUi,
        // which reattaches the two switch listeners created here.
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)
        // Both the drag callback and the final progress callback below lead to
        // doTxMicProgressChanged, so one gesture may send the gain more than once.
        binding.balanceTxMic.setDragListener { value ->
            doTxMicProgressChanged(value)
        }
        //发送自动滤除声音开关消息
        mHighCutSvOnCheckChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (mTxDevice != null) {
                // The switch works optimistically. The current state is saved for a rollback, the
                // new state is written into the device object at once, and a single byte, 1 for on
                // or 0 for off, is sent. onBleDataReceive restores the saved value if the device
                // reports a failure.
                mSetHighCutStateBeforeValue = mTxDevice!!.mHighCutState
                val data: ByteArray
                if (isChecked) {      //on
                    mTxDevice!!.mHighCutState = 1
                    data = ByteArray(1) { 1 }
                } else {
                    mTxDevice!!.mHighCutState = 0
                    data = ByteArray(1) { 0 }
                }
                // The XTX or TX command code is chosen per tap from the cached device's
                // deviceType. The amplitude-limiter listener below uses the same scheme with its
                // own codes.
                val command = if (mTxDevice!!.deviceType == SysContant.TYPE_XTX){
                    TxMeshCommand.XTX_SET_HIGH_CUT_STATE
                }else{
                    TxMeshCommand.TX_SET_HIGH_CUT_STATE
                }
                BleMessageManager2.sendMessageToMesh(
                    mTxDevice!!.address, command, data
                )
            }
        }
        //创建自动削峰开关监听器
        mAmplitudeLimiterSvOnCheckChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (mTxDevice != null) {
                // The amplitude-limiter listener mirrors the high-cut one and saves into its own
                // field, so that a rollback for one switch cannot overwrite the other.
                mSetAmplitudeLimiterStateBeforeValue = mTxDevice!!.mAmplitudeLimiterState
                val data: ByteArray
                if (isChecked) {      //on
                    mTxDevice!!.mAmplitudeLimiterState = 1
                    data = ByteArray(1) { 1 }
                } else {
                    mTxDevice!!.mAmplitudeLimiterState = 0
                    data = ByteArray(1) { 0 }
                }
                val command = if (mTxDevice!!.deviceType == SysContant.TYPE_XTX){
                    TxMeshCommand.XTX_SET_AMPLITUDE_LIMITER_STATE
                }else{
                    TxMeshCommand.TX_SET_AMPLITUDE_LIMITER_STATE
                }
                BleMessageManager2.sendMessageToMesh(
                    mTxDevice!!.address, command, data
                )
            }
        }

        //滚动监听
        binding.balanceTxMic.setOnProgressChangedListener(
            object : SystemBubbleSeekBar.OnProgressChangedListener {
                // While the slider moves, only the label changes, in the same format initDeviceUi
                // uses; nothing is sent from here.
                override fun onProgressChanged(
                    bubbleSeekBar: SystemBubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean,
                ) {
                    binding.tvMicGain.text =
                        if (progress == 0) "${progress}dB" else "+${progress}dB"
                }

                override fun getProgressOnFinally(
                    bubbleSeekBar: SystemBubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean,
                ) {
                    // The value is sent only when the final position comes from the user.
                    // Positions set by code, such as a refresh from initDeviceUi, are not echoed
                    // to the device. The send runs in a coroutine on this activity's scope.
                    if (fromUser) {
                        launch {
                            doTxMicProgressChanged(progress)
                        }
                    }
                }

                override fun getProgressOnActionUp(
                    bubbleSeekBar: SystemBubbleSeekBar,
                    progress: Int,
                    progressFloat: Float,
                ) {

                }
            })


        // The headphone slider is wired like the mic slider. Its label shows the raw slider value,
        // and sending subtracts one in sendTxListenerGain.
        binding.balanceTxListener.setDragListener { value ->
            sendTxListenerGain(value)
        }

        binding.balanceTxListener.setOnProgressChangedListener(object :
            SystemBubbleSeekBar.OnProgressChangedListener {

            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
                binding.tvEarGain.text = progress.toString()
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
                if (fromUser) {
                    launch {
                        sendTxListenerGain(progress)
                    }
                }
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar,
                progress: Int,
                progressFloat: Float,
            ) {

            }
        })
    }

    //发送设备操作命令

    /**
     * 发送Tx麦克风增益
     */
    internal fun doTxMicProgressChanged(progress: Int) {
        // A progress of 0 is the one value that is changed, and only for the thumb; the byte sent
        // and the stored gain keep the original value.
        val progress2 = if (progress == 0) 1 else progress
        binding.balanceTxMic.progress = progress2       //进度为0时滚动条显示为1，发送的仍是progress
        // toByte keeps only the low eight bits of the value, so the slider range must fit in one
        // byte to reach the device unchanged.
        val dataArray = ByteArray(1) { progress.toByte() }
        //更新当前设备；发送消息
        val currTxDevice = SaraSystemK9DeviceManager.currentDevice
        if (currTxDevice != null && currTxDevice is SysMeshTxDevice) {
            // The defaults target a TX device, and an XTX device swaps in both the command and the
            // type. The pair is passed to updateSingleDevice below as well as to the send.
            var txSetGain: Int = TxMeshCommand.txSetGain
            var deviceType: Int = SysContant.TYPE_TX
            if (currTxDevice.deviceType == SysContant.TYPE_XTX) {
                txSetGain = TxMeshCommand.XTX_SET_GAIN
                deviceType = SysContant.TYPE_XTX
            }
            // The command is sent before the local gain is stored. Nothing waits for or checks a
            // reply for the gain.
            BleMessageManager2.sendMessageToMesh(
                currTxDevice.address, txSetGain, dataArray
            )
            currTxDevice.gain = progress
            // The device object is written back at its own index and then reported to
            // updateSingleDevice with the set command and an empty array. sendTxListenerGain and
            // both frequency paths use this same pattern.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)) {
                Log.d(TAG, "contains currTxDevice")
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
                SaraSystemK9DeviceManager.systemDeviceList[index] = currTxDevice
                SaraSystemK9DeviceManager.updateSingleDevice(
                    currTxDevice,
                    deviceType,
                    txSetGain,
                    ByteArray(0)
                )
            }
        }
    }

    /**
     * 发送Tx耳机音量
     */
    internal fun sendTxListenerGain(progress: Int) {
        // The one-based slider value becomes the zero-based value the device stores. For example,
        // slider 1 sends 0, and slider 5 sends 4.
        val listenerVolume = progress - 1
        val dataArray = ByteArray(1) { listenerVolume.toByte() }
        // 更新本地缓存
        val currTxDevice = SaraSystemK9DeviceManager.currentDevice
        if (currTxDevice != null && currTxDevice is SysMeshTxDevice) {
            var txSetListenerVol: Int = TxMeshCommand.txSetListenerVol
            var deviceType: Int = SysContant.TYPE_TX
            if (currTxDevice.deviceType == SysContant.TYPE_XTX) {
                txSetListenerVol = TxMeshCommand.XTX_SET_LISTENER_VOL
                deviceType = SysContant.TYPE_XTX
            }

            BleMessageManager2.sendMessageToMesh(
                currTxDevice.address, txSetListenerVol, dataArray
            )
            // The stored listenerVol is the zero-based value, so the next initDeviceUi adds one
            // again and the slider does not move.
            currTxDevice.listenerVol = listenerVolume
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)) {
                Log.d(TAG, "contains currTxDevice")
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
                SaraSystemK9DeviceManager.systemDeviceList[index] = currTxDevice
                SaraSystemK9DeviceManager.updateSingleDevice(
                    currTxDevice,
                    deviceType,
                    txSetListenerVol,
                    ByteArray(0)
                )
            }
        }
    }

    /**
     * The method builds a de-duplicated list of "…MHz" strings, opens the picker on it, preselects
     * the device's current frequency and wires selection back to the device. The list's text
     * format depends on the version: one decimal for version 1, three for version 2, and Float
     * text or one decimal otherwise. The preselection text must match that format exactly.
     */
    private fun showFrequencyDialog(view: View) {
        val curDevice = SaraSystemK9DeviceManager.currentDevice
        val frequencyValues: MutableList<String> = ArrayList()
        // This value stays 0 when the current device is not a SysMeshTxDevice, and it is passed to
        // the picker as the version.
        var specialCountryVersion = 0

        if (curDevice != null && curDevice is SysMeshTxDevice) {
            // mBandRange is refreshed only for a transmitter. In the else branch further down, the
            // pair left by an earlier call is used, which is [0, 0] if none was made.
            mBandRange =
                DeviceGetAttrsUtils.getFrequencyBandByIndex(curDevice.frequencyBrandIndex)
            specialCountryVersion = curDevice.mSpecialCountryVersion
            when (curDevice.mSpecialCountryVersion) {
                1 -> {       //日本广播频率
                    val list =
                        SpecialCountryVersionGetDeviceBandInfoUtils.getJapanBroadcastFrequencyList(
                            curDevice.frequencyBrandIndex
                        )
                    if (list.isNotEmpty()) {
                        for (value in list) {
                            // Version 1 entries are formatted with one decimal in Locale.US, so
                            // the decimal separator is always a dot, whatever the phone's locale.
                            val frequency = "%.01f".format(Locale.US, value) + "MHz"
                            // Each format can map two source values to the same text, so the check
                            // keeps only the first and preserves the list order.
                            if (!frequencyValues.contains(frequency)) {    //频率点去重
                                frequencyValues.add(frequency)
                            }
                        }
                    }
                }

                2 -> {      //日本消费频率
                    val list =
                        SpecialCountryVersionGetDeviceBandInfoUtils.getJapanConsumptionFrequencyList()
                    if (list.isNotEmpty()) {
                        for (tx in list) {
                            // Version 2 entries use three decimals, matching the text that
                            // initDeviceUi and the preselection below produce.
                            val frequency = "%.03f".format(Locale.US, tx) + "MHz"
                            if (!frequencyValues.contains(frequency)) {    //频率点去重
                                frequencyValues.add(frequency)
                            }
                        }
                    }
                }

                else -> {    //现行标准
                    // The pair [0, 0] means no band limit, so every entry of frequencyArray is
                    // offered, written as its Float text; for example 640 becomes "640.0MHz".
                    if (mBandRange[0] == 0 && mBandRange[1] == 0) {       //所有频率
                        for (tx in DeviceGetAttrsUtils.frequencyArray) {
                            val frequency = "${tx.toFloat()}MHz"
                            if (!frequencyValues.contains(frequency)) {    //频率点去重
                                frequencyValues.add(frequency)
                            }
                        }
                    } else {    //其他频段，一个频率点接一个频率点添加到集合
                        val minBand = mBandRange[0]
                        val maxBand = mBandRange[1]
                        // Only for the exact pair 6300..6980 is the list generated rather than
                        // filtered. It steps in tenths of a MHz, from "630.0MHz" to "698.0MHz",
                        // which gives 681 entries.
                        if (minBand == 6300 && maxBand == 6980) {
                            var index = minBand
                            while (index <= maxBand) {
                                val frequency = "%.1f".format(Locale.US, index * 0.1f) + "MHz"
                                if (!frequencyValues.contains(frequency)) {    //频率点去重
                                    frequencyValues.add(frequency)
                                }
                                // The loop leaves once it reaches maxBand, the same point where
                                // the while condition would stop.
                                if (index == maxBand) break
                                index++
                            }
                        } else {
                            for (tx in DeviceGetAttrsUtils.frequencyArray) {
                                val frequency = tx.toFloat()
                                // Other bands keep the frequencyArray entries whose value times
                                // ten, truncated, lies inside the inclusive pair. For example,
                                // with a pair of 6400..6500, 645.5 gives 6455 and is kept.
                                if ((frequency * 10).toInt() in mBandRange[0]..mBandRange[1]) {
                                    val value = "${frequency}MHz"
                                    if (!frequencyValues.contains(value)) {    //频率点去重
                                        frequencyValues.add(value)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // This branch repeats the standard rules above for a current device that is not a
            // SysMeshTxDevice, using the stored mBandRange.
            if (mBandRange[0] == 0 && mBandRange[1] == 0) {       //所有频率
                for (tx in DeviceGetAttrsUtils.frequencyArray) {
                    val frequency = "${tx.toFloat()}MHz"
                    if (!frequencyValues.contains(frequency)) {    //频率点去重
                        frequencyValues.add(frequency)
                    }
                }
            } else {    //其他频段，一个频率点接一个频率点添加到集合
                val minBand = mBandRange[0]
                val maxBand = mBandRange[1]
                if (minBand == 6300 && maxBand == 6980) {
                    var index = minBand
                    while (index <= maxBand) {
                        val frequency = "%.1f".format(Locale.US, index * 0.1f) + "MHz"
                        if (!frequencyValues.contains(frequency)) {    //频率点去重
                            frequencyValues.add(frequency)
                        }
                        if (index == maxBand) break
                        index++
                    }
                } else {
                    for (tx in DeviceGetAttrsUtils.frequencyArray) {
                        val frequency = tx.toFloat()
                        if ((frequency * 10).toInt() in mBandRange[0]..mBandRange[1]) {
                            val value = "${frequency}MHz"
                            if (!frequencyValues.contains(value)) {    //频率点去重
                                frequencyValues.add(value)
                            }
                        }
                    }
                }
            }
        }
        //设置频率
        val frequencyWindow = PickerFrequencyBandPopWindow(
            this,
            frequencyValues,
            -1,
            specialCountryVersion
        )
        // Selections come back as a position in frequencyValues, while typed input comes back as a
        // Float through onInputFrequency. Both paths encode the frequency the same way, so
        // onSelectResult and setDeviceFrequency must be changed together.
        frequencyWindow.event = object : PickerFrequencyBandPopWindow.Event {
            override fun onSelectResult(position: Int) {
                // The number is recovered by stripping "MHz" from the chosen text. This relies on
                // every list entry being formatted with a dot separator, which the Locale.US
                // formats and Float's default text both give.
                val value1 = frequencyValues[position].replace("MHz", "").toFloat()
                LogUtil.w("Talbot", "onSelectResult position = $position value1 = ${"%.03f".format(value1)}")
                binding.tvFrequencyValue.text = frequencyValues[position]
                val currentDevice = SaraSystemK9DeviceManager.currentDevice
                if (currentDevice != null && currentDevice is SysMeshTxDevice) {
                    // Version 2 converts through japanConsumptionFrequencyFloatToInt. Every other
                    // version sends tenths of a MHz, truncated; for example, 640.5 is sent as
                    // 6405.
                    val value: Int = if (currentDevice.mSpecialCountryVersion == 2) {
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(
                            value1
                        )
                    } else {
                        (value1 * 10).toInt()
                    }
                    // The two bytes from intToTwoBytes are reversed in place before sending, and
                    // setDeviceFrequency does the same.
                    val data = MeshParserUtils.intToTwoBytes(value)
                    data.reverse()
                    var command = TxMeshCommand.txSetFrequency
                    var deviceType: Int = SysContant.TYPE_TX
                    if (currentDevice.deviceType == SysContant.TYPE_XTX) {
                        deviceType = SysContant.TYPE_XTX
                        command = 36865     // XTX设置频率命令
                    }
                    // Unlike the other settings in this activity, the frequency goes through
                    // sendSingleMeshMessageReTry, with null as the last argument.
                    BleMessageManager2.sendSingleMeshMessageReTry(
                        currentDevice.address,
                        command,
                        data,
                        null
                    )
                    // The stored frequency is the chosen float value, so for version 2 it is the
                    // three-decimal value, which initDeviceUi later scales and rounds for display.
                    currentDevice.frequency = value1
                    // 更新当前设备
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(currentDevice)) {
                        Log.d(TAG, "contains currTxDevice")
                        val index =
                            SaraSystemK9DeviceManager.systemDeviceList.indexOf(currentDevice)
                        // After storing, the device is written back into systemDeviceList and
                        // reported with the frequency command and an empty array, as in the gain
                        // senders.
                        SaraSystemK9DeviceManager.systemDeviceList[index] = currentDevice
                        SaraSystemK9DeviceManager.updateSingleDevice(
                            currentDevice,
                            deviceType,
                            command,
                            ByteArray(0)
                        )
                    }
                }
            }

            override fun onInputFrequency(frequency: Float) {
                Log.d(TAG, "onInputFrequency frequency=$frequency")
                // Typed input goes straight to setDeviceFrequency. Unlike a selection, it does not
                // update tvFrequencyValue here; the label is refreshed only if a later
                // initDeviceUi runs.
                setDeviceFrequency(frequency)
            }

        }

        frequencyWindow.setWidth(this)
        // Each range setter receives the device's frequency. The matching text is then looked up
        // in the list; when no entry matches, indexOf gives -1, and the picker falls back to the
        // first entry.
        if (curDevice != null && curDevice is SysMeshTxDevice) {
            var selectFrequency: String
            when (curDevice.mSpecialCountryVersion) {
                1 -> {
                    setSpecialVersionFrequencyRangeJapanBroadcast(curDevice, frequencyWindow)
                    // One decimal in Locale.US matches the version 1 list entries, so for example
                    // 251.5 finds "251.5MHz".
                    selectFrequency = "%.01f".format(Locale.US, curDevice.frequency)
                    selectFrequency += "MHz"
                }

                2 -> {
                    setSpecialVersionFrequencyRangeJapanConsumption(curDevice, frequencyWindow)
                    // The frequency is scaled by 10 and rounded here, the same way as in
                    // initDeviceUi and the range setter below. The resulting text must equal a
                    // list entry for the preselection to find it.
                    selectFrequency = "%.03f".format(Locale.US,
                        SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                            ((curDevice.frequency * 1000 * 1.0f / 100).roundToInt())
                        )
                    )
                    selectFrequency += "MHz"
                }

                else -> {
                    setSpecialVersionFrequencyRangeStandard(curDevice, frequencyWindow)
                    // The standard preselection uses one decimal. It matches the Float text of the
                    // list entries when the frequency has at most one decimal, as 640.5 and
                    // "640.5MHz" do.
                    selectFrequency = "%.01f".format(Locale.US, curDevice.frequency)
                    selectFrequency += "MHz"
                }
            }
            val selectIndex = frequencyValues.indexOf(selectFrequency)
            frequencyWindow.setSelectFrequency(if (selectIndex == -1) 0 else selectIndex)
        }
        // The offsets are two UIUtils.dp2px results, -125 and 5, converted to Int. The last
        // argument is passed to showAsDropDown as the gravity.
        frequencyWindow.showAsDropDown(view, UIUtils.dp2px(this, -125f).toInt(), UIUtils.dp2px(this, 5f).toInt(), 0)
    }

    /**
     * 设置特殊版本频率范围
     */
    private fun setSpecialVersionFrequencyRangeStandard(
        curDevice: SysMeshTxDevice,
        frequencyWindow: PickerFrequencyBandPopWindow,
    ) {
        // For country code "CN" with band index 0, one hand-built four-element array is given as
        // the range; its middle values are the same 6300 and 6980 bounds the list builder treats
        // specially. For any other "CN" index, the entry used is
        // frequencyLists[frequencyBrandIndex - 1].
        if (SystemSetting.countryCode == "CN") {
            if (curDevice.frequencyBrandIndex == 0 && SystemSetting.countryCode == "CN") {    //全频
                val list1: MutableList<IntArray> = ArrayList()
                list1.add(intArrayOf(4, 6300, 6980, 1))
                frequencyWindow.setFrequencyRange2(curDevice.frequency, list1.toTypedArray())
            } else {
                if (DeviceGetAttrsUtils.frequencyBean != null && DeviceGetAttrsUtils.frequencyBean!!.frequencyLists != null) {
                    val list1: MutableList<IntArray> = ArrayList()
                    list1.add(DeviceGetAttrsUtils.frequencyBean!!.frequencyLists[curDevice.frequencyBrandIndex - 1])
                    frequencyWindow.setFrequencyRange2(curDevice.frequency, list1.toTypedArray())
                }
            }
        } else {
            if (DeviceGetAttrsUtils.frequencyBean != null && DeviceGetAttrsUtils.frequencyBean!!.frequencyLists != null) {
                val list1: MutableList<IntArray> = ArrayList()
                // Outside "CN", the entry used is frequencyLists[frequencyBrandIndex]. This is the
                // same index initRfPowerList reads.
                list1.add(DeviceGetAttrsUtils.frequencyBean!!.frequencyLists[curDevice.frequencyBrandIndex])
                frequencyWindow.setFrequencyRange2(curDevice.frequency, list1.toTypedArray())
            }
        }
    }

    /**
     * 设置特殊版本频率范围
     */
    private fun setSpecialVersionFrequencyRangeJapanBroadcast(
        curDevice: SysMeshTxDevice,
        frequencyWindow: PickerFrequencyBandPopWindow,
    ) {
        // Version 1 always gets the fixed mJapanBroadcastFrequencyRangeList, whatever the device's
        // band index, together with the raw frequency.
        frequencyWindow.setFrequencyRange2(
            curDevice.frequency,
            SpecialCountryVersionGetDeviceBandInfoUtils.mJapanBroadcastFrequencyRangeList
        )
    }

    /**
     * 设置特殊版本频率范围
     */
    private fun setSpecialVersionFrequencyRangeJapanConsumption(
        curDevice: SysMeshTxDevice,
        frequencyWindow: PickerFrequencyBandPopWindow,
    ) {
        // Version 2 passes the frequency scaled by ten, rounded and converted back, as
        // initDeviceUi does, together with the fixed mJapanConsumptionFrequencyRangeList.
        frequencyWindow.setFrequencyRange2(
            SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyIntToFloat(
                ((curDevice.frequency * 1000 * 1.0f / 100).roundToInt())
            ),
            SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList
        )
    }

    /**
     * 设置发射端频率
     */
    fun setDeviceFrequency(value: Float) {
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        if (currDevice != null && currDevice is SysMeshTxDevice) {
            // The value is in MHz, as typed in the picker. Version 2 converts it through
            // japanConsumptionFrequencyFloatToInt, and every other version sends value times ten,
            // truncated, so 640.5 becomes 6405.
            val intValue: Int = if (currDevice.mSpecialCountryVersion == 2) {
                SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(value)
            } else {
                (value * 10).toInt()
            }
            val data = MeshParserUtils.intToTwoBytes(intValue)
            data.reverse()
            var command = TxMeshCommand.txSetFrequency
            var deviceType: Int = SysContant.TYPE_TX
            if (currDevice.deviceType == SysContant.TYPE_XTX) {
                deviceType = SysContant.TYPE_XTX
                command = 36865     // XTX设置频率命令
            }
            // This matches onSelectResult: the bytes are reversed, sent with the retrying call,
            // and the float is stored and reported through updateSingleDevice.
            BleMessageManager2.sendSingleMeshMessageReTry(
                currDevice.address,
                command,
                data,
                null
            )
            currDevice.frequency = value
            //更新当前设备

            if (SaraSystemK9DeviceManager.systemDeviceList.contains(currDevice)) {
                Log.d(TAG, "contains currTxDevice")
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currDevice)
                SaraSystemK9DeviceManager.systemDeviceList[index] = currDevice
                SaraSystemK9DeviceManager.updateSingleDevice(
                    currDevice,
                    deviceType,
                    command,
                    ByteArray(0)
                )
            }
        }
    }

    /**
     * 选中低截模式
     * @param value 当前所选模式的相应的值
     * @param isClick 是否向设备发送设置命令
     */
    fun setLowCutBg(value: Int, isClick: Boolean) {
        // Each Bg helper first resets all of its buttons to gray text and the gray background,
        // then highlights one. A value outside the group's range leaves every button gray, but
        // with isClick true it is still sent.
        binding.tvLowCutClose.setTextColor(resources.getColor(R.color.gray_88))
        binding.tv75hz.setTextColor(resources.getColor(R.color.gray_88))
        binding.tv100hz.setTextColor(resources.getColor(R.color.gray_88))
        binding.tv150hz.setTextColor(resources.getColor(R.color.gray_88))
        binding.tvLowCutClose.background =
            AppCompatResources.getDrawable(
                this@SystemTXSettingActivity,
                R.drawable.common_item_gray_29_5
            )
        binding.tv75hz.background =
            AppCompatResources.getDrawable(
                this@SystemTXSettingActivity,
                R.drawable.common_item_gray_29_5
            )
        binding.tv100hz.background =
            AppCompatResources.getDrawable(
                this@SystemTXSettingActivity,
                R.drawable.common_item_gray_29_5
            )
        binding.tv150hz.background =
            AppCompatResources.getDrawable(
                this@SystemTXSettingActivity,
                R.drawable.common_item_gray_29_5
            )
        //更新低截文字和背景
        when (value) {
            0 -> {
                binding.tvLowCutClose.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tvLowCutClose.setTextColor(resources.getColor(R.color.white))
            }
            1 -> {
                //设置点击后的样式
                binding.tv75hz.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tv75hz.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                //设置点击后的样式
                binding.tv100hz.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tv100hz.setTextColor(resources.getColor(R.color.white))
            }
            3 -> {
                //设置点击后的样式
                binding.tv150hz.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tv150hz.setTextColor(resources.getColor(R.color.white))
            }
        }
        //发送消息
        if (isClick) {
            // The command goes to currentDevice, not mTxDevice. value.toByte() is sent as the
            // single payload byte, using XTX_SET_LOW_CUT for TYPE_XTX and txSetLowCut otherwise.
            val currDevice = SaraSystemK9DeviceManager.currentDevice
            if (currDevice != null) {
                if (currDevice.deviceType == SysContant.TYPE_XTX) {

                    BleMessageManager2.sendMessageToMesh(
                        currDevice.address,
                        TxMeshCommand.XTX_SET_LOW_CUT,
                        byteArrayOf(value.toByte())
                    )
                } else {
                    BleMessageManager2.sendMessageToMesh(
                        currDevice.address,
                        TxMeshCommand.txSetLowCut,
                        byteArrayOf(value.toByte())
                    )
                }
            }
        }
    }

    private fun setGainTouchProgress(isTouch: Boolean) {
        // Line input modes call this with false, which turns off touch on the mic gain slider and
        // greys its label. Every voltage mode turns touch back on and makes the label white.
        if (isTouch) {
            binding.balanceTxMic.setIsOpenTouchProgress(true)
            binding.tvMicGain.setTextColor(getColor(R.color.white))
        } else {
            binding.balanceTxMic.setIsOpenTouchProgress(false)
            binding.tvMicGain.setTextColor(getColor(R.color.gray_bd))
        }
    }

    /**
     * 选中麦克风电压模式
     * @param value 当前所选麦克风电压值
     */
    private fun setMicrophoneVolBg(value: Int, isClick: Boolean) {
        // This helper uses the cached mTxDevice. When that is null it paints nothing, and no
        // voltage row becomes visible. It picks the TX layout only for TYPE_TX; any other type
        // gets the XTX rows.
        if (mTxDevice != null) {
            if (mTxDevice!!.deviceType == SysContant.TYPE_TX) {
                setTxMicrophoneVolUI(value)
            } else {
                setXTxMicrophoneVolUI(value)
            }
            //发送消息
            if (isClick) {
                // The voltage command follows the same XTX/TX split as the other senders. The mode
                // number is sent as one byte, as it was set on the device by the tap handler.
                if (mTxDevice!!.deviceType == SysContant.TYPE_XTX) {
                    BleMessageManager2.sendMessageToMesh(
                        mTxDevice!!.address,
                        TxMeshCommand.XTX_SET_INPUT_MODEL,
                        byteArrayOf(value.toByte())
                    )
                } else {
                    BleMessageManager2.sendMessageToMesh(
                        mTxDevice!!.address,
                        TxMeshCommand.txSetInputModel,
                        byteArrayOf(value.toByte())
                    )
                }
            }
        }
    }

    //设置TX麦克风电压UI
    private fun setTxMicrophoneVolUI(value: Int) {
        // Only the TX voltage row is shown, and both XTX rows are hidden. Then modes 0, 1 and 2
        // highlight tx3vTv, tx5vTv and txLineTv in turn.
        binding.txVoltageLl.visibility = View.VISIBLE
        binding.xtxVoltageLl1.visibility = View.GONE
        binding.xtxVoltageLl2.visibility = View.GONE
        binding.tx3vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.tx5vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.txLineTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.tx3vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tx5vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.txLineTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        when (value) {
            // 3V and 5V enable gain touch, and line (2) disables it, so the mic slider follows the
            // selected input on every repaint.
            0 -> {
                setGainTouchProgress(true)
                binding.tx3vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tx3vTv.setTextColor(resources.getColor(R.color.white))
            }
            1 -> {
                setGainTouchProgress(true)
                binding.tx5vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tx5vTv.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                setGainTouchProgress(false)
                binding.txLineTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.txLineTv.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    //设置XTX麦克风电压UI
    private fun setXTxMicrophoneVolUI(value: Int) {
        // The two XTX rows are shown and the TX row is hidden. The six buttons are reset to gray
        // before the mode picks one.
        binding.txVoltageLl.visibility = View.GONE
        binding.xtxVoltageLl1.visibility = View.VISIBLE
        binding.xtxVoltageLl2.visibility = View.VISIBLE
        binding.xtxLineTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtx3vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtx5vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtx48vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtxLineTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtx12vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtx24vTv.setTextColor(resources.getColor(R.color.gray_88))
        binding.xtx3vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.xtx5vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.xtx48vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.xtxLineTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.xtx12vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.xtx24vTv.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )

        when (value) {
            0 -> {//3V
                setGainTouchProgress(true)
                binding.xtx3vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.xtx3vTv.setTextColor(resources.getColor(R.color.white))
            }
            1 -> {//5v
                setGainTouchProgress(true)
                binding.xtx5vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.xtx5vTv.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {//48v
                setGainTouchProgress(true)
                binding.xtx48vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.xtx48vTv.setTextColor(resources.getColor(R.color.white))
            }
            3 -> {//line
                // Line (3) is the only XTX mode that disables touch on the mic gain slider; every
                // other value from 0 to 5 enables it.
                setGainTouchProgress(false)
                binding.xtxLineTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.xtxLineTv.setTextColor(resources.getColor(R.color.white))
            }

            4 -> {//12v
                setGainTouchProgress(true)
                binding.xtx12vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.xtx12vTv.setTextColor(resources.getColor(R.color.white))
            }

            5 -> {//24v
                setGainTouchProgress(true)
                binding.xtx24vTv.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.xtx24vTv.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * 选中录制音频模式
     * @param value 当前所选模式的相应的值
     * @param isClick 是否向设备发送设置命令
     */
    fun setRecordModelBg(value: Int, isClick: Boolean) {
        // Modes 0, 1 and 2 highlight tvRecordAlways, tvByHandle and tvBySync. recordState is
        // checked by the tap handlers, not here, so initDeviceUi can repaint while a recording is
        // running.
        binding.tvRecordAlways.setTextColor(resources.getColor(R.color.gray_88))
        binding.tvByHandle.setTextColor(resources.getColor(R.color.gray_88))
        binding.tvBySync.setTextColor(resources.getColor(R.color.gray_88))
        binding.tvRecordAlways.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tvByHandle.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tvBySync.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        //设置录制模式背景
        when (value) {
            0 -> {
                binding.tvRecordAlways.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tvRecordAlways.setTextColor(resources.getColor(R.color.white))
            }
            1 -> {
                //设置点击后的样式
                binding.tvByHandle.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tvByHandle.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                //设置点击后的样式
                binding.tvBySync.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tvBySync.setTextColor(resources.getColor(R.color.white))
            }
        }
        //发送消息
        if (isClick) {
            // The record command goes to currentDevice, with XTX_SET_RECORD_MODEL or
            // txSetRecordModel and a one-byte payload.
            val currDevice = SaraSystemK9DeviceManager.currentDevice
            if (currDevice != null) {
                if (currDevice.deviceType == SysContant.TYPE_XTX) {

                    BleMessageManager2.sendMessageToMesh(
                        currDevice.address,
                        TxMeshCommand.XTX_SET_RECORD_MODEL,
                        byteArrayOf(value.toByte())
                    )
                } else {
                    BleMessageManager2.sendMessageToMesh(
                        currDevice.address,
                        TxMeshCommand.txSetRecordModel,
                        byteArrayOf(value.toByte())
                    )
                }
            }
        }
    }


    /**
     * 选中电池模式
     * @param value 当前所选模式的相应的值
     * @param isClick 是否向设备发送设置命令
     */
    fun setBatteryTypeBg(value: Int, isClick: Boolean) {
        // Types 0 to 4 highlight tvLithiumIron, tvAlkaline, tv15Lithium, tv12Nimh and tv37Nimh, in
        // that order.
        binding.tvLithiumIron.setTextColor(resources.getColor(R.color.gray_88))
        binding.tvAlkaline.setTextColor(resources.getColor(R.color.gray_88))
        binding.tv15Lithium.setTextColor(resources.getColor(R.color.gray_88))
        binding.tv12Nimh.setTextColor(resources.getColor(R.color.gray_88))
        binding.tv37Nimh.setTextColor(resources.getColor(R.color.gray_88))
        binding.tvLithiumIron.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tvAlkaline.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tv15Lithium.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tv12Nimh.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        binding.tv37Nimh.background = AppCompatResources.getDrawable(
            this@SystemTXSettingActivity,
            R.drawable.common_item_gray_29_5
        )
        //设置电池模式背景
        when (value) {
            0 -> {
                //设置点击后的样式
                binding.tvLithiumIron.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tvLithiumIron.setTextColor(resources.getColor(R.color.white))
            }

            1 -> {
                //设置点击后的样式
                binding.tvAlkaline.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tvAlkaline.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                //设置点击后的样式
                binding.tv15Lithium.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tv15Lithium.setTextColor(resources.getColor(R.color.white))
            }

            3 -> {
                //设置点击后的样式
                binding.tv12Nimh.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tv12Nimh.setTextColor(resources.getColor(R.color.white))
            }
            4 -> {
                //设置点击后的样式
                binding.tv37Nimh.background = AppCompatResources.getDrawable(
                    this@SystemTXSettingActivity, R.drawable.common_item_orange_6b_4
                )
                binding.tv37Nimh.setTextColor(resources.getColor(R.color.white))
            }
        }
        //发送消息
        if (isClick) {
            // As in the other Bg helpers, the command is sent only when isClick is true, with
            // XTX_SET_BATTERY_TYPE for TYPE_XTX and txSetBatteryType otherwise.
            val currDevice = SaraSystemK9DeviceManager.currentDevice
            if (currDevice != null) {
                if (currDevice.deviceType == SysContant.TYPE_XTX) {

                    BleMessageManager2.sendMessageToMesh(
                        currDevice.address,
                        TxMeshCommand.XTX_SET_BATTERY_TYPE,
                        byteArrayOf(value.toByte())
                    )
                } else {
                    BleMessageManager2.sendMessageToMesh(
                        currDevice.address,
                        TxMeshCommand.txSetBatteryType,
                        byteArrayOf(value.toByte())
                    )
                }
            }
        }
    }

}
