/*
 * Exposes one proxy per request interface, each created with create on whatever API.get() returns
 * on first access and reused afterwards. Kotlin's default lazy is synchronized, so concurrent
 * first reads produce only one proxy.
 */
package com.valvolia.storagedb.webrequest

import com.valvolia.network.API

object AppRetrofit {

    /**
     * [AccountMSGRequest] 账号相关接口
     */
    val accountMSGRequest: AccountMSGRequest by lazy { API.get().create(AccountMSGRequest::class.java) }

    /**
     * [ProductMSGRequest] 产品相关接口
     */
    val productMSGRequest: ProductMSGRequest by lazy { API.get().create(ProductMSGRequest::class.java) }

    /**
     * [DataCollectionMSGRequest] 数据收集相关接口
     */
    val dataCollectionMSGRequest: DataCollectionMSGRequest by lazy { API.get().create(DataCollectionMSGRequest::class.java) }

    /**
     * [K9DeviceMSGRequest] k9设备相关接口
     */
    val k9DeviceMSGRequest: K9DeviceMSGRequest by lazy { API.get().create(K9DeviceMSGRequest::class.java) }

}
