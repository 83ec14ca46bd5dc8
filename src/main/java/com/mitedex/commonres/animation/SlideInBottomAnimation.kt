/*
 * Slides a view up into its place. translationY starts at the view's own height and eases down to
 * zero over duration milliseconds (400 by default).
 */
package com.mitedex.commonres.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInBottomAnimation @JvmOverloads constructor(private val duration: Long = 400) :
    ItemAnimator {
    private val interpolator = DecelerateInterpolator(1.3f)

    override fun animator(view: View): Animator {
        // measuredHeight is read when animator() is called; if the view has not been measured yet
        // it is 0 and the view does not move.
        val animator =
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        animator.duration = duration
        animator.interpolator = interpolator
        return animator
    }
}
