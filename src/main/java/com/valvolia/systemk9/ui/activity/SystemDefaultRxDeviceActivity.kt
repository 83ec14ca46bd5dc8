/*
 * Shows and manages the saved default presets of the currently selected RX mesh device, stored as
 * RxPresetParamDBUtils rows keyed by the device MAC. Presets are read on an IO coroutine, wrapped
 * for a DefaultRXTagAdapter and shown on the main thread, and the adapter's MANAGER and SELECT
 * control types decide what the title subtitle and the confirm button do. In MANAGER mode the
 * confirm button either saves the device's current channel settings as a new preset or writes the
 * selected preset to the device and sends the channel commands. In SELECT mode it deletes the
 * chosen presets. The activity listens for SaraSystemK9DeviceManager device updates and finishes
 * an apply when the device answers the preset code. The flags isSaveDefault and isApply, together
 * with currRxDevice, are the state these paths share.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean
import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.valvolia.systemk9.adapter.DefaultRXTagAdapter
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.valvolia.systemk9.bean.DefaultRXParamBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.databinding.ActivitySystemDeviceDefaultBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.dialog.K9DeviceDefaultMoreDialog
import com.mitedex.commonres.ui.dialog.K9DeviceDefaultReNameDialog
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import com.mitedex.commonres.utils.DigitUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as both the title-bar click target and the device-list listener; it registers itself in
 * setListener and unregisters in onDestroy.
 */
