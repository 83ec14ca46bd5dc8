/*
 * Shows the online mesh transmitters from the system device list in a two-column grid and lets the
 * user start or stop recording on one device or, through address 255, on all of them. initView
 * runs initUi, then setListener, initDeviceList and initAllDeviceState, in that order. A record
 * click goes through showRecordDialog and sendRecordMessage out to the mesh. The ACK comes back in
 * onBleDataReceive, which flips the adapter's per-device recording map, refreshes the all-record
 * icon and copies the flags back to the shared device list. Volume-wave updates arriving in
 * onDeviceItemChanged drive runVol, which plays each device's realTimeVol bytes on the progress
 * bar the adapter registered for that address.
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
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.ToastUtil
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.view.ColorfulProgressBar
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections

class RecordDeviceListFragment02 : BaseVMFragment<FragmentRecordDeviceListBinding>(R.layout.fragment_record_device_list),
    TimeCoderUtils.TimeCodeListener, BleMessageReceiver,
    OnSaraSysDeviceListUpdateListener {
    /**
     * Created in initUi; setAllRecordView checks isInitialized because its click handler can fire
     * before initView has run.
     */
    lateinit var recordDeviceAdapter: RecordDeviceAdapter
    /**
     * Maps a device address to the volume bar the adapter bound for it. runVol animates only
     * addresses found here, and onResume and the vol-wave ACK path zero every bar in it.
     */
    val mapCProgressAddress: MutableMap<Int, ColorfulProgressBar> = LinkedHashMap()
    /**
     * Holds the addresses whose volume playback coroutine is still running, so runVol starts at
     * most one per address. Entries are removed from inside the IO coroutine, which is why the map
     * is synchronized.
     */
    val mapRunningBar: MutableMap<Int, ColorfulProgressBar> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Set once by setAllRecordView. initAllDeviceState and refreshAllRecordState update its icon
     * through a safe call, so they skip it while it is still null.
     */
    var ivAllRecordView: ImageView? = null

    /**
     * runVol returns at once while this is true; onResume resets it to false.
     */
    var isExit = false


    override fun onResume() {
        isExit = false
        super.onResume()
        // The vol-wave request with byte 0x01 goes out only when the manager knows at least one
        // device.
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            BleMessageManager2.sendMessageToMesh(
                255,
                TxMeshCommand.txAskVolWave,
                byteArrayOf(0x01)
            )
        }
        for ((_, value) in mapCProgressAddress) {
            value.setProgress(0f)
        }
        Log.d(TAG, "onResume Record")

    }


    /**
     * Sends the same 0x01 vol-wave request to address 255, then removes the three registrations
     * made in setListener, so later callbacks no longer reach this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BleMessageManager2.sendMessageToMesh(
            255,
            TxMeshCommand.txAskVolWave,
            byteArrayOf(0x01)
        )
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)
    }

    /**
     * The order matters: initUi creates the adapter that every later step uses, and initDeviceList
     * fills the list before initAllDeviceState counts its recordState values.
     */
    override fun initView() {
        initUi()
        setListener()
        initDeviceList()
        initAllDeviceState()
    }


    override fun startObserve() {
    }

    override fun initData() {
    }


    /**
     * Only the first ImageView passed in is kept; later calls are ignored. A click sends 1 (start)
     * to address 255 when not all devices are recording. When all are recording, it sends 0
     * (stop), but only after the user confirms the dialog.
     */
    fun setAllRecordView(ivRecord: ImageView) {
        if (ivAllRecordView == null) {
            ivAllRecordView = ivRecord
            ivRecord.setOnClickListener {
                if (!this::recordDeviceAdapter.isInitialized || recordDeviceAdapter.getDataList().size == 0) return@setOnClickListener
                val isAllRecord = recordDeviceAdapter.isAllRecord()
                Log.d(
                    TAG,
                    "onAllItemClick isAllRecord =" + isAllRecord
                )
                showRecordDialog(isAllRecord) {
                    Log.d(
                        TAG,
                        "onAllItemClick recordDeviceAdapter =" + recordDeviceAdapter.isAllRecord()
                    )
                    // isAllRecord is captured at click time and is not read again after the dialog
                    // closes. For example, a captured false sends 1.
                    sendRecordMessage(255, if (!isAllRecord) 1 else 0)
                }
            }
        }
    }


    /**
     * Each registration here is paired with an unregister call in onDestroyView.
     */
    fun setListener(){
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        BleConnectManager.registerBleMessageReceiver(this)
    }
    
    fun initUi(){
        val mLinearLayoutManager = GridLayoutManager(context, 2)
        recordDeviceAdapter = RecordDeviceAdapter(requireContext())
        binding.rvRecord.layoutManager = mLinearLayoutManager
        binding.rvRecord.adapter = recordDeviceAdapter
        binding.rvRecord.setHasFixedSize(true)
        // The adapter reports each bound bar together with its address. A later report for the
        // same address replaces the earlier bar in mapCProgressAddress.
        recordDeviceAdapter.setColorfulProgressBarCallback(object :
            RecordDeviceAdapter.ColorfulProgressBarCallback {
            override fun onColorfulProgressBarListener(
                address: Int,
                colorfulProgressBar: ColorfulProgressBar
            ) {
                if (colorfulProgressBar != null) {
                    mapCProgressAddress[address] = colorfulProgressBar
                }
            }
        })
        recordDeviceAdapter.setEvent(object :
            RecordDeviceAdapter.Event {
            override fun onAllItemClick(isAllRecord: Boolean) {
                Log.d(
                    TAG,
                    "onAllItemClick isAllRecord =" + isAllRecord
                )
            }

            // The item at position becomes SaraSystemK9DeviceManager.currentDevice before
            // navigation, and the bundle carries event_type 1.
            override fun onItemClick(position: Int, device: SysMeshTxDevice) {
                val bundle = Bundle()
                bundle.putInt("event_type", 1)
                SaraSystemK9DeviceManager.currentDevice = recordDeviceAdapter.getDataList()[position]

                ARouter.getInstance().build("/systemk9/SystemTXRXDetailActivity")
                    .withBundle("bundle",bundle).navigation()
            }

            // A device missing from mapIsRecord is ignored. If it is recording, the dialog asks
            // for confirmation and then 0 is sent; if it is not, 1 is sent without a dialog.
            override fun onItemRecordClick(deviceSerial: Int, device: SysMeshTxDevice) {
                if (!recordDeviceAdapter.getMapIsRecord().containsKey(deviceSerial)) {
                    Log.d(TAG, "onItemRecordClick not contains:$deviceSerial")
                    return
                }
                val recording: Boolean = recordDeviceAdapter.getMapIsRecord()[deviceSerial]!!
                Log.d(
                    TAG,
                    "onItemRecordClick :mapIsRecord=" + recordDeviceAdapter.getMapIsRecord()
                        .toString() + " ,recording=" + recording
                )
                if (null != device) {
                    showRecordDialog(recording) {
                        sendRecordMessage(device.deviceSerial, if (!recording) 1 else 0)
                    }
                }
            }
        })
    }
    
    
    /**
     * Only devices with pid 0x5A that are SysMeshTxDevice and online are taken. They are appended
     * to the adapter list, so any existing entries stay.
     */
    fun initDeviceList(){
        //查询所有连接接的mesh 设备
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            val mTempList: MutableList<SysMeshTxDevice> = ArrayList()
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                Log.d(
                    TAG, "systemDeviceList deviceAliasName:" + device.deviceAliasName + ",pid:"
                            + device.pid + ",address:" + device.address
                )
                if (device.pid == 0x5A) {
                    if (device is SysMeshTxDevice) {
                        if (device.isOnLine) {
                            mTempList.add(device)
                        }
                    }
                }
            }
            recordDeviceAdapter.getDataList().addAll(mTempList)
            mTempList.clear()
            Log.d(TAG, "dataList:" + recordDeviceAdapter.getDataList().size)
            if (recordDeviceAdapter.getDataList().size > 0) {
                // Every row is rebound through notifyItemRangeChanged over the whole list.
                recordDeviceAdapter.notifyItemRangeChanged(0, recordDeviceAdapter.getDataList().size)
            }
            if (recordDeviceAdapter.getDataList().size > 0) {
                // The count text is set only when the list is not empty. If the manager has
                // devices but none pass the filter, the previous text stays.
                binding.tvDeviceNum.text = context?.getString(
                        com.mitedex.commonres.R.string.common_total_device_num,recordDeviceAdapter.getDataList().size)
            }
            // After the list is filled, a vol-wave request with byte 0x00 is sent to address 255.
            BleMessageManager2.sendMessageToMesh(
                255,
                TxMeshCommand.txAskVolWave,
                byteArrayOf(0x00)
            )
        } else {
            binding.tvDeviceNum.text = ""
        }
    }



    /**
     * Calls showBaseProgressAndHide with 1000, then sends the single byte record value to address.
     * The ACK is handled in onBleDataReceive under txSetRecordSwitch.
     */
    fun sendRecordMessage(address: Int, record: Int) {
        showBaseProgressAndHide(1000)
        BleMessageManager2.sendMessageToMesh(
            address,
            TxMeshCommand.txSetRecordSwitch,
            byteArrayOf(
                record.toByte())
        )
    }

    /**
     * 初始化所有设备录制状态
     */
    private fun initAllDeviceState() {
        // Counts the devices with recordState 1. Only a full count sets all-record true and shows
        // the stop icon: 3 of 3 gives stop, 2 of 3 gives start. The start branch does not call
        // setAllRecord(false).
        if (recordDeviceAdapter.getDataList().size > 0) {
            var count = 0
            for (sysDeviceBase in recordDeviceAdapter.getDataList()) {
                if (sysDeviceBase.recordState == 1) {
                    count++
                }
            }
            if (count == recordDeviceAdapter.getDataList().size) {
                recordDeviceAdapter.setAllRecord(true)
                ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording)
            } else {
                ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record)
            }
            recordDeviceAdapter.notifyItemRangeChanged(0, recordDeviceAdapter.getDataList().size)
        }
    }


    /**
     * Recomputes the all-record flag from mapIsRecord, comparing the number of true entries with
     * the adapter list size rather than the map size. It returns early on an empty map and leaves
     * the icon unchanged.
     */
    fun refreshAllRecordState() {
        if (recordDeviceAdapter.getMapIsRecord().isNullOrEmpty()) return
        var count = 0
        // Example: with the flag true and the map {1:true, 2:false}, entry 1 is counted (count 1)
        // and entry 2 clears the flag. Since 1 ≠ 2, the start icon is shown.
        for ((_, value) in recordDeviceAdapter.getMapIsRecord()) {
            // While isAllRecord is true, one non-recording entry clears it. Every recording entry
            // is counted.
            if (recordDeviceAdapter.isAllRecord() && value != recordDeviceAdapter.isAllRecord()) {
                recordDeviceAdapter.setAllRecord(false)
                continue
            }
            if (value) {
                count++
            }
        }

        if (count == recordDeviceAdapter.getDataList().size) {
            recordDeviceAdapter.setAllRecord(true)
            ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_stop_recording)
        } else {
            ivAllRecordView?.setImageResource(com.mitedex.commonres.R.drawable.ic_start_record)
        }
        // Rebinds every row, because the per-row record icons depend on mapIsRecord and
        // isAllRecord.
        recordDeviceAdapter.notifyDataSetChanged()
    }

    override fun onBleDataReceive(deviceSerial: Int, type: Int, ackCode: Int, src: ByteArray, dst: ByteArray) {
        if (type == BleMessageManager2.BLE_REQUEST_USER || type == BleMessageManager2.BLE_ACK_USER) {
            // The command id is built from src[1] and src[0]. Both branches below read these two
            // bytes before any length check.
            val commandId = MeshParserUtils.bytesToInt(src[1], src[0])
            if (src.size > 2) {
                val code = commandId
                // A vol-wave packet longer than two bytes is acted on only while the fragment is
                // resumed. It then resends the 0x01 request to address 255 and zeroes every bar.
                if (code == TxMeshCommand.txUpdateVolWave) {
                    if(isResumed){
                        Log.d(TAG, "关闭音浪上报")
                        BleMessageManager2.sendMessageToMesh(
                            255,
                            TxMeshCommand.txAskVolWave,
                            byteArrayOf(0x01)
                        )
                        for ((_, value) in mapCProgressAddress) {
                            value.setProgress(0f)
                        }
                    }
                }
            }
        }
        if (type == BleMessageManager2.BLE_ACK_USER) {
            val commandId = MeshParserUtils.bytesToInt(src[1], src[0])
            Log.d(
                TAG, "RecordDeviceList "
                        + "onBleDataReceive :deviceSerial=" + deviceSerial + "," + MeshParserUtils.bytesToHex(src,
                    false)+",commandId="+ Integer.toHexString(commandId)
            )
            if (commandId == TxMeshCommand.txSetRecordSwitch) {
                // src[3] is the result byte. A 0 flips the stored flag and sets recordState to
                // match. A nonzero value keeps the flag and shows the no-SD-card toast when the
                // flag is false. Example: flag false with result 0 gives true and recordState 1;
                // flag false with result 2 stays false and shows the toast.
                val result = src[3]
                Log.d(
                    TAG,
                    "result = " + result + " , mapIsRecord = " + recordDeviceAdapter.getMapIsRecord()
                )
                for (it in recordDeviceAdapter.getDataList()) {
                    // The ACK's deviceSerial is matched against item.address. Only devices already
                    // in mapIsRecord are changed.
                    if (it.address == deviceSerial) {
                        if (recordDeviceAdapter.getMapIsRecord().containsKey(deviceSerial)) {
                            var recording: Boolean =
                                recordDeviceAdapter.getMapIsRecord()[deviceSerial]!!
                            if (result.toInt() == 0) {
                                recording = !recording
                            }
                            if(result.toInt() != 0){
                                if(!recording) {
                                    ToastUtil.showToast(getString(com.mitedex.commonres.R.string.common_open_record_no_sdcard))
                                }
                            }
                            if (result.toInt() == 0) {
                                it.recordState = if (recording) 1 else 0
                            }
                            // The flag is written back even when the result is nonzero, in which
                            // case the value is unchanged.
                            recordDeviceAdapter.getMapIsRecord()[deviceSerial] = recording
                            Log.d(
                                TAG,
                                "onDeviceItemChanged deviceSerial = " + deviceSerial + ",mapIsRecord=" + recordDeviceAdapter.getMapIsRecord()
                                    .toString() + ",it.recordState: " + it.recordState
                            )
                        }
                    }
                }
                // After the icon is refreshed, the map flags are copied onto the matching
                // SysMeshTxDevice objects in systemDeviceList, the list that initDeviceList reads
                // when the list is rebuilt.
                refreshAllRecordState()
                for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                    if (device is SysMeshTxDevice) {
                        if (recordDeviceAdapter.getMapIsRecord()
                                .containsKey(device.deviceSerial)
                        ) {
                            val recording: Boolean =
                                recordDeviceAdapter.getMapIsRecord()[device.deviceSerial]!!
                            device.recordState = if (recording) 1 else 0
                        }
                    }
                }
            }
        }
    }

    override fun onTimeCodeBack(timeText: String, timeCode: List<Int>, fp: Float) {
    }

    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        data: ByteArray
    ) {
        Log.d(
            TAG,
            "onDeviceItemChanged code = " + Integer.toHexString(code)
        )
        // Only SysMeshTxDevice events are handled. Vol-wave updates start playback, and
        // record-state updates replace the matching adapter item.
        if (device is SysMeshTxDevice) {
            if (code == TxMeshCommand.txUpdateVolWave) {
                runVol(device)
            } else if (code == TxMeshCommand.txUpdateRecordState) {
                if (recordDeviceAdapter.getDataList().size > 0) {
                    // A device whose address is not in the adapter list is ignored.
                    val it = recordDeviceAdapter.getDataList().firstOrNull {
                        it.address == device.address
                    } ?: return
                    val index = recordDeviceAdapter.getDataList().indexOf(it)
                    Log.d(
                        TAG, "onDeviceItemChanged index = " + index + ",it.recordState: " + it.recordState + ","
                                + device.recordState
                    )
                    // The incoming object replaces the old item at the same index. Later ACK
                    // handling then updates recordState on this instance, and mapIsRecord is keyed
                    // by its deviceSerial.
                    recordDeviceAdapter.getDataList()[index] = device
                    recordDeviceAdapter.getMapIsRecord()[device.deviceSerial] = device.recordState == 1
                    refreshAllRecordState()
                }
            }
        }
    }

    override fun onDeviceListChanged(map: Map<Int, SaraSystemBaseK9Device>) {
    }

    /**
     * Plays one snapshot of realTimeVol on the device's bar, one two-byte sample per step. It
     * returns early when isExit is set, when the address has no bar, or when playback for that
     * address is already running; a muted device has its bar zeroed instead.
     */
    private fun runVol(device: SysMeshTxDevice) {
        if(isExit)return
        if (mapCProgressAddress.isNullOrEmpty() ||  !mapCProgressAddress.containsKey(device.address) )return
        if (device.mute == 1) {
            val colorfulProgressBar = mapCProgressAddress[device.address]
            colorfulProgressBar?.setProgress(0f)
            return
        }
        Log.d(TAG, "mapRunningBar=$mapRunningBar ,mapCProgressAddress=$mapCProgressAddress")
        if (mapRunningBar.containsKey(device.address)){
            return
        }
        mapRunningBar[device.address] = mapCProgressAddress[device.address]!!
        launch(Dispatchers.IO) {
            // Every early exit removes the address from mapRunningBar, so the next vol-wave update
            // can start playback again.
            if (!device.isOnLine ||device.realTimeVol == null ) { mapRunningBar.remove(device.address); return@launch }
            val volArr = device.realTimeVol
            if (volArr!!.size <= 1) { mapRunningBar.remove(device.address); return@launch }
            var count = 0
            var index = 0
            if (device.realTimeVolDelayTime == -1) { mapRunningBar.remove(device.address); return@launch }
            // The loop runs volArr.size steps while each step consumes two bytes. For example,
            // size 6 gives six steps reading indices 0, 2 and 4, then 0, 2 and 4 again after the
            // wrap.
            count = volArr.size
            while (count > 0) {
                var delayMills: Long = 100
                // realTimeVolDelayTime values 1, 2 and 3 pause 100, 200 and 300 ms per step; any
                // other value falls back to 100 ms.
                when (device.realTimeVolDelayTime) {
                    1 -> delayMills = 100
                    2 -> delayMills = 200
                    3 -> delayMills = 300
                }
                count--
                if(count == 0){
                    mapRunningBar.remove(device.address)
                }
                // the device may have received newer volume data since the last step
                val currentVolArr = device.realTimeVol
                // Each UI step is posted to Main. index is a shared var that only these posted
                // blocks read and advance.
                launch(Dispatchers.Main) {
                    if (currentVolArr != null) {
                        // The read position goes back to 0 when index + 1 reaches the snapshot's
                        // size. The check below then skips a frame if even index 1 is past the
                        // end.
                        if (index + 1 >= currentVolArr.size) {
                            index = 0
                        }
                        if (index + 1 >= currentVolArr.size) {
                            Log.d(
                                TAG,
                                "volArr.size=" + currentVolArr.size + ",index=" + (index + 1) + ", return"
                            )
                            return@launch
                        }
                        // The sample is built from bytes index+1 and index, and calculateDeviceVol
                        // turns it into the bar's progress value.
                        val volInt = MeshParserUtils.bytesToInt(currentVolArr[index + 1], currentVolArr[index])
                        val progress = MeshDeviceAttributeUtils.calculateDeviceVol(volInt)
                        mapCProgressAddress[device.address]?.setProgress(progress)
                        index += 2
                    }
                }
                delay(delayMills)
            }

        }
    }

    /**
     * When needShowDialog is false, the action runs immediately. Otherwise a stop-record dialog
     * runs it only on confirm, and cancel just dismisses. Both callers pass the current recording
     * state, so only stopping asks for confirmation.
     */
    fun showRecordDialog(needShowDialog: Boolean, confirmClick:()-> Unit){
        if (!needShowDialog) {
            confirmClick()
            return
        }
        val context = requireContext()
        // show() is called before the title, content, button background and event are set on the
        // dialog.
        CommonSimpleDialog(context).apply {
            show()
            val msg = getString(com.mitedex.commonres.R.string.common_stop_record)
            setTitleAndContent(null, msg)
            setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_orange_46)
            event = object :CommonSimpleDialog.Event{
                override fun onConfirm() {
                    dismiss()
                    confirmClick()
                }

                override fun onCancel() {
                    dismiss()
                }
            }
        }


    }

}
