/*
 * Holds the firmware file path, MD5, version and two descriptions, all empty by default.
 */
package com.valvolia.storagedb.bean.response

class WiTalk9BaseFirmwareResponseNewVersionBean{
    var filePath = ""
    var firmwareMd5 = ""
    var firmwareVersion = ""
    var firmwareDesEn = ""
    var firmwareDesCn = ""
}
