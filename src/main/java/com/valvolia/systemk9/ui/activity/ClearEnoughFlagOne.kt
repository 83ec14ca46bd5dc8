/*
 * Function object that resets the shared flag it wraps to false whenever it is invoked.
 */
package com.valvolia.systemk9.ui.activity

import kotlin.jvm.internal.Ref

internal class ClearEnoughFlagOne(
    private val enoughFlag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        enoughFlag.element = false
    }
}
