/*
 * Wraps the back-click lambda as a function object; invoke simply forwards to it.
 */
package com.valvolia.systemk9.ui.activity

internal class TitleBarBackClick(
    private val onBackClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackClick()
    }
}
