/*
 * Serializable description of a device group; only deviceNum comes from the constructor, and every
 * other property, including the drawable and color resource ids, starts from a fixed default.
 */
package com.valvolia.systemk9.bean

import com.mitedex.commonres.R
import java.io.Serializable

class GroupDeviceInfo(deviceNum: Int) : Serializable {
    var name = "设备组 "
    var deviceMode = "DBX"
    var deviceModeType = "SDF"
    var deviceTime = 123546L
    var deviceNum = deviceNum
    var listUuid: MutableList<String> = arrayListOf()
    var resDrawable = R.drawable.ic_file_dir_yellow
    var color = R.color.yellow_dd
}
