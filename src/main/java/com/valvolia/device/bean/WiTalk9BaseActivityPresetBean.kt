/*
 * Holds earphone and leader counts for the technical, director and photography groups, all
 * starting at zero.
 */
package com.valvolia.device.bean

class WiTalk9BaseActivityPresetBean {
    var mTechnicalGroupEarphoneCount: Int = 0
    var mTechnicalGroupLeaderCount: Int = 0
    var mDirectorGroupEarphoneCount: Int = 0
    var mDirectorGroupLeaderCount: Int = 0
    var mPhotographyGroupEarphoneCount: Int = 0
    var mPhotographyGroupLeaderCount: Int = 0
}
