/*
 * Shows a full-screen, dimmed dialog with two panels. The deleting panel shows a progress message,
 * and the deleted panel shows a message and a finish button. onCreate inflates the layout and
 * picks a panel from mDataType, and setTypeAndContent switches the panel and text afterwards.
 * Because setTypeAndContent uses the lateinit binding, it must only be called after the dialog has
 * been shown. The finish button only runs the optional callback. Dismissal depends on an
 * attached-to-window flag that the window lifecycle overrides keep up to date.
 */
package com.valvolia.systemwitalk9base.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.databinding.DialogFullScreenDeleteEarphoneBinding
import com.mitedex.commonres.R

class FullScreenDeleteEarphoneDialog(
    context: Context, themeResId: Int = R.style.CustomDarkDialog, clickToDismiss: Boolean = false,
    private val mCallback: (() -> Unit)? = null,
) : AlertDialog(context, themeResId) {
    private var mClickToDismiss: Boolean = false
    private lateinit var mBinding: DialogFullScreenDeleteEarphoneBinding

    /**
     * The starting value is deleting, so a dialog shown without calling setTypeAndContent displays
     * the deleting panel.
     */
    private var mDataType = DATA_TYPE_DELETING

    private var isOnAttachedToWindow = false

    init {
        mClickToDismiss = clickToDismiss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.valvolia.systemwitalk9base.R.layout.dialog_full_screen_delete_earphone, null, false)
        setContentView(mBinding.root)

        setCanceledOnTouchOutside(mClickToDismiss)

        val window = window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.dimAmount = 0.8f
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.attributes = lp
        window?.setBackgroundDrawable(AppCompatResources.getDrawable(context,R.color.transparent))
        if (!mClickToDismiss) {
            // When taps cannot dismiss the dialog, back presses with repeatCount 0 are consumed,
            // so the back key does not cancel the dialog.
            setOnKeyListener { _, keyCode, event ->
                if (event != null) {
                    keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
                } else false
            }
        }

        if (mDataType == DATA_TYPE_DELETING) {
            mBinding.deletingLl.visibility = View.VISIBLE
            mBinding.deletedCl.visibility = View.GONE
        } else {
            mBinding.deletingLl.visibility = View.GONE
            mBinding.deletedCl.visibility = View.VISIBLE
        }

        mBinding.deletedFinishTv.setOnClickListener {
            mCallback?.invoke()
        }

        if (mClickToDismiss) {
            mBinding.root.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setTypeAndContent(
        type: Int,
        content: String = ""
    ) {
        // Any type other than DATA_TYPE_DELETED falls back to deleting. For example, type 5 shows
        // the deleting panel.
        mDataType = if (type == DATA_TYPE_DELETED) DATA_TYPE_DELETED else DATA_TYPE_DELETING

        if (mDataType == DATA_TYPE_DELETING) {
            mBinding.deletingLl.visibility = View.VISIBLE
            mBinding.deletedCl.visibility = View.GONE
            mBinding.deletingContentTv.text = content
        } else {
            mBinding.deletingLl.visibility = View.GONE
            mBinding.deletedCl.visibility = View.VISIBLE
            mBinding.deletedTv.text = content
        }
    }

    override fun dismiss() {
        // Calls made before the dialog is attached, or after it is detached, are ignored and never
        // reach super.dismiss.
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

    companion object {
        const val DATA_TYPE_DELETING = 0 //删除中
        const val DATA_TYPE_DELETED = 1 //删除成功
    }
}
