/*
 * Turns any request failure into one ApiException. An HTTP error keeps its status, so a 404 gives
 * code 404 and the message "HTTP 404". Timeouts, failed connections and unparseable bodies map to
 * 1003, 1002 and 1001, and anything else maps to 1000 with the throwable's own message or class
 * name.
 */
package com.valvolia.network

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * A failed request told as a code and a message.
 */
class ApiException(val code: Int, override val message: String?) : Exception(message) {
    companion object {
        /**
         * The fixed codes start at 1000, above the three-digit HTTP statuses that HttpException
         * carries, so the two kinds never collide.
         */
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val TIMEOUT = 1003

        fun build(t: Throwable): ApiException = when (t) {
            is HttpException -> ApiException(t.code(), "HTTP ${t.code()}")
            is SocketTimeoutException -> ApiException(TIMEOUT, "connection timed out")
            is ConnectException, is UnknownHostException -> ApiException(NETWORK_ERROR, "network unavailable")
            is JsonParseException, is IllegalStateException -> ApiException(PARSE_ERROR, "response can't be parsed")
            else -> ApiException(UNKNOWN, t.message ?: t.javaClass.simpleName)
        }
    }
}
