/*
 * Sets the fragment to state 2 (connected) and counts down the shared latch, so the
 * connecting-timeout task skips its failure toast. After 100 ms it shows the initializing
 * indicator and refreshes the UI for the connected device.
 */
package com.garneren.eco.fragment

import com.valvolia.device.bean.CFDLinkDevice
import kotlinx.coroutines.delay

/**
 *
 * Description:  连接成功
 */
internal class DeviceConnectedTask(
    private val fragment: CallControlFragment, private val vid: Int,
    private val pid: Int, private val chId: Int,
    private val cfDevice: CFDLinkDevice
) {

    suspend operator fun invoke() {
        fragment.mCurrentState = 2
        fragment.mFullScreenTransparentCountDownLatch.countDown()
        delay(100)
        //显示正在初始化，超时自动消失
        fragment.showInitializingAndHideWhenTimeOut()
        fragment.deviceConnectedRefresh(vid, pid, chId, cfDevice)
    }
}
