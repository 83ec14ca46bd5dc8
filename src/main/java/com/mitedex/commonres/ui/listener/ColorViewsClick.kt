/*
 * Five no-argument callbacks, one per color choice; implementers define what each selection does.
 */
package com.mitedex.commonres.ui.listener

interface ColorViewsClick {
    fun onOrangeClick()
    fun onYellowClick()
    fun onBlueClick()
    fun onGreenClick()
    fun onPurpleClick()
}
