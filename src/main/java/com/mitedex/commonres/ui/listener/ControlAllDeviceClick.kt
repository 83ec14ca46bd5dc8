/*
 * Six no-argument callbacks for bulk device commands; implementers supply each command's effect.
 */
package com.mitedex.commonres.ui.listener

interface ControlAllDeviceClick {
    fun onSleepAll()
    fun onWakeupAll()
    fun onUpdateAll()
    fun onShutdownAll()
    fun onFrequencyScan()
    fun onDeleteAll()
}
