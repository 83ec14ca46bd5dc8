/*
 * After a 500 ms pause, runs the success path on the main thread: notifies the optional callback,
 * hides the loading dialog, forwards the account and event type to the next screen, and closes
 * this activity.
 */
package com.valvolia.account.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.storagedb.constant.AccountConstant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.checkVerifyCodeSuccessDelayFirst(
    result: GetVerifyCodeActivity.VerifyCodeResult?,
    activity: GetVerifyCodeActivity,
) {
    delay(500)
    // 主线程刷新UI
    launch(Dispatchers.Main) {
        // 验证验证码成功后走的逻辑
        result?.onVerifySuccess()
        activity.dismissBaseLoadingDialog()

        val bundle = Bundle()
        bundle.putString("register_email", activity.accountStr)
        bundle.putString("event_type", activity.setType)

        // Delete-account flows go to the agreement screen; every other setType goes to password
        // entry.
        if (activity.setType == AccountConstant.APP_DELETE_ACCOUNT) {
            ARouter.getInstance()
                .build("/account/RemoveAccountAgreementActivity")
                .withBundle("bundle", bundle)
                .navigation()
        } else {
            ARouter.getInstance()
                .build("/account/InputPasswordActivity")
                .withBundle("bundle", bundle)
                .navigation()
        }
        // Finishing after navigation drops this screen from the back stack.
        activity.finish()
    }
}
