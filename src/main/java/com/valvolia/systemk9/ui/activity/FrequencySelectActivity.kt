/*
 * Shows a two-column grid of online mesh Tx and Rx devices, lets the user pick some, and sends the
 * chosen MACs on to the filter-bands screen. Selection state lives in
 * FrequencyDeviceSelectAdapter, and the activity mirrors it in the title subtitle, which toggles
 * between "select all" and "cancel". On confirm, the picks are split into the shared Rx and Tx
 * scan lists on SaraSystemK9DeviceManager. For type 1, a tip dialog must be confirmed first.
 * Before navigating, one random Rx becomes frequencyScanRX and each Rx gets up to two Tx devices,
 * preferring those whose MACs it already records.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.systemk9.adapter.FrequencyDeviceSelectAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivityFrequencyDeviceSelectBinding
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.FrequencyScanTipDialog
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class FrequencySelectActivity : BaseVMActivity(),
    ViewTitleBarClick, CoroutineScope by MainScope() {

    /**
     * The first read of binding is what calls setContentView, so nothing is shown until some code
     * touches it. That first read also stores the root in rootView and applies window insets.
     */
    val binding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityFrequencyDeviceSelectBinding>(
            this,
            com.valvolia.systemk9.R.layout.activity_frequency_device_select
        )
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        binding
    }

    private lateinit var frequencyDeviceSelectAdapter: FrequencyDeviceSelectAdapter
    private var mFrequencyScanTipDialog: FrequencyScanTipDialog? = null
    /**
     * When this is empty, initAdapter lists every online Tx/Rx. Otherwise it also filters on
     * activation state and country.
     */
    private var mActivateDeviceMac = ""
    /**
     * Tracks which label the subtitle shows. True means the next subtitle click clears the
     * selection.
     */
    private var mIsSelectAll = false
    /**
     * Holds references to the device objects in systemDeviceList, not copies. Clearing selected
     * here therefore changes those shared objects.
     */
    private var mOriginalDeviceList: MutableList<SaraSystemBaseK9Device> = ArrayList()
    /**
     * Comes from the intent. A value of 1 adds the Rx and same-version checks plus the tip dialog,
     * and the value is forwarded to the next screen.
     */
    var mSelectedType : Int = 0
    var updateTotalNum = 0

    override fun create(savedInstanceState: Bundle?) {
        // If the "bundle" extra is missing, the type stays 0 and the MAC stays empty, which
        // selects the plain listing.
        intent?.getBundleExtra("bundle")?.let {
            mSelectedType = it.getInt("EVENT_SELECTED_TYPE")
            mActivateDeviceMac = it.getString("EVENT_IS_ACTIVATE_DEVICE_MAC", "")
            Log.d(TAG, "create mSelectedType = $mSelectedType")
        }
    }

    override fun onBack() {
        finish()
    }

    override fun onSubtitleClick() {
        if (mIsSelectAll) {
            // 取消全选
            for (device in mOriginalDeviceList) {
                device.selected = false
            }
            frequencyDeviceSelectAdapter.updateData(mOriginalDeviceList)
            frequencyDeviceSelectAdapter.mSpecialCountryVersionList.clear()
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            mIsSelectAll = false
        } else {
            // 全选
            frequencyDeviceSelectAdapter.selectAllDevice()
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
            mIsSelectAll = true
        }
    }

    override fun initView() {
        binding.viewTitle.setTitleBarEvent(this)
        binding.viewTitle.tvMainTitle.text = getString(R.string.common_select_device)
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.tvSubtitle.visibility = View.VISIBLE
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        binding.viewAddDevice.tvAdd.text = getString(R.string.common_ok)

        // The click listener reads the adapter only when tapped, so it can be set before
        // initAdapter creates the adapter.
        initListener()
        initAdapter()
    }

    private fun initListener() {
        val this_ = this
        binding.viewAddDevice.tvAdd.setOnClickListener {
            val selectDevice = frequencyDeviceSelectAdapter.getSelectDevice()
            val deviceMacList: MutableList<String> = ArrayList()
            // The shared lists are cleared on every confirm tap, so repeated taps rebuild them
            // instead of appending duplicates.
            SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.clear()
            SaraSystemK9DeviceManager.mScanFrequencyTxDeviceList.clear()
            SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.clear()
            if (selectDevice.size > 0) {
                updateTotalNum = selectDevice.size
                for (i in 0 ..< selectDevice.size) {
                    deviceMacList.add(selectDevice[i].mac)
                    if (selectDevice[i] is SysMeshRxDevice) {
                        SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.add(selectDevice[i] as SysMeshRxDevice)
                    } else if (selectDevice[i] is SysMeshTxDevice) {
                        SaraSystemK9DeviceManager.mScanFrequencyTxDeviceList.add(selectDevice[i] as SysMeshTxDevice)
                    }
                }
            }
            // Type 1 needs at least one Rx and at most one entry in mSpecialCountryVersionList.
            // For example, picking devices of two versions gives size 2, which shows a toast and
            // stops.
            if (mSelectedType == 1) {
                if (SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.size == 0) {
                    Toast.makeText(this_, getString(R.string.common_please_select_at_least_one_rx_device), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (frequencyDeviceSelectAdapter.mSpecialCountryVersionList.size > 1) {
                    Toast.makeText(this_, getString(R.string.prompt_select_the_same_version_of_device_for_frequency_scanning), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                showFrequencyScanTipDialog(deviceMacList)
            } else {
                // Other types accept any non-empty selection, so Tx devices alone are enough.
                if (selectDevice.isEmpty()) {
                    return@setOnClickListener
                }
                goToFilterBands(deviceMacList)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        // Clears the adapter's selection and resets the title state before the base class tears
        // down.
        frequencyDeviceSelectAdapter.clearSelect()
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        mIsSelectAll = false
        super.onDestroy()
    }

    private fun goToFilterBands(deviceMacList: List<String>) {
        // One Rx is picked at random when any exist; with 3 Rx, nextInt(3) yields an index from 0
        // to 2. With no Rx, frequencyScanRX keeps whatever value it already had.
        if (SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.size > 0) {
            SaraSystemK9DeviceManager.frequencyScanRX =
                SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList[Random.nextInt(
                    SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList.size
                )]
        }
        assignTxToRx()
        LogUtil.d(
            "ScanFrequency",
            "toFilterBands mSelectedType = $mSelectedType, frequencyScanRX = " + SaraSystemK9DeviceManager.frequencyScanRX?.mac
        )
        val bundle = Bundle()
        // The MACs travel as the list's toString form, for example "[AA, BB]", so the receiver
        // must parse that format.
        bundle.putString("EVENT_SELECTED_DEVICE_LIST", deviceMacList.toString())
        bundle.putInt("EVENT_SELECTED_TYPE", mSelectedType)
        ARouter.getInstance().build("/systemk9/FilterBandsActivity")
            .withBundle("bundle", bundle).navigation()
        // Finishing here removes this screen from the back stack.
        finish()
    }

    private fun showFrequencyScanTipDialog(deviceMacList: List<String>) {
        // The dialog is built once and reused. Its callbacks capture the deviceMacList from the
        // call that created it.
        if (mFrequencyScanTipDialog == null) {
            mFrequencyScanTipDialog = FrequencyScanTipDialog(
                this,
                mSelectedType == 0
            )
            mFrequencyScanTipDialog!!.event = object : FrequencyScanTipDialog.Event {
                override fun onConfirm() {
                    mFrequencyScanTipDialog?.dismiss()
                    goToFilterBands(deviceMacList)
                }

                override fun onCancel() {
                    mFrequencyScanTipDialog?.dismiss()
                    // Cancelling closes this selection screen as well as the dialog.
                    finish()
                }
            }
        }
        // Showing a dialog on a finishing or destroyed activity would fail, so the show is skipped
        // in those states.
        if (!isFinishing && !isDestroyed) {
            if (mFrequencyScanTipDialog != null && !mFrequencyScanTipDialog!!.isShowing) {
                mFrequencyScanTipDialog!!.show()
            }
        }
    }

    private fun assignTxToRx() {
        // The remind list acts as the pool of unassigned Tx. It starts with all selected Tx, the
        // paired pass removes matches, and the unpaired pass hands out the rest in order. It
        // relies on the click listener having cleared the pool first.
        SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.addAll(
            SaraSystemK9DeviceManager.mScanFrequencyTxDeviceList
        )
        assignAlreadyPairedTxToRx()
        assignNotPairedTxToRx()

        for (rxDevice in SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList) {
            LogUtil.d("ScanFrequency", "rxDeviceMac = " + rxDevice.mac
                    + " rxDeviceTx1Mac = " + rxDevice.scanFrequencyTx1Device?.mac
                    + " rxDeviceTx2Mac = " + rxDevice.scanFrequencyTx2Device?.mac)
        }
    }

    private fun assignAlreadyPairedTxToRx() {
        for (rxDevice in SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList) {
            // Both slots are reset first so assignments from an earlier scan do not carry over.
            rxDevice.scanFrequencyTx1Device = null
            rxDevice.scanFrequencyTx2Device = null

            // An Rx with no recorded partners is left for the unpaired pass.
            if (rxDevice.tx1Mac.isEmpty() && rxDevice.tx2Mac.isEmpty()) {
                continue
            }
            for (txDevice in SaraSystemK9DeviceManager.mScanFrequencyTxDeviceList) {
                // Skipping Tx with an empty MAC stops them from matching an Rx whose tx1Mac or
                // tx2Mac is empty.
                if (txDevice.mac.isEmpty()) {
                    continue
                }
                // Because this is else-if, a Tx matching both recorded MACs fills only slot 1.
                if (txDevice.mac == rxDevice.tx1Mac) {
                    rxDevice.scanFrequencyTx1Device = txDevice
                    SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.remove(txDevice)
                } else if (txDevice.mac == rxDevice.tx2Mac) {
                    rxDevice.scanFrequencyTx2Device = txDevice
                    SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.remove(txDevice)
                }
            }
        }
    }

    /**
     * The inner loop uses the Tx list only as a repeat count; each pass fills any empty slot from
     * the front of the pool. For example, with Rx A and B, Tx T1 to T3 and none paired, A gets T1
     * and T2, B gets T3, and B's slot 2 stays null.
     */
    private fun assignNotPairedTxToRx() {
        for (rxDevice in SaraSystemK9DeviceManager.mScanFrequencyRxDeviceList) {
            for (device2 in SaraSystemK9DeviceManager.mScanFrequencyTxDeviceList) {
                if (device2.mac.isEmpty()) {
                    continue
                }

                if (rxDevice.scanFrequencyTx1Device == null
                    && SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.size > 0
                ) {
                    rxDevice.scanFrequencyTx1Device =
                        SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList[0]
                    SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.remove(
                        SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList[0]
                    )
                }

                if (rxDevice.scanFrequencyTx2Device == null
                    && SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.size > 0
                ) {
                    rxDevice.scanFrequencyTx2Device =
                        SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList[0]
                    SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList.remove(
                        SaraSystemK9DeviceManager.mScanFrequencyTxRemindDeviceList[0]
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        frequencyDeviceSelectAdapter =
            FrequencyDeviceSelectAdapter { device2: SaraSystemBaseK9Device ->
                if (device2.selected) {
                    doSelectedDevice(device2)
                } else {
                    doCancelSelectedDevice()
                }
            }

        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.viewAddDevice.rvBlueDeviceList.layoutManager = gridLayoutManager
        binding.viewAddDevice.rvBlueDeviceList.adapter = frequencyDeviceSelectAdapter
        binding.viewAddDevice.rvBlueDeviceList.setHasFixedSize(true)
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (temp in SaraSystemK9DeviceManager.systemDeviceList) {
                // With no MAC given, every online Tx or Rx is listed. With a MAC, only online
                // Tx/Rx whose activationState is 0 or that fail isSameCountryOrDefault(temp) are
                // listed.
                if (TextUtils.isEmpty(mActivateDeviceMac)) {
                    if (temp.isOnLine) {
                        if (temp is SysMeshTxDevice || temp is SysMeshRxDevice) {
                            mOriginalDeviceList.add(temp)
                        }
                    }
                } else {
                    if (temp.isOnLine) {
                        if (temp.activationState == 0 || !temp.isSameCountryOrDefault(temp)) {
                            if (temp is SysMeshTxDevice || temp is SysMeshRxDevice) {
                                mOriginalDeviceList.add(temp)
                            }
                        }
                    }
                }
            }
        }
        // This runs even when the filtered list is empty, leaving the grid blank.
        frequencyDeviceSelectAdapter.updateData(mOriginalDeviceList)
    }

    private fun doSelectedDevice(device: SaraSystemBaseK9Device) {
        frequencyDeviceSelectAdapter.doSelectedNewDevice(device)
        // The label is recomputed after each selection, so picking the last remaining device by
        // hand switches the subtitle to cancel.
        if (frequencyDeviceSelectAdapter.isAllSelected()) {
            mIsSelectAll = true
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
        } else {
            mIsSelectAll = false
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        }
    }

    private fun doCancelSelectedDevice() {
        // Any deselection ends select-all. When nothing remains selected, all flags and the
        // version list are reset, as in the subtitle's clear path.
        mIsSelectAll = false
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        if (frequencyDeviceSelectAdapter.getSelectDevice().isEmpty()) {
            for (device in mOriginalDeviceList) {
                device.selected = false
            }
            frequencyDeviceSelectAdapter.mSpecialCountryVersionList.clear()
            frequencyDeviceSelectAdapter.updateData(mOriginalDeviceList)
        }
    }
}
