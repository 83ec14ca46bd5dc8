/*
 * Applies a selected frequency: writes the IntRef's current integer into the nested bean, pushes
 * the bean to the device, and shows value in the adapter row at itemPosition.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.bean.FrequencyParamBean
import kotlin.jvm.internal.Ref

class SelectResultCallback(
    private val frequencyParamBean: FrequencyParamBean,
    private val frequency: Ref.IntRef,
    private val activity: ScanFrequencyActivity,
    private val itemPosition: Int,
    private val value: Float
) : () -> Unit {
    override fun invoke() {
        // A null nested bean skips this write, but the outer bean is still sent below.
        frequencyParamBean.frequencyParamBean?.freValue = frequency.element
        activity.setDeviceFrequency(
            frequencyParamBean, null
        )

        activity.txFrequencyInfoAdapter.changeItemFrequency(itemPosition, value)
    }
}
