/*
 * Closes the scan-frequency screen by finishing its activity.
 */
package com.valvolia.systemk9.ui.activity

fun ScanFrequencyActivity.finishFromBleData() {
    finish()
}
