/*
 * Shows the presets stored for the current transmitter and lets the user save the device's present
 * settings as a new preset, apply a chosen preset back to the device as mesh commands, or rename
 * and delete presets. The device comes from SaraSystemK9DeviceManager.currentDevice and the preset
 * kind from the launching bundle. Both feed the adapter and every preset query by MAC. The adapter
 * switches between MANAGER mode, where picking one preset turns the confirm button into apply, and
 * SELECT mode, where confirm deletes. isSaveDefault carries state between the adapter callbacks,
 * the confirm click and onBack. Database work runs on Dispatchers.IO, and adapter and view changes
 * are posted to Dispatchers.Main.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.valvolia.systemk9.adapter.DefaultTXTagAdapter
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemDeviceDefaultBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.dialog.K9DeviceDefaultMoreDialog
import com.mitedex.commonres.ui.dialog.K9DeviceDefaultReNameDialog
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import com.mitedex.commonres.utils.DigitUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the title-bar callbacks for back and subtitle clicks, and the device-list listener.
 * The listener is registered in setListener and removed in onDestroy, and its callbacks are empty
 * here.
 */
class SystemDefaultTxDeviceDefaultActivity : BaseDeviceManagerActivity(), ViewTitleBarClick, OnSaraSysDeviceListUpdateListener {

    val binding by binding<ActivitySystemDeviceDefaultBinding>(com.valvolia.systemk9.R.layout.activity_system_device_default)

    /**
     * Preset kind read from the launching bundle, and 0 when absent. Applying with 1 keeps the
     * preset in mTxPresetParamBean, and applying with 2 also sends time-code and UB values. The
     * value is passed to the adapter and to every query by MAC.
     */
    var txTypeMsg: Int = 0

    /**
     * Stays null unless the manager's current device is a SysMeshTxDevice. While null, loading,
     * saving and applying presets do nothing.
     */
    var currTxDevice: SysMeshTxDevice? = null

    /**
     * Created in initAdapter, which initView calls before setListener, so the click handlers and
     * onBack can read it.
     */
    lateinit var defaultAdapter: DefaultTXTagAdapter

    var tipDialog: K9DeviceDefaultMoreDialog? = null
    var reNameDialog: K9DeviceDefaultReNameDialog? = null

    /**
     * Set to the applied preset only when txTypeMsg is 1.
     */
    var mTxPresetParamBean: TxPresetParamBean? = null

    /**
     * In MANAGER mode, true means a single preset row is picked or the current settings were just
     * saved, so confirm takes the apply branch. False means confirm saves the current device as a
     * new preset.
     */
    var isSaveDefault: Boolean = false

    var isApply = false

    override fun create(savedInstanceState: Bundle?) {
        // Reads the extras from a nested bundle under "bundle". Without that bundle, txTypeMsg
        // stays 0.
        intent?.getBundleExtra("bundle")?.let {
            txTypeMsg = it.getInt("EVENT_TX_TYPE")
            Log.d(TAG, "getBundleExtra txTypeMsg=$txTypeMsg")
        }
    }

