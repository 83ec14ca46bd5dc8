/*
 * Both arrays are empty vals that cannot be reassigned; the two counts are separate vars starting
 * at zero.
 */
package com.valvolia.storagedb.bean.response

/**
 * 获取频段列表返回数据
 */
class GetFrequencyListResponse {
    val frequencyLists: Array<IntArray> = arrayOf()
    val powerLevels: IntArray = intArrayOf()
    var powerCount: Int = 0
    var frequencyCount: Int = 0
}
