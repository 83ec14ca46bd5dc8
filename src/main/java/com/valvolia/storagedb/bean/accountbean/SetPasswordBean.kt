/*
 * All-string password request fields, each empty until the caller assigns it.
 */
package com.valvolia.storagedb.bean.accountbean

class SetPasswordBean {
    var loginUUid: String = ""
    var consumerName: String = ""
    var password: String = ""
    var type: String = ""
    var appVersion: String = ""
    var mobileModel: String = ""
}
