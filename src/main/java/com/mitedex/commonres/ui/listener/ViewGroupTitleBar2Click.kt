/*
 * Declares the same three callbacks as ViewGroupTitleBarClick plus onCommonSet, as a separate
 * interface rather than an extension of it.
 */
package com.mitedex.commonres.ui.listener

interface ViewGroupTitleBar2Click {
    fun onBack()
    fun onGroupEdit()
    fun onGroupAdd()
    fun onCommonSet()
}
