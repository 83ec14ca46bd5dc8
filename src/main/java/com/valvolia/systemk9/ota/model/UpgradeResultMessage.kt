package com.valvolia.systemk9.ota.model

/**
 * Failure reasons given to onDeviceUpdateFail; NO_ACK entries mean a timeout, ACK_FAIL entries a
 * wrong reply.
 */
enum class UpgradeResultMessage {
    SPLIT_CRC_NO_ACK_FAIL, //分包校验，没有ack应答（超时）
    SPLIT_CRC_ACK_FAIL, //分包校验，ack应答错误（crc值无法匹配）
    FIRMWARE_CRC_ACK_FAIL, //固件包完整性校验，ack应答错误（crc值无法匹配）
    BOOTLOADER_NO_ACK_FAIL, //进入bootloader 超时
    BOOTLOADER_ACK_FAIL, //进入bootloader 失败
    BLE_CHARACTERISTIC_HAVE_NULL, //ble数据结构未获取
    BLE_CONNECT_FAIL, //ble连接失败
    BLE_DISCONNECT, //未连接
    BLE_NOTIFY_FAIL, //开启notify失败
    BLE_SEND_DATA_FAIL, // 分包发送失败
    BLE_ACK_69,
    Download_Failed //下载文件失败
}
