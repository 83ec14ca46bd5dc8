/*
 * Shows a platform screen for the device held by CfDeviceHelper: its alias, roaming state and a
 * group list fed from ControlPlatformPresenter into WiTalk9BasePlatformGroupListAdapter. initView
 * builds the presenter, list and listeners, and initData then fills them when
 * WiTalk9BaseDeviceUtils reports a valid device, or shows an empty list otherwise. Holding the
 * speak button writes the call-broadcast attribute as 1 through CFDLinkNativeJni, and releasing it
 * writes 0. The settings icon opens a dialog whose confirmed mic and earphone gains are written as
 * one two-value attribute. A write callback with a fixed msgId, type and updateType rebuilds the
 * whole display from the current device.
 */
package com.valvolia.systemwitalk9base.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.adapter.WiTalk9BasePlatformGroupListAdapter
import com.valvolia.systemwitalk9base.databinding.FragmentWitalk9BasePlatformBinding
import com.valvolia.systemwitalk9base.dialog.WiTalk9BaseSetMicAndEarphoneGainDialog
import com.valvolia.systemwitalk9base.interfaces.OnWiTalk9BaseStatusChanged
import com.valvolia.systemwitalk9base.presenter.ControlPlatformPresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.customer_view.AudioRecordButton
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * Receives device write results through OnWiTalk9BaseStatusChanged and uses them to refresh its
 * display.
 */
class WiTalk9BasePlatformFragment  :BaseVMFragment<FragmentWitalk9BasePlatformBinding>(R.layout.fragment_witalk_9_base_platform),
    OnWiTalk9BaseStatusChanged {
    /**
     * Created in initListV. Because it is lateinit, any access before initView has run throws.
     */
    private lateinit var mGroupListAdapter: WiTalk9BasePlatformGroupListAdapter
    private lateinit var mPlatformPresenter: ControlPlatformPresenter

    override fun startObserve() {
    }

    override fun initView() {
        mPlatformPresenter = ControlPlatformPresenter(requireContext())
        initListV()
        binding.settingIv.setOnClickListener { onSetGainClick() }
        // 按下时全员广播，松开时结束
        binding.speakArb.setOperateListener(object :AudioRecordButton.OperationListener{
            override fun operate(isDown: Boolean) {
                // The top bar, the adapter flag and the native write all follow the same isDown
                // value, so the screen shows broadcasting exactly while the button is held.
                binding.topLl.isActivated = isDown
                mGroupListAdapter.mIsAllBroadcasting = isDown
                // A full refresh is used because the broadcast flag affects every row, not one
                // position.
                mGroupListAdapter.notifyDataSetChanged()
                onCallBroadcastControl(isDown)
            }

        })

    }

    override fun initData() {
        // Relies on initView having already created mGroupListAdapter. With no valid device, the
        // list is set to empty rather than left showing old rows.
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            updateUiData(CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean)
        } else {
            mGroupListAdapter.updateData(arrayListOf())
        }
    }

    private fun initListV() {
        mGroupListAdapter = WiTalk9BasePlatformGroupListAdapter()
        binding.groupRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // A zero change duration makes item-change animations instant. The call is skipped
            // when no animator is set.
            itemAnimator?.changeDuration = 0
            adapter = mGroupListAdapter
        }
    }

    private fun updateUiData(device: WiTalk9BaseCompactAttributesBean) {
        binding.deviceNameTv.text = getDeviceAliasName(device)
        // 更新漫游状态
        if (device.mRoamingSate.toInt() == 0) {
            // An mRoamingSate of 0 means not roaming, and every other value, such as 1 or 2, shows
            // roaming.
            binding.roamingTv.text = requireContext().getString(com.mitedex.commonres.R.string.not_roaming)
        } else {
            binding.roamingTv.text = requireContext().getString(com.mitedex.commonres.R.string.roaming)
        }
        // 更新List
        updateListData(device)
    }

    private fun updateListData(device: WiTalk9BaseCompactAttributesBean) {
        // The presenter is filled in this order before getValidData reads it, so each refresh
        // rebuilds the list only from the device passed in.
        mPlatformPresenter.initGroupDataList(device)
        mPlatformPresenter.setEarphoneToGroup(device)
        // Only exactly 1 counts as broadcasting. A value of 0 or any other value clears both the
        // top bar and the adapter flag, so a device update can override what the button set.
        if (device.mCallBroadCastControl.toInt() == 1) {
            binding.topLl.isActivated = true
            mGroupListAdapter.mIsAllBroadcasting = true
        }else {
            mGroupListAdapter.mIsAllBroadcasting = false
            binding.topLl.isActivated = false
        }
        mGroupListAdapter.updateData(mPlatformPresenter.getValidData())
    }

    /**
     * 全员广播
     */
    fun onCallBroadcastControl(isDown:Boolean) {
        // Does nothing without a valid device. Otherwise it writes 1 on press and 0 on release.
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val dev = CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isDown) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    dev,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_BROADCAST_CONTROL,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    dev,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_BROADCAST_CONTROL,
                    0
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()
    }

    private fun onSetGainClick() {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val dev = CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            val gainMaxValue = 100
            // 增益按无符号值比较，超过上限时取上限
            var micDefValue = dev.mTalkMicrophoneGain.toInt()
            // For example, a stored value that converts to -56 becomes 4294967240 as unsigned and
            // is clamped to 100, as is 150. Values from 0 to 100 pass through unchanged.
            if (micDefValue.toUInt() > gainMaxValue.toUInt()) {
                micDefValue = gainMaxValue
            }
            var earphoneDefValue = dev.mTalkOutputGain.toInt()

            if (earphoneDefValue.toUInt() > gainMaxValue.toUInt()) {
                earphoneDefValue = gainMaxValue
            }


            val gainDialog = WiTalk9BaseSetMicAndEarphoneGainDialog(
                requireContext(),
                micDefValue,
                earphoneDefValue
            )
            gainDialog.clickOutsideDismiss = true
            gainDialog.setGainListener(object : WiTalk9BaseSetMicAndEarphoneGainDialog.SetGainListener {
                override fun onConfirm(micGain: Int, earphone: Int) {
                    // Validity is checked again at confirm time, since the dialog can stay open
                    // while the device state changes. The dev captured when the dialog opened is
                    // the one written.
                    if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                        LogUtil.d(
                            "Orin",
                            "onSetGainClick micGain = $micGain earphone = $earphone"
                        )
                        setTalkGain(dev, micGain, earphone)
                    }
                }
            })
            gainDialog.show()
        }
    }

    private fun setTalkGain(dev: WiTalk9BaseCompactAttributesBean, micGain: Int, earphone: Int) {
        // Both gains travel in a single write, mic value first and earphone value second.
        CFDLinkNativeJni.setWiTalk9BaseDoubleState(
            dev,
            WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_CALL_MIC_EARPHONE_GAIN,
            micGain,
            earphone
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
        LogUtil.d(
            "Orin",
            "PlatformFragment customWriteCommandCallBack attrId = $attrId " +
                    "msgId = $msgId ack = $ack type = $type" +
                    " updateType = $updateType value = $value"
        )
        // Only this combination triggers a refresh, and every other callback is just logged. The
        // refresh re-reads CfDeviceHelper.device and rebuilds the name, roaming text and list.
        if (msgId == 34 && type == 2 && updateType == 2) {
            if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                updateUiData(CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean)
            }
        }
    }

    /**
     * Reports of missing attributes are ignored by this screen.
     */
    override fun customAttrsNotExistCallBack(
        vid: Int,
        pid: Int,
        chid: Int,
        msgId: CustomMsgId,
        ack: Int
    ) {
    }

}
