/*
 * Handles the result of sending array60. Both outcomes only write a log line, so a failure here is
 * neither retried nor reported further.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.manager.BleConnectManager.BleMessageCallBack
import com.mitedex.commonres.utils.logtool.LogUtil

class SendArrayMac60Callback : BleMessageCallBack {
    override fun onSendSuccess(justWrite: ByteArray) {
        LogUtil.d("Nickel", "sendMessageMacList listBleLess60 onSendSuccess")
    }

    override fun onSendFailed(exception: BleException?) {
        LogUtil.d("Nickel", "sendMessageMacList listBleLess60 onSendFailed")
    }
}
