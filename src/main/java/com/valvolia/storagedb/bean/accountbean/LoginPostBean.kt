package com.valvolia.storagedb.bean.accountbean

/** password is the RSA-encrypted form of what the user typed. */
class LoginPostBean {
    var consumerName: String = ""
    var password: String = ""
    var appVersion: String = ""
    var mobileModel: String = ""
}
