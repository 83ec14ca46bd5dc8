package com.mitedex.commonres.utils

/**
 * common
 */
object CommonConstant {

    /**
     *  小米
     */
    const val STORE_XIAOMI="STORE_XIAOMI"
    /**
     * 其他
     */
    const val STORE_OTHER="STORE_OTHER"
    /**
     * 控制所有的设备扫描
     */
    const val CONTROL_ALL_DEVICE_SCAN="CONTROL_ALL_DEVICE_SCAN"

    /**
     * 控制所有的设备的升级
     */
    const val CONTROL_ALL_DEVICE_UPDATE="CONTROL_ALL_DEVICE_UPDATE"

    /**
     * 控制所有的设备的唤醒
     */
    const val CONTROL_ALL_DEVICE_WAKEUP="CONTROL_ALL_DEVICE_WAKEUP"
    /**
     * 睡眠
     */
    const val CONTROL_ALL_DEVICE_SLEEP="CONTROL_ALL_DEVICE_SLEEP"
    /**
     * 关闭
     */
    const val CONTROL_ALL_DEVICE_SHUTDOWN="CONTROL_ALL_DEVICE_SHUTDOWN"
    /**
     * 删除所有的设备
     */
    const val CONTROL_ALL_DEVICE_DELETE="CONTROL_ALL_DEVICE_DELETE"

    /**
     * 向所有的设备查询工作参数
     */
    const val CONTROL_ALL_DEVICE_OPERATION_PARAM="CONTROL_ALL_DEVICE_OPERATION_PARAM"

    /**
     *  =0 女性
     */
    val GRANDER_FEMALE=0

    /**
     * =1 男性
     */
    val GRANDER_MALE=1

    /**
     * =2 保密
     */
    val GRANDER_SECRET=2

}
