/*
 * Declares a completion callback and an event with a FrequencyParamBean, position and View.
 */
package com.valvolia.systemk9.listener

import android.view.View
import com.valvolia.systemk9.bean.FrequencyParamBean

interface ScanFrequencyListener {
    fun onComplete()

    fun onTxFrequencyEvent(frequencyParamBean: FrequencyParamBean, position: Int, view: View)
}
