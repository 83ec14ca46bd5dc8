/*
 * Request parameters: productPid and productVid default to 0, while firmwareVersion and productSn
 * default to empty.
 */
package com.valvolia.storagedb.bean.response

/**
 * 升级Base要携带的参数
 */
class WiTalk9BaseGetFirmwareInfoParamBean {
    var productPid: Int = 0
    var productVid: Int = 0
    var firmwareVersion: String = ""
    var productSn: String = ""
}
