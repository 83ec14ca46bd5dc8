/*
 * Adds a throttle to a bottom dialog so that repeated clicks within a set interval can be detected
 * and ignored.
 */
package com.mitedex.commonres.ui.view.base

import android.content.Context
import com.valvolia.uikit.widget.dialog.BottomDialog

abstract class BaseCheckClickFastBottomDialog(private val context:Context) :BottomDialog(context){

    private var mLastClickTime: Long = 0
    private var mIntervalTime: Long = 500

    fun checkIsClickTooFast(): Boolean {
        // Only an accepted click moves mLastClickTime. With 500 ms, clicks at 1000, 1300 and 1550
        // are accepted, rejected, then accepted (1550 − 1000 = 550).
        if (System.currentTimeMillis() - mLastClickTime < mIntervalTime) {
            return true
        }
        mLastClickTime = System.currentTimeMillis()
        return false
    }

    fun setIntervalTime(time: Long) {
        mIntervalTime = time
    }
}
