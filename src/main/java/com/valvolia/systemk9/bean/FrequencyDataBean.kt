/*
 * Pairs a frequency value with its rssi reading and sorts the pairs strongest first.
 */
package com.valvolia.systemk9.bean

class FrequencyDataBean : Comparable<FrequencyDataBean> {
    var freValue: Int? = null
    var rssi: Int? = null
    /**
     * Higher rssi sorts first, then higher freValue. For example, rssi 40 comes before 30, and
     * with equal rssi, freValue 500 comes before 480. A null rssi, or a null freValue when the
     * rssi values tie, gives 0.
     */
    override fun compareTo(other: FrequencyDataBean): Int {
        if (rssi != null && other.rssi != null) {
            if (rssi!! > other.rssi!!) {
                return -1
            } else if (rssi!! < other.rssi!!) {
                return 1
            } else {
                if (freValue != null && other.freValue != null) {
                    return when {
                        freValue!! > other.freValue!! -> {
                            -1
                        }
                        freValue!! < other.freValue!! -> {
                            1
                        }
                        else -> {
                            0
                        }
                    }
                }
            }
        }
        return 0
    }
}
