/*
 * Base for WiTalk9Base screens. In create it finishes the screen on any device-offline bus event
 * and registers itself with WiTalk9BaseDataManagerUtils for status and private-message callbacks.
 * onDestroy removes both registrations. For attribute 1, customWriteCommandCallBack shows or
 * clears full-screen upgrade loading on every visible subclass. onBackPressed keeps the two
 * firmware-upgrade screens open while their upgrade state is active.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.systemwitalk9base.interfaces.OnWiTalk9BaseReceivePrivateMsgListener
import com.valvolia.systemwitalk9base.interfaces.OnWiTalk9BaseStatusChanged
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDataManagerUtils
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.zbase.arch.BaseVMActivity

abstract class WiTalk9BaseBaseActivity : BaseVMActivity(),
    OnWiTalk9BaseStatusChanged, OnWiTalk9BaseReceivePrivateMsgListener {

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    val mMainHandler = Handler(Looper.getMainLooper())


    override fun initView() {

    }

    override fun startObserve() {
    }

    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
    }

    override fun create(savedInstanceState: Bundle?) {
        // Observing with this ties the subscription to the activity lifecycle. The posted string
        // is ignored, so any post finishes the screen.
        LiveEventBus
            .get("WITALK_9_BASE_DEVICE_OFF_LINE", String::class.java)
            .observe(this, object : Observer<String?> {
                override fun onChanged(s: String?) {
                    //通知设备断开
                    finish()
                }
            })
        // These registrations are undone in onDestroy. Without that, the manager would keep
        // calling back into destroyed screens.
        WiTalk9BaseDataManagerUtils.registerStatusChangedListener(this)
        WiTalk9BaseDataManagerUtils.registerReceivePrivateMsgListener(this)
    }

    override fun onBackPressed() {
        // With no device, back is ignored.
        val device = WiTalk9BaseDeviceUtils.getDevice()?: return
        // Example: on the base upgrade screen with mBaseUpgradeState 3, back shows a toast and
        // stays. State 2 lets it close. The earphone upgrade screen blocks only on states 1 and 2.
        if (this is WiTalk9BaseBaseFirmwareUpgradeActivity && (device.mBaseUpgradeState.toInt() == 1
                    || device.mBaseUpgradeState.toInt() == 3
                    || device.mBaseUpgradeState.toInt() == 4)
        ) {
            Toast.makeText(
                this,
                getString(com.mitedex.commonres.R.string.common_device_updateing),
                Toast.LENGTH_SHORT
            ).show()
        } else if (this is WiTalk9BaseEarphoneFirmwareUpgradeActivity && (device.mEarphoneUpgradeState.toInt() == 1
                    || device.mEarphoneUpgradeState.toInt() == 2)
        ) {
            Toast.makeText(
                this,
                getString(com.mitedex.commonres.R.string.common_device_updateing),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WiTalk9BaseDataManagerUtils.unRegisterStatusChangedListener(this)
        WiTalk9BaseDataManagerUtils.unRegisterReceivePrivateMsgListener(this)
    }

    /**
     * Prefers the alias and falls back to the device name, or an empty string if both are empty.
     * Example: alias empty and name "A" returns "A".
     */
    fun getDeviceAliasName(device: CFDLinkDevice): String {
        var deviceName = ""
        if (TextUtils.isEmpty(device.deviceAliasName)) {
            if (!TextUtils.isEmpty(device.deviceName)) {
                deviceName = device.deviceName
            }
        } else {
            deviceName = device.deviceAliasName
        }
        return deviceName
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
        // Callbacks for finishing, destroyed or hidden screens are dropped, so only the visible
        // screen toggles the loading.
        if (isFinishing || isDestroyed || !mIsActivityVisible) {
            return
        }
        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device == null) {
            return
        }
        // For attribute 1, mUpgradeType 0 with base state 1, 3 or 4 shows the base-upgrade wait.
        // mUpgradeType 1 to 17 with earphone state 1 or 2 shows the earphone wait.
        // Anything else dismisses the loading.
        if (attrId == 1) {
            // Example: type 0 with base state 2 falls through to dismiss. Type 18 with earphone
            // state 1 also dismisses.
            if (device.mUpgradeType.toInt() == 0
                && (device.mBaseUpgradeState.toInt() == 1
                        || device.mBaseUpgradeState.toInt() == 3
                        || device.mBaseUpgradeState.toInt() == 4)
            ) {
                showFullLoading(content = getString(com.mitedex.commonres.R.string.tip_wait_base_upgrade))
            } else if (device.mUpgradeType.toInt() >= 1 && device.mUpgradeType.toInt() < 18
                && (device.mEarphoneUpgradeState.toInt() == 1 || device.mEarphoneUpgradeState.toInt() == 2)
            ) {
                showFullLoading(content = getString(com.mitedex.commonres.R.string.tip_wait_earphone_upgrade))
            } else {
                dismissFullLoading()
            }
        }
    }

    /**
     * Left empty, so missing-attribute reports are ignored unless a subclass overrides this.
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
