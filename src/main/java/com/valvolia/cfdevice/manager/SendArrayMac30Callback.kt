/*
 * Handles the result of sending the first MAC array (array30). On success, if there are devices in
 * connectBeanList60, it waits 300 ms and then sends array60 to them. On failure, it asks
 * BleConnectManager to send array30 again with the retry count lowered by one. Once reTryNum
 * reaches 0, it posts a cross-process send-MAC-failed event instead of retrying.
 */
package com.valvolia.cfdevice.manager

import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager.BleMessageCallBack
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendArrayMac30Callback(
    val connectBeanList60: MutableList<BleConnectedBean>,
    val array60: ByteArray,
    val reTryNum: Int,
    val array30: ByteArray
) : BleMessageCallBack {
    override fun onSendSuccess(justWrite: ByteArray) {
        LogUtil.d("Nickel", "sendMessageMacList listBleLess30 onSendSuccess")
        // If the list is empty, there is no second batch, so a successful send ends here.
        if (connectBeanList60.size > 0) {
            BleConnectManager.launch {
                delay(300)
                BleConnectManager.sendArrayMac60(array60, connectBeanList60)
            }
        }
    }

    override fun onSendFailed(exception: BleException?) {
        LogUtil.d("Nickel", "sendMessageMacList listBleLess30 onSendFailed")
        // Each failed send passes reTryNum - 1 forward, so with reTryNum 2 the failed-event branch
        // runs on the failure that sees 0.
        if (reTryNum > 0) {
            BleConnectManager.launch {
                BleConnectManager.sendArrayMac30(array30, array60, connectBeanList60, connectBeanList60, reTryNum - 1)
            }
        } else {
            LiveEventBus.get<String>("MESH_BLE_CONNECT_SEND_MAC_FAILED").postAcrossProcess("")
        }
    }

}
