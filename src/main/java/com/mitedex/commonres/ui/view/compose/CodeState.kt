package com.mitedex.commonres.ui.view.compose

/**
 * 验证码状态枚举
 *
 * 1. 输入中  --- InPutting
 * 2. 待获取  --- Pending 等待获取验证码
 * 3. 已输入  --- Entered 验证码已经填写完成
 *
 */
enum class CodeState {
    /**
     * Declaration order sets ordinal and compareTo results, so reordering these constants changes
     * them.
     */
    ENTERED, INPUTTING, PENDING;
}
