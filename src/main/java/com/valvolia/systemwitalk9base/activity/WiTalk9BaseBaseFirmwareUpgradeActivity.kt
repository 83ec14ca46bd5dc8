/*
 * Runs a base firmware upgrade and shows its progress. initView creates a BaseUpgradePresenter and
 * calls startUpgrade, the retry button calls it again, and onDestroy calls stopUpgrade. Progress
 * is not pushed by the presenter into the views. Each write-command callback for attribute 1 makes
 * updateUiData read the current device from WiTalk9BaseDeviceUtils and map its mBaseUpgradeState
 * onto the progress ring, the labels and the success or failure controls. State 7 leaves for the
 * main route instead.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseBaseFirmwareUpgradeBinding
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.presenter.BaseUpgradePresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.R as CommonR

/**
 * The info screen's upgrade button navigates with this same path string, so the two must stay
 * identical.
 */
@Route(path = "/systemWiTalk9Base/activity/WiTalk9BaseBaseFirmwareUpgradeActivity")
class WiTalk9BaseBaseFirmwareUpgradeActivity : WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {

    /**
     * Created in initView and stopped in onDestroy, so initView has to have run before the
     * activity is destroyed.
     */
    private lateinit var mPresenter: BaseUpgradePresenter

    // Inflates the layout through data binding and hands the root view to the base activity
    val binding: ActivityWitalk9BaseBaseFirmwareUpgradeBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseBaseFirmwareUpgradeBinding>(
            this,
            R.layout.activity_witalk_9_base_base_firmware_upgrade
        ).also {
            // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
            // follow this activity's lifecycle.
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }

    override fun initView() {
        mPresenter = BaseUpgradePresenter(this)
        binding.titleLayout.setTitleBarEvent(this)
        binding.titleLayout.titleTv.text = getString(CommonR.string.common_firmware_update)
        binding.titleLayout.button1.visibility = View.GONE
        binding.titleLayout.button2.visibility = View.GONE

        // The ring starts at zero and is told not to show its own success look when full; success
        // is drawn by the state 5 branch instead.
        binding.cvProgress.setIsNeedShowSuccessOnProgressFull(false)
        binding.cvProgress.setProgress(0)

        initListener()
        mPresenter.startUpgrade()
    }

