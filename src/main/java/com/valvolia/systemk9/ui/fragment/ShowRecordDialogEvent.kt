/*
 * Handles the buttons of the record confirmation dialog, sending the record switch value chosen
 * when the dialog was built. The fragment's isStartRecord flag is not toggled here; it is toggled
 * when BleDataReceiveCoroutine gets a successful reply.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class ShowRecordDialogEvent(
    private val mCommonSimpleDialog: CommonSimpleDialog,
    private val mSystemTXDetailFragment: SystemTXDetailFragment,
    private val mIsOpenRecord: Int
) : CommonSimpleDialog.Event {

    override fun onConfirm() {
        mCommonSimpleDialog.dismiss()
        Log.d(mSystemTXDetailFragment.TAG, "onConfirm isStartRecord:" + mSystemTXDetailFragment.isStartRecord + ",switch=" + mIsOpenRecord)
        // Only starting (0x01) updates the button early. If the reply then fails,
        // BleDataReceiveCoroutine sets it back.
        if (mIsOpenRecord == 0x01) {
            //开始录音时先更新录音按钮背景
            mSystemTXDetailFragment.setRecordBg(true)
        }
        //发送命令
        val currTxSystemDevice = mSystemTXDetailFragment.currTxDevice
        if (currTxSystemDevice != null) {
            // Only TX devices use the TX command, and every other type gets the XTX command.
            // Nothing is sent when no device is selected.
            if (currTxSystemDevice.deviceType == SysContant.TYPE_TX) {
                mSystemTXDetailFragment.sendTxSingleMessageReTry(TxMeshCommand.txSetRecordSwitch, currTxSystemDevice, byteArrayOf(mIsOpenRecord.toByte()))
            } else {
                mSystemTXDetailFragment.sendTxSingleMessageReTry(TxMeshCommand.XTX_SET_RECORD_SWITCH, currTxSystemDevice, byteArrayOf(mIsOpenRecord.toByte()))
            }
        }
    }

    override fun onCancel() {
        mCommonSimpleDialog.dismiss()
    }
}
