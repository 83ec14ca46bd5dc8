/*
 * Shows the connected device's earphones as a grouped list and turns taps into screen navigation,
 * preset-group dialogs or native earphone commands. Every refresh goes through updateUiData and
 * then updateListData, whether it comes from initData, onReceiveMsg or a matching write
 * acknowledgement. updateListData has DeviceManagerPresenter rebuild the groups, choose whether
 * its background timer runs, and hand the resulting list to the adapter. The presenter flag
 * mIsRefreshEarphoneFindState is shared by the timer start check and the find-state refresh
 * methods. mPresenter must be set in create before initView runs, because initListV reads it.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseSetEarphoneInfoBean
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseDeviceManagerGroupListAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseDeviceManagerBinding
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseEarphoneSettingMenuDialog
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseGroupDialog
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseOneKeyGroupDialog
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.presenter.DeviceManagerPresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

class WiTalk9BaseDeviceManagerActivity : WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {

    /**
     * Menu for the earphone tapped last. It is kept so that updateListData can switch its find
     * option on or off while it is open.
     */
    private var mEarphoneMoreDialog: WiTalk9BaseEarphoneSettingMenuDialog? = null
    private lateinit var mGroupListAdapter: WiTalk9BaseDeviceManagerGroupListAdapter
    lateinit var mPresenter: DeviceManagerPresenter
    /**
     * Set on each earphone-menu tap to the earphone whose menu was opened.
     */
    private var mCurrentEarphoneBean: WiTalk9BaseEarphoneBean? = null

    /**
     * The first access inflates the layout and sets it as the content view. The lifecycleOwner
     * lets bound observers follow the activity, and rootView and the window insets are set up once
     * here.
     */
    val binding: ActivityWitalk9BaseDeviceManagerBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseDeviceManagerBinding>(
            this,
            R.layout.activity_witalk_9_base_device_manager
        ).also {
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        // Created before the views so that initListV can pass the presenter's background resource
        // ids to the adapter.
        mPresenter = DeviceManagerPresenter(this)
    }

    override fun initView() {
        initListV()
        binding.titleLayout.setTitleBarEvent(this)
        // INVISIBLE hides the first title button but keeps its space, so the other two buttons
        // stay where they are.
        binding.titleLayout.button1.visibility = View.INVISIBLE
        binding.titleLayout.button2.visibility = View.VISIBLE
        binding.titleLayout.button3.visibility = View.VISIBLE
        binding.titleLayout.button2.setImageResource(com.mitedex.commonres.R.drawable.ic_common_set_white)
        binding.titleLayout.button3.setImageResource(com.mitedex.commonres.R.drawable.ic_setting_white)
        // Each tap handler first asks checkClickFreStatus and returns when it reports true, so
        // rapid repeated taps are dropped.
        binding.addEarphoneLl.setOnClickListener {
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            ARouter.getInstance()
                .build("/systemWiTalk9Base/activity/WiTalk9BaseDeviceSettingActivity")
                .navigation()
        }
        binding.deleteEarphoneLl.setOnClickListener {
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            ARouter.getInstance()
                .build("/systemWiTalk9Base/activity/WiTalk9BaseDeleteEarphoneActivity")
                .navigation()
        }
        binding.customGroupLl.setOnClickListener {
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            showPresetGroupDialog(0)
        }
        binding.oneKeyGroupLl.setOnClickListener {
            if (checkClickFreStatus()) {
                return@setOnClickListener
            }
            // A callback value of -1 asks for one-key grouping, which sends preset type 4. Any
            // other value opens the preset dialog for that type, which handles types 0 to 3.
            val dialog =
                WiTalk9BaseOneKeyGroupDialog(
                    this
                ) { dialogClickType ->
                    if (dialogClickType == -1) { //一键分组
                        mPresenter.setGroupPresetType(4)
                    } else {
                        showPresetGroupDialog(dialogClickType)
                    }
                }
            dialog.clickOutsideDismiss = true
            dialog.show()
        }
        // Unlike the other entries, restore has no tap-frequency check and goes straight to the
        // presenter.
        binding.restoreEarphoneLl.setOnClickListener {
            mPresenter.restoreEarphone()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no valid device the title is blanked and the list stays empty until a device
        // message triggers updateUiData.
        if (WiTalk9BaseDeviceUtils.isDeviceValid()){
            updateUiData(CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean)
        }else{
            binding.titleLayout.titleTv.text = ""
        }
    }

    private fun initListV() {
        mGroupListAdapter = WiTalk9BaseDeviceManagerGroupListAdapter(mPresenter.mFindBgResId)
        mGroupListAdapter.mItemOperateListener = object :
            WiTalk9BaseDeviceManagerGroupListAdapter.OnItemOperateListener {
            override fun onClickGroupSetting(groupBean: WiTalk9BaseGroupBean) {
                if (checkClickFreStatus()) {
                    return
                }
                val bundle = Bundle()
                LogUtil.d("DevTag", "onClickGroupSetting groupBean = ${GsonUtils.toJson(groupBean)}")
                bundle.putSerializable("KEY_GROUP_BEAN", groupBean)
                // An operate value of 2 marks an existing group being edited, while onAddNewGroup
                // sends 1 for the same settings screen.
                bundle.putInt(
                    "KEY_OPERATE_GROUP_BEAN",
                    2
                )
                ARouter.getInstance()
                    .build("/systemWiTalk9Base/activity/WiTalk9BaseGroupSettingActivity")
                    .withBundle("bundle", bundle)
                    .navigation()
            }

            override fun onClickEarphoneSetting(
                earphoneBean: WiTalk9BaseEarphoneBean,
                groupPosition: Int
            ) {
                if (checkClickFreStatus()) {
                    return
                }
                LogUtil.w(
                    "DevTag",
                    "mItemOperateListener onClickEarphoneSetting earphoneBean.mIndex = ${earphoneBean.mIndex}"
                )
                doClickEarphoneSetting(earphoneBean, groupPosition)
            }

            override fun onAddNewGroup(groupBean: WiTalk9BaseGroupBean) {
                if (checkClickFreStatus()) { //新建分组
                    return
                }
                // The tap is ignored when no valid device is present, so no group screen opens.
                if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "KEY_GROUP_BEAN",
                        groupBean
                    )
                    bundle.putInt(
                        "KEY_OPERATE_GROUP_BEAN",
                        1
                    )
                    ARouter.getInstance()
                        .build("/systemWiTalk9Base/activity/WiTalk9BaseGroupSettingActivity")
                        .withBundle("bundle", bundle)
                        .navigation()
                }
            }

            override fun onClickLeaderSetting(
                earphoneBean: WiTalk9BaseEarphoneBean,
                isLeader: Boolean
            ) {
                if (checkClickFreStatus()) {
                    return
                }
                // The command is sent only when a device is available. The list is not changed
                // here and only redraws when a later refresh reaches updateUiData.
                val device = WiTalk9BaseDeviceUtils.getDevice()
                val bean = WiTalk9BaseSetEarphoneInfoBean()
                bean.mIsLeader = isLeader
                bean.mGroupNumber = earphoneBean.mGroupNumber
                bean.mIndex = earphoneBean.mIndex
                bean.mName = earphoneBean.mName
                device?.let {
                    CFDLinkNativeJni.setWiTalk9BaseEarphoneIsLeader(
                        it,
                        bean
                    )
                }
            }
        }
        val manager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.dataRv.layoutManager = manager
        // changeDuration 0 stops change animations from flashing while the timer and the
        // find-state runnable redraw rows again and again.
        binding.dataRv.setHasFixedSize(true)
        binding.dataRv.itemAnimator?.changeDuration = 0
        binding.dataRv.adapter = mGroupListAdapter
    }

    private fun updateUiData(device: WiTalk9BaseCompactAttributesBean) {
        binding.titleLayout.titleTv.text = device.getDeviceAliasName()
        updateListData(device)
    }

    /**
     * initGroupDataList must run first, since setEarphoneToGroup and getData work on the groups it
     * builds. A true result disables find in an open menu and starts the timer unless the refresh
     * flag is already set. A false result stops the timer.
     */
    private fun updateListData(device: WiTalk9BaseCompactAttributesBean) {
        mPresenter.initGroupDataList(device)
        val setEarphoneToGroup = mPresenter.setEarphoneToGroup(device)
        mEarphoneMoreDialog?.setFindEnable(!setEarphoneToGroup)
        if (setEarphoneToGroup) {
            if (!mPresenter.mIsRefreshEarphoneFindState) {
                mPresenter.startBgTimer(mGroupListAdapter)
            }
        } else {
            mPresenter.stopBgTimer()
        }
        val list = mPresenter.getData(device)
        mGroupListAdapter.updateData(list)
    }

    override fun onBack() {
        finish()
    }

    private fun startFindEarphoneRefresh() {
        if (!mPresenter.mIsRefreshEarphoneFindState) {
            mPresenter.mIsRefreshEarphoneFindState = true
            mMainHandler.postDelayed(mRefreshFindStateUIRunnable, 500)
        }
    }

    /**
     * Clears the shared flag, so the next updateListData may start the timer again, and cancels
     * any pending list redraw.
     */
    fun stopFindEarphoneRefresh() {
        mPresenter.mIsRefreshEarphoneFindState = false
        //先取消UI刷新runnable
        mMainHandler.removeCallbacks(mRefreshFindStateUIRunnable)
    }

    override fun onClickButtonOne() {
    }

    override fun onClickButtonTwo() {
        if (checkClickFreStatus()) {
            return
        }
        ARouter.getInstance()
            .build("/systemWiTalk9Base/activity/WiTalk9BaseSystemSettingActivity")
            .navigation()
    }

    override fun onClickButtonThree() {
        if (checkClickFreStatus()) {
            return
        }
        ARouter.getInstance()
            .build("/systemWiTalk9Base/activity/WiTalk9BaseCommonSettingActivity")
            .navigation()
    }

    /**
     * The presenter supplies the data and the title for the same groupType. The confirm callback
     * dispatches types 0 to 3 to a matching setter, and for any other type it does nothing.
     */
    internal fun showPresetGroupDialog(groupType: Int) {
        val presetGroupData = mPresenter.getPresetGroupData(groupType)
        LogUtil.d("DevTag", "showPresetGroupDialog  groupType = $groupType dataList = ${GsonUtils.toJson(presetGroupData)}")
        val dialog =
            WiTalk9BaseGroupDialog(
                this
            ) { it ->
                when (groupType) {
                    0 -> {//自定义分组
                        mPresenter.setCustomerPresetGroupData(it)
                    }

                    1 -> { //电影电视分组
                        mPresenter.setMovieAndTvPresetGroupData(it)
                    }

                    2 -> { //舞台分组
                        mPresenter.setStagePresetGroupData(it)
                    }

                    3 -> { //活动分组
                        mPresenter.setActivityPresetGroupData(it)
                    }
                }
            }
        dialog.binding.titleTv.text =
            mPresenter.getPresetGroupDialogTitleText(groupType)
        dialog.setData(presetGroupData)
        dialog.clickOutsideDismiss = true
        dialog.show()
    }

    /**
     * Does nothing when there is no device, and in that case mCurrentEarphoneBean keeps its old
     * value.
     */
    private fun doClickEarphoneSetting(
        earphoneBean: WiTalk9BaseEarphoneBean,
        groupPosition: Int
    ) {
        val device = WiTalk9BaseDeviceUtils.getDevice()
        device?.let {
            mCurrentEarphoneBean = earphoneBean
            val earphoneAttributeList = device.mEarphonePrivateMessage.mEarphoneAttributeList
            var isEarphoneFinding = false
            // Find state is read only when the attribute list has exactly 16 entries. The earphone
            // counts as finding when the entry at its mIndex has mFindState 1. For example, mIndex
            // 3 with entry 3 at 1 gives true.
            if (earphoneAttributeList.size == 16) {
                for (i in 0 until earphoneAttributeList.size) {
                    if (earphoneBean.mIndex == i) {
                        if (earphoneAttributeList[i].mFindState == 1u) {
                            isEarphoneFinding = true
                            break
                        }
                    }
                }
            }
            var showFindEarphoneView: Boolean
            // A disconnected earphone (state not 1) never counts as finding. Connected and finding
            // gives true, so the dialog receives false, and every other case passes true.
            if (earphoneBean.mConnectedState == 1u) {
                showFindEarphoneView = isEarphoneFinding
            } else {
                showFindEarphoneView = false
            }
            mEarphoneMoreDialog =
                WiTalk9BaseEarphoneSettingMenuDialog(
                    this,
                    !showFindEarphoneView
                ) { type ->
                    when (type) {
                        0 -> {
                            val bundle = Bundle()
                            // The leader flag comes from the adapter's list at the time of the
                            // tap, indexed by groupPosition, so it reflects the group the row was
                            // in when it was drawn.
                            bundle.putBoolean(
                                "KEY_EDIT_EARPHONE_INFORMATION_FROM_LEADER",
                                mGroupListAdapter.getDataList()
                                    .get(groupPosition).mIsLeaderGroup
                            )
                            bundle.putSerializable(
                                "KEY_EARPHONE_INFORMATION",
                                earphoneBean
                            )
                            ARouter.getInstance()
                                .build("/systemWiTalk9Base/activity/WiTalk9BaseEarphoneSettingActivity")
                                .withBundle("bundle", bundle)
                                .navigation()
                        }

                        1 -> {
                            // Requests find state 1 for this earphone in its group. The dialog's
                            // find option is updated later through updateListData.
                            WiTalk9BaseSetEarphoneInfoBean().let { bean ->
                                bean.mIndex = earphoneBean.mIndex
                                bean.mFindState = 1
                                bean.mGroupNumber = earphoneBean.mGroupNumber
                                CFDLinkNativeJni.setWiTalk9BaseEarphoneFindState(device, bean)
                            }
                        }
                    }
                }
            mEarphoneMoreDialog?.show()
        }
    }

    override fun customWriteCommandCallBack(
        vid: Int,
        pid: Int,
        ch_id: Int,
        attr_id: Int,
        msg_id: Int,
        ack: Int,
        service_id: Int,
        datatype: Int,
        value: Byte
    ) {
        super.customWriteCommandCallBack(vid, pid, ch_id, attr_id, msg_id, ack, service_id, datatype, value)
        // Only acknowledgements that match all three ids re-read the device and refresh, and all
        // other writes are passed only to the base class.
        if (msg_id == 34 && service_id == 2 && datatype == 2) {
            if (WiTalk9BaseDeviceUtils.isDeviceValid()){
                updateUiData(CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean)
            }
        }
    }

    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
        // Any msgId triggers a full refresh. The log shows the audio model of the first earphone,
        // or null when the list is empty.
        LogUtil.d("DevTag", "WiTalk9BaseDeviceManagerActivity onReceiveMsg device.mAudioModel = ${device.mEarphonePrivateMessage.mEarphoneAttributeList.getOrNull(0)?.mAudioModel}")
        updateUiData(device)
    }

    override fun customAttrsNotExistCallBack(
        vid: Int,
        pid: Int,
        chid: Int,
        msgId: CustomMsgId,
        equipmentVersion: Int
    ) {
    }

    /**
     * Redraws every row from the adapter's current data without fetching new device state.
     */
    private val mRefreshFindStateUIRunnable = Runnable {
        mGroupListAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the background timer after the base teardown so it no longer drives the adapter of
        // a finished activity.
        mPresenter.stopBgTimer()
    }
}
