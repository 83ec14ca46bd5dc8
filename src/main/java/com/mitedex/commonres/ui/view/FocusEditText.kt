/*
 * Drops focus from this text field when the window's visible area shrinks by more than 15% of the
 * root view's height. This is the usual sign that the soft keyboard is showing.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class FocusEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }
    fun init(attrs: AttributeSet?, defStyle: Int) {
        // Registered once per instance and called on every layout pass of the tree, not just when
        // the keyboard changes.
        viewTreeObserver.addOnGlobalLayoutListener {
            val dm = rootView.height
            val r = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }.bottom
            // For example, with a 2000 px root and a visible bottom of 1200, the gap is 800, which
            // is over the 300 threshold, so focus is cleared.
            if (dm - r > dm * 0.15) {
                clearFocus()
            }
        }
    }
}
