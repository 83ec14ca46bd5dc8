package com.valvolia.storagedb.webrequest

import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.bean.k9Device.DevicePresetBean
import com.valvolia.storagedb.bean.k9Device.ProvisionSaveBean
import com.valvolia.storagedb.bean.k9Device.RequestFrequencyBean
import com.valvolia.storagedb.bean.k9Device.RequestFrequencyListBean
import com.valvolia.storagedb.bean.productbean.ProductPostRequestMSG
import com.valvolia.storagedb.bean.response.GetFrequencyListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * K9设备相关接口
 */
interface K9DeviceMSGRequest {

    /**
     * query user devices list.
     */
    @POST("/api/kn/get/productUse")
    fun queryUserDevice(@Body bean: DevicePresetBean): Call<ResponseResult<Any>>

    /**
     * update device default value.
     */
    @POST("/api/kn/product/preset")
    fun updateDeviceDefault(@Body bean: DevicePresetBean): Call<ResponseResult<Any>>

    /**
     * save user provision info.
     */
    @POST("/api/kn/db/user/save")
    fun userSaveProvisionInfo(
        @Header("token") token: String,
        @Body updateBean: ProvisionSaveBean
    ): Call<ResponseResult<Any>>

    /**
     * get user provision info.
     */
    @POST("/api/kn/db/user/get")
    fun getUserProvisionInfo(
        @Header("token") token: String,
        @Body updateBean: ProvisionSaveBean
    ): Call<ResponseResult<ProvisionSaveBean>>

    /**
     * get product function list on series.
     */
    @POST("/api/product/getProductFunctionListOnSeries")
    fun getProductFunctionListOnSeries(
        @Header("appSign") appSign: String,
        @Body productFunctionBean: ProductPostRequestMSG.SaraSystemK9ProductFunSeriesReq
    ): Call<ResponseResult<List<ProductPostRequestMSG.SaraSystemK9ProductFunSeriesRes>>>

    /**
     * 根据国家码获取频率信息
     */
    @POST("/api/kn/product/frequency")
    fun getFrequencyByCountryCode(@Body requestFrequencyBean: RequestFrequencyBean): Call<ResponseResult<Any>>

    /**
     * get product frequency list by country code.
     */
    @POST("/kn/use/product/getFrequencyList")
    fun getFrequencyListByCountryCode(@Body requestBean: RequestFrequencyListBean): Call<ResponseResult<GetFrequencyListResponse>>
}
