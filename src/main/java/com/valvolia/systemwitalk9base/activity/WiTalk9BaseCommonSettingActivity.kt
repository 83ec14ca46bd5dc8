/*
 * Shows the settings screen for the device that WiTalk9BaseDeviceUtils.getDevice() returns: its
 * language, version, serial number and upgrade status, with rows to change the language, start a
 * base or earphone firmware upgrade, or restore factory settings. initView wires the title bar and
 * the row clicks. initData and every write-command callback redraw the views from the device bean
 * through showUiData. A language choice or a factory reset is written to the device through
 * CFDLinkNativeJni.setWiTalk9BaseSingleState, and the upgrade rows open routed activities.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.systemwitalk9base.bean.SimpleSelectBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseCommonSettingBinding
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.popwindow.SimpleSelectItemPopWindow
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

class WiTalk9BaseCommonSettingActivity : WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {

    /**
     * The layout is built lazily: the first read of binding inflates it and sets it as the content
     * view, so initView's first access creates the layout, and rootView and the window insets are
     * set up in the same step.
     */
    val binding: ActivityWitalk9BaseCommonSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseCommonSettingBinding>(
            this,
            com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_common_setting
        ).also {
            it.lifecycleOwner = this
            rootView = it.root
            setupWindowInsets()
        }
    }

    override fun initView() {

        // The activity receives its own title bar callbacks; only back does anything, and the two
        // extra buttons are hidden.
        binding.titleLayout.setTitleBarEvent(this)
        binding.titleLayout.titleTv.text = getString(R.string.common_usually_setting)
        binding.titleLayout.button1.visibility = View.GONE
        binding.titleLayout.button2.visibility = View.GONE

        setListener()
    }

    private fun setListener() {
        // Each row click first calls checkClickFreStatus(); when that returns true the click is
        // dropped, otherwise the row's handler runs.
        binding.languageLl.setOnClickListener {
            if (checkClickFreStatus()){
                return@setOnClickListener
            }
            onClickLanguage()
        }
        binding.baseFirmwareUpgradeLl.setOnClickListener {
            if (checkClickFreStatus()){
                return@setOnClickListener
            }
            onClickBaseFirmwareUpgrade()
        }
        binding.earphoneFirmwareUpgradeLl.setOnClickListener {
            if (checkClickFreStatus()){
                return@setOnClickListener
            }
            onClickEarphoneFirmwareUpgrade()
        }
        binding.restoreFactoryLl.setOnClickListener {
            if (checkClickFreStatus()){
                return@setOnClickListener
            }
            onClickRestoreFactory()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showUiData()
    }

    /**
     * Does nothing when getDevice() returns null, so the views keep their previous values. It runs
     * at start and after every write-command callback, so it redraws everything from the bean each
     * time.
     */
    private fun showUiData() {
        WiTalk9BaseDeviceUtils.getDevice()?.let { bean ->
            val str = "${MeshParserUtils.bytesToHex(bean.mAttribute1ByteArray, false)} " +
                    "it.mLanguageId = ${bean.mLanguageId} " +
                    "it.mRestoreFactoryState = ${bean.mRestoreFactoryState}"
            LogUtil.d("Nickel", "WiTalk9BaseDeviceSettingActivity showUiData it. = $str")
            binding.languageTv.text = getLanguageTextByValue(bean.mLanguageId)
            // The minor part is zero-padded to two digits, so mVersion 3 and sVersion 7 show as
            // "3.07".
            binding.versionTv.text = "${bean.mVersion}.${String.format("%02d", bean.sVersion)}"
            // The base upgrade state sets three views together: the dot, the upgrade icon and the
            // status text.
            if (WiTalk9BaseDeviceUtils.isNeedBaseFirmwareUpgrade()){
                binding.dotV.visibility = View.VISIBLE
                binding.baseUpgradeIv.visibility = View.VISIBLE
                binding.upgradeValidTv.text = getString(R.string.upgrade_valid)
            }else{
                binding.dotV.visibility = View.GONE
                binding.baseUpgradeIv.visibility = View.GONE
                binding.upgradeValidTv.text = getString(R.string.common_app_is_newest_version)
            }
            if (WiTalk9BaseDeviceUtils.isNeedEarphoneFirmwareUpgrade()){
                binding.earphoneUpgradeIv.visibility = View.VISIBLE
                binding.earphoneUpgradeValidTv.text = getString(R.string.upgrade_valid)
            }else{
                binding.earphoneUpgradeIv.visibility = View.GONE
                binding.earphoneUpgradeValidTv.text = getString(R.string.common_app_is_newest_version)
            }
            binding.snTv.text = bean.deviceSn
            // The earphone upgrade row is shown only when the bean's flag equals 1u; any other
            // value hides it.
            binding.earphoneFirmwareUpgradeLl.visibility = if (bean.mIsWirelessEarphoneUpgradable == 1u) View.VISIBLE else View.GONE
        }
    }

    /**
     * Ids 0, 1 and 2 map to simplified Chinese, English and Russian; any other id shows an empty
     * string.
     */
    private fun getLanguageTextByValue(value : UInt) = when(value){
        0u -> getString(R.string.common_language_simple_ch)
        1u -> getString(R.string.common_language_en)
        2u -> getString(R.string.common_language_ru)
        else -> ""
    }

    /**
     * Builds a two-entry list whose mIndex values are also the language ids written to the device.
     */
    private fun onClickLanguage() {
        WiTalk9BaseDeviceUtils.getDevice()?.let { bean ->
            val list = arrayListOf<SimpleSelectBean>()
            list.add(SimpleSelectBean().apply {
                mIndex = 0
                mText =  getString(R.string.common_language_simple_ch)
            })
            list.add(SimpleSelectBean().apply {
                mIndex = 1
                mText = getString(R.string.common_language_en)
            })
            // Marks the current language as selected; an id other than 0 or 1 leaves no entry
            // selected.
            when(bean.mLanguageId){
                0u -> list[0].mIsSelected = true
                1u -> list[1].mIsSelected = true
            }
            // On a pick, the label changes at once, before the device answers, and the chosen
            // index is written as the device language; the write callback that follows redraws the
            // screen through showUiData.
            SimpleSelectItemPopWindow(this, list) {
                when(it.mIndex){
                    0 -> binding.languageTv.text = getString(R.string.common_language_simple_ch)
                    1 -> binding.languageTv.text = getString(R.string.common_language_en)
                }
                CFDLinkNativeJni.setWiTalk9BaseSingleState(bean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MAIN_DEVICE_LANGUAGE, it.mIndex)
            }.run {
                val context = this@WiTalk9BaseCommonSettingActivity
                setWidth(context)
                // Shows the popup at the language arrow, offset 108 dp to the left and 13 dp down.
                showAsDropDown(
                    context.binding.languageIv,
                    UIUtils.dp2px(context, -108f).toInt(),
                    UIUtils.dp2px(context, 13f).toInt(),
                    0
                )
            }

        }
    }

    private fun onClickRestoreFactory() {
        // No dialog is shown when no device is available.
        WiTalk9BaseDeviceUtils.getDevice()?.let { bean ->
            CommonSimpleDialog(this).run {
                show()
                setTitleAndContent(getString(R.string.common_reset_factory), getString(R.string.common_reset_factory_tips))
                setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
                binding.tvOk.setTextColor(getColor(R.color.orange_6b))
                binding.tvOk.text = getString(R.string.common_ok)
                // Only confirm acts: it closes the dialog and writes 1 to the restore-factory
                // attribute. Cancel does nothing here.
                event = (object : CommonSimpleDialog.Event {
                    override fun onConfirm() {
                        dismiss()
                        CFDLinkNativeJni.setWiTalk9BaseSingleState(bean, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_RESTORE_FACTORY, 1)
                    }

                    override fun onCancel() {
                    }
                })
            }
        }
    }

    private fun onClickEarphoneFirmwareUpgrade() {
        // The row does nothing unless an earphone upgrade is reported as needed.
        if (!WiTalk9BaseDeviceUtils.isNeedEarphoneFirmwareUpgrade()){
            return
        }
        ARouter.getInstance().build("/systemWiTalk9Base/activity/WiTalk9BaseEarphoneFirmwareUpgradeActivity").navigation()
    }

    private fun onClickBaseFirmwareUpgrade() {
        // Both checks must pass, meaning an upgrade is needed and currently allowed; otherwise the
        // click is ignored.
        if (!WiTalk9BaseDeviceUtils.isNeedBaseFirmwareUpgrade() || !WiTalk9BaseDeviceUtils.isCanBaseFirmwareUpgrade()){
            return
        }
        ARouter.getInstance().build("/systemWiTalk9Base/activity/WiTalk9BaseBaseFirmwareUpgradeInfoActivity").navigation()
    }

    override fun onBack() = finish()

    override fun onClickButtonOne() {
    }

    override fun onClickButtonTwo() {
    }

    override fun onClickButtonThree() {
    }

    /**
     * Runs the base handling first, then reloads every view from the device bean so the screen
     * shows the state after the write.
     */
    override fun customWriteCommandCallBack(vid: Int, pid: Int, chId: Int, attrId: Int, msgId: Int, ack: Int, type: Int, updateType: Int, value: Byte) {
        super.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        showUiData()
    }

}
