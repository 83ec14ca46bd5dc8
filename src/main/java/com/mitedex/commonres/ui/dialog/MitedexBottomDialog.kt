package com.mitedex.commonres.ui.dialog

import android.content.Context
import com.valvolia.uikit.widget.dialog.BottomDialog

/**
 * The commonres name of uikit's BottomDialog: a bottom sheet with a drag header that the back key
 * and outside taps leave open unless a subclass sets clickOutsideDismiss.
 */
abstract class MitedexBottomDialog(context: Context) : BottomDialog(context)
