/*
 * Writes an outgoing message into the fragment's tvReceive view, followed by the current time.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.utilskit.util.TimeUtils

/**
 * 发送内容显示到界面上
 */
fun appendSentMessage(context: GridAllDeviceFragment,message: String) {
    // Pattern HH:mm:ss gives a 24-hour clock, e.g. 14:05:09.
    val timeStampString = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss")
    (context.binding as FragmentAllDeviceBinding).tvReceive.append("发送：$message $timeStampString" + "\n")
}
