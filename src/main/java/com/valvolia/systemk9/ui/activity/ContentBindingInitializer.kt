/*
 * Builds an activity's data-binding content view when called as a no-argument function: it
 * inflates the layout, ties the binding to the activity's lifecycle, records the root view, then
 * sets up window insets.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.valvolia.zbase.arch.BaseVMActivity

class ContentBindingInitializer(
    private val activity: BaseVMActivity,
    private val resId: Int
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = activity as LifecycleOwner // 关键：设置生命周期
        activity.rootView = binding.getRoot()
        activity.setupWindowInsets()
        return binding
    }
}
