/*
 * A single stateless String callback that does nothing with its input.
 */
package com.mitedex.commonres.ui.view.compose

object VerifyCodeTextFieldCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }
}
