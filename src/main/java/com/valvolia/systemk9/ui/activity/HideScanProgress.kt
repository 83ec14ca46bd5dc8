/*
 * Hides the scan progress panel with GONE, so it takes no layout space.
 */
package com.valvolia.systemk9.ui.activity

import android.view.View

fun ScanFrequencyActivity.hideScanProgress() {
    binding.clScanProgress.root.visibility = View.GONE
}
