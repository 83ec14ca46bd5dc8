/*
 * The shared contract for the entry animations: given a view, build its Animator.
 */
package com.mitedex.commonres.animation

import android.animation.Animator
import android.view.View

interface ItemAnimator {
    fun animator(view: View): Animator
}
