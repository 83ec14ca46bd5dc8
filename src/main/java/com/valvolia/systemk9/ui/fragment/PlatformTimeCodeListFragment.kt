/*
 * Lists the mesh time-code devices (online TC units and activated online TX units), mirrors the
 * main node's running time code, user bits and frame rate in a header, and lets the user reset or
 * sync time code for one device or for all of them. initUi builds the adapter list once from
 * SaraSystemK9DeviceManager.systemDeviceList and registers for timer ticks (onTimeCodeBack).
 * setListener registers for attribute updates (onDeviceItemChanged), and these two callbacks keep
 * the header and rows current until onDestroyView removes both listeners. Resets and syncs share
 * one pattern: pick a command and device type from the device class, send through
 * BleMessageManager2, patch the local device objects, then pass the change to
 * SaraSystemK9DeviceManager.updateSingleDevice. The isTxTcMain flag, computed in initUi, controls
 * the header display, the refresh button and the all-device sync button.
 */
package com.valvolia.systemk9.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.TimeCodeDeviceAdapter
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentTimecodeDeviceListBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.TimeCodeFragmentListener
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.SystemUtils
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.view.AllDeviceSyncSettingDialog
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

/**
 * Of the three callbacks, the timer listener and the device-list listener are registered with
 * SaraSystemK9DeviceManager and must be released in onDestroyView. TimeCodeFragmentListener is
 * handed to the binding as its click hook.
 */
