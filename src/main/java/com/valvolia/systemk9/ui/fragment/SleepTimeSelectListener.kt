/*
 * Handles a pick in the sleep-time dialog. It closes the dialog, turns the chosen hour label into
 * minutes, and stores and shows that value on the fragment. It then sends the value to the current
 * RX device with retries and refreshes the shared device list.
 */
package com.valvolia.systemk9.ui.fragment

import android.util.Log

import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.databinding.FragmentSystemRxDetailBinding
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.mitedex.commonres.ui.view.PickerSleepTimeDialog
import com.mitedex.commonres.utils.MeshParserUtils

 class   SleepTimeSelectListener(
    private val pickerSleepTimeDialog: PickerSleepTimeDialog,
    private val sleepTimeArray: List<String>,
    private val fragment: SystemRXDetailFragment

) : PickerSleepTimeDialog.Event {

    override fun onSelectResult(position: Int) {
        pickerSleepTimeDialog.dismiss()
        // A position outside sleepTimeArray throws here, after the dialog is already closed.
        val sleepTimeStr = sleepTimeArray[position]
        // 去掉小时单位后换算成分钟
        val sleepTimeH = sleepTimeStr.replace("h", "")
        // For example, "1.5h" becomes "1.5", and 1.5 × 60 = 90.0 gives 90 minutes; a label that is
        // not a number once "h" is removed makes toFloat throw.
        fragment.sleepTime = (sleepTimeH.toFloat() * 60).toInt()
        fragment.mDetailDeviceRxVM.isRxSleep.value = true
        Log.d(fragment.TAG, "onSelectResult sleepTime = ${fragment.sleepTime}")
        (fragment.binding as FragmentSystemRxDetailBinding).tvRemainTime.text =
            "${fragment.sleepTime}min"

//  byte  16进制 ，高字节结尾。
        val timeArray = MeshParserUtils.intToTwoBytes(fragment.sleepTime)
        // Swaps the two bytes from intToTwoBytes in place before they are sent as the payload.
        timeArray.reverse()
        // With no current device, the minutes are still stored and shown on the fragment, but
        // nothing is sent.
        fragment.currRxDevice?.let {
            it.sleep=fragment.sleepTime
            fragment.sendMessageWithRetry(
                arrayOf(
                    BleMessageManager2.createUserMessage(
                        it.address, RxMeshCommand.rxSleepTime, null,timeArray
                    )
                )
            )
            // Only a device already in the shared list is written back over its equal entry and
            // passed to updateSingleDevice with an empty payload.
            if (SaraSystemK9DeviceManager.systemDeviceList.contains(it)) {
                Log.d(fragment.TAG, "contains currRxDevice")
                val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
                SaraSystemK9DeviceManager.systemDeviceList[index] = it
                SaraSystemK9DeviceManager.updateSingleDevice(
                    it,
                    SysContant.TYPE_RX,
                    RxMeshCommand.rxSleepTime,
                    byteArrayOf()
                )
            }
        }
    }
}
