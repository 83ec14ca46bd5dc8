/*
 * Builds the service-and-help binding when its lazy delegate first runs. The layout is set as the
 * content view, the activity becomes lifecycle owner so bound data follows its lifecycle, and
 * rootView is stored before setupWindowInsets is called.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity

class ServiceAndHelpBindingInitializer(
    private val activity: BaseVMActivity,
    private val resId: Int
) : () -> ViewDataBinding {

    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, resId)
            .apply {
                lifecycleOwner = activity
                activity.rootView = root
                activity.setupWindowInsets()
            }
        return binding
    }
}
