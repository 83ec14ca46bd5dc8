/*
 * Sets an activity's content view from a data-binding layout only when invoked, then attaches the
 * binding to the activity's lifecycle, stores its root view and applies window insets.
 */
package com.valvolia.cfdevice.connect

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvolia.zbase.arch.BaseVMActivity
import kotlin.jvm.functions.Function0

internal class ContentViewBindingInit(
    private val activity: BaseVMActivity,
    private val resId: Int,
) : Function0<ViewDataBinding?> {
    override fun invoke(): ViewDataBinding {
        return DataBindingUtil.setContentView<ViewDataBinding>(activity, resId).apply {
            // Lets LiveData bound in the layout follow the activity's lifecycle.
            lifecycleOwner = activity
            activity.rootView = root
            activity.setupWindowInsets()
        }
    }
}
