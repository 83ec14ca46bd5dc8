/*
 * Three no-argument title bar callbacks for back, group edit and group add.
 */
package com.mitedex.commonres.ui.listener

interface ViewGroupTitleBarClick {
    fun onBack()
    fun onGroupEdit()
    fun onGroupAdd()
}
