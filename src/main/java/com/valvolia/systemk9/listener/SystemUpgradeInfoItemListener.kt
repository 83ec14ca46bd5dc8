/*
 * Declares a single callback, singleClick, that receives an item's Int position.
 */
package com.valvolia.systemk9.listener

interface SystemUpgradeInfoItemListener {
    fun singleClick(position: Int)
}
