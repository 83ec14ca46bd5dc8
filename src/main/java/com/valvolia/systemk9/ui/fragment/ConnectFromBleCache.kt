package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleConnectManager

/** Connects to the cached BLE devices of mMacList using the fragment's group connect callback. */
internal suspend fun GridAllDeviceFragment.connectFromBleCache() {
    // Connect results are reported through groupBleConnectCallback.
    BleConnectManager.connectFromBleCache(false, groupBleConnectCallback, mMacList)
}
