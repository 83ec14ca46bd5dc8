/*
 * Focus listener that shows the software keyboard when focus is gained and hides it when focus is
 * lost.
 */
package com.mitedex.commonres.ui.view.compose

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * With a null controller, every focus change does nothing.
 */
private class PasswordFocusKeyboardHandler(
    private val keyboardController: SoftwareKeyboardController?
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // 获得焦点时显示键盘，失去焦点时隐藏键盘
        if (focusState.isFocused) {
            keyboardController?.show()
        } else {
            keyboardController?.hide()
        }
    }
}
