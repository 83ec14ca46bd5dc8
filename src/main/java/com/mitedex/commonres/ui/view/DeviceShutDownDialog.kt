/*
 * Shows a centred confirm-or-cancel dialog, 186 dp wide, on a transparent window background. Both
 * buttons only forward the tap to the optional `event` listener, and no dismiss call is made here.
 * `changeTitle` replaces the title text.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogShutdownDeviceBinding
import com.mitedex.commonres.ui.view.base.BaseCenterAlertDialog

class DeviceShutDownDialog(context: Context) : BaseCenterAlertDialog(context, true, R.style.CustomDarkDialog) {

    interface Event {
        fun onConfirm()
        fun onCancel()
    }

    val binding by lazy {
        DataBindingUtil.inflate<DialogShutdownDeviceBinding>(
            LayoutInflater.from(context), R.layout.dialog_shutdown_device, null, false
        )
    }

    var event: Event? = null

    override fun bindView(): View {
        clickOutsideDismiss = true
        // Width is fixed at 186 dp and the height follows the content, so a longer title wraps
        // instead of widening the dialog.
        window?.let {
            it.attributes = it.attributes.apply {
                width = UIUtils.dp2px(context, 186f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.setBackgroundDrawable(context.getDrawable(R.color.transparent))
        }
        binding.tvOk.setOnClickListener {
            event?.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            event?.onCancel()
        }

        return binding.root
    }

    /**
     * Reading `binding` inflates the layout on first use, so this works even before `bindView` has
     * run.
     */
    fun changeTitle(title: String){
        binding.tvDialogTitle.text = title
    }


}
