/*
 * After a 500 ms suspension, hides the activity's loading dialog via the main dispatcher.
 */
package com.valvolia.account.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.emailOnSuccessDismiss(activity:GetVerifyCodeActivity){
    // Suspends only the calling coroutine; the thread stays free.
    delay(500)
    launch (Dispatchers.Main){
        activity.dismissBaseLoadingDialog()
    }
}
