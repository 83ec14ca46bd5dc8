/*
 * Declares one parameterless callback, onAllDeviceSyncAttrs, with no return value.
 */
package com.valvolia.systemk9.listener

interface TimeCodeFragmentListener {

    fun onAllDeviceSyncAttrs()
}