class SystemDefaultRxDeviceActivity : BaseDeviceManagerActivity(), ViewTitleBarClick,
    OnSaraSysDeviceListUpdateListener {

    val binding: ActivitySystemDeviceDefaultBinding by binding(com.valvolia.systemk9.R.layout.activity_system_device_default)

    /**
     * Assigned in initAdapter. onBack, onSubtitleClick and the confirm listener all read it, so
     * none of them may run before initView has called initAdapter.
     */
    lateinit var defaultAdapter: DefaultRXTagAdapter
    /**
     * Chooses what the MANAGER-mode confirm button does: false saves a new preset from the device,
     * true applies the selected preset. It turns true when a preset is selected or a save starts,
     * and false when the selection is cleared or the list becomes empty.
     */
    var isSaveDefault = false

    /**
     * Kept so the confirm callback can read the edited text from the dialog's binding.
     */
    var reNameDialog: K9DeviceDefaultReNameDialog? = null
    var tipDialog: K9DeviceDefaultMoreDialog? = null
    /**
     * Stays null when the manager's current device is not a SysMeshRxDevice; the load, save and
     * apply paths are then skipped by their ?.let blocks.
     */
    var currRxDevice: SysMeshRxDevice? = null

    /**
     * True from just before the preset commands are sent until the device answers the preset code;
     * onDeviceItemChanged finishes an apply only while it is set.
     */
    var isApply: Boolean = false
    /**
     * Preset being applied, kept so its values can be written to the device again when the success
     * reply arrives.
     */
    var mRxPresetParamBean: RxPresetParamBean? = null

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        super.initView()
        val currentDevice = SaraSystemK9DeviceManager.currentDevice
        if (null != currentDevice) {
            Log.d(TAG, "is SysMeshRxDevice = " + (currentDevice is SysMeshRxDevice))
            // Only an RX mesh device is kept; any other device type is just logged.
            if (currentDevice is SysMeshRxDevice) {
                currRxDevice = currentDevice
            }
        }
        binding.apply {
            //设置顶部
            viewTitle.setTitleBarEvent(this@SystemDefaultRxDeviceActivity)
            viewTitle.tvMainTitle.isVisible = true
            viewTitle.tvMainTitle.text = getString(R.string.common_default)
            viewTitle.tvSubtitle.text = getString(R.string.common_manager)
            viewTitle.tvSubtitle.isVisible = true
        }

        // initAdapter must run before setListener because the click listeners read the lateinit
        // defaultAdapter.
        initAdapter()
        setListener()

        binding.tvConfirm.text = getString(R.string.common_save_to_default)
        binding.tvConfirm.background = ContextCompat.getDrawable(
            this@SystemDefaultRxDeviceActivity,
            R.drawable.common_bg_orange_6b_23
        )
    }

    override fun startObserve() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in setListener.
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    /**
     * Back leaves SELECT mode instead of closing the screen, unless a save left the list empty;
     * from MANAGER mode it finishes.
     */
    override fun onBack() {
        if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
            // After a save with no rows left there is nothing to return to, so the screen closes.
            if (isSaveDefault && defaultAdapter.dataList.size == 0) {
                finish()
                return
            }

            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_manager)
            // Restores the MANAGER-mode button: with a preset still selected it applies, otherwise
            // it saves, and after a save it stays disabled with the alternate background.
            if (defaultAdapter.getSelectManagerCount() > 0) {
                binding.tvConfirm.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.common_bg_orange_6b_23
                )
                binding.tvConfirm.text = getString(R.string.common_apply)
            } else {
                binding.tvConfirm.text = getString(R.string.common_save_to_default)
                if (isSaveDefault) {
                    binding.tvConfirm.isEnabled = false
                    binding.tvConfirm.background =
                        ContextCompat.getDrawable(this, R.drawable.common_bg_orange_78_23)
                } else {
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.background =
                        ContextCompat.getDrawable(this, R.drawable.common_bg_orange_6b_23)
                }

            }
        } else {
            finish()
        }
    }

    /**
     * In SELECT mode the subtitle toggles between selecting all and clearing; in MANAGER mode it
     * enters SELECT mode. Either way the confirm button then shows the delete label with the
     * selected count, for example three selected rows give the delete text followed by (3).
     */
    override fun onSubtitleClick() {
        if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
            // checkClickFreStatus is inherited; when it returns true the tap is dropped before
            // anything changes.
            if (checkClickFreStatus()) return

            // With every row selected the tap clears the selection; any smaller count selects all.
            if (defaultAdapter.getSelectDevice().size == defaultAdapter.dataList.size) {
                defaultAdapter.clearSelect()
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            } else {
                defaultAdapter.selectAllDevice()
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
            }
        } else {
            // Entering SELECT mode re-enables the button, which may have been disabled after a
            // save.
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.SELECT)
            binding.tvConfirm.isEnabled = true
        }
        binding.tvConfirm.background =
            ContextCompat.getDrawable(this, R.drawable.common_bg_orange_6b_23)
        val selectDeviceCount = defaultAdapter.getSelectDeviceCount()
        if (selectDeviceCount > 0) {
            binding.tvConfirm.text =
                getString(R.string.common_delete) + "(" + selectDeviceCount + ")"
        } else {
            binding.tvConfirm.text = getString(R.string.common_delete)
        }
    }

    private fun initAdapter() {
        defaultAdapter = DefaultRXTagAdapter()
        val manager = LinearLayoutManager(this)
        binding.rvDefaultList.layoutManager = manager
        binding.rvDefaultList.adapter = defaultAdapter

        // The adapter reports selection changes through this Event; each callback first checks the
        // control type so it only updates the buttons for the mode it belongs to.
        defaultAdapter.event = object :
            DefaultCommonTagAdapter.Event {
            override fun onManagerSingle(
                defaultParamBean: DefaultCommonParamBean,
                position: Int,
                isSelect: Boolean
            ) {
                //切换到选择状态时的切换
                if (defaultAdapter.gainControlType() != DefaultCommonTagAdapter.ControlType.MANAGER) {
                    return
                }
                // Selecting a preset turns the confirm button into apply; deselecting returns it
                // to save.
                if (isSelect) {
                    isSaveDefault = true
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.text = getString(R.string.common_apply)
                    binding.tvConfirm.background = ContextCompat.getDrawable(
                        this@SystemDefaultRxDeviceActivity,
                        R.drawable.common_bg_orange_6b_23
                    )
                } else {
                    isSaveDefault = false
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.text = getString(R.string.common_save_to_default)
                    binding.tvConfirm.background = ContextCompat.getDrawable(
                        this@SystemDefaultRxDeviceActivity,
                        R.drawable.common_bg_orange_6b_23
                    )
                }
            }

            // The subtitle offers cancel only when every row is selected; with 2 of 5 selected it
            // shows select all and the button reads delete (2).
            override fun onSelectAll(list: List<Any?>) {
                //全选切换按钮状态改变
                if (defaultAdapter.gainControlType() != DefaultCommonTagAdapter.ControlType.SELECT) {
                    return
                }
                val selectDeviceCount = defaultAdapter.getSelectDeviceCount()
                binding.tvConfirm.isEnabled = true
                if (selectDeviceCount > 0) {
                    binding.tvConfirm.text =
                        getString(R.string.common_delete) + "(" + selectDeviceCount + ")"
                    if (selectDeviceCount == defaultAdapter.dataList.size) {
                        binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
                    } else {
                        binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
                    }
                } else {
                    binding.tvConfirm.text = getString(R.string.common_delete)
                    binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
                }
                binding.tvConfirm.background =
                    ContextCompat.getDrawable(this@SystemDefaultRxDeviceActivity, R.drawable.common_bg_orange_6b_23)

            }

            override fun onManagerMore(
                bean: DefaultCommonParamBean,
                position: Int
            ) {
                //处理管理状态下的更多功能
                showMoreControlDialog(bean, position)
            }
        }

        // The device's presets are queried off the main thread and added to the adapter on
        // Dispatchers.Main; nothing is posted when the query returns null or an empty list.
        launch(Dispatchers.IO) {
            currRxDevice?.let {

                val paramList =
                    RxPresetParamDBUtils.queryAllRxPresetParamsByMac(it.mac)
                Log.e("Marlow", "initView list: ${GsonUtils.toJson(paramList)}")
                if (null != paramList && paramList.size > 0) {
                    launch(Dispatchers.Main) {
                        addPresetsToAdapter(paramList)
                    }

                }
            }
        }

    }

    /**
     * Opens the bottom dialog offering rename and delete for one preset; MoreControlDialogEvent
     * receives the dialog, this activity, the bean and its position to act on the choice.
     */
    fun showMoreControlDialog(
        bean: DefaultCommonParamBean,
        position: Int
    ) {
        val dialog = SystemBaseBottomEditDialog(this, false, true)
        dialog.show()
        dialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
        dialog.setLeftTextAndIcon(getString(R.string.common_re_name), R.drawable.ic_group_rename2)
        dialog.setRightTextAndIcon(getString(R.string.common_delete), R.drawable.ic_delete_group2)
        dialog.operateEvent = MoreControlDialogEvent(dialog, this, bean, position)
    }

    /**
     * Does nothing when the row has no preset bean. The dialog is prefilled with the current name,
     * or left empty when the preset has none.
     */
    fun showReNameDialog(
        bean: DefaultCommonParamBean,
        position: Int
    ) {
        val presetParamBean = bean.basePresetParamBean
        if (null != presetParamBean) {
            var deviceName = ""
            if (!TextUtils.isEmpty(presetParamBean.name)) {
                deviceName += presetParamBean.name
            }
            reNameDialog = K9DeviceDefaultReNameDialog(
                this@SystemDefaultRxDeviceActivity,
                getString(R.string.common_re_name),
                getString(R.string.common_preset_dialog_content),
                deviceName,
                getString(R.string.common_cancel),
                getString(R.string.common_confirm_ok2)
            )
            reNameDialog?.event = object : K9DeviceDefaultReNameDialog.Event {
                override fun onConfirm(view: View) {
                    val nameEt = reNameDialog?.binding?.tvDeviceEtName
                    if (null != nameEt) {
                        val etName = nameEt.text.toString()
                        // An empty entry or an unchanged name is ignored, so no rename task runs.
                        if (!TextUtils.isEmpty(etName)) {
                            val basePresetParamBean = bean.basePresetParamBean
                            if (null != basePresetParamBean) {
                                if (basePresetParamBean.name != etName) {
                                    // The in-memory bean is renamed before the IO work starts, so
                                    // the list already holds the new name.
                                    basePresetParamBean.name = etName
                                    // Only RX preset beans go to RenamePresetTask, which is
                                    // invoked with the IO coroutine scope and the row position.
                                    if (basePresetParamBean is RxPresetParamBean) {
                                        launch(Dispatchers.IO) {
                                            RenamePresetTask(basePresetParamBean, this@SystemDefaultRxDeviceActivity, etName, position)(this)
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                override fun onCancel(view: View) {
                }
            }
            reNameDialog?.show()
        }
    }

    fun setListener() {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        binding.apply {
            // The one button has three jobs: in SELECT mode it deletes the selected presets; in
            // MANAGER mode it saves a new preset while isSaveDefault is false and applies the
            // selected preset while it is true.
            tvConfirm.setOnClickListener {

                val count = defaultAdapter.getSelectDeviceCount()
                if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
                    Log.e(TAG, "setListener count: $count")
                    if (count > 0) {
                        val selectDevice = defaultAdapter.getSelectDevice()
                        // When every row is selected, all rows for the MAC are removed in one call
                        // instead of one by one.
                        if (selectDevice.size == defaultAdapter.dataList.size) {
                            //全选删除
                            launch(Dispatchers.IO) {
                                clearDefaultPresets(this)
                            }
                        } else {
                            // Each selected preset is deleted in its own coroutine.
                            selectDevice.forEach { selectBean ->
                                launch(Dispatchers.IO) {
                                    deleteDefaultPreset(this, selectBean)
                                }
                            }
                        }
                    }
                    // SELECT mode never falls through to the save or apply branches.
                    return@setOnClickListener
                }

                if (!isSaveDefault) {

                    //新增保存预设
                    currRxDevice?.let { currentRxDevice ->
                        Log.e(
                            TAG,
                            "insertRxPresetParamBean currentDevice: ${GsonUtils.toJson(currentRxDevice)}"
                        )
                        // The flag is set before the IO work so a second tap during the save does
                        // not start another insert.
                        isSaveDefault = true
                        showBaseLoadingDialog()
                        launch(Dispatchers.IO) {
                            createDefaultPreset(this, currentRxDevice, defaultAdapter.dataList.size)
                        }
                    }
                } else {
                    // Apply needs a selected preset whose four input fields are all set; otherwise
                    // the tap does nothing.
                    if (count > 0) {
                        val managerData = defaultAdapter.getManagerData()
                        val bean = managerData.rxPresetParamBean
                        if (null != bean) {
                            val tx1Gain = bean.tx1InputModel
                            val tx1GainValue = bean.tx1InputGain
                            val tx2Gain = bean.tx2InputModel
                            val tx2GainValue = bean.tx2InputGain

                            if (null != tx1Gain && null != tx1GainValue && null != tx2Gain && null != tx2GainValue) {
                                currRxDevice?.let {

                                    mRxPresetParamBean = bean

                                    // A preset gain maps to a channel gain by adding 20, capped at
                                    // 30: a stored 5 gives 25 and a stored 12 gives 30.
                                    // createDefaultPreset stores the reverse, channel gain minus
                                    // 20.
                                    val tx1Value = if (tx1GainValue + 20 > 30) {
                                        30
                                    } else {
                                        tx1GainValue + 20
                                    }
                                    var tx2Value = if (tx2GainValue + 20 > 30) {
                                        30
                                    } else {
                                        tx2GainValue + 20
                                    }
                                    // commands and values are matched by index, so the fourth
                                    // command and the fourth value must change together.
                                    val commands = arrayListOf<Int>(
                                        RxMeshCommand.channel1OutModel,
                                        RxMeshCommand.channel1Gain,
                                        RxMeshCommand.channel2OutModel,
                                        RxMeshCommand.channel2Gain,
                                    )

                                    it.channel1OutModel = tx1Gain
                                    it.channel2OutModel = tx2Gain
                                    it.channel1Gain = tx1Value
                                    // When channel 2's model is 2, the fourth entry carries the
                                    // listener volume instead of the gain; the preset holds that
                                    // volume plus one, so a stored 6 sends 5.
                                    if (tx2Gain == 2) {
                                        commands[3] = RxMeshCommand.rxChannel2ListenerVol
                                        tx2Value = tx2GainValue - 1
                                        it.channel2ListenerVol = 
                                            tx2Value
                                        
                                    } else {
                                        it.channel2Gain = tx2Value
                                    }


                                    val values = arrayListOf<ByteArray>(
                                        byteArrayOf(tx1Gain.toByte()),
                                        byteArrayOf(tx1Value.toByte()),
                                        byteArrayOf(tx2Gain.toByte()),
                                        byteArrayOf(tx2Value.toByte())
                                    )

                                    // contains and indexOf use the device's equals; the matching
                                    // slot is set to this same object, and updateSingleDevice is
                                    // called with the preset code and an empty payload.
                                    if (SaraSystemK9DeviceManager.systemDeviceList
                                            .contains(it)
                                    ) {

                                        val indexOf =
                                            SaraSystemK9DeviceManager.systemDeviceList
                                                .indexOf(
                                                    it
                                                )
                                        SaraSystemK9DeviceManager.systemDeviceList
                                            .set(indexOf, it)
                                        SaraSystemK9DeviceManager.updateSingleDevice(
                                            it,
                                            SysContant.TYPE_RX,
                                            RxMeshCommand.rxPreset,
                                            byteArrayOf()
                                        )
                                    }
                                    // The loading dialog stays up until onDeviceItemChanged
                                    // handles the preset reply.
                                    showBaseLoadingDialog()
                                    launch(Dispatchers.IO) {
                                        // isApply is set before SendPresetMessagesTask runs, so a
                                        // reply to these messages finds the flag already set.
                                        isApply = true
                                        SendPresetMessagesTask(this@SystemDefaultRxDeviceActivity, it, commands, values)(this)

                                    }
                                }
                            }
                        }
                    }


                }

            }
        }
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {

    }

    /**
     * Only the preset code matters here. A first byte of 0 finishes a pending apply, a first byte
     * of 1 clears it, and an empty array or any other code is ignored. The reported device appears
     * only in the logs; values are written to currRxDevice.
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        Log.e(
            TAG,
            "onDeviceItemChanged device= ${device.deviceAliasName},device= ${device.address},pid= ${device.pid},type= $type,code= $code"
        )

        Log.e(
            TAG,
            "onDeviceItemChanged dataArray= ${GsonUtils.toJson(dataArray)}"
        )

        if (code == RxMeshCommand.rxPreset && dataArray.isNotEmpty() && dataArray[0].toInt() == 0) {
            if (isApply) {
                launch(Dispatchers.Main) {

                    currRxDevice?.let {
                        // The confirm handler's gain mapping is applied again, so currRxDevice
                        // matches the preset when the manager is updated with the reply bytes.
                        mRxPresetParamBean?.apply {
                            tx1InputGain?.let { value ->
                                it.channel1Gain = if (value + 20 > 30) 30 else value + 20
                            }
                            tx2InputGain?.let { value ->
                                if (tx2InputModel == 2) {
                                    it.channel2ListenerVol = value - 1
                                } else {
                                    it.channel2Gain = if (value + 20 > 30) 30 else value + 20
                                }
                            }
                            tx1InputModel?.let { value ->
                                it.channel1OutModel = value
                            }
                            tx2InputModel?.let { value ->
                                it.channel2OutModel = value
                            }

                            this@SystemDefaultRxDeviceActivity.isApply = false
                            SaraSystemK9DeviceManager.updateSingleDevice(
                                it,
                                SysContant.TYPE_RX,
                                RxMeshCommand.rxPreset,
                                dataArray
                            )
                        }
                    }

                    // Called even when currRxDevice or mRxPresetParamBean is null, so a successful
                    // reply always reaches the dialog dismissal.
                    dismissBaseLoadingDialog()

                }


            }


        } else if (code == RxMeshCommand.rxPreset && dataArray.isNotEmpty() && dataArray[0].toInt() == 1) {

            //应用失败
            isApply = false
            launch(Dispatchers.Main) {
                dismissBaseLoadingDialog()
            }
        }
    }


    /**
     * Wraps each preset in a DefaultRXParamBean and appends the rows in reverse of the bean's
     * natural order; unlike showPresetList it does not clear existing rows first.
     */
    private suspend fun addPresetsToAdapter(presets: List<RxPresetParamBean>) {
        val beans = presets.map { preset -> DefaultRXParamBean().apply { rxPresetParamBean = preset } }.toMutableList()
        if (beans.isEmpty()) return
        // sort uses DefaultRXParamBean's own comparison, and reverse flips that order.
        beans.sort()
        beans.reverse()
        defaultAdapter.dataList.addAll(beans)
        defaultAdapter.notifyDataSetChanged()
    }

    /**
     * Empties the list and returns the screen to its starting MANAGER state with the save label.
     */
    private suspend fun resetToManagerMode() {
        defaultAdapter.clear()
        defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
        isSaveDefault = false
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_manager)
        binding.tvConfirm.text = getString(R.string.common_save_to_default)
    }

    /**
     * Deletes every preset row for the device's MAC, then resets the UI on the main thread; the
     * reset still runs when currRxDevice is null.
     */
    private suspend fun clearDefaultPresets(scope: CoroutineScope) {
        currRxDevice?.let { RxPresetParamDBUtils.deleteRxPresetParamBeanByMAC(it.mac) }
        scope.launch(Dispatchers.Main) {
            resetToManagerMode()
        }
    }

    /**
     * A row without a preset id is skipped. The UI is updated only when exactly one row was
     * deleted, and each delete is followed by a 100 ms pause.
     */
    private suspend fun deleteDefaultPreset(scope: CoroutineScope, data: DefaultCommonParamBean) {
        val presetId = data.basePresetParamBean?.id ?: return
        val rowId = RxPresetParamDBUtils.deleteRxPresetParamBeanById(presetId)
        Log.e(TAG, "setListener rowId: $rowId")
        if (rowId == 1) {
            scope.launch(Dispatchers.Main) {
                afterPresetDeleted(presetId)
            }
        }
        delay(100)
    }

    /**
     * Removing the last row returns to MANAGER mode with the save label; otherwise the button
     * falls back to the plain delete label without a count.
     */
    private suspend fun afterPresetDeleted(presetId: Int) {
        defaultAdapter.deleteCurrentSelect(presetId)
        if (defaultAdapter.dataList.isEmpty()) {
            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
            isSaveDefault = false
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_manager)
            binding.tvConfirm.text = getString(R.string.common_save_to_default)
        } else {
            binding.tvConfirm.text = getString(R.string.common_delete)
        }
    }

    /**
     * Replaces the list with a fresh query after a save, sorted like addPresetsToAdapter, and
     * disables the confirm button with the alternate background until a preset is selected.
     */
    private suspend fun showPresetList(presets: List<RxPresetParamBean>) {
        val beans = presets.map { preset -> DefaultRXParamBean().apply { rxPresetParamBean = preset } }.toMutableList()
        if (beans.isEmpty()) return
        beans.sort()
        beans.reverse()
        if (defaultAdapter.dataList.isNotEmpty()) {
            defaultAdapter.dataList.clear()
        }
        defaultAdapter.dataList.addAll(beans)
        defaultAdapter.notifyDataSetChanged()
        binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_78_23)
        binding.tvConfirm.text = getString(R.string.common_save_to_default)
        binding.tvConfirm.isEnabled = false
    }

    /**
     * Builds a preset from the device's current channel settings, inserts it, reloads the device's
     * presets and shows them on the main thread. A 100 ms wait sits between the insert and the
     * query, and a 200 ms wait comes before the loading dialog closes.
     */
    private suspend fun createDefaultPreset(
        scope: CoroutineScope,
        currentDevice: SysMeshRxDevice,
        count: Int,
    ) {
        // The next free number from getPresetId becomes part of the name; for example 3 gives the
        // default label followed by 03.
        val i = getPresetId(currentDevice)
        val defaultRxBean = DefaultRXParamBean()
        val presetBean = RxPresetParamBean()

        // Pad the preset number with a leading zero while the number is below ten
        presetBean.name = getString(R.string.common_default) + " " + if (i < 10) {
            "0$i"
        } else {
            "$i"
        }
        presetBean.tx1InputModel = currentDevice.channel1OutModel
        // Stored gains are channel gains minus 20, so a channel gain of 25 is stored as 5 and
        // applies back as 25.
        presetBean.tx1InputGain = currentDevice.channel1Gain - 20
        presetBean.tx2InputModel = currentDevice.channel2OutModel
        // For channel 2 model 2, the listener volume plus one is stored instead: a volume of 4 is
        // stored as 5.
        if (currentDevice.channel2OutModel == 2) {
            presetBean.tx2InputGain =
                currentDevice.channel2ListenerVol + 1
        } else {
            presetBean.tx2InputGain = currentDevice.channel2Gain - 20
        }
        presetBean.mac = currentDevice.mac
        defaultRxBean.rxPresetParamBean = presetBean

        Log.e("Quill", "insertRxPresetParamBean rxPresetParamBean: ${GsonUtils.toJson(presetBean)}")
        RxPresetParamDBUtils.insertRxPresetParamBean(presetBean)
        delay(100)
        val list = RxPresetParamDBUtils.queryAllRxPresetParamsByMac(currentDevice.mac)
        Log.e(TAG, "initView list: ${GsonUtils.toJson(list)}")
        if (list != null && list.size > 0) {
            scope.launch(Dispatchers.Main) {
                showPresetList(list)
            }
        }
        delay(200)
        dismissBaseLoadingDialog()
    }

    /**
     * 获取下一个可用的PresetId
     * [device] 设备
     */
   private fun getPresetId(device: SysMeshRxDevice):Int {
        val paramList = RxPresetParamDBUtils.queryAllRxPresetParamsByMac(device.mac)
        val listId = ArrayList<Int>()
        paramList.forEach {
            val value = DigitUtils.getIntNumberFromString(it.name) ?: 0
            // Each number is kept once, so two names holding 2 do not create a false gap.
            if (!listId.contains(value)) {
                listId.add(value)
            }
        }
        listId.sort()
        var index = -1

        // When the smallest number is above 1, the number 1 is still free.
        if (listId.size == 0 || listId[0] > 1) {
            return 1;
        }


        // index marks the last value before the first gap.
        for (i in 0 until listId.size - 1) {
            if (listId[i + 1] - listId[i] != 1) {
                index = i;
                break;
            }
        }

        // With no gap, the number after the largest is returned.
        if (index == -1) {
            index = listId.size - 1;
        }

        return listId[index] + 1
    }

}
