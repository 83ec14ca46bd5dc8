/*
 * After a 500 ms pause, reports a failed code check and hides the loading dialog on the main
 * thread.
 */
package com.valvolia.account.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.checkVerifyCodeFieldDelayFirst(
    result: GetVerifyCodeActivity.VerifyCodeResult?,
    activity: GetVerifyCodeActivity,
) {
    delay(500)
    // 主线程刷新UI
    launch(Dispatchers.Main) {
        // 验证验证码失败后走的逻辑
        result?.onVerifyFailed()
        // Runs even when result is null, so the dialog closes.
        activity.dismissBaseLoadingDialog()
    }
}
