/*
 * Handles a Bluetooth mesh reply for the transmitter detail screen by reading a command id from
 * the first two bytes and acting on only two kinds of reply: record switch and sleep time. A
 * record reply releases the fragment's latch, hides the loading dialog and, unless the same reply
 * bytes are already cached, toggles the fragment's recording flag and device state, then pushes
 * the change to the shared device list. A sleep reply only updates the sleep button background.
 * Both branches read the result byte at index 3, so the array needs at least four bytes.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.ToastUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.MeshParserUtils

class BleDataReceiveCoroutine(private val array: ByteArray, private val fragment: SystemTXDetailFragment) {

    /**
     * 实现接收返回来的数据
     */
    fun run() {
        val commandId = MeshParserUtils.bytesToInt(array[1], array[0])
        val arrayHex = MeshParserUtils.bytesToHex(array, false)
        // Returns before any handling, including the latch countdown and dialog dismissal, when
        // the fragment has no current device.
        val currTxDevice = fragment.currTxDevice ?: return
        Log.d(fragment.TAG, "onBleDataReceive commandId=" + Integer.toHexString(commandId) + ",array=" + arrayHex)
        if (commandId == TxMeshCommand.txSetRecordSwitch || commandId == TxMeshCommand.XTX_SET_RECORD_SWITCH) {
            fragment.mCountDownLatch.countDown()
            fragment.dismissBaseLoadingDialog()
            val result = array[3]
            Log.d(fragment.TAG, "commandId = $commandId , containsValue :${fragment.commandCache.containsValue(arrayHex)}")
            // The cache keeps the latest hex per command id, and any reply already stored is
            // skipped. For example, a repeated identical reply leaves isStartRecord alone instead
            // of flipping it back.
            if (!fragment.commandCache.containsValue(arrayHex)) {
                fragment.commandCache[commandId] = arrayHex
                // A result of 0 means success. Only then is the recording flag toggled, and
                // recordState follows it as 1 or 0.
                if (result.toInt() == 0x0) {
                    fragment.isStartRecord = !fragment.isStartRecord
                    fragment.setRecordBg(fragment.isStartRecord)
                    currTxDevice.recordState = if (fragment.isStartRecord) 0x01 else 0x00
                    // The device is written back at its own index, and the update uses the TX or
                    // XTX type to match the command that answered.
                    if (SaraSystemK9DeviceManager.systemDeviceList.contains(currTxDevice)) {
                        Log.d(fragment.TAG, "contains currTxDevice")
                        val posi = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currTxDevice)
                        SaraSystemK9DeviceManager.systemDeviceList[posi] = currTxDevice
                        if (commandId == TxMeshCommand.txSetRecordSwitch) {
                            SaraSystemK9DeviceManager.updateSingleDevice(currTxDevice, SysContant.TYPE_TX, TxMeshCommand.txSetRecordSwitch, ByteArray(0))
                        } else {
                            SaraSystemK9DeviceManager.updateSingleDevice(currTxDevice, SysContant.TYPE_XTX, TxMeshCommand.XTX_SET_RECORD_SWITCH, ByteArray(0))
                        }
                    }
                } else {
                    // Failure while not recording resets the button that was set early when the
                    // user confirmed. A 0xF1 result also shows the no-SD-card toast, posted to the
                    // root view so it runs on the UI thread.
                    if (!fragment.isStartRecord) {
                        if (result == 0xF1.toByte()) {
                            fragment.binding.rootCl.post {
                                ToastUtils.showLong(fragment.getString(R.string.common_open_record_no_sdcard))
                            }
                        }
                        fragment.setRecordBg(false)
                    }
                }
            }
            return
        }
        if (commandId == TxMeshCommand.txSetsleepTime || commandId == TxMeshCommand.XTX_SET_SLEEP_TIME) {
            fragment.dismissBaseLoadingDialog()
            val result = array[3]
            // On success the background shows sleep as on only when the fragment's sleepTime is
            // positive. A non-zero result changes nothing.
            if (result.toInt() == 0x00) {
                if (fragment.sleepTime > 0) {
                    fragment.setSleepBg(true)
                } else {
                    fragment.setSleepBg(false)
                }
            }
        }
    }
}
