/*
 * Sends upgrade start and stop commands for the current base device through the native layer. Both
 * do nothing when no device is returned.
 */
package com.valvolia.systemwitalk9base.presenter

import android.content.Context

import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils

class BaseUpgradePresenter(
    private val mContext: Context,
) {

    fun startUpgrade() {
        WiTalk9BaseDeviceUtils.getDevice()?.let {
            CFDLinkNativeJni.setWiTalk9BaseDoubleState(
                it,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UPGRADE,
                0,
                1
            )
        }
    }

    fun stopUpgrade() {
        WiTalk9BaseDeviceUtils.getDevice()?.let {
            // Stop is sent only while mBaseUpgradeState isn't 1. Start and stop both send
            // SET_ATTR_TYPE_UPGRADE with 0 and differ only in the last value, 1 for start and 7
            // for stop.
            if (it.mBaseUpgradeState != 1u) {
                CFDLinkNativeJni.setWiTalk9BaseDoubleState(
                    it,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UPGRADE,
                    0,
                    7
                )
            }
        }
    }
}
