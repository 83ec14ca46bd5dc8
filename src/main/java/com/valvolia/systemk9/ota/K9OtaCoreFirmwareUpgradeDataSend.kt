/*
 * Handles the write result of one firmware data packet sent over BLE to connectMac. On success, it
 * clears the bean's ret only when the packet expects no ack. On failure, it flags all terminals as
 * needing an update and looks up the bean for connectMac. It then sends BLE_SEND_DATA_FAIL to
 * every registered progress callback.
 */
package com.valvolia.systemk9.ota

import android.util.Log

import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.model.UpgradeResultMessage

/**
 *  数据发送结果回调
 */
class K9OtaCoreFirmwareUpgradeDataSend(
    private val hasAck: Boolean,
    private val phyOtaBean: PhyOtaBean,
    private val connectMac: String
) :
    BleConnectManager.BleMessageCallBack {

    override fun onSendSuccess(justWrite: ByteArray) {
        Log.d(K9OtaCore.TAG, "firmwareUpgradeDataSend 文件下发 onSendSuccess ")
        if (!hasAck) {
            // When hasAck is true, ret is left as it was.
            phyOtaBean.ret = 0
        }
    }

    override fun onSendFailed(exception: BleException?) {
        Log.d(K9OtaCore.TAG, "firmwareUpgradeDataSend 文件下发 exception $exception")
        K9OtaCore.isAllNeedUpdateTerminal = true
        // The bean returned here is not used by this method.
        K9OtaCore.gainCurrentPhyOtaBean(connectMac)
        connectMac.let { mac ->
            if (K9OtaCore.mProgressCallBacks.size > 0) {
                for (progress in K9OtaCore.mProgressCallBacks) {
                    progress.onDeviceUpdateFail(
                        mac,
                        UpgradeResultMessage.BLE_SEND_DATA_FAIL,
                        true
                    )
                }
            }
        }
    }
}
