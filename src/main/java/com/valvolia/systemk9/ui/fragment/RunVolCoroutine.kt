/*
 * Steps through a byte array of volume samples two bytes per call, using the fragment's indexVol
 * as a shared cursor, and shows each sample on the transmitter's progress ring. A muted device
 * always shows 0.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.mitedex.commonres.utils.MeshParserUtils

class RunVolCoroutine(
    private val volArr: ByteArray?,
    private val fragment: SystemTXDetailFragment,
    private val device: SysMeshTxDevice
) {

    /**
     * 开始音量变化
     */
    fun run() {
        if (volArr != null) {
            //剩余数据不足一组时，此处恢复成0
            if (fragment.indexVol + 1 >= volArr.size) {
                fragment.indexVol = 0
            }
            // After the reset this check fails only when the array holds fewer than two bytes.
            if (fragment.indexVol + 1 < volArr.size) {
                //音量变化
                val vol = MeshParserUtils.bytesToInt(volArr[fragment.indexVol + 1], volArr[fragment.indexVol])
                val volProgress = MeshDeviceAttributeUtils.calculateDeviceVol(vol)
                if (device.mute == 1) {
                    fragment.binding.cprogressTx.setProgress(0f)
                } else {
                    fragment.binding.cprogressTx.setProgress(volProgress)
                }
                fragment.indexVol = fragment.indexVol + 2
            }
        }
    }
}
