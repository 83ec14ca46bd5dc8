/*
 * Applies a typed-in frequency: stores the integer in the nested parameter bean, sends the bean to
 * the device, then updates that list row.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.bean.FrequencyParamBean
import kotlin.jvm.internal.Ref

class InputFrequencyCallback(
    private val frequencyParamBean: FrequencyParamBean,
    private val frequencyIntValue: Ref.IntRef,
    private val activity: ScanFrequencyActivity,
    private val itemPosition: Int,
    private val frequency: Float
) : () -> Unit {
    override fun invoke() {
        // The IntRef is read when invoked, not when built, so later writes count; a null nested
        // bean skips the write.
        frequencyParamBean.frequencyParamBean?.freValue = frequencyIntValue.element
        activity.setDeviceFrequency(
            frequencyParamBean, null
        )
        // 更新指定项的频率值
        activity.txFrequencyInfoAdapter.changeItemFrequency(itemPosition, frequency)
    }
}
