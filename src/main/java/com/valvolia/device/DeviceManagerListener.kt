/*
 * Listener for device registry events, with each device named by its vid, pid and chId; the
 * refreshed list may arrive null.
 */
package com.valvolia.device

import com.valvolia.device.bean.CFDLinkDevice

/**
 * Device registry events from [DeviceManager].
 */
interface DeviceManagerListener {
    fun onNewDeviceOnline(vid: Int, pid: Int, chId: Int)

    fun onDeviceOffline(vid: Int, pid: Int, chId: Int)

    fun onDeviceUpdateTime(vid: Int, pid: Int, chId: Int, lastOnLineTime: Long)

    fun onDeviceRefreshCallBack(deviceLists: ArrayList<CFDLinkDevice>?)

    fun onAllDeviceAttributeReadyCallBack(isReady: Boolean)
}
