/*
 * Sets the activity's layout through data binding when invoked, binds it to the activity
 * lifecycle, stores its root on the activity, applies window insets and returns the binding.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity

/**
 * 将布局 binding 与 activity 生命周期 / 窗口插图对齐。
 */
class ActivityContentBinder(
    private val activity:  BaseVMActivity,
    private val resId: Int
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
        // Lets LiveData used in layout expressions update with the activity's lifecycle.
        binding.lifecycleOwner = activity
        activity.rootView = binding.root
        activity.setupWindowInsets()
        return binding
    }
}
