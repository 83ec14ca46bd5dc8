package com.valvolia.storagedb.bean.accountbean

/** The session the server hands out on sign-in and on token refresh. */
class PostRequestLoginData {
    var token: String? = null
    var refreshToken: String? = null
    var consumerId: Long? = null
    var consumerName: String? = null
}
