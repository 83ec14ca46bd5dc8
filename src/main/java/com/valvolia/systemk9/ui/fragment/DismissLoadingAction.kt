/*
 * Function object that closes the fragment's base loading dialog when invoked.
 */
package com.valvolia.systemk9.ui.fragment

internal class DismissLoadingAction(private val fragment: GridAllDeviceFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissBaseLoadingDialog()
    }
}
