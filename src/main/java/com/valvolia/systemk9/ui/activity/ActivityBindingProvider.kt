/*
 * Inflates the activity layout through data binding when called, and prepares the activity around
 * it before returning the binding.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity

class ActivityBindingProvider(
    private val activity: BaseVMActivity,
    private val resId: Int
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
        binding.lifecycleOwner = activity
        // setupWindowInsets runs only after the layout is attached and rootView is assigned.
        activity.rootView = binding.root
        activity.setupWindowInsets()
        return binding
    }
}
