package com.valvolia.systemk9.ui.fragment

import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.utilskit.util.TimeUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(), AllDeviceMenuListener, BleMessageReceiver,
    TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener, AllDeviceFragmentListener {

    private var fragmentType: Int? = null

    private lateinit var timeCoderRemote: TimeCoderUtils
   private var TIMECODE_FREETIME = 0
    val bleMeshBeans = LinkedList<BleConnectedBean>()
    private var disconnectCount = 0

    // Assigned when the fragment is constructed
    val groupBleConnectCallback: BleConnectManager.BleConnectCallBack
    val bleConnectCallback: BleConnectManager.BleConnectCallBack
    val bleConnectCallback2: BleConnectManager.BleConnectCallBack

    var mLastDoNotConnectedTime: Long = 0

    fun doMeshDisconnected(disConnectMac: String? = "") {
        // Calls within 200 ms of the last accepted call are dropped. The timestamp is set before
        // the provisioning and update check, so a call rejected there still restarts the 200 ms
        // window.
        if ((System.currentTimeMillis() - mLastDoNotConnectedTime) < 200L) {
            return
        }
        mLastDoNotConnectedTime = System.currentTimeMillis()
        if (BleConnectManager.isProvisioning || BleConnectManager.isUpdating) {
           return
        }
        //判断是删除关组出发的断开，还是正常断开
        if (SaraSystemK9DeviceManager.allDeviceDeleteStatus || !SaraSystemK9DeviceManager.masterTimeCodeStatus) {
            // Counts devices whose Bluetooth has not been reset. If there are none, nothing is
            // counted or rescanned.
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
                // The disconnected MAC is taken out of the scan cache before the rescan below is
                // launched.
                if (!disConnectMac.isNullOrEmpty() && BleConnectManager.scanBleCache?.containsKey(disConnectMac) == true) {
                    BleConnectManager.scanBleCache?.remove(disConnectMac)
                }
            LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 7")
            launch {
                BleConnectManager.scanBleAndConnectTxDeviceIfExit()
            }
        }
    }

    private var isAllRecord = false

    fun isAllRecord(): Boolean {
        return isAllRecord
    }


    fun setAllRecord(allRecord: Boolean) {
        isAllRecord = allRecord
    }

    override fun onAllDeviceClick() {
        if (checkClickFreStatus()) return
        /***
         *设备数为空无法同步
         */
        if (fragmentType != null && fragmentType == SysContant.allDeviceType
            && SaraSystemK9DeviceManager.systemDeviceList.size == 0
        )
            return
        if (fragmentType != null && fragmentType == SysContant.groupDeviceType
            && allDeviceAdapter.dataList.size == 0
        )
            return

        // Nothing happens while every device is offline.
        if (allOffline) return
        // In group remote mode the button toggles recording instead of opening the sync dialog.
        // The flag is flipped first, and the adapter, drawables and timer follow its new value.
        if (fragmentType != null && fragmentType == SysContant.groupRemoteType) {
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

    fun setLanguage(language: String) {
        // Any code other than en, zh or ru falls back to Japanese.
        val locale: Locale = when (language) {
            "en" -> Locale.ENGLISH
            "zh" -> Locale.CHINESE
            "ru" -> Locale("ru", "RU")
            else -> Locale.JAPANESE
        }

        // Rebuilt from the language alone, so the RU region given for "ru" is not kept.
        val newLocale = Locale(locale.language)
        // This changes the process-wide default locale, not just this fragment's.
        Locale.setDefault(newLocale)
        val config = Configuration()
        config.locale = newLocale
        val contextRes = requireContext().createConfigurationContext(config)
        // Later button labels are read from this context, so they follow the chosen language.
        mTextContext = contextRes
        // The group remote type refreshes only the header and the record button. The other types
        // refresh the sync label and redraw the adapter.
        if (fragmentType != null && fragmentType == SysContant.groupRemoteType) {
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


    override fun onPause() {
        super.onPause()
        // Posted on every pause, across processes.
        LiveEventBus.get("MESH_STOP_OTHER_SCAN").postAcrossProcess("")
    }

    override fun onResume() {
        super.onResume()
        doOnResume()
    }

    fun doOnResume() {
        LogUtil.d("Nickel", "GridAllDeviceFragment doOnResume")
        setIsGoToProvisioning(false)
        // With Bluetooth on and the check returning 0, waits 1200 ms and runs doOnResumeTask on
        // Main only if no scan, connection attempt or connected device exists at that moment.
        // Otherwise doOnResumeDelayed runs after 1000 ms.
        if (BleConnectManager.isBleEnable() && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
            launch(Dispatchers.IO) {
                delay(1200)
                LogUtil.e("Nickel", "onResume BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING = ${BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING}")
                LogUtil.e("Nickel", "onResume !BleConnectManager.isConnecting = ${!BleConnectManager.isConnecting}")
                LogUtil.e("Nickel", "onResume BleConnectManager.connectDevice == null = ${BleConnectManager.connectDevice == null}")
                if (BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING && !BleConnectManager.isConnecting && BleConnectManager.connectDevice == null) {
                    launch(Dispatchers.Main) {
                        doOnResumeTask()
                    }
                }
            }
        } else {
            launch(Dispatchers.IO) {
                delay(1000)
                launch(Dispatchers.Main) {
                    doOnResumeDelayed()
                }
            }
        }

        LogUtil.e("UpgradeDevice", "isExitUpdateActivity=$isExitUpdateActivity,isConnect=${BleConnectManager.isConnect}")

        // The flag is cleared only once no device is connected.
        if (isExitUpdateActivity && !BleConnectManager.isConnect) {
            isExitUpdateActivity = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends any calculateTime2 polling loop.
        isRun = false
        Log.d(TAG, "onDestroyView fragmentType = $fragmentType")
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)
        if (fragmentType == null || fragmentType != SysContant.allDeviceType) {
            // Leaving a group view restores the master time code status and tells other listeners,
            // across processes, that the group was exited.
            if (fragmentType != null && fragmentType == SysContant.groupDeviceType) {
                SaraSystemK9DeviceManager.masterTimeCodeStatus = true
                TIMECODE_FREETIME = 0
                LiveEventBus.get("BLE_EXIT_DEVICE_GROUP").postAcrossProcess("")
            }
        }
    }
  private  var isExitUpdateActivity = false

    var isRun = false
    var currentTime: Long = 0
    
    /**
     * Polls every 200 ms and calls timeout once, on the IO dispatcher, after more than interval
     * ms. With interval 1000 it fires on the first check after 1000 ms, about 1000 to 1200 ms in.
     * Setting isRun to false ends the loop without calling timeout.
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
    private var allOffline = false
}
