/*
 * Builds centred dialogs that place a view from bindView inside the dialog_base_center layout and
 * then apply the outside-touch and back-key rules from clickOutsideDismiss. This class never
 * changes the window size or background, so subclasses set those inside bindView. A flag
 * maintained by the attach and detach callbacks gates dismiss, so the dialog only closes while it
 * is showing and attached.
 */
package com.mitedex.commonres.ui.view.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogBaseCenterBinding

abstract class BaseCenterAlertDialog(
    context: Context,
    var clickOutsideDismiss: Boolean = false,
    style: Int
) : AlertDialog(context, style) {


    /**
     * Becomes true in onAttachedToWindow and false in onDetachedFromWindow, and only dismiss reads
     * it.
     */
    private var isOnAttachedToWindow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding: DialogBaseCenterBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_base_center, null, false)
        // Calling bindView before clickOutsideDismiss is read means a subclass may reassign the
        // flag there and have it applied.
        binding.llDialogContent.addView(bindView())
        setContentView(binding.root)
        setCanceledOnTouchOutside(clickOutsideDismiss)
        if (!clickOutsideDismiss) {
            // Swallows the back key so the dialog cannot be closed with it
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(p0: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Consumes back-key events whose repeat count is 0, so a single back press
                    // does not close the dialog; other keys pass through.
                    return event != null && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
                }
            })
        }
        if (clickOutsideDismiss) {//点击内容区域以外关闭对话框
            // With outside dismissal on, any tap on the wrapper around the content closes the
            // dialog.
            binding.root.setOnClickListener { dismiss() }
            // The empty listener makes the content clickable, so it absorbs taps that would
            // otherwise fall through to the root and close the dialog.
            binding.llDialogContent.setOnClickListener {
                ///消费内容区域的点击，不传递到外层

            }

        }
    }

    override fun dismiss() {
        // Calls that arrive before attach or after detach are dropped.
        if (isShowing && isOnAttachedToWindow) {
            super.dismiss()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isOnAttachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        isOnAttachedToWindow = false
        super.onDetachedFromWindow()
    }


    abstract fun bindView(): View


}
