/*
 * Tags which of three upgrade waits timed out.
 */
package com.valvolia.systemk9.ota.model

enum class UpgradeTimeOutStyle {
    BOOTLOADER_TIMEOUT, //进入bootloader超时
    CRC_VERIFY_TIMEOUT, //分包crc校验超时
    COMPLETE_VERIFY_TIMEOUT //固件包完整性校验超时
}
