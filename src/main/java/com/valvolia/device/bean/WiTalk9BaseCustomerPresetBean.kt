/*
 * Holds earphone and leader counts for seven groups: audio, broadcasting, director, lighting,
 * photography, production and technical, all starting at zero.
 */
package com.valvolia.device.bean

class WiTalk9BaseCustomerPresetBean {
    var mAudioGroupEarphoneCount: Int = 0
    var mAudioGroupLeaderCount: Int = 0
    var mBroadcastingGroupEarphoneCount: Int = 0
    var mBroadcastingGroupLeaderCount: Int = 0
    /**
     * The director, photography and technical fields have the same names as those in
     * WiTalk9BaseActivityPresetBean, but the two classes share no type.
     */
    var mDirectorGroupEarphoneCount: Int = 0
    var mDirectorGroupLeaderCount: Int = 0
    var mLightingGroupEarphoneCount: Int = 0
    var mLightingGroupLeaderCount: Int = 0
    var mPhotographyGroupEarphoneCount: Int = 0
    var mPhotographyGroupLeaderCount: Int = 0
    var mProductionGroupEarphoneCount: Int = 0
    var mProductionGroupLeaderCount: Int = 0
    var mTechnicalGroupEarphoneCount: Int = 0
    var mTechnicalGroupLeaderCount: Int = 0
}
