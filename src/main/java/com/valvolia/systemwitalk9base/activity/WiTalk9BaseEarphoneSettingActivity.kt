/*
 * This activity edits one earphone's settings: its name, role group, speak permission, and channel
 * A and B groups. It then sends them to the connected device. initView loads the earphone from the
 * intent bundle into mPresenter.mEarphoneBean, and initData draws it. Each row's click opens a
 * dialog or popup whose callback changes that same bean in place and refreshes the row's label.
 * Nothing reaches the device until save, when editEarphone copies the bean into a
 * WiTalk9BaseSetEarphoneInfoBean, hands it to CFDLinkNativeJni and finishes. create must assign
 * mPresenter before initView runs, because both initView and every click handler read it.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseSetEarphoneInfoBean
import com.valvolia.systemwitalk9base.bean.SimpleSelectBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseEarphoneSettingBinding
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseInputGroupOrEarphoneNameDialog
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.popwindow.SimpleSelectItemPopWindow
import com.valvolia.systemwitalk9base.presenter.EarphoneSettingPresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.utilskit.ToastUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.SimpleWheelPickerSelectDialog
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

class WiTalk9BaseEarphoneSettingActivity: WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {
    /**
     * When true, the group label is looked up from the group number through WiTalk9BaseDeviceUtils
     * instead of using the name stored in the bean. It is set only from the bundle flag in
     * initView.
     */
    private var mIsFromLeaderGroup = false

    /**
     * Assigned in create; any access before that throws UninitializedPropertyAccessException,
     * since it is lateinit.
     */
    private lateinit var mPresenter: EarphoneSettingPresenter

    /**
     * The first access inflates the layout and installs it as the content view, so the first read
     * of binding in initView is what actually calls setContentView.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseEarphoneSettingBinding>(this, com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_earphone_setting).apply {
            lifecycleOwner = this@WiTalk9BaseEarphoneSettingActivity
            rootView = root
            setupWindowInsets()
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        mPresenter = EarphoneSettingPresenter(this)
    }

    override fun initView() {
        // If the bundle or the earphone extra is missing, mEarphoneBean is left as the presenter
        // has it. When it is null, showUIData and every row click do nothing through their ?.let
        // guards.
        val bundle = intent.getBundleExtra("bundle")
        if (null != bundle) {
            mIsFromLeaderGroup = bundle.getBoolean("KEY_EDIT_EARPHONE_INFORMATION_FROM_LEADER", false)
            val serializable = bundle.getSerializable("KEY_EARPHONE_INFORMATION")
            // Any other serialized type is silently ignored rather than cast.
            if (serializable is WiTalk9BaseEarphoneBean) {
                mPresenter.mEarphoneBean = serializable
            }
        }
        // The title bar reports its events back through WiTalk9BaseCommonTitleClick. Only onBack
        // does anything here, and the two extra title buttons are hidden.
        binding.titleLayout.setTitleBarEvent(this)
        binding.titleLayout.titleTv.text = getString(R.string.edit_earphone)
        binding.titleLayout.button1.visibility = View.GONE
        binding.titleLayout.button2.visibility = View.GONE
        initViewListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
        showUIData()
    }

    /**
     * Fills every row from the current bean. It only sets text and enabled state, so it is a
     * one-time initial draw; later edits update their own labels directly.
     */
    private fun showUIData() {
        mPresenter.mEarphoneBean?.let { earphoneBean ->
            binding.earphoneNameTv.text = earphoneBean.mName
            if (mIsFromLeaderGroup) {
                binding.groupNameTv.text = WiTalk9BaseDeviceUtils.getGroupNameByGroupNumber(earphoneBean.mGroupNumber, this@WiTalk9BaseEarphoneSettingActivity)
            } else {
                binding.groupNameTv.text = earphoneBean.mGroupName
            }
            // Group 6 cannot be changed
            if (earphoneBean.mGroupNumber == 6) {
                // A disabled row does not fire its click listener, so doSelectRoleGroup cannot be
                // opened for this earphone. Hiding the arrow icon and greying the text only make
                // that visible.
                binding.groupNameLl.isEnabled = false
                binding.groupNameIv.visibility = View.GONE
                binding.groupNameTv.setTextColor(getColor(R.color.gray_88))
            } else {
                binding.groupNameLl.isEnabled = true
                binding.groupNameIv.visibility = View.VISIBLE
                binding.groupNameTv.setTextColor(getColor(R.color.white))
            }
            // mSpeakPermission is unsigned and converted to Int for the lookup; for example 2
            // shows the speak_and_listen string.
            binding.callModeTv.text = getSpeakPermissionText(earphoneBean.mSpeakPermission.toInt())
            // Channel value 0 means no group. Any other value is shown as the group string
            // followed by the number, for example 3 gives the group text plus "3".
            if (earphoneBean.mChannelA == 0) {
                binding.aGroupTv.text = getString(R.string.no_group)
            } else {
                binding.aGroupTv.text = getString(R.string.group) + "${earphoneBean.mChannelA}"
            }
            if (earphoneBean.mChannelB == 0) {
                binding.bGroupTv.text = getString(R.string.no_group)
            } else {
                binding.bGroupTv.text = getString(R.string.group) + "${earphoneBean.mChannelB}"
            }
        }
    }

    private fun initViewListener() {
        binding.earphoneNameLl.setOnClickListener {
            mPresenter.mEarphoneBean?.let { earphoneBean ->
                doInputEarphoneName(earphoneBean)
            }
        }
        binding.groupNameLl.setOnClickListener {
            mPresenter.mEarphoneBean?.let { earphoneBean ->
                doSelectRoleGroup(earphoneBean)
            }
        }
        binding.callModeLl.setOnClickListener {
            mPresenter.mEarphoneBean?.let { earphoneBean ->
                onClickCallMode(earphoneBean.mSpeakPermission.toInt())
            }
        }
        binding.aGroupLl.setOnClickListener {
            mPresenter.mEarphoneBean?.let { earphoneBean ->
                onClickChannelA(earphoneBean)
            }
        }
        binding.bGroupLl.setOnClickListener {
            mPresenter.mEarphoneBean?.let { earphoneBean ->
                onClickChannelB(earphoneBean)
            }
        }
        // Saving requires a connected device. Without one the tap is ignored, and the edits stay
        // only in the in-memory bean.
        binding.saveTv.setOnClickListener {
            if (null != WiTalk9BaseDeviceUtils.getDevice()) {
                editEarphone()
            }
        }
    }

    /**
     * The title-bar button callbacks and the device message callbacks below are left empty, so
     * this screen reacts to no device replies.
     */
    override fun onClickButtonOne() {

    }

    override fun onClickButtonTwo() {

    }

    override fun onBack() {
        finish()
    }

    override fun onClickButtonThree() {

    }

    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {

    }

    override fun customAttrsNotExistCallBack(
        vid: Int,
        pid: Int,
        chid: Int,
        msgId: CustomMsgId,
        ack: Int
    ) {

    }

    /**
     * Maps speak permission 0 to 3 onto their labels. Any other value yields an empty string,
     * which leaves the row blank.
     */
    private fun getSpeakPermissionText(permissionValue: Int): String {
        return when (permissionValue) {
            0 -> getString(R.string.speak)
            1 -> getString(R.string.listen)
            2 -> getString(R.string.speak_and_listen)
            3 -> getString(R.string.listen_and_ptt)
            else -> ""
        }
    }

    private fun doInputEarphoneName(earphoneBean: WiTalk9BaseEarphoneBean) {
        // Name input dialog, prefilled with the current name and focused so the user can edit it
        // in place.
        val dialog = WiTalk9BaseInputGroupOrEarphoneNameDialog(this, getString(R.string.role_name), getString(R.string.tip_support_english_letters_and_numbers))
        dialog.show()
        dialog.binding.etEditGroupName.setText(earphoneBean.mName)
        dialog.binding.etEditGroupName.requestFocus()
        dialog.setEvent(object : WiTalk9BaseInputGroupOrEarphoneNameDialog.Event {
            override fun onComplete(text: String) {
                // Empty input keeps the dialog open with a toast. Any non-empty text is accepted
                // here, and the hint about letters and numbers is not enforced in this method.
                if (text.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.please_input_a_role_name))
                    return
                }
                dialog.dismiss()
                doSetEarphoneName(text)
            }

        });
    }

    /**
     * The wheel starts at the current group number, and the picked position is stored directly as
     * the new group number. For example, picking position 3 sets mGroupNumber to 3 and looks up
     * the matching group name for the label.
     */
    private fun doSelectRoleGroup(earphoneBean: WiTalk9BaseEarphoneBean) {
        val dialog =
            SimpleWheelPickerSelectDialog(
                this,
                earphoneBean.mGroupNumber,
                mPresenter.getChangeRoleGroupData()
            ) { position, groupName ->
                mPresenter.mEarphoneBean?.let { earphoneBean ->
                    earphoneBean.mGroupNumber = position
                    earphoneBean.mGroupName = WiTalk9BaseDeviceUtils.getGroupNameByGroupNumber(position, this@WiTalk9BaseEarphoneSettingActivity)
                    binding.groupNameTv.text = earphoneBean.mGroupName
                }
            }
        // The title and outside-tap dismissal are set before show, so they are in place when the
        // dialog appears.
        dialog.binding.titleTv.text = getString(R.string.change_role_group)
        dialog.clickOutsideDismiss = true
        dialog.show()
    }

    /**
     * Changes only the bean and the label; the device sees the new name only after save.
     */
    private fun doSetEarphoneName(name: String) {
        mPresenter.mEarphoneBean?.let {  earphoneBean ->
            earphoneBean.mName = name
        }
        binding.earphoneNameTv.text = name
    }

    /**
     * Offers only speak permissions 1 to 3, so value 0 (speak) cannot be chosen here. When the
     * current value is 0, no item is marked selected.
     */
    private fun onClickCallMode(type: Int) {
        val headSetGroup = ArrayList<SimpleSelectBean>()
        val codeMode1 = SimpleSelectBean()
        codeMode1.mIndex = 1
        codeMode1.mText = getString(R.string.listen)
        val codeMode2 = SimpleSelectBean()
        codeMode2.mIndex = 2
        codeMode2.mText = getString(R.string.speak_and_listen)
        val codeMode3 = SimpleSelectBean()
        codeMode3.mIndex = 3
        codeMode3.mText = getString(R.string.listen_and_ptt)
        when (type) {
            1 -> { codeMode1.mIsSelected = true }
            2 -> { codeMode2.mIsSelected = true }
            3 -> { codeMode3.mIsSelected = true }
        }
        headSetGroup.add(codeMode1)
        headSetGroup.add(codeMode2)
        headSetGroup.add(codeMode3)
        // The chosen item's mIndex becomes the new permission, stored as UInt in the bean and
        // redrawn through getSpeakPermissionText.
        val popSelectGroup = SimpleSelectItemPopWindow(this, headSetGroup, { earphone ->
            mPresenter.mEarphoneBean?.let { earphoneBean ->
                earphoneBean.mSpeakPermission = earphone.mIndex.toUInt()
            }
            binding.callModeTv.text = getSpeakPermissionText(earphone.mIndex)
        })
        popSelectGroup.setWidth(this)
        // Offsets are given in dp and converted to pixels so the popup sits at the same place on
        // any screen density.
        popSelectGroup.showAsDropDown(binding.callModeUpDownIv, UIUtils.dp2px(this, -108F).toInt(), UIUtils.dp2px(this, 13F).toInt(), 0)
    }

    private fun onClickChannelA(earphoneBean: WiTalk9BaseEarphoneBean) {
        val headSetGroup = ArrayList<SimpleSelectBean>()
        // A leader can only use group 1 on channel A
        if (earphoneBean.mIsLeader) {
            // Leader list: only no group (0) and group 1.
            val leaderGroup1 = SimpleSelectBean()
            leaderGroup1.mIndex = 0
            leaderGroup1.mText = getString(R.string.no_group)
            headSetGroup.add(leaderGroup1)
            val leaderGroup2 = SimpleSelectBean()
            leaderGroup2.mIndex = 1
            leaderGroup2.mText = getString(R.string.group) + "1"
            headSetGroup.add(leaderGroup2)
        } else {
            // Non-leader list: no group (0) and groups 2 to 8, so group 1 is never offered to a
            // non-leader.
            val leaderGroup1 = SimpleSelectBean()
            leaderGroup1.mIndex = 0
            leaderGroup1.mText = getString(R.string.no_group)
            headSetGroup.add(leaderGroup1)
            val leaderGroup2 = SimpleSelectBean()
            leaderGroup2.mIndex = 2
            leaderGroup2.mText = getString(R.string.group) + "2"
            headSetGroup.add(leaderGroup2)
            val leaderGroup3 = SimpleSelectBean()
            leaderGroup3.mIndex = 3
            leaderGroup3.mText = getString(R.string.group) + "3"
            headSetGroup.add(leaderGroup3)
            val leaderGroup4 = SimpleSelectBean()
            leaderGroup4.mIndex = 4
            leaderGroup4.mText = getString(R.string.group) + "4"
            headSetGroup.add(leaderGroup4)
            val leaderGroup5 = SimpleSelectBean()
            leaderGroup5.mIndex = 5
            leaderGroup5.mText = getString(R.string.group) + "5"
            headSetGroup.add(leaderGroup5)
            val leaderGroup6 = SimpleSelectBean()
            leaderGroup6.mIndex = 6
            leaderGroup6.mText = getString(R.string.group) + "6"
            headSetGroup.add(leaderGroup6)
            val leaderGroup7 = SimpleSelectBean()
            leaderGroup7.mIndex = 7
            leaderGroup7.mText = getString(R.string.group) + "7"
            headSetGroup.add(leaderGroup7)
            val leaderGroup8 = SimpleSelectBean()
            leaderGroup8.mIndex = 8
            leaderGroup8.mText = getString(R.string.group) + "8"
            headSetGroup.add(leaderGroup8)
        }
        // Marks the current channel A value as selected and disables the group already used on
        // channel B. For example, with channel B at 4, group 4 is greyed out here. No group stays
        // enabled even when channel B is 0, so both channels may be empty at once.
        for (group in headSetGroup) {
            if (group.mIndex == earphoneBean.mChannelA) {
                group.mIsSelected = true
            }
            group.mIsEnable = !(group.mIndex == earphoneBean.mChannelB && group.mIndex != 0)
        }
        // The 0..8 range check guards the callback, and only values in range are written to
        // mChannelA and shown.
        val popSelectGroup = SimpleSelectItemPopWindow(this, headSetGroup, { group ->
            if (group.mIndex in 0..8) {
                mPresenter.mEarphoneBean?.let { earphoneBean ->
                    earphoneBean.mChannelA = group.mIndex
                    if (earphoneBean.mChannelA == 0) {
                        binding.aGroupTv.text = getString(R.string.no_group)
                    } else {
                        binding.aGroupTv.text = getString(R.string.group) + "${earphoneBean.mChannelA}"
                    }
                }
            }
        })
        popSelectGroup.setWidth(this)
        popSelectGroup.showAsDropDown(binding.channelAUpDownIv, UIUtils.dp2px(this, -108F).toInt(), UIUtils.dp2px(this, 13F).toInt(), 0)
    }

    /**
     * Channel B always offers no group and groups 2 to 8, whether or not the earphone is a leader.
     * Group 1 therefore appears only in a leader's channel A list.
     */
    private fun onClickChannelB(earphoneBean: WiTalk9BaseEarphoneBean) {
        val headSetGroup = ArrayList<SimpleSelectBean>()
        val noGroup1 = SimpleSelectBean()
        noGroup1.mIndex = 0
        noGroup1.mText = getString(R.string.no_group)
        headSetGroup.add(noGroup1)
        val group2 = SimpleSelectBean()
        group2.mIndex = 2
        group2.mText = getString(R.string.group) + "2"
        headSetGroup.add(group2)
        val group3 = SimpleSelectBean()
        group3.mIndex = 3
        group3.mText = getString(R.string.group) + "3"
        headSetGroup.add(group3)
        val group4 = SimpleSelectBean()
        group4.mIndex = 4
        group4.mText = getString(R.string.group) + "4"
        headSetGroup.add(group4)
        val group5 = SimpleSelectBean()
        group5.mIndex = 5
        group5.mText = getString(R.string.group) + "5"
        headSetGroup.add(group5)
        val group6 = SimpleSelectBean()
        group6.mIndex = 6
        group6.mText = getString(R.string.group) + "6"
        headSetGroup.add(group6)
        val group7 = SimpleSelectBean()
        group7.mIndex = 7
        group7.mText = getString(R.string.group) + "7"
        headSetGroup.add(group7)
        val group8 = SimpleSelectBean()
        group8.mIndex = 8
        group8.mText = getString(R.string.group) + "8"
        headSetGroup.add(group8)
        // Mirrors channel A: the channel A group is disabled here unless it is 0, so the two
        // channels never end up on the same nonzero group through these popups.
        for (group in headSetGroup) {
            if (group.mIndex == earphoneBean.mChannelB) {
                group.mIsSelected = true
            }
            group.mIsEnable = !(group.mIndex == earphoneBean.mChannelA && group.mIndex != 0)
        }
        val popSelectGroup = SimpleSelectItemPopWindow(this, headSetGroup, { group ->
            if (group.mIndex in 0..8) {
                mPresenter.mEarphoneBean?.let { earphoneBean ->
                    earphoneBean.mChannelB = group.mIndex
                    if (earphoneBean.mChannelB == 0) {
                        binding.bGroupTv.text = getString(R.string.no_group)
                    } else {
                        binding.bGroupTv.text = getString(R.string.group) + "${earphoneBean.mChannelB}"
                    }
                }
            }
        })
        popSelectGroup.setWidth(this)
        popSelectGroup.showAsDropDown(binding.channelBUpDownIv, UIUtils.dp2px(this, -108F).toInt(), UIUtils.dp2px(this, 13F).toInt(), 0)
    }

    /**
     * Sends only when both the bean and a device exist. mIndex carries over unchanged to identify
     * which earphone the device updates, and mSpeakPermission is converted from unsigned to Int as
     * mSpeakMode.
     */
    private fun editEarphone() {
        mPresenter.mEarphoneBean?.let { earphoneBatBean ->
            WiTalk9BaseDeviceUtils.getDevice()?.let { device ->
                val earphoneInfoBean = WiTalk9BaseSetEarphoneInfoBean()
                earphoneInfoBean.mIndex = earphoneBatBean.mIndex
                earphoneInfoBean.mGroupNumber = earphoneBatBean.mGroupNumber
                earphoneInfoBean.mName = earphoneBatBean.mName
                earphoneInfoBean.mSpeakMode = earphoneBatBean.mSpeakPermission.toInt()
                earphoneInfoBean.mChannelA = earphoneBatBean.mChannelA
                earphoneInfoBean.mChannelB = earphoneBatBean.mChannelB
                // Logs the outgoing request as JSON so the exact values sent to the native layer
                // can be checked.
                LogUtil.d("Kestrel", "editEarphone earphoneInfoBean = ${GsonUtils.toJson(earphoneInfoBean)}")
                CFDLinkNativeJni.editWiTalk9BaseEarphoneInfo(device, earphoneInfoBean)
                // The screen closes right after the native call returns; no reply from the device
                // is awaited here.
                finish()
            }
        }
    }
}
