/*
 * After one second, reads the BLE scan state, the connecting flag and the connected device. It
 * then posts one of two cross-process LiveEventBus events on the main thread.
 * DO_NOT_CONNECTED_DEVICE is sent when the link is fully idle, and EXIT_UPDATE_ACTIVITY in every
 * other case.
 */
package com.valvolia.systemk9.ui.fragment

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 退出升级界面后，根据蓝牙扫描和连接状态发送对应事件
 */
suspend fun CoroutineScope.exitUpdateActivity(){
    delay(1000)
    LogUtil.e("UpgradeDevice","EXIT_UPDATE_ACTIVITY BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING = ${BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING}")
    LogUtil.e("UpgradeDevice","EXIT_UPDATE_ACTIVITY !BleConnectManager.isConnecting = ${!BleConnectManager.isConnecting }")
    LogUtil.e("UpgradeDevice","EXIT_UPDATE_ACTIVITYBleConnectManager.connectDevice == null = ${
        BleConnectManager.connectDevice == null
    }")

    // All three conditions must hold for the idle event. For example, scanning stopped while
    // isConnecting is still true sends EXIT_UPDATE_ACTIVITY.
    if (BleManager.getInstance().scanSate != BleScanState.STATE_SCANNING &&
        !BleConnectManager.isConnecting &&
        BleConnectManager.connectDevice == null
    ) {
        //未在扫描、未在连接且没有已连接设备
        launch(Dispatchers.Main) {
            LogUtil.e("Nickel","send INIT_DO_NOT_CONNECTED_DEVICE 1")
            LiveEventBus.get<Any>("DO_NOT_CONNECTED_DEVICE")
                .postAcrossProcess("")
        }
    }else{
        // Each post runs in a child coroutine on Dispatchers.Main, so this function can return
        // before the event is actually sent.
        launch(Dispatchers.Main) {
            LiveEventBus.get<Any>("EXIT_UPDATE_ACTIVITY")
                .postAcrossProcess("")
        }
    }
}
