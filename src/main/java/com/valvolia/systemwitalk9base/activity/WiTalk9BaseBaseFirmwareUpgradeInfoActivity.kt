/*
 * Shows the base's current firmware version next to the latest one, with an upgrade button that
 * opens the upgrade screen. initData starts a firmware-info query built from the device's version
 * and then calls showUiData, which fills both version fields from the device. A successful query
 * overwrites the latest version and fills in the release notes in Chinese or English. Attribute-1
 * write callbacks run showUiData again.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseNetworkQueryUtils
import com.valvolia.storagedb.bean.response.WiTalk9BaseFirmwareResponseBean
import com.mitedex.commonres.R as CommonR

@Route(path = "/systemWiTalk9Base/activity/WiTalk9BaseBaseFirmwareUpgradeInfoActivity")
class WiTalk9BaseBaseFirmwareUpgradeInfoActivity : WiTalk9BaseBaseActivity(),
    WiTalk9BaseCommonTitleClick {

    // Inflates the layout through data binding and hands the root view to the base activity
    val binding: ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseBaseFirmwareUpgradeInfoBinding>(
            this,
            R.layout.activity_witalk_9_base_base_firmware_upgrade_info
        ).also {
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }

    override fun initView() {
        binding.titleLayout.setTitleBarEvent(this)
        binding.titleLayout.titleTv.text = getString(CommonR.string.common_firmware_update)
        binding.titleLayout.button1.visibility = View.GONE
        binding.titleLayout.button2.visibility = View.GONE
        setListener()
    }

    private fun setListener() {
        // Only the confirm button gets a listener here; it opens the upgrade screen.
        binding.confirmTv.setOnClickListener {
            onClickUpgradeNow()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no device there is no query, and the showUiData call below also leaves the views
        // untouched.
        WiTalk9BaseDeviceUtils.getDevice()?.let {
            // The current version is sent as "V", then mVersion, a dot and sVersion padded to two
            // digits: mVersion 1 and sVersion 5 give "V1.05".
            WiTalk9BaseNetworkQueryUtils.getBaseFirmwareInfo(
                this,
                "V${it.mVersion}.${String.format("%02d", it.sVersion)}",
                "BASE123456789",
                object : WiTalk9BaseNetworkQueryUtils.QueryResultCallBack {
                    override fun onSuccess(data: WiTalk9BaseFirmwareResponseBean?) {
                        data?.let { d ->
                            binding.apply {
                                // Every "V" is stripped, so "V1.07" shows as "1.07"; "0.00" is
                                // used when newVersion or its firmwareVersion is missing.
                                val firmwareVersion = d.newVersion?.firmwareVersion?.replace("V", "") ?: "0.00"
                                latestVersionTv.text = firmwareVersion
                                // Chinese notes are used only when the app language is exactly
                                // "zh"; every other language gets the English text, and a missing
                                // text shows as empty.
                                val firmwareDes = if (SystemSetting.language == "zh") {
                                    d.newVersion?.firmwareDesCn ?: ""
                                } else {
                                    d.newVersion?.firmwareDesEn ?: ""
                                }
                                upgradeInfoTv.text = firmwareDes
                            }
                        }
                    }

                    // On failure the fields keep whatever showUiData wrote from the device.
                    override fun onFailed(code: Int) {

                    }

                })
        }
        // This runs right after the query is started, so latestVersionTv shows whichever value was
        // written last: the device's upgrade-file version here or the server's in onSuccess.
        showUiData()
    }

    /**
     * Closes directly rather than going through onBackPressed.
     */
    override fun onBack() {
        finish()
    }

    private fun showUiData() {
        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device != null) {
            binding.apply {
                // Shown without the "V" prefix that the query uses: mVersion 1 and sVersion 5
                // display "1.05".
                currentVersionTv.text = "${device.mVersion}.${String.format("%02d", device.sVersion)}"
                latestVersionTv.text = "${device.mMainStationUpgradeFileMainVersion}.${String.format("%02d",device.mMainStationUpgradeFileChildVersion)}"
            }
        }
    }

    /**
     * Navigates by the route declared on the upgrade activity and does not finish, so this screen
     * stays beneath it.
     */
    private fun onClickUpgradeNow() = ARouter.getInstance()
        .build("/systemWiTalk9Base/activity/WiTalk9BaseBaseFirmwareUpgradeActivity")
        .navigation()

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
        // The callback goes to the base implementation first, and only attribute 1 then refreshes
        // the version fields.
        super.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        if (attrId == 1) {
            showUiData()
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


    override fun onClickButtonOne() {
    }

    override fun onClickButtonTwo() {
    }

    override fun onClickButtonThree() {
    }
}
