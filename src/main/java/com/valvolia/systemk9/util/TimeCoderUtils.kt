/*
 * Keeps a running hh:mm:ss:ff timecode that follows the wall clock from a reference point.
 * setTimes stores the reference timecode and the current system time. startTask then runs a loop
 * on a private IO scope that, once per frame duration, adds the elapsed wall time to the
 * reference, rebuilds the fields when they lag by a frame or more, and reports them to the
 * listener on Main. Until setTimes is called, the loop only sleeps; it reads the frame duration
 * again on each pass.
 */
package com.valvolia.systemk9.util

import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//计时器
class TimeCoderUtils : CoroutineScope by MainScope() {
    private var position = 0
    private val TAG = "TimeCoderUtils"
    var timeCodeListener: TimeCodeListener? = null
    /**
     * Owns the ticking loop apart from the delegated MainScope, so stopTask can cancel it without
     * touching other work.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())
    var isRun = false
    private var fpFloat = 23.98F

    interface TimeCodeListener {
        fun onTimeCodeBack(timeText: String, list: List<Int>, fpFloat: Float)
    }

    private var hh = 0
    private var mm = 0
    private var ss = 0
    private var fp = 0//frame
    private var job: Job? = null
    private var FULL_COUNT = 59//60秒
    private var FULL_HOUR_COUNT = 23//24小时
    private fun newTimeJob() {
        job = coroutineScope.launch(Dispatchers.IO) {
            while (isRun) {
                val frameTime = getFrameTime()
                if (originalPhoneTime > 0) {
                    //增加的毫秒数
                    val lt = System.currentTimeMillis() - originalPhoneTime
                    // The reference timecode in milliseconds: at 23.98 fps the frame time is 41.7,
                    // so 01:00:00:12 becomes 3,600,000 + 12 × 41.7 = 3,600,500.4.
                    val millList = originalTimeCode[0] * 60 * 60 * 1000 + originalTimeCode[1] * 60 * 1000 + originalTimeCode[2] * 1000 + originalTimeCode[3] * frameTime
                    var allList = millList.toLong()
                    allList += lt

                    //当前时间码的毫秒数
                    val curList = (hh * 60 * 60 * 1000 + mm * 60 * 1000 + ss * 1000 + (fp * frameTime)).toLong()
                    if (allList - curList >= frameTime) {
                        // A total past 24 hours wraps back to the start of the day.
                        if (allList >= 1000 * 60 * 60 * 24) {
                            allList -= (1000 * 60 * 60 * 24)
                        }
                        hh = (allList / (1000 * 60 * 60)).toInt()
                        mm = ((allList / 1000 % 3600) / 60).toInt()
                        ss = ((allList / 1000) % 60).toInt()
                        // Frames within the current second: 500 ms at 41.7 ms per frame is 11.99,
                        // which is truncated to frame 11; the comma swap below lets locales with a
                        // decimal comma parse the text.
                        val frameFloat = (allList % 1000) / frameTime
                        //小数点后两位
                        val format = DecimalFormat("#.##").format(frameFloat)
                        val up = if (format.contains(",")) {
                            format.replace(",", ".")
                        } else {
                            format
                        }
                        fp = up.toFloat().toInt()
                        // This runs as a child of the loop coroutine, so cancelling the loop also
                        // drops a callback not yet delivered.
                        launch(Dispatchers.Main) {
                            timeCodeListener?.onTimeCodeBack(getTimeText(), getTimeCodeList(), frameFloat)
                        }
                    }
                }
                delay(frameTime.toLong())
            }
        }
    }

    fun startTask() {
        // Keeps a second loop from running alongside the first.
        if (isRun) {
            return
        }
        isRun = true
        newTimeJob()
    }

    fun stopTask() {
        isRun = false
        coroutineScope.coroutineContext.cancelChildren()
        job?.cancel()
    }

    fun clearTime() {
        // The running loop is cancelled here, so it does not resume after the current delay.
        isRun = false
        job?.cancel()
        hh = 0
        mm = 0
        ss = 0
        fp = 0
    }

    fun getTimeText(): String {
        val hourText = if (hh.toString().length == 1) "0$hh" else hh.toString()
        val minuteText = if (mm.toString().length == 1) "0$mm" else mm.toString()
        val secondText = if (ss.toString().length == 1) "0$ss" else ss.toString()
        val frameText = if (fp.toString().length == 1) "0$fp" else fp.toString()
        return "$hourText:$minuteText:$secondText:$frameText"
    }

    fun getTimeCodeList(): List<Int> {
        return listOf(hh, mm, ss, fp)
    }

    fun setFrequency(fpFloat: Float) {
        // Rates above 30 are halved, so 59.94 is counted as 29.97.
        if (fpFloat > 30) {
            //60fps要除以2转换为30fps
            this.fpFloat = fpFloat / 2
        } else {
            this.fpFloat = fpFloat
        }
    }

    fun getFrequency() = fpFloat

    //获取每帧的时间  1000/fpFloat
    fun getFrameTime(): Float {
        // Example: 29.97 fps gives 33.3667, kept as 33.37 ms.
        val frameTime = 1000 / fpFloat
        //留两位小数
        val format = DecimalFormat("#.##").format(frameTime)
        return if (format.contains(",")) {
            format.replace(",", ".").toFloat()
        } else {
            format.toFloat()
        }
    }


    var originalPhoneTime = 0L
    var originalTimeCode = byteArrayOf(0, 0, 0, 0)
    fun setTimes(list: List<Int>) {
        // Lists of any size other than four are ignored; otherwise the current fields jump
        // straight to the given values.
        if (list.size != 4) return
        originalPhoneTime = System.currentTimeMillis()
        originalTimeCode = byteArrayOf(
            list[0].toByte(),
            list[1].toByte(),
            list[2].toByte(),
            list[3].toByte()
        )
        hh = list[0]
        mm = list[1]
        ss = list[2]
        fp = list[3]

    }


}
