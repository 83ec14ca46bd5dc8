package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.util.TimeCoderUtils

/** Time-code listener that ignores the reported time code. */
class GridAllDeviceTimeCodeListener : TimeCoderUtils.TimeCodeListener {
    /**
     * Empty body: time-code reports are dropped and nothing is updated.
     */
    override fun onTimeCodeBack(
        timeText: String,
        list: List<Int>,
        fpFloat: Float,
    ) {
    }
}
