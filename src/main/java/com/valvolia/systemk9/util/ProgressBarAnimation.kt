/*
 * Animates a ProgressBar from its current progress to a target at a fixed time per unit, so bigger
 * jumps take longer. The constructor works out the per-unit time from the full duration and the
 * bar's max. setProgress clamps the target, sets the duration and starts this animation on the
 * bar, and applyTransformation writes the interpolated value on each frame.
 */
package com.valvolia.systemk9.util

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar, fullDuration: Long,
    ) : Animation() {
    /**
     * Time per progress unit, e.g. 1000 ms over max 100 gives 10 ms, so going from 30 to 80 takes
     * 500 ms. It is computed once, so a later change to max does not update it, and a max of 0
     * throws ArithmeticException.
     */
    private val mStepDuration: Long
    private var valueFrom = 0
    private var valueTo = 0

    /**
     * 从当前进度动画过渡到目标进度
     *
     * @param barProgress
     */
    fun setProgress(barProgress: Int) {
        var barProgress = barProgress
        //将目标进度限制在 0 到最大值之间
        if (barProgress < 0) barProgress = 0
        //设置目标进度
        valueTo = if (barProgress > progressBar.max) progressBar.max else barProgress
        //获取当前的progress
        valueFrom = progressBar.progress
        //按进度差计算动画时长
        duration = Math.abs(valueTo - valueFrom) * mStepDuration
        //执行动画
        progressBar.startAnimation(this)
    }

    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        //这里就是动态赋值之间的变换情况
        val progress = valueFrom + (valueTo - valueFrom) * interpolatedTime
        // Truncating to an integer means the bar only reaches valueTo exactly when
        // interpolatedTime is 1.
        progressBar.progress = progress.toInt()
    }

    /**
     * 计算每一格进度的动画时长
     *
     * @param progressBar  progressBar
     * @param fullDuration 总的时间长度
     */
    init {
        mStepDuration = fullDuration / progressBar.max
    }
}
