/*
 * Holds eight integer counts, a leader count and an earphone count for each of four named groups,
 * each starting at zero.
 */
package com.valvolia.device.bean

class WiTalk9BaseStagePresetBean {

    var mDirectorGroupLeaderCount: Int = 0
    var mDirectorGroupEarphoneCount: Int = 0
    var mPhotographyGroupLeaderCount: Int = 0
    var mPhotographyGroupEarphoneCount: Int = 0
    var mLightingGroupLeaderCount: Int = 0
    var mLightingGroupEarphoneCount: Int = 0
    var mBroadcastingGroupLeaderCount: Int = 0
    var mBroadcastingGroupEarphoneCount: Int = 0
}
