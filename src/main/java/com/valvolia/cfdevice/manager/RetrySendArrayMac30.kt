/*
 * Waits 300 ms, then calls sendArrayMac30 again with the retry count lowered by one, passing
 * connectBeanList60 for both list arguments.
 */
package com.valvolia.cfdevice.manager

import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import kotlinx.coroutines.delay

suspend fun retrySendArrayMac30(
    array30: ByteArray,
    array60: ByteArray,
    connectBeanList60: MutableList<BleConnectedBean>,
    reTryNum: Int
) {
    delay(300)
    BleConnectManager.sendArrayMac30(array30, array60, connectBeanList60, connectBeanList60, reTryNum - 1)
}
