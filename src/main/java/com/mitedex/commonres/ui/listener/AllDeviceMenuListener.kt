/*
 * Six no-argument callbacks for actions applied to all devices; implementers supply each action's
 * behavior.
 */
package com.mitedex.commonres.ui.listener

interface AllDeviceMenuListener {
    fun onAllDeviceManager()
    fun onAllDeviceSleep()
    fun onAllDeviceWeakUp()
    fun onAllDeviceUpdate()
    fun onOneKeyShutdown()
    fun onScanFrequency()
}
