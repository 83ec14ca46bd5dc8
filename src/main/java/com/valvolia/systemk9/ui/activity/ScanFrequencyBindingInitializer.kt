/*
 * Builds the activity's data binding: setContentView inflates and installs the layout, the
 * activity becomes lifecycle owner, and the root view is stored before window insets are set up.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity

class ScanFrequencyBindingInitializer(
    private val activity: BaseVMActivity,
    private val resId: Int
) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding = DataBindingUtil
        .setContentView<ViewDataBinding>(activity, resId)
        .apply {
            lifecycleOwner = activity
            activity.rootView = root
            activity.setupWindowInsets()
        }
}
