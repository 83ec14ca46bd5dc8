/*
 * Sets the layout as the activity's content through data binding and ties the binding to that
 * activity before returning it.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.valvolia.zbase.arch.BaseVMActivity

class SystemDeviceUpgradeBindingInitializer(
    private val activity: BaseVMActivity,
    private val resId: Int,
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
        // This lets LiveData bound in the layout follow the activity's lifecycle.
        binding.lifecycleOwner = activity
        activity.rootView = binding.root
        activity.setupWindowInsets()
        return binding
    }
}
