/*
 * Holds two pairs of phone time and timecode samples, a MAC address and a frame rate for one
 * device; parseDiffTIme logs the samples, with the timecodes shown as hex.
 */
package com.valvolia.systemk9.bean

import android.util.Log
import com.mitedex.commonres.utils.MeshParserUtils

class TimeCodeRecoupBean {
    val TAG: String = "TimeCodeRecoupBean"
    fun parseDiffTIme():Long{
        Log.d(TAG, "phoneTimeFirstLong=$phoneTimeFirstLong,phoneTimeSecondLong=$phoneTimeSecondLong,timeCodeFirst=${MeshParserUtils.bytesToHex(timeCodeFirst,false)},timeCodeSecond=${MeshParserUtils.bytesToHex(timeCodeSecond,false)}")
        // Requires both phone times to be nonzero, both timecodes to be exactly 4 bytes, a nonzero
        // frame rate and a gap under 300000 between the phone times.
        if (phoneTimeFirstLong != 0L && phoneTimeSecondLong != 0L && timeCodeFirst.size == 4 && timeCodeSecond.size == 4 && deviceFrameRate != 0f
            && (phoneTimeSecondLong - phoneTimeFirstLong) < 300000){
            return 0
        }
        return 0
    }
    var macAddress = ""
    var phoneTimeFirstLong = 0L
    var timeCodeFirst = byteArrayOf()
    var phoneTimeSecondLong = 0L
    var timeCodeSecond = byteArrayOf()
    var timeCodeResult = byteArrayOf()
    var deviceFrameRate = 0f
}
