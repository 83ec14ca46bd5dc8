/*
 * Suspends 500 ms, then dismisses the activity's loading dialog on the main dispatcher.
 */
package com.valvolia.account.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.emailOnFailedDismiss(activity:GetVerifyCodeActivity){
    delay(500)
    // Child of the receiver scope; not awaited here.
    launch (Dispatchers.Main){
        activity.dismissBaseLoadingDialog()
    }
}
