/*
 * Displays a tip dialog through the static show function, which is the only way to build one
 * because the constructor is private. show inflates the layout, fills the title, message and icon
 * views, and stretches the window to full width at the requested gravity. It then shows the dialog
 * and returns it already visible. The cancellable flag controls Back, outside-touch and
 * tap-to-dismiss together.
 */
package com.mitedex.commonres.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.mitedex.commonres.R

/**
 * 智能提示弹窗。
 */
class SmartTipDialog private constructor(context: Context) : Dialog(context) {

    companion object {
        /**
         * 展示智能提示弹窗。
         *
         * @param context    Activity / Fragment 上下文
         * @param title      提示文字
         * @param message    详细描述
         * @param iconRes    图标资源 ID，默认为 ic_location
         * @param gravity    弹窗位置 Gravity（默认顶部）
         * @param cancellable 是否可被点击取消（默认 false）
         */
        fun show(
            context: Context,
            title: String,
            message: String,
            @DrawableRes iconRes: Int = R.drawable.ic_location,
            gravity: Int = Gravity.TOP,
            cancellable: Boolean = false
        ): Dialog {
            val dialog = SmartTipDialog(context)
            dialog.setContentView(R.layout.dialog_smart_tip)
            dialog.setCancelable(cancellable)
            dialog.setCanceledOnTouchOutside(cancellable)

            // Each view is looked up as nullable and used through safe calls, so a layout lacking
            // any of them still shows without error.
            val icon = dialog.findViewById<ImageView>(R.id.ic_v)
            val titleText = dialog.findViewById<TextView>(R.id.title_t)
            val messageText = dialog.findViewById<TextView>(R.id.content_t)
            val rootLayout = dialog.findViewById<LinearLayout>(R.id.rootLayout)

            titleText?.text = title
            messageText?.text = message
            icon?.setImageResource(iconRes)
            icon?.visibility = View.VISIBLE

            dialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(gravity)
                val params = attributes
                // The checks compare gravity for equality, so a combined value such as Gravity.TOP
                // or'd with CENTER_HORIZONTAL gets no offset. For plain TOP or BOTTOM, y moves the
                // window 100 pixels in from that edge.
                if (gravity == Gravity.TOP) {
                    params.y = 100
                }
                if (gravity == Gravity.BOTTOM) {
                    params.y = 100
                }
                attributes = params
            }

            rootLayout?.setOnClickListener {
                if (cancellable) dialog.dismiss()
            }

            dialog.show()
            return dialog
        }
    }
}
