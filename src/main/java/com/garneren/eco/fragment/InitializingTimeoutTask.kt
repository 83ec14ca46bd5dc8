/*
 * Runs when initialization times out. If the fragment is still attached, it closes the loading
 * dialog. Unless the latch is already at zero, it shows a load-failed toast while the state is 2.
 */
package com.garneren.eco.fragment

import android.widget.Toast
import com.mitedex.commonres.R

internal class InitializingTimeoutTask(private val fragment: CallControlFragment) {

    operator fun invoke() {
        if (!fragment.isAdded || fragment.isDetached) {
            return
        }
        val loadingDialog = fragment.mFullScreenTransparentLoadingDialog
        // Unlike the connecting timeout, this task dismisses the dialog in any state.
        if (loadingDialog?.isShowing == true) {
            loadingDialog.dismiss()
        }
        // A latch already at zero suppresses the toast, so the toast appears only while the count
        // is above zero.
        if (fragment.mFullScreenTransparentCountDownLatch.count.toInt() == 0) {
            return
        }
        if (fragment.mCurrentState == 2) {
            Toast.makeText(
                fragment.mTextContext,
                fragment.getString(R.string.loading_data_failed_tip),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
