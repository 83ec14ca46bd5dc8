package com.valvolia.storagedb.webrequest.commonrequests

/**
 * What a request tells its caller: data on code 0, the code and message of any other answer, a
 * failure to get an answer, and the outcome of a token refresh the request started.
 */
interface MyRetrofitCallBack<T> {
    fun onSuccess(data: T?)
    fun onError(errorCode: Int, errorMsg: String?)
    fun onFailed(t: Throwable)
    fun refreshTokenSuccess(isSuccess: Boolean)
}
