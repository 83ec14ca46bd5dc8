/*
 * Two no-argument title bar callbacks: one for back, one for the subtitle.
 */
package com.mitedex.commonres.ui.listener

interface ViewTitleBarClick {
    fun onBack()
    fun onSubtitleClick()
}