    override fun initView() {
        super.initView()

        val baseDevice = SaraSystemK9DeviceManager.currentDevice
        baseDevice?.let {
            Log.d(TAG, "is SysMeshTxDevice = ${(it is SysMeshTxDevice)}")
            // Only mesh TX devices are kept, and any other current device leaves currTxDevice
            // null.
            if (it is SysMeshTxDevice) {
                currTxDevice = it
            }
        }

        this.binding.apply {
            viewTitle.setTitleBarEvent(this@SystemDefaultTxDeviceDefaultActivity)
            viewTitle.tvMainTitle.visibility = View.VISIBLE
            viewTitle.tvMainTitle.text = getString(R.string.common_default)

            viewTitle.tvSubtitle.text = getString(R.string.common_manager)
            viewTitle.tvSubtitle.visibility = View.VISIBLE
        }

        // initAdapter has to run first because the handlers set up in setListener read the
        // lateinit defaultAdapter.
        initAdapter()
        setListener()

        binding.tvConfirm.text = getString(R.string.common_save_to_default)
        binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_6b_23)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that setListener registered.
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
    }

    fun setListener() {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        this.binding.tvConfirm.setOnClickListener {
            // The confirm button does one of three things: in SELECT mode it deletes the
            // selection, otherwise it saves the current device as a preset when isSaveDefault is
            // false, or applies the picked preset when it is true.
            val controlType = defaultAdapter.gainControlType()
            val selectCount = defaultAdapter.getSelectDeviceCount()
            LogUtil.e("SaveDevicePreset", "tvConfirm OnClickListener count = $selectCount")
            if (controlType == DefaultCommonTagAdapter.ControlType.SELECT) {
                // 删除选中的预设
                Log.e(TAG, "setListener count: $selectCount")
                if (selectCount > 0) {
                    val removeList = defaultAdapter.getSelectDevice()
                    // When every row is selected, deleteAllDevices re-queries and removes all
                    // presets stored for this device and type in one coroutine, instead of
                    // starting one coroutine per row.
                    if (removeList.size == defaultAdapter.dataList.size) {
                        launch(Dispatchers.IO) {
                            deleteAllDevices(this@SystemDefaultTxDeviceDefaultActivity)
                        }
                    } else {
                        // Each bean gets its own IO coroutine, so these deletes can run
                        // concurrently and finish in any order.
                        for (bean in removeList) {
                            launch(Dispatchers.IO) {
                                deleteSelectedDevice(bean, this@SystemDefaultTxDeviceDefaultActivity)
                            }
                        }
                    }
                }

            } else {
                /*
                更新预设或保存新的预设
                 */
                if (!isSaveDefault) {
                    currTxDevice?.let {
                        Log.e(TAG, "insertTxPresetParamBean currentDevice: ${GsonUtils.toJson(it)}")
                        // Set before the save is launched, so a second tap goes to the apply
                        // branch instead of starting another save.
                        isSaveDefault = true
                        showBaseLoadingDialog()

                        launch(Dispatchers.IO) {
                            SaveDevicePresetBlock(this@SystemDefaultTxDeviceDefaultActivity, it)(this)
                        }
                    }
                } else {
                    // The apply path runs only when the adapter reports a selection.
                    // getManagerData supplies the picked preset.
                    if (selectCount > 0) {
                        val defaultCommonParamBean = defaultAdapter.getManagerData()
                        val txPresetParamBean = defaultCommonParamBean.txPresetParamBean
                        if (txPresetParamBean != null) {
                            var gain = txPresetParamBean.gain
                            var listenerVol = txPresetParamBean.listenerVol
                            var lowCut = txPresetParamBean.lowCut
                            var inputModel = txPresetParamBean.inputModel
                            var recordModel = txPresetParamBean.recordModel
                            var rfPower = txPresetParamBean.rfPower

                            // All six basic values must be stored. If any is null, nothing is sent
                            // and no loading dialog appears.
                            if (gain != null && listenerVol != null && lowCut != null && inputModel != null && recordModel != null && rfPower != null) {

                                currTxDevice?.let {
                                    if (txTypeMsg == 1) {
                                        mTxPresetParamBean = txPresetParamBean
                                    }
                                    var setDeviceCommandList = arrayListOf(
                                        TxMeshCommand.txSetGain,
                                        TxMeshCommand.txSetListenerVol,
                                        TxMeshCommand.txSetLowCut,
                                        TxMeshCommand.txSetInputModel,
                                        TxMeshCommand.txSetRecordModel,
                                        TxMeshCommand.txSetRfPower
                                    );

                                    // XTX devices use their own command set, covering the same six
                                    // settings in the same order.
                                    if (it.deviceType == SysContant.TYPE_XTX) {
                                        setDeviceCommandList = arrayListOf(
                                            TxMeshCommand.XTX_SET_GAIN,
                                            TxMeshCommand.XTX_SET_LISTENER_VOL,
                                            TxMeshCommand.XTX_SET_LOW_CUT,
                                            TxMeshCommand.XTX_SET_INPUT_MODEL,
                                            TxMeshCommand.XTX_SET_RECORD_MODEL,
                                            TxMeshCommand.XTX_SET_RF_POWER
                                        )
                                    }

                                    // 注意每次添加和删除都要和上面setDeviceCommandList一一对应
                                    val setDeviceValueList: ArrayList<ByteArray> = arrayListOf(
                                        byteArrayOf(gain.toByte()),
                                        byteArrayOf(
                                            (listenerVol - 1).toByte()
                                        ),
                                        byteArrayOf(lowCut.toByte()),
                                        byteArrayOf(inputModel.toByte()),
                                        byteArrayOf(recordModel.toByte()),
                                        byteArrayOf(rfPower.toByte())
                                    )


                                    // The in-memory device is given the sent values. Listener
                                    // volume is stored one above the device value, so a preset
                                    // holding 5 sends byte 4 and sets listenerVol to 4. Each value
                                    // is narrowed with toByte, which keeps its low 8 bits.
                                    it.gain = gain
                                    it.listenerVol = listenerVol - 1
                                    it.lowCut = lowCut
                                    it.inputModel = inputModel
                                    it.recordModel = recordModel
                                    it.rfPower = rfPower


                                    // TC UB区
                                    if (txTypeMsg == 2) {
                                        // Three time-code and UB commands are appended after the
                                        // six basic ones. The three values added below follow in
                                        // the same order: UB code, frame rate index, TC mode.
                                        if (it.deviceType == SysContant.TYPE_XTX) {
                                            setDeviceCommandList.add(TxMeshCommand.XTX_SET_UB_CODE)
                                            setDeviceCommandList.add(TxMeshCommand.XTX_SET_TIME_CODE_FRAME)
                                            setDeviceCommandList.add(TxMeshCommand.XTX_TIME_CODE_MODEL)
                                        } else {
                                            setDeviceCommandList.add(TxMeshCommand.txSetUbCode)
                                            setDeviceCommandList.add(TxMeshCommand.txSetTimeCodeFrame)
                                            setDeviceCommandList.add(TxMeshCommand.txTimeCodeModel)
                                        }

                                        val txFrameRateIndex = txPresetParamBean.txFrameRateIndex
                                        // A missing frame rate index or TC mode falls back to 0.
                                        var frameRateIndex = txFrameRateIndex ?: 0

                                        val txTCMode = txPresetParamBean.txTCMode
                                        var tcMode = txTCMode ?: 0

                                        // The RK version chooses the UB encoding. When
                                        // getVersionRk() as a float is 0 or below, or
                                        // isRkVersionBeforeTextUb is true,
                                        // MeshParserUtils.toByteArray converts the code. Otherwise
                                        // the code's ASCII bytes are followed by one ubTypeInt
                                        // byte. ubCode, and in the second case ubTypeInt, must be
                                        // non-null or the !! throws.
                                        val ubCodeData: ByteArray = if (it.getVersionRk().toFloat() <= 0f || TxMeshCommand.isRkVersionBeforeTextUb(it.getVersionRk())) {
                                            MeshParserUtils.toByteArray(txPresetParamBean.ubCode!!)
                                        } else {
                                            val ubCodeTemp = MeshParserUtils.asciiToByteArray(
                                                txPresetParamBean.ubCode!!
                                            )
                                            ubCodeTemp + byteArrayOf(
                                                txPresetParamBean.ubTypeInt!!.toByte()
                                            )
                                        }

                                        setDeviceValueList.add(ubCodeData)
                                        setDeviceValueList.add(byteArrayOf(frameRateIndex.toByte()))
                                        setDeviceValueList.add(byteArrayOf(tcMode.toByte()))

                                        // UB code, UB type and the dotted form are copied only
                                        // when present. The frame index and mode are always
                                        // written.
                                        txPresetParamBean.ubCode?.let { it1 -> it.ubCodeString = it1 }
                                        txPresetParamBean.ubTypeInt
                                            ?.let { it1 -> it.ubCodeType = it1.toInt() }

                                        txPresetParamBean.ubCodeWithDot
                                            ?.let { it1 -> it.ubCodeWithDot = it1 }

                                        it.frameRateIndex = frameRateIndex
                                        it.timeCodeModel = tcMode
                                    }

                                    // This runs only when the device is in systemDeviceList. The
                                    // same object is stored back at its index, and
                                    // updateSingleDevice is called with the XTX or TX preset
                                    // command, chosen by device type, and an empty payload.
                                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                                        Log.d(TAG, "contains currTxDevice")
                                        val indexOf =
                                            SaraSystemK9DeviceManager.systemDeviceList
                                                .indexOf(it)
                                        SaraSystemK9DeviceManager.systemDeviceList[indexOf] = it

                                        if (it.deviceType == SysContant.TYPE_XTX) {
                                            SaraSystemK9DeviceManager.updateSingleDevice(
                                                it,
                                                SysContant.TYPE_XTX,
                                                TxMeshCommand.XTX_PRESET,
                                                byteArrayOf()
                                            )
                                        } else {
                                            SaraSystemK9DeviceManager.updateSingleDevice(
                                                it,
                                                SysContant.TYPE_TX,
                                                TxMeshCommand.txPreset,
                                                byteArrayOf()
                                            )
                                        }
                                    }

                                    showBaseLoadingDialog()

                                    // SendPresetBlock receives both lists, which must match entry
                                    // for entry.
                                    launch(Dispatchers.IO) {
                                        SendPresetBlock(this@SystemDefaultTxDeviceDefaultActivity, it, setDeviceCommandList, setDeviceValueList)(this)
                                    }
                                }
                            }

                        }


                    }
                }
            }
        }
    }

    override fun onBack() {
        // In SELECT mode, back leaves select mode instead of closing. The exception is when
        // isSaveDefault is true and no presets remain, in which case the screen closes.
        if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
            if (isSaveDefault && defaultAdapter.dataList.size == 0) {
                finish()
                return
            }
            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_manager)

            // The button is restored from getSelectManagerCount. A remaining manager pick shows
            // apply. Otherwise the button shows save-to-default, and it is disabled with the other
            // background when isSaveDefault is already true.
            if (defaultAdapter.getSelectManagerCount() > 0) {
                binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_6b_23)
                binding.tvConfirm.text = getString(R.string.common_apply)
            } else {
                binding.tvConfirm.text =
                    getString(R.string.common_save_to_default)
                if (isSaveDefault) {
                    binding.tvConfirm.isEnabled = false
                    binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_78_23)
                } else {
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_6b_23)
                }
            }
        } else {
            // In MANAGER mode, back closes the screen.
            finish()
        }
    }

    override fun onSubtitleClick() {
        if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.SELECT) {
            // When checkClickFreStatus returns true, the click is dropped before anything changes.
            if (checkClickFreStatus()) return
            // If every row is selected, the selection is cleared and the subtitle offers select
            // all. Otherwise all rows are selected and the subtitle offers cancel.
            if (defaultAdapter.getSelectDevice().size == defaultAdapter.dataList.size) {
                defaultAdapter.clearSelect()
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            } else {
                defaultAdapter.selectAllDevice()
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
            }
        } else {
            // From MANAGER mode this enters SELECT mode, with the subtitle offering select all and
            // the delete button enabled.
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.SELECT)
            binding.tvConfirm.isEnabled = true
        }
        binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_6b_23)
        // The delete label carries the selection count, so 3 selected rows show the common_delete
        // text followed by "(3)".
        val selectCount = defaultAdapter.getSelectDeviceCount()
        if (selectCount > 0) {
            binding.tvConfirm.text = getString(R.string.common_delete) + "(" + selectCount + ")"
        } else {
            binding.tvConfirm.text = getString(R.string.common_delete)
        }
    }

    private fun initAdapter() {
        // False when there is no TX device, so the adapter is built for a non-XTX device.
        val isXTx: Boolean = currTxDevice?.let {
            it.deviceType == SysContant.TYPE_XTX
        } ?: false
        defaultAdapter = DefaultTXTagAdapter(txTypeMsg,isXTx)
        val layoutManager = LinearLayoutManager(this)
        binding.rvDefaultList.layoutManager = layoutManager
        binding.rvDefaultList.adapter = defaultAdapter
        defaultAdapter.event = object : DefaultCommonTagAdapter.Event {


            override fun onManagerSingle(
                defaultParamBean: DefaultCommonParamBean,
                position: Int,
                isSelect: Boolean
            ) {

                // Acts only in MANAGER mode. Selecting a row sets isSaveDefault so confirm applies
                // it. Deselecting clears isSaveDefault so confirm saves a new preset.
                if (defaultAdapter.gainControlType() == DefaultCommonTagAdapter.ControlType.MANAGER) {
                    if (isSelect) {
                        isSaveDefault = true
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.text = getString(R.string.common_apply)
                        binding.tvConfirm.background =
                            ContextCompat.getDrawable(this@SystemDefaultTxDeviceDefaultActivity, R.drawable.common_bg_orange_6b_23)
                    } else {
                        isSaveDefault = false
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.text = getString(R.string.common_save_to_default)
                        binding.tvConfirm.background =
                            ContextCompat.getDrawable(this@SystemDefaultTxDeviceDefaultActivity, R.drawable.common_bg_orange_6b_23)
                    }
                }
            }

            override fun onSelectAll(list: List<Any?>) {
                val controlType = defaultAdapter.gainControlType()
                val selectCount = defaultAdapter.getSelectDeviceCount()
                // Refreshes the delete label in SELECT mode. The subtitle shows cancel only when
                // the selected count equals the row count.
                if (controlType == DefaultCommonTagAdapter.ControlType.SELECT) {
                    binding.tvConfirm.isEnabled = true
                    if (selectCount > 0) {
                        binding.tvConfirm.text =
                            getString(R.string.common_delete) + "(" + selectCount + ")"
                        if (selectCount == defaultAdapter.dataList.size) {
                            binding.viewTitle.tvSubtitle.text =
                                getString(R.string.common_cancel)
                        } else {
                            binding.viewTitle.tvSubtitle.text =
                                getString(R.string.common_select_all)
                        }
                    } else {
                        binding.tvConfirm.text =
                            getString(R.string.common_delete)
                        binding.viewTitle.tvSubtitle.text =
                            getString(R.string.common_select_all)
                    }

                    binding.tvConfirm.background =
                        ContextCompat.getDrawable(this@SystemDefaultTxDeviceDefaultActivity, R.drawable.common_bg_orange_6b_23)
                }
            }

            override fun onManagerMore(bean: DefaultCommonParamBean, position: Int) {
                showMoreControlDialog(bean, position)
            }

        }


        // Queries the presets for this device's MAC and txTypeMsg on IO. DefaultTxParamLoader runs
        // on Main only when at least one preset exists, so an empty result leaves the list
        // untouched.
        launch(Dispatchers.IO) {
            currTxDevice?.let {

                val presetTxList: List<TxPresetParamBean>? =
                    TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(it.getMac(), txTypeMsg)

                Log.e(TAG, "initView list: ${GsonUtils.toJson(presetTxList)}")
                if (presetTxList != null && presetTxList.size > 0) {
                    launch(Dispatchers.Main) {
                        DefaultTxParamLoader(presetTxList, it, this@SystemDefaultTxDeviceDefaultActivity).run()
                    }
                }
            }
        }
    }

    /**
     * Menu built on K9DeviceDefaultMoreDialog: its confirm callback opens the rename dialog, and
     * its cancel callback deletes the preset through DeleteCancelBlock on IO.
     */
    fun showMoreControlDialog2(bean: DefaultCommonParamBean, position: Int) {
        tipDialog = K9DeviceDefaultMoreDialog(
            this, "", "",
            getString(R.string.common_delete),
            getString(R.string.common_re_name)
        )
        tipDialog?.event = object : K9DeviceDefaultMoreDialog.Event {
            override fun onConfirm(view: View) {
                showReNameDialog(bean, position)
            }

            override fun onCancel(view: View) {
                launch(Dispatchers.IO) {
                    DeleteCancelBlock(bean, this@SystemDefaultTxDeviceDefaultActivity)(this)
                }
            }
        }
        tipDialog?.show()
    }

    fun showMoreControlDialog(bean: DefaultCommonParamBean, position: Int) {
        // Bottom menu with rename on the left and delete on the right. Its clicks go to
        // MoreControlEvent through operateEvent.
        val dialog = SystemBaseBottomEditDialog(this, false, true)
        dialog.show()
        dialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
        dialog.setLeftTextAndIcon(
            getString(R.string.common_re_name), R.drawable.ic_group_rename2
        )
        dialog.setRightTextAndIcon(
            getString(R.string.common_delete),
            R.drawable.ic_delete_group2
        )

        dialog.operateEvent = object: MoreControlEvent(dialog, this, bean, position){}
    }

    fun showReNameDialog(bean: DefaultCommonParamBean, position: Int) {

        val basePresetParamBean = bean.basePresetParamBean
        // No dialog opens when the row has no basePresetParamBean. The input is prefilled with the
        // current name, or left empty when there is none.
        basePresetParamBean?.let {
            reNameDialog = K9DeviceDefaultReNameDialog(this,
                getString(R.string.common_re_name),
                getString(R.string.common_preset_dialog_content),
                if (!TextUtils.isEmpty(it.name)) "${it.name}" else "",
                getString(R.string.common_cancel),
                getString(R.string.common_confirm_ok2)
            )
            reNameDialog?.event = object : K9DeviceDefaultReNameDialog.Event {
                override fun onConfirm(view: View) {
                    reNameDialog?.binding?.tvDeviceEtName?.let {
                        val newName = it.text.toString()
                        // An empty or unchanged name is ignored.
                        if (!TextUtils.isEmpty(newName)) {
                            val presetParamBean = bean.basePresetParamBean
                            if (presetParamBean != null) {
                                if (presetParamBean.name != newName) {
                                    // The name is changed on the bean in memory first. It is
                                    // persisted through RenameTxPresetParam only when the bean is
                                    // a TxPresetParamBean.
                                    presetParamBean.name = newName
                                    if (presetParamBean is TxPresetParamBean) {
                                        launch {
                                            RenameTxPresetParam(presetParamBean, this@SystemDefaultTxDeviceDefaultActivity, newName, position).run { rename() }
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

    /**
     * Deletes one stored preset; once none is left the screen returns to manager mode.
     */
    private suspend fun CoroutineScope.deleteSelectedDevice(data: DefaultCommonParamBean, activity: SystemDefaultTxDeviceDefaultActivity) {
        // A row without basePresetParamBean is skipped, with no delay.
        val basePresetParamBean = data.basePresetParamBean

        if (basePresetParamBean != null) {
            val id = basePresetParamBean.id

            //删除详细信息
            val rowId = TxPresetParamDBUtils.deleteTxPresetParamBeanById(id)
            Log.e(activity.TAG, "setListener rowId: $rowId")
            // The adapter row is removed only when the delete reports exactly one row. Any other
            // count leaves the list unchanged.
            if (rowId == 1) {
                launch(Dispatchers.Main) {
                    activity.defaultAdapter.deleteCurrentSelect(id)

                    // Once the last item is removed, the screen returns to manager mode, the same
                    // state deleteAllDevices sets.
                    if (activity.defaultAdapter.dataList.isEmpty()) {
                        activity.defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
                        activity.isSaveDefault = false
                        activity.binding.viewTitle.tvSubtitle.text =
                            activity.getString(com.mitedex.commonres.R.string.common_manager)
                        activity.binding.tvConfirm.text =
                            activity.getString(com.mitedex.commonres.R.string.common_save_to_default)
                    } else {
                        activity.binding.tvConfirm.text =
                            activity.getString(com.mitedex.commonres.R.string.common_delete)
                    }
                }
            }

            delay(100)
        }
    }

    /**
     * Deletes by query rather than by selection, so every stored preset for this MAC and txTypeMsg
     * is removed. Then, on Main, it clears the list and resets the screen to MANAGER mode with the
     * save label. The reset runs even when currTxDevice is null.
     */
    private suspend fun CoroutineScope.deleteAllDevices(activity: SystemDefaultTxDeviceDefaultActivity) {
        activity.currTxDevice?.let { device ->
            TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(device.mac, activity.txTypeMsg)
                .forEach { TxPresetParamDBUtils.deleteTxPresetParamBeanById(it.id) }
        }

        launch(Dispatchers.Main) {
            activity.defaultAdapter.clear()
            activity.defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
            activity.isSaveDefault = false
            activity.binding.viewTitle.tvSubtitle.text = activity.getString(com.mitedex.commonres.R.string.common_manager)
            activity.binding.tvConfirm.text = activity.getString(com.mitedex.commonres.R.string.common_save_to_default)
        }
    }

    /**
     * 更多操作 操作点击事件
     */
    open class MoreControlEvent(
        private val dialogOperation: SystemBaseBottomEditDialog,
        private val activity: SystemDefaultTxDeviceDefaultActivity,
        private val bean: DefaultCommonParamBean,
        private val position: Int
    ) : SystemBaseBottomEditDialog.Event {

        /**
         * Closes the menu before opening the rename dialog for the same row.
         */
        override fun onRename() {
            dialogOperation.dismiss()
            activity.showReNameDialog(bean, position)
        }

        /**
         * Deletes the preset on the callback's thread. It then posts to Main, where it removes the
         * row and resets confirm to an enabled save-to-default button, whatever row count came
         * back.
         */
        override fun onDeleteGroup() {
            dialogOperation.dismiss()
            val basePresetParamBean = bean.basePresetParamBean
            if (basePresetParamBean != null) {
                activity.let {
                    val id = basePresetParamBean.id
                    val rowId = TxPresetParamDBUtils.deleteTxPresetParamBeanById(id)
                    Log.e(it.TAG, "setListener rowId: $rowId")
                    it.launch(Dispatchers.Main) {
                        it.defaultAdapter.deleteCurrentSelect(id)
                        it.isSaveDefault = false
                        it.binding.tvConfirm.isEnabled = true
                        it.binding.tvConfirm.text =
                            it.getString(com.mitedex.commonres.R.string.common_save_to_default)
                        it.binding.tvConfirm.background =
                            ContextCompat.getDrawable(
                                it,
                                com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                            )
                    }
                }
            }
        }

        /**
         * This menu has no color or middle action.
         */
        override fun onColorChanged(index: Int) {}

        override fun onMiddleClick() {}
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The device-list callbacks are empty, so device updates don't refresh this screen.
     */
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    override fun onDeviceItemChanged(device: SaraSystemBaseK9Device, type: Int, code: Int, dataArray: ByteArray) {
    }

    override fun startObserve() {
    }

    /**
     * Returns the next preset number. Each name is reduced to the number DigitUtils gives, or 0
     * when that is null. The numbers are deduplicated and sorted, and the result is one past the
     * end of the consecutive run that starts at the lowest number.
     */
    fun getPresetId(mSysMeshTxDevice: SysMeshTxDevice): Int{
        val txPresetParamList = TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(
            mSysMeshTxDevice.getMac(),
            txTypeMsg
        )
        val idList = arrayListOf<Int>()
        for (bean in txPresetParamList) {
            val id = DigitUtils.getIntNumberFromString(bean.name) ?: 0
            if (!idList.contains(id)) {
                idList.add(id)
            }
        }
        idList.sort()

        // With no presets, or a lowest number above 1, number 1 is free. For example, numbers 2
        // and 3 give 1.
        if (idList.size == 0 || idList[0] > 1) {
            return 1;
        }
        // 第一个不连续编号的位置,全部连续时为-1
        val index = (0 until idList.size - 1).firstOrNull { idx ->
            idList[idx + 1] - idList[idx] != 1
        } ?: -1

        var endId = 1;
        // For the numbers 1, 2 and 4, index is 1, so endId is 2 and the result is 3. For 1, 2 and
        // 3, index is -1, so endId is 3 and the result is 4.
        if (index == -1) {
            endId = idList.last()
        } else {
            endId = idList[index]
        }

        return endId + 1;
    }

}