class PlatformTimeCodeListFragment: BaseVMFragment<FragmentTimecodeDeviceListBinding>(R.layout.fragment_timecode_device_list),
    TimeCodeFragmentListener, TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener {
    /**
     * Taken from the shared SaraSystemK9DeviceManager.currentDevice in initView, and only when
     * that device is a BaseTimeCodeDevice; otherwise it stays null.
     */
    var currTxTcDevice: BaseTimeCodeDevice? = null
    /**
     * True only when the main node is listed, online, not Bluetooth-reset and a TX or TC device.
     * It is reset to false at the start of initUi and then recomputed.
     */
    var isTxTcMain=false
    /**
     * Main node MAC captured once in initUi. onDeviceItemChanged compares entries against this
     * snapshot, so a later change of main node is not seen here.
     */
    private var mMainMac: String? = null

    lateinit var timeCodeDeviceAdapter: TimeCodeDeviceAdapter

    /**
     * TX devices always keep the picked index. This map is consulted for TC devices, both for the
     * single frame byte in the broadcast and for each device's stored frameRateIndex.
     */
    val mapTcFrameIndex: Map<Int, Int> = mutableMapOf(Pair(6,8),Pair(7,11))

    /**
     * Label arrays are read once when the fragment instance is created. frameArrays is indexed for
     * TX devices and frameTcArrays for TC devices, in both cases by the device's frameRateIndex.
     */
    val frameArrays: Array<String> =
        Application.context.resources.getStringArray(com.mitedex.commonres.R.array.frame_rate)
    val frameTcArrays: Array<String> =
        Application.context.resources.getStringArray(com.mitedex.commonres.R.array.tc_frame_rate)

    /**
     * The order matters. setListener registers for device updates whose handler reads the lateinit
     * adapter, so initUi has to create the adapter first.
     */
    override fun initView() {
        val device = SaraSystemK9DeviceManager.currentDevice
        device?.let {
            Log.d(TAG, "initView currentDevice = ${GsonUtils.toJson(it)}")
            if(device is BaseTimeCodeDevice){
                currTxTcDevice=device
            }
        }
        binding.setTimeCodeFragmentClick(this)
        initUi()
        setListener()
    }

    /**
     * [timeCodeDeviceAdapter.dataList.isNotEmpty()] 有数据，同步按钮 才能有效点击
     * [binding.tvDeviceNum] 数量显示读取 adapter.dataList.size
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "UseCompatLoadingForDrawables")
    fun initUi() {
        mMainMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
        isTxTcMain=false
        SaraSystemK9DeviceManager.systemDeviceList.forEach {
            // A main node counts only if it appears in the list, is online and is not
            // Bluetooth-reset. If no entry matches mMainMac, isTxTcMain stays false.
            if (it.isOnLine && !it.isBlueToothReset && it.mac == mMainMac) {
                if (it is SysMeshTxDevice || it is SysMeshTcDevice) {
                    isTxTcMain=true
                }
            }
        }
        // Without a TX/TC main node, the header shows a gray placeholder and the reset-all button
        // is disabled.
        if(!isTxTcMain){
            binding.tvTimecode.text="--:--:--:--"
            binding.tvTimecode.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
            binding.ivRefresh.isEnabled=false
        }else{
            binding.tvTimecode.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.white))
            binding.ivRefresh.isEnabled=true
        }
        val context=requireContext()
        Log.d(TAG, "context:$context ;mContext=$context, binding?.recyclerView:${binding?.rvTimecode}")
        val layoutManager = LinearLayoutManager(context)
        timeCodeDeviceAdapter = TimeCodeDeviceAdapter(context)
        binding.rvTimecode.layoutManager = layoutManager
        // Each list gets its own pool, and view type 0 keeps up to 10 recycled holders.
        binding.rvTimecode.setRecycledViewPool(RecyclerView.RecycledViewPool())
        binding.rvTimecode.recycledViewPool.setMaxRecycledViews(0, 10)
        binding.rvTimecode.adapter = timeCodeDeviceAdapter
        binding.rvTimecode.setHasFixedSize(true)
        // Row callbacks: refresh resets one device, sync copies the main node's time code to one
        // device, and a tap opens the detail screen.
        timeCodeDeviceAdapter.event = object : TimeCodeDeviceAdapter.Event {
            override fun onSingleRefresh(device: BaseTimeCodeDevice,position: Int) {
                resetTimeCode(device)
            }

            override fun onSingleSyn(device: BaseTimeCodeDevice, position: Int) {
                LogUtil.d("Orrin","onSingleSyn device.mac = ${device} mainNodeDevice = ${MeshDeviceAttributeUtils.gainMainNodeDevice()}")
                val mainNodeDevice=MeshDeviceAttributeUtils.gainMainNodeDevice()
                // The sync goes ahead only when the main node is an online time-code device with
                // frameRateIndex in 0..7 and a four-byte time code. Otherwise the tap is silently
                // ignored.
                if(mainNodeDevice!=null && mainNodeDevice is BaseTimeCodeDevice && mainNodeDevice.isOnLine){
                    if(mainNodeDevice.frameRateIndex>=0 && mainNodeDevice.frameRateIndex<8){
                        if(mainNodeDevice.timeCode.size==4){
                            val timeList=mutableListOf(mainNodeDevice.timeCode[0].toInt(),mainNodeDevice.timeCode[1].toInt(),mainNodeDevice.timeCode[2].toInt(),mainNodeDevice.timeCode[3].toInt())
                            syncTimeCode(device,position,mainNodeDevice.frameRateIndex,timeList)
                        }
                    }
                }
            }

            override fun onItemClick(device: BaseTimeCodeDevice, position: Int) {
                // Offline rows do nothing. event_type is 3 for TC and 1 for TX; any other subclass
                // gets a bundle without it.
                if (!device.isOnLine) return
                val bundle = Bundle()
                if (device is SysMeshTcDevice) {
                    bundle.putInt("event_type", 3)
                } else if (device is SysMeshTxDevice) {
                    bundle.putInt("event_type", 1)
                }
                // The device is published through the shared currentDevice before routing. The
                // bundle itself carries only event_type.
                SaraSystemK9DeviceManager.currentDevice = device
                ARouter.getInstance()
                    .build("/systemk9/SystemTXRXDetailActivity")
                    .withBundle("bundle", bundle)
                    .navigation()
            }
        }
        // Rows are added to the adapter list only here: every online TC device, plus TX devices
        // that are online and have a non-zero activationState. Entries are appended to whatever
        // the list already holds.
        SaraSystemK9DeviceManager.systemDeviceList.forEach {
            if (it is SysMeshTcDevice) {
                if(it.isOnLine){
                    timeCodeDeviceAdapter.dataList.add(it)
                }
            }else if (it is SysMeshTxDevice) {
                if(it.activationState!=0 && it.isOnLine){
                    timeCodeDeviceAdapter.dataList.add(it)
                }
            }
        }

        // notifyDataSetChanged is skipped for an empty list, but the count label below still shows
        // 0.
        if (timeCodeDeviceAdapter.dataList.size > 0) {
            timeCodeDeviceAdapter.notifyDataSetChanged()
        }
        binding.tvDeviceNum.text =
            getString(com.mitedex.commonres.R.string.common_total_device_num, timeCodeDeviceAdapter.dataList.size)
        // From here on, onTimeCodeBack receives timer ticks until onDestroyView removes the
        // listener.
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        val mainNodeDevice=MeshDeviceAttributeUtils.gainMainNodeDevice()
        if(mainNodeDevice!=null){
            // Returning here also skips the sync-button state below. With an offline or reset main
            // node, tvSyncAttrs therefore keeps the look defined in the layout.
            if(!mainNodeDevice.isOnLine || mainNodeDevice.isBlueToothReset){
                return
            }
            if(mainNodeDevice is BaseTimeCodeDevice){
                binding.tvUbCode.text = mainNodeDevice.ubCodeWithDot
                val frameIndex=mainNodeDevice.frameRateIndex
                if(mainNodeDevice is SysMeshTxDevice){
                    // TX and TC use different label arrays, so the same index can show a different
                    // label depending on the main node's class.
                    binding.tvFrame.text = frameArrays[frameIndex]
                }else if(mainNodeDevice is SysMeshTcDevice){
                    binding.tvFrame.text = frameTcArrays[frameIndex]
                }
                LogUtil.d(TAG,"frameIndex=${frameIndex},frameRateIndex=${mainNodeDevice.frameRateIndex}")
            }
        }
        // The all-device sync button is active only when at least one device is listed and the
        // main node is TX/TC.
        if(timeCodeDeviceAdapter.dataList.size!=0 && isTxTcMain){
            binding.tvSyncAttrs.background=context.getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
            binding.tvSyncAttrs.isEnabled=true
        }else{
            binding.tvSyncAttrs.background=context.getDrawable(com.mitedex.commonres.R.drawable.common_bg_gray_5e_4)
            binding.tvSyncAttrs.isEnabled=false
        }
    }

    /**
     * Whole-list changes are ignored. The list is built in initUi, and after that rows are only
     * replaced one at a time in onDeviceItemChanged.
     */
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    /**
     * Only timeText is used; list and fpFloat are ignored. Rows are redrawn through
     * updateVisibleTimecodes, which receives the RecyclerView rather than any data.
     */
    override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
        if(!isTxTcMain){
            binding.tvTimecode.text="--:--:--:--"
            binding.tvTimecode.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.gray_88))
        }else{
            binding.tvTimecode.text = timeText
            binding.tvTimecode.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.white))
        }
        timeCodeDeviceAdapter.updateVisibleTimecodes(binding.rvTimecode)
    }
    /**
     * isAll only switches the confirmation text. The reset always targets the single device passed
     * in.
     */
    fun resetTimeCode(device: BaseTimeCodeDevice,isAll: Boolean = false){
        val context = requireContext()
        val dialog = CommonSimpleDialog(context)
        dialog.show()
        var message=getString(com.mitedex.commonres.R.string.confirm_reset_time_code)
        if(isAll){
            message=getString(com.mitedex.commonres.R.string.tip_confirm_reset_all_time_code)
        }
        dialog.setTitleAndContent(null, message)
        dialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
        dialog.binding.tvOk.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.orange_6b))
        dialog.binding.tvOk.text = getString(com.mitedex.commonres.R.string.common_ok)
        dialog.event = object : CommonSimpleDialog.Event {
            override fun onCancel() {
                dialog.dismiss()
            }
            override fun onConfirm() {
                // The progress indicator hides itself after 1000 ms; nothing waits for a device
                // reply.
                showBaseProgressAndHide(1000)
                dialog.dismiss()
                val reset = device.timeCode
                val deviceType: Int
                val cmd: Int
                // A TX device with timeCodeModel not 0 uses the XTX or TX set command, chosen by
                // its deviceType. TC devices, and TX devices with timeCodeModel 0, fall through to
                // the TC command.
                if (device is SysMeshTxDevice && device.timeCodeModel != 0) {
                    if (device.deviceType == SysContant.TYPE_XTX) {
                        deviceType = SysContant.TYPE_XTX
                        cmd = TxMeshCommand.XTX_SET_TIME_CODE
                    } else {
                        deviceType = SysContant.TYPE_TX
                        cmd = TxMeshCommand.txSetTimeCode
                    }
                } else {
                    deviceType = SysContant.TYPE_TC
                    cmd = TcMeshCommand.tcSetTimeCode
                }
                // Nothing is sent unless the stored time code is exactly four bytes. The payload
                // is eight zero bytes, passed with 4 as the final argument.
                if(reset.size==4){
                    val resData = byteArrayOf(0,0,0,0,0,0,0,0)
                    BleMessageManager2.sendMessageToMeshByMsgType(device.address, cmd, resData, 4)
                    // Local state is zeroed right after sending, without waiting for the device.
                    // originalTimeCode and originalPhoneTime together record the zero value and
                    // the moment it was set.
                    device.timeCode= byteArrayOf(0,0,0,0)
                    device.originalTimeCode = byteArrayOf(0,0,0,0)
                    device.originalPhoneTime = System.currentTimeMillis()
                    val connectDevice = BleConnectManager.connectDevice
                    // The connected device's MAC has its colons stripped before it is compared
                    // with device.mac. The header and the shared timer are zeroed only when the
                    // reset device is the connected one.
                    connectDevice?.let {connectDevice2->
                        val macConnect=connectDevice2.mac.replace(":","")
                        if(device.mac==macConnect){
                            binding.tvTimecode.text="00:00:00:00"
                            SaraSystemK9DeviceManager.timeCoderUtils.setTimes(mutableListOf(0,0,0,0))
                        }
                    }

                    // contains and indexOf match by equality, so the stored entry is replaced by
                    // this instance. updateSingleDevice then receives the same command and payload
                    // that were sent.
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                        val index =
                            SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                        SaraSystemK9DeviceManager.systemDeviceList[index] = device
                        SaraSystemK9DeviceManager.updateSingleDevice(
                            device,
                            deviceType,
                            cmd,
                            resData
                        )
                    }
                }
            }
        }
    }
    /**
     * ppp is the adapter row position. The four time values are only checked for size. The message
     * carries no payload, only the command and a target address built from the device's MAC.
     */
    private fun syncTimeCode(device: BaseTimeCodeDevice,ppp: Int,frameRate: Int,list: List<Int>){
        // The adapter gets the row and the main node's frame index before the size check, so it is
        // updated even when nothing is sent.
        timeCodeDeviceAdapter.setCurrentIndexFrame(ppp,frameRate)
        if(list.size==4){

            // Defaults to the TC sync command. TX devices switch to the XTX or TX variant by
            // deviceType, with no timeCodeModel check on this path.
            var deviceType =SysContant.TYPE_TC
            var cmd = TcMeshCommand.tcSyncSignalTc
            if (device is SysMeshTxDevice) {
                if(device.deviceType==SysContant.TYPE_XTX){
                    deviceType=SysContant.TYPE_XTX
                    cmd= TxMeshCommand.XTX_SYNC_SIGNAL_TC
                }else{
                    deviceType=SysContant.TYPE_TX
                    cmd= TxMeshCommand.txSyncSignalTc
                }
            }
            val address= SystemUtils.macTransToByteArray(device.mac)
            val bleMessage= BleMessageManager2.createUserMessage(0,cmd,null,address)
            // The manager is updated with an empty payload before the message queue runs, so it
            // records the sync whatever the later outcome.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                val index =
                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                SaraSystemK9DeviceManager.systemDeviceList[index] = device
                SaraSystemK9DeviceManager.updateSingleDevice(
                    device,
                    deviceType,
                    cmd,
                    ByteArray(0)
                )
            }
            showBaseLoadingDialog()
            // The latch lets the timeout coroutine tell whether either callback has already fired.
            // Both callbacks count it down and hide the dialog on the main thread.
            val latch= CountDownLatch(1)
            BleMessageManager2.runMessageQueue(arrayOf(bleMessage),object :BleMessageManager2.MessageQueueListener{
                override fun onExecuteSuccess() {
                    LogUtil.d("Orrin","syncTimeCode onExecuteSuccess")
                    latch.countDown()
                    launch(Dispatchers.Main) {
                        dismissBaseLoadingDialog()
                    }
                }

                override fun onExecuteField(messageArray: List<BleMessage>) {
                    LogUtil.d("Orrin","syncTimeCode onExecuteField messageArray:$messageArray")
                    latch.countDown()
                    launch(Dispatchers.Main) {
                        dismissBaseLoadingDialog()
                    }
                }
            })
            // 5 秒内没有回调则关闭加载框
            launch(Dispatchers.IO) {
                latch.await(5000,TimeUnit.MILLISECONDS)
                // A non-zero count after the wait means neither callback came. Counting down here
                // makes a late callback's countDown a no-op, since the count is already zero.
                if(latch.count.toInt() != 0){
                    latch.countDown()
                    dismissBaseLoadingDialog()
                }
            }
        }

    }
    @SuppressLint("SetTextI18n")
    fun setListener(){
        // Registers for the item updates handled in onDeviceItemChanged; the matching unregister
        // is in onDestroyView.
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        binding.ivRefresh.setOnClickListener { view: View? ->
            if(timeCodeDeviceAdapter.dataList.size==0){
                return@setOnClickListener
            }
            val context = requireContext()
            val dialog = CommonSimpleDialog(context)
            dialog.show()
            dialog.setTitleAndContent(
                null,
                getString(com.mitedex.commonres.R.string.tip_confirm_reset_all_time_code)
            )
            dialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
            dialog.binding.tvOk.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.orange_6b))
            dialog.binding.tvOk.text = getString(com.mitedex.commonres.R.string.common_ok)
            dialog.event = object : CommonSimpleDialog.Event {
                override fun onCancel() {
                    dialog.dismiss()
                }

                override fun onConfirm() {
                    showBaseProgressAndHide(2000)
                    dialog.dismiss()
                    // Unlike the single reset, the header and the shared timer are zeroed
                    // unconditionally, before any device is messaged. The progress indicator stays
                    // up for 2000 ms.
                    binding.tvTimecode.text="00:00:00:00"
                    SaraSystemK9DeviceManager.timeCoderUtils.setTimes(mutableListOf(0,0,0,0))
                    // Each listed device goes through the same steps as resetTimeCode: command
                    // choice, four-byte check, send and local zeroing. One message is sent per
                    // device.
                    timeCodeDeviceAdapter.dataList.forEach { device->
                        val reset = device.timeCode
                        val deviceType: Int
                        val cmd: Int
                        if (device is SysMeshTxDevice && device.timeCodeModel != 0) {
                            if (device.deviceType == SysContant.TYPE_XTX) {
                                deviceType = SysContant.TYPE_XTX
                                cmd = TxMeshCommand.XTX_SET_TIME_CODE
                            } else {
                                deviceType = SysContant.TYPE_TX
                                cmd = TxMeshCommand.txSetTimeCode
                            }
                        } else {
                            deviceType = SysContant.TYPE_TC
                            cmd = TcMeshCommand.tcSetTimeCode
                        }
                        if(reset.size==4){
                            val resData = byteArrayOf(0,0,0,0,0,0,0,0)
                            BleMessageManager2.sendMessageToMeshByMsgType(device.address, cmd, resData, 4)
                            device.timeCode=byteArrayOf(0,0,0,0)
                            device.originalTimeCode = byteArrayOf(0,0,0,0)
                            device.originalPhoneTime = System.currentTimeMillis()
                            if (SaraSystemK9DeviceManager.systemDeviceList.contains(device)) {
                                val index =
                                    SaraSystemK9DeviceManager.systemDeviceList.indexOf(device)
                                SaraSystemK9DeviceManager.systemDeviceList[index] = device
                                SaraSystemK9DeviceManager.updateSingleDevice(
                                    device,
                                    deviceType,
                                    cmd,
                                    resData
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 收到设备属性变化回调，更新适配器里面对应的数据
     */
    override fun onDeviceItemChanged(device: SaraSystemBaseK9Device, type: Int, code: Int, dataArray: ByteArray) {

        LogUtil.d("Orrin","PlatformFragment onDeviceItemChanged device.mac = ${device.mac} code = ${code.toHexString()}")
        // Only time-code devices are mirrored. A row is matched by deviceSerial rather than MAC
        // and replaced in place. set does not change the list size, so the forEach stays valid.
        if (device is BaseTimeCodeDevice) {
            timeCodeDeviceAdapter.dataList.forEach {
                if (it.deviceSerial == device.deviceSerial) {
                    val index = timeCodeDeviceAdapter.dataList.indexOf(it)
                    timeCodeDeviceAdapter.dataList.set(index, device)
                    timeCodeDeviceAdapter.notifyItemChanged(index)
                }
                // This check runs for every entry, matched or not. Any update therefore refreshes
                // the header frame label from whichever listed entry has the main node's MAC.
                if (it.mac == mMainMac) {
                    if (it is SysMeshTxDevice) {
                        binding.tvFrame.text = frameArrays[it.frameRateIndex]
                    } else if (it is SysMeshTcDevice) {
                        binding.tvFrame.text = frameTcArrays[it.frameRateIndex]
                    }
                }
            }
        }
    }
    /**
     * Reached through the click hook bound to the binding in initView.
     */
    override fun onAllDeviceSyncAttrs() {
        showDeviceSyncSettingDialog()
    }
    private  fun showDeviceSyncSettingDialog() {
        // The dialog is prefilled with the shared timer's current four values; getTimeCodeList is
        // read once for each value.
        val dialog = AllDeviceSyncSettingDialog(requireContext(), 0)
        dialog.show()
        dialog.setTimeCode(SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[0].toInt(), SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[1].toInt(), SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[2].toInt(), SaraSystemK9DeviceManager.timeCoderUtils.getTimeCodeList()[3].toInt())
        dialog.allDeviceSyncListener = object : AllDeviceSyncSettingDialog.AllDeviceSyncListener {
            /**
             * TimeCode 属性，在索引为 6或者7 的情况下，给 TC 赋值为 索引 8和11
             * 如果 MainNode 为 TX 且 pid 为 100 ，指令类型 使用 XTX_SYNC_TIME_CODE
             * 找到MainNode，如果MainNode版本 小于 1.6 认为老版本，否则为新版本
             * 老版本：UbCode 转换为byteArray
             * 新版本：UbCode 转换为byteArray ，加一个byte，值为UbCode类型
             */
            override fun onSyncResult(frameIndex: Int, ubCodeStr: String, ubCodeType: Int, timeList: List<Int>) {
                // frameIndex indexes the frame_rate array even when the main node is TC. Any DF in
                // the label is removed before toFloat.
                val frameRateString = requireContext().resources.getStringArray(com.mitedex.commonres.R.array.frame_rate)[frameIndex]
                var frameRateFloat=frameRateString.replace("DF","").toFloat()
                // The shared timer gets the new rate and time before the connection check, so it
                // keeps these values even when nothing is sent.
                SaraSystemK9DeviceManager.timeCoderUtils.setFrequency(frameRateFloat)
                SaraSystemK9DeviceManager.timeCoderUtils.setTimes(timeList.toMutableList())
                // Nothing goes to the mesh unless a device is connected and exactly four time
                // values were given.
                if (timeList.size == 4 && BleConnectManager.connectDevice != null) {
                    // toByte keeps only the low eight bits of each value.
                    val fourBytes = byteArrayOf(timeList[0].toByte(),timeList[1].toByte(),timeList[2].toByte(),timeList[3].toByte())
                    // Four-byte group address whose last byte is GROUP_BASE_SERIAL. It is reversed
                    // below before it is appended to the payload.
                    var addressGroup = byteArrayOf(0,0,0, SysContant.GROUP_BASE_SERIAL)
                    var commandId=TxMeshCommand.txSyncTimeCode
                    var isOldVersion=false
                    // 0：主节点为TX，1：主节点为TC
                    var mainDeviceType=0
                    // Only an online main node changes the flags. With no online main node the
                    // defaults stay: TX main type, new user-bit format and txSyncTimeCode.
                    SaraSystemK9DeviceManager.systemDeviceList.forEach {
                        if(it.mac==SaraSystemK9DeviceManager.getMainNodeDeviceMac() && it.isOnLine){
                            if(it is SysMeshTxDevice){
                                // versionRk is compared by its major and minor parts. For example,
                                // "1.5" counts as old, while "1.6", "1.10" and "2.0" count as new. A value of 0
                                // or below also counts as new. A string that does not parse throws
                                // here.
                                isOldVersion = if(it.versionRk.toFloat() >0 && isBeforeVersion16(it.versionRk)){
                                    true
                                }else{
                                    false
                                }
                                if(it.pid==100){
                                    commandId= TxMeshCommand.XTX_SYNC_TIME_CODE
                                }
                                Log.d(TAG, "onSyncResult isOldVersion =${isOldVersion}" )
                                mainDeviceType=0
                            }else if(it is SysMeshTcDevice){
                                mainDeviceType=1
                            }
                        }
                    }
                    // This log runs before the reversal, so it shows the address in its original
                    // order.
                    Log.d(TAG, "onSyncResult addressGroup = ${MeshParserUtils.bytesToHex(addressGroup, false)},commandId=${commandId.toHexString()}")
                    showBaseProgressAndHide(2000)
                    // Reversed in place, so [0,0,0,G] becomes [G,0,0,0], where G is
                    // GROUP_BASE_SERIAL. The later log and the payload both see this order.
                    addressGroup.reverse()
                    // The chosen user bits and their type are saved in SystemK9Setting before
                    // anything is sent.
                    SystemK9Setting.uBCodeLocal = ubCodeStr
                    SystemK9Setting.uBCodeType = ubCodeType
                    // This updates the header labels only when isTxTcMain is true.
                    syncAllUbCodeAndFrame(ubCodeStr,frameIndex)
                    /**
                     * ubCode 同步到属性，同个类型同个属性务必都是统一标准的
                     * 老版本（1.6版本以前）UbCode 输入8位，转换为byteArray
                     * 新版本（1.6版本及以后）UbCode 输入8位，再加一个byte，值为UbCode类型
                     * 老版本： UbCode的发送类型：MeshParserUtils.toByteArray(ubCodeString=46000000)
                     * 新版本： UbCode的发送类型：MeshParserUtils.asciiToByteArray(46000000) +byteArrayOf(ubCodeType.toByte())
                     */
                     //TimerCode 属性发送属性和类型： [SysContant.GROUP_BASE_SERIAL] 和 [TxMeshCommand.txSyncTimeCode]
                     // TC 帧速率为 索引8/11
                    val ubCodeData: ByteArray = if (isOldVersion) {
                        MeshParserUtils.toByteArray(ubCodeStr)
                    }else{
                        val byteArray=MeshParserUtils.asciiToByteArray(ubCodeStr)
                        byteArray+byteArrayOf(ubCodeType.toByte())
                    }
                    // A single frame byte serves every device in the broadcast and is chosen by
                    // the main node's type. With a TX main node, or any index other than 6 or 7,
                    // frameIndex is sent unchanged.
                    val mapIndex=if(frameIndex==6 || frameIndex==7){
                        if(mainDeviceType==1){
                            mapTcFrameIndex[frameIndex]!!
                        }else{
                            frameIndex
                        }
                    }else{
                        frameIndex
                    }
                    // Payload layout: four time bytes, then the user-bit bytes (with the trailing
                    // type byte in the new format), one frame-index byte, and the four reversed
                    // address bytes.
                    Log.d(TAG, "onSyncResult mainDeviceType= $mainDeviceType , frameIndexDevice=$mapIndex,addressGroup = ${MeshParserUtils.bytesToHex(addressGroup, false)},commandId=${commandId.toHexString()}")
                    //所有属性值
                    val attribute=fourBytes + ubCodeData +
                            byteArrayOf(mapIndex.toByte()) +
                            addressGroup
                    // Local copies are patched only for TC devices and for TX devices with
                    // timeCodeModel not 0. The broadcast below still goes to the whole group.
                    SaraSystemK9DeviceManager.systemDeviceList.forEach { device ->
                        if (device is BaseTimeCodeDevice) {
                            if (device is SysMeshTcDevice || (device is SysMeshTxDevice && device.timeCodeModel != 0)){
                                var deviceType=SysContant.TYPE_TC
                                if (device is SysMeshTxDevice) {
                                    deviceType=SysContant.TYPE_TX
                                    if(device.pid==100){
                                        deviceType=SysContant.TYPE_XTX
                                    }
                                }
                                // ubCodeStr must have at least eight characters. For example,
                                // "12345678" is stored as "12:34:56:78".
                                device.ubCodeString=ubCodeStr
                                device.ubCodeWithDot="${
                                    ubCodeStr.substring(
                                        0,
                                        2
                                    )}:${ubCodeStr.substring(
                                    2,
                                    4
                                )}:${ubCodeStr.substring(
                                    4,
                                    6
                                )}:${ubCodeStr.substring(
                                    6,
                                    8
                                )}"
                                // Each device stores its own mapped index: a TC device with
                                // frameIndex 7 gets 11 while a TX device keeps 7, independent of
                                // the single byte in attribute.
                                val deviceFrameIndex=if(frameIndex==6 || frameIndex==7){
                                    if (device is SysMeshTcDevice){
                                        mapTcFrameIndex[frameIndex]!!
                                    }else{
                                        frameIndex
                                    }
                                }else{
                                    frameIndex
                                }
                                device.frameRateIndex=deviceFrameIndex
                                // Every patched device's timeCode refers to the same fourBytes
                                // array, while originalTimeCode gets its own four-byte copy.
                                // originalPhoneTime records when that value was set.
                                device.timeCode = fourBytes
                                device.originalTimeCode = fourBytes.copyOf(4)
                                device.originalPhoneTime=System.currentTimeMillis()
                                Log.d(TAG, "onSyncResult updateSingleDevice mac:${device.mac},tx = ${MeshParserUtils.bytesToHex(fourBytes, false)}")
                                // Each device receives the same command and full payload. The type
                                // is TC, TX, or XTX for a TX device whose pid is 100.
                                SaraSystemK9DeviceManager.updateSingleDevice(
                                    device,
                                    deviceType,
                                    commandId,
                                    attribute
                                )
                            }
                        }
                    }
                    // A single group broadcast carries the sync to the mesh after all local
                    // updates; its first argument is 0.
                    BleMessageManager2.sendMessageToMesh(0,commandId,attribute)

                }
            }
            // User-bit results are only logged.
            override fun onUbCodeResult(ubCode: String) {
                Log.d(TAG, "onUbCodeResult ubCode=$ubCode")
            }
        }
    }
    /**
     * Only the first two dot-separated parts count, and a missing or non-numeric part reads as 0.
     * For example, "1" has minor 0 and is old, "1.6.2" is new, and "0.9" is old.
     */
    private fun isBeforeVersion16(version: String): Boolean {
        val parts = version.split(".")
        val major = parts[0].toIntOrNull() ?: 0
        val minor = parts.getOrNull(1)?.toIntOrNull() ?: 0
        return major < 1 || (major == 1 && minor < 6)
    }
    /**
     * This header-only update is skipped without a TX/TC main node. A user-bit string without
     * colons gets one every two characters, so it needs at least eight characters.
     */
    fun syncAllUbCodeAndFrame(ubCode: String,frameIndex: Int) {
        if(isTxTcMain){
            var ubCodeNew=ubCode
            if(!ubCodeNew.contains(":")){
                ubCodeNew="${ubCodeNew.substring(0, 2)}:${ubCodeNew.substring(
                    2,
                    4
                )}:${ubCodeNew.substring(
                    4,
                    6
                )}:${ubCodeNew.substring(
                    6,
                    8
                )}"
            }
            binding.tvUbCode.text = ubCodeNew
            val frameRateString = requireContext().resources.getStringArray(com.mitedex.commonres.R.array.frame_rate)[frameIndex]
            // A label without a dot gets ".00" appended, so "25" shows as "25.00".
            binding.tvFrame.text = if (!frameRateString.contains(".")) "$frameRateString.00" else frameRateString
        }

    }



    override fun initData() {

    }

    override fun startObserve() {

    }
    /**
     * Both listeners, registered in initUi and setListener, are removed here, so the manager stops
     * calling into this fragment once its views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

}
