package com.valvolia.storagedb.webrequest

/**
 * Request callback: onSuccess gets the parsed T, while onFailed and onError carry no details.
 */
interface BaseMsgRequests<T> {
    /**
     * 成功
     * @param t
     */
    fun onSuccess(t: T)

    /**
     * 失败
     */
    fun onFailed()

    /**
     * 错误
     */
    fun onError()
}
