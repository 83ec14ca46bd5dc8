/*
 * Listens for the result of a queued BLE message batch and only logs it under the fragment's TAG.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleMessageManager2

class AskDeviceInfoListener(private val context: GridAllDeviceFragment):BleMessageManager2.MessageQueueListener{
    override fun onExecuteSuccess() {
        Log.d(context.TAG, "AskDeviceInfo onExecuteSuccess")
    }

    /**
     * On failure, only the size of the message list is logged, not the messages themselves.
     */
    override fun onExecuteField(messageArray: List<BleMessage>) {
        Log.d(context.TAG, "AskDeviceInfo onExecuteField, messageArray:${messageArray.size}")
    }

}
