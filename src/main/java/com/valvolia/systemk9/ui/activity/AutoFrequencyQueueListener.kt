/*
 * Listens for a BLE message queue's result, either a message list or success, and acts on neither.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.manager.BleMessageManager2

class AutoFrequencyQueueListener : BleMessageManager2.MessageQueueListener {
    override fun onExecuteField(messageArray: List<BleMessage>) {

    }

    override fun onExecuteSuccess() {

    }

}
