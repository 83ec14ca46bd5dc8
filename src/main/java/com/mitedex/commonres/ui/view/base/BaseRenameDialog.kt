/*
 * Adds an optional completion listener that receives text to a bottom dialog.
 */
package com.mitedex.commonres.ui.view.base

import android.content.Context
import com.valvolia.uikit.widget.dialog.BottomDialog

abstract class BaseRenameDialog(private val context:Context):BottomDialog(context) {

    var event: Event? = null


    interface Event {
        fun onComplete(text:String)
    }
}
