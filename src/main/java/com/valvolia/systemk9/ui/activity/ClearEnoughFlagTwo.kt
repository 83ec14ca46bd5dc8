/*
 * Invoking it writes false into the shared Ref.BooleanRef, which every holder of that Ref sees.
 */
package com.valvolia.systemk9.ui.activity

import kotlin.jvm.internal.Ref

internal class ClearEnoughFlagTwo(
    private val enoughFlag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        enoughFlag.element = false
    }
}
