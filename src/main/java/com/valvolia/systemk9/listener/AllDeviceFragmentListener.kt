/*
 * Callback a host implements to react when the all-devices entry is clicked.
 */
package com.valvolia.systemk9.listener

interface AllDeviceFragmentListener {
    fun onAllDeviceClick()
}
