/*
 * Builds and caches lists of tuning frequencies for two Japanese band plans and converts between
 * the consumption band's integer codes and its float values. Broadcast frequencies come from four
 * fixed bands at a step of 100, in units where dividing by 1000 gives the float value, while the
 * consumption band steps by 125. The two list caches are mutable lists held in this object, and
 * callers receive the cached instance itself.
 */
package com.mitedex.commonres.utils

import com.mitedex.commonres.bean.BandInfoBean
import kotlin.math.abs

/** 生产一些特殊国家版本的展频数据
 * 按多段频率生产
 */
object SpecialCountryVersionGetDeviceBandInfoUtils {

    private val mJapanBroadcastBand = arrayOf(
        BandInfoBean(5500, 6080),
        BandInfoBean(6080, 6300),
        BandInfoBean(6300, 6940),
        BandInfoBean(6940, 7140)
    )

    val mJapanBroadcastFrequencyRangeList = arrayOf(
        intArrayOf(4, 5500, 6080, 9),
        intArrayOf(4, 6080, 6300, 9),
        intArrayOf(4, 6300, 6940, 9),
        intArrayOf(4, 6940, 7140, 9)
    )

    private val mJapanBroadcastFloatFrequencyList = mutableListOf<Float>()

    private var mJapanBroadcastCachedBandIndex = -1


    private val mJapanConsumptionBand = BandInfoBean(806125, 809750)

    val mJapanConsumptionFrequencyRangeList = arrayOf(
        intArrayOf(2, 8061, 8098, 1)
    )

    private val mJapanConsumptionFloatFrequencyList = mutableListOf<Float>()


    object FrequencyStep {
        const val STEP_JAPAN_BROADCAST = 1 * 100
        // 10 / 8 * 100 = 125, so the consumption list steps by 0.125 once divided by 1000.
        const val STEP_JAPAN_CONSUMPTION = (10f / 8f * 100).toInt()
        const val STEP_STANDARD = 1 * 100
    }

    object VersionIndex {
        /**
         * 标准版本
         */
        const val SPECIAL_COUNTRY_VERSION_STANDARD = 0

        /**
         * 日本广播
         */
        const val SPECIAL_COUNTRY_VERSION_JAPAN_BROADCAST = 1

        /**
         *日本消耗品
         */
        const val SPECIAL_COUNTRY_VERSION_JAPAN_CONSUMPTION = 2
    }

    /**
     * Cached per band and rebuilt when bandIndex differs from the cached band. Band 0 gives
     * 550000..608000 step 100, i.e. 581 values 550.0 to 608.0.
     */
    fun getJapanBroadcastFrequencyList(bandIndex: Int): List<Float> {
        // The cache is cleared before the band bounds are read, so a bandIndex outside 0..3 throws
        // and leaves an empty list that the next call rebuilds. Switching bands refills the same
        // list that earlier callers hold.
        if (mJapanBroadcastFloatFrequencyList.size == 0 || mJapanBroadcastCachedBandIndex != bandIndex) {
            mJapanBroadcastFloatFrequencyList.clear()
            mJapanBroadcastCachedBandIndex = bandIndex
            val start = mJapanBroadcastBand[bandIndex].startFrequency * 100
            val end = mJapanBroadcastBand[bandIndex].endFrequency * 100
            for (i in start..end step FrequencyStep.STEP_JAPAN_BROADCAST) {
                mJapanBroadcastFloatFrequencyList.add(i * 1.0f / 1000)
            }
        }
        return mJapanBroadcastFloatFrequencyList
    }

    fun getJapanConsumptionFrequencyList(): List<Float> {
        if (mJapanConsumptionFloatFrequencyList.size == 0) {
            val start = mJapanConsumptionBand.startFrequency
            val end = mJapanConsumptionBand.endFrequency
            // 806125 to 809750 in steps of 125 gives 30 values, from 806.125 to 809.75.
            for (i in start..end step FrequencyStep.STEP_JAPAN_CONSUMPTION) {
                val freq = i * 1.0f / 1000
                mJapanConsumptionFloatFrequencyList.add(freq)
            }
        }
        return mJapanConsumptionFloatFrequencyList
    }

    /**
     * Compares absolute difference only; near 806 one float step is about 6e-5, so the default
     * epsilon matches only identical values.
     */
    fun floatEquals(a: Float, b: Float, epsilon: Float = 0.000001F): Boolean =
        abs(a - b) < epsilon

    /**
     * 日本消耗品 转换用
     */
    fun japanConsumptionFrequencyIntToFloat(frequency: Int): Float {
        // Scales by 100 and rounds to the nearest multiple of 125 by adding 62 before the integer
        // division: 8062 gives 806262 / 125 = 6450, times 125 = 806250, so about 806.25.
        val frequencyInInt = (frequency * 100 + 62) / 125 * 125
        val frequencyInFloat = 0.001F * frequencyInInt
        return frequencyInFloat
    }

    /**
     * 日本消耗品 转换用
     */
    fun japanConsumptionFrequencyFloatToInt(frequency: Float): Int {
        // Truncates frequency * 10, then raises a last digit of 2, 3, 7 or 8 by one: 806.25 gives
        // 8062, then 8063.
        val int = (frequency * 10).toInt()
        val num = int % 10
        return if (num == 2 || num == 3 || num == 7 || num == 8) int + 1 else int
    }

    /**
     * 日本消耗品 转换用
     */
    fun correctJapanConsumptionFrequencyIntToInt(frequency: Int): Int {
        val num = frequency % 10
        // Example: 8062 becomes 8063 and 8067 becomes 8068, while 8068 stays.
        return if (num == 2 || num == 3 || num == 7) frequency + 1 else frequency
    }

    /**
     * 日本消耗品 转换用
     */
    fun correctJapanConsumptionFrequency(frequency: Float): Float {
        val list = getJapanConsumptionFrequencyList()
        // Clamps to the list's ends, then returns the first grid value at or above frequency, so
        // 806.2 gives 806.25 and 810 gives 809.75.
        return if (list.size == 1) {
            list[0]
        } else if (frequency < list[0]) list[0]
        else if (frequency > list[list.size - 1]) list[list.size - 1]
        else if (list.size == 2) {
            return if (frequency <= list[0]) list[0] else list[1]
        } else {
            var result = frequency
            for (i in 0 until mJapanConsumptionFloatFrequencyList.size) {
                result = mJapanConsumptionFloatFrequencyList[i]
                if (mJapanConsumptionFloatFrequencyList[i] >= frequency) {
                    break
                }
            }
            result
        }
    }
}
