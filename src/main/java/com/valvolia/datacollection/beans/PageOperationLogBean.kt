package com.valvolia.datacollection.beans

/** One visit of a logged screen; timeLength is the stay in milliseconds. */
class PageOperationLogBean {
    var consumerName: String? = null
    var appVersion: String? = null
    var userType: String? = null
    var reportTime: String? = null
    var pageMark: String? = null
    var pageName: String? = null
    var browseNum: Int = 0
    var timeLength: Int = 0
}
