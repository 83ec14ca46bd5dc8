/*
 * Shows the time-code presets stored for the current TC mesh device and lets the user save, apply,
 * rename and delete them. The list adapter has two modes. In MANAGER mode one preset can be picked
 * and applied; in SELECT mode several can be marked for deletion. The subtitle and the confirm
 * button are relabelled on each mode or selection change to match. Presets are read from and
 * written to TcPresetParamDBUtils on Dispatchers.IO, and screen updates go back to
 * Dispatchers.Main. The isSaveDefault flag is shared by the adapter callbacks, the confirm button
 * and the delete path, and it decides whether confirm creates a new preset or applies the picked
 * one.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.valvolia.systemk9.adapter.DefaultTCTagAdapter
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.databinding.ActivitySystemDeviceDefaultBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TcMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.dialog.K9DeviceDefaultMoreDialog
import com.mitedex.commonres.ui.dialog.K9DeviceDefaultReNameDialog
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import com.mitedex.commonres.utils.DigitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself as a device-list listener in setListener and unregisters in onDestroy. Every
 * coroutine below is started through the activity's own launch, with an explicit dispatcher
 * wherever the thread matters.
 */
class SystemDefaultTcDeviceDefaultActivity : BaseDeviceManagerActivity(),
    ViewTitleBarClick,
    OnSaraSysDeviceListUpdateListener {
    override fun create(savedInstanceState: Bundle?) {
        intent?.getBundleExtra("bundle")
    }

    val binding: ActivitySystemDeviceDefaultBinding by binding(com.valvolia.systemk9.R.layout.activity_system_device_default)
    /**
     * Set in initView only when the manager's current device is a SysMeshTcDevice. While it stays
     * null, no presets are loaded, nothing is created and the apply path does nothing.
     */
    var currTcDevice: SysMeshTcDevice? = null
    /**
     * Created in initAdapter, which initView calls before setListener, so onBack, onSubtitleClick
     * and the confirm listener can rely on it being initialised.
     */
    lateinit var defaultAdapter: DefaultTCTagAdapter
    /**
     * True while a preset is picked in MANAGER mode, or right after the current settings were
     * saved as a default. False after a deselect or a delete. On confirm, false means save the
     * current settings as a new preset and true means apply the picked preset.
     */
    var isSaveDefault = false
    private var isApply = false

    override fun initView() {
        super.initView()
        // Any other device type leaves currTcDevice null; the log line only records which case
        // occurred.
        val currentDevice = SaraSystemK9DeviceManager.currentDevice
        currentDevice?.apply {
            Log.d(TAG, "is SysMeshTcDevice = ${currentDevice is SysMeshTcDevice}")
            if (currentDevice is SysMeshTcDevice) {
                currTcDevice = currentDevice
            }
        }
        binding.viewTitle.setTitleBarEvent(this)
        binding.viewTitle.tvMainTitle.isVisible = true
        binding.viewTitle.tvMainTitle.text =
            getString(com.mitedex.commonres.R.string.common_default)
        binding.viewTitle.tvSubtitle.text =
            getString(com.mitedex.commonres.R.string.common_manager)
        binding.viewTitle.tvSubtitle.isVisible = true
        // initAdapter has to run before setListener because the click listener reads
        // defaultAdapter.
        initAdapter()
        setListener()
        binding.tvConfirm.text =
            getString(com.mitedex.commonres.R.string.common_save_to_default)
        binding.tvConfirm.background =
            ContextCompat.getDrawable(
                this,
                com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
            )
    }

    /**
     * Loading happens in initAdapter, so initData and startObserve have no work.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    /**
     * Device updates arrive through the listener registered in setListener, but this screen does
     * not act on them; the same holds for onDeviceListChanged.
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray,
    ) {
    }

    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in setListener.
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    /**
     * In SELECT mode, back returns to MANAGER mode instead of closing the screen. The exception is
     * when a default was saved and the list is now empty; then the activity finishes. Outside
     * SELECT mode, back finishes.
     */
    override fun onBack() {
        if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
            if (isSaveDefault && defaultAdapter.dataList.size == 0) {
                finish()
                return
            }
            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
            binding.viewTitle.tvSubtitle.text =
                getString(com.mitedex.commonres.R.string.common_manager)
            // Restores the MANAGER confirm button. It reads "apply" when a preset is still picked.
            // Otherwise it reads "save to default", disabled with the common_bg_orange_78_23
            // background while isSaveDefault is set, and enabled otherwise.
            if (defaultAdapter.getSelectManagerCount() > 0) {
                binding.tvConfirm.background =
                    ContextCompat.getDrawable(
                        this,
                        com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                    )
                binding.tvConfirm.text =
                    getString(com.mitedex.commonres.R.string.common_apply)
            } else {
                binding.tvConfirm.text =
                    getString(com.mitedex.commonres.R.string.common_save_to_default)
                if (isSaveDefault) {
                    binding.tvConfirm.setEnabled(false)
                    binding.tvConfirm.background =
                        ContextCompat.getDrawable(
                            this,
                            com.mitedex.commonres.R.drawable.common_bg_orange_78_23
                        )
                } else {
                    binding.tvConfirm.setEnabled(true)
                    binding.tvConfirm.background =
                        ContextCompat.getDrawable(
                            this,
                            com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                        )
                }
            }
        } else {
            finish()
        }
    }

    /**
     * The subtitle works as a toggle. From MANAGER it enters SELECT mode; in SELECT mode it flips
     * between selecting every row and clearing them all.
     */
    override fun onSubtitleClick() {
        if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
            // checkClickFreStatus comes from the base activity; a true result drops this click
            // before any state changes.
            if (checkClickFreStatus()) {
                return
            }
            // Comparing sizes picks the toggle direction: with 5 rows and 5 selected it clears,
            // and with 3 of 5 selected it selects all.
            if (defaultAdapter.getSelectDevice().size == defaultAdapter.dataList.size) {
                defaultAdapter.clearSelect()
                binding.viewTitle.tvSubtitle.text =
                    getString(com.mitedex.commonres.R.string.common_select_all)
            } else {
                defaultAdapter.selectAllDevice()
                binding.viewTitle.tvSubtitle.text =
                    getString(com.mitedex.commonres.R.string.common_cancel)
            }
        } else {
            binding.viewTitle.tvSubtitle.text =
                getString(com.mitedex.commonres.R.string.common_select_all)
            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.SELECT)
            // Entering SELECT mode re-enables confirm, which onBack may have disabled.
            binding.tvConfirm.isEnabled = true
        }
        binding.tvConfirm.background =
            ContextCompat.getDrawable(
                this,
                com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
            )
        // Whichever branch ran, confirm becomes a delete button. With 2 rows selected, its text is
        // the delete label followed by "(2)".
        val selectDeviceCount = defaultAdapter.getSelectDeviceCount()
        if (selectDeviceCount > 0) {
            binding.tvConfirm.text =
                getString(com.mitedex.commonres.R.string.common_delete) + "(" + selectDeviceCount + ")"
        } else {
            binding.tvConfirm.text =
                getString(com.mitedex.commonres.R.string.common_delete)
        }
    }

    private fun initAdapter() {
        defaultAdapter = DefaultTCTagAdapter(3)
        val layoutManager = LinearLayoutManager(this)
        binding.rvDefaultList.setLayoutManager(layoutManager)
        binding.rvDefaultList.setAdapter(defaultAdapter)
        defaultAdapter.event = object : DefaultCommonTagAdapter.Event {
            // Picking or unpicking a row only matters in MANAGER mode. It toggles isSaveDefault
            // and switches confirm between "apply" and "save to default", both enabled.
            override fun onManagerSingle(
                defaultParamBean: DefaultCommonParamBean,
                position: Int,
                isSelect: Boolean,
            ) {
                if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.MANAGER) {
                    if (isSelect) {
                        isSaveDefault = true
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.text =
                            getString(com.mitedex.commonres.R.string.common_apply)
                        binding.tvConfirm.background =
                            ContextCompat.getDrawable(
                                this@SystemDefaultTcDeviceDefaultActivity,
                                com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                            )
                    } else {
                        isSaveDefault = false
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.text =
                            getString(com.mitedex.commonres.R.string.common_save_to_default)
                        binding.tvConfirm.background =
                            ContextCompat.getDrawable(
                                this@SystemDefaultTcDeviceDefaultActivity,
                                com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                            )
                    }
                }
            }

            // Keeps the delete count on confirm and the subtitle label in step with the adapter's
            // selection in SELECT mode. The subtitle shows "cancel" only when every row is
            // selected.
            override fun onSelectAll(list: List<Any?>) {
                val gainControlType = defaultAdapter.gainControlType()
                val selectDeviceCount = defaultAdapter.getSelectDeviceCount()
                if (gainControlType == DefaultCommonTagAdapter.ControlType.SELECT) {
                    binding.tvConfirm.setEnabled(true)
                    if (selectDeviceCount > 0) {
                        binding.tvConfirm.text =
                            getString(com.mitedex.commonres.R.string.common_delete) + "(" + selectDeviceCount + ")"
                        if (selectDeviceCount == defaultAdapter.dataList.size) {
                            binding.viewTitle.tvSubtitle.text =
                                getString(com.mitedex.commonres.R.string.common_cancel)
                        } else {
                            binding.viewTitle.tvSubtitle.text =
                                getString(com.mitedex.commonres.R.string.common_select_all)
                        }
                    } else {
                        binding.tvConfirm.text =
                            getString(com.mitedex.commonres.R.string.common_delete)
                        binding.viewTitle.tvSubtitle.text =
                            getString(com.mitedex.commonres.R.string.common_select_all)
                    }
                    binding.tvConfirm.background =
                        ContextCompat.getDrawable(
                            this@SystemDefaultTcDeviceDefaultActivity,
                            com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                        )
                }
            }

            override fun onManagerMore(bean: DefaultCommonParamBean, position: Int) {
                showMoreControlDialog(bean, position)
            }
        }
        // The query by device MAC runs on IO. Only a non-empty result is handed to
        // LoadDefaultListTask, which is run on Main.
        launch(Dispatchers.IO) {
            currTcDevice?.apply {
                val list = TcPresetParamDBUtils.queryAllTcPresetParamsByMac(mac)
                Log.e(TAG, "initView list: " + list.size)
                list?.apply {
                    if (size > 0) {
                        launch(Dispatchers.Main) {
                            LoadDefaultListTask(list, this@SystemDefaultTcDeviceDefaultActivity).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the last dialog built by showMoreControlDialog2 and is exposed through the accessor
     * pair below.
     */
    private var tipDialog: K9DeviceDefaultMoreDialog? = null

    fun getTipDialog(): K9DeviceDefaultMoreDialog? {
        return tipDialog
    }

    fun setTipDialog(tipDialog: K9DeviceDefaultMoreDialog?) {
        this.tipDialog = tipDialog
    }

    /**
     * Builds a more-actions dialog for one row. Its cancel callback hands the preset to
     * cancelDeleteGroup on IO, and its confirm callback opens the rename dialog for the same row.
     */
    fun showMoreControlDialog2(bean: DefaultCommonParamBean, position: Int) {
        tipDialog = K9DeviceDefaultMoreDialog(
            this, "", "",
            getString(com.mitedex.commonres.R.string.common_delete),
            getString(com.mitedex.commonres.R.string.common_re_name)
        )
        tipDialog?.event = object : K9DeviceDefaultMoreDialog.Event {
            override fun onCancel(view: View) {
                launch(Dispatchers.IO) {
                    cancelDeleteGroup(bean, this@SystemDefaultTcDeviceDefaultActivity)
                }
            }

            override fun onConfirm(view: View) {
                showReNameDialog(bean, position)
            }
        }
        tipDialog?.show()
    }

    /**
     * Opens a bottom sheet with rename on the left and delete on the right. Its clicks go to
     * MoreControlOperateEvent, which closes the sheet before acting.
     */
    fun showMoreControlDialog(bean: DefaultCommonParamBean, position: Int) {//对于每一个TAG的更多操作
        var dialog = SystemBaseBottomEditDialog(this, false, true)
        dialog.show()
        dialog.setParentBackRound(com.mitedex.commonres.R.drawable.common_bg_gray_31_10)
        dialog.setLeftTextAndIcon(
            getString(com.mitedex.commonres.R.string.common_re_name),
            com.mitedex.commonres.R.drawable.ic_group_rename2
        )
        dialog.setRightTextAndIcon(
            getString(com.mitedex.commonres.R.string.common_delete),
            com.mitedex.commonres.R.drawable.ic_delete_group2
        )
        dialog.operateEvent = 
            MoreControlOperateEvent(
                dialog,
                this,
                bean,
                position
            )
        
    }

    /**
     * Keeps the current rename dialog so its confirm callback can read the typed name through
     * reNameDialog.binding.
     */
    private var reNameDialog: K9DeviceDefaultReNameDialog? = null

    fun getReNameDialog(): K9DeviceDefaultReNameDialog? {
        return reNameDialog
    }

    fun setReNameDialog(reNameDialog: K9DeviceDefaultReNameDialog?) {
        this.reNameDialog = reNameDialog
    }

    /**
     * Does nothing when the row has no basePresetParamBean. Otherwise the field is prefilled with
     * the current name, or left empty when there is none.
     */
    fun showReNameDialog(bean: DefaultCommonParamBean, position: Int) {
        bean.basePresetParamBean?.apply {
            val title = getString(com.mitedex.commonres.R.string.common_re_name)
            val description = getString(com.mitedex.commonres.R.string.common_preset_dialog_content)
            var defaultText = ""
            if (!TextUtils.isEmpty(name)) {
                defaultText += name
            }
            val cancel = getString(com.mitedex.commonres.R.string.common_cancel)
            val confirm = getString(com.mitedex.commonres.R.string.common_confirm_ok2)

            reNameDialog = K9DeviceDefaultReNameDialog(
                this@SystemDefaultTcDeviceDefaultActivity, title, description, defaultText,
                cancel, confirm
            )
            reNameDialog?.event = object : K9DeviceDefaultReNameDialog.Event {
                override fun onCancel(view: View) {
                }

                override fun onConfirm(view: View) {
                    reNameDialog?.binding?.apply {
                        tvDeviceEtName.let { editText ->
                            val newName: String = editText.text.toString()
                            // An empty entry returns from onConfirm without changing anything.
                            if (TextUtils.isEmpty(newName)) {
                                return
                            }
                            // An unchanged name causes no work. A new name is first written onto
                            // the bean in memory, and renameTcPreset is launched only when the
                            // bean is a TcPresetParamBean.
                            if (bean.basePresetParamBean != null
                                && bean.basePresetParamBean!!.name != newName
                            ) {
                                bean.basePresetParamBean!!.name = newName
                                if (bean.basePresetParamBean is TcPresetParamBean) {
                                    val tcPresetParamBean = bean.basePresetParamBean as TcPresetParamBean
                                    launch {
                                        renameTcPreset(tcPresetParamBean, this@SystemDefaultTcDeviceDefaultActivity, newName, position)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            reNameDialog?.show()
        }
    }

    /**
     * Registers the device-list listener and wires the confirm button, whose action depends on the
     * adapter mode and on isSaveDefault.
     */
    fun setListener() {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        binding.tvConfirm.setOnClickListener(View.OnClickListener {
            val gainControlType = defaultAdapter.gainControlType()
            val selectDeviceCount = defaultAdapter.getSelectDeviceCount()
            if (gainControlType == DefaultCommonTagAdapter.ControlType.SELECT) {
                Log.e(TAG, "setListener count: " + selectDeviceCount)
                // In SELECT mode each marked preset gets its own DeletePresetTask on IO. When
                // every row is marked, DeleteAllPresetsTask is started as well. With nothing
                // marked, the click does nothing.
                if (selectDeviceCount > 0) {
                    val selectDevice = defaultAdapter.getSelectDevice()
                    if (selectDevice.size == defaultAdapter.dataList.size) {
                        launch(Dispatchers.IO) {
                            DeleteAllPresetsTask(this@SystemDefaultTcDeviceDefaultActivity).run(this)
                        }
                    }
                    for (bean in selectDevice) {
                        launch(Dispatchers.IO) {
                            DeletePresetTask(bean, this@SystemDefaultTcDeviceDefaultActivity).run(this)
                        }
                    }
                }
            } else {
                // Save path. isSaveDefault is set before the background task starts, so the next
                // tap takes the apply branch rather than creating a second preset.
                if (!isSaveDefault) {
                    currTcDevice?.let {
                        Log.e(TAG, "insertTCPresetParamBean currentDevice: " + GsonUtils.toJson(it))
                        isSaveDefault = true
                        showBaseLoadingDialog()
                        launch(Dispatchers.IO) {
                            CreateDefaultPresetTask(this@SystemDefaultTcDeviceDefaultActivity, it).run(this)
                        }
                    }
                } else {
                    // Apply path. It needs a picked row and all four preset fields non-null; if
                    // any field is null, the click is ignored without feedback.
                    if (selectDeviceCount > 0) {
                        val tcPresetParamBean = defaultAdapter.getManagerData().tcPresetParamBean
                        tcPresetParamBean?.let {
                            val timeCodeModel = it.timeCodeModel
                            val tcFrameRateIndex = it.tcFrameRateIndex
                            val tcOutputModel = it.tcOutputModel
                            val tcLockScreenTime = it.tcLockScreenTime
                            if (timeCodeModel != null && tcFrameRateIndex != null && tcOutputModel != null && tcLockScreenTime != null) {
                                currTcDevice?.apply {
                                    mTcPresetParamBean = it
                                    // commandList and dateList are matched by index: model,
                                    // output, frame-rate index, then screen lock. Each value goes
                                    // out as one byte from toByte(), so the order of both lists
                                    // must change together.
                                    val commandList = arrayListOf(
                                        TcMeshCommand.tcSetTCModel,
                                        TcMeshCommand.tcSetTCOutput,
                                        TcMeshCommand.tcSetTCFrameIndex,
                                        TcMeshCommand.tcSetTCScreenLock
                                    )
                                    val dateList = arrayListOf<ByteArray>(
                                        byteArrayOf(timeCodeModel.toByte()),
                                        byteArrayOf(tcOutputModel.toByte()),
                                        byteArrayOf(tcFrameRateIndex.toByte()),
                                        byteArrayOf(tcLockScreenTime.toByte())
                                    )
                                    // The device's cached fields are updated before the send. The
                                    // device object therefore already reflects the preset when it
                                    // is put back into systemDeviceList and announced through
                                    // updateSingleDevice, which gets the tcSetTCModel code and an
                                    // empty payload.
                                    this.timeCodeModel = timeCodeModel
                                    frameRateIndex = tcFrameRateIndex
                                    this.tcOutputModel = tcOutputModel
                                    this.tcLockScreenTime = tcLockScreenTime
                                    // The list entry is replaced and updateSingleDevice called
                                    // only when the device is in systemDeviceList. Either way, the
                                    // commands are still sent below.
                                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(this)) {
                                        Log.d(TAG, "contains currTcDevice")
                                        val indexOf = SaraSystemK9DeviceManager.systemDeviceList.indexOf(this)
                                        SaraSystemK9DeviceManager.systemDeviceList[indexOf] = this
                                        //更新
                                        SaraSystemK9DeviceManager.updateSingleDevice(
                                            this,
                                            SysContant.TYPE_TC,
                                            TcMeshCommand.tcSetTCModel,
                                            byteArrayOf()
                                        )
                                    }
                                    // The loading dialog opened here is not closed in this method.
                                    // The activity, the device and both lists are passed to
                                    // sendMultiMessageThenDismiss on IO.
                                    showBaseLoadingDialog()
                                    launch(Dispatchers.IO) {
                                        sendMultiMessageThenDismiss(this@SystemDefaultTcDeviceDefaultActivity, this@apply, commandList, dateList)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles clicks from the bottom sheet built in showMoreControlDialog for one row, and holds
     * that row's bean and position.
     */
    class MoreControlOperateEvent(
        private val dialogOperation: SystemBaseBottomEditDialog,
        private val activity: SystemDefaultTcDeviceDefaultActivity,
        private val bean: DefaultCommonParamBean,
        private val position: Int
    ) : SystemBaseBottomEditDialog.Event {

        /**
         * Colour and middle-button events have no action on this screen.
         */
        override fun onColorChanged(index: Int) {

        }

        override fun onMiddleClick() {

        }

        /**
         * Closes the sheet first, then reuses the activity's rename flow for the same row.
         */
        override fun onRename() {
            dialogOperation.dismiss()
            activity.showReNameDialog(bean, position)
        }

        /**
         * Returns after the dismiss when the row has no basePresetParamBean. Otherwise the
         * database row is removed by id on the thread that delivers the click, and the adapter
         * removal and button reset are posted to Main. Afterwards isSaveDefault is false, so the
         * next confirm saves the current settings as a new preset.
         */
        override fun onDeleteGroup() {
            dialogOperation.dismiss()
            bean.basePresetParamBean?.let {
                val id = it.id
                val rowId: Int = TcPresetParamDBUtils.deleteTcPresetParamBeanById(id)
                Log.e(activity.TAG, "setListener rowId: $rowId")

                activity.launch(Dispatchers.Main) {
                    activity.defaultAdapter.deleteCurrentSelect(id)
                    activity.isSaveDefault = false
                    activity.binding.tvConfirm.isEnabled = true
                    activity.binding.tvConfirm.text = activity.getString(R.string.common_save_to_default)
                    activity.binding.tvConfirm.background = ContextCompat.getDrawable(activity, R.drawable.common_bg_orange_6b_23)
                }
            }
        }
    }

    var mTcPresetParamBean: TcPresetParamBean? = null

    /**
     * Accessors for the private isApply flag; within this class only setApply changes it.
     */
    fun isApply(): Boolean {
        return isApply
    }

    fun setApply(apply: Boolean) {
        isApply = apply
    }

    /**
     * Returns the smallest positive number not yet taken among this device's preset names. Each
     * name is reduced to the number DigitUtils extracts from it, or 0 when that is null.
     * Duplicates are dropped and the rest is sorted.
     */
    fun getPresetId(device: SysMeshTcDevice): Int {
        val queryAllTcPresetParamsByMac: List<TcPresetParamBean> =
            TcPresetParamDBUtils.queryAllTcPresetParamsByMac(device.mac)
        val existingIds: MutableList<Int> = ArrayList<Int>()

        for (bean in queryAllTcPresetParamsByMac) {
            val num: Int = DigitUtils.getIntNumberFromString(bean.name) ?: 0
            if (!existingIds.contains(num)) {
                existingIds.add(num)
            }
        }

        // 对已存在的ID进行排序
        existingIds.sort()
        // 找到第一个可用的ID
        return if (existingIds.isEmpty() || existingIds[0] > 1) {
            1
        } else {
            var availableId: Int = -1
            // Scans adjacent pairs for a step larger than one. availableId stays -1 when the
            // numbers are consecutive, and the result is then one past the largest.
            for (i in 0..<existingIds.size - 1) {
                if (existingIds[i + 1] - existingIds[i] != 1) {
                    availableId = i
                    break
                }
            }
            if (availableId == -1) existingIds.last() + 1 else existingIds[availableId] + 1
        }
    }
}
