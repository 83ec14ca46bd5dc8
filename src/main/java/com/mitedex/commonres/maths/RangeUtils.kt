package com.mitedex.commonres.maths

/**
 * Flags accepted by sortType in getIntListFromAnotherIntList; any other value leaves the order
 * random.
 */
object RangeUtils {
    val SORT_ASCENDING = 0x01
    val SORT_DESCENDING = 0x02
    /**
     * to get the large safe number list while excluding
     * no data list
     */
    fun getAllSafeIntsExcluding(
        aMin: Int,
        aMax: Int,
        excludedValues: List<Int>,
        step: Int = 1,
        minDistance: Int = 11,
    ): List<Int> {
        val safeIntList = mutableListOf<Int>()
        var current = aMin

        // step must be positive, and aMax + step must not overflow Int, or current never passes
        // aMax and the loop never ends.
        while (current <= aMax) {
            // A value is kept only when every excluded value is at least minDistance away: with
            // minDistance 11 and 50 excluded, 40..60 are dropped while 39 and 61 are kept. An
            // empty exclusion list keeps every stepped value.
            val isSafe = excludedValues.none { Math.abs(current - it) < minDistance }
            if (isSafe) {
                safeIntList.add(current)
            }
            current += step
        }


        return safeIntList
    }
    /**
     * to get the large safe number list while excluding
     * no data list
     */
    fun getAllSafeFloatsExcluding(
        aMin: Float,
        aMax: Float,
        excludedValues: List<Float>,
        step: Float = 0.1f,
        minDistance: Float = 1.1f,
    ): List<Float> {
        val safeFloatList = mutableListOf<Float>()
        var current = aMin
        var index = 0

        while (current <= aMax) {
            val isSafe = excludedValues.none { Math.abs(current - it) < minDistance }
            if (isSafe) {
                safeFloatList.add(current)
            }
            index++
            current = (aMin.toDouble() + index * step.toDouble()).toFloat()
        }


        return safeFloatList
    }
    /**
     * to get the small list from big list
     * @param originDataList orignal big list, such as a while int list or a subRange list
     * @param sortType 0.disable sort/1.ascending sort/2.descending sort
     */
    fun getIntListFromAnotherIntList(
        originDataList: MutableList<Int>,
        count: Int,
        sortType: Int = 0
    ): MutableList<Int> {
        val intList = mutableListOf<Int>()
        // Returns an empty list when the source holds fewer than count items, not the whole
        // source.
        if (originDataList.size >= count) {
            // Shuffles a copy, so the caller's list keeps its order.
            val shuffledList = originDataList.toMutableList()
            shuffledList.shuffle()
            intList.addAll(shuffledList.take(count))
        }
        when(sortType) {
            SORT_ASCENDING -> {
                intList.sort()
            }
            SORT_DESCENDING -> {
                intList.sortDescending()
            }
        }

        return intList
    }
}
