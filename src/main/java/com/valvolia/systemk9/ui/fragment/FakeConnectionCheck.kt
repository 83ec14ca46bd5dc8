/*
 * Runs a timed fake-connection trial. It sets fake mode on and marks every device online, then
 * waits up to 12 seconds on the manager's latch. The await blocks the running thread, not just the
 * coroutine. If the latch is still above zero afterward, it records a timeout, turns both flags
 * back off, and sends the fragment a serial-keyed device map on the main thread.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 伪连接状态检查协程
 */
fun CoroutineScope.checkFakeConnection(context: GridAllDeviceFragment) {
    SaraSystemK9DeviceManager.setIsFakeConnection(true)
    //设置所有设备为在线状态
    LogUtil.e("Nickel", "setAllDeviceOnlineState true 1")
    SaraSystemK9DeviceManager.setAllDeviceOnlineState(true)
    //最多等待 12 秒
    SaraSystemK9DeviceManager.mBleDisableReconnectedCountDownLatch.await(12000, TimeUnit.MILLISECONDS)

    //如果超时了，就认为伪连接失败
    if (SaraSystemK9DeviceManager.mBleDisableReconnectedCountDownLatch.count.toInt() != 0) {
        // A nonzero count means the 12 seconds ran out first. A count of zero skips this block and
        // leaves both flags on.
        SaraSystemK9DeviceManager.mFakeConnectionState = SaraSystemK9DeviceManager.FAKE_CONNECTION_TIME_OUT
        SaraSystemK9DeviceManager.setIsFakeConnection(false)
        LogUtil.e("Nickel", "setAllDeviceOnlineState false")
        SaraSystemK9DeviceManager.setAllDeviceOnlineState(false)

        //按设备序列号建立映射
        val deviceMap = LinkedHashMap<Int, SaraSystemBaseK9Device>()
        // When two devices share a deviceSerial, the later one replaces the earlier. The
        // LinkedHashMap keeps the position where each serial first appeared.
        SaraSystemK9DeviceManager.systemDeviceList.forEach { bleDeviceBean ->
            deviceMap[bleDeviceBean.deviceSerial] = bleDeviceBean
        }
        launch(Dispatchers.Main) {
            context.notifyOfflineMapChanged(deviceMap)
        }
    }
}
