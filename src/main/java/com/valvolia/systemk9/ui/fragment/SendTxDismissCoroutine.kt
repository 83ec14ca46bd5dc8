/*
 * Hides the fragment's loading dialog and does nothing else.
 */
package com.valvolia.systemk9.ui.fragment

class SendTxDismissCoroutine(private val fragment: SystemTXDetailFragment) {

    fun run() {
        fragment.dismissBaseLoadingDialog()
    }

}
