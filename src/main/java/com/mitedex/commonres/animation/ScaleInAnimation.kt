/*
 * Builds a decelerating grow-in for a view. Each call returns a new AnimatorSet that runs scaleX
 * and scaleY together, from mFrom (0.5 by default) up to full size, over duration milliseconds
 * (300 by default).
 */
package com.mitedex.commonres.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleInAnimation @JvmOverloads constructor(
    private val duration: Long = 300,
    private val mFrom: Float = DEFAULT_SCALE_FROM
) : ItemAnimator {
    private val interpolator = DecelerateInterpolator()
    override fun animator(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        val set = AnimatorSet()
        // Duration and interpolator are set on the set, so both axis animators use them and stay
        // in step.
        set.duration = duration
        set.interpolator = interpolator
        set.play(scaleX).with(scaleY)
        return set
    }

    companion object {
        private const val DEFAULT_SCALE_FROM = .5f
    }
}
