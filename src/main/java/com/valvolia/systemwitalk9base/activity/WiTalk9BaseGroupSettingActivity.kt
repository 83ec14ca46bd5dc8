/*
 * Lets the user add a new group or edit or delete an existing one on the current WiTalk9Base
 * device. initView copies the group bean and an operation type from the launching intent's bundle
 * into the presenter. Type 1 means add; any other value means edit. The group number then decides
 * which rows are enabled. Each dialog or pop-up list writes the user's choice straight into the
 * presenter's shared group bean and its label. Save or delete copies that bean into a
 * WiTalk9BaseSetGroupInfoBean, passes it to CFDLinkNativeJni and closes the screen. create must
 * run before initView and initData, because both read the lateinit presenter.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseSetEarphoneInfoBean
import com.valvolia.device.bean.WiTalk9BaseSetGroupInfoBean
import com.valvolia.systemwitalk9base.bean.SimpleSelectBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseGroupSettingBinding
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseInputGroupOrEarphoneNameDialog
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseSelectStyleDialog
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.popwindow.SimpleSelectItemPopWindow
import com.valvolia.systemwitalk9base.presenter.GroupSettingPresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.utilskit.ToastUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.DeleteDeviceDialog
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * Implements the title-bar callbacks itself, so only onBack does anything, since initView hides
 * both extra title buttons.
 */
