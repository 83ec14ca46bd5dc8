package com.valvolia.systemk9.ui.fragment

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.math.BigInteger
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(),AllDeviceMenuListener,
    BleMessageReceiver, TimeCoderUtils.TimeCodeListener,OnSaraSysDeviceListUpdateListener,AllDeviceFragmentListener {
    private var fragmentType: Int? = null // 全部设备 或 主设备的设备列表
    private var groupDeviceInfo: DeviceGroupBean? = null//主设备信息
    private var isToastOpenBle: Boolean = false//当beleEnable打开时，是否收到此通知
    private var mIsParentVisible: Boolean = false
    private val mMacList: MutableList<String> = mutableListOf()
    fun initLiveEventBus() {
        LiveEventBus.get<String>("CHANGE_LANGUAGE", String::class.java)
            .observe(this) {
                Log.d(TAG, "CHANGE_LANGUAGE==>$it")
                setLanguage(it)
            }
        LiveEventBus.get<String>("EXIT_UPDATE_ACTIVITY").observe(this) {
            //退出升级界面
            LogUtil.e("UpgradeDevice", "EXIT_UPDATE_ACTIVITY")
            exitUpdateActivity = true
            // Scanning stops before the exit task starts on IO.
            BleConnectManager.stopScan()
            launch(Dispatchers.IO) {
                exitUpdateActivityTask()
            }
        }
        LiveEventBus.get<String>("BLE_EXIT_DEVICE_GROUP").observe(this) {
            val mainDevice = BleConnectManager.getConnectDevice()
            if (mainDevice != null) {
                BleConnectManager.setMainPointIfAllDevice(mainDevice.mac)
                // refreshMainDeviceUi takes the mac without colons.
                refreshMainDeviceUi(mainDevice.mac.replace(":", ""))
            }
        }
        LiveEventBus.get<String>("BLE_SEND_FAILED").observe(this) {
            LogUtil.d(TAG, "BLE_SEND_FAILED  发送失败")
            if (BleConnectManager.isDebug) binding.tvReceive.append("发送失败：$it\n")
            // Send failures are ignored while the master timecode status is set, unless a
            // delete-all is in progress.
            if (!SaraSystemK9DeviceManager.allDeviceDeleteStatus && SaraSystemK9DeviceManager.getMasterTimeCodeStatus()) return@observe
            LogUtil.d(TAG, "BLE_SEND_FAILED isScanning = ${BleManager.getInstance().scanSate}")
            // A scan already running is left alone instead of rechecking the BLE state.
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
                sendContentTask(it)
            }
        }
        LiveEventBus.get<Int>("BLE_STATE_CHANGED").observe(this) {
            LogUtil.d("Nickel", "BLE_STATE_CHANGED蓝牙开关 : $it")
            when (it) {
                0 -> {
                    // Turning BLE off clears the timecode free time and raises the mesh disconnect
                    // event.
                    TIMECODE_FREETIME = 0
                    setToastOpenBle(false)
                    LiveEventBus.get<String>("MESH_BLE_DISCONNECT").postAcrossProcess("")
                }
                1 -> {
                    BleConnectManager.stopScan()
                    // The flag makes the enable notice fire once. Turning BLE off resets the flag
                    // to false.
                    if (!isToastOpenBle) {
                        setToastOpenBle(true)
                    }
                }
                else -> {}
            }
        }
        LiveEventBus.get("TIMER_FREE_TIME", String::class.java).observe(this) {
            val messageArray = mutableListOf<BleMessage>()
            var onLineNum = 0
            allDeviceAdapter.dataList.forEach { device ->
                val isSameCountry = device.isSameCountryOrDefault(device)
                if (!BleConnectManager.isProvisioning && !BleConnectManager.isUpdating && device.isOnLine && isSameCountry && !device.isBlueToothReset) {
                    onLineNum++
                }
                // Only the main node's frame rate is shown. frameRateIndex must be a valid index
                // into frameArrays for TX devices and into frameTcArrays for TC devices.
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
                    // Any device type other than TX, XTX and RX gets the generic all-device info
                    // command.
                    val cmd = when (device.deviceType) {
                        BleConnectManager.K9_TX -> {
                            Log.d(TAG, "获取 TX info :${device.mac}")
                            TxMeshCommand.getTxInfo()
                        }
                        BleConnectManager.K9_XTX -> {
                            Log.d(TAG, "获取 XTX info :${device.mac}")
                            TxMeshCommand.XTX_INFO
                        }
                        //获取RX info
                        BleConnectManager.K9_RX -> {
                            Log.d(TAG, "获取 RX info :${device.mac}")
                            RxMeshCommand.getRxInfo()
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
            // onLineNum is never raised while provisioning or updating is in progress. In that
            // case the queued info requests are not sent, even when messageArray is not empty.
            if (messageArray.size > 0 && onLineNum > 0) {
                BleMessageManager2.runMessageQueue(messageArray.toTypedArray(), messageQueueListener(this))
            }
        }
        LiveEventBus.get("GET_USER_PROVISION_COMPLETE", String::class.java).observe(this) {
            getDeviceListByFragmentType("get_data_form_cloud")
        }
        LiveEventBus.get("BLE_UPDATE_RSSI", String::class.java).observe(this) { rssiMac ->
            for (temDevice in SaraSystemK9DeviceManager.getSystemDeviceList()) {
                if (temDevice.mac == rssiMac) {
                    // Devices that have no row in the adapter are skipped. The loop stops after
                    // the first mac match, so one row is updated.
                    val item = allDeviceAdapter.dataList.firstOrNull { temDevice.mac == it.mac } ?: continue
                    item.rssi = temDevice.rssi
                    Log.d(TAG, "rssiMac=$rssiMac, rssi=${temDevice.rssi}")
                    allDeviceAdapter.notifyItemChanged(allDeviceAdapter.dataList.indexOf(item))
                    break
                }
            }
        }
        LiveEventBus.get("MESH_BLUETOOTH_RESET", String::class.java).observe(this) { it ->
            if (SaraSystemK9DeviceManager.getSystemDeviceList().size > 0) {
                var resetNum = 0
                var resetIndex = 0
                // Every adapter row whose address matches a reset device gets marked. resetIndex
                // keeps only the last match and is used only for logging.
                SaraSystemK9DeviceManager.getSystemDeviceList().forEach {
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
                // Several rows may have changed, so the whole range is refreshed.
                if (resetNum > 0) allDeviceAdapter.notifyItemRangeChanged(
                    0,
                    allDeviceAdapter.dataList.size
                )
            }
        }

        LiveEventBus.get("CF_DEVICE_PROVISION_COMPLETE", String::class.java)
            .observe(this, this.cfDeviceProvisionCompleteObserver)
        LiveEventBus.get("MESH_BLE_CONNECTED", String::class.java)
            .observe(this, this.meshBleConnectedObserver)
        LiveEventBus.get<String>("MESH_BLE_ADD_DEVICE_TIMEOUT")
            .observe(this, this.meshBleAddDeviceTimeoutObserver)

        LiveEventBus.get("MESH_BLE_DISCONNECT", String::class.java).observe(this) {
            SaraSystemK9DeviceManager.stopCheckTimeOut()
            BleConnectManager.stopScan()
            LogUtil.d("Nickel", "Event ble disconnect mIsParentVisible = $mIsParentVisible differTime = ${System.currentTimeMillis() - BleConnectManager.mLastDoMeshDisconnectedTime}")
            // Only a visible parent, or a visible all-device list, acts on this event. Hidden
            // instances return early.
            if (!mIsParentVisible && !(getFragmentType() == SysContant.allDeviceType && isVisible)) return@observe
            // Repeated disconnect events within 1000 ms are dropped. The time is stored before any
            // handling, so a second event that arrives mid-handling is also dropped.
            if (System.currentTimeMillis() - BleConnectManager.mLastDoMeshDisconnectedTime > 1000) {
                BleConnectManager.mLastDoMeshDisconnectedTime = System.currentTimeMillis()
                // The disable flow starts only from the NORMAL or TIME_OUT state. The
                // MESH_BLE_DISABLE handler moves the state to KEEP, so the flow does not restart
                // while it is already under way.
                if (!SaraSystemK9DeviceManager.getIsFakeConnection() && (SaraSystemK9DeviceManager.mFakeConnectionState == SaraSystemK9DeviceManager.FAKE_CONNECTION_NORMAL || SaraSystemK9DeviceManager.mFakeConnectionState == SaraSystemK9DeviceManager.FAKE_CONNECTION_TIME_OUT)) {
                    LiveEventBus.get<String>("MESH_BLE_DISABLE").postAcrossProcess("")
                }
                // A connectable state tears every link down and goes to the disconnected flow. Any
                // other result falls through to exitUpdateActivityTask on IO.
                if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                    BleConnectManager.stopScan()
                    BleConnectManager.disconnectAllDevice()
                    LogUtil.d("Nickel", "doMeshDisconnected 1")
                    doMeshDisconnected(it)
                    return@observe
                }
                launch(Dispatchers.IO) {
                    exitUpdateActivityTask()
                }
            }
        }
        LiveEventBus.get("MESH_BLE_CONNECT_SEND_MAC_FAILED", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble MESH_BLE_CONNECT_SEND_MAC_FAILED")
            if (!mIsParentVisible && !(getFragmentType() == SysContant.allDeviceType && isVisible)) return@observe
                if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                    BleConnectManager.stopScan()
                    BleConnectManager.disconnectAllDevice()
                    LogUtil.d("Nickel", "doMeshDisconnected 2")
                    doMeshDisconnected(it)
                    return@observe
                }
                launch(Dispatchers.IO) {
                    exitUpdateActivityTask()
                }
        }
        LiveEventBus.get("MESH_STOP_FAKE_CONNECTION", String::class.java).observe(this) {
            if (!mIsParentVisible && !(getFragmentType() == SysContant.allDeviceType && isVisible)) return@observe
            SaraSystemK9DeviceManager.mFakeConnectionState =
                SaraSystemK9DeviceManager.FAKE_CONNECTION_NORMAL
            // This releases the latch that is current at the moment. If that latch is already at
            // zero, countDown has no effect.
            SaraSystemK9DeviceManager.mBleDisableReconnectedCountDownLatch.countDown()
        }
        LiveEventBus.get("MESH_BLE_DISABLE", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble disable")
            if (!mIsParentVisible && !(getFragmentType() == SysContant.allDeviceType && isVisible)) return@observe
            // A CountDownLatch cannot be reset, so each disable event gets a new one. Without it,
            // the latch released earlier would stay at zero.
            SaraSystemK9DeviceManager.mBleDisableReconnectedCountDownLatch = CountDownLatch(1)
            SaraSystemK9DeviceManager.mFakeConnectionState =
                SaraSystemK9DeviceManager.FAKE_CONNECTION_KEEP
            launch(Dispatchers.IO) {
                disableReconnectTask()
            }
        }
        LiveEventBus.get<String>("RECONNECT_BLE_COMPLETE").observe(this) {
            LogUtil.d(TAG, "LiveEventBus RECONNECT_BLE_COMPLETE:$it")
            // After a master timecode change or a delete-all, both flags are cleared and online
            // checking resumes, and the device list is not reloaded. Otherwise a non-group list
            // reloads from the database, and a group list resends the group membership.
            if (SaraSystemK9DeviceManager.getMasterTimeCodeStatus() || SaraSystemK9DeviceManager.allDeviceDeleteStatus) {
                SaraSystemK9DeviceManager.setMasterTimeCodeStatus(false)
                SaraSystemK9DeviceManager.allDeviceDeleteStatus = false
                SaraSystemK9DeviceManager.checkOnline = true
                refreshMainDeviceUi()
            } else if (getFragmentType() != SysContant.groupDeviceType) {
                initBleDeviceFromDb(true)
            } else {
                refreshMainDeviceUi()
                LogUtil.d(TAG, "addOrDeleteGroup groupDeviceInfo:${GsonUtils.toJson(groupDeviceInfo)}")
                groupDeviceInfo?.let { groupInfo ->
                    val bitValue = 1 shl (groupInfo.groupId!! - 1) // 2的(groupId-1)次方
                    // Eight hex digits, one for every nibble of the Int. For example, 4 becomes
                    // "00000004". groupId 32 sets the sign bit, which formats as "80000000".
                    val groupIdStr = String.format("%08X", bitValue)//10进制左边补0补齐8位转换为16进制
                    //转为小端序
                    val bytes = MeshParserUtils.toByteArray(groupIdStr)
                    // Puts the mask in little-endian order. For example, [00,00,00,04] becomes
                    // [04,00,00,00].
                    bytes.reverse()
                    SaraSystemK9DeviceManager.getSystemDeviceList().forEach { device ->
                        if (mMacList.contains(device.mac)) {//主机分组
                            BleMessageManager2.sendMessageToMesh(
                                device.deviceSerial, MeshCommand.addOrDeleteGroup, bytes
                            )
                        }
                    }
                    LogUtil.d(TAG, "addOrDeleteGroup valueAdd:${BigInteger.valueOf(bitValue.toLong())}, groupId:${groupInfo.groupId},groupIdStr=$groupIdStr")
                }
            }
            // This is posted in all three branches, after the reconnect has been handled.
            LiveEventBus.get<String>("MESH_START_OTHER_SCAN").postAcrossProcess("")
            LogUtil.d(TAG, "reConnectBleMainNode MESH_START_OTHER_SCAN")
        }
        LiveEventBus.get<String>("MESH_OPERATION_DELETE_BY_INDEX").observe(this) {//批量删除
            Log.e(TAG, "批量删除 mac:$it")
            if (allDeviceAdapter.dataList.size > 0) {
                // Event macs carry no colons, so the connected device's mac is stripped of them
                // before comparing.
                val isMainDelete = if (BleConnectManager.getConnectDevice() != null) BleConnectManager.getConnectDevice()!!.mac.replace(":", "") == it else false
                allDeviceAdapter.dataList.forEach { device ->
                    if (device.mac == it) {
                        allDeviceAdapter.deleteDevice(
                            device,
                            allDeviceAdapter.dataList.indexOf(device)
                        )
                    }
                }
                // When neither the system list nor the adapter holds a device any more, the
                // network identifier is cleared.
                if (SaraSystemK9DeviceManager.getSystemDeviceList().size == 0 && allDeviceAdapter.dataList.size == 0) {
                    SystemK9Setting.bleNetUnique = ""
                    LogUtil.d(TAG, "批量删除 无设备，清除网络标识")
                }
            }
        }
        LiveEventBus.get("BLE_CHANGE_MAIN_NODE", String::class.java)
            .observe(this, object : Observer<String?> {
                override fun onChanged(mac: String?) {
                    if (!mIsParentVisible && !(getFragmentType() == SysContant.allDeviceType && isVisible)) return
                    if (null != mac) {
                        Log.e(
                            TAG,
                            "BLE_CHANGE_MAIN_NODE mac:$mac , scanBleCache=${BleConnectManager.getScanBleCache()}"
                        )
                        if (allDeviceAdapter.dataList.size > 0) {
                            LogUtil.e("Nickel", "setAllDeviceOnlineState true 2")
                            // Every device is marked online before switching, so the list does not
                            // show them offline during the reconnect.
                            SaraSystemK9DeviceManager.setAllDeviceOnlineState(true)
                            // With a cached scan result, the main UI switches at once and connects
                            // directly. Without one, a scan runs first, and the UI changes only
                            // after the new mac is found.
                            if (!BleConnectManager.getScanBleCache()
                                    .isEmpty() && BleConnectManager.getScanBleCache().containsKey(mac)
                            ) {
                                //更换主界面UI
                                refreshMainDeviceUi(mac)
                                BleConnectManager.connectBle(
                                    BleConnectManager.getScanBleCache().get(mac)!!,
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
        LiveEventBus.get("DO_NOT_CONNECTED_DEVICE", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble INIT_DO_NOT_CONNECTED_DEVICE mIsParentVisible")
            if (!mIsParentVisible && !(getFragmentType() == SysContant.allDeviceType && isVisible)) return@observe
            BleConnectManager.stopScan()
            BleConnectManager.disconnectAllDevice()
            LogUtil.d("Nickel", "doMeshDisconnected 3")
            doMeshDisconnected(it)
        }
        LiveEventBus.get("MESH_BLE_CONNECT_NOT_ENABLE", String::class.java).observe(this) {
            LogUtil.d("Nickel", "Event ble MESH_BLE_CONNECT_NOT_ENABLE")
            // The visibility check runs before the timestamp is stored. A hidden instance
            // therefore returns without using up the one-second window of a visible one.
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
                    checkBleConnectEnableTask()
                }
            }
        }
    }


}
