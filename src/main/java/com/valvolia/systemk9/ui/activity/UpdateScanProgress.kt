/*
 * Refreshes the scan progress panel's ring, seconds label and tip text.
 */
package com.valvolia.systemk9.ui.activity

import com.mitedex.commonres.R
import kotlin.jvm.internal.Ref

fun ScanFrequencyActivity.updateScanProgress(progress: Ref.IntRef) {
    // On a 60-step scale, element 15 gives (60-15)/60*100 = 75 percent, 60 gives 0, and 0 gives
    // 100.
    binding.clScanProgress.circleProgress.setProgress((60 - progress.element) / 60.0f * 100)
    binding.clScanProgress.tvAddProgress.text = progress.element.toString() + "s"
    binding.clScanProgress.tvAddResult.text =
        getString(R.string.common_scanning_the_wireless_environment_and_performing_tip)
}
