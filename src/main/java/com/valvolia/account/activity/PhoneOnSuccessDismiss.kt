/*
 * Delays 500 ms before dismissing the activity's loading dialog on the main dispatcher.
 */
package com.valvolia.account.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.phoneOnSuccessDismiss(activity:GetVerifyCodeActivity){
    delay(500)
    // Runs as a new child coroutine that the function does not wait for.
    launch (Dispatchers.Main){
        activity.dismissBaseLoadingDialog()
    }
}
