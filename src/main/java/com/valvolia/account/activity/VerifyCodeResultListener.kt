/*
 * Handles verify-code results: failure empties the Compose code state and posts a clear event
 * across processes; success does nothing.
 */
package com.valvolia.account.activity

import android.util.Log

import androidx.compose.runtime.MutableState

import com.jeremyliao.liveeventbus.LiveEventBus

class VerifyCodeResultListener(
    private val activity: GetVerifyCodeActivity,
    private val vCodeState: MutableState<String>,
) : GetVerifyCodeActivity.VerifyCodeResult {

    override fun onVerifyFailed() {
        vCodeState.value = ""
        LiveEventBus.get<String>("CLEAR_VERIFY_NUM").postAcrossProcess("CLEAR_VERIFY_NUM")
        // 输入验证码失败，清空输入框
        Log.d(activity.TAG, "onVerifyFailed vCode=${vCodeState.value}")
    }

    /**
     * Left empty; the success helpers navigate after calling it.
     */
    override fun onVerifySuccess() {
    }
}
