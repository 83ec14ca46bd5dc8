package com.valvolia.systemk9.bean

/**
 * Sorting by this ordering puts lower channel ids first, e.g. channel 3 against channel 1 gives 2.
 */
data class K9UpgradeBean(
    var deviceMsgBean: DeviceMsgBean? = null,
    var currentStatus: Int = 0,
    var currentProgress: Int = 0
) : Comparable<K9UpgradeBean> {
    // Orders by channel id; equal when either side has no device
    override fun compareTo(other: K9UpgradeBean): Int {
        val otherChId = other.deviceMsgBean?.cfDevice?.ch_id ?: return 0
        val chId = deviceMsgBean?.cfDevice?.ch_id ?: return 0
        return chId - otherChId
    }
}
