/*
 * Runs when a connection attempt times out. It clears the fragment's connecting flag and closes
 * the loading dialog if the state is still 1. It shows a connection-failed toast unless the shared
 * latch has already reached zero.
 */
package com.garneren.eco.fragment

import android.widget.Toast
import com.mitedex.commonres.R

internal class ConnectingTimeoutTask(private val fragment: CallControlFragment) {
    operator fun invoke() {
        // The flag is cleared before the attachment check, so it resets even when the fragment is
        // no longer attached.
        fragment.mIsConnectingDevice = false
        if (!fragment.isAdded || fragment.isDetached) return
        val loadingDialog = fragment.mFullScreenTransparentLoadingDialog
        if (loadingDialog?.isShowing == true && fragment.mCurrentState == 1) {
            loadingDialog.dismiss()
        }
        // A zero count means the latch was already counted down, for example by
        // DeviceConnectedTask, so no failure is reported.
        if (fragment.mFullScreenTransparentCountDownLatch.count.toInt() == 0) {
            return
        }
        if (fragment.mCurrentState == 1) {
            Toast.makeText(
                fragment.mTextContext,
                fragment.getString(R.string.connecting_bluetooth_failed_tip),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
