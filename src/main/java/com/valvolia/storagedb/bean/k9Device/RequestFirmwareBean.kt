/*
 * Describes a firmware request: app name, version and language, plus one UpdateK9ProductBean per
 * product giving its firmware version and identifiers.
 */
package com.valvolia.storagedb.bean.k9Device

class RequestFirmwareBean {

    var appName: String = ""
    var appVersion: String = ""
    var languageType: String = ""
    /**
     * Starts as an empty list, so a request with no products is still well formed.
     */
    var products: List<UpdateK9ProductBean> = ArrayList()

    class UpdateK9ProductBean {
        var firmwareVersion: String = ""
        var productVid: String = ""
        var productPid: String = ""
        var macAddress: String = ""
        var productSn: String = ""
    }
}
