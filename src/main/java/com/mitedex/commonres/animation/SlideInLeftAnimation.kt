/*
 * Slides a view in from the left. translationX starts at minus the root view's width, so the view
 * begins off-screen, and eases to zero.
 */
package com.mitedex.commonres.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInLeftAnimation @JvmOverloads constructor(private val duration: Long = 400) :
    ItemAnimator {
    private val interpolator = DecelerateInterpolator(1.8f)

    override fun animator(view: View): Animator {
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
        animator.duration = duration
        animator.interpolator = interpolator
        return animator
    }
}
