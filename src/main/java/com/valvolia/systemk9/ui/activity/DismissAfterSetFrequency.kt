/*
 * Hides the base loading dialog of the scan-frequency screen.
 */
package com.valvolia.systemk9.ui.activity

fun ScanFrequencyActivity.dismissAfterSetFrequency() {
    dismissBaseLoadingDialog()
}
