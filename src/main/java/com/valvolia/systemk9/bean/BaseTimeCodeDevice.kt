/*
 * Keeps a device's running time code as four bytes (hours, minutes, seconds, frames) and turns it
 * into display text. calculateTimeCode takes originalTimeCode, adds the wall-clock time passed
 * since originalPhoneTime, and writes the result back into timeCode. txTcTimeText reads timeCode
 * to build "HH:MM:SS:FF". Until a positive originalPhoneTime is set, calculateTimeCode leaves
 * timeCode untouched. getFrameTime gives the milliseconds per frame, rounded to two decimals,
 * which is used both to turn frames into milliseconds and to turn them back.
 */
package com.valvolia.systemk9.bean

import android.util.Log
import java.text.DecimalFormat
import kotlin.math.roundToInt

abstract class BaseTimeCodeDevice : SaraSystemBaseK9Device() {
    val TAG: String? = this.javaClass.simpleName


    abstract fun getFrameByIndex(index: Int): String?

    var ubCodeWithDot: String = "00:00:00:00"
    var ubCodeString: String = "00000000"
    /**
     * Holds hours, minutes, seconds and frames in that order; txTcTimeText and calculateTimeCode
     * only read it when its size is exactly 4.
     */
    var timeCode: ByteArray = byteArrayOf(0, 0, 0, 0)

    var timeCodeModel: Int = -1


    /**
     * Base time code that calculateTimeCode counts forward from; it is read there but never
     * changed.
     */
    var originalTimeCode: ByteArray = byteArrayOf(0, 0, 0, 0)

    /**
     * A System.currentTimeMillis() value paired with originalTimeCode; while it is 0 or less,
     * calculateTimeCode does nothing.
     */
    var originalPhoneTime: Long = 0

    var frameRateIndex: Int = 0
    var ubCodeType = 0

    var deviceTime: ByteArray? = null
    val txTcTimeText: String
        get() {
            var path: String
            if (timeCode.size == 4) {
                val hh = timeCode[0]
                val mm = timeCode[1]

                val ss = timeCode[2]
                val ff = timeCode[3]
                var hhNew: String? = ""
                var mmNew: String? = ""
                var ssNew: String? = ""
                var ffNew: String? = ""

                // Byte.toString gives no leading zero, so single-digit parts are padded: 5 becomes
                // "05", while 12 stays "12".
                if (hh.toString().length == 1) {
                    hhNew = "0$hh"
                } else {
                    hhNew = hh.toString()
                }

                if (mm.toString().length == 1) {
                    mmNew = "0" + mm!!
                } else {
                    mmNew = mm.toString()
                }

                if (ss.toString().length == 1) {
                    ssNew = "0" + ss!!
                } else {
                    ssNew = ss.toString()
                }

                if (ff.toString().length == 1) {
                    ffNew = "0" + ff!!
                } else {
                    ffNew = ff.toString()
                }
                // This only logs; the hour text is still shown as it is.
                if (hhNew.contains("24")) {
                    Log.d(
                        TAG,
                        "getTxTcTimeText 24 = " + hhNew + ":" + mmNew + ":" + ssNew + ":" + ffNew + " , hh=" + hh
                    )
                }
                path = "$hhNew:$mmNew:$ssNew:$ffNew"
            } else {
                path = "00:00:00:00"
            }

            return path
        }

    fun calculateTimeCode(txFrame: Float) {
        if ((this.timeCode == null || this.timeCode.size != 4)) {
            return
        }

        val hh = timeCode[0]

        val mm = timeCode[1]

        val ss = timeCode[2]

        val ff = timeCode[3]

        // This is milliseconds per frame: a txFrame of 25 gives 40.0, and 30 gives 33.33.
        val frameTime = getFrameTime(txFrame.toFloat())
        if (originalPhoneTime > 0) {
            val diffTimeStamp = System.currentTimeMillis() - originalPhoneTime
            // elapsed time is added on top of the time code captured at originalPhoneTime
            val timeMillis =
                (originalTimeCode[0] * 60 * 60 * 1000 + originalTimeCode[1] * 60 * 1000 + originalTimeCode[2] * 1000 + originalTimeCode[3] * frameTime).toLong()

            // For example, originalTimeCode 01:02:03:10 at 25 fps is 3600000+120000+3000+400 =
            // 3723400 ms, and 5000 ms later totalTimes is 3728400.
            var totalTimes = timeMillis + diffTimeStamp
            // One day is subtracted once, so a total just past midnight starts again near
            // 00:00:00.
            if (totalTimes >= 24 * 3600 * 1000) {
                totalTimes -= 24 * 3600 * 1000
            }
            // Splitting 3728400 ms gives hh = 1, mm = 2 and ss = 8.
            var hh = (totalTimes / 1000 / 3600).toInt()

            var mm = (totalTimes / 1000 % 3600 / 60).toInt()

            var ss = (totalTimes / 1000 % 60).toInt()

            // Parts out of range are reset to 0, not carried into the next unit.
            if (hh > 23) {
                Log.d(TAG, "hh > 23 : hh=" + hh + " ," + hashCode())
                Log.d(
                    TAG,
                    "parseTxTimeCodeFromMeshData calculateTimeCode ,originalPhoneTime=" + originalPhoneTime + ",diffTimeStamp=" + diffTimeStamp + ",timeMillis=" + timeMillis + ",totalTimes=" + totalTimes
                )
                hh = 0
            }
            if (mm > 59) {
                Log.d(TAG, "mm > 59 : mm=" + mm + " ")

                mm = 0
            }
            if (ss > 59) {
                ss = 0
            }

            // The leftover milliseconds divided by the frame time give the frame count, formatted
            // to two decimals and rounded: 400 / 40.0 = 10. The comma replace lets toFloat parse
            // locales whose DecimalFormat writes a comma as the decimal separator.
            val formattedNumber = DecimalFormat("#.##").format((totalTimes % 1000) / frameTime)
            var ff: Int = (if (formattedNumber.contains(",")) {
                formattedNumber.replace(",", ".").toFloat()
            } else {
                formattedNumber.toFloat()
            }).roundToInt()


            // The existing array is written in place, so any holder of the same timeCode reference
            // sees the new value.
            timeCode[0] = hh.toByte()
            timeCode[1] = mm.toByte()
            timeCode[2] = ss.toByte()
            timeCode[3] = ff.toByte()
        }
    }

    fun getFrameTime(frame: Float): Float {
        val decimalFormat: DecimalFormat = DecimalFormat("#.##")
        // Locale formatting may give a comma decimal separator, which toFloat cannot parse, so it
        // is replaced with a dot.
        val formatTimeStr: String = decimalFormat.format((1000f / frame).toDouble())
        if (formatTimeStr.contains(",")) {
            val interval: Float = formatTimeStr.replace(",", ".").toFloat()
            return interval
        } else {
            val interval: Float = formatTimeStr.toFloat()
            return interval
        }
    }

    /**
     * The "#" pattern rounds to a whole number with DecimalFormat's default half-even mode, so
     * 29.97 becomes 30.
     */
    fun getFrameInt(frameCount: Float): Int {
        val decimalFormat: DecimalFormat = DecimalFormat("#")
        val formatTimeStr: String? = decimalFormat.format(frameCount.toDouble())
        val frame: Int = formatTimeStr!!.toInt()
        return frame


    }
}