    private fun initListener() {
        // Confirm and cancel only close the screen; stopping the upgrade is left to onDestroy.
        binding.confirmTv.setOnClickListener {
            finish()
        }

        binding.cancelTv.setOnClickListener {
            finish()
        }

        // Retry starts again through the same presenter; the views keep their current state until
        // a later attribute-1 callback reports a new one.
        binding.retryTv.setOnClickListener {
            mPresenter.startUpgrade()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Delegates to onBackPressed, so the title bar's back follows the same path as the system back
     * key.
     */
    override fun onBack() {
        onBackPressed()
    }

    private fun updateUiData() {
        // Nothing is updated when no device is available or when mUpgradeType is anything but 0.
        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device == null) return
        if (device.mUpgradeType.toInt() == 0) {
            // States 0 to 4 share one layout: label, ring and centre image visible, result icon
            // hidden, ring and percentage text taken from mUpgradeProgress. Only the label
            // differs: upgrading for 0 and 1, network error for 2, downloading for 3, installing
            // for 4. For example, a progress of 42 puts the ring at 42 and shows "42%".
            when (device.mBaseUpgradeState.toInt()) {
                0 -> {
                    binding.apply {
                        updatingTv.visibility = View.VISIBLE
                        updatingTv.text = getString(CommonR.string.upgrading)
                        cvProgress.visibility = View.VISIBLE
                        ivMidStatus.visibility = View.VISIBLE
                        upgradeStateIv.visibility = View.GONE
                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = "${device.mUpgradeProgress}%"
                    }
                }
                1 -> {
                    binding.apply {
                        updatingTv.visibility = View.VISIBLE
                        updatingTv.text = getString(CommonR.string.upgrading)
                        cvProgress.visibility = View.VISIBLE
                        ivMidStatus.visibility = View.VISIBLE
                        upgradeStateIv.visibility = View.GONE
                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = "${device.mUpgradeProgress}%"
                    }
                }
                2 -> {
                    binding.apply {
                        updatingTv.visibility = View.VISIBLE
                        updatingTv.text = getString(CommonR.string.base_device_network_error)
                        cvProgress.visibility = View.VISIBLE
                        ivMidStatus.visibility = View.VISIBLE
                        upgradeStateIv.visibility = View.GONE
                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = "${device.mUpgradeProgress}%"
                    }
                }
                3 -> {
                    binding.apply {
                        updatingTv.visibility = View.VISIBLE
                        updatingTv.text = getString(CommonR.string.base_device_downloading_firmware_file)
                        cvProgress.visibility = View.VISIBLE
                        ivMidStatus.visibility = View.VISIBLE
                        upgradeStateIv.visibility = View.GONE
                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = "${device.mUpgradeProgress}%"
                    }
                }
                4 -> {
                    binding.apply {
                        updatingTv.visibility = View.VISIBLE
                        updatingTv.text = getString(CommonR.string.installing)
                        cvProgress.visibility = View.VISIBLE
                        ivMidStatus.visibility = View.VISIBLE
                        upgradeStateIv.visibility = View.GONE
                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = "${device.mUpgradeProgress}%"
                    }
                }
                // Success: label, ring and centre image become INVISIBLE so they keep their space,
                // the success icon and confirm button appear, failedBottomLl is hidden, and the
                // percentage text is replaced by the success string.
                5 -> {
                    binding.apply {
                        updatingTv.visibility = View.INVISIBLE
                        updatingTv.text = ""
                        cvProgress.visibility = View.INVISIBLE
                        ivMidStatus.visibility = View.INVISIBLE
                        upgradeStateIv.visibility = View.VISIBLE
                        confirmTv.visibility = View.VISIBLE
                        failedBottomLl.visibility = View.GONE
                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = getString(CommonR.string.upgraded_success)
                        upgradeStateIv.setImageResource(CommonR.drawable.ic_firmware_upgrade_success)
                    }
                }
                // Failure: same layout as success, but confirm is hidden and failedBottomLl is
                // shown, with the failure icon and text.
                6 -> {
                    binding.apply {
                        updatingTv.visibility = View.INVISIBLE
                        updatingTv.text = ""
                        cvProgress.visibility = View.INVISIBLE
                        ivMidStatus.visibility = View.INVISIBLE
                        upgradeStateIv.visibility = View.VISIBLE
                        confirmTv.visibility = View.GONE
                        failedBottomLl.visibility = View.VISIBLE

                        cvProgress.setProgress(device.mUpgradeProgress.toInt())
                        firmwareUpdateProgressTv.visibility = View.VISIBLE
                        firmwareUpdateProgressTv.text = getString(CommonR.string.upgraded_failed)
                        upgradeStateIv.setImageResource(CommonR.drawable.ic_firmware_upgrade_failed)
                    }
                }
                // State 7 opens the main route and closes this screen; any other state leaves the
                // views unchanged.
                7 -> {
                    ARouter.getInstance()
                        .build("/app/main").navigation();
                    finish()
                }


                else -> {}
            }
        }
    }

    /**
     * Messages are ignored here; this screen refreshes only from write-command callbacks.
     */
    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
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
        // Only attribute 1 triggers a refresh, and unlike the info screen this override does not
        // call the base implementation.
        if (attrId == 1) {
            updateUiData()
        }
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
     * Title buttons one and two are hidden in initView, and all three handlers do nothing.
     */
    override fun onClickButtonOne() {
    }

    override fun onClickButtonTwo() {
    }

    override fun onClickButtonThree() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, and it runs however the screen is closed: confirm, cancel,
        // back or state 7.
        mPresenter.stopUpgrade()
    }
}
