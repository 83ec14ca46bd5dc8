package com.valvolia.systemk9.util

/**
 * mesh数传命令
 */
object MeshCommand {
    /**
     * The comments give each opcode as a 16-bit value. The high byte is zero, so 0xE2 equals
     * 0x00E2.
     */
    val appSendOpCode = 0xE2 //下发 0x00E2


    val devAnswerOpCode = 0xE3 //应答 0x00E3


    val devSendOpCode = 0xE4 //上报 0x00E4


    val appAnswerOpCode = 0xE5 //APP应答 0x00E5


    val appFirmwareSendOpCode = 0xE6 //APP推送固件给设备 0x00E6


    val devFirmwareOpCode = 0xE7 //设备返回推送固件状态 0x00E7


    /**
     * 组信息增删
     */
    val addOrDeleteGroup = 0x4020


    /**
     * 获取mesh中所有设备的信息
     */
    val getAllDeviceInfo = 0x70FF


    /**
     * mesh中设备信息变更的预通知
     */
    val notifyAllDevicesChangedInfoPrepare = 0x70FE


}
