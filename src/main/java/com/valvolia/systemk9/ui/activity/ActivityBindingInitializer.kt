/*
 * When invoked, sets the activity's data-binding content view, ties the binding to the activity's
 * lifecycle, stores the root view and sets up window insets.
 */
package com.valvolia.systemk9.ui.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity

class ActivityBindingInitializer(private val activity: BaseVMActivity, private val resId: Int) :
    () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val contentView =
            DataBindingUtil.setContentView<ViewDataBinding>(
                activity,
                resId
            )
        // With a lifecycle owner, LiveData bound in the layout updates with the activity.
        contentView.lifecycleOwner = activity
        val rootView = contentView.root
        activity.rootView = rootView
        activity.setupWindowInsets()
        return contentView
    }

}
