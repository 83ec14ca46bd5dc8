package com.valvolia.network

/**
 * The app server's envelope: code 0 is success, msg a message or message code, data the payload.
 */
class ResponseResult<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
