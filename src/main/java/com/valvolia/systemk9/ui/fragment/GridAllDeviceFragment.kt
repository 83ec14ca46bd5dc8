/*
 * Shows the mesh devices of one screen mode (all devices, one group, or group remote recording,
 * chosen by the FragmentType argument) in a RecyclerView and keeps them in step with Bluetooth
 * state. initView reads the arguments, builds the adapter, registers the device-list, time-code
 * and BLE-message listeners plus LiveEventBus observers, then loads devices, so the adapter exists
 * before any callback uses it. Devices are rebuilt from the connection database into
 * SaraSystemK9DeviceManager.systemDeviceList and the adapter's dataList, which later callbacks
 * update. Disconnect and main-node events drive scans and reconnects through BleConnectManager.
 * Time-code sync applies one payload to each eligible device locally, then broadcasts it.
 */
package com.valvolia.systemk9.ui.fragment

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel
import com.valvolia.utilskit.Application
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.logtool.LogUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.LinkedList
import android.os.Build
import android.view.View
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.view.AllDeviceSyncSettingDialog
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.ToastUtils
import com.mitedex.commonres.utils.MeshParserUtils
import android.annotation.SuppressLint
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager.BleConnectCallBack
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.utilskit.util.TimeUtils
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import androidx.lifecycle.Observer
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.valvolia.systemk9.util.RxMeshCommand
import java.util.concurrent.CountDownLatch
import android.content.res.Configuration
import androidx.appcompat.content.res.AppCompatResources
import com.mitedex.commonres.R
import java.util.Locale
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.listener.AllDeviceTouchListener
import com.valvolia.systemk9.listener.RecycleAllDeviceItemTouchCallback
import java.util.ArrayList
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import okhttp3.internal.toHexString
import android.bluetooth.BluetoothDevice
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.systemk9.util.SystemUtils
import com.mitedex.commonres.ui.view.SystemControlDeviceDialog
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import java.util.concurrent.TimeUnit

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(
    com.valvolia.systemk9.R.layout.fragment_all_device
),
    AllDeviceMenuListener,
    BleMessageReceiver,
    TimeCoderUtils.TimeCodeListener,
    OnSaraSysDeviceListUpdateListener,
    AllDeviceFragmentListener {
    var TIMECODE_FREETIME: Int = 0
    /**
     * Created only in initUi, and only for AllDeviceType, GroupDeviceType or GroupRemoteType; with
     * any other FragmentType it stays uninitialized, and the first access, already in
     * initListener, throws UninitializedPropertyAccessException. Its dataList is the list that
     * every row refresh, online count and time-code update in this fragment walks.
     */
    lateinit var allDeviceAdapter: AllDeviceAdapter
    private var currAlldisconnTime: Long = 0L
    /**
     * Start of the window that calculateTime2 measures against; each call resets it, so a poll
     * loop still running from an earlier call also measures from the newer start.
     */
    private var currentTime: Long = 0L
    /**
     * Counts disconnects that reach the counting step of doMeshDisconnected and is shown with the
     * time in tvDisconnectCount; it is only ever incremented for the life of this instance.
     */
    private var disconnectCount: Int = 0
    private var hasGetAllInfo: Boolean = false
    /**
     * Recording state for GroupRemoteType: onAllDeviceClick flips it and starts or stops
     * timeCoderRemote, and setLanguage reads it to pick the stop or start button text.
     * setAllRecord changes only the flag, not the timer or the UI.
     */
    private var isAllRecord: Boolean = false
    /**
     * Set when EXIT_UPDATE_ACTIVITY arrives and cleared by doOnResume only if BleConnectManager
     * reports no connection at that moment; while a connection exists it stays true across
     * resumes.
     */
    private var isExitUpdateActivity: Boolean = false
    /**
     * Becomes true in the tvReconnect connect-success callback. While it is true, a reconnect
     * click shows no loading dialog, skips the second 2000 ms wait and does not dismiss the dialog
     * at the end.
     */
    var isPerformClick: Boolean = false
    /**
     * Loop flag shared by every calculateTime2 poll; onDestroyView clears it, so pending loops end
     * at their next check without calling their timeout.
     */
    private var isRun: Boolean = false
    private var isToastOpenBle: Boolean = false
    /**
     * Set through setIsGoToProvisioning: true when a row's add or re-provision action opens the
     * provisioning screen, and false again on every doOnResume.
     */
    internal var mIsGoToProvisioning: Boolean = false
    /**
     * Visibility reported by the parent through setParentVisible. Most mesh LiveEventBus observers
     * return early unless it is true or this is the AllDeviceType instance and currently visible,
     * so hidden instances skip the shared broadcasts.
     */
    private var mIsParentVisible: Boolean = false
    /**
     * Time of the last doMeshDisconnected call that passed the 200 ms debounce; it is stored even
     * when that call then stops for provisioning or update.
     */
    private var mLastDoNotConnectedTime: Long = 0L
    /**
     * Context whose configuration carries the language chosen by setLanguage; dialog and button
     * strings are read through it so they follow the in-app language. initView sets it to
     * requireContext() before initUi reads a string from it, so that order must stay.
     */
    lateinit var mTextContext: Context
    private var timerCount: Int = 0

    val mAllDeviceFragmentVM: AllDeviceFragmentVModel by viewModel()

    /**
     * Time coder owned by this fragment for GroupRemoteType recording, separate from
     * SaraSystemK9DeviceManager.timeCoderUtils, which drives the top bar and sync;
     * onAllDeviceClick and onRecordControl start and stop it, and initListener attaches its
     * listener.
     */
    var timeCoderRemote: TimeCoderUtils = TimeCoderUtils()
    /**
     * Row time-code TextViews keyed by the address the adapter reports in
     * onTimeCodeTextViewListener; online rows are added and offline rows removed. onTimeCodeBack
     * looks rows up by deviceSerial, so a row gets per-tick text only when that key matches its
     * deviceSerial.
     */
    val mapTvDevices: MutableMap<Int, TextView> = mutableMapOf()

    var fragmentType: Int? = null
    var groupDeviceInfo: DeviceGroupBean? = null
    /**
     * Frame-rate labels indexed by a TX or XTX frameRateIndex and by the sync dialog's frameIndex;
     * an index outside the array throws. Both label arrays are read once from Application.context
     * when the fragment is constructed, so they do not follow a later setLanguage call.
     */
    val frameArrays: Array<String> =
        Application.context.resources.getStringArray(com.mitedex.commonres.R.array.frame_rate)
    /**
     * Frame-rate labels for SysMeshTcDevice, indexed by its frameRateIndex in enableTopTimeCodeUi
     * and in the TIMER_FREE_TIME observer.
     */
    val frameTcArrays: Array<String> =
        Application.context.resources.getStringArray(com.mitedex.commonres.R.array.tc_frame_rate)
    /**
     * True when every adapter row is offline or Bluetooth-reset, as set by onDeviceListChanged;
     * onDeviceItemChanged only ever clears it. While true, onAllDeviceClick ignores the tap and
     * onTimeCodeBack skips all updates. With no rows and a non-empty offline map it becomes true,
     * since 0 equals 0.
     */
    var allOffline: Boolean = false

    /**
     * Frame index translation for TC: a dialog index of 6 becomes 8 and 7 becomes 11, and every
     * other index passes through unchanged. It is applied to the broadcast when the main node is a
     * TC device, and to each TC device's stored frameRateIndex.
     */
    val mapTcFrameIndex: MutableMap<Int, Int> = mutableMapOf(
        6 to 8,
        7 to 11,
    )

    /**
     * MACs of the current group's members that are not Bluetooth-reset, rebuilt in
     * getDeviceListByFragmentType. Both the group reconnect callback and the addOrDeleteGroup
     * sends use it to decide which devices belong to the group.
     */
    internal val mMacList = java.util.ArrayList<String>()

    /**
     * Debug log auto-scroll switch toggled by tvScroll; when false, both the 200-line clear and
     * the scroll to the bottom in onBleDataReceive are skipped, so the log keeps growing.
     */
    private var isScroll: Boolean = true
    private val infoMap: MutableMap<String, BleMessage> = mutableMapOf()

    /**
     * Each failure or disconnect reported to this callback starts groupConnectDevice again over
     * mMacList with this same callback, so retries go on for as long as those results keep
     * arriving; success only logs.
     */
    private val mGroupBleConnectCallback = object : BleConnectManager.BleConnectCallBack {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            LogUtil.d("Marlow", "groupBleConnectCallback onConnectSuccess：" + bleDevice?.mac)
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            LogUtil.d("Marlow", "groupBleConnectCallback onConnectFailed：" + bleDevice?.mac)
            BleConnectManager.groupConnectDevice(false, this, mMacList)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            LogUtil.d("Marlow", "groupBleConnectCallback 主节点断开：" + device?.mac)
            BleConnectManager.groupConnectDevice(false, this, mMacList)
        }

        override fun onConnectScannerFinish(bleNum: Int) {
            LogUtil.d("Marlow", "groupBleConnectCallback onConnectScannerFinish：$bleNum")
        }
    }

    /**
     * Every outcome, success included, only dismisses the base loading dialog, so a connect
     * started behind that dialog always clears it once any result arrives.
     */
    val groupBleConnectCallback = object : BleConnectManager.BleConnectCallBack {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            Log.d(TAG, "groupBleConnectCallback onConnectSuccess：" + bleDevice?.mac)
            dismissBaseLoadingDialog()
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            Log.d(TAG, "groupBleConnectCallback onConnectFailed：" + bleDevice?.mac)
            dismissBaseLoadingDialog()
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            Log.d(TAG, "groupBleConnectCallback 主节点断开：" + device?.mac)
            dismissBaseLoadingDialog()
        }

        override fun onConnectScannerFinish(status: Int) {
            dismissBaseLoadingDialog()
            Log.d(TAG, "groupBleConnectCallback onConnectScannerFinish：$status")
        }
    }

    /**
     * Passed to scanBleAndConnectTxDeviceIfExit when the non-group list is reloaded; all four
     * results only log, so state changes come from the other callbacks and the LiveEventBus
     * events.
     */
    private val commonBleConnectCallback = object : BleConnectManager.BleConnectCallBack {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            Log.d(TAG, "commonBleConnectCallback onConnectFailed：" + bleDevice?.mac)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            Log.d(TAG, "commonBleConnectCallback 主节点断开：" + device?.mac)
        }

        override fun onConnectScannerFinish(status: Int) {
            Log.d(TAG, "bleConnectCallback onConnectScannerFinish：$status")
        }
    }

    /**
     * Used when BLE_CHANGE_MAIN_NODE must scan for a MAC missing from scanBleCache. A failure
     * clears masterTimeCodeStatus and sets checkOnline in SaraSystemK9DeviceManager; the other
     * results only log.
     */
    private val bleConnectCallback = object : BleConnectManager.BleConnectCallBack {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            Log.d(TAG, "切换成功：" + bleDevice?.mac)
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            SaraSystemK9DeviceManager.masterTimeCodeStatus = false
            SaraSystemK9DeviceManager.checkOnline = true
            Log.d(TAG, "连接失败：" + bleDevice?.mac)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            Log.d(TAG, "主节点断开：" + device?.mac)
        }

        override fun onConnectScannerFinish(status: Int) {
            Log.d(TAG, "bleConnectCallback onConnectScannerFinish：$status")
        }
    }

    /**
     * Used when BLE_CHANGE_MAIN_NODE finds the MAC in scanBleCache. Success marks the connected
     * device as main and needs a non-null bleDevice, since the !! on its MAC throws otherwise.
     * Failure resets the same two manager flags as bleConnectCallback and then starts a fresh
     * scan-and-connect.
     */
    private val bleConnectCallback2 = object : BleConnectManager.BleConnectCallBack {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            LogUtil.d(TAG, "连接成功：" + bleDevice?.mac)
            BleConnectManager.setMainPointIfAllDevice(bleDevice?.mac!!)
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            SaraSystemK9DeviceManager.masterTimeCodeStatus = false
            SaraSystemK9DeviceManager.checkOnline = true
            LogUtil.d(TAG, "连接失败2：" + bleDevice?.mac)
            LogUtil.d("Marlow", "scanBleAndConnectTxDeviceIfExit 8")
            BleConnectManager.scanBleAndConnectTxDeviceIfExit()
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            LogUtil.d(TAG, "连接断开2：" + device?.mac)
        }

        override fun onConnectScannerFinish(status: Int) {
            LogUtil.d(TAG, "bleConnectCallback2 onConnectScannerFinish：$status")
        }
    }

    /**
     * Database rows seen by the last initBleDeviceFromDb, in query order; it is cleared at the
     * start of each call and is the list that call returns.
     */
    private val bleMeshBeans: LinkedList<BleConnectedBean> = LinkedList()


    /**
     * Opens AllDeviceSyncSettingDialog and, on its result, sets the shared time coder's frequency
     * and time; when a device is connected it then builds one sync payload, stores it on each
     * eligible TC, TX or XTX device and broadcasts it to the mesh. onUbCodeResult only logs.
     */
    fun showDeviceSyncSettingDialog() {
        val deviceSyncSettingDialog = AllDeviceSyncSettingDialog(requireContext(), 0)
        deviceSyncSettingDialog.show()
        // getTimeCodeList() is called once per field and must hold at least four entries, each
        // converted with toInt(); fewer entries throw IndexOutOfBoundsException.
        deviceSyncSettingDialog.setTimeCode(
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[0].toInt(),
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[1].toInt(),
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[2].toInt(),
            SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[3].toInt()
        )
        deviceSyncSettingDialog.allDeviceSyncListener = object : AllDeviceSyncSettingDialog.AllDeviceSyncListener {
            override fun onSyncResult(frameIndex: Int, ubCodeStr: String, ubType: Int, timeList: List<Int>) {
                val tempFrameIndex = frameIndex
                // frameIndex must be a valid index into frameArrays; the label is shown in tvFp
                // before any DF is removed from it.
                val originalFrameRate = frameArrays[tempFrameIndex]
                var tempFrameRate = originalFrameRate
                binding.tvFp.text = tempFrameRate
                // replace removes every DF in the label so the remainder can be parsed with
                // toFloat() on the next line; any other non-numeric text left in the label throws
                // NumberFormatException there.
                if (tempFrameRate.contains("DF")) {
                    tempFrameRate = tempFrameRate.replace("DF", "")
                }
                // Frequency and time are set on the shared coder even when no device is connected,
                // so the top bar follows the dialog result while nothing is sent.
                SaraSystemK9DeviceManager.timeCoderUtils.setFrequency(tempFrameRate.toFloat())
                SaraSystemK9DeviceManager.timeCoderUtils.setTimes(timeList.toMutableList())
                Log.d(
                    TAG,
                    "onSyncResult timeList=${GsonUtils.toJson(timeList)} ,frameIndex=${frameIndex},ubCodeStr=${ubCodeStr},connectDevice=${BleConnectManager.connectDevice?.mac}"
                )
                // Only a four-value time list together with a connected device leads to the local
                // device updates and the mesh send; any other result stays in the shared coder.
                if (timeList.size == 4 && BleConnectManager.connectDevice != null) {
                    // toByte() keeps the low eight bits, so values from 128 to 255 keep their bit
                    // pattern as negative bytes; for example 200 becomes -56, sent as 0xC8. This
                    // same array instance is later assigned to every updated device's timeCode.
                    val timeCode = byteArrayOf(timeList[0].toByte(), timeList[1].toByte(), timeList[2].toByte(), timeList[3].toByte())
                    // The group address holds the group number in the last byte and is reversed
                    // below so that byte goes first: group 3 gives 00 00 00 03, sent as 03 00 00
                    // 00. groupId goes through toByte(), so only its low eight bits are kept.
                    val saraAddressGroup = if (fragmentType == SysContant.GroupDeviceType && groupDeviceInfo != null) {
                        // 组设备的 16进制组地址
                        byteArrayOf(0X00,0X00,0X00,groupDeviceInfo!!.groupId!!.toByte())
                    }else{
                        // 4U所有设备
                        byteArrayOf(0X00,0X00,0X00,SysContant.GROUP_BASE_SERIAL)
                    }

                    val commandId = TxMeshCommand.txSyncTimeCode
                    // Defaults kept when the main node is missing or offline: not old firmware,
                    // and main type 0, which is the same value the TX branch sets.
                    var isOldRkVersion = false
                    var mainDeviceType = 0
                    // Read the main node's type and whether its RK version is below 1.6
                    for (singleDevice in SaraSystemK9DeviceManager.systemDeviceList) {
                        if (singleDevice.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac() && singleDevice.isOnLine) {
                            if (singleDevice is SysMeshTxDevice) {
                                // This only counts as old when versionRk is strictly between 0 and
                                // 1.6, compared by major and minor. A value of 0 is treated as a
                                // current version.
                                isOldRkVersion = TxMeshCommand.isRkVersionBeforeTextUb(singleDevice.versionRk)
                                mainDeviceType = 0
                                continue
                            }
                            if (singleDevice is SysMeshTcDevice) {
                                mainDeviceType = 1
                            }
                        }
                    }
                    showBaseProgressAndHide(2000)
                    // reverse() works in place, so saraAddressGroup is in send order from here on
                    // and is appended last in syncData.
                    saraAddressGroup.reverse()
                    SystemK9Setting.uBCodeLocal = ubCodeStr
                    SystemK9Setting.uBCodeType = ubType
                    // Old RK firmware gets ubCodeStr through MeshParserUtils.toByteArray with no
                    // type byte; newer firmware gets the string's ASCII bytes followed by ubType
                    // as one byte. The choice depends only on the main node, so every device
                    // receives the same encoding.
                    val ubCodeArray = if (isOldRkVersion) {
                        MeshParserUtils.toByteArray(ubCodeStr)
                    } else {
                        MeshParserUtils.asciiToByteArray(ubCodeStr) + byteArrayOf(ubType.toByte())
                    }
                    // Only the broadcast index depends on the main node: with a TC main node, 6
                    // becomes 8 and 7 becomes 11 via mapTcFrameIndex; with a TX main node or none,
                    // the dialog index is sent as it is.
                    val frameIndexDevice = if ((frameIndex == 0x06 || frameIndex == 0x07) && mainDeviceType == 1) {
                        mapTcFrameIndex[frameIndex]!!
                    } else {
                        frameIndex
                    }
                    Log.d(TAG, "onSyncResult mainDeviceType=·· $mainDeviceType , frameIndexDevice=$frameIndexDevice,addressGroup = ${MeshParserUtils.bytesToHex(saraAddressGroup, false)},commandId=${Integer.toHexString(commandId)}")
                    // Payload order: four time bytes, the UB code bytes, one frame index byte,
                    // then the four group address bytes; for group 3 the payload therefore ends
                    // with 03 00 00 00.
                    val syncData = timeCode + ubCodeArray + byteArrayOf(frameIndexDevice.toByte()) + saraAddressGroup
                    val useListByTx = SaraSystemK9DeviceManager.systemDeviceList
                    // Walks every known device, not only the adapter's rows, so in group mode
                    // devices outside the group are updated locally as well, while the broadcast
                    // below carries the group address.
                    for (device in useListByTx) {
                        if (device is BaseTimeCodeDevice) {
                            val isTC = device is SysMeshTcDevice
                            var canAdd = false
                            if (isTC) {
                                canAdd = true
                            } else if (device is SysMeshTxDevice) {
                                if (device.timeCodeModel != 0) {
                                    canAdd = true
                                }
                            }
                            // A TC device always qualifies, and a SysMeshTxDevice only when
                            // timeCodeModel is not 0. TX keeps the TX sync command, while any
                            // SysMeshTxDevice whose deviceType is not TYPE_TX is treated as XTX
                            // and gets XTX_SYNC_TIME_CODE for its local update.
                            if (canAdd) {
                                var myCommand = commandId
                                var deviceType = SysContant.TYPE_TC
                                if(device is SysMeshTxDevice){
                                    if(device.deviceType == SysContant.TYPE_TX){
                                        deviceType = SysContant.TYPE_TX
                                    }else{
                                        myCommand = TxMeshCommand.XTX_SYNC_TIME_CODE
                                        deviceType =  SysContant.TYPE_XTX
                                    }
                                }
                                device.ubCodeType = ubType
                                device.ubCodeString = ubCodeStr
                                // Needs a ubCodeStr of at least eight characters, else substring
                                // throws; for example 01234567 becomes 01:23:45:67. Characters
                                // after the eighth are left out of this display form.
                                val ubCode = "${ubCodeStr.substring(0, 2)}:${ubCodeStr.substring(2, 4)}:${ubCodeStr.substring(4, 6)}:${ubCodeStr.substring(6, 8)}"
                                device.ubCodeWithDot = ubCode
                                // The stored index follows the device's own type: a TC device
                                // stores 8 for 6 and 11 for 7 whatever the main node is, while TX
                                // and XTX devices store the dialog index.
                                var tempFrameIndex = frameIndex
                                if (tempFrameIndex == 0x06 || tempFrameIndex == 0x07) {
                                    if (isTC) {
                                        tempFrameIndex = mapTcFrameIndex[tempFrameIndex]!!
                                    }
                                }
                                device.frameRateIndex = tempFrameIndex
                                device.timeCode = timeCode
                                // timeCode is the shared array built above, while originalTimeCode
                                // gets its own copy, and originalPhoneTime records when that copy
                                // was taken.
                                device.originalTimeCode = timeCode.copyOf()
                                device.originalPhoneTime = System.currentTimeMillis()
                                Log.d(
                                    TAG,
                                    "onSyncResult updateSingleDevice mac:${device.mac},frameRateIndex:${device.frameRateIndex},tx = ${MeshParserUtils.bytesToHex(timeCode,false)}"
                                )
                                // updateSingleDevice receives the device type, the per-device
                                // command and the same syncData; XTX devices get
                                // XTX_SYNC_TIME_CODE here, although the broadcast below always
                                // uses commandId.
                                SaraSystemK9DeviceManager.updateSingleDevice(device, deviceType, myCommand, syncData)
                            }
                        }
                    }
                    // One broadcast to address 0 with the TX sync command carries the payload to
                    // the mesh, sent after all local updates are done.
                    BleMessageManager2.sendMessageToMesh(0, commandId, syncData)
                }
            }

            override fun onUbCodeResult(ubCode: String) {
                Log.d(TAG, "onUbCodeResult ubCode=${ubCode}")
            }
        }
    }

    fun setIsGoToProvisioning(flag: Boolean) {
        mIsGoToProvisioning = flag
    }


    /**
     * Order matters: fragmentType is read first because initUi picks the adapter mode from it,
     * mTextContext must be set before initUi reads strings through it, and initListener needs the
     * adapter that initUi creates. Devices are loaded last, once listeners and observers are in
     * place.
     */
    override fun initView() {
        // getInt returns 0 when the key is absent, and the value is null only when there are no
        // arguments at all; newInstance always sets both keys.
        fragmentType = arguments?.getInt("FragmentType")
        groupDeviceInfo = arguments?.getSerializable("DeviceGroupBean") as DeviceGroupBean?
        hasGetAllInfo = false
        Log.d(TAG, "initView GridAllDeviceFragment:$fragmentType,hasGetAllInfo=$hasGetAllInfo,groupDeviceInfo=${GsonUtils.toJson(groupDeviceInfo)},sdk= ${Build.VERSION.SDK_INT}")
        mTextContext = requireContext()
        initUi()
        initListener()
        initLiveEventBus()
        setTestComponents()
        getDeviceListByFragmentType("initView")
    }

    /**
     * Wires the debug panel: the scroll toggle, clear, close (which also turns
     * BleConnectManager.isDebug off and hides the panel) and saving a test MAC.
     */
    fun setTestComponents() {
        binding.tvScroll.setOnClickListener {
            isScroll = !isScroll
            if (isScroll) {
                binding.tvScroll.text = "滚动"
            } else {
                binding.tvScroll.text = "停止"
            }
        }

        binding.tvClear.setOnClickListener {
            binding.tvReceive.text = ""
        }

        binding.tvClose.setOnClickListener {
            binding.tvReceive.text = ""
            BleConnectManager.isDebug = false
            binding.llDebug.visibility = View.GONE
        }

        binding.tvSave.setOnClickListener {
            val mac = binding.etMac.text.toString().uppercase()
            // Only a twelve-character entry is saved, upper-cased; anything else, such as a MAC
            // typed with colons, clears testMac and shows an error toast.
            if (mac.isNotEmpty() && mac.length == 12) {
                SystemK9Setting.testMac = mac
                ToastUtils.showShort("save success : $mac")
            } else {
                SystemK9Setting.testMac = ""
                ToastUtils.showShort("error mac!")
            }
        }


    }


    /**
     * A null argument is ignored. Otherwise the rows are cleared before reloading, so in group
     * mode with an empty bound list the screen stays empty.
     */
    fun updateGroupDevice(groupDeviceInfoByEdit: DeviceGroupBean?) {
        if (groupDeviceInfoByEdit != null) {
            this.groupDeviceInfo = groupDeviceInfoByEdit
            allDeviceAdapter.dataList.clear()
            getDeviceListByFragmentType("updateGroup")
        }
    }

    /**
     * 根据所属界面获取对应的设备列表
     */
    private fun getDeviceListByFragmentType(fromWhere: String = "") {
        // Non-group modes reload every device from the database and start a scan-and-connect only
        // if the database has rows. Group mode loads the group's bound devices and rebuilds
        // mMacList, then either drops the current link and calls postGroupListUpdate when the
        // connected device is not an online member, or sends addOrDeleteGroup with the group
        // bitmask to each member.
        if (fragmentType != SysContant.GroupDeviceType) {
            if (initBleDeviceFromDb(true).isNotEmpty()) {
                LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 5")
                BleConnectManager.scanBleAndConnectTxDeviceIfExit(commonBleConnectCallback)
            }
        } else {
            groupDeviceInfo?.let {
                it.groupId?.let { groupId->
                    val list = GroupAttributeUtils.queryGroupBindDeviceList(groupId)
                    LogUtil.d("Nickel","getDeviceListByFragmentType list="+list.size+",groupId="+groupDeviceInfo!!.groupId)
                    if(list.size>0){
                        TIMECODE_FREETIME = 0
                        // The connected MAC has its colons removed to be compared with the
                        // members' mac values; it is null when nothing is connected, and
                        // contains() below is then false.
                        val connectMac = BleConnectManager.connectDevice?.mac?.replace(":", "")
                        val hasConnectMacList = mutableListOf<String>()
                        mMacList.clear()
                        BleConnectManager.mDeviceGroupMacList.clear()
                        allDeviceAdapter.dataList.clear()
                        allDeviceAdapter.dataList.addAll(list)
                        allDeviceAdapter.notifyDataSetChanged()
                        list.forEach {bean->
                            Log.d(TAG,"getDeviceListByFragmentType mac=${bean.mac}")
                            // Bluetooth-reset devices are left out of both mMacList and
                            // BleConnectManager.mDeviceGroupMacList and never count as a connected
                            // member, though they still appear as rows.
                            if(!bean.isBlueToothReset){
                                if(bean.isOnLine){
                                    hasConnectMacList.add(bean.mac)
                                }
                                mMacList.add(bean.mac)
                                BleConnectManager.mDeviceGroupMacList.add(bean.mac)
                            }
                        }
                        val contains = hasConnectMacList.contains(connectMac)
                        LogUtil.d("Nickel","getDeviceListByFragmentType hasConnect = $contains, connectMac = $connectMac, mMacList=$mMacList")
                        // Group connection work runs only while Bluetooth is on and
                        // bleCheckDeviceCanConnect returns 0; otherwise the rows are shown with no
                        // change to the connection.
                        if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                            if (!contains) {
                                // When the link is not to an online member: disconnect everything,
                                // stop the timeout check and scanning, then wait 200 ms on IO
                                // before calling postGroupListUpdate on Main.
                                BleConnectManager.disconnectAllDevice()
                                SaraSystemK9DeviceManager.stopCheckTimeOut()
                                BleConnectManager.stopScan()
                                launch(Dispatchers.IO) {
                                    delay(200)
                                    launch(Dispatchers.Main) {
                                        postGroupListUpdate()
                                    }
                                }
                            } else {
                                LogUtil.d(TAG,"getDeviceListByFragmentType groupDeviceInfo:"+GsonUtils.toJson(groupDeviceInfo))
                                if(groupDeviceInfo!=null){
                                    // Kotlin's infix shl binds looser than minus, so this is 1 shl
                                    // (groupId - 1): group 1 gives 00000001, group 3 gives
                                    // 00000004 and group 32 gives 80000000. A groupId of 0 shifts
                                    // by -1, which Int shl treats as 31, also giving 80000000. The
                                    // hex bytes are then reversed so the low byte goes first.
                                    val valueAdd =  1 shl  groupDeviceInfo!!.groupId!!-1
                                    val groupIdStr = String.format("%08X", valueAdd)
                                    val groupIdByte = MeshParserUtils.toByteArray(groupIdStr)
                                    groupIdByte.reverse()
                                    SaraSystemK9DeviceManager.systemDeviceList.forEach {
                                        if(mMacList.contains(it.mac)){
                                            BleMessageManager2.sendMessageToMesh(it.deviceSerial,MeshCommand.addOrDeleteGroup,groupIdByte)
                                        }

                                    }
                                    LogUtil.d(TAG,"getDeviceListByFragmentType valueAdd:${BigInteger.valueOf(valueAdd.toLong())}, groupId:"+groupDeviceInfo!!.groupId+" ,groupIdStr="+groupIdStr)
                                }

                            }
                        }
                    }
                }


            }


        }

        // Runs after both branches: when neither the manager list nor the rows hold any device,
        // bleNetUnique is cleared.
        if (SaraSystemK9DeviceManager.systemDeviceList.size == 0 && allDeviceAdapter.dataList.size == 0) {
            SystemK9Setting.bleNetUnique = ""
            LogUtil.d(TAG, "init 无设备，清除网络标识")
        }
    }


    /**
     * Handles raw mesh frames: frames shorter than two bytes are dropped, and any other frame
     * dismisses the loading dialog. User frames may be answered, a provision ack can complete
     * provisioning, and in debug mode every frame is appended to the on-screen log.
     */
    override fun onBleDataReceive(
        deviceSerial: Int,
        dataType: Int,
        serialNum: Int,
        array: ByteArray,
        originArray: ByteArray
    ) {
        Log.d(
            TAG,
            "onBleDataReceive AllDevice deviceSerial=$deviceSerial, dataType=${
                Integer.toHexString(
                    dataType
                )
            },hasGetAllInfo =$hasGetAllInfo, serialNum=$serialNum, array:${
                MeshParserUtils.bytesToHex(array, false)
            }"
        )
        if (array.size < 2) {
            return
        } else {
            dismissBaseLoadingDialog()
        }
        when (dataType) {
            // msgType is built from the first two bytes. Only while resumed, a TX or XTX
            // volume-wave report is answered with a broadcast to 0xFF of the matching ask command
            // with payload 1.
            BleMessageManager2.BLE_REQUEST_USER, BleMessageManager2.BLE_ACK_USER -> {
                val msgType = MeshParserUtils.bytesToInt(array[1], array[0])
                if (isResumed) {
                    if (msgType == TxMeshCommand.txUpdateVolWave) {
                        Log.d(TAG, "TX关闭音浪上报")
                        BleMessageManager2.sendMessageToMesh(
                            0xFF, TxMeshCommand.txAskVolWave, byteArrayOf(1)
                        )
                    } else if (msgType == TxMeshCommand.XTX_UPDATE_VOL_WAVE) {
                        Log.d(TAG, "XTX关闭音浪上报")
                        BleMessageManager2.sendMessageToMesh(
                            0xFF, TxMeshCommand.XTX_ASK_VOL_WAVE, byteArrayOf(1)
                        )
                    }
                }
            }
            BleMessageManager2.BLE_HEART -> {
                Log.d(TAG, " hasGetAllInfo =$hasGetAllInfo")
            }
        }
        // A provision ack counts only outside firmware update, with at least three bytes, byte 2
        // equal to 0, and either byte 0 equal to 0 with at most 30 stored devices or byte 0 equal
        // to 4 with at most 60. For example 04 xx 00 with 45 stored devices passes, while 00 xx 00
        // with 45 does not.
        if (dataType == BleMessageManager2.BLE_ACK_PROVISION && !BleConnectManager.isUpdating) {
            val bleLocal = BLEConnectedDBUtils.queryAllBleConnectedBeans()
            if (array.size > 2 && ((array[0].toInt() == 0 && array[2].toInt() == 0 && bleLocal.size <= 30) || (array[0].toInt() == 4 && array[2].toInt() == 0 && bleLocal.size <= 60))
            ) {
                dismissBaseLoadingDialog()
                Log.d(TAG, " 发送组网成功 bleLocal.size=${bleLocal.size}")
                // The connected MAC without colons becomes the main node and is posted as
                // RECONNECT_BLE_COMPLETE, which this fragment also observes; nothing happens when
                // no device is connected.
                BleConnectManager.connectDevice?.let {
                    val replace = it.mac.replace(":", "")
                    LiveEventBus.get<String>(
                        "RECONNECT_BLE_COMPLETE"
                    ).postAcrossProcess(replace)
                    SaraSystemK9DeviceManager.setMainNodeMac(replace)
                    getDeviceInfoByTimer2()
                }


            }
        }
        // The log is only written while debug mode is on, no update is running and the panel is
        // visible; tvMainFrame shows the shared coder's frequency on each frame.
        if (BleConnectManager.isDebug&&!BleConnectManager.isUpdating && binding.llDebug.visibility == View.VISIBLE) {

            binding.tvMainFrame.text = SaraSystemK9DeviceManager.timeCoderUtils.getFrequency()
                .toString()
            val text = binding.tvReceive.text
            // The log is wiped once it holds 200 or more newline-terminated lines with auto-scroll
            // on: 200 lines split into 201 parts, 201 - 1 = 200, so the text clears before the
            // next append.
            if (text.split("\n").size - 1 >= 200 && isScroll){
                binding.tvReceive.text = ""
            }
            val timeStr = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss")
            // Acks and provision acks are tagged as replies, heartbeats only when byte 0 is 2, and
            // everything else as data; the printed bytes come from originArray, not the parsed
            // array.
            if(dataType==BleMessageManager2.BLE_ACK_USER||dataType==BleMessageManager2.BLE_ACK_PROVISION){
                binding.tvReceive.append("应答：${MeshParserUtils.bytesToHex(originArray, false)} $timeStr\n")
            }else if(dataType==BleMessageManager2.BLE_HEART&&array[0].toInt() == 2){
                binding.tvReceive.append("心跳：${MeshParserUtils.bytesToHex(originArray, false)} $timeStr\n")
            }else{
                binding.tvReceive.append("数据：${MeshParserUtils.bytesToHex(originArray, false)} $timeStr\n")
            }

            if (isScroll){
                // scroll the debug log to its bottom
                launch(Dispatchers.Main) {
                    // The offset is the content height minus the viewport height, so the scroll
                    // lands on the last line; shorter content gives a negative value.
                    val childAt: View = binding.scTest.getChildAt(0)
                    val off: Int = childAt.measuredHeight - binding.scTest.height
                    binding.scTest.smoothScrollTo(0, off)
                }
            }

        }
    }

    /**
     * With isRun false the shared time coder is stopped and the bar greys out. With isRun true the
     * bar lights only if some online main row is a TC device or a TX device with timeCodeModel not
     * 0; the frame label then comes from the last such row, through the TC or TX label array by
     * type.
     */
    fun enableTopTimeCodeUi(isRun: Boolean) {
        if (isRun) {
            binding.llRecord.isEnabled = true
            var isShown = false

            for (device in allDeviceAdapter.dataList) {
                if (device.isOnLine && device.isMainDevice) {
                    // SysMeshTxDevice 需要 timeCodeModel 不为 0 才显示 TC
                    // SysMeshTcDevice 只要是在线主设备即可
                    if ((device is SysMeshTxDevice && device.timeCodeModel != 0) || (device is SysMeshTcDevice)) {
                        isShown = true // 标记为需要显示

                        // 更新帧率 UI
                        if (device is SysMeshTxDevice) {
                            binding.tvFp.text = frameArrays[device.frameRateIndex].toString()
                        } else if (device is SysMeshTcDevice) {
                            binding.tvFp.text = frameTcArrays[device.frameRateIndex].toString()
                        }
                    }
                }
            }

            // 只有当找到了符合条件的设备才点亮
            if (isShown) {
                binding.tvTime.text = SaraSystemK9DeviceManager.timeCoderUtils.getTimeText()
                binding.tvTime.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.white))
                binding.llRecord.background = ContextCompat.getDrawable(requireContext(), com.mitedex.commonres.R.drawable.common_bg_half_bottom_orange_9)
            } else {
                // 没有在线的主设备，或者不发TC -> 熄灭
                binding.llRecord.isEnabled = false
                binding.tvTime.text = "--:--:--:--"
                binding.tvTime.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
                binding.llRecord.background = ContextCompat.getDrawable(requireContext(), com.mitedex.commonres.R.drawable.common_bg_half_bottom_gray_9)
            }
        } else {
            // 非运行状态：停止计时并熄灭
            SaraSystemK9DeviceManager.timeCoderUtils.stopTask()
            binding.llRecord.isEnabled = false
            binding.tvTime.text = "--:--:--:--"
            binding.tvTime.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
            binding.llRecord.background = ContextCompat.getDrawable(requireContext(), com.mitedex.commonres.R.drawable.common_bg_half_bottom_gray_9)
        }
    }

    fun setParentVisible(parentVisible: Boolean) {
        LogUtil.d("Nickel", "setParentVisible parentVisible = $parentVisible")
        mIsParentVisible = parentVisible
    }

    /**
     * Registers every event this fragment reacts to, each bound to the fragment as lifecycle
     * owner. Several observers post events that other observers here also handle:
     * BLE_STATE_CHANGED 0 posts MESH_BLE_DISCONNECT, which may post MESH_BLE_DISABLE.
     */
    fun initLiveEventBus() {
        LiveEventBus.get<String>("CHANGE_LANGUAGE", String::class.java)
            .observe(this) {
                Log.d(TAG, "CHANGE_LANGUAGE==>$it")
                setLanguage(it)
            }
        // Leaving the update screen stops scanning and runs exitUpdateActivity on IO; the flag set
        // here is checked again in doOnResume.
        LiveEventBus.get<String>("EXIT_UPDATE_ACTIVITY").observe(this) {
            //退出升级界面
            LogUtil.e("UpgradeDevice", "EXIT_UPDATE_ACTIVITY")
            isExitUpdateActivity = true
            BleConnectManager.stopScan()
            launch(Dispatchers.IO) {
                exitUpdateActivity()
            }
        }
        // Posted by onDestroyView of a group instance: the connected device becomes main again and
        // the rows are refreshed with its MAC without colons. Nothing changes when no device is
        // connected.
        LiveEventBus.get<String>("BLE_EXIT_DEVICE_GROUP").observe(this) {
            val mainDevice = BleConnectManager.connectDevice
            if (mainDevice != null) {
                BleConnectManager.setMainPointIfAllDevice(mainDevice.mac)
                refreshMainDeviceUi(mainDevice.mac.replace(":", ""))
            }
        }
        // In debug mode the failure is shown in the log. The observer then stops while a master
        // time-code state is set without a delete in progress, or while a scan is running;
        // otherwise it calls BleConnectManager.isBleEnable().
        LiveEventBus.get<String>("BLE_SEND_FAILED").observe(this) {
            LogUtil.d(TAG, "BLE_SEND_FAILED  发送失败")
            if (BleConnectManager.isDebug) binding.tvReceive.append("发送失败：$it\n")
            if (!SaraSystemK9DeviceManager.allDeviceDeleteStatus && SaraSystemK9DeviceManager.masterTimeCodeStatus) return@observe
            LogUtil.d(TAG, "BLE_SEND_FAILED isScanning = ${BleManager.getInstance().scanSate}")
            if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) return@observe
            BleConnectManager.isBleEnable()
        }
        LiveEventBus.get<String>("BLE_DEBUG_MODE").observe(this) {
            Log.d(TAG, "BLE_DEBUG_MODE ")
            binding.llDebug.visibility = View.VISIBLE
        }
        LiveEventBus.get<String>("BLE_SEND_CONTENT").observe(this) {
            Log.d(TAG, "BLE_SEND_CONTENT发送 : $it")
            launch(Dispatchers.Main) {
                appendSentMessage(this@GridAllDeviceFragment, it)
            }
        }
        // State 0 resets TIMECODE_FREETIME and posts MESH_BLE_DISCONNECT, handled below; state 1
        // stops scanning; other values are ignored.
        LiveEventBus.get<Int>("BLE_STATE_CHANGED").observe(this) {
            LogUtil.d("Nickel", "BLE_STATE_CHANGED蓝牙开关 : $it")
            when (it) {
                0 -> {
                    TIMECODE_FREETIME = 0
                    isToastOpenBle = false
                    LiveEventBus.get<String>("MESH_BLE_DISCONNECT").postAcrossProcess("")
                }
                1 -> {
                    BleConnectManager.stopScan()
                    if (!isToastOpenBle) {
                        isToastOpenBle = true
                    }
                }
                else -> {}
            }
        }
        // Periodic tick: counts online rows that are same-country, not reset and not blocked by
        // provisioning or update, refreshes tvFp from the main node's frame rate, and queues an
        // info request for each online, same-country, non-reset row that has no info yet.
        LiveEventBus.get("TIMER_FREE_TIME", String::class.java).observe(this) {
            val messageArray = mutableListOf<BleMessage>()
            var onLineNum = 0
            allDeviceAdapter.dataList.forEach { device ->
                val isSameCountry = device.isSameCountryOrDefault(device)
                // During provisioning or update onLineNum stays 0, so no info requests are run
                // even if messageArray is filled.
                if (!BleConnectManager.isProvisioning && !BleConnectManager.isUpdating && device.isOnLine && isSameCountry && !device.isBlueToothReset) {
                    onLineNum++
                }
                if (device is BaseTimeCodeDevice && device.isOnLine && device.activationState != 0){
                    val txTcDevice = device as BaseTimeCodeDevice
                    Log.d(TAG, "TxTcDevice timeCodeModel=${txTcDevice.timeCodeModel},TxTcDevice = ${txTcDevice.mac}")
                    if (txTcDevice.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                        if (device is SysMeshTxDevice){
                            val frameText:String = frameArrays[txTcDevice.frameRateIndex]
                            binding.tvFp.text = frameText
                        }else if (device is SysMeshTcDevice){
                            val frameText:String = frameTcArrays[txTcDevice.frameRateIndex]
                            binding.tvFp.text = frameText
                        }
                    }
                }
                Log.d(
                    TAG,
                    "mac ${device.mac}, isOnLine = ${device.isOnLine} " +
                            ",isBlueToothReset = ${device.isBlueToothReset}" +
                            ",hasInfo = ${device.hasInfo}" +
                            ",isSameCountry = $isSameCountry"
                )
                //自己发送查询info指令
                if (device.isOnLine && !device.isBlueToothReset && !device.hasInfo && isSameCountry) {
                    // The command depends on deviceType: TX, XTX and RX each have their own info
                    // command, and any other value falls to MeshCommand.getAllDeviceInfo.
                    val cmd = when (device.deviceType) {
                        BleConnectManager.K9_TX -> {
                            Log.d(TAG, "获取 TX info :${device.mac}")
                            TxMeshCommand.txInfo
                        }
                        BleConnectManager.K9_XTX -> {
                            Log.d(TAG, "获取 XTX info :${device.mac}")
                            TxMeshCommand.XTX_INFO
                        }
                        //获取RX info
                        BleConnectManager.K9_RX -> {
                            Log.d(TAG, "获取 RX info :${device.mac}")
                            RxMeshCommand.rxInfo
                        }
                        else -> {
                            Log.d(TAG, "获取 TC info :${device.mac}")
                            MeshCommand.getAllDeviceInfo
                        }
                    }
                    messageArray.add(BleMessageManager2.createUserMessage(device.deviceSerial, cmd, null))
                }
            }
            Log.d(
                TAG,
                "timerCount = $timerCount " +
                        ",messageSize = ${messageArray.size}" +
                        ",allOffline = $allOffline,onlineNum = $onLineNum,TIMECODE_FREETIME = $TIMECODE_FREETIME"
            )
            // The queue runs only with at least one request and at least one counted online row;
            // AskDeviceInfoListener receives the results.
            if (messageArray.size > 0 && onLineNum > 0) {
                BleMessageManager2.runMessageQueue(messageArray.toTypedArray(), AskDeviceInfoListener(this@GridAllDeviceFragment))
            }
        }
        LiveEventBus.get("GET_USER_PROVISION_COMPLETE", String::class.java).observe(this) {
            getDeviceListByFragmentType("get_data_form_cloud")
        }
        // Copies the manager's RSSI onto the row with the same MAC and refreshes only that row;
        // the loop stops at the first matching manager device, and a MAC without a row is skipped.
        LiveEventBus.get("BLE_UPDATE_RSSI", String::class.java).observe(this) { rssiMac ->
            for (temDevice in SaraSystemK9DeviceManager.systemDeviceList) {
                if (temDevice.mac == rssiMac) {
                    val item = allDeviceAdapter.dataList.firstOrNull { temDevice.mac == it.mac } ?: continue
                    item.rssi = temDevice.rssi
                    Log.d(TAG, "rssiMac=$rssiMac, rssi=${temDevice.rssi}")
                    allDeviceAdapter.notifyItemChanged(allDeviceAdapter.dataList.indexOf(item))
                    break
                }
            }
        }
        // Marks every row whose address matches a reset manager device as reset and, if any
        // matched, refreshes all rows; resetIndex holds only the last match and is only logged.
        LiveEventBus.get("MESH_BLUETOOTH_RESET", String::class.java).observe(this) { it ->
            if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                var resetNum = 0
                var resetIndex = 0
                SaraSystemK9DeviceManager.systemDeviceList.forEach {
                    if (it.isBlueToothReset) {
                        allDeviceAdapter.dataList.forEach { it2 ->
                            if (it.address == it2.address) {
                                resetNum++
                                resetIndex = allDeviceAdapter.dataList.indexOf(it2)
                                it2.isBlueToothReset = true
                            }
                        }
                    }
                }
                Log.d(TAG, "resetNum= $resetNum, resetIndex =$resetIndex")
                if (resetNum > 0) allDeviceAdapter.notifyItemRangeChanged(
                    0,
                    allDeviceAdapter.dataList.size
                )
            }
        }

        LiveEventBus.get("CF_DEVICE_PROVISION_COMPLETE", String::class.java)
            .observe(this, MeshDisconnectObserver)
        LiveEventBus.get("MESH_BLE_CONNECTED", String::class.java)
            .observe(this, StartHeartObserver)
        LiveEventBus.get<String>("MESH_BLE_ADD_DEVICE_TIMEOUT")
            .observe(this, StopTimeOutObserver)

        // Scanning and the timeout check always stop first. The rest runs only for a visible
        // instance and at most once per 1000 ms across instances, since the timestamp lives in
        // BleConnectManager: two events 600 ms apart give one pass.
        LiveEventBus.get("MESH_BLE_DISCONNECT", String::class.java).observe(this) {
            SaraSystemK9DeviceManager.stopCheckTimeOut()
            BleConnectManager.stopScan()
            LogUtil.d("Nickel", "Event ble disconnect mIsParentVisible = $mIsParentVisible differTime = ${System.currentTimeMillis() - BleConnectManager.mLastDoMeshDisconnectedTime}")
            if (!mIsParentVisible && !(fragmentType == SysContant.AllDeviceType && isVisible)) return@observe
            if (System.currentTimeMillis() - BleConnectManager.mLastDoMeshDisconnectedTime > 1000) {
                BleConnectManager.mLastDoMeshDisconnectedTime = System.currentTimeMillis()
                // Outside fake connection, and in normal or timed-out fake state, MESH_BLE_DISABLE
                // is posted; its observer below starts the fake connection check.
                if (!SaraSystemK9DeviceManager.getIsFakeConnection() && (SaraSystemK9DeviceManager.mFakeConnectionState == SaraSystemK9DeviceManager.FAKE_CONNECTION_NORMAL || SaraSystemK9DeviceManager.mFakeConnectionState == SaraSystemK9DeviceManager.FAKE_CONNECTION_TIME_OUT)) {
                    LiveEventBus.get<String>("MESH_BLE_DISABLE").postAcrossProcess("")
                }
                // A connectable state tears every link down and goes to the disconnected flow. Any
                // other result falls through to exitUpdateActivity on IO.
                if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                    BleConnectManager.stopScan()
                    BleConnectManager.disconnectAllDevice()
                    LogUtil.d("Nickel", "doMeshDisconnected 1")
                    doMeshDisconnected(it)
                    return@observe
                }
                launch(Dispatchers.IO) {
                    exitUpdateActivity()
                }
            }
        }
        // Same handling as MESH_BLE_DISCONNECT, but without the 1000 ms debounce and without
        // posting MESH_BLE_DISABLE.
        LiveEventBus.get("MESH_BLE_CONNECT_SEND_MAC_FAILED", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble MESH_BLE_CONNECT_SEND_MAC_FAILED")
            if (!mIsParentVisible && !(fragmentType == SysContant.AllDeviceType && isVisible)) return@observe
                if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                    BleConnectManager.stopScan()
                    BleConnectManager.disconnectAllDevice()
                    LogUtil.d("Nickel", "doMeshDisconnected 2")
                    doMeshDisconnected(it)
                    return@observe
                }
                launch(Dispatchers.IO) {
                    exitUpdateActivity()
                }
        }
        // For a visible instance, returns the fake state to normal and releases the latch that the
        // MESH_BLE_DISABLE observer created.
        LiveEventBus.get("MESH_STOP_FAKE_CONNECTION", String::class.java).observe(this) {
            if (!mIsParentVisible && !(fragmentType == SysContant.AllDeviceType && isVisible)) return@observe
            SaraSystemK9DeviceManager.mFakeConnectionState =
                SaraSystemK9DeviceManager.FAKE_CONNECTION_NORMAL
            SaraSystemK9DeviceManager.mBleDisableReconnectedCountDownLatch.countDown()
        }
        LiveEventBus.get("MESH_BLE_DISABLE", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble disable")
            if (!mIsParentVisible && !(fragmentType == SysContant.AllDeviceType && isVisible)) return@observe
            // A fresh latch with count 1 replaces the old one before the check starts on IO, so a
            // later MESH_STOP_FAKE_CONNECTION releases this latch and not one that was already
            // released.
            SaraSystemK9DeviceManager.mBleDisableReconnectedCountDownLatch = CountDownLatch(1)
            SaraSystemK9DeviceManager.mFakeConnectionState =
                SaraSystemK9DeviceManager.FAKE_CONNECTION_KEEP
            launch(Dispatchers.IO) {
                checkFakeConnection(this@GridAllDeviceFragment)
            }
        }
        // Three cases: after a master time-code or delete state both flags are cleared,
        // checkOnline is set and the main row is refreshed; otherwise non-group modes reload from
        // the database, and group mode refreshes the main row and sends the group bitmask to each
        // member. MESH_START_OTHER_SCAN is posted in every case.
        LiveEventBus.get<String>("RECONNECT_BLE_COMPLETE").observe(this) {
            LogUtil.d(TAG, "LiveEventBus RECONNECT_BLE_COMPLETE:$it")
            if (SaraSystemK9DeviceManager.masterTimeCodeStatus || SaraSystemK9DeviceManager.allDeviceDeleteStatus) {
                SaraSystemK9DeviceManager.masterTimeCodeStatus = false
                SaraSystemK9DeviceManager.allDeviceDeleteStatus = false
                SaraSystemK9DeviceManager.checkOnline = true
                refreshMainDeviceUi()
            } else if (fragmentType != SysContant.GroupDeviceType) {
                initBleDeviceFromDb(true)
            } else {
                refreshMainDeviceUi()
                LogUtil.d(TAG, "addOrDeleteGroup groupDeviceInfo:${GsonUtils.toJson(groupDeviceInfo)}")
                groupDeviceInfo?.let { groupInfo ->
                    val bitValue = 1 shl (groupInfo.groupId!! - 1) // 2的(groupId-1)次方
                    val groupIdStr = String.format("%08X", bitValue)//10进制左边补0补齐8位转换为16进制
                    //转为小端序
                    val bytes = MeshParserUtils.toByteArray(groupIdStr)
                    // For group 2 the string 00000002 becomes bytes 00 00 00 02, sent as 02 00 00
                    // 00.
                    bytes.reverse()
                    SaraSystemK9DeviceManager.systemDeviceList.forEach { device ->
                        if (mMacList.contains(device.mac)) {//主机分组
                            BleMessageManager2.sendMessageToMesh(
                                device.deviceSerial, MeshCommand.addOrDeleteGroup, bytes
                            )
                        }
                    }
                    LogUtil.d(TAG, "addOrDeleteGroup valueAdd:${BigInteger.valueOf(bitValue.toLong())}, groupId:${groupInfo.groupId},groupIdStr=$groupIdStr")
                }
            }
            LiveEventBus.get<String>("MESH_START_OTHER_SCAN").postAcrossProcess("")
            LogUtil.d(TAG, "reConnectBleMainNode MESH_START_OTHER_SCAN")
        }
        // Removes each row whose MAC equals the posted value through adapter.deleteDevice, then
        // clears bleNetUnique once both lists are empty; with no rows nothing happens.
        LiveEventBus.get<String>("MESH_OPERATION_DELETE_BY_INDEX").observe(this) {//批量删除
            Log.e(TAG, "批量删除 mac:$it")
            if (allDeviceAdapter.dataList.size > 0) {
                val isMainDelete = if (BleConnectManager.connectDevice != null) BleConnectManager.connectDevice!!.mac.replace(":", "") == it else false
                allDeviceAdapter.dataList.forEach { device ->
                    if (device.mac == it) {
                        allDeviceAdapter.deleteDevice(
                            device,
                            allDeviceAdapter.dataList.indexOf(device)
                        )
                    }
                }
                if (SaraSystemK9DeviceManager.systemDeviceList.size == 0 && allDeviceAdapter.dataList.size == 0) {
                    SystemK9Setting.bleNetUnique = ""
                    LogUtil.d(TAG, "批量删除 无设备，清除网络标识")
                }
            }
        }
        // For a visible instance with rows, first marks all devices online. A MAC in scanBleCache
        // moves the main mark and connects straight to the cached result through
        // bleConnectCallback2; otherwise it scans for that MAC through bleConnectCallback and
        // leaves the main mark as it is.
        LiveEventBus.get("BLE_CHANGE_MAIN_NODE", String::class.java)
            .observe(this, object : Observer<String?> {
                override fun onChanged(mac: String?) {
                    if (!mIsParentVisible && !(fragmentType == SysContant.AllDeviceType && isVisible)) return
                    if (null != mac) {
                        Log.e(
                            TAG,
                            "BLE_CHANGE_MAIN_NODE mac:$mac , scanBleCache=${BleConnectManager.scanBleCache}"
                        )
                        if (allDeviceAdapter.dataList.size > 0) {
                            LogUtil.e("Nickel", "setAllDeviceOnlineState true 2")
                            SaraSystemK9DeviceManager.setAllDeviceOnlineState(true)
                            if (!BleConnectManager.scanBleCache
                                    .isEmpty() && BleConnectManager.scanBleCache.containsKey(mac)
                            ) {
                                //更换主界面UI
                                refreshMainDeviceUi(mac)
                                BleConnectManager.connectBle(
                                    BleConnectManager.scanBleCache.get(mac)!!,
                                    bleConnectCallback2,
                                    BleConnectManager.RETRY_NUM
                                )
                            } else {
                                LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 6")
                                BleConnectManager.scanBleAndConnectTxDeviceIfExit(
                                    bleConnectCallback,
                                    mutableListOf(mac)
                                )
                                //扫描设备，获取到新mac成功后再更换主界面UI
                            }
                        }
                    }
                }
            })
        // For a visible instance, always stops scanning, drops every link and runs
        // doMeshDisconnected with the posted MAC.
        LiveEventBus.get("DO_NOT_CONNECTED_DEVICE", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble INIT_DO_NOT_CONNECTED_DEVICE mIsParentVisible")
            if (!mIsParentVisible && !(fragmentType == SysContant.AllDeviceType && isVisible)) return@observe
            BleConnectManager.stopScan()
            BleConnectManager.disconnectAllDevice()
            LogUtil.d("Nickel", "doMeshDisconnected 3")
            doMeshDisconnected(it)
        }
        // Debounced by 1000 ms through BleConnectManager, with the timestamp moved only once the
        // parent is visible; the AllDeviceType-visible exception of the other observers does not
        // apply here. Usable Bluetooth leads to doMeshDisconnected, any other state to
        // meshBleConnectNotice on IO.
        LiveEventBus.get("MESH_BLE_CONNECT_NOT_ENABLE", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble MESH_BLE_CONNECT_NOT_ENABLE")
            if (System.currentTimeMillis() - BleConnectManager.mLastCheckBleConnectEnableTime > 1000) {
                if (!mIsParentVisible) return@observe
                BleConnectManager.mLastCheckBleConnectEnableTime = System.currentTimeMillis()
                if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                    BleConnectManager.stopScan()
                    BleConnectManager.disconnectAllDevice()
                    LogUtil.d("Nickel", "doMeshDisconnected 4")
                    doMeshDisconnected(it)
                    return@observe
                }
                launch(Dispatchers.IO) {
                    meshBleConnectNotice(this@GridAllDeviceFragment)
                }
            }
        }
    }

    /**
     * Allows one pass per 200 ms, and the timestamp is stored before the provisioning and update
     * check, so a call made during provisioning still blocks calls in the next 200 ms. It acts
     * only during a delete or when no master time-code state is set, and only if some row is not
     * Bluetooth-reset; it then counts the disconnect, drops the MAC from scanBleCache and starts a
     * scan-and-connect in a coroutine.
     */
    fun doMeshDisconnected(disConnectMac: String? = "") {
        if ((System.currentTimeMillis() - mLastDoNotConnectedTime) < 200L) {
            return
        }
        mLastDoNotConnectedTime = System.currentTimeMillis()
        if (BleConnectManager.isProvisioning || BleConnectManager.isUpdating) {
           return
        }
        //判断是删除关组出发的断开，还是正常断开
        if (SaraSystemK9DeviceManager.allDeviceDeleteStatus || !SaraSystemK9DeviceManager.masterTimeCodeStatus) {
            var exitDevicesNum = 0
            for (bale in allDeviceAdapter.dataList) {
                if (!bale.isBlueToothReset) exitDevicesNum++
            }
            if (exitDevicesNum == 0) {
                Log.d(TAG, "exitDevicesNum = 0")
                return
            }
                disconnectCount++
                val time = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss")
                binding?.tvDisconnectCount?.text = "断连:$disconnectCount," + time
                // A null or empty MAC, or one missing from the cache, leaves scanBleCache
                // untouched.
                if (!disConnectMac.isNullOrEmpty() && BleConnectManager.scanBleCache?.containsKey(disConnectMac) == true) {
                    BleConnectManager.scanBleCache?.remove(disConnectMac)
                }
            LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 7")
            launch {
                BleConnectManager.scanBleAndConnectTxDeviceIfExit()
            }
        }
    }

    fun isAllRecord(): Boolean {
        return isAllRecord
    }


    fun setAllRecord(allRecord: Boolean) {
        isAllRecord = allRecord
    }

    /**
     * Taps are ignored when checkClickFreStatus returns true, when the all-devices list or the
     * group's rows are empty, or while allOffline is set. GroupRemoteType toggles recording on
     * timeCoderRemote and the header; the other modes open the sync dialog.
     */
    override fun onAllDeviceClick() {
        if (checkClickFreStatus()) return
        /***
         *设备数为空无法同步
         */
        if (fragmentType != null && fragmentType == SysContant.AllDeviceType
            && SaraSystemK9DeviceManager.systemDeviceList.size == 0
        )
            return
        if (fragmentType != null && fragmentType == SysContant.GroupDeviceType
            && allDeviceAdapter.dataList.size == 0
        )
            return

        if (allOffline) return
        if (fragmentType != null && fragmentType == SysContant.GroupRemoteType) {
            isAllRecord = !isAllRecord
            allDeviceAdapter.allDeviceRecord(isAllRecord)
            if (isAllRecord) { //开始
                mAllDeviceFragmentVM.imgRecordState.value = AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_stop_recording_small
                )
                mAllDeviceFragmentVM.headerBarBg.value =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.common_bg_red_3)
                mAllDeviceFragmentVM.btnText.value = mTextContext?.getString(R.string.common_stop)
                timeCoderRemote.startTask()
            } else {//停止
                mAllDeviceFragmentVM.imgRecordState.value = AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_start_record_small
                )
                mAllDeviceFragmentVM.headerBarBg.value =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.common_bg_red_a_33_3)
                mAllDeviceFragmentVM.btnText.value =
                    mTextContext?.getString(R.string.common_all_device_recording)

                timeCoderRemote.stopTask()
            }
            return
        }
        showDeviceSyncSettingDialog()
    }

    /**
     * Maps en, zh and ru and sends every other code to Japanese. Only the language part is kept,
     * so ru yields a locale without RU. Locale.setDefault changes the JVM-wide default, and the
     * new context becomes mTextContext for every later string read here.
     */
    fun setLanguage(language: String) {
        val locale: Locale = when (language) {
            "en" -> Locale.ENGLISH
            "zh" -> Locale.CHINESE
            "ru" -> Locale("ru", "RU")
            else -> Locale.JAPANESE
        }

        val newLocale = Locale(locale.language)
        Locale.setDefault(newLocale)
        val config = Configuration()
        config.locale = newLocale
        val contextRes = requireContext().createConfigurationContext(config)
        mTextContext = contextRes
        // GroupRemoteType updates the header and record button text from the recording state;
        // other modes update the sync-all text and hand the new context to the adapter, which then
        // redraws every row.
        if (fragmentType != null && fragmentType == SysContant.GroupRemoteType) {
            mAllDeviceFragmentVM.headerText.value = contextRes.getString(R.string.common_record_time)
            if (isAllRecord) {
                mAllDeviceFragmentVM.btnText.value = contextRes.getString(R.string.common_stop)
            } else {
                mAllDeviceFragmentVM.btnText.value =
                    contextRes.getString(R.string.common_all_device_recording)
            }
        } else {
            mAllDeviceFragmentVM.btnText.value = contextRes.getString(R.string.common_sync_all)
            binding.tvSyncAll.text = contextRes.getString(R.string.common_sync_all)
            allDeviceAdapter.mTextContext = contextRes
            allDeviceAdapter.notifyDataSetChanged()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val size = SaraSystemK9DeviceManager.timeCodeListeners.size
        Log.d(TAG, "onHiddenChanged isHide=$hidden,size=$size")
    }


    /**
     * Each pause posts MESH_STOP_OTHER_SCAN, the counterpart of the MESH_START_OTHER_SCAN posts in
     * the device-list and reconnect handlers.
     */
    override fun onPause() {
        super.onPause()
        LiveEventBus.get<Any>("MESH_STOP_OTHER_SCAN").postAcrossProcess("")
    }

    override fun onResume() {
        super.onResume()
        doOnResume()
    }

    /**
     * Runs on every resume: clears the provisioning flag, schedules a connection check and resets
     * isExitUpdateActivity when nothing is connected.
     */
    fun doOnResume() {
        LogUtil.d("Nickel", "GridAllDeviceFragment doOnResume")
        setIsGoToProvisioning(false)
        // With Bluetooth on and the check returning 0, waits 1200 ms and runs notifyDoNotConnectedDevice on
        // Main only if no scan, connection attempt or connected device exists at that moment.
        // Otherwise notifyMeshBleConnectNotEnabled runs after 1000 ms.
        if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
            launch(Dispatchers.IO) {
                delay(1200)
                LogUtil.e("Nickel", "onResume BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING = ${BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING}")
                LogUtil.e("Nickel", "onResume !BleConnectManager.isConnecting = ${!BleConnectManager.isConnecting}")
                LogUtil.e("Nickel", "onResume BleConnectManager.connectDevice == null = ${BleConnectManager.connectDevice == null}")
                if (BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING && !BleConnectManager.isConnecting && BleConnectManager.connectDevice == null) {
                    launch(Dispatchers.Main) {
                        notifyDoNotConnectedDevice()
                    }
                }
            }
        } else {
            launch(Dispatchers.IO) {
                delay(1000)
                launch(Dispatchers.Main) {
                    notifyMeshBleConnectNotEnabled()
                }
            }
        }

        LogUtil.e("UpgradeDevice", "isExitUpdateActivity=$isExitUpdateActivity,isConnect=${BleConnectManager.isConnect()}")

        // Left true while a connection exists, so the flag lasts until a resume that finds none.
        if (isExitUpdateActivity && !BleConnectManager.isConnect()) {
            isExitUpdateActivity = false
        }
    }

    /**
     * Removes the three listeners registered in initListener and ends calculateTime2 loops. A
     * group instance also sets masterTimeCodeStatus, resets TIMECODE_FREETIME and posts
     * BLE_EXIT_DEVICE_GROUP, whose observer restores the connected device as main.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isRun = false
        Log.d(TAG, "onDestroyView fragmentType = $fragmentType")
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)
        if (fragmentType == null || fragmentType != SysContant.AllDeviceType) {
            if (fragmentType != null && fragmentType == SysContant.GroupDeviceType) {
                SaraSystemK9DeviceManager.masterTimeCodeStatus = true
                TIMECODE_FREETIME = 0
                LiveEventBus.get<Any>("BLE_EXIT_DEVICE_GROUP").postAcrossProcess("")
            }
        }
    }

    /**
     * Polls every 200 ms on IO and calls timeout once the elapsed time exceeds interval, so with
     * 2000 ms it fires between 2000 and about 2200 ms. isRun and currentTime are shared: a new
     * call restarts the window for loops already running, and clearing isRun ends them all without
     * a timeout. timeout is called on the IO coroutine.
     */
    private fun calculateTime2(interval: Long, timeout: () -> Unit) {
        isRun = true
        currentTime = System.currentTimeMillis()
        launch(Dispatchers.IO) {
            while (isRun) {
                delay(200)
                if (System.currentTimeMillis() - currentTime > interval) {
                    timeout()
                    break
                }
            }
        }
    }

    /**
     * Rebuilds SaraSystemK9DeviceManager.systemDeviceList from the database, one device object per
     * row, and refills the adapter when any row exists. The previous list is kept only to carry
     * online state across under fake connection.
     */
    fun initBleDeviceFromDb(
        needGetInfo: Boolean = false,
        macConnect: String? = null
    ): List<BleConnectedBean> {
        bleMeshBeans.clear()
        LogUtil.w("Orrin", "systemDeviceList.clear()2")
        val systemDeviceListTemp: ArrayList<SaraSystemBaseK9Device> = ArrayList()
        systemDeviceListTemp.addAll(SaraSystemK9DeviceManager.systemDeviceList)
        SaraSystemK9DeviceManager.systemDeviceList.clear()
        val list = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        LogUtil.d(TAG,"initBleDeviceFromDb needGetInfo=$needGetInfo,list=${list.size}")
        for (it in list) {
            // Type mapping: RX rows become SysMeshRxDevice, TX and XTX rows SysMeshTxDevice, and
            // every other deviceIdType SysMeshTcDevice.
            val mSysDeviceModel: SaraSystemBaseK9Device =
                if (it.deviceIdType == BleConnectManager.K9_RX) {
                    SysMeshRxDevice()
                } else if (it.deviceIdType == BleConnectManager.K9_TX) {
                    SysMeshTxDevice()
                } else if (it.deviceIdType == BleConnectManager.K9_XTX) {
                    SysMeshTxDevice()
                } else {
                    SysMeshTcDevice()
                }
            if (it.deviceIdType == BleConnectManager.K9_RX) {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseRxDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshRxDevice).parseRxDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )
                }
                (mSysDeviceModel as SysMeshRxDevice).vid = 0x01
                // Fixed ids per type: RX pid 0x5B (91), TX 0x5A (90), XTX 0x64 (100) and TC 0x5C,
                // all with vid 1; onWakeUpDevice maps the same decimal values back to types. The
                // stored device string is parsed first, so these values override whatever the
                // parse set.
                mSysDeviceModel.pid = 0x5B
                mSysDeviceModel.deviceType = SysContant.TYPE_RX
            } else if (it.deviceIdType == BleConnectManager.K9_TX) {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseTxDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshTxDevice).parseTxDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )
                }
                (mSysDeviceModel as SysMeshTxDevice).vid = 0x01
                mSysDeviceModel.pid = 0x5A
                mSysDeviceModel.deviceType = SysContant.TYPE_TX
            }else if (it.deviceIdType == BleConnectManager.K9_XTX) {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseTxDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshTxDevice).parseTxDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )
                }
                (mSysDeviceModel as SysMeshTxDevice).vid = 0x01
                mSysDeviceModel.pid = 0x64
                mSysDeviceModel.deviceType = SysContant.TYPE_XTX
            } else {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseTcDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshTcDevice).parseTcDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )

                }
                (mSysDeviceModel as SysMeshTcDevice).vid = 0x01
                mSysDeviceModel.pid = 0x5C
                mSysDeviceModel.deviceType = SysContant.TYPE_TC
            }
            mSysDeviceModel.setDeviceName(it.bleName)
            mSysDeviceModel.mac = it.bleMAC
            mSysDeviceModel.setRssi(it.rssi)
            mSysDeviceModel.mainDevice = it.isMainDevice
            mSysDeviceModel.deviceSerial = it.deviceSerial
            // Each rebuilt device starts offline, without info and with activationState 1, so the
            // TIMER_FREE_TIME observer requests its info once it is online again.
            mSysDeviceModel.hasInfo = false
            mSysDeviceModel.isOnLine = false
            mSysDeviceModel.activationState = 1
            LogUtil.d(TAG,"deviceSerial=${mSysDeviceModel.deviceSerial} ,rssi=${mSysDeviceModel.rssi} ,pid=${mSysDeviceModel.pid},mac=${mSysDeviceModel.mac},bleName=${mSysDeviceModel.deviceName}")
            bleMeshBeans.addLast(it)
            SaraSystemK9DeviceManager.systemDeviceList.add(mSysDeviceModel)
        }
        // keep the online state of devices that were already in the list
        if(systemDeviceListTemp.size > 0 && SaraSystemK9DeviceManager.getIsFakeConnection()){
            SaraSystemK9DeviceManager.systemDeviceList.forEach{its->
                systemDeviceListTemp.forEach{item->
                    if(its.mac == item.mac){
                        // Under fake connection a device whose MAC was already known keeps its
                        // lastOnLineTime and is forced online, so the reload does not flip it
                        // offline.
                        its.lastOnLineTime = item.lastOnLineTime
                        its.isOnLine = true
                    }
                }
            }
        }
        LogUtil.d(TAG, "bleMeshBeans size=${bleMeshBeans.size}")
        Log.d(TAG, "bleMeshBeans new listBle=${GsonUtils.toJson(bleMeshBeans)}")
        // With an empty database the adapter keeps its old rows and the returned list is empty,
        // which makes getDeviceListByFragmentType skip its scan.
        if (bleMeshBeans.size > 0) {
            allDeviceAdapter.dataList.clear()
            LogUtil.d(TAG, "systemDeviceList.size=${SaraSystemK9DeviceManager.systemDeviceList.size},fragmentType=$fragmentType,groupDeviceInfo=${GsonUtils.toJson(groupDeviceInfo)}")
            // Group mode shows only the group's bound devices. Other modes show every device and
            // set the main node MAC for each device marked main; with several, the last one in
            // database order wins.
            if (fragmentType == SysContant.GroupDeviceType && groupDeviceInfo != null && groupDeviceInfo!!.groupId != null) {
                val boundList = GroupAttributeUtils.queryGroupBindDeviceList(groupDeviceInfo!!.groupId!!)
                if (!boundList.isNullOrEmpty()) {
                    allDeviceAdapter.dataList.addAll(boundList)
                }
            } else if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                SaraSystemK9DeviceManager.systemDeviceList.forEach{
                    if(it.isMainDevice){
                        SaraSystemK9DeviceManager.setMainNodeMac(it.mac)
                        Log.d(TAG, "mainDeviceMac=${it.mac},deviceSerial=${it.deviceSerial}")
                    }
                    allDeviceAdapter.dataList.add(it)
                    Log.d(TAG, "dataList.add,isMainDevice=${it.isMainDevice} ,name=${it.deviceAliasName} ,address=${it.address},mac=${it.mac}")
                }

            }
            LogUtil.d(TAG,"allDeviceAdapter.dataList.size=${allDeviceAdapter.dataList.size}")
            allDeviceAdapter.notifyDataSetChanged()
        }
        return bleMeshBeans
    }


    /**
     * Moves the main flag and copies database serials onto rows matched by MAC. With no MAC the
     * database's own main flag decides; with a MAC, it must equal bleMAC exactly, and the queried
     * beans are changed in memory only. Returns at once without rows, and requests a redraw only
     * when a main device was found.
     */
    fun refreshMainDeviceUi(macStr: String? = null) {
        var mainBleDevice: BleConnectedBean? = null
        if (allDeviceAdapter.dataList.size == 0) {
            return
        }
        val list = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        list.forEach { it ->
            if (macStr.isNullOrEmpty()) {
                if (it.isMainDevice) {
                    Log.d(TAG, "is mainDevice:${it.bleMAC}")
                    mainBleDevice = it
                }
            } else {
                it.isMainDevice = it.bleMAC == macStr
                if (it.isMainDevice) {
                    mainBleDevice = it
                }
            }
            allDeviceAdapter.dataList.forEach { dv ->
                if (it.bleMAC == dv.mac) {
                    Log.d(TAG, "device Serial:${dv.deviceSerial},mac:${dv.mac}, it.bleSerial:${it.deviceSerial}, it.mac:${it.bleMAC}")
                    dv.deviceSerial = it.deviceSerial
                }
            }
        }
        if (mainBleDevice != null) {
            allDeviceAdapter.dataList.forEach { dv ->
                dv.isMainDevice = mainBleDevice!!.bleMAC == dv.mac
                Log.d(TAG, "refreshMainDeviceUi deviceSerial:${dv.deviceSerial},mac:${dv.mac}")
            }
            allDeviceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets header visibility, colors and drawables per FragmentType and creates the adapter with
     * mode 0 for all devices and 1 for both group modes.
     */
    private fun initUi() {
        binding.let {
            it.allDeviceListener = this
            it.allDeviceFragmentVM = mAllDeviceFragmentVM
            it.llRecord.isEnabled = false
        }
        val mContext = requireContext()
        val linearLayoutManager = LinearLayoutManager(context)
        if (fragmentType != null && fragmentType == SysContant.AllDeviceType) {
            mAllDeviceFragmentVM.isShowHeader.value = true
            mAllDeviceFragmentVM.isShowLocated.value = false
            mAllDeviceFragmentVM.isRemoteDevice.value = false
            mAllDeviceFragmentVM.headerTextColor.value = ContextCompat.getColor(requireContext(),
                R.color.orange_6b)
            mAllDeviceFragmentVM.textColorBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_half_right_corner_orange)
            mAllDeviceFragmentVM.headerBarBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_orange_a_19_3)
            allDeviceAdapter = AllDeviceAdapter(mContext, 0)
        } else if (fragmentType != null && fragmentType == SysContant.GroupDeviceType) {
            mAllDeviceFragmentVM.isShowHeader.value = false
            mAllDeviceFragmentVM.isShowLocated.value = false
            mAllDeviceFragmentVM.isRemoteDevice.value = false
            mAllDeviceFragmentVM.textColorBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_half_right_corner_orange)
            allDeviceAdapter = AllDeviceAdapter(mContext, 1)
        } else if (fragmentType != null && fragmentType == SysContant.GroupRemoteType) {
            mAllDeviceFragmentVM.isShowHeader.value = true
            mAllDeviceFragmentVM.isShowLocated.value = false
            mAllDeviceFragmentVM.isRemoteDevice.value = true
            mAllDeviceFragmentVM.headerText.value = mTextContext.getString(R.string.common_record_time)
            mAllDeviceFragmentVM.headerTextColor.value = ContextCompat.getColor(requireContext(),
                R.color.white)
            mAllDeviceFragmentVM.textColorBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_half_right_corner_gray)
            mAllDeviceFragmentVM.imgRecordState.value =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_start_record_small)
            mAllDeviceFragmentVM.headerBarBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_red_a_33_3)
            allDeviceAdapter = AllDeviceAdapter(mContext, 1)
        }

        binding.recyclerView.let {
            it.layoutManager = linearLayoutManager
            it.adapter = allDeviceAdapter
            it.setHasFixedSize(true)
        }
        val callback =
            RecycleAllDeviceItemTouchCallback(mContext, allDeviceAdapter, false, true)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnItemTouchListener(
            object :AllDeviceTouchListener(mContext,itemTouchHelper,binding.recyclerView){
                override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                }

                override fun onItemLongPressClick(vh: RecyclerView.ViewHolder?) {
                }

            }
        )
    }

    fun showOperationDialog(systemDevice: SaraSystemBaseK9Device, position: Int) {
        // The value passed to setOffline is true only for online devices that are TX or RX in the
        // same country, or TC in any country; XTX devices are SysMeshTxDevice and follow the TX
        // rule.
        val isTheSameCountry = systemDevice.isSameCountryOrDefault(systemDevice)
        SystemBaseBottomEditDialog(requireContext(), false).apply {
            show()
            //在线的、相同国家的TX/RX设备 或 TC设备 才可以编辑
            setOffline(systemDevice.isOnLine && (((systemDevice is SysMeshTxDevice || systemDevice is SysMeshRxDevice) && isTheSameCountry) || systemDevice is SysMeshTcDevice))
            setLeftTextAndIcon(
                mTextContext.getString(com.mitedex.commonres.R.string.common_re_name),
                com.mitedex.commonres.R.drawable.ic_group_rename2
            )
            //若连接的设备不是本机，且设备在线的 设置自己为主code,相同国家才能设置
            val connectMac =
                BleConnectManager.connectDevice?.mac?.replace(":", "")?.trim()
            val currMac = systemDevice.mac.replace(":", "").trim()
            // The set-main-code action appears only for a same-country TX or XTX, or any TC, that
            // is online and is not the connected device, compared without colons and surrounding
            // blanks.
            if (((systemDevice is SysMeshTxDevice && isTheSameCountry) || systemDevice is SysMeshTcDevice) && currMac != connectMac && systemDevice.isOnLine) {
                setMiddleTextAndIcon(
                    mTextContext.getString(com.mitedex.commonres.R.string.common_set_main_code),
                    com.mitedex.commonres.R.drawable.ic_main_timecode2
                )
            }
            setRightTextAndIcon(
                mTextContext.getString(com.mitedex.commonres.R.string.common_delete),
                com.mitedex.commonres.R.drawable.ic_delete_group2
            )
            operateEvent = OperationDialogEvent(this, systemDevice, this@GridAllDeviceFragment, position)
        }
    }

    /**
     * 从所有包含该mac的分组中移除该设备
     */
    fun doGroupDeleteDevice(mac: String) {
        // The MAC is first matched as text inside the stored JSON, then removed from the parsed
        // list (first occurrence only), and elementCount drops by one when it is not null; each
        // changed group is saved on its own.
        val groupList = GroupAttributeUtils.queryGroupList()
        for (groupEntity in groupList) {
            if (groupEntity.macListString?.contains(mac) == true) {
                val jsonString: String = groupEntity.macListString ?: ""
                val elements: MutableList<String> =
                    com.mitedex.commonres.utils.GsonUtils.fromJsonToList<String>(jsonString, String::class.java).toMutableList()
                elements.remove(mac)
                groupEntity.macListString = GsonUtils.toJson(elements)
                groupEntity.elementCount?.let {
                    groupEntity.elementCount = it.minus(1)
                }
                GroupAttributeUtils.saveGroup(groupEntity)
            }
        }
    }

    /**
     * 通知列表设备在线状态变化，刷新在线状态
     * @param offlineMap 表里是当前离线的设备
     */
    override fun onDeviceListChanged(
        offlineMap: Map<Int, SaraSystemBaseK9Device>
    ) {
        // offlineMap is keyed by deviceSerial. Each matching row that is not reset takes the map's
        // online state; a row counts offline when it is offline or reset. Any match triggers one
        // full redraw, any offline row on a resumed instance outside fake connection posts
        // MESH_START_OTHER_SCAN, and allOffline is true only when every row counted offline: three
        // rows with two offline give false. An empty map changes nothing.
        if (offlineMap.isNotEmpty()) {
            var hasOnLine = false
            var offlineCount = 0
            for (bean in allDeviceAdapter.dataList) {
                if (offlineMap.containsKey(bean.deviceSerial) && !bean.isBlueToothReset) {
                    bean.isOnLine = offlineMap[bean.deviceSerial]!!.isOnLine
                    hasOnLine = true
                }
                if (!(bean.isOnLine) || bean.isBlueToothReset) {
                    offlineCount++
                } else if (bean.isOnLine) {
                    bean.isBlueToothReset = false
                }
            }
            if (hasOnLine) {
                allDeviceAdapter.notifyDataSetChanged()
            }
            if (offlineCount > 0 && isResumed) {
                if (!SaraSystemK9DeviceManager.getIsFakeConnection()) { //调试模式随机的设备不要扫描
                    LiveEventBus.get<Any>("MESH_START_OTHER_SCAN").postAcrossProcess("")
                }
            }
            allOffline = offlineCount == allDeviceAdapter.dataList.size
        }
    }

    /**
     * 蓝牙传回的数据，设备对象属性变了
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        // Replaces each row with the same deviceSerial by the incoming object and redraws that
        // row. allOffline is cleared when any row, checked as it was before replacement, is
        // online; this method never sets it true.
        Log.d(
            TAG,
            "onDeviceItemChanged AllDevice deviceSerial=" + device.deviceSerial + ",code=" + code.toHexString()
        )
        for (item in allDeviceAdapter.dataList) {
            if (item.deviceSerial == device.deviceSerial) {
                val index = allDeviceAdapter.dataList.indexOf(item)
                allDeviceAdapter.dataList[index] = device
                Log.d(
                    TAG,
                    "deviceSerial=" + item.deviceSerial + ",isOnLine=" + item.isOnLine + ",isBlueToothReset=" + item.isBlueToothReset + ",index=" + index
                )
                if (device is BaseTimeCodeDevice) {
                    if (item is BaseTimeCodeDevice) {
                        Log.d(
                            TAG,
                            "device.frame=" + device.frameRateIndex + ",it.frame=" + item.frameRateIndex
                        )
                    }
                }
                allDeviceAdapter.notifyItemChanged(index)
            }
            if (item.isOnLine) {
                allOffline = false
            }
        }
        Log.d(TAG, " allOffline=$allOffline")
    }

    //页面隐藏、无设备 或 设备全部离线时 不刷新
    override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
        // Skips the tick for a list other than four values, a hidden fragment, an empty list for
        // the mode, or allOffline; otherwise the top bar is lit and each online, non-reset
        // time-code row with a registered TextView is updated.
        if (list.size != 4) return
        if (isHidden) return
        if (fragmentType == SysContant.AllDeviceType && SaraSystemK9DeviceManager.systemDeviceList.size == 0) {
            return
        }
        if (fragmentType == SysContant.GroupDeviceType && allDeviceAdapter.dataList.size == 0) {
            return
        }

        if (allOffline) {
            return
        }
        //顶部显示时间码
        enableTopTimeCodeUi(true)
        //recyclerview更新时间码
        for (item in allDeviceAdapter.dataList) {
            if (item !is BaseTimeCodeDevice) continue
            if (item.isOnLine && !item.isBlueToothReset && mapTvDevices.containsKey(
                    item.deviceSerial
                )
            ) {
                when (item) {
                    is SysMeshTcDevice -> {
                        // A TC row recomputes its time code from the frame rate of its own index
                        // before its text is set.
                        item.calculateTimeCode(item.getFrameByIndex(item.frameRateIndex).toFloat())
                        setViewHolderTv(item, item.txTcTimeText)
                    }

                    //时间码模式为 0：默认关闭
                    is SysMeshTxDevice -> {
                        if (item.timeCodeModel != 0) {
                            // A TX row with time code on but not activated, or from another
                            // country, shows -- in grey; with time code off it shows 00:00:00:00.
                            if ((item.activationState == 0 || !item.isSameCountryOrDefault(item))) {
                                //其他国家TX,或未激活 显示--
                                setViewHolderTv(item, "--", true)
                                continue
                            }
                            item.calculateTimeCode(item.getFrameByIndex(item.frameRateIndex).toFloat())
                            setViewHolderTv(item, item.txTcTimeText)

                        } else {
                            val timeStr = "00:00:00:00"
                            setViewHolderTv(item, timeStr)
                        }
                    }

                    else -> setViewHolderTv(item, "00:00:00:00")
                }
            }
        }
    }

    /**
     * Writes text only to a row that currently has a ViewHolder; rows without one are skipped.
     * Rows are found by equals through contains and indexOf, and the grey color is only ever set
     * here, never restored.
     */
    fun setViewHolderTv(
        device: SaraSystemBaseK9Device, timeCode: String,
        needSetTextColorGray: Boolean = false
    ) {
        if (allDeviceAdapter.dataList.contains(device)) {
            val index = allDeviceAdapter.dataList.indexOf(device)
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(index) ?: return
            when (device) {
                is SysMeshTxDevice -> {
                    if (holder is AllDeviceAdapter.DeviceTXHolder) {
                        holder.binding.tvItemCode.text = timeCode
                        if (needSetTextColorGray) {
                            holder.binding.tvItemCode.setTextColor(resources.getColor(com.mitedex.commonres.R.color.gray_49))
                        }
                    } else if (holder is AllDeviceAdapter.DeviceXTXHolder) {
                        holder.binding.tvItemCode.text = timeCode
                        if (needSetTextColorGray) {
                            holder.binding.tvItemCode.setTextColor(resources.getColor(com.mitedex.commonres.R.color.gray_49))
                        }
                    }
                }

                is SysMeshTcDevice -> {
                    if (holder is AllDeviceAdapter.DeviceTCHolder) {
                        holder.binding?.tvItemCode?.text = timeCode
                    }
                }
            }
        }
    }

    /**
     * 一段时间主动读取一遍全部属性
     */
    fun getDeviceInfoByTimer2() {
        // Does nothing without rows. Calling it restarts the calculateTime2 window shared with any
        // pending reconnect timeout, and the IO delay is 150 ms per known device: four devices
        // give 600 ms.
        if (allDeviceAdapter.dataList.size > 0) {
            calculateTime2(
                1000L, {
                    launch(Dispatchers.Main) {
                    }
                })
            LogUtil.e("Marlow", "开始获取设备属性")
            val sum = SaraSystemK9DeviceManager.systemDeviceList.size * 150
            launch(Dispatchers.IO) {
                try {
                    delay(sum.toLong())
                } catch (e: java.lang.Exception) {
                    LogUtil.e("Marlow", "IO线程 delay 出错")
                }
            }
        }
    }

    /**
     * Registers the time-code, device-list and BLE-message listeners that onDestroyView removes,
     * then wires the reconnect button and every adapter callback; it uses allDeviceAdapter, so
     * initUi must run first.
     */
    fun initListener(){
        Log.d(TAG, "initListener")
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)

        binding.tvReconnect.setOnClickListener {
            LogUtil.d(TAG, "tvReconnect isProvisioning=${BleConnectManager.isProvisioning},isConnect=${BleConnectManager.isConnect()}")
            // A click is ignored while provisioning and connecting both hold, with Bluetooth off,
            // or with a device already connected.
            if(BleConnectManager.isProvisioning && BleConnectManager.isConnecting){
                return@setOnClickListener
            }
            if (!BleConnectManager.isBleEnable()){
                return@setOnClickListener
            }
            if (BleConnectManager.isConnect()){
                return@setOnClickListener
            }
            // One-shot signal that is released by the first connect-success or disconnect callback.
            // The IO coroutine waits on it with timeouts, so without a callback it still proceeds.
            val countDownLatch = CountDownLatch(1)
            // The loading dialog and its 2000 ms auto-dismiss appear only until a reconnect has
            // once succeeded.
            if(!isPerformClick) {
                showBaseLoadingDialog()
                calculateTime2(2000L){
                    if(!isPerformClick) {
                        dismissBaseLoadingDialog()
                    }
                }
            }
            launch(Dispatchers.IO) {
                if(!BleConnectManager.isConnect()) {
                    // This waits up to 4000 ms for a callback before scanning and connecting again.
                    // It returns at once if disconnectAllDevice or the connect callback has already
                    // released the latch.
                    countDownLatch.await(4000, TimeUnit.MILLISECONDS)
                    BleConnectManager.scanBleAndConnectTxDeviceIfExit()
                }
                if(!isPerformClick) {
                    countDownLatch.await(2000, TimeUnit.MILLISECONDS)
                }
                if(!isPerformClick) {
                    launch(Dispatchers.Main) {
                        dismissBaseLoadingDialog()
                    }
                }
            }
            // This immediate scan-and-connect is separate from the one the IO coroutine starts
            // after its wait when still unconnected, so one click can start two scans.
            BleConnectManager.disconnectAllDevice()
            LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 9")
            BleConnectManager.scanBleAndConnectTxDeviceIfExit(object : BleConnectManager.BleConnectCallBack{
                override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    isPerformClick = true
                    // await(0) only checks whether the count has reached zero, so countDown runs
                    // at most once across success and disconnect.
                    if(!countDownLatch.await(0, TimeUnit.MILLISECONDS)){
                        countDownLatch.countDown()
                    }
                }

                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    if(!countDownLatch.await(0, TimeUnit.MILLISECONDS)){
                        countDownLatch.countDown()
                    }
                }

                override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
                }

                override fun onConnectScannerFinish(bleNum: Int) {
                }
            })
            LogUtil.d(TAG, "tvReconnect ScannAndConnect end")
        }

        timeCoderRemote.timeCodeListener = GridAllDeviceTimeCodeListener()
        allDeviceAdapter.addEvent = object : AllDeviceAdapter.AddEvent {
            override fun onDeleteDevice(device: SaraSystemBaseK9Device, position: Int) {
                // Deletion confirmation is posted to the Main dispatcher rather than run inside
                // the adapter callback.
                launch(Dispatchers.Main) {
                    confirmDeleteDevice(device, position)
                }
            }

            override fun onReProvision() {
                setIsGoToProvisioning(true)
                LogUtil.d("Nickel", "mIsGoToProvisioning = true 1")
                ARouter.getInstance().build("/cfDevice/connect/BleDeviceProvisioningActivity")
                    .withBoolean("EXTRA_DATA_PROVISIONING_SERVICE", false)
                    .navigation()
            }

            override fun onWakeUpDevice(device: SaraSystemBaseK9Device, position: Int) {
                // pid values match those set in initBleDeviceFromDb: 91 RX, 90 TX, 100 XTX. Any
                // other pid, TC included, gives address 0, and then nothing is sent.
                val type = if(device.pid == 91) {
                    SysContant.TYPE_RX
                }else if(device.pid == 90){
                    SysContant.TYPE_TX
                }else if (device.pid == 100){
                    SysContant.TYPE_XTX
                }else{
                    0
                }
                val address = if(device.pid == 91) {
                    RxMeshCommand.rxSleepTime
                }else if(device.pid == 90){
                    TxMeshCommand.txSetsleepTime
                }else if(device.pid == 100){
                    TxMeshCommand.XTX_SET_SLEEP_TIME
                }else{
                    0
                }
                val sleepState = 0
                if (address != 0){
                    // Sleep value 0 is sent as two bytes to the device address, and every manager
                    // device with that address gets sleep 0 and a local update with an empty
                    // payload.
                    val data = MeshParserUtils.intToTwoBytes(sleepState)
                    BleMessageManager2.sendMessageToMesh(device.address,address, data)
                    SaraSystemK9DeviceManager.systemDeviceList.forEach {
                        if (it.address == device.address){
                            it.sleep = sleepState
                            SaraSystemK9DeviceManager.updateSingleDevice(it,type,address,byteArrayOf())
                        }
                    }
                }
            }

            override fun onGpsClick(device: SaraSystemBaseK9Device, position: Int) {
                val bundle = Bundle()
                bundle.putString("EVENT_IS_ACTIVATE_DEVICE_MAC", device.mac);
                ARouter.getInstance().build("/systemk9/GetLocationActivity")
                    .withBundle("bundle",bundle)
                    .navigation()
            }

            override fun deviceImgChange(device: SaraSystemBaseK9Device, position: Int) {
            }
        }

        allDeviceAdapter.timeCodeTextCallback = object: AllDeviceAdapter.TimeCodeWithTextCallback{
            // Online rows register their TextView under the reported address and offline rows drop
            // it, which decides whether onTimeCodeBack updates that row.
            override fun onTimeCodeTextViewListener(address: Int, view: TextView, isOnline: Boolean) {
                if(view != null) {
                    if (isOnline) {
                        mapTvDevices[address] = view
                    } else {
                        if(mapTvDevices.containsKey(address)) {
                            mapTvDevices.remove(address)
                        }
                    }
                }
                Log.d(TAG, "TextView = ${view?.hashCode() ?: 0} ,address=$address,isOnline=$isOnline,text=${view?.text}, size = ${mapTvDevices.size}")
            }

        }

        // Each item click stores the device in SaraSystemK9DeviceManager.currentDevice before
        // opening the shared detail screen; event_type is 0 for RX, 1 for TX and 3 for TC.
        allDeviceAdapter.event = object : AllDeviceAdapter.Event {
            override fun onRxItemClick(device: SaraSystemBaseK9Device, position: Int) {
                Log.d(TAG, "onRxItemClick device:${device.deviceAliasName},address:${device.address},position:${position}")
                val bundle = Bundle()
                bundle.putInt("event_type", 0)
                SaraSystemK9DeviceManager.currentDevice = device
                ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                    .withBundle("bundle", bundle).navigation()
            }

            override fun onTxItemClick(device: SaraSystemBaseK9Device, position: Int) {
                Log.d(TAG, "onTxItemClick device:${device.deviceAliasName},address:${device.address},position:${position}")
                val bundle = Bundle()
                bundle.putInt("event_type", 1)
                SaraSystemK9DeviceManager.currentDevice = device
                ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                    .withBundle("bundle", bundle).navigation()
            }

            override fun onTcItemClick(device: SaraSystemBaseK9Device, position: Int) {
                Log.d(TAG, "onTcItemClick device:${device.deviceAliasName},address:${device.address},position:${position}")
                Log.d(TAG, "TcDevice:${GsonUtils.toJson(device)}")
                val bundle = Bundle()
                bundle.putInt("event_type", 3)
                SaraSystemK9DeviceManager.currentDevice = device
                ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                    .withBundle("bundle", bundle).navigation()
            }

            override fun onAddItemClick() {
                setIsGoToProvisioning(true)
                LogUtil.d("Nickel", "mIsGoToProvisioning = true 2")
                ARouter.getInstance().build("/cfDevice/connect/BleDeviceProvisioningActivity")
                    .withBoolean("EXTRA_DATA_PROVISIONING_SERVICE", false)
                    .navigation()
            }

        }
        allDeviceAdapter.deviceOperateEvent = object: AllDeviceAdapter.DeviceOperateEvent{
            override fun onOperative(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
                showOperationDialog(saraSystemDevice, position)
            }

            override fun onDeviceMute(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
                showMuteDialog(saraSystemDevice)
            }

            override fun onRefreshDevice(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
                val resetDialog = CommonSimpleDialog(requireContext())
                resetDialog.show()
                resetDialog.setTitleAndContent(null, mTextContext.getString(R.string.common_confirm_reset))
                resetDialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
                resetDialog.binding.tvOk.setTextColor(requireContext().getColor(R.color.orange_6b))
                resetDialog.binding.tvOk.setText(mTextContext.getString(R.string.common_ok))
                resetDialog.event = RefreshDeviceConfirmListener(resetDialog, this@GridAllDeviceFragment, saraSystemDevice)
            }

            override fun onSyncDevice(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
                Log.d(TAG, "onSyncDevice isMainDevice=${saraSystemDevice.isMainDevice}" +
                        ",deviceType:${saraSystemDevice.deviceType}")
                // Only a non-main time-code device is synced. It receives the main node's timeCode
                // array itself and a four-byte copy as originalTimeCode, so the main node's
                // timeCode must hold at least four bytes.
                if(!saraSystemDevice.isMainDevice) {
                    if(saraSystemDevice is BaseTimeCodeDevice) {
                        showBaseProgressAndHide(1000)
                        val slaveAddress = SystemUtils.macTransToByteArray(saraSystemDevice.mac)
                        val masterMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
                        // Copy the main node's time code onto the device being synced
                        SaraSystemK9DeviceManager.systemDeviceList.forEach {
                            if (it.mac == masterMac) {
                                if (it is BaseTimeCodeDevice) {
                                    saraSystemDevice.timeCode = it.timeCode
                                    saraSystemDevice.originalTimeCode = byteArrayOf(it.timeCode[0],it.timeCode[1],it.timeCode[2],it.timeCode[3])
                                    saraSystemDevice.originalPhoneTime = System.currentTimeMillis()
                                }
                            }

                        }
                        // The local update runs only when this object is in the manager list; XTX
                        // uses XTX_SYNC_SIGNAL_TC with TYPE_XTX, and every other type uses
                        // txSyncSignalTc with TYPE_TC.
                        if (SaraSystemK9DeviceManager.systemDeviceList.contains(saraSystemDevice)) {
                            if(saraSystemDevice.deviceType == SysContant.TYPE_XTX) {
                                SaraSystemK9DeviceManager.updateSingleDevice(saraSystemDevice,
                                    SysContant.TYPE_XTX,
                                    TxMeshCommand.XTX_SYNC_SIGNAL_TC,
                                    byteArrayOf()
                                )
                            }else{
                                SaraSystemK9DeviceManager.updateSingleDevice(saraSystemDevice,
                                    SysContant.TYPE_TC,
                                    TxMeshCommand.txSyncSignalTc,
                                    byteArrayOf()
                                )
                            }
                        }
                        // The mesh message goes to address 0 with the slave's MAC bytes as payload
                        // and is sent with retry, using the same XTX or TX command choice.
                        if(saraSystemDevice.deviceType == SysContant.TYPE_XTX){
                            BleMessageManager2.sendSingleMeshMessageReTry(
                                0,
                                TxMeshCommand.XTX_SYNC_SIGNAL_TC,
                                slaveAddress,
                                null
                            )
                        }else{
                            BleMessageManager2.sendSingleMeshMessageReTry(
                                0,
                                TxMeshCommand.txSyncSignalTc,
                                slaveAddress,
                                null
                            )
                        }
                    }
                }
            }

            override fun onRecordControl(isRecord: Boolean, saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
                // Per-row record control drives the same timeCoderRemote as the header button,
                // without changing isAllRecord.
                if(isRecord) {
                    timeCoderRemote.startTask()
                }else{
                    timeCoderRemote.stopTask()
                }
            }

        }
    }

    fun showMuteDialog(device: SaraSystemBaseK9Device){
            // Only SysMeshTxDevice, XTX included, gets a dialog; mute 1 shows the unmute text, and
            // any other value the mute text.
            if (device !is SysMeshTxDevice) return
            val dialog = CommonSimpleDialog(requireContext())
            dialog.show()
            Log.d(TAG, "isMute:${device.mute},address:${device.address},name:${device.deviceAliasName}")
            val content = if(device.mute == 1){
                mTextContext.getString(R.string.common_un_mute_curr_device)
            }else{
                mTextContext.getString(R.string.common_mute_curr_device)
            }
            dialog.setTitleAndContent(null, content)
            dialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
            dialog.event = MuteConfirmEvent(dialog,device, this@GridAllDeviceFragment)

    }

    fun showControlAllDeviceMenu(){
        val controlDeviceDialog = SystemControlDeviceDialog(requireContext())
        controlDeviceDialog.mTextContext = mTextContext
        controlDeviceDialog.show()
        var deviceCount = 0
        var onLineCount = 0
        var txAndRxCount = 0
        // txAndRxCount counts online SysMeshTcDevice entries only. Three devices with two online,
        // both TC, give state 3; one TC and one TX online give 0; none online gives 2.
        SaraSystemK9DeviceManager.systemDeviceList.forEach {
            deviceCount++
            if(it.isOnLine) {
                onLineCount++
                if(it is SysMeshTcDevice){
                    txAndRxCount++
                }
            }
        }
        // 1: no devices, 2: none online, 3: every online device is a TC device
        val state = if(deviceCount == 0){
            1
        }else if(deviceCount > 0 && onLineCount == 0){
            2
        }else if(onLineCount > 0 && txAndRxCount == onLineCount){
            3
        }else{
            0
        }
        controlDeviceDialog.setUiState(state)

        controlDeviceDialog.operateEvent = ControlAllDeviceListener(controlDeviceDialog, this@GridAllDeviceFragment)
    }

    fun hideSoftKeyBoard(){
        // Needs an attached fragment: with no context the null service cannot be cast to
        // InputMethodManager and the cast throws.
        val systemService: Any? = this@GridAllDeviceFragment.getContext()?.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(
                this@GridAllDeviceFragment.binding.recyclerView.windowToken,
                0
            )
    }

    override fun initData() {}

    override fun onAllDeviceManager() {}

    override fun onAllDeviceSleep() {}

    override fun onAllDeviceUpdate() {}

    override fun onAllDeviceWeakUp() {}

    override fun onOneKeyShutdown() {}

    override fun onScanFrequency() {}

    override fun startObserve() {}

    companion object {
        /**
         * The keys FragmentType and DeviceGroupBean must match those read in initView; a null
         * group is stored as null.
         */
        fun newInstance(fragmentType: Int, groupDeviceInfo: DeviceGroupBean?): GridAllDeviceFragment {
            val fragment = GridAllDeviceFragment()
            val args = Bundle()
            args.putInt("FragmentType", fragmentType)
            args.putSerializable("DeviceGroupBean", groupDeviceInfo as Serializable?)
            Log.d("GridAllDeviceFragment", "newInstance:" + fragmentType + ",fragment:" + fragment)
            fragment.setArguments(args)
            return fragment
        }
    }
}
