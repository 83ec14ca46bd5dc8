/*
 * Adapts a click lambda into a function object; invoking it runs onClick.
 */
package com.valvolia.systemk9.ui.activity

internal class ConfirmButtonClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
