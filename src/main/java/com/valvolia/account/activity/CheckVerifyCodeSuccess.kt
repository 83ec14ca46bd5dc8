/*
 * Waits 500 ms, then closes the activity's loading dialog on the main thread.
 */
package com.valvolia.account.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.checkVerifyCodeSuccess(verifyCodeResult:GetVerifyCodeActivity.VerifyCodeResult,activity:GetVerifyCodeActivity){
    delay(500)
    // Not joined, so the function can return before the dialog is dismissed.
    launch (Dispatchers.Main){
        activity.dismissBaseLoadingDialog()
    }
}
