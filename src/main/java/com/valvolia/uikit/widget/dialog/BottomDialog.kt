/*
 * Base for full-screen bottom dialogs: onCreate inflates a shared frame, puts the subclass view
 * from bindView inside it and stretches the window to match the parent. An optional head bar lets
 * the user drag the frame down to dismiss, and clickOutsideDismiss decides whether taps on the
 * frame or the back key can close it. dismiss reaches the platform only while the dialog is
 * showing and attached, which the window attach callbacks track.
 */
package com.valvolia.uikit.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.valvolia.uikit.R

abstract class BottomDialog(
    context: Context,
    var showHeadNav: Boolean = true,
    var clickOutsideDismiss: Boolean = false
) : Dialog(context, R.style.BottomDialogStyle) {

    private lateinit var content: LinearLayout
    private lateinit var root: View
    lateinit var viewContent: View
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; dismiss checks it, so calls
     * before attachment or after detachment do nothing.
     */
    private var isOnAttachedToWindow = false

    var startY = 0F

    /**
     * Step of the latest move; ACTION_UP reads it to tell whether the release followed a downward
     * move.
     */
    var moveY = 0F

    abstract fun bindView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        root = LayoutInflater.from(getContext()).inflate(
            R.layout.dialog_bottom_sample,
            null,
            false
        )
        content = root.findViewById(R.id.content_view)!!

        content.addView(bindView())

        setContentView(root)

        val window = window
        val params = window?.attributes
        // The window fills the screen, so taps beside the content land on root; outside dismissal
        // is therefore done with a click listener on root.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params

        navHeader = root.findViewById(R.id.head_nav)
        viewContent = root.findViewById(R.id.ll_bottom_content)!!

        if (showHeadNav) {
            dropDialog()
        } else {
            navHeader?.visibility = View.GONE
        }

        setCanceledOnTouchOutside(clickOutsideDismiss)
        if (!clickOutsideDismiss) {
            // 不允许点击外部关闭时, 拦截返回键
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Consumes every back-key event, so the back key cannot cancel the dialog.
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }
        if (clickOutsideDismiss) {
            root.setOnClickListener { dismiss() }
            // An empty listener makes content consume its own taps so they never reach root and
            // dismiss the dialog.
            content.setOnClickListener { }
        }
    }

    /**
     * Touches the lateinit root, so it may only be called after onCreate has run.
     */
    fun clickOutsideDismiss(dismiss: Boolean) {
        clickOutsideDismiss = dismiss
        setCanceledOnTouchOutside(clickOutsideDismiss)
        if (clickOutsideDismiss) {
            root.setOnClickListener { dismiss() }
            content.setOnClickListener { }
        } else {
            root.setOnClickListener(null)
        }
    }

    override fun dismiss() {
        if (isShowing && isOnAttachedToWindow) super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isOnAttachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        isOnAttachedToWindow = false
        super.onDetachedFromWindow()
    }

    private var navHeader: LinearLayout? = null
    fun showHeadNav() {
        showHeadNav = true
        dropDialog()
        navHeader?.visibility = View.VISIBLE
    }

    fun hideHeadNav() {
        showHeadNav = false
        navHeader?.visibility = View.GONE
    }

    //下拉取消dialog
    private fun dropDialog() {
        navHeader?.setOnTouchListener(View.OnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val y = event.rawY

                    moveY = y - startY

                    // Dragging down 30px scrolls root by -30, moving the content down; startY is
                    // then reset so each move applies only its own step.
                    root.scrollBy(0, (-moveY).toInt())

                    startY = y
                    // Clamps upward drags so the content never rises above its rest position.
                    if (root.scrollY > 0) {
                        root.scrollTo(0, 0)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val targetY = root.scrollY
                    when {
                        // Dismisses once the content sits lower than a tenth of the root height
                        // and the last move was downward, e.g. a 2000px root needs scrollY below
                        // -200.
                        targetY < -root.height / 10 && moveY > 0 -> {
                            dismiss()
                        }
                        else -> {
                        }
                    }
                    root.scrollTo(0, 0)
                }
            }
            true
        })
    }
}
