/*
 * Closes the base loading dialog, with the same body as dismissOnExecuteSuccess.
 */
package com.valvolia.systemk9.ui.fragment

fun SystemRXDetailFragment.dismissOnExecuteField() {
    dismissBaseLoadingDialog()
}
