/*
 * Shows a selectable list of system devices and applies one batch action picked by an intent
 * extra: delete, update, wake-up, shutdown, sleep or scan. initView reads that type, sets the
 * screen title, fills the adapter from SaraSystemK9DeviceManager.systemDeviceList and wires the
 * listeners. The adapter reports selection changes and each row's time-code TextView back through
 * callbacks. Pressing confirm opens a confirmation dialog or a sleep-time dialog. Its result
 * either builds BLE messages for BleMessageManager2 or runs the delete loop, and timeOver arms a
 * fallback that closes the screen. Live time codes arrive through onTimeCodeBack and are written
 * into the TextViews kept in mapTvDevices.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.adapter.OperationAllDeviceAdapter
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemOperationAllBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.DeviceShutDownDialog
import com.mitedex.commonres.ui.view.PickerSleepTimeDialog
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the title-bar, time-code and device-list listener interfaces, so the views and the
 * manager call straight into this screen.
 */
class OperationAllActivity : BaseVMActivity(),
    ViewTitleBarClick,
    TimeCoderUtils.TimeCodeListener,
    OnSaraSysDeviceListUpdateListener {
    /**
     * Inflated lazily: the first access, made by initView, calls setContentView, so the layout is
     * attached only then. The apply block also sets the lifecycle owner for data binding and
     * passes the root to rootView and setupWindowInsets.
     */
    val binding: ActivitySystemOperationAllBinding by lazy {
        DataBindingUtil.setContentView<ActivitySystemOperationAllBinding>(this, com.valvolia.systemk9.R.layout.activity_system_operation_all).apply {
            lifecycleOwner = this@OperationAllActivity
            rootView = root
            setupWindowInsets()
        }
    }

    /**
     * Tracks whether the last subtitle toggle selected every row. onSubtitleClick flips it, and
     * the adapter's selection callback recomputes it from the selected count.
     */
    var isSelectAll = false
    var timeCoderUtils: TimeCoderUtils? = null
    /**
     * Operation key read from the intent bundle. initTile, initAllDevicesAdapter,
     * allDeviceOperation and showControlDialog all branch on it. A null or unlisted key falls
     * through to each method's default path.
     */
    var type: String? = null
    /**
     * Assigned in initAllDevicesAdapter, which initView runs before setListener. onDestroy also
     * uses it, so it must be initialised before either runs.
     */
    lateinit var allDeviceAdapter: OperationAllDeviceAdapter
    /**
     * Maps a device serial to the row TextView that shows its time code. The adapter callback in
     * setListener fills and prunes it, and onTimeCodeBack reads it.
     */
    val mapTvDevices = mutableMapOf<Int, TextView>()
    /**
     * Holds the last value passed to changeSleepStatus.
     */
    var sleepTime: Int = 0
    /**
     * Base label of the confirm button for the current type. The selected count is appended in
     * parentheses, so a label X with three rows selected becomes X(3).
     */
    var textBtn = ""
    /**
     * Ignores any list that does not have exactly four elements. For each listed time-code device
     * that is online, not in Bluetooth reset and has a registered TextView, it writes a text. A TC
     * device gets its txTcTimeText. A TX device gets txTcTimeText unless its timeCodeModel is 0.
     * Everything else gets the zero string.
     */
    override fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float) {
        if (list.size != 4) return
        val allDeviceList: MutableList<SaraSystemBaseK9Device> = allDeviceAdapter.dataList
        for (device in allDeviceList) {
            if (device is BaseTimeCodeDevice) {
                val meshBaseTimeCodeDevice = device
                if (!meshBaseTimeCodeDevice.isOnLine() ||
                    meshBaseTimeCodeDevice.isBlueToothReset || !mapTvDevices.containsKey(device.deviceSerial) ) {
                    continue
                }

                //在线设备，更新master时间码
                val txTcText: String
                if (device is SysMeshTcDevice) {
                    txTcText = meshBaseTimeCodeDevice.txTcTimeText

                } else if (device is SysMeshTxDevice) {
                    val model = meshBaseTimeCodeDevice.timeCodeModel
                    if (model == 0) {
                        txTcText = "00:00:00:00"
                    } else {
                        txTcText = meshBaseTimeCodeDevice.txTcTimeText
                    }
                } else {
                    txTcText = "00:00:00:00"
                }
                // The containsKey check above guards this non-null lookup.
                mapTvDevices[device.deviceSerial]!!.text = txTcText
            }
        }
    }

    /**
     * Order matters: type must be read before initTile and initAllDevicesAdapter branch on it, and
     * the adapter must exist before setListener assigns its callbacks.
     */
    override fun initView() {
        binding.viewTitle.setTitleBarEvent(this)
        binding.viewTitle.tvMainTitle.text = getString(R.string.common_device_set)

        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        type =
            intent?.getBundleExtra("CONTROL_ALL_DEVICE_OPERATION_PARAM")
                ?.getString("CONTROL_ALL_DEVICE_OPERATION_PARAM")
        Log.d(TAG, "type:$type")
        initTile()
        initAllDevicesAdapter()
        setListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {

    }

    override fun onBack() {
        finish()
    }

    /**
     * Clears the adapter's selection and rows before the base teardown. It then removes this
     * activity from the manager's time-code and device-list listeners, so the manager stops
     * calling back into it.
     */
    override fun onDestroy() {
        allDeviceAdapter.clearSelect()
        allDeviceAdapter.dataList.clear()
        super.onDestroy()
        SaraSystemK9DeviceManager.removeTimeCodeListener(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    /**
     * Only logs; the offline map is not used here.
     */
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
       Log.e(TAG,"onDeviceListChanged")
    }

    /**
     * Logs the changed device and posts initDeviceUi to the main dispatcher. The type, code and
     * payload arguments are not used.
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        Log.e(
            TAG,
            "onDeviceItemChanged device= " + device.deviceAliasName + ",deviceSerial= " + device.deviceSerial + ",pid= " + device.pid
        )
        launch(Dispatchers.Main) {
            initDeviceUi()
        }
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    /**
     * Acts only when the manager holds at least one device. Toggles between selecting every
     * adapter row and clearing the selection, and swaps the subtitle between cancel and all. It
     * then refreshes the confirm label: 5 selected rows give textBtn followed by (5), and none
     * gives the bare label.
     */
    override fun onSubtitleClick() {
        if (SaraSystemK9DeviceManager.systemDeviceList.size>0){
            if (!isSelectAll) {
                allDeviceAdapter.selectAllDevice()
                binding.viewTitle.tvSubtitle.text =
                    getString(R.string.common_cancel)
                isSelectAll = true
            } else {
                allDeviceAdapter.clearSelect()
                binding.viewTitle.tvSubtitle.text =
                    getString(R.string.common_all)
                isSelectAll = false
            }

            val selectDevices: MutableList<SaraSystemBaseK9Device> = allDeviceAdapter.getSelectDevice()
            if (selectDevices.size > 0) binding.tvConfirm.text = "$textBtn(" + selectDevices.size + ")"
            else binding.tvConfirm.text = textBtn
        }
    }

    /**
     * Filters the manager's list by type. Delete shows every device. Update shows online devices
     * that are not in Bluetooth reset. Every other type, including null, applies the same filter
     * and also leaves out SysMeshTcDevice rows. The cover mode and the refresh run only when at
     * least one row was added.
     */
    fun initAllDevicesAdapter() {
        allDeviceAdapter = OperationAllDeviceAdapter(this)

        val layoutManager = LinearLayoutManager(this)
        binding.rvDeviceList.layoutManager = layoutManager
        binding.rvDeviceList.adapter = allDeviceAdapter
        binding.rvDeviceList.setHasFixedSize(true)

        for (bean in SaraSystemK9DeviceManager.systemDeviceList) {
            if (type == "CONTROL_ALL_DEVICE_DELETE") allDeviceAdapter.dataList.add(bean)
            else if (type == "CONTROL_ALL_DEVICE_UPDATE") {
                if (bean.isOnLine && !bean.isBlueToothReset) allDeviceAdapter.dataList.add(bean)
            } else {
                if (bean !is SysMeshTcDevice) {
                    if (bean.isOnLine && !bean.isBlueToothReset) {
                        allDeviceAdapter.dataList.add(bean)
                    }
                }
            }
        }
        if (allDeviceAdapter.dataList.size > 0) {
            allDeviceAdapter.showAllOperationCover(true)
            allDeviceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Registers for time codes, wires the confirm button and installs the adapter callbacks. It
     * must run after initAllDevicesAdapter because it assigns properties on allDeviceAdapter.
     */
    private fun setListener() {
        SaraSystemK9DeviceManager.registerTimeCodeListener(this)

        binding.tvConfirm.setOnClickListener { view: View? ->
            allDeviceOperation()
        }

        allDeviceAdapter.timeCodeTextCallback = object :
            OperationAllDeviceAdapter.TimeCodeWithTextCallback {
            // The adapter passes the TextView for each bound row with its online flag. An online
            // row is stored or replaced under its address. An offline row is removed, so
            // onTimeCodeBack skips it.
            override fun onTimeCodeTextViewListener(address: Int, view: TextView, isOnline: Boolean) {
                if (view != null) {
                    if (isOnline) {
                        mapTvDevices[address] = view
                    } else {
                        if (mapTvDevices.containsKey(address)) {
                            mapTvDevices.remove(address)
                        }
                    }
                }
                Log.d(TAG,"TextView = "+(view?.hashCode()?:0)+" ,address="+address+",isOnline=${isOnline}"
                            +",text="+ view?.text+", size = "+ mapTvDevices.size)
            }
        }
        // Runs after each selection change. isSelectAll becomes true only when the selected count
        // equals the row count, such as 4 of 4, so the next subtitle tap clears instead of
        // selecting.
        allDeviceAdapter.selectEvent2 = object : OperationAllDeviceAdapter.Event {
            override fun onClick() {
                val selectDevices: MutableList<SaraSystemBaseK9Device> =
                    allDeviceAdapter.getSelectDevice()
                if (selectDevices.size > 0) {
                    isSelectAll = selectDevices.size == allDeviceAdapter.dataList.size
                    binding.tvConfirm.text = "$textBtn(" + selectDevices.size + ")"
                } else {
                    isSelectAll = false
                    binding.tvConfirm.text = textBtn
                }
            }
        }
    }

    /**
     * Sets the title, confirm text and textBtn for each type. For null or an unlisted type, the
     * title keeps what initView set and textBtn stays empty.
     */
    private fun initTile() {
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.tvSubtitle.visibility = View.VISIBLE
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_all)
        when (type) {
            "CONTROL_ALL_DEVICE_DELETE" -> {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_all_delete)
                binding.tvConfirm.text = getString(R.string.common_delete)
                textBtn = getString(R.string.common_delete)
            }

            "CONTROL_ALL_DEVICE_UPDATE" -> {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_all_update)
                binding.tvConfirm.text = getString(R.string.common_start_to_update)
                textBtn = getString(R.string.common_start_to_update)
            }

            "CONTROL_ALL_DEVICE_WAKEUP" -> {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_all_wekeup)
                binding.tvConfirm.text = getString(R.string.common_wakeup)
                textBtn = getString(R.string.common_wakeup)
            }

            "CONTROL_ALL_DEVICE_SHUTDOWN" -> {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_all_shutdown)
                binding.tvConfirm.text = getString(R.string.common_all_shutdown)
                textBtn = getString(R.string.common_all_shutdown)
            }

            "CONTROL_ALL_DEVICE_SLEEP" -> {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_all_sleep)
                binding.tvConfirm.text = getString(R.string.common_sleep)
                textBtn = getString(R.string.common_sleep)
            }
            "CONTROL_ALL_DEVICE_SCAN" -> {
                binding.viewTitle.tvMainTitle.text = getString(R.string.common_scan_frequency)
                binding.tvConfirm.text = getString(R.string.common_ok)
                textBtn = getString(R.string.common_ok)
            }
        }
    }

    /**
     * Returns at once when nothing is selected. Picks a confirmation title per type; scan has no
     * entry, so its title stays empty and no dialog opens. isAllDevice compares the selected count
     * with the manager's full list size and is passed on as isSameStatus.
     */
    private fun allDeviceOperation() {
        val selectDevices: MutableList<SaraSystemBaseK9Device>? =
            allDeviceAdapter.getSelectDevice()

        if (selectDevices == null || selectDevices.size <= 0) return

        var title = ""
        when (type) {
            "CONTROL_ALL_DEVICE_DELETE" -> title =
                getString(R.string.common_confirm_to_delete)
            "CONTROL_ALL_DEVICE_UPDATE" -> title =
                getString(R.string.common_confirm_to_update)
            "CONTROL_ALL_DEVICE_WAKEUP" -> title =
                getString(R.string.common_confirm_to_wake_up)
            "CONTROL_ALL_DEVICE_SHUTDOWN" -> title =
                getString(R.string.common_confirm_to_shutdown)
            "CONTROL_ALL_DEVICE_SLEEP" -> title =
                getString(R.string.common_confirm_to_sleep)
        }
        val isAllDevice =
            SaraSystemK9DeviceManager.systemDeviceList.size == selectDevices.size
        // Sleep goes through the time picker; every other type with a title uses the plain confirm
        // dialog.
        if (type == "CONTROL_ALL_DEVICE_SLEEP") {
            if (!TextUtils.isEmpty(title)) showSleepTimeDialog(title, selectDevices, isAllDevice)
        } else {
            if (!TextUtils.isEmpty(title)) showControlDialog(title, selectDevices, isAllDevice)
        }
    }


    /**
     * On confirm, dismisses the dialog and dispatches by type. Wake-up sends a sleep value of 0,
     * and shutdown sends the shutdown batch, both only to devices that clearBleReset keeps. Update
     * strips colons from each MAC, so AA:BB:CC becomes AABBCC.
     */
    private fun showControlDialog(
        title: String, deviceBleList: MutableList<SaraSystemBaseK9Device>, isSameStatus: Boolean
    ) {
        val dialog = DeviceShutDownDialog(this)
        dialog.changeTitle(title)
        dialog.show()
        dialog.event = object : DeviceShutDownDialog.Event {
            override fun onConfirm() {
                dialog.dismiss()
                when (type) {
                    "CONTROL_ALL_DEVICE_DELETE" -> onDeleteAll(deviceBleList)
                    "CONTROL_ALL_DEVICE_UPDATE" -> {
                        val macList: MutableList<String> = ArrayList()
                        for (bean in deviceBleList) {
                            val mac = bean.mac.replace(":", "")
                            macList.add(mac)
                        }
                    }

                    "CONTROL_ALL_DEVICE_WAKEUP" -> {
                        changeSleepStatus(0, clearBleReset(deviceBleList), isSameStatus)
                    }

                    "CONTROL_ALL_DEVICE_SHUTDOWN" -> {
                        onShutdownBatch(clearBleReset(deviceBleList))
                    }
                }
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        }
    }

    /**
     * Returns a new list holding only devices that are online and not in Bluetooth reset. The
     * input list is left unchanged, and an empty input gives an empty result.
     */
    fun clearBleReset(deviceBleList: MutableList<SaraSystemBaseK9Device>): MutableList<SaraSystemBaseK9Device> {
        val list: MutableList<SaraSystemBaseK9Device> = ArrayList()
        for (bean in deviceBleList) {
            if (bean.isOnLine && !bean.isBlueToothReset) {
                list.add(bean)
            }
        }
        return list
    }

    /**
     * Offers the CommonUtils.sleepTimeArray entries. The chosen entry has its h removed and is
     * multiplied by 60, so "2h" yields 120 and "0.5h" yields 30. The result is truncated to Int
     * before changeSleepStatus runs.
     */
    private fun showSleepTimeDialog(
        title: String, deviceBleList: MutableList<SaraSystemBaseK9Device>, isSameStatus: Boolean
    ) {
        val arr = CommonUtils.sleepTimeArray
        val dialog = PickerSleepTimeDialog(this, arr)
        dialog.changeTitle(title)
        dialog.show()
        dialog.event = object : PickerSleepTimeDialog.Event {
            override fun onSelectResult(position: Int) {
                dialog.dismiss()
                val sleepTime = arr[position].replace("h", "").toFloat() * 60
                changeSleepStatus(sleepTime.toInt(), clearBleReset(deviceBleList), isSameStatus)
            }
        }
    }

    /**
     * Shows the loading dialog and arms timeOver first, so the screen still closes after the
     * timeout if the queue never reports back. value is packed into two bytes whose order is then
     * reversed in place, and that same array is sent to every device.
     */
    fun changeSleepStatus(value: Int, deviceBleList: MutableList<SaraSystemBaseK9Device>, isSameStatus: Boolean) {
        showBaseLoadingDialog()
        sleepTime = value
        val byte = MeshParserUtils.intToTwoBytes(value)
        byte.reverse()
        timeOver(deviceBleList, "changeSleepStatus")
        launch {
            val bleMessageList: MutableList<BleMessage> = ArrayList()
            // Chooses the command by device class. RX uses rxSleepTime. A TX whose deviceType is
            // TYPE_TX uses txSetsleepTime, and any other TX uses XTX_SET_SLEEP_TIME. Devices of
            // other classes keep command 0 and are skipped.
            for (i in deviceBleList.indices) {
                val deviceBle = deviceBleList[i]
                var pid = -1
                var command = 0
                if (deviceBle is SysMeshRxDevice) {
                    pid = SysContant.TYPE_RX
                    command = RxMeshCommand.rxSleepTime
                } else if (deviceBle is SysMeshTxDevice) {
                    if (deviceBle.deviceType == SysContant.TYPE_TX) {
                        pid = SysContant.TYPE_TX
                        command = TxMeshCommand.txSetsleepTime
                    } else {
                        pid = SysContant.TYPE_XTX
                        command = TxMeshCommand.XTX_SET_SLEEP_TIME
                    }
                }
                if (command != 0) {
                    // Local state is updated before the message is queued, so the stored sleep
                    // value changes regardless of the send outcome.
                    deviceBle.setSleep(value)
                    val dataArray = byte

                    //set the data to send to device.
                    val message = BleMessageManager2.createUserMessage(
                        deviceBle.deviceSerial, command, null, dataArray
                    )
                    bleMessageList.add(message)

                    // update data
                    val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(deviceBle)
                    SaraSystemK9DeviceManager.systemDeviceList[index] = deviceBle

                    if (pid != -1 && command != 0) SaraSystemK9DeviceManager.updateSingleDevice(
                        deviceBle, pid, command, ByteArray(0)
                    )
                }
            }
            // With no messages the queue is not run, and only timeOver ends the screen. Both the
            // success and failure callbacks close the loading dialog and finish on the main
            // dispatcher.
            if (bleMessageList.size > 0) {
                BleMessageManager2.runMessageQueue(
                    bleMessageList.toTypedArray(),
                    object : BleMessageManager2.MessageQueueListener {
                        override fun onExecuteSuccess() {
                            Log.d(TAG, "runMessageQueue sleep onExecuteSuccess")
                            launch(Dispatchers.Main) {
                                dismissBaseLoadingDialog()
                                finish()
                            }
                        }

                        override fun onExecuteField(messageArray: List<BleMessage>) {
                            Log.d(TAG, "runMessageQueue sleep onExecuteField")
                            launch(Dispatchers.Main) {
                                dismissBaseLoadingDialog()
                                finish()
                            }
                        }
                    })
            }
        }
    }

    fun onUpdateAll(deviceBleList: MutableList<SaraSystemBaseK9Device>, isSameStatus: Boolean) {
    }


    /**
     * Resets allDeviceDeleteStatus and shows the loading dialog. It then orders the list so the
     * device reporting isMainDevice is appended after all the others.
     */
    fun onDeleteAll(deviceBleList: MutableList<SaraSystemBaseK9Device>) {
        SaraSystemK9DeviceManager.allDeviceDeleteStatus = false
        showBaseLoadingDialog()

        // the main device is deleted last
        var masterMeshDevice: SaraSystemBaseK9Device? = null
        val list: MutableList<SaraSystemBaseK9Device> = ArrayList()
        for (device in deviceBleList) {
            if (!device.isMainDevice()) {
                list.add(device)
            } else masterMeshDevice = device
        }
        if (masterMeshDevice != null) list.add(masterMeshDevice)

        // For each device it sends five delete requests 500 ms apart. It then removes the device
        // from the adapter, the connected-device DB, the groups' MAC lists and the manager list,
        // and pauses 500 ms more. That is about 3 s per device, so 4 devices take about 12 s.
        launch {
            for (j in list.indices) {
                val bean = list[j]
                Log.d(
                    TAG,
                    "delete deviceAliasName=" + bean.deviceAliasName + ",deviceSerial=" + bean.deviceSerial
                )
                // Repeats the delete request five times, for i from 0 to 4.
                for (i in 0..4) {
                    BleMessageManager2.deleteDevice(bean.deviceSerial)
                    delay(500)
                }

                allDeviceAdapter.deleteDevice(bean)
                //删除本地设备
                BLEConnectedDBUtils.deleteBleConnectedBeanByMAC(bean.mac)

                doGroupDeleteDevice(bean.mac)
                // Removes the first entry with a matching serial. The break stops iteration right
                // after the list is modified.
                if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                    for (i in SaraSystemK9DeviceManager.systemDeviceList.indices) {
                        val tempBean = SaraSystemK9DeviceManager.systemDeviceList[i]
                        if (tempBean.deviceSerial == bean.deviceSerial) {
                            SaraSystemK9DeviceManager.systemDeviceList.remove(tempBean)
                            break
                        }
                    }
                }
                // When the deleted device was the main node, the stored main node MAC is cleared.
                if (bean.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) SaraSystemK9DeviceManager.setMainNodeMac(
                    ""
                )


                // Only the last device sets allDeviceDeleteStatus back to true and clears
                // masterTimeCodeStatus, marking the batch as done in the manager.
                if (j == list.size - 1) {
                    SaraSystemK9DeviceManager.allDeviceDeleteStatus = true
                    SaraSystemK9DeviceManager.masterTimeCodeStatus = false
                }
                // Broadcasts the deleted MAC on the MESH_OPERATION_DELETE_BY_INDEX channel across
                // processes.
                LiveEventBus.get<Any>("MESH_OPERATION_DELETE_BY_INDEX")
                    .postAcrossProcess(bean.mac)

                delay(500)
                // After the last device's pause, the dialog closes and the activity finishes.
                // updateProvisionDb runs after the loop ends.
                if (j == list.size - 1) {
                    launch(Dispatchers.Main) {
                        dismissBaseLoadingDialog()
                        finish()
                    }
                }
            }
            DeviceGetAttrsUtils.updateProvisionDb(null)
        }
    }

    /**
     * Acts on each stored group whose macListString contains the MAC as a substring. It parses the
     * JSON list, removes one matching entry and writes the list back. It decrements elementCount
     * by one when it is set, then saves the group. Groups without the MAC, or with a null string,
     * are left untouched.
     */
    fun doGroupDeleteDevice(mac: String) {
        val groupList: List<DeviceGroupBean> = GroupAttributeUtils.queryGroupList()
        for (group in groupList) {
            val macListString = group.macListString
            if (macListString!=null && macListString.contains(mac)) {
                val list = GsonUtils.fromJsonToList(macListString, String::class.java).toMutableList()
                list.remove(mac)
                group.setMacListString(
                    com.valvolia.utilskit.util.GsonUtils.toJson(
                        list
                    )
                )
                val count = group.elementCount
                if (count != null) {
                    group.setElementCount(count - 1)
                }
                GroupAttributeUtils.saveGroup(group)
            }
        }
    }

    /**
     * Fallback closer: the delay is two seconds per device, capped at ten. So 3 devices give 6000
     * ms, and 7 give 14000 ms clamped to 10000. The latch is local and is not counted down here,
     * so await returns when the delay elapses. The screen then finishes whether or not a queue
     * callback already finished it.
     */
    fun timeOver(deviceBleList: MutableList<SaraSystemBaseK9Device>, tag: String) {
        val countDownLatch = CountDownLatch(1)
        var delayTime = deviceBleList.size * 2 * 1000L
        if (delayTime > 10000) delayTime = 10000
        val finalDelayTime = delayTime
        // closes the screen once the timeout has elapsed
        launch(Dispatchers.IO) {
            countDownLatch.await(finalDelayTime, TimeUnit.MILLISECONDS)
            Log.d(TAG, "$tag await delayTime=$finalDelayTime")
            launch(Dispatchers.Main){
                dismissBaseLoadingDialog()
                finish()
            }
        }
    }

    /**
     * Arms timeOver, then builds one message per device with payload byte 1. RX gets rxShutDown. A
     * TX whose deviceType is TYPE_XTX gets XTX_SET_SHUTDOWN, and any other TX gets txSetShutDown.
     * Any other class gets command 0.
     */
    fun onShutdownBatch(deviceBleList: MutableList<SaraSystemBaseK9Device>) {
        timeOver(deviceBleList, "onShutdownBatch")
        val bleMessageList = mutableListOf<BleMessage>()
        deviceBleList.indices.forEach {
            val deviceBean = deviceBleList[it]
            val command: Int = when (deviceBean) {
                is SysMeshRxDevice -> {
                    RxMeshCommand.rxShutDown
                }

                is SysMeshTxDevice -> if (deviceBean.deviceType == SysContant.TYPE_XTX) TxMeshCommand.XTX_SET_SHUTDOWN else TxMeshCommand.txSetShutDown
                else -> 0
            }
            val message = BleMessageManager2.createUserMessage(
                deviceBean.deviceSerial, command, null, byteArrayOf(1)
            )
            bleMessageList.add(message)
        }

        showBaseLoadingDialog()
        Log.d(TAG, "onShutdownBatch list size:" + bleMessageList.size)
        // Both queue outcomes close the loading dialog and finish on the main dispatcher; the
        // failure callback also logs how many messages it received.
        BleMessageManager2.runMessageQueue(
            bleMessageList.toTypedArray(),
            object : BleMessageManager2.MessageQueueListener {
                override fun onExecuteSuccess() {
                    Log.d(TAG, "onShutdownBatch onExecuteSuccess")
                    launch(Dispatchers.Main) {
                        dismissBaseLoadingDialog()
                        finish()
                    }

                }

                override fun onExecuteField(messageArray: List<BleMessage>) {
                    Log.d(TAG, "onShutdownBatch onExecuteField size=" + messageArray.size)
                    launch(Dispatchers.Main) {
                        dismissBaseLoadingDialog()
                        finish()
                    }
                }
            })
    }

    /**
     * Has no body; onDeviceItemChanged still posts it to the main dispatcher on every item change.
     */
    private fun initDeviceUi() {

    }
}
