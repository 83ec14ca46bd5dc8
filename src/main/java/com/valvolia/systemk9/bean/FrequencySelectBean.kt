/*
 * Pairs a value with its index and sorts in descending order of value.
 */
package com.valvolia.systemk9.bean

class FrequencySelectBean : Comparable<FrequencySelectBean> {
    var value: Int? = null
    var index: Int? = null
    /**
     * The larger value sorts first, so 8 comes before 3; if either value is null, the pair
     * compares equal.
     */
    override fun compareTo(other: FrequencySelectBean): Int {
        if (value != null && other.value != null) {
            return if (value!! > other.value!!) {
                -1
            } else if (value!! < other.value!!) {
                1
            } else {
                0
            }
        }
        return 0
    }
}
