/*
 * Supplies a ViewDataBinding on demand: each call sets the activity's content from the layout,
 * then wires lifecycle owner, root view and window insets.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity

class FilterBandsBinding(
    private val activity: BaseVMActivity, private val resId: Int
) : () -> ViewDataBinding {
    /**
     * Each call runs setContentView again, so a second call replaces the activity's content.
     */
    override operator fun invoke(): ViewDataBinding {
        return DataBindingUtil.setContentView<ViewDataBinding>(activity, resId).apply {
            lifecycleOwner = activity
            activity.rootView=root
            activity.setupWindowInsets()
        }
    }
}
