package com.valvolia.systemk9.ui.fragment

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.SystemUtils
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.ui.view.SystemControlDeviceDialog
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridAllDeviceFragment(
) : BaseVMFragment<FragmentAllDeviceBinding>(), AllDeviceMenuListener,
    BleMessageReceiver, TimeCoderUtils.TimeCodeListener,
    OnSaraSysDeviceListUpdateListener, AllDeviceFragmentListener {
    private var fragmentType: Int? = null
    private var groupDeviceInfo: DeviceGroupBean? = null
    private var isPerformClick = false
    lateinit var timeCoderRemote: TimeCoderUtils
    companion object {
        /**
         * Values go into the arguments bundle under "FragmentType" and "DeviceGroupBean", so they
         * survive fragment recreation. groupDeviceInfo may be null.
         */
        fun newInstance(fragmentType: Int, groupDeviceInfo: DeviceGroupBean?): GridAllDeviceFragment {
            val bundle = Bundle()
            val fragment = GridAllDeviceFragment()
            bundle.putInt("FragmentType", fragmentType)
            bundle.putSerializable("DeviceGroupBean", groupDeviceInfo)
            Log.d("GridAllDeviceFragment", "newInstance:${fragmentType},fragment:${fragment}")
            fragment.setArguments(bundle)
            return fragment
        }
    }

    fun initListener(){
        Log.d(TAG, "initListener")
        // All three registrations happen on every call, so calling this again registers the
        // fragment again.
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)

        binding.tvReconnect.setOnClickListener {
            LogUtil.d(TAG, "tvReconnect isProvisioning=${BleConnectManager.isProvisioning()},isConnect=${BleConnectManager.isConnect()}")
            // This returns only when provisioning and connecting are both in progress. Either one
            // alone does not block a reconnect.
            if(BleConnectManager.isProvisioning() && BleConnectManager.isConnecting()){
                return@setOnClickListener
            }
            if (!BleConnectManager.isBleEnable()){
                return@setOnClickListener
            }
            if (BleConnectManager.isConnect()){
                return@setOnClickListener
            }
            // One-shot signal that is released by the first perform-click or disconnect callback.
            // The IO coroutine waits on it with timeouts, so without a callback it still proceeds.
            val countDownLatch = CountDownLatch(1)
            if(!isPerformClick) {
                showBaseLoadingDialog()
                calculateTime2(2000L){
                    if(!isPerformClick) {
                        hideBaseLoadingDialog()
                    }
                }
            }
            launch(Dispatchers.IO) {
                if(!BleConnectManager.isConnect()) {
                    // This waits up to 4000 ms for a callback before starting a 4000 ms scan. It
                    // returns at once if disconnectAllDevice or the scan callback has already
                    // released the latch.
                    countDownLatch.await(4000, TimeUnit.MILLISECONDS)
                    BleConnectManager.scannerDevice(null, 4000)
                }
                if(!isPerformClick) {
                    // This is a second wait of up to 2000 ms, skipped if the perform-click
                    // callback already arrived. With no callback at all, the coroutine waits about
                    // 6 s plus the scan call before hiding the dialog.
                    countDownLatch.await(2000, TimeUnit.MILLISECONDS)
                }
                if(!isPerformClick) {
                    launch(Dispatchers.Main) {
                        hideBaseLoadingDialog()
                    }
                }
            }
            // The coroutine above is already running when this disconnect starts. Its disconnect
            // callback is one of the two ways the latch gets released.
            BleConnectManager.disconnectAllDevice()
            LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 9")
            BleConnectManager.scanBleAndConnectTxDeviceIfExit(object : BleConnectManager.BleConnectCallBack{
                override fun performClickCallback(deviceList: List<BluetoothDevice>?, isPerform: Boolean) {
                    // Nothing in this class resets this flag. Once it is true, the reconnect
                    // handler neither shows nor hides the loading dialog.
                    isPerformClick = true
                    // await(0) only reports whether the latch is already released, so countDown
                    // runs just once even if both callbacks fire. Releasing it lets the IO
                    // coroutine stop waiting early.
                    if(!countDownLatch.await(0, TimeUnit.MILLISECONDS)){
                        countDownLatch.countDown()
                    }
                }

                override fun disconnectCallback(btDevice: BluetoothDevice?) {
                    if(!countDownLatch.await(0, TimeUnit.MILLISECONDS)){
                        countDownLatch.countDown()
                    }
                }
            })
            LogUtil.d(TAG, "tvReconnect ScannAndConnect end")
        }

        // timeCoderRemote is lateinit, so it must be assigned before initListener runs. Otherwise
        // this line throws UninitializedPropertyAccessException.
        timeCoderRemote.setTimeCodeListener(timeCodeListener)
        allDeviceAdapter.setAddEvent(object : AllDeviceAdapter.AddEvent {
            override fun onDeleteDevice(device: SaraSystemBaseK9Device, position: Int) {
                launch(Dispatchers.Main) {
                    deleteDeviceTask(device, position)
                }
            }

            override fun onReProvision() {
                // The provisioning flag is set before leaving for the provisioning screen. The add
                // button below does the same.
                setIsGoToProvisioning(true)
                LogUtil.d("Nickel", "mIsGoToProvisioning = true 1")
                ARouter.getInstance().build("/cfDevice/connect/BleDeviceProvisioningActivity")
                    .withBoolean("EXTRA_DATA_PROVISIONING_SERVICE", false)
                    .navigation()
            }

            override fun onWakeUpDevice(device: SaraSystemBaseK9Device, position: Int) {
                // pid 91 is RX, 90 is TX and 100 is XTX. Any other pid gives address 0, and then
                // nothing is sent or updated.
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
                // Writing 0 to the sleep-time address is what wakes the device. The same value is
                // mirrored into every local entry with a matching address.
                val sleepState = 0
                if (address != 0){
                    val data = MeshParserUtils.intToTwoBytes(sleepState)
                    BleMessageManager2.sendMessageToMesh(device.address,address, data)
                    SaraSystemK9DeviceManager.systemDeviceList.forEach {
                        if (it.address == device.address){
                            it.isSleep = sleepState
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
        })

        allDeviceAdapter.setTimeCodeTextCallback(object: AllDeviceAdapter.TimeCodeWithTextCallback{
            override fun onTimeCodeTextViewListener(address: Int, view: TextView?, isOnline: Boolean) {
                // A null view leaves the map unchanged. An online view replaces any earlier entry
                // for the same address.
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

        })

        allDeviceAdapter.setEvent(object : AllDeviceAdapter.Event {
            override fun onRxItemClick(device: SaraSystemBaseK9Device, position: Int) {
                Log.d(TAG, "onRxItemClick device:${device.deviceAliasName},address:${device.address},position:${position}")
                val bundle = Bundle()
                // event_type is 0 for RX, 1 for TX and 3 for TC, all sent to the same detail
                // route.
                bundle.putInt("event_type", 0)
                // currentDevice is set before navigating, because the route's bundle carries only
                // event_type.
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

        })
        allDeviceAdapter.setDeviceOperateEvent(object: AllDeviceAdapter.DeviceOperateEvent{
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
                resetDialog.setEvent(refreshDeviceListener(resetDialog, this@GridAllDeviceFragment, saraSystemDevice))
            }

            override fun onSyncDevice(saraSystemDevice: SaraSystemBaseK9Device, position: Int) {
                Log.d(TAG, "onSyncDevice isMainDevice=${saraSystemDevice.isMainDevice}" +
                        ",deviceType:${saraSystemDevice.deviceType}")
                // Syncing only applies to non-main time-code devices, because the main node is the
                // source of the time code.
                if(!saraSystemDevice.isMainDevice) {
                    if(saraSystemDevice is BaseTimeCodeDevice) {
                        showBaseProgressAndHide(1000)
                        val slaveAddress = SystemUtils.macTransToByteArray(saraSystemDevice.mac)
                        val masterMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
                        // Copy the main node's time code onto the device being synced
                        SaraSystemK9DeviceManager.systemDeviceList.forEach {
                            if (it.mac == masterMac) {
                                if (it is BaseTimeCodeDevice) {
                                    // The main node's timeCode array is shared by reference here.
                                    // The next line takes an independent 4-byte snapshot, and it
                                    // throws if the main node's timeCode is shorter than 4 bytes.
                                    saraSystemDevice.timeCode = it.timeCode
                                    saraSystemDevice.originalTimeCode = byteArrayOf(it.timeCode[0],it.timeCode[1],it.timeCode[2],it.timeCode[3])
                                    // The phone time is stamped together with the snapshot, so
                                    // both describe the same moment.
                                    saraSystemDevice.originalPhoneTime = System.currentTimeMillis()
                                }
                            }

                        }
                        // Local state is updated only for a device already in the list. The mesh
                        // message further down is sent either way.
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
                        // XTX devices use their own sync command. Every other time-code device
                        // uses the TC command.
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
                if(isRecord) {
                    // Recording starts or stops the remote time-code task. Nothing else is done
                    // with isRecord.
                    timeCoderRemote.startTask()
                }else{
                    timeCoderRemote.stopTask()
                }
            }

        })
    }

    fun showMuteDialog(device: SaraSystemBaseK9Device){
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
            dialog.setEvent(muteDialogListener(dialog,device, this@GridAllDeviceFragment))

    }

    fun showControlAllDeviceMenu(){
        val controlDeviceDialog = SystemControlDeviceDialog(requireContext())
        controlDeviceDialog.setMTextContext(mTextContext)
        controlDeviceDialog.show()
        var deviceCount = 0
        var onLineCount = 0
        var txAndRxCount = 0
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
        // Example: with 3 devices, 2 online and both SysMeshTcDevice, the state is 3. If one of
        // the online devices is not a TC device, the state is 0.
        controlDeviceDialog.setUiState(state)

        controlDeviceDialog.setOperateEvent(controlMenuListener(controlDeviceDialog, this@GridAllDeviceFragment))
    }

    fun hideSoftKeyBoard(){
        // This needs an attached context. With no context, the cast of null throws.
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
}
