/*
 * Handles a chosen TX power entry: it records the index on the current mesh TX device and sends it
 * over the mesh as a one-byte RF power command. XTX devices get the XTX command and all other
 * devices get the TX command.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.bean.TxPowerInfoBean
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.utils.logtool.LogUtil

internal object TxPowerSelectHandler : (TxPowerInfoBean) -> Unit {
    override fun invoke(selectBean: TxPowerInfoBean) {
        // An index of -1 is ignored and nothing is sent.
        if (selectBean.mIndex != -1) {
            // The index is truncated to one byte, so 3 is sent as 0x03, while 300 would wrap to
            // 44.
            val sendPower = selectBean.mIndex.toByte()
            // Nothing happens without a current device.
            val device = SaraSystemK9DeviceManager.currentDevice ?: return
            if (device is SysMeshTxDevice) {
                device.rfPower = selectBean.mIndex
            }
            LogUtil.e("Nickel", "initTxPowerRv sendPower Index = ${selectBean.mIndex}")
            if (device.deviceType == SysContant.TYPE_XTX) {
                // XTX devices use their own RF power command
                BleMessageManager2.sendMessageToMesh(
                    device.address,
                    TxMeshCommand.XTX_SET_RF_POWER ,
                    byteArrayOf(sendPower)
                )
            } else {
                // other TX devices
                BleMessageManager2.sendMessageToMesh(
                    device.address,
                    TxMeshCommand.txSetRfPower,
                    byteArrayOf(sendPower)
                )
            }
        }
    }

}
