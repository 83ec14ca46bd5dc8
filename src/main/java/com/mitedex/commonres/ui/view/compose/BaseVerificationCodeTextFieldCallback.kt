/*
 * A single stateless String callback that ignores every value passed in.
 */
package com.mitedex.commonres.ui.view.compose

object BaseVerificationCodeTextFieldCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }
}
