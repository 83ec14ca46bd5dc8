/*
 * Inflates a keypad layout into this view and wires sixteen hexadecimal digit keys and a delete
 * key to a listener. Each press gives a short vibration and then sends the key's label, 0–9 or
 * A–F, as a string, or sends a delete event. Every click reads the listener at the moment it
 * happens, so the listener can be set or replaced at any time after construction. With no listener
 * set, presses still vibrate.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.valvolia.utilskit.util.VibrateUtils
import com.mitedex.commonres.R

class CustomKeyboardView : LinearLayout {
    // 定义接口用于监听按键事件
    interface OnNumberClickListener {
        fun onNumberClick(number: String)
        fun onDeleteClick()
    }

    private var listener: OnNumberClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.custom_keyboard, this, true)

        // 设置按钮点击事件
        for (i in 0..9) {
            // The ids are looked up by name, button0 to button9. If the layout lacks one, the
            // lookup fails and the !! throws during construction.
            val buttonId = resources.getIdentifier("button$i", "id", context.packageName)
            val button = findViewById<FrameLayout>(buttonId)!!
            button.setOnClickListener {
                // Every key, including delete, vibrates before its callback runs.
                VibrateUtils.vibrate(10)
                listener?.onNumberClick("$i")
            }
        }
        //添加16进制
        for (i in charArrayOf('A', 'B', 'C', 'D', 'E', 'F')) {
            // The char is inserted as its letter, so the layout must also define buttonA to
            // buttonF.
            val buttonId = resources.getIdentifier("button$i", "id", context.packageName)
            val button = findViewById<FrameLayout>(buttonId)!!
            button.setOnClickListener {
                VibrateUtils.vibrate(10)
                listener?.onNumberClick("$i")
            }
        }
        val buttonDelete = findViewById<FrameLayout>(R.id.buttonDelete)!!
        buttonDelete.setOnClickListener {
            VibrateUtils.vibrate(10)
            listener?.onDeleteClick()
        }

    }

    // 设置监听器
    fun setOnNumberClickListener(listener: OnNumberClickListener?) {
        this.listener = listener
    }
}
