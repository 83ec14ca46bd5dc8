/*
 * Shares plain text through the system chooser, under a title the caller gives.
 */
package com.valvolia.utilskit

import android.content.Context
import android.content.Intent

object ShareUtils {
    @JvmStatic
    fun shareText(context: Context, text: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, title)
        // The new-task flag lets a non-activity context, such as the application, start the
        // chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
