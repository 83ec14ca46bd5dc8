/*
 * Handles the server's reply to a frequency request for a WiTalk9 base. On success it parses the
 * returned frequency number and writes it to the DECT RF band through the native layer, but only
 * when it differs from the current value and every paired earphone is connected; errors and
 * failures are only logged.
 */
package com.garneren.eco.fragment

import android.app.Activity
import android.text.TextUtils
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.storagedb.bean.response.FrequencyResult
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.mitedex.commonres.utils.logtool.LogUtil

class FrequencyReqCallback(context: Activity, private val device: WiTalk9BaseCompactAttributesBean, private val fragment: CallControlFragment) : MyRetrofitCallback<FrequencyResult>(context, false) {
    override fun onSuccess(data: FrequencyResult?) {
        if (data != null && !TextUtils.isEmpty(data.frequencyNum)) {
            data.frequencyNum?.apply {
                val  device = device
                // toInt throws NumberFormatException if the text is not a whole number.
                val frequencyNum = this.toInt()
                if (frequencyNum != device.mDectRfFrequency.toInt()) {
                    // Example: with 3 paired and 3 connected earphones the band is set; with 2
                    // connected, or 0 paired, nothing is sent.
                    if (device.mPairedEarphoneCount.toInt() > 0 && fragment.getConnectedEarphoneCount(device) >= device.mPairedEarphoneCount.toInt()) {
                        CFDLinkNativeJni.setWiTalk9BaseSingleState(device, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_DECT_RF_BAND, frequencyNum)
                    }
                }
            }

        }
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        LogUtil.d("Nickel", "Witalk 9 Base frequencyReq onError errorCode = $errorCode errorMsg = $errorMsg")
    }

    override fun onFailed(throwable: Throwable) {
        LogUtil.d("Nickel", "Witalk 9 Base frequencyReq onFailed t = $throwable")
    }
}
