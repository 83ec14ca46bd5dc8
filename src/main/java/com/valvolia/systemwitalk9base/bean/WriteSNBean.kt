/*
 * Mutable request body of nullable fields, serialized as JSON to upload an earphone serial number;
 * every field except isCoverOldSN starts null.
 */
package com.valvolia.systemwitalk9base.bean

/**
 *@名称:WriteSNBean
 *@功能:用于上传耳机SN到服务器，获取产品信息的返回的SN到服务器用到的属性  + controlUser：当前登陆用户的ID 组成的json数据
 */
class WriteSNBean {

    var controlUser: String? = null
    var oldSN: String? = null
    var sn: String? = null
    var demoVersion: String? = null
    var deviceHardwareVersion: String? = null
    var deviceFirmwareVersion: String? = null
    var addSNToServerNetSpeed: String? = null
    var addSNToServerNetRssi: String? = null
    var isCoverOldSN: Int? = 0   // 0:非覆盖  1:覆盖
    var phoneModel: String? = null      // 手机型号
    var deviceName: String? = null      // 手机的型号
    var demoModel: Int? = null
    var pid: Int? = null     // 当前App的pid
    var vid: Int? = null

    //我们自己添加的几个字段
    var writeSNToDeviceNumb: Int? = null //写SN到设备次数

    /**
     * Nullable rather than a plain count, so an unset counter stays distinct from zero.
     */
    var addProductSNToServerNumb: Int? = null //添加SN到服务器的次数

    var whiteSNTime: String? = null//走白牌SN的时间
}
