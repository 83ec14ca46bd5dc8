/*
 * Lists the online, activated SysMeshTxDevice entries with pid 90 or 100 from
 * SaraSystemK9DeviceManager in a two-column grid, lets the user start or stop recording for one
 * device or all of them, and animates each device's volume bar from wave data. initView builds the
 * adapter, registers the time-code, device-list and BLE listeners, fills the list and then derives
 * the all-record state, so the adapter must exist before the later steps touch it. The adapter
 * hands each row's progress bar back through a callback into mapCProgressAddress, keyed by mesh
 * address. Record toggles pass through a confirm dialog, send mesh commands and update the
 * adapter's mapIsRecord. Device-change callbacks from the manager drive runVol and
 * refreshAllRecordState. An ImageView for the all-record toggle arrives separately through
 * setAllRecordView.
 */
package com.valvolia.systemk9.ui.fragment

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.RecordDeviceAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentRecordDeviceListBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.view.ColorfulProgressBar
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.toHexString

class RecordDeviceListFragment : BaseVMFragment<FragmentRecordDeviceListBinding>(R.layout.fragment_record_device_list), TimeCoderUtils.TimeCodeListener, BleMessageReceiver, OnSaraSysDeviceListUpdateListener {
    lateinit var recordDeviceAdapter: RecordDeviceAdapter
    var ivAllRecordView: ImageView? = null
    /**
     * Progress bars by mesh address, filled by the adapter callback in initUi; runVol and onResume
     * read it.
     */
    val mapCProgressAddress = mutableMapOf<Int, ColorfulProgressBar>()
    /**
     * Addresses whose volume playback loop is currently running, used by runVol to keep one loop
     * per address.
     */
    val mapRunningBar = mutableMapOf<Int, ColorfulProgressBar>()
    /**
     * runVol returns at once while this is true; onResume clears it.
     */
    var isExit = false
    override fun initView() {
        initUi()
        setListener()
        initDeviceList()
        initAllDeviceState()
    }

    /**
     * Each resume sends payload 1 to the broadcast address 0xff, first with the Tx wave command
     * and then, 300 ms later, with the XTX one, but only when the manager holds at least one
     * device; every bar in mapCProgressAddress is reset to 0 whether or not anything is sent.
     */
    override fun onResume() {
        isExit = false
        super.onResume()

        //重置Tx和XTX表盘进度条
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            launch {
                BleMessageManager2.sendMessageToMesh(
                    0xff,
                    TxMeshCommand.txAskVolWave,
                    byteArrayOf(1)
                )
                delay(300)
                BleMessageManager2.sendMessageToMesh(
                    0xff,
                    TxMeshCommand.XTX_ASK_VOL_WAVE,
                    byteArrayOf(1)
                )
            }
        }
        for (mutableEntry in mapCProgressAddress) {
            val colorfulProgressBar = mutableEntry.value
            colorfulProgressBar.setProgress(0f)
        }

