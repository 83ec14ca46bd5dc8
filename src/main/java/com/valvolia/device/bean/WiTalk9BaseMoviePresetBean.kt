/*
 * Plain holder of leader and earphone counts for five named groups, one pair per group, with every
 * count starting at zero.
 */
package com.valvolia.device.bean

class WiTalk9BaseMoviePresetBean {
     var mLightingGroupLeaderCount = 0
     var mLightingGroupEarphoneCount = 0
     var mDirectorGroupLeaderCount = 0
     var mDirectorGroupEarphoneCount = 0
     var mProductionGroupLeaderCount = 0
     var mProductionGroupEarphoneCount = 0
     var mAudioGroupLeaderCount = 0
     var mAudioGroupEarphoneCount = 0
     var mPhotographyGroupLeaderCount = 0
     var mPhotographyGroupEarphoneCount = 0
}