class WiTalk9BaseGroupSettingActivity: WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {
    /**
     * The first read of binding calls setContentView, sets rootView and applies window insets.
     * That first read happens in initView at the title-bar setup, so no view may be touched before
     * then.
     */
    val binding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityWitalk9BaseGroupSettingBinding>(
            this,
            com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_group_setting
        )
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        binding
    }
    /**
     * Holds the group bean and the add/edit mode for the whole screen. Reading it before create
     * assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: GroupSettingPresenter
    /**
     * Only doSetGroupName sets this to true, and only editGroup forwards it. A rename in add mode
     * is still sent, because addGroup always copies mGroupName.
     */
    private var mIsNeedSendGroupName = false

    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        mPresenter = GroupSettingPresenter(this)
    }

    override fun initView() {
        // With no bundle, the presenter keeps its own initial bean and mode. With a bundle but no
        // mode key, getInt falls back to 1, which is add mode.
        val bundle = intent.getBundleExtra("bundle")
        bundle?.let {
            val groupBean = bundle.getSerializable("KEY_GROUP_BEAN")
            // A serializable value of any other type is ignored, and the presenter's previous bean
            // stays in place.
            if (groupBean is WiTalk9BaseGroupBean) {
                mPresenter.mGroupBean = groupBean
            }
            mPresenter.mOperateGroupType = bundle.getInt("KEY_OPERATE_GROUP_BEAN", 1)
        }
        binding.titleLayout.setTitleBarEvent(this)
        binding.titleLayout.button1.visibility = View.GONE
        binding.titleLayout.button2.visibility = View.GONE
        adjustUI()
        initViewListener()
    }

    private fun adjustUI() {
        // Only the exact value 1 selects the add layout; 0, 2 or anything else gets the edit
        // layout.
        if (mPresenter.mOperateGroupType == 1) {
            showAddGroupUI()
        } else {
            showEditGroupUI()
        }
    }

    private fun showAddGroupUI() {
        binding.bottomSp.visibility = View.GONE
        binding.deleteTv.visibility = View.GONE
        binding.channelAUpDownIv.visibility = View.GONE
        binding.groupNameIv.visibility = View.VISIBLE
        binding.channelAGroupLl.isEnabled = false
        binding.groupNameLl.isEnabled = true
        binding.channelAGroupTv.setTextColor(getColor(R.color.gray_88))
        binding.groupNameTv.setTextColor(getColor(R.color.white))
    }

    // Groups 0-6 are read-only, group 7 may only change channel A, groups 8-15 can be renamed and deleted
    private fun showEditGroupUI() {
        // With a null bean, or a group number outside 0..15, no view is touched here, so the XML
        // defaults for enabled state and visibility stay in effect.
        val groupBean = mPresenter.mGroupBean
        groupBean?.let {
            when (it.mGroupNumber) {
                in 0..6 -> {
                    binding.bottomSp.visibility = View.GONE
                    binding.deleteTv.visibility = View.GONE
                    binding.channelAGroupLl.isEnabled = false
                    binding.channelAUpDownIv.visibility = View.INVISIBLE
                    binding.groupNameLl.isEnabled = false
                    binding.groupNameIv.visibility = View.GONE
                    binding.channelAGroupTv.setTextColor(getColor(R.color.gray_88))
                    binding.groupNameTv.setTextColor(getColor(R.color.gray_88))
                }
                7 -> {
                    binding.bottomSp.visibility = View.GONE
                    binding.deleteTv.visibility = View.GONE
                    binding.channelAGroupLl.isEnabled = true
                    binding.channelAUpDownIv.visibility = View.VISIBLE
                    binding.groupNameLl.isEnabled = false
                    binding.groupNameIv.visibility = View.GONE
                    binding.channelAGroupTv.setTextColor(getColor(R.color.white))
                    binding.groupNameTv.setTextColor(getColor(R.color.gray_88))
                }
                in 8..15 -> {
                    binding.bottomSp.visibility = View.VISIBLE
                    binding.deleteTv.visibility = View.VISIBLE
                    binding.channelAGroupLl.isEnabled = false
                    binding.channelAUpDownIv.visibility = View.GONE
                    binding.groupNameLl.isEnabled = true
                    binding.channelAGroupTv.setTextColor(getColor(R.color.gray_88))
                    binding.groupNameTv.setTextColor(getColor(R.color.white))
                    binding.groupNameIv.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Uses the same 1-versus-other split as adjustUI, so the layout state and the texts always
        // describe the same mode.
        if (mPresenter.mOperateGroupType == 1) {
            showAddGroupData()
        } else {
            showEditGroupData()
        }
    }

    private fun showAddGroupData() {
        binding.titleLayout.titleTv.text = getString(R.string.add_new_role)
        binding.saveTv.text = getString(R.string.common_ok)
        val groupBean = mPresenter.mGroupBean
        groupBean?.let {
            binding.groupStyleIv.setImageResource(WiTalk9BaseDeviceUtils.getGroupStyleDrawableId(it.mGroupStyle))
            binding.groupNameTv.text = it.mGroupName
            binding.callModeTv.text = getSpeakPermissionText(it.mAudioModel)
            // In add mode channel A always reads group 1, which matches the fixed mChannelA = 1
            // that addGroup sends.
            binding.channelAGroupTv.text = "${getString(R.string.group)}1"
            // The label is the group string with mChannelNumber appended directly and no
            // separator, so a channel number of 4 shows as the group text followed by 4.
            binding.channelBGroupTv.text = "${getString(R.string.group)}${it.mChannelNumber}"
        }
    }

    private fun showEditGroupData() {
        binding.titleLayout.titleTv.text = getString(R.string.edit_role)
        binding.saveTv.text = getString(R.string.save)
        val groupBean = mPresenter.mGroupBean
        groupBean?.let {
            binding.groupStyleIv.setImageResource(WiTalk9BaseDeviceUtils.getGroupStyleDrawableId(it.mGroupStyle))
            binding.groupNameTv.text = it.mGroupName
            binding.callModeTv.text = getSpeakPermissionText(it.mAudioModel)
            // Only group 7 shows a chosen channel A. A true mNotAssignedGroupInGroup1 shows group
            // 1 and false shows no group, the same mapping editGroup turns into mChannelA 1 or 0.
            if (it.mGroupNumber == 7) {
                if(it.mNotAssignedGroupInGroup1)
                    binding.channelAGroupTv.text = "${getString(R.string.group)}1"
                else
                    binding.channelAGroupTv.text = "${getString(R.string.no_group)}"
            } else {
                binding.channelAGroupTv.text = "${getString(R.string.group)}1"
            }
            // Channel number 0 means no group. Any other value is shown as its group number, for
            // example 5 becomes the group text plus 5.
            if (it.mChannelNumber == 0) {
                binding.channelBGroupTv.text =  "${getString(R.string.no_group)}"
            } else {
                binding.channelBGroupTv.text = "${getString(R.string.group)}${it.mChannelNumber}"
            }
        }
    }

    private fun initViewListener() {
        binding.channelAGroupLl.setOnClickListener { onClickChannelA() }
        binding.groupStyleLl.setOnClickListener { onClickSelectStyle() }
        binding.groupNameLl.setOnClickListener { onClickGroupName() }
        binding.callModeLl.setOnClickListener {
            // With no bean the tap does nothing, because the current mode must be known to mark
            // the selected entry.
            mPresenter.mGroupBean?.let {
                onClickCallMode(it.mAudioModel)
            }
        }
        // Passes the bean only so its current channel can be preselected. The list contents come
        // from the presenter's bean.
        binding.channelBGroupLl.setOnClickListener { onClickChannelB(mPresenter.mGroupBean) }
        binding.saveTv.setOnClickListener {
            // Save follows the same mode split: 1 calls addGroup, any other value calls editGroup.
            if (mPresenter.mOperateGroupType == 1)
                addGroup()
            else
                editGroup()
        }
        binding.deleteTv.setOnClickListener { onClickDeleteGroup() }
    }

    override fun onBack() {
        finish()
    }

    override fun onClickButtonOne() {
    }

    override fun onClickButtonTwo() {
    }

    override fun onClickButtonThree() {
    }

    /**
     * Maps 0 to speak, 1 to listen, 2 to speak-and-listen and 3 to listen-and-PTT, and returns an
     * empty string for any other value. Mode 0 can only come from the incoming bean, because
     * onClickCallMode never offers it.
     */
    private fun getSpeakPermissionText(index: Int): String {
        when (index) {
            0->return getString(R.string.speak)
            1->return getString(R.string.listen)
            2->return getString(R.string.speak_and_listen)
            3->return getString(R.string.listen_and_ptt)
        }
        return ""
    }

    private fun onClickSelectStyle() {
        // Falls back to style 0 when there is no bean, so the dialog still opens with an initial
        // selection.
        val initMode = mPresenter.mGroupBean?.mGroupStyle?:0
        val selectStyleDialog = WiTalk9BaseSelectStyleDialog(this,initMode) {
            doSelectedStyle(it)
        }
        selectStyleDialog.setCanceledOnTouchOutside(true)
        selectStyleDialog.show()
    }

    private fun doSelectedStyle(index: Int) {
        // With a null bean neither the style nor the icon changes, so the screen never shows a
        // style that would not be saved.
        mPresenter.mGroupBean?.let {
            it.mGroupStyle = index
            binding.groupStyleIv.setImageResource(WiTalk9BaseDeviceUtils.getGroupStyleDrawableId(index))
        }
    }

    private fun onClickGroupName() {
        val inputNameDialog =
            WiTalk9BaseInputGroupOrEarphoneNameDialog(
                this,
                getString(R.string.common_re_name),
                getString(R.string.tip_support_english_letters_and_numbers)
            )
        inputNameDialog.show()
        // The edit field is filled with the current name after show() and focused, and the
        // listener is attached after that. A null name starts the field empty.
        inputNameDialog.binding.etEditGroupName.setText(mPresenter.mGroupBean?.mGroupName?:"")
        inputNameDialog.binding.etEditGroupName.requestFocus()
        inputNameDialog.setEvent(object : WiTalk9BaseInputGroupOrEarphoneNameDialog.Event {
            override fun onComplete(details: String) {
                // Empty input keeps the dialog open with a toast. Only non-empty text dismisses it
                // and is applied.
                if (details.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.please_input_a_role_name))
                    return
                }

                inputNameDialog.dismiss()
                doSetGroupName(details)
            }
        })
    }

    private fun doSetGroupName(details: String) {
        // The new name is stored in the shared bean, so the later add, edit or delete call sends
        // it with the other fields.
        mPresenter.mGroupBean?.let {
            it.mGroupName = details
        }
        mIsNeedSendGroupName = true
        binding.groupNameTv.text = details
        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device != null) {
            val bean = WiTalk9BaseSetEarphoneInfoBean()
        }
    }

    /**
     * Offers only modes 1, 2 and 3 and marks the entry equal to currentMode. If the current mode
     * is 0 or unknown, nothing is marked.
     */
    private fun onClickCallMode(currentMode: Int) {
        val selectBeans = ArrayList<SimpleSelectBean>()
        val selectBeanListen = SimpleSelectBean()
        selectBeanListen.mIndex = 1
        selectBeanListen.mText = getString(R.string.listen)
        val selectBeanTalkAndListen = SimpleSelectBean()
        selectBeanTalkAndListen.mIndex = 2
        selectBeanTalkAndListen.mText = getString(R.string.speak_and_listen)
        val speakToListen = SimpleSelectBean()
        speakToListen.mIndex = 3
        speakToListen.mText = getString(R.string.listen_and_ptt)
        when (currentMode) {
            1 -> selectBeanListen.mIsSelected = true
            2 -> selectBeanTalkAndListen.mIsSelected = true
            3 -> speakToListen.mIsSelected = true
        }
        selectBeans.add(selectBeanListen)
        selectBeans.add(selectBeanTalkAndListen)
        selectBeans.add(speakToListen)
        // The chosen entry's mIndex is written into the bean as the audio model, and the label is
        // rebuilt through getSpeakPermissionText, so both always agree.
        val simpleSelectItemPopWindow = SimpleSelectItemPopWindow(this, selectBeans) { selectBean ->
        mPresenter.mGroupBean?.let {
            it.mAudioModel = selectBean.mIndex
        }
        binding.callModeTv.text = getSpeakPermissionText(selectBean.mIndex)
        }
        simpleSelectItemPopWindow.setWidth(this)
        // Places the list at −108 dp horizontally and 13 dp vertically from the arrow icon,
        // converted to pixels for the current screen density. Channel A and channel B use the same
        // offsets.
        simpleSelectItemPopWindow.showAsDropDown(
            binding.callModeUpDownIv,
            UIUtils.dp2px(this, -108f).toInt(), UIUtils.dp2px(this, 13f).toInt(), 0
        )
    }

    /**
     * Two entries: index 0 for no group and index 1 for group 1. Clicks arrive only while the row
     * is enabled, which adjustUI allows only in edit mode for group 7.
     */
    private fun onClickChannelA() {
        val selectBeans = ArrayList<SimpleSelectBean>()
        val selectBeanNotGroup = SimpleSelectBean()
        selectBeanNotGroup.mIndex = 0
        selectBeanNotGroup.mText = getString(R.string.no_group)
        selectBeans.add(selectBeanNotGroup)
        val selectBeanGroup = SimpleSelectBean()
        selectBeanGroup.mIndex = 1
        selectBeanGroup.mText = "${getString(R.string.group)}1"
        selectBeans.add(selectBeanGroup)
        // A true flag marks group 1 and a false flag marks no group. With a null bean neither
        // entry is marked.
        mPresenter.mGroupBean?.let {
            if (it.mNotAssignedGroupInGroup1) {
                selectBeans[1].mIsSelected = true
            } else {
                selectBeans[0].mIsSelected = true
            }
        }
        selectBeans.forEach {
            LogUtil.d("GroupSetting","onClickChannelA it.mIsSelected = ${it.mIsSelected}")
        }
        val simpleSelectItemPopWindow = SimpleSelectItemPopWindow(this, selectBeans) {
            // The label changes even when the bean is null, but the flag, which editGroup sends,
            // changes only when a bean exists.
            if (it.mIndex == 0) {
                mPresenter.mGroupBean?.let { groupBean ->
                    groupBean.mNotAssignedGroupInGroup1 = false
                }
                binding.channelAGroupTv.text = getString(R.string.no_group)
            } else {
                mPresenter.mGroupBean?.let { groupBean ->
                    groupBean.mNotAssignedGroupInGroup1 = true
                }
                binding.channelAGroupTv.text = "${getString(R.string.group)}1"
            }
        }
        simpleSelectItemPopWindow.setWidth(this)
        simpleSelectItemPopWindow.showAsDropDown(
            binding.channelAUpDownIv,
            UIUtils.dp2px(this, -108f).toInt(), UIUtils.dp2px(this, 13f).toInt(), 0
        )
    }

    /**
     * Group 1 is never offered here. For group 7 the list holds no group plus groups 2 to 8, eight
     * entries; for every other group it holds only groups 2 to 8, seven entries.
     */
    private fun onClickChannelB(groupBean: WiTalk9BaseGroupBean? = null) {
        val selectBeans = ArrayList<SimpleSelectBean>()
        mPresenter.mGroupBean?.let { curGroupBean ->
            if (curGroupBean.mGroupNumber == 7) {
                val selectBeanNotGroup = SimpleSelectBean()
                selectBeanNotGroup.mIndex = 0
                selectBeanNotGroup.mText = getString(R.string.no_group)
                selectBeans.add(selectBeanNotGroup)
            }
        }
        val selectBeanGroup2 = SimpleSelectBean()
        selectBeanGroup2.mIndex = 2
        selectBeanGroup2.mText = "${getString(R.string.group)}2"
        selectBeans.add(selectBeanGroup2)
        val selectBeanGroup3 = SimpleSelectBean()
        selectBeanGroup3.mIndex = 3
        selectBeanGroup3.mText = "${getString(R.string.group)}3"
        selectBeans.add(selectBeanGroup3)
        val selectBeanGroup4 = SimpleSelectBean()
        selectBeanGroup4.mIndex = 4
        selectBeanGroup4.mText = "${getString(R.string.group)}4"
        selectBeans.add(selectBeanGroup4)
        val selectBeanGroup5 = SimpleSelectBean()
        selectBeanGroup5.mIndex = 5
        selectBeanGroup5.mText = "${getString(R.string.group)}5"
        selectBeans.add(selectBeanGroup5)
        val selectBeanGroup6 = SimpleSelectBean()
        selectBeanGroup6.mIndex = 6
        selectBeanGroup6.mText = "${getString(R.string.group)}6"
        selectBeans.add(selectBeanGroup6)
        val selectBeanGroup7 = SimpleSelectBean()
        selectBeanGroup7.mIndex = 7
        selectBeanGroup7.mText = "${getString(R.string.group)}7"
        selectBeans.add(selectBeanGroup7)
        val selectBeanGroup8 = SimpleSelectBean()
        selectBeanGroup8.mIndex = 8
        selectBeanGroup8.mText = "${getString(R.string.group)}8"
        selectBeans.add(selectBeanGroup8)
        // The entry whose mIndex equals the passed bean's channel number is marked. A channel
        // number of 1, or 0 outside group 7, matches nothing, so no entry is marked.
        if (groupBean != null) {
            selectBeans.forEach {
                if (it.mIndex == groupBean.mChannelNumber) {
                    it.mIsSelected = true
                }
            }
        }
        val simpleSelectItemPopWindow = SimpleSelectItemPopWindow(this, selectBeans) {
            // Index 0 sets "no group", and indices 2..8 set that group, in the bean and the label.
            when (it.mIndex) {
                0 -> {
                    mPresenter.mGroupBean?.let { groupBean ->
                        groupBean.mChannelNumber = 0
                    }
                    binding.channelBGroupTv.text = getString(R.string.no_group)
                }
                in 2..8 -> {
                    // Unlike the no-group case, the label here is updated only when a bean exists,
                    // because it is built from the bean's stored number.
                    mPresenter.mGroupBean?.let { groupBean ->
                        groupBean.mChannelNumber = it.mIndex
                        binding.channelBGroupTv.text = "${getString(R.string.group)}${groupBean.mChannelNumber}"
                    }
                }
            }
        }
        simpleSelectItemPopWindow.setWidth(this)
        simpleSelectItemPopWindow.showAsDropDown(
            binding.channelBUpDownIv,
            UIUtils.dp2px(this, -108f).toInt(), UIUtils.dp2px(this, 13f).toInt(), 0
        )
    }

    /**
     * Needs both a group bean and a connected device. If either is null, tapping save does nothing
     * and the screen stays open.
     */
    private fun editGroup() {
        mPresenter.mGroupBean?.let { curGroupBean ->
            WiTalk9BaseDeviceUtils.getDevice()?.let { earphoneModel ->
                val groupInfoBean = WiTalk9BaseSetGroupInfoBean()
                groupInfoBean.mGroupNumber = curGroupBean.mGroupNumber
                groupInfoBean.mGroupStyle = curGroupBean.mGroupStyle
                groupInfoBean.mChannelNumber = curGroupBean.mChannelNumber
                groupInfoBean.mAudioModel = curGroupBean.mAudioModel
                groupInfoBean.mGroupName = curGroupBean.mGroupName
                groupInfoBean.mIsNeedSendGroupName = mIsNeedSendGroupName
                // mChannelA is set only for group 7: 0 when the flag is false and 1 when it is
                // true. Other groups keep whatever default WiTalk9BaseSetGroupInfoBean gives it.
                if (curGroupBean.mGroupNumber == 7) {
                    if (!curGroupBean.mNotAssignedGroupInGroup1) {
                        groupInfoBean.mChannelA = 0
                    } else {
                        groupInfoBean.mChannelA = 1
                    }
                }
                // The screen closes right after handing the request to the native layer, so any
                // result must be handled elsewhere.
                CFDLinkNativeJni.editWiTalk9BaseGroup(earphoneModel, groupInfoBean)
                finish()
            }
        }
    }

    private fun addGroup() {
        // Logs the whole bean as JSON before the null checks, so a null bean is logged too.
        LogUtil.d("GroupSetting","addGroup mPresenter.mGroupBean = ${GsonUtils.toJson(mPresenter.mGroupBean)}")
        mPresenter.mGroupBean?.let { curGroupBean ->
            WiTalk9BaseDeviceUtils.getDevice()?.let { earphoneModel ->
                val groupInfoBean = WiTalk9BaseSetGroupInfoBean()
                groupInfoBean.mGroupNumber = curGroupBean.mGroupNumber
                groupInfoBean.mGroupStyle = curGroupBean.mGroupStyle
                groupInfoBean.mChannelNumber = curGroupBean.mChannelNumber
                groupInfoBean.mAudioModel = curGroupBean.mAudioModel
                groupInfoBean.mGroupName = curGroupBean.mGroupName
                // Add always sends channel A as group 1, matching the fixed label shown in add
                // mode. The rename flag is not copied here.
                groupInfoBean.mChannelA = 1
                CFDLinkNativeJni.addWiTalk9BaseGroup(earphoneModel, groupInfoBean)
                finish()
            }
        }
    }

    private fun onClickDeleteGroup() {
        // The delete button is visible only in edit mode for groups 8 to 15, so this confirmation
        // is reachable only for those groups.
        val deleteGroupDialog = DeleteDeviceDialog(this, getString(R.string.delete_group),
            getString(R.string.delete_group_tip),getString(R.string.common_ok), getString(R.string.common_cancel))
        deleteGroupDialog.event = (object : DeleteDeviceDialog.Event {
            // Sends the same fields as addGroup, including mChannelA = 1, then closes. With no
            // bean or no device, confirming does nothing. Cancel leaves the screen as it is.
            override fun onConfirm() {
                mPresenter.mGroupBean?.let { curGroupBean ->
                    WiTalk9BaseDeviceUtils.getDevice()?.let { earphoneModel ->
                        val groupInfoBean = WiTalk9BaseSetGroupInfoBean()
                        groupInfoBean.mGroupNumber = curGroupBean.mGroupNumber
                        groupInfoBean.mGroupStyle = curGroupBean.mGroupStyle
                        groupInfoBean.mChannelNumber = curGroupBean.mChannelNumber
                        groupInfoBean.mAudioModel = curGroupBean.mAudioModel
                        groupInfoBean.mGroupName = curGroupBean.mGroupName
                        groupInfoBean.mChannelA = 1
                        CFDLinkNativeJni.deleteWiTalk9BaseGroup(earphoneModel, groupInfoBean)
                        finish()
                    }
                }
            }

            override fun onCancel() {
            }
        })
        deleteGroupDialog.show()
    }

    /**
     * Left empty, so this screen ignores missing custom attributes while it is open.
     */
    override fun customAttrsNotExistCallBack(
        vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int
    ) {
    }

    /**
     * Left empty, so device messages received while this screen is open do not refresh it.
     */
    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {

    }
}