        Log.d(TAG, "onResume Record")
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    /**
     * Sends the same two wave commands with payload 0x01, spaced 300 ms apart, as onResume does.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        launch {
            BleMessageManager2.sendMessageToMesh(0xff, TxMeshCommand.txAskVolWave, byteArrayOf(0x01))
            delay(300)
            BleMessageManager2.sendMessageToMesh(0xff, TxMeshCommand.XTX_ASK_VOL_WAVE, byteArrayOf(0x01))
        }
        // Unregistering here keeps device-list, time-code and BLE message callbacks from reaching
        // a fragment without a view; initView registers them again with the next view.
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)

    }


    /*****************************************************
     *
     * INIT
     *
     *****************************************************/
    fun setAllRecordView(recordingView: ImageView) {
        if (ivAllRecordView == null) {
            ivAllRecordView = recordingView

            ivAllRecordView!!.setOnClickListener {
                // Clicks are ignored before initUi has created the adapter and while the list is
                // empty.
                if (!::recordDeviceAdapter.isInitialized) return@setOnClickListener
                if (recordDeviceAdapter.getDataList().size == 0) return@setOnClickListener
                val isAllRecord = recordDeviceAdapter.isAllRecord()
                Log.d(TAG, "onAllItemClick isAllRecord =$isAllRecord")
                // A true isAllRecord shows the stop-record text, and false shows the start-record
                // text; the body runs only on confirm.
                showRecordDialog(isAllRecord) {
                    recordDeviceAdapter!!.setAllRecord(!isAllRecord!!)
                    if (recordDeviceAdapter!!.isAllRecord()) {
                        recordingView.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording)
                    } else {
                        recordingView.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record_white)
                    }
                    // Writes the new shared state into every existing key, so each row matches the
                    // all-record toggle.
                    for ((key, _) in recordDeviceAdapter!!.getMapIsRecord()) {
                        recordDeviceAdapter!!.getMapIsRecord()[key] = recordDeviceAdapter!!.isAllRecord()
                    }
                    Log.d(TAG, "onAllItemClick recordDeviceAdapter =" + recordDeviceAdapter!!.isAllRecord())
                    // The switch is the opposite of the state before the click: when all were
                    // recording, 0 is sent, otherwise 1.
                    val recordSwitch = if (isAllRecord) 0 else 1
                    sendRecordMessage(0xff, recordSwitch)
                    // The record state is set on every SysMeshTxDevice in the manager's list, not
                    // just the rows shown here.
                    for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                        if (device is SysMeshTxDevice) {
                            device.recordState = recordSwitch
                        }
                    }

                    Log.d(TAG, "onAllItemClick mapIsRecord=" + recordDeviceAdapter!!.getMapIsRecord())
                    recordDeviceAdapter!!.notifyItemRangeChanged(0, recordDeviceAdapter!!.getDataList().size)
                }
            }
        }
    }

    fun setListener() {
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)
    }

    fun initUi() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        recordDeviceAdapter = RecordDeviceAdapter(requireContext())
        binding.rvRecord.layoutManager = layoutManager
        binding.rvRecord.adapter = recordDeviceAdapter
        binding.rvRecord.setHasFixedSize(true)
        recordDeviceAdapter.setColorfulProgressBarCallback(object : RecordDeviceAdapter.ColorfulProgressBarCallback {
            // Called by the adapter per row; a later call for the same address replaces the stored
            // bar.
            override fun onColorfulProgressBarListener(
                address: Int,
                colorfulProgressBar: ColorfulProgressBar
            ) {
                if (colorfulProgressBar != null) {
                    mapCProgressAddress[address] = colorfulProgressBar
                }
            }

        })
        recordDeviceAdapter.setEvent(object : RecordDeviceAdapter.Event {
            // The clicked row becomes the manager's currentDevice before the detail screen opens,
            // with event_type 1 in the bundle.
            override fun onItemClick(position: Int, device: SysMeshTxDevice) {
                val bundle = Bundle()
                bundle.putInt("event_type", 1)
                SaraSystemK9DeviceManager.currentDevice =
                    recordDeviceAdapter.getDataList()[position] as SaraSystemBaseK9Device?
                ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity").withBundle("bundle", bundle)
                    .navigation()
            }

            // Rows with no mapIsRecord entry for their serial do nothing; b is the state before
            // the click, so the dialog asks to stop when it is true.
            override fun onItemRecordClick(deviceSerial: Int, device: SysMeshTxDevice) {
                if (!recordDeviceAdapter.getMapIsRecord().containsKey(deviceSerial)) return
                val b = recordDeviceAdapter.getMapIsRecord()[deviceSerial]!!
                Log.d(TAG, "onItemRecordClick :mapIsRecord=" + recordDeviceAdapter.getMapIsRecord())
                if (device != null) {
                    showRecordDialog(b) {
                        recordDeviceAdapter.getMapIsRecord().put(deviceSerial, !b)
                        // recordState follows the new state: stopping gives 0, starting gives 1.
                        device.recordState = if (!b) 1 else 0
                        sendRecordMessage(device.address, device.recordState)
                        refreshAllRecordState()
                    }
                }
            }

            override fun onAllItemClick(isAllRecord: Boolean) {
                Log.d(TAG, "onAllItemClick isAllRecord =$isAllRecord")

            }
        })
    }

    fun initDeviceList() {

        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                Log.d(
                    TAG,
                    "systemDeviceList deviceAliasName:" + device.deviceAliasName + ",pid:" + device.pid + ",address:" + device.address
                )
                // A device is shown only if it has pid 90 or 100, is a SysMeshTxDevice, has a
                // nonzero activationState and is online; any one failure skips it.
                if (device.pid == 90 || device.pid == 100) {
                    if (device !is SysMeshTxDevice) continue
                    if (device.activationState == 0) continue
                    if (!device.isOnLine) continue
                    recordDeviceAdapter.getDataList().add(device)
                }
            }
            Log.d(TAG, "dataList:${recordDeviceAdapter.getDataList().size}")
            if (recordDeviceAdapter.getDataList().size > 0) {
                recordDeviceAdapter.notifyItemRangeChanged(0, recordDeviceAdapter.getDataList().size)
            }
            // When devices exist but none pass the filter, the count text is left as it was.
            if (recordDeviceAdapter.getDataList().size > 0) {
                binding.tvDeviceNum.text =
                    context?.getString(com.mitedex.commonres.R.string.common_total_device_num, recordDeviceAdapter.getDataList().size)
            }
            //发送询问Tx、XTX波形值/关闭指令
            launch {
                BleMessageManager2.sendMessageToMesh(0xff,
                    TxMeshCommand.txAskVolWave,
                    byteArrayOf(0x00))
                delay(300)
                BleMessageManager2.sendMessageToMesh(0xff,
                    TxMeshCommand.XTX_ASK_VOL_WAVE,
                    byteArrayOf(0x00))
            }
        } else {
            binding.tvDeviceNum.text = ""
        }
    }


    fun sendRecordMessage(address: Int, recordSwitch: Int) {
        showBaseProgressAndHide(1000)
        // 0xff is the broadcast address, so both the Tx and the XTX record commands go out, 300 ms
        // apart, with no per-device bookkeeping.
        if (address == 0xff) {
            launch {
                BleMessageManager2.sendMessageToMesh(address, TxMeshCommand.txSetRecordSwitch, byteArrayOf(recordSwitch.toByte()))
                delay(300)
                BleMessageManager2.sendMessageToMesh(address, TxMeshCommand.XTX_SET_RECORD_SWITCH, byteArrayOf(recordSwitch.toByte()))
            }
        } else {
            // For a single address, the matching device gets the new state, the command chosen by
            // its type (TX, or XTX for any other type), and an updateSingleDevice call with empty
            // data.
            SaraSystemK9DeviceManager.systemDeviceList.forEach {
                if (it is SysMeshTxDevice) {
                    if (it.address == address) {
                        it.recordState = recordSwitch
                        if (it.deviceType == SysContant.TYPE_TX) {
                            BleMessageManager2.sendMessageToMesh(address, TxMeshCommand.txSetRecordSwitch, byteArrayOf(recordSwitch.toByte()))
                            SaraSystemK9DeviceManager.updateSingleDevice(it, SysContant.TYPE_TX, TxMeshCommand.txSetRecordSwitch, byteArrayOf())
                        } else {
                            BleMessageManager2.sendMessageToMesh(address, TxMeshCommand.XTX_SET_RECORD_SWITCH, byteArrayOf(recordSwitch.toByte()))
                            SaraSystemK9DeviceManager.updateSingleDevice(it, SysContant.TYPE_XTX, TxMeshCommand.XTX_SET_RECORD_SWITCH, byteArrayOf())
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化所有设备的录音状态
     */
    private fun initAllDeviceState() {
        // Counts listed devices with recordState 1; for example, 3 listed with 2 recording keeps
        // the start icon, and only 3 of 3 sets the adapter's all-record flag. The icon is skipped
        // while setAllRecordView has not stored a view.
        if (recordDeviceAdapter.getDataList().size > 0) {
            var recordNum = 0
            for (device in recordDeviceAdapter.getDataList()) {
                if (device.recordState == 1) recordNum++
            }
            //全部录音
            if (recordNum == recordDeviceAdapter.getDataList().size) {
                recordDeviceAdapter.setAllRecord(true)
                ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording)
            } else {
                ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record)
            }
            recordDeviceAdapter.notifyItemRangeChanged(0, recordDeviceAdapter.getDataList().size)
        }
    }

    /**
     * 录音状态发生变化时，刷新录音界面
     */
    fun refreshAllRecordState() {
        // An empty mapIsRecord leaves both the icon and the all-record flag as they are.
        if (recordDeviceAdapter.getMapIsRecord().isEmpty()) return
        var allRecordNum = 0
        for ((_, value) in recordDeviceAdapter.getMapIsRecord()) {
            // A stopped entry clears isAllRecord; every true entry is counted.
            // Starting from false with {a: true, b: true} and two listed devices, the count is 2,
            // so isAllRecord becomes true.
            if (recordDeviceAdapter.isAllRecord() && value != recordDeviceAdapter.isAllRecord()) {
                recordDeviceAdapter.setAllRecord(false)
            } else {
                if (value) allRecordNum++
            }
        }
        //判断是否所有设备都在录音状态中
        if (allRecordNum == recordDeviceAdapter.getDataList().size) {
            recordDeviceAdapter.setAllRecord(true)
            ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording)
        } else {
            ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record)
        }
        recordDeviceAdapter.notifyDataSetChanged()
    }


    /*****************************************************
     *
     * INTERFACE IMPLEMENT
     *
     *****************************************************/
    override fun onBleDataReceive(
        deviceSn: Int,
        dataLength: Int,
        commandNum: Int,
        commandArray: ByteArray,
        dataArray: ByteArray
    ) {

    }

    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        Log.d(TAG, "onDeviceItemChanged code = " + code.toHexString())
        // Volume-wave updates from either Tx or XTX start the bar playback; record-state or
        // record-switch codes update the matching row.
        if (device is SysMeshTxDevice && (code == TxMeshCommand.txUpdateVolWave || code == TxMeshCommand.XTX_UPDATE_VOL_WAVE)) {
            // 当前音量
            runVol(device)
        } else if (device is SysMeshTxDevice && (code == TxMeshCommand.txUpdateRecordState || code == TxMeshCommand.txSetRecordSwitch || code == TxMeshCommand.XTX_UPDATE_RECORD_STATE || code == TxMeshCommand.XTX_SET_RECORD_SWITCH)) {
            if (recordDeviceAdapter.getDataList().size <= 0
            ) return
            recordDeviceAdapter.getDataList().forEach {
                // Matching is by mesh address, and the incoming device object replaces the listed
                // one at that index.
                if (it.address == (device as SysMeshTxDevice).address) {
                    val index = recordDeviceAdapter.getDataList().indexOf(it)
                    Log.d(
                        TAG,
                        "onDeviceItemChanged index = " + index + ",it.recordState: " + it.recordState + "," + device.recordState
                    )
                    recordDeviceAdapter.getDataList()[index] = device
                    // mapIsRecord is keyed by deviceSerial rather than address, matching
                    // onItemRecordClick.
                    recordDeviceAdapter.getMapIsRecord()[device.deviceSerial] = device.recordState == 1
                    refreshAllRecordState()
                    // The return inside the inline forEach leaves onDeviceItemChanged after the
                    // first matching row.
                    return
                }
            }
        }
    }

    private fun runVol(device: SysMeshTxDevice) {
        // Nothing runs without a bar registered for this address; a muted device just has its bar
        // set to 0.
        if (isExit) return
        if (mapCProgressAddress.isEmpty()) return
        if (!mapCProgressAddress.containsKey(device.address)) return
        if (device.mute == 1) {
            mapCProgressAddress[device.address]?.setProgress(0f)
            return
        }
        Log.d(TAG, "mapRunningBar=$mapRunningBar ,mapCProgressAddress=$mapCProgressAddress")

        // At most one playback loop runs per address: the entry is added below and removed on the
        // loop's last pass or when the loop exits early, so wave updates arriving meanwhile are dropped.
        if (mapRunningBar.containsKey(device.address)) return
        // The entry is claimed on the calling thread before the IO coroutine starts, and every
        // later removal is done on Main.
        mapRunningBar[device.address] = mapCProgressAddress[device.address]!!
        //开启协程逐个显示音量数据
        launch(Dispatchers.IO) {
            // Offline devices, missing data, arrays of one byte or less, and a delay code of -1
            // end the loop at once and release the address.
            if (!device.isOnLine || device.realTimeVol == null) {
                withContext(Dispatchers.Main) { mapRunningBar.remove(device.address) }
                return@launch
            }
            if (device.realTimeVol!!.size <= 1 || device.realTimeVolDelayTime == -1) {
                withContext(Dispatchers.Main) { mapRunningBar.remove(device.address) }
                return@launch
            }
            //总共多少个数据
            var totalIndex = device.realTimeVol!!.size
            //当前取得是哪个
            var currentIndex = 0
            // Runs once per byte of realTimeVol, but each pass reads two bytes; currentIndex wraps
            // to 0 once fewer than two bytes remain from it. For a 6-byte array, the six passes
            // read the pairs at 0, 2, 4, 0, 2, 4.
            while (totalIndex > 0) {
                //sleep 时间
                var sleepTime: Long = 100
                // Delay codes 1, 2 and 3 map to 100, 200 and 300 ms, and any other code keeps 100
                // ms; for example, code 2 with 6 bytes gives six 200 ms passes, about 1.2 s in
                // all.
                when (device.realTimeVolDelayTime) {
                    1 -> sleepTime = 100
                    2 -> sleepTime = 200
                    3 -> sleepTime = 300
                }
                totalIndex--
                if (totalIndex == 0) {
                    withContext(Dispatchers.Main) { mapRunningBar.remove(device.address) }
                }
                // Each pass posts its bar update to Main and moves on, so the sleep paces the
                // updates rather than waiting for each one.
                val realArray = device.realTimeVol
                launch(Dispatchers.Main) {
                    realArray?.let {
                        if (currentIndex + 1 >= realArray.size) {
                            currentIndex = 0
                        }
                        // This second check returns only when the array has fewer than two bytes,
                        // even at index 0.
                        if (currentIndex + 1 >= realArray.size) return@launch
                        //此处要获取两个位数的数据
                        val currentByte = it[currentIndex + 1]
                        val nextByte = it[currentIndex]
                        val volSource = MeshParserUtils.bytesToInt(currentByte, nextByte)
                        val currentProgress = MeshDeviceAttributeUtils.calculateDeviceVol(volSource)
                        mapCProgressAddress[device.address]?.setProgress(currentProgress)
                        currentIndex += 2
                    }
                }
                delay(sleepTime)
            }
        }

    }

    override fun onDeviceListChanged(resultMap: Map<Int, SaraSystemBaseK9Device>) {

    }

    override fun onTimeCodeBack(strTime: String, arrayList: List<Int>, frame: Float) {

    }

    /*****************************************************
     *
     * INNER
     *
     *****************************************************/
    fun showRecordDialog(needShowDialog: Boolean, confirmClick: () -> Unit) {
        var content = getString(com.mitedex.commonres.R.string.common_stop_record)
        if (!needShowDialog) content = getString(com.mitedex.commonres.R.string.common_start_record)
        val commonSimpleDialog =
            CommonSimpleDialog(requireContext()).apply {
                // The dialog is shown first and then given its text, button background and OK text
                // color.
                show()
                setTitleAndContent(null, content)
                setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
                binding.tvOk.setTextColor(requireContext().getColor(com.mitedex.commonres.R.color.orange_6b))
            }
        commonSimpleDialog.event = object : CommonSimpleDialog.Event {
            // Confirm dismisses the dialog and then runs the callback; cancel only dismisses, so
            // no command is sent.
            override fun onConfirm() {
                commonSimpleDialog.dismiss()
                confirmClick.invoke()
            }

            override fun onCancel() {
                commonSimpleDialog.dismiss()
            }
        }

    }

}
