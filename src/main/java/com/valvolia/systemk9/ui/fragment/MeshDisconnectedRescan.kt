package com.valvolia.systemk9.ui.fragment

import com.valvolia.cfdevice.manager.BleConnectManager
import kotlinx.coroutines.delay

/**
 * Disconnected branch: stops the running scan and, after a short pause, scans again to reconnect the TX device.
 */
internal suspend fun GridAllDeviceFragment.meshDisconnectedRescan() {
    // Stops the current scan first, so the rescan starts from a stopped scanner.
    BleConnectManager.stopScan()
    delay(200)
    BleConnectManager.scanBleAndConnectTxDeviceIfExit()
}
