package com.mitedex.commonres.ui.view.compose

import androidx.compose.runtime.MutableState

/**
 * 密码可见性切换处理器
 * @description 封装密码显示/隐藏切换逻辑
 * @param visibleState 可见性状态（Compose状态对象）
 */
private class PasswordVisibilityToggle(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call flips the value, so two calls restore the starting state.
     */
    override fun invoke() {
        // 切换状态：visible ? 隐藏 : 显示
        visibleState.value = !visibleState.value
    }
}
