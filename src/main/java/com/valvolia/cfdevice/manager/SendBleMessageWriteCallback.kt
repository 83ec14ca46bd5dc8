/*
 * Watches a single BLE write and decides what happens next. It uses retrySendNum on
 * BleConnectManager as its retry counter, and that counter is shared by all sends rather than kept
 * per message. A success resets the counter and passes the written bytes to the caller's callback.
 * A failure resends the same data and callback after a delay until the counter reaches
 * retrySendTotalNum. After that it resets the counter and reports failure.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager.BleMessageCallBack
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SendBleMessageWriteCallback(
    val callBack: BleMessageCallBack?,
    val data: ByteArray
) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
        LogUtil.d(BleConnectManager.TAG, "onWriteSuccess : ${MeshParserUtils.bytesToHex(justWrite, false)}")
        // The reset happens before the callback runs, so a send started from onSendSuccess begins
        // with a fresh retry budget.
        BleConnectManager.retrySendNum = 0
        if (BleConnectManager.isDebug) {
            LiveEventBus.get<String>("BLE_SEND_CONTENT").postAcrossProcess(MeshParserUtils.bytesToHex(justWrite, false))
        }
        if (null != callBack) {
            callBack.onSendSuccess(justWrite)
        }
    }

    override fun onWriteFailure(exception: BleException) {
        LogUtil.d(BleConnectManager.TAG, "onWriteFailure :" + exception + ",retrySendNum=" + BleConnectManager.retrySendNum + ",writeData:" + MeshParserUtils.bytesToHex(data, false))
        // For example, with retrySendTotalNum 3, failures one to three schedule resends with the
        // counter at 1, 2 and 3, and the fourth failure reports to the caller.
        if (BleConnectManager.retrySendNum < BleConnectManager.retrySendTotalNum) {
            BleConnectManager.retrySendNum = BleConnectManager.retrySendNum.plus(1)
            LogUtil.d(BleConnectManager.TAG, "onWriteRetry: ${BleConnectManager.retrySendNum}")
            // wait on IO, then resend on the main thread
            BleConnectManager.launch(Dispatchers.IO) {
                delay(1000)
                // The 1000 ms wait runs on IO, and the resend is handed to Main.
                launch(Dispatchers.Main) {
                    BleConnectManager.sendBleMessage(data, callBack)
                }
            }
        } else {
            LogUtil.d(BleConnectManager.TAG, "onWriteFailure 重发失败3次，断开连接: ${BleConnectManager.retrySendNum}")
            // The counter is reset before the failure is reported, so any send started from
            // onSendFailed does not inherit an exhausted counter.
            BleConnectManager.retrySendNum = 0
            callBack?.onSendFailed(null)
        }
    }
}
