/*
 * Shows the current device's paired earphones in a two-column grid, lets the user pick some or all
 * of them, and sends one delete command carrying a bitmask of the picked slot indexes. Selection
 * lives in each bean's mIsSelected flag inside the adapter, and the activity mirrors it into the
 * title toggle and the confirm button. After a delete is started, write callbacks with attrId 2
 * report the delete state: they open a progress dialog, and states 3 or 4 mark the delete as
 * stopped. The next 37121 message then counts the picked slots that became unpaired and shows that
 * count. Any other 37121 message rebuilds the list and keeps earlier picks by slot index.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseEarphoneAttributesBean
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseDeleteEarphoneListAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseDeleteEarphoneBinding
import com.valvolia.systemwitalk9base.dialog.FullScreenDeleteEarphoneDialog
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import okhttp3.internal.toHexString

class WiTalk9BaseDeleteEarphoneActivity : WiTalk9BaseBaseActivity() {

    /**
     * The first access inflates the layout as the content view, binds it to this lifecycle, stores
     * its root in rootView and applies window insets, so every later use of binding reuses that
     * one instance.
     */
    val binding: ActivityWitalk9BaseDeleteEarphoneBinding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityWitalk9BaseDeleteEarphoneBinding>(
            this, R.layout.activity_witalk_9_base_delete_earphone
        )
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        binding
    }

    /**
     * Assigned in initAdapter, which initView calls; initData reads this adapter, so initView has
     * to run before initData.
     */
    private lateinit var mDeleteEarphoneListAdapter: WiTalk9BaseDeleteEarphoneListAdapter
    private lateinit var mFullScreenDeleteEarphoneDialog: FullScreenDeleteEarphoneDialog
    /**
     * Snapshot of the beans that were selected when confirm was pressed; after the device reports
     * the delete as stopped, entries are matched to slots by mIndex to find which ones were
     * removed.
     */
    private val mSelectedEarphoneBeanList = ArrayList<WiTalk9BaseEarphoneBean>()
    private var mIsSelectAll: Boolean = false
    /**
     * Set only when this screen sends a delete command; it gates both the progress dialog and the
     * after-delete counting in onReceiveMsg.
     */
    private var mIsUserStartDelete = false
    /**
     * Set when the device reports delete state 3 or 4; together with mIsUserStartDelete, it makes
     * the next 37121 message count deletions instead of rebuilding the list.
     */
    private var mIsStopDeletingDevice = false

    override fun initView() {
        initListener()

        // Closing the dialog sends state 0 with an empty mask and then finishes the screen; if
        // there is no device, nothing is sent and the screen stays open.
        mFullScreenDeleteEarphoneDialog = FullScreenDeleteEarphoneDialog(this, mCallback = {
            val device = WiTalk9BaseDeviceUtils.getDevice() ?: return@FullScreenDeleteEarphoneDialog
            // 0: stop deleting
            CFDLinkNativeJni.setWiTalk9BaseDoubleState(
                device,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DELETE_EARPHONE_STATE,
                0,
                0,
            )
            finish()
        })

        initAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device != null) {
            mDeleteEarphoneListAdapter.updateData(initRvData(device))
            updateSelectedUI()
        }
    }

    /**
     * Recomputes the toggle text and confirm button from the adapter's selection. With 5 items and
     * 2 selected, the button reads OK(2) and the toggle offers select all; with all 5 selected,
     * the toggle offers cancel; with none selected, the button is disabled and shows no count.
     */
    private fun updateSelectedUI() {
        val selectedData = mDeleteEarphoneListAdapter.getSelectedData()
        if (selectedData.isEmpty()) {
            mIsSelectAll = false
            binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_select_all)
            binding.confirmTv.isEnabled = false
            binding.confirmTv.text = getString(com.mitedex.commonres.R.string.common_ok)
        } else {
            val selectedCount = selectedData.size
            if (selectedCount == mDeleteEarphoneListAdapter.mDataList.size) {
                mIsSelectAll = true
                binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_cancel)
            } else {
                mIsSelectAll = false
                binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_select_all)
            }
            binding.confirmTv.isEnabled = true
            binding.confirmTv.text = getString(com.mitedex.commonres.R.string.common_ok) + "($selectedCount)"
        }
    }

    private fun initListener() {
        binding.backImg.setOnClickListener {
            finish()
        }

        // The toggle flips before anything is applied, so the first tap selects everything and
        // shows the full list size as the count, and the next tap clears every selection.
        binding.subTitleTv.setOnClickListener {
            mIsSelectAll = !mIsSelectAll
            if (mIsSelectAll) {
                binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_cancel)
                binding.confirmTv.isEnabled = true
                binding.confirmTv.text =
                    getString(com.mitedex.commonres.R.string.common_ok) + "(" + mDeleteEarphoneListAdapter.mDataList.size + ")"
                mDeleteEarphoneListAdapter.selectAll()
            } else {
                binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_select_all)
                binding.confirmTv.isEnabled = false
                binding.confirmTv.text = getString(com.mitedex.commonres.R.string.common_ok)
                mDeleteEarphoneListAdapter.clearSelectedData()
            }
        }

        binding.confirmTv.setOnClickListener {
            // Returns early when checkClickFreStatus reports true, so the delete command is
            // skipped for that tap.
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }

            // The snapshot is rebuilt on every confirm from the beans' mIsSelected flags, so it
            // matches the selection in force when the command is sent.
            mSelectedEarphoneBeanList.clear()

            for (item in mDeleteEarphoneListAdapter.mDataList) {
                if (item.mIsSelected) {
                    mSelectedEarphoneBeanList.add(item)
                }
            }

            doDeleteEarphone()
        }
    }

    private fun initAdapter() {
        mDeleteEarphoneListAdapter = WiTalk9BaseDeleteEarphoneListAdapter()
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.earphoneRv.layoutManager = gridLayoutManager
        binding.earphoneRv.adapter = mDeleteEarphoneListAdapter
        binding.earphoneRv.setHasFixedSize(true)

        mDeleteEarphoneListAdapter.mOnClickItemListener = object :
            WiTalk9BaseDeleteEarphoneListAdapter.OnClickItemListener {
            // Reads the adapter's current selection to set the toggle and the confirm count. The
            // clicked bean's mIsSelected only decides whether a zero count can disable the button.
            override fun onClick(deviceBean: WiTalk9BaseEarphoneBean) {
                val selectedData = mDeleteEarphoneListAdapter.getSelectedData()
                val selectedCount = selectedData.size
                if (selectedData.size == mDeleteEarphoneListAdapter.mDataList.size) {
                    mIsSelectAll = true
                    binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_cancel)
                } else {
                    mIsSelectAll = false
                    binding.subTitleTv.text = getString(com.mitedex.commonres.R.string.common_select_all)
                }

                if (deviceBean.mIsSelected) {
                    binding.confirmTv.isEnabled = true
                    binding.confirmTv.text = getString(com.mitedex.commonres.R.string.common_ok) + "($selectedCount)"
                } else {
                    if (selectedCount == 0) {
                        binding.confirmTv.isEnabled = false
                        binding.confirmTv.text = getString(com.mitedex.commonres.R.string.common_ok)
                    } else {
                        binding.confirmTv.isEnabled = true
                        binding.confirmTv.text = getString(com.mitedex.commonres.R.string.common_ok) + "($selectedCount)"
                    }

                    selectedData.clear()
                }
            }
        }
    }

    /**
     * Builds beans only when the device reports exactly 16 slot entries; any other size gives an
     * empty list. Only entries with mIsPaired == 1 become beans, with mIndex set to the slot
     * position 0 to 15.
     */
    private fun initRvData(device: WiTalk9BaseCompactAttributesBean): MutableList<WiTalk9BaseEarphoneBean> {
        val items = ArrayList<WiTalk9BaseEarphoneBean>()

        val earphoneAttributeList = ArrayList<WiTalk9BaseEarphoneAttributesBean>()
        earphoneAttributeList.addAll(device.mEarphonePrivateMessage.mEarphoneAttributeList)

        // one entry per earphone slot, 16 slots in total
        if (earphoneAttributeList.size == 16) {
            var index = 0
            for (e in earphoneAttributeList) {
                val i = index++
                if (e.mIsPaired == 1) {
                    val earphoneBean = WiTalk9BaseEarphoneBean()
                    earphoneBean.mIndex = i
                    // The name comes from the attribute when it is non-empty. Otherwise it is
                    // taken from the two 8-entry byte-array lists, slots 0 to 7 from the first and
                    // 8 to 15 from the second at i - 8, so slot 10 reads entry 2 of the second
                    // list. If either list is not 8 long, the bean keeps its default name.
                    if (e.mName.isNotEmpty()) {
                        earphoneBean.mName = e.mName
                    }else if (device.mEarphonePrivateMessage.mOneToEightEarphoneNameList.size == 8 &&
                        device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size == 8) {
                        if (i in 0 until 8){
                            earphoneBean.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[i])
                        }else{
                            earphoneBean.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[i - 8])
                        }
                    }

                    items.add(earphoneBean)
                }
            }
        }

        return items
    }

    /**
     * Like initRvData, but it reuses the adapter's existing bean for a slot, matched by mIndex, so
     * that bean's selection survives a refresh. Slots that are no longer paired drop out, and the
     * adapter is left unchanged unless there are exactly 16 entries.
     */
    private fun updateRvData(device: WiTalk9BaseCompactAttributesBean) {
        val items = ArrayList<WiTalk9BaseEarphoneBean>()

        val earphoneAttributeList = ArrayList<WiTalk9BaseEarphoneAttributesBean>()
        earphoneAttributeList.addAll(device.mEarphonePrivateMessage.mEarphoneAttributeList)

        if (earphoneAttributeList.size == 16) {
            var index = 0
            for (e in earphoneAttributeList) {
                val i = index++
                var old: WiTalk9BaseEarphoneBean? = null
                if (mDeleteEarphoneListAdapter.mDataList.isNotEmpty()) {
                    for (mOld in mDeleteEarphoneListAdapter.mDataList.indices) {
                        if (i == mDeleteEarphoneListAdapter.mDataList[mOld].mIndex) {
                            old = mDeleteEarphoneListAdapter.mDataList[mOld]
                            break
                        }
                    }
                }
                if (e.mIsPaired == 1) {
                    if (old != null) {
                        if (e.mName.isNotEmpty()) {
                            old.mName = e.mName
                        }else if (device.mEarphonePrivateMessage.mOneToEightEarphoneNameList.size == 8 &&
                            device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size == 8) {
                            if (i in 0 until 8){
                                old.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[i])
                            }else{
                                old.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[i - 8])
                            }
                        }
                        items.add(old)
                    } else {
                        val earphoneBean = WiTalk9BaseEarphoneBean()
                        earphoneBean.mIndex = i
                        if (e.mName.isNotEmpty()) {
                            earphoneBean.mName = e.mName
                        }else if (device.mEarphonePrivateMessage.mOneToEightEarphoneNameList.size == 8 &&
                            device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size == 8) {
                            if (i in 0 until 8){
                                earphoneBean.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[i])
                            }else{
                                earphoneBean.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[i - 8])
                            }
                        }
                        items.add(earphoneBean)
                    }
                }
            }
            mDeleteEarphoneListAdapter.updateData(items)
        }
    }

    /**
     * Starts from the adapter's current list and removes each snapshot bean whose slot is now
     * unpaired and still selected, counting those removals. For example, if the snapshot holds
     * slots 2 and 5 and only slot 2 is now unpaired, the result is 1 and slot 5 stays listed.
     * Without 16 entries, the list is written back as it was and 0 is returned.
     */
    private fun updateAfterDeletedRvData(device: WiTalk9BaseCompactAttributesBean): Int {
        val newItems = ArrayList<WiTalk9BaseEarphoneAttributesBean>()
        newItems.addAll(device.mEarphonePrivateMessage.mEarphoneAttributeList)

        val oldItems = ArrayList<WiTalk9BaseEarphoneBean>()
        oldItems.addAll(mDeleteEarphoneListAdapter.mDataList)

        var deleteCount = 0

        if (newItems.size == 16) {
            var index = 0
            for (e in newItems) {
                val i = index++
                var selectedE: WiTalk9BaseEarphoneBean? = null
                if (mSelectedEarphoneBeanList.isNotEmpty()) {
                    for (mSelect in mSelectedEarphoneBeanList.indices) {
                        if (i == mSelectedEarphoneBeanList[mSelect].mIndex) {
                            selectedE = mSelectedEarphoneBeanList[mSelect]
                            break
                        }
                    }
                }

                // a selected earphone that is no longer paired has been deleted
                if (e.mIsPaired != 1) {
                    if (selectedE != null) {
                        if (selectedE.mIsSelected) {
                            oldItems.remove(selectedE)
                            deleteCount++
                        }
                    }
                }
            }
        }

        mDeleteEarphoneListAdapter.updateData(oldItems)

        return deleteCount
    }

    private fun doDeleteEarphone() {
        // Unsigned mask with one bit per selected slot, set through setBitWithEndian using the
        // bean's mIndex as the bit position.
        var earphoneStatus = 0u
        val selectedData = mDeleteEarphoneListAdapter.getSelectedData()
        for (e in selectedData) {
            if (e.mIsSelected) {
                earphoneStatus = NumberConverterUtils.setBitWithEndian(earphoneStatus, e.mIndex, 1)
            }
        }

        // With no device, the method returns before the flags change, so later state callbacks
        // will not open the progress dialog.
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        // Both flags are reset before the command goes out, so a stop state left over from an
        // earlier delete cannot trigger counting early.
        mIsUserStartDelete = true
        mIsStopDeletingDevice = false
        LogUtil.d("DeviceLog","doDeleteEarphone")
        // 1: start deleting the earphones whose bits are set
        CFDLinkNativeJni.setWiTalk9BaseDoubleState(
            device,
            WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DELETE_EARPHONE_STATE,
            1,
            earphoneStatus.toInt(),
        )
    }

    override fun customWriteCommandCallBack(
        vid: Int,
        pid: Int,
        chId: Int,
        attrId: Int,
        msgId: Int,
        ack: Int,
        type: Int,
        updateType: Int,
        value: Byte
    ) {
        LogUtil.d("DeviceLog","WiTalk9BaseDeleteEarphoneActivity customWriteCommandCallBack attrId = $attrId msgId = $msgId ack = $ack type = $type updateType = $updateType value = $value")
        super.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        // super runs first, and then this screen reacts only when a device is present.
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return

        // 37121 (0x9101): earphone private message sync
        if (msgId == 37121) {
            // An earphone message sync refreshes names and pairing in place and keeps the current
            // selection.
            updateRvData(device)
        } else if (attrId == 2) {
            LogUtil.d("DeviceLog","customWriteCommandCallBack device.mDeleteEarphoneState = ${device.mDeleteEarphoneState}")
            // states 1 and 2: deletion pending or running; 3 and 4: deletion stopped
            if (device.mDeleteEarphoneState == 1u ||
                device.mDeleteEarphoneState == 2u) {
                // The progress dialog opens only for a delete this screen started and only when it
                // is not already showing; type 0 carries the progress text.
                if (!mFullScreenDeleteEarphoneDialog.isShowing && mIsUserStartDelete) {
                    mFullScreenDeleteEarphoneDialog.show()
                    mFullScreenDeleteEarphoneDialog.setTypeAndContent(0, getString(com.mitedex.commonres.R.string.deleting_earphones))
                }
            } else if (device.mDeleteEarphoneState == 3u) {
                mIsStopDeletingDevice = true
            } else if (device.mDeleteEarphoneState == 4u) {
                mIsStopDeletingDevice = true
            }
        }
    }

    /**
     * The 37121 message that follows a stop state for a delete this screen started is used to
     * count deletions, and then both flags are cleared. Any other 37121 message rebuilds the list
     * while keeping earlier picks.
     */
    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
        LogUtil.d("DeviceLog","DeleteEarphone onReceiveMsg msgId = ${msgId.toHexString()}")
        if (msgId == 37121) {
            if (mIsUserStartDelete && mIsStopDeletingDevice) {
                dealWithAfterDeletedEarphoneAttrs(device)
                mIsUserStartDelete = false
                mIsStopDeletingDevice = false
            }else{
                dealWithUpdateEarphoneAttrs(device)
            }
        }
    }

    /**
     * Reports of missing attributes are ignored on this screen.
     */
    override fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int) {

    }

    private fun dealWithAfterDeletedEarphoneAttrs(device: WiTalk9BaseCompactAttributesBean) {
        val deleteCount = updateAfterDeletedRvData(device)
        LogUtil.d("DeviceLog","onReceiveMsg deleteCount = $deleteCount")
        // A result is shown for every delete started here, including one with zero deletions,
        // replacing the progress text of a dialog that is already open.
        if (deleteCount > 0 || mIsUserStartDelete) {
            if (!mFullScreenDeleteEarphoneDialog.isShowing) {
                mFullScreenDeleteEarphoneDialog.show()
            }
            // Type 1 switches the dialog to a result showing the number of earphones removed.
            mFullScreenDeleteEarphoneDialog.setTypeAndContent(1,
                getString(com.mitedex.commonres.R.string.earphones_deleted_tip, deleteCount))
        }
    }

    /**
     * Builds a fresh list from the device and copies mIsSelected from any old bean with the same
     * mIndex. For example, a selected slot 3 stays selected if it is still paired, and a slot that
     * is no longer listed simply disappears. The toggle and the confirm button are then recomputed
     * from the result.
     */
    private fun dealWithUpdateEarphoneAttrs(device: WiTalk9BaseCompactAttributesBean) {
        val newItems = initRvData(device)
        val oldItems = mDeleteEarphoneListAdapter.mDataList
        if (newItems.size > 0 && oldItems.size > 0) {
            for (oldItem in oldItems) {
                for (newItem in newItems) {
                    if (oldItem.mIndex == newItem.mIndex) {
                        newItem.mIsSelected = oldItem.mIsSelected
                    }
                }
            }
        }
        mDeleteEarphoneListAdapter.updateData(newItems)
        updateSelectedUI()
    }
}
