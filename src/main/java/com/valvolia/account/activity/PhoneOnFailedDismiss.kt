/*
 * Pauses 500 ms, then dismisses the activity's loading dialog on the main thread.
 */
package com.valvolia.account.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.phoneOnFailedDismiss(activity:GetVerifyCodeActivity){
    delay(500)
    // UI calls need the main dispatcher, whatever thread the caller uses.
    launch (Dispatchers.Main){
        activity.dismissBaseLoadingDialog()
    }
}
