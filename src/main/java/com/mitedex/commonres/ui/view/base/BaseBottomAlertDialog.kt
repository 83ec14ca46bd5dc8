/*
 * Builds full-width dialogs that wrap a view supplied by a subclass inside the shared
 * dialog_base_bottom layout, with a transparent window background. onCreate inflates the wrapper,
 * inserts the view from bindView into llDialogContent, and then applies the outside-touch and
 * back-key rules taken from clickOutsideDismiss. The attach and detach callbacks keep a flag that
 * dismiss checks, so dismissal only goes through while the dialog is both showing and attached to
 * its window.
 */
package com.mitedex.commonres.ui.view.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogBaseBottomBinding

abstract class BaseBottomAlertDialog(
    context: Context,
    var clickOutsideDismiss: Boolean = false,
    style: Int
) : AlertDialog(context, style) {


    /**
     * Set to true in onAttachedToWindow and to false in onDetachedFromWindow, and read only by
     * dismiss.
     */
    private var isOnAttachedToWindow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding: DialogBaseBottomBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_base_bottom, null, false)
        // bindView runs here, before clickOutsideDismiss is read below, so a subclass can change
        // that flag inside bindView and the change takes effect.
        binding.llDialogContent.addView(bindView())
        setContentView(binding.root)
        setCanceledOnTouchOutside(clickOutsideDismiss)

        val params = this.window?.attributes;

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The window applies the MATCH_PARENT width only once the changed attributes are written
        // back here.
        this.window?.attributes = params

        this.window?.setBackgroundDrawable(context.getDrawable(com.mitedex.commonres.R.color.transparent))

        if (!clickOutsideDismiss) {
            // Swallows the back key so the dialog cannot be closed with it
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(p0: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Returns true for back-key events with a repeat count of 0, which consumes
                    // them so a plain back press does not cancel the dialog; any other key is left
                    // to the default handling.
                    return event != null && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
                }
            })
        }
        if (clickOutsideDismiss) {//点击内容区域以外关闭对话框
            // A tap anywhere on the wrapper outside the content area closes the dialog.
            binding.root.setOnClickListener { dismiss() }
            // The empty listener makes the content clickable, so taps on it are consumed there and
            // never reach the root listener that would close the dialog.
            binding.llDialogContent.setOnClickListener {
                ///消费内容区域的点击，不传递到外层

            }

        }
    }

    override fun dismiss() {
        // Calls made before the dialog is attached, or after it is detached, are ignored instead
        // of being passed to the framework.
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
