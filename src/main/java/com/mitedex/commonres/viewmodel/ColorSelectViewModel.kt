/*
 * Declares a view model with no members of its own that extends CommonViewModel and is constructed
 * with a Context.
 */
package com.mitedex.commonres.viewmodel

import android.content.Context

class ColorSelectViewModel(context: Context) : CommonViewModel()
