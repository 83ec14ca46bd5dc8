/*
 * Runs earphone pairing from this screen. It writes pair-earphone-state values to the device
 * through CFDLinkNativeJni and redraws from the state the device reports back. Opening the screen
 * writes 1. The add button and the stop dialog write 3. Device reports reach
 * customWriteCommandCallBack, which passes attribute 2 on to showAddingEarphoneUI. That method
 * swaps between the adding and added panels and formats the paired count into their text. While
 * the stored state is 1 or 2, both back paths ask for confirmation instead of leaving.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.LogUtil
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseAddEarphoneBinding
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.dialog.CommonTipDialog

class WiTalk9BaseAddEarphoneActivity : WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {

    /**
     * The layout is attached by the first read of binding, not by the declaration. Whichever of
     * initView or initData touches it first calls setContentView.
     */
    val binding: ActivityWitalk9BaseAddEarphoneBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseAddEarphoneBinding>(
            this,
            R.layout.activity_witalk_9_base_add_earphone
        ).apply {
            lifecycleOwner = this@WiTalk9BaseAddEarphoneActivity
            rootView = root
            setupWindowInsets()
        }
    }

    override fun initView() {
        binding.apply {
            // Title-bar clicks go to the three empty onClickButton callbacks below. Buttons 1 and
            // 2 are hidden, so only the third button and onBack can react.
            titleLayout.setTitleBarEvent(this@WiTalk9BaseAddEarphoneActivity)
            titleLayout.button1.visibility = View.INVISIBLE
            titleLayout.button2.visibility = View.INVISIBLE
            // Despite its name, this button writes 3 through stopPairEarphone, the same value the
            // stop dialog sends. It does not start pairing.
            addEarphoneTv.setOnClickListener {
                stopPairEarphone()
            }
            // Closes the screen without writing any pairing state to the device.
            confirmTv.setOnClickListener {
                finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both panels start hidden and stay hidden until a callback reports state 2, 3 or 6. If
        // the device is invalid, nothing is sent and the screen stays blank.
        startPairEarphone()
        binding.apply {
            titleLayout.titleTv.text =
                getString(com.mitedex.commonres.R.string.add_earphones)
            addingEarphoneLl.visibility = View.GONE
            addedEarphoneLl.visibility = View.GONE
        }
    }

    override fun onClickButtonOne() {

    }
    override fun onClickButtonTwo() {
    }

    override fun onClickButtonThree() {
    }


    /**
     * Example: state 2 with mPairedEarphoneCount 1 shows the adding panel with the tip formatted
     * with 1. State 6 with count 2 shows the added panel with 2. Any other state leaves both
     * panels as they were.
     */
    private fun showAddingEarphoneUI(device: WiTalk9BaseCompactAttributesBean) {
        LogUtil.d("PairLog", "AddEarphone device.mPairEarphoneState.toInt() = " + device.mPairEarphoneState.toInt())
        binding.apply {
            if (device.mPairEarphoneState.toInt() == 2) {
                addingEarphoneLl.visibility = View.VISIBLE
                addedEarphoneLl.visibility = View.GONE
                addingTv.text =
                    String.format(
                        resources.getString(com.mitedex.commonres.R.string.adding_earphones_tip),
                        device.mPairedEarphoneCount
                    )
            } else if (device.mPairEarphoneState.toInt() == 3 || device.mPairEarphoneState.toInt() == 6) {
                addingEarphoneLl.visibility = View.GONE
                addedEarphoneLl.visibility = View.VISIBLE
                addedTv.text =
                    String.format(
                        resources.getString(com.mitedex.commonres.R.string.earphones_added_tip),
                        device.mPairedEarphoneCount
                    )
            }
        }

    }

    /**
     * Writes only when isDeviceValid passes. The as cast requires CfDeviceHelper.device to be a
     * WiTalk9BaseCompactAttributesBean and throws otherwise.
     */
    private fun startPairEarphone() {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PAIR_EARPHONE_STATE,
                1
            )
        }
    }

    /**
     * Public, and shared by the add button and the stop dialog. It writes 3, one of the two values
     * that show the added panel once the device reports it back.
     */
    fun stopPairEarphone() {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PAIR_EARPHONE_STATE,
                3
            )
        }
    }

    /**
     * Writes 6, the other value that showAddingEarphoneUI treats as added.
     */
    private fun setPairEarphoneIdle() {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_PAIR_EARPHONE_STATE,
                6
            )
        }
    }

    /**
     * Handles the title-bar back. With no device nothing happens; with state 1 or 2 the user must
     * confirm stopping first.
     */
    override fun onBack() {
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        if (device.mPairEarphoneState.toInt() == 1 || device.mPairEarphoneState.toInt() == 2) {
            tipConfirmStopPair()
        } else {
            finish()
        }
    }

    /**
     * Uses the same rule for system back. The else branch goes to the base class, which reads the
     * device again before closing.
     */
    override fun onBackPressed() {
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        if (device.mPairEarphoneState.toInt() == 1 || device.mPairEarphoneState.toInt() == 2) {
            tipConfirmStopPair()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Confirming writes 3 but keeps the screen open. The next attribute-2 callback then shows the
     * added panel. Cancel only closes the dialog.
     */
    private fun tipConfirmStopPair() {
        val tipConfirmStopPairDialog = CommonTipDialog(this)
        tipConfirmStopPairDialog.event = object : CommonTipDialog.Event {
            override fun onConfirm() {
                tipConfirmStopPairDialog.dismiss()
                stopPairEarphone()
            }

            override fun onCancel() {
                tipConfirmStopPairDialog.dismiss()
            }
        }
        tipConfirmStopPairDialog.show()
        tipConfirmStopPairDialog.setTitleVisible(View.GONE)
        tipConfirmStopPairDialog.setContent(getString(com.mitedex.commonres.R.string.confirm_stop_earphone_pair))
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
        // The base-class guard for finishing or hidden screens returns only from super. This
        // override still runs afterwards.
        super.customWriteCommandCallBack(
            vid,
            pid,
            chId,
            attrId,
            msgId,
            ack,
            type,
            updateType,
            value
        )
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        com.mitedex.commonres.utils.logtool.LogUtil.d(
            "PairLog",
            "AddEarphone customWriteCommandCallBack attrId = " + attrId + " OnValueChangedListener  device.mPairEarphoneState.toInt() = " + device.mPairEarphoneState.toInt()
        )
        if (attrId == 2) {
            // State 0 passes this filter, but showAddingEarphoneUI changes nothing for it.
            if (device.mPairEarphoneState.toInt() == 0 || device.mPairEarphoneState.toInt() == 2 || device.mPairEarphoneState.toInt() == 3 || device.mPairEarphoneState.toInt() == 6) {
                showAddingEarphoneUI(device)
            }
        }

    }
}
